/*
 * Empty MVP contract: the view and presenter add nothing beyond BaseView and BasePresenter, which
 * binds the presenter to this view type.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_AboutActivity_Contract {
    interface View extends BaseView{

    }

    abstract class Presenter extends BasePresenter<View>{

    }

}
