package com.ibm.datatools.dsoe.ss.zos;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ServiceSQL implements Processor
{
	private String className = this.getClass().getName();
	private Connection connection;
	private DynamicSQLExecutor sqlExecutor; // will be used to run queries against
											// CATALOG, etc.
	private ServiceSQLDataList dataLists; //data list for internal process
	private String[] inputSimpleTables; // used internally for extract all tables
										// referenced in queries
	//The following members are used to store the input options.
	private static String defaultScope; // input option for default scope
	private static String defaultEdited; //input option for whether the capture is edited
	private static String defaultParallelism; // input option for parallelism groups for file
	private static String defaultVersionFormat; //input option for the version format
	private static String defaultOutputDir; //input option for output directory for the files
	private static String defaultImportMqt; //input option for import MQT from other environments 
	/**
	 * This is the only default given a value here. It is still validated as YES or NO like a
	 * supplied value.
	 */
	private static String defaultUseSP = "NO";
	private String scope; // input option for scope
	private String edited; //input option for edited
	private String parallelism; //input option for parallelism
	/**
	 * This holds -1 for no_conversion, otherwise 7, 8, 9 or 10.
	 */
	private int convertToVersion; //input option for version
	private String[] pmrNumber_parts = null;
	private String importMqt; //input option for import MQT from other environments 
	private int currentVersion; //catalog version    
	private boolean currentNewFunctionMode = false; //catalog nfm  

	private boolean convertToNFMode = false; //input option for nfm

	//write expl, which is a text file
	private String explStr = ""; //used for textual file output

	private String outputDir;

	private String[] additionalFiles; //List for additional files which need to be zipped

	private File sqlFile; //SQL script file
	private File parmFile; //Summary file
	private File ddlFile; // DDL file
	private File statsFile; // stats result file
	private File colstatsFile; // colstats result file
	private File explFile; // explain tables .txt file
	
	private boolean useSP = false; //use stored procedure
	
	private boolean collectDDL = true; //collect all ddl from the system
	private boolean collectSTATS = true; //collect all stats from the system
	private boolean collectCOLSTATS = true; //collect all colstats from the system

	/**
	 * This is synchronized because every option and intermediate result lives in instance fields.
	 * Two concurrent calls on one instance would overwrite each other's options and data lists.
	 */
	private synchronized void rawProcess(Connection connection, SQL sql, Properties parameters,
			boolean isAsync, ServiceSQLInfoImpl ssInfo) throws ServiceSQLException, InvalidConfigurationException
	{
		
		if (parameters.getProperty("OUTPUT_DIR") == null) {
			this.outputDir = ServiceSQL.defaultOutputDir;
		} else {
			this.outputDir = parameters.getProperty("OUTPUT_DIR").trim();
		}
		
		File dir = new File(this.outputDir);
		if (!dir.exists()) {
			try {
				dir.mkdirs();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		
		if (parameters.getProperty("PMR_NUMBER") == null || parameters.getProperty("PMR_NUMBER").trim().equals("")) {
			this.pmrNumber_parts = null;
		} else {
			// This lenient pass runs before the log file is named, so a malformed PMR_NUMBER does
			// not stop logging. For example, "123-456-789" gives three parts padded with "" to
			// four, and "12-34" becomes null. String.split drops trailing empty strings, so
			// "1-2-3-" also yields three parts.
			this.pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-"); //PMR-NO-BRANCH-COUNTRY or UniqueID
			if (this.pmrNumber_parts.length != 3 && this.pmrNumber_parts.length != 4) {
				this.pmrNumber_parts = null;
			}

			if (this.pmrNumber_parts != null && this.pmrNumber_parts.length == 3) {
				String[] newPmrNumber = new String[4];
				newPmrNumber[0] = this.pmrNumber_parts[0];
				newPmrNumber[1] = this.pmrNumber_parts[1];
				newPmrNumber[2] = this.pmrNumber_parts[2];
				newPmrNumber[3] = "";
				
				this.pmrNumber_parts = newPmrNumber;
			}

		}
		
		this.connection = connection;
		this.getCatalogVersion();
		
		// One timestamp is taken per call so that the log, SQL, EXPL, query report and renamed log
		// all share the same file name prefix.
		Date pli8Timestamp = new Date();
		
		String logFileName = this.getFileNamePrefix(pli8Timestamp) + ".FB1024.log";
		
		// A non-empty directory gets a trailing separator so the plain concatenation below forms a
		// path. An empty directory leaves the log name relative.
		if (this.outputDir != null && !this.outputDir.trim().equals("") && !this.outputDir.trim().endsWith(File.separator)){
			this.outputDir = this.outputDir.trim() + File.separator;
		}
		logFileName = this.outputDir + logFileName;
		
		// The log is opened before the try. From here on, every return and exception passes
		// through the finally block, which closes and renames the log.
		SSRoutine.initialSSLogFile(logFileName);
    
		try {
			final String methodName = "rawProcess";
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.entryTrace(className, methodName);
			}
			
			if (isAsync) {
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------" + "Invoked in asyncProcess()." + "\r\n");
				}
			}
			else { //sync process()
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------" + "Invoked in process()." + "\r\n");
				}
			}
			//step 0) Initialize all the data list
			resetAllData();//clear all the data list as there may be old values left in it

		//step 1) Get the explain info of the SQL
			ExplainInfo explainInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
			this.connection = connection;
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
			
			if (sql.getText() != null) {
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------" + "The input SQL is:" + sql.getText() + "\r\n");
				}
			}
			
			
			if (parameters.getProperty("SCOPE") == null) {
				this.scope = ServiceSQL.defaultScope;
			} else {
				this.scope = parameters.getProperty("SCOPE").trim();
			}
			
			// The match is case-sensitive. A lowercase "all" is rejected.
			if (!(this.scope.equals("DDL_ONLY") || this.scope.equals("STAT_ONLY") || this.scope.equals("ALL"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
				}
				
				String token[] = { "SCOPE" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName, "-------" + "The input option SCOPE is:" + this.scope + "\r\n");
			}
			
			if (parameters.getProperty("EDITED") == null) {
				this.edited = ServiceSQL.defaultEdited;
			} else {
				this.edited = parameters.getProperty("EDITED").trim();
			}
			
			if (!(this.edited.equals("NO") || this.edited.equals("YES"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option EDITED");
				}
				
				String token[] = { "EDITED" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName, "-------" + "The input option EDITED is:" + this.edited + "\r\n");
			}
			
			if (parameters.getProperty("PARALLELISM") == null) {
				this.parallelism = ServiceSQL.defaultParallelism.trim();
			} else {
				this.parallelism = parameters.getProperty("PARALLELISM").trim();
			}
			
			if (!(this.parallelism.equals("YES") || this.parallelism.equals("NO"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PARALLELISM");
				}
				
				String token[] = { "PARALLELISM" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName, "-------" + "The input option PARALLELISM is:" + this.parallelism + "\r\n");
			}
			
			// This reassigns outputDir from the raw option, so the trailing separator appended
			// above is not present from here on. Later code joins paths with new File(dir, name)
			// or with an explicit separator.
			if (parameters.getProperty("OUTPUT_DIR") == null) {
				this.outputDir = ServiceSQL.defaultOutputDir;
			} else {
				this.outputDir = parameters.getProperty("OUTPUT_DIR").trim();
			}
			
			boolean noConversion = false;
			
			String versionFormat = null;
			if (parameters.getProperty("VERSION_FORMAT") == null) {
				versionFormat = ServiceSQL.defaultVersionFormat;
			} else {
				versionFormat = parameters.getProperty("VERSION_FORMAT").trim();
			}
			
			// v7 and no_conversion leave convertToNFMode unchanged. Because it is an instance
			// field, a reused instance keeps the value from its previous call.
			if (versionFormat.equals("no_conversion")) {
				this.convertToVersion = -1;
				noConversion = true;
			} else if (versionFormat.equals("V10_NFM")) { //V10_NFM
				this.convertToVersion = 10;
				this.convertToNFMode = true;
			} else if (versionFormat.equals("V10_CM")) { //V10_CM
				this.convertToVersion = 10;
				this.convertToNFMode = false;
			} else if (versionFormat.equals("V9_NFM")) { //V9_NFM
				this.convertToVersion = 9;
				this.convertToNFMode = true;
			} else if (versionFormat.equals("V9_CM")) { //V9_CM
				this.convertToVersion = 9;
				this.convertToNFMode = false;
			} else if (versionFormat.equals("v8_new_function_mode")) { //V8_NFM
				this.convertToVersion = 8;
				this.convertToNFMode = true;
			} else if (versionFormat.equals("v8_compatibility_mode")) { //V8_CM
				this.convertToVersion = 8;
				this.convertToNFMode = false;
			} else if (versionFormat.equals("v7")) { //V7
				this.convertToVersion = 7;
			} else {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option VERSION_FORMAT");
				}
				
				String token[] = { "VERSION_FORMAT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName, "-------" + "The input option VERSION_FORMAT is:" + this.convertToVersion + "\r\n");
			}
			
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName, "-------" + "The input option NFM is:" + this.convertToNFMode + "\r\n");
			}
			
			// This is the strict second pass. A blank value or a part count other than 3 or 4 now
			// raises InvalidConfigurationException instead of being silently nulled.
			if (parameters.getProperty("PMR_NUMBER") == null) {
				this.pmrNumber_parts = null;
			} else {
				if (parameters.getProperty("PMR_NUMBER").trim().equals("")) {
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PMR_NUMBER:The PMR_NUMBER is blank.");
					}
					
					String token[] = { "PMR_NUMBER" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}

				this.pmrNumber_parts = parameters.getProperty("PMR_NUMBER").split("-"); //PMR-NO-BRANCH-COUNTRY or UniqueID
				if (this.pmrNumber_parts.length != 3 && this.pmrNumber_parts.length != 4) {
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.errorLogTrace(className, methodName, "Illegal input for option PMR_NUMBER:The PMR_NUMBER should has 3 or 4 parts.");
					}
					
					String token[] = { "PMR_NUMBER" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}

				// After this block pmrNumber_parts is either null or has exactly four elements.
				// The fourth element is "" when only three parts were given.
				if (this.pmrNumber_parts.length == 3) {
					String[] newPmrNumber = new String[4];
					newPmrNumber[0] = this.pmrNumber_parts[0];
					newPmrNumber[1] = this.pmrNumber_parts[1];
					newPmrNumber[2] = this.pmrNumber_parts[2];
					newPmrNumber[3] = "";
					
					this.pmrNumber_parts = newPmrNumber;
				}

				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------" + "The input option PMR_NUMBER is:" + this.pmrNumber_parts[0] + " "
							+ this.pmrNumber_parts[1] + " " + this.pmrNumber_parts[2] + " " + this.pmrNumber_parts[3] + " " + "\r\n");
				}
			}
			
			if (parameters.getProperty("ADDITIONAL_FILES") != null && !parameters.getProperty("ADDITIONAL_FILES").trim().equals("")) {
				// split drops trailing empty entries, so "a;b;" gives two files. additionalFiles
				// is not cleared when the option is absent.
				this.additionalFiles = parameters.getProperty("ADDITIONAL_FILES").split(";");
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "-------" + "The input ADDITIONAL_FILES has " + this.additionalFiles.length + " files.\r\n");
				}
			}
			
			if (parameters.getProperty("IMPORT_MQT") == null) {
				this.importMqt = ServiceSQL.defaultImportMqt.trim();
			} else {
				this.importMqt = parameters.getProperty("IMPORT_MQT").trim();
			}
			
			if (!(importMqt.equals("NO") || importMqt.equals("YES"))) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option IMPORT_MQT");
				}
				
				String token[] = { "IMPORT_MQT" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			
			if (SSRoutine.isTraceEnabled()) {
				SSRoutine.infoTrace(className, methodName, "-------" + "The input option IMPORT_MQT is:" + this.importMqt + "\r\n");
			}
			
			// PARTITION_ROTATE defaults to no partition rotation
			boolean alterPartition;
			if (parameters.getProperty("PARTITION_ROTATE") == null) {
				alterPartition = false;
			} else {
				String rotate = parameters.getProperty("PARTITION_ROTATE").trim();
				if (rotate.equals(SSConst.PART_ROTATE_YES)) {
					alterPartition = true;
				} else if (rotate.equals(SSConst.PART_ROTATE_NO)) {
					alterPartition = false;
				} else {
					String token[] = { "PARTITION_ROTATE" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
			}
			
			// SP_used
			if (parameters.getProperty("SP_USED") == null) {
				String value = defaultUseSP;
				if (value.equals("YES"))
					this.useSP = true;
				else if (value.equals("NO"))
					this.useSP = false;
				else {
					String token[] = { "SP_USED" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
			} else {
				String value = parameters.getProperty("SP_USED").trim();
				if (value.equals("YES"))
					this.useSP = true;
				else if (value.equals("NO"))
					this.useSP = false;
				else {
					String token[] = { "SP_USED" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
			}
			
			// COLLECT_DDL, COLLECT_STATS and COLLECT_COLSTATS default to YES
			if (parameters.getProperty("COLLECT_DDL") == null) {
				this.collectDDL = true;
			} else {
				String value = parameters.getProperty("COLLECT_DDL").trim();
				// COLLECT_* values are matched case-insensitively, unlike SCOPE, EDITED,
				// PARALLELISM, IMPORT_MQT and SP_USED, which must match exactly.
				if (value.equalsIgnoreCase("YES")) {
					this.collectDDL = true;
				} else if (value.equalsIgnoreCase("NO")) {
					this.collectDDL = false;
				} else {
					String token[] = { "COLLECT_DDL" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
			}
			
			if (parameters.getProperty("COLLECT_STATS") == null) {
				this.collectSTATS = true;
			} else {
				String value = parameters.getProperty("COLLECT_STATS").trim();
				if (value.equalsIgnoreCase("YES")) {
					this.collectSTATS = true;
				} else if (value.equalsIgnoreCase("NO")) {
					this.collectSTATS = false;
				} else {
					String token[] = { "COLLECT_STATS" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
			}
			
			if (parameters.getProperty("COLLECT_COLSTATS") == null) {
				this.collectCOLSTATS = true;
			} else {
				String value = parameters.getProperty("COLLECT_COLSTATS").trim();
				if (value.equalsIgnoreCase("YES")) {
					this.collectCOLSTATS = true;
				} else if (value.equalsIgnoreCase("NO")) {
					this.collectCOLSTATS = false;
				} else {
					String token[] = { "COLLECT_COLSTATS" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
			}
			
			// Column statistics depend on table statistics, so COLLECT_COLSTATS=YES forces
			// collectSTATS on even when COLLECT_STATS=NO.
			if (this.collectCOLSTATS) {
				this.collectSTATS = true;
			}
			
			// The data lists are cleared again here, after option parsing, so tables collected
			// below start from an empty state.
			dataLists.clearAllData();
			
			// This cancellation check is repeated after every long step. On cancel, the collected
			// data is cleared, only the log file is reported, the status moves CANCELING then
			// CANCELLED, and the method returns. The finally block still closes the log.
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			
			//step 2) add all table names into the table list
			addTables(explainInfo, parameters, sql); //may throw ServiceSQLException
			
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			parseListOfAllTable(); //parse dataLists.listOfAllTable
			
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			getCatalogVersion();
			
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			
			//step 3) add the SQL statements to the SQL statement data list 
			addSQLStatements(sql);
			
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			
			if (this.useSP) {
				// Whether inputSimpleTables is non-empty decides how the stored procedure is
				// called. With tables, it receives an explicit object list. Without them, it reads
				// the explain PLAN_TABLE rows.
				boolean containAdditionalTables = (inputSimpleTables != null) && (inputSimpleTables.length > 0) ? true : false;
				SPHelper.SPInvocationParams parm = new SPHelper.SPInvocationParams();
				
				parm.TIMESTAMP = pli8Timestamp;
				parm.CURRENT_DB_VERSION = currentVersion;
				parm.OUTPUT_DIR = this.outputDir;
				
				if (this.pmrNumber_parts == null || this.pmrNumber_parts.length < 3) {
					parm.UNKNOWN_PMR_INFO = true;
					
					if (this.pmrNumber_parts != null && this.pmrNumber_parts.length == 1) {
						parm.UNIQUE_ID = this.pmrNumber_parts[0];
					}
				} else {
					parm.UNKNOWN_PMR_INFO = false;
					parm.PMR_INFO = new String[4];
					parm.PMR_INFO[0] = this.pmrNumber_parts[0];
					parm.PMR_INFO[1] = this.pmrNumber_parts[1];
					parm.PMR_INFO[2] = this.pmrNumber_parts[2];
					
					if (this.pmrNumber_parts.length >= 4) {
						parm.PMR_INFO[3] = this.pmrNumber_parts[3];
					} else {
						parm.PMR_INFO[3] = "";
					}
				}

				// DDL_ONLY always sends "N" for both statistics flags, whatever COLLECT_STATS and
				// COLLECT_COLSTATS say.
				if (this.scope.equals("DDL_ONLY")) {
					if (collectDDL) {
						parm.COLLECT_DDL = "Y";
					} else {
						parm.COLLECT_DDL = "N";
					}
					parm.COLLECT_STATS = "N";
					parm.COLLECT_COLSTATS = "N";
				} else if (this.scope.equals("STAT_ONLY")) {
					if (collectDDL) {
						parm.COLLECT_DDL = "Y";
					} else {
						parm.COLLECT_DDL = "N";
					}
					if (collectSTATS) {
						parm.COLLECT_STATS = "Y";
					} else {
						parm.COLLECT_STATS = "N";
					}

					if (collectCOLSTATS) {
						parm.COLLECT_COLSTATS = "Y";
					} else {
						parm.COLLECT_COLSTATS = "N";
					}
				} else if (this.scope.equals("ALL")) {
					if (collectDDL) {
						parm.COLLECT_DDL = "Y";
					} else {
						parm.COLLECT_DDL = "N";
					}
					if (collectSTATS) {
						parm.COLLECT_STATS = "Y";
					} else {
						parm.COLLECT_STATS = "N";
					}
					if (collectCOLSTATS) {
						parm.COLLECT_COLSTATS = "Y";
					} else {
						parm.COLLECT_COLSTATS = "N";
					}
				} else {
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
					}
					
					String token[] = { "SCOPE" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
				
				if (this.edited.equals("YES")) {
					parm.EDIT_DDL = "Y";
				} else {
					parm.EDIT_DDL = "N";
				}
				
				if (this.parallelism.equals("YES")) {
					parm.PART_ROTATION = "Y";
				} else {
					parm.PART_ROTATION = "N";
				}
				
				// Only no_conversion, 8, 9 and 10 map to a mode here. A VERSION_FORMAT of v7
				// passes the earlier check but is rejected on the stored-procedure path.
				if (noConversion) {
					parm.EDIT_VERSION_MODE = "NONE";
				} else if (this.convertToVersion == 8) {
					parm.EDIT_VERSION_MODE = "NONE";
				} else if (this.convertToVersion == 9) {
					if (this.convertToNFMode) {
						parm.EDIT_VERSION_MODE = "9-N";
					} else {
						parm.EDIT_VERSION_MODE = "9-C";
					}
				} else if (this.convertToVersion == 10) {
					if (this.convertToNFMode) {
						parm.EDIT_VERSION_MODE = "10-N";
					} else {
						parm.EDIT_VERSION_MODE = "10-C";
					}
				} else {
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.errorLogTrace(className, methodName, "Illegal input for option VERSION_FORMAT");
					}
					
					String token[] = { "VERSION_FORMAT" };
					OSCMessage mess = new OSCMessage("06000006", token);
					throw new InvalidConfigurationException(null, mess);
				}
				
				// Without additional tables, the stored procedure locates the statement through
				// PLAN_TABLE under the explain table schema, together with the plan info.
				if (!containAdditionalTables) {
					parm.TABLE_CREATOR = explainInfo.getExplainTableSchema();
					parm.TABLE_NAME = "PLAN_TABLE";
					parm.PLAN_INFO = SPHelper.getPlanInfo(explainInfo);
				}
				
				List<SPHelper.DatabaseObjectInfo> objects = new ArrayList<SPHelper.DatabaseObjectInfo>();
				
				// Base tables, views, MQTs, aliases, synonyms and clone tables are all flattened
				// into creator/name pairs in that order.
				if (containAdditionalTables) {
					List tables = dataLists.getListOfBaseTable();
					
					if (tables != null) {
						for (Object obj : tables) {
							Table t = (Table) obj;
							SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
							info.tableCreator = t.getTableCreator();
							info.tableName = t.getTableName();
							objects.add(info);
						}
					}
					
					List views = dataLists.getListOfView();
					
					if (views != null) {
						for (Object obj : views) {
							View t = (View) obj;
							SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
							info.tableCreator = t.getViewCreator();
							info.tableName = t.getViewName();
							objects.add(info);
						}
					}
					
					List mqts = dataLists.getListOfMQT();
					
					if (mqts != null) {
						for (Object obj : mqts) {
							MQT t = (MQT) obj;
							SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
							info.tableCreator = t.getTableCreator();
							info.tableName = t.getTableName();
							objects.add(info);
						}
					}

					Set aliases = dataLists.getListOfAlias();
					if (aliases != null) {
						for (Object obj : aliases) {
							Alias t = (Alias) obj;
							SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
							info.tableCreator = t.getCreator();
							info.tableName = t.getName();
							objects.add(info);
						}
					}
					Set synonyms = dataLists.getListOfSynonym();
					if (synonyms != null) {
						for (Object obj : synonyms) {
							Synonym t = (Synonym) obj;
							SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
							info.tableCreator = t.getCreator();
							info.tableName = t.getName();
							objects.add(info);
						}
					}
					Set cloneTables = dataLists.getListOfCloneTables();
					if (cloneTables != null) {
						for (Object obj : cloneTables) {
							CloneTable t = (CloneTable) obj;
							SPHelper.DatabaseObjectInfo info = new SPHelper.DatabaseObjectInfo();
							info.tableCreator = t.getCreator();
							info.tableName = t.getName();
							objects.add(info);
						}
					}
					
					if (isAsync && ssInfo.isCanceling()) {
						ssInfo.setStatus(SQLInfoStatus.CANCELING);
						
						if (SSRoutine.isTraceEnabled()) {
							SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
						}
						dataLists.clearAllData();
						ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
						ssInfo.setStatus(SQLInfoStatus.CANCELLED);
						
						if (SSRoutine.isTraceEnabled()) {
							SSRoutine.exitTrace(className, methodName);
						}
						return;
					}
				}
				
				List warningMessages = new ArrayList(2);
				Map<String, String> files = null;
				
				if (containAdditionalTables) {
					// The returned map is keyed "SQL", "PARM", "DDL", "STATS", "COLST" and "EXPL".
					// The keys read below must match these names.
					files = SPHelper.callSP(this.connection, parm, objects, warningMessages);
				} else {
					files = SPHelper.callSP(this.connection, parm, warningMessages);
				}
				
				if (isAsync && ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
					}
					dataLists.clearAllData();
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
				
				processPlantableRecords(explainInfo, parameters);
				if (isAsync && ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
					}
					dataLists.clearAllData();
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
				
				// With explicit objects, the SQL and EXPL files are written locally, and their
				// paths come from sqlFile and explFile rather than from the map.
				if (containAdditionalTables) {
					String sqlFileName = this.getFileNamePrefix(pli8Timestamp) + ".FB80.sql";
					
					if (dataLists.getListOfStatement().size() > 0) {
						this.sqlFile = new File(outputDir, sqlFileName);
						
						this.writeSQLStatementIntoFile(dataLists.getListOfStatement());
					}
					
					if (sql.getText() != null && !sql.getText().equals("")) {
						explStr += " ************************************************************************" + "\r\n";
						explStr += " **     From Query Tuner Query Environment Capture                     **" + "\r\n";
						explStr += " **     Explain tables records info                                    **" + "\r\n";
						explStr += " ************************************************************************ " + "\r\n" + "\r\n";
						explStr += "The query is:" + "\r\n";
						explStr += SSRoutine.format1024ColStr("  " + sql.getText());
						
						Object obj = sql.getAttr("QUERYNO");
						
						int queryNo = -1;
						if (obj != null) {
							// QUERYNO must be numeric. EXPLAIN_TIME must parse with
							// Timestamp.valueOf, in the form yyyy-mm-dd hh:mm:ss[.f...]. Explain
							// records are appended only when both are present.
							queryNo = Integer.parseInt(obj.toString());
						}
						
						obj = sql.getAttr("EXPLAIN_TIME");
						Timestamp bindTime = null;
						
						if (obj != null) {
							bindTime = Timestamp.valueOf(obj.toString());
						}

						if (queryNo != -1 && bindTime != null) {
							String ts = bindTime.toString();
							// Before the compatibility-mode version 8 call, the timestamp text is
							// rewritten from "yyyy-mm-dd hh:mm:ss.ffffff" to
							// "yyyy-mm-dd-hh.mm.ss.ffffff": the first space becomes a dash and
							// every colon becomes a dot. Other catalog versions get the default
							// Timestamp.toString() form.
							if (currentVersion == 8 && !currentNewFunctionMode) {
								int indexOfSpace = ts.indexOf(' ');
								ts = ts.substring(0, indexOfSpace) + "-" + ts.substring(indexOfSpace + 1).replaceAll(":", ".");
							}
							ExplainTableRecorder recorder = new ExplainTableRecorder();
							explStr += recorder.retrieveRecords(connection, String.valueOf(queryNo), ts);
						}
					}
					
					String explFileName = this.getFileNamePrefix(pli8Timestamp) + ".FB1024.expl";
					explFile = new File(outputDir, explFileName);
					
					BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputDir + File.separator + explFileName), "UTF-8"));
					bw.write(explStr);
					bw.flush();
					bw.close();
					
					if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
						SSRoutine.infoLogTrace(className, methodName, "Write the EXPL file:" + outputDir + this.explFile.getName());
					}
				}
				
				if (isAsync && ssInfo.isCanceling()) {
					ssInfo.setStatus(SQLInfoStatus.CANCELING);
					
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
					}
					dataLists.clearAllData();
					ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
					ssInfo.setStatus(SQLInfoStatus.CANCELLED);
					
					if (SSRoutine.isTraceEnabled()) {
						SSRoutine.exitTrace(className, methodName);
					}
					return;
				}
				
				String[] queryReportFiles = generateQueryReport(connection, sql, outputDir, pli8Timestamp);
				
				// Files produced for kinds the caller excluded are deleted and dropped from the
				// map so they are not reported. The entry is removed even if delete returns false,
				// and any failure here is ignored.
				if (!collectDDL) {
					String tempPath = files.get("DDL");
					
					if (tempPath != null) {
						File tempFile = new File(tempPath);
						
						try {
							if (tempFile.exists()) {
								tempFile.delete();
							}
							
							files.remove("DDL");
						} catch (Throwable e) {
							
						}
					}
				}
				
				if (!collectSTATS) {
					String tempPath = files.get("STATS");
					
					if (tempPath != null) {
						File tempFile = new File(tempPath);
						
						try {
							if (tempFile.exists()) {
								tempFile.delete();
							}
							
							files.remove("STATS");
						} catch (Throwable e) {
							
						}
					}
				}
				
				if (!collectCOLSTATS) {
					String tempPath = files.get("COLST");
					
					if (tempPath != null) {
						File tempFile = new File(tempPath);
						
						try {
							if (tempFile.exists()) {
								tempFile.delete();
							}
							
							files.remove("COLST");
						} catch (Throwable e) {
							
						}
					}
				}
				if (containAdditionalTables) {
					ssInfo.setServiceFileNames(this.sqlFile == null ? null : this.sqlFile.getAbsolutePath(), files.get("PARM"),
							files.get("DDL"), files.get("STATS"), files.get("COLST"), logFileName,
							this.explFile == null ? null : this.explFile.getAbsolutePath(), queryReportFiles[0], queryReportFiles[1], queryReportFiles[2]);
					ssInfo.setValidVPSize(this.dataLists.isValidVPSize());

					if (this.dataLists.getListOfNonExistTable() != null && this.dataLists.getListOfNonExistTable().size() > 0) {
						int count = this.dataLists.getListOfNonExistTable().size();
						String token = "";
						// The warning token joins the missing tables as creator.name with "; "
						// between them and none after the last. For example, two tables give
						// "A.T1; B.T2".
						for (int i = 0; i < this.dataLists.getListOfNonExistTable().size(); i++) {
							String[] tablePair = (String[]) this.dataLists.getListOfNonExistTable().get(i);
							if (i == count - 1) {
								token += (tablePair[0] + "." + tablePair[1]);
							} else {
								token += tablePair[0] + "." + tablePair[1] + "; ";
							}
						}
						OSCMessage mess = new OSCMessage("06000024", new String[] { token });
						warningMessages.add(mess);
					}
				} else {
					ssInfo.setServiceFileNames(files.get("SQL"), files.get("PARM"),
							files.get("DDL"), files.get("STATS"), files.get("COLST"), logFileName,
							files.get("EXPL"), queryReportFiles[0], queryReportFiles[1], queryReportFiles[2]);
				}
				
				ssInfo.setWarningMessages(warningMessages);
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			
			//Without the stored procedure, collect everything here -- begin
			//step 2.1) generate the SYSTABLES UPDATE statements
			generateSystablesUpdateStmt();

			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			
			//step 3) start to collect DDL, STATS and COLSTATS
			ArrayList udts = null;
			List warningMessages = new ArrayList(2);
			
			// Only DDL generation returns the UDT list. STAT_ONLY leaves udts null when it is
			// passed to generateFinalResult.
			if (this.scope.equals("DDL_ONLY")) //scope value "DDL_ONLY"
			{
				//3.1) generate the DDL, which returns the list of UDTs
				udts = generateDDL(sql, warningMessages, alterPartition);
			} else if (this.scope.equals("STAT_ONLY")) //scope value "STAT_ONLY")
			{
				//3.2) generate the statistics of the base tables
				generateStatOfBaseTables();
				//3.3) generate the statistics of the MQTs
				generateStatOfMQTs();
			} else if (this.scope.equals("ALL")) //scope value "ALL"
			{
				//3.4) generate the DDL, which returns the list of UDTs
				udts = generateDDL(sql, warningMessages, alterPartition);
				//3.5) generate the statistics of the base tables
				generateStatOfBaseTables();
				//3.6) generate the statistics of the MQTs
				generateStatOfMQTs();
			} else {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.errorLogTrace(className, methodName, "Illegal input for option SCOPE");
				}

				String token[] = { "SCOPE" };
				OSCMessage mess = new OSCMessage("06000006", token);
				throw new InvalidConfigurationException(null, mess);
			}
			
			//************** Without the stored procedure -- end
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			
			processPlantableRecords(explainInfo, parameters);
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
			
			//4) Generate the final result
			generateFinalResult(udts, sql);

			//step 5) write out the result files
			if (isAsync && ssInfo.isCanceling()) {
				ssInfo.setStatus(SQLInfoStatus.CANCELING);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, methodName, "The asyncProcess()" + " is canceling." + "\r\n");
				}
				dataLists.clearAllData();
				ssInfo.setServiceFiles(null, null, null, null, null, logFileName, null, null, null, null);//set all files to null				
				ssInfo.setStatus(SQLInfoStatus.CANCELLED);
				
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;
			}
				writeOutput(pli8Timestamp);

				// The query report result is read at indexes 0 to 2, so it must hold at least
				// three entries.
				String[] queryReportFiles = generateQueryReport(connection, sql, outputDir, pli8Timestamp);
				//got all files, set the return value
				ssInfo.setServiceFiles(this.sqlFile, this.parmFile, this.ddlFile, this.statsFile, this.colstatsFile, logFileName, this.explFile,
						queryReportFiles[0], queryReportFiles[1], queryReportFiles[2]);
				ssInfo.setValidVPSize(this.dataLists.isValidVPSize());
				
				if (this.dataLists.getListOfNonExistTable() != null && this.dataLists.getListOfNonExistTable().size() > 0) {
					int count = this.dataLists.getListOfNonExistTable().size();
					String token = "";
					for (int i = 0; i < this.dataLists.getListOfNonExistTable().size(); i++) {
						String[] tablePair = (String[]) this.dataLists.getListOfNonExistTable().get(i);
						if (i == count - 1) {
							token += (tablePair[0] + "." + tablePair[1]);
						} else {
							token += tablePair[0] + "." + tablePair[1] + "; ";
						}
					}
					OSCMessage mess = new OSCMessage("06000024", new String[] { token });
					warningMessages.add(mess);
				}
				
				ssInfo.setWarningMessages(warningMessages);
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.exitTrace(className, methodName);
				}
				return;

		} catch (InvalidConfigurationException e) {
			if (isAsync) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(e, className, "rawProcess", "Failed in asyncProcess() because " + e.getMessages() + "\r\n");
				}
			}
			
			throw e;
		} catch (ServiceSQLException e) {
			if (isAsync) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(e, className, "rawProcess", "Failed in asyncProcess() because " + e.getMessages() + "\r\n");
				}
			}
			
			throw e;
		} catch (DSOEException e) {
			if (isAsync) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(e, className, "rawProcess", "Failed in asyncProcess() because " + e.getMessages() + "\r\n");
				}
			}
			
			throw new ServiceSQLException(e);
		} catch (Throwable e) { // catches all exceptions
			if (isAsync) {
				if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
					SSRoutine.exceptionLogTrace(e, className, "rawProcess", "Failed in asyncProcess() because " + e.getMessage() + "\r\n");
				}
			}
			
			throw new ServiceSQLException(e);
		} finally
		{
			// ssInfo is only dereferenced here for async calls, where the short-circuit on isAsync
			// comes first.
			if (isAsync && ssInfo.getStatus().equals(SQLInfoStatus.CANCELLED)) {
				if (SSRoutine.isTraceEnabled()) {
					SSRoutine.infoTrace(className, "rawProcess", "The rawProcess is cancelled in asyncProcess() ."
							+ "\r\n");
				}
			}
			
			// The log is closed before the rename so the file is no longer held open. The target
			// name is rebuilt from the same timestamp with the current outputDir, which may differ
			// from the value used when the log was opened. A false result from renameTo is
			// ignored.
			SSRoutine.closeSSLogFile();
			File logFile = new File(logFileName);
			
			logFile.renameTo(new File(outputDir, this.getFileNamePrefix(pli8Timestamp) + ".FB1024.log"));
		}
	}
}
