// Stand-in for com.ibm.etools.cobol.COBOL88Element of another product's COBOL data model (not served): a level-88 condition
// name and its values.
package com.ibm.etools.cobol;

import java.util.ArrayList;
import java.util.List;

public class COBOL88Element {
	private String name;
	private final List has = new ArrayList();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The values (COBOL88ElementValue) of the condition. */
	public List getHas() {
		return has;
	}
}
