/*
 * Holds one index key column's attributes; isVaryLength has no setter of its own and is derived
 * whenever the column type is set.
 */
package com.ibm.datatools.dsoe.wia.rca;

class RCAKey {
	private String colName;
	private int sequence;
	private int columnID;
	private int colNo;
	private int colLength;
	private String coltype;
	private String nullable;
	private String isVaryLength;

	String getColName() {
		return colName;
	}
	void setColName(String colName) {
		this.colName = colName;
	}
	int getColumnID() {
		return columnID;
	}
	void setColumnID(int columnID) {
		this.columnID = columnID;
	}
	int getSequence() {
		return sequence;
	}
	void setSequence(int sequence) {
		this.sequence = sequence;
	}
	int getColNo() {
		return colNo;
	}
	void setColNo(int colNo) {
		this.colNo = colNo;
	}
	int getColLength() {
		return colLength;
	}
	void setColLength(int colLength) {
		this.colLength = colLength;
	}
	String getColtype() {
		return coltype;
	}
	void setColtype(String coltype) {
		this.coltype = coltype;
		// Exact, case-sensitive match: VARCHAR, LONGVAR, VARG and LONGVARG give "Y", and anything
		// else, such as CHAR, gives "N". A null type throws NullPointerException, and isVaryLength
		// stays null until this runs.
		if (coltype.equals("VARCHAR") 
				|| coltype.equals("LONGVAR") 
				|| coltype.equals("VARG")
				|| coltype.equals("LONGVARG"))
			this.isVaryLength = "Y";
		else
			this.isVaryLength = "N";
	}
	String getIsVaryLength() {
		return this.isVaryLength;
	}
	String getNullable() {
		return nullable;
	}
	void setNullable(String nullable) {
		this.nullable = nullable;
	}
}
