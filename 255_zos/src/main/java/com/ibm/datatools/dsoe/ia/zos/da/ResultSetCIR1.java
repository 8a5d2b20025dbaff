/*
 * Walks the session's index list in stored order and yields one row per type "B" index whose table
 * is found in the session's tables. next moves the shared cursor and sets the current index and
 * table, which the getters read, so they need a prior next that returned true. Columns they don't
 * handle go to the superclass.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.sql.SQLException;

/**
 * The basic indexes (type "B") of the session with their tables, one row each: IID, IKEY_COL_NOS,
 * IKEY_COL_ORDER, IINDEX_SIZE, TCREATOR, TNAME.
 */
public class ResultSetCIR1 extends IAResultSet
{
	private IADBIndexes indexes;
	/**
	 * Position in indexes, -1 before the first row, so the first pre-increment in next reads
	 * element 0.
	 */
	private int indexLoc;
	private IADBIndex index;
	private IADBTable table;

	ResultSetCIR1()
	{
	}

	void initialize(int sessionID)
	{
		super.initialize(sessionID);
		indexes = db.getIndexes();
		indexLoc = -1;
	}

	public void dispose()
	{
		indexes = null;
		indexLoc = 0;
		index = null;
		table = null;
		super.dispose();
	}

	public boolean next() throws SQLException
	{
		while (++indexLoc < indexes.size())
		{
			index = indexes.getRealElement(indexLoc);
			if ("B".equals(index.getType()))
			{
				// An index whose table_id matches no table gives no row, and the loop moves on to
				// the next index.
				table = db.getTables().getByID(index.getTable_id());
				if (table != null)
					return true;
			}
		}
		return false;
	}

	public String getString(String columnName) throws SQLException
	{
		if ("IID".equals(columnName))
			return String.valueOf(index.getId());
		else if ("IKEY_COL_NOS".equals(columnName))
			return index.getKey_col_nos();
		else if ("IKEY_COL_ORDER".equals(columnName))
			return index.getKey_col_order();
		else if ("IINDEX_SIZE".equals(columnName))
			return String.valueOf(index.getIndex_size());
		else if ("TCREATOR".equals(columnName))
			return table.getCreator();
		else if ("TNAME".equals(columnName))
			return table.getName();
		return super.getString(columnName);
	}

	public int getInt(String columnName) throws SQLException
	{
		if ("IID".equals(columnName))
			return index.getId();
		else if ("IINDEX_SIZE".equals(columnName))
			return index.getIndex_size();
		return super.getInt(columnName);
	}

	/**
	 * IID and IINDEX_SIZE come back as their int values widened to double.
	 */
	public double getDouble(String columnName) throws SQLException
	{
		if ("IID".equals(columnName))
			return index.getId();
		else if ("IINDEX_SIZE".equals(columnName))
			return index.getIndex_size();
		return super.getDouble(columnName);
	}
}
