/*
 * Shows one trapped-passenger rescue task and moves it through its steps using two endpoints:
 * requestDetail loads the task and picks a layout from its breakdown status, and handleEvent posts
 * a step. The pull-to-refresh listener is the entry point for both. With isRefresh true it
 * reloads. With isRefresh false it runs the action that a tv_handle tap queued. Dispatch and
 * arrival first get a one-shot location through MyLocationListener, which then calls handleEvent.
 * A rescue result is posted as two chained handleEvent calls. The fields stepBy, refreshing,
 * isRefresh and faultId carry state between these asynchronous callbacks.
 */
package assistant.help.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.base.WaterBaseActivity;
import assistant.bean.response.HelpDeatilBean;
import assistant.bean.response.HelpHandleBean;
import assistant.help.adapter.HelpPicAdapter;
import assistant.home.activity.MainActivity;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.saferconfirm.activity.SaferCommitMaintainActivity;
import assistant.utils.GeoHasher;
import assistant.utils.ImageLoader;
import assistant.utils.NullUtil;
import assistant.utils.StatusBarUtil;
import assistant.widge.CanStopScrollView;
import assistant.widge.bigpic.BigPicActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.lzy.imagepicker.ImagePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zzy.lift.R;

import http.HttpUrlPath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import evvoria.GlideImageLoader;

import rx.Observer;

import utils.AppUtils;
import utils.GradientDrawableUtils;
import utils.ImageUtils;
import utils.L;
import utils.PxUtils;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

import widget.MyGridView;

/**
 * Acts as its own View.OnClickListener, so the main button, the back and right title buttons and
 * every expandable row route into the one onClick switch. The global-layout listeners in
 * initWidget attach or remove this same instance on the expandable rows, depending on whether
 * their text is cut off.
 */
public class HelpActivity extends WaterBaseActivity implements View.OnClickListener {


    private TextView tv_title;
    private RelativeLayout rl_back;
    private RelativeLayout rl_right;
    /**
     * The action the main button performs, set from the breakdown status inside requestDetail.
     * Status 0 gives 0, status 3 gives 1, statuses 2 and 4 give 2, and status 6 gives 4. Value 3
     * is written only by handleEvent just before its chained call, and stays 3 if that chained
     * call does not succeed. Statuses 1 and 5 leave the previous value in place.
     */
    private int stepBy;
    private SmartRefreshLayout smartRefreshLayout;
    private ImageView iv_right;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read once in initWidget and passed with both requests. It is null when the preference was
     * never stored.
     */
    private String accessToken;
    private TextView tv_handle;
    private MyLocationListener myListener;
    public LocationClient mLocationClient;
    /**
     * Task id taken from the detail response's breakdownId. It is sent as planId to the
     * confirmation screen and as faultId to the report and reason screens opened after a rescue
     * result. It stays 0 until the first successful detail response.
     */
    private long faultId;
    /**
     * True from the start of onRefresh until a response or error path clears it. While it is true,
     * taps on tv_handle only show a wait toast, so a second action cannot start during a request.
     */
    private boolean refreshing;
    /**
     * Selects what the next refresh does: true reloads the detail, false runs the step action
     * queued by tv_handle. onRefresh sets it back to true before running the action, so any later
     * pull reloads again.
     */
    private boolean isRefresh = true;
    private TextView tv_help_alarm_source;
    private TextView tv_call_center_phone;
    private TextView tv_handle_customer_service_no;
    private TextView tv_maintain_username;
    private TextView tv_maintain_username_phone;
    private TextView tv_help_elevator;
    private TextView tv_registerCode;
    private TextView tv_address_content;
    private TextView tv_address_detail;
    private TextView tv_help_type;
    private TextView tv_help_alarm_person_phone;
    private TextView tv_help_event_happened_time;
    private TextView tv_commit_person;
    private TextView tv_location;
    private ImageView iv_sign;
    /**
     * Starts from the intent extra and is overwritten by each detail response. It is passed as a
     * string to the lift-file route, so it reads "0" if that button is tapped before any response
     * arrives.
     */
    private long elevatorId;
    private LinearLayout ll_help_success;
    private EditText et_trapped_num;
    private EditText et_hurt_num;
    private EditText et_suspected_death_num;
    private LinearLayout ll_help_man;
    private TextView tv_fault_des_content;
    private ImageView iv_fault_description;
    /**
     * True while the one-line fault description is showing and false while the full text is
     * showing. The flag is flipped in onClick.
     */
    private boolean is_open;
    private ImageView iv_reason_right;
    private TextView tv_reason_content;
    private ImageView iv_reason;
    private LinearLayout ll_reason_opinion;
    private LinearLayout ll_help_address;
    private TextView tv_reason;
    private MapView mapview;
    /**
     * Records whether the step-2 response reported a submitted reason. The step-3 success branch
     * of handleEvent reads it to choose between the report screen and the fault-reason route.
     */
    private boolean reasonHasCommit;
    /**
     * Task key sent as the faultId value to both endpoints. It comes from the launching intent and
     * is replaced by onNewIntent when the new intent carries the extra.
     */
    private long breakdownId;
    private TextView tv_fault_des_detail;
    private CanStopScrollView scroll;
    private ImageView iv_address_right;
    private TextView tv_reason_detail;
    private TextView tv_fault_reason_detail;
    private ImageView iv_confirm_option_right;
    private TextView tv_confirm_option;
    private ImageView iv_safer_sign;
    private TextView tv_safer_info;
    private LinearLayout ll_fault_description;
    private LinearLayout ll_fault_reason_detail;
    private TextView tv_need_repair;
    private TextView tv_stop_time;
    private TextView tv_help_status;
    private LinearLayout ll_stop_help;
    private LinearLayout ll_complete;
    private MyGridView gridView;
    /**
     * Backing list of helpPicAdapter, and also the exact list handed to BigPicActivity. It is
     * cleared and refilled in place followed by notifyDataSetChanged. Replacing the instance would
     * leave the adapter showing the old list.
     */
    private ArrayList<String> listPic;
    private HelpPicAdapter helpPicAdapter;
    /**
     * Used only as the selection limit passed to the image picker in initImagePicker.
     */
    private int maxImgCount = 9;

    private LinearLayout ll_notice;

    /**
     * isAddressOpen and isSaferOptionOpen are true while the full text is shown. isReasonOpen,
     * isFaultReasonOpen and is_open are the reverse: they are true while the short one-line text
     * is shown. Each is flipped by its case in onClick.
     */
    private boolean isAddressOpen;
    private boolean isReasonOpen;
    private boolean isFaultReasonOpen;
    private TextView tv_one_or_two_person;
    private TextView tv_one_or_two_phone;
    private TextView tv_handle_man;
    private TextView tv_handle_phone;
    private LinearLayout ll_confirm_option;
    private boolean isSaferOptionOpen;
    private TextView tv_confirm_option_detail;
    private TextView tv_safer_phone;
    private TextView tv_safer_name;
    /**
     * Set when tv_handle accepts a tap. When the screen was opened with enterFlag 1, leaving it
     * returns RESULT_OK so the caller can reload. onNewIntent clears it for the new task.
     */
    private boolean haveHandle;

    private int enterFlag;//当0的时候进入为微信过来的 当1的时候为原生




