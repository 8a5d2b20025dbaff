package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.admin.LUWExplainTableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.explain.luw.constants.ExplainSource;
import com.ibm.datatools.dsoe.explain.luw.util.ExplainUtil;
import com.ibm.datatools.dsoe.explain.luw.util.SPUtil;
import com.ibm.datatools.dsoe.explain.luw.util.XMLUtil;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

/*
 * The thread that runs an explain for a SQL object and builds the LUW Explain Model,
 * either synchronously or asynchronously.
 */
public class ExplainThread extends Thread {
	/**
	 * Related class name
	 */
	private static final String className = ExplainThread.class.getName();

	/**
	 * The database connection used by this thread
	 */
	private Connection conn;

	/**
	 * Whether the thread is run by the asynchronous process method
	 */
	boolean isAsychronous = false;

	/**
	 * If loads Explain data from files for building an Explain Model
	 */
	boolean isLoadFromFile = false;

	/**
	 * If all the Explain tables exist
	 */
	boolean isAllExpTablesExist = false;

	/**
	 * A dynamic SQL executor
	 */
	private DynamicSQLExecutor dSQLExecutor;

	/**
	 * Explain parameters
	 */
	private ExplainParameters epParas;

	/**
	 * The Explain Information implementation object
	 */
	private ExplainInfoImpl epInfo;

	/**
	 * The statement to be explained.
	 */
	private SQL sql;

	/**
	 * The DEFAULT SCHEMA before explaining, for resetting some special registers
	 * after Explain
	 */
	private String oldSchema;

	/**
	 * The CURRENT EXPLAIN PROFILE before explaining, for resetting some special
	 * registers after Explain
	 */
	private String oldProfile;

	/**
	 * The MQT setting before explaining, for resetting some special
	 * registers after Explain
	 */
	private String oldMqt;

	/**
	 * The CURRENT REFRESH AGE before explaining, for resetting some special
	 * registers after Explain
	 */
	private String oldMqtAge;

	/**
	 * The CURRENT DEGREE before explaining, for resetting some special
	 * registers after Explain
	 */
	private String oldDegree;

	/**
	 * The CURRENT PATH before explaining, for resetting some special
	 * registers after Explain
	 */
	private String oldPath;

	/**
	 * The CURRENT QUERY OPTIMIZATION before explaining, for resetting some
	 * special registers after Explain
	 */
	private String oldQueryOpt;

	/**
	 * The CURRENT ISOLATION before explaining, for resetting some special
	 * registers after Explain
	 */
	private String oldIsolation;

	/**
	 * The current auto-commit mode before explaining, for resetting it after
	 * Explain
	 */
	private boolean oldAutoCommit;

	/**
	 * If the start() method is called by an asynchronous process method, the
	 * "notify" method of the caller should be invoked when finish explain and
	 * build a model.
	 */
	private Notifiable caller;

	/**
	 * The additonal Explain options are specified in XML format
	 */
	private byte[] xmlInput = null;

	/**
	 * The major version of the LUW Explain Model to be built.
	 */
	private int majorVer = 1;

	/**
	 * The minor version of the LUW Explain Model to be built.
	 */
	private int minorVer = 0;

	/**
	 * The locale in which the LUW Explain Model to be built.
	 */
	private String requestedLocale = Locale.getDefault().toString();

	/**
	 * Holds the data from the explain() method
	 */
	private StringBuffer xmldata = null;

	/**
	 * Holds the file name of the APG XML file
	 */
	private String apgXMLFileName = "";
	/**
	 * Specify a user name for checking if the user has authority to explain
	 * objects other than his own
	 */
	private String userName = "";


	/**
	 * If there is a authorized schema for explain all existing tables or views?
	 */
	private boolean isAllExpTableAuth = false;
	/**
	 * If there is a systools schema for explain all existing tables or views?
	 */
	private boolean isAllExpTableSys = false;

	/**
	 * Holds the Explain table keys extracted from the APG XML output
	 */
	private Properties expKeyProp = null;

