/*
 * Response for the repair history query: two counts held as strings plus the list of repair detail
 * records, the same element type used by the today-urgent-repair response.
 */
package mvp.Model.ResponseBean;

import java.util.List;

public class ZhongTi_HistoryRepairPlan_BaseBean {
    private String repairNum;//计划抢修电梯数
    private String repairLogNum;//已抢修电梯数
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<ZhongTi_RepairDetail_Bean> repairList;

    public String getRepairNum() {
        return repairNum;
    }

    public void setRepairNum(String repairNum) {
        this.repairNum = repairNum;
    }

    public String getRepairLogNum() {
        return repairLogNum;
    }

    public void setRepairLogNum(String repairLogNum) {
        this.repairLogNum = repairLogNum;
    }

    public List<ZhongTi_RepairDetail_Bean> getRepairList() {
        return repairList;
    }

    public void setRepairList(List<ZhongTi_RepairDetail_Bean> repairList) {
        this.repairList = repairList;
    }
}
