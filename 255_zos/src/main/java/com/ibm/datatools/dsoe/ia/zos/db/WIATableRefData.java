/*
 * Holds one table reference within a statement: its own ID, session, query block and reference
 * numbers, correlation name, access type, match column count, its column references and the
 * winning index. Links are kept both as numeric IDs and as WIAStatementData, WIATableData and
 * WIAIndexData objects. setForeignKeyValues copies the IDs from those objects, and clear resets
 * every field so the instance can be filled again.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import java.util.LinkedList;

public class WIATableRefData
{

    private int tabRefID;

    private int sessionID;

    private int stmtID;

    private WIAStatementData stmtData;

    private int qBlockNo;

    private int tabRefNo;

    private int tableID;

    private WIATableData tableData;

    private String correlationName;

    private TabRefAccessType accessType;

    private int numberOfMatchCols;

    /**
     * Untyped list of WIAColumnRefData, which stays null until the first addColRefData call.
     */
    private LinkedList colRefDataList;

    private int winnerIndexID;
    
    private WIAIndexData winnerIndexData;
    
    /**
     * Returns a new array of the column references in the order they were added. It never returns
     * null and gives an empty array when none were added or after clear.
     */
    public WIAColumnRefData[] getColRefDatas()
    {
        if (colRefDataList != null && !colRefDataList.isEmpty())
        {
            WIAColumnRefData[] colRefDatas = new WIAColumnRefData[colRefDataList.size()];
            // Because the array is presized to the list, toArray fills it and returns that same
            // array.
            colRefDatas = (WIAColumnRefData[]) colRefDataList.toArray(colRefDatas);
            return colRefDatas;
        }
        return new WIAColumnRefData[0];
    }

    /**
     * Creates the list on first use and appends to its end; duplicates are kept, not merged.
     */
    public void addColRefData(WIAColumnRefData colRefData)
    {
        if (colRefDataList == null)
        {
            colRefDataList = new LinkedList();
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
        this.qBlockNo = blockNo;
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

    /**
     * @return Returns the tabRefID.
     */
    public int getID()
    {
        return tabRefID;
    }

    /**
     * @param tabRefID
     *            The tabRefID to set.
     */
    public void setID(int tabRefID)
    {
        this.tabRefID = tabRefID;
    }

    public WIAIndexData getWinnerIndexData()
    {
        return this.winnerIndexData;
    }
    
    public void setWinnerIndexData(WIAIndexData winnerIndexData)
    {
        this.winnerIndexData = winnerIndexData;
    }
    
    public int getWinnerIndexID()
    {
        return this.winnerIndexID;
    }

    public void setWinnerIndexID(int winnerIndexID)
    {
        this.winnerIndexID = winnerIndexID;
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

    /**
     * Copies the IDs of the linked statement, table and winner index into the matching int fields.
     * An ID whose object is null keeps its earlier value, so call this once the linked objects
     * hold their IDs, for example after WIATableDataManager.insert has set the table's ID.
     */
    public void setForeignKeyValues()
    {
        if (this.stmtData != null)
        {
            this.stmtID = this.stmtData.getID();
        }

        if (this.tableData != null)
        {
            this.tableID = this.tableData.getID();
        }

        if (this.winnerIndexData != null)
        {
            this.winnerIndexID = this.winnerIndexData.getID();
        }

    }

    /**
     * Resets the IDs, numberOfMatchCols and sessionID to -1, qBlockNo and tabRefNo to 0, and every
     * object reference to null. Dropping the column list makes getColRefDatas return an empty
     * array until new references are added.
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
        this.stmtData = null;
        this.tableData = null;
        this.winnerIndexData = null;
        this.colRefDataList = null;
    }
}
