package com.ibm.datatools.dsoe.parse.zos;

/**
 * An additional clause - QueryNo.
 * <p>
 * <tt>QuerynoClause =  QUERYNO Number</tt>
 * 
 */
public interface QuerynoClause extends AdditionalClause {

	/**
	 * Get the query number
	 * 
	 * @return queryNo
	 */
	public int getCount();

}
