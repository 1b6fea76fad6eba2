/*
 * Carries the detailed record of one rescue task as a response. The outer envelope keeps reason
 * and resultCode next to a DataEntity, which wraps a single TrapTaskDetailEntity holding every
 * detail field. A reader walks getData() and then getTrapTaskDetail(), and each step can return
 * null because nothing is assigned at construction. Each accessor only stores or returns its
 * field; no value is validated, converted or derived, so coordinates, times and phone numbers stay
 * as the strings they were given.
 */
package assistant.bean.response;

import java.util.List;

/**
 * Top-level envelope; its three fields start null and change only through the setters below, so an
 * instance may be only partly filled.
 */
public class HelpDeatilBean {

    private String reason;
    private DataEntity data;
    private String resultCode;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getReason() {
        return reason;
    }

    public DataEntity getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Inner (non-static) class: constructing a DataEntity directly needs an enclosing
     * HelpDeatilBean, written as outer.new DataEntity().
     */
    public class DataEntity {
        /**
         * The only payload field; null here means no detail was set, so callers of
         * getTrapTaskDetail() must check for it before reading any detail.
         */
        private TrapTaskDetailEntity trapTaskDetail;

        /**
         * Replaces the whole detail object at once; passing null clears it.
         */
        public void setTrapTaskDetail(TrapTaskDetailEntity trapTaskDetail) {
            this.trapTaskDetail = trapTaskDetail;
        }

        /**
         * Returns the detail object itself, so setters called on the result change this response.
         */
        public TrapTaskDetailEntity getTrapTaskDetail() {
            return trapTaskDetail;
        }

        /**
         * Nested one level deeper, so creating a TrapTaskDetailEntity by hand needs a DataEntity
         * instance, which itself needs a HelpDeatilBean. Its fields fall into a few groups:
         * breakdown description and analysis; people and phone numbers for the maintainer, the
         * safety officer and two disposal persons; elevator and user coordinates; times; and
         * counts of people.
         */
        public class TrapTaskDetailEntity {
            /**
             * breakdownFaultType, breakdownAnalyse, breakdownDescribe and faultReason are four
             * independent text fields about the fault; none is derived from another.
             */
            private String breakdownFaultType;
            private String breakdownAnalyse;
            private String maintainUserMobile;
            private String breakdownDescribe;
            /**
             * User and elevator coordinates are held as separate latitude and longitude strings,
             * so any numeric use must parse them first and cope with null or non-numeric text.
             */
            private String userLongitude;
            private String elevatorLongitude;
            private String housingName;
            private String elevatorName;
            private String contactNumber;
            private String userLatitude;
            /**
             * List of file codes tied to the disposal; the getter hands back the stored list
             * itself, so changes made through it show up in this object.
             */
            private List<String> disposeFileCode;
            /**
             * Every time value here (receiveTime, suspensionTime, submitTime, createTime,
             * safetyOfficerConfirmTime) is a string, so ordering them or measuring durations needs
             * parsing in whatever format the sender used.
             */
            private String receiveTime;
            private String safetyOfficerSignUrl;
            /**
             * oneOrTwo, breakdownStatus, ifNeedRepaired and the people counts below are primitive
             * ints, so a missing value reads as 0, which cannot be told apart from a real 0.
             */
            private int oneOrTwo;
            private int breakdownStatus;
            private String safetyOfficerConfirmOpinion;
            private String maintainUserName;
            private int breakdownId;
            /**
             * rescueStatus and urgentrepairStatus are strings while breakdownStatus is an int, so
             * status checks on these fields need different comparisons: equals for the strings, ==
             * for the int.
             */
            private String rescueStatus;
            private int ifNeedRepaired;
            private String safetyOfficerName;
            private String suspensionTime;
            private String faultReason;
            /**
             * suspectedDeathPeopleNumber, injuredPeopleNumber and trapPeopleNum are ints with no
             * range check; a negative count is stored like any other value.
             */
            private int suspectedDeathPeopleNumber;
            /**
             * The first and second disposal persons each have a name field and a separate phone
             * field (oneDisposalPerson with oneDisposalPersonPhone, twoDisposalPerson with
             * twoDisposalPersonPhone); nothing keeps the pairs in step, so one can be set without
             * the other.
             */
            private String twoDisposalPerson;
            private int injuredPeopleNumber;
            /**
             * customerServiceNumber, callCenterPhone and contactNumber are three separate
             * phone-style strings with no format check.
             */
            private String customerServiceNumber;
            private String submitTime;
            private String callCenterPhone;
            /**
             * elevatorId is a long, unlike the int breakdownId, so copying it into an int would
             * need a narrowing cast that can lose high bits.
             */
            private long elevatorId;
            private String urgentrepairStatus;
            private String elevatorFloor;
            private String location;
            private String safetyOfficerMobile;
            /**
             * Three signature URL fields exist: maintainUserSignUrl, safetyOfficerSignUrl and the
             * unqualified signUrl; each is set and read on its own.
             */
            private String maintainUserSignUrl;
            private String submitUser;
            private String registerCode;
            private String resultOpinion;
            private String event;
            private String fromType;
            private String safetyOfficerConfirmTime;
            private String oneDisposalPerson;
            private String createTime;
            private String oneDisposalPersonPhone;
            private String address;
            private int trapPeopleNum;
            /**
             * Second list field, handled like disposeFileCode: stored and returned by reference
             * with no copy, and null until set.
             */
            private List<String> sceneFileCode;
            private String twoDisposalPersonPhone;
            private String elevatorLatitude;
            private String signUrl;

