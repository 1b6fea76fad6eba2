/*
 * Binds ZhongTi_PerfectInforActivity_View's annotated fields to views found under a root view and
 * routes clicks on four of them to the activity's handler methods. The constructor must run on the
 * UI thread before the handlers can fire. unbind reverses it by nulling the fields and detaching
 * the listeners.
 */
package mvp.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zzy.lift.R;

public class ZhongTi_PerfectInforActivity_View_ViewBinding implements Unbinder {
  private ZhongTi_PerfectInforActivity_View target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131231004;

  private View view2131231865;

  private View view2131231742;

  private View view2131230826;

  @UiThread
  public ZhongTi_PerfectInforActivity_View_ViewBinding(ZhongTi_PerfectInforActivity_View target) {
    // Uses the window's decor view as root, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongTi_PerfectInforActivity_View_ViewBinding(final ZhongTi_PerfectInforActivity_View target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout lacking
    // any of these views stops binding here.
    view = Utils.findRequiredView(source, R.id.et_companyLicense, "field 'et_companyLicense' and method 'chooseCompany'");
    target.et_companyLicense = Utils.castView(view, R.id.et_companyLicense, "field 'et_companyLicense'", EditText.class);
    view2131231004 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable posts back to the
    // main thread, so a rapid double tap calls chooseCompany only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCompany();
      }
    });
    // These two fields get no listener, so no view reference is kept for them.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_workLicense = Utils.findRequiredViewAsType(source, R.id.et_workLicense, "field 'et_workLicense'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tv_starttime' and method 'startTime'");
    target.tv_starttime = Utils.castView(view, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    view2131231865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime' and method 'endTime'");
    target.tv_endtime = Utils.castView(view, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    view2131231742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'commit'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongTi_PerfectInforActivity_View target = this.target;
    // A second unbind call throws instead of failing silently on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_companyLicense = null;
    target.et_name = null;
    target.et_workLicense = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.btn_commit = null;

    // The listeners are removed so these views no longer hold references back to the activity.
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231865.setOnClickListener(null);
    view2131231865 = null;
    view2131231742.setOnClickListener(null);
    view2131231742 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
  }
}
