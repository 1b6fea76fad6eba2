/*
 * Filter form for registration code, estate name, elevator name, report expiry date and pass
 * status, which it hands back to the caller as an activity result. init pre-fills every field from
 * the same intent extra keys that the search button writes, so a caller can pass its last result
 * back in and reopen the form with those values. The date comes from a bottom wheel picker built
 * in showTimePickView, and the pass status comes from two toggle rows. Reset clears everything,
 * and search returns RESULT_OK with the five values and then finishes.
 */
package mvp.View.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;

import bean.SearchBean;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zzy.lift.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mvp.Contract.Activity.Filter_Contract;
import mvp.Presenter.Activity.Fulter_Presenter;

import utils.SharedPreferencesHelper;

public class FilterActivity extends BaseActivity<Filter_Contract.View, Fulter_Presenter> implements Filter_Contract.View {

    private LinearLayout linearLayout;
    private TextView tv_time;
    private ImageView arrow;
    private TimePickerView pvCustomTime;
    private Button search;
    private String selectTime;//选择的报告有效期
    private EditText et_xiaoqu;
    private EditText et_diantiName;
    private EditText et_registCode;
    private String xiaoQuName;//小区名称
    private String dianTiName;//电梯名称
    private String registId;//电梯注册编号
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String accessToken;
    private LinearLayout hegeLayout;
    /**
     * init overwrites this with the "qualifyStatus" extra, so the "0" default only lasts until
     * then.
     */
    private String hegeStates = "0";//"0":默认，"1":合格，"2":不合格
    private LinearLayout buhegeLayout;
    private ImageView hegeIcon;
    private ImageView buhegeIcon;
    private Button chongzhi;


    /**
     * init and the click listeners use the views stored here, so this lookup has to happen before
     * them.
     */
    @Override
    protected void initView() {
        et_registCode = (EditText) findViewById(R.id.editText);
        et_xiaoqu = (EditText) findViewById(R.id.editText2);
        et_diantiName = (EditText) findViewById(R.id.editText3);
        tv_time = (TextView) findViewById(R.id.textView10);
        arrow = (ImageView) findViewById(R.id.image1);
        search = (Button) findViewById(R.id.search);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        hegeLayout = (LinearLayout) findViewById(R.id.hege_layout);
        hegeIcon = (ImageView) findViewById(R.id.hege_icon);
        buhegeLayout = (LinearLayout) findViewById(R.id.buhege_layout);
        buhegeIcon = (ImageView) findViewById(R.id.buhege_icon);
        chongzhi = (Button) findViewById(R.id.chongzhi);

    }

    @Override
    protected void init() {
        sharedPreferencesHelper = new SharedPreferencesHelper(this,
                "SharedPreferences_User");
        accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);
        // A missing text extra comes back as null, and TextView.setText shows null as empty text.
        xiaoQuName = getIntent().getStringExtra("buildName");
        dianTiName = getIntent().getStringExtra("elevatorName");
        registId = getIntent().getStringExtra("elevatorCode");

        selectTime = getIntent().getStringExtra("qualifyDate");
        hegeStates = getIntent().getStringExtra("qualifyStatus");
        et_diantiName.setText(dianTiName);
        et_xiaoqu.setText(xiaoQuName);
        et_registCode.setText(registId);
        tv_time.setText(selectTime);
        // The hege_icon image marks the chosen option and buhege_icon the other one. For "0"
        // neither branch runs, so the layout's own images stay in place.
        if (hegeStates.equals("1")) {
            hegeIcon.setImageResource(R.mipmap.hege_icon);
            buhegeIcon.setImageResource(R.mipmap.buhege_icon);

        } else if (hegeStates.equals("2")) {
            hegeIcon.setImageResource(R.mipmap.buhege_icon);
            buhegeIcon.setImageResource(R.mipmap.hege_icon);

        }
    }

    @Override
    protected void onClickListener() {
        // Tapping the date row opens the picker, whose callback writes both selectTime and
        // tv_time.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePickView();
            }
        });
        hegeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting a row sets hegeStates, the value later sent as "qualifyStatus", and
                // swaps the icons using the same pairing as init.
                hegeStates = "1";
                hegeIcon.setImageResource(R.mipmap.hege_icon);
                buhegeIcon.setImageResource(R.mipmap.buhege_icon);
            }
        });
        buhegeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hegeStates = "2";
                hegeIcon.setImageResource(R.mipmap.buhege_icon);
                buhegeIcon.setImageResource(R.mipmap.hege_icon);
            }
        });
        chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset empties the stored values and the visible fields, sets the status back to
                // "0" and shows the unchosen icon on both rows; the activity stays open.
                xiaoQuName = "";
                dianTiName = "";
                registId = "";

                selectTime = "";
                hegeStates ="0";
                et_registCode.setText("");
                et_xiaoqu.setText("");
                et_diantiName.setText("");
                tv_time.setText("");
                hegeIcon.setImageResource(R.mipmap.buhege_icon);
                buhegeIcon.setImageResource(R.mipmap.buhege_icon);
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text fields are read again and trimmed at search time, so edits made after
                // init are included. The date and status come from the fields kept up to date by
                // the picker and the toggles.
                registId = et_registCode.getText().toString().trim();
                xiaoQuName = et_xiaoqu.getText().toString().trim();
                dianTiName = et_diantiName.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("buildName", xiaoQuName);
                intent.putExtra("elevatorName", dianTiName);
                intent.putExtra("elevatorCode", registId);
                intent.putExtra("qualifyDate", selectTime);
                intent.putExtra("qualifyStatus", hegeStates);
                // RESULT_OK with these five extras is the whole result, and finish hands control
                // back to the caller.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    @Override
    protected void initActionBar() {
        // Loads a custom font from the app assets for the toolbar title.
        Typeface mtypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(mtypeface);
        setActionBar("搜索", R.color.tv_3, R.color.white, true, false);
    }

    @Override
    public Fulter_Presenter initPresenter() {
        return new Fulter_Presenter();
    }

    @Override
    public void setDataList(SearchBean bean) {

    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter;
    }

    /**
     * 显示底部弹框选择日期
     */
    public void showTimePickView() {
        // 时间选择器
        //起始时间为20年前的今天
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - 20);
        // The end of the range and the initial selection are both the current moment, so no later
        // date can be picked.
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        //自定义控件
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The chosen date is formatted as "yyyy-MM-dd"; this same text is stored in
                // selectTime, shown in tv_time and later sent as "qualifyDate".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(date);
                selectTime = format;
                tv_time.setText(format);
            }
        })
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)//默认选中当前日期
                .setLayoutRes(R.layout.layout_pick_view, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final ImageView dismiss = (ImageView) v.findViewById(R.id.dismiss);
                        Button confirm = (Button) v.findViewById(R.id.confirm);
                        dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // These inner listeners read pvCustomTime only when tapped, and by
                                // then it holds the picker built in this call.
                                pvCustomTime.dismiss();
                            }
                        });
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();//点击确定返回数据给回调
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setItemVisibleCount(3) //滚轮显示的个数
                .setDividerColor(getResources().getColor(R.color.white))
                .setType(new boolean[]{true, true, true, false, false, false})//显示“年月日”三栏
                .setTextColorOut(getResources().getColor(R.color.pick_view_out_text_color))//滚轮两侧text颜色
                .setContentTextSize(18)//字体大小
                .setLineSpacingMultiplier(2.5f)//条目高度，为正常状态下的高度*该值
                .build();
        // Each call builds and shows a new picker, replacing the one previously held in
        // pvCustomTime.
        pvCustomTime.show();


    }


}
