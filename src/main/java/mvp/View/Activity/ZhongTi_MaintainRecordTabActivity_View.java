/*
 * Maintenance items screen that shows one tab page per maintenance category and gathers their
 * results before signing. Results arrive as EventBus events handled on the main thread. A confirm
 * event marks a category confirmed or not, and result, no-such-item and id-with-remark events
 * store each category's text in maps keyed by category; the id-with-remark event also rewrites the
 * local draft for the plan. Submit needs every tab confirmed and at least one photo; it then takes
 * one location fix, sorts item ids into normal, abnormal and no-such-item groups, and opens the
 * signing page. When itemState is not -1, the screen only shows results, with the bottom bar and
 * start time hidden.
 */
package mvp.View.Activity;

import adapter.Common_ViewPagerAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;
import base.BaseApplication;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zzy.lift.R;

import entrty.Entrty;
import entrty.EntrtyDao;
import entrty.NoItemEntryDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mvp.Contract.Activity.ZhongTi_MaintainRecordTabActivity_Contract;
import mvp.Model.EventBusBean.IdAndRemark_EventBus;
import mvp.Model.EventBusBean.WuCiXiang_EventBus;
import mvp.Model.EventBusBean.ZhongTi_MaintainConfirm_EventBus;
import mvp.Model.EventBusBean.ZhongTi_MaintainResult_EventBus;
import mvp.Presenter.Activity.ZhongTi_MaintainRecordTabActivity_Presenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import evvoria.GlideImageLoader;

import rx.functions.Action1;

import utils.AppUtils;
import utils.BitmapUtils;
import utils.DateUtils;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

import widget.SelectDialog;

/**
 * 保养项目：按半月/季度/半年/年度分页填写保养结果，确认后拍照、定位，再去签字提交
 */
@Route(path = "/ARouterHttp/zhongti/MaintainRecordTabActivity", extras = 1)
public class ZhongTi_MaintainRecordTabActivity_View extends BaseActivity<ZhongTi_MaintainRecordTabActivity_Contract.View, ZhongTi_MaintainRecordTabActivity_Presenter> implements ZhongTi_MaintainRecordTabActivity_Contract.View {

    /**
     * Image picker request code; photos returned under it are watermarked and appended.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * 分页里的备注弹窗打开拍照页用的请求码，拍照页以201返回
     */
    public static final int REQUEST_CODE_PHOTOGRAPH = 200;
    /**
     * Request code for the signing page; a RESULT_OK under it clears the draft and finishes this
     * screen.
     */
    public static final int REQ_SIGN = 300;

    private TabLayout tablayout;
    private ViewPager viewpager;
    private TextView tv_start_time, tv_photo, btn_submit;
    private LinearLayout ll_bottom;

    private String maintainType, planId, elevatorId, elevatorType, registerCode, useCompany;
    /**
     * Taken from the bundle, false when absent, and read only through getBYStatus.
     */
    private boolean isBYing;
    /**
     * -1 为保养中填写，0~3 为查看保养结果的某一类
     */
    private int itemState;
    /**
     * Number of tabs from the adapter. Submit requires confirmSet, the set of confirmed
     * categories, to hold at least this many entries.
     */
    private int tabCount;
    /**
     * Site photos, handed out live by getSelImageList and passed whole to the photograph and
     * signing pages.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Maximum number of photos; each time the dialog opens, the picker limit is set to the
     * remaining count.
     */
    private int maxImgCount = 9;

