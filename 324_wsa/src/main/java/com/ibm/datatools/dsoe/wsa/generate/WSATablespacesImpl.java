/*
 * Keeps table spaces in insertion order and gives out an iterator over the live list; dispose
 * tears down each table space, with its tables, then empties the list.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSATablespaceIterator;
import com.ibm.datatools.dsoe.wsa.WSATablespaces;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Implementation of the WSATablespaces interface.
 * @see WSATablespaces
 */
public class WSATablespacesImpl implements WSATablespaces {

    private LinkedList<WSATablespaceImpl> tablespaces = new LinkedList<WSATablespaceImpl>();

    /**
     * @see WSATablespaces#size()
     */
    public int size() {
        return tablespaces.size();
    }

    /**
     * @see WSATablespaces#iterator()
     */
    public WSATablespaceIterator iterator() {
        // The wrapped LinkedList iterator is fail-fast, so adding a table space while one is in
        // use makes its next step throw.
        return new WSATablespaceIteratorImpl(tablespaces.iterator());
    }

    /**
     * Add a table space.
     * 
     * @param tablespace
     *     added the table space.
     */           
    void addTablespace(WSATablespaceImpl tablespace) {
    	tablespaces.add(tablespace);
    }
    
    void dispose()
    {
    	Iterator<WSATablespaceImpl> it = tablespaces.iterator();
    	while(it.hasNext())
    	{
    		WSATablespaceImpl tablespace = it.next();
    		tablespace.dispose();
    	}    			
    	// Clearing must come after the loop, since only the list holds the references to dispose;
    	// afterwards size returns 0.
    	tablespaces.clear();
    }

}
