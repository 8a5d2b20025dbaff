/*
 * Builds a Db2 for z/OS service package: it gathers the objects of a whole subsystem, one database
 * or one explained workload, then writes DDL, statistics, column statistics, a parameter file and,
 * for a workload, an exported zip. process runs the work on the caller's thread; asyncProcess runs
 * it on a worker thread watched by a polling daemon thread. Both reach rawProcess, which parses
 * options into an SWParameters and either has a stored procedure produce the files or builds the
 * texts here in an SWDataSet. Status, files and warnings go back through the shared
 * ServiceWorkloadInfoImpl, and cancelProcess checkpoints let a cancel request end the run.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.ss.zos.SpecialCharUtil;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;
import com.ibm.datatools.dsoe.sw.zos.ServiceWorkload;
import com.ibm.datatools.dsoe.sw.zos.exception.ServiceWorkoadException;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadGranularityType;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.WorkloadZOS;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;

public class ServiceWorkloadImpl implements ServiceWorkload {
	/**
	 * Name of the runtime class, passed as the source of every trace and log call made by this
	 * object and its inner threads.
	 */
	private final String className = getClass().getName();
	/**
	 * Static, so all instances share these defaults. Each option that parseInputParameters finds
	 * absent in the request properties is taken from here, and initializeLogFile reads its
	 * outputDir the same way; initialize reloads it.
	 */
	private static SWParameters defaultSwPara = new SWParameters();
	/**
	 * Milliseconds: rawProcess sleeps this long before starting, and DaemonThread sleeps this long
	 * between checks of the cancel flag and the status.
	 */
	private static final int INTERVAL = 200;

	public ServiceWorkloadImpl() {

	}

	/**
	 * Loads the shared defaults. Because defaultSwPara is static, a call on any instance changes
	 * the defaults every instance uses in later requests; the lock is per instance, so it does not
	 * order calls made on different instances.
	 */
	public synchronized void initialize(Properties properties)
			throws DSOEException {
		defaultSwPara.load(properties);
	}

	/**
	 * Runs the whole job on the calling thread over a cloned connection that the finally block
	 * releases even when rawProcess throws. The info object starts RUNNING with a begin time; only
	 * a normal return from rawProcess sets the end time and FINISHED, and that normal return
	 * includes the quiet return rawProcess makes after a cancel. If rawProcess throws, the
	 * exception leaves with the status as rawProcess left it. synchronized makes calls on one
	 * instance run one after another.
	 */
	@Override
	public synchronized WorkloadInfo process(Connection con, Workload workload,
			Properties parameters) throws DSOEException {
		final String methodName = "process";
		SWRoutine.entryTrace(className, methodName);
		Connection connection = null;
		// clone connection
		connection = ConnectionFactory.cloneConnection(con);
		ServiceWorkloadInfoImpl swInfo = new ServiceWorkloadInfoImpl();
		swInfo.setStatus(EventStatusType.RUNNING);
		swInfo.setBeginTime(new Timestamp((new Date()).getTime()));
		try {
			rawProcess(connection, workload, parameters, swInfo);
		} finally {
			ConnectionFactory.releaseConnection(connection);
		}
		swInfo.setEndTime(new Timestamp((new Date()).getTime()));
		swInfo.setStatus(EventStatusType.FINISHED);
		SWRoutine.exitTrace(className, methodName);
		return swInfo;
	}

	/**
	 * Returns the info object at once, still RUNNING, while the work continues on two new threads.
	 * The cloned connection is handed to SWChildThread, whose run releases it. Because this method
	 * and rawProcess synchronize on the same instance, the child's call to rawProcess waits until
	 * this method returns and frees the lock. Completion, failure or cancellation reaches the
	 * caller only through Notifiable.notify.
	 */
	@Override
	public synchronized WorkloadInfo asyncProcess(Connection connection,
			Workload workload, Properties parameters, Notifiable caller)
			throws DSOEException {
		final String methodName = "asyncProcess";
		SWRoutine.entryTrace(className, methodName);
		Connection con = null;
		// clone connection
		con = ConnectionFactory.cloneConnection(connection);
		ServiceWorkloadInfoImpl swInfo = new ServiceWorkloadInfoImpl();
		swInfo.setStatus(EventStatusType.RUNNING);
		swInfo.setBeginTime(new Timestamp((new Date()).getTime()));

		// One random number names both threads, for example SWChildThread12345 and
		// DaemonThread12345, or SWChildThread-42 for a negative value, so the pair can be matched
		// in thread dumps.
		int threadId = (new Random()).nextInt();
		SWChildThread child = new SWChildThread(con, workload, parameters,
				caller, swInfo);
		child.start();
		child.setName("SWChildThread" + threadId);

		SWRoutine.infoTrace(className, "asyncProcess",
				"ServiceWorkload.asyncProcess begins...");

		// The daemon holds a reference to the child, so on a cancel request it can stop the thread
		// directly instead of waiting for the next cancelProcess checkpoint.
		DaemonThread daemon = new DaemonThread(child, swInfo, caller);
		daemon.setName("DaemonThread" + threadId);
		daemon.start();
		SWRoutine.exitTrace(className, methodName);
		return swInfo;
	}

	/**
	 * parse the properties
	 * 
	 * @param connection
	 * @param workload
	 * @param parameters
	 * @param swPara
	 * @return
	 * @throws DSOEException
	 */
	private SWParameters parseInputParameters(Connection connection,
			Workload workload, Properties parameters, SWParameters swPara)
			throws DSOEException {
		// Fills swPara from the request properties and returns it. Each string option falls back
		// to defaultSwPara when absent, is trimmed, then compared case-sensitively with its
		// allowed values, so " YES " passes and "yes" fails with InvalidConfigurationException
		// carrying message 26000002 and the option name. The output directory is read first and
		// the catalog version is queried before SERVICE_LEVEL is checked, so the catalog is read
		// even when a later check rejects the request.
		final String methodName = "parseInputParameters";
		SWRoutine.entryTrace(className, methodName);
		// Obtain and translate the parameters
		if (parameters.getProperty("SERVICE_FILE_OUTPUT_DIR") == null)
			swPara.outputDir = defaultSwPara.outputDir;
		else
			swPara.outputDir = parameters.getProperty("SERVICE_FILE_OUTPUT_DIR").trim();

		// When connection and properties are both null, only Connection is named in the message
		// token.
		if ((connection == null) || (parameters == null)) {
			SWRoutine.errorLogTrace(className, "parseInputParameters",
					"Illegal input for parseInputParameters()");
			String invalidInputPara = "";
			if (connection == null) {
				invalidInputPara = "Connection";
			} else if (parameters == null) {
				invalidInputPara = "Properties ";
			}
			String[] token = { invalidInputPara };
			OSCMessage mess = new OSCMessage("26000002", token);
			SWRoutine.errorLogTrace(className, methodName,
					"Invalid (null) service workload input parameter: "
							+ invalidInputPara);
			throw new InvalidConfigurationException(null, mess);
		}

		// Must come before any file prefix or job header is built, since both read currentVersion,
		// and the version mode used later is known only after this call.
		getCatalogVersion(connection, swPara);

		if (parameters.getProperty("SERVICE_LEVEL") == null)
			swPara.serviceLevel = defaultSwPara.serviceLevel;
		else
			swPara.serviceLevel = parameters.getProperty("SERVICE_LEVEL").trim();

		// Only three levels are accepted; an absent SERVICE_LEVEL takes the default, and that
		// default is checked here as well.
		if (!("SUBSYSTEM_LEVEL_SERVICE".equals(swPara.serviceLevel)
				|| "DATABASE_LEVEL_SERVICE".equals(swPara.serviceLevel) || "WORKLOAD_LEVEL_SERVICE"
					.equals(swPara.serviceLevel))) {
			String[] token = { "SERVICE_LEVEL" };
			OSCMessage mess = new OSCMessage("26000002", token);
			SWRoutine.errorLogTrace(className, methodName,
					"Invalid service workload parameter SERVICE_LEVEL: " + swPara.serviceLevel);
			throw new InvalidConfigurationException(null, mess);
		}

		// Level and workload must agree: WORKLOAD_LEVEL_SERVICE needs a workload and the other two
		// levels need none. Either mismatch ends in InvalidConfigurationException.
		if ((workload == null) && ("WORKLOAD_LEVEL_SERVICE".equals(swPara.serviceLevel))) {
			String[] token = { "Workload" };
			OSCMessage mess = new OSCMessage("26000002", token);
			SWRoutine.errorLogTrace(className, methodName,
					"Invalid service workload parameter Workload: the workload is null");
			throw new InvalidConfigurationException(null, mess);

		}

		if ((workload != null) && (!("WORKLOAD_LEVEL_SERVICE".equals(swPara.serviceLevel)))) {
			String[] token = { "SERVICE_LEVEL(The SERVICE_LEVEL is " + swPara.serviceLevel + " but the workload is not null)" };
			OSCMessage mess = new OSCMessage("26000002", token);
			SWRoutine.errorLogTrace(className, methodName,
					"Invalid service workload parameter SERVICE_LEVEL (The SERVICE_LEVEL is " + swPara.serviceLevel
							+ " but the workload is not null) ");
			throw new InvalidConfigurationException(null, mess);

		}

		// A workload is accepted only when EXPLAINED or ANALYZING, since fetchWorkloadTables reads
		// the objects from each statement's explain info; any other status raises
		// ServiceWorkoadException.
		if (workload != null) {
			WorkloadStatusType wlStatus = workload.getStatus();
			if ((wlStatus != WorkloadStatusType.EXPLAINED)
					&& (wlStatus != WorkloadStatusType.ANALYZING)) {
				OSCMessage mess = new OSCMessage("26000008");

				SWRoutine
						.errorLogTrace(
								className,
								methodName,
								"Service Workload analysis could not be performed because the workload has not been explained. WorkloadStatusType is "
										+ wlStatus);
				throw new ServiceWorkoadException(null, mess);
			}
		}

		// Only the database level needs a target name; fetchDatabaseTables later checks that a
		// database of that name exists.
		if (swPara.serviceLevel.equals("DATABASE_LEVEL_SERVICE")) {
			if (parameters.getProperty("TARGET_DATABASE_NAME") == null) {
				String[] token = { "TARGET_DATABASE_NAME" };
				OSCMessage mess = new OSCMessage("26000002", token);
				SWRoutine.errorLogTrace(className, methodName,
						"Invalid Service Workload input parameter TARGET_DATABASE_NAME: null");
				throw new InvalidConfigurationException(null, mess);
			}
			swPara.targetDatabase = parameters.getProperty(
					"TARGET_DATABASE_NAME").trim();
		}

		// Scope decides which texts are produced: DDL_ONLY, STAT_ONLY or ALL. rawProcess,
		// writeOutput and the stored-procedure flags all branch on it.
		if(parameters.getProperty("SERVICE_FILE_SCOPE")==null)
			swPara.scope=defaultSwPara.scope;
		else
			swPara.scope=parameters.getProperty("SERVICE_FILE_SCOPE").trim();
		if (!("ALL".equals(swPara.scope) || "DDL_ONLY".equals(swPara.scope) || "STAT_ONLY"
				.equals(swPara.scope))) {
			String[] token = { "SERVICE_FILE_SCOPE" };
			OSCMessage mess = new OSCMessage("26000002", token);
			SWRoutine.errorLogTrace(className, methodName,
					"Invalid Service Workload input parameter SERVICE_FILE_SCOPE:" + swPara.scope);
			throw new InvalidConfigurationException(null, mess);
		}

		// INCLUDE_PARALLELISM_STAT controls the column statistics: the colst file and the
		// Syscolstats sections locally, and PART_ROTATION on the stored-procedure path.
		if (parameters.getProperty("INCLUDE_PARALLELISM_STAT")==null)
			swPara.parallelism=defaultSwPara.parallelism;
		else
			swPara.parallelism=parameters.getProperty("INCLUDE_PARALLELISM_STAT").trim();
		if (!("YES".equals(swPara.parallelism) || "NO".equals(swPara.parallelism))) {
			String[] token = { "INCLUDE_PARALLELISM_STAT" };
			OSCMessage mess = new OSCMessage("26000002", token);
			SWRoutine.errorLogTrace(className, methodName,
					"Invalid Service Workload input parameter INCLUDE_PARALLELISM_STAT:" + swPara.parallelism);
			throw new InvalidConfigurationException(null, mess);
		}

		// INCLUDE_EXPLAIN_PARSE_INFOR only changes which export call writes the workload zip.
		if (parameters.getProperty("INCLUDE_EXPLAIN_PARSE_INFOR")==null)
			swPara.expParseInfor=defaultSwPara.expParseInfor;
		else
			swPara.expParseInfor=parameters.getProperty("INCLUDE_EXPLAIN_PARSE_INFOR").trim();
		if (!("YES".equals(swPara.expParseInfor) || "NO".equals(swPara.expParseInfor))) {
			String[] token = { "INCLUDE_EXPLAIN_PARSE_INFOR" };
			OSCMessage mess = new OSCMessage("26000002", token);
			SWRoutine.errorLogTrace(className, methodName,
					"Invalid Service Workload input parameter INCLUDE_EXPLAIN_PARSE_INFOR:" + swPara.expParseInfor);
			throw new InvalidConfigurationException(null, mess);
		}

		// USER_SYSTEM_INFO_EDITABLE is passed to the DDL generators, decides whether stogroup DDL
		// is written (only for NO), and sets EDIT_DDL on the stored-procedure path.
		if (parameters.getProperty("USER_SYSTEM_INFO_EDITABLE")==null)
			swPara.edited=defaultSwPara.edited;
		else
			swPara.edited=parameters.getProperty("USER_SYSTEM_INFO_EDITABLE").trim();
		if (!("YES".equals(swPara.edited) || "NO".equals(swPara.edited))) {
			String[] token = { "USER_SYSTEM_INFO_EDITABLE" };
			OSCMessage mess = new OSCMessage("26000002", token);
			SWRoutine.errorLogTrace(className, methodName,
					"Invalid Service Workload input parameter USER_SYSTEM_INFO_EDITABLE:" + swPara.edited);
			throw new InvalidConfigurationException(null, mess);
		}
		// end initialize parameters
		if ((parameters.getProperty("PMR_NUMBER") == null)
				|| (parameters.getProperty("PMR_NUMBER").trim().equals(""))) {
			swPara.pmrNumber_parts = null;
		} else {
			// PMR_NUMBER is split on '-' and normalised so that only null, one part or four parts
			// remain. "12345-678-000" becomes {"12345","678","000",""}; "12345-678-000-ABCD" stays
			// four parts; "X99" stays one part; "a-b" or five parts become null, as does an absent
			// or blank value. getFileNamePrefix and getJCLHeader rely on this and read index 3
			// whenever there is more than one part.
			swPara.pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split(
					"-");
			if ((swPara.pmrNumber_parts.length != 3)
					&& (swPara.pmrNumber_parts.length != 4)
					&& (swPara.pmrNumber_parts.length != 1))
				swPara.pmrNumber_parts = null;
			if ((swPara.pmrNumber_parts != null)
					&& (swPara.pmrNumber_parts.length == 1))
				swPara.pmrNumber_parts = new String[] { swPara.pmrNumber_parts[0] };
			if ((swPara.pmrNumber_parts != null)
					&& (swPara.pmrNumber_parts.length == 3)) {
				String[] newPmrNumber = new String[4];
				newPmrNumber[0] = swPara.pmrNumber_parts[0];
				newPmrNumber[1] = swPara.pmrNumber_parts[1];
				newPmrNumber[2] = swPara.pmrNumber_parts[2];
				newPmrNumber[3] = "";
				swPara.pmrNumber_parts = newPmrNumber;
			}
		}

		//check sp info
    	if(parameters.getProperty("SP_USED") == null)
    		swPara.useSP = defaultSwPara.useSP;
    	else 
    	{
	    	// An explicit SP_USED must be exactly YES or NO after trimming; otherwise
	    	// InvalidConfigurationException with message 26000001 is thrown without a log entry,
	    	// unlike the other options. When the property is absent, useSP comes from the
	    	// defaults.
	    	String value = parameters.getProperty("SP_USED").trim();
	    	if(!value.equals("YES") && !value.equals("NO"))
	    	{
	    		throw new InvalidConfigurationException(null, new OSCMessage("26000001", new String[]{ "SP_USED"}));
	    	}
	    	if (value.equals("YES"))
	    		swPara.useSP = true;
	    	else if (value.equals("NO"))
	    		swPara.useSP = false;
    	}
		return swPara;
	}

	/**
	 * Reads the catalog version and, for version 8 or later, whether the catalog is in new
	 * function mode; below 8 currentNewFunctionMode keeps the value SWParameters starts with. The
	 * convert-to fields are then copied from the current ones, so a version 9 catalog in new
	 * function mode gives convertToVersion 9 and convertToNFMode true, and output targets the
	 * catalog's own version.
	 */
	private void getCatalogVersion(Connection connection, SWParameters swPara) {
		final String methodName = "getCatalogVersion";
		SWRoutine.entryTrace(className, methodName);
		// the version number of the catalog
		swPara.currentVersion = SWRoutine.getCatalogVersion(connection);
		// the New Function Mode of the catalog
		if (swPara.currentVersion >= 8) {
			swPara.currentNewFunctionMode = SWRoutine.getCatalogMode(
					connection, swPara.currentVersion);
		}
		// the version number to convert
		swPara.convertToVersion = swPara.currentVersion;
		// the mode to convert to follows the current mode
		swPara.convertToNFMode = swPara.currentNewFunctionMode;

		SWRoutine.exitTrace(className, methodName);
		return;
	}
	
	/**
	 * Stored-procedure path: gathers the objects for the requested level, lists them as creator
	 * and name pairs, maps the options to SPHelper.SPInvocationParams and lets SPHelper.callSP
	 * produce the files, whose names come back in a map. Unlike prepareSWDataSet it does not look
	 * up aux tables, synonyms, aliases of the tables, databases or tablespaces; only the fetched
	 * objects and those added by processView are sent. It ends like the local path: warnings
	 * stored, log renamed, data set attached to swInfo.
	 */
	private void generateServiceFilesWithSP(Connection connection,
            Workload workload, ServiceWorkloadInfoImpl swInfo,
            SWParameters swPara, SWDataSet swDataset, Date pli8Timestamp, File logFile) throws DSOEException
	{
		final String methodName ="generateServiceFilesWithSP";
		try{
			SWRoutine.entryTrace(className, methodName);
	    
            // Receives the warning from fetchWorkloadTables about statements without explain info;
            // the same list is passed to callSP and then stored on swInfo.
            List warningMessages = new ArrayList();
            //Begin fetch tables
            if (swPara.serviceLevel.equals("SUBSYSTEM_LEVEL_SERVICE"))
            {
                    fetchAllTables(connection, swDataset);
            }
            else if (swPara.serviceLevel.equals("DATABASE_LEVEL_SERVICE"))
            {
                    fetchDatabaseTables(connection, swPara.targetDatabase, swDataset);
            }
            else if (workload != null)
            {
                    warningMessages.addAll(fetchWorkloadTables(connection, workload, swPara,
                                    swDataset));
            }
            // View and MQT dependencies are resolved before the object list is built, so tables
            // reached only through a view or an MQT are sent to the procedure as well.
            if  ((swDataset.getViewSet().size()) > 0 || (swDataset.getMqtSet().size() > 0)) 
    	    {
    	    	processView(connection, swDataset);
    	    }
            
            //save the object info to SPInfo's list
            List<SPHelper.DatabaseObjectInfo> objects = new ArrayList<SPHelper.DatabaseObjectInfo>();
	        // Each set is mapped to a DatabaseObjectInfo using that type's own creator and name
	        // getters. The list order is base tables, views, MQTs, aliases, synonyms, then clone
	        // tables.
	        List tables = swDataset.getBaseTableSet();
	        if(tables != null)
	        {
	        	Iterator it = tables.iterator();
	        	while(it.hasNext())
	        	{
	        		Table t = (Table)it.next();
	        		
	        		SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
	        		info.tableCreator = t.getTableCreator();
	        		info.tableName = t.getTableName();       		
	        		objects.add(info);
	        	}
	        }
            tables = swDataset.getViewSet();
            if(tables != null)
	        {
	        	Iterator it = tables.iterator();
	        	while(it.hasNext())
	        	{
	        		View t = (View)it.next();
	        		
	        		SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
	        		info.tableCreator = t.getViewCreator();
	        		info.tableName = t.getViewName();       		
	        		objects.add(info);
	        	}
	        }
            tables = swDataset.getMqtSet();
	        if(tables != null)
	        {
	        	Iterator it = tables.iterator();
	        	while(it.hasNext())
	        	{
	        		MQT t = (MQT)it.next();
	        		
	        		SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
	        		info.tableCreator = t.getTableCreator();
	        		info.tableName = t.getTableName();       		
	        		objects.add(info);
	        	}
	        }
	        tables = swDataset.getAliasSet();
	        if(tables != null)
	        {
	        	Iterator it = tables.iterator();
	        	while(it.hasNext())
	        	{
	        		Alias t = (Alias)it.next();
	        		
	        		SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
	        		info.tableCreator = t.getCreator();
	        		info.tableName = t.getName();       		
	        		objects.add(info);
	        	}
	        }
	        tables = swDataset.getSynonymSet();
	        if(tables != null)
	        {
	        	Iterator it = tables.iterator();
	        	while(it.hasNext())
	        	{
	        		Synonym t = (Synonym)it.next();
	        		
	        		SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
	        		info.tableCreator = t.getCreator();
	        		info.tableName = t.getName();       		
	        		objects.add(info);
	        	}
	        }
	        tables = swDataset.getCloneTableSet();
	        if(tables != null)
	        {
	        	Iterator it = tables.iterator();
	        	while(it.hasNext())
	        	{
	        		CloneTable t = (CloneTable)it.next();
	        		
	        		SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
	        		info.tableCreator = t.getCreator();
	        		info.tableName = t.getName();       		
	        		objects.add(info);
	        	}
	        }
            // Cancel checkpoint before the parameters are built and the procedure is called; a
            // cancel from here on throws the internal interrupt, which ends in a quiet return from
            // rawProcess.
            cancelProcess(swInfo);
            //create input parameters
            SPHelper.SPInvocationParams parm = new SPHelper.SPInvocationParams();
            parm.TIMESTAMP = pli8Timestamp;
            parm.CURRENT_DB_VERSION = swPara.currentVersion;
            parm.OUTPUT_DIR = swPara.outputDir;
    	    // Known PMR: after parsing a multi-part PMR has four entries, copied into PMR_INFO,
    	    // and a three-part array would get an empty fourth entry. Otherwise UNKNOWN_PMR_INFO
    	    // is set and a single part such as "X99" is sent as UNIQUE_ID; with no PMR at all
    	    // UNIQUE_ID is left unset.
    	    if ((swPara.pmrNumber_parts != null) && (swPara.pmrNumber_parts.length >= 3)) {
    	    	parm.UNKNOWN_PMR_INFO = false;
    	    	parm.PMR_INFO = new String[4];
    	    	parm.PMR_INFO[0] = swPara.pmrNumber_parts[0];
    	    	parm.PMR_INFO[1] = swPara.pmrNumber_parts[1];
    	    	parm.PMR_INFO[2] = swPara.pmrNumber_parts[2];
    	    	if(swPara.pmrNumber_parts.length >= 4)
    	    	{
    	    		parm.PMR_INFO[3] = swPara.pmrNumber_parts[3];
    	    	}
    	    	else
    	    	{
    	    		parm.PMR_INFO[3] = "";
    	    	}
    	    } 
    	    else 
    	    {
    	    	parm.UNKNOWN_PMR_INFO = true;
    	    	if ((swPara.pmrNumber_parts != null) && (swPara.pmrNumber_parts.length == 1)) {
    	    		parm.UNIQUE_ID = swPara.pmrNumber_parts[0];
    	    	}
    	    }
    	    
    	    // Scope to collect flags: DDL_ONLY sets only COLLECT_DDL to Y; STAT_ONLY and ALL both
    	    // set all three flags to Y. The final else is reached only by a scope value that
    	    // parseInputParameters would already have rejected.
    	    if(swPara.scope.equals("DDL_ONLY"))
    	    {
    	    	parm.COLLECT_DDL = "Y";
    	    	parm.COLLECT_STATS = "N";
    	    	parm.COLLECT_COLSTATS = "N";
    	    }
    	    else if(swPara.scope.equals("STAT_ONLY"))
    	    {
    	    	parm.COLLECT_DDL = "Y";
    	    	parm.COLLECT_STATS = "Y";
    	    	parm.COLLECT_COLSTATS = "Y";
    	    }
    	    else if(swPara.scope.equals("ALL"))
    	    {
    	    	parm.COLLECT_DDL = "Y";
    	    	parm.COLLECT_STATS = "Y";
    	    	parm.COLLECT_COLSTATS = "Y";
    	    }
    	    else
    	    {
    	    	if (SWRoutine.isLogEnabled() || SWRoutine.isTraceEnabled()) 
    				SWRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
    	    	
    			String[] token = { "SCOPE" };
    			OSCMessage mess = new OSCMessage("26000002", token);
    			throw new InvalidConfigurationException(null, mess);
    	    }
    	    
    	    // EDIT_DDL and PART_ROTATION are Y exactly when the corresponding YES/NO option is
    	    // YES.
    	    if(swPara.edited.equals("YES"))
    	    	parm.EDIT_DDL = "Y";
    	    else
    	    	parm.EDIT_DDL = "N";
    	    
    	    if(swPara.parallelism.equals("YES"))
    	    	parm.PART_ROTATION = "Y";
    	    else
    	    	parm.PART_ROTATION = "N";
    	    
    	    // Version mode from the catalog version: -1 and 8 give NONE, 9 and 10 give "9-N"/"9-C"
    	    // or "10-N"/"10-C" by new function mode, so a version 10 catalog in new function mode
    	    // sends "10-N". Any other version, for example 11, stops the run with
    	    // InvalidConfigurationException naming VERSION_FORMAT.
    	    if (swPara.convertToVersion == -1)
    	    {
    	    	parm.EDIT_VERSION_MODE = "NONE";
    	    }
    	    else if (swPara.convertToVersion == 8)
    	    {
    	    	parm.EDIT_VERSION_MODE = "NONE";
    	    }
    	    else if (swPara.convertToVersion == 9)
    	    {
    	    	if(swPara.convertToNFMode)
    	    		parm.EDIT_VERSION_MODE = "9-N";
    	    	else
        	    	parm.EDIT_VERSION_MODE = "9-C";
    	    }
    	    else if (swPara.convertToVersion == 10)
    	    {
    	    	if(swPara.convertToNFMode)
    	    		parm.EDIT_VERSION_MODE = "10-N";
    	    	else
        	    	parm.EDIT_VERSION_MODE = "10-C";
    	    }
    	    else
    	    {
    	    	if (SWRoutine.isLogEnabled() || SWRoutine.isTraceEnabled()) 
    				SWRoutine.errorLogTrace(className, methodName, "Illegal input for option VERSION_FORMAT");
    	    	
    			String[] token = { "VERSION_FORMAT" };
    			OSCMessage mess = new OSCMessage("26000002", token);
    			throw new InvalidConfigurationException(null, mess);
    	    }
    	    
            //call SP
            cancelProcess(swInfo);
            // The checkpoints around the call let a cancel requested during the procedure take
            // effect as soon as it returns. Only non-blank names under the DDL, STATS, COLST and
            // PARM keys become files on swDataset; an absent key leaves that field as it was.
            Map<String, String> files = SPHelper.callSP(connection, parm, objects, warningMessages);
            cancelProcess(swInfo);
            //retrieve the results and set to swDataset
            String ddlFileName = files.get("DDL");
            if(ddlFileName != null && ddlFileName.trim().length() > 0)
            {
            	swDataset.ddlFile = new File(ddlFileName);
            }
	            
            String statsFileName = files.get("STATS");
            if(statsFileName != null && statsFileName.trim().length() > 0)
            {
            	swDataset.statsFile = new File(statsFileName);
            }
           
            String colstFileName = files.get("COLST");
            if(colstFileName != null && colstFileName.trim().length() > 0)
            	swDataset.colstatsFile = new File(colstFileName);
            
            String parmFileName = files.get("PARM");
            if(parmFileName != null && parmFileName.trim().length() > 0)
            	swDataset.parmFile = new File(parmFileName);
            
            //export workload
            cancelProcess(swInfo);
            // Workload level only. The zip name uses the same prefix as the other files and an old
            // zip of that name is deleted first. With INCLUDE_EXPLAIN_PARSE_INFOR YES the
            // two-argument export of the Workload interface is used; otherwise the workload is
            // cast to WorkloadImpl for the three-argument form with false. Any Throwable in this
            // block becomes ServiceWorkoadException with message 26000018.
            if(swPara.serviceLevel.equals("WORKLOAD_LEVEL_SERVICE"))
            {
            	try
            	{
            		String zipFileName = getFileNamePrefix(swPara, pli8Timestamp) + ".WCC.zip";
    	    		File zipFile = new File(swPara.outputDir, zipFileName);
                
    	    		if (zipFile.exists()) 
    	    		{
    	    			zipFile.delete();
    	    		}
    	    		if("YES".equals(swPara.expParseInfor))
    	    		{
    	    			workload.exportWorkload(zipFile.toString(),WorkloadGranularityType.DEF_STMTS_ANALYZEINFO);
    	    		}
    	    		else
    	    		{
    	    			((WorkloadImpl) workload).exportWorkload(zipFile.toString(),WorkloadGranularityType.DEF_STMTS_ANALYZEINFO,false);
    	    		}
    	    		swDataset.zipFileName = zipFile.toString();            	
            	}
            	catch(Throwable e)
            	{
            		e.printStackTrace();
            		String[] tokens = { "the workload exportation failed" };
            		
    	    		SWRoutine
                    .exceptionLogTrace(
                                    e,
                                    className,
                                    methodName,
                                    "Service Workload analysis could not be performed because "+tokens[0]);
                    throw new ServiceWorkoadException(e,
                                    new OSCMessage("26000018"));
            	}
    	    		
            }	        
	        // Warnings are stored only after every step succeeded; a failure or cancel leaves
	        // swInfo without them.
	        swInfo.setWarningMessages(warningMessages);
	        
	    	// Trace output only: the size of each set in the data set, reported under the name
	    	// rawProcess.
	    	SWRoutine.infoTrace(className, "rawProcess", "swDataset.getBaseTableSet().size>>"+swDataset.getBaseTableSet().size());
	    	SWRoutine.infoTrace(className, "rawProcess", "swDataset.getBufferpoolSet().size()>>"+swDataset.getBufferpoolSet().size());
	    	SWRoutine.infoTrace(className, "rawProcess", "swDataset.getAliasSet().size()>>"+swDataset.getAliasSet().size());
	    	SWRoutine.infoTrace(className, "rawProcess", "swDataset.getAuxTableSet().size()>>"+swDataset.getAuxTableSet().size());
	    	SWRoutine.infoTrace(className, "rawProcess", "swDataset.getCloneTableSet().size()>>"+swDataset.getCloneTableSet().size());
	    	SWRoutine.infoTrace(className, "rawProcess", "swDataset.getDatabaseSet().size()>>"+swDataset.getDatabaseSet().size());
	    	SWRoutine.infoTrace(className, "rawProcess", "swDataset.getMqtSet().size()>>"+swDataset.getMqtSet().size());
	    	SWRoutine.infoTrace(className, "rawProcess", "swDataset.getStogroupSet().size()>>"+swDataset.getStogroupSet().size());
	    	SWRoutine.infoTrace(className, "rawProcess", "swDataset.getSynonymSet().size()>>"+swDataset.getSynonymSet().size());
	    	SWRoutine.infoTrace(className, "rawProcess", "swDataset.getTablespaceSet().size()>>"+swDataset.getTablespaceSet().size());
	    	SWRoutine.infoTrace(className, "rawProcess", "swDataset.getUdts().size()>>"+swDataset.getUdts().size());
	    	SWRoutine.infoTrace(className, "rawProcess", "swDataset.getViewSet().size()>>"+swDataset.getViewSet().size());
	    	
	    	SWRoutine.exitTrace(className, methodName);
	    
	    	//close the log so that the file can be renamed
	    	SWRoutine.closeSSLogFile();
	    	//replace any log file already present under the final name
	    	File newLogFile = new File(logFile.getParent(),
        		getFileNamePrefix(swPara, pli8Timestamp) + ".FB1024.log");
	    	if(newLogFile.exists()) 
	    		newLogFile.delete();

	    	logFile.renameTo(newLogFile);
	    	swDataset.setLogFile(newLogFile);
	    	swInfo.setServiceFiles(swDataset);
            SWRoutine.exitTrace(className, methodName);
		}
		catch(DSOEException e)
		{
			// A DSOEException whose cause is the internal interrupt ends this method normally, so
			// rawProcess returns as if the run were complete; any other DSOEException is logged
			// and rethrown to rawProcess, which checks again for the interrupt itself.
			SWRoutine.exitTrace(className, methodName);
			if (SWInternalInterruptException.class.isInstance(e.getCause())) 
			{
			}
			else 
			{
				SWRoutine.exceptionLogTrace(e, className,
		                "generateServiceFilesWithSP",
		                "Failed because " + e.getMessages() + "\r\n");
				throw e;
			}
		}
		catch(Throwable e)
		{
			// Any other Throwable, such as a ThreadDeath raised when DaemonThread stops the
			// worker, is logged and wrapped in DSOEException; SWChildThread looks for ThreadDeath
			// as that wrapper's cause to report a cancel.
			SWRoutine.exitTrace(className, methodName);
			if (SWInternalInterruptException.class.isInstance(e.getCause())) 
			{
			}
			else 
			{
				DSOEException e1 = new DSOEException(e);
				SWRoutine.exceptionLogTrace(e, className,
		                "generateServiceFilesWithSP",
		                "Failed because " + e.getMessage() + "\r\n");
				throw e1;
			}
		} 
	}
	
	/**
	 * Raw service files generate process
	 * 
	 * @param connection
	 * @param workload
	 * @param parameters
	 * @param swInfo
	 * @throws DSOEException 
	 */
	private synchronized void rawProcess(Connection connection,
			Workload workload, Properties parameters,
			ServiceWorkloadInfoImpl swInfo) throws DSOEException {
		// Common body of process and asyncProcess. The log file is opened first so that later
		// failures can be logged, then the options are parsed and one of two paths runs: the
		// stored procedure, or local generation through prepareSWDataSet, generateDDL and
		// generateStats by scope, the zparm text and writeOutput. Cancel checkpoints sit between
		// every step.
		final String methodName = "rawProcess(Connection, Workload, Properties, boolean, ServiceWorkloadInfo)";
		SWRoutine.entryTrace(className, methodName);
		// short pause before the work starts
		try {
			Thread.sleep(INTERVAL);
		} catch (InterruptedException ignored) {
		}

		SWParameters swPara = new SWParameters();
		// One timestamp for the whole run; every getFileNamePrefix call derives from it, so the
		// DDL, stats, colst, parm, zip and log names share one prefix.
		Date pli8Timestamp = new Date();

		SWDataSet swDataset = new SWDataSet();
		File logFile = null;
		List warningMessages = new ArrayList();
		try {
			logFile = initializeLogFile(parameters, pli8Timestamp);
			swPara = parseInputParameters(connection, workload, parameters, swPara);
			cancelProcess(swInfo);
			
			// The stored-procedure path writes its files and finishes the run itself, including
			// the log rename, so rawProcess returns straight after it; the finally block still
			// runs.
			if(swPara.useSP)
			{
				generateServiceFilesWithSP(connection, workload, swInfo, swPara, swDataset, pli8Timestamp, logFile);
				
				return;
			}
			
			// Begin to generate the service file.
			warningMessages.addAll(prepareSWDataSet(connection, workload,
					swPara, swDataset, swInfo));
			cancelProcess(swInfo);
			// DDL_ONLY builds only DDL, STAT_ONLY only statistics, ALL both; no other value
			// survives parsing. Only the DDL step contributes warnings here.
			if (swPara.scope.equals("DDL_ONLY")) {
				warningMessages.addAll(generateDDL(connection, workload, swPara,
						swDataset, swInfo));
			} else if (swPara.scope.equals("STAT_ONLY")) {
				generateStats(connection, workload, swPara, swDataset, swInfo);
			} else if (swPara.scope.equals("ALL")) {
				warningMessages.addAll(generateDDL(connection, workload, swPara,
						swDataset, swInfo));
				generateStats(connection, workload, swPara, swDataset, swInfo);
			}

			cancelProcess(swInfo);
			// The zparm text is read in every scope, so writeOutput always has content for the
			// parm file.
			swDataset.parmStr = SSIbmServiceDataParser
					.getZparmSettingStr(connection);
			cancelProcess(swInfo);
			writeOutput(swPara, swDataset, pli8Timestamp, workload, swInfo);
			cancelProcess(swInfo);
			(swInfo).setWarningMessages(warningMessages);
			

			   SWRoutine.infoTrace(className, "rawProcess", "swDataset.getBaseTableSet().size>>"+swDataset.getBaseTableSet().size());
		        SWRoutine.infoTrace(className, "rawProcess", "swDataset.getBufferpoolSet().size()>>"+swDataset.getBufferpoolSet().size());
		        SWRoutine.infoTrace(className, "rawProcess", "swDataset.getAliasSet().size()>>"+swDataset.getAliasSet().size());
		        SWRoutine.infoTrace(className, "rawProcess", "swDataset.getAuxTableSet().size()>>"+swDataset.getAuxTableSet().size());
		        SWRoutine.infoTrace(className, "rawProcess", "swDataset.getCloneTableSet().size()>>"+swDataset.getCloneTableSet().size());
		        SWRoutine.infoTrace(className, "rawProcess", "swDataset.getDatabaseSet().size()>>"+swDataset.getDatabaseSet().size());
		        SWRoutine.infoTrace(className, "rawProcess", "swDataset.getMqtSet().size()>>"+swDataset.getMqtSet().size());
		        SWRoutine.infoTrace(className, "rawProcess", "swDataset.getStogroupSet().size()>>"+swDataset.getStogroupSet().size());
		        SWRoutine.infoTrace(className, "rawProcess", "swDataset.getSynonymSet().size()>>"+swDataset.getSynonymSet().size());
		        SWRoutine.infoTrace(className, "rawProcess", "swDataset.getTablespaceSet().size()>>"+swDataset.getTablespaceSet().size());
		        SWRoutine.infoTrace(className, "rawProcess", "swDataset.getUdts().size()>>"+swDataset.getUdts().size());
		        SWRoutine.infoTrace(className, "rawProcess", "swDataset.getViewSet().size()>>"+swDataset.getViewSet().size());
			
			SWRoutine.exitTrace(className, methodName);
			// close the log so that the file can be renamed
			SWRoutine.closeSSLogFile();
			// Same final naming as the stored-procedure path: the temporary SW_ log becomes the
			// prefix plus .FB1024.log in the same directory, for example
			// Pli8.D240305.V101407.FB1024.log when no PMR is given.
			File newLogFile = new File(logFile.getParent(),
					getFileNamePrefix(swPara, pli8Timestamp) + ".FB1024.log");
			if (newLogFile.exists())
				newLogFile.delete();
			logFile.renameTo(newLogFile);
			swDataset.setLogFile(newLogFile);
			(swInfo).setServiceFiles(swDataset);
		} catch (DSOEException e) {
			// A cancel unwinds here as the internal interrupt itself or as a DSOEException whose
			// cause is the internal interrupt. In that case the method returns without logging an
			// error or rethrowing.
			if (e instanceof SWInternalInterruptException
					|| SWInternalInterruptException.class.isInstance(e.getCause())) {
				return;
			} else {
				SWRoutine.exceptionLogTrace(e, className,
						"rawProcess",
						"Failed because " + e.getMessages() + "\r\n");
				throw e;
			}
		} finally {

			// Runs on every exit, including cancels and errors, so an early failure still clears
			// the SQL executor and closes the log.
			SWRoutine.exitTrace(className, methodName);
			SWRoutine.clearSqlExecutor();
			SWRoutine.closeSSLogFile();

		}
	}

	/**
	 * write out the file to the hard disk
	 * 
	 * @param swPara
	 * @param swDataset
	 * @param pli8Timestamp
	 * @param workload
	 * @param swInfo
	 * @throws ServiceWorkoadException
	 * @throws InvalidConfigurationException
	 */
	private void writeOutput(SWParameters swPara, SWDataSet swDataset,
			 Date pli8Timestamp, Workload workload, ServiceWorkloadInfoImpl swInfo) throws ServiceWorkoadException, InvalidConfigurationException {
		// Writes the locally built texts as UTF-8 files under outputDir, recording each File on
		// swDataset before writing. DDL is written for DDL_ONLY or ALL, stats for STAT_ONLY or
		// ALL, column statistics when parallelism is YES and scope is not DDL_ONLY; the parm file
		// is always written and the zip only at workload level. A write failure becomes
		// ServiceWorkoadException with message 26000005, with the file name and error text as
		// tokens.
		final String methodName = "writeOutput";
		SWRoutine.entryTrace(className, methodName);

		// Only a RuntimeException from mkdirs, such as a SecurityException, is turned into
		// InvalidConfigurationException for OUTPUT_DIR; a false return goes on to the writes,
		// where opening a file would then fail.
		File dir = new File(swPara.outputDir);
		if(!dir.exists()){
			try{
				dir.mkdirs();
			} catch(RuntimeException e){
			  	SWRoutine.errorLogTrace(className, methodName, "Illegal input for option OUTPUT_DIR");
		    	String[] token = { "OUTPUT_DIR" };
				OSCMessage mess = new OSCMessage("26000002", token);
				throw new InvalidConfigurationException(null, mess);
			}
			SWRoutine.infoLogTrace(className, methodName,
					"Created the output directory:" + swPara.outputDir);
		}

		// write out the file.
		BufferedWriter bw = null;
		boolean isExpParse=false;
		if ("YES".equals(swPara.expParseInfor))
			isExpParse = true;

		cancelProcess(swInfo);
		// All names share one prefix and differ only in suffix, for example
		// Pli8.D240305.V101407.FB80.ddl, .FB80.stats, .FB80.colst, .FB1024.parm and .WCC.zip.
		String ddlFileName = getFileNamePrefix(swPara, pli8Timestamp)
				+ ".FB80.ddl";
		String statsFileName = getFileNamePrefix(swPara, pli8Timestamp)
				+ ".FB80.stats";
		String colstatsFileName = getFileNamePrefix(swPara, pli8Timestamp)
				+ ".FB80.colst";
		String parmFileName = getFileNamePrefix(swPara, pli8Timestamp)
				+ ".FB1024.parm";
		String zipFileName = getFileNamePrefix(swPara, pli8Timestamp)
				+ ".WCC.zip";

		cancelProcess(swInfo);
		// bw is shared by the three write blocks. Each block closes its writer after flushing and
		// the finally closes it again, which a BufferedWriter permits; a skipped block only closes
		// the previous, already closed writer.
		try {
			if (swPara.scope.trim().equals("DDL_ONLY")
					|| swPara.scope.trim().equals("ALL")) 
			{
				swDataset.ddlFile = new File(swPara.outputDir, ddlFileName);
				bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(swPara.outputDir
						+ File.separator + ddlFileName),"UTF-8"));
				bw.write(swDataset.ddlStr);
				SWRoutine
						.infoLogTrace(className, methodName,
								"Write the DDL file "
										+ swPara.outputDir + ddlFileName+ " to the disk.\n");
				bw.flush();
				bw.close();
			}
		} catch (Exception e) {
			String[] tokens = { swDataset.ddlFile.getName(),
					e.getLocalizedMessage() };
			SWRoutine
					.exceptionLogTrace(
							e,
							className,
							methodName,
							"Failed to writeOutput the DDL file:"
									+ tokens[0]
									+ " because " + e.getMessage());
			throw new ServiceWorkoadException(e,
					new OSCMessage("26000005", tokens));
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException ignored) {
				}
			}
		}

		cancelProcess(swInfo);
		try {
			if (swPara.scope.trim().equals("STAT_ONLY")
					|| swPara.scope.trim().equals("ALL")) {
				swDataset.statsFile = new File(swPara.outputDir, statsFileName);
				bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(swPara.outputDir
						+ File.separator + statsFileName),"UTF-8"));
				bw.write(swDataset.statsStr);
				SWRoutine.infoLogTrace(className, methodName,
						"Write the Stats file:" + swPara.outputDir
								+ swDataset.statsFile.getName());
				bw.flush();
				bw.close();
				

			}
		} catch (Exception e) {
			String[] tokens = { swDataset.statsFile.getName(),
					e.getLocalizedMessage() };

			SWRoutine
					.exceptionLogTrace(
							e,
							className,
							methodName,
							"Failed to writeOutput the Stats file:"
									+ tokens[0]
									+ " because " + tokens[1]);
			throw new ServiceWorkoadException(null, new OSCMessage(
					"26000005", tokens));
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException ignored) {
				}
			}
		}

		cancelProcess(swInfo);
		try {
			// Column statistics need parallelism YES; with STAT_ONLY or ALL the colstatsStr built
			// by generateStats is written, with DDL_ONLY nothing is.
			if (swPara.parallelism.trim().equals("YES")
					&& !swPara.scope.trim().equals("DDL_ONLY")) {

				swDataset.colstatsFile = new File(swPara.outputDir,
						colstatsFileName);
				bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(swPara.outputDir
						+ File.separator + colstatsFileName),"UTF-8"));
				bw.write(swDataset.colstatsStr);
				bw.flush();
				bw.close();

				SWRoutine.infoLogTrace(className, methodName,
						"Write the colstats file:" + swPara.outputDir
								+ swDataset.colstatsFile.getName());
			}
		} catch (Exception e) {

			String[] tokens = { swDataset.colstatsFile.getName(),
					e.getLocalizedMessage() };
			SWRoutine
					.exceptionLogTrace(
							e,
							className,
							methodName,
							"Failed to writeOutput the colstats file:"
									+ tokens[0]
									+ " because " + tokens[1]);
			throw new ServiceWorkoadException(e, new OSCMessage(
					"26000005", tokens));
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException ignored) {
				}
			}
		}

		cancelProcess(swInfo);
		// The parm file is written in every scope by SSIbmServiceDataParser, which also receives
		// the PMR parts.
		swDataset.parmFile = new File(swPara.outputDir, parmFileName);
		(new SSIbmServiceDataParser())
				.writeOutput(swDataset.parmStr, swDataset.parmFile,
						swPara.outputDir, swPara.pmrNumber_parts);

		cancelProcess(swInfo);
		// Same export as on the stored-procedure path: an old zip is deleted, the export form
		// follows INCLUDE_EXPLAIN_PARSE_INFOR, and any Throwable is reported with message
		// 26000018.
		if(swPara.serviceLevel.equals("WORKLOAD_LEVEL_SERVICE"))
    	{
    		try
        	{
    			File zipFile = new File(swPara.outputDir, zipFileName);
                
	    		if (zipFile.exists()) 
	    		{
	    			zipFile.delete();
	    		}
	    		if(isExpParse)
	    		{
	    			workload.exportWorkload(zipFile.toString(),WorkloadGranularityType.DEF_STMTS_ANALYZEINFO);
	    		}
	    		else
	    		{
	    			((WorkloadImpl) workload).exportWorkload(zipFile.toString(),WorkloadGranularityType.DEF_STMTS_ANALYZEINFO,false);
	    		}
	    		swDataset.zipFileName = zipFile.toString();            	
        	}
        	catch(Throwable e)
        	{
        		e.printStackTrace();
        		String[] tokens = { "the workload exportation failed" };
                SWRoutine
                .exceptionLogTrace(
                                e,
                                className,
                                methodName,
                                "Service Workload analysis could not be performed because "+tokens[0]);
                throw new ServiceWorkoadException(e,
                                new OSCMessage("26000018"));
        	}	    		
    	}	    	
		SWRoutine.exitTrace(className, methodName);
		return;
	}

	/**
	 * get the header for the file
	 * 
	 * @param connection
	 * @param swPara
	 * @param swDataset
	 * @param isForDDL
	 * @return the JCL header text
	 */
	private String getJCLHeader(Connection connection, SWParameters swPara,
			SWDataSet swDataset, boolean isForDDL) {
		// Returns a fixed batch job header followed by comment lines naming the Db2 version and,
		// when a PMR is known, its parts. The plan name is DSNTEP plus the catalog version plus
		// "1", so version 9 gives DSNTEP91. For DDL the header also carries, per bufferpool in the
		// data set, a commented DISPLAY line and an ALTER BUFFERPOOL line inside the SYSTSIN
		// input.
		final String methodName = "getJCLHeader";
		SWRoutine.entryTrace(className, methodName);

		String str_head1 = "//PLI8  JOB MSGLEVEL=(1,1),CLASS=A,MSGCLASS=A,USER=SYSADM,  \r\n"
				+ "//             PASSWORD=PASSWORD                            \r\n"
				+ "/*ROUTE PRINT STLVM14.USERID                                \r\n"
				+ "//SETUP    EXEC TSOBATCH,DB2LEV=DB2A                        \r\n"
				+ "//FT06F001 DD SYSOUT=A                                      \r\n"
				+ "//*  FOLLOWING SYSIN IS FOR USE OF SAMPLE PROG.             \r\n"
				+ "//SYSTSIN DD *                                              \r\n"
				+ " DSN S(SSTR) R(1) T(1)                                      \r\n"
				+ " RUN PROGRAM(DSNTEP2) PLAN(DSNTEP"
				+ swPara.currentVersion
				+ "1) PARM(/'NOMIXED')        \r\n"
				+ " END                                                        \r\n"
				+ "/*                                                          \r\n"
				+ "//SYSIN    DD *                                             \r\n";

		String str = str_head1;
		if (isForDDL) 
		{
			String alter_bufferpool = "";
			String display_bufferpool = "";
			if (swDataset.getBufferpoolSet().size() > 0) {
				Iterator bpIter = swDataset.getBufferpoolSet().iterator();
				while (bpIter.hasNext()) {
					String bpNameStr = (String) bpIter.next();
					// Pads so the name plus the blank string is 12 characters: BP0 (3 characters)
					// keeps 9 of the 11 spaces, BP32K keeps 7, and a one-character name keeps all
					// 11.
					String blank = "           ";
					if (bpNameStr.length() > 1)
						blank = blank.substring(bpNameStr.length() - 1);

					String alterLine = " -ALTER BUFFERPOOL ("
							+ bpNameStr + ") " + "VPSIZE(&VPSIZE)" + blank + "\r\n";

					// When getVPSize returns a negative value, the literal &VPSIZE stays in the
					// ALTER line for the user to replace and this bufferpool does not mark the
					// data set as having a valid size.
					int vpSize = -1;
					vpSize = DB2Command.getVPSize(connection, bpNameStr,
							"NO", swPara.currentVersion);
					if (vpSize>=0) {
						alterLine = alterLine.replaceAll(
								"&VPSIZE", new Integer(vpSize).toString());
						swDataset.setValidVPSize(true);
					}
					alter_bufferpool += alterLine;
					
					display_bufferpool += "//*-DISPLAY BUFFERPOOL ( " + bpNameStr
							+ " )        " + blank + "  \r\n";
				}
			}

			str = "//PLI8  JOB MSGLEVEL=(1,1),CLASS=A,MSGCLASS=A,USER=SYSADM,  \r\n"
					+ "//             PASSWORD=PASSWORD                            \r\n"
					+ "/*ROUTE PRINT STLVM14.USERID                                \r\n"
					+ "//SETUP    EXEC TSOBATCH,DB2LEV=DB2A                        \r\n"
					+ "//FT06F001 DD SYSOUT=A                                      \r\n"
					+ "//*  FOLLOWING SYSIN IS FOR USE OF SAMPLE PROG.             \r\n"
					+ "//*FOR THE DDL TO EXECUTE PROPERLY THE BUFFERPOOLS ON THE EC\r\n"
					+ "//*WILL HAVE TO BE SET. IF THE VPSIZE IS NOT VALID, IT MEANS\r\n"
					+ "//*THE STORED PROCEDURE DSNACCMD DOESN'T BE INSTALLED.      \r\n"
					+ "//*PLEASE RUN THE FOLLOWING DB2 COMMANDS MANUALLY:          \r\n"
					+ display_bufferpool
					+ "//*PLEASE MAKE SURE THE CORRECT SETTINGS SHOULD REPLACE     \r\n"
					+ "//*THE $VPSIZE.                                             \r\n"
					+ "//SYSTSIN DD *                                              \r\n"
					+ " DSN S(SSTR) R(1) T(1)                                      \r\n"
					+ alter_bufferpool + " RUN PROGRAM(DSNTEP2) PLAN(DSNTEP"
					+ swPara.currentVersion + "1) PARM(/'NOMIXED')        \r\n"
					+ " END                                                        \r\n"
					+ "/*                                                          \r\n"
					+ "//SYSIN    DD *                                             \r\n";
		}
		// Version label: 8 and 9 carry NFM or CM, 7 and 6 only the number; any other version, such
		// as 10, leaves just "DB2 Version ".
		String str2 = "DB2 Version ";
		if (swPara.currentVersion == 9 && swPara.currentNewFunctionMode) {
			str2 += "9 NFM";
		} else if (swPara.currentVersion == 9 && !swPara.currentNewFunctionMode) {
			str2 += "9 CM";
		} else if (swPara.currentVersion == 8 && swPara.currentNewFunctionMode) {
			str2 += "8 NFM";
		} else if (swPara.currentVersion == 8 && !swPara.currentNewFunctionMode) {
			str2 += "8 CM";
		} else if (swPara.currentVersion == 7) {
			str2 += "7";
		} else if (swPara.currentVersion == 6) {
			str2 += "6";
		}
		str += SWRoutine.getCommnet("From Query Tuner Workload Environment Capture \r\n"+str2,true);
			

		// More than one part means four after parsing, so index 3, the documentation ID, exists; a
		// single-part PMR adds no line here.
		if ((swPara.pmrNumber_parts != null)
				&& (swPara.pmrNumber_parts.length > 1)) {
			str += SWRoutine.getCommnet("PMR number :" + swPara.pmrNumber_parts[0].trim() + 
				"," + swPara.pmrNumber_parts[1].trim() + "," + swPara.pmrNumber_parts[2].trim() + 
				"   Documentation ID: " + swPara.pmrNumber_parts[3].trim(),true);
		}

		SWRoutine.exitTrace(className, methodName);
		return str;
	}

	/**
	 * Build the statistics and column statistics texts for the base tables
	 * and MQTs of the data set.
	 */
	private void generateStats(Connection connection, Workload workload,
			SWParameters swPara, SWDataSet swDataset,
			ServiceWorkloadInfoImpl swInfo) throws ServiceWorkoadException {
		// Builds statsStr and colstatsStr, each starting with the plain job header. For every base
		// table and then every MQT, the generators fill the table's catalog strings and this
		// method appends them under comment headings in a fixed order: SYSTABLES, SYSTABSTATS,
		// tablespace, SYSINDEXES, SYSCOLUMNS, key targets for version 9 or later, then SYSCOLDIST.
		// Syscolstats go to colstatsStr only when parallelism is YES.
		final String methodName = "generateStats";
		SWRoutine.entryTrace(className, methodName);
		
		swDataset.statsStr = getJCLHeader(connection, swPara, swDataset, false);
		swDataset.colstatsStr = getJCLHeader(connection, swPara, swDataset, false);

		Table table = null;
		boolean para = false;
		if (swPara.parallelism.equals("YES"))
			para = true;

		SystableStrGenerator sGenerator = new SystableStrGenerator(
				swPara.convertToVersion, swPara.currentVersion, connection);
		TableGenerator tGenerator = new TableGenerator(swPara.convertToVersion,
				swPara.currentVersion, connection, para,
				swPara.convertToNFMode);
		// for base table stats
		Iterator tbs = swDataset.getBaseTableSet().iterator();
		while (tbs.hasNext()) {
			cancelProcess(swInfo);
			table = (Table) tbs.next();
			// Both generator calls must come before the getters below, which read the strings
			// these calls store on the table.
			sGenerator.generateSystablesUpdateStmt(table);
			tGenerator.generateStatStr(table);

			swDataset.statsStr += SWRoutine.getCommnet(
					"Update Systables", true);
			swDataset.statsStr += table.getSystablesStr();
			SWRoutine.infoTrace(className, methodName, "Output Update systables str.\n");

			swDataset.statsStr += SWRoutine.getCommnet(
					"Update Systabstats", true);
			swDataset.statsStr += table.getSystabstatsStr();
			SWRoutine.infoTrace(className, methodName,
					"Output systabstats str.\n");

			swDataset.statsStr += SWRoutine.getCommnet(
					"Update SystableSpace", true);
			swDataset.statsStr += table.getSystableSpaceStr();
			SWRoutine.infoTrace(className, methodName,
					"Output systablespace str.\n");

			swDataset.statsStr += SWRoutine.getCommnet(
					"Update Sysindexes", true);
			swDataset.statsStr += table.getSysIndexesStr();
			SWRoutine.infoTrace(className, methodName,
					"Output sysindexes str.\n");

			swDataset.statsStr += SWRoutine.getCommnet(
					"Update Syscolumns", true);
			swDataset.statsStr += table.getSysColumnsStr();
			SWRoutine.infoTrace(className, methodName,
					"Output syscolumns str.\n");
			if (swPara.currentVersion >= 9) 
			{
				swDataset.statsStr += SWRoutine.getCommnet(
						"Update SYSKEYTARGETS (V9 NFM)", true);
				swDataset.statsStr += table.getSysKeyTargetsStr();
				
				swDataset.statsStr += SWRoutine.getCommnet("Update SYSKEYTGTDIST (V9 NFM)", true);
				swDataset.statsStr += table.getSysKeyTgtDistStr();
			}
			if (swPara.parallelism.trim().equals("YES")) {
				swDataset.colstatsStr += SWRoutine.getCommnet(
						"Update Syscolstats", true);
				swDataset.colstatsStr += table.getSysColStatsStr();
				SWRoutine.infoTrace(className, methodName,
						"Output syscolstats str.\n");
			}
			swDataset.statsStr += SWRoutine.getCommnet(
					"Update Syscoldist", true);
			swDataset.statsStr += table.getSysColDistStr();
			SWRoutine.infoTrace(className, methodName,
					"Output syscoldist str.\n");
		}

		// for MQT tables stats
		Iterator mqts = swDataset.getMqtSet().iterator();
		while (mqts.hasNext()) {
			cancelProcess(swInfo);
			// MQTs are handled as tables: the same generators and the same sections, with "(MQT)"
			// added to each heading.
			table = (Table) mqts.next();
			sGenerator.generateSystablesUpdateStmt(table);
			tGenerator.generateStatStr(table);

			swDataset.statsStr += SWRoutine.getCommnet(
					"Update Systables(MQT)", true);
			swDataset.statsStr += table.getSystablesStr();
			SWRoutine.infoTrace(className, methodName,
					"Output Update systables str(MQT).\n");

			swDataset.statsStr += SWRoutine.getCommnet(
					"Update Systabstats(MQT)", true);
			swDataset.statsStr += table.getSystabstatsStr();
			SWRoutine.infoTrace(className, methodName,
					"Output systabstats str(MQT).\n");

			swDataset.statsStr += SWRoutine.getCommnet(
					"Update SystableSpace(MQT)", true);
			swDataset.statsStr += table.getSystableSpaceStr();
			SWRoutine.infoTrace(className, methodName,
					"Output systablespace str(MQT).\n");

			swDataset.statsStr += SWRoutine.getCommnet(
					"Update Sysindexes(MQT)", true);
			swDataset.statsStr += table.getSysIndexesStr();
			SWRoutine.infoTrace(className, methodName,
					"Output sysindexes str(MQT).\n");

			swDataset.statsStr += SWRoutine.getCommnet(
					"Update Syscolumns(MQT)", true);
			swDataset.statsStr += table.getSysColumnsStr();
			SWRoutine.infoTrace(className, methodName,
					"Output syscolumns str(MQT).\n");
			if (swPara.currentVersion >= 9) 
			{
				swDataset.statsStr += SWRoutine.getCommnet(
						"Update SYSKEYTARGETS (V9 NFM)(MQT)", true);
				swDataset.statsStr += table.getSysKeyTargetsStr();
				
				swDataset.statsStr += SWRoutine.getCommnet("Update SYSKEYTGTDIST (V9 NFM)(MQT)", true);
				swDataset.statsStr += table.getSysKeyTgtDistStr();
			}
			if (swPara.parallelism.trim().equals("YES")) {
				swDataset.colstatsStr += SWRoutine.getCommnet(
						"Update Syscolstats(MQT)", true);
				swDataset.colstatsStr += table.getSysColStatsStr();
				SWRoutine.infoTrace(className, methodName,
						"Output syscolstats str(MQT).\n");
			}

			swDataset.statsStr += SWRoutine.getCommnet(
					"Update Syscoldist(MQT)", true);
			swDataset.statsStr += table.getSysColDistStr();
			SWRoutine.infoTrace(className, methodName,
					"Output syscoldist str(MQT).\n");
		}

		SWRoutine.exitTrace(className, methodName);
		return;

	}

	/**
	 * Build the DDL text for all objects of the data set.
	 */
	private List generateDDL(Connection connection, Workload workload,
			SWParameters swPara, SWDataSet swDataset,
			ServiceWorkloadInfoImpl swInfo) throws ServiceWorkoadException,
			DSOEException {
		// Assembles swDataset.ddlStr in this order: job header, stogroups (only when edited is
		// NO), databases, tablespaces, UDTs, then per base table its DDL, indexes and foreign
		// keys, followed by aux tables, MQTs, views, aliases, synonyms, clone tables and the
		// workload's SQL procedures. Tables are generated before the UDT step although their text
		// follows it, because generating a table returns the UDTs it uses; the table text waits in
		// tableDdl until the UDT DDL is placed.
		final String methodName = "generateDDL";
		SWRoutine.entryTrace(className, methodName);
		List warningMessages = new ArrayList();

		String tableDdl;
		String ddl = "";

		boolean editedBoolean = false;
		if (swPara.edited.equals("YES"))
			editedBoolean = true;
		boolean paraBoolean = false;
		if (swPara.parallelism.equals("YES"))
			paraBoolean = true;

		ddl += SWRoutine.getCommnet("Database DDL", true);
		DatabaseGenerator dbGenerator = new DatabaseGenerator(
				swPara.currentVersion, connection, editedBoolean,
				swDataset.getStogroupSet(), swDataset.getBufferpoolSet());
		Database database;
		Iterator dbs = swDataset.getDatabaseSet().iterator();
		while (dbs.hasNext()) {
			cancelProcess(swInfo);
			database = (Database) dbs.next();
			dbGenerator.generateDDLString(database);
			// Databases for which SWRoutine.isV9IMPDB is true still go through the generator, but
			// their DDL is left out of the text.
			if (!SWRoutine.isV9IMPDB(database.getDbName())) 
			{
				ddl += database.getDbDDLStr();
				SWRoutine.infoTrace(className, methodName,
						"Output database ddl.---" + database.getDbName());
			}
		}
		ddl += SWRoutine.getCommnet("Tablespace DDL", true);
		TablespaceGenerator tsGenerator = new TablespaceGenerator(
				swPara.currentVersion, connection, editedBoolean,
				swDataset.getStogroupSet(), swDataset.getBufferpoolSet(),
				swPara.convertToVersion, swPara.convertToNFMode);
		Tablespace tablespace;
		String tsName = "";
		Iterator tss = swDataset.getTablespaceSet().iterator();
		while (tss.hasNext()) {
			cancelProcess(swInfo);
			tablespace = (Tablespace) tss.next();
			// tsName only gathers the tablespaces for which generateDDLString returned true; the
			// DDL text is appended for every tablespace either way.
			if (tsGenerator.generateDDLString(tablespace)) {
				tsName += " " + tablespace.getDatabaseName() + "."
						+ tablespace.getTablespaceName();
			}
			ddl += tablespace.getTableSpaceDDLStr();
			SWRoutine.infoTrace(className, methodName,
					"Output tablespace DDL.---" + tablespace.getTablespaceName());
		}

		TableGenerator tGenerator = new TableGenerator(swPara.convertToVersion,
				swPara.currentVersion, connection, paraBoolean,
				swPara.convertToNFMode);
		IndexDDLGenerator idGenerator = new IndexDDLGenerator(
				swPara.convertToVersion, swPara.currentVersion, connection,
				editedBoolean, swDataset.getStogroupSet(),
				swPara.convertToNFMode, swDataset.getBufferpoolSet(),
				swPara.currentNewFunctionMode);

		// for table DDL
		Table table;
		tableDdl = "";
		Iterator tbs = swDataset.getBaseTableSet().iterator();
		while (tbs.hasNext()) {
			cancelProcess(swInfo);
			table = (Table) tbs.next();
			// The UDTs returned for each table are added to the data set's UDT collection, from
			// which UDTGenerator later produces a single DDL text.
			swDataset.getUdts().addAll(tGenerator.generateDDLString(table));

			tGenerator.genForeignKeyConstraintStmt(table);

			// Index DDL for base tables and MQTs is generated with false as the second argument;
			// aux tables use true.
			idGenerator.generateIndexDDL(table, false);

			tableDdl += SWRoutine.getCommnet("Table DDL", true);
			tableDdl += table.getTableDDLStr();
			SWRoutine.infoTrace(className, methodName,
					"Output table DDL.---" + table.getTableCreator() + "."
							+ table.getTableName());
			tableDdl += SWRoutine.getCommnet("Index ddl", true);
			tableDdl += table.getIndexDDLStr();
			SWRoutine.infoTrace(className, methodName,
					"Output base table index DDL.---" + table.getTableCreator()
							+ "." + table.getTableName());

			tableDdl += SWRoutine.getCommnet(
					"Alter table foreign key constraint", true);

			tableDdl += table.getForeignKeyConstraintStr();
			SWRoutine.infoTrace(className, methodName,
					"Output foreign key constraint.--" + table.getTableCreator()
							+ "." + table.getTableName());
		}

		// UDT DDL
		ddl += SWRoutine.getCommnet("UDT ddl", true);
		UDTGenerator generator = new UDTGenerator(connection,
				swPara.convertToVersion, swPara.convertToNFMode);
		ddl += generator.generateUdtDDL(swDataset.getUdts());
		ddl += tableDdl;

		// Stogroup DDL is appended to ddlStr before the header is put in front, so it lands
		// directly after the header and before the database text held in ddl.
		if (swPara.edited.equals("NO")) {
			swDataset.ddlStr += SWRoutine.getCommnet("Stogroup DDL", true);
			StogroupGenerator sgGenerator = new StogroupGenerator(connection);
			Stogroup stogroup;
			Iterator sts = swDataset.getStogroupSet().iterator();
			while (sts.hasNext()) {
				cancelProcess(swInfo);
				stogroup = (Stogroup) sts.next();
				sgGenerator.generateDDLString(stogroup);
				if (stogroup.getStogroupDDL() != null)
					swDataset.ddlStr += stogroup.getStogroupDDL();
			}
		}

		// The header's ALTER BUFFERPOOL lines come from the bufferpool set as it stands here,
		// after the database, tablespace and index generators that were given that set have run.
		swDataset.ddlStr = getJCLHeader(connection, swPara, swDataset, true)
				+ swDataset.ddlStr;
		swDataset.ddlStr += ddl;

		SWRoutine.infoTrace(className, methodName, "Ready for aux table DDL.--");
		AuxTableGenerator atGenerator = new AuxTableGenerator(connection);
		AuxTable auxTable;
		Iterator ats = swDataset.getAuxTableSet().iterator();
		while (ats.hasNext()) {
			cancelProcess(swInfo);
			auxTable = (AuxTable) ats.next();
			atGenerator.generateDDLString(auxTable);
			idGenerator.generateIndexDDL(auxTable, true);

			swDataset.ddlStr += SWRoutine.getCommnet("Aux table ddl", true);
			swDataset.ddlStr += auxTable.getTableDDLStr();
			SWRoutine.infoTrace(className, methodName,
					"Output aux table DDL.--" + auxTable.getTableCreator()
							+ "." + auxTable.getTableName());
			swDataset.ddlStr += SWRoutine.getCommnet("Aux Index ddl", true);
			swDataset.ddlStr += auxTable.getIndexDDLStr();
			SWRoutine.infoTrace(className, methodName,
					"Output aux index DDL.---" + auxTable.getTableCreator()
							+ "." + auxTable.getTableName());

		}

		// for MQT DDL
		SWRoutine.infoTrace(className, methodName, "Ready for MQT  DDL.--");
		MQTGenerator mGenarator = new MQTGenerator(connection);
		MQT mqt;
		Iterator mqts = swDataset.getMqtSet().iterator();
		while (mqts.hasNext()) {
			cancelProcess(swInfo);
			mqt = (MQT) mqts.next();
			mGenarator.generateDDLString(mqt);
			idGenerator.generateIndexDDL(mqt, false);

			swDataset.ddlStr += SWRoutine.getCommnet("MQT ddl", true);
			swDataset.ddlStr += mqt.getTableDDLStr();
			SWRoutine.infoTrace(className, methodName,
					"Output MQT DDL.--" + mqt.getTableCreator() + "."
							+ mqt.getTableName());
			swDataset.ddlStr += SWRoutine.getCommnet("MQT Index ddl", true);
			swDataset.ddlStr += mqt.getIndexDDLStr();
			SWRoutine.infoTrace(className, methodName,
					"Output MQT index DDL.---" + mqt.getTableCreator() + "."
							+ mqt.getTableName());

		}

		// for view DDL
		SWRoutine.infoTrace(className, methodName, "Ready for View  DDL.--");
		ViewGenerator vGenerator = new ViewGenerator(swPara.currentVersion,
				swPara.currentNewFunctionMode, connection);
		View view;
		Iterator views = swDataset.getViewSet().iterator();
		// The view, alias, synonym and clone table headings are written only when their set is
		// non-empty, whereas the database, tablespace and UDT headings are always written.
		if(views.hasNext()){
			swDataset.ddlStr += SWRoutine.getCommnet("View ddl", true);
		}
		while (views.hasNext()) {
			cancelProcess(swInfo);
			view = (View) views.next();
			vGenerator.generateDDLString(view);

			swDataset.ddlStr += view.getViewDDLStr();
			SWRoutine.infoTrace(className, methodName,
					"Output view DDL.---" + view.getViewCreator() + "."
							+ view.getViewName());

		}

		// for Alias DDL
		SWRoutine.infoTrace(className, methodName, "Ready for Alias  DDL.--");
		Alias alias;
		Iterator as = swDataset.getAliasSet().iterator();
		if(as.hasNext()){
			swDataset.ddlStr += SWRoutine.getCommnet("Alias ddl", true);
		}
		while (as.hasNext()) {
			cancelProcess(swInfo);
			alias = (Alias) as.next();
			// This loop only reads the stored alias text; it is set by genAliasDDL when
			// processAliases finds the alias.
			swDataset.ddlStr += alias.getAliseDDLStr();
			SWRoutine.infoTrace(className, methodName,
					"Output Alias DDL.--" + alias.getCreator() + "."
							+ alias.getName());
		}

		// for Synonym DDL
		SWRoutine.infoTrace(className, methodName, "Ready for Synonym DDL.--");
		Synonym synonym;
		Iterator sms = swDataset.getSynonymSet().iterator();
		if(sms.hasNext()){
			swDataset.ddlStr += SWRoutine.getCommnet("Synonym ddl", true);
		}
		while (sms.hasNext()) {
			cancelProcess(swInfo);
			synonym = (Synonym) sms.next();
			swDataset.ddlStr += synonym.getSynonymDDLStr();
			SWRoutine.infoTrace(className, methodName,
					"Output Synonym DDL.--" + synonym.getCreator() + "."
							+ synonym.getName());
		}

		// for Clone Table DDL
		SWRoutine.infoTrace(className, methodName, "Ready for CloneTable  DDL.--");
		CloneTableGenerator ctGenerator = new CloneTableGenerator(connection,
				swPara.currentVersion, swPara.convertToVersion,
				swPara.convertToNFMode);
		CloneTable ct;
		Iterator cts = swDataset.getCloneTableSet().iterator();
		if(cts.hasNext()){
			swDataset.ddlStr += SWRoutine.getCommnet("CLONE TABLE ddl", true);
		}
		while (cts.hasNext()) {
			cancelProcess(swInfo);
			ct = (CloneTable) cts.next();
			ctGenerator.generateDDLString(ct);
			swDataset.ddlStr += ct.getDdlStr();
			SWRoutine.infoTrace(className, methodName,
					"Output Clone Table DDL.--" + ct.getCreator() + "."
							+ ct.getName());
		}

		// for SQL Procedure
		if (workload != null) {
			SWRoutine.infoTrace(className, methodName,
					"Ready for SQL Procedure  DDL.--");
			SQLCollection sqlCollection = null;
			Connection clone = null;
			// read the statements over a cloned connection
			clone = ConnectionFactory.cloneConnection(connection);
			try {
			// Workload runs only. Statements are read over a separate clone that the finally block
			// releases even when procedure DDL generation fails.
			sqlCollection = workload.getStatements(clone);
			SQLIterator sqls = sqlCollection.iterator();
			SQL sql;

			SqlProcedureGenerator spWorker = new SqlProcedureGenerator(
					connection, swPara.currentVersion,
					swPara.convertToVersion, swPara.convertToNFMode);
			Set routineIdSet = new HashSet();

			while (sqls.hasNext()) {
				cancelProcess(swInfo);
				sql = (SQL) sqls.next();

				// routineIdSet.add is false for an ID already seen, so statements with ROUTINEID
				// "12", "12" and "40" yield two procedure DDLs. The ID must parse as an int, or
				// NumberFormatException leaves the method.
				String rId = (String) sql.getAttr("ROUTINEID");
				if ((rId != null) && (routineIdSet.add(rId))) {
					int routineId = Integer.parseInt((String) sql
							.getAttr("ROUTINEID"));
					String spDdl = spWorker.generateDdlStmt(routineId);
					swDataset.getSqlProdDdlSet().add(spDdl);
					swDataset.ddlStr += SWRoutine.getCommnet(
							"SQL Procedure ddl", true);
					swDataset.ddlStr += spDdl;
				}
			}
			} finally {
				ConnectionFactory.releaseConnection(clone);
			}
		}

		SWRoutine.exitTrace(className, methodName);
		return warningMessages;
	}

	/**
	 * Build the drop and create statements of an alias.
	 * 
	 * @param alias
	 */
	private void genAliasDDL(Alias alias) {
		// Stores a three-line script on the alias: a DROP line and a COMMIT line, both starting
		// with "**", then the CREATE line. For alias A.X on table B.T the create line reads "
		// CREATE ALIAS A.X FOR B.T;". The DROP and CREATE lines pass through
		// SWRoutine.formatCharStr; the COMMIT line is added as is.
		final String methodName = "genAliasDDL";
		SWRoutine.entryTrace(className, methodName);

		String aCreator = alias.getCreator();
		String aName = alias.getName();
		String bCreator = alias.getTbCreator();
		String bName = alias.getTbName();
		String aliasDDL = "";
		aliasDDL = SWRoutine.formatCharStr("**DROP ALIAS " + aCreator + "."
				+ aName + ";");
		aliasDDL += "**COMMIT;\r\n";
		aliasDDL += SWRoutine.formatCharStr(" CREATE ALIAS " + aCreator + "."
				+ aName + " FOR " + bCreator + "." + bName + ";\r\n");
		alias.setAliseDDLStr(aliasDDL);
		SWRoutine.exitTrace(className, methodName);
		return;
	}

	/**
	 * Collect the objects of the requested service level into the data set.
	 * 
	 * @param connection
	 * @param workload
	 * @param swPara
	 * @param swDataset
	 * @param swInfo
	 */
	private List prepareSWDataSet(Connection connection, Workload workload,
			SWParameters swPara, SWDataSet swDataset,
			ServiceWorkloadInfoImpl swInfo) throws DSOEException {
		// Collection step of the local path. After the level-specific fetch and the view and MQT
		// closure, it asks the catalog for the aux tables of each base table, then adds synonyms,
		// aliases and finally the database and tablespace of every base, aux and MQT table. That
		// last step must follow the aux lookup because porcessDatabaseAndTablespace walks the aux
		// set. Only the fetch warnings are returned.
		final String methodName = "prepareSWDataSet";
		SWRoutine.entryTrace(className, methodName);
		List warningMessages = new ArrayList();
		// Begin fetch tables
		if (swPara.serviceLevel.equals("SUBSYSTEM_LEVEL_SERVICE")) {
			fetchAllTables(connection, swDataset);
		} else if (swPara.serviceLevel.equals("DATABASE_LEVEL_SERVICE")) {
			fetchDatabaseTables(connection, swPara.targetDatabase, swDataset);
		} else if (workload != null) {
			warningMessages.addAll(fetchWorkloadTables(connection, workload,
					swPara, swDataset));
		}
		// process View
		if ((swDataset.getViewSet().size()) > 0 || (swDataset.getMqtSet().size() > 0)) {
			processView(connection, swDataset);
		}

	
		int btSize,j=0;
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(connection);

		try {

			String query = "";
			ResultSet rs;
			Table baseTable;
			String tableName;

			// btSize is read once; this loop adds only aux tables, so the base table list does not
			// change while it runs. An SQLException from any query becomes DSOEException, and the
			// executor is released in finally either way.
			btSize = swDataset.getBaseTableSet().size();

			for (j = 0; j < btSize; j++) {
				baseTable = (Table) swDataset.getBaseTableSet().get(j);
				tableName = SpecialCharUtil.CAndRTablename(baseTable
						.getTableName(),SpecialCharUtil.PredicateUsed);
				query = SWQueryStr.getAuxTableStr(baseTable.getTableCreator(),
						tableName);
				sqlExecutor.setSQLStatement(query);

				rs = sqlExecutor.executeQuery();
				AuxTable auxTable;

				while (rs.next()) {

					auxTable = new AuxTable(rs.getString("AUXTBOWNER"), rs
							.getString("AUXTBNAME"));

					swDataset.addAuxTable(auxTable);
				}
				rs.close();

			}

		} catch (SQLException e) {
			if (SWRoutine.isLogEnabled() || SWRoutine.isTraceEnabled()) {
				SWRoutine.exceptionLogTrace(e, className, methodName,
						e.getMessage() + "");
			}

			throw new DSOEException(e);

		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		// Synonyms and aliases are looked up only now, when the table, MQT and view sets are
		// complete, because their queries are built from those sets.
		cancelProcess(swInfo);
		processSynonyms(connection, swDataset);
		cancelProcess(swInfo);
		processAliases(connection, swDataset);
		cancelProcess(swInfo);
		porcessDatabaseAndTablespace(connection, swDataset);
		SWRoutine.exitTrace(className, methodName);
		return warningMessages;
	}

	/**
	 * Get the aliases on the base tables and views of the data set
	 * 
	 * @param connection
	 * @param swDataset
	 */
	private void processAliases(Connection connection, SWDataSet swDataset)
			throws DSOEException {
		// Builds one OR-chained predicate over all base tables and views and reads their aliases
		// in a single query. With tables A.T1, A.T2 and view B.V1 the clause holds three
		// TBCREATOR/TBNAME pairs joined by OR; the OR between the two lists is added only when
		// both are non-empty. With no tables and no views the method returns without querying.
		final String methodName = "processAliases";
		SWRoutine.entryTrace(className, methodName);
		String where_clause = "";

		Iterator tables = swDataset.getBaseTableSet().iterator();
		while (tables.hasNext()) {
			Table basetable = (Table) tables.next();
			String creator = basetable.getTableCreator();
			String name = SpecialCharUtil.CAndRTablename(basetable
					.getTableName(),SpecialCharUtil.PredicateUsed);
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";
			if (tables.hasNext())
				where_clause += " OR ";
		}

		// if both exist
		if (!(swDataset.getBaseTableSet().isEmpty())
				&& !(swDataset.getViewSet().isEmpty()))
			where_clause += " OR ";

		Iterator views = swDataset.getViewSet().iterator();
		while (views.hasNext()) {
			View view = (View) views.next();
			String creator = view.getViewCreator();
			String name = view.getViewName();
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";
			if (views.hasNext())
				where_clause += " OR ";
		}

		// empty result
		if (where_clause.length() == 0)
			return;

		try {
			String query = SWQueryStr.getAliasStr(where_clause);

			ResultSet rs = SWRoutine.executeQuery(connection, query);
			while (rs.next()) {
				Alias alias;
				String aCreator = rs.getString("CREATOR");
				String aName = rs.getString("NAME");
				String bCreator = rs.getString("TBCREATOR");
				String bName = rs.getString("TBNAME");

				alias = (Alias) SWFactory.create(Alias.class.getName());
				alias.setCreator(aCreator);
				alias.setName(aName);
				alias.setTbCreator(bCreator);
				alias.setTbName(bName);
				genAliasDDL(alias);

				// Pattern used across the fetch steps: objects come from SWFactory.create and go
				// back through SWFactory.drop whenever the data set's add method returns false.
				if (!swDataset.addAlias(alias)) {
					SWFactory.drop(alias);
				} 
			}
			rs.close();

		} catch (SQLException e) {
			String[] tokens = { " the SQL execution failed" };
			SWRoutine
					.exceptionLogTrace(
							e,
							className,
							methodName,
							"Service Workload analysis could not be performed because "+tokens[0]);
			throw new ServiceWorkoadException(e,
					new OSCMessage("26000019"));
		}

		SWRoutine.exitTrace(className, methodName);
		return;
	}

	/**
	 * Attaches a database and a tablespace to every base table, aux table and MQT, in that order,
	 * and fills the data set's database and tablespace sets; views, aliases, synonyms and clone
	 * tables get none.
	 */
	private void porcessDatabaseAndTablespace(Connection connection,
			SWDataSet swDataset) throws DSOEException {
		final String methodName = "porcessDatabaseAndTablespace";
		SWRoutine.entryTrace(className, methodName);

		AuxTable auxTable;
		MQT mqt;

		Iterator tbs = swDataset.getBaseTableSet().iterator();
		while (tbs.hasNext()) {
			Table baseTable = (Table) tbs.next();
			getDbAndTsSet(connection, baseTable, swDataset);
		}

		Iterator ats = swDataset.getAuxTableSet().iterator();
		while (ats.hasNext()) {
			auxTable = (AuxTable) ats.next();
			getDbAndTsSet(connection, auxTable, swDataset);
		}

		Iterator mqts = swDataset.getMqtSet().iterator();
		while (mqts.hasNext()) {
			mqt = (MQT) mqts.next();
			getDbAndTsSet(connection, mqt, swDataset);
		}

		SWRoutine.exitTrace(className, methodName);
		return;
	}

	/**
	 * Reads the table's DBNAME and TSNAME from the first SYSTABLES row; with no row the table gets
	 * neither and nothing is added. A database or tablespace already in its set is reused, matched
	 * by name (and by database name for a tablespace), so tables in one tablespace share one
	 * object and it appears once in the DDL. SQLException becomes ServiceWorkoadException with
	 * message 26000019.
	 */
	private void getDbAndTsSet(Connection connection, Table table,
			SWDataSet swDataset) throws DSOEException {
		final String methodName = "getDbAndTsSet";
		SWRoutine.entryTrace(className, methodName);

		String tableName = SpecialCharUtil.CAndRTablename(table.getTableName(),SpecialCharUtil.PredicateUsed);
		String query = SWQueryStr
				.getSystablesV7Str(table.getTableCreator(), tableName);
		ResultSet rs = SWRoutine.executeQuery(connection, query);
		try {
			if (rs.next()) {
				String dbName = rs.getString("DBNAME");
				String tablespaceName = rs.getString("TSNAME");

				// process database
				Database database = (Database) SWFactory.create(Database.class
						.getName());
				database.setDbName(dbName);
				database.setOriginalDBName(dbName);
				if (swDataset.getDatabaseSet().contains(database)) {
					SWFactory.drop(database);

					// replace the new database with the existing one
					Object[] dbs = (Object[]) swDataset.getDatabaseSet()
							.toArray();
					for (int i = 0; i < dbs.length; i++) {
						if (((Database) dbs[i]).getDbName().equals(dbName)) {
							table.setDatabase((Database) dbs[i]);
						}
					}
				} else {
					table.setDatabase(database);
					swDataset.getDatabaseSet().add(database);
				}

				// process tablespace
				Tablespace tablespace = (Tablespace) SWFactory
						.create(Tablespace.class.getName());
				tablespace.setDatabaseName(dbName);
				tablespace.setTablespaceName(tablespaceName);
				if (swDataset.getTablespaceSet().contains(tablespace)) {
					SWFactory.drop(tablespace);

					// replace the new tablespace with the existing one
					Object[] tss = (Object[]) swDataset.getTablespaceSet()
							.toArray();
					for (int i = 0; i < tss.length; i++) {
						if (((Tablespace) tss[i]).getDatabaseName().equals(
								dbName)
								&& ((Tablespace) tss[i]).getTablespaceName()
										.equals(tablespaceName))

							table.setTablespace((Tablespace) tss[i]);
					}

				} else {
					table.setTablespace(tablespace);
					swDataset.getTablespaceSet().add(tablespace);
				}

			}
			rs.close();
		} catch (SQLException e) {
			String[] tokens = { " the SQL execution failed" };
			SWRoutine
					.exceptionLogTrace(
							e,
							className,
							methodName,
							"Service Workload analysis could not be performed because "+tokens[0]);
			throw new ServiceWorkoadException(e,
					new OSCMessage("26000019"));
		}
		SWRoutine.exitTrace(className, methodName);
		return;
	}

	/**
	 * Add the objects that the MQTs and views of the data set depend on,
	 * repeating while new MQTs or views are found.
	 * 
	 * @param conn
	 * @param swDataset
	 * @throws DSOEException 
	 */
	private void processView(Connection conn, SWDataSet swDataset)
			throws DSOEException {

		// Closes the data set under view and MQT dependencies. Each unprocessed MQT, then each
		// unprocessed view, is looked up with SWQueryStr.getViewDepStr; rows of type T add tables,
		// V add views and M add MQTs. Objects are flagged processed after their lookup, and the
		// method calls itself while a pass added a view or MQT, so it stops after a pass that adds
		// none.
		final String methodName = "processView";
		if (SWRoutine.isTraceEnabled())
			SWRoutine.entryTrace(className, methodName);

		boolean addedNewView = false;
		boolean addedNewMQT = false;
		boolean added = false;

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);

		try {
			String query;
			ResultSet rs;
			String bCreator, bName, bType; // result of dependent tables
			Table swTable;
			View view;
			MQT mqt;

			// for each MQT
			Iterator mqtIterator = swDataset.getMqtSet().iterator();
			while (mqtIterator.hasNext()) {
				mqt = (MQT) mqtIterator.next();
				if (mqt.isProcessed())
					continue;

				try {
					query = SWQueryStr.getViewDepStr(mqt.getTableCreator(), mqt
							.getTableName());
					sqlExecutor.setSQLStatement(query);
					rs = sqlExecutor.executeQuery();
					while (rs.next()) { // look for the objects the mqt depends on

						bCreator = rs.getString("BCREATOR");
						bName = rs.getString("BNAME");
						bType = rs.getString("BTYPE");

						if (bType.compareTo("T") == 0) // non-view non-mqt
						{
							swTable = (Table) SWFactory.create(Table.class
									.getName());
							swTable.setTableCreator(bCreator);
							swTable.setTableName(bName);
							if (!swDataset.addTable(swTable)) {
								SWFactory.drop(swTable);
							} 
						} else if (bType.compareTo("V") == 0) // dependent
																// table is a
																// view
						{
							// Under an MQT a dependent view is added with null as third argument
							// and a dependent MQT with the current MQT; the view loop below passes
							// the current view for views and null for MQTs.
							added = swDataset.addToViewList(bCreator, bName,
									null);
							if (added)
								addedNewView = true;

						} else if (bType.compareTo("M") == 0) // dependent
																// table is a
																// MQT
						{
							added = swDataset.addToMQTList(bCreator, bName, mqt);
							if (added)
								addedNewMQT = true;

						}
					}
					rs.close();
				}

				catch (Throwable ex) {
					// Any failure for one MQT, SQL or otherwise, ends the whole closure with
					// DSOEException message 26000025 carrying name and creator; for a view the
					// same message comes as ServiceSQLException.
					String[] tokens = { mqt.getTableName(),
							mqt.getTableCreator() };
					if (SWRoutine.isLogEnabled() || SWRoutine.isTraceEnabled())
						SWRoutine.exceptionLogTrace(ex, className, methodName,
								"Failed to process the MQT:" + tokens[1]
										+ ":" + tokens[0] + " because "
										+ ex.getMessage());
					throw new DSOEException(ex, new OSCMessage(
							"26000025", tokens));
				}
				mqt.setProcessed(true);
			}

			// The index loop re-reads the size, so views appended in this pass are processed in
			// the same pass. For view V1 on view V2 on table T1: i=0 adds V2, i=1 adds T1, and the
			// recursive call finds everything processed, adds nothing and stops.
			for (int i = 0; i < swDataset.getViewSet().size(); i++) {
				view = (View) swDataset.getViewSet().get(i);
				if (!view.isProcessed()) {

					// for each non-processed view
					try {
						query = SWQueryStr.getViewDepStr(view
								.getViewCreator(), view.getViewName());
						sqlExecutor.setSQLStatement(query);
						rs = sqlExecutor.executeQuery();
						while (rs.next()) { // look for the objects the view depends on

							bCreator = rs.getString("BCREATOR");
							bName = rs.getString("BNAME");
							bType = rs.getString("BTYPE");

							if (bType.compareTo("T") == 0) // dependent table is a table
							{
								swTable = (Table) SWFactory.create(Table.class
										.getName());
								swTable.setTableCreator(bCreator);
								swTable.setTableName(bName);
								if (!swDataset.addTable(swTable)) {
									SWFactory.drop(swTable);
								} 
							} else if (bType.compareTo("V") == 0) // dependent
																	// table is
																	// a view
							{
								added = swDataset.addToViewList(bCreator,
										bName, view);
								if (added)
									addedNewView = true;

							} else if (bType.compareTo("M") == 0) // dependent
																	// table is
																	// a MQT
							{
								added = swDataset
										.addToMQTList(bCreator, bName, null);
								if (added)
									addedNewMQT = true;

							}

						}
						rs.close();
					} catch (Throwable ex) {
						String[] tokens = { view.getViewName(),
								view.getViewCreator() };
						if (SWRoutine.isLogEnabled()
								|| SWRoutine.isTraceEnabled())
							SWRoutine.exceptionLogTrace(ex, className,
									methodName, "Failed to process the View:"
											+ tokens[1] + ":" + tokens[0]
											+ " because " + ex.getMessage());
						throw new ServiceSQLException(ex, new OSCMessage(
								"26000025", tokens));
					}
					view.setProcessed(true);
				}
			}
		} finally {
			// The executor is released before the recursive call, so each level of recursion holds
			// at most one executor at a time.
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		// if new MQTs and Views added
		if (addedNewView || addedNewMQT) {
			processView(conn, swDataset);
		}

		return;
	}

	/**
	 * Collect the objects referenced by the statements of the workload. If a
	 * clone table is in the workload, its base table is added to the data set
	 * too.
	 * 
	 * @throws DSOEException
	 */
	private List fetchWorkloadTables(Connection connection, Workload workload,
			SWParameters swPara, SWDataSet swDataset) throws DSOEException {
		// Turns the workload's explained statements into data set objects. Each statement's table
		// list is mapped by TableType to tables, MQTs, views, aux tables, clone tables (plus their
		// base table) and aliases; other types are skipped. The query's views are added next and
		// the explain info is disposed. Statements with no explain info are counted: 10 statements
		// with 2 unexplained yield one warning, message 26000009 with token "2".
		final String methodName = "fetchWorkloadTables";
		SWRoutine.entryTrace(className, methodName);
		List warningMessages = new ArrayList(1);
		SQLCollection sqlCollection = null;
		Connection clone = null;

		// read the statements over a cloned connection
		clone = ConnectionFactory.cloneConnection(connection);
		sqlCollection = workload.getStatements(clone);
		SQLIterator sqls = sqlCollection.iterator();
		SQL sql;
		// i only numbers statements in the trace output.
		int i = 0;
		int warningSqlSize = 0;
		// loop for sql collection
		while (sqls.hasNext()) {
			sql = (SQL) sqls.next();
			String sqlText = sql.getText();
			SWRoutine.infoTrace(className, methodName, i + "THE SQL IS>>"
					+ sqlText);
			// The cast to WorkloadZOS means a workload of any other kind fails here with
			// ClassCastException.
			ExplainInfo explainInfo = (ExplainInfo) ((WorkloadZOS) workload).getExplainInfo(
					sql, null);
			if (explainInfo == null) {
				warningSqlSize++;
				i++;
				continue;
			}
			TableIterator tables = explainInfo.getQuery().getTables()
					.iterator();

			while (tables.hasNext()) {
				com.ibm.datatools.dsoe.explain.zos.Table epTable = (com.ibm.datatools.dsoe.explain.zos.Table) tables
						.next();

				if (epTable.getType().equals(TableType.TABLE)) {
					Table swTable = (Table) SWFactory.create(Table.class
							.getName());
					swTable.setTableCreator(epTable.getCreator());
					swTable.setTableName(epTable.getName());
					if (!swDataset.addTable(swTable)) {
						SWFactory.drop(swTable);
					}
				} else if (epTable.getType().equals(TableType.MQT)) {
					MQT mqt = (MQT) SWFactory.create(MQT.class.getName());
					mqt.setTableCreator(epTable.getCreator());
					mqt.setTableName(epTable.getName());
					if (!swDataset.addMQT(mqt)) {
						SWFactory.drop(mqt);
					}
				} else if (epTable.getType().equals(TableType.VIEW)) {
					View swView = (View) SWFactory
							.create(View.class.getName());
					swView.setViewCreator(epTable.getCreator());
					swView.setViewName(epTable.getName());
					if (!swDataset.addView(swView)) {
						SWFactory.drop(swView);
					}
				} else if (epTable.getType().equals(TableType.AUXILIARY)) {
					AuxTable auxtable = (AuxTable) SWFactory
							.create(AuxTable.class.getName());
					auxtable.setTableCreator(epTable.getCreator());
					auxtable.setTableName(epTable.getName());
					if (!swDataset.addAuxTable(auxtable)) {
						SWFactory.drop(auxtable);
					}
				} else if (epTable.getType().equals(TableType.CLONE)) {
					CloneTable clonetable = (CloneTable) SWFactory
							.create(CloneTable.class.getName());
					clonetable.setCreator(epTable.getCreator());
					clonetable.setName(epTable.getName());
					// The clone table's base table is added through a catalog query first; an
					// SQLException there becomes ServiceWorkoadException with message 26000019,
					// and the clone table itself is added only after that query succeeds.
					try {
						addBasetableForClonetable(connection, clonetable,
								swDataset);
					} catch (SQLException e) {
						String[] tokens = { " the SQL execution failed" };
						SWRoutine
								.exceptionLogTrace(
										e,
										className,
										methodName,
										"Service Workload analysis could not be performed because "+tokens[0]);
						throw new ServiceWorkoadException(e,
								new OSCMessage("26000019"));
					}

					if (!swDataset.addCloneTable(clonetable)) {
						SWFactory.drop(clonetable);
					}
				} else if (epTable.getType().equals(TableType.ALIAS)) {
					Alias alias = (Alias) SWFactory.create(Alias.class
							.getName());
					alias.setCreator(epTable.getCreator());
					alias.setName(epTable.getName());
					if (!swDataset.addAlias(alias)) {
						SWFactory.drop(alias);
					}
				}
			}

			// process the views of the query
			TableIterator viewIter = explainInfo.getQuery().getViews()
					.iterator();
			while (viewIter.hasNext()) {
				com.ibm.datatools.dsoe.explain.zos.Table epView = (com.ibm.datatools.dsoe.explain.zos.Table) viewIter
						.next();
				View swView = (View) SWFactory.create(View.class.getName());
				swView.setViewCreator(epView.getCreator());
				swView.setViewName(epView.getName());
				if (!swDataset.addView(swView)) {
					SWFactory.drop(swView);
				}
			}

			// release the explain info
			if (explainInfo != null) {
				explainInfo.dispose();
			}

			i++;
		}

		if (warningSqlSize > 0) {
			OSCMessage mess = new OSCMessage(
					"26000009",
					new String[] { String.valueOf(warningSqlSize) });
			warningMessages.add(mess);
		}

		// The statement clone is released only after the loop finishes normally.
		ConnectionFactory.releaseConnection(clone);
		SWRoutine.exitTrace(className, methodName);
		return warningMessages;
	}

	/**
	 * Add the base table of a clone table to the data set.
	 * 
	 * @param connection
	 * @param clonetable
	 * @param swDataset
	 */
	private void addBasetableForClonetable(Connection connection,
			CloneTable clonetable, SWDataSet swDataset) throws SQLException,
			DSOEException {
		// Queries the catalog for the base table behind a clone table over its own cloned
		// connection and adds each returned CREATOR and NAME as a table. The result set, executor
		// and clone are released in finally whatever happens; on success the result set is closed
		// twice, which JDBC allows. SQLException goes to the caller.
		String query = SWQueryStr.getCloneTableV9Str(clonetable.getCreator(),
				clonetable.getName());
		Connection clone = null;

		clone = ConnectionFactory.cloneConnection(connection);
		DynamicSQLExecutor sqlExecutor = null;
		ResultSet rs = null;
		try {
		sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(clone);
		sqlExecutor.setSQLStatement(query);
		rs = sqlExecutor.executeQuery();
		while (rs.next()) {
			Table swTable = (Table) SWFactory.create(Table.class.getName());
			swTable.setTableCreator(rs.getString("CREATOR"));
			swTable.setTableName(rs.getString("NAME"));
			if (!swDataset.addTable(swTable)) {
				SWFactory.drop(swTable);
			} 
		}
		rs.close();
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException ignored) {
				}
			}
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			ConnectionFactory.releaseConnection(clone);
		}

		return;
	}

	private void fetchAllTables(Connection connection, SWDataSet swDataset)
			throws DSOEException {
		// Subsystem level: every SYSTABLES row except those in database DSNDB06, the Db2 catalog,
		// goes through retrieveSystables.
		final String methodName = "fetchAllTables";
		SWRoutine.entryTrace(className, methodName);
		String whereClause = " Where DBNAME <> 'DSNDB06' ";
		retrieveSystables(connection, whereClause, swDataset);
		SWRoutine.exitTrace(className, methodName);
		return;
	}

	private void fetchDatabaseTables(Connection connection, String dbName,
			SWDataSet swDataset) throws DSOEException {
		// Database level: the name has its quotes doubled, so O'HARA becomes O''HARA, is checked
		// for existence and then used in the SYSTABLES filter. No row for the database gives
		// InvalidConfigurationException with message 26000002 and "Database name" plus the name;
		// that is not an SQLException, so it passes the catch unchanged.
		final String methodName = "fetchDatabaseTables";
		SWRoutine.entryTrace(className, methodName);
		String dbLiteral = escapeSqlLiteral(dbName);
		String query = SWQueryStr.getSysDatabaseV8Str(dbLiteral);
		ResultSet rs = SWRoutine.executeQuery(connection, query);
		try {
			if (!rs.next()) {
				String[] token = { "Database name " + dbName };
				OSCMessage mess = new OSCMessage("26000002",
						token);
				throw new InvalidConfigurationException(null, mess);
			}
			rs.close();
		} catch (SQLException e) {
			String[] tokens = { " the SQL execution failed" };
			SWRoutine
					.exceptionLogTrace(
							e,
							className,
							methodName,
							"Service Workload analysis could not be performed because "+tokens[0]);
			throw new ServiceWorkoadException(e,
					new OSCMessage("26000019"));
		}

		String whereClause = " Where DBNAME='" + dbLiteral + "' ";
		retrieveSystables(connection, whereClause, swDataset);

		SWRoutine.exitTrace(className, methodName);
		return;

	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; null stays null.
	 */
	private static String escapeSqlLiteral(String value) {
		if (value == null)
			return null;
		return value.replace("'", "''");
	}

	/**
	 * retrieve the systables and add them into the data set
	 * 
	 * @param connection
	 * @param whereClause
	 * @param swDataset
	 */
	private void retrieveSystables(Connection connection, String whereClause,
			SWDataSet swDataset) throws DSOEException {
		// Reads the SYSTABLES rows matching whereClause and sorts them by TYPE, ignoring case: A
		// alias, M MQT, T table, V view, X aux table, C clone table; type G and any other code add
		// nothing. whereClause is appended to the query as given, so callers build and quote it.
		// Aliases created here get no DDL text from this method.
		final String methodName = "retrieveSystables";
		SWRoutine.entryTrace(className, methodName);
		try {
			String query = SWQueryStr.fetchSystablesStr(whereClause);
			ResultSet rs = SWRoutine.executeQuery(connection, query);
			while (rs.next()) {
				String creator = rs.getString("CREATOR");
				String name = rs.getString("NAME");
				String type = rs.getString("TYPE");
				if (type.equalsIgnoreCase("A")) {
					Alias alias = (Alias) SWFactory
							.create(Alias.class.getName());
					alias.setCreator(creator);
					alias.setName(name);
					if (!swDataset.addAlias(alias)) {
						SWFactory.drop(alias);
					} 
				} else if (type.equalsIgnoreCase("G")) {
					// do nothing
				} else if (type.equalsIgnoreCase("M")) {
					MQT mqt = (MQT) SWFactory.create(MQT.class.getName());
					mqt.setTableCreator(creator);
					mqt.setTableName(name);
					if (!swDataset.addMQT(mqt)) {
						SWFactory.drop(mqt);
					} 
				} else if (type.equalsIgnoreCase("T")) {
					Table swTable = (Table) SWFactory.create(Table.class
							.getName());
					swTable.setTableCreator(creator);
					swTable.setTableName(name);
					if (!swDataset.addTable(swTable)) {
						SWFactory.drop(swTable);
					} 
				} else if (type.equalsIgnoreCase("V")) {
					View swView = (View) SWFactory.create(View.class.getName());
					swView.setViewCreator(creator);
					swView.setViewName(name);
					if (!swDataset.addView(swView)) {
						SWFactory.drop(swView);
					}
				} else if (type.equalsIgnoreCase("X")) {
					AuxTable auxtable = (AuxTable) SWFactory
							.create(AuxTable.class.getName());
					auxtable.setTableCreator(creator);
					auxtable.setTableName(name);
					if (!swDataset.addAuxTable(auxtable)) {
						SWFactory.drop(auxtable);
					} 
				} else if (type.equalsIgnoreCase("C")) {
					CloneTable clonetable = (CloneTable) SWFactory
							.create(CloneTable.class.getName());
					clonetable.setCreator(creator);
					clonetable.setName(name);
					if (!swDataset.addCloneTable(clonetable)) {
						SWFactory.drop(clonetable);
					}
				}

			}
			rs.close();
		} catch (SQLException e) {
			String[] tokens = { " the SQL execution failed" };
			SWRoutine
					.exceptionLogTrace(
							e,
							className,
							methodName,
							"Service Workload analysis could not be performed because "+tokens[0]);
			throw new ServiceWorkoadException(e,
					new OSCMessage("26000019"));
		}
		SWRoutine.exitTrace(className, methodName);
		return;
	}

	private void processSynonyms(Connection connection, SWDataSet swDataset)
			throws DSOEException {
		// Works like processAliases but over base tables, MQTs and views. After the tables an OR
		// is added only if MQTs exist too; before the views an OR is added if views exist and
		// tables or MQTs do. With table A.T1, no MQTs and view B.V1 the clause holds two pairs
		// joined by one OR. An empty clause means no query. The query runs on its own clone,
		// released after the rows are read.
		final String methodName = "processSynonyms";
		SWRoutine.entryTrace(className, methodName);
		String where_clause = "";

		Iterator tables = swDataset.getBaseTableSet().iterator();
		while (tables.hasNext()) {
			Table basetable = (Table) tables.next();
			String creator = basetable.getTableCreator();
			String name = SpecialCharUtil.CAndRTablename(basetable
					.getTableName(),SpecialCharUtil.PredicateUsed);

			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";
			if (tables.hasNext())
				where_clause += " OR ";
		}

		// if both exist
		if (!(swDataset.getBaseTableSet().isEmpty())
				&& !(swDataset.getMqtSet().isEmpty()))
			where_clause += " OR ";

		Iterator mqts = swDataset.getMqtSet().iterator();
		while (mqts.hasNext()) {
			MQT mqt = (MQT) mqts.next();
			String creator = mqt.getTableCreator();
			String name = mqt.getTableName();

			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";
			if (mqts.hasNext())
				where_clause += " OR ";
		}

		// if both exist
		if ((!(swDataset.getBaseTableSet().isEmpty()) || !(swDataset
				.getMqtSet().isEmpty()))
				&& !(swDataset.getViewSet().isEmpty()))
			where_clause += " OR ";

		Iterator views = swDataset.getViewSet().iterator();
		while (views.hasNext()) {
			View view = (View) views.next();
			String creator = view.getViewCreator();
			String name = view.getViewName();
			where_clause += " (TBCREATOR = '" + creator + "' AND TBNAME = '"
					+ name + "') ";
			if (views.hasNext())
				where_clause += " OR ";
		}

		// empty result
		if (where_clause.length() == 0)
			return;

		try {
			String query = SWQueryStr.getSynonymStr(where_clause);
			Synonym synonym;
			ResultSet rs;
			Connection child = null;

			child = ConnectionFactory.cloneConnection(connection);
			rs = SWRoutine.executeQuery(child, query);
			while (rs.next()) {
				String sCreator = rs.getString("CREATOR");
				String sName = rs.getString("NAME");
				String bCreator = rs.getString("TBCREATOR");
				String bName = rs.getString("TBNAME");

				synonym = (Synonym) SWFactory.create(Synonym.class.getName());
				synonym.setCreator(sCreator);
				synonym.setName(sName);
				synonym.setTbCreator(bCreator);
				synonym.setTbName(bName);
				// genSynonymDDL runs before the add, so every stored synonym already carries the
				// drop and create text that generateDDL reads.
				genSynonymDDL(synonym);

				if (!swDataset.addSynonym(synonym)) {
					SWFactory.drop(synonym);
				} 
			}
			rs.close();
			ConnectionFactory.releaseConnection(child);
		} catch (SQLException e) {
			String[] tokens = { " the SQL execution failed" };
			SWRoutine
					.exceptionLogTrace(
							e,
							className,
							methodName,
							"Service Workload analysis could not be performed because "+tokens[0]);
			throw new ServiceWorkoadException(e,
					new OSCMessage("26000019"));
		}

		SWRoutine.exitTrace(className, methodName);
		return;
	}

	/**
	 * Build the drop and create statements of a synonym.
	 * 
	 * @param synonym
	 */
	private void genSynonymDDL(Synonym synonym) {
		// The script first sets CURRENT SQLID to the synonym's creator because the DROP and CREATE
		// lines use the unqualified synonym name; for synonym S owned by U on B.T it ends with "
		// CREATE SYNONYM S FOR B.T;".
		final String methodName = "genSynonymDDL";
		SWRoutine.entryTrace(className, methodName);

		String synonymDDL = SWRoutine.formatCharStr(" SET CURRENT SQLID = '"
				+ synonym.getCreator() + "'; ");
		synonymDDL += SWRoutine.formatCharStr("**DROP SYNONYM "
				+ synonym.getName() + ";");
		synonymDDL += "**COMMIT;\r\n";
		synonymDDL += SWRoutine.formatCharStr(" CREATE SYNONYM "
				+ synonym.getName() + " FOR " + synonym.getTbCreator() + "."
				+ synonym.getTbName() + ";\r\n");
		synonym.setSynonymDDLStr(synonymDDL);
		SWRoutine.exitTrace(className, methodName);
		return;
	}

	/**
	 * Opens the run's temporary log before any other step so that parsing errors can be logged. It
	 * reads the output directory the same way parseInputParameters does, since parsing has not run
	 * yet, creates the directory if needed and names the file SW_ plus yyyyMMddHHmmss plus .temp,
	 * for example SW_20240305140712.temp. A trailing separator is added only to a non-blank
	 * directory; a blank one gives a relative name.
	 */
	private File initializeLogFile(Properties parameters, Date pli8Timestamp) {
		String outputDir = "";
		if (parameters.getProperty("SERVICE_FILE_OUTPUT_DIR") == null)
			outputDir = defaultSwPara.outputDir;
		else
			outputDir = parameters.getProperty("SERVICE_FILE_OUTPUT_DIR").trim();

		// create the directory
		File dir = new File(outputDir);
		if (!dir.exists()) {
			try {
				dir.mkdirs();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}

		// create log file name
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		String logFileName = "SW_" + df.format(date) + ".temp";

		if ((outputDir != null) && (!outputDir.trim().equals(""))
				&& (!outputDir.trim().endsWith(File.separator)))
			outputDir = outputDir.trim() + File.separator;
		logFileName = outputDir + logFileName;

		File logFile = SWRoutine.initialSSLogFile(logFileName);
		return logFile;
	}

	/**
	 * Three shapes: no PMR gives Pli8.date.hour; a one-part PMR X99 gives X99.date.hour; a
	 * four-part PMR 12345-678-000 gives 12345.678.000.date.hour when the fourth part is empty.
	 * With fourth part ABCDEF on version 10 it gives 12345.678.000.D240305.V10ABCD: the hour field
	 * is replaced by the version and the first four characters of the fourth part.
	 */
	private String getFileNamePrefix(SWParameters swPara, Date pli8Timestamp) {
		String prefix = "";
		// The prefix packs a date and a time into short fields. For 5 March 2024 at 14:07 on
		// catalog version 10, pli8Date is "D240305" and pli8Hour is "V101407". The two-digit year,
		// month, day, hour and minute come from pli8Timestamp.
		String pli8Date = "D"
				+ String.valueOf((pli8Timestamp.getYear() + 1900)).substring(2);
		if (pli8Timestamp.getMonth() + 1 > 9)
			pli8Date += pli8Timestamp.getMonth() + 1;
		else
			pli8Date += "0" + (pli8Timestamp.getMonth() + 1);

		if (pli8Timestamp.getDate() > 9)
			pli8Date += pli8Timestamp.getDate();
		else
			pli8Date += "0" + pli8Timestamp.getDate();

		String pli8Hour = "V" + swPara.currentVersion;
		if (pli8Timestamp.getHours() > 9)
			pli8Hour += pli8Timestamp.getHours();
		else
			pli8Hour += "0" + pli8Timestamp.getHours();

		if (pli8Timestamp.getMinutes() > 9)
			pli8Hour += pli8Timestamp.getMinutes();
		else
			pli8Hour += "0" + pli8Timestamp.getMinutes();

		// A PMR whose first part is blank counts as none. After parsing the parts array has length
		// 1 or 4, so the else branch can read index 3.
		if ((swPara.pmrNumber_parts != null)
				&& (swPara.pmrNumber_parts[0].trim().length() > 0)) {
			if (swPara.pmrNumber_parts.length == 1) {
				prefix = swPara.pmrNumber_parts[0].trim() + "." + pli8Date
						+ "." + pli8Hour;
			} else {
				prefix = swPara.pmrNumber_parts[0].trim() + "."
						+ swPara.pmrNumber_parts[1].trim() + "."
						+ swPara.pmrNumber_parts[2].trim();
				if (swPara.pmrNumber_parts[3].trim().length() > 0) {
					prefix += "." + pli8Date;
					prefix += ".V" + swPara.currentVersion;
					if (swPara.pmrNumber_parts[3].trim().length() > 4)
						prefix += swPara.pmrNumber_parts[3].trim().substring(0,
								4);
					else
						prefix += swPara.pmrNumber_parts[3].trim();
				} else {
					prefix += "." + pli8Date + "." + pli8Hour;
				}
			}
		} else {
			prefix = "Pli8." + pli8Date + "." + pli8Hour;
		}

		return prefix;
	}

	/**
	 * Checkpoint called between steps and inside the object loops; a cancel takes effect only at
	 * the next call. When swInfo reports canceling it moves the status through CANCELLING to
	 * CANCELLED, closes the log and throws the internal interrupt, which rawProcess turns into a
	 * quiet return. A null swInfo disables the check.
	 */
	private void cancelProcess(ServiceWorkloadInfoImpl swInfo)
			throws SWInternalInterruptException {
		if ((swInfo != null) && swInfo.isCanceling()) {
			swInfo.setStatus(EventStatusType.CANCELLING);
			SWRoutine.closeSSLogFile();
			swInfo.setStatus(EventStatusType.CANCELLED);
			throw new SWInternalInterruptException();
		}
	}

	/**
	 * Watchdog for asyncProcess. Every INTERVAL ms it checks the cancel flag; on a request it
	 * stops the worker thread, closes the log, clears the SQL executor, sets CANCELLED and
	 * notifies the caller with itself as sender. It also ends once the status leaves RUNNING,
	 * which happens when the worker finishes, fails or is cancelled at a checkpoint.
	 */
	private class DaemonThread extends Thread {
		private SWChildThread child;
		private ServiceWorkloadInfoImpl swInfo;
		private Notifiable caller;

		DaemonThread(SWChildThread child, ServiceWorkloadInfoImpl swInfo,
				Notifiable caller) {
			this.child = child;
			this.swInfo = swInfo;
			this.caller = caller;
		}

		public void run() {

			while (true) {
				try {
					sleep(INTERVAL);
				} catch (InterruptedException ie) {
					// An interrupt does not end the watch; the loop just polls again.
					System.out.println(ie);
					continue;
				}
				if (swInfo.isCanceling()) {
					SWRoutine.infoLogTrace(className, "DaemonThread.run",
							"The asyncProcess is canceled by the user.");
					swInfo.setStatus(EventStatusType.CANCELLING);
					// Thread.stop makes the worker throw ThreadDeath wherever it is running.
					// Anything this call throws, ThreadDeath included, is absorbed so the cleanup
					// and the notification below always run.
					try {
						try {
							child.stop();
						} catch (ThreadDeath ignored) {
						}
					} catch (Throwable uncertainException) {
					}

					SWRoutine.closeSSLogFile();
                    SWRoutine.clearSqlExecutor();
					swInfo.setStatus(EventStatusType.CANCELLED);

					Notification notification = new Notification();
					notification.sender = this;
					notification.message = EventStatusType.CANCELLED;
					caller.notify(notification);
					System.err.println(Thread.currentThread().getName()
							+ ">>>child.stop()>>>");
					break;
				}
				if ((swInfo.getStatus()).equals(EventStatusType.RUNNING))
					continue;
				else {
					System.err.println(Thread.currentThread().getName()
							+ "run over" + ">>> the child is over");
					break;
				}
			}
			
		}
	}

	/**
	 * Worker for asyncProcess: runs rawProcess and turns its outcome into one notification to the
	 * caller. It owns the cloned connection from asyncProcess and records the end time in every
	 * reported case.
	 */
	private class SWChildThread extends Thread {
		private Connection connection;
		private Workload workload;
		private Notifiable caller;
		private ServiceWorkloadInfoImpl swInfo;
		private Properties parameters;

		SWChildThread(Connection connection, Workload workload,
				Properties parameters, Notifiable caller,
				ServiceWorkloadInfoImpl swInfo) {
			this.connection = connection;
			this.workload = workload;
			this.caller = caller;
			this.swInfo = swInfo;
			this.parameters = parameters;
		}

		public void run() {
			try {
				rawProcess(connection, workload, parameters, swInfo);

			} catch (DSOEException e) {
				// A ThreadDeath from the daemon's stop call can arrive here as the cause, since
				// generateServiceFilesWithSP wraps any Throwable in DSOEException; with status
				// CANCELLED or CANCELLING it is reported as a cancel. Any other DSOEException sets
				// ABEND and is sent as the notification's data.
				if (ThreadDeath.class.isInstance(e.getCause())
						&& ((swInfo.getStatus()
								.equals(EventStatusType.CANCELLED)) || (swInfo
								.getStatus().equals(EventStatusType.CANCELLING)))) {
					Notification notification = new Notification();
					notification.sender = this;
					notification.message = EventStatusType.CANCELLED;
					caller.notify(notification);
					swInfo.setEndTime(new Timestamp((new Date()).getTime()));
					SWRoutine.infoTrace(className, "asyncProcess",
							"The asyncProcess() is cancelled.\n");

					return;
				}

				SWRoutine.exceptionLogTrace(e, className, "asyncProcess",
						"Failed to asyncProcess() because " + e.getMessages()
								+ "\n");
				swInfo.setStatus(EventStatusType.ABEND);
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.ABEND;
				notification.data = e;
				caller.notify(notification);
				swInfo.setEndTime(new Timestamp((new Date()).getTime()));
				SWRoutine.infoTrace(className, "asyncProcess",
						"The asyncProcess() is ABEND.\n");
				return;
			} finally {
				// Releases the clone made in asyncProcess on every way out of the try.
				ConnectionFactory.releaseConnection(connection);
			}

			// rawProcess returns normally after a checkpoint cancel, and cancelProcess has already
			// set CANCELLED, which is how that case is told apart from a finished run.
			if ((swInfo.getStatus()).equals(EventStatusType.CANCELLED)) {
				Notification notification = new Notification();
				notification.sender = this;
				notification.message = EventStatusType.CANCELLED;
				caller.notify(notification);
				swInfo.setEndTime(new Timestamp((new Date()).getTime()));
				SWRoutine.infoTrace(className, "asyncProcess",
						"The asyncProcess() is cancelled.\n");
				return;
			}
			swInfo.setStatus(EventStatusType.FINISHED);
			Notification notification = new Notification();
			notification.sender = this;
			notification.message = EventStatusType.FINISHED;
			caller.notify(notification);
			swInfo.setEndTime(new Timestamp((new Date()).getTime()));
			SWRoutine.infoTrace(className, "asyncProcess",
					"The asyncProcess() is FINISHED.\n");
		}
	}

	/**
	 * Marker thrown only by cancelProcess; rawProcess and generateServiceFilesWithSP recognise it,
	 * directly or as a cause, to end a cancelled run without reporting an error.
	 */
	private class SWInternalInterruptException extends ServiceWorkoadException {
		SWInternalInterruptException(){
			
		}
	}
}
