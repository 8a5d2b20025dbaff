/*
 * Function parameter variant holding a literal value, returned by getLiteral.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface FunctionLiteral extends FunctionParameter {

	public Literal getLiteral();

}
