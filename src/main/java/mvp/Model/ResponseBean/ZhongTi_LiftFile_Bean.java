/*
 * Carries a flat record of elevator details (registration, inspection, manufacture, maintenance
 * and attachment values) as private fields, each read and written only through its own getter and
 * setter. No method adds logic, validation or conversion, so what a setter receives is exactly
 * what the matching getter returns. Most values, including dates and measurements, are plain
 * strings, so any parsing happens in the code that reads them. Eight fields are typed Object and
 * one is an int, which changes what callers get back and must check. The class is Serializable, so
 * every field is written when an instance goes through Java serialization.
 */
package mvp.Model.ResponseBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class
 * structure; adding, removing or retyping a field or method changes that value, and earlier
 * serialized forms will no longer read back.
 */
public class ZhongTi_LiftFile_Bean implements Serializable {

    /**
     * Typed Object, so it may hold a string, a number or any other value; callers must test the
     * runtime type before casting, and serializing the bean throws NotSerializableException if the
     * held value is not itself Serializable.
     */
    private Object useAreaLength;
    private String buildingType;
    private String factoryNumber;
    /**
     * Dates here, such as this one, nextAnnualInspectionTime and install_time, are plain strings
     * with no parsing or format check, so a malformed value is stored and returned unchanged.
     */
    private String useRegistrationDate;
    private String housingName;
    private String address;
    private String registrationCertificate;
    /**
     * Object like useAreaLength; a height such as 12.5 comes back as whatever type was set, for
     * example Double or String, and is never converted here.
     */
    private Object liftingHeight;
    /**
     * Unlike the String-typed certificate fields around it, this one is Object, so reading it as
     * text needs a type check, or toString() on a non-null value.
     */
    private Object manufacturingLicenseNo;
    private String specialEquipmentCertificate;
    private String specialEquipmentMark;
    /**
     * Kept as a String, so a code with leading zeros is stored and returned unchanged.
     */
    private String elevatorRegisterCode;
    /**
     * Snake-case field whose accessors keep the underscore (getReted_load), so any code that
     * matches properties by name depends on that exact spelling.
     */
    private String reted_load;
    /**
     * Object-typed and null until set, like every reference field in this class.
     */
    private Object propertyCompanyName;
    private String nextAnnualInspectionTime;
    private String brand;
    private String elevatorReformUnit;
    private String install_time;
    private Object inclinationAngle;
    private String start_run_time;
    private String elevator_name;
    private String elevatorType;
    private String draggingMode;
    private String useState;
    private String useRegistrationAuthority;
    private String elevatorManufactureUnit;
    /**
     * A String, so the value is never checked to be numeric.
     */
    private String cylinderNumber;
    private Object theoreticalConveyingCapacity;
    private String elevatorTypeLevelOne;
    private String elevatorInstallationUnit;
    private String maintenanceType;
    private Object elevatorTypeLevelNum;
    private String specialEquipmentForm;
    private String wbUnitName;   //维保单位名称
    private String modal;
    private String jackUpPattern;
    private String elevatorOverhaulModificationDate;
    private String elevatorInspectionOrganization;
    private String liftLiberatorCode;
    private String useRegistrationNumber;
    private String elevatorInspectionReport;
    private String reted_speed;
    private String offsets;
    private Object stepWidth;
    private String registrationCertificateFile;  //使用登记证附件
    private String fixedInspectioFile;   //定期检验报告附件
    private String certificateFile;   //制造许可证附件
    /**
     * reportFile, reportContent and isConfirmReport are stored independently; no method here keeps
     * them consistent with each other.
     */
    private String reportFile;
    private String reportContent;
    /**
     * Primitive int, so it reads 0 until set and cannot express an absent value the way the
     * reference fields do with null.
     */
    private int isConfirmReport;

    public String getRegistrationCertificateFile() {
        return registrationCertificateFile;
    }

    public void setRegistrationCertificateFile(String registrationCertificateFile) {
        this.registrationCertificateFile = registrationCertificateFile;
    }

    public String getFixedInspectioFile() {
        return fixedInspectioFile;
    }

    public void setFixedInspectioFile(String fixedInspectioFile) {
        this.fixedInspectioFile = fixedInspectioFile;
    }

    public String getCertificateFile() {
        return certificateFile;
    }

    public void setCertificateFile(String certificateFile) {
        this.certificateFile = certificateFile;
    }

    public String getReportFile() {
        return reportFile;
    }

    public void setReportFile(String reportFile) {
        this.reportFile = reportFile;
    }

    /**
     * Returns 0 both when the value was never set and when 0 was set explicitly; the two cases
     * cannot be told apart.
     */
    public int getIsConfirmReport() {
        return isConfirmReport;
    }

