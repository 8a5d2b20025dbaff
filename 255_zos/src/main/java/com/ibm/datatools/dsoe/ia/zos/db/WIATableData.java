/*
 * Holds one table's data within a session: creator and name, volatility, cardinality, the maximum
 * candidate index number, counts of existing and winner indexes, two weighted reference counts, a
 * column count and a priority. It also keeps lists of column and index objects, which are created
 * on the first add and handed out as fresh arrays, never null. clear resets everything for reuse,
 * while clearWRC resets only the two weight counts. equals treats two instances in the same
 * session with the same non-null creator and name as equal.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import java.util.LinkedList;

public class WIATableData
{
	private int		tableID;

	private int		sessionID;

	private String	creator;

	private String	name;

	private boolean	isVolatile;

	private double	cardinality;

	private int		maxCandidateIndexNo;

	private int		numberOfExistIndex;

	private int		numberOfWinnerIndex;

	private double	weightRefCount;

	private double	basicWeightRefCount;

	private int		colCount;

	/**
	 * Raw lists created lazily. add does no checks, so duplicates and null entries are kept.
	 */
	private LinkedList columnDataList;

	private LinkedList indexDataList;
	
	private int   priority;

	/**
	 * Returns a new array on each call, of length zero when the list was never created or is
	 * empty. Changing the returned array does not change the list.
	 */
	public WIAColumnData[] getColumnDatas()
	{
		if (columnDataList == null || columnDataList.isEmpty())
		{
			return new WIAColumnData[0];
		}
		WIAColumnData colDatas[] = new WIAColumnData[columnDataList.size()];
		colDatas = (WIAColumnData[]) columnDataList.toArray(colDatas);
		return colDatas;
	}

	/**
	 * The first call creates the list. clear() drops it, so the next add starts a fresh one.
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
		{
			return new WIAIndexData[0];
		}
		WIAIndexData idxDatas[] = new WIAIndexData[indexDataList.size()];
		idxDatas = (WIAIndexData[]) indexDataList.toArray(idxDatas);
		return idxDatas;
	}

	public void addIndexData(WIAIndexData idxData)
	{
		if (indexDataList == null)
		{
			indexDataList = new LinkedList();
		}
		indexDataList.add(idxData);
	}

	public double getBasicWeightRefCount()
	{
		return basicWeightRefCount;
	}

	public void setBasicWeightRefCount(double basicWeightRefCount)
	{
		this.basicWeightRefCount = basicWeightRefCount;
	}

	public double getCardinality()
	{
		return cardinality;
	}

	public void setCardinality(double cardinality)
	{
		this.cardinality = cardinality;
	}

	public String getCreator()
	{
		return creator;
	}

	public void setCreator(String creator)
	{
		this.creator = creator;
	}

	public boolean isVolatile()
	{
		return isVolatile;
	}

	public void setVolatile(boolean isVolatile)
	{
		this.isVolatile = isVolatile;
	}

	public int getMaxCandidateIndexNo()
	{
		return maxCandidateIndexNo;
	}

	public void setMaxCandidateIndexNo(int maxCandidateIndexNo)
	{
		this.maxCandidateIndexNo = maxCandidateIndexNo;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getNumberOfExistIndex()
	{
		return numberOfExistIndex;
	}

	public void setNumberOfExistIndex(int numberOfExistIndex)
	{
		this.numberOfExistIndex = numberOfExistIndex;
	}

	public int getNumberOfWinnerIndex()
	{
		return numberOfWinnerIndex;
	}

	public void setNumberOfWinnerIndex(int numberOfWinnerIndex)
	{
		this.numberOfWinnerIndex = numberOfWinnerIndex;
	}

	public int getSessionID()
	{
		return sessionID;
	}

	public void setSessionID(int sessionID)
	{
		this.sessionID = sessionID;
	}

	public int getID()
	{
		return tableID;
	}

	public void setID(int tableID)
	{
		this.tableID = tableID;
	}

	public double getWeightRefCount()
	{
		return weightRefCount;
	}

	public void setWeightRefCount(double weightRefCount)
	{
		this.weightRefCount = weightRefCount;
	}

	public int getColCount()
	{
		return colCount;
	}

	public void setColCount(int colCount)
	{
		this.colCount = colCount;
	}

	/**
	 * Zeroes only the two weight counts and keeps the identity, lists and other counters, unlike
	 * clear().
	 */
	public void clearWRC()
	{
		this.weightRefCount = 0;
		this.basicWeightRefCount = 0;

	}

	public void clear()
	{
		this.tableID = -1;
		this.sessionID = -1;
		this.creator = null;
		this.name = null;
		this.isVolatile = false;
		this.cardinality = 0;
		this.maxCandidateIndexNo = 0;
		this.numberOfExistIndex = 0;
		this.numberOfWinnerIndex = 0;
		this.weightRefCount = 0;
		this.basicWeightRefCount = 0;
		this.columnDataList = null;
		this.indexDataList = null;
		this.colCount = 0;
		this.priority   = 0;
	}

	/**
	 * For example, two instances in session 5 with creator A and name T are equal. If creator or
	 * name is null on this instance, only the same instance matches, through Object.equals.
	 */
	public boolean equals(Object obj)
	{
		if (obj != null && obj instanceof WIATableData)
		{
			WIATableData table = (WIATableData) obj;
			if (table.getSessionID() == sessionID && creator != null && creator.equals(table.getCreator()) && name != null
					&& name.equals(table.getName()))
			{
				return true;
			}
		}
		return super.equals(obj);
	}
	
	public int getPriority()
	{
		return this.priority;
	}
	public void setPriority(int priority)
	{
		this.priority = priority;
	}	
}
