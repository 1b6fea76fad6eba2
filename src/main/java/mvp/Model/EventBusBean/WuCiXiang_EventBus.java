/*
 * Event payload pairing a maintenance type with an items value, both set by the constructor and
 * replaceable through setters.
 */
package mvp.Model.EventBusBean;

public class WuCiXiang_EventBus {
    private String maintainType;
    /**
     * Held as one String rather than a collection, so multiple items have to be packed into it and
     * unpacked from it.
     */
    private String wcxItems;

    public WuCiXiang_EventBus(String maintainType, String wcxItems) {
        this.maintainType = maintainType;
        this.wcxItems = wcxItems;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    public String getWcxItems() {
        return wcxItems;
    }

    public void setWcxItems(String wcxItems) {
        this.wcxItems = wcxItems;
    }
}
