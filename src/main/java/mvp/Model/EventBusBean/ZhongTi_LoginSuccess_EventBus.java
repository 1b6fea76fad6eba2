/*
 * Event payload wrapping the user info bean from a login; the reference is fixed at construction
 * because there is no setter.
 */
package mvp.Model.EventBusBean;

import mvp.Model.ResponseBean.ZhongTi_UserInfo_Bean;

/**
 *  登陆成功
 */

public class ZhongTi_LoginSuccess_EventBus {
    private ZhongTi_UserInfo_Bean userInfoBean;

    public ZhongTi_LoginSuccess_EventBus(ZhongTi_UserInfo_Bean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public ZhongTi_UserInfo_Bean getUserInfoBean() {
        return userInfoBean;
    }
}
