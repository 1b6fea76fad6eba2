/*
 * Shows a single image: loads the URL from the "url" extra into a PhotoView with Glide, and the
 * back button closes the screen.
 */
package mvp.View.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zzy.lift.R;

import uk.co.senab.photoview.PhotoView;

public class ImageDetialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detial);
        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        PhotoView photoView = (PhotoView) findViewById(R.id.photoView);
        // Without a "url" extra, no image load is started.
        if (getIntent().getStringExtra("url") != null) {
            Glide.with(this).load(getIntent().getStringExtra("url")).into(photoView);

        }
    }
}
