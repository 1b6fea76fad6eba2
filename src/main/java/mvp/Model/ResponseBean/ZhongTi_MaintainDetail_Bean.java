/*
 * Carries one maintenance record's details as plain fields with paired getters and setters and no
 * logic between them. Text values, including every time and date field, are stored as strings
 * without parsing. The six int fields read 0 until set, and planId is a long that also defaults to
 * 0. The image list is held by reference, so the bean and whoever passed the list share one
 * object.
 */
package mvp.Model.ResponseBean;

import java.util.List;

public class ZhongTi_MaintainDetail_Bean {

    /**
     * A String rather than a boolean, so callers compare text values and must handle null.
     */
    private String yesOrNo;
    /**
     * elevatorId is a String while planId is a long, so the two identifiers need different
     * handling when they are passed on.
     */
    private String elevatorId;
    /**
     * 0 until set, so a stored 0 and an unset field look the same to callers.
     */
    private int maintainStatus;
    private String location;
    private String remarks;
    private String planDate;
    private String brand;
    private String propertyUnitName;
    private String eleType;
    /**
     * Held as plain text; no URL format check is done.
     */
    private String signUrl;
    private String maintainResult;
    private String userName;
    /**
     * deadlineNumOfDays and maintainNumOfDays are independent ints; nothing here derives either
     * one from the other or from planDate and maintainTime.
     */
    private int deadlineNumOfDays;
    private String startRunTime;
    private int maintainType;
    /**
     * maintainTime, breakDownTime and practicalMaintainTime are separate strings; nothing here
     * orders or compares them.
     */
    private String maintainTime;
    private String elevatorName;
    private String retedLoad;
    private String breakDownTime;
    private int maintainNumOfDays;
    private int maintainCode;
    private String address;
    /**
     * Primitive long, defaulting to 0 rather than null, so a missing plan id reads as 0.
     */
    private long planId;
    /**
     * Stores any int; no allowed values are checked.
     */
    private int iswb;
    private String registerCode;
    private String modal;
    private String housingName;
    private String practicalMaintainTime;
    /**
     * Null until set; the list may be empty, null or hold null entries, as nothing here checks it.
     */
    private List<String> maintainImg;

    public String getYesOrNo() {
        return yesOrNo;
    }

    public void setYesOrNo(String yesOrNo) {
        this.yesOrNo = yesOrNo;
    }

    public String getElevatorId() {
        return elevatorId;
    }

    public void setElevatorId(String elevatorId) {
        this.elevatorId = elevatorId;
    }

    public long getPlanId() {
        return planId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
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

    public int getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(int maintainType) {
        this.maintainType = maintainType;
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

    public String getMaintainTime() {
        return maintainTime;
    }

    public void setMaintainTime(String maintainTime) {
        this.maintainTime = maintainTime;
    }

    public int getMaintainStatus() {
        return maintainStatus;
    }

    public void setMaintainStatus(int maintainStatus) {
        this.maintainStatus = maintainStatus;
    }

    public int getMaintainCode() {
        return maintainCode;
    }

    public void setMaintainCode(int maintainCode) {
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

    public String getPracticalMaintainTime() {
        return practicalMaintainTime;
    }

    public void setPracticalMaintainTime(String practicalMaintainTime) {
        this.practicalMaintainTime = practicalMaintainTime;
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

    /**
     * Returns the same list object passed to setMaintainImg, so adding or removing items through
     * either reference changes what the bean holds.
     */
    public List<String> getMaintainImg() {
        return maintainImg;
    }

    /**
     * Keeps the caller's list reference without copying it; passing null clears the images.
     */
    public void setMaintainImg(List<String> maintainImg) {
        this.maintainImg = maintainImg;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public int getMaintainNumOfDays() {
        return maintainNumOfDays;
    }

    public void setMaintainNumOfDays(int maintainNumOfDays) {
        this.maintainNumOfDays = maintainNumOfDays;
    }

    public int getDeadlineNumOfDays() {
        return deadlineNumOfDays;
    }

    public void setDeadlineNumOfDays(int deadlineNumOfDays) {
        this.deadlineNumOfDays = deadlineNumOfDays;
    }

    public int getIswb() {
        return iswb;
    }

    public void setIswb(int iswb) {
        this.iswb = iswb;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public void setRegisterCode(String registerCode) {
        this.registerCode = registerCode;
    }

    public String getHousingName() {
        return housingName;
    }

    public void setHousingName(String housingName) {
        this.housingName = housingName;
    }
}
