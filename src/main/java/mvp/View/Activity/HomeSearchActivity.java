/*
 * Search form with five text criteria that opens MyLiftSearchListActivity with those criteria as
 * extras. Reset clears the fields and the stored values. Search reads and trims all five fields,
 * shows a toast and stops when every one is empty, and otherwise starts the list screen.
 */
package mvp.View.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import base.BaseActivity;

import bean.SearchBean;

import com.bigkoo.pickerview.view.TimePickerView;
import com.zzy.lift.R;

import mvp.Contract.Activity.Filter_Contract;
import mvp.Presenter.Activity.Fulter_Presenter;

import utils.SharedPreferencesHelper;
import utils.ToastUtils;

public class HomeSearchActivity extends BaseActivity<Filter_Contract.View, Fulter_Presenter> implements Filter_Contract.View {

    private TimePickerView pvCustomTime;
    private Button search;
    private String selectTime;
    private EditText et_xiaoqu;
    private EditText et_diantiName;
    private EditText et_registCode;
    private String elevatorRegisterCode;//电梯注册编号
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String accessToken;
    private Button chongzhi;
    private EditText et_belong_dw;
    private EditText et_belong_wbgs;

    private String housingName;//房产名称
    private String wbUnitName;//维保单位
    private String wyUnitName;//物业名称
    private String elevatorName;//电梯名称
    @Override
    protected void initView() {
        et_registCode = (EditText) findViewById(R.id.editText);
        et_xiaoqu = (EditText) findViewById(R.id.editText2);
        et_diantiName = (EditText) findViewById(R.id.editText3);
        // The last two fields map crosswise by id: editText4 feeds wyUnitName and editText5 feeds
        // wbUnitName in the search handler.
        et_belong_dw = (EditText) findViewById(R.id.editText4);
        et_belong_wbgs = (EditText) findViewById(R.id.editText5);
        search = (Button) findViewById(R.id.search);
        chongzhi = (Button) findViewById(R.id.chongzhi);

    }

    @Override
    protected void init() {
        sharedPreferencesHelper = new SharedPreferencesHelper(this,
                "SharedPreferences_User");
        accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);

    }

    @Override
    protected void onClickListener() {
        chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the stored values and the visible fields; nothing is sent until
                // search is tapped.
                housingName = "";
                wbUnitName = "";
                elevatorRegisterCode = "";
                elevatorName = "";
                wyUnitName = "";
                et_registCode.setText("");
                et_xiaoqu.setText("");
                et_diantiName.setText("");
                et_belong_dw.setText("");
                et_belong_wbgs.setText("");

            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are read from the fields again on every tap and trimmed, so a field
                // holding only spaces counts as empty in the check below.
                elevatorRegisterCode = et_registCode.getText().toString().trim();
                housingName = et_xiaoqu.getText().toString().trim();
                elevatorName = et_diantiName.getText().toString().trim();
                wyUnitName = et_belong_dw.getText().toString().trim();
                wbUnitName = et_belong_wbgs.getText().toString().trim();
                // The search goes ahead when at least one of the five is non-empty. For example, a
                // registration code alone passes, while all five blank shows the toast and
                // returns.
                if (TextUtils.isEmpty(elevatorRegisterCode) && TextUtils.isEmpty(housingName) && TextUtils.isEmpty(wbUnitName)
                        && TextUtils.isEmpty(wyUnitName) && TextUtils.isEmpty(elevatorName)) {
                    ToastUtils.showToast(HomeSearchActivity.this, "搜索条件不能为空,请至少填写一项进行搜索");
                    return;
                }

                Intent intent = new Intent(HomeSearchActivity.this, MyLiftSearchListActivity.class);

                // Blank criteria are still sent, as empty strings under their keys, so the list
                // screen always receives all five extras.
                intent.putExtra("elevatorRegisterCode", elevatorRegisterCode);
                intent.putExtra("housingName", housingName);
                intent.putExtra("wbUnitName", wbUnitName);
                intent.putExtra("wyUnitName", wyUnitName);
                intent.putExtra("elevatorName", elevatorName);
                // The form is not finished here, so going back from the list returns to it with
                // the entered values still in place.
                startActivity(intent);
            }
        });
    }


    @Override
    protected void initActionBar() {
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
        return R.layout.activity_home_search;
    }

}
