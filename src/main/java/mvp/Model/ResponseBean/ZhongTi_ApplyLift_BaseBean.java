/*
 * Response wrapper holding only the list of lift application records.
 */
package mvp.Model.ResponseBean;

import java.util.List;

public class ZhongTi_ApplyLift_BaseBean {
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<ZhongTi_ApplyLift_Bean> elevatorApplyList;

    public List<ZhongTi_ApplyLift_Bean> getElevatorApplyList() {
        return elevatorApplyList;
    }

    public void setElevatorApplyList(List<ZhongTi_ApplyLift_Bean> elevatorApplyList) {
        this.elevatorApplyList = elevatorApplyList;
    }
}
