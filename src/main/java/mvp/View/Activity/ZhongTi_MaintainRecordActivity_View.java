/*
 * Screen for filling in a maintenance verification form. It lists the check options handed to
 * setOptionList, collects site photos and a handwritten signature, and submits the result.
 * Submitting runs as a chain of callbacks: save the signature bitmap, take one location fix, and
 * request an upload token of kind AUTOGRAPH. Then it uploads the signature, requests a PICTURE
 * token before each photo, uploads the photos one at a time, and sends the form after the last
 * one. The submit button is unclickable while the chain runs and becomes clickable again after a
 * location or upload failure.
 */
package mvp.View.Activity;

import adapter.ZhongTi_PhotoGrid_Adapter;
import adapter.ZhongTi_RecordOption_Adapter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.qiniu.android.http.ResponseInfo;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_MaintainRecordActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_RecordOption_Bean;
import mvp.Presenter.Activity.ZhongTi_MaintainRecordActivity_Presenter;

import org.byteam.superadapter.IMulItemViewType;

import evvoria.GlideImageLoader;
import evvoria.QiNiuUploadManager;

import rx.functions.Action1;

import utils.AppUtils;
import utils.BitmapUtils;
import utils.ToastUtils;

import widget.MyGridView;
import widget.SelectDialog;
import widget.SignatureView;

/**
 * 保养验证单：逐项选择正常/异常，填写备注、拍照、签名后提交
 */
@Route(path = "/ARouterHttp/zhongti/MaintainRecordActivity")
public class ZhongTi_MaintainRecordActivity_View extends BaseActivity<ZhongTi_MaintainRecordActivity_Contract.View, ZhongTi_MaintainRecordActivity_Presenter> implements ZhongTi_MaintainRecordActivity_Contract.View, ZhongTi_PhotoGrid_Adapter.PhotoGridListener {

