/*
 * Pairs a sort key name with its direction. The defaults are an empty name and ascending order.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

public class SortColumn {

	public String name;

	public boolean asc;

	public SortColumn() {
		this("", true);
	}

	public SortColumn(String name, boolean asc) {
		this.name = name;
		this.asc = asc;
	}
}
