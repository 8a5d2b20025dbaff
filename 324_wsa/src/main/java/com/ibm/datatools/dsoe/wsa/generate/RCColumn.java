/*
 * Holds one column's name, number, type, length and nullability. RCColgroup reads the type, length
 * and nullability to size a group, and uses the name for matching and statement text.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;

/******************************************************************
 * Column may be indexed or not
 *
 *******************************************************************/
class RCColumn {

	private String name;
	private int colno;
	private ColumnType type;
	private int length;
	private boolean nullable;

	void setProperties(String na, int no, ColumnType tp, int len, boolean nullable) {
		this.name = na;
		this.colno = no;
		this.type = tp;
		this.length = len;
		this.nullable = nullable;
	}

	String getName() {
		return name;
	}
	
	String getNameWithQuote() {
		// Wraps the name in double quotes, e.g. ABC becomes "ABC".
		return new StringBuilder(String.valueOf('"')).append(name).append('"').toString();
	}

	ColumnType getType() {
		return type;
	}

	int getLength() {
		return length;
	}

	int getNo() {
		return colno;
	}
	
	boolean isNullable() {
		return nullable;
	}

	void dispose() {
		// Clears every field and passes the object to WSAElementFactory.drop.
		this.name = null;
		this.colno = 0;
		this.type = null;
		this.length = 0;
		this.nullable = false;
		WSAElementFactory.drop(this);

	}

	public void setName(String name) {
		this.name = name;
	}



	public String toString() {
		// Returns the bare name, which is null after dispose.
		return this.getName();
	}


}
