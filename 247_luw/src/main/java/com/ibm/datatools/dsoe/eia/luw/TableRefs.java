package com.ibm.datatools.dsoe.eia.luw;

/**
 * 
 * An interface specifies a set of TabRef.
 *
 */
public interface TableRefs
{
  /**
   * Method to get the number of TabRef objects in this collection.
   * 
   * @return size of this collection
   */
  int size();

  
  /**
   * Creates an Iterator to access all objects of TabRef.
   */
  TableRefIterator iterator();
}
