/*
 * Shows one elevator maintenance plan and drives the flow that starts maintenance on it.
 * getBundleValue reads the plan id and flags, and each onResume triggers a pull-to-refresh that
 * asks the presenter for details. setMaintainDetails fills the screen and stores the bean that the
 * click handlers and start paths read. The start button goes through the presenter's pending-plan
 * check (setTaskHintDialog), an optional camera scan whose result arrives in onActivityResult, and
 * then either worker selection or a direct start request. Unfinished plans show a start button and
 * the last fault and maintenance dates; finished plans show timing, workers, photos, signatures
 * and the safety officer's confirmation.
 */
package mvp.View.Activity;

import adapter.ZhongTi_ImageView_Adapter;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.home.activity.MainActivity;
import assistant.utils.NullUtil;

import base.BaseActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zzy.lift.R;

import java.util.ArrayList;

import mvp.Contract.Activity.ZhongTi_MaintainDetailsActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;
import mvp.Presenter.Activity.ZhongTi_MaintainDetailsActivity_Presenter;

import org.byteam.superadapter.OnItemClickListener;

import evvoria.GlideImageLoader;

import rx.Observer;

import utils.GradientDrawableUtils;
import utils.ImageUtils;
import utils.L;
import utils.StringUtils;
import utils.ToastUtils;

import widget.DefineDialog;

/**
 * desc ：保养详情--页面
 */
@Route(path = "/ARouterHttp/zhongti/MaintainDetailsActivity", extras = 1)
public class ZhongTi_MaintainDetailsActivity_View extends BaseActivity<ZhongTi_MaintainDetailsActivity_Contract.View, ZhongTi_MaintainDetailsActivity_Presenter> implements ZhongTi_MaintainDetailsActivity_Contract.View {

    /**
     * Layout containers whose visibility setMaintainDetails switches between the unfinished view
     * and the finished-result view.
     */
    private LinearLayout unfinish_layout, finish_layout, firstWorkerContent, secondWorkerContent, saferLayout, zerenweibao;
    /**
     * Text fields that setMaintainDetails fills from the details bean. Several of them, such as
     * wuCiXaing and the responsible-worker pair, are written in more than one status branch.
     */
    private TextView tv_result, wuCiXaing, baoYangFuHe, baoYangBuFuHe, registration_code, use_company, elevator_name, elevator_address, elevator_brand, elevator_model, maintain_type, history_repair, history_maintain, tv_remark_content,
            firstWorkerName, firstWorkerPhone, secondWorkName, secondWorkPhone, diliweizhi, wanzhengAddress, workTime,
            submitTime, haoShi, bufuhexiangInfo, topTip,zeRenWeiBaoGongRenName1,zeRenWeiBaoGongRenPhone1,zeRenWeiBaoGongRenName2,zeRenWeiBaoGongRenPhone2,queRenYiJian;
    /**
     * The start_maintain button's label, colour and clickability all depend on status, days until
     * maintenance and yesOrNo. The *_complete views hold the full text when a truncated field is
     * expanded.
     */
    private TextView start_maintain, use_company_complete, elevator_name_complete, elevator_address_complete;
    private TextView saferName,saferPhone;
    private RecyclerView pic_gridView;
    /**
     * The *_arrow icons appear only when the matching text is wider than its view, and their image
     * switches between right and down to show whether the field is collapsed or expanded.
     */
    private ImageView qianming2, elevator_name_arrow, elevator_address_arrow, use_company_arrow, autograph_img;
    private RelativeLayout use_company_parent, elevator_name_parent, elevator_address_parent, rl_remark_title, wucixiang, byfuheXiang, bybfuheXiang, bywxXiang, addressContent, xianChangZhaoPian;
    private View fenGeXian, view_remark_line;
    private LinearLayout start_maintain_bg, top_hint_layout, xinzeng_content;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Request code for the full-size photo preview that is opened from the photo grid.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * planId keys every details request. twoDimensionCode comes from the launch bundle and is
     * replaced by a scan result, then forwarded to worker selection and start requests. An empty
     * type makes back navigation open MainActivity with flag 2 instead of only finishing.
     */
    private String planId, twoDimensionCode, type;
    /**
     * When true, a camera scan of the elevator code comes before worker selection or the start
     * request. It defaults to true if the bundle lacks the key, but stays false if no bundle
     * arrives at all.
     */
    private boolean isScanning;
    /**
     * Holds maintenance type 1 to 4, as set by setMaintainDetails. toSelectGroup sends it as a
     * string. It keeps its previous value, initially 0, if the type is any other code.
     */
    private int selectType;

    /**
     * Photo paths wrapped as ImageItem objects so the preview screen can page through every site
     * photo.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();

    private ZhongTi_ImageView_Adapter gridAdapter;

    /**
     * Request code for the maintenance record screens. toSelectGroup uses the same literal 1001,
     * so an OK result from worker selection also reaches the title change in onActivityResult.
     */
    private final int REQ_MAINTAIN = 1001;
    private ImageView saferSign;

    /**
     * Stays null until the first successful load. onClick ignores every button except back while
     * it is null.
     */
    private ZhongTi_MaintainList_Bean maintainDetails;

    /**
     * Each key may be absent. planId and twoDimensionCode then stay null, and a null planId makes
     * the refresh listener skip the request.
     */
    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        if (bundle != null) {
            planId = bundle.getString("planId");
            isScanning = bundle.getBoolean("isScanning", true);
            twoDimensionCode = bundle.getString("twoDimensionCode");
            type = bundle.getString("TYPE");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_maintain_details_layout;
    }

    /**
     * Returning true enables the toolbar back-button handling at the top of onClick.
     */
    @Override
    protected boolean isActionBar() {
        return true;
    }

    /**
     * Looks up every widget by id. The click wiring and setMaintainDetails dereference these
     * fields, so they are null until this method has run.
     */
    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        registration_code = findViewById(R.id.registration_code);
        use_company = findViewById(R.id.use_company);
        elevator_name = findViewById(R.id.elevator_name);
        elevator_address = findViewById(R.id.elevator_address);
        elevator_brand = findViewById(R.id.elevator_brand);
        elevator_model = findViewById(R.id.elevator_model);
        maintain_type = findViewById(R.id.maintain_type);
        history_repair = findViewById(R.id.history_repair);
        history_maintain = findViewById(R.id.history_maintain);
        start_maintain = findViewById(R.id.start_maintain);

