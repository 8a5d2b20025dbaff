/*
 * Holds one key column of a column sequence: its position in the sequence, the column's ID and its
 * sort order. It keeps both numeric IDs and object links to the owning sequence and the column.
 * setForeignKeyValues copies the IDs out of the links. WIAColSeqKeyDataManager.insert writes only
 * the numeric IDs, so the links matter only once they have been copied.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

public class WIAColSeqKeyData
{
	private int sessionID;

	private int colSeqID;

	private int sequence;

	private int columnID;

	private ColumnOrder order;

	private WIAColSequenceData colSeqData;

	private WIAColumnData columnData;

	public WIAColSequenceData getColSeqData()
	{
		return colSeqData;
	}

	public void setColSeqData(WIAColSequenceData colSeqData)
	{
		this.colSeqData = colSeqData;
	}

	public int getColSeqID()
	{
		return colSeqID;
	}

	public void setColSeqID(int colSeqID)
	{
		this.colSeqID = colSeqID;
	}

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

	/* set foreign key values */
	public void setForeignKeyValues()
	{
		// A null link leaves its stored ID as it was, so a key with no column link keeps whatever
		// columnID was set earlier, or -1 after clear.
		if (this.colSeqData != null)
		{
			this.colSeqID = this.colSeqData.getID();
		}
		if (this.columnData != null)
		{
			this.columnID = this.columnData.getID();
		}
	}

	public void clear()
	{
		// After clear, the IDs are -1 and sequence is 0. The order field is null, so insert would
		// throw NullPointerException until setOrder is called.
		this.sessionID = -1;
		this.colSeqID = -1;
		this.sequence = 0;
		this.columnID = -1;
		this.order = null;
		this.colSeqData = null;
		this.columnData = null;
	}

}
