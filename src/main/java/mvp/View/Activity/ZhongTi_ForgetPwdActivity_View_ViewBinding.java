/*
 * Binds the forgot-password screen's phone field, next button and title to
 * ZhongTi_ForgetPwdActivity_View. It wires the next button to subMit and the back image to back.
 * Views are looked up by id under a root, and the two tapped views are kept in fields so that
 * unbind can remove their listeners after it nulls the target's fields. Build it once on the UI
 * thread and unbind it once.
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

public class ZhongTi_ForgetPwdActivity_View_ViewBinding implements Unbinder {
  private ZhongTi_ForgetPwdActivity_View target;

  private View btnNextView;
  private View backImgView;

  @UiThread
  public ZhongTi_ForgetPwdActivity_View_ViewBinding(ZhongTi_ForgetPwdActivity_View target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongTi_ForgetPwdActivity_View_ViewBinding(final ZhongTi_ForgetPwdActivity_View target,
      View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    // One lookup serves both the field and the listener, so the view is found once and then cast
    // to ObserverButton. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'subMit'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", ObserverButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subMit();
      }
    });
    target.found_title_tv = Utils.findRequiredViewAsType(source, R.id.found_title_tv, "field 'found_title_tv'", TextView.class);
    // The back image has no field in the activity, so it is held only here for unbind.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'back'");
    backImgView = view;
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
    ZhongTi_ForgetPwdActivity_View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.btn_next = null;
    target.found_title_tv = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
