package com.ibm.datatools.dsoe.tuningreport.table;

import java.util.List;

/**
 * 
 * this interface is used represent a table in the report environment
 * 
 */
public interface CatalogTable
{
	/**
	 * 
	 * Get table name
	 * 
	 */
	public TableName getTableName();

	/**
	 * 
	 * Gett table type
	 * 
	 */
	public String getTableType();

	/**
	 * 
	 * Get table columnCount
	 * 
	 */
	public String getColumnCount();

	/**
	 * 
	 * Get table cardinality
	 * 
	 */
	public String getCardinality();

	/**
	 * 
	 * Get table number of pages
	 * 
	 */
	public String getNumberOfPages();

	/**
	 * 
	 * 
	 * Get table average row size
	 */
	public String getAverageRowSize();

	/**
	 * 
	 * Get table column list
	 * 
	 */
	public List<CatalogColumn> getColumnList();

	/**
	 * 
	 * Get table index List
	 * 
	 */
	public List<CatalogIndex> getIndexList();

	/**
	 * 
	 * Get stat time
	 * 
	 */
	public String getStatTime();

	/**
	 * 
	 * Get RI List
	 * 
	 */
	public List<CatalogRI> getRIList();

}
