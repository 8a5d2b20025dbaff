/*
 * Copies a table's cardinality, page count and statistics time into its WLCSTable and links the
 * table with a tablespace. The tablespace is obtained from WLTablespaceGenerator by database and
 * tablespace name.
 */
package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wsa.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

public final class WLTableStatsInfoReader
{
	private static String className = WLTableStatsInfoReader.class.getName();

	private WLTableStatsInfoReader()
	{
	}

	static void read(WLCSQuery query, WLCSTable table) throws InvalidExplainInfoException
	{
		WLCSTablespace tablespace = WLTablespaceGenerator.generate(query, table.getTable().getTablespace().getDatabase(), table.getTable().getTablespace().getName());
		
		tablespace.addTable(table);
		
		table.setTablespace(tablespace);
		
		WLCSTable.Statistics stats = table.getStatistics();

		double card = table.getTable().getCardinality();

		double pages = table.getTable().getNPagesf();

		// -1 is accepted as a cardinality value, but any other negative value, such as -2, throws.
		// The page count is stored without a check.
		if (card < 0 && card != -1)
		{	
			InvalidExplainInfoException e = new InvalidExplainInfoException(null, new OSCMessage("19010301"));
		
			if(WSAConst.isTraceEnabled()) 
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
