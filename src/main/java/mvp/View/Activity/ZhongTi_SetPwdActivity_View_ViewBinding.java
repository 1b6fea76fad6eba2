/*
 * Wires the set-password activity's views and clicks by resource id and releases them in unbind.
 * The two-argument constructor looks up each required view in source and stores it in the
 * activity's fields. For ll_cha, btn_over and tv_disclaimer it also keeps the view so unbind can
 * detach the listener that forwards to back, sendregist or againSend. unbind can run once; a
 * second call throws IllegalStateException.
 */
package mvp.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zzy.lift.R;

import customView.ClearEditText;

import widget.ObserverButton;

public class ZhongTi_SetPwdActivity_View_ViewBinding implements Unbinder {
  private ZhongTi_SetPwdActivity_View target;

  /**
   * Held only so unbind can clear the click listener set on ll_cha; the next two fields do the
   * same for btn_over and tv_disclaimer.
   */
  private View view2131231241;

  private View view2131230833;

  private View view2131231723;

  @UiThread
  public ZhongTi_SetPwdActivity_View_ViewBinding(ZhongTi_SetPwdActivity_View target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongTi_SetPwdActivity_View_ViewBinding(final ZhongTi_SetPwdActivity_View target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time, with the quoted field description in the message, if the
    // id is missing or the view has another type.
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_cha, "field 'll_cha' and method 'back'");
    target.ll_cha = Utils.castView(view, R.id.ll_cha, "field 'll_cha'", LinearLayout.class);
    view2131231241 = view;
    // The debouncing listener collapses rapid repeated taps into a single call to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_over, "field 'btn_over' and method 'sendregist'");
    target.btn_over = Utils.castView(view, R.id.btn_over, "field 'btn_over'", ObserverButton.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendregist();
      }
    });
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.iv_agree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'iv_agree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_disclaimer, "field 'tv_disclaimer' and method 'againSend'");
    target.tv_disclaimer = Utils.castView(view, R.id.tv_disclaimer, "field 'tv_disclaimer'", TextView.class);
    view2131231723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongTi_SetPwdActivity_View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.et_password = null;
    target.ll_cha = null;
    target.btn_over = null;
    target.tv_text = null;
    target.tv_text1 = null;
    target.iv_agree = null;
    target.tv_disclaimer = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131231723.setOnClickListener(null);
    view2131231723 = null;
  }
}
