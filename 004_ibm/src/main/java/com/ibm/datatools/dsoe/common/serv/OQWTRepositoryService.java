package com.ibm.datatools.dsoe.common.serv;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Properties;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/*
 * This class delegates repository operations to the platform-specific repository service.
 */
public class OQWTRepositoryService implements IOQWTRepositoryService{

    /**
     * Used as the class name in trace output.
     */
    private static String CLASS_NAME = OQWTRepositoryService.class.getName();
    
	public static final String CONN_INFO = "ConnInfo";    
	public static final String SQL_TEXT = "SQL_TEXT";    
	
	/**
	 * These values equal IntgConnectionProfileHelper.ZOS and LUW, and DBInfo.type carries them.
	 */
	private static final int ZOS = 0; // zOS
	private static final int LUW = 1; // LUW
	/**
	 * The LUW implementation is loaded by name at run time. If it cannot be loaded or
	 * instantiated, getInstance() returns null.
	 */
	private static final String SERV_LUW_CLASS = "com.ibm.datatools.dsoe.common.serv.OQWTRepositoryServiceLUW";
	/**
	 * The connection every delegating method passes to getInstance(). It is set only through
	 * setConn() and starts as null.
	 */
	private Connection conn = null;
	
	/**
	 *
	 * Returns the repository service for the given connection, or null for z/OS.
	 * 
	 */
	public static IOQWTRepositoryService getInstance(Connection con) {

		// A null connection is treated as z/OS, so getInstance(null) returns null.
		boolean isZOS = false;
		
		if (con == null) {
			// By default, we assume it is ZOS.
			isZOS = true;
		} else {
			// determine if z or LUW 
			try {
				if ((con.getMetaData() != null) && (con.getMetaData().getDatabaseProductVersion() != null)) {
					// A product version starting with "DSN" marks z/OS. Null metadata or a null
					// version leaves isZOS false, so the connection is treated as LUW.
					isZOS = con.getMetaData().getDatabaseProductVersion().startsWith("DSN");
				}
			} catch (SQLException e) {
				if (Tracer.isEnabled())
					Tracer.exception(35, CLASS_NAME, "getInstance(Connection con)", e);
				// If the metadata cannot be read, the connection is treated as LUW.
				isZOS = false;
			}
		}

		//get the OQWTRepositoryService instance
		try {
			if (isZOS) {
				// No z/OS implementation is returned. Every delegating method below therefore
				// needs conn set to a non-z/OS connection before it is called.
				return null;
			} else {
				// A new LUW service object is created on each call and given the same connection.
				IOQWTRepositoryService servLUW = (IOQWTRepositoryService) Class.forName(SERV_LUW_CLASS).newInstance();
				servLUW.setConn(con);
				return servLUW;
			}
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
			// Reflection failures give null without a trace entry.
			return null;			
		}


		
	}
	
	/**
	 * Utility method provided to be used by getInstance
	 * @param connectionInformation
	 * @param key
	 * @return short
	 */
	private short getDBType(Properties connectionInformation, String key) {

		// Only the exact, case-sensitive value "DB2ZOS" maps to ZOS. A missing key or any other
		// value gives LUW.
		short dbType = LUW; // LUW (default)
		String dbTypeString = (String) connectionInformation.get(key);
		if ("DB2ZOS".equals(dbTypeString)) {
			// zOS
			dbType = ZOS;
		}

		return dbType;
	}
	
	/**
	 * Utility method provided to be used by getInstance
	 * @param connectionInfo
	 * @param isZOS
	 * @return DBInfo
	 */
	private static DBInfo genDBInfo(ConnectionInfo connectionInfo, boolean isZOS) {

		// Builds a DBInfo from the profile's base properties. server and hostname both come from
		// "host", and id is the profile name.
		DBInfo dbInfo = new DBInfo();

		Properties baseProps = connectionInfo.getConnectionProfile().getBaseProperties();

		dbInfo.alias = baseProps.getProperty("databaseAlias");
		dbInfo.hostname = baseProps.getProperty("host");

		dbInfo.id = connectionInfo.getConnectionProfile().getName();

		dbInfo.name = baseProps.getProperty("org.eclipse.datatools.connectivity.db.databaseName");
		dbInfo.password = baseProps.getProperty("org.eclipse.datatools.connectivity.db.password");
		dbInfo.port = baseProps.getProperty("port");
		dbInfo.server = baseProps.getProperty("host");
		// The type comes from the caller's flag, not from the profile.
		if (isZOS) {
			dbInfo.type = ZOS;
		} else {
			dbInfo.type = LUW;
		}

		dbInfo.userID = baseProps.getProperty("org.eclipse.datatools.connectivity.db.username");

		dbInfo.version = baseProps.getProperty("org.eclipse.datatools.connectivity.db.version");

		return dbInfo;
	}
 
