package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * What a sort key or stream column is: a column, or an expression (its name holds a '$').
 */
public class SortColumnType extends ExplainDataType {

	public static final SortColumnType COLUMN = new SortColumnType("COLUMN");

	public static final SortColumnType EXPRESSION = new SortColumnType("EXPRESSION");

	private SortColumnType(String type) {
		super(type);
	}
}
