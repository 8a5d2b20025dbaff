/*
 * Holds one column reference row in memory: integer keys for the session, table reference, column,
 * predicate and GBOBDist entry, a ColumnRefType, and the linked objects those keys refer to.
 * setForeignKeyValues copies the linked objects' IDs into the integer keys, so the two agree
 * before WIAColumnRefDataManager reads them. clear resets every field so one instance can be
 * reused for the next row.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

public class WIAColumnRefData
{
	private int colRefID;
	private int sessionID;
	private int tableRefID;
	private int columnID;
	private int predicateID;
	private int gbOBDistID;
	private ColumnRefType type; 

	/**
	 * These linked objects are kept beside the integer keys; the manager decides from these
	 * whether a key is sent at all.
	 */
	private WIATableRefData tableRefData;
	private WIAColumnData columnData;
	private WIAPredicateData predicateData;	
	private WIAGBOBDistData gbOBDistData;


	public int getID()
	{
		return colRefID;
	}

	public void setID(int colRefID)
	{
		this.colRefID = colRefID;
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

	public WIAGBOBDistData getGbOBDistData()
	{
		return gbOBDistData;
	}

	public void setGbOBDistData(WIAGBOBDistData gbOBDistData)
	{
		this.gbOBDistData = gbOBDistData;
	}

	public int getGbOBDistID()
	{
		return gbOBDistID;
	}

	public void setGbOBDistID(int gbOBDistID)
	{
		this.gbOBDistID = gbOBDistID;
	}

	public WIAPredicateData getPredicateData()
	{
		return predicateData;
	}

	public void setPredicateData(WIAPredicateData predicateData)
	{
		this.predicateData = predicateData;
	}

	public int getPredicateID()
	{
		return predicateID;
	}

	public void setPredicateID(int predicateID)
	{
		this.predicateID = predicateID;
	}

	public int getSessionID()
	{
		return sessionID;
	}

	public void setSessionID(int sessionID)
	{
		this.sessionID = sessionID;
	}

	public WIATableRefData getTableRefData()
	{
		return tableRefData;
	}

	public void setTableRefData(WIATableRefData tableRefData)
	{
		this.tableRefData = tableRefData;
	}

	public int getTableRefID()
	{
		return tableRefID;
	}

	public void setTableRefID(int tableRefID)
	{
		this.tableRefID = tableRefID;
	}

	public ColumnRefType getType()
	{
		return type;
	}

	public void setType(ColumnRefType type)
	{
		this.type = type;
	}

	/**
	 * Only keys whose linked object is non-null are overwritten; a key whose object is null keeps
	 * its current value, e.g. -1 after clear or whatever its setter stored.
	 */
	public void setForeignKeyValues()
	{
		if(tableRefData != null)
		{
			tableRefID = tableRefData.getID();
		}

		if(columnData != null)
		{
			columnID = columnData.getID();
		}
		
		if(predicateData != null)
		{
			predicateID = predicateData.getID();
		}

		if(gbOBDistData != null)
		{
			gbOBDistID = gbOBDistData.getID();
		}	
	}

	/**
	 * IDs reset to -1 and every reference to null, so nothing from the previous row survives
	 * reuse.
	 */
	public void clear()
	{
		this.colRefID = -1;
		this.sessionID = -1;
		this.tableRefID = -1;
		this.columnID = -1;
		this.predicateID = -1;
		this.gbOBDistID = -1; 		
		this.type = null;
		tableRefData = null;
		columnData = null;
		predicateData = null;
		gbOBDistData = null;
	}		
}
