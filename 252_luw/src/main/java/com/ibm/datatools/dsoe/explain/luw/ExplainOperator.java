/*
 * Models one node of an access plan's operator tree: an integer ID, an OperatorType, and cost
 * estimates split into total, CPU, I/O, first-row, communication and remote parts, plus buffers.
 * Streams connect it to neighbouring operators and objects, while arguments, predicates, sort keys
 * and group-by columns describe its work.
 */
package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArguments;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;

/**
 * EXPLAIN_OPERATOR Table
 * 
 * 
 */

public interface ExplainOperator {

	public ExplainStatement getExplainStatement();

	public int getID();

	public OperatorType getType();

	public double getTotalCost();

	public double getCPUCost();

	public double getIOCost();

	public double getFirstRowCost();

	public double getRemoteTotalCost();

	public double getCommCost();

	public double getRemoteCommCost();

	public double getBuffers();

	public ExplainStreams getInputStreams();

	public ExplainStreams getOutputStreams();

	public ExplainArguments getExplainArguments();

	public ExplainPredicates getExplainPredicates();

	public SortColumns getSortKeys();

	public SortColumns getGroupByColumns();

	/**
	 * The inner and outer child operators let a caller walk the tree downward, starting from
	 * ExplainStatement.getTopOperator.
	 */
	public ExplainOperator getInnerExpOperator();

	public ExplainOperator getOuterExpOperator();
}
