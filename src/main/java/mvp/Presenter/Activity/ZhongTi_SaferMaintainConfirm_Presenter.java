/*
 * Declares no members of its own, so all of its behavior comes from the contract's Presenter base
 * class.
 */
package mvp.Presenter.Activity;

import mvp.Contract.Activity.ZhongTi_SaferMaintainConfirm_Contract;

public class ZhongTi_SaferMaintainConfirm_Presenter extends ZhongTi_SaferMaintainConfirm_Contract.Presenter {

}
