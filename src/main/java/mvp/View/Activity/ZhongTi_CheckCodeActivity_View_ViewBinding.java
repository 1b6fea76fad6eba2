/*
 * Binds the code-entry widgets of the verification screen to the activity's fields. Taps on ll_cha
 * go to back, and taps on tv_num go to againSend. Those two clicked views are kept so unbind can
 * detach their listeners after it nulls every bound field; a second unbind throws.
 */
package mvp.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zzy.lift.R;

import widget.InputVerifyCodeEditText;

public class ZhongTi_CheckCodeActivity_View_ViewBinding implements Unbinder {
  private ZhongTi_CheckCodeActivity_View target;

  private View llChaClickView;

  private View tvNumClickView;

  @UiThread
  public ZhongTi_CheckCodeActivity_View_ViewBinding(ZhongTi_CheckCodeActivity_View target) {
    // Resolves views from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongTi_CheckCodeActivity_View_ViewBinding(final ZhongTi_CheckCodeActivity_View target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the layout lacks this id or the view is not an
    // InputVerifyCodeEditText.
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", InputVerifyCodeEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_cha, "field 'll_cha' and method 'back'");
    target.ll_cha = Utils.castView(view, R.id.ll_cha, "field 'll_cha'", ImageView.class);
    llChaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Clicks still depend on the view's clickable state, which the activity's countdown turns off
    // while it runs.
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tv_num' and method 'againSend'");
    target.tv_num = Utils.castView(view, R.id.tv_num, "field 'tv_num'", TextView.class);
    tvNumClickView = view;
    // Debounced like the ll_cha listener, so a rapid double tap on the resend label does not reach
    // againSend twice before the re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againSend();
      }
    });
    // tv_text and tv_text1 are fields only; the activity sets their font and text in init.
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongTi_CheckCodeActivity_View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;
    target.ll_cha = null;
    target.tv_num = null;
    target.tv_text = null;
    target.tv_text1 = null;

    // The listeners are cleared as well as the fields, because each anonymous listener holds the
    // final target and would keep the activity reachable from its view.
    llChaClickView.setOnClickListener(null);
    llChaClickView = null;
    tvNumClickView.setOnClickListener(null);
    tvNumClickView = null;
  }
}
