/*
 * Models an elevator detail response: reason and resultCode wrap a DataEntity, which holds one
 * ElevatorDetailEntity with install and run times, address, name, load and speed, housing name,
 * type, register code, brand, modal and building type. A reader goes through getData() and then
 * getElevatorDetail(), and each may return null. Every detail is a String, including load, speed
 * and times, so nothing here checks units or formats.
 */
package assistant.bean.response;

/**
 * 电梯详情
 */

public class LiftInfoBean {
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

    /**
     * Inner class, so creating one directly needs a LiftInfoBean instance (outer.new
     * DataEntity()).
     */
    public class DataEntity {
        private ElevatorDetailEntity elevatorDetail;

        public void setElevatorDetail(ElevatorDetailEntity elevatorDetail) {
            this.elevatorDetail = elevatorDetail;
        }

        public ElevatorDetailEntity getElevatorDetail() {
            return elevatorDetail;
        }

        /**
         * Also inner, so construction needs a DataEntity instance. Field names mix underscore
         * style (install_time, elevator_name, reted_load, start_run_time, reted_speed) with camel
         * case (housingName, elevatorType), and each accessor name follows its field exactly, so
         * renaming a field means renaming its setter and getter too.
         */
        public class ElevatorDetailEntity {

            /**
             * install_time and start_run_time are separate strings; nothing checks their order.
             */
            private String install_time;
            private String address;
            private String elevator_name;
            /**
             * reted_load and reted_speed are text, so arithmetic on them needs parsing, and a null
             * or non-numeric value must be handled.
             */
            private String reted_load;
            private String start_run_time;
            private String housingName;//楼盘名称
            /**
             * offsets is stored exactly as given, with no parsing.
             */
            private String offsets;
            private String reted_speed;
            private String elevatorType;
            /**
             * elevatorRegisterCode is plain text with no format check.
             */
            private String elevatorRegisterCode;
            private String brand;
            private String modal;
            private String buildingType;

            /**
             * Setters store values unchanged; null is accepted and later returned by the matching
             * getter.
             */
            public void setInstall_time(String install_time) {
                this.install_time = install_time;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setElevator_name(String elevator_name) {
                this.elevator_name = elevator_name;
            }

            public void setReted_load(String reted_load) {
                this.reted_load = reted_load;
            }

            public void setStart_run_time(String start_run_time) {
                this.start_run_time = start_run_time;
            }

            public void setHousingName(String housingName) {
                this.housingName = housingName;
            }

            public void setOffsets(String offsets) {
                this.offsets = offsets;
            }

            public void setReted_speed(String reted_speed) {
                this.reted_speed = reted_speed;
            }

            public void setElevatorType(String elevatorType) {
                this.elevatorType = elevatorType;
            }

            public void setElevatorRegisterCode(String elevatorRegisterCode) {
                this.elevatorRegisterCode = elevatorRegisterCode;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setModal(String modal) {
                this.modal = modal;
            }

            public void setBuildingType(String buildingType) {
                this.buildingType = buildingType;
            }

            /**
             * Returns the string exactly as stored, or null if it was never set.
             */
            public String getInstall_time() {
                return install_time;
            }

            public String getAddress() {
                return address;
            }

            public String getElevator_name() {
                return elevator_name;
            }

            public String getReted_load() {
                return reted_load;
            }

            public String getStart_run_time() {
                return start_run_time;
            }

            public String getHousingName() {
                return housingName;
            }

            public String getOffsets() {
                return offsets;
            }

            public String getReted_speed() {
                return reted_speed;
            }

            public String getElevatorType() {
                return elevatorType;
            }

            public String getElevatorRegisterCode() {
                return elevatorRegisterCode;
            }

            public String getBrand() {
                return brand;
            }

            public String getModal() {
                return modal;
            }

            public String getBuildingType() {
                return buildingType;
            }
        }
    }
}
