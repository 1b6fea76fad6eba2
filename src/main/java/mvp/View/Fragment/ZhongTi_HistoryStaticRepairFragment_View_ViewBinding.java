/*
 * Binds the statistics fragment's views by id and connects four clickable views to its methods.
 * The constructor looks up each required view in the inflated layout, casts it to the field's
 * type, and stores it on the fragment. Click handlers for the date label, the two status buttons
 * and the back image are wrapped in debouncing listeners. unbind reverses all of this: it nulls
 * the fragment's fields and detaches the listeners.
 */
package mvp.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zzy.lift.R;

public class ZhongTi_HistoryStaticRepairFragment_View_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a second unbind fails because this is already null.
   */
  private ZhongTi_HistoryStaticRepairFragment_View target;

  /**
   * Each of these four fields keeps one view that was given a click listener, so unbind can detach
   * that listener.
   */
  private View view2131231861;

  private View view2131231301;

  private View view2131231254;

  private View view2131230781;

  @UiThread
  public ZhongTi_HistoryStaticRepairFragment_View_ViewBinding(
      final ZhongTi_HistoryStaticRepairFragment_View target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception carrying this description if the id is not in the
    // layout, and this view supplies both a field and the selectDate click.
    view = Utils.findRequiredView(source, R.id.tv_selectdate, "field 'tv_selectdate' and method 'selectDate'");
    target.tv_selectdate = Utils.castView(view, R.id.tv_selectdate, "field 'tv_selectdate'", TextView.class);
    view2131231861 = view;
    // The debouncing wrapper drops a click that follows another too closely, so a fast double tap
    // opens the date picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.tv_maintainSum = Utils.findRequiredViewAsType(source, R.id.tv_maintainSum, "field 'tv_maintainSum'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_undone = Utils.findRequiredViewAsType(source, R.id.tv_undone, "field 'tv_undone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_undone, "field 'll_undone' and method 'noDone'");
    target.ll_undone = Utils.castView(view, R.id.ll_undone, "field 'll_undone'", LinearLayout.class);
    view2131231301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noDone();
      }
    });
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_done, "field 'll_done' and method 'haveDone'");
    target.ll_done = Utils.castView(view, R.id.ll_done, "field 'll_done'", LinearLayout.class);
    view2131231254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.haveDone();
      }
    });
    target.stati_recy = Utils.findRequiredViewAsType(source, R.id.stati_recy, "field 'stati_recy'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.notask_img = Utils.findRequiredViewAsType(source, R.id.notask_img, "field 'notask_img'", ImageView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_jixiuText = Utils.findRequiredViewAsType(source, R.id.tv_jixiuText, "field 'tv_jixiuText'", TextView.class);
    target.tv_baifenhao = Utils.findRequiredViewAsType(source, R.id.tv_baifenhao, "field 'tv_baifenhao'", TextView.class);
    target.tv_wanchenglv = Utils.findRequiredViewAsType(source, R.id.tv_wanchenglv, "field 'tv_wanchenglv'", TextView.class);
    // The back image is not kept on the fragment; it is found only so its click can call back.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'back'");
    view2131230781 = view;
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
    ZhongTi_HistoryStaticRepairFragment_View target = this.target;
    // Guards against unbinding twice; the target is taken into a local first so the field can be
    // cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_selectdate = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_maintainSum = null;
    target.tv_percent = null;
    target.tv_undone = null;
    target.ll_undone = null;
    target.tv_done = null;
    target.ll_done = null;
    target.stati_recy = null;
    target.smartRefreshLayout = null;
    target.notask_img = null;
    target.tv_title1 = null;
    target.tv_jixiuText = null;
    target.tv_baifenhao = null;
    target.tv_wanchenglv = null;

    // Removing the listeners breaks the links from these views back to the fragment.
    view2131231861.setOnClickListener(null);
    view2131231861 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
    view2131231254.setOnClickListener(null);
    view2131231254 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
  }
}
