package com.ibm.datatools.dsoe.ia.luw;

/**
 * A key column of a virtual index made from a recommended index: the column name and its order.
 */
public class VirtualIndexKey {

	private String columnName;
	private IAKeyOrder ordering;

	/**
	 * Takes the column and order of a key of the recommended index.
	 */
	public void intialize(IAKey key) {
		this.columnName = key.getName();
		this.ordering = key.getOrdering();
	}

	public String getColumnName() {
		return columnName;
	}

	public IAKeyOrder getOrdering() {
		return ordering;
	}
}
