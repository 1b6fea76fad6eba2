/*
 * Base for MVP fragments. onCreate creates and attaches the presenter, the loading dialog and the
 * preferences helper, then passes the arguments to getBundleValue. onCreateView takes the view
 * from the subclass, binds ButterKnife and registers with EventBus when asked. The initView, init
 * and onClickListener hooks run in onActivityCreated. onDestroy releases the presenter, bindings
 * and subscription. Two shared dialogs handle login role choice and the profile completion prompt.
 */
package base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import assistant.perfectinfo.activity.PerfectInfoActivity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import mvp.Model.EventBusBean.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.SharedPreferencesHelper;

import widget.DefineDialog;
import widget.LoadingDialog;

/**
 * Fragment基类
 * MVP模式,集成不同类型的View和presenter
 */

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment implements View.OnClickListener {
    /**
     * 上下文对象
     */
    public Activity mContext;
    /**
     * 自定义的View
     */
    public View view;
    /**
     * presenter
     */
    protected P mPresenter;
    /**
     * 用于ButterKnife解绑
     */
    private Unbinder unBinder;
    /**
     * 浸入式工具
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Built in onCreate with the host activity, so it is usable from the hooks on.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Uses the same "SharedPreferences_User" file the application reads for login state.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("hhh", "当前fragment--------------->" + this.toString());
        // The fragment is attached by onCreate, so getActivity() is the host here.
        mContext = getActivity();
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.setmContext(getActivity());
            // The cast assumes the subclass implements its own V view type.
            mPresenter.attatchWindow((V) this);
        }
        loadingDialog=new LoadingDialog(mContext);
        sharedPreferencesHelper=new SharedPreferencesHelper(mContext,"SharedPreferences_User");

        // getArguments() is null when no arguments were set, and that null goes to getBundleValue.
        Bundle bundle = getArguments();
        getBundleValue(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflateView(inflater, container, savedInstanceState);
        // inflateView must return a non-null root, since the binding is made against it.
        unBinder = ButterKnife.bind(this, view);
        // onCreateView runs again each time the view is rebuilt, such as on return from the back
        // stack, while the instance stays registered. The check avoids EventBus's error on a
        // second register.
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hooks run here, so both the host activity and the inflated view exist.
        initView(view);
        init();
        onClickListener();
    }



    protected boolean regEvent() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
    }

    /**
     * 初始化Intent传递过来的值
     */
    protected void getBundleValue(Bundle bundle) {
    }

    /**
     * 自定义布局
     */
    protected abstract View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化 前置声明
     */
    protected abstract void init();

    /**
     * 初始化View
     */
    protected abstract void initView(View view);


    /**
     * 初始化 View的监听
     */
    protected abstract void onClickListener();

    /**
     * 初始化 BasePresenter
     */
    public abstract P initPresenter();

    /**
     * 初始化浸入式
     */
    protected void initImmersionBar(@ColorRes int statusColor, boolean statusDartFont) {
        // Bound to this fragment rather than its activity.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(statusDartFont);//状态栏字体颜色是否黑色
        if (statusColor != 0) {
            mImmersionBar.statusBarColor(statusColor);//状态栏颜色
        }
        mImmersionBar.init();//初始化
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachWindow();
            mPresenter.detachContext();
        }
        if (unBinder != null) {
            unBinder.unbind();
        }
        // Must match the regEvent() answer used at registration.
        if (regEvent()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Call only after onCreate, because the buttons write through sharedPreferencesHelper.
     */
    public void login_Dialog(final Activity activity) {
        new DefineDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("请选择登录身份！")
                .setCancelColor(0xff417ce2)
                .setPositiveButton("维保工人", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Role code 1 marks a maintenance worker and 2 a safety officer. It is
                        // saved before routing, so the login screen can read it.
                        sharedPreferencesHelper.put("isMaitainWorker",1);
                        // Both buttons open the same login route; only the stored role differs.
                        ARouter.getInstance().build("/ARouterHttp/zhongti/LoginActivity").navigation();
                        dialog.dismiss();
                    }
                }).setNegativeButton("电梯安全员", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sharedPreferencesHelper.put("isMaitainWorker",2);
                ARouter.getInstance().build("/ARouterHttp/zhongti/LoginActivity").navigation();
                dialog.dismiss();
            }
        }).create().show();
    }

    public void perfect_Dialog(final Activity activity) {
        new DefineDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("您还没有完善信息")
                .setPositiveButton("去完善", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, PerfectInfoActivity.class);
                        // Started through the fragment, so it must still be attached when the
                        // button is pressed.
                        startActivity(intent);
                    }
                }).setNegativeButton("暂不完善", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }
}
