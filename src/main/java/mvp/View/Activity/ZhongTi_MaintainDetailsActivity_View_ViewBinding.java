/*
 * Binds the maintenance details screen's refresh layout into its activity and releases it again.
 * The one-argument constructor looks the view up under the window's decor view. unbind clears both
 * the target and the field, and it may run only once.
 */
package mvp.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zzy.lift.R;

public class ZhongTi_MaintainDetailsActivity_View_ViewBinding implements Unbinder {
  private ZhongTi_MaintainDetailsActivity_View target;

  @UiThread
  public ZhongTi_MaintainDetailsActivity_View_ViewBinding(ZhongTi_MaintainDetailsActivity_View target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongTi_MaintainDetailsActivity_View_ViewBinding(ZhongTi_MaintainDetailsActivity_View target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongTi_MaintainDetailsActivity_View target = this.target;
    // A second unbind finds the target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
  }
}
