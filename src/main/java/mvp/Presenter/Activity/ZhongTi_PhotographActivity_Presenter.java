/*
 * Presenter for the photograph screen that adds nothing to the contract's base presenter.
 */
package mvp.Presenter.Activity;

import mvp.Contract.Activity.ZhongTi_PhotographActivity_Contract;

public class ZhongTi_PhotographActivity_Presenter extends ZhongTi_PhotographActivity_Contract.Presenter{
}
