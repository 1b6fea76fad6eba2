/*
 * Shows the signed-in user's profile from a serialized user bean handed in through the bundle and
 * lets the user replace the avatar. getBundleValue stores the bean, and init fills the rows
 * according to the user type, configures the shared ImagePicker and sets the avatar's
 * shared-element transitions. Tapping the avatar row opens a two-item dialog that launches the
 * picker. onActivityResult keeps the chosen image, shows it and asks the presenter for an upload
 * token. The presenter answers through upLoadPhoto, which uploads the file and passes the returned
 * URL with the access token back to the presenter.
 */
package mvp.View.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.ChangeTransform;
import android.transition.Fade;
import android.transition.TransitionSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.utils.NullUtil;

import base.BaseActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qiniu.android.http.ResponseInfo;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_MyInforActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_UserInfo_Bean;
import mvp.Presenter.Activity.ZhongTi_MyInforActivity_Presenter;

import evvoria.GlideImageLoader;
import evvoria.QiNiuUploadManager;

import utils.BitmapUtils;
import utils.ImageUtils;
import utils.L;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

import widget.CircularImage;
import widget.SelectDialog;

@Route(path = "/ARouterHttp/zhongti/MyInforActivity")
public class ZhongTi_MyInforActivity_View extends BaseActivity<ZhongTi_MyInforActivity_Contract.View, ZhongTi_MyInforActivity_Presenter>
        implements ZhongTi_MyInforActivity_Contract.View{

    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_company) TextView tv_company;
    @BindView(R.id.tv_workLicense) TextView tv_workLicense;
    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.iv_image) CircularImage iv_image;
    @BindView(R.id.headimg_re) RelativeLayout headimg_re;
    @BindView(R.id.qiyemingcheng) RelativeLayout qiyemingcheng;
    @BindView(R.id.line1) View  line1;
    @BindView(R.id.shangganghao) LinearLayout shangganghao;
    @BindView(R.id.line2) View  line2;
    @BindView(R.id.youxiaoqi) RelativeLayout youxiaoqi;
    @BindView(R.id.yonghuLeixing) RelativeLayout yonghuleixing;
    @BindView(R.id.tv_leixing) TextView leixing;

    /**
     * Set only in getBundleValue; when it is null, init stops early and the profile rows keep
     * their layout text.
     */
    private ZhongTi_UserInfo_Bean userInfoBean;
    /**
     * Read from the "SharedPreferences_User" store in init and sent with the uploaded image URL;
     * it is null if no token was ever stored.
     */
    private String accessToken;
    private String pictureUrl = "";

    /**
     * onActivityResult checks these request codes, together with the picker's result codes, to
     * tell a fresh selection apart from a return from preview.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Replaced as a whole on each picker result; upLoadPhoto reads element 0, so this list must be
     * filled before the token callback arrives.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    private int picIndex;
    /**
     * Holds the last list returned by the picker before it is copied into selImageList.
     */
    ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * These two labels are looked up by hand in initView rather than bound, and init retitles them
     * for user type "2".
     */
    private TextView tv_certificate,tv_time_title;

    @Override
    protected void initView() {
        tv_certificate=(TextView)findViewById(R.id.tv_certificate);
        tv_time_title=(TextView)findViewById(R.id.tv_time_title);
    }

    @Override
    protected void init() {
        try {
            // The light status bar flag needs API 23; the layout-fullscreen flag lets the content
            // draw behind the status bar.
            if (Build.VERSION.SDK_INT >= 23) {
                //6.0才用
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取登录凭证
        accessToken = (String) new SharedPreferencesHelper(mContext, "SharedPreferences_User").
                getSharedPreference("accessToken", null);
        // Returning here also skips the picker setup and the transitions below, not just the text
        // fields.
        if(userInfoBean==null)return;
        tv_name.setText(userInfoBean.getName());
        tv_phone.setText(userInfoBean.getUserAccount());
        tv_company.setText(userInfoBean.getCompany());
        // Type "1" shows the work licence and a "start至end" range, but only when both dates are
        // present; otherwise the time text is cleared.
        if(userInfoBean.getUserType().equals("1")){
            tv_workLicense.setText(userInfoBean.getWorkLicense());
            if(!TextUtils.isEmpty(userInfoBean.getStartTime()) && !TextUtils.isEmpty(userInfoBean.getEndTime())){
                tv_time.setText(userInfoBean.getStartTime()+"至"+userInfoBean.getEndTime());
            }else{
                tv_time.setText("");
            }
        }else if(userInfoBean.getUserType().equals("2")){
            if(!NullUtil.isStringEmpty(userInfoBean.getSafetyOfficerNumber())){
                tv_workLicense.setText(userInfoBean.getSafetyOfficerNumber());
            }
            if(!TextUtils.isEmpty(userInfoBean.getEndTime())){
                tv_time.setText(userInfoBean.getEndTime());
            }else{
                tv_time.setText("");
            }
        }else if(userInfoBean.getUserType().equals("3")){
            qiyemingcheng.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            shangganghao.setVisibility(View.GONE);
            youxiaoqi.setVisibility(View.GONE);
            yonghuleixing.setVisibility(View.VISIBLE);
            leixing.setText("特检院所");
        }
        // A portrait URL is loaded cropped to a circle; with no URL the default profile image is
        // shown.
        if(!TextUtils.isEmpty(userInfoBean.getPortrait())){
            ImageUtils.loadImageCircle(iv_image, userInfoBean.getPortrait());
        }else{
            iv_image.setImageResource(R.mipmap.profile);
        }
        //初始化图片选择框架
        initImagePicker();
        try {
            if (Build.VERSION.SDK_INT >= 21) {//过渡动画
                // Android pairs shared elements by transition name, so iv_image animates from a
                // view named "headImg" in the screen that started this one.
                ViewCompat.setTransitionName(iv_image, "headImg");
                getWindow().setEnterTransition(new Fade());
                getWindow().setExitTransition(new Fade());
                TransitionSet transitionSet = new TransitionSet();
                transitionSet.addTransition(new ChangeBounds());//位置变化
                transitionSet.addTransition(new ChangeTransform());//图片的缩放变化
                transitionSet.addTarget(iv_image);//设置目标
                getWindow().setSharedElementEnterTransition(transitionSet);
                getWindow().setSharedElementExitTransition(transitionSet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This second type check runs on the same bean and only changes the two labels looked up
        // in initView.
        if(userInfoBean.getUserType().equals("2")){
            tv_certificate.setText("安全管理人员证书编号");
            tv_time_title.setText("证书到期日期");
        }
    }

    @Override
    protected void onClickListener() {
        headimg_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPhotoDialog();
            }
        });
    }

    /**
     * 配置ImagePicker
     */
    private void initImagePicker() {
        // ImagePicker is a process-wide singleton, so these settings persist for any later user of
        // it. Here they set single-image mode with an 800x800 rectangular crop frame, saved as a
        // 1000x1000 file.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);                    //选中数量限制
        imagePicker.setMultiMode(false);                      //多选模式（true为多选，false为单选）
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * Both menu entries answer with REQUEST_CODE_SELECT. Position 0 sets EXTRAS_TAKE_PICKERS so
     * the grid opens the camera straight away, and position 1 opens the album grid. Each entry
     * sets the select limit to 1 again, because the shared singleton may have been changed since
     * initImagePicker ran.
     */
    private void addPhotoDialog() {
        List<String> dialogMenuList = new ArrayList<>();
        dialogMenuList.add("拍照");
        dialogMenuList.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 直接调起相机
                        //限制拍照的张数
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        //限制图片选择张数
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                    default:
                        // 打开预览
                        Intent intentPreview = new Intent(ZhongTi_MyInforActivity_View.this, ImagePreviewDelActivity.class);
                        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, selImageList);
                        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                        intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        break;
                }
            }
        }, dialogMenuList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked first and the request code second; any other result code
        // leaves the selection and the avatar as they were.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // A new selection is shown locally at once, and then a token is requested; the
                // upload itself starts only when the presenter calls upLoadPhoto.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    ImageUtils.loadImage(iv_image,selImageList.get(0).path);
                    mPresenter.requestImgToken();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // A return from preview updates the list and the avatar but requests no token, so
                // nothing is uploaded from this path.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    ImageUtils.loadImage(iv_image,selImageList.get(0).path);
                }
            }
        }
    }

    /**
     * The dialog is shown only while the activity is not finishing, because showing a dialog on a
     * finishing activity's window can fail. The dialog is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    @Override
    protected void initActionBar() {
        setActionBar("个人信息", R.color.tv_3,R.color.white,true,false);
        // The title font is loaded from assets each time the action bar is set up.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(typeface);
    }

    @Override
    public ZhongTi_MyInforActivity_Presenter initPresenter() {
        return new ZhongTi_MyInforActivity_Presenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_myinfor;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        // The bean is read from the "userBean" key; if the key is missing this gives null and init
        // leaves the profile blank.
        userInfoBean = (ZhongTi_UserInfo_Bean) bundle.getSerializable("userBean");
    }

    //上传照片
    @Override
    public void upLoadPhoto(String token) {
        // BitmapUtils.getimage turns the first selected image's path into the path that gets
        // uploaded.
        String path = BitmapUtils.getimage(selImageList.get(0).path);
        L.e("aaaaaaaaaaaaaa","path:"+path);
        // If the upload succeeds with a non-empty URL, the presenter records it with accessToken.
        // An empty URL shows a retry toast, and a failure shows the error text from ResponseInfo.
        QiNiuUploadManager.upload(mContext,path, token, 0,true,new QiNiuUploadManager.UploadCallBack() {
            @Override
            public void success(String url) {
                if(TextUtils.isEmpty(url)){
                    ToastUtils.showToast(mContext, "请稍后再试");
                    return;
                }
                mPresenter.uploadImg(accessToken,url);
            }
            @Override
            public void fail(String key, ResponseInfo info) {
                ToastUtils.showToast(mContext,info.error);
            }
        });
    }

    @Override
    public void upSuccess() {
        
    }
}
