package com.ibm.datatools.dsoe.report.zos.common;

/**
 * One reference of a table in the statement: its table number, the rows the plan expects it to qualify and its correlation name.
 */
public class TableReferenceContent {
	private String tabNo;
	private String qualifiedRows;
	private String correlationName;

	public TableReferenceContent(String tabNo, String qualifiedRows) {
		this.tabNo = tabNo;
		this.qualifiedRows = qualifiedRows;
		this.correlationName = "";
	}

	public TableReferenceContent(String tabNo, String qualifiedRows, String correlationName) {
		this.tabNo = tabNo;
		this.qualifiedRows = qualifiedRows;
		this.correlationName = correlationName;
	}

	public String getTabNo() {
		return tabNo;
	}

	public String getQualifiedRows() {
		return qualifiedRows;
	}

	public String getCorrelationName() {
		return correlationName;
	}
}
