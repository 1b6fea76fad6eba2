/*
 * Collects a repair receipt for the fault whose faultId arrives in the launching bundle: a fault
 * type and a fault position from two radio groups, fault parts and an opinion as text, and up to
 * nine photos. Photos come back from the picker and preview screens through onActivityResult, get
 * a date watermark, and are kept in selImageList, which feeds the grid adapter and decides whether
 * the add button or the grid shows. Pressing confirm disables the button, resets the upload state
 * and passes the photos and fault-parts field to the presenter. Each token handed to uploadPicture
 * uploads the photo at picIndex, and each success asks the presenter for the next token until the
 * last photo is done. The URLs and form values are then submitted together, and confirm stays
 * disabled until dispatchCompleted or an upload failure.
 */
package mvp.View.Activity;

import adapter.ZhongTi_PhotoGrid_Adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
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

import mvp.Contract.Activity.ZhongTi_RepairDetailSubmitActivity_Contract;
import mvp.Presenter.Activity.ZhongTi_RepairDetailSubmitActivity_Presenter;

import evvoria.GlideImageLoader;
import evvoria.QiNiuUploadManager;

import utils.BitmapUtils;
import utils.DateUtils;
import utils.GradientDrawableUtils;
import utils.L;
import utils.ToastUtils;

import widget.MyGridView;
import widget.SelectDialog;

/**
 * @描述 维修回执单提交
 */
@Route(path = "/ARouterHttp/zhongti/RepairDetailSubmitActivity")
public class ZhongTi_RepairDetailSubmitActivity_View extends BaseActivity<ZhongTi_RepairDetailSubmitActivity_Contract.View, ZhongTi_RepairDetailSubmitActivity_Presenter> implements ZhongTi_RepairDetailSubmitActivity_Contract.View, ZhongTi_PhotoGrid_Adapter.PhotoGridListener{

    @Override
    protected boolean isActionBar() {
        return false;
    }

    /**
     * Clicking this layout finishes the activity, see onClick.
     */
    private LinearLayout ll_sangang;
    /**
     * The label text of the checked button in this group becomes faultType, read only after every
     * photo has uploaded.
     */
    private RadioGroup fault_type_group;
    private RadioButton jixie_radio,dianlu_radio;
    /**
     * The label text of the checked button in this group becomes faultLocation, read at the same
     * point as faultType.
     */
    private RadioGroup fault_position_group;
    private RadioButton jifang_radio,jiaoding_radio,jiaoxiang_radio,dikeng_radio,jingdao_radio;
    /**
     * et_faultParts goes to the presenter's check on confirm; both fields are read trimmed when
     * the form is submitted.
     */
    private ClearEditText et_faultParts,et_resultOpinion;
    /**
     * Visible only while no photo is selected; the grid replaces it otherwise, see
     * setPhotoGridView.
     */
    private Button btnMuilt;
    private MyGridView gridView;
    private ZhongTi_PhotoGrid_Adapter photoGridAdapter;
    private Button btn_confirm;

    /**
     * Passed to the grid adapter and the preview screen, and its order is the order in which
     * photos upload.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    /**
     * The picker limit is recomputed from this each time it opens, e.g. 9 - 3 = 6 when three
     * photos are already chosen.
     */
    private int maxImgCount = 9;   //允许选择图片最大数
    /**
     * Request codes let onActivityResult tell a picker result from a preview result.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

	/**
	 * These form values are filled in only inside the final upload success callback; faultId stays
	 * null if no bundle was passed.
	 */
	private String faultParts,faultType,faultLocation,resultOpinion,faultId;
	/**
	 * Collects uploaded URLs separated by commas; reset to empty on every confirm press.
	 */
	private String pictureUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_repair_submit_layout;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected void initView() {

        ll_sangang = findViewById(R.id.ll_sangang);

        fault_type_group = findViewById(R.id.fault_type_group);
        jixie_radio = findViewById(R.id.jixie_radio);
        dianlu_radio = findViewById(R.id.dianlu_radio);

        fault_position_group = findViewById(R.id.fault_position_group);
        jifang_radio = findViewById(R.id.jifang_radio);
        jiaoding_radio = findViewById(R.id.jiaoding_radio);
        jiaoxiang_radio = findViewById(R.id.jiaoxiang_radio);
        dikeng_radio = findViewById(R.id.dikeng_radio);
        jingdao_radio = findViewById(R.id.jingdao_radio);

        et_faultParts = findViewById(R.id.et_faultParts);
        et_resultOpinion = findViewById(R.id.et_resultOpinion);

        btnMuilt = findViewById(R.id.btnMuilt);
        gridView = findViewById(R.id.gridView);

        btn_confirm = findViewById(R.id.btn_confirm);
    }

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        if (bundle != null){
            faultId = bundle.getString("faultId");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the transparent status bar is applied again when the user
        // returns to this screen.
        initImmersionBar(R.color.transparent, true);
    }

