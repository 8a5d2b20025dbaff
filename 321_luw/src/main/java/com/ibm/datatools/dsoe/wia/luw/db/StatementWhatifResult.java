package com.ibm.datatools.dsoe.wia.luw.db;

/**
 * The what-if result of one statement: its estimated cost explained with a set of virtual
 * indexes.
 */
public class StatementWhatifResult
{
	private final double estimatedCost;

	public StatementWhatifResult(double estimatedCost)
	{
		this.estimatedCost = estimatedCost;
	}

	/** The statement's estimated cost with the virtual indexes; negative when its explain failed. */
	public double getEstimatedCost()
	{
		return estimatedCost;
	}
}
