// Stand-in for com.ibm.ccl.pli.PLIClassifier of the maker's PL/I data model (not served): a PL/I data type.
package com.ibm.ccl.pli;

public class PLIClassifier {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
