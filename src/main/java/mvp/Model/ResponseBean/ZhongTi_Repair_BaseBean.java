/*
 * Wraps a list of ZhongTi_Repair_Bean items under urgentRepairs. The getter returns the stored
 * list itself, which is null until set.
 */
package mvp.Model.ResponseBean;

import java.util.List;

public class ZhongTi_Repair_BaseBean {

    private List<ZhongTi_Repair_Bean> urgentRepairs;

    public List<ZhongTi_Repair_Bean> getUrgentRepairs() {
        return urgentRepairs;
    }

    public void setUrgentRepairs(List<ZhongTi_Repair_Bean> urgentRepairs) {
        this.urgentRepairs = urgentRepairs;
    }
}
