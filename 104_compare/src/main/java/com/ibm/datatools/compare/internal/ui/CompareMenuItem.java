package com.ibm.datatools.compare.internal.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter of the compare tree's filter menu, as contributed to the extension point
 * com.ibm.datatools.compare.ui.compareFilterProvider: its id, label, the models it is for ("LDM",
 * "DBM" or "Both") and the names of the classes of the objects it hides.
 */
class CompareMenuItem {

	private String id;
	private String label;
	private String enableFor;
	private List filterClass = new ArrayList();

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getEnableFor() {
		return enableFor;
	}

	public void setEnableFor(String enableFor) {
		this.enableFor = enableFor;
	}

	public List getFilterClass() {
		return filterClass;
	}

	public void setFilterClass(List filterClass) {
		this.filterClass = filterClass;
	}
}
