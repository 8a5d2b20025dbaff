package com.ibm.datatools.dsoe.tuningreport.table;

/**
 * 
 * interface represents a column in the table environment
 * 
 */
public interface CatalogColumn
{

	/**
	 * 
	 * Get column number
	 * 
	 */
	public int getColumnNum();

	/**
	 * 
	 * Get column name
	 * 
	 */
	public String getName();

	/**
	 * 
	 * Get column data type
	 * 
	 */
	public String getDataType();

	/**
	 * 
	 * Get column data type length
	 * 
	 */
	public String getDataTypeLength();

	/**
	 * 
	 * Get column nullability
	 * 
	 */
	public String getNullability();

	/**
	 * 
	 * Get column cardinality
	 * 
	 */
	public String getCardinality();

}
