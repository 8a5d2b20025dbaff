/*
 * Function parameter variant holding a single column reference, returned by getColumn.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface FunctionColumn extends FunctionParameter {

	public FMColumn getColumn();

}
