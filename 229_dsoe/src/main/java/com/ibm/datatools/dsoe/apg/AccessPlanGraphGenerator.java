/*
 * Generates access plan graph information for an SQL object from its completed explain
 * information, and attaches the result to the SQL object as an AccessPlanGraphInfoImpl. Both
 * process and asyncProcess first call checkProperties, which works out the database type from the
 * connection profile when connInfo is set, or from dbType otherwise. It then validates the
 * parameters and stores a copy in the static initialProperties. For DB2 z/OS the XML comes from an
 * ExplainDataAccess built from the SQL text and filled by CreateXMLdata, while for DB2 LUW it is
 * read from a file named by the LUW explain info. process works synchronously and throws on
 * failure, whereas asyncProcess hands the work to a ProcessorThread that reports through a
 * Notifiable caller.
 */
package com.ibm.datatools.dsoe.apg;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.apg.exception.APGInfoNotFoundException;
import com.ibm.datatools.dsoe.apg.exception.AddAccessPlanGraphInfoFailureException;
import com.ibm.datatools.dsoe.apg.impl.AccessPlanGraphInfoImpl;
import com.ibm.datatools.dsoe.apg.impl.IProblemImpl;
import com.ibm.datatools.dsoe.apg.impl.IProblemsImpl;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This class implements the Processor interface.
 * Processes the SQL object, and generates the access plan graph for each submitted SQL text.
 *
 */
public class AccessPlanGraphGenerator implements Processor{
	/**
	 * Chooses the database family when no ConnectionInfo is set; checkProperties maps each
	 * constant to exactly one of the isDB2zOS, isDB2LUW and isIDS flags.
	 */
	public enum DBType {
		DB2zOS,
		DB2LUW,
		IDS
	}

	/**
	 * Class name used as the source in every trace call of the outer class.
	 */
	private static String className = AccessPlanGraphGenerator.class.getName();	//$NON-NLS-1$
	/**
	 * Static, so every generator instance shares it. Each successful checkProperties call replaces
	 * it with a fresh copy of the given parameters, and it stays null until the first such call.
	 */
	private static Properties initialProperties = null;
	/**
	 * Keys known for DB2 z/OS. When checkInitialInvalidParameters gets null properties, every one
	 * of these is reported as invalid; with real properties the same names are matched one by one.
	 */
	private static final String[] zosParameterKeys ={
		"zosCurrentDegreePreference",
		"zosCurrentMTTFOPreference",
		"zosCurrentRefreshAgePreference",
		"zosCurrentSchemaPreference",
		"zosCurrentSQLIDPreference",
		"sqlStmtDelimiterPreference"};
	/**
	 * Keys reported as invalid when null properties are given for DB2 LUW. luwAGPInfoPath is also
	 * the key both LUW branches read to find the directory of the graph XML file when it is not in
	 * the temp path.
	 */
	private static final String[] luwParameterKeys ={
		"luwCurrentDegreePreference",
		"luwCurrentFedAsyncPreference",
		"luwCurrentIsolationPreference",
		"luwCurrentMTTFOPreference",
		"luwCurrentOptProfPreference",
		"luwCurrentRefreshAgePreference",
		"luwCurrentPathPreference",
		"luwCurrentQueryOptPreference",
		"luwCurrentSchemaPreference",
		"luwColumnGroupStatPerference",
		"sqlStmtDelimiterPreference","luwAGPInfoPath"};
	/**
	 * Keys reported as invalid when null properties are given for IDS;
	 * checkInitialInvalidParameters also holds the accepted values for each of them.
	 */
	private static final String[] idsParameterKeys ={
		"idsCollationPreference",
		"idsExtDirectivesPreference",
		"idsOptgoalPreference",
		"idsOptCompIndPreference",
		"idsOptimLevelPreference",
		"idsPdqPriorityPreference",
		"sqlStmtDelimiterPreference"};
	
	// iproblems to store all Problems encountered and their types
	private IProblems iproblems = new IProblemsImpl();
	/**
	 * Text of the SQL last handled by the z/OS branch of process; it keeps its previous value if a
	 * later call stops before reaching that step.
	 */
	String sqlsource = "";

	// DBType for query
	private DBType dbType;
	//boolean indicators for DB2 zOS
	public boolean isDB2zOS = false;
	//boolean indicators for DB2 LUW
	public boolean isDB2LUW = false;
	//boolean indicators for IDS
	public boolean isIDS = false;
	/**
	 * Set to true only for DB2 z/OS by checkProperties. It is passed to ExplainDataAccess and also
	 * gates the callClientAPI route in CreateXMLdata.
	 */
	private boolean isAPISupported = false;
	
	/**
	 * When non-null, checkProperties takes the database type from this profile's product name and
	 * ignores dbType. It is also passed on to ExplainDataAccess and to the async thread.
	 */
	private ConnectionInfo connInfo = null;
	/**
	 * Holds the info of the latest process() call; each call replaces it with a new object.
	 */
	AccessPlanGraphInfoImpl info = new AccessPlanGraphInfoImpl();

	/**
	 * Must be called before process or asyncProcess for the profile to take effect, because
	 * checkProperties reads this field at the start of each of those calls.
	 */
	public void setConnectionInfo(ConnectionInfo connInfo){
		this.connInfo = connInfo;
	}

	/**
	 * Only consulted when connInfo is null; a null or never-set type makes checkProperties return
	 * false.
	 */
	public void setDBType(DBType databaseType){
		dbType = databaseType;
	}
	public DBType getDBType(){
		return dbType;
	}


