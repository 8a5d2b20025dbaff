// Stands in for com.ibm.ccl.erf.repository.internal.impl.ERFCategory of another product's report framework (not
// served): a category of reports as the report views list it.
package com.ibm.ccl.erf.repository.internal.impl;

public class ERFCategory {

	private final String id;
	private final String name;

	public ERFCategory(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getID() {
		return id;
	}

	public String getName() {
		return name;
	}
}
