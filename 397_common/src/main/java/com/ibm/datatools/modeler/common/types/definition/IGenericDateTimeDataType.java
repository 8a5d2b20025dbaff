/*
 * Declares a date/time type that reports its time, date and timestamp parts and an optional size.
 */
package com.ibm.datatools.modeler.common.types.definition;

public interface IGenericDateTimeDataType
  extends IGenericDataType {

  public final byte TIME_ONLY = 1;
  public final byte DATE_ONLY = 2;
  /**
   * Bitwise union of the two flags above: 1 | 2 gives 3.
   */
  public final byte BOTH = (byte)(TIME_ONLY | DATE_ONLY);
  public final byte TIMESTAMP = 4;
  
  public boolean containsTime();
  
  public boolean containsDate();
  
  public boolean containsTimestamp();
  
  public boolean isRepresentationSizeDefined();
  
  public int getRepresentationSize();
  
} //IGenericDateTimeDataType
