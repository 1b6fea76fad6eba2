/*
 * Lets the user pick fault reasons for one repair order and go on to the handling report. The
 * presenter loads grouped reasons into setBreakdownReasonList, which shows every group expanded.
 * Submitting joins the breakdown codes of the selected items with commas and opens
 * HandleReportActivity with that string, the fault id and the type. A draft (codes, images,
 * opinion, fault id) is stored under "SharedPreferences_Repair" by saveData and read back in init
 * when the stored fault id matches. Images come from an image picker and a photo screen.
 * uploadPicture sends them one at a time, getting a new token before each, and then posts the
 * repair log.
 */
package mvp.View.Activity;

import adapter.FaultReasonExpandableListAdapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import assistant.help.activity.HandleReportActivity;
import assistant.utils.NullUtil;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qiniu.android.http.ResponseInfo;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_FaultReasonActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_FaultReasonTerm_Bean;
import mvp.Model.ResponseBean.ZhongTi_FaultReason_Bean;
import mvp.Presenter.Activity.ZhongTi_FaultReasonActivity_Presenter;

import evvoria.QiNiuUploadManager;

import utils.BitmapUtils;
import utils.DateUtils;
import utils.GradientDrawableUtils;
import utils.L;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

import widget.DefineDialog;
import widget.OutcomeOpinionDialog;
import widget.SelectDialog;

@Route(path = "/ARouterHttp/zhongti/FaultReasonActivity", extras = 1)
public class ZhongTi_FaultReasonActivity_View extends BaseActivity<ZhongTi_FaultReasonActivity_Contract.View, ZhongTi_FaultReasonActivity_Presenter> implements ZhongTi_FaultReasonActivity_Contract.View {
    /**
     * Request code for the image picker. The photo screen is launched with this value plus 100,
     * that is 200.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * The picker limit is this value minus the images already held. For example, 3 held leaves 6.
     */
    private int maxImgCount = 9;

    private ExpandableListView fault_list;
    private OutcomeOpinionDialog opinionDialog;
    private FaultReasonExpandableListAdapter faultReasonExpandableListAdapter;


    private String faultId;
    private TextView submit_report;
    private int type;

    private List<ZhongTi_FaultReason_Bean> faultReasonBeanList;
    /**
     * Index of the next image to upload. It advances only when an upload succeeds.
     */
    private int picIndex;
    /**
     * Collects uploaded URLs, each followed by a comma. The last comma is cut off once every image
     * is done.
     */
    private String pictureUrl = "";

    private String resultOpinion = "";
    private String faultReason = "";

    /**
     * Codes split from the saved draft, handed to the adapter along with the groups.
     */
    private String[] faultReasonList;

    @Override
    protected void getBundleValue(Bundle savedInstanceState) {
        super.getBundleValue(savedInstanceState);
        if (savedInstanceState != null) {
            // The fault id arrives as a long and is kept as text. A missing key yields 0 from
            // getLong, so faultId becomes "0".
            faultId = savedInstanceState.getLong("faultId") + "";
            type = savedInstanceState.getInt("type", 0);
        }
    }

    @Override
    protected void initView() {
        submit_report = (TextView) findViewById(R.id.submit_report);
        fault_list = (ExpandableListView) findViewById(R.id.fault_list);
    }

