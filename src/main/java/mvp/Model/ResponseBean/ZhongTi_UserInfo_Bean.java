/*
 * Holds a user's profile fields, account status values and access token, each as a String with
 * plain accessors. It implements Serializable, so an instance can be written whole, for example as
 * a Serializable extra in a Bundle or Intent. All values are strings, including the times and the
 * flags, so nothing is parsed or checked when a value is set.
 */
package mvp.Model.ResponseBean;

import java.io.Serializable;

/**
 * Description:用户信息
 */
public class ZhongTi_UserInfo_Bean implements Serializable {

    private String userId;
    private String userAccount;
    private String name;
    private String company;
    private String userType;
    /**
     * Kept as a plain string inside a Serializable object, so it travels wherever the object is
     * serialized.
     */
    private String accessToken;
    /**
     * Status and read flags are strings, so comparisons must use equals on the exact values the
     * data supplies.
     */
    private String examineStatus;
    private String ifRead;
    private String pushId;
    private String portrait;
    private String workLicense;
    /**
     * The start and end times are unparsed strings; this class checks neither their format nor
     * that the start comes before the end.
     */
    private String startTime;
    private String endTime;
    private String safetyOfficerNumber;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(String examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getIfRead() {
        return ifRead;
    }

    public void setIfRead(String ifRead) {
        this.ifRead = ifRead;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getWorkLicense() {
        return workLicense;
    }

    public void setWorkLicense(String workLicense) {
        this.workLicense = workLicense;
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

    public String getSafetyOfficerNumber() {
        return safetyOfficerNumber;
    }

    public void setSafetyOfficerNumber(String safetyOfficerNumber) {
        this.safetyOfficerNumber = safetyOfficerNumber;
    }
}
