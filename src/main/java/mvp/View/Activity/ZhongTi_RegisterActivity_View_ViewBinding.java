/*
 * Connects ZhongTi_RegisterActivity_View's annotated fields and click methods to its layout. The
 * constructor finds each required view under the source view and assigns the fields. It attaches
 * debounced listeners that call subMit, delete, login and back. unbind undoes all of it and can
 * run only once.
 */
package mvp.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zzy.lift.R;

import widget.ObserverButton;

public class ZhongTi_RegisterActivity_View_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private ZhongTi_RegisterActivity_View target;

  /**
   * These four fields keep each clicked view so unbind can detach its listener.
   */
  private View view2131230835;

  private View view2131231251;

  private View view2131231793;

  private View view2131231241;

  @UiThread
  public ZhongTi_RegisterActivity_View_ViewBinding(ZhongTi_RegisterActivity_View target) {
    // Uses the activity's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongTi_RegisterActivity_View_ViewBinding(final ZhongTi_RegisterActivity_View target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if the view is missing or is not an EditText.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btn_phone' and method 'subMit'");
    // btn_phone is both a field and a click target, so it is found once, cast and stored.
    target.btn_phone = Utils.castView(view, R.id.btn_phone, "field 'btn_phone'", ObserverButton.class);
    view2131230835 = view;
    // Debouncing drops a repeat click that arrives before the previous one is released, so a
    // double tap calls subMit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subMit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'delete'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    view2131231251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    // tv_login has only a click method, so no field is assigned; only the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'login'");
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cha, "method 'back'");
    view2131231241 = view;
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
    ZhongTi_RegisterActivity_View target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.btn_phone = null;
    target.ll_delete = null;
    target.tv_text = null;
    target.tv_text1 = null;

    // Detaching the listeners stops the views keeping the activity reachable through the listeners
    // that capture target.
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
  }
}
