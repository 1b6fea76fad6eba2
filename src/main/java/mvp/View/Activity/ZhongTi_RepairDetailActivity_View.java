/*
 * Shows one repair order, loaded by faultId through the presenter, and moves it forward one step
 * per tap of btn_next. Pull-to-refresh and onResume call requestRepairDetail; the presenter's
 * answer arrives in setDetail, which stores detailBean, fills the rows and picks the button label
 * from breakdownStatus. Status 0 sends "3", and status 3 first opens the scanner and then sends
 * "2" with the scanned code; both steps send a single location fix. Status 2 or 4 opens the report
 * page and sets the static hasChange, so the page reloads on return, and dispatchSuccess reloads
 * the detail after a step.
 */
package mvp.View.Activity;

import adapter.ZhongTi_ImageView_Adapter;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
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

import base.BaseActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zzy.lift.R;

import java.util.ArrayList;

import mvp.Contract.Activity.ZhongTi_RepairDetailActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_RepairDetail_Bean;
import mvp.Presenter.Activity.ZhongTi_RepairDetailActivity_Presenter;

import org.byteam.superadapter.OnItemClickListener;

import rx.functions.Action1;

import utils.AppUtils;
import utils.StringUtils;
import utils.ToastUtils;

import widget.DefineDialog;

/**
 * 维修详情：出发、到达现场（定位+扫码）、提交维修报告
 */
@Route(path = "/ARouterHttp/zhongti/RepairDetailActivity", extras = 1)
public class ZhongTi_RepairDetailActivity_View extends BaseActivity<ZhongTi_RepairDetailActivity_Contract.View, ZhongTi_RepairDetailActivity_Presenter> implements ZhongTi_RepairDetailActivity_Contract.View {
    /**
     * 故障原因页提交后置为1，去提交维修报告时也置为1，回到本页时据此刷新
     */
    public static int hasChange = 0;