	/**
	 * @param conn
	 * @return IOQWTRepositoryService
	 */
	public IOQWTRepositoryService getServiceInstance(Connection conn){
		IOQWTRepositoryService instance ;
		// The platform service is resolved again on every call, so a change made through setConn()
		// applies to the next call.
		instance = OQWTRepositoryService.getInstance(conn);
		
		return instance;
	}
	
	/**
	 * @param dbInfo
	 * @return IConnectionProfile
	 */
	private IConnectionProfile getConnectionProfile(DBInfo dbInfo ) {
		
			// Passes "OPM" as the product name and turns on the user and password check before the
			// lookup.
			IntgConnectionProfileHelper connProfileHelper = new IntgConnectionProfileHelper(
					dbInfo.type, dbInfo.server, dbInfo.port, dbInfo.name, "OPM", dbInfo.userID,
					dbInfo.password);
			connProfileHelper.setCheckUserPassword(true);

			// All the connection parameters are gathered together. Attempt to get or create an
			// IConnectionProfile
			IConnectionProfile connProfile = connProfileHelper.getConnectionProfile();

			return connProfile;

	}
		
	/**
	 * @param specifies	tuningGroupProps "QUERYNO" : int : the query number for the group "PROGRAM_NAME" : String : the
	 * 		program name for the group "EVALUATION_METHOD" : String : the SQL tuning evaluation
	 * 		method, either "PRE" or "POST" "TUNING_PREFS" : int : the tuning preferences for the SQL
	 * 		query runs for this group "QUERY_PLAN_COLLECTION" : String : boolean field indicating
	 * 		whether explain info plan should be collected
	 * @param locale	
	 * @return Properties	key "TUNING_GROUP_ID", the ID of the tuning group created.
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties createTuningGroup(Properties tuningGroupProps, Locale locale)
			throws DSOEException, ConnectionProfileException {
		// Forwards the arguments unchanged to the service chosen for conn. Returned properties and
		// exceptions come from that service.
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.createTuningGroup(tuningGroupProps, locale);		
	}
	
	/**
	 * Create a root tuning node. 'createTuningNode(Properties tuningNode, Locale localeToRun)'
	 * should be invoked for creating non-root node.
	 * 
	 * @see createTuningNode( Properties tuningNode, Locale localeToRun).
	 * @param tuningNode	nodeProps "TUNING_GROUP_ID" : int : the ID of the tuning group to which this
	 * 		node list belongs
	 * @param localeToRun  The locale info.	
	 * @return Properties	key "TUNING_NODE_ID", the ID of th node created successfully.
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties createTuningNode(Properties tuningNode, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		
		// Same forwarding as createTuningGroup(); this wrapper adds no keys of its own.
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.createTuningNode(tuningNode, localeToRun);		
		
	}
		
	/**
	 * update the the latest tuning recommendation to the root node. 
	 * @param tuningNodeProps "TUNING_GROUP_ID" : int : the tuning group id to which the tuning nodeID belongs
	 * @param localeToRun  The locale info.
	 * @return Properties(key SQLCODE)  
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties updateTuningNode(Properties tuningNodeProps, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.updateTuningNode(tuningNodeProps, localeToRun);		
		
	}
	
	/**
	 * @param tuningResult	resultProps "TUNING_NODE_ID" : int : the ID of the tuning node with which this tuningResult
	 * 		is associated "STMT_NO" : int : the statement number for this tuning result
	 * 		"STMT_TYPE" : String : the statement type, "SELECT", "INSERT", etc. "PREP_TIMESTAMP" :
	 * 		Timestamp : the timestamp when the statement was preparedwith the new candidate index
	 * 		set "PLAN_COST" : String : the evaluation of this tuning result in the form of a millisecond
	 * 		CPU cost on zos, or a timeron cost on LUW.If there is "timed out"message for this candidate
	 * 		then the cost will be set to -1"EVALUATION_INFO": String a message containing information
	 * 		about this tuning result, includingfailure reason"PLAN_OPERATORS" : String : String : the
	 * 		IO cost of the statement.Alternatively, if the result was failure, the message will indicate
	 * 		the reason"IO_COST : int : the CPU cost of the statement. "PLAN_ROWS" : int : the plan
	 * 		rows"PLAN_AVERAGE_ROW_SIZE" : int : the average row size"PLAN_DEGREE" : int : the degree"PLAN_COST"
	 * 		: int : the cost (only for LUW)"PLAN_SORTHEAP_ALLOCATED" : int : the sortheap allocated (only
	 * 		for LUW)"PLAN_4K_SORTHEAP_ALLOCATED" : int : the 4K sortheap allocated (only for LUW)"PLAN_TOTAL_CPU_TIME"
	 * 		: int : the plan total cpu time (only for LUW)"PLAN_IO_SERVER_WAIT_TIME" : int : the plan
	 * 		IO server wait time (only for LUW)"PLAN_TOTAL_WAIT_TIME" : int : the total wait time (only
	 * 		for LUW)"PLAN_BP_PHYSICAL_READ" : int : the plan bp physical read (only for LUW)"PLAN_BP_LOGICAL_READ"
	 * 		: int : the plan bp logical read(only for LUW)"PLAN_POOL_INDEX_PHYS_READ_TIME" : int :
	 * 		the plan pool index physical read time(only for LUW)"PLAN_POOL_INDEX_LOGICAL_READ_TIME" :
	 * 		int : the plan pool index logical read time (only for LUW)"PLAN_POOL_DATA_PHYSICAL_READ_TIME"
	 * 		: int : the plan pool data phys read time(only for LUW)" PLAN_POOL_DATA_LOGICAL_READ_TIME"
	 * 		: int : the plan pool data logical read time (only for LUW)" SQLCODE " : the sqlcode" SQL_TEXT
	 * 		" : this field will not be saved in repository, it's only used put in running machasnismto
	 * 		group the different levels of tuning resultcreated
	 * @param localeToRun The locale info.	
	 * @return Properties	key "TUNING_RESULT_ID", the newly createdID
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties createTuningResult(Properties tuningResult, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		// The same object that createTuningResult() receives reaches the delegate, so any keys the
		// delegate adds or reads are shared with the caller.
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.createTuningResult(tuningResult, localeToRun);		
	}
	
	/**
	 * Update the the evaluation-related information for a tuning result. 	
	 * @param tuningResult "TUNING_RESULT_ID", the unique identifier of the tuning result
	 * "TUNING_NODE_ID" : int : the ID of the tuning node with which this tuningResult is associated
	 * "PREP_TIMESTAMP" : Timestamp : the timestamp when the statement was prepared with the new
	 * candidate index set "PLAN_COST" : String : the evaluation of this tuning result in the
	 * form of a millisecond CPU cost on zos, or a timeronscost on LUW."EVALUATION_INFO" :
	 * String : a message containing information about this tuning result, including any
	 * failure reason
     * @param localeToRun The locale info.
	 * @return Properties(key SQLCODE)
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties updateTuningResult(Properties tuningResult, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.updateTuningResult(tuningResult, localeToRun);				
	}
	
	/**
	 * @param query(the big table)	miQuery "TUNING_RESULT_ID" : int : the tuning result with which this query detail
	 * 		is associated "MEASURE_TIME" : String : does it use before the measure or after the measure"USER_ID"
	 * 		: String : which user run it"EXECUTE_STMT_KEY" : String : the execute statement key"STMT_TEXT"
	 * 		: String : the statement text"ELAPSED_AVG" : float : the elapsed time"CPU_TIME_AVG" :
	 * 		float : the cpu time"EXEC_COUNT" : int : the execution count"STMT_EXEC_TIME" : String :
	 * 		the start time of statement execution"ACTUAL_COLLECTION_TIME" : String : the actual collection
	 * 		time"WLM_ID" : String : WLM id"EXECUTION_ID" : String : the execution id"TOP_LEVEL_WLM_ID"
	 * 		: String : the top level WLM id"APPLICATION_TYPE" : String : the application type"EXTENDED_INFO"
	 * 		: String (xml format). ex:<SQ_MEASUREMENT><EXTENDEDINFO><COLVARGROUP
	 * 		name="LOGICAL_IO"><COL name="TOTAL_LOGICAL_READS" dic_id="485"><![CDATA[1027]]></COL><COL
	 * 		name="TOTAL_LOGICAL_DATA_READS" dic_id="494"><![CDATA[10]]></COL><COL name="TOTAL_LOGICAL_TEMP_DATA_READS"
	 * 		dic_id="546"><![CDATA[10]]></COL>"@vendor..." </EXTENDEDINFO></SQ_MEASUREMENT>"@new column..."
	 * @param localeToRun The locale info.
	 * @return Properties(key "ID", value, the id)
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties insertQueryResultDetail(Properties miQuery, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.insertQueryResultDetail(miQuery, localeToRun);				
	}
	
	/**
	 * Save the saved tuning preference.
	 *
	 * @param tuningPrefs
	 *            TUN tuning type, "TUN_CPU" or "TUN_ELAPSED" or "IQTS" <br>
	 *            boolean "STATISTIC"; boolean "REMOVE_DUPLICATION"; boolean "REUSE"; boolean
	 *            "RUN_STATS" int "EXECUTIONS" float "CPU" float "ELAPSED" "JOB_NAME" "PREFERENCE_NAME"
	 *            boolean "QUERY_PLAN_COLLECTION" <br>
	 *            boolean "PERMANENT_STATISTIC"<br>
	 * @param localeToRun
	 *            The locale info.
	 * @return result( PREFID)
	 * @throws ConnectionProfileException
	 * @throws DSOEException
	 */
	@Override
	public Properties insertTuningPrefs(Properties tuningPrefs, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.insertTuningPrefs(tuningPrefs, localeToRun);						
	}
	
