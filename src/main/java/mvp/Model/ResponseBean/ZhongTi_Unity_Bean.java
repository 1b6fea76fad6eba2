/*
 * Carries one housing record as five string properties, each with a plain getter and setter that
 * stores or returns the value unchanged, with no checks or defaults.
 */
package mvp.Model.ResponseBean;

public class ZhongTi_Unity_Bean {
	private String housingId;
	private String houseName;
	/**
	 * Stored as text, so a caller that needs a count must parse it and handle null or non-numeric
	 * values.
	 */
	private String elevatorCount;
	private String housingAddress;
	private String housingImg;
	public String getHousingId() {
		return housingId;
	}
	public void setHousingId(String housingId) {
		this.housingId = housingId;
	}
	public String getHouseName() {
		return houseName;
	}
	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}
	public String getElevatorCount() {
		return elevatorCount;
	}
	public void setElevatorCount(String elevatorCount) {
		this.elevatorCount = elevatorCount;
	}
	public String getHousingAddress() {
		return housingAddress;
	}
	public void setHousingAddress(String housingAddress) {
		this.housingAddress = housingAddress;
	}
	public String getHousingImg() {
		return housingImg;
	}
	public void setHousingImg(String housingImg) {
		this.housingImg = housingImg;
	}
	

}
