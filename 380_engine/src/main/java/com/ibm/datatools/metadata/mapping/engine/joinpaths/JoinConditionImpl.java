/*
 * Holds one join condition as a left column, an operator and a right column, each replaceable by a
 * setter. Equality compares the three parts by their string forms, and the hash comes from the
 * printed form of the same parts, so conditions that are equal always have equal hashes.
 */
package com.ibm.datatools.metadata.mapping.engine.joinpaths;

/**
 * A join condition: left column, operator, right column.
 */
public class JoinConditionImpl implements JoinCondition
{
	private JoinColumn leftColumn;
	private String operator;
	private JoinColumn rightColumn;

	public JoinConditionImpl(JoinColumn leftColumn, String operator, JoinColumn rightColumn)
	{
		this.leftColumn = leftColumn;
		this.operator = operator;
		this.rightColumn = rightColumn;
	}

	public JoinColumn getLeftColumn()
	{
		return leftColumn;
	}

	public JoinColumn getRightColumn()
	{
		return rightColumn;
	}

	public String getOperator()
	{
		return operator;
	}

	public void setOperator(String operator)
	{
		this.operator = operator;
	}

	public void setLeftColumn(JoinColumn leftColumn)
	{
		this.leftColumn = leftColumn;
	}

	public void setRightColumn(JoinColumn rightColumn)
	{
		this.rightColumn = rightColumn;
	}

	/** Complete when both columns and the operator are set. */
	public boolean isValid()
	{
		return leftColumn != null && rightColumn != null && operator != null && operator.length() > 0;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof JoinCondition))
			return false;
		JoinCondition other = (JoinCondition) o;
		// String.valueOf lets null parts compare as the text null, so two conditions with the same
		// columns and no operator are equal.
		return String.valueOf(leftColumn).equals(String.valueOf(other.getLeftColumn()))
			&& String.valueOf(operator).equals(String.valueOf(other.getOperator()))
			&& String.valueOf(rightColumn).equals(String.valueOf(other.getRightColumn()));
	}

	public int hashCode()
	{
		return toString().hashCode();
	}

	public String toString()
	{
		return leftColumn + " " + operator + " " + rightColumn;
	}
}
