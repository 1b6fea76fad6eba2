/*
 * One repair history record: fault id and type, floor, elevator name, address, repair status, and
 * the report and submit times, each a plain String with a getter and setter.
 */
package mvp.Model.ResponseBean;

public class ZhongTi_HistoryRepairPlan_Bean {
    /**
     * Identifier kept as a String; compare it with equals.
     */
    private String breakdownId;//故障id
    private String breakdownFaultType;//故障类型
    /**
     * Floor is a String, so non-numeric floor labels are kept unchanged.
     */
    private String elevatorFloor; //故障楼层
    private String elevatorName; //电梯名称
    private String address;//地址
    /**
     * Raw text; this class defines no allowed values and no status transitions.
     */
    private String urgentrepairStatus;//抢修状态
    /**
     * Report time and submit time are separate strings with no format or order enforced here, so
     * comparing them needs parsing by the caller.
     */
    private String createTime; //报修时间
    private String submitTime;//提交时间

    public String getBreakdownId() {
        return breakdownId;
    }

    public void setBreakdownId(String breakdownId) {
        this.breakdownId = breakdownId;
    }

    public String getBreakdownFaultType() {
        return breakdownFaultType;
    }

    public void setBreakdownFaultType(String breakdownFaultType) {
        this.breakdownFaultType = breakdownFaultType;
    }

    public String getElevatorFloor() {
        return elevatorFloor;
    }

    public void setElevatorFloor(String elevatorFloor) {
        this.elevatorFloor = elevatorFloor;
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

    public String getUrgentrepairStatus() {
        return urgentrepairStatus;
    }

    public void setUrgentrepairStatus(String urgentrepairStatus) {
        this.urgentrepairStatus = urgentrepairStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }
}
