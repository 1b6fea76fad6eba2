/*
 * Holds one elevator model's name together with a procedure id and the URL of its procedure PDF,
 * all stored as strings that are set and read without any checks.
 */
package mvp.Model.ResponseBean;

/**
 * Description:电梯型号
 */
public class ZhongTi_ElevatorModel_Bean {

    private String modelName;
    private String procedurePdfUrl;
    private String procedureId;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getProcedurePdfUrl() {
        return procedurePdfUrl;
    }

    public void setProcedurePdfUrl(String procedurePdfUrl) {
        this.procedurePdfUrl = procedurePdfUrl;
    }

    public String getProcedureId() {
        return procedureId;
    }

    public void setProcedureId(String procedureId) {
        this.procedureId = procedureId;
    }
}