    /**
     * Each of the three text rows has a short TextView, a second TextView ending in 1 that holds
     * the full text when the row is expanded, and an arrow; fillText and toggleText switch between
     * them.
     */
    @BindView(R.id.tv_elevatorName)
    TextView tv_elevatorName;
    @BindView(R.id.tv_elevatorName1)
    TextView tv_elevatorName1;
    @BindView(R.id.ll_elevatorName)
    LinearLayout ll_elevatorName;
    @BindView(R.id.iv_elevatorName_arrow)
    ImageView iv_elevatorName_arrow;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_address)
    RelativeLayout ll_address;
    @BindView(R.id.tv_address1)
    TextView tv_address1;
    @BindView(R.id.iv_address_arrow)
    ImageView iv_address_arrow;
    @BindView(R.id.tv_breakdownFaultType)
    TextView tv_breakdownFaultType;
    @BindView(R.id.tv_breakdownFaultType1)
    TextView tv_breakdownFaultType1;
    @BindView(R.id.iv_breakdownFaultType_arrow)
    ImageView iv_breakdownFaultType_arrow;
    @BindView(R.id.ll_breakdownFaultType)
    RelativeLayout ll_breakdownFaultType;
    @BindView(R.id.tv_elevatorFloor)
    TextView tv_elevatorFloor;
    @BindView(R.id.tv_contactNumber)
    TextView tv_contactNumber;
    @BindView(R.id.tv_createTime)
    TextView tv_createTime;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_resultOpinion)
    TextView tv_resultOpinion;
    @BindView(R.id.gridView)
    RecyclerView gridView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_photos)
    RelativeLayout rl_photos;

    /**
     * These are looked up in initView rather than bound; btn_next is also made unclickable while a
     * location request is running.
     */
    private TextView tv_status, btn_next;
    private LinearLayout ll_result;

    /**
     * Read from the launching bundle; while it stays null a refresh just ends without a request.
     */
    private String faultId;
    /**
     * 下一步要发送的状态："3" 出发，"2" 到达现场
     */
    private String nextStatus;
    /**
     * The scanned code sent with status "2"; it is reset to empty for the depart step.
     */
    private String twoDimensionCode;
    /**
     * Holds the last detail from setDetail and is null until the first load, which makes onResume
     * refresh and makes onClick, liftFile and the row toggles do nothing.
     */
    private ZhongTi_RepairDetail_Bean detailBean;
    /**
     * imagePaths and selImageList hold the same URLs and are kept in step: the first feeds the
     * grid adapter, the second feeds the preview page as ImageItem objects. Both are refilled on
     * every setDetail.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    private ZhongTi_ImageView_Adapter gridAdapter;
    /**
     * A new client is made on each location request and kept here so onDestroy can stop it.
     */
    private LocationClient mLocationClient;

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        // bundle.get with String.valueOf also accepts a non-String extra; a number 42 becomes
        // "42".
        if (bundle != null && bundle.get("faultId") != null) {
            faultId = String.valueOf(bundle.get("faultId"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_repair_detail_layout;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void initActionBar() {
        setActionBar("维修详情", R.color.tv_3, R.color.white, true, false);
        // The right toolbar icon stays hidden until setDetail finds an elevatorId, which liftFile
        // needs.
        toolbar_img_right_parent.setVisibility(View.GONE);
        toolbar_img_right.setImageResource(R.mipmap.word_img);
    }

    @Override
    protected void initView() {
        tv_status = findViewById(R.id.tv_status);
        btn_next = findViewById(R.id.btn_next);
        ll_result = findViewById(R.id.ll_result);
    }

    @Override
    protected void init() {
        // Paging is off; only pull-to-refresh is used, to reload the one detail record.
        smartRefreshLayout.setEnableLoadMore(false);
        // Photos are shown three per row.
        gridView.setLayoutManager(new GridLayoutManager(this, 3));
        gridAdapter = new ZhongTi_ImageView_Adapter(mContext, imagePaths, R.layout.childgrid_item);
        gridView.setAdapter(gridAdapter);
    }

    @Override
    protected void onClickListener() {
        btn_next.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (faultId != null) {
                    mPresenter.requestRepairDetail(faultId);
                } else {
                    // The refresh is still finished without a faultId, so the spinner does not
                    // keep running.
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // Opens the image picker's preview over selImageList, starting at the tapped
                // position, with its delete flag off.
                Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", selImageList);
                intent.putExtra("selected_image_position", position);
                intent.putExtra("extra_from_items", true);
                intent.putExtra("extra_preview_delete", false);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 首次进入，或从故障报告页返回后，刷新状态
        if (detailBean == null || hasChange == 1) {
            // Reset before autoRefresh so later resumes do not reload again unless a step sets the
            // flag anew; autoRefresh ends up in the onRefresh listener above.
            hasChange = 0;
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public ZhongTi_RepairDetailActivity_Presenter initPresenter() {
        return new ZhongTi_RepairDetailActivity_Presenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps on other views, and taps before the first detail has loaded, are ignored.
        if (v.getId() != R.id.btn_next || detailBean == null) {
            return;
        }
        // Status 0 sends "3" at once with an empty code; status 3 opens the scanner, and
        // onActivityResult then sends "2"; the only other statuses that show the button, 2 and 4,
        // open the report page.
        int status = detailBean.getBreakdownStatus();
        if (status == 0) {
            nextStatus = "3";
            twoDimensionCode = "";
            requestLocation();
        } else if (status == 3) {
            // 到达现场需先扫描电梯二维码
            Bundle bundle = new Bundle();
            bundle.putInt("type", ZhongTi_ScanActivity_View.REPAIR_TYPE);
            ARouter.getInstance().build("/ARouterHttp/zhongti/ScanActivity").with(bundle)
                    .navigation(mContext, ZhongTi_ScanActivity_View.SCANREQUSET_CODE);
        } else {
            hasChange = 1;
            Bundle bundle = new Bundle();
            bundle.putString("faultId", faultId);
            ARouter.getInstance().build("/ARouterHttp/zhongti/RepairDetailSubmitActivity")
                    .withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left)
                    .with(bundle).navigation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scanner result carrying the scanner's success code and data moves on to the
        // arrive step; a cancelled scan leaves the status unchanged.
        if (data != null && requestCode == ZhongTi_ScanActivity_View.SCANREQUSET_CODE && resultCode == ZhongTi_ScanActivity_View.SCANRESULT_CODE) {
            nextStatus = "2";
            twoDimensionCode = data.getStringExtra("twoDimensionCode");
            requestLocation();
        }
    }

    /**
     * 单次定位，得到位置后提交当前步骤
     */
    private void requestLocation() {
        // Both location permissions are asked for together; the single Boolean is true only when
        // all of them were granted.
        new RxPermissions(mContext).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (!granted) {
                            ToastUtils.showToast(mContext, "请开启定位权限！");
                            return;
                        }
                        // This blocks repeat taps until the fix fails or completed makes the
                        // button clickable again.
                        btn_next.setClickable(false);
                        mLocationClient = new LocationClient(getApplicationContext());
                        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                            @Override
                            public void onReceiveLocation(BDLocation location) {
                                // Stopped on the first callback so each tap sends just one
                                // position.
                                mLocationClient.stop();
                                if (!AppUtils.hasFix(location)) {
                                    btn_next.setClickable(true);
                                    ToastUtils.showToast(mContext, "定位失败，请稍后重试！");
                                    return;
                                }
                                // The fix comes in BD-09 (coorType bd09ll below); bd_decrypt turns
                                // it into GCJ-02 as "lng,lat", so index 0 is longitude and index 1
                                // latitude.
                                String[] lngLat = AppUtils.bd_decrypt(location.getLongitude(), location.getLatitude()).split(",");
                                // Sends the step chosen in onClick or onActivityResult with the
                                // converted coordinates and the scanned code, which is empty for
                                // departure.
                                mPresenter.requestUrgentRepairLogByUserId(faultId, nextStatus, lngLat[0], lngLat[1], twoDimensionCode);
                            }
                        });
                        LocationClientOption option = new LocationClientOption();
                        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                        // bd09ll makes the SDK report Baidu coordinates, which is the input
                        // bd_decrypt expects.
                        option.setCoorType("bd09ll");
                        // A span of 0 asks for a single location instead of periodic updates.
                        option.setScanSpan(0);
                        option.setOpenGps(true);
                        option.setIsNeedAddress(true);
                        mLocationClient.setLocOption(option);
                        mLocationClient.start();
                    }
                });
    }

    @Override
    public void setDetail(ZhongTi_RepairDetail_Bean detail) {
        // The spinner is finished even for a null detail; in that case the screen and detailBean
        // keep their previous values.
        smartRefreshLayout.finishRefresh();
        if (detail == null) {
            return;
        }
        detailBean = detail;
        fillText(tv_elevatorName, tv_elevatorName1, iv_elevatorName_arrow, detail.getElevatorName());
        fillText(tv_address, tv_address1, iv_address_arrow, detail.getAddress());
        fillText(tv_breakdownFaultType, tv_breakdownFaultType1, iv_breakdownFaultType_arrow, detail.getBreakdownFaultType());
        tv_elevatorFloor.setText(StringUtils.checkEmpty(detail.getElevatorFloor()));
        tv_contactNumber.setText(StringUtils.checkEmpty(detail.getContactNumber()));
        tv_createTime.setText(StringUtils.checkEmpty(detail.getCreateTime()));
        toolbar_img_right_parent.setVisibility(TextUtils.isEmpty(detail.getElevatorId()) ? View.GONE : View.VISIBLE);

        int status = detail.getBreakdownStatus();
        // Visibility and clickability are reset on each load, because an earlier status may have
        // hidden the button and a location request may have disabled it.
        btn_next.setVisibility(View.VISIBLE);
        btn_next.setClickable(true);
        if (status == 0) {
            tv_status.setText("待出发");
            btn_next.setText("立即出发");
        } else if (status == 3) {
            tv_status.setText("等待到达现场");
            btn_next.setText("到达现场");
        } else if (status == 2 || status == 4) {
            tv_status.setText("等待维修成功");
            btn_next.setText("提交维修报告");
        } else {
            // Statuses with no further step hide the button: 6 reads as awaiting safety-officer
            // confirmation, 1 as finished, 5 as terminated, and any other value shows "- -".
            btn_next.setVisibility(View.GONE);
            tv_status.setText(status == 6 ? "待安全员确认" : status == 1 ? "已完成" : status == 5 ? "已终止" : "- -");
        }

        // 已提交报告的显示处理结果与现场照片
        boolean reported = status == 6 || status == 1;
        ll_result.setVisibility(reported ? View.VISIBLE : View.GONE);
        // Submitter and opinion are set on every load, but they are only seen while ll_result is
        // visible.
        tv_user.setText(StringUtils.checkEmpty(detail.getSubmitUser()));
        tv_resultOpinion.setText(StringUtils.checkEmpty(detail.getResultOpinion()));
        // Both lists are cleared first so a reload does not add to the previous photos.
        imagePaths.clear();
        selImageList.clear();
        if (detail.getDisposeFileCode() != null) {
            for (String url : detail.getDisposeFileCode()) {
                imagePaths.add(url);
                ImageItem item = new ImageItem();
                item.path = url;
                selImageList.add(item);
            }
        }
        // The photo area needs both a reported status and at least one URL; for example, status 1
        // with no files keeps it hidden.
        rl_photos.setVisibility(reported && imagePaths.size() > 0 ? View.VISIBLE : View.GONE);
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * 文字超出控件宽度时显示箭头，点击箭头展开完整内容
     */
    private void fillText(TextView tv, TextView full, ImageView arrow, String text) {
        // Each fill starts a row collapsed, with the full-text view hidden.
        full.setVisibility(View.GONE);
        if (TextUtils.isEmpty(text)) {
            tv.setText("- -");
            arrow.setVisibility(View.GONE);
            return;
        }
        tv.setText(text);
        // The text is measured with the view's own paint and size against its width; before layout
        // the width is 0, so any non-empty text shows the arrow.
        TextPaint paint = tv.getPaint();
        paint.setTextSize(tv.getTextSize());
        if (paint.measureText(text) > tv.getWidth()) {
            arrow.setVisibility(View.VISIBLE);
            arrow.setBackgroundResource(R.mipmap.break_right);
        } else {
            arrow.setVisibility(View.GONE);
        }
    }

    /**
     * Switches a row between states. Expanding clears the short view, turns the arrow down and
     * shows the text in the full view; collapsing reverses this. Nothing happens when the arrow is
     * hidden, that is, when the text fitted.
     */
    private void toggleText(TextView tv, TextView full, ImageView arrow, String text) {
        if (detailBean == null || TextUtils.isEmpty(text) || arrow.getVisibility() != View.VISIBLE) {
            return;
        }
        if (full.getVisibility() == View.GONE) {
            tv.setText("");
            arrow.setBackgroundResource(R.mipmap.break_down);
            full.setVisibility(View.VISIBLE);
            full.setText(text);
        } else {
            tv.setText(text);
            arrow.setBackgroundResource(R.mipmap.break_right);
            full.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the elevator-name row; address() and type() do the same for the address and
     * fault-type rows.
     */
    public void name() {
        if (detailBean != null) {
            toggleText(tv_elevatorName, tv_elevatorName1, iv_elevatorName_arrow, detailBean.getElevatorName());
        }
    }

    public void address() {
        if (detailBean != null) {
            toggleText(tv_address, tv_address1, iv_address_arrow, detailBean.getAddress());
        }
    }

    public void type() {
        if (detailBean != null) {
            toggleText(tv_breakdownFaultType, tv_breakdownFaultType1, iv_breakdownFaultType_arrow, detailBean.getBreakdownFaultType());
        }
    }

    public void back() {
        finish();
    }

    /**
     * Opens the elevator file page for detailBean's elevatorId; nothing happens before a load or
     * when the id is empty.
     */
    public void liftFile() {
        if (detailBean == null || TextUtils.isEmpty(detailBean.getElevatorId())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("elevatorId", detailBean.getElevatorId());
        ARouter.getInstance().build("/ARouterHttp/zhongti/MyLiftFileActivity")
                .withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left)
                .with(bundle).navigation();
    }

    @Override
    public void dispatchSuccess() {
        // Reloads the detail so the status label and button reflect the new state.
        mPresenter.requestRepairDetail(faultId);
    }

    @Override
    public void completed() {
        // Ends the refresh spinner and makes btn_next clickable again after requestLocation
        // disabled it.
        smartRefreshLayout.finishRefresh();
        btn_next.setClickable(true);
    }

    @Override
    public void taskHintDialog(final String response) {
        // The response is used as another fault's id: the confirm button opens that fault's detail
        // page and closes this one, while cancel only dismisses the dialog.
        new DefineDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("还有未完成的维修任务！")
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle = new Bundle();
                        bundle.putString("faultId", response);
                        ARouter.getInstance().build("/ARouterHttp/zhongti/RepairDetailActivity").with(bundle).navigation();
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
    }

    @Override
    protected void onDestroy() {
        // Stops a location request that is still running when the page closes.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
