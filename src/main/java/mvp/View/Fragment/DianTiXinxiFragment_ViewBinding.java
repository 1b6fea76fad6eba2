/*
 * Connects DianTiXinxiFragment's view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each id in source and assigns the matching
 * package-private field of target, so the fragment can use the views directly. unbind sets target
 * to null and every field back to null. An instance comes from ButterKnife.bind in the fragment's
 * inflateView and is held as its Unbinder, so one instance serves one inflated view, and unbind
 * may be called on it only once.
 */
package mvp.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zzy.lift.R;

public class DianTiXinxiFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are assigned; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private DianTiXinxiFragment target;

  /**
   * Must run on the main thread, like any view access; source is the root of the view the fragment
   * has just inflated.
   */
  @UiThread
  public DianTiXinxiFragment_ViewBinding(DianTiXinxiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field in its message,
    // when the id is missing from source, and also when the view found is not of the requested
    // class. A layout change that drops or retypes a view therefore fails here rather than later
    // with a null field.
    target.diantizhuangtai = Utils.findRequiredViewAsType(source, R.id.diantizhuangtai, "field 'diantizhuangtai'", TextView.class);
    target.diantimingcheng = Utils.findRequiredViewAsType(source, R.id.diantimingcheng, "field 'diantimingcheng'", TextView.class);
    target.xiaoqu = Utils.findRequiredViewAsType(source, R.id.xiaoqu, "field 'xiaoqu'", TextView.class);
    target.xiaoqudizhi = Utils.findRequiredViewAsType(source, R.id.xiaoqudizhi, "field 'xiaoqudizhi'", TextView.class);
    target.diantizhucema = Utils.findRequiredViewAsType(source, R.id.diantizhucema, "field 'diantizhucema'", TextView.class);
    target.changsuofenlei = Utils.findRequiredViewAsType(source, R.id.changsuofenlei, "field 'changsuofenlei'", TextView.class);
    target.dengjizhengbianhao = Utils.findRequiredViewAsType(source, R.id.dengjizhengbianhao, "field 'dengjizhengbianhao'", TextView.class);
    // The field name and the id differ here (camel case versus underscore), so the quoted text in
    // any error message is the field name, not the id.
    target.yingjijiuyuanShibiema = Utils.findRequiredViewAsType(source, R.id.yingjijiuyuan_shibiema, "field 'yingjijiuyuanShibiema'", TextView.class);
    target.diantiJianyanjigou = Utils.findRequiredViewAsType(source, R.id.dianti_jianyanjigou, "field 'diantiJianyanjigou'", TextView.class);
    target.kaishiyunxingshijian = Utils.findRequiredViewAsType(source, R.id.kaishiyunxingshijian, "field 'kaishiyunxingshijian'", TextView.class);
    target.xiacinianjianshijian = Utils.findRequiredViewAsType(source, R.id.xiacinianjianshijian, "field 'xiacinianjianshijian'", TextView.class);
    target.shiyongdengjijigou = Utils.findRequiredViewAsType(source, R.id.shiyongdengjijigou, "field 'shiyongdengjijigou'", TextView.class);
    target.shiyongdengjiriqi = Utils.findRequiredViewAsType(source, R.id.shiyongdengjiriqi, "field 'shiyongdengjiriqi'", TextView.class);
    target.weihubaoyangdanwei = Utils.findRequiredViewAsType(source, R.id.weihubaoyangdanwei, "field 'weihubaoyangdanwei'", TextView.class);
    target.weihubaoyangleixing = Utils.findRequiredViewAsType(source, R.id.weihubaoyangleixing, "field 'weihubaoyangleixing'", TextView.class);
    target.diantipingpai = Utils.findRequiredViewAsType(source, R.id.diantipingpai, "field 'diantipingpai'", TextView.class);
    target.diantixinghao = Utils.findRequiredViewAsType(source, R.id.diantixinghao, "field 'diantixinghao'", TextView.class);
    target.chanquandanwei = Utils.findRequiredViewAsType(source, R.id.chanquandanwei, "field 'chanquandanwei'", TextView.class);
    target.zhizaodanwei = Utils.findRequiredViewAsType(source, R.id.zhizaodanwei, "field 'zhizaodanwei'", TextView.class);
    target.cuchangbianhao = Utils.findRequiredViewAsType(source, R.id.cuchangbianhao, "field 'cuchangbianhao'", TextView.class);
    target.xukezhengbianhao = Utils.findRequiredViewAsType(source, R.id.xukezhengbianhao, "field 'xukezhengbianhao'", TextView.class);
    target.anzhuangdanwei = Utils.findRequiredViewAsType(source, R.id.anzhuangdanwei, "field 'anzhuangdanwei'", TextView.class);
    target.anzhuangriqi = Utils.findRequiredViewAsType(source, R.id.anzhuangriqi, "field 'anzhuangriqi'", TextView.class);
    target.gaizaodanwei = Utils.findRequiredViewAsType(source, R.id.gaizaodanwei, "field 'gaizaodanwei'", TextView.class);
    target.zhongdaxiuli = Utils.findRequiredViewAsType(source, R.id.zhongdaxiuli, "field 'zhongdaxiuli'", TextView.class);
    // The only LinearLayout in this binding; setData toggles its visibility.
    target.wuzhiParent = Utils.findRequiredViewAsType(source, R.id.wuzhi_parent, "field 'wuzhiParent'", LinearLayout.class);
    target.wuzhi = Utils.findRequiredViewAsType(source, R.id.wuzhi, "field 'wuzhi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianTiXinxiFragment target = this.target;
    // Reading target into a local and checking it first makes a second unbind fail loudly instead
    // of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so afterwards the binding no longer refers to the
    // fragment and the fragment no longer refers to the views.
    this.target = null;

    // Nulling each field lets the destroyed view hierarchy be collected while the fragment object
    // lives on; the fragment must not touch these fields after onDestroyView.
    target.diantizhuangtai = null;
    target.diantimingcheng = null;
    target.xiaoqu = null;
    target.xiaoqudizhi = null;
    target.diantizhucema = null;
    target.changsuofenlei = null;
    target.dengjizhengbianhao = null;
    target.yingjijiuyuanShibiema = null;
    target.diantiJianyanjigou = null;
    target.kaishiyunxingshijian = null;
    target.xiacinianjianshijian = null;
    target.shiyongdengjijigou = null;
    target.shiyongdengjiriqi = null;
    target.weihubaoyangdanwei = null;
    target.weihubaoyangleixing = null;
    target.diantipingpai = null;
    target.diantixinghao = null;
    target.chanquandanwei = null;
    target.zhizaodanwei = null;
    target.cuchangbianhao = null;
    target.xukezhengbianhao = null;
    target.anzhuangdanwei = null;
    target.anzhuangriqi = null;
    target.gaizaodanwei = null;
    target.zhongdaxiuli = null;
    target.wuzhiParent = null;
    target.wuzhi = null;
  }
}
