package com.ibm.datatools.dsoe.ia.zos.merge;

import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendations;
import com.ibm.datatools.dsoe.wia.WIATables;

/**
 * WIA Info.
 * 
 * 
 */
public interface MergedIndexAnalysisInfo extends SQLInfo {

  /**
   * Get WIA process warning messages
   * 
   * @return OSCMessage[]
   */
  public OSCMessage[] getProcessWarningMessages();

  /**
   * get index recommendations
   * 
   * @return WIAIndexRecommendations
   */
  public WIAIndexRecommendations getIndexRecommendations();

  /**
   * Get Estimated disk space usage
   * 
   * @return double
   */
  public double getEstimatedDASDUsage();

  /**
   * Performance Improvement
   * 
   * @return double
   */
  public double getPerformanceImprovement();

  /**
   * Get improved Cpu Cost
   * 
   * @return double
   */
  public double getCPUCostImprovement();

  /**
   * Get Tables
   * 
   * @return WIATables
   */
  public WIATables getTables();
}
