/*
 * Collects two handwritten signatures, the worker's own and then a same-group colleague's, and
 * uploads them with Qiniu together with the maintenance photos from the launch bundle, then
 * submits the maintenance record through the presenter. The next button runs a small state
 * machine. The first press saves the own signature and the second saves the colleague's and starts
 * uploading. When no colleague name is stored, the second pad is skipped and only the own
 * signature is uploaded. Uploads run one after another: each success asks the presenter for a new
 * key of type "autograph" or "picture", and the contract callbacks uploadAutograph and
 * uploadPicture continue from the flags and indices the previous step left.
 */
package mvp.View.Activity;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.bean.ImageItem;
import com.qiniu.android.http.ResponseInfo;
import com.zzy.lift.R;

import java.util.ArrayList;

import mvp.Contract.Activity.QianMingActivity_Contract;
import mvp.Presenter.Activity.QianMing_Presenter;

import evvoria.QiNiuUploadManager;

import utils.BitmapUtils;
import utils.L;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

import widget.CircularImage;
import widget.SignatureView;

/**
 * Reached through its ARouter path; the caller gets RESULT_OK only once the record submission
 * succeeds.
 */
@Route(path = "/ARouterHttp/zhongti/QianMingActivity")
public class QianMingActivity extends BaseActivity<QianMingActivity_Contract.View, QianMing_Presenter> implements QianMingActivity_Contract.View {

    private CircularImage leftAvatar;
    private CircularImage rightAvatar;
    private TextView leftName;
    private TextView rightName;
    private SignatureView gignatureView;
    private Button next;
    private Button clean;
    /**
     * Photos read from the bundle key "picture", uploaded in list order using picIndex.
     */
    private ArrayList<ImageItem> selImageList;
    private String planId;
    private String elevatorId;
    private String resultCode;
    private String remarks;
    private String location;
    private String latitude;
    private String longitude;
    private String accessToken;
    private String maintainType;
    private String projectExceptionId;
    private String noProjectExceptionId;
    private String normalProjectId;
    private String name;
    private String sameName;
    private String sameAvatar;
    /**
     * Set in initView when no colleague name is stored; switches the flow to a single signature.
     */
    private boolean isOldVersion;
    /**
     * False until the own signature is saved; it decides which signature the next press saves.
     */
    private boolean sameGroupSign = false;
    private TextView oldVersionInfo;
    /**
     * True once the single-signature screen is shown; from then on a press only retries the
     * upload.
     */
    private boolean oldVersionShowSuccess;
    private String userLocalSignPath;
    private String sameGroupWorkSignLocalPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Index into selImageList of the photo being uploaded; set back to 0 when each signature chain
     * hands over to photos.
     */
    private int picIndex = 0;
    /**
     * Comma-joined photo URLs, built up one upload at a time.
     */
    private String picList = "";
    private String signUrl;
    /**
     * Stays "" in the single-signature flow and is submitted that way.
     */
    private String groupUserSignUrll = "";
    private boolean selfSignUploadSuccess = false;//本人签名是否已上传完成
    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        leftAvatar = ( CircularImage ) findViewById( R.id.left_avatar ) ;
        rightAvatar = ( CircularImage ) findViewById( R.id.right_avatar ) ;
        leftName = ( TextView ) findViewById( R.id.left_name ) ;
        rightName = ( TextView ) findViewById( R.id.right_name ) ;
        gignatureView = ( SignatureView ) findViewById( R.id.sign_view ) ;
        next = ( Button ) findViewById( R.id.next ) ;
        clean = ( Button ) findViewById( R.id.clean ) ;
        oldVersionInfo = (TextView) findViewById(R.id.oldVersionInfo);

