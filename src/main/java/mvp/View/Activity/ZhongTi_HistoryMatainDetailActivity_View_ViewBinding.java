/*
 * Fills the fields of the maintenance-history detail activity with the views they name, looking
 * each one up by resource id under a root view and casting it to the field's declared type. It
 * also attaches click listeners that call six of the activity's methods. Each clickable view is
 * kept in a private field of its own so that unbind can remove its listener later. Create the
 * binding on the UI thread after the activity's layout is in place. unbind reverses all of it and
 * can only run once.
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

public class ZhongTi_HistoryMatainDetailActivity_View_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what makes a second unbind
   * throw.
   */
  private ZhongTi_HistoryMatainDetailActivity_View target;

  /**
   * The views that have click listeners are held here only so unbind can detach their listeners.
   * Each field pairs with one listener set in the constructor.
   */
  private View view2131297311;

  private View view2131297307;

  private View view2131297291;

  private View view2131297455;

  private View view2131298097;

  private View view2131297196;

  @UiThread
  public ZhongTi_HistoryMatainDetailActivity_View_ViewBinding(
      ZhongTi_HistoryMatainDetailActivity_View target) {
    // The lookup root is the window's decor view, so setContentView must already have run, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongTi_HistoryMatainDetailActivity_View_ViewBinding(
      final ZhongTi_HistoryMatainDetailActivity_View target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class. The quoted text only names the field in that error message.
    target.tv_registerCode = Utils.findRequiredViewAsType(source, R.id.tv_registerCode, "field 'tv_registerCode'", TextView.class);
    target.tv_housingName = Utils.findRequiredViewAsType(source, R.id.tv_housingName, "field 'tv_housingName'", TextView.class);
    // The view is fetched once and then cast, so the field and the useHouse listener share the
    // same instance. The description names both so a failed lookup points to each use.
    view = Utils.findRequiredView(source, R.id.ll_housingName, "field 'll_housingName' and method 'useHouse'");
    target.ll_housingName = Utils.castView(view, R.id.ll_housingName, "field 'll_housingName'", LinearLayout.class);
    view2131297311 = view;
    // A DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
    // cleared, so one rapid double tap calls useHouse once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useHouse();
      }
    });
    target.iv_housingName_arrow = Utils.findRequiredViewAsType(source, R.id.iv_housingName_arrow, "field 'iv_housingName_arrow'", ImageView.class);
    target.tv_housingName1 = Utils.findRequiredViewAsType(source, R.id.tv_housingName1, "field 'tv_housingName1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_elevatorName, "field 'll_elevatorName' and method 'name'");
    target.ll_elevatorName = Utils.castView(view, R.id.ll_elevatorName, "field 'll_elevatorName'", LinearLayout.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.name();
      }
    });
    target.iv_elevatorName_arrow = Utils.findRequiredViewAsType(source, R.id.iv_elevatorName_arrow, "field 'iv_elevatorName_arrow'", ImageView.class);
    target.tv_elevatorName = Utils.findRequiredViewAsType(source, R.id.tv_elevatorName, "field 'tv_elevatorName'", TextView.class);
    target.tv_elevatorName1 = Utils.findRequiredViewAsType(source, R.id.tv_elevatorName1, "field 'tv_elevatorName1'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'address'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    target.tv_address1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tv_address1'", TextView.class);
    target.iv_address_arrow = Utils.findRequiredViewAsType(source, R.id.iv_address_arrow, "field 'iv_address_arrow'", ImageView.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.tv_modal = Utils.findRequiredViewAsType(source, R.id.tv_modal, "field 'tv_modal'", TextView.class);
    target.tv_eleType = Utils.findRequiredViewAsType(source, R.id.tv_eleType, "field 'tv_eleType'", TextView.class);
    target.tv_retedLoad = Utils.findRequiredViewAsType(source, R.id.tv_retedLoad, "field 'tv_retedLoad'", TextView.class);
    target.tv_maintainType = Utils.findRequiredViewAsType(source, R.id.tv_maintainType, "field 'tv_maintainType'", TextView.class);
    target.tv_startRunTime = Utils.findRequiredViewAsType(source, R.id.tv_startRunTime, "field 'tv_startRunTime'", TextView.class);
    target.tv_propertyUnitName = Utils.findRequiredViewAsType(source, R.id.tv_propertyUnitName, "field 'tv_propertyUnitName'", TextView.class);
    target.tv_propertyUnitName1 = Utils.findRequiredViewAsType(source, R.id.tv_propertyUnitName1, "field 'tv_propertyUnitName1'", TextView.class);
    target.iv_propertyUnitName_arrow = Utils.findRequiredViewAsType(source, R.id.iv_propertyUnitName_arrow, "field 'iv_propertyUnitName_arrow'", ImageView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_commit_time = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tv_commit_time'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    // Despite its name, this field must resolve to a RecyclerView, or the lookup throws a type
    // error.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    target.tv_resultCode = Utils.findRequiredViewAsType(source, R.id.tv_resultCode, "field 'tv_resultCode'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.rl_remark_title = Utils.findRequiredViewAsType(source, R.id.rl_remark_title, "field 'rl_remark_title'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The left toolbar icon has no matching field on the activity, so it is only looked up to
    // attach the back listener.
    view = Utils.findRequiredView(source, R.id.toolbar_img_left, "method 'back'");
    view2131298097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The right toolbar parent is bound in the same listener-only way, forwarding taps to
    // liftFile.
    view = Utils.findRequiredView(source, R.id.toolbar_img_right_parent, "method 'liftFile'");
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liftFile();
      }
    });
    // ll_propertyUnitName is wired only to a listener. Unlike the housing, elevator and address
    // rows, it gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_propertyUnitName, "method 'propertyUnit'");
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.propertyUnit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongTi_HistoryMatainDetailActivity_View target = this.target;
    // A second call hits this check, because the line below cleared target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the guard above also trips if a later step
    // throws partway through.
    this.target = null;

    // Each field is nulled so the activity stops holding views after unbinding. The held-view
    // fields are reset separately below.
    target.tv_registerCode = null;
    target.tv_housingName = null;
    target.ll_housingName = null;
    target.iv_housingName_arrow = null;
    target.tv_housingName1 = null;
    target.ll_elevatorName = null;
    target.iv_elevatorName_arrow = null;
    target.tv_elevatorName = null;
    target.tv_elevatorName1 = null;
    target.tv_address = null;
    target.ll_address = null;
    target.tv_address1 = null;
    target.iv_address_arrow = null;
    target.tv_brand = null;
    target.tv_modal = null;
    target.tv_eleType = null;
    target.tv_retedLoad = null;
    target.tv_maintainType = null;
    target.tv_startRunTime = null;
    target.tv_propertyUnitName = null;
    target.tv_propertyUnitName1 = null;
    target.iv_propertyUnitName_arrow = null;
    target.tv_result = null;
    target.tv_user = null;
    target.tv_commit_time = null;
    target.tv_location = null;
    target.gridView = null;
    target.iv_sign = null;
    target.tv_resultCode = null;
    target.tv_remark = null;
    target.tv_line = null;
    target.rl_remark_title = null;
    target.smartRefreshLayout = null;

    // Each listener is removed before its field is dropped. This stops the view from keeping the
    // anonymous listener, and through it the activity, reachable after unbind.
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131298097.setOnClickListener(null);
    view2131298097 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
  }
}
