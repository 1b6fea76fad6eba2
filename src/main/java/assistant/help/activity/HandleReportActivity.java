/*
 * On commit the button is disabled and a loading dialog is shown. With photos, a Qiniu token is
 * fetched and the photos are uploaded one at a time, their URLs collected in pictureUrl; only then
 * does commitReport send the opinion, the fault id and reason, and the URLs. Every failure path,
 * and the end of the report request, go through commitEnd, which hides the dialog and re-enables
 * the button. The selected photos live in selImageList, which the picker, the preview and the
 * delete callbacks all change, and the grid is rebuilt after each change.
 */
package assistant.help.activity;

import adapter.ZhongTi_PhotoGrid_Adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.base.WaterBaseActivity;
import assistant.repair.activity.RepairActivity;
import assistant.utils.NullUtil;
import assistant.utils.StatusBarUtil;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.qiniu.android.http.ResponseInfo;
import com.zzy.lift.R;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.ArrayList;
import java.util.List;

import evvoria.GlideImageLoader;
import evvoria.QiNiuUploadManager;

import utils.BitmapUtils;
import utils.DateUtils;
import utils.LoadingDialog;
import utils.ToastUtils;

import widget.MyGridView;
import widget.SelectDialog;

/**
 * 处置报告：处置意见和现场照片，照片传到七牛后和故障原因一起提交。
 * type 1 为困人救援，其它为应急维修；提交成功后回到该任务的详情。
 */
public class HandleReportActivity extends WaterBaseActivity implements View.OnClickListener, ZhongTi_PhotoGrid_Adapter.PhotoGridListener {

