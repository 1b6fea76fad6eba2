/*
 * Pairs a plan date string with a plan count and makes the pair Parcelable, so it can be passed
 * between Android components inside a Bundle or Intent.
 */
package mvp.Model.ResponseBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:  计划日期bean类
 */
public class ZhongTi_PlanDate_Bean implements Parcelable {

    private String maintainPlanDate;
    private int maintainPlanCount;

    public int getMaintainPlanCount() {
        return maintainPlanCount;
    }

    public void setMaintainPlanCount(int maintainPlanCount) {
        this.maintainPlanCount = maintainPlanCount;
    }

    public String getMaintainPlanDate() {
        return maintainPlanDate;
    }

    public void setMaintainPlanDate(String maintainPlanDate) {
        this.maintainPlanDate = maintainPlanDate;
    }

    /**
     * Writes the count before the date. The Parcel constructor reads them back in the same order,
     * and changing the order on only one side would misread the data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.maintainPlanCount);
        dest.writeString(this.maintainPlanDate);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contents hold no file descriptors.
        return 0;
    }

    public ZhongTi_PlanDate_Bean() {
    }

    /**
     * Reads the count with readInt and then the date with readString, matching the write order in
     * writeToParcel.
     */
    protected ZhongTi_PlanDate_Bean(Parcel in) {
        this.maintainPlanCount = in.readInt();
        this.maintainPlanDate = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel. newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<ZhongTi_PlanDate_Bean> CREATOR = new Parcelable.Creator<ZhongTi_PlanDate_Bean>() {
        @Override
        public ZhongTi_PlanDate_Bean createFromParcel(Parcel source) {
            return new ZhongTi_PlanDate_Bean(source);
        }

        @Override
        public ZhongTi_PlanDate_Bean[] newArray(int size) {
            return new ZhongTi_PlanDate_Bean[size];
        }
    };
}
