/*
 * Shows an elevator's annual inspection data and lets the user set the next inspection date,
 * choose a pass or fail conclusion, and add a remark and photos. getBundleValue reads the record
 * id, scan content, register code and mode. init then asks the presenter for the elevator data,
 * which comes back through setElectorInformation and fills elevatorId, the record id and the form.
 * Submitting calls update first; its success callback sends the conclusion, and
 * submitRemarkCallBack closes the screen. Mode 2 is read-only: input is disabled, and the photo
 * grid and submit button are hidden.
 */
package mvp.View.Activity;

import adapter.UpNjDate_PhotoGrid_Adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import base.BaseActivity;

import bean.UpdateDateBean;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.zzy.lift.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mvp.Contract.Activity.UpdateNJDate;
import mvp.Presenter.Activity.UpdateNJDate_Presenter;

import evvoria.GlideImageLoader;

import utils.SharedPreferencesHelper;
import utils.StringUtils;
import utils.ToastUtils;

import widget.MyGridView;
import widget.SelectDialog;

/**
 * 年检信息：查看电梯年检数据，更新下次年检日期，填写检验结论（合格/不合格）、备注和照片
 */
public class UpdateNJDateActivity extends BaseActivity<UpdateNJDate.View, UpdateNJDate_Presenter> implements UpdateNJDate.View, UpNjDate_PhotoGrid_Adapter.PhotoGridListener {

    public static final int REQUEST_CODE_SELECT = 100;

    private TextView tv_elevatorName, tv_registerCode, tv_housingName, tv_nextDate;
    private RadioGroup rg_qualify;
    private RadioButton rb_hege, rb_buhege;
    private EditText et_remark;
    private MyGridView gridView;
    private Button btn_submit;
    private UpNjDate_PhotoGrid_Adapter photoGridAdapter;

