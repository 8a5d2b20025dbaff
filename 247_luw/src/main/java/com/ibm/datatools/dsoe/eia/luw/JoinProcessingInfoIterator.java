package com.ibm.datatools.dsoe.eia.luw;

/**
 * 
 * Iterator object of JoinProcessingInfo.
 */
public interface JoinProcessingInfoIterator
{
  /**
   * Method to test whether a next JoinProcessingInfo object exists.
   * 
   * @return true, if an JoinProcessingInfo object exists; otherwise, return false.
   */
  boolean hasNext();
  
  
  /**
   * Get the next JoinProcessingInfo object or null if no other object is available.
   * 
   * @return JoinProcessingInfo
   */
  JoinProcessingInfo next();
}