	/**
	 * Save the one filter of the saved tuning preference.
	 * @param tuningPrefProp
	 *            PREFERENCE_ID <br>
	 *            FILTER_NO <br>
	 *            FILTER_STRING <br>
	 *            FILTER_VALUE <br>
     * @param localeToRun The locale info.
	 * @return 
	 * @throws DSOEException	
	 * @throws ConnectionProfileException	
	 */
	@Override
	public Properties insertTuningPrefProperties(Properties tuningPrefProp, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
			IOQWTRepositoryService instance = getServiceInstance(conn);
			return instance.insertTuningPrefProperties(tuningPrefProp, localeToRun);		
	}
	
	/**
	 * Get the latest available explainInfo for a query related the node id.
	 * @param nodeProp
	 * 	"STMT_NO", Integer, the statement number
	 * 	"STMT_TYPE", String, the statement type
	 * @param localeToRun
	 *            The locale info.
	 * @return properties(key STMT_TEXT)
	 * @throws DSOEException	
	 * @throws ConnectionProfileException	
	 */
	@Override
	public Properties retrieveLatestExplainInfoByNodeID(Properties nodeProp, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		// Lookup keys and result keys are defined by the platform service; this wrapper neither
		// checks nor translates them.
		IOQWTRepositoryService instance = getServiceInstance(conn);
        return instance.retrieveLatestExplainInfoByNodeID(nodeProp, localeToRun);
	}
	
