/*
 * Holds one fault or repair record: the elevator and its location, fault types, status codes,
 * times, description, analysis and a list of file codes. Fields are set and read only through
 * plain accessors with no logic, so the class enforces no rules of its own. The status fields are
 * ints and the ID is a long, so they read 0 when never set. The remaining fields are strings or a
 * list and stay null until set.
 */
package mvp.Model.ResponseBean;

import java.util.List;

public class ZhongTi_RepairDetail_Bean {

    private String faultLocation;//故障位置
    private String contactNumber;//联系电话

    /**
     * The source type is free text, so callers must compare it as a string.
     */
    private String fromType;

    /**
     * Numeric status code. An int cannot be null, so an unset value and a real 0 look the same to
     * callers.
     */
    private int breakdownStatus;
    private String elevatorId;
    private String elevatorName;
    private String address;
    /**
     * Kept alongside faultType further down. The two are separate fields and neither setter
     * touches the other.
     */
    private String breakdownFaultType;
    /**
     * Create, receive and submit times are all strings, so ordering or comparing them requires
     * parsing by the caller.
     */
    private String createTime;
    /**
     * Declared as a long rather than an int, so IDs beyond the int range fit. Like the status
     * ints, it reads 0 until set.
     */
    private long breakdownId;
    private String receiveTime;
    /**
     * The floor is text, so non-numeric labels fit, but any numeric comparison needs parsing
     * first.
     */
    private String elevatorFloor;
    private String breakdownDescribe;
    private String faultParts;
    private String resultOpinion;
    private String submitUser;
    private String submitTime;
    /**
     * A status code separate from breakdownStatus, and no code here ties the two together. It also
     * reads 0 when unset.
     */
    private int urgentrepairStatus;
    private String breakdownAnalyse;

    /**
     * The getter returns this list reference itself and the setter keeps the caller's list, so
     * edits made on either side show up in the bean.
     */
    private List<String> disposeFileCode;
    private String faultType;//故障类型

    public int getBreakdownStatus() {
        return breakdownStatus;
    }

    public void setBreakdownStatus(int breakdownStatus) {
        this.breakdownStatus = breakdownStatus;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getElevatorId() {
        return elevatorId;
    }

    public void setElevatorId(String elevatorId) {
        this.elevatorId = elevatorId;
    }

    public long getBreakdownId() {
        return breakdownId;
    }

    public void setBreakdownId(long breakdownId) {
        this.breakdownId = breakdownId;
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

    public String getBreakdownFaultType() {
        return breakdownFaultType;
    }

    public void setBreakdownFaultType(String breakdownFaultType) {
        this.breakdownFaultType = breakdownFaultType;
    }

    public String getFaultType() {
        return faultType;
    }

    public void setFaultType(String faultType) {
        this.faultType = faultType;
    }

    public String getFaultLocation() {
        return faultLocation;
    }

    public void setFaultLocation(String faultLocation) {
        this.faultLocation = faultLocation;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getElevatorFloor() {
        return elevatorFloor;
    }

    public void setElevatorFloor(String elevatorFloor) {
        this.elevatorFloor = elevatorFloor;
    }

    public String getBreakdownDescribe() {
        return breakdownDescribe;
    }

    public void setBreakdownDescribe(String breakdownDescribe) {
        this.breakdownDescribe = breakdownDescribe;
    }

    public String getFaultParts() {
        return faultParts;
    }

    public void setFaultParts(String faultParts) {
        this.faultParts = faultParts;
    }

    public String getResultOpinion() {
        return resultOpinion;
    }

    public void setResultOpinion(String resultOpinion) {
        this.resultOpinion = resultOpinion;
    }

    public List<String> getDisposeFileCode() {
        return disposeFileCode;
    }

    public void setDisposeFileCode(List<String> disposeFileCode) {
        this.disposeFileCode = disposeFileCode;
    }

    public String getSubmitUser() {
        return submitUser;
    }

    public void setSubmitUser(String submitUser) {
        this.submitUser = submitUser;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public int getUrgentrepairStatus() {
        return urgentrepairStatus;
    }

    /**
     * The parameter is named urgentrepairState, but it writes the urgentrepairStatus field; only
     * the argument name differs.
     */
    public void setUrgentrepairStatus(int urgentrepairState) {
        this.urgentrepairStatus = urgentrepairState;
    }

    public String getBreakdownAnalyse() {
        return breakdownAnalyse;
    }

    public void setBreakdownAnalyse(String breakdownAnalyse) {
        this.breakdownAnalyse = breakdownAnalyse;
    }
}