            /**
             * Returns the stored reference, so null here means the list was never set, as distinct
             * from set to an empty list.
             */
            public List<String> getDisposeFileCode() {
                return disposeFileCode;
            }

            /**
             * Keeps the caller's list as is; later changes the caller makes to that list are seen
             * through this bean.
             */
            public void setDisposeFileCode(List<String> disposeFileCode) {
                this.disposeFileCode = disposeFileCode;
            }

            public void setSafetyOfficerMobile(String safetyOfficerMobile) {
                this.safetyOfficerMobile = safetyOfficerMobile;
            }

            public void setSafetyOfficerSignUrl(String safetyOfficerSignUrl) {
                this.safetyOfficerSignUrl = safetyOfficerSignUrl;
            }

            public void setIfNeedRepaired(int ifNeedRepaired) {
                this.ifNeedRepaired = ifNeedRepaired;
            }

            public void setMaintainUserName(String maintainUserName) {
                this.maintainUserName = maintainUserName;
            }

            public void setElevatorName(String elevatorName) {
                this.elevatorName = elevatorName;
            }

            public void setSignUrl(String signUrl) {
                this.signUrl = signUrl;
            }

            public void setMaintainUserSignUrl(String maintainUserSignUrl) {
                this.maintainUserSignUrl = maintainUserSignUrl;
            }

            public void setCallCenterPhone(String callCenterPhone) {
                this.callCenterPhone = callCenterPhone;
            }

            public void setUrgentrepairStatus(String urgentrepairStatus) {
                this.urgentrepairStatus = urgentrepairStatus;
            }

            public void setTwoDisposalPersonPhone(String twoDisposalPersonPhone) {
                this.twoDisposalPersonPhone = twoDisposalPersonPhone;
            }

            public void setRegisterCode(String registerCode) {
                this.registerCode = registerCode;
            }

            public void setElevatorLongitude(String elevatorLongitude) {
                this.elevatorLongitude = elevatorLongitude;
            }

            public void setElevatorFloor(String elevatorFloor) {
                this.elevatorFloor = elevatorFloor;
            }

            public void setHousingName(String housingName) {
                this.housingName = housingName;
            }

            public void setFaultReason(String faultReason) {
                this.faultReason = faultReason;
            }

