/*
 * Declares the typed getters and setters for a DBD name, a before-image setting, an apply type and
 * a parallel-allowed flag.
 */
package com.ibm.datatools.cac.models.server.cacserver;

public interface TempRORM_I2I extends TempRORM
{
  String getDbdName();
  void setDbdName(String newDbdName);
  BeforeImageType getSRMbeforeImage();
  void setSRMbeforeImage(BeforeImageType newSRMbeforeImage);
  ApplyType getTRMapply();
  void setTRMapply(ApplyType newTRMapply);
  boolean isSParallelAllowed();
  void setSParallelAllowed(boolean newSParallelAllowed);
  
}