        elevator_name_parent = findViewById(R.id.elevator_name_parent);
        elevator_name_arrow = findViewById(R.id.elevator_name_arrow);
        elevator_name_complete = findViewById(R.id.elevator_name_complete);
        elevator_address_parent = findViewById(R.id.elevator_address_parent);
        elevator_address_arrow = findViewById(R.id.elevator_address_arrow);
        elevator_address_complete = findViewById(R.id.elevator_address_complete);

        unfinish_layout = findViewById(R.id.unfinish_layout);
        finish_layout = findViewById(R.id.finish_layout);
        tv_result = findViewById(R.id.tv_result);
        pic_gridView = findViewById(R.id.pic_gridView);
        autograph_img = findViewById(R.id.autograph_img);
        start_maintain_bg = findViewById(R.id.start_maintain_bg);
        top_hint_layout = findViewById(R.id.top_hint_layout);
        use_company_parent = findViewById(R.id.use_company_parent);
        use_company_arrow = findViewById(R.id.use_company_arrow);
        use_company_complete = findViewById(R.id.use_company_complete);
        rl_remark_title = findViewById(R.id.rl_remark_title);
        view_remark_line = findViewById(R.id.view_remark_line);

        //禁用上拉加载更多
        smartRefreshLayout.setEnableLoadMore(false);

        // Container for the finished-maintenance result summary, shown only for statuses 1 and 3.
        xinzeng_content = findViewById(R.id.xinzeng_content);//新增保养结果内容
        workTime = findViewById(R.id.work_time);//作业时间
        submitTime = findViewById(R.id.submit_time);//提交时间
        haoShi = findViewById(R.id.baoyang_haoshi);//耗时
        baoYangFuHe = findViewById(R.id.baoyang_fuhe_xiang);//保养结果符合相
        baoYangBuFuHe = findViewById(R.id.baoyang_bufuhe_xiang);//保养结果不符合相
        wuCiXaing = findViewById(R.id.wucixiang);//保养结果无此相
        firstWorkerName = findViewById(R.id.worker_name);//作业人姓名
        firstWorkerPhone = findViewById(R.id.worker_phone);//作业人手机号
        secondWorkName = findViewById(R.id.worker2_name);//复核人姓名
        secondWorkPhone = findViewById(R.id.worker2_phone);//复核人手机号
        qianming2 = findViewById(R.id.autograph2_img);//复核人签名
        diliweizhi = findViewById(R.id.submit_address);//提交地理位置
        wanzhengAddress = findViewById(R.id.wanzheng_submit_address);//完整地理位置
        xianChangZhaoPian = findViewById(R.id.xianchang_zhaopian);//现场照片
        fenGeXian = findViewById(R.id.isolation);//分隔线
        firstWorkerContent = findViewById(R.id.first_Worker_content);
        secondWorkerContent = findViewById(R.id.second_worker_content);
        addressContent = findViewById(R.id.address_content);
        // Shows the maintenance result text. It is made visible only when that text is non-empty.
        bufuhexiangInfo = findViewById(R.id.bufuhe_info);//步骤计算结果不符合相的提示
        topTip = findViewById(R.id.top_tip);//顶部的提示
        zerenweibao=findViewById(R.id.zerenweibao);
        zeRenWeiBaoGongRenName1=findViewById(R.id.zerenweibaogongren_1);
        zeRenWeiBaoGongRenPhone1=findViewById(R.id.zeren_weibao_gongren_dianhua_1);
        zeRenWeiBaoGongRenName2=findViewById(R.id.zerenweibaogongren_2);
        zeRenWeiBaoGongRenPhone2=findViewById(R.id.zeren_weibao_gongren_dianhua_2);

        // Safety officer confirmation block, visible only once a confirmation time exists.
        saferLayout = findViewById(R.id.safer_layout);//安全员确认保养记录整体布局
        saferName = findViewById(R.id.safer_name);
        saferPhone = findViewById(R.id.safer_phone);
        saferSign = findViewById(R.id.safer_sign_img);
        queRenYiJian = findViewById(R.id.tv_opinion);//确认意见

