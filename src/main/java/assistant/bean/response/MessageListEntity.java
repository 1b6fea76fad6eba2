/*
 * Plain data holder for one message row. It carries the row's texts, a numeric task type, links to
 * a maintenance record and to a breakdown, and a display flag for the time. Nothing is validated;
 * unset fields keep Java's defaults of 0, false and null.
 */
package assistant.bean.response;

/**
 * 消息列表的item
 */
public class MessageListEntity {

    private String title;
    private String content;
    private String createTime;
    private int taskType;//1保养 2维修 3通知 4困人 5确认任务
    /**
     * The maintenance id is a long but the breakdown id is a String, so the two links are not
     * interchangeable when they are read.
     */
    private long maintainid;
    private String breakdownid;
    private boolean showTime;//是否显示时间

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setMaintainid(long maintainid) {
        this.maintainid = maintainid;
    }

    public void setBreakdownid(String breakdownid) {
        this.breakdownid = breakdownid;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getTaskType() {
        return taskType;
    }

    public long getMaintainid() {
        return maintainid;
    }

    public String getBreakdownid() {
        return breakdownid;
    }

    public boolean isShowTime() {
        return showTime;
    }
}
