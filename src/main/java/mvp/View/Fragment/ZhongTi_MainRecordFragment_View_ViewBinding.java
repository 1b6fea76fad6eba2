/*
 * Assigns the three @BindView fields of ZhongTi_MainRecordFragment_View from views found by id
 * under the given root, and clears them on unbind. findRequiredViewAsType fails when an id is
 * missing or has the wrong view type, so the shared layout must provide all three ids with
 * matching types.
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

public class ZhongTi_MainRecordFragment_View_ViewBinding implements Unbinder {
  private ZhongTi_MainRecordFragment_View target;

  @UiThread
  public ZhongTi_MainRecordFragment_View_ViewBinding(ZhongTi_MainRecordFragment_View target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ll_notask = Utils.findRequiredViewAsType(source, R.id.ll_notask, "field 'll_notask'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongTi_MainRecordFragment_View target = this.target;
    // A second unbind throws, because target is cleared before the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views of the unbound layout.
    target.smartRefreshLayout = null;
    target.recycler_view = null;
    target.ll_notask = null;
  }
}
