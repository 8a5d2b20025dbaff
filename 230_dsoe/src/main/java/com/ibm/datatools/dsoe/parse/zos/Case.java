/*
 * Annotatable base of CaseSearch and CaseSimple, giving negation, distinct columns and the else
 * expression.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

public interface Case extends SQLObject, Annotation {

	public boolean isNegative();

	public FMColumns getDistinctColumns();

	public ValueExpr getElseExpr();
	

}
