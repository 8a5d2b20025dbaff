/*
 * Declares a unique identifier type that reports its size and size units.
 */
package com.ibm.datatools.modeler.common.types.definition;

public interface IGenericUniqueIdentifierDataType
  extends IGenericDataType {

  public int getRepresentationSize();
  
  public String getRepresentationSizeUnits();
  
} //IGenericUniqueIdentifierDataType
