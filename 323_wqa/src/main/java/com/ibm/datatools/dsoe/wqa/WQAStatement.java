package com.ibm.datatools.dsoe.wqa;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSRuleType;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;

/**
 * WQAStatement interface models a SQL statement in the sppecified workload.
 * 
 * 
 */
public interface WQAStatement {

  /**
   * Gets the ID of the SQL defined in the workload
   * 
   * @return the ID of the SQL defined in workload
   */
  public int getStatementId();

  /**
   * Gets the status of this statement.
   * 
   * @return the status of this statement.
   * 
   */
  public short getStatus();

  /**
   * Gets the text of the statement in workload
   * 
   * @return the text of the statement in workload
   */
  public String getText();

  /**
   * Gets the query qualifier for which the SQL statement was running.
   * 
   * @return the query qualifier for which the SQL statement was running.
   */
  public String getQualifier();

  /**
   * Gets the number of query rewrite warnings of certain rule and severity.
   * 
   * 
   * @return the number of query rewrite warnings of certain rule and severity.
   */
  public short getNumberOfWarnings(QueryRewriteZOSRuleType rule, QueryRewriteZOSWarningSeverity severity);

  /**
   * Gets the query rewrite warnings of certain rule and severity.
   * 
   * 
   * @return the object that encapsulates the query rewrite warnings of certain rule and severity.
   */
  public QueryRewriteZOSWarnings getWarnings(QueryRewriteZOSRuleType rule, QueryRewriteZOSWarningSeverity severity);

  /**
   * Gets the query rewrite analysis information. If there's no such information, return null
   * 
   * @return the query rewrite analysis information. If there's no such information, return null
   */
  public QueryRewriteZOSAnalysisInfo getQueryRewriteAnalysisInfo();

  /**
   * Gets the annotate information. If there's no such information, return null
   * 
   * @return the object that has the annotate information.If there's no such information, return
   *         null
   */
  public AnnotateInfo getAnnotateInfo();

}
