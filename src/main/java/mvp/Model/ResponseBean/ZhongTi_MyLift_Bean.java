/*
 * Holds one elevator's id, name, building name and two register-code fields, each a plain string
 * with a getter and setter; ZhongTi_SearchMyLift_BaseBean returns a page of these.
 */
package mvp.Model.ResponseBean;

/**
 * Description:电梯
 */
public class ZhongTi_MyLift_Bean {

    private String elevatorId;
    private String elevatorName;
    /**
     * elevatorRegisterCode and registerCode are separate fields with no link in this class, so
     * setting one leaves the other unchanged.
     */
    private String elevatorRegisterCode;
    private String registerCode;
    private String buildingName;

    public String getElevatorId() {
        return elevatorId;
    }

    public void setElevatorId(String elevatorId) {
        this.elevatorId = elevatorId;
    }

    public String getElevatorName() {
        return elevatorName;
    }

    public void setElevatorName(String elevatorName) {
        this.elevatorName = elevatorName;
    }

    public String getElevatorRegisterCode() {
        return elevatorRegisterCode;
    }

    public void setElevatorRegisterCode(String elevatorRegisterCode) {
        this.elevatorRegisterCode = elevatorRegisterCode;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }
}
