/*
 * Holds one key column of an advisor index as plain fields that the caller sets and reads: its
 * name, order, position, column number and whether it is an expression or nullable. Nothing checks
 * the values, so name and ordering stay null until they are set.
 */
package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;

/**
 * A key column of an index of the advisor's result.
 */
public class WIAKeyImpl implements WIAKey {
	private String name;

	private WIAKeyOrder ordering;

	/**
	 * Position of the key within its index; it and columnNo stay 0 until set.
	 */
	private int sequence;

	private int columnNo;

	private boolean expression;

	private boolean nullable;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public WIAKeyOrder getOrdering() {
		return ordering;
	}

	public void setOrdering(WIAKeyOrder ordering) {
		this.ordering = ordering;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public int getColumnNo() {
		return columnNo;
	}

	public void setColumnNo(int columnNo) {
		this.columnNo = columnNo;
	}

	public boolean isExpression() {
		return expression;
	}

	public void setExpression(boolean expression) {
		this.expression = expression;
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}
}