            public void setMaintainUserMobile(String maintainUserMobile) {
                this.maintainUserMobile = maintainUserMobile;
            }

            public void setElevatorLatitude(String elevatorLatitude) {
                this.elevatorLatitude = elevatorLatitude;
            }

            public void setUserLatitude(String userLatitude) {
                this.userLatitude = userLatitude;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            public void setSubmitUser(String submitUser) {
                this.submitUser = submitUser;
            }

            public void setSafetyOfficerName(String safetyOfficerName) {
                this.safetyOfficerName = safetyOfficerName;
            }

            public void setInjuredPeopleNumber(int injuredPeopleNumber) {
                this.injuredPeopleNumber = injuredPeopleNumber;
            }

            public void setOneDisposalPersonPhone(String oneDisposalPersonPhone) {
                this.oneDisposalPersonPhone = oneDisposalPersonPhone;
            }

            public void setSuspectedDeathPeopleNumber(int suspectedDeathPeopleNumber) {
                this.suspectedDeathPeopleNumber = suspectedDeathPeopleNumber;
            }

            public void setSuspensionTime(String suspensionTime) {
                this.suspensionTime = suspensionTime;
            }

            public void setElevatorId(long elevatorId) {
                this.elevatorId = elevatorId;
            }

            public void setBreakdownFaultType(String breakdownFaultType) {
                this.breakdownFaultType = breakdownFaultType;
            }

            public void setSafetyOfficerConfirmOpinion(String safetyOfficerConfirmOpinion) {
                this.safetyOfficerConfirmOpinion = safetyOfficerConfirmOpinion;
            }

            public void setFromType(String fromType) {
                this.fromType = fromType;
            }

            /**
             * Accepts any int; the setter does not restrict oneOrTwo to 1 or 2.
             */
            public void setOneOrTwo(int oneOrTwo) {
                this.oneOrTwo = oneOrTwo;
            }

            public void setOneDisposalPerson(String oneDisposalPerson) {
                this.oneDisposalPerson = oneDisposalPerson;
            }

            public void setContactNumber(String contactNumber) {
                this.contactNumber = contactNumber;
            }

            public void setBreakdownId(int breakdownId) {
                this.breakdownId = breakdownId;
            }

            public void setSafetyOfficerConfirmTime(String safetyOfficerConfirmTime) {
                this.safetyOfficerConfirmTime = safetyOfficerConfirmTime;
            }

            public void setRescueStatus(String rescueStatus) {
                this.rescueStatus = rescueStatus;
            }

            public void setTrapPeopleNum(int trapPeopleNum) {
                this.trapPeopleNum = trapPeopleNum;
            }

            public void setEvent(String event) {
                this.event = event;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setUserLongitude(String userLongitude) {
                this.userLongitude = userLongitude;
            }

            /**
             * Same reference-keeping rule as setDisposeFileCode: the passed list is stored without
             * copying.
             */
            public void setSceneFileCode(List<String> sceneFileCode) {
                this.sceneFileCode = sceneFileCode;
            }

            public void setResultOpinion(String resultOpinion) {
                this.resultOpinion = resultOpinion;
            }

            public void setTwoDisposalPerson(String twoDisposalPerson) {
                this.twoDisposalPerson = twoDisposalPerson;
            }

            public void setReceiveTime(String receiveTime) {
                this.receiveTime = receiveTime;
            }

            public void setBreakdownStatus(int breakdownStatus) {
                this.breakdownStatus = breakdownStatus;
            }

            public void setBreakdownDescribe(String breakdownDescribe) {
                this.breakdownDescribe = breakdownDescribe;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCustomerServiceNumber(String customerServiceNumber) {
                this.customerServiceNumber = customerServiceNumber;
            }

            public void setBreakdownAnalyse(String breakdownAnalyse) {
                this.breakdownAnalyse = breakdownAnalyse;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getSafetyOfficerMobile() {
                return safetyOfficerMobile;
            }

            public String getSafetyOfficerSignUrl() {
                return safetyOfficerSignUrl;
            }

            /**
             * Returns 0 when setIfNeedRepaired was never called, because the field is a primitive
             * int.
             */
            public int getIfNeedRepaired() {
                return ifNeedRepaired;
            }

            public String getMaintainUserName() {
                return maintainUserName;
            }

            public String getElevatorName() {
                return elevatorName;
            }

            public String getSignUrl() {
                return signUrl;
            }

            public String getMaintainUserSignUrl() {
                return maintainUserSignUrl;
            }

            public String getCallCenterPhone() {
                return callCenterPhone;
            }

            public String getUrgentrepairStatus() {
                return urgentrepairStatus;
            }

            public String getTwoDisposalPersonPhone() {
                return twoDisposalPersonPhone;
            }

            public String getRegisterCode() {
                return registerCode;
            }

            public String getElevatorLongitude() {
                return elevatorLongitude;
            }

            public String getElevatorFloor() {
                return elevatorFloor;
            }

            public String getHousingName() {
                return housingName;
            }

            public String getFaultReason() {
                return faultReason;
            }

            public String getMaintainUserMobile() {
                return maintainUserMobile;
            }

            public String getElevatorLatitude() {
                return elevatorLatitude;
            }

            public String getUserLatitude() {
                return userLatitude;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public String getSubmitUser() {
                return submitUser;
            }

            public String getSafetyOfficerName() {
                return safetyOfficerName;
            }

            /**
             * Like the other counts, returns 0 when unset.
             */
            public int getInjuredPeopleNumber() {
                return injuredPeopleNumber;
            }

            public String getOneDisposalPersonPhone() {
                return oneDisposalPersonPhone;
            }

            public int getSuspectedDeathPeopleNumber() {
                return suspectedDeathPeopleNumber;
            }

            public String getSuspensionTime() {
                return suspensionTime;
            }

            /**
             * Returns 0L when setElevatorId was never called.
             */
            public long getElevatorId() {
                return elevatorId;
            }

            public String getBreakdownFaultType() {
                return breakdownFaultType;
            }

            public String getSafetyOfficerConfirmOpinion() {
                return safetyOfficerConfirmOpinion;
            }

            public String getFromType() {
                return fromType;
            }

            /**
             * Returns whatever int was stored, or 0 if none, so callers branching on it must
             * handle values other than 1 and 2, including the default 0.
             */
            public int getOneOrTwo() {
                return oneOrTwo;
            }

            public String getOneDisposalPerson() {
                return oneDisposalPerson;
            }

            public String getContactNumber() {
                return contactNumber;
            }

            public int getBreakdownId() {
                return breakdownId;
            }

            public String getSafetyOfficerConfirmTime() {
                return safetyOfficerConfirmTime;
            }

            /**
             * Returns the status string or null; compare it with equals, not ==.
             */
            public String getRescueStatus() {
                return rescueStatus;
            }

            public int getTrapPeopleNum() {
                return trapPeopleNum;
            }

            public String getEvent() {
                return event;
            }

            public String getAddress() {
                return address;
            }

            public String getUserLongitude() {
                return userLongitude;
            }

            /**
             * Returns the stored list reference or null; iterating without a null check throws
             * NullPointerException when the list was never set.
             */
            public List<String> getSceneFileCode() {
                return sceneFileCode;
            }

            public String getResultOpinion() {
                return resultOpinion;
            }

            public String getTwoDisposalPerson() {
                return twoDisposalPerson;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            /**
             * Returns the int status, or 0 when unset; compare it with ==, unlike the string
             * rescueStatus.
             */
            public int getBreakdownStatus() {
                return breakdownStatus;
            }

            public String getBreakdownDescribe() {
                return breakdownDescribe;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCustomerServiceNumber() {
                return customerServiceNumber;
            }

            public String getBreakdownAnalyse() {
                return breakdownAnalyse;
            }

            public String getLocation() {
                return location;
            }
        }
    }
}
