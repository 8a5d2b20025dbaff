/*
 * Function parameter variant holding a table reference, returned by getTabRef.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface FunctionTabRef extends FunctionParameter{

	public TabRef getTabRef();

}
