/*
 * Holds one page-range row from the explain data: loadData copies the FIRSTPART, LASTPART and
 * RANGE integer columns from the current ResultSet row, the getters return them unchanged, and
 * dispose only writes a trace.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.PageRange;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;

public class PageRangeImpl extends ExplainTableElement implements PageRange
{
	private static final String className = PageRangeImpl.class.getName();

	private int range;
	private int firstpart;
	private int lastpart;

	public PageRangeImpl()
	{
	}

	/**
	 * Reads only the current row without moving the cursor and always returns true; a SQL NULL in
	 * these columns reads as 0 through getInt.
	 */
	@Override
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
	{
		firstpart = data.getInt("FIRSTPART");
		lastpart = data.getInt("LASTPART");
		range = data.getInt("RANGE");

		return true;
	}

	@Override
	public int getRange()
	{
		return range;
	}

	@Override
	public int getFirstPart()
	{
		return firstpart;
	}

	@Override
	public int getLastPart()
	{
		return lastpart;
	}

	//for memory management
	void dispose()
	{
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
	}
}
