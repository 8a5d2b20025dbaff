/*
 * Holds the contents of a JDBC result set as a list of column names plus one flat vector of cell
 * strings. It is filled either from vectors the caller supplies or by reading the whole result
 * set.
 */
package com.ibm.datatools.metadata.discovery.algorithms.semanticname;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Vector;

public class TabularData
{
	Vector data;
	Vector columnNames;
	String table_name;
	public TabularData(Vector col, Vector dat)
	{
		data = dat;
		columnNames = col ;
	}
	public TabularData(ResultSet rs)
	{
		try{
			ResultSetMetaData rsmd = rs.getMetaData();
    	    int numberOfColumns = rsmd.getColumnCount();
    	    data = new Vector();
    	    columnNames = new Vector();
    	    // Takes the table name that the metadata reports for the last column.
    	    table_name = rsmd.getTableName(numberOfColumns);
    		int i;
    	    for (i = 0; i < numberOfColumns; i++)
    	    {
    	      columnNames.addElement(rsmd.getColumnName(i + 1));
    	      DiscoveryPlugin.getDefault().trace("Column name = "+columnNames.elementAt(i));
    	    }
    	    // Cells are appended row after row, so cell (row r, column k) is at index
    	    // r*numberOfColumns+k.
    	    while (rs.next())
    	    {
    	      for (i = 0; i < numberOfColumns; i++)
    	      {
		        data.addElement(rs.getString(i + 1));
          	  }
    	    }
          	return;
    	   }catch(java.sql.SQLException sqle){
				DiscoveryPlugin.getDefault().trace("Error in resultset");
				DiscoveryPlugin.getDefault().traceAndLog(sqle);
		   }
	}
}
