/*
 * Connects the three view fields of the repair fragment to the views in its inflated layout, and
 * disconnects them again on unbind.
 */
package mvp.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zzy.lift.R;

public class ZhongTi_RepairFragment_View_ViewBinding implements Unbinder {
  private ZhongTi_RepairFragment_View target;

  @UiThread
  public ZhongTi_RepairFragment_View_ViewBinding(ZhongTi_RepairFragment_View target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so construction never completes with one of these fields unset.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_notask = Utils.findRequiredViewAsType(source, R.id.ll_notask, "field 'll_notask'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongTi_RepairFragment_View target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recycler_view = null;
    target.ll_notask = null;
  }
}
