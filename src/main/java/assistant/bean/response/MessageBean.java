/*
 * Holds a message-list reply: a result code and reason at the top, and a DataEntity that wraps one
 * list. Both classes only store and return what was set, with null for anything never set.
 */
package assistant.bean.response;

import java.util.List;

public class MessageBean {
    private DataEntity data;
    private String reason;
    private String resultCode;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getReason() {
        return reason;
    }

    public DataEntity getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Non-static inner class, so direct construction needs a MessageBean instance, as in bean.new
     * DataEntity().
     */
    public class DataEntity {
        private List<MessageListEntity> messageList;

        /**
         * The list reference is stored and later returned as is, with no copy. A null or empty
         * list passes through unchanged.
         */
        public void setMessageList(List<MessageListEntity> messageList) {
            this.messageList = messageList;
        }

        public List<MessageListEntity> getMessageList() {
            return messageList;
        }

    }
}
