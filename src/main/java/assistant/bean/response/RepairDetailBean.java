/*
 * Holds the full detail of one breakdown record. A result code and reason sit at the top,
 * DataEntity wraps a single FaultDetailEntity, and that inner class carries every detail field.
 * Each field is only stored by its setter and returned by its getter. Nothing is parsed, validated
 * or derived, and fields never set read as null or 0. Fields are declared in several places
 * through the class, but all belong to the same object. Counts and coordinates are kept as text,
 * so callers convert them and must handle null or non-numeric values.
 */
package assistant.bean.response;

import java.util.List;

public class RepairDetailBean {

    private DataEntity data;
    private String reason;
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
     * Non-static inner class. Direct construction needs a RepairDetailBean instance, and
     * FaultDetailEntity likewise needs a DataEntity.
     */
    public class DataEntity {

        /**
         * A single detail object, replaced whole by setFaultDetail. It is null if the reply had
         * none.
         */
        private FaultDetailEntity faultDetail;

        public void setFaultDetail(FaultDetailEntity faultDetail) {
            this.faultDetail = faultDetail;
        }

        public FaultDetailEntity getFaultDetail() {
            return faultDetail;
        }

        public class FaultDetailEntity {

            /**
             * elevatorId and breakdownId are separate longs, each 0 until set. Nothing in the bean
             * links the two values.
             */
            private long elevatorId;
            private String safetyOfficerMobile;
            private String safetyOfficerSignUrl;
            private String maintainUserName;
            private String elevatorName;
            private String breakdownFaultType;
            private String safetyOfficerConfirmOpinion;
            private String fromType;
            private String contactNumber;
            /**
             * urgentrepairStatus is one of several separate status fields here. It is an int
             * defaulting to 0, while rescueStatus further down is text.
             */
            private int urgentrepairStatus;
            private String safetyOfficerConfirmTime;
            private String registerCode;
            private String address;
            private String elevatorFloor;
            private String housingName;
            /**
             * Both file-code lists are stored and returned by reference, with no copying. Changing
             * a list obtained from a getter changes the list this bean holds, and a list never set
             * reads null rather than empty.
             */
            private List<String> disposeFileCode;
            private String resultOpinion;
            private String receiveTime;
            private String maintainUserMobile;
            private String breakdownDescribe;
            private String submitTime;
            private String createTime;
            private String safetyOfficerName;
            private String submitUser;
            private String breakdownAnalyse;
            private long breakdownId;//故障的id

            private String maintainUserSignUrl;//维护人签名图片地址
            private List<String> sceneFileCode;//现场照片
            /**
             * location is a single text value, independent of the four latitude and longitude
             * strings declared below. Setting one never updates the others.
             */
            private String location;//坐标

            public List<String> getDisposeFileCode() {
                return disposeFileCode;
            }

            public void setDisposeFileCode(List<String> disposeFileCode) {
                this.disposeFileCode = disposeFileCode;
            }

            public List<String> getSceneFileCode() {
                return sceneFileCode;
            }

            public void setSceneFileCode(List<String> sceneFileCode) {
                this.sceneFileCode = sceneFileCode;
            }

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setElevatorId(long elevatorId) {
                this.elevatorId = elevatorId;
            }

            public void setSafetyOfficerMobile(String safetyOfficerMobile) {
                this.safetyOfficerMobile = safetyOfficerMobile;
            }

            public void setSafetyOfficerSignUrl(String safetyOfficerSignUrl) {
                this.safetyOfficerSignUrl = safetyOfficerSignUrl;
            }

            public void setMaintainUserName(String maintainUserName) {
                this.maintainUserName = maintainUserName;
            }

