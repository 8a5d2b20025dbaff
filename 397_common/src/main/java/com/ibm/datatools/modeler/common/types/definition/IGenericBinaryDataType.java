/*
 * Declares what a binary type reports: whether its size varies, and its size if defined.
 */
package com.ibm.datatools.modeler.common.types.definition;

public interface IGenericBinaryDataType
  extends IGenericDataType {

  public boolean isSizeVarying();
  
  public int getRepresentationSize();
  
  public boolean isRepresentationSizeDefined();
  
} //		IGenericBinaryDataType
