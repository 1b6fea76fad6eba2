/*
 * Wraps a list of message beans as the messageList property. The getter returns the stored list
 * itself, which is null until the setter is called.
 */
package mvp.Model.ResponseBean;

import java.util.List;

/**
 * Description:消息的基类
 */
public class ZhongTi_Message_BaseBean {

    private List<ZhongTi_Message_Bean> messageList;

    public List<ZhongTi_Message_Bean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<ZhongTi_Message_Bean> messageList) {
        this.messageList = messageList;
    }
}
