package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * One side of a join in a compared access plan: a table (name and correlation), the result of
 * another join, a temporary work file, or a star, ship, table queue or union operator.
 */
public interface JoinOperand {

	public enum Type {
		TABLE, JOIN_RESULT, TEMP, STAR, SHIP, TQ, UNION
	}

	public Type getType();

	public String getTableName();

	public String getCorrelationName();

	public String getJoinOperatorType();

	public String getJoinOperatorID();

	public String getJoinSequenceNodeID();
}
