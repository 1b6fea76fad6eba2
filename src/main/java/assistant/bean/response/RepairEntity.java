/*
 * Holds one repair task as a flat set of fields, each read and written through a matching getter
 * and setter with no validation, conversion or defaulting. Times, coordinates and the fault type
 * are kept as strings exactly as set, while the ids, the status and the urgency flag are numeric.
 * A field that is never set keeps the Java default: null for strings and 0 for numbers, so an
 * unset urgentrepairStatus reads the same as a value of 0.
 */
package assistant.bean.response;

/**
 * 描述：应急维修任务
 */
public class RepairEntity {
    /**
     * 地址
     */
    private String address;
    /**
     * 故障类型
     */
    private String breakdownFaultType;
    /**
     * Held as an int, so identifiers above 2147483647 do not fit; TrapTaskListEntity keeps a field
     * of the same name as a long.
     */
    private int breakdownId;
    /**
     * 状态
     */
    private int breakdownStatus;
    /**
     * 完成时间
     */
    private String completionTime;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 提交申请企业
     */
    private String disposalCompany;
    /**
     * 维修人（姓名）
     */
    private String disposalPerson;
    /**
     * 维修人（电话）
     */
    private String disposalPersonPhone;
    /**
     * 楼号
     */
    private String elevatorFloor;
    /**
     * 单元楼座id
     */
    private long elevatorId;
    /**
     * 单元楼座名称
     */
    private String elevatorName;
    /**
     * 故障来源
     */
    private String fromType;
    /**
     * 经纬度
     */
    private String longitudeAndLatitude;
    /**
     * 申请时间
     */
    private String submitTime;
    /**
     * 暂停时间
     */
    private String suspensionTime;
    /**
     * 1=紧急,0=不紧急
     */
    private int urgentrepairStatus;

    /**
     * Returns the status code as stored; this class attaches no meaning to particular status
     * values.
     */
    public int getBreakdownStatus() {
        return breakdownStatus;
    }

    public void setBreakdownStatus(int breakdownStatus) {
        this.breakdownStatus = breakdownStatus;
    }

    /**
     * The unit id is a long, unlike breakdownId, so callers that pass it on must not narrow it to
     * an int.
     */
    public long getElevatorId() {
        return elevatorId;
    }

    public void setElevatorId(long elevatorId) {
        this.elevatorId = elevatorId;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public String getSuspensionTime() {
        return suspensionTime;
    }

    public void setSuspensionTime(String suspensionTime) {
        this.suspensionTime = suspensionTime;
    }

    /**
     * Latitude and longitude share one string; splitting it or parsing it into numbers is left to
     * the caller.
     */
    public String getLongitudeAndLatitude() {
        return longitudeAndLatitude;
    }

    public void setLongitudeAndLatitude(String longitudeAndLatitude) {
        this.longitudeAndLatitude = longitudeAndLatitude;
    }

    public String getBreakdownFaultType() {
        return breakdownFaultType;
    }

    public void setBreakdownFaultType(String breakdownFaultType) {
        this.breakdownFaultType = breakdownFaultType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
     * Only 1 and 0 are documented for this flag, but the setter accepts any int without checking.
     */
    public int getUrgentrepairStatus() {
        return urgentrepairStatus;
    }

    public void setUrgentrepairStatus(int urgentrepairStatus) {
        this.urgentrepairStatus = urgentrepairStatus;
    }

    public int getBreakdownId() {
        return breakdownId;
    }

    public void setBreakdownId(int breakdownId) {
        this.breakdownId = breakdownId;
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

    public String getDisposalCompany() {
        return disposalCompany;
    }

    public void setDisposalCompany(String disposalCompany) {
        this.disposalCompany = disposalCompany;
    }

    /**
     * The repair person's phone and name are set separately, and nothing keeps the two consistent
     * with each other.
     */
    public String getDisposalPersonPhone() {
        return disposalPersonPhone;
    }

    public void setDisposalPersonPhone(String disposalPersonPhone) {
        this.disposalPersonPhone = disposalPersonPhone;
    }

    public String getDisposalPerson() {
        return disposalPerson;
    }

    public void setDisposalPerson(String disposalPerson) {
        this.disposalPerson = disposalPerson;
    }
}
