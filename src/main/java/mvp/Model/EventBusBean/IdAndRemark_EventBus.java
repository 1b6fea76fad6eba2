/*
 * Event payload pairing a maintenance type with a free-text remark, both set by the constructor
 * and replaceable through setters.
 */
package mvp.Model.EventBusBean;

public class IdAndRemark_EventBus {
    private String maintainType;
    private String remark;

    public IdAndRemark_EventBus(String maintainType, String remark) {
        this.maintainType = maintainType;
        this.remark = remark;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    /**
     * Returns the remark field despite the generic name, and setString writes that same field.
     */
    public String getString() {
        return remark;
    }

    public void setString(String remark) {
        this.remark = remark;
    }
}
