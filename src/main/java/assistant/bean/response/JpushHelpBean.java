/*
 * Holds a flat set of string fields for a help-related message: breakdown id and status, rescue,
 * coordinates, type, read flag and examine status. Every field, including the ones that look
 * numeric, is a String, so comparing breakdownId or breakdownStatus with the int fields of
 * HelpBean or HelpDeatilBean needs a conversion first, and Integer.parseInt throws
 * NumberFormatException on null or non-numeric text.
 */
package assistant.bean.response;

public class JpushHelpBean {

    private String breakdownId;
    private String breakdownStatus;
    private String rescue;
    private String longitudeAndLatitude;
    private String type;
    /**
     * ifRead is a string, so a check on it uses equals on text.
     */
    private String ifRead;
    private String examineStatus;

    public String getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(String examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getIfRead() {
        return ifRead;
    }

    public void setIfRead(String ifRead) {
        this.ifRead = ifRead;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBreakdownStatus(String breakdownStatus) {
        this.breakdownStatus = breakdownStatus;
    }

    public void setLongitudeAndLatitude(String longitudeAndLatitude) {
        this.longitudeAndLatitude = longitudeAndLatitude;
    }

    public void setBreakdownId(String breakdownId) {
        this.breakdownId = breakdownId;
    }

    public void setRescue(String rescue) {
        this.rescue = rescue;
    }

    public String getBreakdownStatus() {
        return breakdownStatus;
    }

    public String getLongitudeAndLatitude() {
        return longitudeAndLatitude;
    }

    public String getBreakdownId() {
        return breakdownId;
    }

    public String getRescue() {
        return rescue;
    }
}
