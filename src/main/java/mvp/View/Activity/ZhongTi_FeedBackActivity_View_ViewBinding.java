/*
 * Binds the feedback screen's views to fields of ZhongTi_FeedBackActivity_View and routes taps to
 * its methods. The constructor looks each view up by id under a root, keeps the tapped views in
 * fields, and attaches debounced click handlers. unbind reverses this by clearing the target's
 * fields and those listeners. Build it once on the UI thread, then unbind it once.
 */
package mvp.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zzy.lift.R;

public class ZhongTi_FeedBackActivity_View_ViewBinding implements Unbinder {
  private ZhongTi_FeedBackActivity_View target;

  private View btnSureView;
  private View toolbarImgLeftView;

  /**
   * Uses the activity's decor view as the lookup root, so each required id must exist somewhere in
   * the activity's window.
   */
  @UiThread
  public ZhongTi_FeedBackActivity_View_ViewBinding(ZhongTi_FeedBackActivity_View target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongTi_FeedBackActivity_View_ViewBinding(final ZhongTi_FeedBackActivity_View target,
      View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'subMit'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    // Kept so unbind can detach the listener, because only the target's field is nulled there.
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subMit();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_img_left, "method 'back'");
    toolbarImgLeftView = view;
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
    ZhongTi_FeedBackActivity_View target = this.target;
    // A second call fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.btn_sure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    toolbarImgLeftView.setOnClickListener(null);
    toolbarImgLeftView = null;
  }
}
