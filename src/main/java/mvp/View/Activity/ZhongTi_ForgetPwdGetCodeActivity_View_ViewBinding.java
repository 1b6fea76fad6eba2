/*
 * Binds the code-entry screen's two inputs, countdown label, confirm button and title to
 * ZhongTi_ForgetPwdGetCodeActivity_View. Taps on the label go to againSend, taps on the button go
 * to subMit, and taps on the back area go to back. Each tapped view is stored so that unbind can
 * detach its listener after it clears the target's fields. Create it once on the UI thread and
 * unbind it once; a second unbind throws.
 */
package mvp.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zzy.lift.R;

import customView.ClearEditText;

import widget.ObserverButton;

public class ZhongTi_ForgetPwdGetCodeActivity_View_ViewBinding implements Unbinder {
  private ZhongTi_ForgetPwdGetCodeActivity_View target;

  private View tvNumView;
  private View btnOverView;
  private View llBackView;

  @UiThread
  public ZhongTi_ForgetPwdGetCodeActivity_View_ViewBinding(
      ZhongTi_ForgetPwdGetCodeActivity_View target) {
    // Looks views up under the window's decor view, so each required id must be present in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongTi_ForgetPwdGetCodeActivity_View_ViewBinding(
      final ZhongTi_ForgetPwdGetCodeActivity_View target, View source) {
    this.target = target;

    View view;
    target.et_captha = Utils.findRequiredViewAsType(source, R.id.et_captha, "field 'et_captha'", ClearEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", ClearEditText.class);
    // The countdown label is both a field and a click target. Because TimeCount toggles whether it
    // is clickable, taps reach againSend only while the countdown is not running.
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'againSend'");
    target.tv_num = Utils.castView(view, R.id.tv_num, "field 'tv_num'", TextView.class);
    tvNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_over, "field 'btn_over' and method 'subMit'");
    target.btn_over = Utils.castView(view, R.id.btn_over, "field 'btn_over'", ObserverButton.class);
    btnOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subMit();
      }
    });
    target.found_loginpwd_tv = Utils.findRequiredViewAsType(source, R.id.found_loginpwd_tv, "field 'found_loginpwd_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongTi_ForgetPwdGetCodeActivity_View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.et_captha = null;
    target.et_password = null;
    target.tv_num = null;
    target.btn_over = null;
    target.found_loginpwd_tv = null;

    // Removing the listeners drops the anonymous handlers' references to the activity.
    tvNumView.setOnClickListener(null);
    tvNumView = null;
    btnOverView.setOnClickListener(null);
    btnOverView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
