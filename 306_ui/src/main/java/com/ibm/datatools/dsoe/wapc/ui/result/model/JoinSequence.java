package com.ibm.datatools.dsoe.wapc.ui.result.model;

/**
 * The join sequence of a query block in the old and in the new access path, as the join sequence
 * table of the comparison result shows it (query block, old, new).
 */
public class JoinSequence
{
	private int queryBlock;

	private String oldAccessPath;

	private String newAccessPath;

	public int getQueryBlock()
	{
		return queryBlock;
	}

	public void setQueryBlock(int queryBlock)
	{
		this.queryBlock = queryBlock;
	}

	public String getOldAccessPath()
	{
		return oldAccessPath;
	}

	public void setOldAccessPath(String oldAccessPath)
	{
		this.oldAccessPath = oldAccessPath;
	}

	public String getNewAccessPath()
	{
		return newAccessPath;
	}

	public void setNewAccessPath(String newAccessPath)
	{
		this.newAccessPath = newAccessPath;
	}
}
