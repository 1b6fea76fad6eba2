/*
 * Shows one maintenance type's checklist for an elevator, lets the user add remarks per item and
 * confirm the list, then reports the result to other screens through EventBus. On start it asks
 * the presenter for either plan items, which are shown through HxAdapter, or record items, which
 * come back through setMaintainTermList and are shown through ZhongTi_MaintainTerm_Adapter. When
 * the host activity's getBYStatus() is true, it also reads saved exception, remark and no-item id
 * strings for this planId from the local database first. setMaintainTermList then applies those
 * saved states to the loaded items before binding them. Confirming posts five events built from
 * maintainTermList, and any later change sets the screen back to unconfirmed.
 */
package mvp.View.Fragment;

import adapter.HxAdapter;
import adapter.ZhongTi_MaintainTerm_Adapter;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.utils.NullUtil;

import base.BaseApplication;
import base.BaseFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zzy.lift.R;

import entrty.Entrty;
import entrty.EntrtyDao;
import entrty.NoItemEntry;
import entrty.NoItemEntryDao;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mvp.Contract.Fragment.ZhongTi_MaintainRecordTermFragment_Contract;
import mvp.Model.EventBusBean.IdAndRemark_EventBus;
import mvp.Model.EventBusBean.WuCiXiang_EventBus;
import mvp.Model.EventBusBean.ZhongTi_MaintainConfirm_EventBus;
import mvp.Model.EventBusBean.ZhongTi_MaintainRemark_EventBus;
import mvp.Model.EventBusBean.ZhongTi_MaintainResult_EventBus;
import mvp.Model.ResponseBean.MaintainProjectBean;
import mvp.Model.ResponseBean.ZhongTi_MaintainTerm_Bean;
import mvp.Presenter.Fragment.ZhongTi_MaintainRecordTermFragment_Presenter;
import mvp.View.Activity.ZhongTi_MaintainRecordTabActivity_View;

import org.greenrobot.eventbus.EventBus;

import utils.GradientDrawableUtils;
import utils.L;
import utils.PxUtils;
import utils.ToastUtils;

import widget.BottomDialog;

