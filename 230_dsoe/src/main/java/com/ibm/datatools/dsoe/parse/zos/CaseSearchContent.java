/*
 * One searched branch: a predicate paired with the value expression it yields.
 */
package com.ibm.datatools.dsoe.parse.zos;

public interface CaseSearchContent extends SQLObject, Annotation {

	public FMPredicate getPredicate();
	
	public ValueExpr getResultExpr();
}
