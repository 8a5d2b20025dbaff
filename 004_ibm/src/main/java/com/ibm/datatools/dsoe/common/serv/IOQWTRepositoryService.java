package com.ibm.datatools.dsoe.common.serv;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.sql.Connection;
import java.util.Locale;
import java.util.Properties;

import org.eclipse.datatools.connectivity.ConnectionProfileException;

/**
 * This interface specifies all OQWT repository tables operation methods.
 */
public interface IOQWTRepositoryService {
	/**
	 * Tuning group type key in parameters properties
	 */
	public final static String TUNING_GROUP_TYPE = "tuningGroupType";
	/**
	 * Unknown tuning node type
	 */
	public final static int UNKNOWN_GROUP_TYPE = -1;
	/**
	 * Single Statement type
	 */
	public final static short SINGLE_TYPE = 0;
	/**
	 * Workload Statement type
	 */
	public final static short WORKLOAD_TYPE = 1;
	/**
	 * Monitored database type key in parameter properties
	 */
	public final static String DB_TYPE = "dbType";
	/**
	 * Unknown monitored database type
	 */
	public final static int UNKNOWN_DB_TYPE = -1;
	/**
	 * zOS monitored database type
	 */
	public final static int ZOS_TYPE = 0;
	/**
	 * LUW monitored database type
	 */
	public final static int LUW_TYPE = 1;
	/**
	 * the monitored database profile's name
	 */
	public final static String MONITORED_DB_PROFILE_NAME = "monDbProfileName";
	/**
	 * the detail type Query Formatter
	 */
	public final static short RESULT_DETAILS_QF = 1;
	/**
	 * the detail type Access Plan Graph
	 */
	public final static short RESULT_DETAILS_APG = 2;
	/**
	 * the detail type statistic advice
	 */
	public final static short RESULT_DETAILS_SA = 3;
	/**
	 * the detail type index advice
	 */
	public final static short RESULT_DETAILS_IA = 4;
	/**
	 * the detail type analysis for workload statistic advice
	 */
	public final static short RESULT_DETAILS_WSA = 5;
	/**
	 * the detail type index advice for workload
	 */
	public final static short RESULT_DETAILS_WIA = 6;
	/**
	 * the detail type analysis for workload table space statistics
	 */
	public final static short RESULT_DETAILS_WTSA = 7;
	/**
	 * the preference key of APG.
	 */
	public final static String RUN_APG = "RUN_APG";
	/**
	 * the preference key of Statistic Advisor
	 */
	public final static String HAS_RUN_SA = "HAS_RUN_SA";
	/**
	 * the preference key of Index Advisor
	 */
	public final static String HAS_RUN_IA = "HAS_RUN_IA";

	/*
	 * Preferences related constant variables
	 */
	/**
	 * the query statement in a workload preferences related group id
	 */
	public final static String QUERY_GROUP_ID = "queryGroupID";
	/**
	 * the corresponds query node id in a workload preferences related group id
	 */
	public final static String QUERY_NODE_ID = "queryNodeID";

	/**
	 * the corresponds query result id in a workload preferences related group id
	 */
	public final static String QUERY_RESULT_ID = "queryResultID";

	/**
	 * the all query node id in a workload preferences related group id
	 */
	public final static String QUERY_NODES = "queryNodes";

	/**
	 * the related group names by a workload preferences related group id
	 */
	public final static String GROUP_NAMES = "groupNames";

	/**
	 * the Job Instance id of this query result
	 */
	public final static String WTI_JOB_INSTANCE_ID = "WTI_JOB_INSTANCE_ID";
	/**
	 * the Job id of this query result
	 */
	public final static String WTI_JOB_ID = "WTI_JOB_ID";

	/**
	 * retrieve a set of query result details from the table
	 * PLAN_MGMT_QUERY_RESULT_DETAILS
	 */
	public final static String QUERY_RESULT_DETAILS = "queryResultDetails";

