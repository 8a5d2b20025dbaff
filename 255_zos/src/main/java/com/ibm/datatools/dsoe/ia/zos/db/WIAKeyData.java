/*
 * Holds one column of an index key for a session: the key's position, sort order and column
 * number, plus optional links to the index and column objects whose IDs it can copy.
 * setForeignKeyValues should run after the linked objects have their IDs so that the numeric IDs
 * match, and clear resets the object for reuse.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

public class WIAKeyData {

	private int sessionID;
	private int indexID;
	private int columnID;
	private int sequence;
	private ColumnOrder order;
	private int columnNo;

	private WIAIndexData indexData;
	private WIAColumnData columnData;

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

	public ColumnOrder getOrder()
	{
		return order;
	}

	public void setOrder(ColumnOrder order)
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

	public int getColumnNo()
	{
		return columnNo;
	}

	public void setColumnNo(int columnNo)
	{
		this.columnNo = columnNo;
	}

	public void setForeignKeyValues()
	{
		// Each ID is copied only when its link is set, so a missing link leaves the earlier
		// numeric ID in place.
		if (indexData != null)
			indexID = indexData.getID();

		if (columnData != null)
		{
			columnID = columnData.getID();
		}
	}

	public void clear()
	{
		// -1 marks an ID as unset; columnNo keeps its current value.
		sessionID = -1;
		indexID = -1;
		columnID = -1;
		sequence = 0;
		order = null;
		indexData = null;
		columnData = null;
	}
}
