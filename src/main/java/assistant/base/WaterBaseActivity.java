package assistant.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

public abstract class WaterBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("hhh", "当前Activity------------------>" + this.toString());
        setContentView(getContentLayoutId());
        initWidget();
        intiData();
    }

    protected abstract int getContentLayoutId();

    protected void initWidget() {

    }

    protected void intiData() {

    }
}