	/**
	 * Get the explain information by arid
	 * @param arProp
	 *            "ACCESS_REQUEST_ID", the id of the access request
	 * @param localeToRun
     *            The locale info.
	 * @return properties
	 * 	"EXPLAIN_TYPE", String, the explain type
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties retrieveExplainInfoByArID(Properties arProp, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.retrieveExplainInfoByArID(arProp, localeToRun);	
	}
	
	/**
	 * @param nodeProp	 "TUNING_GROUP_ID" : int : the tuning group id to which this node list belongs
     * "TUNING_NODE_ID" : int : the tuning node id
     * @param localeToRun The locale info.
	 * @return Properties, an array of tuningResults called "tuningResults", also the properties (key SQLCODE)
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties retrieveTuningResultsByNodeID(Properties nodeProp, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {

		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.retrieveTuningResultsByNodeID(nodeProp, localeToRun);	
	}
	
	/**
	 * @param jobProp  "TUNING_JOB_ID" : int : the parent job id
	 * @param localeToRun  The locale info.	
	 * @return Properties, key "TUNING_RESULT_ARRAY", an array of all tuning results ordered by id
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties retrieveTuningResultsByJobID(Properties jobProp, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {

		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.retrieveTuningResultsByJobID(jobProp, localeToRun);	
	}
	
    /**
    * @param prefProp  "PREF_ID", int, the preference id
    * @param localeToRun The locale info.
    * @return Properties
    *       TUN tuning type, "TUN_CPU" or "TUN_ELAPSED"
    *       boolean "STATISTIC";  
    *       boolean "REMOVE_DUPLICATION";  
    *       boolean "REUSE"; 
    *       boolean "RUN_STATS"
    *       int "EXECUTIONS"
    *       float "CPU"
    *       float "ELAPSED"
    *       boolean "PERMANENT_STATISTIC"   
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
    */
	@Override
	public Properties retrieveTuningPref(Properties prefProp, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.retrieveTuningPref(prefProp, localeToRun);	
	}
	
