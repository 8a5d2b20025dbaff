/*
 * Holds the five arithmetic and concatenation operators as shared constants and maps operator text
 * back to them. The private constructor makes these constants the only instances, so a result from
 * getOperator can be compared by reference.
 */
package com.ibm.datatools.dsoe.parse.zos.dataType;

import com.ibm.datatools.dsoe.parse.zos.Operator;

/**
 * 
 *         expression operators including add, subtract, multiply, divide and concat
 * 
 */
public class ExpressionOperator extends Operator
{
	public static final ExpressionOperator ADD = new ExpressionOperator("+");

	public static final ExpressionOperator CONCAT = new ExpressionOperator("CONCAT");

	public static final ExpressionOperator DIVIDE = new ExpressionOperator("/");

	public static final ExpressionOperator MULTIPLY = new ExpressionOperator("*");

	public static final ExpressionOperator SUBTRACT = new ExpressionOperator("-");

	/**
	 * Matches exactly and case-sensitively. For example, "-" gives SUBTRACT, while "concat" or any
	 * unlisted text gives null. A null argument throws NullPointerException from the equals call.
	 */
	public static ExpressionOperator getOperator(String operatorString)
	{
		if (operatorString.equals("+"))
		{
			return ADD;
		}
		else if (operatorString.equals("-"))
		{
			return SUBTRACT;
		}
		else if (operatorString.equals("*"))
		{
			return MULTIPLY;
		}
		else if (operatorString.equals("/"))
		{
			return DIVIDE;
		}
		else if (operatorString.equals("CONCAT"))
		{
			return CONCAT;
		}
		return null;
	}

	private ExpressionOperator(String operator)
	{
		super(operator);
	}
}
