package com.ibm.datatools.dsoe.wia;

/**
 * Class for verification index key.
 */
public class VerificationIndexKey
{
	/** Name of the column included in this key */
	private String columnName;

	/** Order of the column */
	private WIAKeyOrder ordering;

	/**
	 * Get the column name of this key.
	 * 
	 * @return the column name of this key
	 */
	public String getColumnName()
	{
		return columnName;
	}

	/**
	 * Set the column name of this key.
	 * 
	 * @param columnName the column name of this key
	 */
	public void setColumnName(String columnName)
	{
		this.columnName = columnName;
	}

	/**
	 * Return the order of the column: ASC or DESC.
	 * 
	 * @return the order of the column
	 */
	public WIAKeyOrder getOrdering()
	{
		return ordering;
	}

	/**
	 * Set the order of the column.
	 * 
	 * @param ordering the order of the column: ASC or DESC.
	 */
	public void setOrdering(WIAKeyOrder ordering)
	{
		this.ordering = ordering;
	}

	/**
	 * Initializer
	 * 
	 * @param key WIA index key
	 */
	public void intialize(WIAKey key)
	{
		// Copies the name and ordering from the key; the key must be non-null. Its sequence number
		// is not kept.
		this.columnName = key.getName();
		this.ordering = key.getOrdering();
	}

}
