/*
 * One maintenance plan record in the history list: plan and elevator ids, location details,
 * planned date, status, actual maintenance time, two day counts and an iswb value. Every value is
 * a String with a plain getter and setter, and the class does no parsing or checking.
 */
package mvp.Model.ResponseBean;

public class ZhongTi_HistoryMatainPlan_Bean {
    /**
     * Identifiers are strings; compare them with equals, because == tests only reference identity.
     */
    private String planId;
    private String elevatorId;
    private String maintainType; //保养类别
    private String housingName; //小区名称
    private String elevatorName; //电梯名称
    private String address;//位置
    private String registerCode; //电梯编号
    /**
     * Planned date and actual maintenance time are separate strings, so a record can hold a plan
     * date while its maintenance time is still null.
     */
    private String planDate; //计划时间
    private String maintainStatus;//保养状态
    private String maintainTime;//保养时间
    /**
     * Day counts are strings, so arithmetic needs parsing first, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String maintainNumOfDays;//保养时长
    private String deadlineNumOfDays;//逾期天数
    /**
     * Has no description; it is stored and returned unchanged, and its accessors come first in the
     * class.
     */
    private String iswb;

    public String getIswb() {
        return iswb;
    }

    public void setIswb(String iswb) {
        this.iswb = iswb;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getElevatorId() {
        return elevatorId;
    }

    public void setElevatorId(String elevatorId) {
        this.elevatorId = elevatorId;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    public String getHousingName() {
        return housingName;
    }

    public void setHousingName(String housingName) {
        this.housingName = housingName;
    }

    public String getElevatorName() {
        return elevatorName;
    }

    public void setElevatorName(String elevatorName) {
        this.elevatorName = elevatorName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getMaintainStatus() {
        return maintainStatus;
    }

    public void setMaintainStatus(String maintainStatus) {
        this.maintainStatus = maintainStatus;
    }

    public String getMaintainTime() {
        return maintainTime;
    }

    public void setMaintainTime(String maintainTime) {
        this.maintainTime = maintainTime;
    }

    public String getMaintainNumOfDays() {
        return maintainNumOfDays;
    }

    public void setMaintainNumOfDays(String maintainNumOfDays) {
        this.maintainNumOfDays = maintainNumOfDays;
    }

    public String getDeadlineNumOfDays() {
        return deadlineNumOfDays;
    }

    public void setDeadlineNumOfDays(String deadlineNumOfDays) {
        this.deadlineNumOfDays = deadlineNumOfDays;
    }
}