public class ZhongTi_MaintainRecordTermFragment_View extends
        BaseFragment<ZhongTi_MaintainRecordTermFragment_Contract.View, ZhongTi_MaintainRecordTermFragment_Presenter>
        implements ZhongTi_MaintainRecordTermFragment_Contract.View, ZhongTi_MaintainTerm_Adapter.CheckboxSelectListener {

    /**
     * Holds the plan-item HxAdapter or the record-item term adapter, whichever was bound last.
     */
    private RecyclerView recycler_view;
    private ZhongTi_MaintainTerm_Adapter maintainTermAdapter;
    /**
     * Set by setMaintainTermList. The remark dialog and every getter below index or iterate it, so
     * it must be loaded before they run.
     */
    private List<ZhongTi_MaintainTerm_Bean> maintainTermList;
    /**
     * Used as the tag on every posted event and to pick the dialog label prefix; values "1" to "4"
     * are the ones with a label.
     */
    private String maintainType;
    private TextView confirm_btn;
    /**
     * Project ids restored from the saved "§§"-joined strings. Each stays null when nothing was
     * saved or the host's getBYStatus() is false.
     */
    private String[] exceptionList;
    private String[] remarkList;
    private String[] noItemArray;
    private String elevatorType;
    /**
     * Copied from the host activity in init(). Any value other than -1 means plan mode, and it is
     * also passed to HxAdapter.
     */
    private int itemState;
    private String planId;
    private ZhongTi_MaintainRecordTabActivity_View mActivity;

    private TextView tv_use_company, tv_registerCode;

    /**
     * Request code used when opening the repair screen from a plan item; the photo screen uses 200
     * instead.
     */
    public static int REQ_MAINTAIN = 1212;

    /**
     * Arguments are stored in a Bundle so they are still there when the fragment is recreated;
     * getBundleValue reads the same three keys back.
     */
    public static Fragment newInstance(String maintainType, String elevatorType, String planId) {
        ZhongTi_MaintainRecordTermFragment_View fragment = new ZhongTi_MaintainRecordTermFragment_View();
        Bundle bundle = new Bundle();
        bundle.putString("maintainType", maintainType);
        bundle.putString("elevatorType", elevatorType);
        bundle.putString("planId", planId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundleValue(Bundle arguments) {
        super.getBundleValue(arguments);
        // A fragment built without newInstance has no arguments, so the three fields stay null.
        if (arguments != null) {
            maintainType = arguments.getString("maintainType");
            elevatorType = arguments.getString("elevatorType");
            planId = arguments.getString("planId");
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zhongti_fra_maintain_record_term_layout, null);
        return view;
    }

    @Override
    protected void initView(View contentView) {
        recycler_view = contentView.findViewById(R.id.recycler_view);
        confirm_btn = contentView.findViewById(R.id.confirm_btn);
        tv_use_company = contentView.findViewById(R.id.tv_use_company);
        tv_registerCode = contentView.findViewById(R.id.tv_registerCode);
    }

    @Override
    protected void init() {
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        confirm_btn.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getResources().getDimension(R.dimen.dm040)
                , getResources().getColor(R.color.app_color), 0, 0));

        // Casts the host without a check, so this fragment only works inside
        // ZhongTi_MaintainRecordTabActivity_View.
        String elevatorId = ((ZhongTi_MaintainRecordTabActivity_View) getActivity()).getElevatorId();
        itemState = ((ZhongTi_MaintainRecordTabActivity_View) getActivity()).getItemState();
        // The two modes fill different callbacks: plan mode ends in setmaintainProject, record
        // mode in setMaintainTermList.
        if (itemState != -1) {
            //保养任务去保养计划
            mPresenter.requestMaintainProject(planId, maintainType, elevatorType, itemState);
        } else {
            //保养记录
            mPresenter.requestMaintainTerm(elevatorType, maintainType, elevatorId);
        }

        //从本地数据库取出保存的内容进行回显
        if (((ZhongTi_MaintainRecordTabActivity_View) getActivity()).getBYStatus()) {
            Log.e("TAG", "init: 查询用的任务id " + planId);
            // The saved rows are read here, in init, so the three arrays are filled before the
            // term list arrives in setMaintainTermList. Only the first row for the planId is used.
            List<Entrty> entrtyList = BaseApplication.getDaoSession()
                    .getEntrtyDao().queryBuilder().where(EntrtyDao.Properties.TaskId.eq(planId))
                    .orderAsc(EntrtyDao.Properties.TaskId).list();
            if (entrtyList != null && entrtyList.size() > 0) {
                String exceptionString = entrtyList.get(0).getSelectOption();   //存的异常项
                String remarkString = entrtyList.get(0).getAllRemark();         //存的备注
                String noItem = entrtyList.get(0).isNoItem();                   //存的无此项
                if (!TextUtils.isEmpty(exceptionString)) {
                    // String.split drops trailing empty strings, so a saved "12§§34§§" becomes
                    // {"12","34"} with no empty last element.
                    exceptionList = exceptionString.split("§§");
                }
                if (!TextUtils.isEmpty(remarkString)) {
                    remarkList = remarkString.split("§§");
                }

                if (!TextUtils.isEmpty(noItem)) {
                    noItemArray = noItem.split("§§");
                }

                Log.e("TAG", "恢复异常项：" + exceptionString);
                Log.e("TAG", "恢复备注：" + remarkString);
                Log.e("TAG", "恢复无此项: " + noItem);
            }
        }

        // The same host cast is kept in mActivity so the remark dialog's photo button can reach
        // the selected images later.
        mActivity = (ZhongTi_MaintainRecordTabActivity_View) getActivity();
        if (mActivity != null) {
            tv_use_company.setText("使用单位：" + mActivity.getUseCompany());
            tv_registerCode.setText("电梯注册代码：" + mActivity.getRegisterCode());
        }
    }

    @Override
    protected void onClickListener() {
        confirm_btn.setOnClickListener(this);
    }

    @Override
    public ZhongTi_MaintainRecordTermFragment_Presenter initPresenter() {
        return new ZhongTi_MaintainRecordTermFragment_Presenter();
    }

    private boolean isConfirm;

    /**
     * Works as a latch. After one confirm, more taps do nothing until OnSelectChange clears
     * isConfirm.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.confirm_btn) {
            // The button turns gray and reads "confirmed" before the events are posted, so the
            // first event carries isConfirm as true.
            if (!isConfirm) {
                isConfirm = true;
                confirm_btn.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getResources().getDimension(R.dimen.dm040), getResources().getColor(R.color.gray_dark), 0, 0));
                confirm_btn.setText("已确认");
                sendConfirmEventBus();

                sendResultEventBus();

                // Besides posting, this step writes remark rows to the database through
                // getMaintainRemark.
                sendRemarkEventBus();

                sendWCX();

                sendIDAndRemark();
            }
        }
    }

    @Override
    public void setMaintainTermList(List<ZhongTi_MaintainTerm_Bean> maintainTermList) {
        this.maintainTermList = maintainTermList;
        // A null list still shows the confirm button, but nothing is bound.
        if (maintainTermList == null) {
            confirm_btn.setVisibility(View.VISIBLE);
            return;
        }

        // For each saved remark id that matches an item, the remark text is fetched from the
        // NoItemEntry row keyed by planId and item id. A match with no such row leaves the item's
        // remark as it is.
        if (remarkList != null && !NullUtil.isListEmpty(Arrays.asList(remarkList))) {
            for (int j = 0; j < remarkList.length; j++) {
                for (int i = 0; i < this.maintainTermList.size(); i++) {
                    if (remarkList[j].equals(this.maintainTermList.get(i).getProjectId())) {
                        //不为空则代表有此项对应的备注，找出来设置备注
                        List<NoItemEntry> mList = BaseApplication.getDaoSession()
                                .getNoItemEntryDao().queryBuilder().where(NoItemEntryDao.Properties.TaskId.eq(planId),
                                        NoItemEntryDao.Properties.ItemsId.eq(remarkList[j])).list();
                        if (mList != null && mList.size() > 0) {
                            String remarkStr = mList.get(0).getRemark();
                            this.maintainTermList.get(i).setRemark(remarkStr);
                        }
                    }
                }
            }
        }

        // Saved exception ids mark their items unselected, which is what getMaintainResult later
        // reports as an exception.
        if (exceptionList != null && !NullUtil.isListEmpty(Arrays.asList(exceptionList))) {
            for (int j = 0; j < exceptionList.length; j++) {
                for (int i = 0; i < this.maintainTermList.size(); i++) {
                    if (exceptionList[j].equals(this.maintainTermList.get(i).getProjectId())) {
                        //不为空则代表有存在的异常项
                        this.maintainTermList.get(i).setSelected(false);
                    }
                }
            }
        }

        // Saved no-item ids are turned back on through setWCX(true); getNoItem reads the same
        // flag.
        if (noItemArray != null && !NullUtil.isListEmpty(Arrays.asList(noItemArray))) {
            //不为空则代表有需要恢复的无此项
            for (int j = 0; j < noItemArray.length; j++) {
                for (int i = 0; i < this.maintainTermList.size(); i++) {
                    if (noItemArray[j].equals(this.maintainTermList.get(i).getProjectId())) {
                        this.maintainTermList.get(i).setWCX(true);
                    }
                }
            }
        }

        confirm_btn.setVisibility(View.VISIBLE);
        if (maintainTermList == null) {
            return;
        }
        // The adapter is built once, with the restored exception ids. Later lists only replace its
        // data and refresh it.
        if (maintainTermAdapter == null) {
            maintainTermAdapter = new ZhongTi_MaintainTerm_Adapter(mContext, maintainTermList,
                    R.layout.zhongti_item_maintain_record_term_layout, this, exceptionList);
            recycler_view.setAdapter(maintainTermAdapter);
        } else {
            maintainTermAdapter.setData(maintainTermList);
            maintainTermAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setmaintainProject(MaintainProjectBean maintainProjectBean) {
        // Each call builds a new HxAdapter and replaces whatever the RecyclerView showed. Its
        // listener shows a detail BottomDialog for a record, or opens the repair screen for an
        // item.
        HxAdapter hAdapter = new HxAdapter(getContext(), maintainProjectBean.getProject(), itemState, new HxAdapter.CheckboxSelectListener() {

            @Override
            public void onRepairRecordClickListener(MaintainProjectBean.ProjectBean mBean) {
                BottomDialog mBottomDialog = new BottomDialog(getContext(), R.style.BottomDialog, mBean);
                mBottomDialog.show();
            }

            @Override
            public void onToRepairClickListener(Long itemId) {
                Bundle bundle = new Bundle();
                // The repair screen receives the item id under this key and is started with
                // REQ_MAINTAIN, so the host can match its result.
                bundle.putLong("elevatorMaintainItemId", itemId);
                ARouter.getInstance().build("/ARouterHttp/zhongti/MaintenanceActivity")
                        .with(bundle).navigation(mContext, REQ_MAINTAIN);
            }
        });
        recycler_view.setAdapter(hAdapter);
    }

    @Override
    public void onWCXClickListener(int longPos) {

    }

    @Override
    public void OnSelectChange() {
        if (isConfirm) {
            isConfirm = false;
            confirm_btn.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getResources().getDimension(R.dimen.dm040)
                    , getResources().getColor(R.color.app_color), 0, 0));
            confirm_btn.setText("确认");

            sendConfirmEventBus();
        }
    }

    /**
     * Kept in a field because the cancel and confirm listeners close the dialog through it after
     * it is created.
     */
    private AlertDialog dialog;

    @Override
    public void OnBeiZhuClickListener(TextView tvBeizhu, View textView, int longPos) {
        this.longPos = longPos;
        initMarkDialog();
    }

    /**
     * Builds and shows a new remark dialog for the item at longPos. It sets the label, fills in
     * any existing remark, and limits input to 30 characters with no emoji.
     */
    private void initMarkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = View.inflate(mContext, R.layout.dialog_maintain_remark, null);
        LinearLayout llRoot = view.findViewById(R.id.ll_root);
        RelativeLayout rlInput = view.findViewById(R.id.rl_input);
        TextView tvRemarkObject = view.findViewById(R.id.tv_remark_object);
        EditText et_remark = view.findViewById(R.id.et_remark);
        TextView tv_word_num = view.findViewById(R.id.tv_word_num);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvPhoto = view.findViewById(R.id.tv_photo);

        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against the same 30-character limit set by
                // the LengthFilter below.
                tv_word_num.setText(s.length() + "" + "/30");

                // setText runs this watcher again from inside itself. The inner run sees text
                // without ",," and leaves it, then the caret is moved to the end. "a,,b" becomes
                // "ab".
                if (s.toString().contains(",,")) {
                    et_remark.setText(s.toString().replaceAll(",,", ""));
                    et_remark.setSelection(et_remark.getText().length());
                }
                // Same removal for the literal "code", so "mycode1" becomes "my1".
                if (s.toString().contains("code")) {
                    et_remark.setText(s.toString().replaceAll("code", ""));
                    et_remark.setSelection(et_remark.getText().length());
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        llRoot.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getResources().getDimension(R.dimen.dm010)
                , getResources().getColor(R.color.white), 0, 0));
        rlInput.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getResources().getDimension(R.dimen.dm010)
                , getResources().getColor(R.color.graylight1), 0, 0));

        // The prefix shows the item's 1-based position, e.g. longPos 2 in type "2" reads "季度项：3."
        // plus the title. Any other type leaves the label text unset.
        if (maintainType.equals("1")) {
            tvRemarkObject.setText("半月项：" + (longPos + 1) + "." + maintainTermList.get(longPos).getMaintainTitle());
        } else if (maintainType.equals("2")) {
            tvRemarkObject.setText("季度项：" + (longPos + 1) + "." + maintainTermList.get(longPos).getMaintainTitle());
        } else if (maintainType.equals("3")) {
            tvRemarkObject.setText("半年项：" + (longPos + 1) + "." + maintainTermList.get(longPos).getMaintainTitle());
        } else if (maintainType.equals("4")) {
            tvRemarkObject.setText("年度项：" + (longPos + 1) + "." + maintainTermList.get(longPos).getMaintainTitle());
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or blank entry is saved as "", which clears the remark. Only a
                // non-empty remark calls OnSelectChange, so only a non-empty remark can undo a
                // confirm.
                maintainTermList.get(longPos).setRemark(et_remark.getText().toString().trim());
                maintainTermAdapter.notifyDataSetChanged();
                if (!NullUtil.isStringEmpty(et_remark.getText().toString().trim())) {
                    OnSelectChange();
                }
                dialog.dismiss();
            }
        });

        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With images already chosen in the host, the photo screen opens with them and
                // request code 200. Without any, the host shows its add-photo dialog instead.
                if (mActivity.getSelImageList() != null && mActivity.getSelImageList().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("selImageList", mActivity.getSelImageList());
                    ARouter.getInstance().build("/ARouterHttp/zhongti/PhotographActivity")
                            .with(bundle).navigation(mContext, 200);
                } else {
                    if (mActivity != null) {
                        mActivity.addPhotoDialog();
                    }
                }
            }
        });

        // The saved remark is filled in before the filters are added below, so it is not checked
        // by them.
        if (!NullUtil.isStringEmpty(maintainTermList.get(longPos).getRemark())) {
            et_remark.setText(maintainTermList.get(longPos).getRemark());
            et_remark.setSelection(et_remark.getText().length());
        }

        et_remark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(30)});

        builder.setView(view);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.show();

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is the screen width minus 33dp on each side. The attributes are read after show(),
        // and the background is made transparent so the rounded llRoot background shows.
        lp.width = PxUtils.getScreenWidth(mContext) - 2 * PxUtils.dp2px(33);
        Window window = dialog.getWindow();
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(false); // 禁止外部点击取消
    }

    /**
     * Shared by every remark dialog. Returning "" drops the whole inserted text, and returning
     * null keeps it as typed.
     */
    InputFilter inputFilter = new InputFilter() {
        // Covers the emoji surrogate ranges plus U+2600 to U+27FF. If any one character matches,
        // the whole paste is dropped: "ok☀" inserts nothing and shows the toast.
        Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                ToastUtils.showToast(mContext, "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    /**
     * Index into maintainTermList of the item whose remark dialog was opened last.
     */
    private int longPos;

    private void sendConfirmEventBus() {
        // Listeners get maintainType and the current confirm state, either true after confirming
        // or false after OnSelectChange.
        EventBus.getDefault().post(new ZhongTi_MaintainConfirm_EventBus(maintainType, isConfirm));
    }

    private void sendResultEventBus() {
        // getMaintainResult is called twice, once for the log and once for the event, and both
        // calls build the same string.
        L.e("aaaassssss", "sssss:" + getMaintainResult());
        EventBus.getDefault().post(new ZhongTi_MaintainResult_EventBus
                (getMaintainResult(), maintainType));
    }

    private void sendRemarkEventBus() {
        EventBus.getDefault().post(new ZhongTi_MaintainRemark_EventBus(maintainType, getMaintainRemark()));
    }

    private void sendWCX() {
        EventBus.getDefault().post(new WuCiXiang_EventBus(maintainType, getNoItem()));
    }

    //发出各项id及其备注的通知
    private void sendIDAndRemark() {
        EventBus.getDefault().post(new IdAndRemark_EventBus(maintainType, getIdAndRemark()));
    }

    /**
     * Besides building the "id§§" list of items with a remark, every call stores one NoItemEntry
     * row per such item for this planId, replacing any earlier row for that item.
     */
    private String getMaintainRemark() {
        StringBuffer buffer = new StringBuffer();
        for (ZhongTi_MaintainTerm_Bean bean : maintainTermList) {
            if (!NullUtil.isStringEmpty(bean.getRemark())) {
                buffer.append(bean.getProjectId() + "§§");
                //保存备注到数据库
                BaseApplication.getDaoSession().getNoItemEntryDao().queryBuilder()
                        .where(NoItemEntryDao.Properties.TaskId.eq(planId),
                                NoItemEntryDao.Properties.ItemsId.eq(bean.getProjectId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                NoItemEntry entry = new NoItemEntry();
                entry.setTaskId(planId);
                entry.setItemsId(bean.getProjectId());
                entry.setRemark(bean.getRemark());
                BaseApplication.getDaoSession().insert(entry);
            }
        }
        return buffer.toString();
    }

    /**
     * Joins the project ids of items that are not selected, each followed by "§§". Items 5
     * unselected, 7 selected and 9 unselected give "5§§9§§", and an empty list gives "".
     */
    private String getMaintainResult() {
        StringBuffer buffer = new StringBuffer();
        for (ZhongTi_MaintainTerm_Bean bean : maintainTermList) {
            if (!bean.isSelected()) {
                buffer.append(bean.getProjectId() + "§§");
            }
        }
        return buffer.toString();
    }

    //记录无此项的id
    private String getNoItem() {
        // Joins the ids whose no-item flag is set, in list order and each followed by "§§". This
        // is the same format that init splits back into noItemArray.
        StringBuffer buffer = new StringBuffer();
        for (ZhongTi_MaintainTerm_Bean bean : maintainTermList) {
            if (bean.isWCX()) {
                buffer.append(bean.getProjectId() + "§§");
            }
        }
        return buffer.toString();
    }

    //每项格式：id¢¢备注§§
    private String getIdAndRemark() {
        // Every item is written, even without a remark. Item 5 with remark "loose" and item 7 with
        // none give "5¢¢loose§§7¢¢§§", so the entry count always equals the list size.
        StringBuffer buffer = new StringBuffer();
        for (ZhongTi_MaintainTerm_Bean bean : maintainTermList) {
            buffer.append(bean.getProjectId() + "¢¢");

            if (!TextUtils.isEmpty(bean.getRemark())) {
                buffer.append(bean.getRemark() + "§§");
            } else {
                buffer.append("§§");
            }
        }
        return buffer.toString();
    }


}
