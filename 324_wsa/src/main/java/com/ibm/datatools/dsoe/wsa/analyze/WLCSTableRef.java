package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.TabTypeInAccessPath;
import com.ibm.datatools.dsoe.wsa.generate.WSAElementFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Cost statistics for a table in a workload query.
 * 
 * The object is used for storing information about each reference to the table for a workload query.
 * 
 * 
 */
public class WLCSTableRef {
    private TableRef tableRef;
    private WLCSTable table;
    private LinkedList<WLCSColumnRef> interestingColumns = new LinkedList<WLCSColumnRef>();
    private LinkedList<WLCSColgroupRef> interestingColgroups = new LinkedList<WLCSColgroupRef>();
    
    /**
     * Get the table number in the workload query.
     * 
     * @return tab_no
     */
    public int getNo() {
        // Every getter here delegates to tableRef and throws until setTableRef has run or after
        // dispose.
        return tableRef.getTabNo();
    }
    
    /**
     * Get the referenced table type.
     * @return type
     */
    public TabTypeInAccessPath getTableType(){
        return tableRef.getTableType();
    }
    
    /**
     * Get the plan used for accessing the table.
     * 
     * @return plan
     */
    public Plan getPlan() {
        return tableRef.getPlan();
    }

    /**
     * Get the corralation name of the table reference.
     * 
     * @return correlation name
     */
    public String getCorrelation() {
        return tableRef.getCorrelationName();
    }
    
    /**
     * Get the qualified rows of this table reference in the plan.
     * 
     * @return
     */
    public double getQualifiedRows() {
        return tableRef.getQualifiedRows();
    }
    
    /**
     * Get the statistics information about the referenced table.
     * 
     * @return
     */
    public WLCSTable getReferencedTable() {
        return table;
    }

    /**
     * Get interesting columns for this table referenance.
     * 
     * @return cols
     */
    public LinkedList<WLCSColumnRef> getInterestingColumns() {
        return interestingColumns;
    }
    
    /**
     * Get local predicate columns for this table referenance..
     * 
     * @return cols
     */
    public ArrayList<WLCSColumnRef> getLocalColumns() {
        // Builds a new list on each call; the filter keeps the stored order.
        ArrayList<WLCSColumnRef> list=new ArrayList<WLCSColumnRef>();
        for(Iterator<WLCSColumnRef> it=interestingColumns.iterator(); it.hasNext();) {
            WLCSColumnRef col=it.next();
            if(col.isLocalColumn()) list.add(col);
        }
        return list;
    }
    
    /**
     * Get group by and distinct columns for this table reference.
     * 
     * @return cols
     */
    public List<WLCSColumnRef> getGroupByDistinctColumns() {
        List<WLCSColumnRef> list= new LinkedList<WLCSColumnRef>();
        // A column that is both local and group-by/distinct appears in both filtered lists.
        for( WLCSColumnRef col : interestingColumns ) {
            if(col.isGroupByDistinct())
                list.add(col);
        }
        return list;
    }
    
    /**
     * Get join columns for this table referenance.
     * 
     * @return cols
     */
    public ArrayList<WLCSColumnRef> getJoinColumns() {
        ArrayList<WLCSColumnRef> list=new ArrayList<WLCSColumnRef>();
        for(Iterator<WLCSColumnRef> it=interestingColumns.iterator(); it.hasNext();) {
            WLCSColumnRef col=(WLCSColumnRef) it.next();
            if(col.isJoinColumn()) list.add(col);
        }
        return list;
    }
    
    /**
     * Get interesting colgroups of a table reference in the query.
     * @return interestingColgroups
     */
    public LinkedList<WLCSColgroupRef> getInterestingColgroups() {
        return interestingColgroups;
    }
    
    /**
     * Get table reference object.
     * 
     */
    public TableRef getTableRef() {
        return this.tableRef;
    }
    
    /**
     * Set table reference.
     * @param tr
     */
    void setTableRef(TableRef tr, WLCSTable t){
        // Both links are set together so a reference always points to the table it was registered
        // with.
        this.tableRef = tr;
        this.table = t;
    }
    
    /**
     * Add a new interesting column reference.
     * @param col
     */
    void addInterestingColumn(WLCSColumnRef col) {
        this.interestingColumns.add(col);
    }
    
    /**
     * Add a new interesting colgroup reference.
     * @param colgroup
     */
    void addInterestingColgroup(WLCSColgroupRef colgroup) {
        this.interestingColgroups.add(colgroup);
    }
    
    /**
     * Dispose.
     */
    public void dispose() {
        // Clears the links and lists and hands the object back to the factory; it must not be used
        // afterwards.
        this.tableRef = null;
        this.table = null;
        this.interestingColumns.clear();
        this.interestingColgroups.clear();
        WSAElementFactory.drop(this);
    }
}
