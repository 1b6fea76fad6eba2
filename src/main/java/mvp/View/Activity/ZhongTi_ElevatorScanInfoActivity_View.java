/*
 * Shows the details of a scanned elevator and lets the user start one action, chosen by the scan
 * record's operation code: "0" creates a maintenance plan, "1" applies to change the maintenance
 * company, and "2" applies to change the maintenance worker. Each resume calls autoRefresh, whose
 * listener asks the presenter for details by elevator id. The presenter answers through
 * setElevatorScanDetail, which fills the rows, sets the action button and shows the approval
 * block. Row taps expand or collapse long text, and phone taps go through a permission request and
 * a confirmation dialog to the dialer. Confirmed actions go back to the presenter, which replies
 * through addPlanSuccess or applyElevatorComplete.
 */
package mvp.View.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zzy.lift.R;

import mvp.Contract.Activity.ZhongTi_ElevatorScanInfoActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_ElevatorScan_Bean;
import mvp.Model.ResponseBean.ZhongTi_ElevatorScaninfo_Bean;
import mvp.Presenter.Activity.ZhongTi_ElevatorScanInfoActivity_Presenter;

import rx.Observer;

import utils.DateUtils;
import utils.GradientDrawableUtils;
import utils.StringUtils;
import utils.ToastUtils;

import widget.DefineDialog;

/**
 * Other screens open this activity through ARouter by this path string, so it must match the path
 * they build.
 */
