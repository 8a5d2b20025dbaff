package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.Iterator;

/**
 * 
 * This class looks into every significant predicate and records the columns
 * on either side as interesting columns of their table references.
 * 
 * <p>
 * For an XML column on the left side, the XML table is added to the query.
 * 
 */

class InterestingColumnIdentifier {
	
	private static String className = InterestingColumnIdentifier.class.getName();
	
	/**
	 * For each significant predicate, records the column on each side as interesting on its table
	 * reference; a side with no table, or a table number with no reference in the query, is
	 * skipped.
	 */
	public void identify(CSQuery query) {
		if (SAConst.isTraceEnabled()) Tracer.entry(7, className, "identify", null);

		TableRef tab = null;
		CSTableRef tableRef = null;
		CSColumnRef column = null;
		
		Iterator<SignificantPredicate> it = query.getSignificantPredicates().iterator();
		SignificantPredicate p;
		while (it.hasNext()) {
			p = it.next();
			
			//process LHS.
			tab = p.getLeftTable();
			if (tab != null) {
				tableRef = query.getTableRef(tab.getTabNo());
				if (tableRef != null) {
					// A CSColumnRef keeps the predicate, so the same column can be added once per
					// predicate that uses it.
					column = new CSColumnRef(p.getLeftColumn().getName(), p);
					tableRef.addInterestingColumn(column);				
				}
			}
			
			//process RHS.
			tab = p.getRightTable();
			if (tab != null) {
				tableRef = query.getTableRef(tab.getTabNo());
				if (tableRef != null) {
					column = new CSColumnRef(p.getRightColumn().getName(), p);
					tableRef.addInterestingColumn(column);				
				}
			}
			
			//XML handling
			if (ColumnType.XML == p.getLeftColumn().getType()) {
				Column xmlCol = p.getLeftColumn();
				Table xmlTable = xmlCol.getXMLTable();
				CSTable table = query.addTable(xmlTable);
				
				table.setXMLColumn(xmlCol);
				table.setType(TabTypeInAccessPath.TABLE);
			}
			
		}
		
		if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "identify", null);	
	}
}
