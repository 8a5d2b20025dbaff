/*
 * Serves a list of strings as a one-column result set. Callers fill it with add, initialize places
 * the cursor before the first row, and each next moves one row forward. The getters read the
 * current string whatever column name is passed.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

public class ResultSetOneColumn extends IAResultSet {

	private static final String className = ResultSetOneColumn.class.getName();

	ArrayList<String> data = new ArrayList<String>();
	int loc;
	ResultSetOneColumn()
	{
		
	}
	void initialize(int sessionID)
	{
		String methodName = "initialize";
		
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		
		super.initialize( sessionID);	
		// -1 puts the cursor before the first row, so the first next lands on index 0.
		this.loc = -1;
		
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}
	public void dispose()
	{
		data.clear();
		loc =0;
		super.dispose();
	}

	public boolean next() throws SQLException
	{
		String methodName = "next";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(className, methodName, "next");
		
		// With three stored values, loc becomes 0, 1 and 2 and each of those calls returns true;
		// the fourth call makes it 3 and returns false.
		this.loc ++;
		
	    if (loc>= data.size())
	    {
	    	return false;
	    }
	    else
	    	return true;
	}
	
	public String getString(String columnName) throws SQLException
	{
		return data.get(loc);
	}
	public int getInt(String columnName)throws SQLException
	{
		// Throws NumberFormatException when the current string is not an integer; getDouble below
		// behaves the same way for non-numeric text.
		return Integer.parseInt(data.get(loc));
	}
    public double getDouble(String columnName) throws SQLException 
    {
    	return (Double.parseDouble(data.get(loc)));
    }
	
	public void add(String datum)
	{
		data.add(datum);
	}
	public void add (int datum)
	{
		// The int is kept as its decimal text, so the getters parse it back on read.
		data.add(String.valueOf(datum));
	}
}
