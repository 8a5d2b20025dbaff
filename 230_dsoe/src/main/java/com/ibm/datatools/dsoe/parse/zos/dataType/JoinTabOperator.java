/*
 * Holds five join operators as shared constants and maps join text back to them. The private
 * constructor makes these the only instances.
 */
package com.ibm.datatools.dsoe.parse.zos.dataType;

import com.ibm.datatools.dsoe.parse.zos.Operator;

/**
 * 
 *         join operators including inner join, left outer join, right outer join and full outer
 *         join
 * 
 */
public class JoinTabOperator extends Operator
{
	public static final JoinTabOperator DEFAULT_INNER_JOIN = new JoinTabOperator(
			"DEFAULT INNER JOIN");

	public static final JoinTabOperator EXPLICIT_INNER_JOIN = new JoinTabOperator("INNER JOIN");

	public static final JoinTabOperator FULL_OUTER_JOIN = new JoinTabOperator("FULL OUTER JOIN");

	public static final JoinTabOperator LEFT_OUTER_JOIN = new JoinTabOperator("LEFT OUTER JOIN");

	public static final JoinTabOperator RIGHT_OUTER_JOIN = new JoinTabOperator("RIGHT OUTER JOIN");

	/**
	 * Implicit and explicit inner joins stay distinct: "DEFAULT INNER JOIN" gives
	 * DEFAULT_INNER_JOIN, while "INNER JOIN" gives EXPLICIT_INNER_JOIN. Matching is exact and
	 * case-sensitive, so "JOIN" or "LEFT JOIN" give null. A null argument throws
	 * NullPointerException.
	 */
	public static JoinTabOperator getJoinTabOperator(String operatorString)
	{
		if (operatorString.equals("DEFAULT INNER JOIN"))
		{
			return DEFAULT_INNER_JOIN;
		}
		else if (operatorString.equals("INNER JOIN"))
		{
			return EXPLICIT_INNER_JOIN;
		}
		else if (operatorString.equals("LEFT OUTER JOIN"))
		{
			return LEFT_OUTER_JOIN;
		}
		else if (operatorString.equals("RIGHT OUTER JOIN"))
		{
			return RIGHT_OUTER_JOIN;
		}
		else if (operatorString.equals("FULL OUTER JOIN"))
		{
			return FULL_OUTER_JOIN;
		}
		else
		{
			return null;
		}
	}

	private JoinTabOperator(String type)
	{
		super(type);
	}
}
