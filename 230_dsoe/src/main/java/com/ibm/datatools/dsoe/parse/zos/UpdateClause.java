package com.ibm.datatools.dsoe.parse.zos;

/**
 * 
 * Additional clause that is convenient to parse, but not useful in the feature package.
 * 
 * <tt>UpdateClause = 'UPDATE BY' 'CHANGETIME|TIMESTAMP' 'IMMEDIATE|DEFER' Column </tt>
 * 
 */
public interface UpdateClause extends AdditionalClause {

	/**
	 * Get the Column
	 * 
	 * @return column
	 */
	FMColumn getColumn();

}
