/*
 * Read-only bean for one record: ids, name, register code, project name, next inspection date,
 * qualification result and remark. Every field is a String with a getter and no setter, so dates
 * and the qualified flag are left as raw text for callers to parse or compare.
 */
package bean;

/**
 * Description:年检电梯信息
 */
public class UpdateDateBean {

    private String annualInspectionLogId;
    private String elevatorId;
    private String elevatorName;
    private String registerCode;//电梯注册代码
    private String housingName;//所在项目
    private String nextAnnualInspectionTime;//下次年检日期
    private String isQualify;//合格 / 不合格
    private String remark;

    public String getAnnualInspectionLogId() {
        return annualInspectionLogId;
    }

    public String getElevatorId() {
        return elevatorId;
    }

    public String getElevatorName() {
        return elevatorName;
    }

    public String getRegisterCode() {
        return registerCode;
    }

    public String getHousingName() {
        return housingName;
    }

    public String getNextAnnualInspectionTime() {
        return nextAnnualInspectionTime;
    }

    public String getIsQualify() {
        return isQualify;
    }

    public String getRemark() {
        return remark;
    }
}