    /**
     * Request code for the image picker; onActivityResult takes picker results only under this
     * code.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    private RecyclerView recycler_view;
    private EditText et_remark;
    private MyGridView gridView;
    private SignatureView sign_view;
    private Button btn_clean, btn_submit;

    /**
     * Read from the launching bundle and left null if none was passed. maintainType selects the
     * option list, and all three values go into the final submission.
     */
    private String maintainType, planId, elevatorId;
    /**
     * Kept as handed to setOptionList. At submit time, each question bean's isSelect flag decides
     * whether that question is reported.
     */
    private List<ZhongTi_RecordOption_Bean> optionList;
    /**
     * Photos to upload, shared with the photo grid adapter. Every addition or removal here must be
     * followed by notifyDataSetChanged on that adapter.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Upper bound on photos; each time the dialog opens, the picker's limit is set to whatever
     * remains of it.
     */
    private int maxImgCount = 9;
    /**
     * Filled during submission: signPath by the signature callback, location and both coordinates
     * by the location fix, and signUrl after the signature upload.
     */
    private String signPath, signUrl, location, longitude, latitude;
    /**
     * Index into selImageList of the photo being uploaded, while picList collects the uploaded
     * URLs separated by commas. Both reset when the signature upload succeeds, so a retried
     * submission starts again from the first photo.
     */
    private int picIndex;
    private String picList = "";
    /**
     * Created anew on each granted location request; stopped in its own callback and in onDestroy.
     */
    private LocationClient mLocationClient;

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        if (bundle != null) {
            maintainType = bundle.getString("maintainType");
            planId = bundle.getString("planId");
            elevatorId = bundle.getString("elevatorId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_maintain_record_layout;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void initActionBar() {
        setActionBar("保养验证单", R.color.tv_3, R.color.white, true, false);
    }

    @Override
    protected void initView() {
        recycler_view = findViewById(R.id.recycler_view);
        et_remark = findViewById(R.id.et_remark);
        gridView = findViewById(R.id.gridView);
        sign_view = findViewById(R.id.sign_view);
        btn_clean = findViewById(R.id.btn_clean);
        btn_submit = findViewById(R.id.btn_submit);
    }

    @Override
    protected void init() {
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_view.setNestedScrollingEnabled(false);
        // ImagePicker is a shared singleton, so these settings are applied again each time this
        // screen opens: camera shown, no cropping, up to maxImgCount images.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(false);
        gridView.setAdapter(new ZhongTi_PhotoGrid_Adapter(mContext, selImageList, this));
        // Loading the options is left to the presenter, keyed by the maintenance type from the
        // bundle.
        mPresenter.initOptionList(maintainType);
    }

    @Override
    protected void onClickListener() {
        btn_clean.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public ZhongTi_MaintainRecordActivity_Presenter initPresenter() {
        return new ZhongTi_MaintainRecordActivity_Presenter();
    }

    @Override
    public void setOptionList(List<ZhongTi_RecordOption_Bean> list) {
        optionList = list;
        // 有标题的是分区行(0)，其余是检查项(1)
        recycler_view.setAdapter(new ZhongTi_RecordOption_Adapter(mContext, list, new IMulItemViewType<ZhongTi_RecordOption_Bean>() {
            @Override
            public int getItemViewType(int position, ZhongTi_RecordOption_Bean bean) {
                return TextUtils.isEmpty(bean.getTitle()) ? 1 : 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return viewType == 0 ? R.layout.zhongti_item_record_option_title : R.layout.zhongti_item_record_option_question;
            }
        }));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_clean) {
            sign_view.clear();
        } else if (v.getId() == R.id.btn_submit) {
            // Checks run in order: at least one photo, then a drawn signature. Only when both pass
            // does the submission chain start.
            if (selImageList.isEmpty()) {
                ToastUtils.showToast(mContext, "请添加现场照片");
            } else if (!sign_view.isHasPath()) {
                ToastUtils.showToast(mContext, "请输入签名");
            } else {
                // The listener saves the signature bitmap and keeps its file path in signPath,
                // which uploadAutograph later uploads.
                sign_view.setListenr(new SignatureView.SubImageListenr() {
                    @Override
                    public void doSubmit(Bitmap bitmap) {
                        signPath = BitmapUtils.saveImageToGallery(mContext, bitmap);
                    }
                });
                sign_view.submit();
                // The chain continues only from the location callback, so nothing is uploaded
                // until a fix arrives.
                requestLocation();
            }
        }
    }

    /**
     * 单次定位，得到位置后先上传签名
     */
    private void requestLocation() {
        new RxPermissions(mContext).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // A denial only shows a toast; the button has not been disabled yet, so
                        // the user can tap again.
                        if (!granted) {
                            ToastUtils.showToast(mContext, "请开启定位权限！");
                            return;
                        }
                        // Blocks a second submission until the chain fails or the screen finishes.
                        btn_submit.setClickable(false);
                        mLocationClient = new LocationClient(getApplicationContext());
                        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                            @Override
                            public void onReceiveLocation(BDLocation bdLocation) {
                                // Stopped at once so that only this one fix is used.
                                mLocationClient.stop();
                                // Without a fix, the button is re-enabled and the chain ends here.
                                if (!AppUtils.hasFix(bdLocation)) {
                                    btn_submit.setClickable(true);
                                    ToastUtils.showToast(mContext, "定位失败，请检查网络或GPS后重试");
                                    return;
                                }
                                // bd_decrypt returns a "lng,lat" string; part 0 becomes longitude
                                // and part 1 latitude, and the address string is kept as location.
                                String[] lngLat = AppUtils.bd_decrypt(bdLocation.getLongitude(), bdLocation.getLatitude()).split(",");
                                location = bdLocation.getAddrStr();
                                longitude = lngLat[0];
                                latitude = lngLat[1];
                                // Next step: ask the presenter for a token of kind AUTOGRAPH, used
                                // to upload the signature.
                                mPresenter.getQiNiuToken(ZhongTi_MaintainRecordActivity_Presenter.AUTOGRAPH);
                            }
                        });
                        LocationClientOption option = new LocationClientOption();
                        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                        option.setCoorType("bd09ll");
                        // A scan span of 0 asks for a single result rather than periodic updates.
                        // Address lookup is on because the callback reads getAddrStr.
                        option.setScanSpan(0);
                        option.setOpenGps(true);
                        option.setIsNeedAddress(true);
                        mLocationClient.setLocOption(option);
                        mLocationClient.start();
                    }
                });
    }

    @Override
    public void uploadAutograph(String autograph) {
        // Uploads the file at signPath, passing the received string along to
        // QiNiuUploadManager.upload.
        QiNiuUploadManager.upload(mContext, signPath, autograph, 0, true, new QiNiuUploadManager.UploadCallBack() {
            @Override
            public void success(String url) {
                signUrl = url;
                // Photo upload restarts from index 0 with an empty URL list, then a PICTURE token
                // is requested for the first photo.
                picIndex = 0;
                picList = "";
                mPresenter.getQiNiuToken(ZhongTi_MaintainRecordActivity_Presenter.PICTURE);
            }

            @Override
            public void fail(String key, ResponseInfo info) {
                // On any upload failure, submit is re-enabled and the error from the response info
                // is shown.
                btn_submit.setClickable(true);
                ToastUtils.showToast(mContext, info.error);
            }
        });
    }

    /**
     * 逐张上传照片，最后一张完成后提交验证单
     */
    @Override
    public void uploadPicture(String faultPictures) {
        // Uploads one photo per call: the one at picIndex, after its path goes through
        // BitmapUtils.getimage.
        String path = BitmapUtils.getimage(selImageList.get(picIndex).path);
        QiNiuUploadManager.upload(mContext, path, faultPictures, 0, true, new QiNiuUploadManager.UploadCallBack() {
            @Override
            public void success(String url) {
                // A comma goes before every URL except the first; with three photos, picList grows
                // as "u0", "u0,u1", "u0,u1,u2".
                picList += (picIndex == 0 ? "" : ",") + url;
                // While photos remain, step to the next index and request another PICTURE token.
                // The last success falls through to submission.
                if (picIndex < selImageList.size() - 1) {
                    picIndex++;
                    mPresenter.getQiNiuToken(ZhongTi_MaintainRecordActivity_Presenter.PICTURE);
                } else {
                    // 异常的检查项以逗号连接，作为保养结果
                    StringBuilder result = new StringBuilder();
                    for (ZhongTi_RecordOption_Bean bean : optionList) {
                        // Only question rows (no title) count, and each one whose isSelect is
                        // false is reported by its question text.
                        if (TextUtils.isEmpty(bean.getTitle()) && !bean.isSelect()) {
                            result.append(result.length() > 0 ? "," : "").append(bean.getQuestion());
                        }
                    }
                    // The result code is "0" when no question was reported and "1" otherwise; for
                    // example, unselected questions A and B give "1" with result "A,B".
                    mPresenter.requestSubmitMaintainRecord(planId, elevatorId, maintainType, result.length() == 0 ? "0" : "1",
                            result.toString(), et_remark.getText().toString().trim(), location, signUrl, picList, longitude, latitude);
                }
            }

            @Override
            public void fail(String key, ResponseInfo info) {
                btn_submit.setClickable(true);
                ToastUtils.showToast(mContext, info.error);
            }
        });
    }

    @Override
    public void submitSuccess() {
        ToastUtils.showToast(mContext, "提交成功");
        // RESULT_OK tells the launching screen that the form was submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void OnAddPhoto() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The limit shrinks to the free slots: with 4 photos already chosen, at most 5
                // more can be picked.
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

    @Override
    public void OnPreviewPhoto(int position) {
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        // Preview opens at the tapped position with deleting turned off, so photos are removed
        // only through OnDeletePhoto.
        intent.putExtra("extra_image_items", selImageList);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_preview_delete", false);
        startActivity(intent);
    }

    @Override
    public void OnDeletePhoto(int position) {
        // Removes the photo from the shared list; the grid redraws only after
        // notifyDataSetChanged.
        selImageList.remove(position);
        ((ZhongTi_PhotoGrid_Adapter) gridView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results under REQUEST_CODE_SELECT with result code 1004 and data are taken.
        // New images are appended after the ones already chosen.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == 1004 && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                selImageList.addAll(images);
                ((ZhongTi_PhotoGrid_Adapter) gridView.getAdapter()).notifyDataSetChanged();
            }
        }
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
