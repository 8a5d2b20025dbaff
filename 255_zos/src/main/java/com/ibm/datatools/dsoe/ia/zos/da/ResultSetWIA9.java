package com.ibm.datatools.dsoe.ia.zos.da;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The existing indexes (type "E") of the tables a statement refers to, one row per index with its
 * table: TCREATOR, TNAME, IID, ICREATOR, INAME, IKEYCOUNT.
 */
public class ResultSetWIA9 extends IAResultSet
{
	private ArrayList tables;
	private int tableLoc;
	private IADBTable table;
	private ArrayList indexes;
	private int indexLoc;
	private IADBIndex index;

	ResultSetWIA9()
	{
	}

	void initialize(int sessionID, int stmtID)
	{
		super.initialize(sessionID);
		tables = db.getTables().getByStmtID(stmtID);
		tableLoc = -1;
		indexLoc = 0;
	}

	public void dispose()
	{
		JavaFactory.drop(tables);
		tables = null;
		tableLoc = 0;
		table = null;
		JavaFactory.drop(indexes);
		indexes = null;
		indexLoc = 0;
		index = null;
		super.dispose();
	}

	public boolean next() throws SQLException
	{
		// the next index of the current table, else the first of the next table that has one
		while (indexes == null || ++indexLoc >= indexes.size())
		{
			if (++tableLoc >= tables.size())
				return false;
			table = (IADBTable) tables.get(tableLoc);
			JavaFactory.drop(indexes);
			indexes = db.getIndexes().get(table.getId(), "E");
			indexLoc = -1;
		}
		index = (IADBIndex) indexes.get(indexLoc);
		return true;
	}

	public String getString(String columnName) throws SQLException
	{
		if ("TCREATOR".equals(columnName))
			return table.getCreator();
		else if ("TNAME".equals(columnName))
			return table.getName();
		else if ("IID".equals(columnName))
			return String.valueOf(index.getId());
		else if ("ICREATOR".equals(columnName))
			return index.getCreator();
		else if ("INAME".equals(columnName))
			return index.getName();
		else if ("IKEYCOUNT".equals(columnName))
			return String.valueOf(index.getKeycount());
		return super.getString(columnName);
	}

	public int getInt(String columnName) throws SQLException
	{
		if ("IID".equals(columnName))
			return index.getId();
		else if ("IKEYCOUNT".equals(columnName))
			return index.getKeycount();
		return super.getInt(columnName);
	}
}