    /**
     * 以分页的保养类别（"1"~"4"）为键，保存各分页确认时发来的内容，格式与分页一致
     */
    private Set<String> confirmSet = new HashSet<>();
    /**
     * LinkedHashMap keeps categories in arrival order, so concat joins them in a stable order. In
     * toSign, resultMap supplies the abnormal ids, wcxMap the no-such-item ids and idRemarkMap the
     * id-with-remark entries.
     */
    private Map<String, String> resultMap = new LinkedHashMap<>();
    private Map<String, String> wcxMap = new LinkedHashMap<>();
    private Map<String, String> idRemarkMap = new LinkedHashMap<>();
    /**
     * Created anew on each granted location request; stopped in its callback and in onDestroy.
     */
    private LocationClient mLocationClient;

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        if (bundle != null) {
            maintainType = bundle.getString("maintainType");
            planId = bundle.getString("planId");
            elevatorId = bundle.getString("elevatorId");
            elevatorType = bundle.getString("elevatorType");
            registerCode = bundle.getString("registerCode");
            useCompany = bundle.getString("useCompany");
            isBYing = bundle.getBoolean("isBYing", false);
            itemState = bundle.getInt("itemState", -1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_maintain_record_tab_layout;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected boolean regEvent() {
        return true;
    }

    @Override
    protected void initActionBar() {
        // The title depends on itemState: fill-in mode for -1, result view otherwise.
        setActionBar(itemState == -1 ? "保养项目" : "保养结果", R.color.tv_3, R.color.white, true, false);
    }

    @Override
    protected void initView() {
        tablayout = findViewById(R.id.tablayout);
        viewpager = findViewById(R.id.viewpager);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_photo = findViewById(R.id.tv_photo);
        btn_submit = findViewById(R.id.btn_submit);
        ll_bottom = findViewById(R.id.ll_bottom);
    }

    @Override
    protected void init() {
        // 分页依次取 类别、电梯类型、计划id
        Common_ViewPagerAdapter adapter = mPresenter.getTabFragmentAdapter(getSupportFragmentManager(), maintainType, elevatorType, planId);
        // The offscreen limit equals the tab count, so ViewPager keeps every tab page alive while
        // switching, and entered state stays in memory.
        tabCount = adapter.getCount();
        viewpager.setAdapter(adapter);
        viewpager.setOffscreenPageLimit(tabCount);
        tablayout.setupWithViewPager(viewpager);
        // Result-view mode hides the bottom bar and start time, and sets up neither the picker nor
        // the start time request.
        if (itemState != -1) {
            ll_bottom.setVisibility(View.GONE);
            tv_start_time.setVisibility(View.GONE);
            return;
        }
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(false);
        // Access token from the user preferences, "" when not stored; it is sent with the plan id
        // to fetch the start time.
        String accessToken = (String) new SharedPreferencesHelper(mContext, "SharedPreferences_User").getSharedPreference("accessToken", "");
        mPresenter.getStartTime(accessToken, planId);
    }

    @Override
    protected void onClickListener() {
        tv_photo.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public ZhongTi_MaintainRecordTabActivity_Presenter initPresenter() {
        return new ZhongTi_MaintainRecordTabActivity_Presenter();
    }

    public boolean getBYStatus() {
        return isBYing;
    }

    public String getElevatorId() {
        return elevatorId;
    }

    public int getItemState() {
        return itemState;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public String getUseCompany() {
        return useCompany;
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes alter this screen's photos.
     */
    public ArrayList<ImageItem> getSelImageList() {
        return selImageList;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_photo) {
            // With photos already chosen, the photograph page opens with them for result
            // REQUEST_CODE_PHOTOGRAPH. With none, the picker dialog opens.
            if (selImageList.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("selImageList", selImageList);
                ARouter.getInstance().build("/ARouterHttp/zhongti/PhotographActivity")
                        .with(bundle).navigation(mContext, REQUEST_CODE_PHOTOGRAPH);
            } else {
                addPhotoDialog();
            }
        } else if (v.getId() == R.id.btn_submit) {
            // Checks run in order: every tab confirmed, then at least one photo, then location.
            // For example, 4 tabs with 3 confirmed stop at the first toast.
            if (confirmSet.size() < tabCount) {
                ToastUtils.showToast(mContext, "请确认所有保养项目");
            } else if (selImageList.isEmpty()) {
                ToastUtils.showToast(mContext, "请添加现场照片");
            } else {
                requestLocation();
            }
        }
    }

    /**
     * 选择图片：拍照或相册
     */
    public void addPhotoDialog() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The limit shrinks to the free slots; with 6 photos chosen, 9 - 6 = 3 more.
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                if (position == 0) {
                    intent.putExtra("TAKE", true); // 直接打开相机
                }
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        }, names);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfirmEvent(ZhongTi_MaintainConfirm_EventBus event) {
        // As a set, repeated confirms of one category count once. An unconfirm removes it, which
        // blocks submit again.
        if (event.isConfirm()) {
            confirmSet.add(event.getMaintainType());
        } else {
            confirmSet.remove(event.getMaintainType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultEvent(ZhongTi_MaintainResult_EventBus event) {
        // Each category keeps only its latest value; a later event for the same category
        // overwrites the earlier one.
        resultMap.put(event.getMaintainType(), event.getMaintainResult());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWuCiXiangEvent(WuCiXiang_EventBus event) {
        // Same per-category overwrite for the no-such-item ids.
        wcxMap.put(event.getMaintainType(), event.getWcxItems());
    }

    /**
     * 分页确认时最后发出，此时该分页的内容已齐，存入本地草稿
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdAndRemarkEvent(IdAndRemark_EventBus event) {
        // Stored before saveDraft runs, so the draft already includes this category's entries.
        idRemarkMap.put(event.getMaintainType(), event.getString());
        saveDraft();
    }

    /**
     * Values are joined in map order with no separator. Values "3§§4§§" and "9§§" give
     * "3§§4§§9§§", and an empty map gives "".
     */
    private static String concat(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        for (String value : map.values()) {
            builder.append(value);
        }
        return builder.toString();
    }

    private static Set<String> idSet(Map<String, String> map) {
        // String.split drops trailing empty parts, so "3§§4§§" yields {"3","4"}, while an empty
        // map yields a set holding only "".
        return new HashSet<>(Arrays.asList(concat(map).split("§§")));
    }

    /**
     * 草稿按计划id保存：异常项、有备注的项、无此项，均为 "id§§" 连接，供分页再次打开时回显
     */
    private void saveDraft() {
        StringBuilder remarkIds = new StringBuilder();
        // Each entry is "id¢¢remark", and only ids with a non-empty remark are kept. For example,
        // "5¢¢loose§§6¢¢§§" gives "5§§", because "6¢¢" splits to a single part.
        for (String item : concat(idRemarkMap).split("§§")) {
            String[] idRemark = item.split("¢¢");
            if (idRemark.length > 1 && !TextUtils.isEmpty(idRemark[1])) {
                remarkIds.append(idRemark[0]).append("§§");
            }
        }
        EntrtyDao dao = BaseApplication.getDaoSession().getEntrtyDao();
        // Any earlier draft row for this plan is deleted first, so exactly one row per plan id
        // remains after the insert.
        dao.queryBuilder().where(EntrtyDao.Properties.TaskId.eq(planId)).buildDelete().executeDeleteWithoutDetachingEntities();
        Entrty entrty = new Entrty();
        entrty.setTaskId(planId);
        entrty.setSelectOption(concat(resultMap));
        entrty.setAllRemark(remarkIds.toString());
        entrty.setNoItem(concat(wcxMap));
        dao.insert(entrty);
    }

    private void clearDraft() {
        // Removes both the draft row and the no-item rows stored for this plan id.
        BaseApplication.getDaoSession().getEntrtyDao().queryBuilder().where(EntrtyDao.Properties.TaskId.eq(planId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        BaseApplication.getDaoSession().getNoItemEntryDao().queryBuilder().where(NoItemEntryDao.Properties.TaskId.eq(planId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 单次定位，得到位置后去签字页
     */
    private void requestLocation() {
        new RxPermissions(mContext).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (!granted) {
                            ToastUtils.showToast(mContext, "请开启定位权限！");
                            return;
                        }
                        // Disabled while locating and re-enabled as soon as a result arrives, fix
                        // or not, because this screen does no uploading itself.
                        btn_submit.setClickable(false);
                        mLocationClient = new LocationClient(getApplicationContext());
                        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                            @Override
                            public void onReceiveLocation(BDLocation location) {
                                // Stopped at once so that only this one fix is used.
                                mLocationClient.stop();
                                btn_submit.setClickable(true);
                                if (!AppUtils.hasFix(location)) {
                                    ToastUtils.showToast(mContext, "定位失败，请检查网络或GPS后重试");
                                    return;
                                }
                                // bd_decrypt returns a "lng,lat" string; part 0 is passed as
                                // longitude and part 1 as latitude.
                                String[] lngLat = AppUtils.bd_decrypt(location.getLongitude(), location.getLatitude()).split(",");
                                toSign(location.getAddrStr(), lngLat[0], lngLat[1]);
                            }
                        });
                        LocationClientOption option = new LocationClientOption();
                        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                        option.setCoorType("bd09ll");
                        // A scan span of 0 asks for a single result. Address lookup is on because
                        // the callback reads getAddrStr.
                        option.setScanSpan(0);
                        option.setOpenGps(true);
                        option.setIsNeedAddress(true);
                        mLocationClient.setLocOption(option);
                        mLocationClient.start();
                    }
                });
    }

    /**
     * 各项按 无此项 > 异常 > 正常 归类，id 以逗号连接；有备注的项按分页格式 "id¢¢备注§§" 提交
     */
    private void toSign(String address, String longitude, String latitude) {
        // Both id sets come from the "§§"-joined maps. The loop walks only ids that have an entry
        // in idRemarkMap, so only those ids get classified.
        Set<String> exceptionIds = idSet(resultMap);
        Set<String> noItemIds = idSet(wcxMap);
        StringBuilder normal = new StringBuilder(), exception = new StringBuilder(), noItem = new StringBuilder(), remarks = new StringBuilder();
        for (String item : concat(idRemarkMap).split("§§")) {
            String[] idRemark = item.split("¢¢");
            String id = idRemark[0];
            // Empty pieces, such as the one an empty map produces, are skipped.
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            if (idRemark.length > 1 && !TextUtils.isEmpty(idRemark[1])) {
                // For the remarks field, the raw "id¢¢remark" item is kept along with its "§§"
                // terminator.
                remarks.append(item).append("§§");
            }
            // No-such-item wins over abnormal, and abnormal over normal, so an id found in both
            // wcxMap and resultMap goes to noItem. Each group is comma-joined, e.g. "3,7".
            StringBuilder target = noItemIds.contains(id) ? noItem : exceptionIds.contains(id) ? exception : normal;
            target.append(target.length() > 0 ? "," : "").append(id);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("picture", selImageList);
        bundle.putString("planId", planId);
        bundle.putString("elevatorId", elevatorId);
        bundle.putString("taskType", maintainType);
        // resultCode is "1" when any id was classed as abnormal, otherwise "0".
        bundle.putString("resultCode", exception.length() == 0 ? "0" : "1");
        bundle.putString("remarks", remarks.toString());
        bundle.putString("location", address);
        bundle.putString("longitude", longitude);
        bundle.putString("latitude", latitude);
        bundle.putString("projectExceptionId", exception.toString());
        bundle.putString("normalProjectId", normal.toString());
        bundle.putString("noProjectExceptionId", noItem.toString());
        ARouter.getInstance().build("/ARouterHttp/zhongti/QianMingActivity").with(bundle).navigation(mContext, REQ_SIGN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT && resultCode == 1004 && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                for (ImageItem imageItem : images) {
                    // The watermark text is the photo's add time, or the current time when addTime
                    // is 0, formatted by DateUtils.
                    long addTime = imageItem.addTime == 0 ? DateUtils.getCurrentTimeStamp() : imageItem.addTime;
                    BitmapUtils.addWatermark(mContext, imageItem.path, DateUtils.getFormatDate(addTime, null));
                }
                selImageList.addAll(images);
            }
        } else if (requestCode == REQUEST_CODE_PHOTOGRAPH && resultCode == 201 && data != null && data.getExtras() != null) {
            ArrayList<ImageItem> images = data.getExtras().getParcelableArrayList("selImageList");
            selImageList.clear();
            if (images != null) {
                selImageList.addAll(images);
            }
        } else if (requestCode == REQ_SIGN && resultCode == Activity.RESULT_OK) {
            // After a successful signing, the local draft is dropped and RESULT_OK passed back.
            // The return skips the label update on a finishing screen.
            clearDraft();
            setResult(RESULT_OK);
            finish();
            return;
        }
        // The label shows the photo count; three photos give "现场照片（3）".
        tv_photo.setText(selImageList.isEmpty() ? "现场照片" : "现场照片（" + selImageList.size() + "）");
    }

    @Override
    public void timeGetSuccess(String realTime) {
        // realTime is parsed as JSON and its startTime field shown; a null value is ignored.
        if (realTime != null) {
            tv_start_time.setText("开始时间：" + JSONObject.parseObject(realTime).getString("startTime"));
        }
    }

    // 照片、签名的上传与提交在签字页完成，以下回调在本页不会发生
    @Override
    public void uploadPicture(String url) {
    }

    @Override
    public void uploadAutograph(String url) {
    }

    @Override
    public void submitSuccess(String response) {
    }

    @Override
    public void submitCompleted() {
    }

    @Override
    protected void onDestroy() {
        // Stops a location request that may still be running when the screen closes.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
