/*
 * Response wrapper around a single elevator detail object, which stays null until
 * setElevatorDetail is called.
 */
package mvp.Model.ResponseBean;

public class ZhongTi_LiftFile_BaseBean {
    private ZhongTi_LiftFile_Bean elevatorDetail;

    public ZhongTi_LiftFile_Bean getElevatorDetail() {
        return elevatorDetail;
    }

    public void setElevatorDetail(ZhongTi_LiftFile_Bean elevatorDetail) {
        this.elevatorDetail = elevatorDetail;
    }
}
