/*
 * Holds a result set of at most one row with a single string value. initialize stores the value,
 * with ints kept as decimal text, and marks data as present. next returns true once, and every
 * getter returns or parses that value whatever column name or index it receives.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;

public class ResultSetSingle extends IAResultSet {

	private static final String className = ResultSetSingle.class.getName();

	private int loc;

	private String value;
	private boolean hasData;

	public void dispose()
	{
		loc = 0;
		value = null;
		hasData = false;

		super.dispose();

	}

	ResultSetSingle() {
		
	}

	public boolean next() throws SQLException {
		String methodName = "next";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(className, methodName, "next");
		
		// Calling initialize(false), or never calling initialize, gives an empty set.
		if (!hasData)
			return false;
		// loc stays at 1 after the first true, so later calls return false until dispose resets it
		// to 0.
		if (this.loc == 0) {
			loc++;
			return true;
		} else
			return false;

	}

	public String getString(String columnName) throws SQLException {
		return value;
	}
	
	public String getString(int columnIndex)throws SQLException
	{
		return value;
	}

	public int getInt(int columnIndex) throws SQLException
	{
		// Throws NumberFormatException when the value is not an integer.
		return Integer.parseInt(value);
	}
	
	public int getInt(String columnName) throws SQLException {
		return Integer.parseInt(value);
	}
	
	public double getDouble(int columnIndex) throws SQLException 
	{
		return Double.parseDouble(value);
	}
	
	public double getDouble(String columnName) throws SQLException {
		return Double.parseDouble(value);
	}

	void initialize(String value) {
		this.value = value;
		initialize(true);
	}
	void initialize(int value) {
		this.value = String.valueOf(value);
		initialize(true);
	}

	void initialize(boolean hasData) {
		this.hasData = hasData;

	}
}
