package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Cost statistics for a table in a query.
 * 
 * The object is used for storing information about the referenced tables for a query.
 * 
 */
public class CSTable {
    /**
     * Must be set through setTable before the name getters are called, or they throw.
     */
    private Table table = null; // schema information about the table
    private Column xmlCol;
    private LinkedList<CSTableRef> references = new LinkedList<CSTableRef>();
    private HashMap<String, CSColumn> interestingColumns = new HashMap<String, CSColumn>();
    private HashMap<String, CSColgroup> interestingColgroups = new HashMap<String, CSColgroup>();
    private TabTypeInAccessPath type = null;
    private Statistics statistics = new Statistics();
    private boolean conflicting = false;
    private boolean conflictTolerant = true;
    private SATableImpl saTable;
    private boolean obsolete = false;
    private boolean hasNoRow = false;
    private LinkedList<CSIndex> indexes = new LinkedList<CSIndex>();
    private CSTablespace tablespace = null;
    /**
     * -1 means no weight has been set.
     */
    private int tableWeight = -1;

    
    /**
     * Set/get table weight.
     */
    public int getTableWeight() {
    	return tableWeight;
    }
    
    public void setTableWeight(int tbWeight){
    	this.tableWeight = tbWeight;
    }
    
    /**
     * Get creator of the table.
     * @return creator
     */
    public String getCreator() {
        return this.table.getCreator();
    }
    
    /**
     * Get name of the table.
     * @return name
     */
    public String getName() {
        return this.table.getName();
    }
    
    /**
     * Get the fully qualified name of the table.
     * 
     * @return fullname creator.name
     */
    public String getFullName() {
        return (table.getCreator() + "." + table.getName());
    }
    
    /**
     * Get type of the table.
     * @return type
     */
    public TabTypeInAccessPath getType() {
        return this.type;
    }
    
    /**
     * Return the XML column in this table if any.
     * 
     * @return
     */
    public Column getXMLColumn() {
        return this.xmlCol;
    }
    
    /**
     * Get the interesting column by name
     * 
     * @param name
     * @return
     */
    public CSColumn getInterestingColumn(String name) {
        return interestingColumns.get(name);
    }
    
    /**
     * Get interesting column by column number.
     * 
     * @param no
     * @return
     */
    public CSColumn getInterestingColumn(int no) {
        // Linear scan over the name-keyed map; map iteration order is unspecified, so if two
        // columns share a number, which one is returned is not fixed.
        for(Iterator<CSColumn> it=interestingColumns.values().iterator(); it.hasNext();) {
            CSColumn col = it.next();
            if(col.getNo()==no) return col;
        }
        return null;
    }
    
    /**
     * Get the interesting colgroup by the colgroup name.
     * 
     * @param name
     * @return
     */
    public CSColgroup getInterestingColgroup(String name) {
        return interestingColgroups.get(name);
    }
    
    /**
     * Get all the interesting columns for this table.
     * 
     * @return
     */
    public HashMap<String, CSColumn> getInterestingColumns() {
        return interestingColumns;
    }
    
    /**
     * Get all interesting colgroups for this table.
     * 
     * @return
     */
    public HashMap<String, CSColgroup> getInterestingColgroups() {
        return interestingColgroups;
    }
    
    /**
     * Get the tablespace of this table.
     * @return tablespace
     */
    public CSTablespace getTablespace() {
        return this.tablespace;
    }
    
    /**
     * Get the indexes on this table..
     * @return indexes
     */
    public LinkedList<CSIndex> getIndexes() {
        return this.indexes;
    }
    
    /**
     * Get statistics for the table.
     * @return statistics
     */
    public Statistics getStatistics() {
        return this.statistics;
    }
    
    /**
     * Check whether it has statistics missing on the table.
     * @return boolean
     */
    public boolean getMissing() {
        // Missing means the cardinality is still the -1 default; pages and collection time are not
        // consulted.
        return !this.statistics.wasCollected();
    }
    
    /**
     * Check whether it has conflicting statistics on the table.
     * @return boolean
     */
    public boolean getConflicting() {
        return this.conflicting;
    }
    
    /**
     * Check whether the statistics is outdated.
     * @return boolean
     */
    public boolean isObsoleteStatistics() {
        return this.obsolete;
    }
    
