/*
 * Holds one maintenance record as plain string fields plus one list of image strings. Values go in
 * through the setters and come back out through the getters, with no logic in between. The same
 * class is used for list rows and for the detail view, so an instance may have only some fields
 * set and the rest left null. Dates, times, counts and flags are all kept as strings. Any caller
 * that compares, sorts or computes with them must parse them itself and handle null or unparsable
 * text.
 */
package mvp.Model.ResponseBean;

import java.util.List;

/**
 * Description:各小区的保养列表的实体类
 */
public class ZhongTi_MaintainList_Bean {

    /**
     * Kept as its own field, separate from maintainUnConform further down. Nothing in this class
     * links the two, so setting one leaves the other unchanged.
     */
    private String noMaintainConform;

    /**
     * Status is free text rather than an enum or int, so callers must compare it as a string, and
     * this class places no limit on which values it may hold.
     */
    private String maintainStatus;
    /**
     * Separate from practicalMaintainTime on the next line. The class keeps both and never derives
     * one from the other, so a planned time and an actual time can disagree or be set
     * independently.
     */
    private String maintainTime;
    private String practicalMaintainTime;//实际保养时间
    /**
     * Identifiers are strings, so they keep any leading zeros and must be compared with equals,
     * not numerically.
     */
    private String elevatorId;
    private String planId;
    private String maintainCode;
    private String brand;
    private String propertyUnitName;

    /**
     * Phone numbers are held as strings, which keeps leading zeros and symbols that a numeric type
     * would drop.
     */
    private String unitMobile;
    private String unitName;
    /**
     * Group-user, maintain-user and unit contacts are three independent name and mobile pairs.
     * Each setter fills only its own field, so one pair may be set while the others stay null.
     */
    private String groupUserMobile;
    private String groupUserName;
    private String maintainUserName;
    private String maintainUserMobile;

    private String remarks;

    //详情
    private String housingName;//小区名字
    /**
     * The fields from the housing name down to userid belong to the detail view. A bean built from
     * a list response may leave them all null, so detail screens must not assume they are present.
     */
    private String elevatorName;//电梯名字
    private String address;//地址
    private String registerCode;//注册代码
    /**
     * The plan date is text. Working out a due date means parsing this value together with the day
     * counts below; for example, a plan date plus a maintain limit of "3" days gives a due day
     * three days later.
     */
    private String planDate;//计划时间
    /**
     * Both day limits are strings, so an empty or null value yields no number at all, and the
     * caller has to check for that before converting.
     */
    private String maintainNumOfDays;//保养时限
    private String deadlineNumOfDays;//完成时限
    private String maintainType;
    private String handlingTime;
    private String userName;
    private String userid;


    private String createTime;//创建时间
    /**
     * This flag is a string, so which text counts as yes depends on the sender. The class does no
     * conversion and returns exactly what was stored.
     */
    private String iswb;
    private String modal;
    private String retedLoad;
    private String eleType;
    /**
     * The in-service time and the breakdown time are independent strings. Nothing here checks that
     * one comes before the other.
     */
    private String startRunTime;//投用时间
    private String breakDownTime;
    private String maintainResult;
    /**
     * Conforming and non-conforming items are each a single string, not a list, so any splitting
     * into separate items happens outside this class.
     */
    private String maintainConform;//符合项
    private String maintainUnConform;//不符合项
    private String location;

    /**
     * Stored as text rather than a boolean. A missing value stays null, which callers must treat
     * differently from an explicit no.
     */
    private String yesOrNo;//是否维保
    private String startTime;//开始时间
    private String endTime;
    /**
     * signUrl, safetyOfficerSignUrl and groupUserSignUrl are three separate signature slots. Each
     * setter writes only its own slot, so one signature being present says nothing about the
     * others.
     */
    private String signUrl;

    /**
     * The safety-officer name, mobile, signature, opinion and confirm time form one group, but
     * each is a separate field that may be set on its own.
     */
    private String safetyOfficerName;
    private String safetyOfficerMobile;
    private String safetyOfficerSignUrl;
    private String safetyOfficerConfirmOpinion;//管理员确认意见
    private String safetyOfficerConfirmTime;//管理员确认时间
    /**
     * The only field here that is not a String. A null list and an empty list are different
     * states, and callers need to handle both.
     */
    private List<String> maintainImg;//保养图片

    private String groupUserSignUrl;//班组长签字

    /**
     * Every accessor pair below reads or writes one field directly with no checks, so null, empty
     * or malformed strings pass through unchanged.
     */
    public String getNoMaintainConform() {
        return noMaintainConform;
    }

    public void setNoMaintainConform(String noMaintainConform) {
        this.noMaintainConform = noMaintainConform;
    }

    public String getGroupUserSignUrl() {
        return groupUserSignUrl;
    }

    public void setGroupUserSignUrl(String groupUserSignUrl) {
        this.groupUserSignUrl = groupUserSignUrl;
    }

