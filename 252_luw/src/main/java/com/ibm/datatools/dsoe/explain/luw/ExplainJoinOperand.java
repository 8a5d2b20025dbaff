package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.ExplainOperandType;

/**
 * One leg of a join: the stream entering the join, the operator found on that leg, and when the
 * operator reads a table (or an index), the object and the stream leaving it, with the access
 * method of the table found by the plan summary.
 */
public interface ExplainJoinOperand {
	public ExplainStream getOutStream();

	public ExplainOperator getOperator();

	public ExplainOperandType getOperandType();

	public Object getOperandObject();

	public ExplainStream getExplainStreamFromObject();

	public TableAccessMethod getJoinTableAccessMethod();

	public void setJoinTableAccessMethod(TableAccessMethod accessMethod);
}
