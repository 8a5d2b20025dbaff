package com.ibm.datatools.dsoe.parse.zos;

/**
 * Base of the operators of the statement model (predicate, join, query and expression
 * operators): an operator is its text, and each kind keeps one shared instance per text.
 */
public abstract class Operator
{
	private final String operator;

	protected Operator(String operator)
	{
		this.operator = operator;
	}

	/**
	 * @return the operator's text as it stands in SQL, e.g. "=" or "LEFT OUTER JOIN"
	 */
	public String toString()
	{
		return operator;
	}
}
