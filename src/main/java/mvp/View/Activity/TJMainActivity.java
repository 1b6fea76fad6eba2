/*
 * Plain screen that only sets the activity_t_j_main layout when it is created.
 */
package mvp.View.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zzy.lift.R;

public class TJMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_j_main);
    }
}
