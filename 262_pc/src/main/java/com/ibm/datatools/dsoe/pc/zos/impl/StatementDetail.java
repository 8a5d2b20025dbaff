package com.ibm.datatools.dsoe.pc.zos.impl;

/**
 * The cost of one statement of a package in two explains: the old one (source or previous) and the
 * new one (target or current). Statements sort by query number.
 */
public class StatementDetail implements Comparable<StatementDetail>
{
	private int queryNo;
	private String stmtType;
	private String oldCostCategory;
	private String newCostCategory;
	private int oldProcsu;
	private int newProcsu;
	private int oldProcms;
	private int newProcms;

	public StatementDetail(int queryNo, String stmtType)
	{
		this.queryNo = queryNo;
		this.stmtType = stmtType;
	}

	/** Sets the old explain's cost category and its cost in service units and milliseconds. */
	public void setOldCost(String costCategory, int procsu, int procms)
	{
		this.oldCostCategory = costCategory;
		this.oldProcsu = procsu;
		this.oldProcms = procms;
	}

	/** Sets the new explain's cost category and its cost in service units and milliseconds. */
	public void setNewCost(String costCategory, int procsu, int procms)
	{
		this.newCostCategory = costCategory;
		this.newProcsu = procsu;
		this.newProcms = procms;
	}

	public int getQueryNo()
	{
		return queryNo;
	}

	public String getStmtType()
	{
		return stmtType;
	}

	public String getOldCostCategory()
	{
		return oldCostCategory;
	}

	public String getNewCostCategory()
	{
		return newCostCategory;
	}

	public int getOldProcsu()
	{
		return oldProcsu;
	}

	public int getNewProcsu()
	{
		return newProcsu;
	}

	public int getOldProcms()
	{
		return oldProcms;
	}

	public int getNewProcms()
	{
		return newProcms;
	}

	/** The change of the cost in milliseconds from old to new, in percent of the old cost. */
	public float getPercentChange()
	{
		return PackageRecord.percentChange(oldProcms, newProcms);
	}

	public int compareTo(StatementDetail other)
	{
		return Integer.compare(queryNo, other.queryNo);
	}
}
