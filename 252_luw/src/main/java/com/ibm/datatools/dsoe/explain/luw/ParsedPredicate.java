/*
 * Classifies a predicate after parsing. getSearchCondition returns the condition in the Eclipse
 * data tools SQL query model, and the boolean methods report which kind of predicate it is.
 */
package com.ibm.datatools.dsoe.explain.luw;

import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;

/**
 * Class of ParsedPredicate
 * 
 * 
 */

public interface ParsedPredicate {
	public QuerySearchCondition getSearchCondition();

	public boolean isLocalLiteralPredicate();

	public boolean isSimpleJoinPredicate();

	public boolean isLocalPredicate();

	public boolean isBooleanFactorPredicate();

	public boolean isJoinPredicate();

	public boolean isUnknownPredicate();
}
