package mvp.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.zzy.lift.R;

import utils.SharedPreferencesHelper;

/**
 * Role picker: each image opens the login screen with a user_type, and a successful login's
 * outcome is passed straight back to whoever opened this screen.
 */
public class SelectRolesActivity extends AppCompatActivity {
    private ImageView tejianyuan;
    private ImageView anquanyuan;
    private ImageView weibaogongren;
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_roles);
        ImageView backImg = (ImageView) findViewById(R.id.back_img);
        tejianyuan = (ImageView) findViewById(R.id.tejianyuan);
        anquanyuan = (ImageView) findViewById(R.id.anquanyuan);
        weibaogongren = (ImageView) findViewById(R.id.weibaogongren);
        tejianyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectRolesActivity.this, ZhongTi_LoginActivity_View.class);
                // user_type codes used here: 3 for special inspector, 2 for safety officer, 1 for
                // maintenance worker.
                intent.putExtra("user_type", 3);
                // All three roles share request code 1001, so the result handler does not tell
                // them apart.
                startActivityForResult(intent, 1001);//特检

            }
        });
        anquanyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectRolesActivity.this, ZhongTi_LoginActivity_View.class);
                intent.putExtra("user_type", 2);//安全员

                startActivityForResult(intent, 1001);//安全员

            }
        });
        weibaogongren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectRolesActivity.this, ZhongTi_LoginActivity_View.class);
                intent.putExtra("user_type", 1);//维保工人
                startActivityForResult(intent, 1001);//维保工人

            }
        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login is reported as RESULT_OK with the login's data, and the picker then
        // closes; a cancelled login leaves the picker open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