@Route(path = "/ARouterHttp/zhongti/ElevatorScanInfoActivity",extras = 1)
public class ZhongTi_ElevatorScanInfoActivity_View extends BaseActivity<ZhongTi_ElevatorScanInfoActivity_Contract.View, ZhongTi_ElevatorScanInfoActivity_Presenter>
        implements ZhongTi_ElevatorScanInfoActivity_Contract.View {

    /**
     * View references bound in initView. Each expandable row has a one-line text view, an arrow
     * image, a "complete" text view that holds the full text when expanded, and a parent layout
     * that receives the taps.
     */
    private LinearLayout start_maintain_bg;
    private TextView start_maintain;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView registration_code;
    private TextView elevator_name;
    private ImageView elevator_name_arrow;
    private TextView elevator_name_complete;
    private TextView elevator_address;
    private ImageView elevator_address_arrow;
    private TextView elevator_address_complete;
    private TextView use_company;
    private TextView use_company_phone;
    private TextView maintain_company;
    private TextView maintain_company_phone;
    private TextView maintain_worker;
    private TextView maintain_worker_phone;
    private TextView maintain_type;
    private TextView plan_time;
    private LinearLayout applying_parent;
    private RelativeLayout elevator_name_parent;
    private RelativeLayout elevator_address_parent;
    private ImageView use_company_arrow;
    private TextView use_company_complete;
    private RelativeLayout use_company_parent;
    private ImageView maintain_company_arrow;
    private TextView maintain_company_complete;
    private RelativeLayout maintain_company_parent;
    private TextView apply_start_time;
    private TextView use_company_ratify;
    private TextView maintain_company_ratify;

    /**
     * Last details delivered by the presenter. It is null until the first non-null result arrives,
     * and onClick ignores every tap while it is null.
     */
    private ZhongTi_ElevatorScaninfo_Bean elevatorScaninfoBean;
    /**
     * Scan record restored in getBundleValue. Its operation code drives the title, the button
     * label, the dialog to open and the approval rows, and its elevator id keys every presenter
     * request.
     */
    private ZhongTi_ElevatorScan_Bean elevatorScanBean;
    private RelativeLayout use_company_ratify_parent;
    /**
     * Only carried through to the maintenance details screen in addPlanSuccess.
     */
    private String twoDimensionCode;

    /**
     * Public no-argument constructor, which Android needs to create the activity by reflection.
     */
    public ZhongTi_ElevatorScanInfoActivity_View(){}

    @Override
    protected void initView() {
        start_maintain_bg = (LinearLayout) findViewById(R.id.start_maintain_bg);
        start_maintain = (TextView) findViewById(R.id.start_maintain);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        registration_code = (TextView) findViewById(R.id.registration_code);
        elevator_name = (TextView) findViewById(R.id.elevator_name);
        elevator_name_arrow = (ImageView) findViewById(R.id.elevator_name_arrow);
        elevator_name_complete = (TextView) findViewById(R.id.elevator_name_complete);
        elevator_address = (TextView) findViewById(R.id.elevator_address);
        elevator_address_arrow = (ImageView) findViewById(R.id.elevator_address_arrow);
        elevator_address_complete = (TextView) findViewById(R.id.elevator_address_complete);
        use_company = (TextView) findViewById(R.id.use_company);
        use_company_phone = (TextView) findViewById(R.id.use_company_phone);
        maintain_company = (TextView) findViewById(R.id.maintain_company);
        maintain_company_phone = (TextView) findViewById(R.id.maintain_company_phone);
        maintain_worker = (TextView) findViewById(R.id.maintain_worker);
        maintain_worker_phone = (TextView) findViewById(R.id.maintain_worker_phone);
        maintain_type = (TextView) findViewById(R.id.maintain_type);
        plan_time = (TextView) findViewById(R.id.plan_time);
        applying_parent = (LinearLayout) findViewById(R.id.applying_parent);
        elevator_name_parent = (RelativeLayout) findViewById(R.id.elevator_name_parent);
        elevator_address_parent = (RelativeLayout) findViewById(R.id.elevator_address_parent);
        use_company_arrow = (ImageView) findViewById(R.id.use_company_arrow);
        use_company_complete = (TextView) findViewById(R.id.use_company_complete);
        use_company_parent = (RelativeLayout) findViewById(R.id.use_company_parent);
        maintain_company_arrow = (ImageView) findViewById(R.id.maintain_company_arrow);
        maintain_company_complete = (TextView) findViewById(R.id.maintain_company_complete);
        maintain_company_parent = (RelativeLayout) findViewById(R.id.maintain_company_parent);
        apply_start_time = (TextView) findViewById(R.id.apply_start_time);
        use_company_ratify = (TextView) findViewById(R.id.use_company_ratify);
        maintain_company_ratify = (TextView) findViewById(R.id.maintain_company_ratify);
        use_company_ratify_parent = (RelativeLayout) findViewById(R.id.use_company_ratify_parent);
    }

    @Override
    protected int getLayoutId() {
        // Layout whose view ids initView looks up. Each id cast there must exist in it with a
        // matching widget type.
        return R.layout.zhongti_act_elevator_scan_details_layout;
    }

    @Override
    protected void getBundleValue(Bundle savedInstanceState) {
        super.getBundleValue(savedInstanceState);
        if(savedInstanceState!=null){
            elevatorScanBean = savedInstanceState.getParcelable("elevatorScanBean");
            twoDimensionCode = savedInstanceState.getString("twoDimensionCode");
        }
    }

    @Override
    protected void init() {
        // Disables the refresh layout, so loading is started by the autoRefresh calls in onResume
        // and applyElevatorComplete.
        smartRefreshLayout.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the dialer or another screen shows current
        // approval status.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onClickListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The result comes back in setElevatorScanDetail, which also ends the refresh
                // animation.
                mPresenter.requestElevatorScanDetail(elevatorScanBean.getElevatorId());
            }
        });
        // All these views route to onClick below, which tells them apart by view id.
        elevator_name_parent.setOnClickListener(this);
        elevator_address_parent.setOnClickListener(this);
        start_maintain.setOnClickListener(this);
        use_company_parent.setOnClickListener(this);
        maintain_company_parent.setOnClickListener(this);
        use_company_phone.setOnClickListener(this);
        maintain_company_phone.setOnClickListener(this);
        maintain_worker_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first. Until details have loaded there is nothing to expand or
        // dial, so the method returns early.
        super.onClick(v);
        if(elevatorScaninfoBean==null){
            return;
        }
        if (v.getId() == R.id.elevator_name_parent) {
            // Expand/collapse toggle for a long name. The full text is measured with the view's
            // own paint and compared with the view's width, and only text that does not fit gets a
            // toggle.
            TextPaint paint = elevator_name.getPaint();
            // Matches the paint size to the view's text size so the measured width agrees with
            // what is drawn.
            paint.setTextSize(elevator_name.getTextSize());
            int textWidth = (int) paint.measureText(elevatorScaninfoBean.getElevatorName() == null ? "" :
                    elevatorScaninfoBean.getElevatorName());
            // For example, a name measuring 420px in a 300px view makes the arrow visible and
            // toggles. A name measuring 200px hides the arrow and changes nothing.
            if (textWidth > elevator_name.getWidth()) {
                elevator_name_arrow.setVisibility(View.VISIBLE);
                // A non-empty one-line view means the row is collapsed. Expanding clears it, shows
                // the full text in the complete view and switches to the down arrow.
                if (!TextUtils.isEmpty(elevator_name.getText().toString().trim())) {
                    elevator_name.setText("");
                    elevator_name_arrow.setBackgroundResource(R.mipmap.break_down);
                    elevator_name_complete.setVisibility(View.VISIBLE);
                    elevator_name_complete.setText(elevatorScaninfoBean.getElevatorName());
                } else {
                    // Collapsing puts the text back on the single line, uses the right arrow and
                    // hides the full-text view.
                    elevator_name.setText(elevatorScaninfoBean.getElevatorName());
                    elevator_name_arrow.setBackgroundResource(R.mipmap.break_right);
                    elevator_name_complete.setVisibility(View.GONE);
                }
            } else {
                elevator_name_arrow.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.elevator_address_parent) {
            // Same toggle as the name row, for the address. In the does-not-fit-check branch here,
            // the full-text view is hidden as well as the arrow.
            TextPaint paint = elevator_address.getPaint();
            paint.setTextSize(elevator_address.getTextSize());
            int textWidth = (int) paint.measureText(elevatorScaninfoBean.getElevatorAddress() == null ? ""
                    : elevatorScaninfoBean.getElevatorAddress());
            if (textWidth > elevator_address.getWidth()) {
                elevator_address_arrow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(elevator_address.getText().toString().trim())) {
                    elevator_address.setText("");
                    elevator_address_arrow.setBackgroundResource(R.mipmap.break_down);
                    elevator_address_complete.setVisibility(View.VISIBLE);
                    elevator_address_complete.setText(elevatorScaninfoBean.getElevatorAddress());
                } else {
                    elevator_address.setText(StringUtils.checkEmpty(elevatorScaninfoBean.getElevatorAddress()));
                    elevator_address_arrow.setBackgroundResource(R.mipmap.break_right);
                    elevator_address_complete.setVisibility(View.GONE);
                }
            } else {
                elevator_address_arrow.setVisibility(View.GONE);
                elevator_address_complete.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.use_company_parent) {
            // Same measure-and-toggle logic for the use unit's name.
            TextPaint paint = use_company.getPaint();
            paint.setTextSize(use_company.getTextSize());
            int textWidth = (int) paint.measureText(elevatorScaninfoBean.getPropertyCompany() == null ? ""
                    : elevatorScaninfoBean.getPropertyCompany());
            if (textWidth > use_company.getWidth()) {
                use_company_arrow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(use_company.getText().toString().trim())) {
                    use_company.setText("");
                    use_company_arrow.setBackgroundResource(R.mipmap.break_down);
                    use_company_complete.setVisibility(View.VISIBLE);
                    use_company_complete.setText(elevatorScaninfoBean.getPropertyCompany());
                } else {
                    use_company.setText(StringUtils.checkEmpty(elevatorScaninfoBean.getPropertyCompany()));
                    use_company_arrow.setBackgroundResource(R.mipmap.break_right);
                    use_company_complete.setVisibility(View.GONE);
                }
            } else {
                use_company_arrow.setVisibility(View.GONE);
                use_company_complete.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.maintain_company_parent) {
            // Same measure-and-toggle logic for the maintenance company's name.
            TextPaint paint = maintain_company.getPaint();
            paint.setTextSize(maintain_company.getTextSize());
            int textWidth = (int) paint.measureText(elevatorScaninfoBean.getMaintainCompany() == null ? ""
                    : elevatorScaninfoBean.getMaintainCompany());
            if (textWidth > maintain_company.getWidth()) {
                maintain_company_arrow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(maintain_company.getText().toString().trim())) {
                    maintain_company.setText("");
                    maintain_company_arrow.setBackgroundResource(R.mipmap.break_down);
                    maintain_company_complete.setVisibility(View.VISIBLE);
                    maintain_company_complete.setText(elevatorScaninfoBean.getMaintainCompany());
                } else {
                    maintain_company.setText(StringUtils.checkEmpty(elevatorScaninfoBean.getMaintainCompany()));
                    maintain_company_arrow.setBackgroundResource(R.mipmap.break_right);
                    maintain_company_complete.setVisibility(View.GONE);
                }
            } else {
                maintain_company_arrow.setVisibility(View.GONE);
                maintain_company_complete.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.start_maintain) {
            // The operation code picks the dialog. Any code other than "0", "1" or "2" makes this
            // tap do nothing.
            if (elevatorScanBean.getOperation().equals("0")) {
                //执行月保
                monthMaintainDialog();
            }else if (elevatorScanBean.getOperation().equals("1")) {
                //执行申请更换公司
                firstMaintainApplyDialog();
            }else if (elevatorScanBean.getOperation().equals("2")) {
                //执行申请更换工人
                changeMaintainWorkerApplyDialog();
            }
        } else if (v.getId() == R.id.use_company_phone) {
            // The number must be non-null and non-empty before the permission is requested. The
            // displayed text is not used, because it has passed through checkEmpty.
            if(elevatorScaninfoBean.getPropertyMobile()!=null&&!elevatorScaninfoBean.getPropertyMobile().isEmpty()){
                PermissionsCall(elevatorScaninfoBean.getPropertyMobile());
            }
        } else if (v.getId() == R.id.maintain_company_phone) {
            if(elevatorScaninfoBean.getMaintainMobile()!=null&&!elevatorScaninfoBean.getMaintainMobile().isEmpty()){
                PermissionsCall(elevatorScaninfoBean.getMaintainMobile());
            }
        } else if (v.getId() == R.id.maintain_worker_phone) {
            if(elevatorScaninfoBean.getElevatorUserMobile()!=null&&!elevatorScaninfoBean.getElevatorUserMobile().isEmpty()){
                PermissionsCall(elevatorScaninfoBean.getElevatorUserMobile());
            }
        }
    }

    /**
     * Requests CALL_PHONE through RxPermissions and reacts to the single result. If granted, the
     * confirmation dialog opens; if refused, a toast asks the user to enable the phone permission.
     * Errors and completion are ignored.
     */
    private void PermissionsCall(final String phone){
        RxPermissions rxPermissions = new RxPermissions(mContext);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            callDialog(phone);
                        }else{
                            ToastUtils.showToast(mContext,"请开启电话权限！");
                        }
                    }
                });
    }


    /**
     * Asks the user to confirm the number before leaving the app. Cancelling only dismisses the
     * dialog.
     */
    public void callDialog(final String phone) {
        Dialog dialog = new DefineDialog.Builder(this)
                .setTitle("拨打电话？")
                .setMessage(phone)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in, and the user
                        // still places the call there.
                        Intent intent = new Intent(Intent.ACTION_DIAL);//打开拨号界面
                        // The tel: scheme is what lets the dialer read the number from the URI.
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Confirmation for the company-change request. The message states that both the elevator's use
     * unit and the worker's unit must agree.
     */
    public void firstMaintainApplyDialog() {
        Dialog dialog = new DefineDialog.Builder(this)
                .setTitle("申请更换公司")
                .setMessage("申请更换公司需要电梯使用单位和维保工人所在单位同意")
                .setPositiveButton("确定申请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the elevator id, the operation code and both organisation ids. The
                        // presenter answers through applyElevatorComplete.
                        mPresenter.requestApplyElevator(elevatorScanBean.getElevatorId(),
                                elevatorScanBean.getOperation(),
                                elevatorScanBean.getMaintainCompanyId(),
                                elevatorScanBean.getPropertyManagementId());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Confirmation for the worker-change request. The message states that only the worker's unit
     * must agree.
     */
    public void changeMaintainWorkerApplyDialog() {
        Dialog dialog = new DefineDialog.Builder(this)
                .setTitle("申请更换工人")
                .setMessage("申请更换工人需要维保工人所在单位同意")
                .setPositiveButton("确定申请", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same presenter call as the company request. The operation code sent
                        // along is what tells the two apart.
                        mPresenter.requestApplyElevator(elevatorScanBean.getElevatorId(),
                                elevatorScanBean.getOperation(),
                                elevatorScanBean.getMaintainCompanyId(),
                                elevatorScanBean.getPropertyManagementId());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Confirmation for creating a maintenance plan. The message says the first plan defaults to
     * half-monthly maintenance, with today's date from DateUtils wrapped in an HTML font tag.
     */
    public void monthMaintainDialog() {
        Dialog dialog = new DefineDialog.Builder(this)
                .setTitle("创建维保计划")
                .setMessage("首次默认创建为半月维保，保养日期为<font color=\"#417ce2\">"+
                        DateUtils.getCurrentDateStr2()+"</font>")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On success the presenter calls addPlanSuccess, which leaves this screen.
                        mPresenter.requestAddMaintainPlan(elevatorScanBean.getElevatorId());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    @Override
    protected void initActionBar() {
        String title = "电梯信息";
        if (elevatorScanBean.getOperation().equals("0")) {
            title = "创建维保计划";
        }else if (elevatorScanBean.getOperation().equals("1")) {
            title = "更换公司申请";
        }else if (elevatorScanBean.getOperation().equals("2")) {
            title = "更换工人申请";
        }
        setActionBar(title,
                R.color.text_typeface_1,
                R.color.white,true,false);
        // The font file must exist at this asset path, since Typeface.createFromAsset throws when
        // it cannot find the asset.
        Typeface myTypeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/type1.TTF");
        toolbar_title.setTypeface(myTypeface);
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    public ZhongTi_ElevatorScanInfoActivity_Presenter initPresenter() {
        return new ZhongTi_ElevatorScanInfoActivity_Presenter();
    }

    @Override
    public void setElevatorScanDetail(ZhongTi_ElevatorScaninfo_Bean elevatorScaninfoBean) {
        // Ends the refresh animation before the null check, so the spinner stops even when no data
        // came back. A null result keeps the previous data and the previous button state.
        smartRefreshLayout.finishRefresh();
        if (elevatorScaninfoBean == null) return;
        this.elevatorScaninfoBean = elevatorScaninfoBean;

        // Button state by operation code. "0" is always enabled. For "1" and "2", the button is
        // enabled with the request label only while no application time exists. Otherwise it is
        // disabled with the "applying" label and a different background color.
        start_maintain.setEnabled(true);
        if (elevatorScanBean.getOperation().equals("0")) {
            start_maintain.setText("创建维保计划");
            start_maintain.setEnabled(true);
            start_maintain.setBackgroundDrawable(GradientDrawableUtils.getBackGround(
                    getResources().getDimension(R.dimen.dm040),
                    Color.parseColor("#407ce1"), 0, 0));
        }else if (elevatorScanBean.getOperation().equals("1")) {
            // An empty or null application time means no application is pending for this elevator.
            if(elevatorScaninfoBean.getApplyTime()==null||elevatorScaninfoBean.getApplyTime().isEmpty()){
                start_maintain.setText("申请更换公司");
                start_maintain.setEnabled(true);
                start_maintain.setBackgroundDrawable(GradientDrawableUtils.getBackGround(
                        getResources().getDimension(R.dimen.dm040),
                        Color.parseColor("#407ce1"), 0, 0));
            }else{
                start_maintain.setText("申请中");
                start_maintain.setEnabled(false);
                start_maintain.setBackgroundDrawable(GradientDrawableUtils.getBackGround(
                        getResources().getDimension(R.dimen.dm040),
                        Color.parseColor("#d1d5d9"), 0, 0));
            }
        }else if (elevatorScanBean.getOperation().equals("2")) {
            if(elevatorScaninfoBean.getApplyTime()==null||elevatorScaninfoBean.getApplyTime().isEmpty()){
                start_maintain.setText("申请更换工人");
                start_maintain.setEnabled(true);
                start_maintain.setBackgroundDrawable(GradientDrawableUtils.getBackGround(
                        getResources().getDimension(R.dimen.dm040),
                        Color.parseColor("#407ce1"), 0, 0));
            }else{
                start_maintain.setText("申请中");
                start_maintain.setEnabled(false);
                start_maintain.setBackgroundDrawable(GradientDrawableUtils.getBackGround(
                        getResources().getDimension(R.dimen.dm040),
                        Color.parseColor("#d1d5d9"), 0, 0));
            }
        }

        registration_code.setText(StringUtils.checkEmpty(elevatorScaninfoBean.getElevatorRegisterCode()));
        // The name row is updated only when a name exists. A null name leaves whatever the row
        // showed before.
        if(elevatorScaninfoBean.getElevatorName()!=null){
            TextPaint paint = elevator_name.getPaint();
            paint.setTextSize(elevator_name.getTextSize());
            int textWidth = (int) paint.measureText(elevatorScaninfoBean.getElevatorName());
            // Every reload collapses the row back to one line and hides the full-text view, so the
            // toggle in onClick starts from the collapsed state.
            elevator_name.setText(StringUtils.checkEmpty(elevatorScaninfoBean.getElevatorName()));
            elevator_name_complete.setVisibility(View.GONE);

            // getWidth returns 0 before the view has been laid out. If details arrive that early,
            // any name with a width above 0 shows the arrow.
            if (textWidth > elevator_name.getWidth()) {
                elevator_name_arrow.setVisibility(View.VISIBLE);
                elevator_name_arrow.setBackgroundResource(R.mipmap.break_right);
            } else {
                elevator_name_arrow.setVisibility(View.GONE);
            }
        }


        TextPaint addressPaint = elevator_address.getPaint();
        addressPaint.setTextSize(elevator_address.getTextSize());
        // Unlike the name row, a null address is measured as an empty string, so its width is 0
        // and the arrow stays hidden.
        int addressTextWidth = (int) addressPaint.measureText(elevatorScaninfoBean.getElevatorAddress() == null ? ""
                : elevatorScaninfoBean.getElevatorAddress());
        elevator_address.setText(StringUtils.checkEmpty(elevatorScaninfoBean.getElevatorAddress()));
        elevator_address_complete.setVisibility(View.GONE);

        if (addressTextWidth > elevator_address.getWidth()) {
            elevator_address_arrow.setVisibility(View.VISIBLE);
            elevator_address_arrow.setBackgroundResource(R.mipmap.break_right);
        } else {
            elevator_address_arrow.setVisibility(View.GONE);
        }


        // Same measure-collapse-arrow sequence for the use unit's name.
        TextPaint propertyNamePaint = use_company.getPaint();
        propertyNamePaint.setTextSize(use_company.getTextSize());
        int propertyNameTextWidth = (int) propertyNamePaint.measureText(elevatorScaninfoBean.getPropertyCompany() == null ? ""
                : elevatorScaninfoBean.getPropertyCompany());
        use_company.setText(StringUtils.checkEmpty(elevatorScaninfoBean.getPropertyCompany()));
        use_company_complete.setVisibility(View.GONE);

        if (propertyNameTextWidth > use_company.getWidth()) {
            use_company_arrow.setVisibility(View.VISIBLE);
            use_company_arrow.setBackgroundResource(R.mipmap.break_right);
        } else {
            use_company_arrow.setVisibility(View.GONE);
        }

        // Display text only. The tap handler checks the raw bean value before dialing.
        use_company_phone.setText(StringUtils.checkEmpty(elevatorScaninfoBean.getPropertyMobile()));


        // Same measure-collapse-arrow sequence for the maintenance company's name.
        TextPaint maintainPaint = maintain_company.getPaint();
        maintainPaint.setTextSize(maintain_company.getTextSize());
        int maintainnTextWidth = (int) maintainPaint.measureText(elevatorScaninfoBean.getMaintainCompany() == null ? ""
                : elevatorScaninfoBean.getMaintainCompany());
        maintain_company.setText(StringUtils.checkEmpty(elevatorScaninfoBean.getMaintainCompany()));
        maintain_company_complete.setVisibility(View.GONE);

        if (maintainnTextWidth > maintain_company.getWidth()) {
            maintain_company_arrow.setVisibility(View.VISIBLE);
            maintain_company_arrow.setBackgroundResource(R.mipmap.break_right);
        } else {
            maintain_company_arrow.setVisibility(View.GONE);
        }

        maintain_company_phone.setText(StringUtils.checkEmpty(elevatorScaninfoBean.getMaintainMobile()));
        // The remaining rows are plain text. checkEmpty receives every value before it is shown.
        maintain_worker.setText(StringUtils.checkEmpty(elevatorScaninfoBean.getElevatorUser()));
        maintain_worker_phone.setText(StringUtils.checkEmpty(elevatorScaninfoBean.getElevatorUserMobile()));
        maintain_type.setText(StringUtils.checkEmpty(elevatorScaninfoBean.getMaintainType()));
        plan_time.setText(StringUtils.checkEmpty(elevatorScaninfoBean.getPlanMaintainTime()));


        // The approval block appears only when an application is pending and the operation is "1"
        // or "2". For example, operation "0" with an application time set still hides it.
        if(elevatorScaninfoBean.getApplyTime()==null||elevatorScaninfoBean.getApplyTime().isEmpty()
                ||(!elevatorScanBean.getOperation().equals("1")&&!elevatorScanBean.getOperation().equals("2"))){
            applying_parent.setVisibility(View.GONE);
        }else{
            applying_parent.setVisibility(View.VISIBLE);
            apply_start_time.setText(elevatorScaninfoBean.getApplyTime());
            // The opinion "0" shows the pending-reply label and "1" shows the agreed label. Any
            // other value leaves the previous text and color in place.
            if(elevatorScaninfoBean.getMaintainCompanyOpinion().equals("0")){
                maintain_company_ratify.setText("批复中");
                maintain_company_ratify.setTextColor(Color.parseColor("#333333"));
            }else if(elevatorScaninfoBean.getMaintainCompanyOpinion().equals("1")){
                maintain_company_ratify.setText("已同意");
                maintain_company_ratify.setTextColor(Color.parseColor("#417ce2"));
            }
            // The use unit's approval row shows only for a company change, matching the dialog
            // message that a worker change needs only the worker's unit.
            if(elevatorScanBean.getOperation().equals("1")){
                use_company_ratify_parent.setVisibility(View.VISIBLE);
                if(elevatorScaninfoBean.getPropertyCompanyOpinion().equals("0")){
                    use_company_ratify.setText("批复中");
                    use_company_ratify.setTextColor(Color.parseColor("#333333"));
                }else if(elevatorScaninfoBean.getPropertyCompanyOpinion().equals("1")){
                    use_company_ratify.setText("已同意");
                    use_company_ratify.setTextColor(Color.parseColor("#417ce2"));
                }
            }else if(elevatorScanBean.getOperation().equals("2")){
                use_company_ratify_parent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addPlanSuccess(String planId) {
        Bundle bundle = new Bundle();
        bundle.putString("planId",planId);
        bundle.putBoolean("isScanning",false);
        bundle.putString("twoDimensionCode",twoDimensionCode);
        ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainDetailsActivity").with(bundle).navigation();
        finish();
    }

    @Override
    public void applyElevatorComplete() {
        smartRefreshLayout.autoRefresh();
    }
}
