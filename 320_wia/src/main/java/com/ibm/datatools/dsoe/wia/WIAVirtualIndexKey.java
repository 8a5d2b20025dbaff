package com.ibm.datatools.dsoe.wia;

/**
 * Holds the column name and ordering of a key column of a virtual index.
 */
public class WIAVirtualIndexKey {
	private String columnName;
	private WIAKeyOrder ordering;
	
	public String getColumnName() {
		return columnName;
	}
	
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	
	public WIAKeyOrder getOrdering() {
		return ordering;
	}
	
	public void setOrdering(WIAKeyOrder ordering) {
		this.ordering = ordering;
	}
	
	/**
	 * Initialize the key column container based on the given key column.
	 */
	public void intialize(WIAKey key)
	{
		// Copies name and ordering from the given key, so the key must not be null; later changes
		// to the key are not reflected here.
		this.columnName = key.getName();
		this.ordering = key.getOrdering();
	}
}
