/*
 * Additional clause that carries a single integer count.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface FetchFirstClause extends AdditionalClause {

	public int getCount();

}
