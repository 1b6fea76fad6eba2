/*
 * Collects a worker's certificate details and a chosen company, submits them through the
 * presenter, and on success stores the returned session data and closes with RESULT_OK. The
 * company is picked on a search screen opened for result, which fills adminUnitId. Both dates come
 * from one time picker, and the type field decides which text view it writes to. init loads the
 * saved access token, commit sends it along with the form values, and the presenter answers
 * through perfect.
 */
package mvp.View.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zzy.lift.R;

import java.util.Calendar;
import java.util.Date;

import mvp.Contract.Activity.ZhongTi_PerfectInforActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_UserInfo_Bean;
import mvp.Presenter.Activity.ZhongTi_PerfectInforActivity_Presenter;

import utils.DateUtils;
import utils.KeyboardUtils;
import utils.SharedPreferencesHelper;

//完善信息
@Route(path = "/ARouterHttp/zhongti/PerfectInforActivity")
public class ZhongTi_PerfectInforActivity_View extends BaseActivity<ZhongTi_PerfectInforActivity_Contract.View, ZhongTi_PerfectInforActivity_Presenter> implements ZhongTi_PerfectInforActivity_Contract.View {

    @BindView(R.id.et_companyLicense)
    EditText et_companyLicense;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_workLicense)
    EditText et_workLicense;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    private TextView tv_head;
    private SharedPreferences sps;
    private String accessToken;
    /**
     * Holds the last date picked in either field and seeds the picker, so the next pick opens
     * there; it is null until the first pick.
     */
    private Calendar selectDate;
    private int type = 0;//0:选开始时间 1：选结束时间
    private String startTime;
    private String endTime;
    private ZhongTi_UserInfo_Bean userInfoBean;
    private String comapnyName;
    /**
     * Set only by onActivityResult, so commit sends null if no company was chosen.
     */
    private String adminUnitId;


    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_perctinfor;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void initView() {
        tv_head = (TextView) findViewById(R.id.tv_head);
        sps = getSharedPreferences("assistant", MODE_PRIVATE);
        tv_head.setText("开封96333助手确保您的资料安全");
    }

    @Override
    protected void init() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferencesHelper spHelper = new SharedPreferencesHelper(mContext, "SharedPreferences_User");
        // Null when no token is saved, and that null is sent unchanged on commit.
        accessToken = (String) spHelper.getSharedPreference("accessToken", null);
    }

    @Override
    protected void onClickListener() {
        // Makes the cursor visible once the name field is tapped.
        et_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_name.setCursorVisible(true);
            }
        });
    }

    @Override
    protected void initActionBar() {
        /*
leftIconVisible 左icon是否可见
rightIconVisible 右icon是否可见
* */
        setActionBar("完善信息", R.color.tv_3, R.color.white, true, false);
        Typeface type = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(type);
    }

    //提交
    @OnClick(R.id.btn_commit)
    public void commit() {
        // The work licence field supplies companyNumber and the name field supplies
        // certificateNumber; the dates are the text views' current text, in yyyy-MM-dd form once
        // picked.
        String companyNumber = et_workLicense.getText().toString().trim();
        String certificateNumber = et_name.getText().toString().trim();
        String certificateStartDate = tv_starttime.getText().toString().trim();
        String certificateEndDate = tv_endtime.getText().toString().trim();


        // adminUnitId and accessToken come from earlier steps, not from the form.
        mPresenter.requestPerfect(adminUnitId, companyNumber, certificateNumber, certificateStartDate, certificateEndDate, accessToken);


    }


    //开始时间
    @OnClick(R.id.tv_starttime)
    public void startTime() {
        // type must be set before showDateTime, because the picker callback reads it to choose
        // which field to fill.
        type = 0;
        KeyboardUtils.hideKeyboard(tv_starttime);
        showDateTime();
    }

    //选择企业
    @OnClick(R.id.et_companyLicense)
    public void chooseCompany() {
        // Request code 0 is the one matched in onActivityResult.
        startActivityForResult(new Intent(this, ZhongTi_SearchActivity_View.class), 0);
    }

    //结束时间的选择
    @OnClick(R.id.tv_endtime)
    public void endTime() {
        type = 1;
        KeyboardUtils.hideKeyboard(tv_endtime);
        showDateTime();


    }

    @Override
    public ZhongTi_PerfectInforActivity_Presenter initPresenter() {
        return new ZhongTi_PerfectInforActivity_Presenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void perfect(ZhongTi_UserInfo_Bean loginBean) {
        SharedPreferencesHelper spHelper = new SharedPreferencesHelper(mContext, "SharedPreferences_User");
        // Overwrites the stored token, account and examine status with the server's reply, then
        // returns RESULT_OK to the caller.
        spHelper.put("accessToken", loginBean.getAccessToken());
        spHelper.put("phone", loginBean.getUserAccount());
        spHelper.put("type", loginBean.getExamineStatus());
        setResult(RESULT_OK);
        finish();
    }

    private void showDateTime() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                selectDate = cal;
                // type 0 fills the start field and any other value fills the end field; for
                // example, picking a date after tapping the end field writes it as yyyy-MM-dd to
                // tv_endtime.
                if (type == 0) {
                    startTime = DateUtils.formatDate(date, "yyyy-MM-dd");
                    tv_starttime.setText(startTime);
                } else {
                    endTime = DateUtils.formatDate(date, "yyyy-MM-dd");
                    tv_endtime.setText(endTime);
                }

            }
        }).build();
        // Opens at the last selected date, whichever field it was picked for.
        pvTime.setDate(selectDate);
        pvTime.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen signals a pick with result code 1, not RESULT_OK; other codes, such as
        // RESULT_CANCELED after a back press, leave the company unchanged.
        if (requestCode == 0 && resultCode == 1) {
            comapnyName = data.getExtras().getString("comapnyName");
            adminUnitId = data.getExtras().getString("adminUnitId");
            et_companyLicense.setText(comapnyName);
        }
    }
}