	/**
	 * retrieve a list of query results by query node id
	 * 
	 */
	public final static String QUERY_RESULTS = "queryResults";

	/**
	 * the key of the Query Text in running status;referenced by GUI
	 */
	public final static String QUERY_TEXT = "QueryText";

	/**
	 * The group creator of default statement tuning group
	 */
	public final static String GROUP_CREATOR = "GROUP_CREATOR";

	/**
	 * The database name of default statement tuning group
	 */
	public final static String DB_NAME = "DB_NAME";

	/**
	 * The group name of default statement tuning group
	 */
	public final static String GROUP_NAME = "GROUP_NAME";
	/**
	 * default statement tuning group name
	 */
	public final static String DEFAULT_GROUP_NAME = "Default_Group";
	/**
	 * default statement tuning group creator
	 */
	public final static String DEFAULT_GROUP_CREATOR = "Query_Tuner";
	/**
	 * default statement tuning group identifier
	 */
	public final static Long DEFAULT_GROUP_ID = -1L;

	/**
	 * Create a new advisor group at the time tuning job. The infromations includes: group type,
	 * advisor group name, creator
	 * 
	 * @param parameter
	 *            the parameter properties of group infromation, such as tuning group type
	 * @param locale
	 * @return Properties the results
	 * @throws DSOEException
	 *             the exception thrown during creation when: creation fail
	 * @throws ConnectionProfileException
	 */
	public Properties createTuningGroup(Properties parameter, Locale locale) throws DSOEException,
			ConnectionProfileException;

	/**
	 * Create a advisor node in node table at the time tuning job. The advisor node's information
	 * includes: node type, query text, query node type
	 * 
	 * @param parameter
	 *            parameter properties
	 * @param locale
	 * @return Properties
	 * @throws DSOEException
	 *             the exception thrown during inserting when: inserting fail
	 * @throws ConnectionProfileException
	 */
	public Properties createTuningNode(Properties parameter, Locale locale) throws DSOEException,
			ConnectionProfileException;

	/**
	 * Update a advisor node in node table .The advisor node's information includes: node creator,
	 * node name, node type, query text, query node type; If not update all informations, other
	 * informations is null.
	 * 
	 * @param parameter
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */
	public Properties updateTuningNode(Properties parameter, Locale locale) throws DSOEException,
			ConnectionProfileException;

	/**
	 * Create a new advise result record at the time tuning job. The the advise result record's
	 * information includes: node ID, its information, advise status, run type, advice level, advise
	 * results informations, job ID, job instance ID
	 * 
	 * @param parameter
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */
	public Properties createTuningResult(Properties parameter, Locale locale) throws DSOEException,
			ConnectionProfileException;

	/**
	 * Modify an advise result.The the advise result record's information includes: result id,
	 * result information, advise status, run type, advice level, advice results
	 * 
	 * @param parameter
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */
	public Properties updateTuningResult(Properties parameter, Locale locale) throws DSOEException,
			ConnectionProfileException;

	/**
	 * insert table : PLAN_MGMT_QUERY_RESULT_DETAILS; This function is only by GUI layer to call,
	 * not by autonomic layer
	 * 
	 * @param parameter
	 *            <br/>
	 *            QUERY_RESULT_ID : Long;<br/>
	 *            QUERY_RESULT_DETAILS :Properties:<br/>
	 *            ({detail.id,detail properties})<br/>
	 * @param locale
	 * 
	 * @return
	 * @throws DSOEException
	 */
	public Properties insertQueryResultDetail(Properties parameter, Locale locale)
			throws DSOEException, ConnectionProfileException;

	/**
	 * insert preference
	 * 
	 * @param input
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */
	public Properties insertTuningPrefs(Properties input, Locale locale) throws DSOEException,
			ConnectionProfileException;

	/**
	 * insert preference Properties
	 * 
	 * @param input
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */
	public Properties insertTuningPrefProperties(Properties input, Locale locale)
			throws DSOEException, ConnectionProfileException;

