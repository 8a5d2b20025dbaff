/*
 * Declares what a currency type reports: its size and scale, each with a flag telling whether it
 * is defined.
 */
package com.ibm.datatools.modeler.common.types.definition;

public interface IGenericCurrencyDataType
  extends IGenericDataType {

  public boolean isRepresentationSizeDefined();
  
  public boolean isRepresentationScaleDefined();
  
  public int getRepresentationSize();
  
  public int getRepresentationScale();
  
  
} //IGenericCurrencyDataType