	/**
	 * Holds the catalog table keys
	 */
	private Properties catKeyProp = null;


	/**
	 * A database result set
	 */
	private ResultSet rsCommon = null;



	/**
	 * The overall Explain information
	 */
	private ExplainStatementImpl expStatement;

	/**
	 * The HashMap stores all the objects in format as key-value pairs:
	 * (full object name, ExplainObjectImpl)
	 */
	private HashMap<String, ExplainObjectImpl> expObjectsHash = new HashMap<String, ExplainObjectImpl>();

	/**
	 * The set of the keys for the expObjectsHash, for sorting all the operators
	 * or its children/parent
	 */
	private Set expObjKeys;

	/**
	 * The value of EXPLAIN_OBJECT is only one row for the table functions, that
	 * the OBJECT_SCHEMA is not NULL;
	 */
	private List<ExplainObjectImpl> oneRowTableFunctions = new ArrayList<ExplainObjectImpl>();

	/**
	 * The value of EXPLAIN_OBJECT is more then one row for the table functions,
	 * that the OBJECT_SCHEMA is not NULL and "redirect index" explain type;
	 */
	private List<ExplainObjectImpl> moreRowsTableFunctionsList = new ArrayList<ExplainObjectImpl>();

	private HashMap<String, ExplainObjectImpl> moreRowsTableFunctionsHash = new HashMap<String, ExplainObjectImpl>();

	/**
	 * The HashMap stores all the operators in format as key-value pairs:
	 * (OPERATOR_ID, ExplainOperatorImpl)
	 */
	private HashMap<Integer, ExplainOperatorImpl> expOperatorsHash = new HashMap<Integer, ExplainOperatorImpl>();

	/**
	 * The HashMap stores all the predicates in format as key-value pairs:
	 * (PREDICATE_ID, ExplainPredicateImpl)
	 */
	private HashMap<Integer, ExplainPredicateImpl> expPredicatesHash = new HashMap<Integer, ExplainPredicateImpl>();

	/**
	 * The HashMap stores all the table refs in format as key-value pairs:
	 * (TRIS_NAME, TableRefImpl)
	 */
	private HashMap<String, TableRefImpl> tabRefsHash = new HashMap<String, TableRefImpl>();

	/**
	 * The HashMap stores all the tables in format as key-value pairs:
	 * (full table name, TableImpl)
	 */
	HashMap<String, TableImpl> tablesHash = new HashMap<String, TableImpl>();

	/**
	 * The HashMap stores all the data part keys in format as key-value pairs:
	 * (full data part name, KeyImpl)
	 */
	HashMap<String, KeyImpl> dataPartKeysHash = new HashMap<String, KeyImpl>();

	/**
	 * The HashMap stores all tablespaces in format as key-value pairs: (id,
	 * TablespaceImpl)
	 */
	HashMap<Integer, TablespaceImpl> tableSpacesHash = new HashMap<Integer, TablespaceImpl>();

	/**
	 * The HashMap stores all the indexes in format as key-value pairs: (full
	 * index name, IndexImpl)
	 */
	private HashMap<String, IndexImpl> indexesHash = new HashMap<String, IndexImpl>();

	/**
	 * The HashMap stores all the columns in format as key-value pairs: (full
	 * column name, ColumnImpl)
	 */
	HashMap<String, ColumnImpl> columnsHash = new HashMap<String, ColumnImpl>();

	/**
	 * The HashMap stores all the keys for the stats collection in format as
	 * key-value pairs: (full index name.column name, KeyImpl)
	 */
	HashMap<String, KeyImpl> keysHash = new HashMap<String, KeyImpl>();

	/**
	 * The fullIdxName and KeyImpl list in format as key-value pairs:
	 * (idxFullName, list(KeyImpl))
	 */
	HashMap<String, List<KeyImpl>> idxKeyshash = new HashMap<String, List<KeyImpl>>();


