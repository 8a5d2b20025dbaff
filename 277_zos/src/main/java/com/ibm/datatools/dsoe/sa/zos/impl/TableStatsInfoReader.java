/*
 * Places a query table under its table space in the query, creating that table space the first
 * time its database and name are seen, and links the table back to it. It then copies the catalog
 * cardinality, page count and statistics time into the table's statistics, after rejecting an
 * invalid cardinality.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

public final class TableStatsInfoReader
{
	private static String className = TableStatsInfoReader.class.getName();

	private TableStatsInfoReader()
	{
	}

	/** the query's table space of the given database and name, made when the query has none yet */
	private static CSTablespace tablespace(CSQuery query, String dbName, String tsName)
	{
		// Table spaces are keyed as database.name, e.g. DB1.TS1.
		CSTablespace tablespace = query.getTablespace(dbName + "." + tsName);
		if (tablespace == null)
		{
			tablespace = new CSTablespace();
			tablespace.setDBName(dbName);
			tablespace.setName(tsName);
			query.addTablespace(tablespace);
		}
		return tablespace;
	}

	static void read(CSQuery query, CSTable table) throws InvalidExplainInfoException
	{
		CSTablespace tablespace = tablespace(query, table.getTable().getTablespace().getDatabase(), table.getTable().getTablespace().getName());
		
		// The link is kept both ways: the table space lists the table, and the table points at the
		// table space.
		tablespace.addTable(table);
		
		table.setTablespace(tablespace);
		
		CSTable.Statistics stats = table.getStatistics();

		double card = table.getTable().getCardinality();

		double pages = table.getTable().getNPagesf();

		// -1 passes through, as the marker of a cardinality with no statistics. Any other negative
		// value, e.g. -5, throws before the statistics are touched. The page count is not checked.
		if (card < 0 && card != -1)
		{	
			InvalidExplainInfoException e = new InvalidExplainInfoException(null, new OSCMessage("19010301"));
		
			if(SAConst.isTraceEnabled()) 
			{
				Tracer.exception(19, className, "read", e);
			}
			
			throw e;
		}
		
		stats.setCardinality(card);

		stats.setPages(pages);

		stats.setCollectionTime(table.getTable().getStatsTime());
	}
}
