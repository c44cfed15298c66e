package com.fennoLix.boomsoldier;

/**
 * One spinner row: the text it shows and the name of the drawable beside it.
 */
public class SpinnerModel {

	private String Name = "";
	private String Image = "";

	public void setName(String Name) {
		this.Name = Name;
	}

	public void setImage(String Image) {
		this.Image = Image;
	}

	public String getName() {
		return Name;
	}

	public String getImage() {
		return Image;
	}
}
