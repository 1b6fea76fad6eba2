/*
 * Response holder for today's urgent repairs: one summary object plus a list of repair detail
 * records, each filled through its own setter.
 */
package mvp.Model.ResponseBean;

import java.util.List;

public class ZhongTI_TodayUrgentRepair_BaseBean {
    private ZhongTi_TodayUrgentRepair_Bean breakdownNum;
    /**
     * Stays null until setRepairList is called, so a missing list reads as null, not as an empty
     * list.
     */
    private List<ZhongTi_RepairDetail_Bean> repairList;

    public ZhongTi_TodayUrgentRepair_Bean getBreakdownNum() {
        return breakdownNum;
    }

    public void setBreakdownNum(ZhongTi_TodayUrgentRepair_Bean breakdownNum) {
        this.breakdownNum = breakdownNum;
    }

    public List<ZhongTi_RepairDetail_Bean> getRepairList() {
        return repairList;
    }

    public void setRepairList(List<ZhongTi_RepairDetail_Bean> repairList) {
        this.repairList = repairList;
    }
}
