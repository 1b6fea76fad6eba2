/*
 * Holds one maintenance plan entry as five string fields with plain getters and setters, none of
 * which are parsed or checked.
 */
package mvp.Model.ResponseBean;

public class ZhongTi_MainPlan_Bean {

    private String maintainPlanId;
    private String maintainPlanName;
    /**
     * The planned date and the practical time are both kept as text, so ordering or comparing them
     * needs parsing by the caller.
     */
    private String maintainPlanDate;
    private String practicalMaintainTime;
    /**
     * The overdue status is a String, not a boolean, so callers must compare text and handle null.
     */
    private String isOverdue;

    public String getMaintainPlanId() {
        return maintainPlanId;
    }

    public void setMaintainPlanId(String maintainPlanId) {
        this.maintainPlanId = maintainPlanId;
    }

    public String getMaintainPlanName() {
        return maintainPlanName;
    }

    public void setMaintainPlanName(String maintainPlanName) {
        this.maintainPlanName = maintainPlanName;
    }

    public String getMaintainPlanDate() {
        return maintainPlanDate;
    }

    public void setMaintainPlanDate(String maintainPlanDate) {
        this.maintainPlanDate = maintainPlanDate;
    }

    public String getPracticalMaintainTime() {
        return practicalMaintainTime;
    }

    public void setPracticalMaintainTime(String practicalMaintainTime) {
        this.practicalMaintainTime = practicalMaintainTime;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }
}
