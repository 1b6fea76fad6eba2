/*
 * Loads today's urgent repair tasks one page at a time. The page number lives in the presenter and
 * is set and read by the view through setCurrentPage and getCurrentPage; requestTaskRepairList
 * then sends today's date as both range ends, the page and an optional status. On success the view
 * receives the repair list and two counts from the response bean.
 */
package mvp.Presenter.Fragment;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import mvp.Contract.Fragment.ZhongTi_TodayTaskRepairFragment_Contract;
import mvp.Model.ResponseBean.ZhongTi_RepairDetail_Bean;
import mvp.Model.ResponseBean.ZhongTi_RepairList_BaseBean;

public class ZhongTi_TodayTaskRepairFragment_Presenter extends ZhongTi_TodayTaskRepairFragment_Contract.Presenter{
    /**
     * Starts at 1 and changes only when setCurrentPage is called.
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
    public void requestTaskRepairList(String type) {
        // Start and end are both today's local date, so the request covers a single day.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String   todaySTr  = df.format(new Date());// new Date()为获取当前系统时间
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("startTime",todaySTr);
        requestParam.addParameter("endTime",todaySTr);
        // currentPage is sent as an int under spage.
        requestParam.addParameter("spage",currentPage);
        // Example: "not_complete" sends status 0, "complete" sends 1, and any other type sends no
        // status parameter; type must not be null.
        if (type.equals("not_complete")){
            requestParam.addParameter("status",0);
        }else if (type.equals("complete")){
            requestParam.addParameter("status",1);
        }
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_GET_URGENT_REPAIR_DATA, requestParam, new OnResultObjectCallBack<ZhongTi_RepairList_BaseBean>(mContext) {
            @Override
            public void onSuccess(boolean b, int i, String s, Object o, ZhongTi_RepairList_BaseBean zhongTi_repairList_baseBean) {
                if (b){
                    // A failed reply or a null bean skips the view update entirely.
                    if (zhongTi_repairList_baseBean != null) {
                        List<ZhongTi_RepairDetail_Bean> repairList = zhongTi_repairList_baseBean.getRepairList();
                        int                             repairLog  = zhongTi_repairList_baseBean.getRepairLogNum();
                        int                             repairNum  = zhongTi_repairList_baseBean.getRepairNum();
                        // The log count and the repair count are passed together with every page
                        // of the list.
                        mView.setTaskRepairList(repairList,repairLog,repairNum);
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
