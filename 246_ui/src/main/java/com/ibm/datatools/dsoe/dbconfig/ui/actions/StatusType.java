/*
 * Type-safe status constants, each carrying the text that toString returns. The private
 * constructor limits the instances to the six declared here, so they can be compared by reference.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

public class StatusType 
{
  private String type;
  private StatusType(String type)
  {
    this.type = type;
  }

  public String toString()
  {
    return type;
  }

  
  public static final StatusType YES = new StatusType("YES");
  public static final StatusType NO = new StatusType("NO");  
  /**
   * This constant's text differs from its field name.
   */
  public static final StatusType UNKNOWN = new StatusType("STATUS_TYPE_UNKNOWN");
  public static final StatusType PARTIAL = new StatusType("PARTIAL");
  public static final StatusType INCORRECT_VERSION = new StatusType("INCORRECT_VERSION");
  public static final StatusType UNKNOWN_FORMAT = new StatusType("UNKNOWN_FORMAT");
}
