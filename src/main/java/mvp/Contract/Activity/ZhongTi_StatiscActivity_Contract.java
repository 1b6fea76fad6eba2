/*
 * Contract for a statistics screen: the presenter returns its navigation Fragment list directly to
 * the caller, and the View declares no methods.
 */
package mvp.Contract.Activity;

import android.support.v4.app.Fragment;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

public interface ZhongTi_StatiscActivity_Contract {
    abstract class  Presenter extends BasePresenter<View>{

        public abstract List<Fragment> getNavigationFragments();
    }

    interface View extends BaseView{

    }
}
