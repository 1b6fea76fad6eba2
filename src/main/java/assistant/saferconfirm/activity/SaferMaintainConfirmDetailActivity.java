/*
 * Shows one maintenance plan's record to a safety officer, loaded from the server by the planId
 * passed in the launching intent. initWidget reads the intent extras, binds every view, wires the
 * click and ellipsis listeners and picks the unconfirmed or confirmed layout from type. intiData
 * starts the pull-to-refresh, whose listener calls requestData; its callback fills the text rows,
 * the photo grid, the signature images and the list used by the photo preview. Tapping
 * start_maintain opens SaferCommitMaintainActivity for a result, and RESULT_OK sets type to 1 and
 * reloads, so the same screen switches to the confirmed layout. Back navigation depends on
 * enterFlag and on whether the commit screen was opened.
 */
package assistant.saferconfirm.activity;

import adapter.ZhongTi_ImageView_Adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.base.WaterBaseActivity;
import assistant.home.activity.MainActivity;
import assistant.utils.ImageLoader;
import assistant.utils.NullUtil;
import assistant.utils.StatusBarUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.ArrayList;

import mvp.Model.ResponseBean.ZhongTi_MaintainDetails_BaseBean;

import org.byteam.superadapter.OnItemClickListener;

import evvoria.GlideImageLoader;

import utils.GradientDrawableUtils;
import utils.ToastUtils;

/**
 * State is kept in fields shared by the network callback and the click handlers: elevatorId,
 * selImageList, type and the four expand flags all change after the first load and are read later
 * by onClick and onActivityResult.
 */
public class SaferMaintainConfirmDetailActivity extends WaterBaseActivity implements View.OnClickListener {
    private TextView start_maintain;//开始检修
    private SmartRefreshLayout smartRefreshLayout;

    private TextView registration_code;//注册代码
    private TextView use_company;//使用单位
    private TextView elevator_name;//电梯名称
    private TextView elevator_address;//安装地址
    private TextView elevator_brand;//维保单位
    private TextView elevator_model;//联系方式
    private TextView elevator_class;//维保人员
    private TextView elevator_weight;//维保人员电话
    private TextView maintain_type;//保养类型
    private TextView run_time;//开始时间
    private TextView property_company;//结束时间
    private TextView use_company_complete;//使用单位 完整显示
    private ImageView use_company_arrow;//使用单位箭头
    private LinearLayout use_company_layout;//使用单位父布局
    private TextView elevator_name_complete;//电梯名称完整显示
    private LinearLayout elevator_name_layout;//电梯名称父布局
    private ImageView elevator_name_arrow;//电梯名称箭头
    private TextView tv_elevator_address_complete;//安装地址 完整显示
    private LinearLayout elevator_address_layout;//安装地址父布局
    private ImageView elevator_address_arrow;//安装地址箭头
    private TextView tv_complete_maintenance_company;//维保单位 完整显示
    private LinearLayout ll_maintenance_company;//维保单位父布局
    private ImageView elevator_brand_arrow;//维保单位箭头
    private RelativeLayout rl_back;  //返回按钮

    private TextView tv_maintain_fit;//维保后使用情况结论-符合
    private TextView tv_maintain_not_fit;//维保后使用情况结论-不符合
    private TextView tv_result;//维保结果
    private TextView tv_remark_content;//备注

    private RecyclerView pic_gridView;  //表格图片

    private ImageView autograph_img;//维保人员签名

    private TextView submit_address;//提交地址

    private LinearLayout ll_sign_worker; //确认工人信息布置
    private LinearLayout start_maintain_bg; //开始维保背景

    private TextView tv_title; //标题
    private TextView tv_safer_name; //安全员名字
    private TextView tv_safer_tel; //安全员电话
    private TextView tv_opinion; //安全员意见
    private ImageView safer_sign_img; //意见签名
    private TextView tv_confirm_info; //确认信息

    private RelativeLayout rl_right;
    private ImageView iv_right;
    private LinearLayout safer_layout;
    private LinearLayout top_hint_layout;

