/*
 * LIKE pattern pair: the pattern is an LHS operand and the ESCAPE value is an RHS operand.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface LikeExpr extends SQLObject, Annotation {

	public RHS getEscape();

	public LHS getLike();

}
