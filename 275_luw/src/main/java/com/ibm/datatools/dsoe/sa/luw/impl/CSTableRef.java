/*
 * Represents one table occurrence in a statement, keyed by correlation name and full table name,
 * and collects the column references found for it in insertion order. getLocalColumns and
 * getJoinColumns build fresh lists by splitting the collected references on their join flag, so
 * between them they cover every reference exactly once. referencedTable links to the resolved
 * CSTable and stays null until it is set.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import java.util.Iterator;
import java.util.LinkedList;

public class CSTableRef {

    private String correlationName;
    private String fullTableName;
    private CSTable referencedTable;
    /**
     * Package-private, and addInterestingColumn appends without checking for duplicates, so the
     * same column may be added twice.
     */
    LinkedList<CSColumnRef> csColumnRefList = new LinkedList<CSColumnRef>();
    
    
    CSTableRef(String corr, String name) 
    {
        this.correlationName = corr;
        this.fullTableName = name;
    }
    
    public String getCorrelationName() 
    {
        return correlationName;
    }

    public String getFullTableName() 
    {
        return fullTableName;
    }

    /**
     * Returns the live list rather than a copy, so callers can change this table's references
     * through it.
     */
    public LinkedList<CSColumnRef> getCSColumnRefList() 
    {
        return csColumnRefList;
    }

    void addInterestingColumn(CSColumnRef col) 
    {
        this.csColumnRefList.add(col);
    }

    /**
     * The filter reads each flag at call time, so calling setJoinColumn after a reference was
     * added moves it between the two result lists.
     */
    public LinkedList<CSColumnRef> getLocalColumns() 
    {
        LinkedList<CSColumnRef> list = new LinkedList<CSColumnRef>();
        Iterator<CSColumnRef> it = csColumnRefList.iterator();
        while(it.hasNext())
        {
            CSColumnRef col = it.next();
            if(col.isLocalColumn())
                list.add(col);
        }
        return list;
    }

    public LinkedList<CSColumnRef> getJoinColumns() 
    {
        LinkedList<CSColumnRef> list = new LinkedList<CSColumnRef>();
        Iterator<CSColumnRef> it = csColumnRefList.iterator();
        while(it.hasNext())
        {
            CSColumnRef col = it.next();
            if(col.isJoinColumn())
                list.add(col);
        }
        return list;
    }

	public void setReferencedTable(CSTable referencedTable) {
		this.referencedTable = referencedTable;
	}

	public CSTable getReferencedTable() {
		return referencedTable;
	}
    
    
}
