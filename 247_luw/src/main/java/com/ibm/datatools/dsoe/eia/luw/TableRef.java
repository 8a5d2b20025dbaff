package com.ibm.datatools.dsoe.eia.luw;

/**
 * 
 * Interface describes tables which referenced in a SQL.
 */
public interface TableRef
{
  /**
   * Table creator name.
   * 
   * @return String
   */
  String getCreator();

  
  /**
   * Table name.
   * 
   * @return String
   */
  String getName();
  
  
  /**
   * Index access path assessments. 
   * 
   * @return IndexAssessments object
   */
  IndexAssessments getAssessments();
}
