/*
 * Detail of an elevator reached from a scan: its identity and address, the property, maintenance
 * and user organisations with their phone numbers, the two organisations' opinions on an
 * application, the maintenance type and planned time, and the elevator type. Every value is a
 * String with a plain getter and setter, and nothing is validated or converted here.
 */
package mvp.Model.ResponseBean;

public class ZhongTi_ElevatorScaninfo_Bean {
    private String elevatorName;//电梯名称
    /**
     * Kept as the text it was given; this class does no date parsing or time-zone handling, so any
     * comparison or formatting is left to the caller.
     */
    private String applyTime;   //申请时间
    private String maintainCompanyOpinion; // maintainCompanyOpinion,意向单位处理意见
    /**
     * Stored independently of maintainCompanyOpinion, so either opinion can be null while the
     * other is set.
     */
    private String propertyCompanyOpinion; // propertyCompanyOpinion,物业单位
    private String elevatorRegisterCode; //电梯注册代码
    private String elevatorAddress; //电梯地址
    private String propertyCompany;//物业公司
    /**
     * Phone numbers are strings, which keeps leading zeros, plus signs and separators that a
     * numeric type would drop.
     */
    private String propertyMobile;    //物业电话
    private String maintainCompany;//维保公司
    private String maintainMobile;    //维保电话
    /**
     * The user organisation and its phone are kept apart from the property and maintenance
     * companies, so three separate contacts are held.
     */
    private String elevatorUser; //使用单位
    private String elevatorUserMobile;//使用单位电话
    private String maintainType;    //保养类别
    /**
     * Like applyTime, a plain string that is neither parsed nor validated here.
     */
    private String planMaintainTime;//计划保养时间
    /**
     * Free text; nothing in this class limits it to a known set of types.
     */
    private String elevatorType;    //电梯类型
    public String getElevatorName() {
        return elevatorName;
    }

    public void setElevatorName(String elevatorName) {
        this.elevatorName = elevatorName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getMaintainCompanyOpinion() {
        return maintainCompanyOpinion;
    }

    public void setMaintainCompanyOpinion(String maintainCompanyOpinion) {
        this.maintainCompanyOpinion = maintainCompanyOpinion;
    }

    public String getPropertyCompanyOpinion() {
        return propertyCompanyOpinion;
    }

    public void setPropertyCompanyOpinion(String propertyCompanyOpinion) {
        this.propertyCompanyOpinion = propertyCompanyOpinion;
    }

    public String getElevatorRegisterCode() {
        return elevatorRegisterCode;
    }

    public void setElevatorRegisterCode(String elevatorRegisterCode) {
        this.elevatorRegisterCode = elevatorRegisterCode;
    }

    public String getElevatorAddress() {
        return elevatorAddress;
    }

    public void setElevatorAddress(String elevatorAddress) {
        this.elevatorAddress = elevatorAddress;
    }

    public String getPropertyCompany() {
        return propertyCompany;
    }

    public void setPropertyCompany(String propertyCompany) {
        this.propertyCompany = propertyCompany;
    }

    public String getPropertyMobile() {
        return propertyMobile;
    }

    public void setPropertyMobile(String propertyMobile) {
        this.propertyMobile = propertyMobile;
    }

    public String getMaintainCompany() {
        return maintainCompany;
    }

    public void setMaintainCompany(String maintainCompany) {
        this.maintainCompany = maintainCompany;
    }

    public String getMaintainMobile() {
        return maintainMobile;
    }

    public void setMaintainMobile(String maintainMobile) {
        this.maintainMobile = maintainMobile;
    }

    public String getElevatorUser() {
        return elevatorUser;
    }

    public void setElevatorUser(String elevatorUser) {
        this.elevatorUser = elevatorUser;
    }

    public String getElevatorUserMobile() {
        return elevatorUserMobile;
    }

    public void setElevatorUserMobile(String elevatorUserMobile) {
        this.elevatorUserMobile = elevatorUserMobile;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    public String getPlanMaintainTime() {
        return planMaintainTime;
    }

    public void setPlanMaintainTime(String planMaintainTime) {
        this.planMaintainTime = planMaintainTime;
    }

    public String getElevatorType() {
        return elevatorType;
    }

    public void setElevatorType(String elevatorType) {
        this.elevatorType = elevatorType;
    }
}
