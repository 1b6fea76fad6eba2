/*
 * Response wrapper for a list of elevator model records, kept in the field modellist and null
 * until set.
 */
package mvp.Model.ResponseBean;

import java.util.List;

public class ZhongTi_ElevatorModel_BaseBean {
    private List<ZhongTi_ElevatorModel_Bean> modellist;

    public List<ZhongTi_ElevatorModel_Bean> getModellist() {
        return modellist;
    }

    public void setModellist(List<ZhongTi_ElevatorModel_Bean> modellist) {
        this.modellist = modellist;
    }
}
