package com.ibm.datatools.dsoe.eia.luw;

/**
 * 
 * Iterator object of predicate.
 */
public interface PredicateIterator
{
  /**
   * Method to test whether a next Predicate object exists.
   * 
   * @return true, if a Predicate object exists; otherwise, return false.
   */
  boolean hasNext();
  
  
  /**
   * Get the next Predicate object or null if no other object is available.
   * 
   * @return Predicate
   */
  Predicate next();
}
