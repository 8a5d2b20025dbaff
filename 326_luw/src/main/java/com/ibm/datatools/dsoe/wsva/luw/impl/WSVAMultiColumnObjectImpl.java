package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.wsva.luw.WSVAMultiColumnObject;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadTabColumn;

import java.util.ArrayList;

/**
 * The columns of a column group or expression of a statistical view; for an expression its text as written, as
 * it goes into the create script, and as compared when views are merged.
 */
public class WSVAMultiColumnObjectImpl extends WSVAObjectImpl implements WSVAMultiColumnObject
{
	private ArrayList<WorkloadTabColumn> colList = new ArrayList<WorkloadTabColumn>();
	private String definer;
	private String definer4CreateStr;
	private String objDefiner4MergeComparison;

	public ArrayList<WorkloadTabColumn> getColList()
	{
		return colList;
	}

	/**
	 * Adds a column once.
	 */
	public void addColList(WorkloadTabColumn col)
	{
		if (col != null && !colList.contains(col))
			colList.add(col);
	}

	public String getDefiner()
	{
		return definer;
	}

	public void setDefiner(String definer)
	{
		this.definer = definer;
	}

	public String getDefiner4CreateStr()
	{
		return definer4CreateStr;
	}

	public void setDefiner4CreateStr(String definer4CreateStr)
	{
		this.definer4CreateStr = definer4CreateStr;
	}

	public String getObjDefiner4MergeComparison()
	{
		return objDefiner4MergeComparison;
	}

	public void setObjDefiner4MergeComparison(String objDefiner4MergeComparison)
	{
		this.objDefiner4MergeComparison = objDefiner4MergeComparison;
	}
}
