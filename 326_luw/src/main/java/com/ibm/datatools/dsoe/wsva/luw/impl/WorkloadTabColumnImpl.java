package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.wsva.luw.WorkloadTabColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of a workload table: its table, number and name, the statements and query blocks that refer to it,
 * whether it is a column of the view's own table, and the name it had in an existing view it was merged from.
 * Two columns are the same when table schema, table name and column number are.
 */
public class WorkloadTabColumnImpl implements WorkloadTabColumn
{
	private String tableSchema;
	private String tableName;
	private int colID;
	private String colName;
	private ArrayList<Integer> stmtList = new ArrayList<Integer>();
	private ArrayList<Integer[]> qblocks = new ArrayList<Integer[]>();
	private boolean localColumn = false;
	private String oldViewColName4Merge;

	public WorkloadTabColumnImpl(String tableSchema, String tableName, int colID, String colName)
	{
		this.tableSchema = tableSchema;
		this.tableName = tableName;
		this.colID = colID;
		this.colName = colName;
	}

	public String getTableName()
	{
		return tableName;
	}

	public String getTableSchema()
	{
		return tableSchema;
	}

	public int getColID()
	{
		return colID;
	}

	public String getColName()
	{
		return colName;
	}

	public ArrayList<Integer> getStmtList()
	{
		return stmtList;
	}

	public void addStmtList(Integer stmtID)
	{
		if (stmtID != null && !stmtList.contains(stmtID))
			stmtList.add(stmtID);
	}

	public void addStmtList(List<Integer> stmtIDs)
	{
		if (stmtIDs != null)
			for (Integer stmtID : stmtIDs)
				addStmtList(stmtID);
	}

	public ArrayList<Integer[]> getQblocks()
	{
		return qblocks;
	}

	/**
	 * Adds the query block of a statement once, and the statement to the statement list.
	 */
	public void addQblock(int stmtID, int qblockNo)
	{
		boolean found = false;
		for (Integer[] qb : qblocks)
			if (qb[0].intValue() == stmtID && qb[1].intValue() == qblockNo)
				found = true;
		if (!found)
			qblocks.add(new Integer[] { stmtID, qblockNo });
		addStmtList(stmtID);
	}

	public void addQblock(Integer stmtID, Integer qblockNo)
	{
		addQblock(stmtID.intValue(), qblockNo.intValue());
	}

	public boolean isLocalColumn()
	{
		return localColumn;
	}

	public void setLocalColumn(boolean localColumn)
	{
		this.localColumn = localColumn;
	}

	public String getOldViewColName4Merge()
	{
		return oldViewColName4Merge;
	}

	public void setOldViewColName4Merge(String name)
	{
		this.oldViewColName4Merge = name;
	}

	public boolean matchColumnTable(String schema, String name)
	{
		return tableSchema != null && tableSchema.equals(schema) && tableName != null && tableName.equals(name);
	}

	public boolean matchColumn(String schema, String name, int colNo)
	{
		return matchColumnTable(schema, name) && colID == colNo;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof WorkloadTabColumn))
			return false;
		WorkloadTabColumn other = (WorkloadTabColumn) obj;
		return matchColumn(other.getTableSchema(), other.getTableName(), other.getColID());
	}

	@Override
	public int hashCode()
	{
		return (tableSchema + "." + tableName).hashCode() * 31 + colID;
	}
}
