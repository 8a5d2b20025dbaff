// Stand-in for com.ibm.ccl.pli.PLIPictureType of the maker's PL/I data model (not served): a numeric PICTURE: its string,
// digits and fraction digits.
package com.ibm.ccl.pli;

public class PLIPictureType extends PLIArithmeticType {
	private String pictureString;

	public String getPictureString() {
		return pictureString;
	}

	public void setPictureString(String pictureString) {
		this.pictureString = pictureString;
	}

	private Integer precision;

	public Integer getPrecision() {
		return precision;
	}

	public void setPrecision(Integer precision) {
		this.precision = precision;
	}

	private Integer scale;

	public Integer getScale() {
		return scale;
	}

	public void setScale(Integer scale) {
		this.scale = scale;
	}
}
