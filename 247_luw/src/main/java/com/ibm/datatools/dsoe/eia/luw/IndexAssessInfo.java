package com.ibm.datatools.dsoe.eia.luw;

import com.ibm.datatools.dsoe.common.input.SQLInfo;

import java.util.List;

/**
 * 
 * A interface for Index Assessment.
 */
public interface IndexAssessInfo extends SQLInfo
{
  /**
   * Gets the all referenced tables in the SQL.
   * 
   * @return TableRefs
   */
  TableRefs getTableRefs();

  
  /**
   * Gets the join sequence of this SQL.
   * 
   * @return String
   */
  String getJoinSequence();
  
  
  /**
   * Warning message collections, if something unusual happens during the index assessment.
   * 
   * @return List
   */
  List getWarnings();
}
