package com.fennoLix.boomsoldier;

/**
 * One spinner row: the text it shows and the name of the drawable beside it.
 */
public class SpinnerModel {

	private String CompanyName = "";
	private String Image = "";

	public void setCompanyName(String CompanyName) {
		this.CompanyName = CompanyName;
	}

	public void setImage(String Image) {
		this.Image = Image;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public String getImage() {
		return Image;
	}
}
