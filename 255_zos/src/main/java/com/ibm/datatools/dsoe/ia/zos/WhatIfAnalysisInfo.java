package com.ibm.datatools.dsoe.ia.zos;

/**
 * <p>
 * The interface WhatIfAnalysisInfo provides detailed information of WIA process and result. Actual
 * detail Object is included.
 * 
 * 
 * @see IndexAnalysisInfo
 */
public interface WhatIfAnalysisInfo extends IndexAnalysisInfo
{
  /**
   * 
   * Returns the detail information of index analysis.
   * 
   * @return information represented in the form of Object
   */
  public Object getDetail();

} // end interface
