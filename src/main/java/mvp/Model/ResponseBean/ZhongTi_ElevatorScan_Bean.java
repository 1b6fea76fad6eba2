/*
 * Data read from an elevator QR code: elevator id, maintenance plan, maintenance type, two company
 * ids and an operation, all strings. It implements Parcelable so it can pass between Android
 * components, for example as an Intent extra. writeToParcel writes the six fields, and the Parcel
 * constructor reads them back in the same order.
 */
package mvp.Model.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  【电梯二维码信息】
 */
public class ZhongTi_ElevatorScan_Bean implements Parcelable {

    private String elevatorId;
    private String maintainPlanId; //维保计划id
    private String maintainType;//保养类别
    private String maintainCompanyId;//维保单位
    private String propertyManagementId;//物业单位
    private String operation;//操作

    public ZhongTi_ElevatorScan_Bean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in only one of the two places shifts every later value into the wrong
     * field.
     */
    protected ZhongTi_ElevatorScan_Bean(Parcel in) {
        elevatorId = in.readString();
        maintainPlanId = in.readString();
        maintainType = in.readString();
        maintainCompanyId = in.readString();
        propertyManagementId = in.readString();
        operation = in.readString();
    }

    /**
     * Required by the Parcelable contract; the platform finds this static field by name to rebuild
     * instances.
     */
    public static final Creator<ZhongTi_ElevatorScan_Bean> CREATOR = new Creator<ZhongTi_ElevatorScan_Bean>() {
        @Override
        public ZhongTi_ElevatorScan_Bean createFromParcel(Parcel in) {
            return new ZhongTi_ElevatorScan_Bean(in);
        }

        @Override
        public ZhongTi_ElevatorScan_Bean[] newArray(int size) {
            return new ZhongTi_ElevatorScan_Bean[size];
        }
    };

    public String getElevatorId() {
        return elevatorId;
    }

    public void setElevatorId(String elevatorId) {
        this.elevatorId = elevatorId;
    }

    public String getMaintainPlanId() {
        return maintainPlanId;
    }

    public void setMaintainPlanId(String maintainPlanId) {
        this.maintainPlanId = maintainPlanId;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    public String getMaintainCompanyId() {
        return maintainCompanyId;
    }

    public void setMaintainCompanyId(String maintainCompanyId) {
        this.maintainCompanyId = maintainCompanyId;
    }

    public String getPropertyManagementId() {
        return propertyManagementId;
    }

    public void setPropertyManagementId(String propertyManagementId) {
        this.propertyManagementId = propertyManagementId;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which holds because only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset field comes back as null after readString.
        dest.writeString(elevatorId);
        dest.writeString(maintainPlanId);
        dest.writeString(maintainType);
        dest.writeString(maintainCompanyId);
        dest.writeString(propertyManagementId);
        dest.writeString(operation);
    }
}
