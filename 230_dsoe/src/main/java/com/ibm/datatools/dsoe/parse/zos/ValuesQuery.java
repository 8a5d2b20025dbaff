package com.ibm.datatools.dsoe.parse.zos;

/**
 * An insert value taken from a query rather than from literal rows.
 */
public interface ValuesQuery extends InsertValue {
	/**
	 * Get query used in values, which can be subquery or pure query.
	 * 
	 * @return FMQuery
	 */
	public FMQuery getQuery();
}
