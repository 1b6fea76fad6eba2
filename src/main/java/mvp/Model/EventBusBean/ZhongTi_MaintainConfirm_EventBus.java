/*
 * Event payload reporting whether maintenance of a given type has been confirmed.
 */
package mvp.Model.EventBusBean;

public class ZhongTi_MaintainConfirm_EventBus {
    private  String maintainType ; //保养类别
    private boolean isConfirm;    //是否保养完成

    public ZhongTi_MaintainConfirm_EventBus(String maintainType, boolean isConfirm) {
        this.maintainType = maintainType;
        this.isConfirm = isConfirm;
    }

    /**
     * The no-arg constructor leaves maintainType null and isConfirm false until the setters run.
     */
    public ZhongTi_MaintainConfirm_EventBus() {
    }

    public String getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    /**
     * Named setConfirm to match the boolean getter isConfirm.
     */
    public void setConfirm(boolean confirm) {
        isConfirm = confirm;
    }
}
