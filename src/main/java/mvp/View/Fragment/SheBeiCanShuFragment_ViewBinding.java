/*
 * Connects the six TextView fields of SheBeiCanShuFragment to views in its inflated layout by id,
 * and sets them back to null when the view is destroyed.
 */
package mvp.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zzy.lift.R;

public class SheBeiCanShuFragment_ViewBinding implements Unbinder {
  private SheBeiCanShuFragment target;

  @UiThread
  public SheBeiCanShuFragment_ViewBinding(SheBeiCanShuFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in the source view and of type TextView; the
    // string names the field for the error message.
    target.diantileixing = Utils.findRequiredViewAsType(source, R.id.diantileixing, "field 'diantileixing'", TextView.class);
    target.tuodongfangshi = Utils.findRequiredViewAsType(source, R.id.tuodongfangshi, "field 'tuodongfangshi'", TextView.class);
    target.erjileixing = Utils.findRequiredViewAsType(source, R.id.erjileixing, "field 'erjileixing'", TextView.class);
    target.zaizhongliang = Utils.findRequiredViewAsType(source, R.id.zaizhongliang, "field 'zaizhongliang'", TextView.class);
    target.edingsudu = Utils.findRequiredViewAsType(source, R.id.edingsudu, "field 'edingsudu'", TextView.class);
    target.jiceng = Utils.findRequiredViewAsType(source, R.id.jiceng, "field 'jiceng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheBeiCanShuFragment target = this.target;
    // Guards against a second unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so any later call on this binding hits the
    // guard above.
    this.target = null;

    target.diantileixing = null;
    target.tuodongfangshi = null;
    target.erjileixing = null;
    target.zaizhongliang = null;
    target.edingsudu = null;
    target.jiceng = null;
  }
}
