/*
 * Describes one reference to a table inside a statement's query block. It holds numeric keys for
 * the statement, table, winner index and original winner index, alongside the linked objects those
 * keys stand for. It also keeps access type, correlation name, matching column count and a lazily
 * built list of column references. The keys can be set directly or copied from the linked objects
 * by setForeignKeyValues(), which reads whatever ID each object holds when it is called, so it
 * only gives real keys once those objects have their IDs. clear() resets every field so the object
 * can be filled again.
 */
package com.ibm.datatools.dsoe.wia.db;

import java.util.LinkedList;

public class WIATableRefData
{
	private int tabRefID;
	private int sessionID;
	private int stmtID;
	private int qBlockNo;
	private int tabRefNo;
	private int tableID;
	private String correlationName;
	/**
	 * Null until set, and set back to null by clear(); no default access type is assigned.
	 */
	private TabRefAccessType accessType;
	private int numberOfMatchCols;
	private int winnerIndexID;
	private int originalWinnerIndexID;

	private WIAStatementData stmtData;
	private WIATableData tableData;
	/**
	 * Kept apart from originalWinnerIndexData, each paired with its own ID field that
	 * setForeignKeyValues() updates separately.
	 */
	private WIAIndexData winnerIndexData;
	private WIAIndexData originalWinnerIndexData;

	/**
	 * Created on the first addColRefData call and set back to null by clear().
	 */
	private LinkedList<WIAColumnRefData> colRefDataList;

	public WIAColumnRefData[] getColRefDatas()
	{
		// A never-filled or cleared list and an empty one both give a zero-length array, never
		// null.
		if (colRefDataList == null || colRefDataList.isEmpty())
		{
			return new WIAColumnRefData[0];
		}
		else
		{
			WIAColumnRefData[] colRefDatas = new WIAColumnRefData[colRefDataList.size()];
			colRefDatas = colRefDataList.toArray(colRefDatas);
			return colRefDatas;
		}
	}

	public void addColRefData(WIAColumnRefData colRefData)
	{
		if (colRefDataList == null)
		{
			colRefDataList = new LinkedList<WIAColumnRefData>();
		}
		colRefDataList.add(colRefData);
	}

	public TabRefAccessType getAccessType()
	{
		return accessType;
	}

	public void setAccessType(TabRefAccessType accessType)
	{
		this.accessType = accessType;
	}

	public String getCorrelationName()
	{
		return correlationName;
	}

	public void setCorrelationName(String correlationName)
	{
		this.correlationName = correlationName;
	}

	public int getQBlockNo()
	{
		return qBlockNo;
	}

	public void setQBlockNo(int blockNo)
	{
		qBlockNo = blockNo;
	}

	public int getSessionID()
	{
		return sessionID;
	}

	public void setSessionID(int sessionID)
	{
		this.sessionID = sessionID;
	}

	public WIAStatementData getStmtData()
	{
		return stmtData;
	}

	public void setStmtData(WIAStatementData stmtData)
	{
		this.stmtData = stmtData;
	}

	public int getStmtID()
	{
		return stmtID;
	}

	public void setStmtID(int stmtID)
	{
		this.stmtID = stmtID;
	}

	public WIATableData getTableData()
	{
		return tableData;
	}

	public void setTableData(WIATableData tableData)
	{
		this.tableData = tableData;
	}

	public int getTableID()
	{
		return tableID;
	}

	public void setTableID(int tableID)
	{
		this.tableID = tableID;
	}

	public int getID()
	{
		return tabRefID;
	}

	public void setID(int tabRefID)
	{
		this.tabRefID = tabRefID;
	}

	public WIAIndexData getWinnerIndexData()
	{
		return winnerIndexData;
	}

	public void setWinnerIndexData(WIAIndexData winnerIndexData)
	{
		this.winnerIndexData = winnerIndexData;
	}

	public int getWinnerIndexID()
	{
		return winnerIndexID;
	}

	public void setWinnerIndexID(int winnerIndexID)
	{
		this.winnerIndexID = winnerIndexID;
	}

	public int getOriginalWinnerIndexID()
	{
		return originalWinnerIndexID;
	}

	public void setOriginalWinnerIndexID(int originalWinnerIndexID)
	{
		this.originalWinnerIndexID = originalWinnerIndexID;
	}

	public WIAIndexData getOriginalWinnerIndexData()
	{
		return originalWinnerIndexData;
	}

	public void setOriginalWinnerIndexData(WIAIndexData originalWinnerIndexData)
	{
		this.originalWinnerIndexData = originalWinnerIndexData;
	}

	public void setNumberOfMatchCols(int numberOfMatchCols)
	{
		this.numberOfMatchCols = numberOfMatchCols;
	}

	public int getNumberOfMatchCols()
	{
		return numberOfMatchCols;
	}

	public int getTabRefNo()
	{
		return tabRefNo;
	}

	public void setTabRefNo(int tabRefNo)
	{
		this.tabRefNo = tabRefNo;
	}

	public void setForeignKeyValues()
	{
		// Each key is copied only when its linked object is present; a null link leaves the
		// numeric ID unchanged, so with tableData null and tableID 7, tableID stays 7.
		if (this.stmtData != null)
			this.stmtID = stmtData.getID();
		if (this.tableData != null)
			this.tableID = tableData.getID();
		if (this.winnerIndexData != null)
			this.winnerIndexID = winnerIndexData.getID();
		if (this.originalWinnerIndexData != null)
			this.originalWinnerIndexID = originalWinnerIndexData.getID();
	}

	/**
	 * Here numberOfMatchCols goes to -1 while qBlockNo and tabRefNo go to 0. originalWinnerIndexID
	 * goes to -1 like the other IDs.
	 */
	public void clear()
	{
		this.tabRefID = -1;
		this.sessionID = -1;
		this.stmtID = -1;
		this.qBlockNo = 0;
		this.tabRefNo = 0;
		this.tableID = -1;
		this.correlationName = null;
		this.accessType = null;
		this.numberOfMatchCols = -1;
		this.winnerIndexID = -1;
		this.originalWinnerIndexID = -1;
		// The linked objects are dropped along with their IDs, so setForeignKeyValues() changes
		// nothing until new links are set.
		this.stmtData = null;
		this.tableData = null;
		this.winnerIndexData = null;
		this.colRefDataList = null;
		this.originalWinnerIndexData = null;
	}
}
