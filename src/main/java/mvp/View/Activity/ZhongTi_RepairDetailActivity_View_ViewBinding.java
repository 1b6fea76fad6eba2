/*
 * Connects ZhongTi_RepairDetailActivity_View's twenty annotated view fields and five click methods
 * (name, address, type, back, liftFile) to its layout. The constructor looks up each required view
 * under the source view and checks its type. Views that are click targets are stored in the
 * numbered fields so unbind can detach their listeners. unbind nulls every field, clears every
 * listener and refuses to run twice.
 */
package mvp.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zzy.lift.R;

public class ZhongTi_RepairDetailActivity_View_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private ZhongTi_RepairDetailActivity_View target;

  /**
   * These five fields keep each clicked view so unbind can remove its listener.
   */
  private View view2131231255;

  private View view2131231237;

  private View view2131231240;

  private View view2131231658;

  private View view2131231660;

  @UiThread
  public ZhongTi_RepairDetailActivity_View_ViewBinding(ZhongTi_RepairDetailActivity_View target) {
    // Uses the activity's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongTi_RepairDetailActivity_View_ViewBinding(final ZhongTi_RepairDetailActivity_View target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the view is absent or of another type, so a layout
    // change fails at bind time instead of later.
    target.tv_elevatorName = Utils.findRequiredViewAsType(source, R.id.tv_elevatorName, "field 'tv_elevatorName'", TextView.class);
    target.tv_elevatorName1 = Utils.findRequiredViewAsType(source, R.id.tv_elevatorName1, "field 'tv_elevatorName1'", TextView.class);
    // ll_elevatorName is both a field and a click target for name(), so it is found once, cast and
    // stored.
    view = Utils.findRequiredView(source, R.id.ll_elevatorName, "field 'll_elevatorName' and method 'name'");
    target.ll_elevatorName = Utils.castView(view, R.id.ll_elevatorName, "field 'll_elevatorName'", LinearLayout.class);
    view2131231255 = view;
    // Debouncing drops a repeat click that arrives before the previous one is released, so a
    // double tap calls name() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.name();
      }
    });
    target.iv_elevatorName_arrow = Utils.findRequiredViewAsType(source, R.id.iv_elevatorName_arrow, "field 'iv_elevatorName_arrow'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'address'");
    // castView checks the type, so ll_address must be a RelativeLayout in the layout despite its
    // prefix.
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", RelativeLayout.class);
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    target.tv_address1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tv_address1'", TextView.class);
    target.iv_address_arrow = Utils.findRequiredViewAsType(source, R.id.iv_address_arrow, "field 'iv_address_arrow'", ImageView.class);
    target.tv_breakdownFaultType = Utils.findRequiredViewAsType(source, R.id.tv_breakdownFaultType, "field 'tv_breakdownFaultType'", TextView.class);
    target.tv_breakdownFaultType1 = Utils.findRequiredViewAsType(source, R.id.tv_breakdownFaultType1, "field 'tv_breakdownFaultType1'", TextView.class);
    target.iv_breakdownFaultType_arrow = Utils.findRequiredViewAsType(source, R.id.iv_breakdownFaultType_arrow, "field 'iv_breakdownFaultType_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_breakdownFaultType, "field 'll_breakdownFaultType' and method 'type'");
    // Likewise a RelativeLayout, with clicks going to type().
    target.ll_breakdownFaultType = Utils.castView(view, R.id.ll_breakdownFaultType, "field 'll_breakdownFaultType'", RelativeLayout.class);
    view2131231240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type();
      }
    });
    target.tv_elevatorFloor = Utils.findRequiredViewAsType(source, R.id.tv_elevatorFloor, "field 'tv_elevatorFloor'", TextView.class);
    target.tv_contactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contactNumber, "field 'tv_contactNumber'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_resultOpinion = Utils.findRequiredViewAsType(source, R.id.tv_resultOpinion, "field 'tv_resultOpinion'", TextView.class);
    // gridView is a RecyclerView, so the activity must use RecyclerView APIs on it.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    // smartRefreshLayout must be a SmartRefreshLayout in the layout or binding throws.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rl_photos = Utils.findRequiredViewAsType(source, R.id.rl_photos, "field 'rl_photos'", RelativeLayout.class);
    // The toolbar's left icon has only a click method, so no field is assigned; it calls back().
    view = Utils.findRequiredView(source, R.id.toolbar_img_left, "method 'back'");
    view2131231658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Clicks on the right toolbar parent, not the inner icon, call liftFile().
    view = Utils.findRequiredView(source, R.id.toolbar_img_right_parent, "method 'liftFile'");
    view2131231660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liftFile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongTi_RepairDetailActivity_View target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tv_elevatorName = null;
    target.tv_elevatorName1 = null;
    target.ll_elevatorName = null;
    target.iv_elevatorName_arrow = null;
    target.tv_address = null;
    target.ll_address = null;
    target.tv_address1 = null;
    target.iv_address_arrow = null;
    target.tv_breakdownFaultType = null;
    target.tv_breakdownFaultType1 = null;
    target.iv_breakdownFaultType_arrow = null;
    target.ll_breakdownFaultType = null;
    target.tv_elevatorFloor = null;
    target.tv_contactNumber = null;
    target.tv_createTime = null;
    target.tv_user = null;
    target.tv_resultOpinion = null;
    target.gridView = null;
    target.smartRefreshLayout = null;
    target.rl_photos = null;

    // Each stored view loses its listener before its field is cleared, so no listener keeps target
    // reachable.
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231240.setOnClickListener(null);
    view2131231240 = null;
    view2131231658.setOnClickListener(null);
    view2131231658 = null;
    view2131231660.setOnClickListener(null);
    view2131231660 = null;
  }
}
