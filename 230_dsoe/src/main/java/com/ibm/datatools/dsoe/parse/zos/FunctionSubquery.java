/*
 * Function parameter variant holding a subquery, returned by getSubquery.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface FunctionSubquery extends FunctionParameter {

	public Subquery getSubquery();

}
