/*
 * Binds the tabLayout and viewPager fields of ZhongTi_MyLiftFileActivity_View to views found by
 * id, and clears them again in unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument one searches whatever root it is given. unbind works once per
 * binding: a second call throws because the target reference is already cleared.
 */
package mvp.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zzy.lift.R;

public class ZhongTi_MyLiftFileActivity_View_ViewBinding implements Unbinder {
  private ZhongTi_MyLiftFileActivity_View target;

  @UiThread
  public ZhongTi_MyLiftFileActivity_View_ViewBinding(ZhongTi_MyLiftFileActivity_View target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongTi_MyLiftFileActivity_View_ViewBinding(ZhongTi_MyLiftFileActivity_View target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view is of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongTi_MyLiftFileActivity_View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the "already cleared" check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
