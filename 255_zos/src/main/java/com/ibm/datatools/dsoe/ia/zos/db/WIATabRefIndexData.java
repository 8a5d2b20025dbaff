/*
 * Holds one record that links a table reference to an index, and optionally to a GBOBDist entry,
 * within a session, together with column counts, two column positions, a recommend type and a
 * constraint name. Each linked object and its integer ID are stored separately.
 * setForeignKeyValues copies the IDs out of whichever objects are set.
 * WIATabRefIndexDataManager.insert reads the integer ID fields, and checks only whether the
 * GBOBDist object is present, when it writes the row. clear resets the instance to its empty
 * values so it can be reused.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

public class WIATabRefIndexData
{
	private int id;

	private int sessionID;

	private int tableRefID;

	private int indexID;

	/**
	 * When gbObDistData is null, the manager's insert writes SQL NULL for this column, whatever
	 * number this field holds.
	 */
	private int gbObDistID;

	private int numberOfLocalEqualCols;

	private int numberOfJoinCols;

	/**
	 * The two location fields reset to -1 in clear(), while the count fields reset to 0.
	 */
	private int rangeColLoc;

	private int inColLoc;

	private int numberOfScreeningCols;

	private int numberOfSortAvoidCols;

	/**
	 * insert calls toString() on this value both for the stored row and for its trace messages.
	 */
	private RecommendIndexType recommendIndexType;

	private String constraintName;

	private WIATableRefData tableRefData;

	private WIAIndexData indexData;

	private WIAGBOBDistData gbObDistData;

	public String getConstraintName()
	{
		return this.constraintName;
	}

	public void setConstraintName(String constraintName)
	{
		this.constraintName = constraintName;
	}

	public int getID()
	{
		return id;
	}

	public void setID(int id)
	{
		this.id = id;
	}

	public int getInColLoc()
	{
		return inColLoc;
	}

	public void setInColLoc(int inColLoc)
	{
		this.inColLoc = inColLoc;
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

	public int getNumberOfJoinCols()
	{
		return numberOfJoinCols;
	}

	public void setNumberOfJoinCols(int numberOfJoinCols)
	{
		this.numberOfJoinCols = numberOfJoinCols;
	}

	public int getNumberOfLocalEqualCols()
	{
		return numberOfLocalEqualCols;
	}

	public void setNumberOfLocalEqualCols(int numberOfLocalEqualCols)
	{
		this.numberOfLocalEqualCols = numberOfLocalEqualCols;
	}

	public int getNumberOfScreeningCols()
	{
		return numberOfScreeningCols;
	}

	public void setNumberOfScreeningCols(int numberOfScreeningCols)
	{
		this.numberOfScreeningCols = numberOfScreeningCols;
	}

	public int getNumberOfSortAvoidCols()
	{
		return numberOfSortAvoidCols;
	}

	public void setNumberOfSortAvoidCols(int numberOfSortAvoidCols)
	{
		this.numberOfSortAvoidCols = numberOfSortAvoidCols;
	}

	public int getRangeColLoc()
	{
		return rangeColLoc;
	}

	public void setRangeColLoc(int rangeColLoc)
	{
		this.rangeColLoc = rangeColLoc;
	}

	public WIAGBOBDistData getGBOBDistData()
	{
		return gbObDistData;
	}

	public void setGBOBDistData(WIAGBOBDistData selGBOBData)
	{
		this.gbObDistData = selGBOBData;
	}

	public int getGBOBDistID()
	{
		return gbObDistID;
	}

	public void setGBOBDistID(int gbObDistID)
	{
		this.gbObDistID = gbObDistID;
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

	public RecommendIndexType getRecommendIndexType()
	{
		return recommendIndexType;
	}

	public void setRecommendIndexType(RecommendIndexType recommendType)
	{
		this.recommendIndexType = recommendType;
	}

	/**
	 * Copies the ID of each linked object into the matching integer field. A null object leaves
	 * its ID field unchanged, so after clear() that ID stays -1.
	 */
	public void setForeignKeyValues()
	{
		if (tableRefData != null)
		{
			this.tableRefID = tableRefData.getID();
		}
		if (indexData != null)
		{
			this.indexID = indexData.getID();
		}
		if (gbObDistData != null)
		{
			this.gbObDistID = gbObDistData.getID();
		}
	}

	/**
	 * Resets every field: the five IDs and the two location fields to -1, the four counts to 0,
	 * and the type, constraint name and three linked objects to null.
	 */
	public void clear()
	{
		this.id = -1;
		this.sessionID = -1;
		this.tableRefID = -1;
		this.indexID = -1;
		this.gbObDistID = -1;
		this.numberOfLocalEqualCols = 0;
		this.numberOfJoinCols = 0;
		this.rangeColLoc = -1;
		this.inColLoc = -1;
		this.numberOfScreeningCols = 0;
		this.numberOfSortAvoidCols = 0;
		this.recommendIndexType = null;
		this.constraintName = null;
		this.tableRefData = null;
		this.indexData = null;
		this.gbObDistData = null;
	}
}