	/**
	 * Initially checks if the input parameters is valid; if it is, store it into a static Properties, or it throws InvalidConfigurationException.
	 * 
	 * @param properties input properties
	 * @return boolean <code>true</code>if all required parameters are specified and all parameters have valid values. <code>false</code> otherwise.
	 * @throws InvalidConfigurationException
	 *  
	 */
	public boolean checkProperties(Properties properties)
		throws InvalidConfigurationException {
		// Used only as the method label in the trace calls below.
		final String methodName = "public boolean checkProperties(Properties properties)";	//$NON-NLS-1$
		// All four flags are reset first so a type picked on an earlier call cannot carry over
		// into this one; once the type block below passes, exactly one of the three type flags is
		// true.
		isDB2zOS = false;
		isDB2LUW = false;
		isIDS = false;
		isAPISupported = false;
		// The connection profile wins over dbType. The product name must equal one of three
		// literal strings exactly, case included, and any other product returns false rather than
		// throwing.
		if (connInfo != null){
			IConnectionProfile profile = connInfo.getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			if (dbDef.getProduct().equals("DB2 UDB zSeries")){ //$NON-NLS-1$
				isDB2zOS=true;
				isAPISupported = true;
			}else if (dbDef.getProduct().equals("DB2 UDB")){ //$NON-NLS-1$
				isDB2LUW=true;	
			} else if (dbDef.getProduct().equals("Informix")){ //$NON-NLS-1$
				isIDS=true;
			} else {
				if (InputConst.isTraceEnabled())
					InputConst.entryTraceOnly(className, methodName,"Unknown Database type with the connection.");
				return false;
			}
		}else{
			// Without a profile the enum decides; only DB2 z/OS enables isAPISupported, so
			// CreateXMLdata can take the client API route for it.
			if (dbType==DBType.DB2zOS){
				isDB2zOS=true;
				isAPISupported = true;
			}else if (dbType==DBType.DB2LUW){
				isDB2LUW=true;	
			} else if (dbType==DBType.IDS){
				isIDS=true;
			}else{
				if (InputConst.isTraceEnabled())
					InputConst.entryTraceOnly(className, methodName,"Unknown Database type.");		
				return false;
			}
		}

		// Validation runs after the flags are set because checkInitialInvalidParameters picks its
		// rule set from them; for null properties it returns every key of the active type, so null
		// always fails here.
		ArrayList invalidParameters = checkInitialInvalidParameters(properties);
		if (invalidParameters.size() > 0) {
			// Joins the bad keys with commas into one message token, for example the keys a and b
			// give "a,b".
			StringBuffer invalidPropString = new StringBuffer();
			int invalidParameterCount = invalidParameters.size();
			for (int i = 0; i < invalidParameterCount; i++) {
				String item = (String)invalidParameters.get(i);
				if (i == 0) {
					invalidPropString.append(item);
				}
				else {
					invalidPropString.append("," + item); //$NON-NLS-1$
				}
			}
			String[] token = new String[1];
			token[0] = invalidPropString.toString();
			OSCMessage message =
				new OSCMessage(InputConst.INVALIDATE_CONFIGURE_PARAMETER, token);
			if (InputConst.isTraceEnabled())
				InputConst.errorTrace(className, methodName,"Invalid parameters:" + invalidPropString.toString()); //$NON-NLS-1$
			// Throwing here leaves initialProperties as it was after the previous successful call.
			throw new InvalidConfigurationException(null, message);
		}

		// Each entry is copied into a new Properties that replaces the static field, so later
		// changes to the caller's object do not show up in initialProperties.
		Enumeration keys = properties.keys();
		initialProperties = new Properties();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			String value = properties.getProperty(key);
			initialProperties.put(key, new String(value));
		}
		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(
				className,
				methodName,
				"The initialization parameters are: " + initialProperties.toString());	//$NON-NLS-1$
		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(
				className,
				methodName,
				"Initializes the AccessPlanGraphGenerator successfully.");	//$NON-NLS-1$
		return true;
	}

	/**
	 * Begin to initialize the AccessPlanGraphGenerator.
	 * @param properties input Properties for AccessPlanGraphGenerator
	 * @return boolean(true) when initialization is successfully done
	 * @throws DSOEException
	 *  
	 */
	public synchronized boolean initialize(Properties properties) throws DSOEException {
		// Only traces entry and returns true; the real set-up happens in checkProperties on each
		// process or asyncProcess call.
		final String methodName = "public boolean initialize(Properties properties)";	//$NON-NLS-1$
		
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(
				className,
				methodName,
				"Begin to initialize the AccessPlanGraphGenerator.");	//$NON-NLS-1$
		return true;
	}

	/**
	 * Processes the SQL object, and generates the access plan graph for each submitted SQL text, synchronously.
	 * The access plan graph is saved as SQLInfo into the SQL object.
	 * @param connection JDBC connection to the database that is used to retrieve information
	 * @param sql the SQL object to process
	 * @param parameters the Properties object that includes all the initial parameters
	 * @throws DSOEException
	 */
	public synchronized void process(Connection connection, SQL sql, Properties parameters) throws DSOEException{
		// The method is synchronized, so calls on one generator run one at a time; this matters
		// because info, iproblems, sqlsource and the type flags are instance fields that each call
		// rewrites.
		final String methodName = "public void process(...)";	//$NON-NLS-1$
		// sqlstate and sqlcode start as empty and zero; they go to CreateXMLdata by value and are
		// refreshed from the accessor only in the z/OS failure branch.
		String sqlstate = "";
		int sqlcode = 0;
		if (InputConst.isTraceEnabled()){
			InputConst.entryTraceOnly(className, methodName,
					"Begin to process the SQL object, and generate the access plan graph synchronously.");	//$NON-NLS-1$
		}
		// An unknown database type gives false here and becomes InvalidConfigurationException;
		// invalid parameters have already thrown inside checkProperties.
		if(!checkProperties(parameters)){
			OSCMessage message = new OSCMessage(InputConst.INVALIDATE_CONFIGURE_PARAMETER);
			throw new InvalidConfigurationException(null, message);
		}
		// Fresh objects per call keep problems and status from the previous statement out of this
		// result.
		info = new AccessPlanGraphInfoImpl();
		iproblems = new IProblemsImpl();
		info.setStatus(SQLInfoStatus.STARTED);
		info.setBeginTime(new Timestamp(System.currentTimeMillis()));
		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName,
					"Begin to check if the properties is valid.");	//$NON-NLS-1$

		// Every exception in this block, including the DSOE exceptions thrown on purpose below, is
		// caught at the end and rethrown wrapped in a new DSOEException. When the type is IDS
		// neither branch runs, so the method returns without adding any info to sql.
		try {

			String explainInfoType = "";
			if (isDB2zOS){
				explainInfoType = "com.ibm.datatools.dsoe.explain.zos.ExplainInfo"; //$NON-NLS-1$
				// The info is looked up by its class name as key and must also be the z/OS
				// ExplainInfo type; a null sql, a missing info or another type leads to
				// ExplainInfoNotFoundException.
				if (sql != null && sql.getInfo(explainInfoType) != null
					&& sql.getInfo(explainInfoType) instanceof ExplainInfo) {
					ExplainInfo zosexplainInfo = (ExplainInfo) sql.getInfo(explainInfoType);
					// Only a COMPLETED explain is used; any other status throws
					// APGInfoNotFoundException with the SQL text as token.
					if (zosexplainInfo.getStatus() == SQLInfoStatus.COMPLETED) {
						sqlsource = sql.getText();
						// Null text, empty text or the literal word null returns quietly without
						// adding info to sql, so the STARTED info exists only in the field.
						if(sqlsource==null||sqlsource.length()==0||sqlsource.equalsIgnoreCase("null")){
							return;
						}
						ExplainDataAccess vedata;
						// With a profile the accessor takes the ConnectionInfo; otherwise it gets
						// the three type flags instead. Both forms receive the same parameters
						// object twice and the isAPISupported flag.
						if (connInfo!=null){
							vedata = new ExplainDataAccess(connInfo, sqlsource, 
									false, false,
									null, parameters, parameters,isAPISupported);
						}else{
							vedata = new ExplainDataAccess(this.isDB2zOS, this.isDB2LUW, 
									this.isIDS, sqlsource, false, false,
									null, parameters, parameters,isAPISupported);	
						}

						// CreateXMLdata fills vedata; success or failure is then decided only by
						// whether the accessor's XML data is empty, not by the returned state
						// string.
						sqlstate=CreateXMLdata(zosexplainInfo,connInfo,vedata,sqlcode,sqlstate,iproblems, info);


						if (!vedata.getXmldata().equals("")){

							try{
								String apgxml = vedata.getXmldata();
								// On success the XML text itself is stored, the info is marked
								// COMPLETED and GOOD with an end time, and it is added to sql; a
								// false result from addInfo throws.
								info.setXMLFile(apgxml);
								info.setXMLGenerated(true);
								info.setProblems(iproblems);
								info.setStatus(SQLInfoStatus.COMPLETED);
								info.setHealthStatus(HealthStatus.GOOD);
								info.setEndTime( new Timestamp(System.currentTimeMillis()) );

								if (!sql.addInfo(info)){
									if (InputConst.isTraceEnabled())
										InputConst.errorTrace(className, methodName,"Failed to add AccessPlanGraphInfo into the SQL object.");
									OSCMessage message = new OSCMessage(
											InputConst.ADD_ACCESSPLANGRAPHINFO_FAILURE);
									throw new AddAccessPlanGraphInfoFailureException(null, message);

								}
								if (InputConst.isTraceEnabled()){
									InputConst.exitTraceOnly(className, methodName,
											"Pocesses the SQL object, and generates the access plan graph successfully.");
								}
							}
							catch (Throwable e) {		
								// This catch also wraps the add failure thrown just above, and the
								// outer catch then wraps it once more.
								if (InputConst.isTraceEnabled())
									InputConst.exceptionTraceOnly(e, className, methodName,
										e.getMessage());		
								if (InputConst.isTraceEnabled())
									InputConst.exitTraceOnly(className,
											methodName,
											"Failed to pocesse the SQL object, and generates the access plan graph.");	//$NON-NLS-1$
								throw new DSOEException (e,null);
							}
						}else{

							// parm[0] names the failure: a real SQLSTATE wins; if the state is
							// 00000, UNKNOWN or blank, a nonzero SQLCODE is used, then a nonzero
							// API return code, then ERROR. For example state 00000, code 0 and
							// return code 8 give "RC = 8", while a blank state with code -204
							// gives "SQLCODE -204".
							String[] parm = new String[2];
							int apiRC=vedata.getApiRC();
							sqlstate =vedata.getSqlstate();
							sqlcode = vedata.getSqlcode();
							if (sqlstate.equals("00000") || sqlstate.equals("UNKNOWN") || sqlstate.trim().equals("")) {
								if (sqlcode!=0){
									parm[0] ="SQLCODE "+new Integer(sqlcode).toString();
								}else{
									if (apiRC!=0){
										parm[0] ="RC = "+new Integer(apiRC).toString();
									}else{
										parm[0] ="ERROR";
									}
								}
							} else {
								parm[0] ="SQLSTATE "+sqlstate;
							}
							// parm[1] carries the accessor message, or MSG_UNKNOWN when that
							// message is empty.
							parm[1] = (vedata.getMessage().equals("")) ? "MSG_UNKNOWN" : vedata.getMessage();
							IProblem iproblem = new IProblemImpl();
							iproblem.setType(PROBLEMTYPE.VE_FAIL_BOTH_SP_API);
							iproblem.setToken(parm);
							iproblem.setCode(sqlcode);
							iproblems.add(iproblem);
							// A failed run is still attached to sql with empty XML, FAILED status
							// and BAD health, so callers can read the problem list instead of
							// catching an exception.
							info.setXMLFile("");
							info.setXMLGenerated(false);
							info.setProblems(iproblems);
							info.setStatus(SQLInfoStatus.FAILED);
							info.setHealthStatus(HealthStatus.BAD);
							info.setEndTime( new Timestamp(System.currentTimeMillis()) );
							if (!sql.addInfo(info)){
								if (InputConst.isTraceEnabled())
									InputConst.errorTrace(className, methodName,"Failed to add AccessPlanGraphInfo into the SQL object.");
								OSCMessage message = new OSCMessage(
										InputConst.ADD_ACCESSPLANGRAPHINFO_FAILURE);
								throw new AddAccessPlanGraphInfoFailureException(null, message);
							}
							if (InputConst.isTraceEnabled())
								InputConst.entryTraceOnly(className, methodName,						
										"Found problem with type:"+iproblem.getType()+", and ErrorCode:"+iproblem.getCode());
						}
					}else{			
						if (InputConst.isTraceEnabled()){
							InputConst.infoTraceOnly	(className, methodName,
							"The status of ExplainInfo is not COMPLETED.");	//$NON-NLS-1$
						}
						// The SQL text is the message token so the report shows which statement
						// had no usable explain result.
						String[] token = new String[1];
						token[0] = sql.getText();
						OSCMessage notFoundAccessPlanInfo =
							new OSCMessage(
									InputConst.NOT_FOUND_ACCESS_PATH_GRAPH,
									token);
						if (InputConst.isTraceEnabled())
							InputConst.errorTrace(className, methodName,"ExplainInfo's status isn't COMPLETED.");	//$NON-NLS-1$
						throw new APGInfoNotFoundException(null, notFoundAccessPlanInfo);
					}
				}else {
					// Reached when sql is null or holds no z/OS explain info; this exception is
					// also wrapped by the outer catch.
					OSCMessage notFoundExplainInfoMessage =
						new OSCMessage(InputConst.NOT_FOUND_EXPLAIN_INFO);
					if (InputConst.isTraceEnabled())
						InputConst.errorTrace(className, methodName,	"ExplainInfo isn't found.");	//$NON-NLS-1$
					throw new ExplainInfoNotFoundException(null, notFoundExplainInfoMessage);
				}	
			}else if (isDB2LUW){
				// For DB2 LUW no accessor is used: the XML was already written to a file during
				// explain and is only read back here.
				explainInfoType = "com.ibm.datatools.dsoe.explain.luw.ExplainInfo"; //$NON-NLS-1$
				if (sql != null && sql.getInfo(explainInfoType) != null
						&& sql.getInfo(explainInfoType) instanceof com.ibm.datatools.dsoe.explain.luw.ExplainInfo) {
					com.ibm.datatools.dsoe.explain.luw.ExplainInfo luwexplainInfo = (com.ibm.datatools.dsoe.explain.luw.ExplainInfo) sql
					.getInfo(explainInfoType);
					if (luwexplainInfo.getStatus() == SQLInfoStatus.COMPLETED) {
						try {
							// read the access plan graph XML from the file named by the explain info
							String apgxmlPath=null;
							// The file lies either under DSOEConstants.TEMP_PATH, with a separator
							// added when it is missing, or under the directory given by the
							// luwAGPInfoPath parameter. For example, a temp path /tmp and file
							// name a.xml give /tmp/a.xml.
							if (luwexplainInfo.isAPGXMLFileInTempPath())
							{
								String tmpPath = DSOEConstants.TEMP_PATH;
								if(!tmpPath.endsWith(File.separator))
									tmpPath=tmpPath + File.separator;
								apgxmlPath = tmpPath + luwexplainInfo.getAPGXMLFileName();
							}
							else
							{
								String apgInfoPath = parameters.getProperty("luwAGPInfoPath");
								apgxmlPath = apgInfoPath + File.separator + luwexplainInfo.getAPGXMLFileName();
							}
							File xmlFile = new File(apgxmlPath);
							// A missing file throws APGInfoNotFoundException, which the catch
							// below and then the outer catch both wrap into DSOEException.
							if (!xmlFile.exists())
							{
								String[] token = new String[1];
								token[0] = sql.getText();
								OSCMessage notFoundAPG = new OSCMessage(InputConst.NOT_FOUND_ACCESS_PATH_GRAPH, token);
								throw new APGInfoNotFoundException(null,notFoundAPG);
							}
							FileReader f = new FileReader(xmlFile);
							BufferedReader br = new BufferedReader(f);
							String apgxml = "";
							StringBuilder cache = new StringBuilder();
							String tmp = null;
							// Each line read gets a newline appended, so a file holding lines a
							// and b becomes a, newline, b, newline; an empty file yields an empty
							// string and takes the FAILED branch.
							while((tmp = br.readLine()) != null){
								cache.append(tmp+"\n");
							}
							br.close();
							apgxml = cache.toString();
							if (!apgxml.equals("")){ 
								info.setXMLFile(apgxml);
								info.setXMLGenerated(true);
								// The file name is kept on the info as well as the XML text, on
								// both the success and the failure path.
								info.setAPGXMLFileName(luwexplainInfo.getAPGXMLFileName());
								info.setProblems(iproblems);
								info.setStatus(SQLInfoStatus.COMPLETED);
								info.setHealthStatus(HealthStatus.GOOD);
								info.setEndTime( new Timestamp(System.currentTimeMillis()) );
								if (!sql.addInfo(info)){
									if (InputConst.isTraceEnabled())
										InputConst.errorTrace(className, methodName,"Failed to add AccessPlanGraphInfo into the SQL object.");
									OSCMessage message = new OSCMessage(
											InputConst.ADD_ACCESSPLANGRAPHINFO_FAILURE);
									throw new AddAccessPlanGraphInfoFailureException(null, message);
								}

								if (InputConst.isTraceEnabled()){
									InputConst.exitTraceOnly(className, methodName,
											"Processes the SQL object, and generates the access plan graph successfully.");
								}
							} else {
								// An empty file becomes a VE_APG_FAILED problem with the fixed
								// tokens ERROR and "No contain of APGInfo"; its code is the local
								// sqlcode, which stays zero on this branch.
								String[] parm = new String[2];
								parm[0] ="ERROR";
								parm[1] = "No contain of APGInfo";
								IProblem iproblem = new IProblemImpl();
								iproblem.setType(PROBLEMTYPE.VE_APG_FAILED);
								iproblem.setToken(parm);
								iproblem.setCode(sqlcode);
								iproblems.add(iproblem);
								info.setXMLFile("");
								info.setXMLGenerated(false);
								info.setAPGXMLFileName(luwexplainInfo.getAPGXMLFileName());
								info.setProblems(iproblems);
								info.setStatus(SQLInfoStatus.FAILED);
								info.setHealthStatus(HealthStatus.BAD);
								info.setEndTime( new Timestamp(System.currentTimeMillis()) );
								// As on the z/OS path, the failed info is still attached to sql,
								// with FAILED status and BAD health.
								if (!sql.addInfo(info)){
									if (InputConst.isTraceEnabled())
										InputConst.errorTrace(className, methodName,"Failed to add AccessPlanGraphInfo into the SQL object.");
									OSCMessage message = new OSCMessage(
										InputConst.ADD_ACCESSPLANGRAPHINFO_FAILURE);
									throw new AddAccessPlanGraphInfoFailureException(null, message);
								}
								if (InputConst.isTraceEnabled())
									InputConst.entryTraceOnly(className, methodName,						
											"Found problem with type:"+iproblem.getType()+", and ErrorCode:"+iproblem.getCode());
							}
						} catch (Throwable e) {		
							// Any failure while building the path, reading the file or adding the
							// info is traced and rethrown as DSOEException, then wrapped again by
							// the outer catch.
							if (InputConst.isTraceEnabled())
								InputConst.exceptionTraceOnly(e, className, methodName,
									e.getMessage());
							if (InputConst.isTraceEnabled())
								InputConst.exitTraceOnly(className,
										methodName,
										"Failed to pocesse the SQL object, and generates the access plan graph.");	//$NON-NLS-1$
							throw new DSOEException (e,null);
						}
					}else{		
						if (InputConst.isTraceEnabled()){
							InputConst.infoTraceOnly(className, methodName,
							"The status of ExplainInfo is not COMPLETED.");	//$NON-NLS-1$
						}
						// Same handling as the z/OS branch: a non-COMPLETED LUW explain throws
						// APGInfoNotFoundException with the SQL text.
						String[] token = new String[1];
						token[0] = sql.getText();
						OSCMessage notFoundAccessPlanInfo =
							new OSCMessage(
									InputConst.NOT_FOUND_ACCESS_PATH_GRAPH,
									token);
						if (InputConst.isTraceEnabled())
							InputConst.errorTrace(className, methodName,"ExplainInfo's status isn't COMPLETED.");	//$NON-NLS-1$
						throw new APGInfoNotFoundException(null, notFoundAccessPlanInfo);
					}
				}else{
					// Reached when sql is null or holds no LUW explain info under its class-name
					// key.
					OSCMessage notFoundExplainInfoMessage =
							new OSCMessage(InputConst.NOT_FOUND_EXPLAIN_INFO);
						if (InputConst.isTraceEnabled())
							InputConst.errorTrace(className, methodName,	"ExplainInfo isn't found.");	//$NON-NLS-1$
						throw new ExplainInfoNotFoundException(null, notFoundExplainInfoMessage);
				}
			}

		} catch (Throwable er) {
			// Only the exit is traced here; the caller gets the original Throwable as the cause
			// inside a new DSOEException.
			if (InputConst.isTraceEnabled())	{
				InputConst.exitTraceOnly(className, methodName,
						"Failed to pocesse the SQL object, and generates the access plan graph and/or the report.");
			}
			throw new DSOEException(er, null);
		}
	}

	/**
	 * Returns the keys judged invalid for the current type flags, so checkProperties must set the
	 * flags first. Null properties list every key of the active type. Otherwise each key is
	 * trimmed and matched for z/OS or IDS, and unknown keys are invalid. For DB2 LUW with non-null
	 * properties no branch runs and the list stays empty.
	 */
	private ArrayList checkInitialInvalidParameters(Properties properties) {
		final String methodName = "private ArrayList checkInvidParameters(Properties properties)";	//$NON-NLS-1$
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(
				className,
				methodName,
				"Begin to check which parameter in the properties is invalid");	//$NON-NLS-1$
		ArrayList invalidParameters = new ArrayList();
		if (properties == null) {
			if (InputConst.isTraceEnabled())
				InputConst.exitTraceOnly(className, methodName,
						"Properties passed in is null."); //$NON-NLS-1$ 
			// With no properties at all, every known key of the active type counts as invalid, so
			// the resulting message names all of them.
			if (isDB2zOS){
				int count = zosParameterKeys.length;
				for (int i = 0; i < count; i++) {
					invalidParameters.add(zosParameterKeys[i]);
				}
			}else if (isDB2LUW){
				int count = luwParameterKeys.length;
				for (int i = 0; i < count; i++) {
					invalidParameters.add(luwParameterKeys[i]);
				}
			}else if (isIDS){
				int count = idsParameterKeys.length;
				for (int i = 0; i < count; i++) {
					invalidParameters.add(idsParameterKeys[i]);
				}
			}
		} else {
			// Each key is trimmed before matching, so " zosCurrentSchemaPreference" with spaces
			// still matches; the value itself is taken without trimming and trimmed only in the
			// value tests.
			if (isDB2zOS){
				Enumeration keys = properties.keys();
				while ((keys != null) && (keys.hasMoreElements())) {
					String key = (String) keys.nextElement();
					String value = (String) properties.get(key);
					// Degree, schema, SQLID and delimiter values are checked only for null; MTTFO
					// and refresh age must also match fixed words.
					if ((key != null)&& ("zosCurrentDegreePreference".equals(key.trim()))) {
						if (value == null) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
									className,
									methodName,
									key + " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
						} 
					} else if ((key != null)&& ("zosCurrentMTTFOPreference".equals(key.trim()))) {
						if (value == null) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
									className,
									methodName,
									key + " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
							// continue skips the value test below, which would otherwise call trim
							// on a null value.
							continue;
						}
						// The trimmed value is compared case-insensitively against five accepted
						// strings, so " none " passes while any other word is reported.
						if (!value.trim().equalsIgnoreCase("ALL")
								&& !value.trim().equalsIgnoreCase("NONE")
								&& !value.trim().equalsIgnoreCase("SYSTEM")
								&& !value.trim().equalsIgnoreCase("USER")
								&& !value.trim().equalsIgnoreCase(
										"<database default>")) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
										className, methodName, key
										+ " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
						} 
					}else if ((key != null)&& ("zosCurrentRefreshAgePreference".equals(key.trim()))) {
						if (value == null) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
									className,
									methodName,
									key + " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
							continue;
						}
						// Refresh age accepts only four fixed strings; any other number, such as
						// 5, is reported invalid.
						if (!value.trim().equalsIgnoreCase("ANY")
								&& !value.trim().equalsIgnoreCase("0")
								&& !value.trim().equalsIgnoreCase("99999999999999")
								&& !value.trim().equalsIgnoreCase("<database default>")) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
										className, methodName, key
										+ " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
						} 
						
					} else if ((key != null)&& ("zosCurrentSchemaPreference".equals(key.trim()))) {
						if (value == null) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
									className,
									methodName,
									key + " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
						} 
						
					} else if ((key != null)&& ("zosCurrentSQLIDPreference".equals(key.trim()))) {
						if (value == null) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
									className,
									methodName,
									key + " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
						} 
						
					}else if ((key != null)&& ("sqlStmtDelimiterPreference".equals(key.trim()))) {
						if (value == null) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
									className,
									methodName,
									key + " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
						} 
						
					} else {
						// Any key outside the z/OS list, including keys meant for another database
						// type, counts as invalid.
						invalidParameters.add(key);
					}
				}
			}else if (!isDB2LUW && isIDS){
				Enumeration keys = properties.keys();
				while ((keys != null) && (keys.hasMoreElements())) {
					String key = (String) keys.nextElement();
					String value = (String) properties.get(key);
					if ((key != null)&& ("idsCollationPreference".equals(key.trim()))) {
						if (value == null) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
									className,
									methodName,
									key + " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
							continue;
						}
						// Collation accepts only the two listed values, compared
						// case-insensitively after trimming.
						if (!value.trim().equalsIgnoreCase("NONE")
								&& !value.trim().equalsIgnoreCase("en_us.8859-1")) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
										className, methodName, key
										+ " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
						} 
					}else if ((key != null)&& ("idsExtDirectivesPreference".equals(key.trim()))) {
						if (value == null) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
									className,
									methodName,
									key + " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
							continue;
						}
						// External directives accept only ON or OFF in any case.
						if (!value.trim().equalsIgnoreCase("ON")
								&& !value.trim().equalsIgnoreCase("OFF")) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
										className, methodName, key
										+ " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
						} 
					}else if ((key != null)&& ("idsOptgoalPreference".equals(key.trim()))) {
						if (value == null) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
									className,
									methodName,
									key + " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
							continue;
						}
						// The optimizer goal accepts only ALL_ROWS or FIRST_ROW in any case.
						if (!value.trim().equalsIgnoreCase("ALL_ROWS")
								&& !value.trim().equalsIgnoreCase("FIRST_ROW")) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
										className, methodName, key
										+ " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
						} 
					}else if ((key != null)&& ("idsOptCompIndPreference".equals(key.trim()))) {
						if (value == null) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
									className,
									methodName,
									key + " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
							continue;
						}
						// Only the text 0, 1 or 2 is accepted; "3" or "01" is reported invalid
						// because the test compares strings, not numbers.
						if (!value.trim().equalsIgnoreCase("0")
								&& !value.trim().equalsIgnoreCase("1")
								&& !value.trim().equalsIgnoreCase("2")) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
										className, methodName, key
										+ " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
						} 
					}else if ((key != null)&& ("idsOptimLevelPreference".equals(key.trim()))) {
						if (value == null) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
									className,
									methodName,
									key + " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
							continue;
						}
						// The optimization level accepts only HIGH or LOW in any case.
						if (!value.trim().equalsIgnoreCase("HIGH")
								&& !value.trim().equalsIgnoreCase("LOW")) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
										className, methodName, key
										+ " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
						} 
					}else if ((key != null)&& ("idsPdqPriorityPreference".equals(key.trim()))) {						
						if (value == null) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
									className,
									methodName,
									key + " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
							continue;
						}
						// Delegates to isValidInteger, so any integer from 0 to 100 inclusive
						// passes.
						if (!isValidInteger(value.trim())) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
										className, methodName, key
										+ " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
						} 
					}else if ((key != null)&& ("sqlStmtDelimiterPreference".equals(key.trim()))) {
						if (value == null) {
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
									className,
									methodName,
									key + " is invalid."); //$NON-NLS-1$         	
							invalidParameters.add(key);
						} 
					} else {
						// As for z/OS, an IDS key outside the known list is reported invalid.
						invalidParameters.add(key);
					}
				}

			}
		}
		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(
			className,
			methodName,
			"Exit the method.");	//$NON-NLS-1$
		return invalidParameters;
	}
	/**
	 * Accepts a decimal integer in 0..100 inclusive: "50" and "100" pass, while "101", "-1", "abc"
	 * and "" fail; text beyond the int range fails through NumberFormatException.
	 */
	private boolean isValidInteger(String value){	
		try{
			int convertvalue = Integer.parseInt(value);	
			if(convertvalue<0||convertvalue>100){
				return false;
			}			
		}catch(NumberFormatException e){
			return false;
		}
		return true;
	}


	/**
	 * Returns a new Properties with a copy of each entry of initialProperties, taken while holding
	 * that object's monitor.
	 */
	private Properties cloneInitialProperties() {
		Properties properties = new Properties();
		synchronized (initialProperties) {
			try {
				if (initialProperties == null) {
					OSCMessage message =
						new OSCMessage(
								InputConst.INVALIDATE_CONFIGURE_PARAMETER);
					throw new InvalidConfigurationException(null, message);
				}
			} catch (InvalidConfigurationException e) {
				e.printStackTrace();
			}
			Enumeration keys = initialProperties.keys();
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				String propertyValue = initialProperties.getProperty(key);
				properties.put(key, new String(propertyValue)); 
			}
		}
		return properties;
	}


	/**
	 * Invokes the client API or the stored procedure in the accessor to generate the XML data.
	 * @param explainInfo
	 * @param conInfo
	 * @param vedata
	 * @param sqlcode
	 * @param sqlstate
	 * @param iproblems
	 * @param info
	 * @return the SQLSTATE, SQLCODE or API return code describing the outcome, or "UNKNOWN"
	*/	
	private String CreateXMLdata(ExplainInfo explainInfo,ConnectionInfo conInfo,
			ExplainDataAccess vedata,int sqlcode, String sqlstate,
			IProblems iproblems,AccessPlanGraphInfoImpl info) {
		// The sqlcode and sqlstate parameters are local copies, so assigning them here does not
		// change the caller's variables; the outcome reaches the caller through vedata and the
		// return value.
		final String methodName = "private String getXMLdata(...)";	//$NON-NLS-1$
		try {
			// LUW and IDS call the stored procedure; z/OS uses the client API only when
			// isAPISupported is set, and with neither the accessor is left untouched.
			if (this.isDB2LUW||this.isIDS){
				vedata.callSP();
				sqlcode = vedata.getSqlcode();
				sqlstate = vedata.getSqlstate();
				// Recovery is tried only when the first call produced no XML, and only for LUW:
				// SQLCODE -219 leads to createExplainTable, -805 to bindSPPackage, and the stored
				// procedure is called once more only if that step reports success.
				if (vedata.getXmldata().equals("")){
					boolean createComplete =false;
					
					if (this.isDB2LUW){
						// create the missing explain tables or bind the missing package, then retry
						if(sqlcode==-219){
							createComplete = vedata.createExplainTable();
						} else if (sqlcode==-805){
							createComplete = vedata.bindSPPackage();
						}
						if (createComplete){
							vedata.callSP();
							sqlcode = vedata.getSqlcode();
							sqlstate = vedata.getSqlstate();
						}
					}					
				}
				
			}else if (this.isDB2zOS&&this.isAPISupported){
				vedata.callClientAPI(explainInfo,conInfo);
				sqlcode = vedata.getSqlcode();
				sqlstate = vedata.getSqlstate();
				
			}
		} catch (Exception e) {
			// An exception becomes an ERROR_MESSAGE problem carrying the exception message and is
			// recorded on info; the return value below is still computed from the accessor's
			// current state.
			String[] errorMsg = new String[2];
			errorMsg[0] = e.getMessage();
			errorMsg[1] = null;
			IProblem iproblem = new IProblemImpl();
			iproblem.setType(PROBLEMTYPE.ERROR_MESSAGE);
			iproblem.setToken(errorMsg);
			iproblems.add(iproblem);
			info.setProblems(iproblems);
			if (InputConst.isTraceEnabled()) {
				InputConst.entryTraceOnly(className, methodName,						
						"Found problem with type:"+iproblem.getType()+",and ErrorCode:"+iproblem.getCode());
			}		
		}

		// Return order: a SQLSTATE other than 00000, UNKNOWN or blank; else a nonzero SQLCODE as
		// text; else a nonzero API return code; else UNKNOWN. For example state 00000 with code
		// -805 returns "-805".
		if (!(vedata.getSqlstate().trim().equals("00000")||vedata.getSqlstate().trim().equals("UNKNOWN")||vedata.getSqlstate().trim().equals(""))){
			return vedata.getSqlstate();
		} 
		if (vedata.getSqlcode()!=0){
			return new Integer(vedata.getSqlcode()).toString();
		}
		if (vedata.getApiRC()!=0){
			return new Integer(vedata.getApiRC()).toString();
		}
		return "UNKNOWN";
	}

	/**
	 * Processes the SQL object, and generates the access plan graph for each submitted SQL text, asynchronously.
	 * The access plan graph is saved as SQLInfo into the SQL object.
	 * Notifies caller when processing finished, or any exception happens.
	 * @param connection JDBC connection to the database that is used to retrieve information
	 * @param sql the SQL object to process
	 * @param parameters the Properties object that includes all the initial parameters
	 * @param caller the Notifiable caller who will be notified when process finished
	 * @throws DSOEException
	 */
	public void asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)
			throws DSOEException{
		// Validation and set-up run on the caller's thread and throw from there; only the explain
		// lookup and XML work happen in the ProcessorThread. Unlike process, this method is not
		// synchronized.
		final String methodName = "public void asyncProcess( ... )";	//$NON-NLS-1$
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(
					className,
				methodName,
				"Begin to process the SQL object, and generates the access plan graph and/or the report asynchronously.");	//$NON-NLS-1$
		
		if(!checkProperties(parameters)){
			OSCMessage message = new OSCMessage(InputConst.INVALIDATE_CONFIGURE_PARAMETER);
			throw new InvalidConfigurationException(null, message);
		}
		
		// Each call gets its own info object, handed to the thread; the instance field info is not
		// touched on this path.
		AccessPlanGraphInfoImpl apgInfo = new AccessPlanGraphInfoImpl();
		
		apgInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(
					className, methodName,
				"Set status of access plan graph SQLInfo to 'STARTED'.");	//$NON-NLS-1$
		apgInfo.setStatus(SQLInfoStatus.STARTED);
	
		// The STARTED info is attached before the thread starts, so it is already on sql while the
		// thread works; the z/OS branch of the thread relies on this and does not add it again.
		if(!sql.addInfo(apgInfo)) {
			OSCMessage message = new OSCMessage(InputConst.ADD_ACCESSPLANGRAPHINFO_FAILURE);
			throw new DSOEException(null, message);
		}
		
		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName,
					"Begin to check if the properties is valid.");	//$NON-NLS-1$
			
		// Repeats the parameter check already done by checkProperties; if it throws, the STARTED
		// info stays attached to sql.
		if( parameters != null ) {
			ArrayList invalidParameters = checkInitialInvalidParameters(parameters );
			if (invalidParameters.size() > 0) {
				StringBuffer invalidPropString = new StringBuffer();
				int invalidParameterCount = invalidParameters.size();
				for (int i = 0; i < invalidParameterCount; i++) {
					String item = (String) invalidParameters.get(i);
					if (i == 0) {
						invalidPropString.append(item);
					} else {
						invalidPropString.append("," + item); //$NON-NLS-1$
					}
				}
				String[] token = new String[1];
				token[0] = invalidPropString.toString();
				OSCMessage message =
					new OSCMessage(InputConst.INVALIDATE_CONFIGURE_PARAMETER, token);
				if (InputConst.isTraceEnabled())
					InputConst.errorTrace(className, methodName,
						"Invalid parameters:" + invalidPropString.toString());	//$NON-NLS-1$
				throw new InvalidConfigurationException(null, message);
			}
		}

		// iproblems to store all Problems encountered and their types
		IProblems apgProblems = new IProblemsImpl();

		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(
					className, methodName,
				"Runs the processor thread.");	//$NON-NLS-1$
		
		// The thread gets this call's connection, profile, parameters, caller and info, but it
		// reads the type flags and isAPISupported from the generator when it runs, so they reflect
		// the latest checkProperties call on this instance.
		new ProcessorThread(
			connection,
			this.connInfo,
			sql,
			parameters,
			caller,
			apgInfo,
			apgProblems).start();
		
		if (InputConst.isTraceEnabled())
			InputConst.exitTraceOnly(
					className, methodName,
				"The processor thread is started.");	//$NON-NLS-1$
	}
	
	/**
	 * An inner, non-static class so it can reach the generator's flags and CreateXMLdata; each
	 * instance handles one SQL object and reports the outcome to caller through a Notification.
	 */
	class ProcessorThread extends Thread {
		private final String className = ProcessorThread.class.getName();
		Connection connection = null;
		
		SQL sql = null;
		Notifiable caller = null;
		AccessPlanGraphInfoImpl apgInfo = null;
		ConnectionInfo connectionInfo = null;
		Properties parameters = null;
		Properties clonedInitialProperties;

		/**
		 * Thread-own status values; sqlstate takes CreateXMLdata's result and both are refreshed
		 * from the accessor in the z/OS failure branch.
		 */
		String sqlstate = "";
		int sqlcode = 0;

		IProblems apgProblems = null;
		

		public ProcessorThread(
			Connection connection,
			ConnectionInfo connectionInfo,
			SQL sql,
			Properties parameters,
			Notifiable caller,
			AccessPlanGraphInfoImpl apgInfo,
			IProblems apgProblems) {
			super();
			this.connection = connection;
			this.connectionInfo = connectionInfo;
			this.sql = sql;
			this.parameters = parameters;
			this.caller = caller;
			this.apgInfo = apgInfo;
			this.apgProblems = apgProblems;
		}

		/*
		 * If the process is cancelled by user, notifies the caller and set status to "CANCELLED"
		 * @return boolean true if the process is cancelled by user.
		 */
		private boolean handleCancelingAction(){
			final String methodName = "private boolean handleCancelingAction()";	//$NON-NLS-1$
			// Cancellation is checked only once, at the start of run, so a cancel request made
			// later does not stop the work. On cancel the status becomes CANCELLED and the caller,
			// if any, gets that status as the message.
			if( apgInfo.isCanceling() ){
				apgInfo.setStatus(SQLInfoStatus.CANCELLED);
				Notification notification = new Notification();
				notification.message = SQLInfoStatus.CANCELLED;
				notification.sender = AccessPlanGraphGenerator.this;
				if( caller != null )
					caller.notify(notification);
				if (InputConst.isTraceEnabled())
					InputConst.infoTraceOnly(
							className, methodName,
						"The process was canceled.");	//$NON-NLS-1$
				return true;
			}
			return false;
		}

		/**
		 * Every failure path, including exceptions thrown on purpose, ends in the catch at the
		 * bottom, which marks apgInfo FAILED and BAD and sends the Throwable as notification data;
		 * nothing is thrown back to the starter. For IDS neither branch runs and the caller is not
		 * notified.
		 */
		public void run() {
			final String methodName = "public void run()";	//$NON-NLS-1$
			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(
						className, methodName,
					"Begin to process the SQL object, and generate the access plan graph in a separate thread.");	//$NON-NLS-1$
			try {
				if( handleCancelingAction() )
					return;
				String explainInfoType = "";
				if (AccessPlanGraphGenerator.this.isDB2zOS){
					ExplainInfo zosexplainInfo = null;
					explainInfoType = "com.ibm.datatools.dsoe.explain.zos.ExplainInfo"; //$NON-NLS-1$
					// Lookup and type checks match the synchronous path; a null sql or a missing
					// info throws into the outer catch here instead of out to a caller.
					if (sql != null && sql.getInfo(explainInfoType) != null
							&& sql.getInfo(explainInfoType) instanceof ExplainInfo) {
						zosexplainInfo = (ExplainInfo) sql.getInfo(explainInfoType);
						if (zosexplainInfo.getStatus() == SQLInfoStatus.COMPLETED) {
							String source = sql.getText();
							// Returning here marks apgInfo FAILED and notifies the caller.
							if(source==null||source.length()==0||source.equalsIgnoreCase("null")){
								apgInfo.setStatus(SQLInfoStatus.FAILED);
								Notification notification = new Notification();
								notification.message = SQLInfoStatus.FAILED;
								notification.sender = AccessPlanGraphGenerator.this;
								if (caller != null)
									caller.notify(notification);
								return;
							}
							ExplainDataAccess dataAccess;
							// The accessor is built the same way as in process, from this thread's
							// copy of the profile or from the generator's flags.
							if (connectionInfo!=null){
								dataAccess = new ExplainDataAccess(connectionInfo, source, 
										false, false,
										null, parameters, parameters, isAPISupported);
							}else{
								dataAccess = new ExplainDataAccess(AccessPlanGraphGenerator.this.isDB2zOS, AccessPlanGraphGenerator.this.isDB2LUW, 
										AccessPlanGraphGenerator.this.isIDS, source, false, false,
										null, parameters, parameters, isAPISupported);	
							}

							// The returned value is kept in sqlstate but is overwritten from the
							// accessor in the failure branch.
							sqlstate=CreateXMLdata(zosexplainInfo,connectionInfo,dataAccess,sqlcode,sqlstate,apgProblems, apgInfo);
							// On success the info already attached in asyncProcess is filled in
							// and marked COMPLETED and GOOD with an end time, then the caller is
							// notified with COMPLETED.
							if (!dataAccess.getXmldata().equals("")){ 
								String apgxml = dataAccess.getXmldata();
								apgInfo.setXMLFile(apgxml);
								apgInfo.setXMLGenerated(true);		
								apgInfo.setProblems(apgProblems);
								
								apgInfo.setStatus(SQLInfoStatus.COMPLETED);
								apgInfo.setHealthStatus(HealthStatus.GOOD);
								apgInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
								Notification notification = new Notification();
								notification.message = SQLInfoStatus.COMPLETED;
								notification.sender = AccessPlanGraphGenerator.this;
								if (caller != null)
									caller.notify(notification);

								if (InputConst.isTraceEnabled())
									InputConst.infoTraceOnly(
											className, methodName,
										"Process the SQL object, and generates the access plan graph successfully.");	//$NON-NLS-1$
							}else {
								// parm[0] follows the same order as in process: a real SQLSTATE,
								// else a nonzero SQLCODE, else a nonzero API return code, else
								// ERROR.
								String[] parm = new String[2];
								int apiRC=dataAccess.getApiRC();
								sqlstate =dataAccess.getSqlstate();
								sqlcode = dataAccess.getSqlcode();
								if (sqlstate.equals("00000") || sqlstate.equals("UNKNOWN") || sqlstate.trim().equals("")) {
									if (sqlcode!=0){
										parm[0] ="SQLCODE "+new Integer(sqlcode).toString();
									}else{
										if (apiRC!=0){
											parm[0] ="RC = "+new Integer(apiRC).toString();
										}else{
											parm[0] ="ERROR";
										}
									}
								} else {
									parm[0] ="SQLSTATE "+sqlstate;
								}
								parm[1] = (dataAccess.getMessage().equals("")) ? "MSG_UNKNOWN" : dataAccess.getMessage();
								IProblem iproblem = new IProblemImpl();
								iproblem.setType(PROBLEMTYPE.VE_FAIL_BOTH_SP_API);
								iproblem.setToken(parm);
								iproblem.setCode(sqlcode);
								apgProblems.add(iproblem);
								apgInfo.setProblems(apgProblems);
								if (InputConst.isTraceEnabled())
									InputConst.entryTraceOnly(
											className, methodName,
											"Found problem with type:"+iproblem.getType()+", and ErrorCode:"+iproblem.getCode());	//$NON-NLS-1$
								// This path sets FAILED and BAD without an end time and calls no
								// addInfo, relying on the info attached before the thread started;
								// the notification carries no data.
								apgInfo.setStatus(SQLInfoStatus.FAILED);
								apgInfo.setHealthStatus(HealthStatus.BAD);
								if (InputConst.isTraceEnabled())
									InputConst.infoTraceOnly(
											className, methodName,
										"Add access plan graph SQLInfo into the SQL object.");	//$NON-NLS-1$
								
								
								Notification notification = new Notification();
								notification.message = SQLInfoStatus.FAILED;
								notification.sender = AccessPlanGraphGenerator.this;
								notification.data = null;
								if (caller != null)
									caller.notify(notification);	     	 


							}
						}else{	
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
										className, methodName,
									"The status of ExplainInfo is not COMPLETED.");	//$NON-NLS-1$
							// The SQL text is the token, and the thrown exception is turned into a
							// FAILED notification by the outer catch.
							String[] token = new String[1];
							token[0] = sql.getText();
							OSCMessage notFoundAccessPlanInfo =
								new OSCMessage(
										InputConst.NOT_FOUND_ACCESS_PATH_GRAPH,
										token);
							if (InputConst.isTraceEnabled())
								InputConst.errorTrace(className, methodName,
									"ExplainInfo's status isn't COMPLETED.");	//$NON-NLS-1$
							throw new APGInfoNotFoundException(null, notFoundAccessPlanInfo);
						}
					}else{
						OSCMessage notFoundExplainInfoMessage =
							new OSCMessage(InputConst.NOT_FOUND_EXPLAIN_INFO);
						if (InputConst.isTraceEnabled())
							InputConst.errorTrace(className, methodName,
								"ExplainInfo isn't found.");	//$NON-NLS-1$
						throw new ExplainInfoNotFoundException(null, notFoundExplainInfoMessage);
					}
				} else if (AccessPlanGraphGenerator.this.isDB2LUW){
					com.ibm.datatools.dsoe.explain.luw.ExplainInfo luwexplainInfo = null;
					explainInfoType = "com.ibm.datatools.dsoe.explain.luw.ExplainInfo"; //$NON-NLS-1$
					if (sql != null && sql.getInfo(explainInfoType) != null
							&& sql.getInfo(explainInfoType) instanceof com.ibm.datatools.dsoe.explain.luw.ExplainInfo) {
						luwexplainInfo = (com.ibm.datatools.dsoe.explain.luw.ExplainInfo) sql.getInfo(explainInfoType);
						if (luwexplainInfo.getStatus() == SQLInfoStatus.COMPLETED) {
							// read the access plan graph XML from the file named by the explain info
							String apgxmlPath=null;
							// The path is built the same way as in process: temp path plus
							// separator, or the luwAGPInfoPath directory plus the file name.
							if (luwexplainInfo.isAPGXMLFileInTempPath())
							{
								String tmpPath = DSOEConstants.TEMP_PATH;     
								if(!tmpPath.endsWith(File.separator))
									tmpPath=tmpPath + File.separator;
								apgxmlPath = tmpPath + luwexplainInfo.getAPGXMLFileName();
							}
							else
							{
								String apgInfoPath = parameters.getProperty("luwAGPInfoPath");
								apgxmlPath = apgInfoPath + File.separator + luwexplainInfo.getAPGXMLFileName();
							}
							
							// Starts empty so that a missing file falls through to the FAILED
							// branch below.
							String apgxmlfile = "";
							StringBuilder cache = new StringBuilder();
							try {
								File xmlFile = new File(apgxmlPath);
								if (!xmlFile.exists())
								{
									String[] token = new String[1];
									token[0] = sql.getText();
									OSCMessage notFoundAPG = new OSCMessage(InputConst.NOT_FOUND_ACCESS_PATH_GRAPH, token);
									throw new APGInfoNotFoundException(null,notFoundAPG);
								}
								FileReader f = new FileReader(xmlFile);
								BufferedReader br = new BufferedReader(f);
								String temp = null;
								while((temp = br.readLine()) != null){				
									cache.append(temp+"\n");							   					
								}         				
								br.close();
								apgxmlfile = cache.toString();
							}
							catch(APGInfoNotFoundException e)
							{
								if(InputConst.isTraceEnabled())
									InputConst.infoTraceOnly(className, methodName, "Need Re-Explain the query.");
							}
							catch (IOException e)
							{
								// A read failure is wrapped and lands in the outer catch, which
								// notifies FAILED with the exception as data.
								throw new DSOEException(e, null);
							}
							
							if (!apgxmlfile.equals("")){ 
								apgInfo.setXMLFile(apgxmlfile);
								apgInfo.setXMLGenerated(true);
								apgInfo.setAPGXMLFileName(luwexplainInfo.getAPGXMLFileName());
								apgInfo.setProblems(apgProblems);
								apgInfo.setStatus(SQLInfoStatus.COMPLETED);
								apgInfo.setHealthStatus(HealthStatus.GOOD);
								apgInfo.setEndTime( new Timestamp(System.currentTimeMillis()) );
								// The LUW branch adds the same apgInfo again after asyncProcess
								// already did; a false result throws into the outer catch.
								if (!sql.addInfo(apgInfo)){
									if (InputConst.isTraceEnabled())
										InputConst.errorTrace(className, methodName,"Failed to add AccessPlanGraphInfo into the SQL object.");
									OSCMessage message = new OSCMessage(
											InputConst.ADD_ACCESSPLANGRAPHINFO_FAILURE);
									throw new AddAccessPlanGraphInfoFailureException(null, message);
								}
								if (InputConst.isTraceEnabled()){
									InputConst.exitTraceOnly(className, methodName,
											"Processes the SQL object, and generates the access plan graph successfully.");
								}
								// The caller is notified only after the info is complete and
								// attached, so a listener reading it sees COMPLETED and the XML.
								Notification notification = new Notification();
								notification.message = SQLInfoStatus.COMPLETED;
								notification.sender = AccessPlanGraphGenerator.this;
								if (caller != null)
									caller.notify(notification);

								if (InputConst.isTraceEnabled())
									InputConst.infoTraceOnly(
											className, methodName,
										"Process the SQL object, and generates the access plan graph successfully.");	//$NON-NLS-1$
							}else {
								String[] parm = new String[2];
								parm[0] ="ERROR";
								parm[1] = "No contain of APGInfo";
								IProblem iproblem = new IProblemImpl();
								iproblem.setType(PROBLEMTYPE.VE_APG_FAILED);
								iproblem.setToken(parm);
								// sqlcode is still zero here, since only the z/OS branch changes
								// it.
								iproblem.setCode(sqlcode);
								apgProblems.add(iproblem);								
								apgInfo.setXMLFile("");
								apgInfo.setXMLGenerated(false);
								apgInfo.setAPGXMLFileName(luwexplainInfo.getAPGXMLFileName());
								apgInfo.setProblems(apgProblems);
								apgInfo.setStatus(SQLInfoStatus.FAILED);
								// Unlike the other failure paths, this one sets health NA rather
								// than BAD.
								apgInfo.setHealthStatus(HealthStatus.NA);
								apgInfo.setEndTime( new Timestamp(System.currentTimeMillis()) );
								if (!sql.addInfo(apgInfo)){
									if (InputConst.isTraceEnabled())
										InputConst.errorTrace(className, methodName,"Failed to add AccessPlanGraphInfo into the SQL object.");
									OSCMessage message = new OSCMessage(
											InputConst.ADD_ACCESSPLANGRAPHINFO_FAILURE);
									throw new AddAccessPlanGraphInfoFailureException(null, message);
								}
								Notification notification = new Notification();
								notification.message = SQLInfoStatus.FAILED;
								notification.sender = AccessPlanGraphGenerator.this;
								notification.data = null;
								if (caller != null)
									caller.notify(notification);	     	 


							}
						}else{		
							if (InputConst.isTraceEnabled())
								InputConst.infoTraceOnly(
										className, methodName,
									"The status of ExplainInfo is not COMPLETED.");	//$NON-NLS-1$
							String[] token = new String[1];
							token[0] = sql.getText();
							OSCMessage notFoundAccessPlanInfo =
								new OSCMessage(
										InputConst.NOT_FOUND_ACCESS_PATH_GRAPH,
										token);
							if (InputConst.isTraceEnabled())
								InputConst.errorTrace(className, methodName,
									"ExplainInfo's status isn't COMPLETED.");	//$NON-NLS-1$
							throw new APGInfoNotFoundException(null, notFoundAccessPlanInfo);
						}
					}else{
						OSCMessage notFoundExplainInfoMessage =
							new OSCMessage(InputConst.NOT_FOUND_EXPLAIN_INFO);
						if (InputConst.isTraceEnabled())
							InputConst.errorTrace(className, methodName,
								"ExplainInfo isn't found.");	//$NON-NLS-1$
						throw new ExplainInfoNotFoundException(null, notFoundExplainInfoMessage);
					}
				}


				
			} catch (Throwable er) {
				if (InputConst.isTraceEnabled())
					InputConst.exceptionTraceOnly(er, className, methodName,
						er.getMessage());	
				if (InputConst.isTraceEnabled())
					InputConst.exitTraceOnly(className, methodName,
						"Failed to process the SQL object, and generates the access plan graph and/or the report.");	//$NON-NLS-1$
				
				// Status is set before the caller is notified, so a listener reading apgInfo sees
				// FAILED; any XML or end time set earlier stays as it was.
				apgInfo.setStatus(SQLInfoStatus.FAILED);
				apgInfo.setHealthStatus(HealthStatus.BAD);
				
				Notification notification = new Notification();
				notification.message = SQLInfoStatus.FAILED;
				notification.sender = AccessPlanGraphGenerator.this;
				notification.data = er;
				if (caller != null)
					caller.notify(notification);	     	 


			}
		}
	}

	/**
	 * Returns the shared static object itself, not a copy, so changes made through it affect every
	 * generator; it is null until a checkProperties call succeeds.
	 */
	public static Properties getInitialProperties() {
		return initialProperties;
	}
	
}
