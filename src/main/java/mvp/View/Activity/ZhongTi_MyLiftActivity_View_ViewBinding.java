/*
 * Binds the lift list activity's refresh layout, recycler view and empty-state image to its fields
 * by id, and clears them on unbind.
 */
package mvp.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zzy.lift.R;

public class ZhongTi_MyLiftActivity_View_ViewBinding implements Unbinder {
    private ZhongTi_MyLiftActivity_View target;

    @UiThread
    public ZhongTi_MyLiftActivity_View_ViewBinding(ZhongTi_MyLiftActivity_View target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhongTi_MyLiftActivity_View_ViewBinding(ZhongTi_MyLiftActivity_View target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails with an error naming the field; ll_notask is
        // bound as an ImageView.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.ll_notask = Utils.findRequiredViewAsType(source, R.id.ll_notask, "field 'll_notask'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhongTi_MyLiftActivity_View target = this.target;
        // Unbinding twice throws; target is cleared first so the binding keeps no reference to the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recycler_view = null;
        target.ll_notask = null;
    }
}
