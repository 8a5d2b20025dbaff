package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.wsa.generate.WSAElementFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>Cost statistics for a workload query.</p><br>
 * 
 * Relationships with other classes:<br>
 * 
 * 1. Refer to the corresponding Query object, which has all the information about this query.<br>
 * 2. Refer to WLCSTable objects which have statistics information about tables for this query.<br>
 * 3. Refer to WLCSTablespace objects which have statistics information about tablespace for this query.<br>
 */
public class WLCSQuery {
    /**
     * Set by build; every accessor that goes through it fails until build has been called.
     */
    private Query query;
    private LinkedList<WLSignificantPredicate> significantPredicates = new LinkedList<WLSignificantPredicate>();
    /**
     * The key is creator + "." + name, for example "SYSADM.ORDERS", and it must match the key used
     * in addTable and getTable.
     */
    private HashMap<String, WLCSTable> tables = new HashMap<String, WLCSTable>();  // keyed by creator.name
    private LinkedList<WLCSTableRef> tableReferences = new LinkedList<WLCSTableRef>();
    /**
     * Filled for every plan step that has a table reference, including the tables skipped below,
     * and never cleared, so calling build again appends duplicates.
     */
    private LinkedList<Integer> tableNos = new LinkedList<Integer>();
    /**
     * Keyed by database name + "." + tablespace name, as in addTablespace.
     */
    private HashMap<String, WLCSTablespace> tablespaces = new HashMap<String, WLCSTablespace>();
    private String statclus;
    private int version;
    private HashMap<Integer, List<String>> groupByColumns = new HashMap<Integer, List<String>>();
    private HashMap<Integer, List<String>> distinctColumns = new HashMap<Integer, List<String>>();
    
    /**
     * Get query information.
     * 
     * @return query
     */
    public Query getQuery() {
        return this.query;
    }
    
    /**
     * Get all the significant predicates in this query.
     * 
     * @return
     */
    public List<WLSignificantPredicate> getSignificantPredicates() {
        return this.significantPredicates;
    }
    
    /**
     * Get table references for this query.
     * 
     * @return
     */
    public List<WLCSTableRef> getTableReferences() {
        return this.tableReferences;
    }
    
    /**
     * Get tables for this query.
     * 
     * @return
     */
    public HashMap<String, WLCSTable> getTables() {
        return this.tables;
    }
    
    /**
     * Gets the numbers of all the tables referenced in the access path.
     * 
     */
    public LinkedList<Integer> getTableNos() {
        return tableNos;
    }

    /**
     * Get tablespaces for this query.
     */
    public HashMap<String, WLCSTablespace> getTablespaces() {
        return this.tablespaces;
    }
    
    /**
     * Get table by the fully qualified name..
     * @param fullName
     */
    public WLCSTable getTable(String fullName) {
        return this.tables.get(fullName);
    }
    
    /**
     * Get table reference by table number.
     * 
     * @param tabNo
     */
    public WLCSTableRef getTableRef(int tabNo) {
    	// Linear scan; when a table number occurs more than once, the first reference added is
    	// returned.
    	for(Iterator<WLCSTableRef> it=tableReferences.iterator(); it.hasNext();) {
    		WLCSTableRef ref=(WLCSTableRef) it.next();
    		if(ref.getNo()==tabNo) return ref;
    	}
        return null;
    }
    
    /**
     * Get tablespace by the fully qualified name.
     * @param fullName
     * @return
     */
    public WLCSTablespace getTablespace(String fullName) {
        return this.tablespaces.get(fullName);
    }
    
    /**
     * Return the statclus value, or null if it was not set.
     * 
     * @return
     */
    public String getStatclus() {
        return this.statclus;
    }

    /**
     * The DB2 version of the server the query was explained on (8, 9, 10 ...).
     */
    public int getVersion() {
        return this.version;
    }

    void setVersion(int version) {
        this.version = version;
    }
    
