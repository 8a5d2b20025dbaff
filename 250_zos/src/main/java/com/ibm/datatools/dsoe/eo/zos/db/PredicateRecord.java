package com.ibm.datatools.dsoe.eo.zos.db;

/**
 * The class to keep the matching predicate and query description
 *
 */
public class PredicateRecord
{
	private int predNo;

	private int queryBlockNo;

	/**
	 * -1 marks a filter factor that has not been set yet.
	 */
	private double ff = -1;
	
	/**
	 * Holds the predicate number and query block number of one matching predicate.
	 */
	public PredicateRecord(int predNo, int queryBlockNo)
	{
		this.predNo = predNo;
		this.queryBlockNo = queryBlockNo;
	}

	public int getPredNo()
	{
		return predNo;
	}

	public int getQueryBlockNo()
	{
		return queryBlockNo;
	}

	public double getFf()
	{
		return ff;
	}

	public void setFf(double ff)
	{
		this.ff = ff;
	}
}
