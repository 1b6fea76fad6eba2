/*
 * Immutable event carrying a maintenance type and a remark string, both set once in the
 * constructor.
 */
package mvp.Model.EventBusBean;

/**
 * 保养项目的备注（有备注的项目id，以§§分隔）
 */
public class ZhongTi_MaintainRemark_EventBus {
    private String maintainType;
    private String remark;

    public ZhongTi_MaintainRemark_EventBus(String maintainType, String remark) {
        this.maintainType = maintainType;
        this.remark = remark;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public String getRemark() {
        return remark;
    }
}
