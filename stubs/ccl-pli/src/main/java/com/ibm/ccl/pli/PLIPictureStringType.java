// Stand-in for com.ibm.ccl.pli.PLIPictureStringType of the maker's PL/I data model (not served): a character PICTURE.
package com.ibm.ccl.pli;

public class PLIPictureStringType extends PLIComputationalType {
	private String pictureString;

	public String getPictureString() {
		return pictureString;
	}

	public void setPictureString(String pictureString) {
		this.pictureString = pictureString;
	}
}
