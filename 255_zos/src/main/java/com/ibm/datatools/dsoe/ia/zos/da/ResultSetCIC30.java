/*
 * Forward-only cursor over the tabref-index rows of one statement. It exposes the index id and the
 * replacing index id of each row as a string, an int or a double.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

public class ResultSetCIC30 extends IAResultSet
{
	private static final String className = ResultSetCIC30.class.getName();
	
	private ArrayList tabRefIdxes;
	private int tabRefIdxLoc;
	private IADBTabrefIdx tabRefIdx;
	
	ResultSetCIC30() 
	{
	}
	
	/**
	 * Must run before next. The position starts at -1 so that the first next returns row 0.
	 */
	void initialize( int tUID, int stmtID )
	{
		final String methodName = "initialize";
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		
		super.initialize(tUID);
		tabRefIdxes = db.getTabrefIdxes().getByStmtID(stmtID);
		tabRefIdxLoc = -1;
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceExit(className, methodName, "End.");
	}
	
	public void dispose()
	{
		JavaFactory.drop(tabRefIdxes); tabRefIdxes = null; tabRefIdxLoc = 0; tabRefIdx = null;
		super.dispose();
	}

	/**
	 * Returns false once the position passes the end, which happens on the first call for an empty
	 * list.
	 */
	public boolean next()
		throws SQLException 
	{
		final String methodName = "next";
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceInfo(className, methodName, "next");
		
		++tabRefIdxLoc;
		if( !(tabRefIdxLoc < tabRefIdxes.size()) ) return false;
		
		tabRefIdx = (IADBTabrefIdx)tabRefIdxes.get(tabRefIdxLoc);
		return true;
	}
	
    /**
     * Any label other than the two mapped here is passed to the superclass.
     */
    public String getString(String columnLabel)
        throws SQLException 
	{
	    if("INDEXES_ID".equals(columnLabel))
	    	return String.valueOf(tabRefIdx.getIndexes_id());
	    else if("REPLACE_BY_IDX_ID".equals(columnLabel))
	    	return String.valueOf(tabRefIdx.getReplace_by_index_id());
		else
            return super.getString(columnLabel);
	}

    /**
     * Same two labels as getString, returned as ints. Any other label goes to the superclass.
     */
    public int getInt(String columnLabel)
        throws SQLException 
    {
	    if("INDEXES_ID".equals(columnLabel))
	    	return tabRefIdx.getIndexes_id();
	    else if("REPLACE_BY_IDX_ID".equals(columnLabel))
	    	return tabRefIdx.getReplace_by_index_id();
	    else
	        return super.getInt(columnLabel);
    }

    /**
     * The int values of getInt are widened to double here.
     */
    public double getDouble(String columnLabel)
        throws SQLException 
	{
	    if("INDEXES_ID".equals(columnLabel))
	    	return tabRefIdx.getIndexes_id();
	    else if("REPLACE_BY_IDX_ID".equals(columnLabel))
	    	return tabRefIdx.getReplace_by_index_id();
	    else
	        return super.getDouble(columnLabel);
    }

}
