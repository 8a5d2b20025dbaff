// Stand-in for com.ibm.etools.cobol.COBOLSimpleType of another product's COBOL data model (not served): an elementary type:
// its PICTURE string and its USAGE.
package com.ibm.etools.cobol;

public class COBOLSimpleType extends COBOLClassifier {
	private String pictureString;
	private COBOLUsageValues usage;

	public String getPictureString() {
		return pictureString;
	}

	public void setPictureString(String pictureString) {
		this.pictureString = pictureString;
	}

	public COBOLUsageValues getUsage() {
		return usage;
	}

	public void setUsage(COBOLUsageValues usage) {
		this.usage = usage;
	}
}
