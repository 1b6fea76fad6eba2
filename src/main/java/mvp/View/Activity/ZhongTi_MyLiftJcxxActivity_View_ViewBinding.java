/*
 * Binds the viewPager field of ZhongTi_MyLiftJcxxActivity_View to the view with that id, searching
 * the window's decor view unless another root is passed. unbind nulls the field and the stored
 * target.
 */
package mvp.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zzy.lift.R;

public class ZhongTi_MyLiftJcxxActivity_View_ViewBinding implements Unbinder {
  private ZhongTi_MyLiftJcxxActivity_View target;

  @UiThread
  public ZhongTi_MyLiftJcxxActivity_View_ViewBinding(ZhongTi_MyLiftJcxxActivity_View target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongTi_MyLiftJcxxActivity_View_ViewBinding(ZhongTi_MyLiftJcxxActivity_View target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongTi_MyLiftJcxxActivity_View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
