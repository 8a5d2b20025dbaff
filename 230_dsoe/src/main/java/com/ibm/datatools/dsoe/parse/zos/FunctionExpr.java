/*
 * Function parameter variant that wraps an Expression, returned by getExpression.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface FunctionExpr extends FunctionParameter {
	
	public Expression getExpression();
}