            public void setElevatorName(String elevatorName) {
                this.elevatorName = elevatorName;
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

            public void setContactNumber(String contactNumber) {
                this.contactNumber = contactNumber;
            }

            public void setUrgentrepairStatus(int urgentrepairStatus) {
                this.urgentrepairStatus = urgentrepairStatus;
            }

            public void setSafetyOfficerConfirmTime(String safetyOfficerConfirmTime) {
                this.safetyOfficerConfirmTime = safetyOfficerConfirmTime;
            }

            public void setRegisterCode(String registerCode) {
                this.registerCode = registerCode;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setElevatorFloor(String elevatorFloor) {
                this.elevatorFloor = elevatorFloor;
            }

            public void setHousingName(String housingName) {
                this.housingName = housingName;
            }


            public void setResultOpinion(String resultOpinion) {
                this.resultOpinion = resultOpinion;
            }

            public void setReceiveTime(String receiveTime) {
                this.receiveTime = receiveTime;
            }

            public void setMaintainUserMobile(String maintainUserMobile) {
                this.maintainUserMobile = maintainUserMobile;
            }

            public void setBreakdownDescribe(String breakdownDescribe) {
                this.breakdownDescribe = breakdownDescribe;
            }

            public void setSubmitTime(String submitTime) {
                this.submitTime = submitTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setSafetyOfficerName(String safetyOfficerName) {
                this.safetyOfficerName = safetyOfficerName;
            }

            public void setSubmitUser(String submitUser) {
                this.submitUser = submitUser;
            }

            public void setBreakdownAnalyse(String breakdownAnalyse) {
                this.breakdownAnalyse = breakdownAnalyse;
            }

            public long getElevatorId() {
                return elevatorId;
            }

            public String getSafetyOfficerMobile() {
                return safetyOfficerMobile;
            }

            public String getSafetyOfficerSignUrl() {
                return safetyOfficerSignUrl;
            }

            public String getMaintainUserName() {
                return maintainUserName;
            }

            public String getElevatorName() {
                return elevatorName;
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

            public String getContactNumber() {
                return contactNumber;
            }

            public int getUrgentrepairStatus() {
                return urgentrepairStatus;
            }

            public String getSafetyOfficerConfirmTime() {
                return safetyOfficerConfirmTime;
            }

            public String getRegisterCode() {
                return registerCode;
            }

            public String getAddress() {
                return address;
            }

            public String getElevatorFloor() {
                return elevatorFloor;
            }

            public String getHousingName() {
                return housingName;
            }


            public String getResultOpinion() {
                return resultOpinion;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public String getMaintainUserMobile() {
                return maintainUserMobile;
            }

            public String getBreakdownDescribe() {
                return breakdownDescribe;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getSafetyOfficerName() {
                return safetyOfficerName;
            }

            public String getSubmitUser() {
                return submitUser;
            }

            public String getBreakdownAnalyse() {
                return breakdownAnalyse;
            }

            public long getBreakdownId() {
                return breakdownId;
            }

            public void setBreakdownId(long breakdownId) {
                this.breakdownId = breakdownId;
            }

            public String getMaintainUserSignUrl() {
                return maintainUserSignUrl;
            }

            public void setMaintainUserSignUrl(String maintainUserSignUrl) {
                this.maintainUserSignUrl = maintainUserSignUrl;
            }

            /**
             * oneOrTwo is an int stored beside two name-and-phone pairs. The bean keeps both pairs
             * whatever oneOrTwo holds, so choosing which pair to show is left to the caller.
             */
            private int oneOrTwo;
            private String oneDisposalPerson;
            private String oneDisposalPersonPhone;
            private String twoDisposalPerson;
            private String twoDisposalPersonPhone;

            public String getOneDisposalPerson() {
                return oneDisposalPerson;
            }

            public void setOneDisposalPerson(String oneDisposalPerson) {
                this.oneDisposalPerson = oneDisposalPerson;
            }

            public String getOneDisposalPersonPhone() {
                return oneDisposalPersonPhone;
            }

            public void setOneDisposalPersonPhone(String oneDisposalPersonPhone) {
                this.oneDisposalPersonPhone = oneDisposalPersonPhone;
            }

            public int getOneOrTwo() {
                return oneOrTwo;
            }

            public void setOneOrTwo(int oneOrTwo) {
                this.oneOrTwo = oneOrTwo;
            }

            public String getTwoDisposalPerson() {
                return twoDisposalPerson;
            }

            public void setTwoDisposalPerson(String twoDisposalPerson) {
                this.twoDisposalPerson = twoDisposalPerson;
            }

            public String getTwoDisposalPersonPhone() {
                return twoDisposalPersonPhone;
            }

            public void setTwoDisposalPersonPhone(String twoDisposalPersonPhone) {
                this.twoDisposalPersonPhone = twoDisposalPersonPhone;
            }

            /**
             * signUrl is a third signature field, separate from safetyOfficerSignUrl and
             * maintainUserSignUrl. Each of the three is set and read on its own.
             */
            private String signUrl;

            public String getSignUrl() {
                return signUrl;
            }

            public void setSignUrl(String signUrl) {
                this.signUrl = signUrl;
            }

            /**
             * ifNeedRepaired is an int defaulting to 0, kept apart from the faultReason text.
             * Neither field is checked against the other.
             */
            private int ifNeedRepaired;
            private String faultReason;

            public String getFaultReason() {
                return faultReason;
            }

            public void setFaultReason(String faultReason) {
                this.faultReason = faultReason;
            }

            public int getIfNeedRepaired() {
                return ifNeedRepaired;
            }

            public void setIfNeedRepaired(int ifNeedRepaired) {
                this.ifNeedRepaired = ifNeedRepaired;
            }

            /**
             * breakdownStatus is an int that reads 0 until set. It is independent of
             * urgentrepairStatus and rescueStatus.
             */
            private int breakdownStatus;

            public int getBreakdownStatus() {
                return breakdownStatus;
            }

            public void setBreakdownStatus(int breakdownStatus) {
                this.breakdownStatus = breakdownStatus;
            }

            /**
             * rescueStatus is held as text, so any comparison is a string comparison. For example,
             * "1" and "01" count as different values.
             */
            private String rescueStatus;

            public String getRescueStatus() {
                return rescueStatus;
            }

            public void setRescueStatus(String rescueStatus) {
                this.rescueStatus = rescueStatus;
            }

            private String suspensionTime;//停梯时间
            /**
             * The user and elevator coordinates are four separate strings. A distance or
             * comparison needs parsing first: Double.parseDouble("31.2") gives 31.2, while null
             * throws NullPointerException and non-numeric text throws NumberFormatException.
             */
            private String userLatitude;//用户输入纬度
            private String userLongitude;//用户输入经度
            private String elevatorLatitude;//电梯纬度
            private String elevatorLongitude;//电梯经度

            public String getUserLongitude() {
                return userLongitude;
            }

            public void setUserLongitude(String userLongitude) {
                this.userLongitude = userLongitude;
            }

            public String getUserLatitude() {
                return userLatitude;
            }

            public void setUserLatitude(String userLatitude) {
                this.userLatitude = userLatitude;
            }

            public String getElevatorLongitude() {
                return elevatorLongitude;
            }

            public void setElevatorLongitude(String elevatorLongitude) {
                this.elevatorLongitude = elevatorLongitude;
            }

            public String getElevatorLatitude() {
                return elevatorLatitude;
            }

            public void setElevatorLatitude(String elevatorLatitude) {
                this.elevatorLatitude = elevatorLatitude;
            }

            public String getSuspensionTime() {
                return suspensionTime;
            }

            public void setSuspensionTime(String suspensionTime) {
                this.suspensionTime = suspensionTime;
            }

            /**
             * These people counts are strings, not ints. Integer.parseInt("2") gives 2 for
             * arithmetic, but an empty or missing value throws, so callers must guard before
             * converting.
             */
            private String suspectedDeathPeopleNumber;
            private String injuredPeopleNumber;
            private String trapPeopleNum;
            private String customerServiceNumber;
            /**
             * customerServiceNumber and callCenterPhone are separate text fields. Leading zeros or
             * plus signs stay as set, since they are not converted to numbers.
             */
            private String callCenterPhone;
            private String event;

            /**
             * yesOrNo is free text rather than a boolean. Its meaning rests on the exact string a
             * caller compares it to, and it is null if never set.
             */
            private String yesOrNo;

            public String getYesOrNo() {
                return yesOrNo;
            }

            public void setYesOrNo(String yesOrNo) {
                this.yesOrNo = yesOrNo;
            }

            public String getEvent() {
                return event;
            }

            public void setEvent(String event) {
                this.event = event;
            }

            public String getCallCenterPhone() {
                return callCenterPhone;
            }

            public void setCallCenterPhone(String callCenterPhone) {
                this.callCenterPhone = callCenterPhone;
            }

            public String getCustomerServiceNumber() {
                return customerServiceNumber;
            }

            public void setCustomerServiceNumber(String customerServiceNumber) {
                this.customerServiceNumber = customerServiceNumber;
            }

            public String getTrapPeopleNum() {
                return trapPeopleNum;
            }

            public void setTrapPeopleNum(String trapPeopleNum) {
                this.trapPeopleNum = trapPeopleNum;
            }

            public String getInjuredPeopleNumber() {
                return injuredPeopleNumber;
            }

            public void setInjuredPeopleNumber(String injuredPeopleNumber) {
                this.injuredPeopleNumber = injuredPeopleNumber;
            }

            public String getSuspectedDeathPeopleNumber() {
                return suspectedDeathPeopleNumber;
            }

            public void setSuspectedDeathPeopleNumber(String suspectedDeathPeopleNumber) {
                this.suspectedDeathPeopleNumber = suspectedDeathPeopleNumber;
            }
        }
    }
}
