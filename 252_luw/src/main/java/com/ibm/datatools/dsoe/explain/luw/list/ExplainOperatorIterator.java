/*
 * Walks explain operators one at a time, hasNext before each next.
 */
package com.ibm.datatools.dsoe.explain.luw.list;

import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;

public interface ExplainOperatorIterator {
	public boolean hasNext();
	public ExplainOperator next();
}
