package com.ibm.datatools.dsoe.wsva.luw.impl;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A statistical view that exists in the database: its schema and name, the statements that use it, whether the
 * advice uses it or merged it into a new view, and the tables of its expressions whose correlation names were
 * already changed for the create script. Two existing views are the same when schema and name are.
 */
public class ExistingSV
{
	private String schema;
	private String name;
	private boolean used = false;
	private boolean merged = false;
	private ArrayList<Integer> stmtIDList = new ArrayList<Integer>();
	private HashMap<String, Boolean> exprTableCorrNameChanged = new HashMap<String, Boolean>();

	public ExistingSV(String schema, String name)
	{
		this.schema = schema;
		this.name = name;
	}

	public String getSchema()
	{
		return schema;
	}

	public String getName()
	{
		return name;
	}

	public boolean isUsed()
	{
		return used;
	}

	public void setUsed(boolean used)
	{
		this.used = used;
	}

	public boolean isMerged()
	{
		return merged;
	}

	public void setMerged(boolean merged)
	{
		this.merged = merged;
	}

	public void addStmtID(int stmtID)
	{
		if (!stmtIDList.contains(stmtID))
			stmtIDList.add(stmtID);
	}

	public ArrayList<Integer> getStmtIDList()
	{
		return stmtIDList;
	}

	public boolean isExprTableCorrNameChanged(String tableName)
	{
		Boolean changed = exprTableCorrNameChanged.get(tableName);
		return changed != null && changed.booleanValue();
	}

	public void setExprTableCorrNameChanged(String tableName, boolean changed)
	{
		exprTableCorrNameChanged.put(tableName, changed);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof ExistingSV))
			return false;
		ExistingSV other = (ExistingSV) obj;
		return same(schema, other.schema) && same(name, other.name);
	}

	private static boolean same(String a, String b)
	{
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode()
	{
		return (schema == null ? 0 : schema.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
	}
}