	/**
	 * The HashMap stores all the column groups in format as key-value pairs:
	 * (id, ColGroupImpl)
	 */
	HashMap<Integer, ColGroupImpl> colGroupsHash = new HashMap<Integer, ColGroupImpl>();
	/**
	 * The HashMap stores all the column frequencies in format as key-value
	 * pairs: (full column name, FrequencyImpl)
	 */
	HashMap<String, List<FrequencyImpl>> fullColNameFrequenciesHash = new HashMap<String, List<FrequencyImpl>>();
	/**
	 * The HashMap stores all the column histograms in format as key-value pairs:
	 * (full column name, HistogramImpl)
	 */
	HashMap<String, List<HistogramImpl>> fullColNameHistogramsHash = new HashMap<String, List<HistogramImpl>>();


	/**
	 * The HashMap stores all column groups' id AND their column objects in format as key-value pairs:
	 * (colgroupid, columns);
	 */
	HashMap<Integer, List<ColumnImpl>> colGroupIdColumnsHash = new HashMap<Integer, List<ColumnImpl>>();
	HashMap<ColumnImpl, String> colPairsHash = null;


	/**
	 * The HashMap stores all the 'sqlno' and fullTabName reference on the
	 * ExplainStatsImpl in format as key-value pairs: (id, fullTabName)
	 */
	HashMap<Integer, String> sqlNoTabNameHash = null;

	/**
	 * Holds the correlation name maps for the statement
	 */
	CorrelationNameMaps nameMaps = null;
	/**
	 * The common EPData implementation object
	 */
	private EPResultSet epData = null;
	/**
	 * The table results of EPData
	 */
	private EPResultSet epDataTable = null;

	/*
	 * The HashMap stores indexes in APG xml file in format as key-value pairs:
	 * (full obj name,  ArrayList<ExplainObjectImpl>)
	 */
	private HashMap<String, ArrayList<ExplainObjectImpl>> indexesInAPG = new HashMap<String, ArrayList<ExplainObjectImpl>>();

	/**
	 * Caches the formatted query text parsed from the APG XML file
	 */
	private String[] optimizedFormattedText;
	/**
	 * Caches the formatted query tag content of the APG XML file
	 */
	private String optFormattedQueryTagContent;
	/**
	 * Holds the 'derivedColumns' element in APG XML file
	 */
	private HashMap<String, QualifiedSourceColumn> derivColumnsMap = null;



	public synchronized void process(Connection connection, SQL sql, ExplainParameters parameters)
			throws DSOEException {
		String methodName = "process(Connection connection, SQL sql, Properties parameters)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Begins to process the SQL object by synchronous method.");

		this.isAsychronous = false;
		this.isLoadFromFile = false;

		// A new connection makes the cached executors stale, so they are released before the
		// connection field is replaced; the same connection keeps them.
		if (this.conn != connection) {
			releaseSQLExecutors();
		}
		this.conn = connection;
		this.sql = sql;
		this.epParas = parameters;

		this.epInfo = (ExplainInfoImpl) EPElementFactory.generate(ExplainInfoImpl.class.getName());
		this.epInfo.setStatus(SQLInfoStatus.STARTED);

