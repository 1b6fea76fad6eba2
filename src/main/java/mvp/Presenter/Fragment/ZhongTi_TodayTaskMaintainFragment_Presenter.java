/*
 * Loads today's maintenance tasks one page at a time. The presenter keeps the current page number,
 * which the view sets and reads through setCurrentPage and getCurrentPage, so the page must be set
 * before requestTaskMaintainList is called for it. Each request covers only the current local
 * date, can filter by completion, and on success hands the list plus finished and unfinished
 * counts to the view.
 */
package mvp.Presenter.Fragment;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import mvp.Contract.Fragment.ZhongTi_TodayTaskMaintainFragment_Contract;
import mvp.Model.ResponseBean.ZhongTi_MaintainList_BaseBean;
import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;

public class ZhongTi_TodayTaskMaintainFragment_Presenter extends ZhongTi_TodayTaskMaintainFragment_Contract.Presenter {
    /**
     * Starts at 1 and changes only through setCurrentPage; requests never advance it on their own.
     */
    private int currentPage = 1;

    @Override
    public void setCurrentPage(int page) {
        currentPage = page;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void requestTaskMaintainList(String type) {
        // A new formatter per call; start and end are both today's date, so the range is a single
        // day.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String todaySTr  = df.format(new Date());// new Date()为获取当前系统时间
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("startTime",todaySTr);
        requestParam.addParameter("endTime",todaySTr);
        // currentPage is sent as an int under spage, unlike the statistics presenters that send a
        // string.
        requestParam.addParameter("spage",currentPage);
        // Example: "not_complete" sends maintainStatus 0, "complete" sends 1, and any other type
        // sends no maintainStatus at all; type must not be null.
        if (type.equals("not_complete")){
            requestParam.addParameter("maintainStatus",0);
        }else if (type.equals("complete")){
            requestParam.addParameter("maintainStatus",1);
        }
        // userType is fixed at 1 for every request from this presenter.
        requestParam.addParameter("userType", 1);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_GET_MAINTAIN_LIST, requestParam, new OnResultObjectCallBack<ZhongTi_MaintainList_BaseBean>(mContext) {
            @Override
            public void onSuccess(boolean b, int i, String s, Object o, ZhongTi_MaintainList_BaseBean zhongTi_MaintainList_BaseBean) {
                if (b){
                    // A successful reply with no bean, or any failed reply, leaves the view
                    // untouched.
                    if (zhongTi_MaintainList_BaseBean != null) {
                        List<ZhongTi_MaintainList_Bean> maintainList   = zhongTi_MaintainList_BaseBean.getMaintainList();
                        int                             finisned       = zhongTi_MaintainList_BaseBean.getFinishNum();
                        int                             unfinishNum    = zhongTi_MaintainList_BaseBean.getUnFinishNum();
                        // Both counts are passed with every page, whatever status filter was used.
                        mView.setMaintainList(maintainList,finisned,unfinishNum);

                    }
                }
            }

            @Override
            public void onFailure(Object o, Exception e) {

            }

            @Override
            public void onCompleted() {

            }
        });

    }
}
