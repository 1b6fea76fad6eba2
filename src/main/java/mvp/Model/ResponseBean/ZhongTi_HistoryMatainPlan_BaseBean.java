/*
 * Response for the maintenance history query: a summary of counts plus the list of plan records,
 * each set on its own and null until then.
 */
package mvp.Model.ResponseBean;

import java.util.List;

public class ZhongTi_HistoryMatainPlan_BaseBean {
    private ZhongTi_HistoryMatainnNum_Bean maintainNum;
    /**
     * Stays null, not empty, when it is never set.
     */
    private List<ZhongTi_HistoryMatainPlan_Bean> maintainList;

    public List<ZhongTi_HistoryMatainPlan_Bean> getMaintainList() {
        return maintainList;
    }

    public void setMaintainList(List<ZhongTi_HistoryMatainPlan_Bean> maintainList) {
        this.maintainList = maintainList;
    }

    public ZhongTi_HistoryMatainnNum_Bean getMaintainNum() {
        return maintainNum;
    }

    public void setMaintainNum(ZhongTi_HistoryMatainnNum_Bean maintainNum) {
        this.maintainNum = maintainNum;
    }

}
