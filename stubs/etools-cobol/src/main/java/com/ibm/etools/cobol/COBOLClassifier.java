// Stand-in for com.ibm.etools.cobol.COBOLClassifier of another product's COBOL data model (not served): a named COBOL
// data type.
package com.ibm.etools.cobol;

public class COBOLClassifier {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
