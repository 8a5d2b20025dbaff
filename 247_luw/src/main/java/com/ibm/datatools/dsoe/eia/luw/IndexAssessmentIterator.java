package com.ibm.datatools.dsoe.eia.luw;

/**
 * 
 * Iterator object of index assessment.
 *
 */
public interface IndexAssessmentIterator
{
  /**
   * Method to test whether a next IndexAssessment object exists.
   * 
   * @return true, if an IndexAssessment object exists; otherwise, return false.
   */
  boolean hasNext();
  
  
  /**
   * Get the next IndexAssessment object or null if no other object is available.
   * 
   * @return IndexAssessment
   */
  IndexAssessment next();
}
