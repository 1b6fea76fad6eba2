/*
 * Lets the user type an equipment code, asks the presenter to look up the elevator, and opens a
 * screen chosen from the result. The confirm button is made unclickable while a lookup runs, and
 * scanCompleted makes it clickable again. scanCompleteApply picks the destination from the
 * operation field and then closes this screen.
 */
package mvp.View.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zzy.lift.R;

import mvp.Contract.Activity.ZhongTi_InputEquipmentCodeActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_ElevatorScan_Bean;
import mvp.Presenter.Activity.ZhongTi_InputEquipmentCodeActivity_Presenter;

import utils.ToastUtils;

/**
 * 输入设备代码（无法扫码时手动查找电梯）
 */
@Route(path = "/ARouterHttp/zhongti/InputEquipmentCodeActivity")
public class ZhongTi_InputEquipmentCodeActivity_View extends BaseActivity<ZhongTi_InputEquipmentCodeActivity_Contract.View, ZhongTi_InputEquipmentCodeActivity_Presenter> implements ZhongTi_InputEquipmentCodeActivity_Contract.View {

    private EditText et_code;
    private Button btn_confirm;

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_input_equipment_code_layout;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void initActionBar() {
        setActionBar("输入设备代码", R.color.tv_3, R.color.white, true, false);
    }

    @Override
    protected void initView() {
        et_code = findViewById(R.id.et_code);
        btn_confirm = findViewById(R.id.btn_confirm);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onClickListener() {
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_confirm) {
            // Trimmed, so input made only of spaces counts as empty and is rejected before any
            // request.
            String code = et_code.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(mContext, "请输入设备代码");
                return;
            }
            // Blocks repeat taps so that only one lookup runs at a time; scanCompleted must be
            // called before the button works again.
            btn_confirm.setClickable(false);
            mPresenter.requestElevatorScan(code);
        }
    }

    @Override
    public ZhongTi_InputEquipmentCodeActivity_Presenter initPresenter() {
        return new ZhongTi_InputEquipmentCodeActivity_Presenter();
    }

    @Override
    public void scanCompleted() {
        // Makes the button clickable again after onClick disabled it.
        btn_confirm.setClickable(true);
    }

    /**
     * 与首页扫码相同："3" 待维保进保养详情，"4" 进电梯档案，其他进扫码信息页
     */
    @Override
    public void scanCompleteApply(ZhongTi_ElevatorScan_Bean bean) {
        // A null result does nothing and keeps this screen open.
        if (bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if ("3".equals(bean.getOperation())) {
            bundle.putString("planId", bean.getMaintainPlanId());
            bundle.putBoolean("isScanning", false);
            ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainDetailsActivity").with(bundle).navigation();
        } else if ("4".equals(bean.getOperation())) {
            bundle.putString("elevatorId", bean.getElevatorId());
            // Opens the lift file screen with the elevator id, flagged as opened from home,
            // sliding in from the right.
            bundle.putBoolean("isHome", true);
            ARouter.getInstance().build("/ARouterHttp/zhongti/MyLiftFileActivity")
                    .withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left)
                    .with(bundle).navigation();
        } else {
            // Every other operation value, including null, passes the whole bean as a Parcelable.
            bundle.putParcelable("elevatorScanBean", bean);
            ARouter.getInstance().build("/ARouterHttp/zhongti/ElevatorScanInfoActivity").with(bundle).navigation();
        }
        // Closes this screen after every branch, so going back from the destination skips the
        // input page.
        finish();
    }
}
