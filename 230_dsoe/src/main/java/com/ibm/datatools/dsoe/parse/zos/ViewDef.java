package com.ibm.datatools.dsoe.parse.zos;

/**
 * 
 * ViewDeFnition
 * 
 * <tt> ViewDef = CREATE VIEW Table [ColumnItems] AS Query </tt>
 * 
 */
public interface ViewDef extends SQLObject, Annotation {

	/**
	 * Get Query
	 * 
	 * @return FMQuery
	 */
	FMQuery getQuery();

	/**
	 * Get Table
	 * 
	 * @return FMTable
	 */
	FMTable getTable();

}
