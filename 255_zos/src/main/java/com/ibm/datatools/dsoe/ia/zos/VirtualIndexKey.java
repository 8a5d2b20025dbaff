package com.ibm.datatools.dsoe.ia.zos;

/**
 * Mutable key description used when defining virtual indexes.
 */
public class VirtualIndexKey {
	/**
	 * define the column name
	 */
	private String columnName;
	
	/**
	 * define the keyword order as ASC or DESC
	 */
	private IAKeyOrder ordering;

	/**
	 * get the column name
	 * 
	 * @return
	 */
	public String getColumnName() {
		return columnName;
	}

	/**
	 * set the column name
	 * 
	 * @param columnName
	 */
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	/**
	 * get the keyOrder
	 * 
	 * @return IAKeyOrder
	 */
	public IAKeyOrder getOrdering() {
		return ordering;
	}

	/**
	 * set the keyOrder
	 * 
	 * @param ordering
	 */
	public void setOrdering(IAKeyOrder ordering) {
		this.ordering = ordering;
	}
	
	/**
	 * copy the column name and ordering from the given key
	 * 
	 * @param key
	 */
	public void intialize(IAKey key) {
		this.columnName = key.getName();
		this.ordering = key.getOrdering();
	}
}
