/*
 * Holds one repair record's fault id and status together with its creation and solve times, all as
 * strings with no parsing or ordering checks.
 */
package mvp.Model.ResponseBean;

/**
 * Description:维修记录
 */
public class ZhongTi_Repair_Bean {

    private String faultId;
    /**
     * Status is a free string; this class defines no allowed values.
     */
    private String status;
    private String solveTime;
    private String createTime;

    public String getFaultId() {
        return faultId;
    }

    public void setFaultId(String faultId) {
        this.faultId = faultId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSolveTime() {
        return solveTime;
    }

    public void setSolveTime(String solveTime) {
        this.solveTime = solveTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