        // The stored user name is shown only after the own signature is saved; until then the left
        // label reads as signing.
        SharedPreferencesHelper userSharePre = new SharedPreferencesHelper(QianMingActivity.this,"SharedPreferences_User");
        name = (String) userSharePre.getSharedPreference("username","");
        String avatar = (String) userSharePre.getSharedPreference("avatar","");
        Glide.with( this ).load( avatar ).into( leftAvatar ) ;
        leftName.setText("正在签字...");

        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(QianMingActivity.this,"SharedPreferences_Common");
        sameName = (String) sharedPreferencesHelper.getSharedPreference("SAME_GROUP_NAME","");
        sameAvatar = (String) sharedPreferencesHelper.getSharedPreference("SAME_GROUP_AVATAR","");
        if(TextUtils.isEmpty(sameName)){ // 旧版本提交，没有设置同组人员的信息
            rightName.setText("--");
            rightAvatar.setImageResource(R.drawable.avatar);
            isOldVersion = true;
        }else{
            rightName.setText( sameName);
            // fallback covers a null colleague avatar and error covers a failed load, so the
            // default avatar shows in both cases.
            RequestOptions options = new RequestOptions().fallback(R.drawable.avatar).error(R.drawable.avatar);
            Glide.with( this ).load( sameAvatar ).apply(options).into( rightAvatar ) ;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qian_ming;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void onClickListener() {
        next.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                if(oldVersionShowSuccess){//这个判断放作用域的第一行，后面的判断都会忽略，这样如果是老版本提交了，作用域更方便，不会遍历后面一系列判断
                    if(!TextUtils.isEmpty(userLocalSignPath)){
                        next.setEnabled(false); // one upload chain at a time; submitCompleted or a failed upload enables it again
                        ((QianMing_Presenter)mPresenter).getQiNiuToken("autograph");
                    }
                    return;
                }

                // A blank pad only shows the toast and changes no state, so the same step repeats
                // on the next press.
                if(gignatureView.isHasPath()){
                    if( !sameGroupSign ) {
                        saveSign(); // 本人签字之后的判断
                        sameGroupSign = true; // 保存本高标识位
                        leftName.setText(name);
                        // Single-signature case: hide the pad and clear button so the next press
                        // lands in the oldVersionShowSuccess branch above.
                        if(isOldVersion){
                            oldVersionInfo.setVisibility(View.VISIBLE);
                            gignatureView.setVisibility(View.INVISIBLE);
                            clean.setVisibility(View.INVISIBLE);
                            next.setText("确认提交");
                            oldVersionShowSuccess=true;
                        }else{
                            rightName.setText("正在签字...");
                            next.setText("确认提交");
                        }
                    }else{
                        saveSameGroupWorkerSign();  // 同组人员签字之后的判断
                        rightName.setText(sameName);
                        // Uploads start only when both local files exist; otherwise the button
                        // stays enabled and the press does nothing more.
                        if(!TextUtils.isEmpty(userLocalSignPath) && !TextUtils.isEmpty(sameGroupWorkSignLocalPath)){
                            next.setEnabled(false);
                            ((QianMing_Presenter)mPresenter).getQiNiuToken("autograph");
                        }
                    }
                }else{
                    ToastUtils.showToast( QianMingActivity.this , "请输入签名" ) ;
                }
            }
        } );

        clean.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                gignatureView.clear() ;
            }
        } );
    }

    // 保存本人签字图片的本地路径
    private void saveSign() {
        // The listener is replaced on each save so the same pad writes its bitmap into a different
        // field; the two save methods differ only in that target.
        gignatureView.setListenr( new SignatureView.SubImageListenr() {
            @Override
            public void doSubmit( Bitmap bitmap ) {
                userLocalSignPath = BitmapUtils.saveImageToGallery( mContext, bitmap ) ;
            }
        } );
        gignatureView.submit() ;

    }

    // 保存同组人员签字图片的本地路径
    private void saveSameGroupWorkerSign() {
        gignatureView.setListenr( new SignatureView.SubImageListenr() {
            @Override
            public void doSubmit( Bitmap bitmap ) {
                sameGroupWorkSignLocalPath = BitmapUtils.saveImageToGallery( mContext , bitmap ) ;
            }
        } );
        gignatureView.submit() ;

    }

    @Override
    protected void initActionBar() {
        setActionBar( "签字" , R.color.tv_3 , R.color.white , true , false ) ;
        Typeface typeFace = Typeface.createFromAsset( mContext.getAssets() , "fonts/type1.TTF" );
        toolbar_title.setTypeface( typeFace ) ;
    }

    /**
     * 在这里初始化自己的Presenter
     */
    @Override
    public QianMing_Presenter initPresenter() {
        return new QianMing_Presenter() ;
    }

    /**
     * Picks the signature to upload from state. The single-signature flow uploads only the own
     * signature and goes straight to photos. Otherwise the first call uploads the own signature
     * and requests another autograph key, and the next call uploads the colleague's. Example: the
     * own upload succeeds and the colleague's fails; pressing next again skips to
     * uploadSameGroupSign, because selfSignUploadSuccess stays true.
     */
    @Override
    public void uploadAutograph(String autograph) {
        if(oldVersionShowSuccess){
            // The same value the view receives is passed to the upload as its third argument.
            QiNiuUploadManager.upload( mContext, userLocalSignPath , autograph , 0 , true , new QiNiuUploadManager.UploadCallBack() {
                @Override
                public void success( String url ) {
                    signUrl = url ;
                    L.e("aaaaaaaaaaaaaa", "上传签名图片完成：" + signUrl);
                    // Clears any photo URLs left from an earlier attempt before the photo chain
                    // begins.
                    picList = "" ;
                    ((QianMing_Presenter)mPresenter).getQiNiuToken( "picture" );
                    picIndex = 0 ;
                }

                @Override
                public void fail( String key , ResponseInfo info ) {
                    ToastUtils.showToast(mContext, info.error);
                    next.setEnabled(true);
                }
            } ) ;
        } else if( !selfSignUploadSuccess){
            QiNiuUploadManager.upload( mContext, userLocalSignPath , autograph , 0 , true , new QiNiuUploadManager.UploadCallBack() {
                @Override
                public void success( String url ) {
                    signUrl = url ;
                    L.e("aaaaaaaaaaaaaa", "上传签名图片完成：" + signUrl);
                    selfSignUploadSuccess = true;
                    if(TextUtils.isEmpty(sameGroupWorkSignLocalPath)){ // 同组人员的签名还没有生成，什么都不用干
                        return;
                    }
                    ((QianMing_Presenter)mPresenter).getQiNiuToken("autograph");
                }

                @Override
                public void fail( String key , ResponseInfo info ) {
                    ToastUtils.showToast(mContext, info.error);
                    next.setEnabled(true);
                }
            } ) ;

        }else {
            uploadSameGroupSign(autograph);
        }

    }
   /**
    * Last signature step: stores the colleague URL, empties picList and starts the photo chain at
    * index 0.
    */
   public void uploadSameGroupSign(String autograph){
       QiNiuUploadManager.upload( mContext, sameGroupWorkSignLocalPath , autograph , 0 , true , new QiNiuUploadManager.UploadCallBack() {
           @Override
           public void success(String url) {
               groupUserSignUrll = url;
               picList = "" ;
               L.e("aaaaaaaaaaaaaa", "上传签名图片完成："+ signUrl);

               ( mPresenter ).getQiNiuToken( "picture" );
               picIndex = 0 ;
           }

           @Override
           public void fail(String key, ResponseInfo info) {
               ToastUtils.showToast(mContext, info.error);
               next.setEnabled(true);
           }
       } ) ;
   }

    /**
     * BitmapUtils.getimage turns the original photo path into the file that gets uploaded. Each
     * success appends the URL and requests another picture key until the last index is done, and
     * only then submits.
     */
    @Override
    public void uploadPicture( String picture ) {
        String path = BitmapUtils.getimage(selImageList.get( picIndex ).path) ;
        L.e("aaaaaaaaaaaaaa", "path:" + path);
        QiNiuUploadManager.upload( mContext, path , picture , 0 , true , new QiNiuUploadManager.UploadCallBack() {
            @Override
            public void success(String url) {
                picList += url + "," ;
                // Comparing against size - 1 means the branch is taken for every photo except the
                // last. Example: with three photos, picIndex goes 0, 1, 2 and the third success
                // falls through to the submit.
                if( picIndex < selImageList.size() -1 ) {
                    picIndex++ ;
                    ( mPresenter ).getQiNiuToken( "picture" ) ;
                } else {
                    // Cuts the trailing comma. Example: "u0,u1,u2," becomes "u0,u1,u2".
                    picList = picList.substring( 0 , picList.length() -1 ) ;
                    L.e("aaaaaaaaaaaa", "上传维保图集完成：" + picList);

                    // Every chain ends here, whichever signature flow ran; in the single-signature
                    // flow groupUserSignUrll is still "".
                    Log.e("YYYYYYY", "success: 提交的参数:planId:"+planId +"--elevatorId:"+elevatorId+"--maintainType:"
                     +maintainType+"--resultCode:"+resultCode+ "--projectExceptionId:"+projectExceptionId+
                     "---remarks:"+remarks +"---location:"+location +
                            "--signUrl:"+signUrl +"---picList:"+picList+"----longitude:"+longitude+"----latitude:"
                            +latitude+ "---groupUserSignUrl:"+groupUserSignUrll );

                    ((QianMing_Presenter) mPresenter).requestSubmitMaintainRecord(planId, elevatorId, maintainType, resultCode, projectExceptionId, remarks,
                            location, signUrl, picList, longitude, latitude, groupUserSignUrll, normalProjectId, noProjectExceptionId);
                }
            }

            @Override
            public void fail(String key, ResponseInfo info) {
                ToastUtils.showToast(mContext, info.error);
                next.setEnabled(true);
            }
        } ) ;
    }

    /**
     * Re-enabling next lets the user retry by pressing again; because selfSignUploadSuccess stays
     * set, a retry in the two-signature flow skips the own-signature upload.
     */
    @Override
    public void submitCompleted() {
        next.setEnabled(true);
    }

    /**
     * Hands RESULT_OK back to the caller and closes the screen.
     */
    @Override
    public void submitSuccess(String info) {
        ToastUtils.showToast(mContext , info);
        setResult( RESULT_OK ) ;
        finish() ;
    }

    /**
     * Reads the launch extras. Nothing is read when the bundle is null, so every field stays null.
     */
    @Override
    protected void getBundleValue( Bundle bundle ) {
        if( bundle != null ) {
            selImageList = ( ArrayList<ImageItem> ) bundle.getSerializable( "picture" ) ;
            planId = bundle.getString( "planId" ) ;
            elevatorId = bundle.getString( "elevatorId" ) ;
            // The maintenance type is read from the key "taskType", not "maintainType".
            maintainType = bundle.getString( "taskType" ) ;
            resultCode = bundle.getString( "resultCode" ) ;
            remarks = bundle.getString( "remarks" ) ;
            location = bundle.getString( "location" ) ;
            longitude = bundle.getString( "longitude" ) ;
            latitude = bundle.getString( "latitude" ) ;
            projectExceptionId = bundle.getString( "projectExceptionId" ) ;
            normalProjectId = bundle.getString( "normalProjectId" ) ;
            noProjectExceptionId = bundle.getString( "noProjectExceptionId" ) ;
            Log.e("-----", "getBundleValue: 在签名页面收到的："
                    + "selImageList:"+selImageList.toString()
                    + "---planId:"+planId +"----elevatorId:"+elevatorId+
                    "---maintainType:"+maintainType+"---resultCode:"+resultCode+
                    "---projectExceptionId:"+projectExceptionId+
                    "---remarks:"+remarks +"---location:"+location);
        }
    }

}
