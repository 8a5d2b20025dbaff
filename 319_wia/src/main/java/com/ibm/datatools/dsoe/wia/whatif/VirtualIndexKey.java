package com.ibm.datatools.dsoe.wia.whatif;

import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;

/**
 * A key column of a virtual index.
 */
public class VirtualIndexKey {
	private String columnName;

	private int colNO;

	private WIAKeyOrder ordering = WIAKeyOrder.ASC;

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	/** The column number in its table. */
	public int getColNO() {
		return colNO;
	}

	public void setColNO(int colNO) {
		this.colNO = colNO;
	}

	public WIAKeyOrder getOrdering() {
		return ordering;
	}

	public void setOrdering(WIAKeyOrder ordering) {
		this.ordering = ordering;
	}
}
