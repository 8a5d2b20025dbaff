package com.ibm.datatools.dsoe.wia.luw.db;

import com.ibm.datatools.dsoe.wia.common.WIAStatement;

/**
 * The what-if result of one statement: its estimated cost explained with a set of virtual
 * indexes.
 */
public class StatementWhatifResult
{
	private final WIAStatement statement;

	private final double estimatedCost;

	public StatementWhatifResult(WIAStatement statement, double estimatedCost)
	{
		this.statement = statement;
		this.estimatedCost = estimatedCost;
	}

	public WIAStatement getStatement()
	{
		return statement;
	}

	/** The statement's estimated cost with the virtual indexes; negative when its explain failed. */
	public double getEstimatedCost()
	{
		return estimatedCost;
	}
}
