package com.ibm.datatools.dsoe.wia.db;

import java.util.LinkedList;

/**
 * The entity for a WIA table
 */
public class WIATableData
{
	private int tableID;

	private int sessionID;

	private String creator;

	private String name;

	private boolean isVolatile;

	private double cardinality;

	private int maxCandidateIndexNo;

	private int numberOfExistIndex;

	private int numberOfWinnerIndex;

	private double weightRefCount;
	private double basicWeightRefCount;

	private int colCount;

	/**
	 * Holds WIAColumnData. It stays null until the first addColumnData and again after clear().
	 */
	private LinkedList columnDataList;

	/**
	 * Holds WIAIndexData and is created lazily, like columnDataList.
	 */
	private LinkedList indexDataList;
	/**
	 * Stored as the last insert parameter by WIATableDataManager.insert.
	 */
	private int priority;
	public WIATableData()
	{
		super();
	}

	/**
	 * Returns a new array on each call, empty rather than null when no columns were added. The
	 * elements are the stored objects themselves.
	 */
	public WIAColumnData[] getColumnDatas()
	{
		if (columnDataList == null || columnDataList.isEmpty())
			return new WIAColumnData[0];
		else
		{
			WIAColumnData[] colDatas = new WIAColumnData[columnDataList.size()];
			colDatas = (WIAColumnData[]) columnDataList.toArray(colDatas);
			return colDatas;
		}

	}

	/**
	 * Appends without checking for null or duplicates.
	 */
	public void addColumnData(WIAColumnData colData)
	{
		if (columnDataList == null)
		{
			columnDataList = new LinkedList();
		}

		columnDataList.add(colData);
	}

	public WIAIndexData[] getIndexDatas()
	{
		if (indexDataList == null || indexDataList.isEmpty())
			return new WIAIndexData[0];
		else
		{
			WIAIndexData[] idxDatas = new WIAIndexData[indexDataList.size()];
			idxDatas = (WIAIndexData[]) indexDataList.toArray(idxDatas);
			return idxDatas;
		}

	}

	public void addIndexData(WIAIndexData idxData)
	{
		if (indexDataList == null)
		{
			indexDataList = new LinkedList();
		}

		indexDataList.add(idxData);
	}

	/**
	 * @return Returns the basicWeightRefCount for table
	 */
	public double getBasicWeightRefCount()
	{
		return basicWeightRefCount;
	}

	/**
	 * @param basicWeightRefCount The basicWeightRefCount to set for table.
	 */
	public void setBasicWeightRefCount(double basicWeightRefCount)
	{
		this.basicWeightRefCount = basicWeightRefCount;
	}

	/**
	 * @return Returns the cardinality for table
	 */
	public double getCardinality()
	{
		return cardinality;
	}

	/**
	 * @param cardinality The cardinality to set for table.
	 */
	public void setCardinality(double cardinality)
	{
		this.cardinality = cardinality;
	}

	/**
	 * @return Returns the creator for table
	 */
	public String getCreator()
	{
		return creator;
	}

	/**
	 * @param creator The creator to set for table.
	 */
	public void setCreator(String creator)
	{
		this.creator = creator;
	}

	/**
	 * @return Returns the isVolatile for table
	 */
	public boolean isVolatile()
	{
		return isVolatile;
	}

	/**
	 * @param isVolatile The isVolatile to set for table.
	 */
	public void setVolatile(boolean isVolatile)
	{
		this.isVolatile = isVolatile;
	}

	/**
	 * @return Returns the maxCandidateIndexNo for table
	 */
	public int getMaxCandidateIndexNo()
	{
		return maxCandidateIndexNo;
	}

	/**
	 * @param maxCandidateIndexNo The maxCandidateIndexNo to set for table.
	 */
	public void setMaxCandidateIndexNo(int maxCandidateIndexNo)
	{
		this.maxCandidateIndexNo = maxCandidateIndexNo;
	}

	/**
	 * @return Returns the name for table
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @param name The name to set for table.
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * @return Returns the numberOfExistIndex for table
	 */
	public int getNumberOfExistIndex()
	{
		return numberOfExistIndex;
	}

	/**
	 * @param numberOfExistIndex The numberOfExistIndex to set for table.
	 */
	public void setNumberOfExistIndex(int numberOfExistIndex)
	{
		this.numberOfExistIndex = numberOfExistIndex;
	}

	/**
	 * @return Returns the numberOfWinnerIndex for table
	 */
	public int getNumberOfWinnerIndex()
	{
		return numberOfWinnerIndex;
	}

	/**
	 * @param numberOfWinnerIndex The numberOfWinnerIndex to set for table.
	 */
	public void setNumberOfWinnerIndex(int numberOfWinnerIndex)
	{
		this.numberOfWinnerIndex = numberOfWinnerIndex;
	}

	/**
	 * @return Returns the sessionID for table
	 */
	public int getSessionID()
	{
		return sessionID;
	}

	/**
	 * @param sessionID The sessionID to set for table.
	 */
	public void setSessionID(int sessionID)
	{
		this.sessionID = sessionID;
	}

	/**
	 * @return Returns the ID for table
	 */
	public int getID()
	{
		return tableID;
	}

	/**
	 * @param tableID The ID to set for table.
	 */
	public void setID(int tableID)
	{
		this.tableID = tableID;
	}

	/**
	 * @return Returns the weightRefCount for table
	 */
	public double getWeightRefCount()
	{
		return weightRefCount;
	}

	/**
	 * @param weightRefCount The weightRefCount to set for table.
	 */
	public void setWeightRefCount(double weightRefCount)
	{
		this.weightRefCount = weightRefCount;
	}

	/**
	 * @return Returns the colCount for table
	 */
	public int getColCount()
	{
		return colCount;
	}

	/**
	 * @param colCount The colCount to set for table.
	 */
	public void setColCount(int colCount)
	{
		this.colCount = colCount;
	}

	/**
	 * Reset all WRC-related information for a table
	 */
	public void clearWRC()
	{
		weightRefCount = 0.0;
		basicWeightRefCount = 0.0;
	}

	public void clear()
	{
		// -1 marks the ID as unknown. WIATableDataManager.updateWRC and getTableID look the ID up
		// again when it is negative.
		tableID = -1;

		sessionID = -1;

		creator = null;

		name = null;

		isVolatile = false;

		cardinality = 0.0;

		maxCandidateIndexNo = 0;

		numberOfExistIndex = 0;

		numberOfWinnerIndex = 0;

		weightRefCount = 0.0;
		basicWeightRefCount = 0.0;

		// Dropping the lists makes the getters return empty arrays until something is added again.
		columnDataList = null;

		indexDataList = null;
		colCount = 0;
		priority = 0;
	}

	/**
	 * Tables are equal when the sessions match and both creator and name are non-null and equal;
	 * the table ID is ignored. Otherwise this falls back to identity, so a table with a null
	 * creator or name equals only itself.
	 */
	public boolean equals(Object obj)
	{
		if (obj != null && obj instanceof WIATableData)
		{
			WIATableData table = (WIATableData) obj;
			if (table.getSessionID() == sessionID && this.creator != null && creator.equals(table.getCreator()) && this.name != null
					&& name.equals(table.getName()))
			{
				return true;
			}
		}
		return super.equals(obj);
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
}
