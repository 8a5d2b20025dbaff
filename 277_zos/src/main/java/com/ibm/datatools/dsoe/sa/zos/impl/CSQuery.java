package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * Advisor query for Statistics Advisor
 * <p>
 */
public class CSQuery {

	/**
	 * Query to build this Advisor query
	 */
	private Query query;

	/**
	 * Significant predicates
	 */
	private LinkedList<SignificantPredicate> significantPredicates = new LinkedList<SignificantPredicate>();

	/**
	 * Hash map of referenced tables
	 */
	private HashMap<String, CSTable> tables = new HashMap<String, CSTable>();

	/**
	 * Table references
	 */
	private LinkedList<CSTableRef> tableReferences = new LinkedList<CSTableRef>();
	
	/**
	 * List of table numbers
	 */
	private LinkedList<Integer> tableNos = new LinkedList<Integer>();
	
	/**
	 * Hash map of table spaces
	 */
	private HashMap<String, CSTablespace> tablespaces = new HashMap<String, CSTablespace>();

	private String statclus;

	private int version;

	private static String className = CSQuery.class.getName();

	/**
	 * Creates advisor query
	 */
	public CSQuery(Query q, boolean volatileTableDisabled) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "CSQuery", null);
		this.query = q;
		// The tables and references are built once, at construction, so volatileTableDisabled
		// affects only this build.
		buildTablesAndReferences(volatileTableDisabled);
		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "CSQuery", null);
	}

	/**
	 * Gets query loaded
	 */
	public Query getQuery() {
		return query;
	}

	/**
	 * Gets signficiant predicates
	 */
	public List<SignificantPredicate> getSignificantPredicates() {
		return significantPredicates;
	}

	/**
	 * Gets table references
	 */
	public List<CSTableRef> getTableReferences() {
		return tableReferences;
	}

	/**
	 * Gets reference table
	 */
	public HashMap<String, CSTable> getTables() {
		return tables;
	}

	/**
	 * Gets numbers of the referenced tables
	 */
	public LinkedList<Integer> getTableNos() {
		return tableNos;
	}

	/**
	 * Gets reference table space
	 */
	public HashMap<String, CSTablespace> getTablespaces() {
		return tablespaces;
	}

	/**
	 * Gets table
	 */
	public CSTable getTable(String fullName) {
		return tables.get(fullName);
	}

	/**
	 * Gets table reference
	 */
	public CSTableRef getTableRef(int tabNo) {
		// This is a linear search that returns the first reference with the number, or null if
		// none matches.
		for (Iterator<CSTableRef> it = tableReferences.iterator(); it.hasNext();) {
			CSTableRef ref = it.next();
			if (ref.getNo() == tabNo) {
				return ref;
			}
		}
		return null;
	}

	/**
	 * Gets table space
	 */
	public CSTablespace getTablespace(String fullName) {
		return tablespaces.get(fullName);
	}

	public String getStatclus() {
		return statclus;
	}

	public int getVersion() {
		return version;
	}

	/**
	 * Builds tables and table references from explain query. Global
	 * temporary tables accessed as tables are typed as work files.
	 */
	private void buildTablesAndReferences(boolean volatileTableDisabled) {
		if (SAConst.isTraceEnabled())
			Tracer.entry(7, className, "buildTablesAndReferences", null);

		tables.clear();
		tableReferences.clear();

		QueryBlocks queryBlocks = query.getQueryBlocks();
		for (QueryBlockIterator qbIter = queryBlocks.iterator(); qbIter.hasNext();) {
			Plans plans = qbIter.next().getPlans();
			for (PlanIterator planIt = plans.iterator(); planIt.hasNext();) {
				TableRef tabRef = planIt.next().getTableRef();
				if (tabRef != null) {
					// record the table number of every reference
					this.tableNos.add(new Integer(tabRef.getTabNo()));

					Table tab = tabRef.getTable();
					if (tab != null) {
						// Skipped volatile tables get neither a CSTable nor a reference.
						if (volatileTableDisabled && tab.getVolatile()) // skip
																		// Volatile
																		// tables
						{
							continue;
						}
						CSTable table = addTable(tab);
						table.setType(tabRef.getTableType());
						// The access-path type comes from the last reference processed, since
						// CSTable objects are shared by full name. The TABLE-to-WORK_FILE retyping
						// of global temporary tables is reapplied on every reference.
						if (TabTypeInAccessPath.TABLE == (table.getType())
								&& TableType.GLOBAL_TEMP == tab.getType()) {
							table.setType(TabTypeInAccessPath.WORK_FILE);
						}
						addTableRef(tabRef, table);
					}

				}
			}
		}

		if (SAConst.isTraceEnabled())
			Tracer.exit(7, className, "buildTablesAndReferences", null);
	}

	/**
	 * Adds table to list for given explain table
	 */
	CSTable addTable(Table tab) {
		// Tables are keyed by "creator.name", so repeated references share one CSTable, and each
		// reference is appended to that table.
		CSTable table = getTable(tab.getCreator() + "." + tab.getName());
		if (table == null) {
			table = new CSTable(tab);
			tables.put(table.getCreator() + "." + table.getName(), table);
		}
		return table;
	}

	/**
	 * Adds reference to list of references for given explain table reference
	 */
	private CSTableRef addTableRef(TableRef ref, CSTable table) {
		CSTableRef tableRef = new CSTableRef(ref, table);
		table.addReference(tableRef);
		tableReferences.add(tableRef);
		return tableRef;
	}

	/**
	 * Add significant predicate to advisor query
	 */
	void addSignificantPredicate(SignificantPredicate predicate) {
		significantPredicates.add(predicate);
	}

	/**
	 * Add tablespace to advisor query
	 */
	void addTablespace(CSTablespace ts) {
		// Tablespaces are keyed by "database.name"; adding the same key again replaces the earlier
		// entry.
		tablespaces.put(ts.getDBName() + "." + ts.getName(), ts);
	}

	/**
	 * Set statclus
	 */
	void setStatclus(String statclus) {
		this.statclus = statclus;
	}

	/**
	 * Set version
	 */
	void setVersion(int version) {
		this.version = version;
	}

}