	/**
	 * Retrieve the properties of the saved tuning preference.
	 * @param prefProp
	 *            Integer "PREFERENCE_ID" 
	 * @param localeToRun The locale info.
	 * @return 
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties retrievePrefProperties(Properties prefProp, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.retrievePrefProperties(prefProp, localeToRun);			
	}
	
	/**
	 * @param resultProp   
	 * "TUNING_RESULT_ID" : int : the ID of the tuning result with which the result details
     * to be retrieved belongs
     * "MEASURE_TIME" : String : "BEFORE" indicates that these are details of the execution  
     * performed before the result was measured, "AFTER" indicates that these are results
     * of execution after the result was measured.
	 * @param localeToRun  The locale info.
	 * @return Properties, an array of querresultdetails called "querradetails"
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties retrieveQueryResultDetails(Properties resultProp, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {

        IOQWTRepositoryService instance = getServiceInstance(conn);
        return instance.retrieveQueryResultDetails(resultProp, localeToRun);			
	}
	
	/**
	 * @param nodeProp   "TUNING_GROUP_ID" : int : the tuning group id to which this node list belongs
	 * @param localeToRun  The locale info.
	 * @return Properties, an array of tuning nodes(include some executionInfo fields) called "TUNING_NODE_ARRAY" 
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties retrieveTuningNodes(Properties nodeProp, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.retrieveTuningNodes(nodeProp, localeToRun);			
	}
	
	/**
	 * @param groupProp "PROGRAM_NAME" : String : the program name "USER_ID" : String
	 *            the user id "TUNING_JOB_ID" : int : the tuning job id
	 * @param localeToRun
	 *            The locale info.
	 * @return Properties, an array of tuningGroup names ordered by id called "TUNING_GROUP_ARRAY"
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties retrieveTuningGroupNames(Properties groupProp, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.retrieveTuningGroupNames(groupProp, localeToRun);			
	}
	
	/**
	 * @param nodeProp     "TUNING_GROUP_ID" : int : the tuning group id to which this node list belongs
	 * @param localeToRun  The locale info.	
	 * @return Properties, an array of tuningResults called "tuningResults"
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties retrieveActiveTuningResults(Properties nodeProp, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.retrieveActiveTuningResults(nodeProp, localeToRun);			
	}
	
	/**
	 * @param groupProp "PROGRAM_NAME" : String : the program name "USER_ID" : String
	 *            the user id "TUNING_JOB_ID" : int : the tuning job id
	 * @param localeToRun
	 *            The locale info.
	 * @return Properties, an array of tuningStatus status called "TUNING_STATUS_ARRAY"
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties retrieveTuningStatus(Properties groupProp, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.retrieveTuningStatus(groupProp, localeToRun);			
	}
	
	/**
	 * @param jobProp  "TUNING_JOB_ID" : int : the tuning job id
	 * @param localeToRun  The locale info.	
	 * @return Properties(key SQLCODE)
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties deleteRecommendationsByJobID(Properties jobProp, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		// Deletion is carried out entirely by the delegate on conn; this wrapper holds no state to
		// clear.
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.deleteRecommendationsByJobID(jobProp, localeToRun);			
	}
	
	/**
	 * @param nodeProp  "TUNING_GROUP_ID" : int : the tuning group id to which this node list belongs
	 * 	"TUNING_NODE_ID" : int : the ID of the tuning node to be deleted
	 * @param localeToRun  The locale info.	
	 * @return Properties
	 * @throws ConnectionProfileException	
	 * @throws DSOEException	
	 */
	@Override
	public Properties deleteTuningNode(Properties nodeProp, Locale localeToRun)
			throws DSOEException, ConnectionProfileException {
		IOQWTRepositoryService instance = getServiceInstance(conn);
		return instance.deleteTuningNode(nodeProp, localeToRun);			
	}

	@Override
	public Connection getConn() {
		return conn;
	}

	@Override
	public void setConn(Connection conn) {
		// The connection is stored without checking. Its platform is only determined on the next
		// delegating call.
		this.conn = conn;
		
	}	
	

}
