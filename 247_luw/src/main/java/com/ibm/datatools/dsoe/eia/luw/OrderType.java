/*
 * Models a sort order with exactly two shared instances, ASCENDING and DESCENDING, kept unique by
 * the private constructor; getType maps a description back to one of them.
 */
package com.ibm.datatools.dsoe.eia.luw;

public class OrderType
{
  /**
   * Ascending.
   */
  public static final OrderType ASCENDING  = new OrderType("ASCENDING");
  
  /**
   * Descending.
   */
  public static final OrderType DESCENDING = new OrderType("DESCENDING");
  
  /**
   * OrderType desc.
   */
  private final String type;
  
  
  private OrderType(String type)
  {
    this.type = type;
  }
  
  
  public String toString()
  {
    return type;
  }
  
  
  public static OrderType getType(String typeDesc)
  {
    if( typeDesc == null )
      return null;
    
    // Whitespace is trimmed but case still matters, so " DESCENDING " matches while "ascending"
    // returns null.
    if( typeDesc.trim().equals("ASCENDING") )
      return ASCENDING;
    if( typeDesc.trim().equals("DESCENDING") )
      return DESCENDING;
    else
      return null;
  }
}