    @Override
    protected void init() {
        btn_confirm.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getResources().getDimension(R.dimen.dm040), getResources().getColor(R.color.app_color), 0.0F, 0));
        // The picker is a shared singleton, so these settings apply wherever it is opened;
        // addPhotoDialog later changes only its select limit.
        initImagePicker();
    }

    //初始化imagePicker工具类
    private void initImagePicker() {
        ImagePicker instance = ImagePicker.getInstance();
        instance.setImageLoader(new GlideImageLoader());
        instance.setShowCamera(true);  //显示拍照按钮
        instance.setSelectLimit(maxImgCount); //设置允许选择(保存)的图片数量
        instance.setCrop(false); //是否进行裁剪
        instance.setSaveRectangle(false); //是否按矩形区域保存
    }

    @Override
    protected void onClickListener() {
        ll_sangang.setOnClickListener(this);
        btnMuilt.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        // Each of the seven radio buttons has its own listener that recolors only itself: white
        // text when checked, grey when not.
        jixie_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    jixie_radio.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    jixie_radio.setTextColor(Color.parseColor("#666666"));
                }
            }
        });
        dianlu_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    dianlu_radio.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    dianlu_radio.setTextColor(Color.parseColor("#666666"));
                }
            }
        });
        jifang_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    jifang_radio.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    jifang_radio.setTextColor(Color.parseColor("#666666"));
                }
            }
        });
        jiaoding_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    jiaoding_radio.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    jiaoding_radio.setTextColor(Color.parseColor("#666666"));
                }
            }
        });
        jiaoxiang_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    jiaoxiang_radio.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    jiaoxiang_radio.setTextColor(Color.parseColor("#666666"));
                }
            }
        });
        dikeng_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    dikeng_radio.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    dikeng_radio.setTextColor(Color.parseColor("#666666"));
                }
            }
        });
        jingdao_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    jingdao_radio.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    jingdao_radio.setTextColor(Color.parseColor("#666666"));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ll_sangang) {
            finish();
        }else if (v.getId() == R.id.btnMuilt){
            addPhotoDialog();
        }else if (v.getId() == R.id.btn_confirm){
            // Clearing the URL string and index means a retry after a failed upload starts again
            // from the first photo.
            pictureUrl = "";
            picIndex = 0;
            // One submit at a time; dispatchCompleted or a failed upload enables it again.
            btn_confirm.setEnabled(false);
            // The selected photos and the fault-parts field are checked by the presenter;
            // uploading starts from picIndex 0.
            mPresenter.checkSubmitData(selImageList,et_faultParts);
        }
    }

    // 选择图片的dialog
    private void addPhotoDialog() {
        final List<String> list = new ArrayList<String>();
        list.add("拍照");
        list.add("相册");
        // The list order fixes the positions the dialog reports: 0 opens the camera directly, 1
        // opens the album.
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int id, long arg3) {
                switch (id) {
                    // 拍照
                    case 0:
                        // Allows only the remaining room, e.g. four photos chosen gives a limit of
                        // 9 - 4 = 5.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    //  从相册里选取
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intentPhoto = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intentPhoto, REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, list);
    }

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener,
                                    List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()){
            dialog.show();
        }
        return dialog;
    }

    @Override
    public ZhongTi_RepairDetailSubmitActivity_Presenter initPresenter() {
        return new ZhongTi_RepairDetailSubmitActivity_Presenter();
    }

    /**
     * Holds the last list returned by either the picker or the preview screen.
     */
    ArrayList<ImageItem> images = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is matched first and the request code then confirms the source; a null
        // intent or a mismatched pair changes nothing.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Each new photo has its date stamped onto the file at its path before it is
                    // added; an add time of zero falls back to the current time.
                    for (ImageItem imageItem : images) {
                        long addTime = imageItem.addTime;
                        if (addTime == 0){
                            addTime = DateUtils.getCurrentTimeStamp();
                        }
                        String date = DateUtils.getFormatDate(addTime,null);
                        L.e("aaaaaaaaaaaa","aaaaaaaaa:" + imageItem.path + "-----" + date);
                        BitmapUtils.addWatermark(mContext,imageItem.path,date);
                    }
                    // Appended, so photos chosen earlier are kept.
                    selImageList.addAll(images);
                    setPhotoGridView();
                }
            }
        }else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // Preview returns the whole list after any deletions, so it replaces the
                    // selection instead of appending.
                    selImageList.clear();
                    selImageList.addAll(images);
                    setPhotoGridView();
                }
            }
        }
    }

    /**
     * Builds a new adapter on every call, so the grid always shows the current contents of
     * selImageList.
     */
    private void setPhotoGridView(){
        if (selImageList.size() > 0){
            btnMuilt.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }else{
            btnMuilt.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
        photoGridAdapter = new ZhongTi_PhotoGrid_Adapter(mContext,selImageList,this);
        gridView.setAdapter(photoGridAdapter);
    }

    @Override
    public void OnAddPhoto() {
        addPhotoDialog();
    }

    @Override
    public void OnDeletePhoto(int position) {
        // Removes by position and redraws; deleting the last photo brings the add button back.
        selImageList.remove(position);
        setPhotoGridView();
    }

    @Override
    public void OnPreviewPhoto(int position) {
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        // Preview gets the full list and the tapped position; its result lands in the
        // REQUEST_CODE_PREVIEW branch of onActivityResult.
        intent.putExtra("extra_image_items", selImageList);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    /**
     * Index of the photo being uploaded; uploads run one at a time in list order.
     */
    private int picIndex;

    @Override
    public void uploadPicture(String uploadToken) {
        // Sends the photo at picIndex; each success asks for a fresh token, which comes back here
        // with picIndex advanced, e.g. with three photos indexes 0 and 1 each request a token and
        // index 2 ends the chain.
        QiNiuUploadManager.upload(mContext, selImageList.get(picIndex).path, uploadToken, 0, true, new QiNiuUploadManager.UploadCallBack() {
            @Override
            public void success(String url) {
                // Every URL gets a trailing comma, and the last one is cut once the final photo is
                // done, e.g. "a,b," becomes "a,b".
                pictureUrl = pictureUrl + url + ",";
                if (picIndex < (selImageList.size() - 1)) {
                    picIndex++;
                    mPresenter.getQiNiuToken();
                }else{
                    pictureUrl = pictureUrl.substring(0,pictureUrl.length()-1);
                    L.e("aaaaaaaaaaaa","上传维保图集完成：" + pictureUrl);
                    //图片全部上传完成后提交维修信息
                    RadioButton radioButton = (RadioButton) findViewById(fault_type_group.getCheckedRadioButtonId());
                    faultType = radioButton.getText().toString();
                    RadioButton radioButton1 = (RadioButton) findViewById(fault_position_group.getCheckedRadioButtonId());
                    faultLocation = radioButton1.getText().toString();
                    faultParts = et_faultParts.getText().toString().trim();
                    resultOpinion = et_resultOpinion.getText().toString().trim();
                    L.e("aaaa","faultType:" + faultType + "faultLocation:" + faultLocation + "faultParts:" + faultParts + "resultOpinion:" + resultOpinion);
					// Runs only after the final upload succeeds, sending the joined URLs along
					// with the form values.
					mPresenter.requestUrgentRepairLogByUserId(faultId,faultType,faultLocation,faultParts,resultOpinion,pictureUrl);
                }
            }
            @Override
            public void fail(String key, ResponseInfo info) {
                // A failed upload ends the chain; pressing confirm again clears the collected URLs
                // and uploads every photo again.
                ToastUtils.showToast(mContext, info.error);
                btn_confirm.setEnabled(true);
            }
        });
    }

    @Override
    public void dispatchSuccess() {
        // A successful submission closes the screen.
        finish();
    }

    @Override
    public void dispatchCompleted() {
        // Enables confirm again so the user can make another attempt.
        btn_confirm.setEnabled(true);
    }
}
