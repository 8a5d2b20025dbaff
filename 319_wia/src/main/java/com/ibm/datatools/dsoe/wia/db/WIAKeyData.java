/*
 * Describes one key column of an index. It holds the index, column and table it belongs to, its
 * sequence in the key, its WIAKeyOrder and the column number. The linked index, table and column
 * objects are kept alongside the numeric ids. setForeignKeyValues refreshes indexID and columnID
 * from the linked objects, and clone makes a copy that shares those objects.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;

public class WIAKeyData
{
	
	private int sessionID;
	private int indexID;
	private int columnID;
	private int tableID;
	private int sequence;
	private WIAKeyOrder order;
	private int columnNo;
	
	private WIAIndexData indexData;
	private WIATableData tableData;
	private WIAColumnData columnData;
	
	//----------------------------------------------------------------------------------
	// public methods.
	//----------------------------------------------------------------------------------
	public WIAColumnData getColumnData()
	{
		return columnData;
	}
	public void setColumnData(WIAColumnData columnData)
	{
		this.columnData = columnData;
	}
	public int getColumnID()
	{
		return columnID;
	}
	public void setColumnID(int columnID)
	{
		this.columnID = columnID;
	}
	public WIAIndexData getIndexData()
	{
		return indexData;
	}
	public void setIndexData(WIAIndexData indexData)
	{
		this.indexData = indexData;
	}
	public int getIndexID()
	{
		return indexID;
	}
	public void setIndexID(int indexID)
	{
		this.indexID = indexID;
	}
	
	public int getTableID()
	{
		return tableID;
	}
	public void setTableID(int id)
	{
		this.tableID = id;
	}
	public WIAKeyOrder getOrder()
	{
		return order;
	}
	public void setOrder(WIAKeyOrder order)
	{
		this.order = order;
	}
	public int getSequence()
	{
		return sequence;
	}
	public void setSequence(int sequence)
	{
		this.sequence = sequence;
	}
	public int getSessionID()
	{
		return sessionID;
	}
	public void setSessionID(int sessionID)
	{
		this.sessionID = sessionID;
	}
	
	public int getColumnNo(){
	    return columnNo;
	}
	
	public void setColumnNo(int columnNo){
	    this.columnNo = columnNo; 
	}
	
	/**
	 * tableID is not refreshed here even when a table object is linked; set it with setTableID. A
	 * null link leaves that id unchanged.
	 */
	public void setForeignKeyValues()
	{
		if (indexData != null)
		{
			indexID = indexData.getID();
		}
		if (columnData != null)
		{
			columnID = columnData.getID();
		}
	}
	
	public void setTableData(WIATableData table){
		tableData = table;
	}

	public WIATableData getTableData(){
		return tableData;
	}

	/**
	 * tableID, columnNo and the tableData link survive clear, so a reused instance still points at
	 * its old table until they are set again.
	 */
	public void clear()
	{
		this.sessionID = -1;
		this.indexID = -1;
		this.columnID = -1;
		this.sequence = 0;
		this.order = null;
		
		this.indexData = null;
		this.columnData = null;
	}
	
	/**
	 * Makes a shallow copy, field by field, of all ten fields. The new key shares the same
	 * WIAIndexData, WIATableData, WIAColumnData and WIAKeyOrder objects as the original, so a
	 * change to one of them is seen through both keys.
	 */
	public WIAKeyData clone(){
		WIAKeyData newKeyData =  new WIAKeyData();
		newKeyData.sessionID = sessionID;
		newKeyData.indexID = indexID;
		newKeyData.columnID = columnID;
		newKeyData.tableID = tableID;
		newKeyData.sequence = sequence;
		newKeyData.order = order;
		newKeyData.columnNo = columnNo;
		newKeyData.indexData = indexData;
		newKeyData.tableData = tableData;
		newKeyData.columnData = columnData;
		
		return newKeyData;
	}
}
