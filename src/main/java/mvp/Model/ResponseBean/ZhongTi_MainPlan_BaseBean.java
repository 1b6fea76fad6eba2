/*
 * Wraps a list of maintenance plan entries in one field; the getter returns the stored list
 * itself, or null if none was set.
 */
package mvp.Model.ResponseBean;

import java.util.List;

public class ZhongTi_MainPlan_BaseBean {
    private List<ZhongTi_MainPlan_Bean> maintainPlanList;

    public List<ZhongTi_MainPlan_Bean> getMaintainPlanList() {
        return maintainPlanList;
    }

    public void setMaintainPlanList(List<ZhongTi_MainPlan_Bean> maintainPlanList) {
        this.maintainPlanList = maintainPlanList;
    }

}
