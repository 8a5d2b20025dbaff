package com.ibm.datatools.dsoe.annotation.zos.common;

/**
 * This interface defines the methods used to get table mapping and column mapping from query model
 * to plan table.
 * 
 * 
 */
public interface TableColumnMapper extends QueryObjectMapper
{
	/**
	 * Get the table ref mapping instance, which is used to maintain the table matching details.
	 * 
	 * @return this TableRefMapping instance.
	 */
	public TableRefMapping getTableRefMapping();

	/**
	 * Get the column mapping instance, which is used to maintain the column matching details.
	 * 
	 * @return this ColumnMapping instance.
	 */
	public ColumnMapping getColumnMapping();
}
