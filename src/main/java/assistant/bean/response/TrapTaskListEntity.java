/*
 * Holds one task entry as seventeen flat fields with the same names as RepairEntity, each with a
 * getter and setter that assign and return values unchanged. Two types differ from RepairEntity:
 * breakdownId is a long and urgentrepairStatus is a String, so code that moves data between these
 * classes must convert those two fields. Unset strings read null and unset numbers read 0.
 */
package assistant.bean.response;

/**
 * 描述：被困任务列表
 */
public class TrapTaskListEntity {

    private String address;
    /**
     * Latitude and longitude travel together in one string, with no parsing here.
     */
    private String longitudeAndLatitude;
    private String elevatorName;
    private String elevatorFloor;
    private String disposalPerson;
    private String disposalPersonPhone;
    private String breakdownFaultType;
    /**
     * The status stays an unchecked int code, so any value the caller sets is kept.
     */
    private int breakdownStatus;
    private String completionTime;
    private String submitTime;
    private String fromType;
    private String createTime;
    /**
     * As a String, an unset value is null rather than 0, so a check for the not-urgent state must
     * handle null as well as whatever text marks that state.
     */
    private String urgentrepairStatus;
    /**
     * A long, so ids beyond the int range fit; passing one to an int field such as RepairEntity's
     * breakdownId needs a cast that can drop high bits.
     */
    private long breakdownId;
    private String disposalCompany;
    private long elevatorId;
    private String suspensionTime;

    public long getElevatorId() {
        return elevatorId;
    }

    public void setElevatorId(long elevatorId) {
        this.elevatorId = elevatorId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitudeAndLatitude() {
        return longitudeAndLatitude;
    }

    public void setLongitudeAndLatitude(String longitudeAndLatitude) {
        this.longitudeAndLatitude = longitudeAndLatitude;
    }

    public String getElevatorName() {
        return elevatorName;
    }

    public void setElevatorName(String elevatorName) {
        this.elevatorName = elevatorName;
    }

    public String getElevatorFloor() {
        return elevatorFloor;
    }

    public void setElevatorFloor(String elevatorFloor) {
        this.elevatorFloor = elevatorFloor;
    }

    public String getDisposalPerson() {
        return disposalPerson;
    }

    public void setDisposalPerson(String disposalPerson) {
        this.disposalPerson = disposalPerson;
    }

    public String getBreakdownFaultType() {
        return breakdownFaultType;
    }

    public void setBreakdownFaultType(String breakdownFaultType) {
        this.breakdownFaultType = breakdownFaultType;
    }

    public int getBreakdownStatus() {
        return breakdownStatus;
    }

    public void setBreakdownStatus(int breakdownStatus) {
        this.breakdownStatus = breakdownStatus;
    }

    /**
     * Returns null while no completion time has been set.
     */
    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the flag text exactly as set, without trimming or parsing.
     */
    public String getUrgentrepairStatus() {
        return urgentrepairStatus;
    }

    public void setUrgentrepairStatus(String urgentrepairStatus) {
        this.urgentrepairStatus = urgentrepairStatus;
    }

    public long getBreakdownId() {
        return breakdownId;
    }

    public void setBreakdownId(long breakdownId) {
        this.breakdownId = breakdownId;
    }

    public String getDisposalCompany() {
        return disposalCompany;
    }

    public void setDisposalCompany(String disposalCompany) {
        this.disposalCompany = disposalCompany;
    }

    public String getDisposalPersonPhone() {
        return disposalPersonPhone;
    }

    public void setDisposalPersonPhone(String disposalPersonPhone) {
        this.disposalPersonPhone = disposalPersonPhone;
    }

    public String getSuspensionTime() {
        return suspensionTime;
    }

    /**
     * Stores the suspension time string as given, with no check against submitTime or
     * completionTime.
     */
    public void setSuspensionTime(String suspensionTime) {
        this.suspensionTime = suspensionTime;
    }
}
