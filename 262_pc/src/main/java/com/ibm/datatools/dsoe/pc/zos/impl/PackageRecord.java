package com.ibm.datatools.dsoe.pc.zos.impl;

import java.util.HashMap;

/**
 * One package compared between two explains: its name, version, the collection it was bound in
 * before (old) and after (new), when and on which member each explain ran, and its statements by
 * query number. The package's costs are the sums of its statements' costs.
 */
public class PackageRecord
{
	private String oldCollectionName;
	private String newCollectionName;
	private String packageName;
	private String version;
	private String oldExplainTime;
	private String newExplainTime;
	private String oldGroupMember;
	private String newGroupMember;
	private HashMap<Integer, StatementDetail> queryHash = new HashMap<Integer, StatementDetail>();

	public PackageRecord(String oldCollectionName, String newCollectionName, String packageName, String version)
	{
		this.oldCollectionName = oldCollectionName;
		this.newCollectionName = newCollectionName;
		this.packageName = packageName;
		this.version = version;
	}

	/** Keeps the statement under its query number. */
	public void addStatement(StatementDetail statement)
	{
		queryHash.put(Integer.valueOf(statement.getQueryNo()), statement);
	}

	public void setOldExplain(String explainTime, String groupMember)
	{
		this.oldExplainTime = explainTime;
		this.oldGroupMember = groupMember;
	}

	public void setNewExplain(String explainTime, String groupMember)
	{
		this.newExplainTime = explainTime;
		this.newGroupMember = groupMember;
	}

	public String getOldCollectionName()
	{
		return oldCollectionName;
	}

	public String getNewCollectionName()
	{
		return newCollectionName;
	}

	public String getPackageName()
	{
		return packageName;
	}

	public String getVersion()
	{
		return version;
	}

	public String getOldExplainTime()
	{
		return oldExplainTime;
	}

	public String getNewExplainTime()
	{
		return newExplainTime;
	}

	public String getOldGroupMember()
	{
		return oldGroupMember;
	}

	public String getNewGroupMember()
	{
		return newGroupMember;
	}

	public HashMap<Integer, StatementDetail> getQueryHash()
	{
		return queryHash;
	}

	public int getOldProcsuAggregate()
	{
		int sum = 0;
		for (StatementDetail s : queryHash.values())
			sum += s.getOldProcsu();
		return sum;
	}

	public int getNewProcsuAggregate()
	{
		int sum = 0;
		for (StatementDetail s : queryHash.values())
			sum += s.getNewProcsu();
		return sum;
	}

	public int getDiffInProcsuAggregate()
	{
		return getNewProcsuAggregate() - getOldProcsuAggregate();
	}

	public int getOldProcmsAggregate()
	{
		int sum = 0;
		for (StatementDetail s : queryHash.values())
			sum += s.getOldProcms();
		return sum;
	}

	public int getNewProcmsAggregate()
	{
		int sum = 0;
		for (StatementDetail s : queryHash.values())
			sum += s.getNewProcms();
		return sum;
	}

	public int getDiffInProcmsAggregate()
	{
		return getNewProcmsAggregate() - getOldProcmsAggregate();
	}

	/** The change of the package's cost in milliseconds, in percent of the old cost. */
	public float getPercentChange()
	{
		return percentChange(getOldProcmsAggregate(), getNewProcmsAggregate());
	}

	/** (new - old) / old in percent; 0 when both are 0, 100 when only the old cost is 0. */
	static float percentChange(int oldCost, int newCost)
	{
		if (oldCost == 0)
			return newCost == 0 ? 0f : 100f;
		return (newCost - oldCost) * 100f / oldCost;
	}
}
