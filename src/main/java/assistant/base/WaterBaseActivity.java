package assistant.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import base.BaseApplication;

public abstract class WaterBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("hhh", "当前Activity------------------>" + this.toString());
        setContentView(getContentLayoutId());
        initWidget();
        intiData();
        BaseApplication.getApplication().getActivityManage().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getApplication().getActivityManage().removeActivity(this);
    }

    protected abstract int getContentLayoutId();

    protected void initWidget() {

    }

    protected void intiData() {

    }

    /**
     * The fragment that the fragment manager restored, after a recreation, for a position of a
     * pager run by a FragmentPagerAdapter (found by the tag that adapter gives it), or null.
     */
    protected Fragment restoredPage(ViewPager pager, int position) {
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }
}