    public String getHandlingTime() {
        return handlingTime;
    }

    public void setHandlingTime(String handlingTime) {
        this.handlingTime = handlingTime;
    }

    public String getGroupUserMobile() {
        return groupUserMobile;
    }

    public void setGroupUserMobile(String groupUserMobile) {
        this.groupUserMobile = groupUserMobile;
    }

    public String getGroupUserName() {
        return groupUserName;
    }

    public void setGroupUserName(String groupUserName) {
        this.groupUserName = groupUserName;
    }

    /**
     * Returns the raw stored text, or null if the setter was never called.
     */
    public String getYesOrNo() {
        return yesOrNo;
    }

    public void setYesOrNo(String yesOrNo) {
        this.yesOrNo = yesOrNo;
    }

    public String getMaintainUserName() {
        return maintainUserName;
    }

    public void setMaintainUserName(String maintainUserName) {
        this.maintainUserName = maintainUserName;
    }

    public String getMaintainUserMobile() {
        return maintainUserMobile;
    }

    public void setMaintainUserMobile(String maintainUserMobile) {
        this.maintainUserMobile = maintainUserMobile;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitMobile() {
        return unitMobile;
    }

    public void setUnitMobile(String unitMobile) {
        this.unitMobile = unitMobile;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMaintainConform() {
        return maintainConform;
    }

    public void setMaintainConform(String maintainConform) {
        this.maintainConform = maintainConform;
    }

    public String getMaintainUnConform() {
        return maintainUnConform;
    }

    public void setMaintainUnConform(String maintainUnConform) {
        this.maintainUnConform = maintainUnConform;
    }

    public String getSafetyOfficerName() {
        return safetyOfficerName;
    }

    public void setSafetyOfficerName(String safetyOfficerName) {
        this.safetyOfficerName = safetyOfficerName;
    }

    public String getSafetyOfficerMobile() {
        return safetyOfficerMobile;
    }

    public void setSafetyOfficerMobile(String safetyOfficerMobile) {
        this.safetyOfficerMobile = safetyOfficerMobile;
    }

    public String getSafetyOfficerSignUrl() {
        return safetyOfficerSignUrl;
    }

    public void setSafetyOfficerSignUrl(String safetyOfficerSignUrl) {
        this.safetyOfficerSignUrl = safetyOfficerSignUrl;
    }

    public String getSafetyOfficerConfirmOpinion() {
        return safetyOfficerConfirmOpinion;
    }

    public void setSafetyOfficerConfirmOpinion(String safetyOfficerConfirmOpinion) {
        this.safetyOfficerConfirmOpinion = safetyOfficerConfirmOpinion;
    }

    public String getSafetyOfficerConfirmTime() {
        return safetyOfficerConfirmTime;
    }

    public void setSafetyOfficerConfirmTime(String safetyOfficerConfirmTime) {
        this.safetyOfficerConfirmTime = safetyOfficerConfirmTime;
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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIswb() {
        return iswb;
    }

    public void setIswb(String iswb) {
        this.iswb = iswb;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModal() {
        return modal;
    }

    public void setModal(String modal) {
        this.modal = modal;
    }

    public String getRetedLoad() {
        return retedLoad;
    }

    public void setRetedLoad(String retedLoad) {
        this.retedLoad = retedLoad;
    }

    public String getEleType() {
        return eleType;
    }

    public void setEleType(String eleType) {
        this.eleType = eleType;
    }

    public String getStartRunTime() {
        return startRunTime;
    }

    public void setStartRunTime(String startRunTime) {
        this.startRunTime = startRunTime;
    }

    public String getPropertyUnitName() {
        return propertyUnitName;
    }

    public void setPropertyUnitName(String propertyUnitName) {
        this.propertyUnitName = propertyUnitName;
    }

    public String getBreakDownTime() {
        return breakDownTime;
    }

    public void setBreakDownTime(String breakDownTime) {
        this.breakDownTime = breakDownTime;
    }

    public String getMaintainCode() {
        return maintainCode;
    }

    public void setMaintainCode(String maintainCode) {
        this.maintainCode = maintainCode;
    }

    public String getMaintainResult() {
        return maintainResult;
    }

    public void setMaintainResult(String maintainResult) {
        this.maintainResult = maintainResult;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the actual maintenance time exactly as set, with no fallback to maintainTime when it
     * is null.
     */
    public String getPracticalMaintainTime() {
        return practicalMaintainTime;
    }

    public void setPracticalMaintainTime(String practicalMaintainTime) {
        this.practicalMaintainTime = practicalMaintainTime;
    }

    /**
     * Returns the stored list reference itself, so a caller that adds or removes images changes
     * this bean's contents too.
     */
    public List<String> getMaintainImg() {
        return maintainImg;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits the caller makes to that list
     * show up through getMaintainImg.
     */
    public void setMaintainImg(List<String> maintainImg) {
        this.maintainImg = maintainImg;
    }
}
