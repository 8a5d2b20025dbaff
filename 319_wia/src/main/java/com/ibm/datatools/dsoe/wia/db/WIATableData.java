/*
 * Holds one table's state within an index analysis session. It keeps the table's identity
 * (session, creator, name) and figures such as cardinality, column count, index counts, reference
 * weights and priority. It also keeps lazily created lists of column, index and key records. Each
 * list stays null until its first add, and each getter turns a null or empty list into a new
 * zero-length array, so callers never get null. clear() blanks every field, after which the add
 * methods rebuild the lists as needed, and equality rests on session, creator and name rather than
 * the numeric ID.
 */
package com.ibm.datatools.dsoe.wia.db;

import java.util.LinkedList;

public class WIATableData
{
	private int tableID;
	private int sessionID;
	private String creator;
	private String name;
	private boolean isVolatile; // whether this table is volatile
	private double cardinality;
	private int maxCandidateIndexNo;
	private int numberOfExistIndex;
	private int numberOfWinnerIndex;
	private double weightRefCount;
	private double basicWeightRefCount;

	private int colCount; // number of columns of this table

	/**
	 * These three lists start null and are created only by their matching add method; clear() sets
	 * them back to null.
	 */
	private LinkedList<WIAColumnData> columnDataList;
	private LinkedList<WIAIndexData> indexDataList;
	private LinkedList<WIAKeyData> keyDataList;

	private int priority;

	private boolean isDPSICandidate = false;

	public WIAColumnData[] getColumnDatas()
	{
		// A list that was never added to, or was cleared, gives the same empty array as an empty
		// list.
		if (columnDataList == null || columnDataList.isEmpty())
		{
			return new WIAColumnData[0];
		}
		else
		{
			WIAColumnData[] colDatas = new WIAColumnData[columnDataList.size()];
			// toArray fills the presized array, so the caller gets a new array whose changes do
			// not alter the list, though its elements are the same objects held here.
			colDatas = columnDataList.toArray(colDatas);
			return colDatas;
		}
	}

	public void addColumnData(WIAColumnData colData)
	{
		if (columnDataList == null)
		{
			columnDataList = new LinkedList<WIAColumnData>();
		}
		columnDataList.add(colData);
	}

	public WIAIndexData[] getIndexDatas()
	{
		if (indexDataList == null || indexDataList.isEmpty())
		{
			return new WIAIndexData[0];
		}
		else
		{
			WIAIndexData[] idxDatas = new WIAIndexData[indexDataList.size()];
			idxDatas = indexDataList.toArray(idxDatas);
			return idxDatas;
		}
	}

	public void addIndexData(WIAIndexData idxData)
	{
		if (indexDataList == null)
		{
			indexDataList = new LinkedList<WIAIndexData>();
		}
		indexDataList.add(idxData);
	}

	public WIAKeyData[] getPartKeyData()
	{
		if (keyDataList == null || keyDataList.isEmpty())
		{
			return new WIAKeyData[0];
		}
		else
		{
			WIAKeyData[] partKDatas = new WIAKeyData[keyDataList.size()];
			partKDatas = keyDataList.toArray(partKDatas);
			return partKDatas;
		}
	}

	/**
	 * The parameter is named idxData, but the record goes into keyDataList, not the index list.
	 */
	public void addPartKeyData(WIAKeyData idxData)
	{
		if (keyDataList == null)
		{
			keyDataList = new LinkedList<WIAKeyData>();
		}
		keyDataList.add(idxData);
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

	public String getFullName()
	{
		// A creator "SYSADM" and name "T1" give "SYSADM.T1"; a null part appears as the text null
		// through string concatenation.
		return this.creator + "." + this.name;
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

	public void clearWRC()
	{
		// Only the two reference weights are reset; identity, counts and lists are left as they
		// are, unlike clear().
		this.weightRefCount = 0.0;
		this.basicWeightRefCount = 0.0;
	}

	public boolean isDPSICandidate()
	{
		return isDPSICandidate;
	}

	public void setDPSICandidate(boolean candidate)
	{
		this.isDPSICandidate = candidate;
	}

	public void clear()
	{
		// IDs go to -1 while counts, weights and priority go to 0; the dropped lists make later
		// getters return empty arrays.
		this.tableID = -1;
		this.sessionID = -1;
		this.creator = null;
		this.name = null;
		this.isVolatile = false;
		this.cardinality = 0.0;
		this.maxCandidateIndexNo = 0;
		this.numberOfExistIndex = 0;
		this.numberOfWinnerIndex = 0;
		this.weightRefCount = 0.0;
		this.basicWeightRefCount = 0.0;
		this.columnDataList = null;
		this.indexDataList = null;
		this.colCount = 0;
		this.priority = 0;
		this.isDPSICandidate = false;
		this.keyDataList = null;
	}

	public boolean equals(Object obj)
	{
		// Null and non-table objects fall through to Object.equals, which is false for them.
		if (obj == null || !(obj instanceof WIATableData))
			return super.equals(obj);

		WIATableData table = (WIATableData) obj;
		// A match needs equal session IDs and this object's non-null creator and name equal to the
		// other's; tableID is ignored, so records with different IDs can be equal. Otherwise only
		// the same instance counts as equal.
		if (table.getSessionID() == this.sessionID && this.creator != null && this.creator.equals(table.getCreator()) && this.name != null
				&& this.name.equals(table.getName()))
			return true;
		else
			return super.equals(obj);
	}

	/**
	 * @return the priority
	 */
	public int getPriority()
	{
		return priority;
	}

	/**
	 * @param priority the priority to set
	 */
	public void setPriority(int priority)
	{
		this.priority = priority;
	}
}
