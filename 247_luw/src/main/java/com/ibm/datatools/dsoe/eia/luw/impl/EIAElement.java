package com.ibm.datatools.dsoe.eia.luw.impl;

/**
 * 
 * Class of basic elements for all EIA measure data, such as TabRef, joininfo, localinfo and so on.
 *
 */

public abstract class EIAElement
{
  /**
   * Constructor.
   *
   */
  EIAElement()
  {
  }
  
  
  /**
   * Method to clean the object for reversing the memory usage.
   * 
   */
  abstract void dispose();
}
