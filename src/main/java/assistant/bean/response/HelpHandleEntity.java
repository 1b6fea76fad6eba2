/*
 * Holds one rescue status string, null until setRescueStatus stores a value.
 */
package assistant.bean.response;

/**
 * 处理故障回执
 */
public class HelpHandleEntity {
    private String rescueStatus;

    public String getRescueStatus() {
        return rescueStatus;
    }

    public void setRescueStatus(String rescueStatus) {
        this.rescueStatus = rescueStatus;
    }
}
