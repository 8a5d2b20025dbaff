/*
 * Additional clause carrying the integer row count given to OPTIMIZE FOR.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface OptimizeForClause extends AdditionalClause {

	public int getCount();

}
