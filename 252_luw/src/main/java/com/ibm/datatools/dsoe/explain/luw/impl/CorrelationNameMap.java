package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.TableRef;

/**
 * One renaming of a table reference's correlation name: the operator whose output stream calls
 * the reference's columns by a new correlation name.
 */
public class CorrelationNameMap {

	private final TableRef objectRef;
	private String newCorrelationName;
	private ExplainOperator operator;

	public CorrelationNameMap(TableRef objectRef) {
		this.objectRef = objectRef;
	}

	/** the table reference the renamed columns come from */
	public TableRef getObjectRef() {
		return objectRef;
	}

	public String getNewCorrelationName() {
		return newCorrelationName;
	}

	public void setNewCorrelationName(String newCorrelationName) {
		this.newCorrelationName = newCorrelationName;
	}

	/** the operator where the new name starts */
	public ExplainOperator getOperator() {
		return operator;
	}

	public void setOperator(ExplainOperator operator) {
		this.operator = operator;
	}
}
