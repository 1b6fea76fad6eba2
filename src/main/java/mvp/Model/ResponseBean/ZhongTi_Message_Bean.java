/*
 * Holds one message entry: its title and content, its creation time, its task type and the
 * maintenance or breakdown id it refers to.
 */
package mvp.Model.ResponseBean;

/**
 * Description:消息
 */
public class ZhongTi_Message_Bean {

    private String title;
    private String content;
    private String createTime;
    private String taskType;//1保养 2维修 3通知 4困人 5确认任务
    private String maintainid;
    private String breakdownid;
    /**
     * A display flag rather than message content; it is false until setShowTime is called.
     */
    private boolean showTime;//是否显示时间

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The type is a string, so it must be compared with equals against "1" to "5", not with ==.
     */
    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getMaintainid() {
        return maintainid;
    }

    public void setMaintainid(String maintainid) {
        this.maintainid = maintainid;
    }

    public String getBreakdownid() {
        return breakdownid;
    }

    public void setBreakdownid(String breakdownid) {
        this.breakdownid = breakdownid;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
