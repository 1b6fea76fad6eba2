/*
 * Connects the eight name and button TextViews of SheBeiFilesFragment to views in its inflated
 * layout by id. unbind sets them back to null, so that code running after the view is destroyed no
 * longer holds those views.
 */
package mvp.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zzy.lift.R;

public class SheBeiFilesFragment_ViewBinding implements Unbinder {
  private SheBeiFilesFragment target;

  @UiThread
  public SheBeiFilesFragment_ViewBinding(SheBeiFilesFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in the source view as a TextView; the quoted field
    // name is used in the failure message.
    target.file1_name = Utils.findRequiredViewAsType(source, R.id.file1_name, "field 'file1_name'", TextView.class);
    target.file1_btn = Utils.findRequiredViewAsType(source, R.id.file1_btn, "field 'file1_btn'", TextView.class);
    target.file2_name = Utils.findRequiredViewAsType(source, R.id.file2_name, "field 'file2_name'", TextView.class);
    target.file2_btn = Utils.findRequiredViewAsType(source, R.id.file2_btn, "field 'file2_btn'", TextView.class);
    target.file3_name = Utils.findRequiredViewAsType(source, R.id.file3_name, "field 'file3_name'", TextView.class);
    target.file3_btn = Utils.findRequiredViewAsType(source, R.id.file3_btn, "field 'file3_btn'", TextView.class);
    target.file4_name = Utils.findRequiredViewAsType(source, R.id.file4_name, "field 'file4_name'", TextView.class);
    target.file4_btn = Utils.findRequiredViewAsType(source, R.id.file4_btn, "field 'file4_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheBeiFilesFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are cleared, any code in the fragment that touches these views once the
    // view is destroyed gets a NullPointerException.
    target.file1_name = null;
    target.file1_btn = null;
    target.file2_name = null;
    target.file2_btn = null;
    target.file3_name = null;
    target.file3_btn = null;
    target.file4_name = null;
    target.file4_btn = null;
  }
}
