package com.ibm.datatools.dsoe.waqt.impl;

import com.ibm.datatools.dsoe.waqt.WAQTTR;
import com.ibm.datatools.dsoe.wia.db.WIADataPool;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexUniqueRule;
import com.ibm.datatools.dsoe.wia.db.WIAKeyData;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.util.ArrayList;

/**
 * Class representing table as part of a query
 */
public class WAQTTableRef implements WAQTTR
{
	private static final String CLASS_NAME = WAQTTableRef.class.getSimpleName();

	String tableName;

	String schemaName;

	private ArrayList<Integer> joinIDList = null;

	private ArrayList<Integer[]> qblockIDList = null;

	private ArrayList<Integer> stmtList = null;

	private boolean isFactTable = false;

	private double tableSize = 0;

	private double cardinality = 0;

	private ArrayList<ArrayList<Integer>> uniqKeys = new ArrayList<ArrayList<Integer>>();

	/**
	 * Stays -1 until putJoinTreeNum is called.
	 */
	private int joinTreeNum = -1;

	/**
	 * Constructor for class WAQTTableRef
	 * 
	 * @param schema
	 * @param table
	 */
	public WAQTTableRef(String schema, String table)
	{
		this.schemaName = schema;
		this.tableName = table;
		joinIDList = new ArrayList<Integer>();
		qblockIDList = new ArrayList<Integer[]>();
		stmtList = new ArrayList<Integer>();
	}

