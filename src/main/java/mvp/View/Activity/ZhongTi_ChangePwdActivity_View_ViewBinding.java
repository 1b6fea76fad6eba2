/*
 * Binds the three password EditTexts and the confirm button to the activity's fields. Taps on the
 * confirm button go to subMit, and taps on the toolbar's left image go to back. The two clicked
 * views are kept in fields so unbind can remove their listeners; unbind also nulls the activity
 * fields and throws if called twice.
 */
package mvp.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zzy.lift.R;

public class ZhongTi_ChangePwdActivity_View_ViewBinding implements Unbinder {
  private ZhongTi_ChangePwdActivity_View target;

  /**
   * Kept only so unbind can detach its listener; toolbar_img_left has no matching field in the
   * activity.
   */
  private View toolbarImgLeftClickView;

  private View btnSureClickView;

  @UiThread
  public ZhongTi_ChangePwdActivity_View_ViewBinding(ZhongTi_ChangePwdActivity_View target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongTi_ChangePwdActivity_View_ViewBinding(final ZhongTi_ChangePwdActivity_View target,
      View source) {
    this.target = target;

    View view;
    target.input_userpw = Utils.findRequiredViewAsType(source, R.id.input_userpw, "field 'input_userpw'", EditText.class);
    target.input_usernewpw = Utils.findRequiredViewAsType(source, R.id.input_usernewpw, "field 'input_usernewpw'", EditText.class);
    target.input_usernewpw_confirm = Utils.findRequiredViewAsType(source, R.id.input_usernewpw_confirm, "field 'input_usernewpw_confirm'", EditText.class);
    // btn_sure is both a field and a click target, so it is looked up once as a plain View and
    // then cast; the description names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'subMit'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs on
    // the main thread. This keeps a quick double tap from calling subMit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subMit();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_img_left, "method 'back'");
    toolbarImgLeftClickView = view;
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
    ZhongTi_ChangePwdActivity_View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_userpw = null;
    target.input_usernewpw = null;
    target.input_usernewpw_confirm = null;
    target.btn_sure = null;

    // Removing the listeners drops the anonymous classes that hold the final target, so these
    // views no longer reference the activity.
    btnSureClickView.setOnClickListener(null);
    btnSureClickView = null;
    toolbarImgLeftClickView.setOnClickListener(null);
    toolbarImgLeftClickView = null;
  }
}
