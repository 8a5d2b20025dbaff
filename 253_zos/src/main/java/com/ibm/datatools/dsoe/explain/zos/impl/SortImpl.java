/*
 * Holds one sort from a sort table row. loadData reads SSORTNO and parses the sort reasons from
 * one of two columns, chosen by the isForNewTable flag, so setForNewTable must be called before
 * loading. Sort keys are attached separately through setKeys and handed out wrapped in
 * SortKeysImpl. dispose disposes each key, passes it to EPElementFactory.drop, and sets the flag
 * back to its new-table default.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Sort;
import com.ibm.datatools.dsoe.explain.zos.constants.SortReason;
import com.ibm.datatools.dsoe.explain.zos.list.SortKeys;
import com.ibm.datatools.dsoe.explain.zos.list.impl.SortKeysImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;

public class SortImpl extends ExplainTableElement implements Sort
{
	private final static String className = SortImpl.class.getName();
	
	// attributes
	private SortReason[] sortReasons;
	/**
	 * Taken from SSORTNO on each load.
	 */
	private int sortNo;
	
	// children
	private SortKeyImpl[] keys;
	
	// for new table or old table
	private boolean isForNewTable = true;
							
	// construction
	public SortImpl()
	{
	}
	
	/**
	 * get the sort number
	 * @return sort number
	 */
	public int getNo()
	{
		return sortNo;
	}
	
	/**
	 * get the sort reasons
	 * @return sort reasons
	 */
	public SortReason[] getReasons()
	{
		return sortReasons;
	}
	
	/**
	 * get the sort keys
	 * @return sort keys
	 */
	public SortKeys getKeys()
	{
		// Builds a new wrapper around the current keys array on every call.
		return new SortKeysImpl(keys);
	}
	
	/**
	 * Always returns true. An unrecognised reason string leaves sortReasons null and adds warning
	 * 03010203 naming the column read and DSN_SORT_TABLE, instead of failing the load.
	 */
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
	{  
        final String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";  

        // reasons come from SSORTN for the new table, SSORTC otherwise
        sortNo = data.getInt("SSORTNO");
        if (isForNewTable)
        {
        	// One column value can yield several reasons, so getType returns an array.
        	sortReasons = SortReason.getType(data.getString("SSORTN")); // get multiple sort reasons
        	
        	if(sortReasons == null)
            {
                String[] tokens = { "SSORTN", "DSN_SORT_TABLE" };
                OSCMessage msg = new OSCMessage("03010203", tokens);
                epInfo.addWarnings(msg);
                
                if (EPLogTracer.isTraceEnabled()) {
                    EPLogTracer.traceOnly(className, methodName, msg.toString());
                }
            }
        }
        else
        {
        	sortReasons = SortReason.getType(data.getString("SSORTC"));
        	
        	if(sortReasons == null)
            {
                String[] tokens = { "SSORTC", "DSN_SORT_TABLE" };
                OSCMessage msg = new OSCMessage("03010203", tokens);
                epInfo.addWarnings(msg);
                
                if (EPLogTracer.isTraceEnabled()) {
                    EPLogTracer.traceOnly(className, methodName, msg.toString());
                }
            }
        }

        return true;
	}
	
	void dispose()
	{
		 final String methodName = "dispose()";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.traceOnly(className, methodName, "Disposing current object");
		}
		
		// disposing children
		if(keys != null)
		{
			for(int i=0; i<keys.length; i++)
			{
				keys[i].dispose();
				EPElementFactory.drop(keys[i]);
				keys[i] = null;
			}
			keys = null;
		}
			
		// reasons
		if(sortReasons != null)
		{
			for(int i=0; i<sortReasons.length; i++)
			{
				sortReasons[i] = null;
			}
			sortReasons = null;
		}
		
		// Sets the flag back to true, so the next load reads SSORTN unless setForNewTable is
		// called again.
		isForNewTable = true;
	}		

	// getters, and setters
	void setForNewTable(boolean isForNewTable)
	{
		this.isForNewTable = isForNewTable;
	}
	
	boolean isForNewTable()
	{
		return isForNewTable;
	}
	
	void setKeys(SortKeyImpl[] keys)
	{
		this.keys = keys;
	}
}