	/**
	 * Method to check if two table refs are the same, based on schema name and table name
	 * 
	 * @param o
	 * @return TRUE if same
	 */
	public boolean equals(Object o)
	{
		if (o instanceof WAQTTableRef)
		{
			WAQTTableRef tr = (WAQTTableRef) o;
			// Both names of this instance must be non-null, or the call throws
			// NullPointerException.
			if (tableName.equals(tr.tableName) && schemaName.equals(tr.schemaName))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * @return hash code based on schema name and table name
	 */
	public int hashCode()
	{
		int h = (schemaName == null) ? 0 : schemaName.hashCode();
		return 31 * h + ((tableName == null) ? 0 : tableName.hashCode());
	}

	/**
	 * Method to check if a table ref is the same as given schema and table names
	 * 
	 * @param schemaName
	 * @param tableName
	 * @return TRUE if the same
	 */
	public boolean equals(String schemaName, String tableName)
	{
		if (this.tableName.equals(tableName) && this.schemaName.equals(schemaName))
		{
			return true;
		}
		return false;
	}

	/**
	 * @return table schema
	 */
	public String getTableSchema()
	{
		return schemaName;
	}

	/**
	 * @return table name
	 */
	public String getTableName()
	{
		return tableName;
	}

	/**
	 * @return list of join IDs table is involved in
	 */
	public ArrayList<Integer> getJoins()
	{
		// This is the live list, not a copy, so changes by callers alter this table ref.
		return joinIDList;
	}

	/**
	 * Add a join ID to the join list, if not found in list
	 * 
	 * @param joinID
	 */
	public void addJoin(int joinID)
	{
		// Keeping the list free of duplicates makes getNumJoins count distinct joins.
		if (!(joinIDList.contains(joinID)))
		{
			joinIDList.add(joinID);
		}
	}

	/**
	 * @return number of joins in the join list
	 */
	public int getNumJoins()
	{
		return (joinIDList.size());
	}

	/**
	 * @return list of query blocks the table is involved in
	 */
	public ArrayList<Integer[]> getQblocks()
	{
		return qblockIDList;
	}

	/**
	 * Add a Qblock to the list of Qblocks table is involved in, if not found
	 * 
	 * @param stmtID
	 * @param qblockID
	 */
	public void addQblock(int stmtID, int qblockID)
	{
		Integer stmtBlockArr[] = new Integer[2];
		stmtBlockArr[0] = stmtID;
		stmtBlockArr[1] = qblockID;
		// Arrays do not override equals, so ArrayList.contains would only match the same array
		// object; findQblock compares the two values instead.
		if (!(findQblock(stmtBlockArr)))
		{
			qblockIDList.add(stmtBlockArr);
		}
		// A statement is recorded once even when several of its query blocks are added.
		if (!(stmtList.contains(stmtID)))
		{
			stmtList.add(stmtID);
		}
	}

	/**
	 * @return list of statements the table belongs to
	 */
	public ArrayList<Integer> getStmtList()
	{
		return stmtList;
	}

	/**
	 * This method says whether a table is a fact table or not
	 * 
	 * @return TRUE if it is fact table
	 */
	public boolean getFactInfo()
	{
		return isFactTable;
	}

	/**
	 * Sets whether a table is a fact table
	 * 
	 * @param isFact
	 */
	public void setFactTable(boolean isFact)
	{
		isFactTable = isFact;
	}

	/**
	 * Method to check if the given column set includes at least one unique key combination
	 * 
	 * @param colList
	 * @return TRUE if found
	 */
	public boolean colSetContainsUniqueKey(ArrayList<Integer> colList)
	{
		for (int i = 0; i < uniqKeys.size(); i++)
		{
			// A stored key with no columns matches any column set, including an empty one.
			if (colList.containsAll(uniqKeys.get(i)))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * @return Unique keys found on the table
	 */
	public ArrayList<ArrayList<Integer>> getUniqueKeys()
	{
		return uniqKeys;
	}

	/**
	 * Function to add unique keys found on the table
	 * @param colList
	 */
	public void addUniqueKey(ArrayList<Integer> colList)
	{
		String METHOD_NAME = "addUniqueKey";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start checking if we can add the key");

		for (int i = 0; i < uniqKeys.size(); i++)
		{
			// Two-way containsAll treats keys as equal whatever their column order, e.g. [3,1]
			// matches [1,3].
			if (colList.containsAll(uniqKeys.get(i)) && uniqKeys.get(i).containsAll(colList))
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Key exists");
				// Same key already exists, then just return
				return;
			}
		}
		// The caller's list itself is stored, so later changes to it change the stored key.
		uniqKeys.add(colList);
		for (int j = 0; j < colList.size(); j++)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, " Column id=" + colList.get(j));
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Add Key and exit");

	}

	/**
	 * Function to add the unique keys on the join dataPool.
	 * 
	 * @param dataPool
	 */
	public void addUniqueKeys(WIADataPool dataPool)
	{
		String METHOD_NAME = "addUniqueKeys(dataPool)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Start checking if we can add the keys for table: "
					+ schemaName + "." + tableName);

		// The table must be present in dataPool, because the result is used without a null check.
		WIATableData joinTab = dataPool.getTable(schemaName, tableName);
		WIAIndexData[] indexData = joinTab.getIndexDatas();
		for (int q = 0; q < indexData.length; q++)
		{
			WIAIndexUniqueRule uniqRule = indexData[q].getUniqueRule();
			// Only PRIMARY and UNIQUE indexes give unique keys; every other rule is skipped.
			if (uniqRule.equals(WIAIndexUniqueRule.PRIMARY) || uniqRule.equals(WIAIndexUniqueRule.UNIQUE))
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Start checking if we can add the unique key for index: " + indexData[q].getCreator() + "."
									+ indexData[q].getName());

				WIAKeyData[] keyData = indexData[q].getKeyDatas();
				ArrayList<Integer> colList = new ArrayList<Integer>();
				boolean isNullable = false;
				for (int c = 0; c < keyData.length; c++)
				{
					// A key column with no column data counts as not nullable and is still added.
					// The loop stops at the first nullable column, and that partial list is then
					// dropped.
					if (keyData[c].getColumnData() != null && keyData[c].getColumnData().isNullable())
					{
						isNullable = true;
						break;
					}
					colList.add(keyData[c].getColumnID());
				}
				// Don't add key if any of its columns is nullable
				if (isNullable == false)
				{
					addUniqueKey(colList);
				}
				else
				{
					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME,
										"Nullable unique index needs to be ignored for 1:N join determination for marts ");
					colList = null;
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
	}

	/**
	 * Method to check if a Qblock is already found
	 * 
	 * @param qblockInfo
	 * @return TRUE if found
	 */
	public boolean findQblock(Integer[] qblockInfo)
	{
		for (int i = 0; i < qblockIDList.size(); i++)
		{
			// Slot 0 holds the statement ID and slot 1 the query block ID, as addQblock builds
			// them.
			if (qblockIDList.get(i)[0].equals(qblockInfo[0]) && qblockIDList.get(i)[1].equals(qblockInfo[1]))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * @return table size
	 */
	public double getTableSize()
	{
		return tableSize;
	}

	/**
	 * Sets table size
	 * 
	 * @param tabSize
	 */
	public void setTableSize(double tabSize)
	{
		this.tableSize = tabSize;
	}

	/**
	 * @return cardinality
	 */
	public double getTableCard()
	{
		return cardinality;
	}

	/**
	 * Function to set the cardinality
	 * @param card
	 */
	public void setTableCard(double card)
	{
		this.cardinality = card;
	}

	public int getJoinTreeNum()
	{
		return joinTreeNum;
	}

	public void putJoinTreeNum(int joinNum)
	{
		this.joinTreeNum = joinNum;
	}
}
