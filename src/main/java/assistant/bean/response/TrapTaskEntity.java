/*
 * Holds a fault id, a status code and three time strings, each with a getter and setter that store
 * and return values unchanged.
 */
package assistant.bean.response;

/**
 * 描述：被困数据model
 */
public class TrapTaskEntity {

    private String createTime;
    private int faultId;
    private String solveTime;

    public String getRescueAllTime() {
        return rescueAllTime;
    }

    public void setRescueAllTime(String rescueAllTime) {
        this.rescueAllTime = rescueAllTime;
    }

    /**
     * Declared after its accessors, which Java allows; like the other times it is a string and
     * stays null until set.
     */
    private String rescueAllTime;
    private int status;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFaultId(int faultId) {
        this.faultId = faultId;
    }

    public void setSolveTime(String solveTime) {
        this.solveTime = solveTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFaultId() {
        return faultId;
    }

    public String getSolveTime() {
        return solveTime;
    }

    public int getStatus() {
        return status;
    }
}