    /**
     * Expand flags for the four truncatable rows; each starts false (collapsed) and onClick flips
     * it on every tap of its row, choosing the arrow drawable and which of the short or complete
     * views is shown.
     */
    private boolean use_company_parent_open, elevator_name_open, elevator_address_open, maintenance_company_open;

    private long planId; //计划ID
    /**
     * In initWidget any value other than 0 gets the confirmed layout, while the safety-officer and
     * title blocks in requestData run only for exactly 1.
     */
    private int type; //1 为已确认 0 为未确认
    /**
     * 0, the default when the extra is missing, makes back open MainActivity; 1 makes back finish
     * this screen; for any other value both back paths do nothing.
     */
    private int enterFlag;
    private boolean hasCommit;
    /**
     * Request code for the commit screen; onActivityResult reacts only when the result carries
     * this code and RESULT_OK.
     */
    private final int COMMIT_CONFIRM = 1001;

    /**
     * Set as soon as start_maintain is tapped and never cleared; when enterFlag is 1 it makes
     * leaving this screen return RESULT_OK to the caller.
     */
    private boolean haveHandle;
    /**
     * Null until the first successful response, so tapping rl_right before data arrives puts a
     * null elevatorId into the bundle.
     */
    private String elevatorId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_safer_confirm_detail;
    }

    @Override
    protected void initWidget() {
        // Falls back to 0 when the extra is absent, and that value is still sent to the server as
        // the planId.
        planId = getIntent().getLongExtra("planId", 0);
        // The caller passes the confirmed state under the key "isSure".
        type = getIntent().getIntExtra("isSure", 0);
        enterFlag = getIntent().getIntExtra("enterFlag", 0);

        // White status bar plus light mode so the status bar icons are drawn dark and stay
        // visible.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        start_maintain = (TextView) findViewById(R.id.start_maintain);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        registration_code = (TextView) findViewById(R.id.registration_code);
        use_company = (TextView) findViewById(R.id.use_company);
        elevator_name = (TextView) findViewById(R.id.elevator_name);
        elevator_address = (TextView) findViewById(R.id.elevator_address);
        elevator_brand = (TextView) findViewById(R.id.elevator_brand);
        elevator_model = (TextView) findViewById(R.id.elevator_model);
        elevator_class = (TextView) findViewById(R.id.elevator_class);
        elevator_weight = (TextView) findViewById(R.id.elevator_weight);
        maintain_type = (TextView) findViewById(R.id.maintain_type);
        run_time = (TextView) findViewById(R.id.run_time);
        property_company = (TextView) findViewById(R.id.property_company);
        use_company_complete = (TextView) findViewById(R.id.use_company_complete);
        use_company_arrow = (ImageView) findViewById(R.id.use_company_arrow);
        use_company_layout = (LinearLayout) findViewById(R.id.use_company_layout);
        elevator_name_complete = (TextView) findViewById(R.id.elevator_name_complete);
        elevator_name_layout = (LinearLayout) findViewById(R.id.elevator_name_layout);
        elevator_name_arrow = (ImageView) findViewById(R.id.elevator_name_arrow);
        tv_elevator_address_complete = (TextView) findViewById(R.id.tv_elevator_address_complete);
        elevator_address_layout = (LinearLayout) findViewById(R.id.elevator_address_layout);
        elevator_address_arrow = (ImageView) findViewById(R.id.elevator_address_arrow);
        tv_complete_maintenance_company = (TextView) findViewById(R.id.tv_complete_maintenance_company);
        ll_maintenance_company = (LinearLayout) findViewById(R.id.ll_maintenance_company);
        elevator_brand_arrow = (ImageView) findViewById(R.id.elevator_brand_arrow);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_maintain_fit = (TextView)findViewById(R.id.tv_maintain_fit);
        tv_maintain_not_fit = (TextView)findViewById(R.id.tv_maintain_not_fit);
        tv_result = (TextView)findViewById(R.id.tv_result);
        tv_remark_content = (TextView)findViewById(R.id.tv_remark_content);
        pic_gridView = (RecyclerView) findViewById(R.id.pic_gridView);
        autograph_img = (ImageView)findViewById(R.id.autograph_img);
        submit_address = (TextView)findViewById(R.id.submit_address);

        tv_title = (TextView)findViewById(R.id.tv_title);
        ll_sign_worker = (LinearLayout)findViewById(R.id.ll_sign_worker);
        start_maintain_bg = (LinearLayout)findViewById(R.id.start_maintain_bg);

        safer_layout = (LinearLayout)findViewById(R.id.safer_layout);
        tv_safer_name = (TextView)findViewById(R.id.tv_safer_name);
        tv_safer_tel = (TextView)findViewById(R.id.tv_safer_tel);
        tv_opinion = (TextView)findViewById(R.id.tv_opinion);
        safer_sign_img = (ImageView)findViewById(R.id.safer_sign_img);
        tv_confirm_info = (TextView)findViewById(R.id.tv_confirm_info);

        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        top_hint_layout = (LinearLayout) findViewById(R.id.top_hint_layout);

        //电梯信息控制
        use_company_layout.setOnClickListener(this);
        elevator_name_layout.setOnClickListener(this);
        elevator_address_layout.setOnClickListener(this);
        ll_maintenance_company.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        start_maintain.setOnClickListener(this);
        rl_right.setOnClickListener(this);

        // Button background comes from GradientDrawableUtils using the dm040 dimension and the
        // colour #407ce1.
        start_maintain.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getResources().getDimension(R.dimen.dm040),
                Color.parseColor("#407ce1"), 0, 0));

        // Only pull-to-refresh is used; each refresh reruns requestData, and the callback ends the
        // refresh on both success and failure.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });

        // Three-column photo grid with 30 spacing, the flag asking the decoration to include the
        // outer edges.
        pic_gridView.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        pic_gridView.setLayoutManager(new GridLayoutManager(this, 3));

        // Layout chosen before any data arrives; requestData repeats the confirmed branch so a
        // later change of type to 1 also updates the title and panels.
        if (type == 0) {
            tv_title.setText("未确认保养记录");
            ll_sign_worker.setVisibility(View.GONE);
            start_maintain_bg.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText("已确认保养记录");
            ll_sign_worker.setVisibility(View.VISIBLE);
            start_maintain_bg.setVisibility(View.GONE);
        }

        // The right-hand action is always shown; onClick uses it to open the elevator file screen.
        rl_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.word_img);

        // Runs on every global layout pass and is never removed. An ellipsis count above zero on
        // the last line means the text was cut, so the arrow appears and the row becomes tappable;
        // otherwise the arrow hides and the row's click listener is cleared, so a short name
        // cannot be expanded.
        use_company.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = use_company.getLayout();
                if (layout != null) {
                    /** 检查最后一行是否有隐藏文字*/
                    if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                        use_company_arrow.setVisibility(View.VISIBLE);
                        use_company_layout.setOnClickListener(SaferMaintainConfirmDetailActivity.this);
                    } else {
                        use_company_arrow.setVisibility(View.GONE);
                        use_company_layout.setOnClickListener(null);
                    }
                }
            }
        });

        // Same truncation check as above, applied to the elevator name row and its arrow.
        elevator_name.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = elevator_name.getLayout();
                if (layout != null) {
                    /** 检查最后一行是否有隐藏文字*/
                    if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                        elevator_name_arrow.setVisibility(View.VISIBLE);
                        elevator_name_layout.setOnClickListener(SaferMaintainConfirmDetailActivity.this);
                    } else {
                        elevator_name_arrow.setVisibility(View.GONE);
                        elevator_name_layout.setOnClickListener(null);
                    }
                }
            }
        });

        // Same truncation check, applied to the installation address row.
        elevator_address.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = elevator_address.getLayout();
                if (layout != null) {
                    /** 检查最后一行是否有隐藏文字*/
                    if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                        elevator_address_arrow.setVisibility(View.VISIBLE);
                        elevator_address_layout.setOnClickListener(SaferMaintainConfirmDetailActivity.this);
                    } else {
                        elevator_address_arrow.setVisibility(View.GONE);
                        elevator_address_layout.setOnClickListener(null);
                    }
                }
            }
        });

        // Same truncation check; elevator_brand holds the maintenance unit name, so the row it
        // controls is ll_maintenance_company.
        elevator_brand.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = elevator_brand.getLayout();
                if (layout != null) {
                    /** 检查最后一行是否有隐藏文字*/
                    if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                        elevator_brand_arrow.setVisibility(View.VISIBLE);
                        ll_maintenance_company.setOnClickListener(SaferMaintainConfirmDetailActivity.this);
                    } else {
                        elevator_brand_arrow.setVisibility(View.GONE);
                        ll_maintenance_company.setOnClickListener(null);
                    }
                }
            }
        });

        // Configures the ImagePicker singleton, which is shared with any other screen that uses
        // it.
        initImagePicker();
    }

    @Override
    protected void intiData() {
        // autoRefresh triggers the OnRefreshListener set in initWidget, so the first load goes
        // through the same requestData path as a manual pull.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Replaced by a new adapter on each successful response, with the item click listener attached
     * again each time.
     */
    private ZhongTi_ImageView_Adapter gridAdapter;

    /**
     * 请求网络
     */
    private void requestData() {
        // Query carries the planId read from the intent and a fixed userType of "2".
        final RequestParam params = new RequestParam();
        params.addParameter("planId", planId);//计划ID
        params.addParameter("userType", "2");
        HttpUtils.getInstance(this).getRequest(HttpUrlPath.URL_GET_MAINTAIN_DETAIL_BY_ID, params, new OnResultObjectCallBack<ZhongTi_MaintainDetails_BaseBean>(this) {
            @Override
            public void onSuccess(boolean isSuccess, int code, String msg, Object result, ZhongTi_MaintainDetails_BaseBean baseBean) {

                // Finishing the refresh before any checks stops the spinner even when isSuccess is
                // false or baseBean is null; in that case the views keep whatever they showed
                // before.
                smartRefreshLayout.finishRefresh();
                if (isSuccess && baseBean != null) {
                    // Saved for the rl_right handler, which passes it on to the elevator file
                    // screen.
                    elevatorId = baseBean.getMaintainDeatil().getElevatorId();
                    // Each text row follows one rule: an empty value shows the placeholder "- -",
                    // otherwise the value is shown as is.
                    if (NullUtil.isStringEmpty(baseBean.getMaintainDeatil().getRegisterCode())) {
                        registration_code.setText("- -");
                    } else {
                        registration_code.setText(baseBean.getMaintainDeatil().getRegisterCode());
                    }

                    // For the four truncatable rows only the short view gets the placeholder; the
                    // complete view is set only when a value exists, so after an empty value it
                    // keeps its previous text.
                    if (NullUtil.isStringEmpty(baseBean.getMaintainDeatil().getHousingName())) {
                        use_company.setText("- -");
                    } else {
                        use_company.setText(baseBean.getMaintainDeatil().getHousingName());
                        use_company_complete.setText(baseBean.getMaintainDeatil().getHousingName());
                    }

                    if (NullUtil.isStringEmpty(baseBean.getMaintainDeatil().getElevatorName())) {
                        elevator_name.setText("- -");
                    } else {
                        elevator_name.setText(baseBean.getMaintainDeatil().getElevatorName());
                        elevator_name_complete.setText(baseBean.getMaintainDeatil().getElevatorName());
                    }

                    if (NullUtil.isStringEmpty(baseBean.getMaintainDeatil().getAddress())) {
                        elevator_address.setText("- -");
                    } else {
                        elevator_address.setText(baseBean.getMaintainDeatil().getAddress());
                        tv_elevator_address_complete.setText(baseBean.getMaintainDeatil().getAddress());
                    }

                    if (NullUtil.isStringEmpty(baseBean.getMaintainDeatil().getUnitName())) {
                        elevator_brand.setText("- -");
                    } else {
                        elevator_brand.setText(baseBean.getMaintainDeatil().getUnitName());
                        tv_complete_maintenance_company.setText(baseBean.getMaintainDeatil().getUnitName());
                    }

                    // The view names do not match their contents here: elevator_model shows the
                    // maintenance unit phone, elevator_class the maintainer name and
                    // elevator_weight the maintainer phone.
                    if (NullUtil.isStringEmpty(baseBean.getMaintainDeatil().getUnitMobile())) {
                        elevator_model.setText("- -");
                    } else {
                        elevator_model.setText(baseBean.getMaintainDeatil().getUnitMobile());
                    }

                    if (NullUtil.isStringEmpty(baseBean.getMaintainDeatil().getMaintainUserName())) {
                        elevator_class.setText("- -");
                    } else {
                        elevator_class.setText(baseBean.getMaintainDeatil().getMaintainUserName());
                    }

                    if (NullUtil.isStringEmpty(baseBean.getMaintainDeatil().getMaintainUserMobile())) {
                        elevator_weight.setText("- -");
                    } else {
                        elevator_weight.setText(baseBean.getMaintainDeatil().getMaintainUserMobile());
                    }

                    // Type codes map to labels: "1" half-monthly, "2" quarterly, "3" half-yearly,
                    // "4" annual; for example "2" shows 季度保养, and any other non-empty code shows
                    // "- -".
                    if (NullUtil.isStringEmpty(baseBean.getMaintainDeatil().getMaintainType())) {
                        maintain_type.setText("- -");
                    } else {
                       if (baseBean.getMaintainDeatil().getMaintainType().equals("1")) {
                           maintain_type.setText("半月保养");
                       } else if (baseBean.getMaintainDeatil().getMaintainType().equals("2")) {
                           maintain_type.setText("季度保养");
                       } else if (baseBean.getMaintainDeatil().getMaintainType().equals("3")) {
                           maintain_type.setText("半年保养");
                       } else if (baseBean.getMaintainDeatil().getMaintainType().equals("4")) {
                           maintain_type.setText("年度保养");
                       } else {
                           maintain_type.setText("- -");
                       }
                    }

                    // run_time holds the start time and property_company holds the end time,
                    // despite their names.
                    if (NullUtil.isStringEmpty(baseBean.getMaintainDeatil().getStartTime())) {
                        run_time.setText("- -");
                    } else {
                        run_time.setText(baseBean.getMaintainDeatil().getStartTime());
                    }

                    if (NullUtil.isStringEmpty(baseBean.getMaintainDeatil().getEndTime())) {
                        property_company.setText("- -");
                    } else {
                        property_company.setText(baseBean.getMaintainDeatil().getEndTime());
                    }

                    // The conform and not-conform conclusions are set without a placeholder check.
                    tv_maintain_fit.setText(baseBean.getMaintainDeatil().getMaintainConform());
                    tv_maintain_not_fit.setText(baseBean.getMaintainDeatil().getMaintainUnConform());
                    // Result and remarks are hidden entirely when empty instead of showing "- -".
                    if (NullUtil.isStringEmpty(baseBean.getMaintainDeatil().getMaintainResult())) {
                        tv_result.setVisibility(View.GONE);
                    } else {
                        tv_result.setVisibility(View.VISIBLE);
                        tv_result.setText(baseBean.getMaintainDeatil().getMaintainResult());
                    }
                    if (NullUtil.isStringEmpty(baseBean.getMaintainDeatil().getRemarks())) {
                        tv_remark_content.setVisibility(View.GONE);
                    } else {
                        tv_remark_content.setVisibility(View.VISIBLE);
                        tv_remark_content.setText(baseBean.getMaintainDeatil().getRemarks());
                    }

                    // The grid adapter is built straight from the list of image URLs returned for
                    // the plan.
                    gridAdapter = new ZhongTi_ImageView_Adapter(SaferMaintainConfirmDetailActivity.this, baseBean.getMaintainDeatil().getMaintainImg(), R.layout.childgrid_item);
                    pic_gridView.setAdapter(gridAdapter);

                    // The maintainer's signature loads from its URL, with default_error as the
                    // fallback image.
                    ImageLoader.getInstance().loadImage(SaferMaintainConfirmDetailActivity.this, baseBean.getMaintainDeatil().getSignUrl(),
                            R.mipmap.default_error, autograph_img);

                    // The location is appended to the prefix with no empty check.
                    submit_address.setText("地理位置：" + baseBean.getMaintainDeatil().getLocation());

                    // The officer panel is shown only for confirmed records; if the officer name
                    // is empty, the name, phone, opinion and signature views are left unchanged.
                    if (type == 1) {
                        safer_layout.setVisibility(View.VISIBLE);
                        if (!NullUtil.isStringEmpty(baseBean.getMaintainDeatil().getSafetyOfficerName())) {
                            tv_safer_name.setText(baseBean.getMaintainDeatil().getSafetyOfficerName());
                            tv_safer_tel.setText(baseBean.getMaintainDeatil().getSafetyOfficerMobile());
                            tv_opinion.setText(baseBean.getMaintainDeatil().getSafetyOfficerConfirmOpinion());
                            ImageLoader.getInstance().loadImage(SaferMaintainConfirmDetailActivity.this, baseBean.getMaintainDeatil().getSafetyOfficerSignUrl(),
                                    R.mipmap.default_error, safer_sign_img);

                            // Confirmation line is built as "确认人: " + officer name + a space +
                            // confirm time.
                            tv_confirm_info.setText("确认人: " + baseBean.getMaintainDeatil().getSafetyOfficerName() + " "
                                    + baseBean.getMaintainDeatil().getSafetyOfficerConfirmTime());
                        }
                    }

                    // Repeats the confirmed branch of initWidget, because after a commit
                    // onActivityResult sets type to 1 and only this callback runs again.
                    if (type == 1) {
                        tv_title.setText("已确认保养记录");
                        ll_sign_worker.setVisibility(View.VISIBLE);
                        start_maintain_bg.setVisibility(View.GONE);
                    }

                    // The top hint is hidden only for confirmed records, and nothing in this class
                    // shows it again.
                    if (type == 1) {
                        top_hint_layout.setVisibility(View.GONE);
                    }

                    // Clearing first keeps repeated refreshes from piling up duplicate images;
                    // each URL becomes one ImageItem in grid order, so a grid position indexes the
                    // same photo here.
                    selImageList.clear();
                    for (String url : baseBean.getMaintainDeatil().getMaintainImg()) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = url;
                        selImageList.add(imageItem);
                    }

                    // Opens the picker's preview at the tapped position with delete turned off;
                    // onActivityResult here acts only on COMMIT_CONFIRM, so coming back from the
                    // preview changes nothing.
                    gridAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int viewType, int position) {
                            Intent intent = new Intent(SaferMaintainConfirmDetailActivity.this, ImagePreviewDelActivity.class);
                            intent.putExtra("extra_image_items", selImageList);
                            intent.putExtra("selected_image_position", position);
                            intent.putExtra("extra_from_items", true);
                            intent.putExtra("extra_preview_delete", false);
                            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Object call, Exception e) {
                smartRefreshLayout.finishRefresh();
                ToastUtils.showToast(SaferMaintainConfirmDetailActivity.this, "请检查您的网络");
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Filled by the response callback and read by the grid click listener, which passes the whole
     * list to the preview screen.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Request code for the image preview launched from the grid.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * 控件监听事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the elevator file screen through ARouter by path, passing elevatorId in a
            // bundle and sliding in from the right.
            case R.id.rl_right: //电子档案
                Bundle bundle = new Bundle();
                bundle.putString("elevatorId", elevatorId);
                ARouter.getInstance()
                        .build("/ARouterHttp/zhongti/MyLiftFileActivity")
                        .withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left)
                        .with(bundle)
                        .navigation();

                break;
            // Expanding shows the complete text and makes the short view INVISIBLE, so it still
            // holds its space in the row; collapsing hides the complete view with GONE and shows
            // the short view again.
            case R.id.use_company_layout:  //使用单位
                if (use_company_parent_open) {
                    use_company_parent_open = false;
                    use_company_arrow.setBackgroundResource(R.mipmap.break_right);
                    use_company_complete.setVisibility(View.GONE);
                    use_company.setVisibility(View.VISIBLE);

                } else {
                    use_company_parent_open = true;
                    use_company_arrow.setBackgroundResource(R.mipmap.break_down);
                    use_company_complete.setVisibility(View.VISIBLE);
                    use_company.setVisibility(View.INVISIBLE);
                }
                break;
            // Same expand and collapse toggle as the use company row, for the elevator name.
            case R.id.elevator_name_layout: //电梯名称
                if (elevator_name_open) {
                    elevator_name_open = false;
                    elevator_name_arrow.setBackgroundResource(R.mipmap.break_right);
                    elevator_name_complete.setVisibility(View.GONE);
                    elevator_name.setVisibility(View.VISIBLE);
                } else {
                    elevator_name_open = true;
                    elevator_name_arrow.setBackgroundResource(R.mipmap.break_down);
                    elevator_name_complete.setVisibility(View.VISIBLE);
                    elevator_name.setVisibility(View.INVISIBLE);
                }
                break;
            // Same toggle, for the installation address.
            case R.id.elevator_address_layout://安装地址
                if (elevator_address_open) {
                    elevator_address_open = false;
                    elevator_address_arrow.setBackgroundResource(R.mipmap.break_right);
                    tv_elevator_address_complete.setVisibility(View.GONE);
                    elevator_address.setVisibility(View.VISIBLE);

                } else {
                    elevator_address_open = true;
                    elevator_address_arrow.setBackgroundResource(R.mipmap.break_down);
                    tv_elevator_address_complete.setVisibility(View.VISIBLE);
                    elevator_address.setVisibility(View.INVISIBLE);
                }
                break;
            // Same toggle, for the maintenance unit, which lives in elevator_brand.
            case R.id.ll_maintenance_company://维保单位
                if (maintenance_company_open) {
                    maintenance_company_open = false;
                    elevator_brand_arrow.setBackgroundResource(R.mipmap.break_right);
                    tv_complete_maintenance_company.setVisibility(View.GONE);
                    elevator_brand.setVisibility(View.VISIBLE);
                } else {
                    maintenance_company_open = true;
                    elevator_brand_arrow.setBackgroundResource(R.mipmap.break_down);
                    tv_complete_maintenance_company.setVisibility(View.VISIBLE);
                    elevator_brand.setVisibility(View.INVISIBLE);
                }
                break;
            // Same handling as onBackPressed, so the on-screen back button and the system back key
            // behave the same way.
            case R.id.rl_back:
                if (enterFlag == 0) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("flag", 2);
                    startActivity(intent);
                } else if (enterFlag == 1) {
                    if (haveHandle) {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
                break;
            // haveHandle is set before launching, so even a cancelled commit still makes the
            // caller get RESULT_OK when this screen later finishes with enterFlag 1.
            case R.id.start_maintain:
                haveHandle = true;
                Intent intent = new Intent(this, SaferCommitMaintainActivity.class);
                intent.putExtra("planId", planId);
                startActivityForResult(intent, COMMIT_CONFIRM);
                break;
        }
    }

    /**
     * super is not called, so the default back handling never runs; with enterFlag 0 MainActivity
     * is started with flag 2 but this screen is not finished, and for flags other than 0 or 1 the
     * press does nothing.
     */
    @Override
    public void onBackPressed() {
        if (enterFlag == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("flag", 2);
            startActivity(intent);
        } else if (enterFlag == 1) {
            if (haveHandle) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == COMMIT_CONFIRM) {
            type = 1;
            smartRefreshLayout.autoRefresh();
            hasCommit = true;
        }
    }

    /**
     * Shared picker settings: Glide-based loading, camera button shown, at most 9 selected images,
     * no cropping and no rectangle save.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setSelectLimit(9);              //选中数量限制
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(false);                  //是否按矩形区域保存
    }
}
