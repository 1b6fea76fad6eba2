/*
 * Empty contract that binds a presenter to its View type, with no methods on either side.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

public interface ZhongTi_SaferMaintainConfirm_Contract {
    abstract class Presenter extends BasePresenter<View>{

    }
    interface View extends BaseView{
    }
}
