/*
 * Holds one argument of an explain operator: the ExplainOperator it belongs to, an ArgumentType
 * and the argument's value as text.
 */
package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.ArgumentType;

/**
 * EXPLAIN_ARGUMENT Table
 */

public interface ExplainArgument {
	public ExplainOperator getExplainOperator();

	public ArgumentType getType();

	public String getValue();
}