    /**
     * Build tables and table references.
     * 
     */
	private void buildTablesAndReferences(boolean volatileTableEnabled)
	{
		// reset table and table reference
		this.tables.clear();
		// Only tables and references are reset; tableNos, tablespaces, predicates and column maps
		// keep earlier content.
		this.tableReferences.clear();

		QueryBlocks queryBlocks = this.query.getQueryBlocks();
		QueryBlockIterator qbIter = queryBlocks.iterator();
		while (qbIter.hasNext())
		{
			QueryBlock queryBlock = qbIter.next();
			Plans plans = queryBlock.getPlans();

			PlanIterator planIt = plans.iterator();
			while (planIt.hasNext())
			{
				Plan plan = planIt.next();
				TableRef tabRef = plan.getTableRef();
				if (tabRef != null)
				{
					// Added before the skip test, so a table number appears here even when no
					// WLCSTable is built for it.
					tableNos.add(new Integer(tabRef.getTabNo()));
					Table tab = tabRef.getTable();
					// skip tables without a tablespace and, unless enabled, volatile tables
					if (tab == null || tab.getTablespace()==null || (!volatileTableEnabled && tab.getVolatile()))
						continue;

					WLCSTable table = addTable(tab);
					// The type comes from the reference, so with several references the last one
					// processed decides the table's type.
					table.setType(tabRef.getTableType());
					// global temporary tables are treated as work files
					if(TabTypeInAccessPath.TABLE==table.getType() && TableType.GLOBAL_TEMP==tab.getType())
						table.setType(TabTypeInAccessPath.WORK_FILE);

					// A reference is created for every surviving plan step, so a table used twice
					// gets two references under one shared WLCSTable.
					addTableRef(tabRef, table);
				}
			}
		}
	}
    
    /**
     * Add a new WLCSTable.
     * 
     */
    WLCSTable addTable(Table t) {
    	// Reuses an existing entry so a table referenced several times in the query is represented
    	// once.
    	WLCSTable table = this.getTable(t.getCreator()+"."+t.getName());
    	if(table==null) {
	        table = (WLCSTable) WSAElementFactory.generate(WLCSTable.class.getName());
	        table.setTable(t);
	        // The key is rebuilt from the new WLCSTable, which reads the same creator and name
	        // from t, so it matches the lookup key above.
	        tables.put(table.getCreator()+"."+table.getName(), table);
    	}
        return table;
    }
    
    /**
     * Add a new table reference.
     * @param ref
     */
    private WLCSTableRef addTableRef(TableRef ref, WLCSTable table) {
        WLCSTableRef tableRef = (WLCSTableRef) WSAElementFactory.generate(WLCSTableRef.class.getName());
        tableRef.setTableRef(ref, table);
        // The link is made both ways: the table lists its references and the query lists them in
        // plan order.
        table.addReference(tableRef);
        this.tableReferences.add(tableRef);
        return tableRef;
    }
    
    /**
     * Build the statistics using the given query.
     * 
     * @param q
     */
    void build(Query q, boolean volatileTableEnabled) {
        this.query = q;
        buildTablesAndReferences(volatileTableEnabled);
    }
    
    /**
     * Add a new significant predicate to this query.
     * @param p
     */
    void addSignificantPredicate(WLSignificantPredicate p) {
        significantPredicates.add(p);
    }
    
    /**
     * Add a new tablespace for this query.
     * @param ts
     */
    void addTablespace(WLCSTablespace ts) {
        // A later tablespace with the same database and name replaces the earlier one.
        tablespaces.put(ts.getDBName()+"."+ts.getName(), ts);
    }
    
    /**
     * Set the statclus value.
     * @param statclus
     */
    void setStatclus(String statclus) {
        this.statclus = statclus;
    }
    
    public void addGroupByColumn(Integer tabNo, String colName) {
        // Creates the list on first use; repeated column names for a table are kept.
        if( !this.groupByColumns.containsKey(tabNo))
            this.groupByColumns.put(tabNo, new LinkedList<String>());
        this.groupByColumns.get(tabNo).add(colName);
    }
    
    public HashMap<Integer, List<String>> getGroupByColumns() {
        return this.groupByColumns;
    }

    public void addDistinctColumn(Integer tabNo, String colName) {
        // Creates the list on first use; repeated column names for a table are kept.
        if( !this.distinctColumns.containsKey(tabNo))
            this.distinctColumns.put(tabNo, new LinkedList<String>());
        this.distinctColumns.get(tabNo).add(colName);
    }
    
    public HashMap<Integer, List<String>> getDistinctColumns() {
        return this.distinctColumns;
    }
}
