/*
 * Models one maintenance item: a title, a requirement text, an ID, a selection flag, a loosely
 * typed state, a boolean named WCX and a remark. Fastjson annotations bind two of the fields to
 * JSON keys that differ from their Java names.
 */
package mvp.Model.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description: 保养事项的实体类
 */
public class ZhongTi_MaintainTerm_Bean {
    /**
     * Fastjson reads and writes this field under the JSON key maintainProject, so renaming the
     * Java field does not change its name on the wire.
     */
    @JSONField(name = "maintainProject")
    private String maintainTitle;
    /**
     * Bound in the same way to the JSON key maintainRequirement.
     */
    @JSONField(name = "maintainRequirement")
    private String maintainDescribe;
    private String projectId;
    /**
     * Starts as true on every new instance, so an item counts as selected until setSelected(false)
     * is called.
     */
    private boolean isSelected = true;//默认都选中
    /**
     * Typed as Object, so it accepts any value, and callers must check the runtime type before
     * casting.
     */
    private Object itemState;
    private boolean WCX;
    private String remark;//备注
    public Object getItemState() {
        return itemState;
    }

    public void setItemState(Object itemState) {
        this.itemState = itemState;
    }

    public boolean isWCX() {
        return WCX;
    }

    public void setWCX(boolean WCX) {
        this.WCX = WCX;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMaintainTitle() {
        return maintainTitle;
    }

    public void setMaintainTitle(String maintainTitle) {
        this.maintainTitle = maintainTitle;
    }

    public String getMaintainDescribe() {
        return maintainDescribe;
    }

    public void setMaintainDescribe(String maintainDescribe) {
        this.maintainDescribe = maintainDescribe;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
