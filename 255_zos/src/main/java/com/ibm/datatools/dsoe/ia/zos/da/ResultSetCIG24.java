/*
 * Walks the indexes that db.getIndexes().get returns for one table ID and a type string, giving
 * one row per index. initialize fetches the list and parks the cursor before the first entry. Each
 * next advances one position and caches that index for the getters, which answer ID, KEY_COL_NOS
 * and VI_UNIQUE_RULE and leave other names to the base class.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

public class ResultSetCIG24 extends IAResultSet
{
	private static final String className = ResultSetCIG24.class.getName();

	private ArrayList indexes;
	private int indexLoc;
	private IADBIndex index;

	ResultSetCIG24()
	{
	}

	void initialize(int sessionID, int tableID, String indexTypes)
	{
		String methodName = "initialize";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		super.initialize(sessionID);
		this.indexes = this.db.getIndexes().get(tableID, indexTypes);
		// Set to -1 so the first next reads entry 0.
		this.indexLoc = -1;
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	public void dispose()
	{
		JavaFactory.drop(indexes);
		indexes = null;
		indexLoc = 0;
		super.dispose();
	}

	/**
	 * With two indexes, calls return true, true, then false. indexLoc keeps rising past the size,
	 * so every later call also returns false.
	 */
	public boolean next() throws SQLException
	{
		String methodName = "next";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(className, methodName, "next");
		}
		indexLoc++;
		if (indexLoc >= this.indexes.size())
		{
			return false;
		}
		index = (IADBIndex)this.indexes.get(indexLoc);
		return true;
	}

	public String getString(String columnName) throws SQLException
	{
		if ("ID".equals(columnName))
		{
			return String.valueOf(index.getId());
		}
		else if ("KEY_COL_NOS".equals(columnName))
		{
			return index.getKey_col_nos();
		}
		else if ("VI_UNIQUE_RULE".equals(columnName))
		{
			return index.getVi_unique_rule();
		}
		else
		{
			return super.getString(columnName);
		}
	}

	/**
	 * Only ID is numeric here; the two text names go to the base class like any unknown name.
	 */
	public int getInt(String columnName) throws SQLException
	{
		if ("ID".equals(columnName))
		{
			return index.getId();
		}
		else if ("KEY_COL_NOS".equals(columnName))
		{
			return super.getInt(columnName);
		}
		else if ("VI_UNIQUE_RULE".equals(columnName))
		{
			return super.getInt(columnName);
		}
		else
		{
			return super.getInt(columnName);
		}
	}

	/**
	 * ID is widened to double; the rest is delegated as in getInt.
	 */
	public double getDouble(String columnName) throws SQLException
	{
		if ("ID".equals(columnName))
		{
			return index.getId();
		}
		else if ("KEY_COL_NOS".equals(columnName))
		{
			return super.getDouble(columnName);
		}
		else if ("VI_UNIQUE_RULE".equals(columnName))
		{
			return super.getDouble(columnName);
		}
		else
		{
			return super.getDouble(columnName);
		}
	}

	ArrayList getTabRefs()
	{
		return this.db.getTabRefs().getForCIR(true);
	}
}
