package com.ibm.datatools.dsoe.ui.wf.capture;

/**
 * A column of an explain table as its capture template file describes it: its name, data type and
 * the resource ID of its description.
 */
public class PlanTableFilterTemplate {

	private final String colname;

	private final String datatype;

	private final String comment;

	public PlanTableFilterTemplate(String colname, String datatype, String comment) {
		this.colname = colname;
		this.datatype = datatype;
		this.comment = comment;
	}

	public String getColname() {
		return colname;
	}

	public String getDatatype() {
		return datatype;
	}

	public String getComment() {
		return comment;
	}
}
