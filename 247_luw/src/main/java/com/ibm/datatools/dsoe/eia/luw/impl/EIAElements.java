package com.ibm.datatools.dsoe.eia.luw.impl;

/**
 * 
 * Base class for a Collection of EIAElement.
 *
 */
public abstract class EIAElements
{
  /**
   * EIA elements collections.
   */
  protected EIAElement[] elements;
  
  
  /**
   * Constructor.
   * 
   * @param elements
   */
  EIAElements(EIAElement[] elements)
  {
    // A null array is allowed and counts as an empty collection.
    this.elements = elements;
  }
  
  
  /**
   * Method to get the number of element in collection.
   * 
   * @return size of this collection
   */
  public int size()
  {
    if(this.elements != null )
      return this.elements.length;
    else
      return 0;
  }
}
