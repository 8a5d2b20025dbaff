package com.ibm.datatools.dsoe.eia.luw;

/**
 * 
 * An interface specifies a set of Index Assessments.
 */
public interface IndexAssessments
{
  /**
   * Method to get the number of Index assessments in this collection.
   * 
   * @return size of this collection
   */
  int size();

  
  /**
   * Creates an Iterator to access all objects of IndexAssessment.
   */
  IndexAssessmentIterator iterator();
}
