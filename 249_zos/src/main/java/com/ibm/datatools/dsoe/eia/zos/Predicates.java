package com.ibm.datatools.dsoe.eia.zos;

/**
 * A collection of the Predicate.
 *
 */
public interface Predicates {
	
    /**
     * Returns the number of <code>Predicate</code> objects in this collection.
     * 
     * @return
     */
    public int size();
	
	/**
	 * Returns an iterator of this <code>Predicate</code> collection.
	 * 
	 * @return
	 */
	public PredicateIterator iterator();
	

}
