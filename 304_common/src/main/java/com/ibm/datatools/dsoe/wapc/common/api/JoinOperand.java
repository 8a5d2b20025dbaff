package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * One side of a join in a compared access plan: a table (name and correlation), the result of
 * another join, a temporary work file, or a star, ship, table queue or union operator.
 */
public interface JoinOperand {

	public enum Type {
		TABLE, JOIN_RESULT, TEMP, STAR, SHIP, TQ, UNION;

		/** the type of the given name (as a saved result writes it), or null for none */
		public static Type getType(String name) {
			for (Type t : values())
				if (t.name().equals(name))
					return t;
			return null;
		}
	}

	public Type getType();

	public String getTableName();

	public String getCorrelationName();

	public String getJoinOperatorType();

	public String getJoinOperatorID();

	public String getJoinSequenceNodeID();
}
