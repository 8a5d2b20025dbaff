/*
 * Turns each significant predicate already recorded on the query by WLPredicateAnalyzer into
 * interesting-column entries on the table references it touches. Each side of the predicate is
 * handled separately, using its table number, so a join predicate can mark one column on each of
 * two tables. When the left column is of XML type, its XML table is also registered on the query
 * as a plain TABLE, carrying that column.
 */
package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.wsa.generate.WSAElementFactory;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.util.Iterator;

/**
 * identify the columns on the significant predicates.
 */
class WLInterestingColumnIdentifier 
{
	/**
	 * Passed to every Tracer entry and exit call so trace records name this class.
	 */
	private static String className = WLInterestingColumnIdentifier.class.getName();

	/**
	 * find the interesting columns
	 */
	public void identify(WLCSQuery query)
	{
		if(WSAConst.isTraceEnabled())
		  Tracer.entry(19, className, "identify", null);
		
		TableRef tab = null;
		WLCSTableRef tableRef = null;
		WLCSColumnRef column = null;
		// The list is empty until the predicate analyzer has run, and then nothing is added.
		Iterator<WLSignificantPredicate> it = query.getSignificantPredicates().iterator();
		while(it.hasNext())
		{
			WLSignificantPredicate p = it.next();
			tab = p.getLeftTable();
			if(tab != null)
			{
				// A side is skipped when its table number has no matching table reference in the
				// query.
				tableRef = query.getTableRef(tab.getTabNo());
				if(tableRef != null)
				{
					// Each entry is a fresh factory object, so a column used in two predicates is
					// added twice, once per predicate.
					column = (WLCSColumnRef)WSAElementFactory.generate(WLCSColumnRef.class.getName());
					column.setName(p.getLeftColumn().getName());
					column.setPredicate(p);
					tableRef.addInterestingColumn(column);
				}
			}
			// The right side gets the same treatment on its own, so a predicate with no right
			// table adds one column only.
			tab = p.getRightTable();
			if(tab != null)
			{
				tableRef = query.getTableRef(tab.getTabNo());
				if(tableRef != null)
				{
					column = (WLCSColumnRef)WSAElementFactory.generate(WLCSColumnRef.class.getName());
					column.setName(p.getRightColumn().getName());
					column.setPredicate(p);
					tableRef.addInterestingColumn(column);
				}
			}
			// The XML check runs even when the left table had no matching table reference.
			if(ColumnType.XML == p.getLeftColumn().getType()){
			  Column xmlCol = p.getLeftColumn();
			  Table xmlTable = xmlCol.getXMLTable();
			  WLCSTable table = query.addTable(xmlTable);
			  table.setXMLColumn(xmlCol);
			  table.setType(TabTypeInAccessPath.TABLE);
			}
		}
		
		if(WSAConst.isTraceEnabled())
		  Tracer.exit(19, className, "identify", null);
	}
	
}
