/*
 * Function parameter variant whose value is a CASE expression, returned by getCase.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface FunctionCase extends FunctionParameter{

	public Case getCase();

}