    /**
     * Stores any int, negative values included; no set of allowed values is enforced here.
     */
    public void setIsConfirmReport(int isConfirmReport) {
        this.isConfirmReport = isConfirmReport;
    }

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    /**
     * Returns the stored reference as Object; a caller expecting a Number must check instanceof
     * Number before calling doubleValue(), or a String value will cause a ClassCastException on
     * the cast.
     */
    public Object getUseAreaLength() {
        return useAreaLength;
    }

    /**
     * Accepts any value, including null; nothing is checked or converted.
     */
    public void setUseAreaLength(Object useAreaLength) {
        this.useAreaLength = useAreaLength;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public String getFactoryNumber() {
        return factoryNumber;
    }

    public void setFactoryNumber(String factoryNumber) {
        this.factoryNumber = factoryNumber;
    }

    public String getUseRegistrationDate() {
        return useRegistrationDate;
    }

    public void setUseRegistrationDate(String useRegistrationDate) {
        this.useRegistrationDate = useRegistrationDate;
    }

    public String getHousingName() {
        return housingName;
    }

    public void setHousingName(String housingName) {
        this.housingName = housingName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegistrationCertificate() {
        return registrationCertificate;
    }

    public void setRegistrationCertificate(String registrationCertificate) {
        this.registrationCertificate = registrationCertificate;
    }

    public Object getLiftingHeight() {
        return liftingHeight;
    }

    /**
     * Stores the value as passed, so a later getLiftingHeight returns that same object.
     */
    public void setLiftingHeight(Object liftingHeight) {
        this.liftingHeight = liftingHeight;
    }

    public Object getManufacturingLicenseNo() {
        return manufacturingLicenseNo;
    }

    public void setManufacturingLicenseNo(Object manufacturingLicenseNo) {
        this.manufacturingLicenseNo = manufacturingLicenseNo;
    }

    public String getSpecialEquipmentCertificate() {
        return specialEquipmentCertificate;
    }

    public void setSpecialEquipmentCertificate(String specialEquipmentCertificate) {
        this.specialEquipmentCertificate = specialEquipmentCertificate;
    }

    public String getSpecialEquipmentMark() {
        return specialEquipmentMark;
    }

    public void setSpecialEquipmentMark(String specialEquipmentMark) {
        this.specialEquipmentMark = specialEquipmentMark;
    }

    public String getElevatorRegisterCode() {
        return elevatorRegisterCode;
    }

    public void setElevatorRegisterCode(String elevatorRegisterCode) {
        this.elevatorRegisterCode = elevatorRegisterCode;
    }

    /**
     * Returns the raw text; any numeric use needs parsing by the caller, which must handle null
     * and non-numeric text.
     */
    public String getReted_load() {
        return reted_load;
    }

    public void setReted_load(String reted_load) {
        this.reted_load = reted_load;
    }

    public Object getPropertyCompanyName() {
        return propertyCompanyName;
    }

    public void setPropertyCompanyName(Object propertyCompanyName) {
        this.propertyCompanyName = propertyCompanyName;
    }

    public String getNextAnnualInspectionTime() {
        return nextAnnualInspectionTime;
    }

    public void setNextAnnualInspectionTime(String nextAnnualInspectionTime) {
        this.nextAnnualInspectionTime = nextAnnualInspectionTime;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getElevatorReformUnit() {
        return elevatorReformUnit;
    }

    public void setElevatorReformUnit(String elevatorReformUnit) {
        this.elevatorReformUnit = elevatorReformUnit;
    }

    /**
     * Underscore accessor like getReted_load; returns the stored time string exactly as given.
     */
    public String getInstall_time() {
        return install_time;
    }

    public void setInstall_time(String install_time) {
        this.install_time = install_time;
    }

    /**
     * Returns whatever was set for the inclination value, or null; no unit or range is enforced.
     */
    public Object getInclinationAngle() {
        return inclinationAngle;
    }

    public void setInclinationAngle(Object inclinationAngle) {
        this.inclinationAngle = inclinationAngle;
    }

    public String getStart_run_time() {
        return start_run_time;
    }

    public void setStart_run_time(String start_run_time) {
        this.start_run_time = start_run_time;
    }

    public String getElevator_name() {
        return elevator_name;
    }

    public void setElevator_name(String elevator_name) {
        this.elevator_name = elevator_name;
    }

    public String getElevatorType() {
        return elevatorType;
    }

    public void setElevatorType(String elevatorType) {
        this.elevatorType = elevatorType;
    }

    public String getDraggingMode() {
        return draggingMode;
    }

    public void setDraggingMode(String draggingMode) {
        this.draggingMode = draggingMode;
    }

    public String getUseState() {
        return useState;
    }

    public void setUseState(String useState) {
        this.useState = useState;
    }

    public String getUseRegistrationAuthority() {
        return useRegistrationAuthority;
    }

    public void setUseRegistrationAuthority(String useRegistrationAuthority) {
        this.useRegistrationAuthority = useRegistrationAuthority;
    }

    public String getElevatorManufactureUnit() {
        return elevatorManufactureUnit;
    }

    public void setElevatorManufactureUnit(String elevatorManufactureUnit) {
        this.elevatorManufactureUnit = elevatorManufactureUnit;
    }

    public String getCylinderNumber() {
        return cylinderNumber;
    }

    public void setCylinderNumber(String cylinderNumber) {
        this.cylinderNumber = cylinderNumber;
    }

    /**
     * Object like the other measurement fields; cast only after a type check.
     */
    public Object getTheoreticalConveyingCapacity() {
        return theoreticalConveyingCapacity;
    }

    public void setTheoreticalConveyingCapacity(Object theoreticalConveyingCapacity) {
        this.theoreticalConveyingCapacity = theoreticalConveyingCapacity;
    }

    public String getElevatorTypeLevelOne() {
        return elevatorTypeLevelOne;
    }

    public void setElevatorTypeLevelOne(String elevatorTypeLevelOne) {
        this.elevatorTypeLevelOne = elevatorTypeLevelOne;
    }

    public String getElevatorInstallationUnit() {
        return elevatorInstallationUnit;
    }

    public void setElevatorInstallationUnit(String elevatorInstallationUnit) {
        this.elevatorInstallationUnit = elevatorInstallationUnit;
    }

    public String getMaintenanceType() {
        return maintenanceType;
    }

    public void setMaintenanceType(String maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    /**
     * Held as Object, so a numeric value is not guaranteed; check the runtime type before numeric
     * use.
     */
    public Object getElevatorTypeLevelNum() {
        return elevatorTypeLevelNum;
    }

    public void setElevatorTypeLevelNum(Object elevatorTypeLevelNum) {
        this.elevatorTypeLevelNum = elevatorTypeLevelNum;
    }

    public String getSpecialEquipmentForm() {
        return specialEquipmentForm;
    }

    public void setSpecialEquipmentForm(String specialEquipmentForm) {
        this.specialEquipmentForm = specialEquipmentForm;
    }

    public String getWbUnitName() {
        return wbUnitName;
    }

    public void setWbUnitName(String wbUnitName) {
        this.wbUnitName = wbUnitName;
    }

    public String getModal() {
        return modal;
    }

    public void setModal(String modal) {
        this.modal = modal;
    }

    public String getJackUpPattern() {
        return jackUpPattern;
    }

    public void setJackUpPattern(String jackUpPattern) {
        this.jackUpPattern = jackUpPattern;
    }

    public String getElevatorOverhaulModificationDate() {
        return elevatorOverhaulModificationDate;
    }

    public void setElevatorOverhaulModificationDate(String elevatorOverhaulModificationDate) {
        this.elevatorOverhaulModificationDate = elevatorOverhaulModificationDate;
    }

    public String getElevatorInspectionOrganization() {
        return elevatorInspectionOrganization;
    }

    public void setElevatorInspectionOrganization(String elevatorInspectionOrganization) {
        this.elevatorInspectionOrganization = elevatorInspectionOrganization;
    }

    public String getLiftLiberatorCode() {
        return liftLiberatorCode;
    }

    public void setLiftLiberatorCode(String liftLiberatorCode) {
        this.liftLiberatorCode = liftLiberatorCode;
    }

    public String getUseRegistrationNumber() {
        return useRegistrationNumber;
    }

    public void setUseRegistrationNumber(String useRegistrationNumber) {
        this.useRegistrationNumber = useRegistrationNumber;
    }

    public String getElevatorInspectionReport() {
        return elevatorInspectionReport;
    }

    public void setElevatorInspectionReport(String elevatorInspectionReport) {
        this.elevatorInspectionReport = elevatorInspectionReport;
    }

    /**
     * Same pattern as getReted_load: raw text with a snake-case accessor name.
     */
    public String getReted_speed() {
        return reted_speed;
    }

    public void setReted_speed(String reted_speed) {
        this.reted_speed = reted_speed;
    }

    /**
     * Stored and returned as a single string with no splitting or parsing.
     */
    public String getOffsets() {
        return offsets;
    }

    public void setOffsets(String offsets) {
        this.offsets = offsets;
    }

    /**
     * Like getUseAreaLength, returns the value as set, with no default other than null.
     */
    public Object getStepWidth() {
        return stepWidth;
    }

    public void setStepWidth(Object stepWidth) {
        this.stepWidth = stepWidth;
    }
}
