/*
 * One application record holding the residential area, the elevator's registration code and name,
 * and the application status, each a plain String with a getter and setter.
 */
package mvp.Model.ResponseBean;

/**
 * 我的申请
 */

public class ZhongTi_ApplyLift_Bean {
    private String housingName; //小区名
    private String elevatorRegisterCode; //电梯设备编号
    private String elevatorName; //电梯名称
    /**
     * Status is raw text; this class defines no allowed set of values, so whatever displays it has
     * to interpret the string.
     */
    private String applyStatus; //电梯申请状态

    public String getHousingName() {
        return housingName;
    }

    public void setHousingName(String housingName) {
        this.housingName = housingName;
    }

    public String getElevatorRegisterCode() {
        return elevatorRegisterCode;
    }

    public void setElevatorRegisterCode(String elevatorRegisterCode) {
        this.elevatorRegisterCode = elevatorRegisterCode;
    }

    public String getElevatorName() {
        return elevatorName;
    }

    public void setElevatorName(String elevatorName) {
        this.elevatorName = elevatorName;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }
}
