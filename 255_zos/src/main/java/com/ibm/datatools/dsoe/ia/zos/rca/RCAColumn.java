/*
 * Plain holder for one table column's id, name, column number and length. Each setter stores its
 * argument as given, with no checks or derived values.
 */
package com.ibm.datatools.dsoe.ia.zos.rca;

/**
 * Column of table.
 * 
 * @see RCATable
 * 
 */
class RCAColumn {

	private int ID; //column's id
	private String name;
	private int colNo;
	private int colLength;

	int getID() {
		return ID;
	}

	void setID(int id) {
		this.ID = id;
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