		commonProcess();

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to process the SQL object by synchronous method.");
	}

	public synchronized void asyncProcess(Connection connection, SQL sql, ExplainParameters parameters, Notifiable caller)
			throws DSOEException {
		String methodName = "asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller)";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName, "Processing the SQL object by asynchronous method.");
		}

		this.isAsychronous = true;
		this.isLoadFromFile = false;

		if (this.conn != connection) {
			releaseSQLExecutors();
		}
		this.conn = connection;
		this.sql = sql;
		this.epParas = parameters;
		this.caller = caller;

		this.epInfo = (ExplainInfoImpl) EPElementFactory.generate(ExplainInfoImpl.class.getName());
		this.epInfo.setStatus(SQLInfoStatus.STARTED);

		// In asynchronous mode the Explain Information is attached before the thread starts, so
		// the caller can watch its status and request a cancel; commonProcess skips adding it
		// again.
		sql.addInfo(epInfo); //Add the Explain Information object into the SQL object

		// Thread.start may be called only once per Thread object, so a second asyncProcess on the
		// same instance throws IllegalThreadStateException.
		this.start();

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					"Finishes to process the SQL object by asynchronous method.");
		}
	}

	@Override
	public void run() {
		String methodName = "run()";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to process the SQL object.");

		}
		Notification notification = new Notification();
		try {
			// Cancellation is checked before and after the work; a cancel seen at either point
			// sends a single CANCELLED notice and no COMPLETED one.
			if (this.epInfo.isCanceling()) {
				epInfo.setStatus(SQLInfoStatus.CANCELLED);
				notification.sender = this;
				notification.message = SQLInfoStatus.CANCELLED;
				notification.data = null;
				if (caller != null)
					caller.notify(notification);
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName, "Explain process canceled.");
				}
				return;
			}

			commonProcess();

			if (this.epInfo.isCanceling()) {
				epInfo.setStatus(SQLInfoStatus.CANCELLED);
				notification.sender = this;
				notification.message = SQLInfoStatus.CANCELLED;
				notification.data = null;
				if (caller != null)
					caller.notify(notification);
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
				}
				return;
			}

			epInfo.setStatus(SQLInfoStatus.COMPLETED);
		} catch (DSOEException ex) {
			epInfo.setStatus(SQLInfoStatus.FAILED);
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			notification.data = ex;
			if (caller != null)
				caller.notify(notification);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exitTraceOnly(className, methodName,
						"Fails to process the SQL object by asynchronous method.");
			return;
		} catch (RuntimeException ex) {
			epInfo.setStatus(SQLInfoStatus.FAILED);
			notification.sender = this;
			notification.message = SQLInfoStatus.FAILED;
			notification.data = new DSOEException(ex, null);
			if (caller != null)
				caller.notify(notification);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exitTraceOnly(className, methodName,
						"Fails to process the SQL object by asynchronous method.");
			return;
		}

		// Reached only when no cancel was seen and no exception occurred; caller is null for
		// synchronous use, so notifications are skipped then.
		notification.sender = this;
		notification.message = SQLInfoStatus.COMPLETED;
		notification.data = null;
		if (caller != null)
			caller.notify(notification);
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to process the SQL object by asynchronous method.");

	}


	/**
	 * Process the SQL object
	 *
	 */
	private void commonProcess() throws DSOEException {
		String methodName = "commonProcess()";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Processing the SQL object.");

		// Each required input fails with the same message, differing only in the token naming the
		// missing item.
		if (this.epParas == null) {
			String[] tokens = { "parameters" };
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			}
			throw new DSOEException(null, msg);
		}
		if (this.conn == null) {
			String[] tokens = { "connection" };
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			}
			throw new DSOEException(null, msg);
		}

		if (this.sql == null) {
			String[] tokens = { "sql" };
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			}
			throw new DSOEException(null, msg);
		}

		epData = epInfo.getEpData();

		try {
			this.epInfo.setProductVersion("2.2.0.2");
			this.epInfo.setEpParas(this.epParas);
			epInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));

			// Database metadata and license information are read only when the explain data does
			// not come from files, since file loading has no live connection to ask.
			if (!isLoadFromFile) {
				//Set DB information in the Explain Information
				this.epInfo.setDBProductVersion(this.conn.getMetaData().getDatabaseProductVersion());

				this.epInfo.setDBProductName(this.conn.getMetaData().getDatabaseProductName());

				this.epInfo.setDBMajorVersion(this.conn.getMetaData().getDatabaseMajorVersion());

				this.epInfo.setDBMinorVersion(this.conn.getMetaData().getDatabaseMinorVersion());

				this.epInfo.setDBFixedPackID(ConnectionFactory.getDbMode(this.conn));

				this.epInfo.setDBURL(this.conn.getMetaData().getURL());

				this.epInfo.setProductLicense(LicenseManager.checkLicense(this.conn));

				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName,
							"the information of the DB2 connection is : DatabaseProductName="
									+ this.conn.getMetaData().getDatabaseProductName() + ", DatabaseProductVersion="
									+ this.conn.getMetaData().getDatabaseProductVersion());
			}
			// Early cancel exits before the lock is taken, so no registers have been changed yet
			// and nothing needs restoring.
			if (this.isAsychronous && this.epInfo.isCanceling()) {
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
				}
				return;
			}

			// Everything that reads or changes special registers and the Explain tables runs under
			// a lock on the connection, so two threads sharing one connection cannot interleave
			// their register changes and restores. Only building the parts of the model that do
			// not use the connection runs outside the lock.
			synchronized (conn) //>>>>>Beginning of DB2 connection synchronization block>>>>>>
			{
				//Check parameters
				checkParameters();

				userName = conn.getMetaData().getUserName();
				// Schema checks below compare against this trimmed name, and the same name is
				// stored as EXPTABLE_SCHEMA after a re-explain.
				userName = userName.trim();
				if (this.epParas.isREEXPLAIN()) {

					isAllExpTableAuth = LUWExplainTableManager.checkEnabled(
							this.conn, userName);
					// SYSTOOLS is used only when the user's own schema has no enabled Explain
					// tables; the code first checks it and, failing that, tries to enable the
					// tables there.
					if (!isAllExpTableAuth) { //If user does not have an authorized schema, try to use SYSTOOLS directly
						isAllExpTableSys = LUWExplainTableManager.checkEnabled(this.conn, "SYSTOOLS");
						if (!isAllExpTableSys)
							isAllExpTableSys = LUWExplainTableManager.enable(this.conn, "SYSTOOLS");//Try to enable the Explain tables in SYSTOOLS
						}

					// isAllExpTablesExist is true when either the user's schema or SYSTOOLS has
					// the Explain tables.
					if (isAllExpTableAuth) {//If the authorized schema exists.
						isAllExpTablesExist = true;
					} else {//If the authorized schema does not exist.
						if (isAllExpTableSys) {//If SYSTOOLS exists.
							isAllExpTablesExist = true;
						}
					}
				} else {
					//Check the Explain tables of the schema recorded for the SQL source
					String source = (String) this.sql.getAttr("SOURCE");
					if (source != null && !source.equals("")) {
						if (source.equals(FilterType.LUWPACKAGE.toString())) {
							isAllExpTableAuth = LUWExplainTableManager.checkEnabled(this.conn,
									(String) this.sql.getAttr("BOUNDBY"));
							if (isAllExpTableAuth) {
								isAllExpTablesExist = true;
							}
						} else if (source.equals(ExplainSource.DSOE.toString())) {
							isAllExpTableAuth = LUWExplainTableManager.checkEnabled(this.conn,
									(String) this.sql.getAttr("EXPTABLE_SCHEMA"));
							if (isAllExpTableAuth) {
								isAllExpTablesExist = true;
							}
						}
					}
				}

				this.epInfo.setAllExpTabExist(isAllExpTablesExist);

				if (this.epParas.isREEXPLAIN()) {
					try {//Re-explain process
						setDBEnviroment();

						//Call SP to explain
						explain();

						// These attributes mark the statement as explained by this tool, so a
						// later run without re-explain takes the DSOE branch above and finds its
						// rows by these keys.
						if (this.sql != null) {
							this.sql.setAttr("SOURCE", "DSOE");
							if (isAllExpTableAuth) {
								this.sql.setAttr("EXPTABLE_SCHEMA", userName);
							} else if (isAllExpTableSys) {
								this.sql.setAttr("EXPTABLE_SCHEMA", "SYSTOOLS");
							}
							this.sql.setAttr("EXPLAIN_REQUESTER",
									expKeyProp.getProperty("EXPLAIN_REQUESTER"));
							this.sql.setAttr("EXPLAIN_TIME",
									expKeyProp.get("EXPLAIN_TIME"));
							this.sql.setAttr("SOURCE_NAME",
									expKeyProp.getProperty("SOURCE_NAME"));
							this.sql.setAttr("SOURCE_SCHEMA",
									expKeyProp.getProperty("SOURCE_SCHEMA"));
							this.sql.setAttr("SOURCE_VERSION",
									expKeyProp.getProperty("SOURCE_VERSION"));
							this.sql.setAttr("QUERYNO",
									expKeyProp.get("QUERYNO"));
							this.sql.setAttr("QUERYTAG",
									expKeyProp.getProperty("QUERYTAG"));
						}
					} catch (ConnectionFailException e) {
						OSCMessage msg = new OSCMessage("03010501");
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
						throw new ExplainException(e, msg);
					}
				}
				// On cancel inside the lock the registers are restored with false and the
				// executors released before returning, so the model is never built for a cancelled
				// run.
				if (this.isAsychronous && this.epInfo.isCanceling()) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.traceOnly(className, methodName, "Explain process is cancelled.");
					}
					reSetDBEnviroment(false);
					releaseSQLExecutors();
					return;
				}

				//Build an Explain model;
				buildLUWExplainModel();
			}//<<<<<<End of DB2 connection synchronization block<<<<<<<<<

			buildLUWExplainModelNoNeedSync();

		} catch (DSOEException oscEx) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionLogTrace(oscEx, className, methodName, "Failed to process the SQL object.");
			this.epInfo.setStatus(SQLInfoStatus.FAILED);
			this.epInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
			reSetDBEnviroment(false);
			throw oscEx;
		} catch (SQLException sqlEx) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionLogTrace(sqlEx, className, methodName, "Failed to process the SQL object.");
			this.epInfo.setStatus(SQLInfoStatus.FAILED);
			this.epInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
			reSetDBEnviroment(false);
			throw new ExplainException(sqlEx);
		} finally { //Release resources
			// This runs on success and on failure, so the SQL object always receives the Explain
			// Information and its text, and executors and maps are always released. It
			// dereferences sql, which was checked non-null above.
			this.epInfo.setSqlText(this.sql.getText());
			//In asynchronous mode the Explain Information object was already added by asyncProcess()
			if (!this.isAsychronous) {
				sql.addInfo(epInfo); //Add the Explain Information object into the SQL object
			}
			//Release the SQL executors
			releaseSQLExecutors();

			//Dispose useless HashMaps
			disposeUsedHashMaps();

		}

		// Registers are restored with true only on the success path; every failure path above
		// restores them with false before rethrowing.
		reSetDBEnviroment(true);

		this.epInfo.setEndTime(new Timestamp(System.currentTimeMillis()));

		// A cancelled asynchronous run keeps its status; run() then sets CANCELLED instead of
		// COMPLETED.
		if (this.isAsychronous && this.epInfo.isCanceling()) {
			return;
		}

		this.epInfo.setStatus(SQLInfoStatus.COMPLETED);

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to process the SQL object.");
		}
	}

	/**
	 * Checks parameters
	 *
	 */
	private void checkParameters() throws ExplainException {
		String methodName = "checkParameters()";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to check the parameters.");
		}

		// The executor is created lazily and reused until releaseSQLExecutors clears it.
		if (dSQLExecutor == null)
			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);

		String token = null;
		try {
			//Require the current schema name
			if (this.epParas.getSCHEMA() == null || this.epParas.getSCHEMA().length() == 0) {
				try {
					dSQLExecutor.setSQLStatement("select CURRENT SCHEMA from sysibm.sysdummy1"); //query the register
					ResultSet rsRegister = dSQLExecutor.executeQuery();
					rsRegister.next();
					String defaultSchema = rsRegister.getString(1);
					epParas.setSCHEMA(defaultSchema);
					rsRegister.close();
				} catch (SQLException e) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.exceptionTraceOnly(e, className, methodName,
								"Failed to get special register: CURRENT SCHEMA");
					}
				}

			}

		} catch (OSCSQLException e) {
			// token is never assigned in this method, so the first message token is always null.
			String[] tokens = { token, e.getSqlCode(), e.getSqlState() };
			OSCMessage msg = new OSCMessage("03010503", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
			throw new ExplainException(e, msg);
		} catch (ConnectionFailException e) {
			OSCMessage msg = new OSCMessage("03010504");
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
			throw new ExplainException(e, msg);
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to set the environment parameters of the LUW database.");
		}

	}

	/**
	 * Explains the SQL object through the stored procedure
	 * @throws DSOEException
	 *
	 */
	private void explain() throws DSOEException {
		String methodName = "explain()";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to explain SQL object.");
		}

		if (dSQLExecutor == null)
			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);

		// Text cleaning and the XQuery check apply only when the statement is not explained by
		// executable id; otherwise the SQL text is left as given.
		if (!SPUtil.isUsingEXECUTABLE_ID(this.sql, this.epInfo)) {
			//Clean the original SQL text
			String sqlText = this.sql.getText();
			// The check trims and upper-cases the text, so leading blanks and lower-case "xquery"
			// are rejected too.
			boolean isXquery = sqlText.trim().toUpperCase().startsWith("XQUERY");
			if (isXquery) { //XQuery is not supported, throw an exception now
				OSCMessage msg = new OSCMessage("03200006");
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
				throw new ExplainException(null, msg);
			}

			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, "Starts to change sql to explainable, the input: "
						+ sqlText);
			sqlText = SQLCleaner.cleanForLUWExplain(sqlText);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, "Finishes to change sql to explainable, the output: "
						+ sqlText);

			// The cleaned text replaces the SQL object's text, so finally in commonProcess records
			// the cleaned form in the Explain Information.
			this.sql.setText(sqlText);
		}
		
		try{

			StringBuffer xmlOutput = callSP(false, true);
			epInfo.setAPGXMLFileName(apgXMLFileName);		

			// Later steps read EXPLAIN_REQUESTER, EXPLAIN_TIME, SOURCE_NAME, SOURCE_SCHEMA,
			// SOURCE_VERSION, QUERYNO and QUERYTAG from these keys, so this must run before
			// commonProcess copies them onto the SQL object.
			expKeyProp = XMLUtil.getLUWExpTabKeys(xmlOutput);
			
			//gets the content of the second query tag which is the formatted query of the APG XML document and caches it.
			if (ExplainUtil.isDB2V97FP1orHigher(epInfo.getDBMajorVersion(), epInfo.getDBMinorVersion(), epInfo.getDBFixedPackID())){
				// The first "</query>" end tag is 8 characters long, so adding 8 moves the search
				// start just past it; the following "<query>" found from there is the formatted
				// query. If the XML holds only one query element, indexOf returns -1 and substring
				// throws a runtime exception, which the caller's catch does not cover.
				int secondQueryTag=xmlOutput.indexOf("</query>")+8; //skips past the first query tag
				// The end index adds 8 so the cached content keeps its closing "</query>" tag,
				// e.g. a tag starting at 120 whose close starts at 300 gives the span 120 to 308.
				optFormattedQueryTagContent = xmlOutput.substring(xmlOutput.indexOf("<query>", secondQueryTag), xmlOutput.indexOf("</query>", secondQueryTag)+8);
				optimizedFormattedText=ExplainUtil.parseAPGXMLforFormatQuery(optFormattedQueryTagContent);
				
				epInfo.setOptFormattedQueryTagContent(optFormattedQueryTagContent);	
				
			}
			// Clears the buffer in place once the keys and the formatted query have been taken
			// from it, so the APG XML text is not held after this point.
			xmlOutput.delete(0, xmlOutput.length());
			
		}catch(DSOEException e){
			if(EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exitTraceOnly(className, methodName, "Failed to get the primary keys for building LUW Explain Model from APG XML data.");	
			}
			throw e;
		}

	}

}