    /**
     * Check whether the tabe has no row.
     * @return boolean
     */
    public boolean hasNoRow() {
        return this.hasNoRow;
    }

    /**
     * Get the number of references in this query.
     * @return ref count
     */
    public int getRefCount() {
        // Counts the references added through addReference, for example 2 when the table appears
        // twice in the access path.
        return this.references.size();
    }
    
    /**
     * Get all references for this table in this query.
     * 
     * @return references
     */
    public LinkedList<CSTableRef> getReferences() {
        return this.references;
    }

    /**
     * Set the table object.
     * @param t
     */
    void setTable(Table t) {
        this.table = t;
    }
    
    /**
     * Set the table type.
     * @param t
     */
    void setType(TabTypeInAccessPath t) {
        this.type = t;
    }
    
    /**
     * Add a table reference into the table.
     * @param ref
     */
    void addReference(CSTableRef ref) {
        this.references.add(ref);
    }
    
    /**
     * Set the XML column if it has one.
     * 
     * @param xmlCol
     */
    void setXMLColumn(Column xmlCol){
        this.xmlCol = xmlCol;
    }
    
    
    /**
     * Add a new interesting column for this table.
     * 
     * @param col
     */
    void addInterestingColumn(CSColumn col) {
        // Keyed by column name, so a second column with the same name replaces the first.
        interestingColumns.put(col.getName(), col);
    }
    
    /**
     * Add a new interesting colgroup to this table.
     * 
     * @param colgroup
     */
    void addInterestingColgroup(CSColgroup colgroup) {
        // Keyed by colgroup name, so a later colgroup with the same name replaces the earlier one.
        interestingColgroups.put(colgroup.getName(), colgroup);
    }
    
    /**
     * Add a index for this table.
     * @param idx
     */
    void addIndex(CSIndex idx) {
        indexes.add(idx);
    }
    
    /**
     * Set tablespace for this table.
     * 
     */
    void setTablespace(CSTablespace ts) {
        this.tablespace = ts;
    }
    
    /**
     * Set the conflicting flag for statistics.
     * 
     * @param flag
     */
    void setConflictingStatistics(boolean flag) {
        this.conflicting = flag;
    }
    
    /**
     * Set the outdated flag for statistics.
     * 
     * @param flag
     */
    void setObsoleteStatistics(boolean flag) {
        this.obsolete = flag;
    }
    
    /**
     * Set flag for zero row in the table.
     * @param flag
     */
    void setHasNoRow(boolean flag) {
        this.hasNoRow = flag;
    }
    
    
    /**
     * Class for storing table statistics;
     */
    public class Statistics {
        /**
         * -1 is the not-collected marker read by wasCollected; pages uses the same default but is
         * not checked.
         */
        private double cardinality = -1;
        private double pages = -1;
        private Timestamp statstime;
        
        public double getCardinality() {
            return this.cardinality;
        }
        
        public double getPages() {
            return this.pages;
        }
        
        public Timestamp getCollectionTime() {
            return this.statstime;
        }
        
        public boolean wasCollected() {
            // A real cardinality of exactly -1 would be read as not collected.
            if(cardinality!=-1) return true;
            return false;
        }
        
        void setCardinality(double card) {
            this.cardinality = card;
        }
        
        void setPages(double pages) {
            this.pages = pages;
        }
        
        void setCollectionTime(Timestamp ts) {
            this.statstime = ts;
        }
        
    }

    /**
     * Get table object.
     * 
     */
    /** a table of the statement, as the explain describes it */
    public CSTable(Table t) {
        this.table = t;
    }

    public CSTable() {
    }

    /** the statistics object of the table the advisor reports */
    public SATableImpl getSATable() {
        return saTable;
    }

    void setSATable(SATableImpl saTable) {
        this.saTable = saTable;
    }

    /** whether the conflicts of the table's statistics come only from statistics collected at different times */
    public boolean getConflictTolerant() {
        return conflictTolerant;
    }

    /** once a conflict is not tolerated, it stays so */
    void setConflictingStatistics(boolean flag, boolean tolerant) {
        this.conflicting = flag;
        if (!tolerant)
            this.conflictTolerant = false;
    }

    public Table getTable() {
        return this.table;
    }
    
    
}
