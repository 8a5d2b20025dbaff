/*
 * Walks the session's tables and their columns as rows, one row per column of each table. A table
 * with no columns gives one row whose column is null. initialize places the cursor on the first
 * table, and next advances the column cursor and rolls over to the next table when the columns run
 * out. The getters map the T-prefixed names to the current table and the C-prefixed names to the
 * current column, and pass any other name to the superclass.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

public class ResultSetRCA0 extends IAResultSet {
	private static final String className = ResultSetRCA0.class.getName();

	private int tableLoc;
	private int colLoc;

	private IADBTable table;
	private IADBColumn column;
	private ArrayList columns;
	ResultSetRCA0()
	{
		
	}
	
	void initialize(int sessionID)
	{
		
		// The superclass call comes first because the table and column lookups below go through
		// db.
		super.initialize(sessionID);
		if (super.db.getTables().size()>0) {
			table = super.db.getTables().getRealElement(0);
			columns = super.db.getColumns().getByTableID(table.getId());
			tableLoc = 0;
			// colLoc starts at -1 so that the first next yields column 0 of the first table.
			colLoc = -1;
		}
		else
			tableLoc =-1;
	}
	
	public void dispose()
	{
		tableLoc = 0;
		colLoc = 0;
		table = null;
		column = null;
		JavaFactory.drop(columns);
		
		columns =null;
		super.dispose();
	}

	
	public boolean next() throws SQLException
	{
		String methodName = "next";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(className, methodName, "next");
		
		if (tableLoc <0 || tableLoc>= super.db.getTables().size())
			return false;
		
		colLoc ++;
		// Math.max keeps one row for a table with no columns. For table A with 2 columns and table
		// B with none, the rows are A/0, A/1 and then B/null.
		if (colLoc >=Math.max(columns.size(), 1))
		{
			tableLoc ++;
			if (tableLoc >=super.db.getTables().size())
				return false;

			table = super.db.getTables().getRealElement(tableLoc);
			// The previous table's column list is handed to JavaFactory.drop before the next
			// table's columns replace it.
			JavaFactory.drop(columns);
			columns = super.db.getColumns().getByTableID(table.getId());
			colLoc =0;
		}
		if (columns.size()>colLoc)
			column = ( IADBColumn)columns.get(colLoc);
		else
			column =null;
		
		return true;
	}
	public String getString(String columnName) throws SQLException
	{
		if ("TID".equals(columnName)) {
			  return String.valueOf(table.getId());
		  }
		  else if ("TCREATOR".equals(columnName)) {
			  return table.getCreator();
		  }
		  else if ("TNAME".equals(columnName)) {
			  return table.getName();
		  }
		  else if ("TCURRENT_IDX_NO".equals(columnName)) {
			  return String.valueOf(table.getCurrent_idx_no());
		  }
		  else if ("CID".equals(columnName)) {
			  return String.valueOf((column!=null? column.getId():0));
		  }
		  else if ("CCOL_NAME".equals(columnName)) {
			  return (column!=null? column.getCol_name():null);
		  }
		  else if ("CCOL_NO".equals(columnName)) {
			  return String.valueOf((column!=null?  column.getCol_no():0));
		  }
		  else if ("CLENGTH".equals(columnName)) {
			  return String.valueOf((column!=null?  column.getLength():0));
		  }
		else
			return super.getString(columnName);
		
	}

	public int getInt(String columnName)throws SQLException
	{
		if ("TID".equals(columnName)) {
			  return (table.getId());
		  }
		  else if ("TCREATOR".equals(columnName)) {
			  // Text columns have no integer form here, so the request goes to the superclass.
			  return super.getInt(columnName);
		  }
		  else if ("TNAME".equals(columnName)) {
			  return super.getInt(columnName);
		  }
		  else if ("TCURRENT_IDX_NO".equals(columnName)) {
			  return table.getCurrent_idx_no();
		  }
		  else if ("CID".equals(columnName)) {
			  return (column!=null? column.getId():0);
		  }
		  else if ("CCOL_NAME".equals(columnName)) {
			  return super.getInt(columnName);
		  }
		  else if ("CCOL_NO".equals(columnName)) {
			  return (column!=null?  column.getCol_no():0);
		  }
		  else if ("CLENGTH".equals(columnName)) {
			  return (column!=null?  column.getLength():0);
		  }
		  else
			return super.getInt(columnName);
		
		
	}

}
