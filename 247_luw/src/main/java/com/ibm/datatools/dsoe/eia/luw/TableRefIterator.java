package com.ibm.datatools.dsoe.eia.luw;

/**
 * 
 * Iterator object of TabRef.
 * 
 */
public interface TableRefIterator
{
  /**
   * Method to test whether a next TabRef object exists.
   * 
   * @return true, if an TabRef object exists; otherwise, return false.
   */
  boolean hasNext();
  
  /**
   * Get the next TabRef object or null if no other object is available.
   * 
   * @return TabRef
   */
  TableRef next();
}
