/*
 * Wires the profile activity's fourteen annotated view fields by looking each id up under a root
 * view, and clears them again on unbind. tv_certificate and tv_time_title are not bound here; the
 * activity finds those itself.
 */
package mvp.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zzy.lift.R;

import widget.CircularImage;

public class ZhongTi_MyInforActivity_View_ViewBinding implements Unbinder {
    private ZhongTi_MyInforActivity_View target;

    @UiThread
    public ZhongTi_MyInforActivity_View_ViewBinding(ZhongTi_MyInforActivity_View target) {
        // This constructor uses the window's decor view as the root, so ids are searched across
        // the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhongTi_MyInforActivity_View_ViewBinding(ZhongTi_MyInforActivity_View target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the field if the id is absent or the
        // view has a different type.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        target.tv_workLicense = Utils.findRequiredViewAsType(source, R.id.tv_workLicense, "field 'tv_workLicense'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", CircularImage.class);
        target.headimg_re = Utils.findRequiredViewAsType(source, R.id.headimg_re, "field 'headimg_re'", RelativeLayout.class);
        target.qiyemingcheng = Utils.findRequiredViewAsType(source, R.id.qiyemingcheng, "field 'qiyemingcheng'", RelativeLayout.class);
        // The divider lines are plain View fields, so they need no type cast.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.shangganghao = Utils.findRequiredViewAsType(source, R.id.shangganghao, "field 'shangganghao'", LinearLayout.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.youxiaoqi = Utils.findRequiredViewAsType(source, R.id.youxiaoqi, "field 'youxiaoqi'", RelativeLayout.class);
        // Two field names differ from their ids: yonghuleixing is bound from yonghuLeixing, and
        // leixing from tv_leixing.
        target.yonghuleixing = Utils.findRequiredViewAsType(source, R.id.yonghuLeixing, "field 'yonghuleixing'", RelativeLayout.class);
        target.leixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'leixing'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhongTi_MyInforActivity_View target = this.target;
        // A second unbind throws; target is cleared first so the binding keeps no reference to the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_phone = null;
        target.tv_company = null;
        target.tv_workLicense = null;
        target.tv_time = null;
        target.iv_image = null;
        target.headimg_re = null;
        target.qiyemingcheng = null;
        target.line1 = null;
        target.shangganghao = null;
        target.line2 = null;
        target.youxiaoqi = null;
        target.yonghuleixing = null;
        target.leixing = null;
    }
}
