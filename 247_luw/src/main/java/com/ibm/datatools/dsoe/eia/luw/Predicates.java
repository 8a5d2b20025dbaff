package com.ibm.datatools.dsoe.eia.luw;

/**
 * 
 * Interface for Predicate collection.
 */
public interface Predicates
{
  /**
   * Method to get the number of predicates in this collection.
   * 
   * @return size of this collection
   */
  int size();
  
  
  /**
   * Creates an Iterator to access all predicates.
   */
  PredicateIterator iterator();
}
