/*
 * Connects the search activity's views and click handlers. The constructor looks up the three
 * required views from the given root and wires search_back to back() and search_btn to subMit()
 * through debounced listeners. unbind clears those fields and listeners, and it may run only once
 * per binding.
 */
package mvp.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zzy.lift.R;

public class ZhongTi_SearchActivity_View_ViewBinding implements Unbinder {
  private ZhongTi_SearchActivity_View target;

  /**
   * The clicked views are kept so that unbind can detach their listeners later.
   */
  private View view2131231530;

  private View view2131231533;

  @UiThread
  public ZhongTi_SearchActivity_View_ViewBinding(ZhongTi_SearchActivity_View target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongTi_SearchActivity_View_ViewBinding(final ZhongTi_SearchActivity_View target,
                                                 View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup fails with an error that names
    // the field in the quoted text.
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.search_rv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'search_rv'", RecyclerView.class);
    target.notask_img = Utils.findRequiredViewAsType(source, R.id.notask_img, "field 'notask_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_back, "method 'back'");
    view2131231530 = view;
    // The debouncing listener drops a click that comes right after a handled one, so a double tap
    // does not call back() or subMit() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'subMit'");
    view2131231533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subMit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongTi_SearchActivity_View target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_edit = null;
    target.search_rv = null;
    target.notask_img = null;

    // Clearing the listeners drops the anonymous callbacks, which hold a reference to the
    // activity.
    view2131231530.setOnClickListener(null);
    view2131231530 = null;
    view2131231533.setOnClickListener(null);
    view2131231533 = null;
  }
}
