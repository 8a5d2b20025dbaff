package com.ibm.datatools.dsoe.explain.luw;

import java.util.ArrayList;

/**
 * A join of the access plan: its join operator and the operands it joins (two for a hash, merge
 * or nested loop join, more for a star or zigzag join).
 */
public interface ExplainJoin {
	public boolean isLeftOrRightJoin();

	public boolean isFullJoin();

	public boolean isCartesianJoin();

	public ExplainObject getFactTable();

	public ExplainOperator getJoinOperator();

	public ArrayList<ExplainJoinOperand> getJoinOperands();

	public String print(String inden);
}
