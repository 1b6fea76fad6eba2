/*
 * Lets a worker record a repair result for one maintenance item. The record is a radio choice, a
 * remark and up to nine photos chosen through ImagePicker. The photos are uploaded one at a time
 * and the record is then submitted through the presenter. Chosen photos live in selImageList,
 * which the picker and preview results, the grid adapter's delete callback and the upload loop all
 * read or rewrite. Submitting resets pictureUrl and picIndex, disables the button and asks the
 * presenter for a token. uploadPicture uploads the image at picIndex, appends its URL and requests
 * another token until the last image is done, and an upload or submit failure re-enables the
 * button.
 */
package mvp.View.Activity;

import adapter.ZhongTi_PhotoGrid_Adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.qiniu.android.http.ResponseInfo;
import com.zzy.lift.R;

import customView.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_MaintenanceActivity_Contract;
import mvp.Presenter.Activity.ZhongTi_MaintenanceActivity_Presenter;

import evvoria.GlideImageLoader;
import evvoria.QiNiuUploadManager;

import utils.L;
import utils.ToastUtils;

import widget.MyGridView;
import widget.SelectDialog;

@Route(path = "/ARouterHttp/zhongti/MaintenanceActivity")
public class ZhongTi_MaintenanceActivity_View extends BaseActivity<ZhongTi_MaintenanceActivity_Contract.View, ZhongTi_MaintenanceActivity_Presenter> implements ZhongTi_MaintenanceActivity_Contract.View, ZhongTi_PhotoGrid_Adapter.PhotoGridListener {

    private Button btnMuilt;
    private MyGridView gridView;
    private ZhongTi_PhotoGrid_Adapter photoGridAdapter;
    /**
     * Shared list of chosen images; the grid adapter is rebuilt on it after each change, and the
     * upload loop walks it by picIndex.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    /**
     * Cap on total photos; each picker launch gets only the remaining slots, e.g. with 3 already
     * chosen it may add 6.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private long elevatorMaintainItemId;
    private RadioGroup rg;
    private ClearEditText etRemarks;
    private Button button;
    /**
     * Comma-joined uploaded URLs, built during the upload loop and reset on every submit press.
     */
    private String pictureUrl = "";
    /**
     * 1 when the checked radio reads 符合, otherwise 2; set just before submitting.
     */
    private int state;
    /**
     * Position in selImageList of the image being uploaded.
     */
    private int picIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void initView() {
        btnMuilt = (Button) findViewById(R.id.btnMuilt);
        gridView = (MyGridView) findViewById(R.id.gridView);
        rg = (RadioGroup) findViewById(R.id.rg);
        etRemarks = (ClearEditText) findViewById(R.id.et_remarks);
        button = (Button) findViewById(R.id.button);
        toolbar_img_left = (ImageView) findViewById(R.id.toolbar_img_left);
    }

    @Override
    protected void init() {
        initImagePicker();
    }

    /**************************************启动选择图片的框架Start************************************************************/
    private void initImagePicker() {
        // Settings go on the shared picker instance, so they apply to every later picker launch
        // from this screen.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setCrop(false);                           //不进行裁剪
        imagePicker.setSaveRectangle(false);                   //不按矩形保存
    }
    /**************************************启动选择图片的框架End************************************************************/

