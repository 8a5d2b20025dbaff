package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSATableIterator;
import com.ibm.datatools.dsoe.wsa.WSATables;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Implementation of the WSATables interface.
 */
public class WSATablesImpl implements WSATables {
    
    /**
     * A LinkedList keeps tables in insertion order and allows duplicates.
     */
    private LinkedList<WSATableImpl> tables = new LinkedList<WSATableImpl>();

    /**
     * The count of tables
     * 
     * @return number of tables
     */
    public int size() {
        return tables.size();
    }
    
    /**
     * The iterator to the table collection.
     * @return table iterator
     */
    public WSATableIterator iterator() {
        return new WSATableIteratorImpl(tables.iterator());
    }

    /**
     * Add a table
     * @param table the table to add
     */
    void addTable(WSATableImpl table) {
    	tables.add(table);
    }
    
    /**
     * Dispose resource 
     */
    void dispose()
    {
    	// Each table is disposed before the list is cleared, so a table also held by another
    	// collection gets disposed through this one too.
    	Iterator<WSATableImpl> it = tables.iterator();
    	while(it.hasNext())
    	{
    		WSATableImpl table = it.next();
    		table.dispose();
    	}
    	tables.clear();
    }
}
