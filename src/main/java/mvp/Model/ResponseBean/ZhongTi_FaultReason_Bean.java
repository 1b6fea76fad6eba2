/*
 * Groups fault-reason entries under one reason type. The getter returns the list by reference, so
 * toggling an entry's selection changes it inside this group.
 */
package mvp.Model.ResponseBean;

import java.util.List;

public class ZhongTi_FaultReason_Bean {
    private String reasonType;//故障原因类型
    private List<ZhongTi_FaultReasonTerm_Bean> reasonVOList;//故障原因列表

    public String getReasonType() {
        return reasonType;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public List<ZhongTi_FaultReasonTerm_Bean> getReasonVOList() {
        return reasonVOList;
    }

    public void setReasonVOList(List<ZhongTi_FaultReasonTerm_Bean> reasonVOList) {
        this.reasonVOList = reasonVOList;
    }
}