    @Override
    protected void init() {
        submit_report.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getResources().getDimension(R.dimen.dm040), getResources().getColor(R.color.app_color), 0, 0));

        // setBreakdownReasonList reads faultReasonList. It sees the saved codes only if that
        // callback runs after the draft block below.
        mPresenter.requestBreakdownReason();

        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(mContext,"SharedPreferences_Repair");
        String newFaultId = (String) sharedPreferencesHelper.getSharedPreference("faultId","");
        // The draft applies only to the same fault. For example, a stored "15" is restored when
        // faultId is "15" and ignored otherwise. The default "" never matches a real id.
        if(newFaultId.equals(faultId)) {
            String pictureJson = (String) sharedPreferencesHelper.getSharedPreference("disposeImg", "");
            if (!pictureJson.isEmpty()) {
                L.e("aaaaaaaaaaa", "pictureJson:" + pictureJson);
                // The images were stored as a JSON array by saveData and are parsed back into
                // ImageItem objects.
                ArrayList<ImageItem> list = (ArrayList<ImageItem>) JSONArray.parseArray(pictureJson, ImageItem.class);
                selImageList.addAll(list);
            }

            resultOpinion = (String) sharedPreferencesHelper.getSharedPreference("resultOpinion", "");
            faultReason = (String) sharedPreferencesHelper.getSharedPreference("breakdownCode", "");
            if(!faultReason.isEmpty()){
                // For example, a draft "A1,B2" becomes ["A1", "B2"].
                faultReasonList = faultReason.split(",");
            }
        }
    }

    @Override
    protected void onClickListener() {
        toolbar_img_right_parent.setOnClickListener(this);
        submit_report.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_fault_reason_layout;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    public ZhongTi_FaultReasonActivity_Presenter initPresenter() {
        return new ZhongTi_FaultReasonActivity_Presenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // If images are already held, they go to the photo screen for review. Otherwise the user
        // chooses between camera and album first.
        if (v.getId() == R.id.toolbar_img_right_parent) {
            if (selImageList != null && selImageList.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("selImageList", selImageList);
                ARouter.getInstance().build("/ARouterHttp/zhongti/PhotographActivity").with(bundle).navigation(mContext, REQUEST_CODE_SELECT+100);
            } else {
                addPhotoDialog();
            }
        } else if (v.getId() == R.id.submit_report) {
            // The code string is rebuilt from the current selections on every submit, replacing
            // any draft value.
            faultReason = "";
            if(faultReasonBeanList==null){
                return;
            }
            for (ZhongTi_FaultReason_Bean zhongTi_faultReason_bean : faultReasonBeanList) {
                // Each group must return a non-null item list for this loop.
                List<ZhongTi_FaultReasonTerm_Bean> reasonVOList = zhongTi_faultReason_bean.getReasonVOList();
                for (ZhongTi_FaultReasonTerm_Bean zhongTi_faultReasonTerm_bean : reasonVOList) {
                    if (zhongTi_faultReasonTerm_bean.isSelected()) {
                        // Selecting codes A1 and B2 builds "A1,B2,". The trailing comma is cut
                        // just below, giving "A1,B2".
                        faultReason += zhongTi_faultReasonTerm_bean.getBreakdownCode() + ",";
                    }
                }
            }
            // With nothing selected, only a toast appears and no screen opens.
            if (NullUtil.isStringEmpty(faultReason)) {
                ToastUtils.showToast(this, "请选择故障原因");
            } else {
                faultReason = faultReason.substring(0, faultReason.length() - 1);
                Intent intent = new Intent(this, HandleReportActivity.class);
                intent.putExtra("faultReason",faultReason);
                intent.putExtra("faultId",faultId);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        }
    }

    /**
     * Confirming stores the current draft through saveData. Cancelling only closes the dialog.
     */
    public void netAbnormalDialog() {
        new DefineDialog.Builder(this)
                .setTitle("网络异常")
                .setMessage("信息将存储本地，请在网络正常时进行提交")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                saveData();
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Writes the same four keys that init reads back. The fault id is saved so a later screen
     * restores the draft only for this fault.
     */
    private void saveData(){
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(mContext, "SharedPreferences_Repair");
        sharedPreferencesHelper.put("breakdownCode", faultReason);
        sharedPreferencesHelper.put("disposeImg", JSONObject.toJSONString(selImageList));
        sharedPreferencesHelper.put("resultOpinion", resultOpinion);
        sharedPreferencesHelper.put("faultId", faultId);
        ToastUtils.showToast(mContext,"数据已保存");
    }

    /**
     * 添加图片dialog
     */
    private void addPhotoDialog() {
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:

                        // The limit is set on the shared picker instance before launching, so only
                        // the remaining slots can be filled.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:

                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, list);
    }


    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void initActionBar() {
        setActionBar("故障原因", R.color.text_typeface_1, R.color.white, true, true);
        final Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(typeface);
        // The right toolbar button, which starts the image flow in onClick, is hidden here.
        toolbar_img_right_parent.setVisibility(View.GONE);
    }

    ArrayList<ImageItem> images = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For each picked image, a watermark with its add time is drawn onto the file. When
        // addTime is 0, the current time is used instead. The images are then appended and the
        // full list is sent to the photo screen.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    for (ImageItem imageItem : images) {
                        String currentTime = DateUtils.getFormatDate(imageItem.addTime == 0 ? DateUtils.getCurrentTimeStamp() : imageItem.addTime, null);
                        BitmapUtils.addWatermark(mContext, imageItem.path, currentTime);
                    }
                    selImageList.addAll(images);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("selImageList", selImageList);
                    ARouter.getInstance().build("/ARouterHttp/zhongti/PhotographActivity").with(bundle).navigation(mContext, REQUEST_CODE_SELECT+100);
                }
            }
        }else if(resultCode == 201 && requestCode == REQUEST_CODE_SELECT + 100){
            if(data!=null) {
                Bundle bundle = data.getExtras();
                ArrayList<ImageItem> elevatorDataList = bundle.getParcelableArrayList("selImageList");
                selImageList.clear();
                if (elevatorDataList != null) {
                    selImageList.addAll(elevatorDataList);
                }
            }
        }
    }

    @Override
    public void setBreakdownReasonList(List<ZhongTi_FaultReason_Bean> zhongTi_faultReasonBeanList) {
        // The field is set before the null check. A null list therefore clears it, and submit then
        // returns early.
        faultReasonBeanList = zhongTi_faultReasonBeanList;
        if (faultReasonBeanList == null) {
            return;
        }
        faultReasonExpandableListAdapter = new FaultReasonExpandableListAdapter(mContext, faultReasonBeanList,faultReasonList);
        fault_list.setAdapter(faultReasonExpandableListAdapter);
        // A null indicator removes the default expand arrow from each group.
        fault_list.setGroupIndicator(null);
        // Every group starts expanded, so all reasons are visible at once.
        for (int i = 0; i < faultReasonExpandableListAdapter.getGroupCount(); i++) {
            fault_list.expandGroup(i);
        }
    }

    @Override
    public void uploadPicture(String upToken) {
        // Uploads the image at picIndex from the path returned by BitmapUtils.getimage.
        // selImageList must hold an image at that index.
        final String path = BitmapUtils.getimage(selImageList.get(picIndex).path);
        L.e("aaaaaaaaaaaaaa", "path:" + path);
        QiNiuUploadManager.upload(mContext, path, upToken, 0, true,
                new QiNiuUploadManager.UploadCallBack() {

                    @Override
                    public void success(String imageUrl) {
                        pictureUrl += imageUrl + ",";
                        // Each image uses its own token. With three images, two more tokens are
                        // requested, and after the third success pictureUrl is "u1,u2,u3".
                        if (picIndex < selImageList.size() - 1) {
                            picIndex++;
                            mPresenter.getQiNiuToken();
                        } else {
                            pictureUrl = pictureUrl.substring(0, pictureUrl.length() - 1);
                            L.e("aaaaaaaaaaaa", "上传维保图集完成：" + pictureUrl);
                            mPresenter.requestUrgentRepairLogByUserId(faultId, faultReason, resultOpinion, pictureUrl);
                        }
                    }

                    @Override
                    public void fail(String key, ResponseInfo info) {
                        // A failure shows the error and ends the chain. picIndex stays on the
                        // failed image.
                        ToastUtils.showToast(mContext, info.error);
                    }
                });
    }

    @Override
    public void dispatchSuccess() {
        // Sets the static hasChange flag of the repair detail screen to 1 before closing.
        ZhongTi_RepairDetailActivity_View.hasChange = 1;
        finish();
    }

    @Override
    public void dispatchCompleted() {
        // Makes the submit button clickable again once the presenter reports completion.
        submit_report.setClickable(true);
    }

}
