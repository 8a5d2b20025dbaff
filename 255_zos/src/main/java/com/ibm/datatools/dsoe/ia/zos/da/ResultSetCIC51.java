/*
 * Forward-only cursor over the keys of one index. On each step it also looks up the column that
 * the key refers to, so that a row combines key fields with the column's number. The getters read
 * from the current key and column.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

public class ResultSetCIC51 extends IAResultSet
{
	private static final String className = ResultSetCIC51.class.getName();
	
	private ArrayList keys;
	private int keyLoc;
	private IADBKey key;
	private IADBColumn column;
	
	ResultSetCIC51() 
	{
	}
	
	/**
	 * Loads the keys for indexID and starts at -1 so that the first next returns key 0. Must be
	 * called before next.
	 */
	void initialize( int tUID, int indexID )
	{
		final String methodName = "initialize";
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		
		super.initialize(tUID);
		keys = db.getKeys().getByIndexID(indexID);
		keyLoc = -1;
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceExit(className, methodName, "End.");
	}
	
	public void dispose()
	{
		JavaFactory.drop(keys); keys = null; keyLoc = 0; key = null; column = null;
		super.dispose();
	}

	/**
	 * The column is fetched again on every advance, so COL_NO always follows the current key.
	 */
	public boolean next()
		throws SQLException 
	{
		final String methodName = "next";
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceInfo(className, methodName, "next");
		
		++keyLoc;
		if( !(keyLoc < keys.size()) ) return false;
		
		key = (IADBKey)keys.get(keyLoc);
		column = db.getColumns().getByID(key.getColumn_id());
		return true;
	}
	
    /**
     * ORDER is returned as text. Any label not listed here goes to the superclass.
     */
    public String getString(String columnLabel)
        throws SQLException 
	{
	    if("SESSION_ID".equals(columnLabel))
	    	return String.valueOf(key.getSession_id());
	    else if("COLUMN_ID".equals(columnLabel))
	    	return String.valueOf(key.getColumn_id());
	    else if("SEQUENCE".equals(columnLabel))
	    	return String.valueOf(key.getSequence());
	    else if("ORDER".equals(columnLabel))
	    	return key.getOrder();
	    else if("COL_NO".equals(columnLabel))
	    	return String.valueOf(column.getCol_no());
		else
            return super.getString(columnLabel);
	}

    /**
     * ORDER is text, so it goes to the superclass, the same way unknown labels do.
     */
    public int getInt(String columnLabel)
        throws SQLException 
    {
	    if("SESSION_ID".equals(columnLabel))
	    	return key.getSession_id();
	    else if("COLUMN_ID".equals(columnLabel))
	    	return key.getColumn_id();
	    else if("SEQUENCE".equals(columnLabel))
	    	return key.getSequence();
	    else if("ORDER".equals(columnLabel))
	    	return super.getInt(columnLabel);
	    else if("COL_NO".equals(columnLabel))
	    	return column.getCol_no();
	    else
	        return super.getInt(columnLabel);
    }

    /**
     * The int values are widened to double. ORDER and unknown labels go to the superclass.
     */
    public double getDouble(String columnLabel)
        throws SQLException 
	{
	    if("SESSION_ID".equals(columnLabel))
	    	return key.getSession_id();
	    else if("COLUMN_ID".equals(columnLabel))
	    	return key.getColumn_id();
	    else if("SEQUENCE".equals(columnLabel))
	    	return key.getSequence();
	    else if("ORDER".equals(columnLabel))
	    	return super.getDouble(columnLabel);
	    else if("COL_NO".equals(columnLabel))
	    	return column.getCol_no();
	    else
	        return super.getDouble(columnLabel);
    }

}
