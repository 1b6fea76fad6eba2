/*
 * Presenter for the common web view screen; it adds no members to the contract's base presenter.
 */
package mvp.Presenter.Activity;

import mvp.Contract.Activity.ZhongTi_CommonWebView_Contract;

public class ZhongTi_CommonWebView_Presenter extends ZhongTi_CommonWebView_Contract.Presenter {

}
