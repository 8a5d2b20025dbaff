package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;

/** A column of a colgroup a RUNSTATS recommendation collects statistics on. */
class RCColumn {
	private String name;
	private int colno;
	private ColumnType type;
	private int length;
	private boolean nullable;

	RCColumn(String name, int colno, ColumnType type, int length, boolean nullable) {
		this.name = name;
		this.colno = colno;
		this.type = type;
		this.length = length;
		this.nullable = nullable;
	}

	String getName() {
		return name;
	}

	/** the name in double quotes, as RUNSTATS names it */
	String getNameWithQuote() {
		return new StringBuilder().append('"').append(name).append('"').toString();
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

	public String toString() {
		return name;
	}
}
