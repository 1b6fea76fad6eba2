/*
 * Presenter for a paged message list. It requests one page for a given status and marks which
 * messages should show their time before handing the list to the view. The page number is held
 * here, and the view sets and reads it through setCurrentPage and getCurrentPage.
 */
package mvp.Presenter.Activity;

import assistant.utils.NullUtil;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.List;

import mvp.Contract.Activity.ZhongTi_MessageListActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_Message_BaseBean;
import mvp.Model.ResponseBean.ZhongTi_Message_Bean;

public class ZhongTi_MessageListActivity_Presenter extends ZhongTi_MessageListActivity_Contract.Presenter {
    /**
     * The 1-based page number, sent as "spage". It changes only through setCurrentPage.
     */
    private int currentPage = 1;

    @Override
    public void requestMessageList(String mPageType) {
        RequestParam param = new RequestParam();
        param.addParameter("spage", ""+currentPage);
        param.addParameter("status", mPageType);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_USER_MESSAGE_LIST, param, new OnResultObjectCallBack<ZhongTi_Message_BaseBean>(mContext) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(boolean isSuccess, int code, String msg, Object obj, ZhongTi_Message_BaseBean data) {
                if (isSuccess && data != null) {
                    List<ZhongTi_Message_Bean> list = data.getMessageList();
                    // An empty or null list never reaches the view.
                    if(!NullUtil.isListEmpty(list)){
                        // A time is shown only where it differs from the previous message's create
                        // time. Create times A, A, B give true, false, true. equals is called on
                        // each item's create time after the first, so those must be non-null.
                        for(int i = 0; i < list.size(); i++){
                            if(i == 0){
                                list.get(i).setShowTime(true);
                            }else if(list.get(i).getCreateTime().equals(list.get(i - 1).getCreateTime())){
                                list.get(i).setShowTime(false);
                            }else{
                                list.get(i).setShowTime(true);
                            }
                        }
                        ((ZhongTi_MessageListActivity_Contract.View)mView).setMessageList(list);
                    }
                }
            }

            @Override
            public void onFailure(Object code, Exception msg) {

            }
        });
    }

    @Override
    public void setCurrentPage(int page) {
        currentPage = page;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }
}
