package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * What a join operand reads: a table (or an index on it), or the output of another operator.
 */
public class ExplainOperandType extends ExplainDataType {

	public static final ExplainOperandType TABLE = new ExplainOperandType("TABLE");

	public static final ExplainOperandType OPERATOR = new ExplainOperandType("OPERATOR");

	private ExplainOperandType(String type) {
		super(type);
	}
}
