/*
 * Shows one past elevator maintenance record, fetched by plan id and access token and drawn into
 * labels, a signature image, a photo grid and a remarks block. init() reads planId (set earlier by
 * getBundleValue) and the token from shared preferences, prepares the grid and asks the presenter
 * for the detail; the presenter answers through setDetail, which stores detailBean and fills every
 * view. Four long fields (elevator name, housing name, address, property unit) each have a main
 * label, a second label and an arrow, and tapping their row toggles between the two labels when
 * the text is wider than the main label. The click handlers all read detailBean and do nothing
 * until it has arrived.
 */
package mvp.View.Activity;

import adapter.ZhongTi_ImageView_Adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.utils.NullUtil;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_HistoryMainDetailActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_MaintainDetail_Bean;
import mvp.Presenter.Activity.ZhongTi_HistoryMaitainDetailActivity_Presenter;

import org.byteam.superadapter.OnItemClickListener;

import evvoria.GlideImageLoader;

import utils.ImageUtils;
import utils.SharedPreferencesHelper;

/**
 * ARouter opens this screen through this path; the caller's bundle must carry "planId", which
 * getBundleValue copies into the field that init checks.
 */
@Route(path = "/ARouterHttp/zhongti/MatainDetailActivity")
public class ZhongTi_HistoryMatainDetailActivity_View extends BaseActivity<ZhongTi_HistoryMainDetailActivity_Contract.View, ZhongTi_HistoryMaitainDetailActivity_Presenter> implements ZhongTi_HistoryMainDetailActivity_Contract.View {
    @BindView(R.id.tv_elevatorName)
    TextView tv_elevatorName;
    @BindView(R.id.tv_housingName)
    TextView tv_housingName;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_modal)
    TextView tv_modal;
    @BindView(R.id.tv_retedLoad)
    TextView tv_retedLoad;
    @BindView(R.id.tv_eleType)
    TextView tv_eleType;
    @BindView(R.id.tv_registerCode)
    TextView tv_registerCode;
    @BindView(R.id.tv_startRunTime)
    TextView tv_startRunTime;
    @BindView(R.id.tv_maintainType)
    TextView tv_maintainType;
    @BindView(R.id.tv_propertyUnitName)
    TextView tv_propertyUnitName;
    @BindView(R.id.tv_resultCode)
    TextView tv_resultCode;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_commit_time)
    TextView tv_commit_time;
    @BindView(R.id.iv_sign)
    ImageView iv_sign;
    @BindView(R.id.gridView)
    RecyclerView gridView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_history_matain;
    }

    /**
     * The token is read and the grid manager set before the early returns, so the RecyclerView
     * always has a layout manager. If planId or the token is empty, init returns before the
     * adapter exists and no request is sent, leaving the screen unfilled.
     */
    @Override
    protected void init() {
        // android 6.0以上设置状态栏颜色
        try {
            // The light status bar flag exists only from API 23, hence the version check; the
            // fullscreen layout flag lets content draw under the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored token comes back as null when it was never saved, which TextUtils.isEmpty
        // below treats the same as an empty string.
        accessToken = (String) new SharedPreferencesHelper(mContext, "SharedPreferences_User").getSharedPreference("accessToken", null);
        gridView.setLayoutManager(new GridLayoutManager(this, 3));

        if (TextUtils.isEmpty(planId)) {
            return;
        }
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }
        // autoRefresh shows the loading indicator and setEnabled(false) stops the user pulling
        // again; setDetail ends the refresh when the result arrives.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setEnabled(false);
        initImagePicker();
        // The adapter is built on the imagePaths list object itself, the same list setDetail later
        // adds URLs to and passes back through setData.
        gridAdapter = new ZhongTi_ImageView_Adapter(mContext, imagePaths, R.layout.childgrid_item);

        // Three spans to match the GridLayoutManager above, 30 pixels between cells, and false so
        // no spacing is added on the outer edges.
        gridView.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));
        gridView.setAdapter(gridAdapter);
        // The answer comes back asynchronously through setDetail; nothing else on the screen is
        // filled before that call.
        mPresenter.requestHistoryMaitainDetail(accessToken, planId);
    }

    @Override
    protected void getBundleValue(Bundle arguments) {
        super.getBundleValue(arguments);
        // planId stays null when the bundle has no "planId" key, and init then skips the request.
        planId = arguments.getString("planId");
    }

    @Override
    protected void initView() {

    }

    /**
     * Registers the grid tap only when init created the adapter. A tap opens the image preview
     * with selImageList and the tapped position; this works because selImageList and imagePaths
     * are built from the same maintainImg list, so grid position 2 is preview item 2. Deletion in
     * the preview is turned off.
     */
    @Override
    protected void onClickListener() {
        if (gridAdapter == null) {
            return;
        }
        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int position) {
                Intent intentPreview = new Intent(ZhongTi_HistoryMatainDetailActivity_View.this, ImagePreviewDelActivity.class);
                intentPreview.putExtra("extra_image_items", selImageList);
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                intentPreview.putExtra("extra_preview_delete", false);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
            }
        });
    }

    /**
     * Request code passed to startActivityForResult for the preview screen.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;

    /**
     * Photo URLs shown by the grid; shared by reference with gridAdapter.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ZhongTi_ImageView_Adapter gridAdapter;
    /**
     * The same URLs wrapped as ImageItem objects, the form the preview screen takes.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<ImageItem>(); //当前选择的所有图片
    private String planId;
    private String accessToken;

    /**
     * ImagePicker.getInstance() returns one shared picker, so these settings also apply to any
     * later use of it elsewhere in the app.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setSelectLimit(9);              //最大选择图片数量
        imagePicker.setCrop(false);                    //不进行裁剪
        imagePicker.setSaveRectangle(false);                      //是否按矩形区域保存
    }

    @OnClick(R.id.toolbar_img_back)
    public void back() {
        finish();
    }

    /**
     * Opens the lift file screen for this record's elevator; taps are ignored until detailBean is
     * loaded and has a non-empty elevatorId.
     */
    @OnClick(R.id.toolbar_img_right)
    public void liftFile() {
        if (detailBean == null) {
            return;
        }
        if (TextUtils.isEmpty(detailBean.getElevatorId())) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("elevatorId", detailBean.getElevatorId());
        ARouter.getInstance()
                .build("/ARouterHttp/zhongti/MyLiftFileActivity")
                .withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left)
                .with(args)
                .navigation();
    }

    /**
     * Measured pixel widths of the four long texts: 1 is the elevator name, 2 the address, 3 the
     * housing name, 4 the property unit. setDetail and the row taps recompute them; an empty value
     * leaves the previous width in place.
     */
    int mTextViewWidth1 = 0;
    int mTextViewWidth2 = 0;
    int mTextViewWidth3 = 0;
    int mTextViewWidth4 = 0;

    @BindView(R.id.tv_elevatorName1)
    TextView tv_elevatorName1;
    @BindView(R.id.iv_elevatorName_arrow)
    ImageView iv_elevatorName_arrow;
    @BindView(R.id.ll_elevatorName)
    LinearLayout ll_elevatorName;

    /**
     * Toggles the elevator name between one-line and full display. It measures the name with the
     * label's own paint and size and compares it with the label width. Example: name 620 px, label
     * 400 px: first tap clears the main label and shows the full name in tv_elevatorName1 with a
     * down arrow, second tap restores the main label and hides the second one. If the name fits,
     * say 300 px, the arrow is hidden and nothing toggles.
     */
    @OnClick(R.id.ll_elevatorName)
    public void name() {
        if (detailBean == null) {
            return;
        }
        TextPaint paint = tv_elevatorName.getPaint();
        paint.setTextSize(tv_elevatorName.getTextSize());
        if (!TextUtils.isEmpty(detailBean.getElevatorName())) {
            mTextViewWidth1 = (int) paint.measureText(detailBean.getElevatorName());
        }
        if (mTextViewWidth1 > tv_elevatorName.getWidth()) {
            iv_elevatorName_arrow.setVisibility(View.VISIBLE);
            // 识别两次点击事件
            if (!TextUtils.isEmpty(tv_elevatorName.getText().toString().trim())) {
                tv_elevatorName.setText("");
                iv_elevatorName_arrow.setBackgroundResource(R.mipmap.break_down);
                tv_elevatorName1.setVisibility(View.VISIBLE);
                tv_elevatorName1.setText(detailBean.getElevatorName());
            } else {
                iv_elevatorName_arrow.setBackgroundResource(R.mipmap.break_right);
                tv_elevatorName.setText(detailBean.getElevatorName());
                tv_elevatorName1.setVisibility(View.GONE);
            }
        } else {
            iv_elevatorName_arrow.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.tv_housingName1)
    TextView tv_housingName1;
    @BindView(R.id.iv_housingName_arrow)
    ImageView iv_housingName_arrow;
    @BindView(R.id.ll_housingName)
    LinearLayout ll_housingName;

    /**
     * Same toggle as name() for the housing name, using mTextViewWidth3 and the housing labels and
     * arrow.
     */
    @OnClick(R.id.ll_housingName)
    public void useHouse() {
        if (detailBean == null) {
            return;
        }
        TextPaint paint = tv_housingName.getPaint();
        paint.setTextSize(tv_housingName.getTextSize());
        if (!TextUtils.isEmpty(detailBean.getHousingName())) {
            mTextViewWidth3 = (int) paint.measureText(detailBean.getHousingName());
        }
        if (mTextViewWidth3 > tv_housingName.getWidth()) {
            iv_housingName_arrow.setVisibility(View.VISIBLE);
            // 识别两次点击事件
            if (!TextUtils.isEmpty(tv_housingName.getText().toString().trim())) {
                tv_housingName.setText("");
                iv_housingName_arrow.setBackgroundResource(R.mipmap.break_down);
                tv_housingName1.setVisibility(View.VISIBLE);
                tv_housingName1.setText(detailBean.getHousingName());
            } else {
                iv_housingName_arrow.setBackgroundResource(R.mipmap.break_right);
                tv_housingName.setText(detailBean.getHousingName());
                tv_housingName1.setVisibility(View.GONE);
            }
        } else {
            iv_housingName_arrow.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.tv_address1)
    TextView tv_address1;
    @BindView(R.id.iv_address_arrow)
    ImageView iv_address_arrow;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;

    /**
     * Same toggle as name() for the address, using mTextViewWidth2 and the address labels and
     * arrow.
     */
    @OnClick(R.id.ll_address)
    public void address() {
        if (detailBean == null) {
            return;
        }
        TextPaint paint = tv_address.getPaint();
        paint.setTextSize(tv_address.getTextSize());
        if (!TextUtils.isEmpty(detailBean.getAddress())) {
            mTextViewWidth2 = (int) paint.measureText(detailBean.getAddress());
        }
        if (mTextViewWidth2 > tv_address.getWidth()) {
            iv_address_arrow.setVisibility(View.VISIBLE);
            // 识别两次点击事件
            if (!TextUtils.isEmpty(tv_address.getText().toString().trim())) {
                tv_address.setText("");
                iv_address_arrow.setBackgroundResource(R.mipmap.break_down);
                tv_address1.setVisibility(View.VISIBLE);
                tv_address1.setText(detailBean.getAddress());
            } else {
                iv_address_arrow.setBackgroundResource(R.mipmap.break_right);
                tv_address.setText(detailBean.getAddress());
                tv_address1.setVisibility(View.GONE);
            }
        } else {
            iv_address_arrow.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.tv_propertyUnitName1)
    TextView tv_propertyUnitName1;
    @BindView(R.id.iv_propertyUnitName_arrow)
    ImageView iv_propertyUnitName_arrow;

    /**
     * Same toggle as name() for the property unit name, using mTextViewWidth4 and its labels and
     * arrow.
     */
    @OnClick(R.id.ll_propertyUnit)
    public void propertyUnit() {
        if (detailBean == null) {
            return;
        }
        TextPaint paint = tv_propertyUnitName.getPaint();
        paint.setTextSize(tv_propertyUnitName.getTextSize());
        if (!TextUtils.isEmpty(detailBean.getPropertyUnitName())) {
            mTextViewWidth4 = (int) paint.measureText(detailBean.getPropertyUnitName());
        }
        if (mTextViewWidth4 > tv_propertyUnitName.getWidth()) {
            iv_propertyUnitName_arrow.setVisibility(View.VISIBLE);
            // 识别两次点击事件
            if (!TextUtils.isEmpty(tv_propertyUnitName.getText().toString().trim())) {
                tv_propertyUnitName.setText("");
                iv_propertyUnitName_arrow.setBackgroundResource(R.mipmap.break_down);
                tv_propertyUnitName1.setVisibility(View.VISIBLE);
                tv_propertyUnitName1.setText(detailBean.getPropertyUnitName());
            } else {
                iv_propertyUnitName_arrow.setBackgroundResource(R.mipmap.break_right);
                tv_propertyUnitName.setText(detailBean.getPropertyUnitName());
                tv_propertyUnitName1.setVisibility(View.GONE);
            }
        } else {
            iv_propertyUnitName_arrow.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the title font from assets on each call, then sets the title and bar colors. The right
     * icon container is shown here, while setDetail later decides whether the icon itself is
     * visible.
     */
    @Override
    protected void initActionBar() {
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/type1.TTF");// 字体样式
        toolbar_title.setTypeface(type);
        setActionBar("历史保养详情", R.color.tv_3, R.color.white, true, false);
        toolbar_img_right_parent.setVisibility(View.VISIBLE);
        toolbar_img_right.setImageResource(R.mipmap.word_img);
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    public ZhongTi_HistoryMaitainDetailActivity_Presenter initPresenter() {
        return new ZhongTi_HistoryMaitainDetailActivity_Presenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.rl_remark_title)
    RelativeLayout rl_remark_title;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_result)
    TextView tv_result;
    private ZhongTi_MaintainDetail_Bean detailBean;

    /**
     * The refresh is finished first so the loading indicator stops even when the bean is null. The
     * field is assigned before the null check, so a null result keeps every click handler inert.
     */
    @Override
    public void setDetail(ZhongTi_MaintainDetail_Bean detailBean) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnabled(false);
        this.detailBean = detailBean;
        if (detailBean == null) {
            return;
        }
        // For each long field, an empty value shows "- -" and hides both the arrow and the second
        // label. Otherwise the text is set, measured, and the arrow shown pointing right
        // (collapsed) only when the text is wider than the label. getWidth() is 0 if the label has
        // not been laid out yet, and then any non-empty text shows the arrow.
        TextPaint paint = tv_elevatorName.getPaint();
        paint.setTextSize(tv_elevatorName.getTextSize());
        if (TextUtils.isEmpty(detailBean.getElevatorName())) {
            tv_elevatorName.setText("- -");
            iv_elevatorName_arrow.setVisibility(View.GONE);
            tv_elevatorName1.setVisibility(View.GONE);
        } else {
            mTextViewWidth1 = (int) paint.measureText(detailBean.getElevatorName());
            tv_elevatorName.setText(detailBean.getElevatorName());
            if (mTextViewWidth1 > tv_elevatorName.getWidth()) {
                iv_elevatorName_arrow.setVisibility(View.VISIBLE);
                iv_elevatorName_arrow.setBackgroundResource(R.mipmap.break_right);
            } else {
                iv_elevatorName_arrow.setVisibility(View.GONE);
            }
        }
        // Same measure-and-arrow step for the housing name, writing mTextViewWidth3.
        tv_housingName.getPaint().setTextSize(tv_housingName.getTextSize());
        if (TextUtils.isEmpty(detailBean.getHousingName())) {
            tv_housingName.setText("- -");
            iv_housingName_arrow.setVisibility(View.GONE);
            tv_housingName1.setVisibility(View.GONE);
        } else {
            mTextViewWidth3 = (int) tv_housingName.getPaint().measureText(detailBean.getHousingName());
            tv_housingName.setText(detailBean.getHousingName());
            if (mTextViewWidth3 > tv_housingName.getWidth()) {
                iv_housingName_arrow.setVisibility(View.VISIBLE);
                iv_housingName_arrow.setBackgroundResource(R.mipmap.break_right);
            } else {
                iv_housingName_arrow.setVisibility(View.GONE);
            }
        }
        // Same step for the address, writing mTextViewWidth2.
        TextPaint addressPaint = tv_address.getPaint();
        addressPaint.setTextSize(tv_address.getTextSize());
        if (TextUtils.isEmpty(detailBean.getAddress())) {
            tv_address.setText("- -");
            iv_address_arrow.setVisibility(View.GONE);
            tv_address1.setVisibility(View.GONE);
        } else {
            mTextViewWidth2 = (int) addressPaint.measureText(detailBean.getAddress());
            tv_address.setText(detailBean.getAddress());
            if (mTextViewWidth2 > tv_address.getWidth()) {
                iv_address_arrow.setVisibility(View.VISIBLE);
                iv_address_arrow.setBackgroundResource(R.mipmap.break_right);
            } else {
                iv_address_arrow.setVisibility(View.GONE);
            }
        }

        // Plain fields have no toggle; each shows its value or "- -" when empty.
        if (TextUtils.isEmpty(detailBean.getBrand())) {
            tv_brand.setText("- -");
        } else {
            tv_brand.setText(detailBean.getBrand());
        }
        if (TextUtils.isEmpty(detailBean.getModal())) {
            tv_modal.setText("- -");
        } else {
            tv_modal.setText(detailBean.getModal());
        }
        if (TextUtils.isEmpty(detailBean.getRetedLoad())) {
            tv_retedLoad.setText("- -");
        } else {
            tv_retedLoad.setText(detailBean.getRetedLoad());
        }
        if (TextUtils.isEmpty(detailBean.getEleType())) {
            tv_eleType.setText("- -");
        } else {
            tv_eleType.setText(detailBean.getEleType());
        }
        if (TextUtils.isEmpty(detailBean.getRegisterCode())) {
            tv_registerCode.setText("- -");
        } else {
            tv_registerCode.setText(detailBean.getRegisterCode());
        }
        if (TextUtils.isEmpty(detailBean.getStartRunTime())) {
            tv_startRunTime.setText("- -");
        } else {
            tv_startRunTime.setText(detailBean.getStartRunTime());
        }
        // Maintenance type codes 1 to 4 map to half-monthly, quarterly, half-yearly and yearly
        // labels; any other code leaves the label text unchanged.
        if (detailBean.getMaintainType() == 1) {
            tv_maintainType.setText("半月维保");
        } else if (detailBean.getMaintainType() == 2) {
            tv_maintainType.setText("季度维保");
        } else if (detailBean.getMaintainType() == 3) {
            tv_maintainType.setText("半年维保");
        } else if (detailBean.getMaintainType() == 4) {
            tv_maintainType.setText("年度维保");
        }
        // Same measure-and-arrow step for the property unit name, writing mTextViewWidth4.
        tv_propertyUnitName.getPaint().setTextSize(tv_propertyUnitName.getTextSize());
        if (TextUtils.isEmpty(detailBean.getPropertyUnitName())) {
            tv_propertyUnitName.setText("- -");
            iv_propertyUnitName_arrow.setVisibility(View.GONE);
            tv_propertyUnitName1.setVisibility(View.GONE);
        } else {
            mTextViewWidth4 = (int) tv_propertyUnitName.getPaint().measureText(detailBean.getPropertyUnitName());
            tv_propertyUnitName.setText(detailBean.getPropertyUnitName());
            if (mTextViewWidth4 > tv_propertyUnitName.getWidth()) {
                iv_propertyUnitName_arrow.setVisibility(View.VISIBLE);
                iv_propertyUnitName_arrow.setBackgroundResource(R.mipmap.break_right);
            } else {
                iv_propertyUnitName_arrow.setVisibility(View.GONE);
            }
        }
        // Code 0 shows "normal" in black and hides the result text. Any other code shows
        // "abnormal" in opaque red (ARGB 0xffE13455) and reveals the maintenance result text.
        if (detailBean.getMaintainCode() == 0) {
            tv_resultCode.setText("正常");
            tv_resultCode.setTextColor(getResources().getColor(R.color.black));
            tv_result.setVisibility(View.GONE);
        } else {
            tv_resultCode.setText("非正常");
            tv_resultCode.setTextColor(0xffE13455);
            tv_result.setVisibility(View.VISIBLE);
            tv_result.setText(detailBean.getMaintainResult());
        }
        // The location line keeps its caption and puts "- -" after it when there is no location.
        if (TextUtils.isEmpty(detailBean.getLocation())) {
            tv_location.setText("地理位置：- -");
        } else {
            tv_location.setText("地理位置：" + detailBean.getLocation());
        }
        if (TextUtils.isEmpty(detailBean.getUserName())) {
            tv_user.setText("- -");
        } else {
            tv_user.setText(detailBean.getUserName());
        }
        if (TextUtils.isEmpty(detailBean.getPracticalMaintainTime())) {
            tv_commit_time.setText("- -");
        } else {
            tv_commit_time.setText(detailBean.getPracticalMaintainTime());
        }
        // The signature image is loaded from its URL through ImageUtils.
        ImageUtils.loadImage(iv_sign, detailBean.getSignUrl());
        // Each URL of the maintenance photos is added to the list the grid adapter shows.
        List<String> getMatainimgsUrl = detailBean.getMaintainImg();
        if (getMatainimgsUrl != null) {
            for (int i = 0; i < getMatainimgsUrl.size(); i++) {
                imagePaths.add(getMatainimgsUrl.get(i).toString());
            }
        }
        // selImageList is rebuilt from the same photo list, which keeps preview positions in line
        // with grid positions.
        selImageList.clear();
        List<String> getMatainimgs = detailBean.getMaintainImg();
        if (!(getMatainimgs == null)) {
            for (String mImags : detailBean.getMaintainImg()) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = mImags;
                selImageList.add(imageItem);
            }
        }
        // setData receives the same list object the adapter was built with, and the notify call
        // redraws the grid with the new URLs.
        gridAdapter.setData(imagePaths);
        gridAdapter.notifyDataSetChanged();
        // The divider, remarks title and remarks text are shown together only when there is a
        // remark, and hidden together otherwise.
        if (NullUtil.isStringEmpty(detailBean.getRemarks())) {
            tv_line.setVisibility(View.GONE);
            rl_remark_title.setVisibility(View.GONE);
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setText(detailBean.getRemarks());
            tv_line.setVisibility(View.VISIBLE);
            rl_remark_title.setVisibility(View.VISIBLE);
            tv_remark.setVisibility(View.VISIBLE);
        }
        // Only a yesOrNo value of exactly "1" shows the toolbar icon leading to the lift file
        // screen; null or any other value hides it.
        if (detailBean.getYesOrNo() != null && detailBean.getYesOrNo().equals("1")) {
            toolbar_img_right.setVisibility(View.VISIBLE);
        } else {
            toolbar_img_right.setVisibility(View.GONE);
        }
    }
}
