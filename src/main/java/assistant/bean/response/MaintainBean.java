/*
 * Wraps a maintenance detail response: reason and resultCode sit beside a DataEntity whose only
 * field, maintainDeatil, holds a ZhongTi_MaintainList_Bean from the mvp.Model.ResponseBean
 * package. The inner bean is stored and returned by reference, and both getData() and
 * getMaintainDeatil() may return null.
 */
package assistant.bean.response;

import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;

public class MaintainBean {
    private String reason;
    private DataEntity data;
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

    public class DataEntity {
        private ZhongTi_MaintainList_Bean maintainDeatil;

        public void setMaintainDeatil(ZhongTi_MaintainList_Bean maintainDeatil) {
            this.maintainDeatil = maintainDeatil;
        }

        public ZhongTi_MaintainList_Bean getMaintainDeatil() {
            return maintainDeatil;
        }


    }
}
