/*
 * Annotatable SQL object made of an operator with left-hand and right-hand sides, plus a negation
 * flag and its distinct columns.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.dataType.ExpressionOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

public interface Expression extends SQLObject, Annotation {

	public boolean isNegative();

	public FMColumns getDistinctColumns();

	public ExpressionOperator getOperator();

	public LHS getLHS();

	public RHS getRHS();

}
