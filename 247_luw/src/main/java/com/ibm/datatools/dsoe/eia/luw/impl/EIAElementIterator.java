package com.ibm.datatools.dsoe.eia.luw.impl;

/**
 * 
 * Common Iterator implementation for all EIA elements.
 *
 */
public class EIAElementIterator
{
  /**
   * Elements to be iterated.
   */
  EIAElement[] elements;
  
  
  /**
   * Position.
   */
  protected int pos;
  
  
  
  /**
   * Constructor.
   * 
   * @param elements
   */
  EIAElementIterator(EIAElement[] elements)
  {
    // The array is kept by reference, not copied, so later changes to it show up during iteration.
    this.elements = elements;
    // Starting at -1 puts the first nextCommon call on index 0.
    this.pos = -1;    
  }
  
  
  
  /**
   * Method to test whether a next object exists.
   * 
   * @return true, if an object exists; otherwise, return false.
   */
  public boolean hasNext()
  {
    if( this.elements == null )
      return false;
    
    if( pos < elements.length-1 )
      return true;
    else
    {
      // Past the end, pos is pinned to the array length until reSet moves it back to the start.
      pos = elements.length;
      return false;
    }
  }
  
  
  
  /**
   * Get the next object or null if no other object is available.
   * 
   * @return EIAElement
   */
  public EIAElement nextCommon()
  {    
    if( this.elements == null )
      return null;
    
    if( pos < elements.length-1 )
    {
      pos++;
      return elements[pos];
    }
    else
    {
      pos = elements.length;
      return null;
    }
  }
  
  
  public void  reSet()
  {
      pos = -1;
  }
}
