/*
 * Connects the statistics fragment to its inflated layout. The constructor looks up each view by
 * id, assigns it to the matching fragment field, and attaches click listeners that forward to
 * selectDate, overDone, noDone, haveDone and back. Each view that carries a listener is also kept
 * in a field of its own so unbind can detach it. unbind may run only once; it clears the
 * fragment's view fields and listeners so the fragment no longer refers to the destroyed views.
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

public class ZhongTi_HistoryStaticMatainFragment_View_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as released.
   */
  private ZhongTi_HistoryStaticMatainFragment_View target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the four
   * fields below.
   */
  private View viewSelectDate;

  private View viewYuqi;

  private View viewUndone;

  private View viewDone;

  private View viewBack;

  @UiThread
  public ZhongTi_HistoryStaticMatainFragment_View_ViewBinding(
      final ZhongTi_HistoryStaticMatainFragment_View target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredView fails with an exception whose message names the field and method when the
    // id is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_selectdate, "field 'tv_selectdate' and method 'selectDate'");
    target.tv_selectdate = Utils.castView(view, R.id.tv_selectdate, "field 'tv_selectdate'", TextView.class);
    viewSelectDate = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not open the date picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    // Views without listeners are looked up and cast in a single call.
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.tv_maintainSum = Utils.findRequiredViewAsType(source, R.id.tv_maintainSum, "field 'tv_maintainSum'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_yuqi = Utils.findRequiredViewAsType(source, R.id.tv_yuqi, "field 'tv_yuqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yuqi, "field 'll_yuqi' and method 'overDone'");
    target.ll_yuqi = Utils.castView(view, R.id.ll_yuqi, "field 'll_yuqi'", LinearLayout.class);
    viewYuqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overDone();
      }
    });
    target.tv_undone = Utils.findRequiredViewAsType(source, R.id.tv_undone, "field 'tv_undone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_undone, "field 'll_undone' and method 'noDone'");
    target.ll_undone = Utils.castView(view, R.id.ll_undone, "field 'll_undone'", LinearLayout.class);
    viewUndone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noDone();
      }
    });
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_done, "field 'll_done' and method 'haveDone'");
    target.ll_done = Utils.castView(view, R.id.ll_done, "field 'll_done'", LinearLayout.class);
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.haveDone();
      }
    });
    target.tv_done_yuqi = Utils.findRequiredViewAsType(source, R.id.tv_done_yuqi, "field 'tv_done_yuqi'", TextView.class);
    target.stati_recy = Utils.findRequiredViewAsType(source, R.id.stati_recy, "field 'stati_recy'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.notask_img = Utils.findRequiredViewAsType(source, R.id.notask_img, "field 'notask_img'", ImageView.class);
    target.matin_static_title = Utils.findRequiredViewAsType(source, R.id.matin_static_title, "field 'matin_static_title'", TextView.class);
    target.tv_numtext = Utils.findRequiredViewAsType(source, R.id.tv_numtext, "field 'tv_numtext'", TextView.class);
    target.tv_zhunshi = Utils.findRequiredViewAsType(source, R.id.tv_zhunshi, "field 'tv_zhunshi'", TextView.class);
    target.tv_baifenhao = Utils.findRequiredViewAsType(source, R.id.tv_baifenhao, "field 'tv_baifenhao'", TextView.class);
    // back_img has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'back'");
    viewBack = view;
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
    ZhongTi_HistoryStaticMatainFragment_View target = this.target;
    // A second call to unbind is rejected with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment view field so the fragment holds no views after unbinding.
    target.tv_selectdate = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_maintainSum = null;
    target.tv_percent = null;
    target.tv_yuqi = null;
    target.ll_yuqi = null;
    target.tv_undone = null;
    target.ll_undone = null;
    target.tv_done = null;
    target.ll_done = null;
    target.tv_done_yuqi = null;
    target.stati_recy = null;
    target.smartRefreshLayout = null;
    target.notask_img = null;
    target.matin_static_title = null;
    target.tv_numtext = null;
    target.tv_zhunshi = null;
    target.tv_baifenhao = null;

    // The listeners capture target, so removing them lets the fragment be released even if the
    // views outlive it.
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
    viewYuqi.setOnClickListener(null);
    viewYuqi = null;
    viewUndone.setOnClickListener(null);
    viewUndone = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
