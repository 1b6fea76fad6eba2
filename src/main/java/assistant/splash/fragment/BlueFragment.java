/*
 * Last guide page: after the base class inflates fragment_blue, initWidget binds the image and
 * makes a tap on it open MainActivity and finish the host activity. It also opens the private
 * "assistant" preferences and a helper over "SharedPreferences_User", which cleanUser uses to
 * blank the stored accessToken and type.
 */
package assistant.splash.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import assistant.base.WaterBaseFragment;
import assistant.home.activity.MainActivity;
import assistant.splash.activity.GuideActivity;

import com.zzy.lift.R;

import utils.SharedPreferencesHelper;

/**
 * 用户引导界面的第三界面
 */

public class BlueFragment extends WaterBaseFragment {
    private GuideActivity guideActivity;
    private SharedPreferences.Editor editor;
    private SharedPreferences sps;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private ImageView img;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_blue;
    }

    @Override
    protected void initWidget(View root) {

        // Throws ClassCastException if the host is anything other than GuideActivity.
        guideActivity = (GuideActivity) activity;
        img = (ImageView) root.findViewById(R.id.img);

        sps = activity.getSharedPreferences("assistant",Context.MODE_PRIVATE);
        editor = sps.edit();
        sharedPreferencesHelper = new SharedPreferencesHelper(activity,"SharedPreferences_User");
        //点击进入主页
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMain();
            }
        });

    }

    /**
     * 进入主页
     */
    private void enterMain() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing the host means Back from the main screen does not return to the guide.
        activity.finish();
    }

    /**
     * 清除用户信息
     */
    private void cleanUser(){
        sharedPreferencesHelper.put("accessToken", "");
        sharedPreferencesHelper.put("type","");
    }
}
