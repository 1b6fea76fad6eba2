/*
 * Carries a list of repair detail beans together with two int counters.
 */
package mvp.Model.ResponseBean;

import java.util.List;

public class ZhongTi_RepairList_BaseBean {

    private List<ZhongTi_RepairDetail_Bean> repairList;
    /**
     * Both counters are separate fields, and nothing here derives them from the size of
     * repairList, so they can differ from it. Both read 0 when unset.
     */
    private int repairNum;
    private int repairLogNum;

    public List<ZhongTi_RepairDetail_Bean> getRepairList() {
        return repairList;
    }

    public void setRepairList(List<ZhongTi_RepairDetail_Bean> repairList) {
        this.repairList = repairList;
    }

    public int getRepairNum() {
        return repairNum;
    }

    public void setRepairNum(int repairNum) {
        this.repairNum = repairNum;
    }

    public int getRepairLogNum() {
        return repairLogNum;
    }

    public void setRepairLogNum(int repairLogNum) {
        this.repairLogNum = repairLogNum;
    }
}