    /**
     * code 为年检记录id，path 为扫码内容，elevatorRegisterCode 为注册代码；type 为2时只查看
     */
    private String code, path, elevatorRegisterCode;
    /**
     * Stays -1 when the bundle has no "type", which counts as editable because only 2 switches to
     * view mode.
     */
    private int type;
    /**
     * annualInspectionLogId starts as code and may be replaced by the id from the loaded data;
     * nextDate is set either from that data or from the date picker.
     */
    private String accessToken, annualInspectionLogId, elevatorId, nextDate;
    /**
     * Photos chosen so far. The adapter is built on this same list, so changes made here show
     * after notifyDataSetChanged.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Upper bound on photos; each picker launch is limited to the slots that remain.
     */
    private int maxImgCount = 9;

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        if (bundle != null) {
            code = bundle.getString("code");
            path = bundle.getString("path");
            elevatorRegisterCode = bundle.getString("elevatorRegisterCode");
            type = bundle.getInt("type", -1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_nj_date;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void initActionBar() {
        // The title depends on type, so getBundleValue must have run before this.
        setActionBar(type == 2 ? "年检记录" : "年检信息", R.color.tv_3, R.color.white, true, false);
    }

    @Override
    protected void initView() {
        tv_elevatorName = findViewById(R.id.tv_elevatorName);
        tv_registerCode = findViewById(R.id.tv_registerCode);
        tv_housingName = findViewById(R.id.tv_housingName);
        tv_nextDate = findViewById(R.id.tv_nextDate);
        rg_qualify = findViewById(R.id.rg_qualify);
        rb_hege = findViewById(R.id.rb_hege);
        rb_buhege = findViewById(R.id.rb_buhege);
        et_remark = findViewById(R.id.et_remark);
        gridView = findViewById(R.id.gridView);
        btn_submit = findViewById(R.id.btn_submit);
    }

    @Override
    protected void init() {
        // Reads the token stored under "accessToken"; because the default is empty, both presenter
        // calls get "" if no token was saved.
        accessToken = (String) new SharedPreferencesHelper(mContext, "SharedPreferences_User").getSharedPreference("accessToken", "");
        annualInspectionLogId = code;
        if (type == 2) {
            // 记录只查看
            btn_submit.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            et_remark.setEnabled(false);
            rb_hege.setEnabled(false);
            rb_buhege.setEnabled(false);
        } else {
            // ImagePicker.getInstance returns one shared picker, so these settings stay in place
            // for later launches until something changes them.
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new GlideImageLoader());
            imagePicker.setShowCamera(true);
            imagePicker.setSelectLimit(maxImgCount);
            imagePicker.setCrop(false);
            imagePicker.setSaveRectangle(false);
            // Created only in edit mode; in view mode photoGridAdapter stays null, and the hidden
            // grid never receives it.
            photoGridAdapter = new UpNjDate_PhotoGrid_Adapter(mContext, selImageList, this);
            gridView.setAdapter(photoGridAdapter);
        }
        // Loads elevator data in both modes; path, register code and code are passed as received,
        // and any of them may be null.
        mPresenter.getElecatorInformation(path, elevatorRegisterCode, code);
    }

    @Override
    protected void onClickListener() {
        btn_submit.setOnClickListener(this);
        // In view mode the date cannot be picked; the submit listener is still set, but the button
        // is hidden.
        if (type != 2) {
            tv_nextDate.setOnClickListener(this);
        }
    }

    @Override
    public UpdateNJDate_Presenter initPresenter() {
        return new UpdateNJDate_Presenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_nextDate) {
            new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {
                    // Stores the date as year-month-day joined by hyphens, the same text that is
                    // shown on screen and later sent to update.
                    nextDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    tv_nextDate.setText(nextDate);
                }
            }).build().show();
        } else if (v.getId() == R.id.btn_submit) {
            // The checks run in order and stop at the first failure: elevator data must have
            // loaded, a next date must exist, and one conclusion must be checked. Only then does
            // update start the two-step submit.
            if (TextUtils.isEmpty(elevatorId)) {
                ToastUtils.showToast(mContext, "未查询到电梯信息");
            } else if (TextUtils.isEmpty(nextDate)) {
                ToastUtils.showToast(mContext, "请选择下次年检日期");
            } else if (rg_qualify.getCheckedRadioButtonId() == -1) {
                ToastUtils.showToast(mContext, "请选择检验结论");
            } else {
                // 先更新下次年检日期，成功后再提交检验结论
                mPresenter.update(accessToken, annualInspectionLogId, nextDate);
            }
        }
    }

    @Override
    public void setElectorInformation(UpdateDateBean bean) {
        // A null result leaves the form empty and elevatorId unset, so submit then reports that no
        // elevator was found.
        if (bean == null) {
            return;
        }
        elevatorId = bean.getElevatorId();
        // Keeps the id from the bundle when the loaded data has none.
        if (!TextUtils.isEmpty(bean.getAnnualInspectionLogId())) {
            annualInspectionLogId = bean.getAnnualInspectionLogId();
        }
        tv_elevatorName.setText(StringUtils.checkEmpty(bean.getElevatorName()));
        tv_registerCode.setText(StringUtils.checkEmpty(bean.getRegisterCode()));
        tv_housingName.setText(StringUtils.checkEmpty(bean.getHousingName()));
        // Overwrites any date already picked; an empty value shows the prompt and blocks submit
        // until a date is chosen.
        nextDate = bean.getNextAnnualInspectionTime();
        tv_nextDate.setText(TextUtils.isEmpty(nextDate) ? "请选择" : nextDate);
        // Only the exact strings "合格" and "不合格" preselect a button; any other value leaves the
        // group unchecked.
        if ("合格".equals(bean.getIsQualify())) {
            rb_hege.setChecked(true);
        } else if ("不合格".equals(bean.getIsQualify())) {
            rb_buhege.setChecked(true);
        }
        if (!TextUtils.isEmpty(bean.getRemark())) {
            et_remark.setText(bean.getRemark());
        }
    }

    /**
     * Second step of submit, reached only after update succeeds. It reads the conclusion and the
     * trimmed remark at that moment, so edits made while update was running are included.
     */
    @Override
    public void updateDateSuccess() {
        // 合格为"1"，不合格为"2"
        mPresenter.submitReamk(accessToken, rb_hege.isChecked() ? "1" : "2", elevatorId, et_remark.getText().toString().trim());
    }

    @Override
    public void submitRemarkCallBack() {
        ToastUtils.showToast(mContext, "提交成功");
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
                // Limits this pick to the free slots: with 9 allowed and 4 already chosen, the
                // picker allows 5.
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                if (position == 0) {
                    intent.putExtra("TAKE", true); // 直接打开相机
                }
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        }, names);
        // Skips the dialog when the activity is already finishing, so no window is shown over a
        // closing screen.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void OnPreviewPhoto(int position) {
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);
        // Passes the full list and the tapped index. Deletion in the preview is turned off, so
        // photos are removed only through OnDeletePhoto.
        intent.putExtra("extra_image_items", selImageList);
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_preview_delete", false);
        startActivity(intent);
    }

    @Override
    public void OnDeletePhoto(int position) {
        // position must be a valid index in selImageList, or remove throws; the grid is then
        // redrawn from the same list.
        selImageList.remove(position);
        photoGridAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this request code, result code 1004 and non-null data; anything else
        // changes nothing.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == 1004 && data != null) {
            // New picks are appended rather than replacing earlier ones, so the count can grow up
            // to maxImgCount over several launches.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                selImageList.addAll(images);
                photoGridAdapter.notifyDataSetChanged();
            }
        }
    }
}
