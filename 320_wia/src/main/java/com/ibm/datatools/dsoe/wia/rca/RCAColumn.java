/*
 * Holds one column's catalog attributes: an ID, a name, the column number and the length, each set
 * and read through package-private accessors without checks.
 */
package com.ibm.datatools.dsoe.wia.rca;

class RCAColumn {
	private int ID;
	private String name;
	private int colNo;//SYSCOLUMNS.COLNO
	private int colLength;//SYSCOLUMNS.LENGTH

	int getID() {
		return ID;
	}
	void setID(int id) {
		ID = id;
	}
	String getName() {
		return name;
	}
	void setName(String name) {
		this.name = name;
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
}