	/**
	 * retrieve the latest APG information by node id;this function only for display APG GUI call
	 * 
	 * @param input
	 *            :parameter NODE_ID; parameter level designed for extension;such as level="DETAIL"
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */
	public Properties retrieveLatestExplainInfoByNodeID(Properties parameter, Locale locale)
			throws DSOEException, ConnectionProfileException;

	/**
	 * retrieve Explain information by Result ID.now it is only for APG graph of GUI level call. if
	 * we need to call it in other level, we need to refine this interface to separate to APG and
	 * others
	 * 
	 * @param input
	 *            :parameter RESULT_ID;parameter level designed for extension;such as
	 *            level="DETAIL"
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */
	public Properties retrieveExplainInfoByArID(Properties parameter, Locale locale)
			throws DSOEException, ConnectionProfileException;

	/**
	 * retrieve preference
	 * 
	 * @param properties
	 *            key NODE_ID
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */
	public Properties retrieveTuningPref(Properties input, Locale locale) throws DSOEException,
			ConnectionProfileException;

	/**
	 * retrieve preferences property
	 * 
	 * @param properties
	 *            the key PREFERENCES_ID
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */
	public Properties retrievePrefProperties(Properties input, Locale locale) throws DSOEException,
			ConnectionProfileException;

	/**
	 * retrieve a set of query result details from the table
	 * PLAN_MGMT_QUERY_RESULT_DETAILS
	 * 
	 * @param parameter
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */
	public Properties retrieveQueryResultDetails(Properties parameter, Locale lc)
			throws DSOEException, ConnectionProfileException;

	/**
	 * retrieve a list of query results by query node id
	 * 
	 * @param parameter
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */
	public Properties retrieveTuningResultsByNodeID(Properties parameter, Locale lc)
			throws DSOEException, ConnectionProfileException;

	/**
	 * Like the other operations, input keys and results are carried in Properties objects.
	 * Failures surface as DSOEException or ConnectionProfileException.
	 */
	public Properties retrieveTuningResultsByJobID(Properties parameter, Locale lc)
			throws DSOEException, ConnectionProfileException;

	/**
	 * retrieve a list of tuning groups's types by these group name
	 * 
	 * @param parameter
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */

	public Properties retrieveTuningNodes(Properties parameter, Locale locale) throws DSOEException,
			ConnectionProfileException;

	/**
	 * delete a list of tuning nodes by these node ids
	 * 
	 * @param parameter
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */

	public Properties deleteTuningNode(Properties parameter, Locale locale) throws DSOEException,
			ConnectionProfileException;

	/**
	 * Input and output are passed as Properties, as for the other retrieve operations.
	 */
	public Properties retrieveTuningGroupNames(Properties parameter, Locale locale)
			throws DSOEException, ConnectionProfileException;

	/**
	 * retrieve the Result IDs with the specified the result type
	 * 
	 * @param parameter
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */
	public Properties retrieveActiveTuningResults(Properties parameter, Locale locale)
			throws DSOEException, ConnectionProfileException;

	/**
	 * retrieve the Result IDs of the tuning job with the specified the tuning type
	 * 
	 * @param parameter
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */
	public Properties retrieveTuningStatus(Properties parameter, Locale locale)
			throws DSOEException, ConnectionProfileException;

	/**
	 * delete a list of advisor result records by these result ids
	 * 
	 * @param parameter
	 * @param locale
	 * @return
	 * @throws DSOEException
	 */

	public Properties deleteRecommendationsByJobID(Properties parameter, Locale locale)
			throws DSOEException, ConnectionProfileException;

	/**
	 * AbstractOQWTRepositoryService only stores this reference; it neither opens nor closes the
	 * connection.
	 */
	public void setConn(Connection conn);

	/**
	 * Returns the connection last passed to setConn, or null if none was set.
	 */
	public Connection getConn();
}
