/*
 * Shows the basic record of one elevator and refreshes it on pull-down. initWidget binds the
 * views, reads elevatorId from the launching intent and the access token from the
 * "SharedPreferences_User" store, and wires pull-to-refresh to requestWeb. intiData starts an
 * automatic refresh, so the first load takes the same path as a manual one. The request callback
 * fills every text view, using "--" for empty values; result code "2" opens MainActivity and any
 * other code shows the server's reason. Three fields (elevator name, housing name, address) each
 * have a short single view and a detail view; layout listeners enable a row click only when the
 * short view is ellipsized, and onClick swaps the two views using a per-field boolean.
 */
package assistant.liftinfo.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.base.WaterBaseActivity;
import assistant.bean.response.LiftInfoBean;
import assistant.home.activity.MainActivity;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.utils.NullUtil;
import assistant.utils.StatusBarUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import http.HttpUrlPath;

import java.util.ArrayList;
import java.util.List;

import utils.PxUtils;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

/**
 * 描述：梯基础信息
 */
public class LiftInfoActivity extends WaterBaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private RelativeLayout rl_right;
    private RelativeLayout rl_back;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView elevator_name;//梯的名字
    private TextView elevator_name_detail;//展开后电梯详细名称
    private TextView tv_registerCode;
    private TextView tv_project_name_detail;
    private TextView tv_project_name;
    private TextView tv_house_info;
    private TextView tv_elevator_address;
    private TextView tv_elevator_address_detail;
    private TextView tv_elevator_brand;
    private TextView tv_elevator_type;
    private TextView tv_elevator_install_time;
    private TextView tv_elevator_run_time;
    private TextView tv_elevator_class;
    private TextView tv_elevator_load_weight;
    private TextView tv_elevator_speed;
    private TextView tv_floor_num;
    private ImageView iv_project_name;
    private ImageView iv_elevator_address;
    private ImageView iv_elevator_name;
    private LinearLayout ll_project_name;
    private LinearLayout ll_elevator_address;
    private LinearLayout ll_elevator_name;

    /**
     * Comes from the intent extra "elevatorId" and is null when the launching intent carries no
     * such extra; it is sent with every request.
     */
    private String elevatorId;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read once in initWidget with a null default, so it stays null when nothing has been stored
     * under "accessToken".
     */
    private String accessToken;
    /**
     * Each flag belongs to one expandable field: true means the detail view is showing and that
     * field's arrow is rotated 90 degrees; all three start collapsed.
     */
    private boolean isElevatorNameOpen = false;//梯名字是否打开
    private boolean isProjectNameOpen = false;//小区名字是否打开
    private boolean isElevatorAddressOpen = false;//梯地址是否打开
    /**
     * Layout resource for the base activity; every id looked up in initWidget must exist in it.
     */
    @Override
    protected int getContentLayoutId(){
        return R.layout.activity_lift_info;
    }

    /**
     * Binds views and listeners and fills elevatorId and accessToken, which requestWeb reads
     * later, so these assignments must happen before any refresh runs.
     */
    @Override
    protected void initWidget() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
        tv_title = findViewById(R.id.tv_title);
        rl_right = findViewById(R.id.rl_right);
        rl_back = findViewById(R.id.rl_back);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        elevator_name = findViewById(R.id.elevator_name);
        elevator_name_detail = findViewById(R.id.elevator_name_detail);
        iv_elevator_name = findViewById(R.id.iv_elevator_name);
        ll_elevator_name = findViewById(R.id.ll_elevator_name);
        tv_registerCode = findViewById(R.id.tv_registerCode);
        tv_project_name = findViewById(R.id.tv_project_name);
        tv_house_info = findViewById(R.id.tv_house_info);
        tv_project_name_detail = findViewById(R.id.tv_project_name_detail);
        iv_project_name = findViewById(R.id.iv_project_name);
        ll_project_name = findViewById(R.id.ll_project_name);
        tv_elevator_address = findViewById(R.id.tv_elevator_address);
        tv_elevator_address_detail = findViewById(R.id.tv_elevator_address_detail);
        iv_elevator_address = findViewById(R.id.iv_elevator_address);
        ll_elevator_address = findViewById(R.id.ll_elevator_address);
        tv_elevator_brand = findViewById(R.id.tv_elevator_brand);
        tv_elevator_type = findViewById(R.id.tv_elevator_type);
        tv_elevator_install_time = findViewById(R.id.tv_elevator_install_time);
        tv_elevator_run_time = findViewById(R.id.tv_elevator_run_time);
        tv_elevator_class = findViewById(R.id.tv_elevator_class);
        tv_elevator_load_weight = findViewById(R.id.tv_elevator_load_weight);
        tv_elevator_speed = findViewById(R.id.tv_elevator_speed);
        tv_floor_num = findViewById(R.id.tv_floor_num);
        rl_back.setOnClickListener(this);
        elevatorId = getIntent().getStringExtra("elevatorId");
        tv_title.setText("电梯基础信息");
        // createFromAsset throws if the font asset is missing, so the file must ship in the app's
        // assets under this exact path.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/type1.TTF");
        tv_title.setTypeface(typeface);
        rl_right.setVisibility(View.GONE);
        // Every pull-down, and the autoRefresh call in intiData, ends up here and reloads the
        // whole record.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestWeb();
            }
        });
        // The screen shows a single record with no paging, so only pull-to-refresh is kept.
        smartRefreshLayout.setEnableLoadMore(false);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "SharedPreferences_User");
        // The stored value is cast to String, so it must have been saved as a String or this cast
        // fails.
        accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);

        // Runs after every layout pass, including the one that follows setText in requestWeb, and
        // is never removed, so the arrow and click state track the current text.
        elevator_name.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = elevator_name.getLayout();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) elevator_name.getLayoutParams();
                if (layout != null) {
                    // Counts the characters hidden by the ellipsis on the last line. A name that
                    // fits gives 0: the arrow is hidden, the click is removed and the margin is
                    // dm020. A name cut short gives a count above 0: the arrow shows and the
                    // margin shrinks to 5dp to make room for it.
                    int lines = layout.getEllipsisCount(layout.getLineCount() - 1);
                    if (lines > 0) {
                        iv_elevator_name.setVisibility(View.VISIBLE);
                        ll_elevator_name.setOnClickListener(LiftInfoActivity.this);
                        layoutParams.rightMargin = PxUtils.dp2px(5);
                    } else {
                        iv_elevator_name.setVisibility(View.GONE);
                        ll_elevator_name.setOnClickListener(null);
                        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dm020);
                    }
                }
                // Outside the null check, so when the text has not been laid out yet the unchanged
                // params are applied again.
                elevator_name.setLayoutParams(layoutParams);
            }
        });

        // Same truncation test as for the elevator name, applied to the housing name row and its
        // arrow.
        tv_project_name.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = tv_project_name.getLayout();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_project_name.getLayoutParams();
                if (layout != null) {
                    int lines = layout.getEllipsisCount(layout.getLineCount() - 1);
                    if (lines > 0) {
                        iv_project_name.setVisibility(View.VISIBLE);
                        ll_project_name.setOnClickListener(LiftInfoActivity.this);//点击展开小区名字
                        layoutParams.rightMargin = PxUtils.dp2px(5);
                    } else {
                        iv_project_name.setVisibility(View.GONE);
                        ll_project_name.setOnClickListener(null);
                        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dm020);
                    }
                }
                tv_project_name.setLayoutParams(layoutParams);
            }
        });

        // Same truncation test, applied to the address row and its arrow.
        tv_elevator_address.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = tv_elevator_address.getLayout();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_elevator_address.getLayoutParams();
                if (layout != null) {
                    int lines = layout.getEllipsisCount(layout.getLineCount() - 1);
                    if (lines > 0) {
                        iv_elevator_address.setVisibility(View.VISIBLE);
                        ll_elevator_address.setOnClickListener(LiftInfoActivity.this);//点击展开梯地址
                        layoutParams.rightMargin = PxUtils.dp2px(5);
                    } else {
                        iv_elevator_address.setVisibility(View.GONE);
                        ll_elevator_address.setOnClickListener(null);//不展开梯的地址
                        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dm020);
                    }
                }
                tv_elevator_address.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * The three row ids only arrive here while their layout listener has attached this activity as
     * their click listener, that is while their text is truncated; the back button is always
     * wired.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each press flips isProjectNameOpen, so two presses return the row to its collapsed
            // state.
            case R.id.ll_project_name://点击展开小区的名字
                  if(isProjectNameOpen){
                      isProjectNameOpen = false;
                      //收缩
                      iv_project_name.setRotation(0);
                      tv_project_name.setVisibility(View.VISIBLE);
                      tv_project_name_detail.setVisibility(View.GONE);
                  }else {
                      //展开详细内容
                      isProjectNameOpen = true;
                      iv_project_name.setRotation(90);
                      // INVISIBLE rather than GONE keeps the short view occupying its space in the
                      // row while the full text is shown in the detail view.
                      tv_project_name.setVisibility(View.INVISIBLE);
                      tv_project_name_detail.setVisibility(View.VISIBLE);
                  }
                break;
            // Same toggle as the housing name, driven by isElevatorNameOpen.
            case R.id.ll_elevator_name://点击展开梯名字，再次点击，关闭
                if(isElevatorNameOpen){
                    //收缩
                    isElevatorNameOpen = false;
                    iv_elevator_name.setRotation(0);
                    elevator_name.setVisibility(View.VISIBLE);
                    elevator_name_detail.setVisibility(View.GONE);
                }else {
                    //展开详细的内容
                    isElevatorNameOpen = true;
                    iv_elevator_name.setRotation(90);
                    // The short name is hidden but keeps its space, while the detail view carries
                    // the full name.
                    elevator_name.setVisibility(View.INVISIBLE);
                    elevator_name_detail.setVisibility(View.VISIBLE);
                }
                break;
            // Same toggle again, driven by isElevatorAddressOpen.
            case R.id.ll_elevator_address://点击展开梯地址详细信息
                if(isElevatorAddressOpen){
                    //收缩
                    isElevatorAddressOpen = false;
                    iv_elevator_address.setRotation(0);
                    tv_elevator_address.setVisibility(View.VISIBLE);
                    tv_elevator_address_detail.setVisibility(View.GONE);
                }else{
                    isElevatorAddressOpen = true;//展开梯的详细内容
                    iv_elevator_address.setRotation(90);
                    tv_elevator_address.setVisibility(View.INVISIBLE);
                    tv_elevator_address_detail.setVisibility(View.VISIBLE);
                }
                break;
            // Closes this screen and returns to whatever launched it.
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * autoRefresh shows the refresh header and fires the OnRefreshListener set in initWidget, so
     * the first load runs requestWeb.
     */
    @Override
    protected void intiData() {
         smartRefreshLayout.autoRefresh();
    }

    /**
     * Builds the request for URL_LIFT_BASIC with the stored token; the list carries the parameter
     * name and elevatorId is passed as the last argument, with LiftInfoBean.class given as the
     * response type.
     */
    private void requestWeb(){
        List<String> params = new ArrayList<>();
        params.add("elevatorId");
        new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                String jsonInfo = RequestWebInfo.jsonInfo;
                // Stopped before the result code is examined, so the refresh header closes for
                // success, logout and error replies alike.
                smartRefreshLayout.finishRefresh();
                // The listener receives Object; the cast relies on LiftInfoBean.class being the
                // type passed to requestWeb below.
                LiftInfoBean liftInfoBean = (LiftInfoBean) responseObj;
                // Code "1" means the record was returned. Each field shows "--" when NullUtil
                // reports it empty. For the name, housing name and address the short and detail
                // views get the same string, so expanding shows the full text.
                if(liftInfoBean.getResultCode().equals("1")){
                    if(NullUtil.isStringEmpty(liftInfoBean.getData().getElevatorDetail().getElevator_name())){
                        elevator_name.setText("--");
                        elevator_name_detail.setText("--");
                    }else {
                        elevator_name.setText(liftInfoBean.getData().getElevatorDetail().getElevator_name());
                        elevator_name_detail.setText(liftInfoBean.getData().getElevatorDetail().getElevator_name());
                    }
                    if(NullUtil.isStringEmpty(liftInfoBean.getData().getElevatorDetail().getElevatorRegisterCode())){
                        tv_registerCode.setText("--");
                    }else {
                        tv_registerCode.setText(liftInfoBean.getData().getElevatorDetail().getElevatorRegisterCode());
                    }
                    if(NullUtil.isStringEmpty(liftInfoBean.getData().getElevatorDetail().getHousingName())){
                        tv_project_name.setText("--");
                        tv_project_name_detail.setText("--");
                    }else {
                        tv_project_name.setText(liftInfoBean.getData().getElevatorDetail().getHousingName());
                        tv_project_name_detail.setText(liftInfoBean.getData().getElevatorDetail().getHousingName());
                    }
                    // The building type is shown in the house info view.
                    if(NullUtil.isStringEmpty(liftInfoBean.getData().getElevatorDetail().getBuildingType())){
                        tv_house_info.setText("--");
                    }else {
                        tv_house_info.setText(liftInfoBean.getData().getElevatorDetail().getBuildingType());
                    }
                    if(NullUtil.isStringEmpty(liftInfoBean.getData().getElevatorDetail().getAddress())){
                        tv_elevator_address.setText("--");
                        tv_elevator_address_detail.setText("--");
                    }else {
                        tv_elevator_address.setText(liftInfoBean.getData().getElevatorDetail().getAddress());
                        tv_elevator_address_detail.setText(liftInfoBean.getData().getElevatorDetail().getAddress());
                    }
                    if(NullUtil.isStringEmpty(liftInfoBean.getData().getElevatorDetail().getBrand())){
                        tv_elevator_brand.setText("--");
                    }else {
                        tv_elevator_brand.setText(liftInfoBean.getData().getElevatorDetail().getBrand());
                    }
                    if(NullUtil.isStringEmpty(liftInfoBean.getData().getElevatorDetail().getModal())){
                        tv_elevator_type.setText("--");
                    }else {
                        tv_elevator_type.setText(liftInfoBean.getData().getElevatorDetail().getModal());
                    }
                    // The install time and start-of-run time are shown exactly as the server sends
                    // them.
                    if(NullUtil.isStringEmpty(liftInfoBean.getData().getElevatorDetail().getInstall_time())){
                        tv_elevator_install_time.setText("--");
                    }else {
                        tv_elevator_install_time.setText(liftInfoBean.getData().getElevatorDetail().getInstall_time());
                    }
                    if(NullUtil.isStringEmpty(liftInfoBean.getData().getElevatorDetail().getStart_run_time())){
                        tv_elevator_run_time.setText("--");
                    }else {
                        tv_elevator_run_time.setText(liftInfoBean.getData().getElevatorDetail().getStart_run_time());
                    }
                    if(NullUtil.isStringEmpty(liftInfoBean.getData().getElevatorDetail().getElevatorType())){
                        tv_elevator_class.setText("--");
                    }else {
                        tv_elevator_class.setText(liftInfoBean.getData().getElevatorDetail().getElevatorType());
                    }
                    // The rated load and rated speed are shown exactly as the server sends them.
                    if(NullUtil.isStringEmpty(liftInfoBean.getData().getElevatorDetail().getReted_load())){
                        tv_elevator_load_weight.setText("--");
                    }else {
                        tv_elevator_load_weight.setText(liftInfoBean.getData().getElevatorDetail().getReted_load());
                    }
                    if(NullUtil.isStringEmpty(liftInfoBean.getData().getElevatorDetail().getReted_speed())){
                        tv_elevator_speed.setText("--");
                    }else {
                        tv_elevator_speed.setText(liftInfoBean.getData().getElevatorDetail().getReted_speed());
                    }
                    // The offsets value fills the floor count view.
                    if(NullUtil.isStringEmpty(liftInfoBean.getData().getElevatorDetail().getOffsets())){
                        tv_floor_num.setText("--");
                    }else {
                        tv_floor_num.setText(liftInfoBean.getData().getElevatorDetail().getOffsets());
                    }
                }else if(liftInfoBean.getResultCode().equals("2")){
                    Intent intent1 = new Intent(LiftInfoActivity.this,MainActivity.class);
                    intent1.putExtra("flag",1);
                    startActivity(intent1);
                }else {
                    // Any other code shows the server-supplied reason as a toast and leaves the
                    // views as they were.
                    ToastUtils.showToast(LiftInfoActivity.this,liftInfoBean.getReason());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                smartRefreshLayout.finishRefresh();
                Log.i("assistant",reasonObj.toString());
            }
        }).requestWeb(HttpUrlPath.URL_LIFT_BASIC,accessToken,LiftInfoBean.class,params,elevatorId);
    }
}