    /**
     * Request code for SaferCommitMaintainActivity. onActivityResult reloads the task only for
     * this code combined with RESULT_OK.
     */
    private static final int COMMIT_CONFIRM = 1001;
    /**
     * Read from preferences with -1 when absent, and cast straight to int, so the stored value
     * must be an Integer. Value 1 reveals the count section for status 1, and value 2 reveals the
     * confirm button for status 6.
     */
    private int isWorker;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_help;
    }

    private LinearLayout ll_nums;

    /**
     * Binds every view, wires listeners and reads intent extras and preferences. The other methods
     * dereference these fields without null checks, so nothing that touches views may run before
     * this method has.
     */
    @Override
    protected void initWidget() {
        //修改状态栏颜色:
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        //修改字体颜色,黑色:
        StatusBarUtil.setLightMode(this);

        // Missing extras read as 0. An intent without enterFlag therefore takes the enterFlag 0
        // path on back navigation, and a missing breakdownId requests the detail for key 0.
        Intent intent = getIntent();
        elevatorId = intent.getLongExtra("elevatorId", 0);
        breakdownId = intent.getLongExtra("breakdownId", 0);
        enterFlag = intent.getIntExtra("enterFlag", 0);

        // Makes the window resize when the keyboard opens, so the three count fields shown for
        // steps 2 and 4 are not hidden behind it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        tv_handle = (TextView) findViewById(R.id.tv_handle);
        ll_help_success = (LinearLayout) findViewById(R.id.ll_help_success);
        et_trapped_num = (EditText) findViewById(R.id.et_trapped_num);
        et_hurt_num = (EditText) findViewById(R.id.et_hurt_num);
        et_suspected_death_num = (EditText) findViewById(R.id.et_suspected_death_num);
        ll_fault_description = (LinearLayout) findViewById(R.id.ll_fault_description);
        iv_fault_description = (ImageView) findViewById(R.id.iv_fault_description);
        tv_fault_des_content = (TextView) findViewById(R.id.tv_fault_des_content);
        tv_fault_des_detail = (TextView) findViewById(R.id.tv_fault_des_detail);
        scroll = (CanStopScrollView) findViewById(R.id.scroll);
        iv_sign = (ImageView) findViewById(R.id.iv_sign);
        ll_complete = (LinearLayout) findViewById(R.id.ll_complete);
        ll_help_man = (LinearLayout) findViewById(R.id.ll_help_man);
        ll_reason_opinion = (LinearLayout) findViewById(R.id.ll_reason_opinion);
        iv_reason_right = (ImageView) findViewById(R.id.iv_reason_right);
        tv_reason_content = (TextView) findViewById(R.id.tv_reason_content);
        tv_reason_detail = (TextView) findViewById(R.id.tv_reason_detail);
        ll_stop_help = (LinearLayout) findViewById(R.id.ll_stop_help);

        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_help_elevator = (TextView) findViewById(R.id.tv_help_elevator);
        tv_registerCode = (TextView) findViewById(R.id.tv_registerCode);
        ll_help_address = (LinearLayout) findViewById(R.id.ll_help_address);
        iv_address_right = (ImageView) findViewById(R.id.iv_address_right);
        tv_address_content = (TextView) findViewById(R.id.tv_address_content);
        tv_address_detail = (TextView) findViewById(R.id.tv_address_detail);
        tv_help_type = (TextView) findViewById(R.id.tv_help_type);
        tv_help_alarm_person_phone = (TextView) findViewById(R.id.tv_help_alarm_person_phone);
        tv_help_event_happened_time = (TextView) findViewById(R.id.tv_help_event_happened_time);
        tv_help_alarm_source = (TextView) findViewById(R.id.tv_help_alarm_source);
        tv_call_center_phone = (TextView) findViewById(R.id.tv_call_center_phone);
        tv_handle_customer_service_no = (TextView) findViewById(R.id.tv_handle_customer_service_no);
        tv_maintain_username = (TextView) findViewById(R.id.tv_maintain_username);
        tv_maintain_username_phone = (TextView) findViewById(R.id.tv_maintain_username_phone);
        gridView = (MyGridView) findViewById(R.id.gridView);
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        tv_need_repair = (TextView) findViewById(R.id.tv_need_repair);
        tv_commit_person = (TextView) findViewById(R.id.tv_commit_person);
        tv_location = (TextView) findViewById(R.id.tv_location);
        ll_notice = (LinearLayout) findViewById(R.id.ll_notice);
        tv_fault_reason_detail = (TextView) findViewById(R.id.tv_fault_reason_detail);
        iv_reason = (ImageView) findViewById(R.id.iv_reason);
        // This field is bound to the view id ll_fault_reason, which is the id the onClick switch
        // matches for this row.
        ll_fault_reason_detail = (LinearLayout) findViewById(R.id.ll_fault_reason);

        tv_stop_time = (TextView) findViewById(R.id.tv_stop_time);
        tv_help_status = (TextView) findViewById(R.id.tv_help_status);
        tv_one_or_two_person = (TextView) findViewById(R.id.tv_one_or_two_person);
        tv_one_or_two_phone = (TextView) findViewById(R.id.tv_one_or_two_phone);
        tv_handle_man = (TextView) findViewById(R.id.tv_handle_man);
        tv_handle_phone = (TextView) findViewById(R.id.tv_handle_phone);

        ll_nums = (LinearLayout) findViewById(R.id.ll_nums);

        tv_trap_confirm = (TextView) findViewById(R.id.tv_trap_confirm);
        tv_hurt_confirm = (TextView) findViewById(R.id.tv_hurt_confirm);
        tv_suspected_death_confirm = (TextView) findViewById(R.id.tv_suspected_death_confirm);
        ll_confirm_layout = (LinearLayout) findViewById(R.id.ll_confirm_layout);
        tv_safer_name = (TextView) findViewById(R.id.tv_safer_name);
        tv_safer_phone = (TextView) findViewById(R.id.tv_safer_phone);
        tv_confirm_option = (TextView) findViewById(R.id.tv_confirm_option);
        tv_confirm_option_detail = (TextView) findViewById(R.id.tv_safer_confirm_option_detail);
        iv_confirm_option_right = (ImageView) findViewById(R.id.iv_confirm_option_right);
        ll_confirm_option = (LinearLayout) findViewById(R.id.ll_confirm_option);
        iv_safer_sign = (ImageView) findViewById(R.id.iv_safer_sign);
        tv_safer_info = (TextView) findViewById(R.id.tv_safer_info);


        tv_handle.setOnClickListener(this);
        rl_right.setOnClickListener(this);


        // These rows get the click listener here, but the global-layout listeners below replace it
        // with null when the row text is not cut off. This early registration only lasts until the
        // first layout pass.
        ll_fault_description.setOnClickListener(this);
        ll_reason_opinion.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        ll_help_address.setOnClickListener(this);
        ll_fault_reason_detail.setOnClickListener(this);

        mapview = (MapView) findViewById(R.id.mapview);

        // Only pull-down refresh is used, and it doubles as the trigger for step actions.
        smartRefreshLayout.setEnableLoadMore(false);
        myListener = new MyLocationListener();


        // Gives the main action button a rounded blue background, with radius dm040 and no stroke.
        tv_handle.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getResources().getDimension(R.dimen.dm040), getResources().getColor(R.color.blue1), 0, 0));
        // Single entry point for both reloading and performing a step action. The spinner shown by
        // autoRefresh stays up until a later callback calls finishRefresh, so every branch below
        // must eventually reach finishRefresh or the refresh never ends.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Set first so that taps arriving while this refresh runs are rejected in onClick.
                refreshing = true;
                if (isRefresh) {

                    //刷新初始化
                    refreshInit();
                    //请求详情接口
                    requestDetail();


                } else {
                    // Restored before the action runs, so the next refresh is a plain reload
                    // whether this action succeeds or fails.
                    isRefresh = true;
                    // Dispatch and arrival post coordinates, so they need location services and
                    // permissions before handleEvent can be called.
                    if (stepBy == 0 || stepBy == 1) {
                        //处理时先判断是否开启了定位服务
                        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        boolean gpsOpen = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        boolean networkOpen = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);


                        // Both the GPS and network providers must be enabled. If either is off,
                        // the refresh ends and the settings dialog opens instead.
                        if (gpsOpen && networkOpen) {
                            // The permission request emits one Boolean that is true only when
                            // every requested permission is granted. The refresh spinner keeps
                            // running across the system dialog.
                            RxPermissions rxPermission = new RxPermissions(HelpActivity.this);
                            rxPermission
                                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                                    .subscribe(new Observer<Boolean>() {
                                        @Override
                                        public void onCompleted() {
                                            //权限请求onNext 完成之后触发
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            //权限请求时的错误信息
                                            refreshing = false;
                                            smartRefreshLayout.finishRefresh();
                                        }

                                        @Override
                                        public void onNext(Boolean granted) {
                                            //获取权限
                                            if (granted) {
                                                // Leaves refreshing true. MyLocationListener later
                                                // either ends the refresh on a failed result or
                                                // continues into handleEvent, whose success reloads
                                                // the detail.
                                                initLocation();
                                            } else {
                                                refreshing = false;
                                                smartRefreshLayout.finishRefresh();
                                                // Denial leaves this screen for MainActivity without
                                                // finishing this activity.
                                                Intent intent = new Intent(HelpActivity.this, MainActivity.class);
                                                startActivity(intent);

                                            }
                                        }
                                    });
                        } else {
                            refreshing = false;
                            smartRefreshLayout.finishRefresh();
                            openGPS();
                        }
                    } else if (stepBy == 2) {
                        // The rescue result needs no location, so it posts at once with empty
                        // coordinates and counts. The counts are sent in the chained step-3 call
                        // inside handleEvent.
                        handleEvent(stepBy, "", "", "", "", "");
                    }
                }


            }
        });

        // Loads a custom font from assets for the title; the asset must exist or createFromAsset
        // fails.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/type1.TTF");
        tv_title.setTypeface(type);

        rl_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.word_img);

        //获取sharedPreferences中的数据
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "SharedPreferences_User");
        accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);
        isWorker = (int) sharedPreferencesHelper.getSharedPreference("isMaitainWorker", -1);

        // Runs after each layout pass of the address text. If the last laid-out line reports an
        // ellipsis, it shows the arrow, makes the row clickable and shrinks the right margin to
        // 5dp. Otherwise it hides the arrow, removes the click and uses dm020. For example, an
        // address too long for the one-line view ends in "..." and gets the arrow; a short one
        // does not.
        tv_address_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = tv_address_content.getLayout();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_address_content.getLayoutParams();

                // getLayout is null before the text has been measured, so the check is skipped and
                // the unchanged params are applied again.
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (layout.getEllipsisCount(lines - 1) > 0) {
                        iv_address_right.setVisibility(View.VISIBLE);
                        ll_help_address.setOnClickListener(HelpActivity.this);
                        layoutParams.rightMargin = PxUtils.dp2px(5);
                    } else {
                        iv_address_right.setVisibility(View.GONE);
                        ll_help_address.setOnClickListener(null);
                        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dm020);
                    }


                }
                // setLayoutParams requests another layout, so this listener runs again on the next
                // pass with the adjusted margin.
                tv_address_content.setLayoutParams(layoutParams);
            }
        });

        // Same ellipsis check as the address row, but for the short fault description and its
        // expand arrow and row.
        tv_fault_des_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = tv_fault_des_content.getLayout();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_fault_des_content.getLayoutParams();

                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (layout.getEllipsisCount(lines - 1) > 0) {
                        iv_fault_description.setVisibility(View.VISIBLE);
                        ll_fault_description.setOnClickListener(HelpActivity.this);
                        layoutParams.rightMargin = PxUtils.dp2px(5);
                    } else {
                        iv_fault_description.setVisibility(View.GONE);
                        ll_fault_description.setOnClickListener(null);
                        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dm020);

                    }

                }
                tv_fault_des_content.setLayoutParams(layoutParams);

            }
        });

        // Same ellipsis check, applied to the result-opinion text and its expand arrow and row.
        tv_reason_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = tv_reason_content.getLayout();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_reason_content.getLayoutParams();

                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (layout.getEllipsisCount(lines - 1) > 0) {
                        iv_reason_right.setVisibility(View.VISIBLE);
                        ll_reason_opinion.setOnClickListener(HelpActivity.this);
                        layoutParams.rightMargin = PxUtils.dp2px(5);
                    } else {
                        iv_reason_right.setVisibility(View.GONE);
                        ll_reason_opinion.setOnClickListener(null);
                        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dm020);
                    }

                }
                tv_reason_content.setLayoutParams(layoutParams);

            }
        });


        // Same ellipsis check, applied to the fault-reason text and the ll_fault_reason row.
        tv_reason.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = tv_reason.getLayout();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_reason.getLayoutParams();

                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (layout.getEllipsisCount(lines - 1) > 0) {
                        iv_reason.setVisibility(View.VISIBLE);
                        ll_fault_reason_detail.setOnClickListener(HelpActivity.this);
                        layoutParams.rightMargin = PxUtils.dp2px(5);
                    } else {
                        iv_reason.setVisibility(View.GONE);
                        ll_fault_reason_detail.setOnClickListener(null);
                        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dm020);
                    }

                }
                tv_reason.setLayoutParams(layoutParams);

            }
        });

        // Same ellipsis check for the confirmation opinion. This row is not registered in the
        // click block above, so it becomes clickable only through this listener.
        tv_confirm_option.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = tv_confirm_option.getLayout();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_confirm_option.getLayoutParams();

                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (layout.getEllipsisCount(lines - 1) > 0) {
                        iv_confirm_option_right.setVisibility(View.VISIBLE);
                        ll_confirm_option.setOnClickListener(HelpActivity.this);
                        layoutParams.rightMargin = PxUtils.dp2px(5);
                    } else {
                        iv_confirm_option_right.setVisibility(View.GONE);
                        ll_confirm_option.setOnClickListener(null);
                        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dm020);
                    }

                }
                tv_confirm_option.setLayoutParams(layoutParams);

            }
        });

        // Configures the shared ImagePicker singleton. These settings apply to any later use of
        // the picker in the app, not just this screen.
        initImagePicker();
        // The title stays blank until requestDetail picks one from the breakdown status.
        tv_title.setText("");
        //展示图片的集合
        listPic = new ArrayList<String>();
        helpPicAdapter = new HelpPicAdapter(this, listPic);
        gridView.setAdapter(helpPicAdapter);

        //监听每个条目
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HelpActivity.this, BigPicActivity.class);
                intent.putExtra("listPic", listPic);
                intent.putExtra("site", position);
                startActivity(intent);
            }
        });


    }

    /**
     * With isRefresh still true, this first refresh takes the reload branch of onRefresh.
     */
    @Override
    protected void intiData() {
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles the confirmation opinion. Open means the short text is INVISIBLE, so it
            // keeps its layout slot, and the full text is VISIBLE; closing reverses that. The
            // arrow turns 90 degrees while open.
            case R.id.ll_confirm_option:
                if (isSaferOptionOpen) {
                    isSaferOptionOpen = false;
                    iv_confirm_option_right.setRotation(0);
                    tv_confirm_option.setVisibility(View.VISIBLE);
                    tv_confirm_option_detail.setVisibility(View.GONE);
                } else {
                    isSaferOptionOpen = true;
                    iv_confirm_option_right.setRotation(90);
                    tv_confirm_option.setVisibility(View.INVISIBLE);
                    tv_confirm_option_detail.setVisibility(View.VISIBLE);
                }
                break;
            // Flips is_open and swaps the one-line and full fault description. The short text is
            // made INVISIBLE rather than GONE, so it keeps its size and its getLayout stays
            // available to the ellipsis listener.
            case R.id.ll_fault_description:
                if (is_open) {
                    is_open = false;
                    iv_fault_description.setRotation(90);
                    tv_fault_des_content.setVisibility(View.INVISIBLE);
                    tv_fault_des_detail.setVisibility(View.VISIBLE);
                } else {
                    is_open = true;
                    iv_fault_description.setRotation(0);
                    tv_fault_des_content.setVisibility(View.VISIBLE);
                    tv_fault_des_detail.setVisibility(View.GONE);
                }

                // Posted so the scroll runs after the visibility change has been laid out. Calling
                // it directly would scroll using the old content height.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scroll.fullScroll(scroll.FOCUS_DOWN);
                    }
                });
                break;

            // Same swap for the fault reason, driven by isFaultReasonOpen, where true means the
            // short text is showing.
            case R.id.ll_fault_reason:
                if (isFaultReasonOpen) {
                    isFaultReasonOpen = false;
                    iv_reason.setRotation(90);
                    tv_reason.setVisibility(View.INVISIBLE);
                    tv_fault_reason_detail.setVisibility(View.VISIBLE);
                } else {
                    isFaultReasonOpen = true;
                    iv_reason.setRotation(0);
                    tv_reason.setVisibility(View.VISIBLE);
                    tv_fault_reason_detail.setVisibility(View.GONE);
                }
                break;
            // Toggles the address between its one-line and full forms. isAddressOpen true means
            // the full text is showing.
            case R.id.ll_help_address:
                if (isAddressOpen) {
                    isAddressOpen = false;
                    iv_address_right.setRotation(0);
                    tv_address_content.setVisibility(View.VISIBLE);
                    tv_address_detail.setVisibility(View.GONE);
                } else {
                    isAddressOpen = true;
                    iv_address_right.setRotation(90);
                    tv_address_content.setVisibility(View.INVISIBLE);
                    tv_address_detail.setVisibility(View.VISIBLE);
                }
                break;
            // Same swap for the result opinion, driven by isReasonOpen. It is followed by a posted
            // scroll to the bottom, like the fault description case.
            case R.id.ll_reason_opinion:
                if (isReasonOpen) {
                    isReasonOpen = false;
                    iv_reason_right.setRotation(90);
                    tv_reason_content.setVisibility(View.INVISIBLE);
                    tv_reason_detail.setVisibility(View.VISIBLE);
                } else {
                    isReasonOpen = true;
                    iv_reason_right.setRotation(0);
                    tv_reason_content.setVisibility(View.VISIBLE);
                    tv_reason_detail.setVisibility(View.GONE);
                }

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scroll.fullScroll(scroll.FOCUS_DOWN);
                    }
                });
                break;
            // Back handling depends on how the screen was opened; onBackPressed applies the same
            // rule. With enterFlag 0 it goes to MainActivity with flag 2 and stays in the back
            // stack. With 1 it finishes, returning RESULT_OK if an action was taken. Any other
            // value does nothing.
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
            // Opens the lift-file route with slide animations, passing the current elevatorId as a
            // string.
            case R.id.rl_right:
                //跳转到我的直梯档案页面
                Bundle bundle1 = new Bundle();
                bundle1.putString("elevatorId", elevatorId + "");
                ARouter.getInstance().build("/ARouterHttp/zhongti/MyLiftFileActivity").withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left).with(bundle1).navigation();

                break;
            // Runs the action for the current stepBy. Steps 0, 1 and 2 are not performed here;
            // they are queued by setting isRefresh false and calling autoRefresh, so onRefresh
            // shows the spinner and runs them. Steps 3 and 4 open other screens directly.
            case R.id.tv_handle:
                if (!refreshing) {

                    // Set before the step checks, so even a tap whose count check then fails marks
                    // the screen as handled for the return result.
                    haveHandle = true;
                    // Location is taken inside onRefresh, after the provider and permission
                    // checks.
                    if (stepBy == 0 || stepBy == 1) {
                        //出动和到达现场都要先定位再请求接口

                        isRefresh = false;
                        smartRefreshLayout.autoRefresh();


                    } else if (stepBy == 2) {
                        //校验人数后提交解救结果

                        if (checkEmpty()) {
                            // Queued only after checkEmpty has accepted the counts and stored them
                            // in trapped_num, hurt_num and suspected_death_num for the chained
                            // step-3 call.
                            isRefresh = false;

                            smartRefreshLayout.autoRefresh();
                        }
                    } else if (stepBy == 3) {
                        // Opens the fault-reason route keyed by breakdownId and then reloads the
                        // detail. The reload starts right away and does not wait for the route to
                        // return.
                        Bundle bundle = new Bundle();
                        bundle.putLong("faultId", breakdownId);
                        bundle.putInt("type", 1);

                        ARouter.getInstance().build("/ARouterHttp/zhongti/FaultReasonActivity").with(bundle).navigation();

                        requestDetail();

                    } else if (stepBy == 4) {
                        // Opens the confirmation screen for a result. On RESULT_OK,
                        // onActivityResult refreshes this task.
                        Intent intent = new Intent(HelpActivity.this, SaferCommitMaintainActivity.class);
                        intent.putExtra("planId", faultId);
                        intent.putExtra("flag", 2);
                        startActivityForResult(intent, COMMIT_CONFIRM);

                    }
                } else {
                    // Shown while refreshing is true, meaning a request is still running.
                    ToastUtils.showToast(this, "正在请求网络中，请稍后...");
                }


                break;
        }
    }

    //开启GPS请求
    private void openGPS() {
        // Shown when a location provider is off. Cancel goes to MainActivity without finishing
        // this screen. The settings button starts the settings screen with request code 887, which
        // onActivityResult does not act on, so the user must tap the button again afterwards.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您当前没有开启定位服务")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        Intent intent = new Intent(HelpActivity.this, MainActivity.class);
                        startActivity(intent);

                    }
                }).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳转到手机原生设置页面
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 887);
                dialog.dismiss();
            }
        }).show();
    }

    //单次定位
    private void initLocation() {
        // 声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());

        mLocationClient.registerLocationListener(myListener);
        //注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度;
        // LocationMode. Battery_Saving：低功耗;
        // LocationMode. Device_Sensors：仅使用设备;

        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；

        option.setScanSpan(0);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setOpenGps(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true

        option.setLocationNotify(false);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false

        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要

        mLocationClient.setLocOption(option);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用

        mLocationClient.start();

    }

    //校验输入的被困、受伤、疑似死亡人数
    private boolean checkEmpty() {
        String trappedText = et_trapped_num.getText().toString().trim();
        String hurtText = et_hurt_num.getText().toString().trim();
        String deathText = et_suspected_death_num.getText().toString().trim();
        if (NullUtil.isStringEmpty(trappedText)) {
            ToastUtils.showToast(this, "请输入被困人数");
            return false;
        }
        if (NullUtil.isStringEmpty(hurtText)) {
            ToastUtils.showToast(this, "请输入受伤人数");
            return false;
        }
        if (NullUtil.isStringEmpty(deathText)) {
            ToastUtils.showToast(this, "请输入疑似死亡人数");
            return false;
        }


        // Each check parses the trimmed text again; the parsed values are kept only at the end,
        // after all checks pass.
        if (Integer.parseInt(trappedText) < 1) {
            ToastUtils.showToast(this, "被困人数不能小于1");
            return false;
        }


        if (Integer.parseInt(trappedText) > 15) {
            ToastUtils.showToast(this, "被困人数上限为15");
            return false;
        }


        if (Integer.parseInt(deathText) < 0) {
            ToastUtils.showToast(this, "疑似死亡人数不能小于0");
            return false;
        }

        if (Integer.parseInt(deathText) > 15) {
            ToastUtils.showToast(this, "疑似死亡人数上限为15");
            return false;
        }

        if (Integer.parseInt(hurtText) < 0) {
            ToastUtils.showToast(this, "受伤人数不能小于0");
            return false;
        }


        if (Integer.parseInt(hurtText) > 15) {
            ToastUtils.showToast(this, "受伤人数上限为15");
            return false;
        }


        // For example, trapped 3, injured 2 and deaths 2 gives 2 + 2 = 4 > 3, so it is rejected.
        // With trapped 3, injured 1 and deaths 2 the sum 3 equals trapped, so it passes.
        if (Integer.parseInt(hurtText) + Integer.parseInt(deathText) > Integer.parseInt(trappedText)) {
            ToastUtils.showToast(this, "受伤和疑似死亡人数之和不得大于被困人数");
            return false;
        }


        // Stored for handleEvent, which sends them only in the chained step-3 call after the
        // step-2 post succeeds.
        trapped_num = Integer.parseInt(trappedText);
        hurt_num = Integer.parseInt(hurtText);
        suspected_death_num = Integer.parseInt(deathText);


        return true;
    }


    /**
     * Receives the single location result requested by initLocation. It stops the client first, so
     * no further results arrive. It then either ends the refresh with a failure toast, or posts
     * the current step with converted coordinates.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            mLocationClient.stop();
            // When AppUtils.hasFix rejects the result, nothing is posted and refreshing is
            // cleared, so the user can tap again.
            if (!AppUtils.hasFix(location)) {
                refreshing = false;
                smartRefreshLayout.finishRefresh();
                ToastUtils.showToast(HelpActivity.this, "定位失败，请稍后重试！");
                return;
            }

            double latitude = location.getLatitude();    //获取纬度信息
            double longitude = location.getLongitude();
            String address = location.getAddrStr();
            //获取详细地址信息
            String latitudeStr = AppUtils.bd_decrypt(longitude, latitude).split(",")[1];
            String longitudeStr = AppUtils.bd_decrypt(longitude, latitude).split(",")[0];
            L.e("dddddddd", "ddddddd" + address + ":latitudeStr:" + latitudeStr + ":longitudeStr:" + longitudeStr);

            // Reads the stepBy field at callback time, so it must still hold 0 or 1 from the tap
            // that queued this location request.
            handleEvent(stepBy, longitudeStr, latitudeStr, "", "", "");

        }
    }


    private TextView tv_hurt_confirm;
    private TextView tv_trap_confirm;
    private TextView tv_suspected_death_confirm;
    private LinearLayout ll_confirm_layout;


    /**
     * Fetches the task keyed by breakdownId and rebuilds the screen from it. On resultCode "1"
     * with a detail it fills every section, resets visibility, then applies the status-specific
     * layout. A null detail finishes the screen. Code "2" goes to MainActivity, any other code
     * shows the server reason, and a transport failure shows a generic toast.
     */
    private void requestDetail() {
        List<String> keyList = new ArrayList<>();
        keyList.add("faultId");

        RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
                                                               @Override
                                                               public void onSuccess(Object response) {
                                                                   refreshing = false;
                                                                   //加载成功
                                                                   smartRefreshLayout.finishRefresh();
                                                                   String jsonInfo = RequestWebInfo.jsonInfo;
                                                                   HelpDeatilBean helpDeatilBean = (HelpDeatilBean) response;
                                                                   if (helpDeatilBean.getResultCode().equals("1")) {
                                                                       // Without a task detail there is nothing to show, so
                                                                       // the screen closes.
                                                                       if (helpDeatilBean.getData().getTrapTaskDetail() != null) {

                                                                           // The id returned here, not breakdownId, is what the
                                                                           // confirmation and report screens receive later.
                                                                           faultId = helpDeatilBean.getData().getTrapTaskDetail().getBreakdownId();
                                                                           elevatorId = helpDeatilBean.getData().getTrapTaskDetail().getElevatorId();
                                                                           // Each text field shows "--" when its value is
                                                                           // empty. The expanded detail views for address and
                                                                           // fault description are written only when a value
                                                                           // exists, so on empty they keep whatever text they
                                                                           // held before.
                                                                           if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getElevatorName())) {
                                                                               tv_help_elevator.setText("--");
                                                                           } else {
                                                                               tv_help_elevator.setText(helpDeatilBean.getData().getTrapTaskDetail().getElevatorName());
                                                                           }


                                                                           if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getAddress())) {
                                                                               tv_address_content.setText("--");
                                                                           } else {
                                                                               tv_address_content.setText(helpDeatilBean.getData().getTrapTaskDetail().getAddress());
                                                                               tv_address_detail.setText(helpDeatilBean.getData().getTrapTaskDetail().getAddress());
                                                                           }

                                                                           if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getRegisterCode())) {
                                                                               tv_registerCode.setText("--");
                                                                           } else {
                                                                               tv_registerCode.setText(helpDeatilBean.getData().getTrapTaskDetail().getRegisterCode());
                                                                           }


                                                                           if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getEvent())) {
                                                                               tv_help_type.setText("--");
                                                                           } else {
                                                                               tv_help_type.setText(helpDeatilBean.getData().getTrapTaskDetail().getEvent());
                                                                           }


                                                                           if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getContactNumber())) {
                                                                               tv_help_alarm_person_phone.setText("--");
                                                                           } else {
                                                                               tv_help_alarm_person_phone.setText(helpDeatilBean.getData().getTrapTaskDetail().getContactNumber());
                                                                           }


                                                                           if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getCreateTime())) {
                                                                               tv_help_event_happened_time.setText("--");
                                                                           } else {
                                                                               tv_help_event_happened_time.setText(helpDeatilBean.getData().getTrapTaskDetail().getCreateTime());
                                                                           }


                                                                           if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getFromType())) {
                                                                               tv_help_alarm_source.setText("--");
                                                                           } else {
                                                                               tv_help_alarm_source.setText(helpDeatilBean.getData().getTrapTaskDetail().getFromType());
                                                                           }


                                                                           if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getCallCenterPhone())) {
                                                                               tv_call_center_phone.setText("--");
                                                                           } else {
                                                                               tv_call_center_phone.setText(helpDeatilBean.getData().getTrapTaskDetail().getCallCenterPhone());
                                                                           }


                                                                           if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getCustomerServiceNumber())) {
                                                                               tv_handle_customer_service_no.setText("--");
                                                                           } else {
                                                                               tv_handle_customer_service_no.setText(helpDeatilBean.getData().getTrapTaskDetail().getCustomerServiceNumber());
                                                                           }


                                                                           if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getMaintainUserName())) {
                                                                               tv_maintain_username.setText("--");
                                                                           } else {
                                                                               tv_maintain_username.setText(helpDeatilBean.getData().getTrapTaskDetail().getMaintainUserName());
                                                                           }

                                                                           if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getMaintainUserMobile())) {
                                                                               tv_maintain_username_phone.setText("--");
                                                                           } else {
                                                                               tv_maintain_username_phone.setText(helpDeatilBean.getData().getTrapTaskDetail().getMaintainUserMobile());
                                                                           }
                                                                           if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getBreakdownDescribe())) {
                                                                               tv_fault_des_content.setText("--");
                                                                           } else {
                                                                               tv_fault_des_content.setText(helpDeatilBean.getData().getTrapTaskDetail().getBreakdownDescribe());
                                                                               tv_fault_des_detail.setText(helpDeatilBean.getData().getTrapTaskDetail().getBreakdownDescribe());
                                                                           }


                                                                           // oneOrTwo 2 selects the second-level handler
                                                                           // labels; any other value, including 0, shows the
                                                                           // first-level labels.
                                                                           if (helpDeatilBean.getData().getTrapTaskDetail().getOneOrTwo() == 2) {
                                                                               tv_one_or_two_person.setText("二级应急处置人");
                                                                               tv_one_or_two_phone.setText("二级应急处置人电话");

                                                                           } else {
                                                                               tv_one_or_two_person.setText("一级应急处置人");
                                                                               tv_one_or_two_phone.setText("一级应急处置人电话");

                                                                           }

                                                                           // Counts are concatenated with "" to turn the
                                                                           // numeric values into display text.
                                                                           tv_trap_confirm.setText(helpDeatilBean.getData().getTrapTaskDetail().getTrapPeopleNum() + "");
                                                                           tv_hurt_confirm.setText(helpDeatilBean.getData().getTrapTaskDetail().getInjuredPeopleNumber() + "");
                                                                           tv_suspected_death_confirm.setText(helpDeatilBean.getData().getTrapTaskDetail().getSuspectedDeathPeopleNumber() + "");

                                                                           //安全员信息
                                                                           if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getSafetyOfficerName())) {
                                                                               tv_safer_name.setText("--");
                                                                           } else {
                                                                               tv_safer_name.setText(helpDeatilBean.getData().getTrapTaskDetail().getSafetyOfficerName());
                                                                           }

                                                                           if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getSafetyOfficerMobile())) {
                                                                               tv_safer_phone.setText("--");
                                                                           } else {
                                                                               tv_safer_phone.setText(helpDeatilBean.getData().getTrapTaskDetail().getSafetyOfficerMobile());
                                                                           }

                                                                           if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getSafetyOfficerConfirmOpinion())) {
                                                                               tv_confirm_option.setText("--");
                                                                               tv_confirm_option_detail.setText("--");
                                                                           } else {
                                                                               tv_confirm_option.setText(helpDeatilBean.getData().getTrapTaskDetail().getSafetyOfficerConfirmOpinion());
                                                                               tv_confirm_option_detail.setText(helpDeatilBean.getData().getTrapTaskDetail().getSafetyOfficerConfirmOpinion());

                                                                           }


                                                                           // Loads the confirming officer's signature image,
                                                                           // showing default_error when it cannot be loaded.
                                                                           ImageLoader.getInstance().loadImage(HelpActivity.this,
                                                                                   helpDeatilBean.getData().getTrapTaskDetail().getSafetyOfficerSignUrl(),
                                                                                   R.mipmap.default_error,
                                                                                   iv_safer_sign);

                                                                           tv_safer_info.setText("确认人：" + helpDeatilBean.getData().getTrapTaskDetail().getSafetyOfficerName() + "  " + helpDeatilBean.getData().getTrapTaskDetail().getSafetyOfficerConfirmTime());


                                                                           // Baseline for every status: main button shown,
                                                                           // record, stop, complete, success, count and confirm
                                                                           // sections hidden, notice shown. Each case below
                                                                           // then turns on only its own sections, so a layout
                                                                           // left over from a previous status does not carry
                                                                           // into a reload.
                                                                           tv_handle.setVisibility(View.VISIBLE);
                                                                           ll_help_man.setVisibility(View.GONE);
                                                                           ll_stop_help.setVisibility(View.GONE);
                                                                           ll_complete.setVisibility(View.GONE);
                                                                           ll_help_success.setVisibility(View.GONE);
                                                                           ll_notice.setVisibility(View.VISIBLE);
                                                                           ll_nums.setVisibility(View.GONE);
                                                                           ll_confirm_layout.setVisibility(View.GONE);

                                                                           // Reset on every load; only status 5 turns it back
                                                                           // on.
                                                                           scroll.setNeedStop(false);


                                                                           // Maps the breakdown status to stepBy, the button
                                                                           // text, the title and the visible sections. A status
                                                                           // missing from the cases keeps the baseline above
                                                                           // and the previous stepBy.
                                                                           switch (helpDeatilBean.getData().getTrapTaskDetail().getBreakdownStatus()) {


                                                                               // Not yet dispatched: the button dispatches, which
                                                                               // needs a location.
                                                                               case 0:
                                                                                   stepBy = 0;
                                                                                   tv_handle.setText("立即出动");
                                                                                   tv_title.setText("困人救援任务");
                                                                                   break;
                                                                               // Completed, confirmed record: read-only with the
                                                                               // main button hidden. stepBy is not changed here
                                                                               // because no action is offered.
                                                                               case 1:

                                                                                   // Refilled in place so the adapter and
                                                                                   // BigPicActivity keep seeing the same list instance.
                                                                                   listPic.clear();
                                                                                   for (int i = 0; i < helpDeatilBean.getData().getTrapTaskDetail().getSceneFileCode().size(); i++) {
                                                                                       listPic.add(helpDeatilBean.getData().getTrapTaskDetail().getSceneFileCode().get(i));
                                                                                   }
                                                                                   helpPicAdapter.notifyDataSetChanged();


                                                                                   ImageUtils.loadImage(iv_sign, helpDeatilBean.getData().getTrapTaskDetail().getSignUrl());

                                                                                   if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getFaultReason())) {
                                                                                       tv_reason.setText("--");
                                                                                   } else {
                                                                                       tv_reason.setText(helpDeatilBean.getData().getTrapTaskDetail().getFaultReason());

                                                                                   }
                                                                                   // The expanded reason text is set even when empty,
                                                                                   // unlike the short view, which shows "--" for empty.
                                                                                   tv_fault_reason_detail.setText(helpDeatilBean.getData().getTrapTaskDetail().getFaultReason());
                                                                                   // ifNeedRepaired 1 shows "needs repair"; any other
                                                                                   // value shows "no repair needed".
                                                                                   tv_need_repair.setText(helpDeatilBean.getData().getTrapTaskDetail().getIfNeedRepaired() == 1 ? "需要维修" : "无需维修");

                                                                                   if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getResultOpinion())) {
                                                                                       tv_reason_content.setText("--");
                                                                                   } else {
                                                                                       tv_reason_content.setText(helpDeatilBean.getData().getTrapTaskDetail().getResultOpinion());

                                                                                   }
                                                                                   tv_reason_detail.setText(helpDeatilBean.getData().getTrapTaskDetail().getResultOpinion());


                                                                                   tv_commit_person.setText("提交人：" + helpDeatilBean.getData().getTrapTaskDetail().getSubmitUser() + " " + helpDeatilBean.getData().getTrapTaskDetail().getSubmitTime());
                                                                                   tv_location.setText(helpDeatilBean.getData().getTrapTaskDetail().getLocation());

                                                                                   tv_handle.setVisibility(View.GONE);
                                                                                   ll_complete.setVisibility(View.VISIBLE);
                                                                                   ll_help_man.setVisibility(View.VISIBLE);
                                                                                   ll_help_success.setVisibility(View.GONE);

                                                                                   tv_title.setText("已确认困人救援记录");
                                                                                   ll_notice.setVisibility(View.GONE);

                                                                                   // The count section appears in this status only for
                                                                                   // a user whose stored worker flag is 1.
                                                                                   if (isWorker == 1) {
                                                                                       ll_nums.setVisibility(View.VISIBLE);
                                                                                   }
                                                                                   ll_confirm_layout.setVisibility(View.VISIBLE);

                                                                                   break;
                                                                               // On site: the button submits the rescue result, and
                                                                               // the empty, editable count fields are shown for
                                                                               // input.
                                                                               case 2:
                                                                                   stepBy = 2;
                                                                                   tv_handle.setText("解救成功");
                                                                                   ll_help_success.setVisibility(View.VISIBLE);
                                                                                   tv_title.setText("困人救援任务");
                                                                                   break;
                                                                               // Dispatched but not arrived: the button reports
                                                                               // arrival, which also needs a location.
                                                                               case 3:
                                                                                   stepBy = 1;
                                                                                   tv_handle.setText("到达现场");
                                                                                   tv_title.setText("困人救援任务");
                                                                                   break;
                                                                               // Counts already recorded: the fields are filled
                                                                               // from the server and made non-editable. The button
                                                                               // posts step 2 again, and checkEmpty validates these
                                                                               // server values instead of user input.
                                                                               case 4:
                                                                                   stepBy = 2;
                                                                                   tv_handle.setText("提交处置报告");
                                                                                   et_trapped_num.setCursorVisible(false);
                                                                                   et_trapped_num.setFocusable(false);
                                                                                   et_trapped_num.setFocusableInTouchMode(false);

                                                                                   et_hurt_num.setCursorVisible(false);
                                                                                   et_hurt_num.setFocusable(false);
                                                                                   et_hurt_num.setFocusableInTouchMode(false);

                                                                                   et_suspected_death_num.setCursorVisible(false);
                                                                                   et_suspected_death_num.setFocusable(false);
                                                                                   et_suspected_death_num.setFocusableInTouchMode(false);

                                                                                   ll_help_success.setVisibility(View.VISIBLE);

                                                                                   et_trapped_num.setText(helpDeatilBean.getData().getTrapTaskDetail().getTrapPeopleNum() + "");
                                                                                   et_hurt_num.setText(helpDeatilBean.getData().getTrapTaskDetail().getInjuredPeopleNumber() + "");
                                                                                   et_suspected_death_num.setText(helpDeatilBean.getData().getTrapTaskDetail().getSuspectedDeathPeopleNumber() + "");
                                                                                   tv_title.setText("困人救援任务");

                                                                                   break;

                                                                               // Rescue stopped: a read-only view with stop time,
                                                                               // rescue status and a map of the elevator and
                                                                               // handler positions. The zoom is chosen from their
                                                                               // distance and the map is centred between them.
                                                                               case 5:
                                                                                   scroll.setNeedStop(true);
                                                                                   tv_handle.setVisibility(View.GONE);
                                                                                   ll_help_man.setVisibility(View.VISIBLE);
                                                                                   ll_stop_help.setVisibility(View.VISIBLE);
                                                                                   tv_title.setText("困人救援终止详情");
                                                                                   if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getSuspensionTime())) {
                                                                                       tv_stop_time.setText("--");
                                                                                   } else {
                                                                                       tv_stop_time.setText(helpDeatilBean.getData().getTrapTaskDetail().getSuspensionTime());
                                                                                   }

                                                                                   if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getRescueStatus())) {
                                                                                       tv_help_status.setText("--");
                                                                                   } else {
                                                                                       tv_help_status.setText(helpDeatilBean.getData().getTrapTaskDetail().getRescueStatus());
                                                                                   }


                                                                                   // Zoom buttons and scale bar are hidden because the
                                                                                   // zoom is fixed below.
                                                                                   mapview.showZoomControls(false);
                                                                                   mapview.showScaleControl(false);
                                                                                   BaiduMap mBaiduMap = mapview.getMap();

                                                                                   List<LatLng> latLngList = new ArrayList<>();

                                                                                   // Two-slot arrays declared outside the checks, so
                                                                                   // the label code further down can read them. They
                                                                                   // are only filled when both coordinates are
                                                                                   // non-empty.
                                                                                   String elevator[] = new String[2];
                                                                                   if (!NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getElevatorLongitude()) &&
                                                                                           !NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getElevatorLatitude())) {
                                                                                       // bd_encrypt takes longitude then latitude and
                                                                                       // returns a comma-separated pair. LatLng is built
                                                                                       // from index 1 as latitude and index 0 as longitude.
                                                                                       // Non-numeric coordinate text would make parseDouble
                                                                                       // throw.
                                                                                       elevator = AppUtils.bd_encrypt(Double.parseDouble(helpDeatilBean.getData().getTrapTaskDetail().getElevatorLongitude()),
                                                                                               Double.parseDouble(helpDeatilBean.getData().getTrapTaskDetail().getElevatorLatitude())).split(",");
                                                                                       LatLng LatLngElevator = new LatLng(Double.parseDouble(elevator[1]), Double.parseDouble(elevator[0]));
                                                                                       //构建Marker图标
                                                                                       BitmapDescriptor bitmapElevator = BitmapDescriptorFactory
                                                                                               .fromResource(R.mipmap.ic_elevator);
                                                                                       //构建MarkerOption，用于在地图上添加Marker
                                                                                       OverlayOptions markerElevator = new MarkerOptions()
                                                                                               .position(LatLngElevator)
                                                                                               .icon(bitmapElevator);
                                                                                       //在地图上添加Marker，并显示
                                                                                       mBaiduMap.addOverlay(markerElevator);


                                                                                       // Only positions that were actually placed are
                                                                                       // collected for the bounds computed below.
                                                                                       latLngList.add(LatLngElevator);

                                                                                   }


                                                                                   String user[] = new String[2];
                                                                                   if (!NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getUserLongitude()) &&
                                                                                           !NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getUserLatitude())) {

                                                                                       user = AppUtils.bd_encrypt(Double.parseDouble(helpDeatilBean.getData().getTrapTaskDetail().getUserLongitude()),
                                                                                               Double.parseDouble(helpDeatilBean.getData().getTrapTaskDetail().getUserLatitude())).split(",");
                                                                                       LatLng LatLngUser = new LatLng(Double.parseDouble(user[1]), Double.parseDouble(user[0]));
                                                                                       //构建Marker图标
                                                                                       BitmapDescriptor bitmapUser = BitmapDescriptorFactory
                                                                                               .fromResource(R.mipmap.ic_helper);
                                                                                       //构建MarkerOption，用于在地图上添加Marker
                                                                                       OverlayOptions markerUser = new MarkerOptions()
                                                                                               .position(LatLngUser)
                                                                                               .icon(bitmapUser);
                                                                                       //在地图上添加Marker，并显示
                                                                                       mBaiduMap.addOverlay(markerUser);

                                                                                       latLngList.add(LatLngUser);

                                                                                   }


                                                                                   // Latitudes and longitudes are collected separately
                                                                                   // so their extremes can be taken with
                                                                                   // Collections.max and min, giving the bounding box
                                                                                   // of the placed markers.
                                                                                   List<Double> latitudes = new ArrayList<>();//用来装纬度坐标

                                                                                   List<Double> longitude = new ArrayList<>();//用来装经度坐标

                                                                                   for (int i = 0; i < latLngList.size(); i++) {

                                                                                       double latitude = latLngList.get(i).latitude;//获取纬度

                                                                                       double longtitu = latLngList.get(i).longitude;//获得经度
                                                                                       latitudes.add(latitude);
                                                                                       longitude.add(longtitu);
                                                                                   }


                                                                                   // With neither position available, this break leaves
                                                                                   // the switch, skipping zoom, centring and labels.
                                                                                   // Collections.max and min would throw on empty
                                                                                   // lists.
                                                                                   if (latLngList.isEmpty()) {
                                                                                       break;
                                                                                   }
                                                                                   double max_latitude = Collections.max(latitudes);
                                                                                   double min_latitude = Collections.min(latitudes);
                                                                                   double max_longitude = Collections.max(longitude);
                                                                                   double min_longitude = Collections.min(longitude);


                                                                                   // Distance between opposite corners of the bounding
                                                                                   // box. With one marker both corners are the same
                                                                                   // point.
                                                                                   double l = GeoHasher.GetDistance(max_latitude, max_longitude, min_latitude, min_longitude);


                                                                                   //按两个点的距离选择缩放级别
                                                                                   int i1[] = new int[]{10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};
                                                                                   for (int i = 0; i < i1.length; i++) {

                                                                                       double v = i1[i] - l * 1000;
                                                                                       if (v > 0) {
                                                                                           MapStatus.Builder builder1 = new MapStatus.Builder();
                                                                                           float index = 18 - i + 4;
                                                                                           builder1.zoom(index);
                                                                                           mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
                                                                                           // Setting the minimum and maximum to the same level
                                                                                           // stops the user from zooming away from the chosen
                                                                                           // scale.
                                                                                           mBaiduMap.setMaxAndMinZoomLevel(index, index);

                                                                                           break;


                                                                                       }
                                                                                   }


                                                                                   //第一个参数表示纬度 第二个参数表示经度
                                                                                   LatLng center_ll = new LatLng(((max_latitude + min_latitude) / 2.0), ((max_longitude + min_longitude) / 2.0));
                                                                                   mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(center_ll), 500);


                                                                                   Button button1 = new Button(HelpActivity.this);
                                                                                   button1.setBackgroundResource(R.mipmap.bg_map_info);

                                                                                   if (helpDeatilBean.getData().getTrapTaskDetail().getOneOrTwo() == 2) {
                                                                                       button1.setText("二级应急处置人");
                                                                                   } else {
                                                                                       button1.setText("一级应急处置人");
                                                                                   }


                                                                                   // Label text for the handler marker, picked by the
                                                                                   // same oneOrTwo rule as the labels above.
                                                                                   String string = "一级应急处置人";
                                                                                   if (helpDeatilBean.getData().getTrapTaskDetail().getOneOrTwo() == 2) {
                                                                                       string = "二级应急处置人";
                                                                                   } else {
                                                                                       string = "一级应急处置人";
                                                                                   }

                                                                                   // Builds the handler label: the bubble background
                                                                                   // with the text drawn on it, converted into a marker
                                                                                   // icon below.
                                                                                   Bitmap bitmap = drawbitmap();
                                                                                   //为bitmap设置文字，将其转化为图片
                                                                                   Bitmap str_bitmap = drawtext(bitmap, string);

                                                                                   //处置人位置的文字标注
                                                                                   if (!NullUtil.isStringEmpty(user[1]) && !NullUtil.isStringEmpty(user[0])) {

                                                                                       LatLng ll = new LatLng(Double.parseDouble(user[1]), Double.parseDouble(user[0]));

                                                                                       BitmapDescriptor bitmap_str = BitmapDescriptorFactory.fromBitmap(str_bitmap);
                                                                                       OverlayOptions options = new MarkerOptions()
                                                                                               .position(ll)
                                                                                               .icon(bitmap_str)
                                                                                               .zIndex(9);
                                                                                       mBaiduMap.addOverlay(options);

                                                                                   }


                                                                                   //电梯位置的文字标注
                                                                                   if (!NullUtil.isStringEmpty(elevator[1]) && !NullUtil.isStringEmpty(elevator[0])) {


                                                                                       // Same construction for the elevator label, with its
                                                                                       // own freshly decoded background.
                                                                                       Bitmap str_bitmap_1 = drawtext(drawbitmap(), "困人电梯");


                                                                                       LatLng ll = new LatLng(Double.parseDouble(elevator[1]), Double.parseDouble(elevator[0]));

                                                                                       BitmapDescriptor bitmap_str = BitmapDescriptorFactory.fromBitmap(str_bitmap_1);
                                                                                       OverlayOptions options = new MarkerOptions()
                                                                                               .position(ll)
                                                                                               .icon(bitmap_str)
                                                                                               .zIndex(9);
                                                                                       mBaiduMap.addOverlay(options);

                                                                                   }

                                                                                   break;
                                                                               // Record submitted but not confirmed: shown
                                                                               // read-only. stepBy 4 makes the button, when
                                                                               // visible, open the confirmation screen.
                                                                               case 6:
                                                                                   stepBy = 4;
                                                                                   // The picture grid is shown only when the record has
                                                                                   // pictures; otherwise it is hidden.
                                                                                   if (!NullUtil.isListEmpty(helpDeatilBean.getData().getTrapTaskDetail().getSceneFileCode())) {
                                                                                       listPic.clear();
                                                                                       gridView.setVisibility(View.VISIBLE);

                                                                                       for (int i = 0; i < helpDeatilBean.getData().getTrapTaskDetail().getSceneFileCode().size(); i++) {
                                                                                           listPic.add(helpDeatilBean.getData().getTrapTaskDetail().getSceneFileCode().get(i));
                                                                                       }
                                                                                       helpPicAdapter.notifyDataSetChanged();
                                                                                   } else {
                                                                                       gridView.setVisibility(View.GONE);
                                                                                   }




                                                                                   ImageUtils.loadImage(iv_sign, helpDeatilBean.getData().getTrapTaskDetail().getSignUrl());


                                                                                   if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getFaultReason())) {
                                                                                       tv_reason.setText("--");
                                                                                   } else {
                                                                                       tv_reason.setText(helpDeatilBean.getData().getTrapTaskDetail().getFaultReason());

                                                                                   }

                                                                                   tv_fault_reason_detail.setText(helpDeatilBean.getData().getTrapTaskDetail().getFaultReason());
                                                                                   tv_need_repair.setText(helpDeatilBean.getData().getTrapTaskDetail().getIfNeedRepaired() == 1 ? "需要维修" : "无需维修");

                                                                                   if (NullUtil.isStringEmpty(helpDeatilBean.getData().getTrapTaskDetail().getResultOpinion())) {
                                                                                       tv_reason_content.setText("--");
                                                                                   } else {
                                                                                       tv_reason_content.setText(helpDeatilBean.getData().getTrapTaskDetail().getResultOpinion());

                                                                                   }
                                                                                   tv_reason_detail.setText(helpDeatilBean.getData().getTrapTaskDetail().getResultOpinion());


                                                                                   tv_commit_person.setText("提交人：" + helpDeatilBean.getData().getTrapTaskDetail().getSubmitUser() + " " + helpDeatilBean.getData().getTrapTaskDetail().getSubmitTime());
                                                                                   tv_location.setText(helpDeatilBean.getData().getTrapTaskDetail().getLocation());

                                                                                   tv_handle.setVisibility(View.GONE);
                                                                                   ll_complete.setVisibility(View.VISIBLE);
                                                                                   ll_help_man.setVisibility(View.VISIBLE);
                                                                                   ll_help_success.setVisibility(View.GONE);

                                                                                   tv_title.setText("待确认困人救援记录");
                                                                                   ll_notice.setVisibility(View.GONE);

                                                                                   // Unlike status 1, the count section is shown here
                                                                                   // whatever the worker flag is.
                                                                                   ll_nums.setVisibility(View.VISIBLE);

                                                                                   // Only a user whose stored flag is 2 gets the
                                                                                   // confirm button back.
                                                                                   if (isWorker == 2) {
                                                                                       ll_nums.setVisibility(View.VISIBLE);
                                                                                       tv_handle.setVisibility(View.VISIBLE);
                                                                                       tv_handle.setText("确认困人救援记录");
                                                                                   }

                                                                                   break;
                                                                           }


                                                                           // Filled after the switch for every listed and
                                                                           // unlisted status: the handler's name and phone come
                                                                           // from the second-level fields when oneOrTwo is 2,
                                                                           // otherwise from the first-level ones.
                                                                           if (helpDeatilBean.getData().getTrapTaskDetail().getOneOrTwo() == 2) {
                                                                               tv_handle_man.setText(helpDeatilBean.getData().getTrapTaskDetail().getTwoDisposalPerson());
                                                                               tv_handle_phone.setText(helpDeatilBean.getData().getTrapTaskDetail().getTwoDisposalPersonPhone());

                                                                           } else {
                                                                               tv_handle_man.setText(helpDeatilBean.getData().getTrapTaskDetail().getOneDisposalPerson());
                                                                               tv_handle_phone.setText(helpDeatilBean.getData().getTrapTaskDetail().getOneDisposalPersonPhone());

                                                                           }


                                                                       } else {
                                                                           //如果数据没有回来要退出事件
                                                                           finish();
                                                                       }

                                                                   } else if (helpDeatilBean.getResultCode().equals("2")) {
                                                                       //重新登陆

                                                                       Intent intent = new Intent(HelpActivity.this, MainActivity.class);
                                                                       // Goes to MainActivity with flag 2 when the server
                                                                       // returns code "2".
                                                                       intent.putExtra("flag", 1);
                                                                       startActivity(intent);

                                                                   } else {
                                                                       // Any other result code ends the refresh and shows
                                                                       // the server's reason text.
                                                                       refreshing = false;
                                                                       //加载失败
                                                                       smartRefreshLayout.finishRefresh();
                                                                       ToastUtils.showToast(HelpActivity.this, helpDeatilBean.getReason());
                                                                   }

                                                               }

                                                               // Transport failure: ends the refresh so the user
                                                               // can retry, and shows a generic server-failure
                                                               // toast.
                                                               @Override
                                                               public void onFailure(Object response) {
                                                                   refreshing = false;
                                                                   smartRefreshLayout.finishRefresh();
                                                                   ToastUtils.showToast(HelpActivity.this, "服务器请求失败");
                                                               }
                                                           });
        // keyList and the value array are parallel: the single key faultId is paired with
        // breakdownId as a string.
        requestWebInfo.requestWeb(HttpUrlPath.URL_FIND_TRAP_TASK_DETAIL, accessToken, HelpDeatilBean.class, keyList, new String[]{breakdownId + ""});


    }


    //刷新的时候对他的界面进行初始化 保留MapView
    private void refreshInit() {
        tv_help_elevator.setText("--");
        tv_address_content.setText("--");
        tv_registerCode.setText("--");
        tv_help_type.setText("--");
        tv_help_alarm_person_phone.setText("--");
        tv_help_event_happened_time.setText("--");
        tv_help_alarm_source.setText("--");
        tv_call_center_phone.setText("--");
        tv_handle_customer_service_no.setText("--");
        tv_maintain_username.setText("--");
        tv_maintain_username_phone.setText("--");
    }


    /**
     * Posts one step of the task. The stepBy parameter shadows the field and is final so the
     * callback sees the value it was called with. On success, steps 0 and 1 reload the detail.
     * Step 2 records reasonHasCommit and chains a step-3 post with the stored counts. Step 3 ends
     * the refresh and opens the report screen or the fault-reason route.
     */
    private void handleEvent(final int stepBy, String longitude, String latitude, String trappedNum, String injuredNum, String deathNum) {
        // Seven keys, matched by position with the seven values in the requestWeb call below;
        // adding a key means adding its value at the same index.
        List<String> keyList = new ArrayList<>();
        keyList.add("faultId");
        keyList.add("urgentrepairStatus");
        keyList.add("longitude");
        keyList.add("latitude");
        keyList.add("trapPeopleNum");
        keyList.add("injuredPeopleNumber");
        keyList.add("suspectedDeathPeopleNumber");


        // Status code sent for each step: 0 sends "3", 1 sends "2", 2 sends "6" and 3 sends "4".
        // Any other step leaves it null.
        String urgentrepairStatus = null;

        if (stepBy == 0) {
            urgentrepairStatus = "3";
        } else if (stepBy == 1) {
            urgentrepairStatus = "2";
        } else if (stepBy == 2) {
            urgentrepairStatus = "6";
        } else if (stepBy == 3) {
            urgentrepairStatus = "4";
        }

        RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object response) {
                HelpHandleBean faultHandleBean = (HelpHandleBean) response;
                String jsonInfo = RequestWebInfo.jsonInfo;


                if (faultHandleBean.getResultCode().equals("1")) {
                    // The reload in requestDetail clears refreshing and ends the spinner for
                    // dispatch and arrival.
                    if (stepBy == 0 || stepBy == 1) {
                        requestDetail();
                    } else if (stepBy == 2) {
                        // ifSubmitReason 0 means no reason yet; any other value counts as
                        // submitted.
                        if (faultHandleBean.getData().getIfSubmitReason() == 0) {
                            reasonHasCommit = false;
                        } else {
                            reasonHasCommit = true;
                        }


                        // The field is moved to 3 before the chained call, so if that call does
                        // not succeed a later tap takes the stepBy 3 branch in onClick.
                        HelpActivity.this.stepBy = 3;
                        // Sends the counts that checkEmpty stored, as strings, together with empty
                        // coordinates.
                        handleEvent(3, "", "", trapped_num + "", hurt_num + "", suspected_death_num + "");

                    } else if (stepBy == 3) {

                        // Clears refreshing and ends the spinner here, because this branch does
                        // not reload the detail through the report-screen path.
                        refreshing = false;
                        //加载成功
                        smartRefreshLayout.finishRefresh();


                        // The field returns to 2 so the button still posts the rescue result if
                        // the screen stays at this step.
                        HelpActivity.this.stepBy = 2;
                        // With a reason already submitted, the report screen opens with faultId as
                        // a string. Otherwise the fault-reason route opens and the detail reloads
                        // immediately.
                        if (reasonHasCommit) {
                            Intent intent = new Intent(HelpActivity.this, HandleReportActivity.class);
                            intent.putExtra("faultReason", "");
                            intent.putExtra("faultId", faultId + "");
                            intent.putExtra("type", 1);
                            startActivity(intent);


                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putLong("faultId", faultId);
                            bundle.putInt("type", 1);

                            ARouter.getInstance().build("/ARouterHttp/zhongti/FaultReasonActivity").with(bundle).navigation();

                            requestDetail();
                        }
                    }

                } else if (faultHandleBean.getResultCode().equals("2")) {
                    //重新登陆

                    Intent intent = new Intent(HelpActivity.this, MainActivity.class);
                    // Goes to MainActivity with flag 1 when the server returns code "2".
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    // Any other code shows the server reason, sets RESULT_OK and opens
                    // MainActivity without finishing this screen.
                    ToastUtils.showToast(HelpActivity.this, faultHandleBean.getReason());

                    setResult(RESULT_OK);
                    Intent intent = new Intent(HelpActivity.this, MainActivity.class);
                    startActivity(intent);
                }


            }

            // Transport failure for either chained call clears refreshing and ends the spinner.
            // stepBy keeps whatever value it had.
            @Override
            public void onFailure(Object response) {
                refreshing = false;
                smartRefreshLayout.finishRefresh();
                ToastUtils.showToast(HelpActivity.this, "服务器请求失败");
            }
        });
        // Values in key order: task key, status code, longitude, latitude, then trapped, injured
        // and suspected-death counts. The counts are empty except in the chained step-3 call.
        requestWebInfo.requestWeb(HttpUrlPath.URL_ADD_TRAP_TASK_LOG_BY_USER_ID, accessToken, HelpHandleBean.class, keyList,
                new String[]{breakdownId + "", urgentrepairStatus, longitude, latitude, trappedNum, injuredNum, deathNum});

    }


    /**
     * Reuses this instance for another task: clears the handled flag, switches to the new
     * breakdownId if the intent has one, and reloads.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        //每次唤醒界面都重置为false
        haveHandle = false;
        breakdownId = intent.getLongExtra("breakdownId", breakdownId);
        // Refreshes through onRefresh, which reloads as long as no action is queued.
        smartRefreshLayout.autoRefresh();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mapview.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mapview.onPause();
    }

    /**
     * Written by checkEmpty only after all checks pass. Read in the step-2 success branch of
     * handleEvent to build the step-3 post.
     */
    private int trapped_num;
    private int hurt_num;
    private int suspected_death_num;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mapview.onDestroy();
        // The client exists only after a location was requested, so it is null if the user never
        // dispatched or arrived from this screen.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }


    }

    //手机返回键

    @Override
    public void onBackPressed() {
        if (enterFlag == 0) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("flag", 2);
            startActivity(intent);
        } else if (enterFlag == 1) {
            if(haveHandle){
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    /**
     * Sets up the shared picker: Glide-based loader, camera tile, up to maxImgCount selections, no
     * crop and no rectangle saving.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存
    }


    /**
     * Decodes bg_map_info and copies it into a new ARGB_8888 bitmap of the same size, giving
     * drawtext its background. It decodes the resource again on each call.
     */
    private Bitmap drawbitmap() {
        Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.bg_map_info);//得到资源位图图片

        //按资源图片的宽高创建位图
        Bitmap bitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config
                .ARGB_8888);


        Canvas canvas =new Canvas(bitmap);//创建canvas对象

        Paint paint =new Paint();
        canvas.drawBitmap(srcBitmap, 0, 0, paint);//绘制原始位图

        canvas.save();//保存

        canvas.restore();//存储
        return bitmap;
    }


    /**
     * Builds a label bitmap that is 20 px wider than the text and 20dp plus 80 px tall. The
     * background is stretched into the top 20dp band, with the bold text centred in it. For
     * example, text measuring 100 px gives a 120 px wide bitmap with the text centred at x = 60.
     */
    private Bitmap drawtext(Bitmap srcBitmap, String Text) {

     TextPaint paint1 = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        paint1.setTextSize(PxUtils.sp2px(this, 12));
        paint1.setTextAlign(Paint.Align.CENTER);
        paint1.setTypeface(Typeface.DEFAULT_BOLD);//粗体
        paint1.setColor(Color.parseColor("#333333"));
        //获取画笔中的字体宽高
        int x = (int) paint1.measureText(Text) + 20;
        int y = PxUtils.dp2px(this, 20);

        //x, y设置背景的宽高
        Bitmap bg = Bitmap.createBitmap(x, y + 80, Bitmap.Config.ARGB_8888);
        Canvas cv =new Canvas(bg);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);

        // The whole source background is scaled into the dst rectangle, whatever its own size.
        Rect src = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        /*以资源图片的宽高为准*/
        Rect dst = new Rect(0, 0, x, y);
        //以x, y设置的宽高为准
        cv.drawBitmap(srcBitmap, src, dst, paint);//绘制原始位图
     //             x坐标            y坐标
        cv.drawText(Text, x / 2, y / 2 + PxUtils.dp2px(this, 3), paint1);//绘制文字

        cv.save();//保存

        cv.restore();//存储
        return bg;
    }

    /**
     * Only a RESULT_OK from the confirmation screen triggers a reload. Results from other request
     * codes, such as the location settings screen, are ignored here.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == COMMIT_CONFIRM) {
                smartRefreshLayout.autoRefresh();
            }
        }
    }
}
