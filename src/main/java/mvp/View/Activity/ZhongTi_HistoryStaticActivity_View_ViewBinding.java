/*
 * Looks up the statistics pager by id under a root view, defaulting to the activity's decor view,
 * and stores it in the activity's field. unbind clears that field again, and calling it twice
 * throws.
 */
package mvp.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zzy.lift.R;

public class ZhongTi_HistoryStaticActivity_View_ViewBinding implements Unbinder {
  private ZhongTi_HistoryStaticActivity_View target;

  @UiThread
  public ZhongTi_HistoryStaticActivity_View_ViewBinding(ZhongTi_HistoryStaticActivity_View target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongTi_HistoryStaticActivity_View_ViewBinding(ZhongTi_HistoryStaticActivity_View target,
      View source) {
    this.target = target;

    target.statistics_viewPager = Utils.findRequiredViewAsType(source, R.id.statistics_viewPager, "field 'statistics_viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongTi_HistoryStaticActivity_View target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statistics_viewPager = null;
  }
}
