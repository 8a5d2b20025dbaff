/*
 * Describes one operand of a join, where the operand's type decides which fields identify it.
 * equals compares table and correlation names for TABLE, the join operator type for JOIN_RESULT
 * and the operator ID for TEMP. Any two operands of another shared type compare equal. Table
 * properties are created lazily and filled in place.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.JoinOperand;

import java.util.Properties;

public class JoinOperandImpl implements JoinOperand {
	/**
	 * Selects which fields equals compares.
	 */
	private Type type;
	private String tableName;
	private String correlationName;

	private String joinOperatorType;
	private String joinOperatorID;
	private String joinSequenceNodeID;
	private Properties tableProperties;

	@Override
	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	@Override
	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	@Override
	public String getCorrelationName() {
		return correlationName;
	}

	public void setCorrelationName(String correlationName) {
		this.correlationName = correlationName;
	}

	@Override
	public String getJoinOperatorType() {
		return joinOperatorType;
	}

	public void setJoinOperatorType(String joinOperatorType) {
		this.joinOperatorType = joinOperatorType;
	}

	@Override
	public String getJoinOperatorID() {
		return joinOperatorID;
	}

	public void setJoinOperatorID(String joinOperatorID) {
		this.joinOperatorID = joinOperatorID;
	}

	public void setJoinSequenceNodeID(String id) {
		this.joinSequenceNodeID = id;
	}

	@Override
	public String getJoinSequenceNodeID() {
		return joinSequenceNodeID;
	}

	/**
	 * Creates an empty Properties on first call and returns the same instance afterwards, so
	 * callers add entries to it directly.
	 */
	public Properties getTableProperties() {
		if (tableProperties == null)
			tableProperties = new Properties();
		return tableProperties;		
	}

	// Object.equals is overwritten here since we need a logical comparsion
	@Override
	public boolean equals(Object targetObj) {
		if (targetObj instanceof JoinOperand) {
			JoinOperand target = (JoinOperand) targetObj;
			// Type values are enum constants compared by identity. Operands of different types
			// never match, and two operands that both have a null type fall through every branch
			// and compare equal.
			if (this.type == target.getType()) {
				// Both names must match and must be non-null on this side; for example, table T1
				// with correlation name A is not equal to T1 with correlation name B.
				if (this.type == JoinOperand.Type.TABLE) {
					if (!tableName.equals(target.getTableName())
							|| !correlationName.equals(target.getCorrelationName()))
						return false;
				} else if (this.type == JoinOperand.Type.JOIN_RESULT) {
					// Only the operator type is compared, so two join results from different
					// operators of the same type are equal.
					if (!getJoinOperatorType().equals(target.getJoinOperatorType()))
						return false;
				} else if (this.type == JoinOperand.Type.TEMP) {
					// A TEMP operand is identified by its operator ID alone; the table name is not
					// checked.
					if (!joinOperatorID.equals(target.getJoinOperatorID()))
						return false;
				} else if (this.type == JoinOperand.Type.STAR) {
					// to do for star table
				} else if (this.type == JoinOperand.Type.SHIP) {
					// to do for ship operand
				} else if (this.type == JoinOperand.Type.TQ) {
					// to do for TQ operand
				} else if (this.type == JoinOperand.Type.UNION) {
					// to do for union operand
				}
				// Reached for any matching type with no differing field, including STAR, SHIP, TQ
				// and UNION, where no field is checked.
				return true;
			}
			return false;
		} else {
			return false;
		}
	}
}
