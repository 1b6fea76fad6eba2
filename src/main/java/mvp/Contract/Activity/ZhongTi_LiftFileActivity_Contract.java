/*
 * MVP contract for a file screen. The view declares nothing. The presenter, unlike most presenters
 * here, returns its fragment list synchronously, built from an ownership flag, institution id and
 * keys.
 */
package mvp.Contract.Activity;

import android.support.v4.app.Fragment;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import java.util.List;

public interface ZhongTi_LiftFileActivity_Contract {
    interface View extends BaseView{

    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void initViewPager();

        public abstract List<Fragment> getNavigationFragments(boolean isMine,String institutionId,String keys);
    }

}
