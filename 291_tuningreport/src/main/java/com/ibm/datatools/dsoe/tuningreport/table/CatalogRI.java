package com.ibm.datatools.dsoe.tuningreport.table;

import java.util.List;

/**
 * 
 * this interface is used for referential integrity
 * 
 */
public interface CatalogRI
{
	/**
	 * 
	 * Get key name
	 * 
	 */
	public String getParentKeyName();

	/**
	 * 
	 * Get table name
	 * 
	 */
	public TwoPartName getParentTableName();

	/**
	 * 
	 * Get keys
	 * 
	 */
	public List<KeyColumn> getKeys();

	/**
	 * 
	 * Get number of keys
	 * 
	 */
	public int getNumberOfKeys();
}
