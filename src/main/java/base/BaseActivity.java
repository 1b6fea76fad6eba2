/*
 * Base for MVP screens. onCreate either nests the subclass layout under a shared toolbar layout
 * (when isActionBar() returns true) or sets it directly. It then creates and attaches the
 * presenter, binds ButterKnife and sets the status bar. Next it runs the subclass hooks in a fixed
 * order: getBundleValue, initView, init, onClickListener, and initActionBar last. The activity is
 * also registered with the application's activity manager and, on request, with EventBus.
 * onDestroy releases these in turn.
 */
package base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.zzy.lift.R;

import mvp.Model.EventBusBean.Event;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.EventBusUtils;
import utils.L;

import widget.LoadingDialog;

/**
 * Activity基类
 * MVP模式,集成不同类型的View和presenter
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity implements View.OnClickListener {

    /**
     * 上下文对象
     */
    protected Activity mContext;
    /**
     * presenter
     */
    protected P mPresenter;

    /**
     * Holder inside activity_base that receives the subclass layout. It is set only in toolbar
     * mode and stays null otherwise.
     */
    private ViewGroup viewGroup;
    /**
     * 用于ButterKnife解绑
     */
    private Unbinder unbinder;
    /**
     * 浸入式工具
     */
    protected ImmersionBar mImmersionBar;

    /**
     * The toolbar views are looked up only when isActionBar() is true. In the other mode they stay
     * null, so setActionBar must not be called then.
     */
    public RelativeLayout common_toolbar_layout;

    /**
     * 标题
     */
    public TextView toolbar_title;
    /**
     * 右边文字
     */
    public TextView toolbar_text_right;
    /**
     * 左边文字
     */
    public TextView toolbar_text_left;
    /**
     * 左边图标
     */
    public ImageView toolbar_img_left;
    /**
     * 右边图标
     */
    public ImageView toolbar_img_right;
    /**
     * toolbar下的线条
     */
    public View toolbar_line;

    public LinearLayout toolbar_img_right_parent;
    /**
     * Created near the end of onCreate, after the subclass hooks have run, so it is still null
     * inside initView, init and onClickListener.
     */
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        L.e("当前Activity------------------>" + this.toString());
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window to keep the focused field visible when the keyboard opens,
        // rather than resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (isActionBar()) {
            setContentView(R.layout.activity_base);
            viewGroup = findViewById(R.id.fl_content);

            common_toolbar_layout = findViewById(R.id.common_toolbar_layout);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_text_right = findViewById(R.id.toolbar_text_right);
            toolbar_text_left = findViewById(R.id.toolbar_text_left);
            toolbar_img_right = findViewById(R.id.toolbar_img_right);
            toolbar_img_left = findViewById(R.id.toolbar_img_left);
            toolbar_line = findViewById(R.id.toolbar_line);
            toolbar_img_right_parent = findViewById(R.id.toolbar_img_right_parent);

            // Inflating with a null parent means the root's layout_* attributes are ignored, and
            // addView gives it the holder's default layout params.
            viewGroup.addView(getLayoutInflater().inflate(getLayoutId(), null));
        } else {
            setContentView(getLayoutId());
        }

        mContext = this;
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.setmContext(mContext);
            // The cast assumes the subclass implements its own V view type. The presenter gets the
            // context before it is attached.
            mPresenter.attatchWindow((V) this);
        }
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the content view already set.
        unbinder = ButterKnife.bind(this);
        // Default white bar with dark font; a subclass can call initImmersionBar again later to
        // replace it.
        initImmersionBar(R.color.white, true);//初始化浸入式

        // getExtras() is null when the intent carries no extras, and that null is passed on to
        // getBundleValue.
        Bundle bundle = getIntent().getExtras();
        getBundleValue(bundle);
        initView();
        init();
        onClickListener();

        if (isActionBar()) {
            // Runs after the subclass hooks, so it can use views and data those hooks prepared.
            initActionBar();
            toolbar_img_left.setOnClickListener(this);
        }

        loadingDialog = new LoadingDialog(mContext);

        // Paired with removeActivity in onDestroy.
        BaseApplication.getApplication().getActivityManage().addActivity(this);
        // regEvent() must give the same answer here and in onDestroy, since both registration and
        // unregistration depend on it.
        if (regEvent()) {
            EventBusUtils.register(this);
        }

    }

    protected abstract void initActionBar();

    protected boolean isActionBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the left toolbar icon is handled: it closes the screen. Subclasses overriding
        // onClick should call super to keep that.
        if (isActionBar()) {
            switch (v.getId()) {
                case R.id.toolbar_img_left:
                    this.finish();
                    break;
            }
        }
    }

    protected boolean regEvent() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
    }

    /**
     * 初始化Intent中的数据
     */
    protected void getBundleValue(Bundle bundle) {
    }

    /**
     * 获取布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化 前置声明
     */
    protected abstract void init();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化 View的监听
     */
    protected abstract void onClickListener();

    /**
     * 初始化 BasePresenter
     */
    public abstract P initPresenter();


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached from the view and context, so it holds no reference to the
        // destroyed activity.
        if (mPresenter != null) {
            mPresenter.detachWindow();
            mPresenter.detachContext();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (regEvent()) {
            EventBusUtils.unregister(this);
        }
        BaseApplication.getApplication().getActivityManage().removeActivity(this);
    }

    /**
     * 设置浸入式
     */
    protected void initImmersionBar(@ColorRes int statusColor, boolean statusDartFont) {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(statusDartFont);//状态栏字体颜色是否黑色
        // 0 is no resource id, so the status bar colour is left as the library default.
        if (statusColor != 0) {
            mImmersionBar.statusBarColor(statusColor);//状态栏颜色
        }
        mImmersionBar.init();//初始化
    }


    /**
     * 设置actionbar
     *
     * @param title
     * @param textColor    文字颜色
     * @param toolbarColor 背景色
     * @param leftImg      是否显示左边图标
     * @param line         Toolbar下的线线
     */
    protected void setActionBar(String title, @ColorRes int textColor, @ColorRes int toolbarColor, boolean leftImg, boolean line) {
        // Items are only ever made visible here. Passing false for leftImg or line leaves their
        // current visibility as it is, and a null title leaves the title untouched.
        this.common_toolbar_layout.setVisibility(View.VISIBLE);
        if (title != null) {
            this.toolbar_title.setVisibility(View.VISIBLE);
            this.toolbar_title.setText(title);
            this.toolbar_title.setTextColor(getResources().getColor(textColor));
        }
        // toolbarColor is a colour resource id resolved through getResources(), not a raw ARGB
        // value.
        this.common_toolbar_layout.setBackgroundColor(getResources().getColor(toolbarColor));
        if (leftImg) {
            this.toolbar_img_left.setVisibility(View.VISIBLE);
        }
        if (line) {
            toolbar_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations removes the transition on every finish, including the toolbar
        // back button.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    static {
        // Runs once when the class loads, before any subclass inflates a layout. It lets AppCompat
        // load vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
