package com.ibm.datatools.dsoe.eia.zos;

/**
 * This interface represents an iterator for TableRef. 
 * 
 *
 */

public interface TableRefIterator {
	
	/**
	 * Returns true if the iteration has more elements. (In other words, returns true if next would return an element rather than throwing an exception.)
	 * 
	 * @return <code>true</code> if the iterator has more elements
	 */
    public boolean hasNext();

    /**
     * Returns the next TableRef in the iteration. Calling this method repeatedly until the hasNext() method returns false will return each 
     * element in the underlying collection exactly once.
     * 
     * @return - the next element in the iteration
     * @exception - NoSuchElementException iteration has no more elements.
     */
    public TableRef next();

}
