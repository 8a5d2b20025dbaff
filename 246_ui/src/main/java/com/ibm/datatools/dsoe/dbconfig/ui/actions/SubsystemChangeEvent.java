/*
 * Serializable event that pairs a Subsystem with one of the change-type codes below. Its public
 * fields are set by the constructor.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import java.io.Serializable;

public class SubsystemChangeEvent implements Serializable 
{
  public static final int ADD = 0;
  public static final int REMOVE = 1;
  /**
   * The codes skip 2, so the type values are not a contiguous range.
   */
  public static final int CONNECT = 3;
  public static final int DISCONNECT = 4;
  public static final int ENABLE = 5;
  public static final int DISABLE = 6;
  
  public int type;
  public Subsystem source;
  
  public SubsystemChangeEvent(Subsystem source, int type) 
  { 
    this.source = source;
    this.type = type;
  }
}
