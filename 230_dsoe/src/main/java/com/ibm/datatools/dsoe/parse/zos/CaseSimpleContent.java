/*
 * One simple branch: a when value expression and its result expression.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface CaseSimpleContent extends SQLObject, Annotation {

	public ValueExpr getWhenExpr();
	
	public ValueExpr getResultExpr();
}