    /**
     * onActivityResult accepts the picker's result only under this code and the preview's result
     * only under the next one.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private RelativeLayout rl_back;
    private TextView tv_title;
    private EditText et_opinion;
    private MyGridView gridView;
    private TextView tv_commit;
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * The cap on all selected photos together; before each pick the picker's limit is lowered to
     * the room that is left.
     */
    private int maxImgCount = 9;
    private String faultReason;
    /**
     * Read from the launching intent. It must parse as a long, because backToTask passes it on as
     * one.
     */
    private String faultId;
    private int type;
    private String resultOpinion;
    /**
     * Uploaded URLs, comma-joined in upload order.
     */
    private String pictureUrl;
    /**
     * Index of the photo being uploaded; the commit resets it to 0.
     */
    private int picIndex;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_handle_report;
    }

    @Override
    protected void initWidget() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        Intent intent = getIntent();
        faultReason = intent.getStringExtra("faultReason");
        faultId = intent.getStringExtra("faultId");
        // Defaults to 0, so a missing extra gives the repair title and returns to RepairActivity.
        type = intent.getIntExtra("type", 0);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_opinion = (EditText) findViewById(R.id.et_opinion);
        gridView = (MyGridView) findViewById(R.id.gridView);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        rl_back.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/type1.TTF");
        tv_title.setTypeface(typeface);
        tv_title.setText(type == 1 ? "困人救援处置报告" : "应急维修处置报告");

        // ImagePicker is a single shared instance, so these settings stay on it for later pickers
        // until they are changed.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(false);
        setPhotoGridView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_commit:
                // Trimmed, so an opinion made only of spaces counts as empty.
                resultOpinion = et_opinion.getText().toString().trim();
                if (NullUtil.isStringEmpty(resultOpinion)) {
                    ToastUtils.showToast(this, "请输入处置意见");
                    return;
                }
                // Stays disabled until commitEnd, so a second tap cannot start a parallel upload
                // or submission.
                tv_commit.setClickable(false);
                LoadingDialog.getInstance(this).show();
                // Reset on each attempt, so a retry after a failed upload does not carry over URLs
                // or the index from the earlier try.
                pictureUrl = "";
                picIndex = 0;
                // Without photos the report goes out at once with an empty disposeImg.
                if (selImageList.isEmpty()) {
                    commitReport();
                } else {
                    getQiNiuToken();
                }
                break;
        }
    }

    private void getQiNiuToken() {
        HttpUtils.getInstance(this).getRequest(HttpUrlPath.URL_GET_QINIU_TOKEN, new RequestParam(), new OnResultObjectCallBack<String>(this) {
            @Override
            public void onSuccess(boolean success, int resultCode, String reason, Object obj, String element) {
                if (success && element != null) {
                    // The token is taken from the "token" key of the returned JSON and reused for
                    // every photo.
                    uploadPicture(JSONObject.parseObject(element).getString("token"));
                } else {
                    // Without a token nothing is uploaded and the commit is abandoned.
                    commitEnd();
                }
            }

            @Override
            public void onFailure(Object tag, Exception e) {
                commitEnd();
            }

            // Left empty so the button stays disabled while the uploads that follow run.
            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Uploads the photos one after another with the same token, then sends the report.
     */
    private void uploadPicture(final String upToken) {
        // Each photo is passed through BitmapUtils.getimage first, and the path it returns is what
        // gets uploaded.
        String path = BitmapUtils.getimage(selImageList.get(picIndex).path);
        QiNiuUploadManager.upload(this, path, upToken, 0, true, new QiNiuUploadManager.UploadCallBack() {
            @Override
            public void success(String url) {
                // Each URL is followed by a comma; for example, two photos give "a,b," before the
                // trim.
                pictureUrl += url + ",";
                // The next upload starts only from this success callback, which keeps the uploads
                // sequential and the URL order the same as selImageList.
                if (picIndex < selImageList.size() - 1) {
                    picIndex++;
                    uploadPicture(upToken);
                } else {
                    // Drops the trailing comma: "a,b," becomes "a,b".
                    pictureUrl = pictureUrl.substring(0, pictureUrl.length() - 1);
                    commitReport();
                }
            }

            @Override
            public void fail(String key, ResponseInfo info) {
                // One failed photo abandons the whole commit; the URLs already gathered are
                // cleared when the next commit resets pictureUrl.
                commitEnd();
                ToastUtils.showToast(HandleReportActivity.this, info.error);
            }
        });
    }

    private void commitReport() {
        RequestParam param = new RequestParam();
        param.addParameter("faultId", faultId);
        // The fault reason from the intent is sent under the name breakdownCode.
        param.addParameter("breakdownCode", faultReason);
        param.addParameter("resultOpinion", resultOpinion);
        param.addParameter("disposeImg", pictureUrl);
        // The status is always sent as 1.
        param.addParameter("urgentrepairStatus", 1);
        HttpUtils.getInstance(this).getRequest(HttpUrlPath.URL_ADD_URGENT_REPAIR_LOG_BY_USERID, param, new OnResultObjectCallBack<String>(this) {
            @Override
            public void onSuccess(boolean isSuccess, int code, String msg, Object tag, String data) {
                // Only a successful response leaves the screen; otherwise commitEnd restores the
                // button from onFailure or onCompleted.
                if (isSuccess) {
                    ToastUtils.showToast(HandleReportActivity.this, msg);
                    backToTask();
                }
            }

            @Override
            public void onFailure(Object tag, Exception e) {
                commitEnd();
            }

            @Override
            public void onCompleted() {
                // Hides the dialog and restores the button however the request ended.
                commitEnd();
            }
        });
    }

    private void commitEnd() {
        // Dismisses only a dialog that is showing, so repeated calls such as from onFailure and
        // then onCompleted dismiss it only once.
        if (LoadingDialog.getInstance(this).isShowing()) {
            LoadingDialog.getInstance(this).dismiss();
        }
        tv_commit.setClickable(true);
    }

    /**
     * Back to the task's detail, closing the screens opened on the way here; the detail reloads
     * in onNewIntent.
     */
    private void backToTask() {
        Intent intent;
        if (type == 1) {
            intent = new Intent(this, HelpActivity.class);
            // faultId must be a decimal long here, or parseLong throws.
            intent.putExtra("breakdownId", Long.parseLong(faultId));
        } else {
            intent = new Intent(this, RepairActivity.class);
            intent.putExtra("faultId", Long.parseLong(faultId));
        }
        // CLEAR_TOP closes the screens above an existing instance of the target, and SINGLE_TOP
        // hands the intent to that instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void setPhotoGridView() {
        // A new adapter over the same list re-renders the grid after any change to selImageList.
        gridView.setAdapter(new ZhongTi_PhotoGrid_Adapter(this, selImageList, this));
    }

    @Override
    public void OnAddPhoto() {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The limit is the room left; for example, with 4 photos selected the picker
                // allows 9 - 4 = 5 more.
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent = new Intent(HandleReportActivity.this, ImageGridActivity.class);
                if (position == 0) {
                    intent.putExtra("TAKE", true); // 是否是直接打开相机
                }
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        }, names);
        // A dialog is not shown on an activity that is already finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void OnPreviewPhoto(int position) {
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        // The whole selection goes to the preview, where items can be deleted; its result then
        // replaces selImageList.
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, selImageList);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    @Override
    public void OnDeletePhoto(int position) {
        selImageList.remove(position);
        setPhotoGridView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or preview returns no data and changes nothing.
        if (data == null) {
            return;
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                for (ImageItem imageItem : images) {
                    // Photos carry the time they were taken (or now) as a watermark.
                    String currentTime = DateUtils.getFormatDate(imageItem.addTime == 0 ? DateUtils.getCurrentTimeStamp() : imageItem.addTime, null);
                    BitmapUtils.addWatermark(this, imageItem.path, currentTime);
                }
                // New picks are appended, so earlier photos stay in place.
                selImageList.addAll(images);
                setPhotoGridView();
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && requestCode == REQUEST_CODE_PREVIEW) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            if (images != null) {
                // Replaced wholesale by the preview's list, which reflects any deletions made
                // there.
                selImageList.clear();
                selImageList.addAll(images);
                setPhotoGridView();
            }
        }
    }
}