        // The four result rows. Tapping one opens the record screen filtered by itemState 0 to 3.
        wucixiang = findViewById(R.id.bywcx);
        byfuheXiang = findViewById(R.id.byfhx);
        bybfuheXiang = findViewById(R.id.bybfhx);
        bywxXiang = findViewById(R.id.bywxx);
    }

    @Override
    protected void init() {
        // Three columns with 30px spacing, edges included, to match the three-span
        // GridLayoutManager set when photos are rendered.
        pic_gridView.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        initImagePicker();
    }

    private void initImagePicker() {
        // Configures the shared picker instance returned by getInstance: Glide-based loading,
        // camera tile shown, up to 9 selections, no cropping.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(9);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(false);// 是否按矩形区域保存
    }


    @Override
    protected void onResume() {
        // Refreshes on every resume. Coming back from the record, scan or worker screens therefore
        // reloads the details, and the new status resets the buttons.
        super.onResume();
        smartRefreshLayout.autoRefresh();  //开始请求网络刷新数据
    }

    @Override
    protected void onClickListener() {
        // The activity is the listener for these views, so taps are routed through onClick by view
        // id.
        start_maintain.setOnClickListener(this);
        elevator_name_parent.setOnClickListener(this);
        elevator_address_parent.setOnClickListener(this);
        toolbar_img_right_parent.setOnClickListener(this);
        use_company_parent.setOnClickListener(this);
        //下拉刷新的监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a planId no request is sent. Refresh ends only through
                // setMaintainDetails, handleError or handleZero calling finishRefresh.
                if (planId != null) {
                    mPresenter.requestMaintainDetails(planId);
                }
            }
        });

        //保养结果各项的点击
        wucixiang.setOnClickListener(this);
        byfuheXiang.setOnClickListener(this);
        bybfuheXiang.setOnClickListener(this);
        bywxXiang.setOnClickListener(this);
    }

    @Override
    protected void initActionBar() {
        setActionBar("保养详情", R.color.text_typeface_1, R.color.white, true, false);
        // The title uses a custom font loaded from the app's assets. The right-hand elevator-file
        // button stays hidden until setMaintainDetails checks yesOrNo.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(typeface);
        //titlebar右侧按钮
        toolbar_img_right_parent.setVisibility(View.GONE);
        toolbar_img_right.setImageResource(R.mipmap.word_img);

    }

    @Override
    public ZhongTi_MaintainDetailsActivity_Presenter initPresenter() {
        return new ZhongTi_MaintainDetailsActivity_Presenter();
    }

    /**
     * Blocks repeat pending-plan checks from rapid taps. It is cleared when a check is sent and
     * set back only when oneClickChangeTrue is called.
     */
    private boolean oneClick=true;

    @Override
    public void onClick(View v) {
        // Back handling comes before the null check on maintainDetails, so back works even before
        // the details load.
        if (isActionBar()) {//是否有标题栏
            if (v.getId() == R.id.toolbar_img_left) {//回退键  左side的按钮-返回功能
                // With no type, back opens MainActivity with flag 2 rather than just closing this
                // screen; onBackPressed does the same.
                if (TextUtils.isEmpty(type)){
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("flag", 2);
                    startActivity(intent);
                } else {
                    finish();
                }
            }
        }

        // Every other button reads fields of the loaded plan, so taps are ignored until
        // setMaintainDetails has stored one.
        if (maintainDetails == null) {
            return;
        }
        //开始保养
        if (v.getId() == R.id.start_maintain) {
            //未在保养中时，先查询是否有未完成的保养计划
            if (maintainDetails.getIswb().equals("0")) {
                // Iswb "0" means the plan is not yet in progress. The presenter first checks for
                // another unfinished plan on the same elevator, and its answer comes back through
                // setTaskHintDialog.
                if (oneClick) {
                    oneClick = false;
                    mPresenter.requestIsHavingMaintainPlan(maintainDetails.getElevatorId(),maintainDetails.getPlanId());
                }
            } else if (maintainDetails.getIswb().equals("1")) {
                // Iswb "1" means maintenance is already in progress, so the record tabs open
                // straight away with isBYing set.
                Bundle bundle = new Bundle();
                bundle.putString("maintainType", maintainDetails.getMaintainType());
                bundle.putString("planId", maintainDetails.getPlanId());
                bundle.putString("elevatorId", maintainDetails.getElevatorId());
                bundle.putString("elevatorType", maintainDetails.getEleType());
                bundle.putString("registerCode", maintainDetails.getRegisterCode());
                bundle.putString("useCompany", maintainDetails.getHousingName());
                //是否是保养
                bundle.putBoolean("isBYing", true);
                ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainRecordTabActivity")
                        .with(bundle)
                        .navigation(mContext, REQ_MAINTAIN);
            }
            //电梯名称   使用单位   电梯地址
        } else if (v.getId() == R.id.elevator_name_parent) {
            // Tapping toggles between truncated and full text. Example: a name 500px wide in a
            // 300px view. The first tap clears the short view and shows the full text with a down
            // arrow; the second tap restores it with a right arrow.
            TextPaint textPaint = elevator_name.getPaint();//textview.getPaint()，获取textview的画笔
            textPaint.setTextSize(elevator_name.getTextSize());//设置字体大小
            //获取文字宽度
            int textWidth = (int) textPaint.measureText(maintainDetails.getElevatorName() == null ? "" : maintainDetails.getElevatorName());
            if (textWidth > elevator_name.getWidth()) {
                elevator_name_arrow.setVisibility(View.VISIBLE);
                // Non-empty text in the short view marks the collapsed state. Clearing it is what
                // records that the field is now expanded.
                if (!TextUtils.isEmpty(elevator_name.getText().toString().trim())) {
                    elevator_name.setText("");
                    elevator_name_arrow.setBackgroundResource(R.mipmap.break_down);
                    elevator_name_complete.setVisibility(View.VISIBLE);
                    elevator_name_complete.setText(maintainDetails.getElevatorName());
                } else {
                    elevator_name.setText(maintainDetails.getElevatorName());
                    elevator_name_arrow.setBackgroundResource(R.mipmap.break_right);
                    elevator_name_complete.setVisibility(View.GONE);
                }
            } else {
                // Text that fits never shows the arrow, so the tap changes nothing visible.
                elevator_name_arrow.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.elevator_address_parent) {
            TextPaint textPaint = elevator_address.getPaint();//textview.getPaint()，获取textview的画笔
            textPaint.setTextSize(elevator_address.getTextSize());//设置字体大小
            //获取文字宽度
            int textWidth = (int) textPaint.measureText(maintainDetails.getAddress() == null ? "" : maintainDetails.getAddress());
            if (textWidth > elevator_address.getWidth()) {//文字宽度大于控件宽度
                elevator_address_arrow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(elevator_address.getText().toString().trim())) {
                    elevator_address.setText("");//点击箭头 展开
                    elevator_address_arrow.setBackgroundResource(R.mipmap.break_down);
                    elevator_address_complete.setVisibility(View.VISIBLE);//显示为完整文字
                    elevator_address_complete.setText(maintainDetails.getAddress());
                } else {
                    // checkEmpty is used when the text is restored, which matches how
                    // setMaintainDetails first filled this field.
                    elevator_address.setText(StringUtils.checkEmpty(maintainDetails.getAddress()));
                    elevator_address_arrow.setBackgroundResource(R.mipmap.break_right);
                    elevator_address_complete.setVisibility(View.GONE);
                }
            } else {
                elevator_address_arrow.setVisibility(View.GONE);
                elevator_address_complete.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.toolbar_img_right_parent) {//电梯档案
            // This button is visible only when yesOrNo is non-null and not "0". The file screen
            // receives only the elevator id.
            Bundle bundle=new Bundle();
            bundle.putString("elevatorId",maintainDetails.getElevatorId());
            ARouter.getInstance().build("/ARouterHttp/zhongti/MyLiftFileActivity").withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left)
                    .with(bundle)
                    .navigation();
        } else if (v.getId() == R.id.use_company_parent) {
            // The same expand and collapse toggle as the elevator name, applied to the using
            // unit's name.
            TextPaint textPaint = use_company.getPaint();
            textPaint.setTextSize(use_company.getTextSize());
            int textWidth = (int) textPaint.measureText(maintainDetails.getHousingName() == null ? "" : maintainDetails.getHousingName());
            if (textWidth > use_company.getWidth()) {
                use_company_arrow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(use_company.getText().toString().trim())) {
                    use_company.setText("");
                    use_company_arrow.setBackgroundResource(R.mipmap.break_down);
                    use_company_complete.setVisibility(View.VISIBLE);
                    use_company_complete.setText(maintainDetails.getHousingName());
                } else {
                    use_company.setText(StringUtils.checkEmpty(maintainDetails.getHousingName()));
                    use_company_arrow.setBackgroundResource(R.mipmap.break_right);
                    use_company_complete.setVisibility(View.GONE);
                }
            } else {
                use_company_arrow.setVisibility(View.GONE);
                use_company_complete.setVisibility(View.GONE);
            }
            //查看
        } else if (v.getId() == R.id.bywcx) {//保养无此项
            // The four result rows send identical extras and differ only in itemState: 0 for
            // no-such-item, 1 for conforming, 2 for non-conforming, 3 for the bywxx row.
            Bundle bundle = new Bundle();
            bundle.putString("registerCode", maintainDetails.getRegisterCode());
            bundle.putString("useCompany", maintainDetails.getHousingName());
            bundle.putString("planId", maintainDetails.getPlanId());
            bundle.putString("maintainType", maintainDetails.getMaintainType());
            bundle.putString("elevatorType", maintainDetails.getEleType());
            bundle.putInt("itemState", 0);
            ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainRecordTabActivity")
                    .with(bundle)
                    .navigation(mContext, REQ_MAINTAIN);
        } else if (v.getId() == R.id.byfhx) {//保养符合
            Bundle bundle = new Bundle();
            bundle.putString("registerCode", maintainDetails.getRegisterCode());
            bundle.putString("useCompany", maintainDetails.getHousingName());
            bundle.putString("planId", maintainDetails.getPlanId());
            bundle.putString("maintainType", maintainDetails.getMaintainType());
            bundle.putString("elevatorType", maintainDetails.getEleType());
            bundle.putInt("itemState", 1);
            ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainRecordTabActivity")
                    .with(bundle)
                    .navigation(mContext, REQ_MAINTAIN);
        } else if (v.getId() == R.id.bybfhx) {//保养不符合
            Bundle bundle = new Bundle();
            bundle.putString("registerCode", maintainDetails.getRegisterCode());
            bundle.putString("useCompany", maintainDetails.getHousingName());
            bundle.putString("planId", maintainDetails.getPlanId());
            bundle.putString("maintainType", maintainDetails.getMaintainType());
            bundle.putString("elevatorType", maintainDetails.getEleType());
            bundle.putInt("itemState", 2);
            ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainRecordTabActivity")
                    .with(bundle)
                    .navigation(mContext, REQ_MAINTAIN);
        } else if (v.getId() == R.id.bywxx) {
            Bundle bundle = new Bundle();
            bundle.putString("registerCode", maintainDetails.getRegisterCode());
            bundle.putString("useCompany", maintainDetails.getHousingName());
            bundle.putString("planId", maintainDetails.getPlanId());
            bundle.putString("maintainType", maintainDetails.getMaintainType());
            bundle.putString("elevatorType", maintainDetails.getEleType());
            bundle.putInt("itemState", 3);
            ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainRecordTabActivity")
                    .with(bundle)
                    .navigation(mContext, REQ_MAINTAIN);
        }
    }

    @Override
    public void setMaintainDetails(ZhongTi_MaintainList_Bean maintainDetails) {
        // Ends the refresh spinner before the null check, so a null response still stops the
        // refresh.
        smartRefreshLayout.finishRefresh();//加载刷新完成
        if (maintainDetails == null) {
            return;
        }
        // Stored for later clicks and start paths. A reload replaces it completely.
        this.maintainDetails = maintainDetails;
        int textWidth;
        long MaintainNumdays;
        long DeadlineNumdays;
        /**
         * 梯检码
         * */
        registration_code.setText(StringUtils.checkEmpty(maintainDetails.getRegisterCode()));

        /**
         * 使用单位
         * */
        TextPaint textPaint = use_company.getPaint();
        textPaint.setTextSize(use_company.getTextSize());
        // A null name is measured as an empty string, which gives width 0. The width is taken
        // before setText, and only the bean's text is measured.
        textWidth = (int) textPaint.measureText(maintainDetails.getHousingName() == null ? "" : maintainDetails.getHousingName());
        //赋值
        use_company.setText(StringUtils.checkEmpty(maintainDetails.getHousingName()));
        // Each reload collapses any field the user had expanded and puts back the right-pointing
        // arrow when the text overflows.
        use_company_complete.setVisibility(View.GONE);
        if (textWidth > use_company.getWidth()) {
            use_company_arrow.setVisibility(View.VISIBLE);
            use_company_arrow.setBackgroundResource(R.mipmap.break_right);
        } else {
            use_company_arrow.setVisibility(View.GONE);
        }/*获取文字长度，如果文字长度超过控件宽度就显示下一个图标，当点击图标就显示完整文字内容*/

        /**
         * 无此项
         * */

        wuCiXaing.setText(maintainDetails.getNoMaintainConform());
        /**
         * 电梯名称
         * */
        TextPaint textPaint1 = elevator_name.getPaint();
        textPaint1.setTextSize(elevator_name.getTextSize());
        textWidth = (int) textPaint1.measureText(maintainDetails.getElevatorName() == null ? "" : maintainDetails.getElevatorName());
        elevator_name.setText(StringUtils.checkEmpty(maintainDetails.getElevatorName()));
        elevator_name_complete.setVisibility(View.GONE);
        if (textWidth > elevator_name.getWidth()) {
            elevator_name_arrow.setVisibility(View.VISIBLE);
            elevator_name_arrow.setBackgroundResource(R.mipmap.break_right);
        } else {
            elevator_name_arrow.setVisibility(View.GONE);
        }
        /*获取电梯名称文字长度，如果文字长度超过控件宽度就显示下一个图标，当点击图标就显示完整文字内容*/

        /**
         * 电梯地址
         * */
        TextPaint textPaint2 = elevator_address.getPaint();
        textPaint2.setTextSize(elevator_address.getTextSize());
        textWidth = (int) textPaint2.measureText(maintainDetails.getAddress() == null ? "" : maintainDetails.getAddress());
        elevator_address.setText(StringUtils.checkEmpty(maintainDetails.getAddress()));
        elevator_address_complete.setVisibility(View.GONE);
        if (textWidth > elevator_address.getWidth()) {
            elevator_address_arrow.setVisibility(View.VISIBLE);
            elevator_address_arrow.setBackgroundResource(R.mipmap.break_right);
        } else {
            elevator_address_arrow.setVisibility(View.GONE);
        }
        /*获取电梯地址文字长度，如果文字长度超过控件宽度就显示下一个图标，当点击图标就显示完整文字内容*/

        /**
         * 运维单位
         * */
        elevator_brand.setText(StringUtils.checkEmpty(maintainDetails.getUnitName()));
        /**
         * 运维电话
         * */
        elevator_model.setText(StringUtils.checkEmpty(maintainDetails.getUnitMobile()));

        /**
         * 保养类型 1=半月保养 2=季保 3=半年保养 4=年保
         * */
        if (maintainDetails.getMaintainType().equals("1")) {
            // Maps type codes 1 to 4 to labels and to selectType. Any other code leaves the label
            // as it was and selectType unchanged.
            maintain_type.setText("半月维保");
            selectType = 1;
        } else if (maintainDetails.getMaintainType().equals("2")) {
            maintain_type.setText("季度维保");
            selectType = 2;
        } else if (maintainDetails.getMaintainType().equals("3")) {
            maintain_type.setText("半年维保");
            selectType = 3;
        } else if (maintainDetails.getMaintainType().equals("4")) {
            maintain_type.setText("年度维保");
            selectType = 4;
        }

        //0=未保养  2=已逾期   4=提前保养
        if (maintainDetails.getMaintainStatus().equals("0")|| maintainDetails.getMaintainStatus().equals("2")|| maintainDetails.getMaintainStatus().equals("4")) {
            // Statuses 0 (not maintained), 2 (overdue) and 4 (early) show the start panel and the
            // last fault and last maintenance dates instead of results.
            unfinish_layout.setVisibility(View.VISIBLE);
            finish_layout.setVisibility(View.GONE);
            start_maintain_bg.setVisibility(View.VISIBLE);
            start_maintain.setVisibility(View.VISIBLE);
            top_hint_layout.setVisibility(View.VISIBLE);
            history_repair.setText(StringUtils.checkEmpty(maintainDetails.getBreakDownTime()));//上次故障
            history_maintain.setText(StringUtils.checkEmpty(maintainDetails.getMaintainTime()));//上次保养
            // Days are parsed from a numeric string, and an empty value counts as 0, which enables
            // the button. A non-numeric value would throw NumberFormatException.
            if (!TextUtils.isEmpty(maintainDetails.getMaintainNumOfDays()))
                /*保养天数*/
                MaintainNumdays = Long.parseLong(maintainDetails.getMaintainNumOfDays());
            else
                MaintainNumdays = 0;/*如果有值就赋值，没有就设置为零*/
            //截止天数
            if (!TextUtils.isEmpty(maintainDetails.getDeadlineNumOfDays())) {//截至日期
                // This value is parsed here but not read anywhere else in this method.
                DeadlineNumdays = Long.parseLong(maintainDetails.getDeadlineNumOfDays());
            }
            // A negative day count means maintenance is not yet due, except for status 4. Example:
            // "-3" gives the label "3天后保养", a grey background and a button that cannot be clicked.
            if (MaintainNumdays < 0&&!maintainDetails.getMaintainStatus().equals("4")) {//当前保养天数小于零，并且保养状态不为提前保养
                start_maintain.setText(Math.abs(MaintainNumdays) + "天后保养");//则直接显示几天后几保养
                start_maintain.setBackgroundDrawable(GradientDrawableUtils.getBackGround((getResources().getDimension(R.dimen.dm040)), Color.parseColor("#d1d4d8"), 0, 0));
                start_maintain.setClickable(false);//点击不执行任何操作
            } else {
                // Due now, or an early-maintenance plan: a blue rounded button that can be
                // clicked. The label depends on whether the plan is already in progress.
                start_maintain.setBackgroundDrawable(GradientDrawableUtils.getBackGround((getResources().getDimension(R.dimen.dm040)), Color.parseColor("#407ce1"), 0, 0));
                start_maintain.setClickable(true);//点击事件生效
                // In progress (Iswb "1"): shows the responsible-worker block with the maintainer
                // and the group user. A null Iswb falls through to "开始保养".
                if (maintainDetails.getIswb()!=null&&maintainDetails.getIswb().equals("1")) {
                    start_maintain.setBackgroundDrawable(GradientDrawableUtils.getBackGround((getResources().getDimension(R.dimen.dm040)), Color.parseColor("#407ce1"), 0, 0));//圆角
                    start_maintain.setText("保养中");
                    zerenweibao.setVisibility(View.VISIBLE);
                    zeRenWeiBaoGongRenName1.setText(StringUtils.checkEmpty(maintainDetails.getMaintainUserName()));
                    zeRenWeiBaoGongRenPhone1.setText(StringUtils.checkEmpty(maintainDetails.getMaintainUserMobile()));
                    zeRenWeiBaoGongRenName2.setText(StringUtils.checkEmpty(maintainDetails.getGroupUserName()));
                    zeRenWeiBaoGongRenPhone2.setText(StringUtils.checkEmpty(maintainDetails.getGroupUserMobile()));
                } else {
                    start_maintain.setText("开始保养");
                }
            }
        } else if (maintainDetails.getMaintainStatus().equals("1") || maintainDetails.getMaintainStatus().equals("3")) {//已保养
            // Statuses 1 and 3 count as finished. The start panel is hidden and the result,
            // worker, location, photo and signature sections are shown.
            zerenweibao.setVisibility(View.GONE);
            top_hint_layout.setVisibility(View.VISIBLE);
            topTip.setText("日常保养请及时联系电梯安全员确认");
            unfinish_layout.setVisibility(View.GONE);
            finish_layout.setVisibility(View.VISIBLE);
            start_maintain_bg.setVisibility(View.GONE);
            start_maintain.setVisibility(View.GONE);
            xinzeng_content.setVisibility(View.VISIBLE);
            /**
             * 作业时间
             * */
            if (TextUtils.isEmpty(maintainDetails.getStartTime())) {
                // An empty start or submit time is shown as "--" instead of blank.
                workTime.setText("--");//作业时间
            } else {
                workTime.setText(maintainDetails.getStartTime());//作业时间
            }

            /**
             * 提交时间
             * */
            if (TextUtils.isEmpty(maintainDetails.getEndTime())) {
                submitTime.setText("--");//提交时间
            } else {
                submitTime.setText(maintainDetails.getEndTime());//提交时间
            }

            /**
             * 耗时
             * */
            if (!TextUtils.isEmpty(maintainDetails.getHandlingTime())) {
                // An empty handling time is shown as "0分钟".
                haoShi.setText(maintainDetails.getHandlingTime());//耗时
            } else {
                haoShi.setText("0分钟");
            }

            /**
             * 符合相
             * */
            baoYangFuHe.setText(maintainDetails.getMaintainConform());
            /**
             * 不符合相
             * */
            baoYangBuFuHe.setText(maintainDetails.getMaintainUnConform());
            /**
             * 无此相
             * */
            wuCiXaing.setText(maintainDetails.getNoMaintainConform());
            /**
             * 相关的保养结果
             * */
            if (!TextUtils.isEmpty(maintainDetails.getMaintainResult())) {
                // The result line stays in its layout-defined visibility when there is no result
                // text.
                bufuhexiangInfo.setVisibility(View.VISIBLE);//显示不符合相层节点
                bufuhexiangInfo.setText(maintainDetails.getMaintainResult());//显示相关结果
            }
            /**
             * 作业人姓名
             * */
            firstWorkerName.setText(maintainDetails.getMaintainUserName());//作业人姓名
            // The worker's name and phone are set as they are, with no checkEmpty fallback, unlike
            // the reviewer's fields below.
            firstWorkerPhone.setText(maintainDetails.getMaintainUserMobile());//作业人电话
            secondWorkName.setText(StringUtils.checkEmpty(maintainDetails.getGroupUserName()));//复核人姓名
            secondWorkPhone.setText(StringUtils.checkEmpty(maintainDetails.getGroupUserMobile()));//复核人电话
            /**
             * 复核人签名
             * */
            Glide.with(this).load(maintainDetails.getGroupUserSignUrl()).into(qianming2);

            // These sections are made visible together for every finished plan, even when the
            // photo or location data is empty.
            xianChangZhaoPian.setVisibility(View.VISIBLE);
            pic_gridView.setVisibility(View.VISIBLE);
            fenGeXian.setVisibility(View.VISIBLE);
            firstWorkerContent.setVisibility(View.VISIBLE);
            secondWorkerContent.setVisibility(View.VISIBLE);
            addressContent.setVisibility(View.VISIBLE);

            //地理位置
            if (!TextUtils.isEmpty(maintainDetails.getLocation())) {

                // A wide location is shown in full in wanzhengAddress, and the short view is made
                // INVISIBLE, so it keeps its space. When there is no location at all, both views
                // keep their layout defaults.
                TextPaint textPaint3 = diliweizhi.getPaint();
                textPaint3.setTextSize(diliweizhi.getTextSize());
                textWidth = (int) textPaint3.measureText(maintainDetails.getLocation());
                diliweizhi.setText(StringUtils.checkEmpty(maintainDetails.getLocation()));
                if (textWidth > diliweizhi.getWidth()) {

                    wanzhengAddress.setVisibility(View.VISIBLE);
                    wanzhengAddress.setText(maintainDetails.getLocation());
                    diliweizhi.setVisibility(View.INVISIBLE);

                } else {
                    wanzhengAddress.setVisibility(View.GONE);
                    diliweizhi.setText(maintainDetails.getLocation());
                    diliweizhi.setVisibility(View.VISIBLE);
                }
            }
            //现场照片
            if (maintainDetails.getMaintainImg() == null || maintainDetails.getMaintainImg().size() <= 0) {

            } else {
                // The adapter and layout manager are created only when photos exist, so a plan
                // with no photos leaves the grid without an adapter.
                pic_gridView.setLayoutManager(new GridLayoutManager(mContext, 3));
                gridAdapter = new ZhongTi_ImageView_Adapter(mContext, maintainDetails.getMaintainImg(), R.layout.childgrid_item);
                pic_gridView.setAdapter(gridAdapter);
                // Clearing first keeps repeated refreshes from adding the same paths twice to the
                // preview list.
                selImageList.clear();
                for (String path : maintainDetails.getMaintainImg()) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = path;
                    selImageList.add(imageItem);
                }

                //点击图片预览大图
                gridAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int itemViewType, int position) {
                        // Opens the preview at the tapped index with deletion turned off, so the
                        // photos can only be viewed.
                        Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                        intent.putExtra("extra_image_items", selImageList);
                        intent.putExtra("selected_image_position", position);
                        intent.putExtra("extra_from_items", true);
                        intent.putExtra("extra_preview_delete", false);
                        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                    }
                });

            }
            //签名图片
            if (maintainDetails.getSignUrl() != null) {
                // Only a non-null signature URL is loaded. Otherwise the image keeps whatever it
                // showed before.
                ImageUtils.loadImage(autograph_img, maintainDetails.getSignUrl());
            }

            /**
             * 当保养人已安全员确认后
             * safetyOfficerConfirmOpinion 确认意见
             * safetyOfficerConfirmTime 确认时间
             * 安全员名字：safetyOfficerName
             * 安全员电话：safetyOfficerMobile
             * safetyOfficerSignUrl :安全员签名
             * */

            if (!TextUtils.isEmpty(maintainDetails.getSafetyOfficerConfirmTime())) {
                //Gone改为Visible
                saferLayout.setVisibility(View.VISIBLE);
                //安全员姓名
                if(TextUtils.isEmpty(maintainDetails.getSafetyOfficerName())){
                    // When the officer's name is empty, both name and phone show dashes, even if a
                    // phone number exists.
                    saferName.setText("- -");
                    saferPhone.setText("- -");
                } else {
                    saferName.setText(maintainDetails.getSafetyOfficerName());
                    saferPhone.setText(maintainDetails.getSafetyOfficerMobile());
                }
                Glide.with(this).load(maintainDetails.getSafetyOfficerSignUrl()).into(saferSign);

                queRenYiJian.setText(maintainDetails.getSafetyOfficerConfirmOpinion());
                // A confirmed record gets its own title and hides the hint bar. Unconfirmed
                // finished records keep the hint asking the user to contact the safety officer.
                setActionBar("已确认保养记录", R.color.text_typeface_1, R.color.white, true, false);
                top_hint_layout.setVisibility(View.GONE);
            } else {
                top_hint_layout.setVisibility(View.VISIBLE);
                saferLayout.setVisibility(View.GONE);
            }
        }

        /**
         * yesOrNo为空或等于0时，未完成且未在保养中的任务显示为已变更公司的逾期任务，并隐藏电梯档案入口
         */
        if (maintainDetails.getYesOrNo() == null || maintainDetails.getYesOrNo().equals("0")) {
            // A null or "0" yesOrNo on an unfinished plan that is not in progress replaces the
            // start button with a grey, unclickable "已变更公司的逾期任务". This runs after the status
            // block, so it overrides any label set there.
            if (!maintainDetails.getMaintainStatus().equals("1") && !maintainDetails.getMaintainStatus().equals("3") && maintainDetails.getIswb().equals("0")) {
                start_maintain.setText("已变更公司的逾期任务");
                start_maintain.setBackgroundDrawable(GradientDrawableUtils.getBackGround((getResources().getDimension(R.dimen.dm040)), Color.parseColor("#d1d4d8"), 0, 0));
                start_maintain.setClickable(false);
            }
        }

        // The elevator-file button shows only for a yesOrNo that is set and not "0", the same
        // condition under which the block above does not run.
        if (maintainDetails.getYesOrNo()!=null&&!maintainDetails.getYesOrNo().equals("0")) {
            toolbar_img_right_parent.setVisibility(View.VISIBLE);
        }else {
            toolbar_img_right_parent.setVisibility(View.GONE);
        }
    }

    /**
     * 开始保养
     */
    @Override
    public void startMaintainSuccess(final String state, final String maintainPlanId, String operationHint) {
        // State "0": the details are reloaded so the status updates, and the record tabs open for
        // this plan. The extras are the same as the in-progress path, except that isBYing is not
        // set.
        if (state.equals("0")) {//跳到编辑记录页面
            mPresenter.requestMaintainDetails(planId);
            Bundle bundle = new Bundle();
            bundle.putString("maintainType", maintainDetails.getMaintainType());
            bundle.putString("planId", maintainDetails.getPlanId());
            bundle.putString("elevatorId", maintainDetails.getElevatorId());
            bundle.putString("elevatorType", maintainDetails.getEleType());
            bundle.putString("registerCode", maintainDetails.getRegisterCode());
            bundle.putString("useCompany", maintainDetails.getHousingName());
            ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainRecordTabActivity")
                    .with(bundle)
                    .navigation(mContext, REQ_MAINTAIN);
        } else if (state.equals("1")) {//"尚有未完成的保养任务"
            // The "前往" button opens this same screen for the other unfinished plan, then finishes
            // this one, so the back stack holds only the plan the user was sent to.
            new DefineDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("还有未完成的保养任务！")
                    .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle bundle = new Bundle();
                            bundle.putString("planId", maintainPlanId);
                            L.e("maintainPlanId", "maintainPlanId" + maintainPlanId);
                            ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainDetailsActivity")
                                    .with(bundle)
                                    .navigation();
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        } else if (state.equals("2")) {
            // State "2" shows the server's hint text as a toast. Any other state does nothing
            // here.
            ToastUtils.showToast(mContext, operationHint);
        }
    }

    /**
     * 请求完成，恢复开始保养按钮可点击
     */
    @Override
    public void onCompleted() {
        // Called when a request finishes, to make the start button clickable again.
        start_maintain.setClickable(true);
    }

    /**
     * 是否有未完成的保养任务  等于1有,等于2提示信息,其他继续开始保养
     */
    @Override
    public void setTaskHintDialog(final String state, final String maintainPlanId, String operationHint) {
        //有未完成的保养任务
        if (state.equals("1")) {
            // Same dialog as in startMaintainSuccess: state "1" means another plan on this
            // elevator is still unfinished.
            new DefineDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("还有未完成的保养任务！")
                    .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle bundle = new Bundle();
                            bundle.putString("planId", maintainPlanId);
                            L.e("maintainPlanId", "maintainPlanId" + maintainPlanId);
                            ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainDetailsActivity")
                                    .with(bundle)
                                    .navigation();
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        } else if (state.equals("2")) {
            ToastUtils.showToast(mContext, operationHint);
        } else {
            // Any state other than "1" or "2" means there is no conflicting plan, so starting goes
            // ahead according to this plan's status.
            if (maintainDetails == null) {
                return;
            }
            if (maintainDetails.getMaintainStatus().equals("0")) {//未保养
                // Status 0 with scanning enabled asks for the camera permission first. A grant
                // opens the scanner with request code 100, and onActivityResult then moves on to
                // worker selection.
                if (isScanning) {
                    //请求相机权限
                    new RxPermissions(mContext).request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean hasPermission) {
                            if (hasPermission) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", ZhongTi_ScanActivity_View.MATAIN_TYPE);
                                ARouter.getInstance().build("/ARouterHttp/zhongti/ScanActivity")
                                        .with(bundle)
                                        .navigation(mContext, 100);
                            } else {
                                // A refusal only shows a toast, and the flow stops until the user
                                // taps start again.
                                ToastUtils.showToast(mContext, "请开启相机权限！");
                            }
                        }
                    });
                } else {
                    // Without scanning, the flow goes straight to worker selection with whatever
                    // twoDimensionCode came in the launch bundle.
                    toSelectGroup();
                }
            } else if (maintainDetails.getMaintainStatus().equals("2")) {//逾期
                // Overdue and early plans ask for confirmation first. Any status other than 0, 2
                // and 4 does nothing here.
                overdueMaintainDialog();
            } else if (maintainDetails.getMaintainStatus().equals("4")) { //提前保养
                advanceMaintainDialog();
            }
        }
    }

    /**
     * Opens worker selection with every field it needs. maintainType comes from selectType rather
     * than the bean's raw string, and twoDimensionCode is either the launch value or the last scan
     * result.
     */
    private void toSelectGroup() {
        Bundle bundle = new Bundle();
        bundle.putString("maintainType", String.valueOf(selectType));
        bundle.putString("elevatorId", maintainDetails.getElevatorId());
        bundle.putString("planId", maintainDetails.getPlanId());
        bundle.putString("twoDimensionCode", twoDimensionCode);
        bundle.putString("elevatorType", maintainDetails.getEleType());
        bundle.putString("registerCode", maintainDetails.getRegisterCode());
        bundle.putString("useCompany", maintainDetails.getHousingName());
        ARouter.getInstance().build("/ARouterHttp/zhongti/SelectWorkerActivity")
                .with(bundle)
                .navigation(this, 1001);
    }

    /**
     * Reached after the early-maintenance confirmation has updated the plan. Scanning uses request
     * code 102; otherwise the start request goes out directly with no worker selection.
     */
    @Override
    public void updateMaintainPlanSuccess() {
        if (isScanning) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", ZhongTi_ScanActivity_View.MATAIN_TYPE);
            ARouter.getInstance().build("/ARouterHttp/zhongti/ScanActivity")
                    .with(bundle)
                    .navigation(mContext, 102);
        } else {
            mPresenter.requestStartMaintain(maintainDetails.getElevatorId(), maintainDetails.getPlanId(), maintainDetails.getMaintainType(), twoDimensionCode);
        }
    }

    /**
     * @param message 接口返回的错误消息
     */
    @Override
    public void handleError(String message) {
        // Stops the spinner and falls back to a generic "server request failed" message when the
        // error text is empty.
        smartRefreshLayout.finishRefresh();
        if (NullUtil.isStringEmpty(message)) {
            ToastUtils.showToast(this, "服务器请求失败");
        } else {
            ToastUtils.showToast(this, message);
        }
    }

    /**
     * @param message 接口返回的0状态码消息
     */
    @Override
    public void handleZero(String message) {
        // Unlike handleError, the message is shown as it is, with no fallback for empty text.
        smartRefreshLayout.finishRefresh();
        ToastUtils.showToast(this, message);
    }

    @Override
    public void oneClickChangeTrue() {
        // Allows the next start tap to send a new pending-plan check.
        oneClick=true;
    }

    public void overdueMaintainDialog() {
        // The confirm button scans first when scanning is on, with request code 100, which leads
        // on to worker selection. Otherwise it sends the start request directly, without worker
        // selection.
        new DefineDialog.Builder(this)
                .setTitle("逾期保养")
                .setMessage("本次保养间隔超出法定规定15天")
                .setPositiveButton("确定保养", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isScanning) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", ZhongTi_ScanActivity_View.MATAIN_TYPE);
                            ARouter.getInstance().build("/ARouterHttp/zhongti/ScanActivity")
                                    .with(bundle)
                                    .navigation(mContext, 100);
                        } else {
                            mPresenter.requestStartMaintain(maintainDetails.getElevatorId(), maintainDetails.getPlanId(), maintainDetails.getMaintainType(), twoDimensionCode);
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    public void advanceMaintainDialog() {
        // The confirm button only asks for the plan update. The next step comes when
        // updateMaintainPlanSuccess is called.
        new DefineDialog.Builder(this)
                .setTitle("提前保养")
                .setMessage("当前时间早于计划保养时间")
                .setPositiveButton("确定保养", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.requestUpdateMaintainPlan(maintainDetails.getElevatorId());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both scan request codes, 100 and 102, are accepted only with result code 101 and a
        // non-null intent. Each stores the scanned code and opens worker selection.
        if (null != data && requestCode == 100 && resultCode == 101) {
            twoDimensionCode = data.getStringExtra("twoDimensionCode");
            L.e("twoDimensionCode", "twoDimensionCode:" + twoDimensionCode);
            toSelectGroup();
        } else if (null != data && requestCode == 102 && resultCode == 101) {
            twoDimensionCode = data.getStringExtra("twoDimensionCode");
            L.e("twoDimensionCode", "twoDimensionCode:" + twoDimensionCode);
            toSelectGroup();
        } if (Activity.RESULT_OK == resultCode && requestCode == REQ_MAINTAIN) {
            // This check is separate from the scan branches. Any OK result on request code 1001,
            // whether from the record screen or worker selection, changes the title to pending
            // confirmation.
            setActionBar("待确认保养记录", R.color.text_typeface_1, R.color.white, true, false);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass closes the screen first. With no type, MainActivity is then opened with
        // flag 2, matching the toolbar back button.
        super.onBackPressed();
        if (TextUtils.isEmpty(type)){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("flag", 2);
            startActivity(intent);
        }
    }
}
