package com.ibm.datatools.dsoe.wsa;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileRecommendation;
import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;

import java.sql.Connection;
import java.util.List;

/**
 * Read-only view of a workload statistics analysis result, with methods that save the repair or
 * consolidate recommendation into the repository. The overloads that take a table list save and
 * reload commands in that list's order, the list that WSASortedTableListGenerator holds. Both save
 * methods write through the caller's connection and leave the connection open. Repair and
 * consolidate are separate results, so saving one does not save the other, and a caller that needs
 * both calls both methods. getWarnings can return null when messages are bypassed, so callers
 * check for null as well as for an empty list.
 */
public interface WLStatisticsAnalysisInfo extends WorkloadInfo
{
  /**
   * Returns the information of repair table statistics recommendation.
   * 
   * @return recommendations of repair conflicting and missing (conflict level) statistics.
   */
  Recommendation getRepairRecommendation();

  /**
   * Returns the information of consolidate table statistics recommendation.
   * 
   * @return recommendations of consolidate statistics.
   */
  Recommendation getConsolidateRecommendation();

  /**
   * Returns the information of repair table realtime statistics profile recommendation.
   * 
   * @return recommendations of repair statistics profile.
   */
  RunstatsProfileRecommendation getRepairRunstatsProfileRecommendation();

  /**
   * Returns the information of consolidate table realtime statistics profile recommendation.
   * 
   * @return recommendations of consolidate statistics profile.
   */
  RunstatsProfileRecommendation getConsolidateRunstatsProfileRecommendation();

  /**
   * Returns the explanation of the statistics information (missing or conflicting) for analyzed
   * SQL statements.
   * 
   * @return the WSAExplanation object .
   */
  WSAExplanation getExplanation();

  /**
   * Returns the parameters the analysis ran with.
   * 
   * @return the parameters, or null when none were given
   */
  java.util.Properties getParameters();

  /**
   * Returns statistics conflicts.
   * 
   * @return statistics conflitcs.
   */
  WSAConflicts getConflicts();

  /**
   * Returns the number of SQLs that fail to analyze.
   * 
   * @return the number of failed SQLs.
   */
  int getFailedSQLCount();

  /**
   * Returns query weight policy. Each query in a query set has its own weight. The recommendation
   * process needs to know which policy is used to decide the <weight, query> pairs saved into
   * wsa_querysets.query_freq.
   * 
   * @return one of the following QueryWeightPolicy:
   *         EXECUTION_COUNT_POLICY: the number of query execution
   *         PERCENTAGE_TIME_POLICY: the percentage of query execution time
   */
  QueryWeightPolicy getQueryWeightPolicy();

  /**
   * Returns a list of warning messages generated during workload statistics analysis.
   * 
   * @return a list of warning messages, List could be empty. if bypass messages, return null.
   */
  List<OSCMessage> getWarnings();

  /**
   * Saves the content of repair recommendation into the repository database, including
   * Recommendation, index, colgroups, database, tablespace, conflicts(value is Repair).
   * 
   * @param con
   *          the JDBC connection to the repository database.
   * @throws OSCSQLException
   * @throws ConnectionFailException
   * @throws StaticSQLExecutorException
   */
  void saveRepairRecommendation(Connection con) throws OSCSQLException,
      StaticSQLExecutorException, ConnectionFailException;

  /**
   * Saves the content of consolidate recommendation into the repository database, including
   * Recommendation, index, colgroups, database, tablespace, conflicts(value is Consolidate).
   * 
   * @param con
   *          the JDBC connection to the repository database.
   * @throws OSCSQLException
   * @throws ConnectionFailException
   * @throws StaticSQLExecutorException
   */
  void saveConsolidateRecommendation(Connection con) throws StaticSQLExecutorException,
      ConnectionFailException, OSCSQLException;

  /**
   * Get the newest saved recommendation from the repository database.
   * 
   * @param con
   *          the JDBC connection to the repository database.
   * @return Recommendation.
   */
  Recommendation getSavedRecommendation(Connection con);

  /**
   * Get the newest saved recommendation from the repository database.
   * 
   * @param con
   *          the JDBC connection to the repository database.
   * @param tbList
   *          user sorted table list.
   * @return Recommendation.
   */
  Recommendation getSavedRecommendation(Connection con, List<WSATable> tbList);

  /**
   * Saves the content of the consolidation recommendation into the repository database, including
   * Recommendation, index, colgroups, database, tablespace, conflicts(value is Consolidate).
   * 
   * @param con
   *          the JDBC connection to the repository database.
   * @param tbList
   *          the user sorted table list.
   * @throws OSCSQLException
   * @throws ConnectionFailException
   * @throws StaticSQLExecutorException
   */
  void saveConsolidateRecommendation(Connection con, List<WSATable> tbList)
      throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException;

  /**
   * Saves the content of the repair recommendation into the repository database, including
   * Recommendation, index, colgroups, database, tablespace, conflicts(value is Repair).
   * 
   * @param con
   *          the JDBC connection to the repository database.
   * @param tbList
   *          the user sorted table list.
   * @throws OSCSQLException
   * @throws ConnectionFailException
   * @throws StaticSQLExecutorException
   */
  void saveRepairRecommendation(Connection con, List<WSATable> tbList) throws OSCSQLException,
      StaticSQLExecutorException, ConnectionFailException;
}
