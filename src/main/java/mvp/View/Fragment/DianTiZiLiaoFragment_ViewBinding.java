/*
 * Assigns DianTiZiLiaoFragment's six view fields from an inflated layout and clears them on
 * unbind. The constructor runs once for each ButterKnife.bind call in the fragment's inflateView;
 * findRequiredViewAsType throws IllegalStateException when an id is missing or its view has
 * another type. unbind nulls target first and the fields after, and a second call throws because
 * target is already null.
 */
package mvp.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zzy.lift.R;

public class DianTiZiLiaoFragment_ViewBinding implements Unbinder {
  private DianTiZiLiaoFragment target;

  @UiThread
  public DianTiZiLiaoFragment_ViewBinding(DianTiZiLiaoFragment target, View source) {
    this.target = target;

    target.hegebaogao = Utils.findRequiredViewAsType(source, R.id.hegebaogao, "field 'hegebaogao'", ImageView.class);
    target.hegebaogaoGroup = Utils.findRequiredViewAsType(source, R.id.hegebaogao_group, "field 'hegebaogaoGroup'", LinearLayout.class);
    target.dengjibiao = Utils.findRequiredViewAsType(source, R.id.dengjibiao, "field 'dengjibiao'", ImageView.class);
    target.dengjibiaoGroup = Utils.findRequiredViewAsType(source, R.id.dengjibiao_group, "field 'dengjibiaoGroup'", LinearLayout.class);
    target.dengjizheng = Utils.findRequiredViewAsType(source, R.id.dengjizheng, "field 'dengjizheng'", ImageView.class);
    target.shiyongbiaozhi = Utils.findRequiredViewAsType(source, R.id.shiyongbiaozhi, "field 'shiyongbiaozhi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianTiZiLiaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding these views after onDestroyView.
    target.hegebaogao = null;
    target.hegebaogaoGroup = null;
    target.dengjibiao = null;
    target.dengjibiaoGroup = null;
    target.dengjizheng = null;
    target.shiyongbiaozhi = null;
  }
}
