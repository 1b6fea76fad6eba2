/*
 * MVP contract pairing a view that receives a NianJianListBean with a presenter that requests a
 * paged list. The page is an int, while the date range, elevator type and search filters are
 * strings.
 */
package mvp.Contract.Activity;

import base.mvpBase.BasePresenter;
import base.mvpBase.BaseView;

import bean.NianJianListBean;

public   interface NianJianJiLuUpdate {
    interface View extends BaseView {
        void setList(NianJianListBean bean);
    }

    abstract class Presenter extends BasePresenter<NianJianJiLuUpdate.View> {
        public abstract void getNianJianJiLuList(String mechanismId,int pageNo,String brStartTime,String brEndTime,String elevatorType,String registrationCodeKey,String searchKeywordKey,String searchContentKey);

    }

}
