/*
 * Annotatable SQL object with a left-hand side and a right-hand side.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface BetweenExpr extends SQLObject, Annotation {

	public LHS getLHS();

	public RHS getRHS();
}
