/*
 * Describes a column sequence on one table, identified by creator and name, with a weight, key
 * column numbers and order stored as strings, and a list of WIAColSeqKeyData entries. Keys are
 * added one at a time and read back as an array in insertion order. equals treats two sequences as
 * equal when they have the same session, table and key strings. Otherwise it falls back to
 * identity.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import java.util.LinkedList;

public class WIAColSequenceData
{
	private int colSeqID;

	private int sessionID;

	private String tableCreator;

	private String tableName;

	private double weight;

	private String keyColumnNos;

	private String keyColumnOrder;

	/**
	 * The list is created on the first addKeyData call, so it stays null until a key is added.
	 */
	private LinkedList keyDataList;

	public WIAColSeqKeyData[] getKeyDatas()
	{
		// Callers always get an array, empty when no keys were added or after clear, and never
		// null.
		if (this.keyDataList == null || this.keyDataList.isEmpty())
		{
			return new WIAColSeqKeyData[0];
		}

		WIAColSeqKeyData[] keys = new WIAColSeqKeyData[this.keyDataList.size()];
		// The array is separate from the list, so changing it does not change the list, but its
		// elements are the same key objects that are held in the list.
		keys = (WIAColSeqKeyData[]) this.keyDataList.toArray(keys);
		return keys;
	}

	public void addKeyData(WIAColSeqKeyData key)
	{
		if (this.keyDataList == null)
		{
			this.keyDataList = new LinkedList();
		}
		keyDataList.add(key);
	}

	public String getKeyColumnOrder()
	{
		return keyColumnOrder;
	}

	public void setKeyColumnOrder(String keyColumnOrder)
	{
		this.keyColumnOrder = keyColumnOrder;
	}

	public int getID()
	{
		return colSeqID;
	}

	public void setID(int colSeqID)
	{
		this.colSeqID = colSeqID;
	}

	public int getSessionID()
	{
		return sessionID;
	}

	public void setSessionID(int sessionID)
	{
		this.sessionID = sessionID;
	}

	public double getWeight()
	{
		return weight;
	}

	public void setWeight(double weight)
	{
		this.weight = weight;
	}

	public String getKeyColumnNos()
	{
		return keyColumnNos;
	}

	public void setKeyColumnNos(String keyColumnNos)
	{
		this.keyColumnNos = keyColumnNos;
	}

	public String getTableCreator()
	{
		return tableCreator;
	}

	public void setTableCreator(String tableCreator)
	{
		this.tableCreator = tableCreator;
	}

	public String getTableName()
	{
		return tableName;
	}

	public void setTableName(String tableName)
	{
		this.tableName = tableName;
	}

	public void clear()
	{
		// tableCreator, tableName and keyColumnOrder are not reset here.
		this.colSeqID = -1;
		this.sessionID = -1;
		this.weight = 0;
		this.keyColumnNos = null;
		this.keyDataList = null;
	}

	public boolean equals(Object obj)
	{
		if (obj != null && obj instanceof WIAColSequenceData)
		{
			WIAColSequenceData colSeq = (WIAColSequenceData) obj;
			// Each string is compared only when it is non-null on this side; for example, two
			// sequences with the same session and table but a null keyColumnNos skip this branch.
			if (colSeq.getSessionID() == this.sessionID
					&& (this.tableCreator != null && this.tableCreator.equals(colSeq
							.getTableCreator()))
					&& (this.tableName != null && this.tableName.equals(colSeq.getTableName()))
					&& (this.keyColumnNos != null && this.keyColumnNos.equals(colSeq
							.getKeyColumnNos()))
					&& (this.keyColumnOrder != null && this.keyColumnOrder.equals(colSeq
							.getKeyColumnOrder())))
			{
				return true;
			}
		}
		// Object.equals returns true only for the same instance, so mismatched or incomplete
		// sequences are equal only to themselves.
		return super.equals(obj);
	}
}
