/*
 * Event payload carrying a maintenance status string together with its maintenance type.
 */
package mvp.Model.EventBusBean;

public class ZhongTi_MaintainResult_EventBus {
    private String maintainResult;//保养状态
    private String maintainType;//保养类别
    /**
     * Status comes first and type second; both are String, so swapping them at a call site still
     * compiles.
     */
    public ZhongTi_MaintainResult_EventBus(String maintainResult, String maintainType) {
        this.maintainResult = maintainResult;
        this.maintainType = maintainType;
    }

    public String getMaintainResult() {
        return maintainResult;
    }

    public void setMaintainResult(String maintainResult) {
        this.maintainResult = maintainResult;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }
}
