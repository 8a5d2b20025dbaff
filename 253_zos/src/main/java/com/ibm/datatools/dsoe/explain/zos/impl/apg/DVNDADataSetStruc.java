/*
 * Copies every column of the result set's current row into a Hashtable keyed by column name, so
 * values can still be read by name after the cursor moves on. The constructor fills the table
 * once, trimming values and turning nulls into empty strings. getValue and replaceValue then work
 * only on the keys that row supplied.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

/**  
 * Description: column name to value map built from the current row of a result set
 */
class DVNDADataSetStruc
{
	DVNDADataSetStruc(ResultSet rs)
	  throws DVNDAException
	{  
		buildDataSetStruc(rs);
	}
	  
	String getValue(String colName) throws DVNDAException
	{
		String value = (String)dataSet.get(colName);
		if (value != null)
			return value;
		else
		{
			// A missing column is an error, except for the three cost columns, which read as an
			// empty string when the query did not return them.
			if (!colName.equals("COMPCOST") && !colName.equals("COMPIOCOST") && !colName.equals("COMPCPUCOST") )
			{
				String[] args = {colName};
				throw new DVNDAException(101015,args);
			}
			else
				return "";
		}
	}

	
	void replaceValue(String key, String newVal) throws DVNDAException
	{
		// Only an existing key may be replaced; an unknown key throws instead of adding a new
		// entry.
		if (dataSet.containsKey(key) == true)
		{
			dataSet.remove(key);
			dataSet.put(key, newVal);
		}
		else
		{
			String[] args = {"DVNDADataSetStruc::replaceValue", key + " is not found in the dataSet"};
			throw new DVNDAException(101999,args);
		}
	}
	
	private void buildDataSetStruc(ResultSet rs)
	  throws DVNDAException
	{
		try
		{
			ResultSetMetaData rsmd = rs.getMetaData();
			for (int i = 1; i <= rsmd.getColumnCount(); i++)
			{
				String colName = rsmd.getColumnName(i);
				// Reads by column name, so when two columns share a name both reads return the
				// first such column, and the single map entry keeps that value.
				String colValue = rs.getString(colName);	
				
				if (colName.equals("PRIMARY_ACCESSTYP"))
					colName = "PRIMARY_ACCESSTYPE";
				// A SQL NULL and the literal text "null" both become an empty string, so stored
				// values are never null.
				if (colValue != null && !"null".equals(colValue))
					colValue = colValue.trim();
				else
					colValue = "";
				dataSet.put(colName, colValue);			
			}
		}
		catch (SQLException ex)
		{
		  String[] args = {"SQLCODE=" + ex.getErrorCode() +" "+  ex.getMessage()};
		  throw new DVNDAException(  101005, args);
		}
		catch(Exception ex) 
		{
		  DVNTrace.write("fail to buildDataSetStruc.");
		  DVNTrace.writeException(ex);
          String[] args = {"DVNDADataSetStruc::buildDataSetStruc", ex.getMessage()};
          throw new DVNDAException(101999,args);	      
		}
	}
	
	void print()
	{
		Enumeration e = dataSet.keys();
		while( e.hasMoreElements() ) 
		{
			String key = (String)e.nextElement();
			String val = (String)dataSet.get(key);
			System.out.println("key:"+key+" val:"+val);
		}
	}
	

	
	private Hashtable dataSet = new Hashtable(); 

}