    @Override
    protected void onClickListener() {
        btnMuilt.setOnClickListener(this);
        button.setOnClickListener(this);
        toolbar_img_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnMuilt) {
            addPhotoDialog();
        } else if (v.getId() == R.id.button) {
            // Clear any earlier attempt so a retry after a failure starts again from the first
            // image with an empty URL string.
            pictureUrl = "";
            picIndex = 0;
            // The remark is checked first, then that at least one photo exists; only when both
            // pass is the button disabled, so a second upload run cannot start while one is in
            // progress.
            if (etRemarks.getText().toString().equals("")) {
                ToastUtils.showToast(this, "请填写备注内容！");
            } else if (selImageList.size() == 0) {
                ToastUtils.showToast(this, "请拍照维修图片！");
            } else {
                button.setEnabled(false);
                mPresenter.getQiNiuToken();
            }
        } else if (v.getId() == R.id.toolbar_img_left) {
            finish();
        }
    }

    /**
     * 添加一张照片
     */
    private void addPhotoDialog() {
        List<String> dialogList = new ArrayList<>();
        dialogList.add("拍照");
        dialogList.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://相机
                        // The limit is recomputed from the current list on each launch, since
                        // photos may have been added or deleted since the last one.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        // Same picker activity as the album case, but told to open the camera
                        // directly.
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, dialogList);
    }

    /**
     * 显示拍照,相册选择器
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // Showing a dialog on a finishing activity's window can throw, so show is skipped then;
        // the dialog is still returned.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    ArrayList<ImageItem> images = null;

    @Override
    protected void initActionBar() {
        setActionBar("维修", R.color.tv_3, R.color.white, true, false);
        Typeface fromAsset = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(fromAsset);
    }

    @Override
    public ZhongTi_MaintenanceActivity_Presenter initPresenter() {
        return new ZhongTi_MaintenanceActivity_Presenter();
    }

    @Override
    protected void getBundleValue(Bundle extras) {
        if (extras != null) {
            // Bundle.getLong yields 0 when the key is absent.
            elevatorMaintainItemId = extras.getLong("elevatorMaintainItemId");
        }
    }

    @Override
    public void uploadPicture(String qiNiuToken) {
        // Uploads run strictly one after another through the callback. With three images, indexes
        // 0 and 1 each append a URL and request a new token, and at index 2 the else branch builds
        // the record.
        QiNiuUploadManager.upload(mContext, selImageList.get(picIndex).path, qiNiuToken, 0, true, new QiNiuUploadManager.UploadCallBack() {
            @Override
            public void success(String fileUrl) {
                // Every URL gets a trailing comma; the last one is trimmed below.
                pictureUrl += fileUrl + ",";
                if (picIndex < selImageList.size() - 1) {
                    picIndex++;
                    mPresenter.getQiNiuToken();
                } else {
                    // Drops the final comma, e.g. "a,b,c," becomes "a,b,c".
                    pictureUrl = pictureUrl.substring(0, pictureUrl.length() - 1);
                    L.e("aaaaaaaaaaaa", "上传维修图集完成：" + pictureUrl);
                    // The radio choice is read only after all uploads have succeeded.
                    RadioButton rb = findViewById(rg.getCheckedRadioButtonId());
                    if (rb.getText().toString().equals("符合")) {
                        state = 1;
                    } else {
                        state = 2;
                    }
                    mPresenter.requestSubmitMaintenanceRecord(elevatorMaintainItemId, state, etRemarks.getText().toString().trim(), pictureUrl);
                }
            }

            @Override
            public void fail(String key, ResponseInfo info) {
                // The loop stops at the current picIndex; pictureUrl keeps the partial URLs until
                // the next submit press resets it.
                ToastUtils.showToast(mContext, info.error);
                button.setEnabled(true);
            }
        });
    }

    @Override
    public void submitSuccess() {
        // RESULT_OK tells the launching screen that the record was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void submitFailed(String error) {
        ToastUtils.showToast(this, "" + error);
        button.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns RESULT_CODE_ITEMS for new selections and RESULT_CODE_BACK from
        // preview; each is accepted only with its matching request code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // New picks are appended to the ones already chosen.
                    selImageList.addAll(images);
                    setPhotoGridView();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview result is the whole list after any deletions made there, so it
                    // replaces the list instead of appending.
                    selImageList.clear();
                    selImageList.addAll(images);
                    setPhotoGridView();
                }
            }
        }
    }

    private void setPhotoGridView() {
        // With no photos the add button takes the grid's place, so the first photo is always added
        // from btnMuilt.
        if (selImageList.size() > 0) {
            btnMuilt.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else {
            btnMuilt.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
        // A new adapter is built on each change over the same list object, rather than notifying
        // the old adapter.
        photoGridAdapter = new ZhongTi_PhotoGrid_Adapter(mContext, selImageList, this);
        gridView.setAdapter(photoGridAdapter);
    }

    @Override
    public void OnAddPhoto() {
        addPhotoDialog();
    }

    @Override
    public void OnDeletePhoto(int position) {
        // The position comes from the adapter built on this same list, so it indexes selImageList
        // directly.
        selImageList.remove(position);
        setPhotoGridView();
    }

    @Override
    public void OnPreviewPhoto(int position) {
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        // The whole list goes to the preview screen; deletions made there come back through
        // REQUEST_CODE_PREVIEW.
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, selImageList);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        intent.putExtra("extra_preview_delete", true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }
}
