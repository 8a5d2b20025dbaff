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
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.db2.jcc.t2zos.DB2LobFactory;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Types;
import com.ibm.datatools.dsoe.explain.common.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.helper.NameResolution;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefs;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.constants.ArgumentType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArgumentIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import java.util.Iterator;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogColumn;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogSchema;
import com.ibm.datatools.dsoe.explain.luw.TableRef;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefIterator;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseErrorException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseFailureException;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.impl.LUWMaterializedQueryTableImpl;
import com.ibm.db.models.db2.luw.impl.LUWNicknameImpl;
import com.ibm.db.models.db2.luw.impl.LUWTableImpl;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringWriter;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.OrderType;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumnIterator;
import com.ibm.datatools.dsoe.modelhelper.luw.ParsedName;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseNameException;
import java.util.HashSet;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.common.exception.CatalogInfoException;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.modelhelper.luw.QualifiedNames;
import java.util.Collection;
import com.ibm.datatools.dsoe.explain.luw.list.DataPartitionIterator;
import com.ibm.datatools.dsoe.explain.luw.list.DataPartitions;
import com.ibm.datatools.dsoe.explain.luw.constants.UniqueRuleType;
import com.ibm.datatools.dsoe.explain.luw.list.IndexPartIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Indexes;
import com.ibm.datatools.dsoe.explain.luw.DataPartition;
import com.ibm.datatools.dsoe.explain.luw.constants.ConstraintType;
import com.ibm.datatools.dsoe.explain.luw.constants.RuleType;
import com.ibm.datatools.dsoe.explain.luw.constants.SortColumnType;
import com.ibm.datatools.dsoe.explain.luw.list.ConstraintIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Constraints;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Keys;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;
import com.ibm.datatools.dsoe.explain.luw.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Columns;
import com.ibm.datatools.dsoe.explain.luw.list.TableIterator;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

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

	/**
	 * Maps a stream's correlation name to the multi-row table function object chosen for it, so
	 * that later streams with the same correlation name reuse that object. Entries are moved here
	 * from moreRowsTableFunctionsList in extractExplainStreamTable, and buildInputOutputStreams
	 * reads them back to attach output streams to the right function.
	 */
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
	/**
	 * the record the fk-pk relationships of all constraints
	 */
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



	/**
	 * Runs the whole explain on the calling thread while holding this object's monitor. It clears
	 * both mode flags, drops the cached SQL executor when a different connection is passed,
	 * creates a fresh ExplainInfoImpl in STARTED state and hands over to commonProcess(), whose
	 * exceptions reach the caller unchanged. Unlike asyncProcess, the info object is attached to
	 * the SQL object only at the end of commonProcess, in its finally block, so it is attached on
	 * failure too.
	 */
	public synchronized void process(Connection connection, SQL sql, ExplainParameters parameters)
			throws DSOEException {
		String methodName = "process(Connection connection, SQL sql, Properties parameters)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Begins to process the SQL object by synchronous method.");

		this.isAsychronous = false;
		this.isLoadFromFile = false;

		// Executors are bound to one connection, so a change of connection releases the old
		// executor; releaseSQLExecutors also sets dSQLExecutor to null, and the next step that
		// needs one creates it on this.conn.
		if (this.conn != connection) {
			releaseSQLExecutors();
		}
		this.conn = connection;
		this.sql = sql;
		this.epParas = parameters;

		// A new info object per call keeps results of earlier runs on the same thread object
		// apart; its status moves from STARTED to COMPLETED, FAILED or, in asynchronous mode,
		// CANCELLED.
		this.epInfo = (ExplainInfoImpl) EPElementFactory.generate(ExplainInfoImpl.class.getName());
		this.epInfo.setStatus(SQLInfoStatus.STARTED);

		commonProcess();

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to process the SQL object by synchronous method.");
	}

	/**
	 * Starts the explain on this thread and returns at once. The fields assigned here are read by
	 * run() on the new thread, so they must all be set before start(). The caller is told the
	 * outcome through its notify method with CANCELLED, FAILED or COMPLETED. Because
	 * java.lang.Thread allows start() only once per object, a second asyncProcess on the same
	 * instance makes start() throw IllegalThreadStateException.
	 */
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

		// The info object is attached before the thread starts so the caller can reach it, and
		// check its status or cancel flag, while run() is still working; commonProcess skips
		// attaching it a second time when isAsychronous is set.
		sql.addInfo(epInfo); //Add the Explain Information object into the SQL object

		this.start();

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					"Finishes to process the SQL object by asynchronous method.");
		}
	}

	/**
	 * Body of the background thread started by asyncProcess. It checks for cancellation before and
	 * after commonProcess and turns the outcome into a single Notification whose message is
	 * CANCELLED, FAILED or COMPLETED; for FAILED the data field carries the DSOEException,
	 * wrapping a RuntimeException when one escapes. DSOEException and RuntimeException are caught
	 * and not rethrown, so the thread ends quietly, and no notification is sent when caller is
	 * null.
	 */
	@Override
	public void run() {
		String methodName = "run()";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to process the SQL object.");

		}
		Notification notification = new Notification();
		try {
			// Cancellation may have been requested between start() and this point; the run then
			// ends without touching the database or the connection.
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

			// commonProcess returns early without an exception when it sees a cancel request, so
			// the flag is checked again here to report CANCELLED instead of COMPLETED.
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

		// Reached only after commonProcess returned normally and no cancel was seen.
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
		// Shared body of process and run. Order: validate arguments, record product and database
		// metadata, then, holding the connection's monitor, check parameters, locate the explain
		// tables, re-explain if requested and build the catalog-dependent part of the model; the
		// query-model part follows outside the block. On DSOEException or SQLException it records
		// FAILED and the end time, restores registers with a rollback and rethrows. The finally
		// block attaches the SQL text, releases executors and clears the working maps on every
		// exit from the try, and registers are restored with a commit only on success.
		String methodName = "commonProcess()";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName, "Processing the SQL object.");

		// Null parameters, connection or SQL object are rejected before anything is recorded; the
		// single token names the missing argument in the message.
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

		// epData collects every row read below so the run can later be replayed from file; it
		// belongs to epInfo, so the recorded data travels with the result.
		epData = epInfo.getEpData();

		try {
			this.epInfo.setProductVersion("2.2.0.2");
			this.epInfo.setEpParas(this.epParas);
			epInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));

			// Database version, fix pack mode and URL are recorded because later steps branch on
			// them: explain() and extractExplainStatement test for DB2 V9.7 FP1 or higher, and
			// buildIndexes tests for V9.7 or higher before reading index partitions.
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
			// A cancel requested while metadata was read stops here, before any lock or register
			// change; the finally block still releases resources, and no restore is needed because
			// nothing was set yet.
			if (this.isAsychronous && this.epInfo.isCanceling()) {
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
				}
				return;
			}

			// Every statement that depends on the session's state, such as special registers,
			// CURRENT SCHEMA and the auto-commit mode, runs while holding the connection's
			// monitor, so other code synchronizing on the same Connection object cannot interleave
			// its own register changes with this explain.
			synchronized (conn) //>>>>>Beginning of DB2 connection synchronization block>>>>>>
			{
				//Check parameters
				checkParameters();

				// The connection's user name is the first candidate schema for explain tables when
				// re-explaining, and buildLUWExplainModel later switches CURRENT SCHEMA to it.
				userName = conn.getMetaData().getUserName();
				userName = userName.trim();
				// A re-explain needs tables that EXPLAIN_SQL can write to: first the user's own
				// schema is checked, then SYSTOOLS, and SYSTOOLS is enabled through
				// LUWExplainTableManager.enable when the check fails. Success of either sets
				// isAllExpTablesExist.
				if (this.epParas.isREEXPLAIN()) {

					isAllExpTableAuth = LUWExplainTableManager.checkEnabled(
							this.conn, userName);
					if (!isAllExpTableAuth) { //If user does not have an authorized schema, try to use SYSTOOLS directly
						isAllExpTableSys = LUWExplainTableManager.checkEnabled(this.conn, "SYSTOOLS");
						if (!isAllExpTableSys)
							isAllExpTableSys = LUWExplainTableManager.enable(this.conn, "SYSTOOLS");//Try to enable the Explain tables in SYSTOOLS
						}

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
					// Without REEXPLAIN the explain data already exists, and the SQL's SOURCE
					// attribute tells where: a package source is checked in the schema named by
					// its BOUNDBY attribute, a DSOE source in its recorded EXPTABLE_SCHEMA. A
					// missing, empty or other source leaves isAllExpTablesExist false.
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

				// The flag is stored on the info because buildLUWExplainModel reads it back
				// through IsAllExpTablesExist() to decide whether to switch CURRENT SCHEMA before
				// reading the explain tables.
				this.epInfo.setAllExpTabExist(isAllExpTablesExist);

				// Re-explain order matters: registers are saved and overridden first so that
				// EXPLAIN_SQL compiles the statement under the requested settings, and only then
				// does explain() run and return the keys of the new rows.
				if (this.epParas.isREEXPLAIN()) {
					try {//Re-explain process
						setDBEnviroment();

						//Call SP to explain
						explain();

						// The SQL object is rewritten to look like a DSOE-sourced statement that
						// points at the rows just written, so a later run without REEXPLAIN finds
						// the same explain data through the DSOE branch of
						// extractExplainStatement. EXPLAIN_TIME and QUERYNO are copied with get()
						// because they are a Timestamp and an Integer, not strings, and
						// executeSQLExplainTable casts them back to those types.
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
				// A cancel seen after the explain call undoes the register changes with a rollback
				// and releases the executor before leaving; the finally block below then runs as
				// well.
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

			// Runs after the connection's monitor is released; extractColumnFreqHistogram inside
			// it still reads column distribution rows over the same connection through the
			// executor.
			buildLUWExplainModelNoNeedSync();

		} catch (DSOEException oscEx) {
			// Both failure handlers record FAILED and the end time and restore the saved registers
			// with a rollback before the exception leaves; the SQLException path wraps the error
			// so callers see only DSOEException types.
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
			// The SQL text is copied after explain() may have replaced it with the cleaned text,
			// so the info records the text that was actually explained.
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

		// Commit and register restore happen only after the whole model is built, so a failure in
		// any earlier step takes the rollback path instead.
		reSetDBEnviroment(true);

		this.epInfo.setEndTime(new Timestamp(System.currentTimeMillis()));

		// A cancel seen at the very end leaves the status for run() to set to CANCELLED.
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
		// Makes sure a dynamic SQL executor exists and, when no SCHEMA parameter was given (null
		// or empty), copies the session's CURRENT SCHEMA into it. An SQLException while reading
		// the register is only traced and leaves SCHEMA unset; OSCSQLException and
		// ConnectionFailException reaching the outer handlers become ExplainException, with a null
		// token since no SET statement is involved.
		String methodName = "checkParameters()";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to check the parameters.");
		}

		if (dSQLExecutor == null)
			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);

		String token = null;
		try {
			//Require the current schema name
			if (this.epParas.getSCHEMA() == null || this.epParas.getSCHEMA().length() == 0) {
				try {
					// sysibm.sysdummy1 is the one-row DB2 table used here to read a special
					// register's value into a result set.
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
		// Prepares the statement text and calls EXPLAIN_SQL through callSP with trace off and
		// retain on, then extracts from the returned APG XML the key values that identify the new
		// rows in the explain tables. When SPUtil says the statement is identified by its
		// EXECUTABLE_ID, the text is left as it is because buildXMLInput then sends the ID instead
		// of the text. XQuery text is rejected before the call.
		String methodName = "explain()";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to explain SQL object.");
		}

		if (dSQLExecutor == null)
			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this.conn);

		if (!SPUtil.isUsingEXECUTABLE_ID(this.sql, this.epInfo)) {
			//Clean the original SQL text
			String sqlText = this.sql.getText();
			// Only a leading XQUERY keyword, after trimming and ignoring case, triggers the
			// rejection; for example text starting with '  xquery' is refused, while text starting
			// with SELECT is passed on to SQLCleaner.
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
			// The cleaned text replaces the SQL object's text, so buildXMLInput sends the cleaned
			// form and commonProcess later records it on the info.
			sqlText = SQLCleaner.cleanForLUWExplain(sqlText);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, "Finishes to change sql to explainable, the output: "
						+ sqlText);

			this.sql.setText(sqlText);
		}
		
		try{

			// Retain is requested so the explain tables keep the new rows; extractExplainStatement
			// and the other extractors then read those rows using expKeyProp.
			StringBuffer xmlOutput = callSP(false, true);
			epInfo.setAPGXMLFileName(apgXMLFileName);		

			// expKeyProp holds values such as EXPLAIN_REQUESTER, EXPLAIN_TIME, SOURCE_NAME,
			// SOURCE_SCHEMA, SOURCE_VERSION, QUERYNO and QUERYTAG, which bind the numbered
			// explain-table queries; commonProcess also copies them onto the SQL object.
			expKeyProp = XMLUtil.getLUWExpTabKeys(xmlOutput);
			
			//gets the content of the second query tag which is the formatted query of the APG XML document and caches it.
			if (ExplainUtil.isDB2V97FP1orHigher(epInfo.getDBMajorVersion(), epInfo.getDBMinorVersion(), epInfo.getDBFixedPackID())){
				// The formatted query is the second query element: the search starts 8 characters
				// past the first '</query>', which is that tag's length, and the end index adds 8
				// again so the closing tag is kept. For example, with
				// '<query>A</query><query>B</query>' the first closing tag is at 8, the search
				// starts at 16, and the extracted text is '<query>B</query>'.
				int secondQueryTag=xmlOutput.indexOf("</query>")+8; //skips past the first query tag
				optFormattedQueryTagContent = xmlOutput.substring(xmlOutput.indexOf("<query>", secondQueryTag), xmlOutput.indexOf("</query>", secondQueryTag)+8);
				optimizedFormattedText=ExplainUtil.parseAPGXMLforFormatQuery(optFormattedQueryTagContent);
				
				epInfo.setOptFormattedQueryTagContent(optFormattedQueryTagContent);	
				
			}
			// The buffer is emptied to free the XML text; it is the same object as xmldata in
			// callSP, so its contents are gone after this line.
			xmlOutput.delete(0, xmlOutput.length());
			
		}catch(DSOEException e){
			if(EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exitTraceOnly(className, methodName, "Failed to get the primary keys for building LUW Explain Model from APG XML data.");	
			}
			throw e;
		}

	}


  /**
   * set the session environment parameters for explain, including: (1) current schema (2) reexplain related special
   * registers
   * 
   * @throws ExplainException
   */
  private void setDBEnviroment() throws ExplainException
  {
    // Saves the current special registers and applies those requested in epParas before
    // EXPLAIN_SQL runs. For each register the pattern is: read the old value, issue a SET only
    // when a value was requested, and otherwise copy the old value into epParas and null the saved
    // field, so reSetDBEnviroment restores only registers that were actually changed. A failed
    // read of a register is only traced. Without REEXPLAIN only the schema is handled and the
    // other parameters are cleared. It ends by turning auto-commit off through startTransaction.
    String methodName = "setDBEnviroment()";

    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.entryTraceOnly(className, methodName,
          "Starts to set environmenkt parameters of the LUW database.");
    }
    String token = null;

    if (dSQLExecutor == null)
    {
      dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    }

    try
    {
      // get the original value of current schema
      String sql_CURSCHEMA = "select CURRENT SCHEMA from sysibm.sysdummy1";

      try
      {
        dSQLExecutor.setSQLStatement(sql_CURSCHEMA);
        ResultSet rsRegister = dSQLExecutor.executeQuery();
        rsRegister.next();
        oldSchema = rsRegister.getString(1);
        if (oldSchema != null)
        {
          oldSchema = oldSchema.trim();
        }
        rsRegister.close();
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.infoLogTrace(className, methodName, "Schema before explain:" + oldSchema);
        }
      }
      catch (SQLException e)
      {
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.exceptionTraceOnly(e, className, methodName,
              "Failed to get special register: CURRENT SCHEMA");
        }
      }

      // set current schema
      String currentOwner = epParas.getSCHEMA() == null ? null : epParas.getSCHEMA().trim();
      if (currentOwner != null)
      {
        if (!currentOwner.equalsIgnoreCase(oldSchema))
        {
          token = "SCHEMA";
          // quoteLiteral doubles single quotes so the name stays one string literal; for example
          // O'NEIL is sent as 'O''NEIL'.
          String sql_SetSchema_LUW = "SET CURRENT SCHEMA = '" + quoteLiteral(currentOwner) + "'";
          dSQLExecutor.setSQLStatement(sql_SetSchema_LUW);
          dSQLExecutor.executeUpdate();
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.infoLogTrace(className, methodName, "Schema set from " + oldSchema
                + " to " + currentOwner);
          }

        }
        else
        {
          oldSchema = null;
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer
                .infoLogTrace(className, methodName,
                    "User specified schema equals to current schema, so schema was not set.");
          }
        }
      }
      else
      {
        // No schema requested: the current one becomes the parameter value so the info reports the
        // schema in effect, and nulling oldSchema means there is nothing to restore.
        epParas.setSCHEMA(oldSchema);
        oldSchema = null;
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.infoLogTrace(className, methodName,
              "User did not specify the schema so schema was not set.");
        }
      }

      // Every old value is read before any SET below, so each saved value is the session's state
      // before this explain and not one already changed by this method.
      if (epParas.isREEXPLAIN())
      {

        // get the original value of CURRENT DEGREE
        try
        {
          dSQLExecutor.setSQLStatement("select CURRENT DEGREE from sysibm.sysdummy1");
          ResultSet rsRegister = dSQLExecutor.executeQuery();
          rsRegister.next();
          oldDegree = rsRegister.getString(1).trim();
          rsRegister.close();
        }
        catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Failed to get special register: CURRENT DEGREE");
          }
        }

        // get the original value of CURRENT OPTIMIZATION PROFILE
        try
        {
          dSQLExecutor.setSQLStatement("select CURRENT OPTIMIZATION PROFILE from sysibm.sysdummy1");
          ResultSet rsRegister = dSQLExecutor.executeQuery();
          rsRegister.next();
          oldProfile = rsRegister.getString(1);
          rsRegister.close();
        }
        catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Failed to get special register: CURRENT OPTIMIZATION PROFILE");
          }
        }

        // get the original value of maintained table type
        try
        {
          dSQLExecutor.setSQLStatement("select CURRENT MAINTAINED TABLE TYPES from sysibm.sysdummy1");
          ResultSet rsRegister = dSQLExecutor.executeQuery();
          rsRegister.next();
          oldMqt = rsRegister.getString(1);
          rsRegister.close();
        }
        catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Failed to get special register: CURRENT MAINTAINED TABLE TYPES");
          }
        }

        // get the original value of refresh age
        try
        {
          dSQLExecutor.setSQLStatement("select CURRENT REFRESH AGE from sysibm.sysdummy1");
          ResultSet rsRegister = dSQLExecutor.executeQuery();
          rsRegister.next();
          oldMqtAge = String.valueOf(rsRegister.getString(1));
          rsRegister.close();
        }
        catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Failed to get special register: CURRENT REFRESH AGE");
          }
        }

        // get the original value of current path
        try
        {
          dSQLExecutor.setSQLStatement("select CURRENT PATH from sysibm.sysdummy1");
          ResultSet rsRegister = dSQLExecutor.executeQuery();
          rsRegister.next();
          oldPath = String.valueOf(rsRegister.getString(1));
          rsRegister.close();
        }
        catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Failed to get special register: CURRENT PATH");
          }
        }

        // get the original value of query optimization
        try
        {
          dSQLExecutor.setSQLStatement("select CURRENT QUERY OPTIMIZATION from sysibm.sysdummy1");
          ResultSet rsRegister = dSQLExecutor.executeQuery();
          rsRegister.next();
          oldQueryOpt = String.valueOf(rsRegister.getString(1));
          rsRegister.close();
        }
        catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Failed to get special register: CURRENT QUERY OPTIMIZATION");
          }
        }

        // get the original value of Isolation level
        try
        {
          dSQLExecutor.setSQLStatement("select CURRENT ISOLATION from sysibm.sysdummy1");
          ResultSet rsRegister = dSQLExecutor.executeQuery();
          rsRegister.next();
          oldIsolation = String.valueOf(rsRegister.getString(1)).trim();
          rsRegister.close();
        }
        catch (SQLException e)
        {
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.exceptionTraceOnly(e, className, methodName,
                "Failed to get special register: CURRENT ISOLATION");
          }
        }

        // set CURRENT DEGREE
        if (epParas.getDEGREE() != null)
        {
          token = "CURRENT DEGREE";

          // DEGREE is sent as a quoted literal, while the values for MAINTAINED TABLE TYPES,
          // REFRESH AGE, PATH, QUERY OPTIMIZATION and ISOLATION are appended as they are, so those
          // parameters must already be valid SQL text for their SET statement, for example ANY for
          // REFRESH AGE or CS for ISOLATION.
          String sql_SetDegree_LUW = "SET CURRENT DEGREE = '" + quoteLiteral(epParas.getDEGREE())
              + "'";
          dSQLExecutor.setSQLStatement(sql_SetDegree_LUW);
          dSQLExecutor.executeUpdate();
        }
        else
        {
          // Not requested: the session value becomes the reported parameter and oldDegree is
          // nulled so reSetDBEnviroment leaves DEGREE alone.
          epParas.setDEGREE(oldDegree);
          oldDegree = null;
        }

        String currentProfile = epParas.getOPTPROFILE();
        if (currentProfile != null)
        {
          if (!currentProfile.equalsIgnoreCase(oldProfile))
          {
            token = "CURRENT OPTIMIZATION PROFILE";
            // The profile is appended without quotes, so the parameter must be a valid profile
            // reference in SQL syntax; any warnings returned by the executor after the SET are
            // added to the info's warnings list.
            String sql_SetProfile_LUW = "SET CURRENT OPTIMIZATION PROFILE = " + currentProfile;
            dSQLExecutor.setSQLStatement(sql_SetProfile_LUW);
            dSQLExecutor.executeUpdate();

            List sqlWarnings = dSQLExecutor.getWarnings();
            epInfo.getWarnings().addAll(sqlWarnings);

          }
          else
          {
            // A requested profile equal to the current one is not set again. A null request skips
            // this whole block and leaves oldProfile holding the value read above, so the restore
            // step writes that saved value back.
            epParas.setOPTPROFILE(oldProfile);
            oldProfile = null;
          }
        }

        // set CURRENT MAINTAINED TABLE TYPES
        if (epParas.getMAINTDTABTYPES() != null)
        {
          token = "CURRENT MAINTAINED TABLE TYPES";

          // The keyword list is appended directly after the register name, so the parameter must
          // include any FOR keyword that the SET statement needs.
          String sql_SetMaintdTabTypes_LUW = "SET CURRENT MAINTAINED TABLE TYPES "
              + epParas.getMAINTDTABTYPES();
          dSQLExecutor.setSQLStatement(sql_SetMaintdTabTypes_LUW);
          dSQLExecutor.executeUpdate();
        }
        else
        {
          epParas.setMAINTDTABTYPES(oldMqt);
          oldMqt = null;
        }

        // set CURRENT REFRESH AGE
        if (epParas.getREFRESHAGE() != null)
        {
          token = "CURRENT REFRESH AGE";

          // REFRESH AGE takes its value directly after the register name, so the parameter is the
          // value text itself.
          String sql_SetRefreshAge_LUW = "SET CURRENT REFRESH AGE "
              + epParas.getREFRESHAGE();
          dSQLExecutor.setSQLStatement(sql_SetRefreshAge_LUW);
          dSQLExecutor.executeUpdate();
        }
        else
        {
          epParas.setREFRESHAGE(oldMqtAge);
          oldMqtAge = null;
        }

        // set CURRENT PATH
        if (epParas.getPATH() != null)
        {
          token = "CURRENT PATH";

          // PATH is appended as given, so a list of schemas must be in the form the SET CURRENT
          // PATH statement accepts.
          String sql_SetCurPath_LUW = "SET CURRENT PATH " + epParas.getPATH();
          dSQLExecutor.setSQLStatement(sql_SetCurPath_LUW);
          dSQLExecutor.executeUpdate();
        }
        else
        {
          epParas.setPATH(oldPath);
          oldPath = null;
        }

        if (epParas.getQUERYOPT() != null)
        {
          token = "CURRENT QUERY OPTIMIZATION";

          // QUERY OPTIMIZATION takes the optimization class exactly as the parameter holds it.
          String sql_SetCurQueryOpt_LUW = "SET CURRENT QUERY OPTIMIZATION "
              + epParas.getQUERYOPT();
          dSQLExecutor.setSQLStatement(sql_SetCurQueryOpt_LUW);
          dSQLExecutor.executeUpdate();
        }
        else
        {
          epParas.setQUERYOPT(oldQueryOpt);
          oldQueryOpt = null;
        }

        // set the special register "CURRENT ISOLATION". If the value of CURRENT ISOLATION is not
        // provided, then keep the current value
        if (epParas.getISOLATION() != null)
        {
          token = "CURRENT ISOLATION";
          // A blank ISOLATION parameter means RESET and a null one keeps the session value; for
          // example '' issues SET CURRENT ISOLATION RESET while 'UR' issues SET CURRENT ISOLATION
          // UR.
          String sql_SetCurIsolation_LUW;
          // if ISOLATION option is empty, then reset current isolation
          if (epParas.getISOLATION().trim().equals(""))
          {
            sql_SetCurIsolation_LUW = "SET CURRENT ISOLATION RESET";
          }
          else
          {
            sql_SetCurIsolation_LUW = "SET CURRENT ISOLATION "
                + epParas.getISOLATION();
          }
          dSQLExecutor.setSQLStatement(sql_SetCurIsolation_LUW);
          dSQLExecutor.executeUpdate();
        }
        else
        {
          epParas.setISOLATION(oldIsolation);
          oldIsolation = null;
        }
      }
      else
      {
        // Without REEXPLAIN no register other than the schema was touched, so these parameters are
        // cleared rather than reported.
        epParas.setDEGREE(null);
        epParas.setOPTPROFILE(null);
        epParas.setMAINTDTABTYPES(null);
        epParas.setREFRESHAGE(null);
        epParas.setEXPLAINMODE(null);
        epParas.setPATH(null);
        epParas.setQUERYOPT(null);
        epParas.setISOLATION(null);
      }
    }
    catch (OSCSQLException e)
    {
      // token names the register whose SET failed and becomes the message's first insert; the SQL
      // code and state follow.
      String[] tokens = { token, e.getSqlCode(), e.getSqlState() };

      OSCMessage msg = new OSCMessage("03010503", tokens);
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
      }
      // throw the message which will be logged in the log file
      throw new ExplainException(e, msg);

    }
    catch (ConnectionFailException e)
    {
      OSCMessage msg = new OSCMessage("03010504");
      // trace the exception with the detail message which is printed on the java consol
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
      }
      throw new ExplainException(e, msg);
    }
    // Auto-commit is switched off only after every SET succeeded; endTransaction, called from
    // reSetDBEnviroment, later commits or rolls back and restores the saved mode.
    startTransaction();
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.exitTraceOnly(className, methodName,
          "Succeeds to set the environment parameters for LUW database.");
    }
  }

  /**
   * Call EXPLAIN_SQL, representing the phase of "Information Collection".
   * 
   * @param spTrace
   * @param retainExplainData
   * @return StringBuffer - xmlData
   * 
   * @throws ExplainException
   */
  private StringBuffer callSP(boolean spTrace, boolean retainExplainData) throws ExplainException
  {
    // Builds the XML input, calls SYSPROC.EXPLAIN_SQL with seven parameters, checks the returned
    // message document for a non-zero SQLCODE or an SQLSTATE other than 00000, then reads the APG
    // XML result set, appends it to xmldata and writes it to a file named after the begin time in
    // the temp path. It returns xmldata, which stays empty when validateParms fails or no result
    // set comes back. SQL failures close the statement before an ExplainException is thrown.
    String methodName = "callSP(boolean spTrace, boolean retainExplainData)";
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.entryTraceOnly(className, methodName, "Starts to call LUW Stored Procedure.");
    }

    // xmldata is created once and reused; explain() empties it after reading and
    // disposeUsedHashMaps sets it back to null after each run.
    if (xmldata == null)
    {
      xmldata = new StringBuffer();
    }

    // When this check fails the procedure is not called and the caller receives the current,
    // possibly empty, buffer.
    if (!validateParms())
    {
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName,
            "There are invalid LUW Stored Procedure EXPLAIN_SQL Parameters.");
      }
      return xmldata;
    }

    try
    {
      String xmlInputStr;

      xmlInputStr = buildXMLInput(spTrace, retainExplainData);

      // EXPLAIN_SQL receives its input as a BLOB, so the XML is encoded as UTF-8 bytes, matching
      // the encoding named in the XML declaration.
      byte[] xmlin = xmlInputStr.getBytes("UTF-8");

      xmlInput = xmlin;
    }
    catch (Throwable e)
    {
      // throw the message which will be logged in the log file
      OSCMessage msg = new OSCMessage("03200005");

      if (EPLogTracer.isTraceEnabled())
      {
        // trace the exception with the detail message which is printed on the java consol
        EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
      }

      throw new ExplainException(e, msg);
    } // catch

    // when we start to explain, commit the currently running transaction
    CallableStatement callStmt = null;
    try
    {
      // Commit the current transaction
      if (!conn.getAutoCommit())
      {
        // An open transaction is committed first when auto-commit is off, so the procedure call
        // starts in a new unit of work.
        conn.commit();
      }

      String sqlstr = "";
      // build the call statement for the LUW Stored Procedure EXPLAIN_SQL
      sqlstr = "CALL SYSPROC.EXPLAIN_SQL( ?, ?, ?, ?, ?, ?, ? )";
      callStmt = conn.prepareCall(sqlstr);

      // Parameters 1 and 2 carry the major and minor versions and are also registered as outputs;
      // 3 is the locale, 4 the XML input BLOB, 5 is passed as a null BLOB, and 6 and 7 return the
      // XML output and the XML message.
      callStmt.setInt(1, majorVer);
      callStmt.registerOutParameter(1, Types.INTEGER);
      callStmt.setInt(2, minorVer);
      callStmt.registerOutParameter(2, Types.INTEGER);
      callStmt.setString(3, requestedLocale);
      callStmt.setBlob(4, DB2LobFactory.createBlob(xmlInput));
      callStmt.setNull(5, Types.BLOB);
      callStmt.registerOutParameter(6, Types.BLOB);
      callStmt.registerOutParameter(7, Types.BLOB);
      callStmt.execute();

      // Output BLOBs are copied whole, since JDBC BLOB positions start at 1, and decoded with the
      // platform's default charset; a null BLOB gives an empty string.
      String xmlOutput = callStmt.getBlob(6) == null ? "" : new String(callStmt.getBlob(6).getBytes(1, (int) callStmt.getBlob(6).length()));
      String xmlMessage = callStmt.getBlob(7) == null ? "" : new String(callStmt.getBlob(7).getBytes(
          1, (int) callStmt.getBlob(7).length()));

      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, "xmlOutput: \n" + xmlOutput);
      }
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, "xmlMessage: \n" + xmlMessage);
      }

      // An empty message counts as success. Otherwise SPUtil extracts SQLCODE and SQLSTATE, and
      // the call fails unless both are zero and 00000; for example code 0 with state 00000 passes,
      // while any negative code, or a positive code with another state, fails.
      if (!xmlMessage.equals(""))
      {
        int sqlCode = SPUtil.getSQLCode(xmlMessage);
        String sqlState = SPUtil.getSQLState(xmlMessage);
        if (sqlCode != 0 || !sqlState.equals("00000"))
        {
          String[] tokens = { "SYSPROC", "EXPLAIN_SQL", Integer.toString(sqlCode), sqlState };
          OSCMessage msg = new OSCMessage("03010401", tokens);
          closeQuietly(callStmt);
          throw new ExplainException(null, msg);

        }

      }

    }
    catch (SQLException sqle)
    {
      closeQuietly(callStmt);
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, "Failed to execute LUW Stored Procedure.");
      }
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, sqle.getMessage());
      }

      String[] tokens = { "SYSPROC", "EXPLAIN_SQL", Integer.toString(sqle.getErrorCode()),
          sqle.getSQLState() };

      OSCMessage msg = new OSCMessage("03010401",
          tokens);

      throw new ExplainException(new OSCSQLException(sqle), msg);

    }

    ResultSet xmlout = null;

    String path = null;
    String tmpPath = DSOEConstants.TEMP_PATH;
    try
    {
      // The APG XML arrives as a result set on the call statement, each row's first column holding
      // a UTF-8 chunk, and the chunks are concatenated in row order.
      xmlout = callStmt.getResultSet();

      if (xmlout != null)
      {
        // The file name is the explain begin time with spaces, dashes, colons and dots turned into
        // underscores, so a begin time shaped like yyyy-mm-dd hh:mm:ss.f becomes
        // apg_yyyy_mm_dd_hh_mm_ss_f.xml.
        apgXMLFileName = "apg_"
            + epInfo.getBeginTime().toString().replace(' ', '_').replace('-', '_').replace(
                ':', '_').replace('.', '_') + ".xml";
        path = tmpPath + File.separator + apgXMLFileName;
        File file = new File(path);
        String apgXMLTmp = "";
        // The file is written only after all rows are appended, and the finally block closes both
        // the writer and the result set even when reading fails.
        PrintWriter writer = new PrintWriter(new FileOutputStream(file));
        try
        {
          while (xmlout.next())
          {
            apgXMLTmp = new String(xmlout.getBytes(1), "UTF-8");
            xmldata.append(apgXMLTmp);

          }

          writer.write(xmldata.toString());
          writer.flush();
        }
        finally
        {
          writer.close();
          xmlout.close();
        }

        // Records on the info that the APG XML file now sits in the temp path under
        // apgXMLFileName, which explain() copies to the info.
        epInfo.setIsAPGXMLFileInTempPath(true);
      }
      else
      {
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.traceOnly(className, methodName, "ResultSet of XML schema is null.");
        }
      }

      // An empty result is only traced; the caller still receives the empty buffer.
      if (xmldata == null || xmldata.toString().equals(""))
      {
        if (EPLogTracer.isTraceEnabled())
        {
          EPLogTracer.traceOnly(className, methodName,
              "The xmldata after calling LUW Stored Procedure is null.");
        }
      }

      // Closed only on success here; the error handlers below close it through closeQuietly.
      callStmt.close();
    }
    catch (UnsupportedEncodingException e)
    {
      closeQuietly(callStmt);
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, e.getMessage());
      }
      throw new ExplainException(e);
    }
    catch (SQLException sqle)
    {
      closeQuietly(callStmt);
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName,
            "Failed to get the current ResultSet after calling LUW Stored Procedure.");
      }
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName, sqle.getMessage());
      }

      String[] tokens = { "SYSPROC", "EXPLAIN_SQL", Integer.toString(sqle.getErrorCode()),
          sqle.getSQLState() };

      OSCMessage msg = new OSCMessage("03200004", tokens);

      // throw the message which will be logged in the log file
      throw new ExplainException(new OSCSQLException(sqle), msg);
    }
    catch (FileNotFoundException e)
    {
      // Failure to create the temp file aborts the explain with a message that names the file.
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.traceOnly(className, methodName,
            "Failed to write APG XML data into this file " + apgXMLFileName + ".");
      }
      String[] tokens = { apgXMLFileName };
      OSCMessage msg = new OSCMessage("01010603", tokens);
      // throw the message which will be logged in the log file
      if (EPLogTracer.isTraceEnabled())
      {
        // trace the exception with the detail message which is printed on the java consol
        EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
      }

      throw new ExplainException(e, msg);

    }

    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.entryTraceOnly(className, methodName, "Succeeds to call LUW Stored Procedure.");
    }
    return xmldata;
  }

  /**
   * Check parameters before calling EXPLAIN_SQL.
   * 
   * @return true when the parameters are valid; otherwise - false
   */
  private static String quoteLiteral(String value)
  {
    // Doubles single quotes for use inside an SQL string literal; for example it's becomes it''s,
    // and null stays null.
    return value == null ? null : value.replace("'", "''");
  }

  private static void closeQuietly(CallableStatement stmt)
  {
    // Closes a statement and ignores a close failure; used on error paths so the error that caused
    // them is the one reported.
    if (stmt != null)
    {
      try
      {
        stmt.close();
      }
      catch (SQLException e)
      {
      }
    }
  }

  private boolean validateParms()
  {
    // Only the connection and SQL object are checked here; a false result makes callSP return its
    // buffer without calling the procedure.
    boolean parmsOK = false;

    if (conn != null && sql != null && !sql.equals(""))
    {
      parmsOK = true;
    }

    return parmsOK;
  }

	/**
	 * Same quoting as quoteLiteral, used when restoring registers and switching CURRENT SCHEMA to
	 * the explain table schema.
	 */
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Writes the property-list XML that EXPLAIN_SQL reads: fixed version keys, the locale, RETAIN
	 * and TRACE flags, ';' as the statement delimiter and the column-statistics flag, then one of
	 * four inputs checked in order: an EXECUTABLE_ID section, an activity identified by APPL_ID,
	 * UOW_ID, ACTIVITY_ID and event monitor name when collecting actuals, the SQL text in detail
	 * mode, or the SQL text alone. The first three record detail mode on the info, which later
	 * decides how predicates are parsed and names resolved.
	 */
	private String buildXMLInput(boolean spTrace, boolean retainExplainData) {
		String methodName = "String buildXMLInput(boolean spTrace, boolean retainExplainData)";
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		sb.append("<plist version=\"1.0\">\n");
		sb.append("<dict>\n");
		sb.append("<key>MAJOR_VERSION</key>\n");
		sb.append("<integer>1</integer>\n");
		sb.append("<key>MINOR_VERSION</key>\n");
		sb.append("<integer>0</integer>\n");

		sb.append("<key>REQUESTED_LOCALE</key>\n");
		sb.append("<string>").append(this.requestedLocale).append("</string>\n");
		sb.append("<key>RETAIN</key>\n");
		sb.append("<string>");
		if (retainExplainData)
			sb.append("Y");
		else
			sb.append("N");

		sb.append("</string>\n");
		sb.append("<key>TRACE</key>\n");
		sb.append("<string>");
		if (spTrace)
			sb.append("Y");
		else
			sb.append("N");

		sb.append("</string>\n");
		// The semicolon is declared as statement delimiter for the text sent in SQL_TEXT.
		sb.append("<key>STMT_DELIM</key>\n");
		sb.append("<string>;</string>\n");
		sb.append("<key>RETURN_COLUMN_STATS</key>\n");
		sb.append("<string>");
		// Column statistics are requested only when the parameters ask for them.
		if (this.epParas.isRETURNCOLUMNSTATS())
			sb.append("Y");
		else
			sb.append("N");

		sb.append("</string>\n");

		// Highest priority: when SPUtil says the statement is identified by its executable ID, no
		// text is sent; SECTION_SOURCE_TYPE M, an empty section source name and DBPARTITIONNUM -1
		// are fixed values for this input.
		if (SPUtil.isUsingEXECUTABLE_ID(this.sql, this.epInfo)) {

			sb.append("<key>EXECUTABLE_ID</key>\n");
			sb.append("<string>").append((Object) this.sql.getAttr("EXECUTABLE_ID"))
					.append("</string>\n");
			sb.append("<key>SECTION_SOURCE_TYPE</key>\n");

			sb.append("<string>M</string>\n");
			sb.append("<key>SECTION_SOURCE_NAME</key>\n");

			sb.append("<string></string>\n");
			sb.append("<key>DBPARTITIONNUM</key>\n");
			sb.append("<integer>-1</integer>\n");
			sb.append("<key>SHOW_DETAIL</key>\n");
			sb.append("<string>Y</string>\n");
			sb.append("<key>CURRENT EXPLAIN MODE</key>\n");
			sb.append("<string>YES</string>\n");

			// Detail mode makes buildPredicateParseTree use the derived-column map from DERIVCOL
			// arguments instead of correlation-name maps.
			this.epInfo.setIsExplainedWithDetailMode(true);
		} else if ((this.epParas.isCOLLECTACTUALS())
				&& (this.epParas.getAPPL_ID() != null)
				&& (this.epParas.getUOW_ID() >= 0L)
				&& (this.epParas.getACTIVITY_ID().longValue() >= 0L)
				&& (this.epParas.getACTIVITY_EVMON_NAME() != null)) {
			// Chosen only when collecting actuals is enabled and every activity identifier is
			// present, with UOW_ID and ACTIVITY_ID not negative; otherwise one of the SQL text
			// inputs below is used.
			sb.append("<key>APPL_ID</key>\n");
			sb.append("<string>");
			sb.append(this.epParas.getAPPL_ID());
			sb.append("</string>\n");
			sb.append("<key>UOW_ID</key>\n");
			sb.append("<string>");
			sb.append(this.epParas.getUOW_ID());
			sb.append("</string>\n");
			sb.append("<key>ACTIVITY_ID</key>\n");
			sb.append("<string>");
			sb.append(this.epParas.getACTIVITY_ID());
			sb.append("</string>\n");
			sb.append("<key>ACTIVITY_EVMON_NAME</key>\n");
			sb.append("<string>");
			sb.append(this.epParas.getACTIVITY_EVMON_NAME());
			sb.append("</string>\n");
			sb.append("<key>SHOW_DETAIL</key>\n");
			sb.append("<string>Y</string>\n");
			sb.append("<key>CURRENT EXPLAIN MODE</key>\n");
			sb.append("<string>YES</string>\n");
			this.epInfo.setIsExplainedWithDetailMode(true);
		} else if (this.epParas.isExplainWithDetailMode()) {
			// Detail mode with plain text: same statement text as the last branch, plus the
			// SHOW_DETAIL and explain-mode keys.
			sb.append("<key>SQL_TEXT</key>\n");

			sb.append("<string>");
			sb.append(XMLUtil.replacePartIllegalChar(this.sql.getText()));
			sb.append("</string>\n");
			sb.append("<key>SHOW_DETAIL</key>\n");
			sb.append("<string>Y</string>\n");
			sb.append("<key>CURRENT EXPLAIN MODE</key>\n");
			sb.append("<string>YES</string>\n");
			this.epInfo.setIsExplainedWithDetailMode(true);
		} else {
			sb.append("<key>SQL_TEXT</key>\n");

			sb.append("<string>");
			sb.append(XMLUtil.replacePartIllegalChar(this.sql.getText()));
			sb.append("</string>\n");
			// Plain text explain without detail: predicates are later resolved through
			// correlation-name maps, and sort and group-by columns are resolved by name.
			this.epInfo.setIsExplainedWithDetailMode(false);
		}

		sb.append("</dict>\n");
		sb.append("</plist>\n");
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(className, methodName,
					"the XML_INPUT for calling EXPLAIN_SQL is:\n"
							+ sb.toString());
		return sb.toString();
	}

	/**
	 * Undoes setDBEnviroment. It first ends the transaction, committing when isSuccess and rolling
	 * back otherwise, and restores auto-commit, then issues a SET for each saved value that is
	 * still non-null. The schema is restored in every mode, the other registers only with
	 * REEXPLAIN. A closed connection skips all of it, an SQLException from isClosed is only
	 * traced, and a failing SET stops the remaining restores with an ExplainException.
	 */
	private void reSetDBEnviroment(boolean isSuccess) throws ExplainException {
		String methodName = "reSetDBEnviroment(boolean isSuccess)";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to reset the environment parameters for LUW database.");
		}

		try {
			if (!this.conn.isClosed()) {
				// The transaction is ended before the SETs, so the restores run in the caller's
				// original auto-commit mode.
				endTransaction(isSuccess);
				if (this.dSQLExecutor == null) {
					this.dSQLExecutor = SQLExecutorFactory
							.newDynamicSQLExecutor(this.conn);
				}

				String token = null;
				try {
					//restore the current schema
					if (this.oldSchema != null) {
						// oldSchema is non-null only when setDBEnviroment actually changed the
						// schema.
						token = "SCHEMA";
						this.dSQLExecutor
								.setSQLStatement("SET CURRENT SCHEMA = '"
										+ escapeQuotes(this.oldSchema) + "'");
						this.dSQLExecutor.executeUpdate();
					}

					// The other saved registers were filled only by a re-explain, so they are
					// restored only in that mode.
					if (this.epParas.isREEXPLAIN()) {
						if (this.oldDegree != null) {
							token = "CURRENT DEGREE";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT DEGREE = '"
											+ escapeQuotes(this.oldDegree) + "'");
							this.dSQLExecutor.executeUpdate();
						}
						if (this.oldProfile != null) {
							token = "CURRENT OPTIMIZATION PROFILE";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT OPTIMIZATION PROFILE = '"
											+ escapeQuotes(this.oldProfile) + "'");
							this.dSQLExecutor.executeUpdate();
						}

						if (this.oldMqt != null) {
							token = "CURRENT MAINTAINED TABLE TYPES";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT MAINTAINED TABLE TYPES "
											+ this.oldMqt);
							this.dSQLExecutor.executeUpdate();
						}
						if (this.oldMqtAge != null) {
							token = "CURRENT REFRESH AGE";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT REFRESH AGE "
											+ this.oldMqtAge);
							this.dSQLExecutor.executeUpdate();
						}
						if (this.oldPath != null) {
							token = "CURRENT PATH";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT PATH "
											+ this.oldPath);
							this.dSQLExecutor.executeUpdate();
						}
						if (this.oldQueryOpt != null) {
							token = "CURRENT QUERY OPTIMIZATION";
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT QUERY OPTIMIZATION "
											+ this.oldQueryOpt);
							this.dSQLExecutor.executeUpdate();
						}
						if (this.oldIsolation != null) {
							token = "CURRENT ISOLATION";
							// An empty saved isolation is restored with RESET, matching how
							// setDBEnviroment treats a blank request.
							if (!this.oldIsolation.equals("")) {
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT ISOLATION "
												+ this.oldIsolation);
							} else
								this.dSQLExecutor
										.setSQLStatement("SET CURRENT ISOLATION RESET");
							this.dSQLExecutor.executeUpdate();
						}
					}
				} catch (OSCSQLException e) {
					String[] tokens = { token, e.getSqlCode(), e.getSqlState() };

					OSCMessage msg = new OSCMessage("03010503", tokens);
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className,
								methodName, msg.getEnglishString());
					throw new ExplainException(e, msg);
				} catch (ConnectionFailException e) {
					OSCMessage msg = new OSCMessage("03010504");
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.exceptionTraceOnly(e, className,
								methodName, msg.getEnglishString());
					throw new ExplainException(e, msg);
				}
			} else if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						"the connection has closed");
		} catch (SQLException e) {
			// A failing isClosed() check is traced and the restore is skipped without an
			// exception.
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						"call conn.isClosed() meet exception, error code:"
								+ e.getErrorCode() + " sqlState:"
								+ e.getSQLState() + " msg:" + e.getMessage());
		}
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to re-set environment parameters of the database.");
	}

	/**
	 * Reads the explain tables and the catalog into the model while the caller holds the
	 * connection's monitor. When explain tables were found, CURRENT SCHEMA is switched to their
	 * schema before the numbered explain-table queries run: the user's own or SYSTOOLS with
	 * REEXPLAIN, the BOUNDBY owner or EXPTABLE_SCHEMA otherwise; afterwards it is set back to the
	 * SCHEMA parameter. Extraction of explain rows, catalog rows and the links between them runs
	 * in that order. SQL and executor failures become ExtractExplainDataException.
	 */
	private void buildLUWExplainModel() throws DSOEException {
		String methodName = "buildLUWExplainModel()";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to build LUW explain model.");
		}
		try {
			boolean schemaSet = false;
			String boundBy = null;
			String expTabSchema = null;
			// Skipped when loading from file, since all rows then come from the recorded data and
			// no schema switch is needed.
			if ((!this.isLoadFromFile) && (this.conn != null)) {

				if (this.dSQLExecutor == null) {
					this.dSQLExecutor = SQLExecutorFactory
							.newDynamicSQLExecutor(this.conn);
				}

				if (this.epInfo.IsAllExpTablesExist()) {
					if (this.epParas.isREEXPLAIN()) {
						if (this.isAllExpTableAuth) {
							// The user name is upper-cased because the schema is set from a string
							// literal, which DB2 uses exactly as written.
							this.userName = this.userName.toUpperCase();
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT SCHEMA = '"
											+ escapeQuotes(this.userName) + "'");
							schemaSet = true;
							expTabSchema = this.userName;
							if (EPLogTracer.isTraceEnabled())
								EPLogTracer.infoLogTrace(className, methodName,
										"REEXPLAIN=YES, Set current Schema to Authorization ID:"
												+ this.userName);
						} else if (this.isAllExpTableSys) {
							this.dSQLExecutor
									.setSQLStatement("SET CURRENT SCHEMA = 'SYSTOOLS'");
							schemaSet = true;
							expTabSchema = "SYSTOOLS";
							if (EPLogTracer.isTraceEnabled())
								EPLogTracer
										.infoLogTrace(className, methodName,
												"REEXPLAIN=YES, Set current Schema to 'SYSTOOLS'.");
						}
					} else if (this.isAllExpTableAuth) {
						// Without REEXPLAIN the schema is chosen from the SQL's SOURCE attribute,
						// the same way commonProcess chose it when checking the tables.
						String source = (String) this.sql.getAttr("SOURCE");
						if ((source != null) && source.equals(FilterType.LUWPACKAGE.toString())) {
							boundBy = (String) this.sql.getAttr("BOUNDBY");
							if (boundBy != null) {
								boundBy = boundBy.trim().toUpperCase();
								this.dSQLExecutor
										.setSQLStatement(
												"SET CURRENT SCHEMA = '"
														+ escapeQuotes(boundBy) + "'");
								schemaSet = true;
								expTabSchema = boundBy;
							}

							if (EPLogTracer.isTraceEnabled())
								EPLogTracer
										.infoLogTrace(
												className,
												methodName,
												"REEXPLAIN=NO, Set current Schema to boundby ID:"
														+ (String) this.sql
																.getAttr("BOUNDBY"));
						} else if ((source != null) && (source.equals(ExplainSource.DSOE.toString()))) {
							expTabSchema = (String) this.sql
									.getAttr("EXPTABLE_SCHEMA");
							if (expTabSchema != null) {
								expTabSchema = expTabSchema.trim().toUpperCase();
								this.dSQLExecutor.setSQLStatement(
										"SET CURRENT SCHEMA = '" + escapeQuotes(expTabSchema)
												+ "'");
								schemaSet = true;
							}
							if (EPLogTracer.isTraceEnabled())
								EPLogTracer
										.infoLogTrace(
												className,
												methodName,
												"REEXPLAIN=NO, Set current Schema to EXPTABLE_SCHEMA:"
														+ (String) this.sql
																.getAttr("EXPTABLE_SCHEMA"));
						}
					}
					// Runs the SET prepared by the branch above; the explain table schema is then
					// recorded on the info, and it is null when no branch chose one.
					this.dSQLExecutor.executeUpdate();
					this.epInfo.setExplainTableSchema(expTabSchema);
				}

			}

			// extractLUWExplainInfo fills expObjectsHash and indexesInAPG, which
			// extractCatalogInfo uses to choose tables and to detect cached tables that lack an
			// index; buildRelationsExpCata then links objects to the tablesHash and indexesHash
			// entries filled by the catalog step.
			extractLUWExplainInfo();

			extractCatalogInfo();

			buildRelationsExpCata();

			// The schema switched for the explain tables is replaced by the SCHEMA parameter,
			// which checkParameters or setDBEnviroment set to the schema in effect for the
			// explain.
			if (schemaSet) {
				this.dSQLExecutor.setSQLStatement("SET CURRENT SCHEMA = '"
						+ escapeQuotes(this.epParas.getSCHEMA()) + "'");
				this.dSQLExecutor.executeUpdate();
			}
			if ((this.isAsychronous) && (this.epInfo.isCanceling())) {
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName,
							"Explain process canceld.");
				return;
			}
		} catch (SQLException e) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName, "");
			String[] tokens = { String.valueOf(e.getErrorCode()),
					e.getSQLState() };
			OSCMessage msg = new OSCMessage("03010602", tokens);
			throw new ExtractExplainDataException(e, msg);
		} catch (ConnectionFailException e) {
			OSCMessage msg = new OSCMessage("03010601");
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName,
						msg.getEnglishString());
			}
			throw new ExtractExplainDataException(e, msg);
		} catch (OSCSQLException e) {
			String[] tokens = { e.getSqlCode(), e.getSqlState() };
			OSCMessage msg = new OSCMessage("03010602", tokens);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName,
						msg.getEnglishString());
			}
			throw new ExtractExplainDataException(e, msg);
		}
	}

	/**
	 * Runs the steps that follow the synchronized block: building the SQL query model for table
	 * references and predicates, then loading frequency and histogram statistics for predicate
	 * columns. Exceptions are mapped to ExtractExplainDataException the same way as in
	 * buildLUWExplainModel, and an ExtractExplainDataException is passed on unchanged.
	 */
	private void buildLUWExplainModelNoNeedSync() throws DSOEException {
		String methodName = "buildLUWExplainModelNoNeedSync()";
		try {

			buildQueryModel();

			extractColumnFreqHistogram();
		} catch (ExtractExplainDataException e) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, e.getMessages());
			}

			throw e;
		} catch (ConnectionFailException e) {
			OSCMessage msg = new OSCMessage("03010601");
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName,
						msg.getEnglishString());
			}

			throw new ExtractExplainDataException(e, msg);
		} catch (OSCSQLException e) {
			String[] tokens = { e.getSqlCode(), e.getSqlState() };
			OSCMessage msg = new OSCMessage("03010602", tokens);
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName,
						msg.getEnglishString());
			}

			throw new ExtractExplainDataException(e, msg);
		} catch (SQLException e) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName, "");
			String[] tokens = { String.valueOf(e.getErrorCode()),
					e.getSQLState() };
			OSCMessage msg = new OSCMessage("03010602", tokens);
			throw new ExtractExplainDataException(e, msg);
		}
	}

	/**
	 * Gives each table reference a query-model table, then parses every predicate into a search
	 * condition. In detail mode predicates are resolved through the derived-column map built from
	 * DERIVCOL arguments; otherwise correlation-name maps are built from the table references,
	 * used for the predicates and then applied again to sort and group-by columns. The
	 * table-reference step runs first so each reference carries its query table before any
	 * predicate is parsed.
	 */
	private void buildQueryModel() throws ExtractExplainDataException {
		String methodName = "buildQueryModel()";
		EPLogTracer.entryTraceOnly(className, methodName,
				"Starting to build query search condition model for predicates");

		TableRefs tableRefs = this.expStatement.getTableRefs();
		if ((tableRefs != null) && (tableRefs.size() > 0)) {
			buildQueryModelReferenceTable(tableRefs);
		}

		if (this.epInfo.isExplainedWithDetailMode()) {
			buildPredicateParseTree(null);
		} else {
			// Kept in the field, so the maps live until disposeUsedHashMaps resets them at the end
			// of the run.
			nameMaps = NameResolution.buildCorrelationNameMaps(tableRefs);
			buildPredicateParseTree(nameMaps);

			resolveNamesInSortColumns(nameMaps,
					this.expStatement.getTableRefs());
		}

		EPLogTracer.exitTraceOnly(className, methodName,
				"End of building query search condition model for predicates");
	}

	/**
	 * Walks every operator and resolves correlation names in its sort keys and its group-by
	 * columns with NameResolution; an operator with neither list, or with empty lists, is skipped.
	 * This is called only outside detail mode.
	 */
	private void resolveNamesInSortColumns(CorrelationNameMaps nameMaps,
			TableRefs tableObjects) {
		String methodName = "resolveNamesInSortColumns(CorrelationNameMaps, TableRefs)";
		EPLogTracer.entryTraceOnly(className, methodName,
				"Starting to resolve names in sort columns");

		ExplainOperators expOperators = this.expStatement.getExplainOperators();
		ExplainOperatorIterator operatorIT = expOperators.iterator();
		while (operatorIT.hasNext()) {
			ExplainOperator expOperator = operatorIT.next();
			SortColumns sortColumns = expOperator.getSortKeys();
			if ((sortColumns != null) && (sortColumns.size() > 0)) {
				NameResolution.resolveSortColumns(sortColumns, nameMaps,
						tableObjects);
			}
			sortColumns = expOperator.getGroupByColumns();
			if ((sortColumns != null) && (sortColumns.size() > 0)) {
				NameResolution.resolveSortColumns(sortColumns, nameMaps,
						tableObjects);
			}
		}

		EPLogTracer.exitTraceOnly(className, methodName,
				"End of resolving names in sort columns");
	}

	/**
	 * Parses the text of each operator's predicates. One ExplainPredicateImpl exists per predicate
	 * ID and may be shared by several operators, so the null check on getParsedPredicate skips a
	 * predicate already parsed through another operator. A parse failure attaches an empty
	 * ParsedPredicateImpl, so the predicate counts as done and later steps find a non-null object.
	 * With nameMaps null in detail mode, the derived-column map is passed instead.
	 */
	private void buildPredicateParseTree(CorrelationNameMaps nameMaps) {
		String methodName = "buildPredicateParseTree(CorrelationNameMaps)";
		EPLogTracer.entryTraceOnly(className, methodName,
				"Starting to build query search condition object");
		TableRefs objectReferences = this.expStatement.getTableRefs();
		ExplainOperators operators = this.expStatement.getExplainOperators();
		ExplainOperator operator = null;
		ExplainOperatorIterator operatorIT = operators.iterator();
		// In detail mode an absent derived-column map is created empty when there are table
		// references, so the parser receives a map rather than null; with no references it stays
		// null.
		if (this.epInfo.isExplainedWithDetailMode() && this.derivColumnsMap == null && objectReferences.size() > 0)
			this.derivColumnsMap = new HashMap<String, QualifiedSourceColumn>();
		while (operatorIT.hasNext()) {
			operator = operatorIT.next();
			ExplainPredicates expPredicates = operator.getExplainPredicates();
			ExplainPredicateIterator expPredicateIT = expPredicates.iterator();
			while (expPredicateIT.hasNext()) {
				ExplainPredicateImpl expPredicate = (ExplainPredicateImpl) expPredicateIT
						.next();

				if (expPredicate.getID() == -1) {
					// predicates with ID -1 are not parsed
					continue;
				}
				ParsedPredicateImpl parsedPredicate = null;
				if (expPredicate.getParsedPredicate() == null) {

					try {
						if (!this.epInfo.isExplainedWithDetailMode())
							parsedPredicate = PredicateParser
									.buildPredicateParseTree(expPredicate
											.getText(), expPredicate,
											objectReferences, nameMaps);
						else
							parsedPredicate = PredicateParser
							.buildPredicateParseTree(expPredicate
									.getText(), expPredicate,
									objectReferences, derivColumnsMap);

						expPredicate.setParsedPredicate(parsedPredicate);

					} catch (ExplainException e) {
						// The ExplainException means the text could not be parsed as SQL; the
						// empty object keeps extractColumnFreqHistogram from reading it, since its
						// search condition is checked for null there.
						parsedPredicate = new ParsedPredicateImpl();
						expPredicate.setParsedPredicate(parsedPredicate);
						EPLogTracer.infoLogTrace(expPredicate.getText(),
								methodName, "Predicate text is not a valid SQL");
					}

				}
			}
		}
		EPLogTracer.exitTraceOnly(className, methodName,
				"End of  build query search condition object");
	}

	/**
	 * Reads the explain tables in a fixed order: statement, instance, objects, operators,
	 * predicates, streams, arguments. Objects and operators come before streams because streams
	 * look up their sources and targets in expObjectsHash and expOperatorsHash; predicates come
	 * before streams for expPredicatesHash; streams come before arguments because DERIVCOL parsing
	 * needs the table references in tabRefsHash. A false result from extractExplainStatement, or a
	 * cancel, stops the rest without an exception.
	 */
	private void extractLUWExplainInfo() throws SQLException, DSOEException {
		String methodName = "extractLUWExplainInfo()";

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer
					.entryTraceOnly(className, methodName,
							"Starts to extract the LUW explain information from LUW explain tables.");

		if (isAsychronous && epInfo.isCanceling()) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exitTraceOnly(className, methodName,
						"Explain process canceld.");
			return;
		}

		// extract information from explain table and save them into memory
		// extract the explain statement row
		if (!extractExplainStatement()) {
			return;
		}

		// Each extractor reassigns rsCommon and closes it when done, so they must run one after
		// another.
		extractExplainInstance();
		extractExplainObject();
		extractExplainOperator();
		extractExplainPredicateTable();
		extractExplainStreamTable();

		extractExplainArgument();

		// determine inner/outer explain operator for NLJOIN, HSJOIN & MSJOIN
		ExplainOperatorImpl expOperator = null;
		// For each hash, nested-loop or merge-scan join, the input stream whose source operator
		// carries a JN_INPUT argument with value INNER becomes the inner input and OUTER the
		// outer, ignoring case; only the first JN_INPUT argument of each source counts. This needs
		// the input streams set by extractExplainStreamTable and the arguments set by
		// extractExplainArgument, so it runs last.
		Iterator<ExplainOperatorImpl> it = expOperatorsHash.values().iterator();
		while (it.hasNext()) {
			expOperator = (ExplainOperatorImpl) it.next();

			if (!expOperator.getType().equals(OperatorType.HSJOIN)
					&& !expOperator.getType().equals(OperatorType.NLJOIN)
					&& !expOperator.getType().equals(OperatorType.MSJOIN))
				continue;

			ExplainStreamIterator expStreams = expOperator.getInputStreams()
					.iterator();
			while (expStreams.hasNext()) {
				ExplainStream expStream = expStreams.next();
				ExplainOperatorImpl expOperatorTemp = (ExplainOperatorImpl) expStream.getSource();
				ExplainArgumentIterator expArguments = expOperatorTemp
						.getExplainArguments().iterator();
				while (expArguments.hasNext()) {
					ExplainArgumentImpl expArgument = (ExplainArgumentImpl) expArguments
							.next();
					if (expArgument.getType().equals(ArgumentType.JN_INPUT)) {
						String argumentValue = expArgument.getValue();
						if (argumentValue.equalsIgnoreCase("INNER"))
							expOperator.setInnerExpOperator(expOperatorTemp);
						else if (argumentValue.equalsIgnoreCase("OUTER"))
							expOperator.setOuterExpOperator(expOperatorTemp);
						break;
					}
				}

			}
		}
	}

	/**
	 * Builds the map of query numbers to table labels, creates the ExplainStatementImpl and reads
	 * its rows with query 0, or query 8 for a package source. The key properties come from the APG
	 * XML for re-explain and file loads, from the package attributes for a package source, and
	 * from the recorded DSOE attributes otherwise. It then adds SECTNO, STMTNO and EXPLAIN_LEVEL,
	 * which later explain-table queries bind, and returns true to continue. With no row it throws
	 * ExplainInfoException, except that a file load of an unfinished explain returns false.
	 */
	private boolean extractExplainStatement() throws SQLException,
			DSOEException {
		String methodName = "extractExplainStatement()";

		// The numbers are the query IDs understood by ExplainerSQLs; the names are labels handed
		// to EPResultSet with each result set. Entry 0 or 8 depends on REEXPLAIN, and
		// executeSQLExplainTable records query 8's rows under ID 0.
		sqlNoTabNameHash = new HashMap<Integer, String>();
		if (this.epParas.isREEXPLAIN()) {
			this.sqlNoTabNameHash.put(0, "EXPLAIN_STATEMENT");
		} else {
			this.sqlNoTabNameHash.put(8, "EXPLAIN_STATEMENT(PKG)");
		}
		this.sqlNoTabNameHash.put(1, "EXPLAIN_INSTANCE");
		this.sqlNoTabNameHash.put(2, "EXPLAIN_OBJECT");
		this.sqlNoTabNameHash.put(3, "EXPLAIN_OPERATOR");
		this.sqlNoTabNameHash.put(4, "EXPLAIN_PREDICATE");
		this.sqlNoTabNameHash.put(5,
				"EXPLAIN_STREAM LEFT OUTER JOIN SYSCAT.INDEXES");
		this.sqlNoTabNameHash.put(6, "EXPLAIN_ARGUMENT");
		this.sqlNoTabNameHash.put(7, "SYSCAT.TABLES");
		this.sqlNoTabNameHash.put(9, "SYSCAT.COLUMNS");
		this.sqlNoTabNameHash.put(10, "SYSCAT.INDEXES");
		this.sqlNoTabNameHash.put(11, "SYSCAT.INDEXCOLUSE");
		this.sqlNoTabNameHash.put(12,
				"SYSCAT.TABLESPACES JOIN SYSCAT.BUFFERPOOLS");
		this.sqlNoTabNameHash.put(13, "SYSCAT.DATAPARTITIONS");
		this.sqlNoTabNameHash.put(14, "SYSCAT.DATAPARTITIONEXPRESSION");
		this.sqlNoTabNameHash.put(15, "SYSCAT.TABCONST");
		this.sqlNoTabNameHash.put(16, "SYSCAT.KEYCOLUSE");
		this.sqlNoTabNameHash.put(17, "SYSCAT.REFERENCES");
		this.sqlNoTabNameHash.put(18,
				"SYSCAT.KEYCOLUSE JOIN CTE_VIEW(SYSCAT.KEYCOLUSE JOIN SYSCAT.REFERENCES)");	
		this.sqlNoTabNameHash.put(19, "SYSCAT.COLGROUPCOLS JOIN SYSCAT.COLGROUPS");	
		this.sqlNoTabNameHash.put(20, "SYSCAT.INDEXES JOIN SYSCAT.INDEXCOLUSE");
		this.sqlNoTabNameHash.put(21, "SYSCAT.COLDIST");		
	    this.sqlNoTabNameHash.put(22, "SYSCAT.INDEXPARTITIONS");


		// The statement object is attached to the info before any row is read, so a failure below
		// still leaves it reachable from epInfo.
		this.expStatement = (ExplainStatementImpl) EPElementFactory
				.generate(ExplainStatementImpl.class.getName());
		this.epInfo.setExplainStatement(expStatement);
		
		String source = null;
		// File loads and re-explains both use query 0 with the keys held in expKeyProp; on a file
		// load the keys are not bound, because the rows are replayed.
		if (this.isLoadFromFile) {
			this.rsCommon = this.executeSQLExplainTable(0, this.expKeyProp);
		} else if (this.epParas.isREEXPLAIN()) {
			this.rsCommon = this.executeSQLExplainTable(0, this.expKeyProp);

		} else {
			source = (String)this.sql.getAttr("SOURCE");
			if (source != null &&
				source.equals(FilterType.LUWPACKAGE.toString())) {
				
				// For a package source the keys come from the package: BOUNDBY as requester,
				// package name, schema and version, plus STMTNO and SECTNO, which query 8 casts to
				// Integer. Properties is a Hashtable, so a missing attribute (null value) makes
				// put throw NullPointerException.
				this.expKeyProp = new Properties();
				this.expKeyProp.put("EXPLAIN_REQUESTER",
						this.sql.getAttr("BOUNDBY"));
				this.expKeyProp
						.put("SOURCE_NAME", this.sql.getAttr("PKGNAME"));
				this.expKeyProp.put("SOURCE_SCHEMA", this.sql
						.getAttr("PKGSCHEMA"));
				this.expKeyProp.put("SOURCE_VERSION", this.sql
						.getAttr("PKGVERSION"));
				this.expKeyProp.put("STMTNO", this.sql.getAttr("STMTNO"));

				this.expKeyProp.put("SECTNO", this.sql.getAttr("SECTNO"));
				this.rsCommon = this.executeSQLExplainTable(8, this.expKeyProp);
			} else if (source != null && source.equals(ExplainSource.DSOE.toString())) {
				// For a DSOE source the attributes written by commonProcess after a re-explain are
				// reused; EXPLAIN_TIME must be a Timestamp and QUERYNO an Integer, because
				// executeSQLExplainTable casts them to those types.
				this.expKeyProp = new Properties();				
				this.expKeyProp.put("EXPLAIN_REQUESTER",
						this.sql.getAttr("EXPLAIN_REQUESTER"));
				this.expKeyProp.put("EXPLAIN_TIME", this.sql.getAttr("EXPLAIN_TIME"));
				this.expKeyProp
						.put("SOURCE_NAME", this.sql.getAttr("SOURCE_NAME"));
				this.expKeyProp.put("SOURCE_SCHEMA", this.sql
						.getAttr("SOURCE_SCHEMA"));
				this.expKeyProp.put("SOURCE_VERSION", this.sql
						.getAttr("SOURCE_VERSION"));
				this.expKeyProp.put("QUERYNO", this.sql.getAttr("QUERYNO"));
				this.expKeyProp.put("QUERYTAG", this.sql.getAttr("QUERYTAG"));
				this.rsCommon = this.executeSQLExplainTable(0, this.expKeyProp);
			}
		}

		// Two statement rows are expected, one per explain level. If the first is level O, the
		// second holds the plan data and the optimized text. If the first is P or S, it holds the
		// plan data and the next row holds the original text, except on a file load, where the
		// original text is the info's SQL text. In both cases only the plan row is recorded in
		// epData, which is why a file load sees one row and takes the original text from the info.
		if (this.rsCommon.next()) {
			String expLevel = this.rsCommon.getString("EXPLAIN_LEVEL").trim()
					.toUpperCase();
			if (expLevel.equals("O")) {
				this.expStatement.setOriginalText(this.rsCommon
						.getString("STATEMENT_TEXT"));
				this.rsCommon.next();
				this.expStatement.loadData(this.rsCommon, this.epInfo);
				this.expStatement.setOptimizedText(this.rsCommon
						.getString("STATEMENT_TEXT"));				
				if (!this.isLoadFromFile)
					epData.addCurrentRecord(this.rsCommon);

			} else if (expLevel.equals("P") || expLevel.equals("S")) {
				this.expStatement.loadData(this.rsCommon, this.epInfo);
				this.expStatement.setOptimizedText(this.rsCommon
						.getString("STATEMENT_TEXT"));
				if (!this.isLoadFromFile) {
					epData.addCurrentRecord(this.rsCommon);
					this.rsCommon.next();
					this.expStatement.setOriginalText(this.rsCommon
							.getString("STATEMENT_TEXT"));
				}else {
					this.expStatement.setOriginalText(this.epInfo.getSqlText());
				}
			}

			if (this.expKeyProp == null)
				this.expKeyProp = new Properties();
			// SECTNO, STMTNO and EXPLAIN_LEVEL come from the plan row and are bound, after the
			// five common keys, by every explain-table query numbered 2 and above.
			this.expKeyProp.put("SECTNO", this.expStatement.getSectNo());
			this.expKeyProp.put("STMTNO", this.expStatement.getStmtNo());
			this.expKeyProp.put("EXPLAIN_LEVEL", this.expStatement
					.getExplainLevel());
			// A package lookup did not know the explain time, so it is taken from the statement
			// row; query 1 and the later queries bind it.
			if (!epParas.isREEXPLAIN() && source != null && source.equals(FilterType.LUWPACKAGE.toString()))
				this.expKeyProp.put("EXPLAIN_TIME", this.rsCommon.getTimestamp("EXPLAIN_TIME"));

			this.rsCommon.close();
			
			
			
			//set optimized formatted text
			if (ExplainUtil.isDB2V97FP1orHigher(epInfo.getDBMajorVersion(), epInfo.getDBMinorVersion(), epInfo.getDBFixedPackID())){
				// On a file load the formatted text is parsed again from the tag content stored on
				// the info; otherwise the text cached by explain() is used, which is null when no
				// re-explain ran in this call.
				if (this.isLoadFromFile && epInfo.getOptFormattedQueryTagContent()!= null){
					    optimizedFormattedText  = ExplainUtil.parseAPGXMLforFormatQuery(epInfo.getOptFormattedQueryTagContent());
				}
			  this.expStatement.setOptimizedFormattedText(optimizedFormattedText);
			}
			

			if (this.isAsychronous && this.epInfo.isCanceling()) {
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer.exitTraceOnly(className, methodName,
							"Explain process canceld.");
				return false;
			}
			return true;

		} else {
			// if there is no result in the explain statement table, throw
			// EXception
			if (this.isLoadFromFile) {
				// On a file load a missing statement row is tolerated, returning false, unless the
				// loaded info's status is COMPLETED.
				if (!this.epInfo.getStatus().equals(SQLInfoStatus.COMPLETED)) {
					return false;
				}
			}
			String[] tokens = { "*", "EXPLAIN_STATEMENT" };
			OSCMessage msg = new OSCMessage("03010202", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg
						.getEnglishString());

			throw new ExplainInfoException(null, msg);
		}

	}

	/**
	 * Reads the EXPLAIN_INSTANCE row (query 1) and links it both ways with the statement; only the
	 * first row is used, and a missing row throws ExplainInfoException.
	 */
	private void extractExplainInstance() throws ConnectionFailException,
			OSCSQLException, SQLException, ExplainInfoException {
		String methodName = "extractExplainInstance()";

		ExplainInstanceImpl expInstance = (ExplainInstanceImpl) EPElementFactory
				.generate(ExplainInstanceImpl.class.getName());
		this.rsCommon = this.executeSQLExplainTable(1, this.expKeyProp);

		if (this.rsCommon.next()) {
			if (!this.isLoadFromFile) {
				epData.addCurrentRecord(this.rsCommon);
			}

			expInstance.loadData(this.rsCommon, this.epInfo);
			expInstance.setExplainStatement(this.expStatement);
			this.expStatement.setExplainInstance(expInstance);

			this.rsCommon.close();
		} else {
			String[] tokens = { "*", "EXPLAIN_INSTANCE" };
			OSCMessage msg = new OSCMessage("03010202", tokens);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg
						.getEnglishString());

			throw new ExplainInfoException(null, msg);

		}

	}

	/**
	 * Creates one ExplainObjectImpl per EXPLAIN_OBJECT row (query 2) and indexes it in
	 * expObjectsHash under schema.name.type, since a table and an index may share schema and name.
	 * Table functions are also sorted by ROW_COUNT into oneRowTableFunctions (0 or 1) and
	 * moreRowsTableFunctionsList (above 1), in row order; extractExplainStreamTable hands them out
	 * to streams in that order.
	 */
	private void extractExplainObject() throws SQLException,
			ConnectionFailException, OSCSQLException {
		String methodName = "extractExplainObject()";
		this.rsCommon = this.executeSQLExplainTable(2, this.expKeyProp);

		ArrayList<ExplainObjectImpl> expObjects = new ArrayList<ExplainObjectImpl>();
		while (this.rsCommon.next()) {
			if (!this.isLoadFromFile) {
				epData.addCurrentRecord(this.rsCommon);
			}
			ExplainObjectImpl expObject = (ExplainObjectImpl) EPElementFactory
					.generate(ExplainObjectImpl.class.getName());
			expObject.loadData(this.rsCommon, this.epInfo);
			expObject.setExplainStatement(this.expStatement);
			expObjects.add(expObject);

			String key = expObject.getSchema() + "." + expObject.getName()
					+ "." + expObject.getType().toString();
			// A later row with the same key replaces the earlier object in the map, while the list
			// given to the statement keeps both.
			this.expObjectsHash.put(key, expObject);

			// A table function with a negative ROW_COUNT goes to neither list and is only traced.
			if (expObject.getType().equals(RefObjectType.TABLEFUNC)) {
				if ((this.rsCommon.getInt("ROW_COUNT") == 1)
						|| (this.rsCommon.getInt("ROW_COUNT") == 0)) {
					// table function returning at most one row
					this.oneRowTableFunctions.add(expObject);

				} else if (this.rsCommon.getInt("ROW_COUNT") > 1) {
					this.moreRowsTableFunctionsList.add(expObject);
				} else {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer
								.traceOnly(
										className,
										methodName,
										"WARNING:  explain data error: rsCommon.getInt(\"ROW_COUNT\")="
												+ this.rsCommon
														.getInt("ROW_COUNT"));
				}
			}
		}

		this.expStatement.setExplainObjects(expObjects
				.toArray(new ExplainObjectImpl[expObjects.size()]));

		this.rsCommon.close();
	}

	/**
	 * Reads EXPLAIN_OPERATOR rows (query 3) into the statement's operator array and into
	 * expOperatorsHash keyed by OPERATOR_ID, where a repeated ID keeps the last operator.
	 */
	public void extractExplainOperator() throws ConnectionFailException,
			OSCSQLException, SQLException {
		String methodName = "extractExplainOperator()";

		this.rsCommon = this.executeSQLExplainTable(3, this.expKeyProp);

		ArrayList<ExplainOperatorImpl> expOperators = new ArrayList<ExplainOperatorImpl>();

		ExplainOperatorImpl expOperator = null;

		while (this.rsCommon.next()) {
			if (!this.isLoadFromFile) {
				epData.addCurrentRecord(this.rsCommon);
			}
			expOperator = (ExplainOperatorImpl) EPElementFactory
					.generate(ExplainOperatorImpl.class.getName());
			expOperator.loadData(this.rsCommon, this.epInfo);
			expOperator.setExplainStatement(this.expStatement);

			expOperators.add(expOperator);
			this.expOperatorsHash.put(Integer.valueOf(expOperator.getID()),
					expOperator);
		}

		this.expStatement.setExpOperators(expOperators
				.toArray(new ExplainOperatorImpl[expOperators.size()]));

		 // Operator 1 becomes the top operator; when no operator has ID 1 only a warning is traced
		 // and the top stays unset.
		 expOperator = (ExplainOperatorImpl) this.expOperatorsHash
		 .get(Integer.valueOf(1));

		if (expOperator != null) {
			this.expStatement.setTopOperator(expOperator);
		} else {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer
						.traceOnly(className, methodName,
								"WARNING: There is no TOP explain operator in the expOperatorsHash.");
		}

		this.rsCommon.close();
	}

	/**
	 * build query model for table reference.
	 * @param tableRefs the found table references.
	 */
	private void buildQueryModelReferenceTable(TableRefs tableRefs)
			throws ExtractExplainDataException {

		// Attaches a TableInDatabase query table to each table reference. Live: each reference
		// becomes a 'SCHEMA.TABLE AS CORR' string, ModelHelper builds one SELECT from all of them
		// over the connection, and each FROM-clause table is matched back to the reference with
		// the same correlation name. From file: each reference's XMI fragment is cut from
		// epData.xmlContent between tags named schema.table.corr and loaded into catalog table,
		// nickname or MQT objects built here. Parse failures are traced, but a FROM table with no
		// matching reference throws ExtractExplainDataException.
		String methodName = "buildQueryModelReferenceTable(ObjectReferences)";

		EPLogTracer.entryTraceOnly(className, methodName,
				"Starting to build a query model for referenced table objects");

		TableRefIterator tableRefIT = tableRefs.iterator();

		List<String> nameList = new ArrayList<String>();

		StringBuffer xmiContent = null;

		while (tableRefIT.hasNext()) {
			//examine all referenced tables, in order to build the property sql
			TableRef referenceTable = tableRefIT.next();

			String schemaName = referenceTable.getExplainObject().getSchema();
			String tableName = referenceTable.getExplainObject().getName();
			String correlationName = referenceTable.getCorrName();
			// Live path: only the name strings are collected here, and ModelHelper is called once
			// after the loop.
			if (!isLoadFromFile) {

				String token = "";

				//upper-case names are used as they are, other names are enclosed in quotation marks
				if (schemaName.toUpperCase().equals(schemaName)) {
					token += schemaName;
				} else {

					token += "\"" + schemaName + "\"";
				}

				token += ".";

				if (tableName.toUpperCase().equals(tableName)) {
					token += tableName;
				} else {

					token += "\"" + tableName + "\"";
				}

				// For example schema Sales, table ORDERS and correlation Q1 give "Sales".ORDERS AS
				// Q1; the mixed-case schema is quoted so its case is kept.
				token += " AS ";
				token += correlationName;

				nameList.add(token);

			} else {
				// On a file load the tag name for a reference is schema.table.correlation, for
				// example SALES.ORDERS.Q1.
				String token = schemaName + "." + tableName + "."
						+ correlationName;
				XMIResourceImpl xmiResource = new XMIResourceImpl();
				try {
					// The fragment runs from the start tag up to, not including, its end tag; the
					// start tag itself is then cut through its first '>', leaving the inner XMI.
					// If a tag is missing, indexOf gives -1 and substring throws
					// StringIndexOutOfBoundsException, which the handler below treats as no saved
					// model for that reference.
					xmiContent = new StringBuffer(epData.xmlContent
							.substring(
									epData.xmlContent.indexOf("<" + token),
									epData.xmlContent.indexOf("</" + token)));
					//delete the enclosing start tag.
					xmiContent.delete(0, xmiContent.indexOf(">") + 1);

					//insert xml declaration followed by a line break.
					xmiContent
							.insert(0,
									"<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n");

					//suppress error output while loading
					PrintStream defaultErr = System.err;
					// System.err is pointed at a discarded writer while EMF loads the fragment, so
					// load problems are not printed; an IOException from load is ignored and
					// whatever root elements were loaded are used.
					PrintStream print = new PrintStream(
							new URIConverter.WriteableOutputStream(
									new StringWriter(), "UTF-8"));
					System.setErr(print);

					try {
						xmiResource.load(new URIConverter.ReadableInputStream(
								xmiContent.toString()), null);
					} catch (IOException e) {
					}

					// Nickname, table and MQT roots are turned into query tables; other root types
					// are ignored. Each gets a catalog object with the schema and name from the
					// reference, a column list copied by name and data type, and a correlation
					// named after the reference.
					Object[] rootElements = ResourceUtil
							.getRootElements(xmiResource);

					for (int tem = 0; tem < rootElements.length; tem++) {

						Object obj = rootElements[tem]; //retrieve the table object from the XMI cache.
						if (obj instanceof LUWNicknameImpl) {
							LUWNickname luwNicknameLoad = (LUWNickname) obj;
							MyLUWCatalogNickname myLUWCatNicknameLoad = new MyLUWCatalogNickname();
							LUWCatalogSchema myCatTabSchema = new LUWCatalogSchema();
							myCatTabSchema.setName(schemaName);
							try {
								myLUWCatNicknameLoad.setSchema(myCatTabSchema);
							} catch (NullPointerException e) {
								e.printStackTrace();
							}
							myLUWCatNicknameLoad.setName(tableName);

							Iterator columns = luwNicknameLoad.getColumns()
									.iterator();
							List<LUWCatalogColumn> listColumns = new ArrayList<LUWCatalogColumn>();
							EObjectContainmentWithInverseEList eColumnList = new EObjectContainmentWithInverseEList(
									LUWCatalogColumn.class, null, 7, 9);

							while (columns.hasNext()) {
								LUWColumn luwColumn = (LUWColumn) columns
										.next();
								LUWCatalogColumn catColumn = new LUWCatalogColumn();

								catColumn.setName(luwColumn.getName());
								catColumn.setDataType(luwColumn.getDataType());
								listColumns.add(catColumn);
							}
							eColumnList.setData(listColumns.size(),
									listColumns.toArray());
							myLUWCatNicknameLoad.setColumns(eColumnList);

							// The query table takes the reference's correlation name so later name
							// resolution can match it to the reference.
							TableInDatabase queryTableCreated = SQLQueryModelFactory.eINSTANCE
									.createTableInDatabase();
							TableCorrelation tabCorr = SQLQueryModelFactory.eINSTANCE
									.createTableCorrelation();
							tabCorr.setName(correlationName);
							queryTableCreated.setTableCorrelation(tabCorr);
							queryTableCreated.setName(tableName);

							queryTableCreated
									.setDatabaseTable(myLUWCatNicknameLoad);

							((TableRefImpl) referenceTable)
									.setQueryTable(queryTableCreated);

						} else if (obj instanceof LUWTableImpl) {
							LUWTable luwTableLoad = (LUWTable) obj;

							MyLUWCatalogTable myLUWCatTable = new MyLUWCatalogTable();
							LUWCatalogSchema myCatTabSchema = new LUWCatalogSchema();
							myCatTabSchema.setName(schemaName);

							try {
								myLUWCatTable.setSchema(myCatTabSchema);
							} catch (NullPointerException e) {
								e.printStackTrace();
							}
							myLUWCatTable.setName(tableName);

							Iterator columns = luwTableLoad.getColumns()
									.iterator();
							List<LUWCatalogColumn> listColumns = new ArrayList<LUWCatalogColumn>();
							EObjectContainmentWithInverseEList eColumnList = new EObjectContainmentWithInverseEList(
									LUWCatalogColumn.class, null, 7, 9);

							while (columns.hasNext()) {
								LUWColumn luwColumn = (LUWColumn) columns
										.next();
								LUWCatalogColumn catColumn = new LUWCatalogColumn();

								catColumn.setName(luwColumn.getName());
								catColumn.setDataType(luwColumn.getDataType());
								listColumns.add(catColumn);
							}
							eColumnList.setData(listColumns.size(),
									listColumns.toArray());
							myLUWCatTable.setColumns(eColumnList);

							TableInDatabase queryTableCreated = SQLQueryModelFactory.eINSTANCE
									.createTableInDatabase();
							TableCorrelation tabCorr = SQLQueryModelFactory.eINSTANCE
									.createTableCorrelation();
							tabCorr.setName(correlationName);
							queryTableCreated.setTableCorrelation(tabCorr);
							queryTableCreated.setName(tableName);

							queryTableCreated.setDatabaseTable(myLUWCatTable);

							((TableRefImpl) referenceTable)
									.setQueryTable(queryTableCreated);

						} else if (obj instanceof LUWMaterializedQueryTableImpl) {
							LUWMaterializedQueryTable luwMQTTableLoad = (LUWMaterializedQueryTable) obj;

							MyLUWCatalogMaterializedQueryTable myLUWCatMQTTableLoad = new MyLUWCatalogMaterializedQueryTable();
							LUWCatalogSchema myCatTabSchema = new LUWCatalogSchema();
							myCatTabSchema.setName(schemaName);
							try {
								myLUWCatMQTTableLoad.setSchema(myCatTabSchema);

							} catch (NullPointerException e) {
								e.printStackTrace();
							}
							myLUWCatMQTTableLoad.setName(tableName);

							Iterator columns = luwMQTTableLoad.getColumns()
									.iterator();
							List<LUWCatalogColumn> listColumns = new ArrayList<LUWCatalogColumn>();
							EObjectContainmentWithInverseEList eColumnList = new EObjectContainmentWithInverseEList(
									LUWCatalogColumn.class, null, 7, 9);

							while (columns.hasNext()) {
								LUWColumn luwColumn = (LUWColumn) columns
										.next();
								LUWCatalogColumn catColumn = new LUWCatalogColumn();

								catColumn.setName(luwColumn.getName());
								catColumn.setDataType(luwColumn.getDataType());
								listColumns.add(catColumn);
							}
							eColumnList.setData(listColumns.size(),
									listColumns.toArray());
							myLUWCatMQTTableLoad.setColumns(eColumnList);

							TableInDatabase queryTableCreated = SQLQueryModelFactory.eINSTANCE
									.createTableInDatabase();
							TableCorrelation tabCorr = SQLQueryModelFactory.eINSTANCE
									.createTableCorrelation();
							tabCorr.setName(correlationName);
							queryTableCreated.setTableCorrelation(tabCorr);
							queryTableCreated.setName(tableName);

							queryTableCreated
									.setDatabaseTable(myLUWCatMQTTableLoad);

							((TableRefImpl) referenceTable)
									.setQueryTable(queryTableCreated);

						}

					}

					// Restores the error stream saved before the load.
					System.setErr(defaultErr);
				} catch (StringIndexOutOfBoundsException e) {
					EPLogTracer
							.traceOnly(
									className,
									methodName,
									"There is no query model information for "
											+ token
											+ "being saved in the ExplainInfo.xml");

				}

			}
		}

		try {
			if (!isLoadFromFile) {
				ConnectionInfo connectionInfo = ConnectionFactory
						.getConnectionInfo(conn);

				// All references are passed in one call, and the returned SELECT's FROM clause
				// lists one query table per reference name.
				QuerySelect select = ModelHelper.buildQueryTables(nameList,
						connectionInfo);

				//this is to associate the QueryTable and Table Ref Impl (who uses it))
				List<TableInDatabase> fromClause = select.getFromClause();
				Iterator<TableInDatabase> fromClauseIt = fromClause.iterator();

				while (fromClauseIt.hasNext()) {
					TableInDatabase queryTable = fromClauseIt.next();

					String corrNameInQueryTable = queryTable
							.getTableCorrelation().getName();

					boolean foundReferenceObject = false;

					//need to go through the table refs from table
					tableRefIT = tableRefs.iterator();

					while (tableRefIT.hasNext()) {
						TableRefImpl object = (TableRefImpl) tableRefIT.next();

						String correlationName = object.getCorrName();

						// Correlation names are compared case-sensitively and the first matching
						// reference wins.
						if (correlationName.equals(corrNameInQueryTable)) {
							object.setQueryTable(queryTable);
							foundReferenceObject = true;
							break;
						}
					}

					// A query table whose correlation name matches no reference means the model
					// and the explain data disagree, and extraction stops with message 03010203.
					// This exception is rethrown below, so it propagates to the caller.
					if (!foundReferenceObject) {
						EPLogTracer.exceptionTraceOnly(new DSOEException(null),
								className, methodName,
								"Table object out of sync");
						OSCMessage msg = new OSCMessage("03010203",
								corrNameInQueryTable);
						throw new ExtractExplainDataException(null, msg);
					}
				}
			}
		} catch (ExtractExplainDataException e) {
			throw e;
		} catch (ParseErrorException e) {
			// Parse errors are only traced and leave references without query tables.
			EPLogTracer.exceptionTraceOnly(e, className, methodName,
					e.getMessage());
		} catch (ParseFailureException e) {
			EPLogTracer.exceptionTraceOnly(e, className, methodName,
					e.getMessage());
		} catch (DSOEException e) {
			// Other DSOE failures are printed and traced, again leaving references without query
			// tables.
			e.printStackTrace();
			EPLogTracer.exceptionTraceOnly(e, className, methodName,
					e.getMessage());
		}

		EPLogTracer.exitTraceOnly(className, methodName,
				"End of building a query model for referenced table objects");
	}

	/**
	 * extract data from EXPLAIN_ARGUMENT table
	 * 
	 * @throws SQLException 
	 * @throws DSOEException 
	 */
	private void extractExplainArgument() throws SQLException, DSOEException {
		// Reads EXPLAIN_ARGUMENT rows (query 6) and gives each operator its arguments as an array,
		// set when the operator ID changes and once more after the loop; this relies on one
		// operator's rows being consecutive, because a later group for the same operator would
		// replace the earlier array. DERIVCOL arguments feed derivColumnsMap. GROUPBYR and SORTKEY
		// arguments are also collected per operator and parsed afterwards into group-by and
		// order-by SortColumnImpl arrays. Rows for unknown operators stay in the current group and
		// are only traced.
		String methodName = "extractExplainArgument()";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"begin to extract data from EXPLAIN_ARGUMENT table");

		ArrayList<ExplainArgumentImpl> expArguments = null;

		int oldOperatorID = -1;
		int curOperatorID = -1;
		HashMap<Integer, ArrayList<ExplainArgumentImpl>> groupByHash = new HashMap<Integer, ArrayList<ExplainArgumentImpl>>();
		HashMap<Integer, ArrayList<ExplainArgumentImpl>> sortKeyHash = new HashMap<Integer, ArrayList<ExplainArgumentImpl>>();
		ArrayList<ExplainArgumentImpl> temp = null;

		
		rsCommon = executeSQLExplainTable(6, expKeyProp);
		
		//begin to read the explain argument table
		while (rsCommon.next()) {
			if(!isLoadFromFile)
				epData.addCurrentRecord(rsCommon);
			
			ExplainArgumentImpl expArgument = (ExplainArgumentImpl) EPElementFactory
					.generate(ExplainArgumentImpl.class.getName());

			expArgument.loadData(rsCommon, epInfo);

			// DERIVCOL parsing needs the table references built from EXPLAIN_STREAM, which is why
			// streams are extracted first.
			if (expArgument.getType().equals(ArgumentType.DERIVCOL)) {
				parseDeriveColumnArgument(expArgument);
			}

			//start to build explain arguemnts
			curOperatorID = rsCommon.getInt("OPERATOR_ID");

			ExplainOperatorImpl explainOperator = expOperatorsHash
					.get(curOperatorID);

			if (explainOperator != null)
				expArgument.setExplainOperator(explainOperator);
			else {
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer
							.traceOnly(
									className,
									methodName,
									"WARNING: There is no explain operator(current) "
											+ curOperatorID
											+ " in the expOperatorsHash.");
			}

			// For rows with operator IDs 2, 2, 5 the first two form one list that is given to
			// operator 2 when ID 5 appears, and the list for 5 is set after the loop.
			if (oldOperatorID != curOperatorID) {
				if (oldOperatorID != -1) {
					explainOperator = expOperatorsHash.get(oldOperatorID);
					if (explainOperator != null)

						explainOperator.setExplainArguments(expArguments
								.toArray(new ExplainArgumentImpl[expArguments
										.size()]));
					else {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer
									.traceOnly(
											className,
											methodName,
											"WARNING: There is no explain operator(old) "
													+ oldOperatorID
													+ " in the expOperatorsHash.");
					}
				}
				expArguments = new ArrayList<ExplainArgumentImpl>();
			}

			// The argument is added to the current list only after the list is replaced on an
			// operator change, so it lands in its own operator's group.
			expArguments.add(expArgument);

			//begin to process GROUP BY arguments
			if (expArgument.getType().equals(ArgumentType.GROUPBYR)) {
				// Group-by arguments are kept per operator in row order; their values are parsed
				// into sort columns after all rows are read.
				temp = groupByHash.get(curOperatorID);
				if (temp == null) {
					temp = new ArrayList<ExplainArgumentImpl>();
					temp.add(expArgument);
					groupByHash.put(curOperatorID, temp);
				} else
					temp.add(expArgument);

			}

			//begin to process Order by arguemnts
			if (expArgument.getType().equals(ArgumentType.SORTKEY)) {
				temp = sortKeyHash.get(curOperatorID);
				if (temp == null) {
					temp = new ArrayList<ExplainArgumentImpl>();
					temp.add(expArgument);
					sortKeyHash.put(curOperatorID, temp);
				} else
					temp.add(expArgument);

			}

			oldOperatorID = curOperatorID;
		}

		// curOperatorID stays -1 only when no row was read, in which case there is no final list
		// to assign.
		if (curOperatorID != -1) {
			ExplainOperatorImpl explainOperator = expOperatorsHash
					.get(oldOperatorID);
			if (explainOperator != null)

				explainOperator.setExplainArguments(expArguments.toArray(new ExplainArgumentImpl[expArguments
						.size()]));
			else {
				if (EPLogTracer.isTraceEnabled())
					EPLogTracer
							.traceOnly(
									className,
									methodName,
									"WARNING: There is no explain operator(old) "
											+ curOperatorID
											+ " in the expOperatorsHash.");
			}
		}

		// The result set is closed before the group-by and order-by values are parsed, since those
		// use only the collected arguments.
		rsCommon.close();

		//begin to process GROUP BY arguments
		if (!groupByHash.isEmpty()) {
			//get the keys in the hash map and put them together
			Iterator operatorIterator = groupByHash.keySet().iterator();
			Iterator expArgumentIter = null;
			ArrayList sortColumns = null;
			// Each operator's GROUPBYR values are parsed in row order by parseSortKey; operators
			// are handled independently, so the map's iteration order does not matter.
			while (operatorIterator.hasNext()) {
				sortColumns = new ArrayList();
				curOperatorID = (Integer) operatorIterator.next();
				temp = groupByHash.get(curOperatorID);
				expArgumentIter = temp.iterator();
				while (expArgumentIter.hasNext()) {
					ExplainArgumentImpl expArgument = (ExplainArgumentImpl) expArgumentIter
							.next();
					SortColumnImpl sortColumn = (SortColumnImpl) EPElementFactory
							.generate(SortColumnImpl.class.getName());
					parseSortKey(expArgument.getValue(), sortColumn);
					sortColumns.add(sortColumn);
				}

				ExplainOperatorImpl explainOperator = expOperatorsHash
						.get(curOperatorID);
				if (explainOperator != null)
					explainOperator
							.setGroupByColumns((SortColumnImpl[]) sortColumns
									.toArray(new SortColumnImpl[sortColumns
											.size()]));
				else {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer
								.traceOnly(
										className,
										methodName,
										"WARNING: There is no explain operator(current) "
												+ curOperatorID
												+ " in the expOperatorsHash.");
				}

			}
		}

		//begin to process ORDER BY arguments
		if (!sortKeyHash.isEmpty()) {
			//get the keys in the hash map and put them together
			Iterator operatorIterator = sortKeyHash.keySet().iterator();
			Iterator expArgumentIter = null;
			ArrayList sortColumns = null;
			while (operatorIterator.hasNext()) {
				curOperatorID = (Integer) operatorIterator.next();
				temp = sortKeyHash.get(curOperatorID);
				sortColumns = new ArrayList();
				expArgumentIter = temp.iterator();
				while (expArgumentIter.hasNext()) {
					ExplainArgumentImpl expArgument = (ExplainArgumentImpl) expArgumentIter
							.next();
					SortColumnImpl sortColumn = (SortColumnImpl) EPElementFactory
							.generate(SortColumnImpl.class.getName());
					parseSortKey(expArgument.getValue(), sortColumn);
					sortColumns.add(sortColumn);
				}

				ExplainOperatorImpl explainOperator = expOperatorsHash
						.get(curOperatorID);
				if (explainOperator != null)
					explainOperator
							.setOrderByColumns((SortColumnImpl[]) sortColumns
									.toArray(new SortColumnImpl[sortColumns
											.size()]));
				else {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer
								.traceOnly(
										className,
										methodName,
										"WARNING: There is no explain operator(current) "
												+ curOperatorID
												+ " in the expOperatorsHash.");
				}

			}
		}

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"end to extract data from EXPLAIN_ARGUMENT table");

	}

	/**
	 * process derive column value.
	 * 
	 * @param expArgument
	 * @throws DSOEException
	 */
	private void parseDeriveColumnArgument(ExplainArgumentImpl expArgument)
			throws DSOEException {
		// A DERIVCOL value is split at its first colon into the derived column and a qualified
		// base column, and the base part at its first dot into correlation name and column; for
		// example D1:Q2.PRICE maps D1 to column PRICE of the reference with correlation Q2. The
		// reference must already be in tabRefsHash, and an unknown correlation is only traced. A
		// value without a colon or a dot makes the array access throw
		// ArrayIndexOutOfBoundsException.
		String methodName = "processDeriveColumnArgument(ExplainArgumentImpl expArgument)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"begin to process argument value:"
							+ expArgument.getValue());

		String[] qualifiedColumns = expArgument.getValue().split("\\:", 2);

		String[] qualifiedBaseColumn = qualifiedColumns[1].split("\\.", 2);

		//find the table object
		TableRefImpl tableRef = tabRefsHash.get(qualifiedBaseColumn[0]);

		// derivColumnsMap is created on first use and survives until disposeUsedHashMaps clears
		// it.
		if (tableRef != null) {
			QualifiedSourceColumn qualifiedSourceColumn = new QualifiedSourceColumn();

			qualifiedSourceColumn.setColumName(qualifiedBaseColumn[1]);
			qualifiedSourceColumn.setTableRef(tableRef);
			if (derivColumnsMap == null)
				derivColumnsMap = new HashMap<String, QualifiedSourceColumn>();
			derivColumnsMap.put(qualifiedColumns[0], qualifiedSourceColumn);
		} else {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						"WARNING: can't find the TableRef for "
								+ qualifiedBaseColumn[0]);
		}

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"end to process argument value:"
							+ expArgument.getValue());

	}

	/**
	 * Extract predicate info.
	 * 
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void extractExplainPredicateTable() throws ConnectionFailException, OSCSQLException, SQLException {
		// Reads EXPLAIN_PREDICATE rows (query 4), skipping PREDICATE_ID -1. One
		// ExplainPredicateImpl exists per predicate ID, loaded from its first row; every row adds
		// its operator and HOW_APPLIED value, so a predicate applied by several operators records
		// all of them. Each operator receives an array of its predicates when the operator ID
		// changes and after the loop, which relies on an operator's rows being consecutive. The
		// statement finally gets every distinct predicate from the hash.
		final String methodName = "extractExplainPredicateTable()";

		ExplainPredicateImpl expPredicate = null;
		rsCommon = executeSQLExplainTable(4, expKeyProp);

		ArrayList<ExplainPredicateImpl> expPredicates = null;
		int oldOperatorID = -1;
		int curOperatorID = -1;
		int curPredicateID = -1;
		int oldPredicateID = -1;
		while (rsCommon.next()) {
			if (!isLoadFromFile) // from data loader, skip from EPResultSet
				epData.addCurrentRecord(rsCommon);
			curPredicateID = rsCommon.getInt("PREDICATE_ID");

			if (curPredicateID != -1) {
				curOperatorID = rsCommon.getInt("OPERATOR_ID");
				// The predicate's own fields come from the first row with its ID; later rows with
				// the same ID only add operators and how-applied values.
				if (expPredicatesHash.containsKey(curPredicateID)) {
					expPredicate = expPredicatesHash.get(curPredicateID);
				} else {
					expPredicate = (ExplainPredicateImpl) EPElementFactory.generate(ExplainPredicateImpl.class.getName());
					expPredicate.loadData(rsCommon, epInfo);
					expPredicatesHash.put(curPredicateID, expPredicate);
				}
				// Every row records its operator, even a repeat of the same predicate and
				// operator, so the predicate's operator list can hold duplicates.
				expPredicate.addHowApplied(curOperatorID, AppliedType.getType(rsCommon.getString("HOW_APPLIED")));
				// Set the Operator for the Predicate
				if (expOperatorsHash.get(curOperatorID) != null)
					expPredicate.addExplainOperator(expOperatorsHash.get(curOperatorID));
				else if (EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, "WARNING: There is no explain operator(current) " + curOperatorID + " in the expOperatorsHash.");

				if (oldOperatorID != curOperatorID) { // new operator
					if (oldOperatorID != -1) { // set the predicate list for the old operator.
						ExplainOperatorImpl explainOperator = expOperatorsHash.get(oldOperatorID);
						if (explainOperator != null)
							explainOperator.setExplainPredicates(expPredicates.toArray(new ExplainPredicateImpl[expPredicates.size()]));
					}
					expPredicates = new ArrayList<ExplainPredicateImpl>();
				}

				// collect the predicate for the current operator.
				if (oldPredicateID != curPredicateID || oldOperatorID != curOperatorID) {
					// For rows (operator 3, predicate 1), (3, 1), (3, 2), (4, 1), operator 3 gets
					// [1, 2], operator 4 gets [1], and predicate 1 records both operators.
					expPredicates.add(expPredicate);
				}

				oldOperatorID = curOperatorID;
				oldPredicateID = curPredicateID;
			}
		}

		// Uses the operator ID of the last row with a real predicate, since rows with ID -1 do not
		// update curOperatorID.
		if (curOperatorID != -1) {
			ExplainOperatorImpl explainOperator = expOperatorsHash.get(curOperatorID);
			if (explainOperator != null)
				explainOperator.setExplainPredicates(expPredicates.toArray(new ExplainPredicateImpl[expPredicates.size()]));
		}

		rsCommon.close();

		// The array order follows the HashMap's iteration order, not the row order.
		ExplainPredicateImpl[] arrayExpPredicates = new ExplainPredicateImpl[expPredicatesHash.values().size()];
		expPredicatesHash.values().toArray(arrayExpPredicates);
		expStatement.setExpPredicates(arrayExpPredicates);
	}

	/**
	 * Reads the EXPLAIN_STREAM rows and links each stream to its source and
	 * target objects, operators, predicates and table references.
	 */
	private void extractExplainStreamTable() throws ConnectionFailException,
			OSCSQLException, SQLException, ParseNameException{
		// Stream rows (query 5, labeled as joined with SYSCAT.INDEXES, which supplies TABSCHEMA
		// and TABNAME) are processed one by one: resolve source and target, attach a predicate,
		// turn COLUMN_NAMES into stream columns, create a TableRefImpl the first time a
		// correlation name is seen on a table-like object, and collect index objects per base
		// table in indexesInAPG. Table-function sources are resolved at the end of each row. After
		// the loop the statement receives streams and table references, and
		// buildInputOutputStreams links operators and objects to their streams.
		String methodName = "extractExplainStreamTable()";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Begins to get the explain info in EXPLAIN_STREAM.");
		
		rsCommon = executeSQLExplainTable(5,
				expKeyProp);
		ExplainStreamImpl expStream;
         
		List expStreams = new ArrayList();
		List parsedNames = null;
		List tableRefs = new ArrayList();
		String objectSchema = null;
		String objectName = null;
		ParsedName parsedName = null;
		String correlationName = null;
		TableRefImpl tableRef = null;
		ExplainObjectImpl expObjectRef = null;
		SortColumnImpl sortColumn = null;
		String keyObject = null;
		String columnNames = null;
		ExplainPredicateImpl expPredicate = null;
		String corColumnName = null;
		OrderType sortOrderType = null;
		ParsedName.ColumnOrder columnOrder = null;
		int sourceOperatorID = -1;
		int targetOperatorID = -1;
		Iterator itCorrName = null;
		Iterator itSortColumns = null;
		ExplainOperator expOperator = null;

		while (rsCommon.next()) {
			if (!isLoadFromFile)
				epData.addCurrentRecord(rsCommon);
			expStream = (ExplainStreamImpl) EPElementFactory
					.generate(ExplainStreamImpl.class.getName());
			expStream.loadData(rsCommon, epInfo);
			expStream.setExplainStatement(expStatement);
			expStreams.add(expStream);
			
			objectSchema = rsCommon.getString("OBJECT_SCHEMA");
			objectName = rsCommon.getString("OBJECT_NAME");

			// keyObject starts as schema.name without a type; addObjTypeForKeyInExpObjHash appends
			// the type found in expObjectsHash. When schema or name is null it stays empty and no
			// object is found.
			keyObject = "";
			if (objectSchema != null && objectName != null) {
				objectSchema = objectSchema.trim();
				objectName = objectName.trim();

				keyObject = new StringBuilder(objectSchema).append(".").append(objectName).toString();				
			}

			boolean isTableFunctionUsed = false;

			// An object feeding an IXSCAN, XISCAN or EISCAN operator is looked up among the index
			// types, any other among the table types, because the keys in expObjectsHash include
			// the object type.
			if (expStream.getSourceType().equals(ElementType.DATAOBJECT)) {
				if (expStream.getTargetType().equals(ElementType.OPERATOR)) {
					targetOperatorID = rsCommon.getInt("TARGET_ID");
					   
					if (expOperatorsHash.containsKey(targetOperatorID)) {
						expOperator = (ExplainOperator) expOperatorsHash.get(targetOperatorID);
						if (expOperator.getType().equals(OperatorType.IXSCAN) ||
							expOperator.getType().equals(OperatorType.XISCAN) ||
							expOperator.getType().equals(OperatorType.EISCAN))
							keyObject = addObjTypeForKeyInExpObjHash(keyObject, true);
						else
							keyObject = addObjTypeForKeyInExpObjHash(keyObject, false);
					}						
				}
				// If the target operator is unknown, keyObject carries no type and this lookup
				// finds nothing, which is only traced.
				expObjectRef = expObjectsHash.get(keyObject);
				if (expObjectRef != null) {
					// Table function sources are resolved once the stream count is known.
					if (expObjectRef.getType().equals(RefObjectType.TABLEFUNC)) {
						expObjectRef = null;
						isTableFunctionUsed = true;
					}
					expStream.setSource(expObjectRef);
				} else {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName,
								new StringBuilder(
								"WARNING: There is no explain object ").append(
										keyObject).append(
										" in the expObjectsHash.")
										.toString());
				}
			} else if (expStream.getSourceType().equals(ElementType.OPERATOR)) {
				// A source ID of -1 leaves the source unset.
				int sourceId = rsCommon.getInt("SOURCE_ID");
				if (sourceId != -1) {
					expStream.setSource((ExplainOperatorImpl) expOperatorsHash
							.get(sourceId));
				}
			}

			// The target side follows the same rule as the source side: the operator's type
			// decides between index and table keys.
			if (expStream.getTargetType().equals(ElementType.DATAOBJECT)) {
				if (expStream.getSourceType().equals(ElementType.OPERATOR)) {
					sourceOperatorID = rsCommon.getInt("SOURCE_ID");
					   
					if (expOperatorsHash.containsKey(sourceOperatorID)) {
						expOperator = (ExplainOperator) expOperatorsHash.get(sourceOperatorID);
						if (expOperator.getType().equals(OperatorType.IXSCAN) ||
							expOperator.getType().equals(OperatorType.XISCAN) ||
							expOperator.getType().equals(OperatorType.EISCAN))
							keyObject = addObjTypeForKeyInExpObjHash(keyObject, true);
						else
							keyObject = addObjTypeForKeyInExpObjHash(keyObject, false);
					}
				}
				// Only one of the two type-appending branches applies to a stream, since each
				// requires the other end to be an operator.
				expObjectRef = expObjectsHash.get(keyObject);
				if (expObjectRef != null) {
					expStream.setTarget(expObjectRef);
				} else {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(	className,	methodName, 
								new StringBuilder("WARNING: The target explain object ").
								append(keyObject).append(" in the stream ").
								append(expStream.getID()).append(
								" does not exist in the " +"expObjectsHash.").toString());
				}
			} else if (expStream.getTargetType().equals(ElementType.OPERATOR)) {
				int targetId = rsCommon.getInt("TARGET_ID");
				if (targetId != -1) {
					expOperator = (ExplainOperatorImpl) expOperatorsHash.get(targetId);
					if (expOperator != null)
						expStream.setTarget(expOperator);
					else {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.traceOnly(className, methodName,
									new StringBuilder(
									"WARNING: The target explain operator ").
									append(targetId).append(
									" in the stream ").append(
									expStream.getID()).append(
									" does not exist in the " +"expOperatorsHash.")
									.toString());
					}
				}
			}

			// Predicates are keyed by predicate ID, for example 7, and that key is tried first;
			// a miss falls back to the target operator. The operator IDs can still hold
			// values from an earlier row when that side is not an operator.
			int predicateID = rsCommon.getInt("PREDICATE_ID");
			// A row's predicate ID is looked up directly in expPredicatesHash; the operator IDs
			// read here only feed the warning text.
			if (predicateID != -1) {
				if (expStream.getSourceType().equals(ElementType.OPERATOR)) {
					sourceOperatorID = ((ExplainOperatorImpl) expStream.getSource()).getID();
				}
				if (expStream.getTargetType().equals(ElementType.OPERATOR)) {
					targetOperatorID = ((ExplainOperatorImpl) expStream.getTarget()).getID();
				}
				expPredicate = expPredicatesHash.get(predicateID);
				if (expPredicate != null)
					expStream.setExplainPredicate(expPredicate);
				else {
					// Try to find the predicate in the target explain operator.
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName,
								new StringBuilder(
								"WARNING: There is no explain predicate ").
								append(predicateID).append(
								" applied in the source explain operator ").
								append(sourceOperatorID).append("in the stream ").
								append(expStream.getID()).append(
								".And try to find it in the taget explain operator.").
								toString());

					expPredicate = expPredicatesHash.get(new StringBuilder(String
							.valueOf(targetOperatorID)).append(".").append(
							predicateID).toString());
					if (expPredicate != null)
						expStream.setExplainPredicate(expPredicate);
					else {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer.traceOnly(className, methodName,
									new StringBuilder(
											"WARNING: There is no explain predicate ").
											append(predicateID).append(
											" applied in the target explain operator ").
											append(targetOperatorID).append(" in the stream ").
											append(expStream.getID()).toString());
					}
				}
			}

			// COLUMN_NAMES is parsed into qualified names; a parse error stops the extraction with
			// ParseNameException.
			columnNames = expStream.getColumnNames();
			if (columnNames != null) {
				try {
					parsedNames = ModelHelper.parseNames(columnNames);
				} catch (DSOEException e) {
					OSCMessage msg = new OSCMessage("03200001");
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className, methodName,
								msg.getEnglishString());
					throw new ParseNameException(e, msg);
				}
				// Get all different correlation names in the parsed columnNames.
				Set<String> differentCorrNameList = null;
				// This set is created only for a stream out of a base table, to collect
				// correlation names other than the first; each extra name later gets its own
				// TableRefImpl pointing at the same object, so every correlation name seen in the
				// stream has a reference.
				if (parsedNames != null && parsedNames.size() > 0 
						&& expStream.getSourceType().equals(ElementType.DATAOBJECT)
						&& expObjectRef != null
						&& expObjectRef.getType().equals(RefObjectType.TABLE)) {
					differentCorrNameList = new HashSet<String>();
				}
				// Outside detail mode each parsed name becomes a SortColumnImpl with a 1-based
				// sequence, correlation, column and order: ASCENDING maps to A, DESCENDING to D
				// and UNKNOWN_ORDER to an empty type. For example two parsed names become columns
				// with sequence numbers 1 and 2.
				if (!epInfo.isExplainedWithDetailMode()) {
					itSortColumns = parsedNames.iterator();
					int i = 0;
					List sortColumns = new ArrayList();
					while (itSortColumns.hasNext()) {
						sortColumn = (SortColumnImpl) EPElementFactory
								.generate(
										SortColumnImpl.class.getName());
						parsedName = (ParsedName) itSortColumns.next();
						correlationName = parsedName.getPart1Name();
						corColumnName = parsedName.getPart2Name();
						columnOrder = parsedName.getOrder();
						if (differentCorrNameList != null)
							differentCorrNameList.add(correlationName);
						if (columnOrder
								.equals(ParsedName.ColumnOrder.ASCENDING)) {
							sortOrderType = OrderType
									.getType("A");
						} else if (columnOrder
								.equals(ParsedName.ColumnOrder.DESCENDING)) {
							sortOrderType = OrderType
									.getType("D");
						} else if (columnOrder
								.equals(ParsedName.ColumnOrder.UNKNOWN_ORDER)) {
							sortOrderType = OrderType
									.getType("");
						}
						sortColumn.setOrdering(sortOrderType);
						sortColumn.setCorColumnName(corColumnName);
						sortColumn.setCorrelationName(correlationName);
						i++;
						sortColumn.setSeqNo(i);
						sortColumns.add(sortColumn);
					}
					expStream
							.setStreamColumns((SortColumnImpl[]) sortColumns.toArray(
									new SortColumnImpl[sortColumns.size()]));
				} else {
					if (differentCorrNameList != null) {
						itSortColumns = parsedNames.iterator();
						while (itSortColumns.hasNext()) {
							parsedName = (ParsedName) itSortColumns
									.next();
							correlationName = parsedName.getPart1Name();
							differentCorrNameList.add(correlationName);
						}
					}
				}

				// The first parsed name's correlation is the one used for the main table reference
				// below; it is removed from the extra-names set so its reference is not created
				// twice.
				itCorrName = parsedNames.iterator();
				if (itCorrName.hasNext()) {
					parsedName = (ParsedName) itCorrName.next();
					correlationName = parsedName.getPart1Name();
					if (differentCorrNameList != null)
						differentCorrNameList.remove(correlationName);
				}
				// Table references are built only when the stream row names an object.
				if (objectSchema != null && objectName != null) {
					expObjectRef = expObjectsHash.get(keyObject);

					if (expObjectRef != null) {
						// For an index object the base table comes from the row's TABSCHEMA and
						// TABNAME. When that table is not among the explain objects, a TABLE
						// object is created and stored under schema.name plus the TABLE type;
						// expObjKeys is a live key-set view of the same map, so later lookups see
						// it. The index object is added to indexesInAPG under the table's full
						// name, which extractCatalogInfo uses to detect cached tables missing an
						// index.
						if (expObjectRef.getType().equals(RefObjectType.INDEX)
								|| expObjectRef.getType().equals(RefObjectType.RCT_INDEX)
								|| expObjectRef.getType().equals(RefObjectType.XI)
								|| expObjectRef.getType().equals(RefObjectType.LI)) {
							String tempSchema = rsCommon.getString(
									"TABSCHEMA").trim();
							String tempName = rsCommon.getString("TABNAME").trim();
							expObjectRef = expObjectsHash.get(addObjTypeForKeyInExpObjHash(
										new StringBuilder(tempSchema)
												.append(".").append(tempName).toString(), false));
							if (expObjectRef == null) {
								if (EPLogTracer.isTraceEnabled())
									EPLogTracer.traceOnly(className,
											methodName, new StringBuilder(
													"WARNING: There is no table ").append(
													tempSchema).append(".").append(
													tempName).append(" for the index ").append(
													keyObject).append(
													" in the expObjectsHash.").toString());

								expObjectRef = (ExplainObjectImpl) EPElementFactory
										.generate(ExplainObjectImpl.class
												.getName());
								expObjectRef
										.setObjectSchema(tempSchema);
								expObjectRef.setObjectName(tempName);
								expObjectRef
										.setObjectType(RefObjectType.TABLE);
								expObjectsHash
										.put(
												new StringBuilder(tempSchema)
														.append(".").append(tempName).append(".").append(
															RefObjectType.TABLE.toString()).toString(),
												expObjectRef);
							}
							String tempFullTableName = new StringBuilder(
									rsCommon.getString("TABSCHEMA").trim()).append(".").append(
									rsCommon.getString("TABNAME").trim()).toString();
							ArrayList<ExplainObjectImpl> indexExplainObjects = indexesInAPG.get(tempFullTableName);
							if (indexExplainObjects == null) {
								indexExplainObjects = new ArrayList<ExplainObjectImpl>();
								indexesInAPG.put(tempFullTableName,indexExplainObjects);
							}
							indexExplainObjects.add(expObjectsHash.get(keyObject));
						}
					} else {
						if (EPLogTracer.isTraceEnabled())
							EPLogTracer
									.traceOnly(className, methodName,
											new StringBuilder(
											"WARNING: There is no explain object ").
											append(keyObject).append(
											" in the expObjectsHash.").toString());
					}

					// The first stream that shows a correlation name on a table, CR_TABLE,
					// nickname or DP_TABLE object creates its TableRefImpl; later streams with the
					// same name update that reference instead.
					if (!tabRefsHash.containsKey(correlationName)) {
						if (expObjectRef.getType().equals(
								RefObjectType.TABLE)
								|| expObjectRef.getType().equals(RefObjectType.CR_TABLE)
								|| expObjectRef.getType().equals(RefObjectType.NICKNAME)
								|| expObjectRef.getType().equals(RefObjectType.DP_TABLE)) {
							tableRef = (TableRefImpl) EPElementFactory
									.generate(TableRefImpl.class
											.getName());
							tableRef
									.setCorrelationName(correlationName);
							tableRef.setExplainStream(expStream);
							tableRef.setExplainObject(expObjectRef);
							expStream.setTableRef(tableRef);
							tabRefsHash.put(correlationName, tableRef);
							tableRefs.add(tableRef);
							// Each extra correlation name found in this stream gets its own
							// reference to the same object and stream.
							if (differentCorrNameList != null && differentCorrNameList.size() > 0) {
								Iterator setIT = differentCorrNameList.iterator();
								while (setIT.hasNext()) {
									String newCorrName = (String)setIT.next();
									TableRefImpl newTableRef = (TableRefImpl) EPElementFactory
										.generate(TableRefImpl.class
												.getName());
									newTableRef.setCorrelationName(newCorrName);
									newTableRef.setExplainStream(expStream);
									newTableRef.setExplainObject(expObjectRef);
									tabRefsHash.put(newCorrName, newTableRef);
									tableRefs.add(newTableRef);
								}
							}
						}
					} else {
						tableRef = (TableRefImpl) tabRefsHash
								.get(correlationName);
						// Outside detail mode a repeated correlation name merges columns: a new
						// stream copy holds the existing reference's stream columns followed by
						// this stream's columns whose names are new, and the reference points at
						// that copy, so the original stream objects keep their own columns. For
						// example existing C1, C2 and new C2, C3 give C1, C2, C3.
						if (!epInfo.isExplainedWithDetailMode()) {
							ExplainStreamImpl tempExpStream = (ExplainStreamImpl) tableRef
									.getExplainStream();
							ArrayList tempSortColumns = new ArrayList();
							HashSet tempSortColumnNames = new HashSet();
							SortColumnImpl tempSortColumn;
							SortColumnIterator tempIt = tempExpStream.getStreamColumns()
									.iterator();
							while (tempIt.hasNext()) {
								tempSortColumn = (SortColumnImpl) tempIt
										.next();
								tempSortColumns.add(tempSortColumn);
								tempSortColumnNames
										.add(((SortColumnImpl) tempSortColumn)
												.getCorColumnName());
							}
							tempIt = expStream.getStreamColumns().iterator();
							while (tempIt.hasNext()) {
								tempSortColumn = (SortColumnImpl) tempIt
										.next();
								if (!tempSortColumnNames
										.contains(((SortColumnImpl)tempSortColumn)
												.getCorColumnName()))
									tempSortColumns.add(tempSortColumn);
							}

							// The copy carries this stream's identity and links, so only its
							// column list differs from the current stream.
							tempExpStream = (ExplainStreamImpl) EPElementFactory
									.generate(ExplainStreamImpl.class
											.getName());

							tempExpStream.setColumnCount(expStream.getColumnCount());
							tempExpStream.setColumnNames(expStream.getColumnNames());
							tempExpStream.setExplainStatement((ExplainStatementImpl) expStream.getExplainStatement());
							tempExpStream.setSingleNode(expStream.getSingleNode());
							tempExpStream.setStreamCount(expStream.getCount());
							tempExpStream.setStreamId(expStream.getID());
							tempExpStream.setTableRef(tableRef);
							tempExpStream.setSourceType(expStream
									.getSourceType());
							tempExpStream.setTargetType(expStream
									.getTargetType());
							tempExpStream.setSource(expStream
									.getSource());
							tempExpStream.setTarget(expStream
									.getTarget());
							tempExpStream.setExplainPredicate((ExplainPredicateImpl) expStream
									.getExplainPredicate());
							tempExpStream
									.setStreamColumns((SortColumnImpl[]) tempSortColumns
											.toArray(new SortColumnImpl[tempSortColumns
													.size()]));

							tableRef.setExplainStream(tempExpStream);

						} else {
							// In detail mode a reference whose current stream comes from an
							// index-type object is moved to this stream; otherwise it keeps its
							// stream.
							RefObjectType expObjectType = (RefObjectType)((ExplainObjectImpl) tableRef
									.getExplainStream().getSource()).getType();
							if (expObjectType.equals(RefObjectType.INDEX) || 
									expObjectType.equals(RefObjectType.XI) || 
									expObjectType.equals(RefObjectType.PI) ||
									expObjectType.equals(RefObjectType.RCT_INDEX) ||
									expObjectType.equals(RefObjectType.LI)
									)
								tableRef.setExplainStream(expStream);
						}
						// Extra correlation names on a repeated reference share that reference's
						// current stream.
						if (differentCorrNameList != null && differentCorrNameList.size() > 0) {
							Iterator setIT = differentCorrNameList.iterator();
							while (setIT.hasNext()) {
								String newCorrName = (String)setIT.next();
								TableRefImpl newTableRef = (TableRefImpl) EPElementFactory
									.generate(TableRefImpl.class
											.getName());
								newTableRef.setCorrelationName(newCorrName);
								newTableRef.setExplainStream((ExplainStreamImpl) tableRef.getExplainStream());
								newTableRef.setExplainObject(expObjectRef);
								tabRefsHash.put(newCorrName, newTableRef);
								tableRefs.add(newTableRef);
							}
						}
					}
				}
			}
			
			// Table-function objects were sorted by row count in extractExplainObject. A stream
			// with count 0 or 1 takes the next one-row function; a larger count takes the function
			// already bound to its correlation name, or else the next unbound multi-row one, which
			// is then bound in moreRowsTableFunctionsHash. Matching is positional, so streams must
			// arrive in the same order as the object rows. A negative count leaves the source
			// null.
			if (isTableFunctionUsed) {
				if (expStream.getCount()==1D 
						|| expStream.getCount()==0D) {
					//use the first element in oneRowTableFunctions
					expObjectRef = oneRowTableFunctions.get(0);
					oneRowTableFunctions.remove(0);
				} else if (expStream.getCount()>1D){
					// With no correlation name the next multi-row function is taken without being
					// bound to a name.
					if(correlationName!=null) {
						//use the source object in moreRowsTableFunctionsHash for non-null correlationName
						expObjectRef =  moreRowsTableFunctionsHash.get(correlationName);
						if (expObjectRef==null){
							if (moreRowsTableFunctionsList.size()>0) {
								expObjectRef =  moreRowsTableFunctionsList.get(0);
								moreRowsTableFunctionsHash.put(correlationName, expObjectRef);
								moreRowsTableFunctionsList.remove(0);
							} else {
								if (EPLogTracer.isTraceEnabled())
									EPLogTracer.traceOnly(className,
											methodName, "WARNING:  explain data error, the numbers of SYSIBM.GRENROW in EXPLAIN_STREAM and EXPLAIN_OBJECT are not same.");
							}
						}
					} else {
						//use the first element in moreRowsTableFunctions
						expObjectRef = moreRowsTableFunctionsList.get(0);
						moreRowsTableFunctionsList.remove(0);
					}
				}else {
					expObjectRef = null;
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer.traceOnly(className,
								methodName, "WARNING: expStream.getCount()=" + expStream.getCount());
				}
				expStream.setSource(expObjectRef);
			}
		}
		// The statement keeps every stream in row order and every table reference created above,
		// including those for extra correlation names.
		expStatement.setExpStreams((ExplainStreamImpl[]) expStreams
				.toArray(new ExplainStreamImpl[expStreams.size()]));

		expStatement.setTableRefs((TableRefImpl[]) tableRefs
				.toArray(new TableRefImpl[tableRefs.size()]));	
		
		rsCommon.close();

		// Runs after each stream's source and target are final, including the table-function
		// sources set at the end of each row.
		buildInputOutputStreams(expStatement.getExplainStreams());
			
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Finishes to get the explain info in EXPLAIN_STREAM.");
	}

	/**
	 * Link all ExplainStream objects to their ExplainOperator objects and
	 * ExplainObject objects, respectively
	 * 
	 * @param explainStreams the streams to link
	 */
	private void buildInputOutputStreams(ExplainStreams explainStreams)
	{
		// Groups streams by target for inputs and by source for outputs, keyed by operator ID or,
		// for objects, by schema.name.type, built the same way as in extractExplainObject so the
		// keys find the objects in expObjectsHash; each group is then assigned as an array.
		// Table-function sources are handled apart: a stream with count 0 or 1 becomes the
		// function's only output at once, and multi-row streams are grouped by the correlation
		// name of their first column and given to the function bound to that name.
		final String methodName = "buildInputOutputStreams(ExplainStreams explainStreams)";
		
		HashMap<Integer, List<ExplainStream>>  operIdInputStreamsHash = new HashMap<Integer, List<ExplainStream>>();
		HashMap<Integer, List<ExplainStream>>  operIdOutputStreamsHash = new HashMap<Integer, List<ExplainStream>>();
		List<ExplainStream> operInputStreams = null;
		List<ExplainStream> operOutputStreams = null;
		
		HashMap<String, List<ExplainStream>>  objInputStreamsHash = new HashMap<String, List<ExplainStream>>();
		String schmaAndNameAndType = "";
		HashMap<String, List<ExplainStream>>  objOutputStreamsHash = new HashMap<String, List<ExplainStream>>();
		List<ExplainStream> objInputStreams = null;
		List<ExplainStream> objOutputStreams = null;
		ExplainOperatorImpl explainOperator = null;
		ExplainObjectImpl expObject = null;
		
		ExplainStreamIterator streamIterator =  explainStreams.iterator();
		ExplainStream expStream = null;
		int targetId = -1;
		int sourceId = -1;
		// output streams of table functions returning more than one row, grouped by correlation name
		HashMap<String, List<ExplainStream>> moreRowsTableFunOutputStreamsHash = new HashMap<String, List<ExplainStream>>();
		List<ExplainStream> moreRowsTableFunOutputStreams = null;
		while(streamIterator.hasNext())
		{
			expStream = streamIterator.next();  
			
			//build INPUT streams 
			if(expStream.getTargetType().equals(ElementType.OPERATOR))
			{
				// An operator's input streams are those whose target is that operator.
				targetId = ((ExplainOperator)expStream.getTarget()).getID();
				if(targetId != -1)
				{
					if(operIdInputStreamsHash.containsKey(targetId))
					{
						operInputStreams = operIdInputStreamsHash.get(targetId);
					}
					else
					{
						operInputStreams = new ArrayList<ExplainStream>();
					}
					operInputStreams.add(expStream);	
				}
				operIdInputStreamsHash.put(targetId, operInputStreams);
			}
			else
			{
				// An object's input streams are those whose target is that object.
				schmaAndNameAndType = ((ExplainObject)expStream.getTarget()).getSchema()+"."+((ExplainObject)expStream.getTarget()).getName()+"."+((ExplainObject)expStream.getTarget()).getType().toString();
				if(objInputStreamsHash.containsKey(schmaAndNameAndType))
				{
					objInputStreams = objInputStreamsHash.get(schmaAndNameAndType);
				}
				else
				{
					objInputStreams = new ArrayList<ExplainStream>();
				}
				objInputStreams.add(expStream);
				objInputStreamsHash.put(schmaAndNameAndType, objInputStreams);
			}	
			
			//build OUTPUT streams
			if(expStream.getSourceType().equals(ElementType.OPERATOR))
			{
				// An operator's output streams are those whose source is that operator.
				sourceId = ((ExplainOperator)expStream.getSource()).getID();
				if(sourceId != -1)
				{
					if(operIdOutputStreamsHash.containsKey(sourceId))
					{
						operOutputStreams = operIdOutputStreamsHash.get(sourceId);
					}
					else
					{
						operOutputStreams = new ArrayList<ExplainStream>();
					}
					operOutputStreams.add(expStream);	
				}
				operIdOutputStreamsHash.put(sourceId, operOutputStreams);
			}
			else
			{
				if(((ExplainObject)expStream.getSource()).getType().equals(RefObjectType.TABLEFUNC))
				{
					if(expStream.getCount() == 1.0 || expStream.getCount() == 0.0)
					{						
						List<ExplainStream> tableFuncStreamsList = new ArrayList<ExplainStream>();
						tableFuncStreamsList.add(expStream);
						((ExplainObjectImpl)expStream.getSource()).setOutputStreams((ExplainStreamImpl[]) tableFuncStreamsList.toArray(new ExplainStreamImpl[tableFuncStreamsList.size()]));				
					}
					else if(expStream.getCount() > 1.0)
					{
						try 
						{
							// When the stream has no column list and this call throws
							// NullPointerException, the handler below gives the stream to its
							// function directly, as for a single-row function.
							String corrName = (expStream.getStreamColumns().iterator().next()).getCorrelationName();
							if(moreRowsTableFunOutputStreamsHash.containsKey(corrName))
							{
								moreRowsTableFunOutputStreams = moreRowsTableFunOutputStreamsHash.get(corrName);
							}
							else
							{
								moreRowsTableFunOutputStreams = new ArrayList<ExplainStream>();
							}
							moreRowsTableFunOutputStreams.add(expStream);
							moreRowsTableFunOutputStreamsHash.put(corrName, moreRowsTableFunOutputStreams);	
						} 
						catch(NullPointerException npe)
						{
							if(EPLogTracer.isTraceEnabled()) 
							{
								EPLogTracer.traceOnly(className, methodName, " explain stream data: source is "+((ExplainObjectImpl)expStream.getSource()).getSchema()+"."+((ExplainObjectImpl)expStream.getSource()).getName()+" expStream.getCount()="+expStream.getCount());
							}
							List<ExplainStream> tableFuncStreamsList = new ArrayList<ExplainStream>();
							tableFuncStreamsList.add(expStream);
							((ExplainObjectImpl)expStream.getSource()).setOutputStreams((ExplainStreamImpl[]) tableFuncStreamsList.toArray(new ExplainStreamImpl[tableFuncStreamsList.size()]));
						}
					}
					else
					{
						if(EPLogTracer.isTraceEnabled()) 
						{
							EPLogTracer.traceOnly(className, methodName, "WARNING:  explain data error, expStream.getCount() = "+expStream.getCount());
						}
					}				
				}
				else
				{
					schmaAndNameAndType = ((ExplainObject)expStream.getSource()).getSchema()+"."+((ExplainObject)expStream.getSource()).getName()+"."+((ExplainObject)expStream.getSource()).getType().toString();
					if(objOutputStreamsHash.containsKey(schmaAndNameAndType))
					{
						objOutputStreams = objOutputStreamsHash.get(schmaAndNameAndType);
					}
					else
					{
						objOutputStreams = new ArrayList<ExplainStream>();
					}
					objOutputStreams.add(expStream);
					objOutputStreamsHash.put(schmaAndNameAndType, objOutputStreams);
				}
				
			}	
		}
		
		
		// Streams for an operator ID missing from expOperatorsHash are only traced.
		Integer operatorIdInteger = null;
		Iterator iterator = operIdInputStreamsHash.keySet().iterator();
		while(iterator.hasNext())
		{
			//Set the input streams to operators
			operatorIdInteger = (Integer)iterator.next();
			int operatorId = operatorIdInteger.intValue();
			
			explainOperator = expOperatorsHash.get(operatorId);
			if(explainOperator != null)
			{
				operInputStreams = operIdInputStreamsHash.get(operatorId);
				explainOperator.setInputStreams((ExplainStreamImpl[]) operInputStreams.toArray(new ExplainStreamImpl[operInputStreams.size()]));
			}
			else
			{
				if(EPLogTracer.isTraceEnabled()) EPLogTracer.traceOnly(className, methodName, "WARNING: There is no explain operator "+operatorId+" in the expOperatorsHash.");
			}
		}
		
		iterator = operIdOutputStreamsHash.keySet().iterator();
		while(iterator.hasNext())
		{
			//Set the output streams to operators
			operatorIdInteger = (Integer)iterator.next();
			int operatorId = operatorIdInteger.intValue();
			explainOperator = expOperatorsHash.get(operatorId);
			if(explainOperator != null)
			{
				operOutputStreams = operIdOutputStreamsHash.get(operatorId);
				explainOperator.setOutputStreams((ExplainStreamImpl[]) operOutputStreams.toArray(new ExplainStreamImpl[operOutputStreams.size()]));
			}
			else
			{
				if(EPLogTracer.isTraceEnabled()) EPLogTracer.traceOnly(className, methodName, "WARNING: There is no explain operator "+operatorId+" in the expOperatorsHash.");
			}
		}
		
		// Objects receive input and output arrays only for keys that exist in expObjectsHash.
		iterator = objInputStreamsHash.keySet().iterator();
		while(iterator.hasNext())
		{
			//Set the input streams to objects
			schmaAndNameAndType = (String)iterator.next();
			
			expObject = expObjectsHash.get(schmaAndNameAndType);
			if(expObject != null)
			{
				objInputStreams = objInputStreamsHash.get(schmaAndNameAndType);
				expObject.setInputStreams((ExplainStreamImpl[]) objInputStreams.toArray(new ExplainStreamImpl[objInputStreams.size()]));
			}
			else
			{
				if(EPLogTracer.isTraceEnabled()) EPLogTracer.traceOnly(className, methodName, "WARNING: There is no explain object "+schmaAndNameAndType+" in the expObjectsHash.");
			}
		}
		
		iterator = objOutputStreamsHash.keySet().iterator();
		while(iterator.hasNext())
		{
			//Set the output streams to objects
			schmaAndNameAndType = (String)iterator.next();
			
			expObject = expObjectsHash.get(schmaAndNameAndType);
			if(expObject != null)
			{
				// Table-function outputs were assigned above, so they are excluded here.
				if(!expObject.getType().equals(RefObjectType.TABLEFUNC))
				{
					objOutputStreams = objOutputStreamsHash.get(schmaAndNameAndType);
					expObject.setOutputStreams((ExplainStreamImpl[]) objOutputStreams.toArray(new ExplainStreamImpl[objOutputStreams.size()]));
				}
			}
			else
			{
				if(EPLogTracer.isTraceEnabled()) EPLogTracer.traceOnly(className, methodName, "WARNING: There is no explain object "+schmaAndNameAndType+" in the expObjectsHash.");
			}
		}
		//Set the output streams to table functions returning more than one row
		ExplainObjectImpl tableFun = null;
		// The correlation name links each group of multi-row streams to the function chosen for it
		// in extractExplainStreamTable.
		iterator = moreRowsTableFunOutputStreamsHash.keySet().iterator();
		while(iterator.hasNext())
		{
			String corrName = (String)iterator.next();
			tableFun = moreRowsTableFunctionsHash.get(corrName);
			moreRowsTableFunOutputStreams = moreRowsTableFunOutputStreamsHash.get(corrName);
			tableFun.setOutputStreams(moreRowsTableFunOutputStreams.toArray(new ExplainStreamImpl[moreRowsTableFunOutputStreams.size()]));
		}
	}

	/**
	 * Runs numbered explain-table query sqlNo with parameters from expKeyPro and records the
	 * result set in epData, or, when loading from file, makes epData replay the rows recorded
	 * under sqlNo and returns epData itself as the ResultSet. Four binding shapes exist: 0 binds
	 * the five common keys (requester, time, source name, schema and version) plus QUERYNO and
	 * QUERYTAG, 1 the five common keys, 8 the package keys with statement and section numbers, and
	 * any other number the five keys plus EXPLAIN_LEVEL, STMTNO and SECTNO.
	 */
	private ResultSet executeSQLExplainTable(int sqlNo, Properties expKeyPro)
	throws ConnectionFailException, OSCSQLException, SQLException {
		final String methodName = "executeSQLExplainTable(int sqlNo, Properties expKeyPro)";
		
        ParaType[] paraTypes = null;
		String explainRequester = null;
		Timestamp explainTime = null;
		String sourceName = null;
		String sourceSchema = null;
		String sourceVersion = null;
		int queryno = 0;
		String querytag = null;
		int stmtno = 0;
		int sectno = 0;
		String explainLevel = null;
		Object[] paras = null;
		// Live path: the shared executor is created on first use and reused for every query in the
		// run.
		if (!isLoadFromFile){
			if(EPLogTracer.isTraceEnabled()) EPLogTracer.entryTraceOnly(className, methodName, "Starts to execute the SQL of ExplainThread as a dynamic SQL. SQL # " + sqlNo );
			
            DynamicSQLExecutor executor= null;
    		if(dSQLExecutor == null){
    			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
     		}
    		executor = dSQLExecutor;
    		
			String epSQL = null;
	        epSQL = ExplainerSQLs.getSQL(sqlNo);
			executor.setSQLStatement(epSQL);
		    ResultSet rs;
			if(sqlNo == 0){
				paraTypes = new ParaType[]{ParaType.VARCHAR,ParaType.TIMESTAMP,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.INTEGER,ParaType.VARCHAR};
				explainRequester = expKeyPro.getProperty("EXPLAIN_REQUESTER");
				explainTime = (Timestamp) expKeyPro.get("EXPLAIN_TIME");
				sourceName = expKeyPro.getProperty("SOURCE_NAME");
				sourceSchema = expKeyPro.getProperty("SOURCE_SCHEMA");
				sourceVersion = expKeyPro.getProperty("SOURCE_VERSION");				
				// EXPLAIN_TIME must be a Timestamp and QUERYNO an Integer in the properties; other
				// types fail the casts with ClassCastException, and a missing QUERYNO fails with
				// NullPointerException when unboxed.
				queryno = ((Integer) expKeyPro.get("QUERYNO")).intValue();
				querytag = expKeyPro.getProperty("QUERYTAG");				
				paras = new Object[]{explainRequester,explainTime,sourceName,sourceSchema,sourceVersion,queryno,querytag};
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			}else if(sqlNo == 1){
				paraTypes = new ParaType[]{ParaType.VARCHAR,ParaType.TIMESTAMP,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR};
				explainRequester = expKeyPro.getProperty("EXPLAIN_REQUESTER");
				explainTime = (Timestamp) expKeyPro.get("EXPLAIN_TIME");
				sourceName = expKeyPro.getProperty("SOURCE_NAME");
				sourceSchema = expKeyPro.getProperty("SOURCE_SCHEMA");
				sourceVersion = expKeyPro.getProperty("SOURCE_VERSION");				
				paras = new Object[]{explainRequester,explainTime,sourceName,sourceSchema,sourceVersion};
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			}else if(sqlNo == 8){
				paraTypes = new ParaType[]{ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.INTEGER,ParaType.INTEGER };
				explainRequester = expKeyPro.getProperty("EXPLAIN_REQUESTER");
				sourceName = expKeyPro.getProperty("SOURCE_NAME");
				sourceSchema = expKeyPro.getProperty("SOURCE_SCHEMA");
				sourceVersion = expKeyPro.getProperty("SOURCE_VERSION");
				stmtno = ((Integer) expKeyPro.get("STMTNO")).intValue();
				sectno = ((Integer) expKeyPro.get("SECTNO")).intValue();
				// Query 8 binds source name and schema twice, in positions 2 and 3 and again in 4
				// and 5, so its statement uses each pair in two places.
				paras = new Object[] {explainRequester,sourceName,sourceSchema,sourceName,sourceSchema,sourceVersion,stmtno,sectno};
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			}else{
				// The shape used by queries 2 to 6, which read the rows of one explained
				// statement.
				paraTypes = new ParaType[]{ParaType.VARCHAR,ParaType.TIMESTAMP,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.INTEGER,ParaType.INTEGER };
				explainRequester = expKeyPro.getProperty("EXPLAIN_REQUESTER");
				explainTime = (Timestamp) expKeyPro.get("EXPLAIN_TIME");
				sourceName = expKeyPro.getProperty("SOURCE_NAME");
				sourceSchema = expKeyPro.getProperty("SOURCE_SCHEMA");
				sourceVersion = expKeyPro.getProperty("SOURCE_VERSION");
				explainLevel = expKeyPro.getProperty("EXPLAIN_LEVEL");
				stmtno = ((Integer) expKeyPro.get("STMTNO")).intValue();
				sectno = ((Integer) expKeyPro.get("SECTNO")).intValue();
				paras = new Object[] {explainRequester,explainTime,sourceName,sourceSchema,sourceVersion,explainLevel,stmtno,sectno};
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			}
			
			// The label is prefixed with userName when isAllExpTableAuth is set, with SYSTOOLS
			// when only isAllExpTableSys is, and is null otherwise.
			String source = null;
			if (isAllExpTableAuth) {
			    source = userName + "." + sqlNoTabNameHash.get(sqlNo);
			} else if (isAllExpTableSys){
				source = "SYSTOOLS." + sqlNoTabNameHash.get(sqlNo);
			}

			// Package statement rows are recorded under ID 0, so a replay asks for statement rows
			// by the same number whether they came from query 0 or 8.
			if(sqlNo == 8){
			    epData.newResultSet(rs, 0, "NO", source);
			}
			else{
			    epData.newResultSet(rs, sqlNo, "NO", source);
			}
			
			
			if(EPLogTracer.isTraceEnabled()) EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to execute the SQL for ExplainThread as a dynamic SQL. SQL # "  +sqlNo );
			return rs;
			
		}
		else{
			// From file the recorded rows for sqlNo are made current in epData, which is returned
			// in place of a live result set.
			if(EPLogTracer.isTraceEnabled()) EPLogTracer.entryTraceOnly(className, methodName, "Starts to get data from file for SQL #" + sqlNo );
			epData.getSQLResult(sqlNo,"NO");
			if(EPLogTracer.isTraceEnabled()) EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to get data from file for SQL #" + sqlNo );	
			return epData;
		}
	}

	/**
	 * Execute a SQL which uses catKeyPro info as its parameters and get
	 * ResultSet of the query. When loading from file, the stored data is
	 * returned instead.
	 * 
	 * @throws ConnectionFailException 
	 *             - Can not create JDBC connection
	 * @throws OSCSQLException 
	 *             - Exceptions which happens during database operations. It
	 *             matches to SQLException
	 */

	private ResultSet executeSQLCatalogTable(int sqlNo, Properties catKeyPro) throws ConnectionFailException,
			OSCSQLException, SQLException {

		// Catalog counterpart of executeSQLExplainTable. Live, it runs query sqlNo with parameters
		// from catKeyPro and records the rows in epData, and also in epDataTable when a per-table
		// buffer exists, under an id built from the key values, for example SCHEMA1.T1 for table
		// queries or SCHEMA1.T1.FK1 for constraint queries. On a file load it asks epData for the
		// rows recorded under an id built in the switch below and returns epData. A live sqlNo
		// with no binding shape returns null.
		String methodName = "executeSQLExplainTable(int sqlNo, Properties expKeyPro)";

		ResultSet rs;

		if (!isLoadFromFile) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.entryTraceOnly(className, methodName,
						"Starts to execute the SQL of ExplainThread as a dynamic SQL. SQL # " + sqlNo);
			}

			DynamicSQLExecutor executor = null;

			if (this.dSQLExecutor == null)
				this.dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			executor = dSQLExecutor;


			String epSQL = null;

			epSQL = ExplainerSQLs.getSQL(sqlNo);


			executor.setSQLStatement(epSQL);

			// Query 11 is keyed by index schema and name, read from IDXSCHEMA and IDXNAME.
			if (sqlNo == 11) {
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
				String idxSchema = (String) catKeyPro.getProperty("IDXSCHEMA");
				String idxName = (String) catKeyPro.getProperty("IDXNAME");
				Object[] paras = new Object[] { idxSchema, idxName };
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);

				// The same open result set goes to both buffers; the caller reads the rows and
				// adds each to both through addCurrentRecord.
				epData.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(idxSchema + "." + idxName),
						sqlNoTabNameHash.get(sqlNo));
				if (this.epDataTable != null)
				{
					epDataTable.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(idxSchema + "." + idxName),
							sqlNoTabNameHash.get(sqlNo));
				}
			} else if (sqlNo == 8 || sqlNo == 12) {
				// Tablespace queries are keyed by the numeric TBSPACEID, which must be an Integer
				// in the properties.
				ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
				Integer tablespaceId = (Integer) catKeyPro.get("TBSPACEID");
				Object[] paras = new Object[] { tablespaceId };
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
				epData.newResultSet(rs, sqlNo, String.valueOf(tablespaceId), sqlNoTabNameHash.get(sqlNo));
				if (this.epDataTable != null)
					epDataTable.newResultSet(rs, sqlNo, String.valueOf(tablespaceId), sqlNoTabNameHash.get(sqlNo));
			} else if (sqlNo == 13 || sqlNo == 14 || sqlNo == 15 || sqlNo == 20 || sqlNo == 7 || sqlNo == 9 || sqlNo == 10|| sqlNo == 19)
			{
				// Per-table queries: 7 tables, 9 columns, 10 indexes, 13 data partitions, 14
				// partition expressions, 15 constraints, 19 column groups and 20 indexes with
				// their columns, all bound by TABSCHEMA and TABNAME.
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
				String tabSchema = catKeyPro.getProperty("TABSCHEMA");
				String tabName = catKeyPro.getProperty("TABNAME");
				Object[] paras = new Object[] { tabSchema, tabName };
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
				epData.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(tabSchema + "." + tabName),
						sqlNoTabNameHash.get(sqlNo));
				if (this.epDataTable != null)
					epDataTable.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(tabSchema + "." + tabName),
							sqlNoTabNameHash.get(sqlNo));
			} else if (sqlNo == 16 || sqlNo == 17) {
				// Constraint key and reference queries add CONSTNAME, and the three values are
				// trimmed before binding and in the id.
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
				String tabSchema = catKeyPro.getProperty("TABSCHEMA").trim();
				String tabName = catKeyPro.getProperty("TABNAME").trim();
				String constName = catKeyPro.getProperty("CONSTNAME").trim();
				Object[] paras = new Object[] { tabSchema, tabName, constName };
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
				epData.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(tabSchema + "." + tabName + "." + constName),
						sqlNoTabNameHash.get(sqlNo));
				if (this.epDataTable != null)
					epDataTable.newResultSet(rs, sqlNo,
							XMLUtil.replaceIllegalChar(tabSchema + "." + tabName + "." + constName),
							sqlNoTabNameHash.get(sqlNo));
			} else if (sqlNo == 18) {
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
						ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
				String tabSchema = catKeyPro.getProperty("TABSCHEMA").trim();
				String tabName = catKeyPro.getProperty("TABNAME").trim();
				String constName = catKeyPro.getProperty("CONSTNAME").trim();
				// Query 18 binds schema, table and constraint twice, once for each side of its
				// join.
				Object[] paras = new Object[] { tabSchema, tabName, constName, tabSchema, tabName, constName };
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
				epData.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(tabSchema + "." + tabName + "." + constName),
						sqlNoTabNameHash.get(sqlNo));
				if (this.epDataTable != null)
					epDataTable.newResultSet(rs, sqlNo,
							XMLUtil.replaceIllegalChar(tabSchema + "." + tabName + "." + constName),
							sqlNoTabNameHash.get(sqlNo));
			} else if (sqlNo == 21) {
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
						ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
						ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };

				// For query 21 catKeyPro holds a single entry whose value is the list of up to 10
				// columns of one table, as built by extractColumnFreqHistogramOnce; all ten names
				// form the id, for example S.T.(C1,C2,,,,,,,,) for two columns, while epDataTable
				// records the rows only under S.T.
				List<QualifiedNames> processOnceList = (List<QualifiedNames>) catKeyPro.values().iterator().next();
				QualifiedNames qualifiedColumn = processOnceList.get(0);
				String schemaName = qualifiedColumn.getSchemaName();
				String tableName = qualifiedColumn.getTableName();
				String[] colNames = new String[10];
				for (int tempI = 0; tempI < processOnceList.size(); tempI++)
				{
					colNames[tempI] = processOnceList.get(tempI).getColumnName();
				}
				// unused column parameters are passed as empty strings
				for (int tempI = processOnceList.size(); tempI < colNames.length; tempI++)
				{
					colNames[tempI] = "";
				}
				Object[] paras = new Object[] { schemaName, tableName, colNames[0], colNames[1], colNames[2],
						colNames[3], colNames[4], colNames[5], colNames[6], colNames[7], colNames[8], colNames[9] };
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
				String id = schemaName + "." + tableName + ".(" + colNames[0] + "," + colNames[1] + "," + colNames[2]
						+ "," + colNames[3] + "," + colNames[4] + "," + colNames[5] + "," + colNames[6] + ","
						+ colNames[7] + "," + colNames[8] + "," + colNames[9] + ")";
				epData.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(id), sqlNoTabNameHash.get(sqlNo));
				if (this.epDataTable != null)
					epDataTable.newResultSet(rs, sqlNo,
							XMLUtil.replaceIllegalChar(schemaName + "." + tableName), sqlNoTabNameHash.get(sqlNo));
			} else if (sqlNo == 22) {
				// Index partitions are keyed by INDSCHEMA and INDNAME.
				ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
				String indSchema = (String) catKeyPro.getProperty("INDSCHEMA");
				String indName = (String) catKeyPro.getProperty("INDNAME");
				Object[] paras = new Object[] { indSchema, indName };
				rs = executor.executeQueryPreparedStmt(paraTypes, paras);
				epData.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(indSchema + "." + indName),
						sqlNoTabNameHash.get(sqlNo));
				if (this.epDataTable != null)
					epDataTable.newResultSet(rs, sqlNo,
							XMLUtil.replaceIllegalChar(indSchema + "." + indName), sqlNoTabNameHash.get(sqlNo));
			} else
				rs = null;
		} else {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.entryTraceOnly(className, methodName,
						"Starts to get data from file for SQL #" + sqlNo);
			}

			// File-load ids: constraint queries use schema.table.constraint, 12 the tablespace ID,
			// 11 schema.name of the index, 21 the ten-column id, and every other number
			// schema.table.
			switch (sqlNo) {
			case 17:
				epData.getSQLResult(sqlNo, catKeyPro.get("TABSCHEMA").toString() + "."
						+ catKeyPro.get("TABNAME").toString() + "." + catKeyPro.get("CONSTNAME").toString());
				break;
			case 16:
				epData.getSQLResult(sqlNo, catKeyPro.get("TABSCHEMA").toString() + "."
						+ catKeyPro.get("TABNAME").toString() + "." + catKeyPro.get("CONSTNAME").toString());
				break;
			case 18:
				epData.getSQLResult(sqlNo, catKeyPro.get("TABSCHEMA").toString() + "."
						+ catKeyPro.get("TABNAME").toString() + "." + catKeyPro.get("CONSTNAME").toString());
				break;
			case 12:
				epData.getSQLResult(sqlNo, (catKeyPro.get("TBSPACEID").toString()));
				break; 
			case 11:
				epData.getSQLResult(sqlNo, catKeyPro.get("IDXSCHEMA").toString() + "."
						+ catKeyPro.get("IDXNAME").toString());
				break;
			case 21: {
				List<QualifiedNames> processOnceList = (List<QualifiedNames>) catKeyPro.values().iterator().next();
				QualifiedNames qualifiedColumn = processOnceList.get(0);
				String schemaName = qualifiedColumn.getSchemaName();
				String tableName = qualifiedColumn.getTableName();
				String[] colNames = new String[10];
				for (int tempI = 0; tempI < processOnceList.size(); tempI++)
				{
					colNames[tempI] = processOnceList.get(tempI).getColumnName();
				}
				for (int tempI = processOnceList.size(); tempI < colNames.length; tempI++)
				{
					colNames[tempI] = "";
				}

				String id = schemaName + "." + tableName + ".(" + colNames[0] + "," + colNames[1] + "," + colNames[2]
						+ "," + colNames[3] + "," + colNames[4] + "," + colNames[5] + "," + colNames[6] + ","
						+ colNames[7] + "," + colNames[8] + "," + colNames[9] + ")";
				epData.getSQLResult(sqlNo, id);

				break;
			}
			default:
				epData.getSQLResult(sqlNo, catKeyPro.get("TABSCHEMA").toString() + "."
						+ catKeyPro.get("TABNAME").toString());
				break;
			}
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exitTraceOnly(className, methodName,
						"Succeeds to get data from file for SQL #" + sqlNo);
			}
			return epData;
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer
					.exitTraceOnly(className, methodName,
							"Succeeds to execute the SQL for accessing LUW Catalog Tables as a dynamic SQL. SQL # "
									+ sqlNo);
		}
		return rs;
	}

	private void extractCatalogInfo() throws ConnectionFailException, OSCSQLException,
			CatalogInfoException, SQLException, ExtractExplainDataException, ExplainException {

		// Loads catalog data for every explain object of type TABLE, DP_TABLE, CR_TABLE, CR_VIEW,
		// NICKNAME, CR_ALIAS or CR_M into tablesHash. A first pass, run only when the catalog
		// cache is in use, checks whether a cached table lacks an index named in the access plan;
		// if so isNeedUpdateTable makes this run read every remaining table from the database
		// rather than the cache. Then per table: on a file load build from recorded rows; if
		// already in tablesHash skip; in refresh mode read from the database; otherwise use the
		// cached copy, or read it and update the cache.
		String methodName = "extractCatalogInfo()";

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to extract the catalog information from catalog tables.");
		}

		ExplainStatementImpl explainStatement = (ExplainStatementImpl) (epInfo.getExplainStatement());
		if (sql != null) {
			ExplainInfoImpl info = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());

		}

		// Get the catalog information of each table

		Collection tabNoTabRefs = expObjectsHash.values();
		String schema = "", name = "";

		// a cached table has to be refreshed when an index used in the access plan is missing from it
		boolean isNeedUpdateTable = false;
		// isREFRESHCATALOG is read through the class, not from epParas.
		if (!ExplainParameters.isREFRESHCATALOG()) {
			Iterator iter = tabNoTabRefs.iterator();
			while (iter.hasNext()) {
				ExplainObjectImpl expObject = (ExplainObjectImpl) iter.next();
				RefObjectType expType = expObject.getType();

				if (expType == null) {
					continue;
				}
				// only Table/View/Nick will be extracted.
				if (expType.equals(RefObjectType.TABLE) || expType.equals(RefObjectType.DP_TABLE)
						|| expType.equals(RefObjectType.CR_TABLE) || expType.equals(RefObjectType.CR_VIEW)
						|| expType.equals(RefObjectType.NICKNAME) || expType.equals(RefObjectType.CR_ALIAS)
						|| expType.equals(RefObjectType.CR_M)) {
					schema = expObject.getSchema();
					name = expObject.getName();
					String fullTableName = schema + "." + name;
					Table table;
					// The first pass looks at cached copies only; a table absent from the cache
					// gives null and is not checked.
					table = LUWCatalogInfoCache.getCachedTable(fullTableName, epInfo, this.conn);

					if (table != null) {
						ArrayList<ExplainObjectImpl> expIndexObjects = indexesInAPG.get(fullTableName);
						if (expIndexObjects != null) {
							for (int i = 0; i < expIndexObjects.size(); i++) {
								ExplainObjectImpl expIndex = expIndexObjects.get(i);

								// An index is matched by schema.name against the cached table's
								// indexes, and one missing index is enough to stop both loops.
								if (this.getIndexFromTable(table, expIndex.getSchema() + "." + expIndex.getName()) == null) {
									isNeedUpdateTable = true;
									break;
								}
							}
						}
					}
					if (isNeedUpdateTable) {
						break;
					}
				} else {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.traceOnly(className, methodName,
								"WARNING: The other explain object type is " + expType + ".");
					}
				}
			}
		}

		// The object collection is the live values view of expObjectsHash, so the TABLE objects
		// added for index streams in extractExplainStreamTable are included.
		Iterator iter = tabNoTabRefs.iterator();
		while (iter.hasNext()) {
			ExplainObjectImpl expObject = (ExplainObjectImpl) iter.next();
			RefObjectType expType = expObject.getType();

			if (expType == null) {
				continue;
			}
			// only Table/View/Nick will be extracted.
			if (expType.equals(RefObjectType.TABLE) || expType.equals(RefObjectType.DP_TABLE)
					|| expType.equals(RefObjectType.CR_TABLE) || expType.equals(RefObjectType.CR_VIEW)
					|| expType.equals(RefObjectType.NICKNAME) || expType.equals(RefObjectType.CR_ALIAS)
					|| expType.equals(RefObjectType.CR_M)) {
				schema = expObject.getSchema();
				name = expObject.getName();
				String fullTableName = schema + "." + name;

				// A file load rebuilds each table from recorded rows, bypassing tablesHash and the
				// cache; extractCatalogInfoFromDB then goes through the replaying query path.
				if (this.isLoadFromFile) {
					Table table = extractCatalogInfoFromDB(schema, name);
					this.tablesHash.put(fullTableName, (TableImpl) table);
					continue;
				}
				
				Table table;
				// A table already loaded in this run, for example because the same schema.name
				// appears under two object types, is read only once.
				if ((table = this.tablesHash.get(fullTableName)) != null) {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.traceOnly(className, methodName, "Table already exists in the Query.");
					}
					continue;
				}

				// Refresh mode reads straight from the database and does not update the cache.
				if (ExplainParameters.isREFRESHCATALOG()) {
					// No table cache during anytime. Always get catalog info from DB
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.traceOnly(className, methodName,
								"Local catalog cache is disabled. Get catalog info from DB");
					}
					table = extractCatalogInfoFromDB(schema, name);
					if (isAsychronous && epInfo.isCanceling()) {
						if (EPLogTracer.isTraceEnabled()) {
							EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
						}
						return;
					}

					this.tablesHash.put(fullTableName, (TableImpl) table);
					continue;
				} else {
					if (EPLogTracer.isTraceEnabled()) {
						EPLogTracer.traceOnly(className, methodName, "Local catalog cache is enabled.");
					}
					// otherwise get table from our cache in db

					if (!isNeedUpdateTable && (table = LUWCatalogInfoCache.getTable(fullTableName, epInfo, this.conn)) != null) {
						// updateHashMap registers the cached table's columns, indexes, tablespaces
						// and partition keys in this run's maps, and the table's recorded rows are
						// added to epData so the saved report includes them.
						this.updateHashMap(table);
						// Get data for report from the cache
						this.epData.add(((TableImpl) table).getEpData());

						if (EPLogTracer.isTraceEnabled()) {
							EPLogTracer.traceOnly(className, methodName,
									"The table is in the local cache. The table got: " + table.toString());
						}
					} else {
						if (EPLogTracer.isTraceEnabled()) {
							EPLogTracer.traceOnly(className, methodName,
									"The table is not in the local cache. Get catalog info from DB.");
						}

						table = extractCatalogInfoFromDB(schema, name);
						if (isAsychronous && epInfo.isCanceling()) {
							if (EPLogTracer.isTraceEnabled()) {
								EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
							}
							return;
						}
						// update cache
						if (!table.getType().equals(TableType.GLOBAL_TEMP_TABLE)) {
							((TableImpl) table).setRecentTimeUsedInCahce(new Timestamp(System
									.currentTimeMillis()));
							// Declared global temporary tables are not written to the cache; other
							// tables are stored with the current time as their last use.
							LUWCatalogInfoCache.updateTable((TableImpl) table, this.conn, true);
						}
					}
					// Both the cached and the freshly read table end up in tablesHash under
					// schema.name.
					this.tablesHash.put(fullTableName, (TableImpl) table);
				}
			} else {
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(className, methodName,
							"WARNING: The other explain object type is " + expType + ".");
				}
			}
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to extract the catalog information from catalog tables.");
		}
	}

	/**
	 * Linear search of the table's indexes by schema.name; returns null when none matches.
	 */
	private Index getIndexFromTable(Table table, String fullIndexName) {
		// return index from table
		IndexIterator indexIter = table.getIndexes().iterator();
		while (indexIter.hasNext()) {
			Index index = indexIter.next();
			String indexName = index.getSchema() + "." + index.getName();
			if (indexName.equals(fullIndexName)) {
				return index;
			}
		}
		return null;
	}

	/**
	 * This method concatenate ObjectType for the input String objectName on the expObjectsHash.
	 *  
	 * @param objectName
	 * @param isIdxScanOperator
	 * @return the object name with the matching object type appended
	 */
	private String addObjTypeForKeyInExpObjHash(String objectName, boolean isIdxScanOperator)
	{
		// Turns schema.name into a full expObjectsHash key by trying type suffixes in a fixed
		// order and taking the first key present: INDEX, XI, PI, LI for index scans; TABLE,
		// CR_TABLE, NICKNAME, CR_M, CR_ALIAS, DP_TABLE, CR_VIEW, TABLEFUNC otherwise. When none is
		// present OTHERS is appended, which matches only an object stored with that type.
		// expObjKeys is the map's live key-set view, so keys added later are seen too.
		if (expObjKeys == null)
		{
			expObjKeys = expObjectsHash.keySet(); 
		} 
		
	    // An index scan can read any index kind, so only index types are tried for it.
	    if (isIdxScanOperator) 
	    {
			if (expObjKeys.contains(objectName+"."+RefObjectType.INDEX.toString()))
			{
				objectName = objectName+"."+RefObjectType.INDEX.toString();
	    	}	 
			else if (expObjKeys.contains(objectName+"."+RefObjectType.XI.toString()))
			{
				objectName = objectName+"."+RefObjectType.XI.toString();
	    	}	 
			else if (expObjKeys.contains(objectName+"."+RefObjectType.PI.toString())) {
				objectName = objectName+"."+RefObjectType.PI.toString();
	    	}			
			else if (expObjKeys.contains(objectName+"."+RefObjectType.LI.toString())) {
				objectName = objectName+"."+RefObjectType.LI.toString();
			} 
			else {
				objectName = objectName+"."+RefObjectType.OTHERS.toString();
			}
	    } 
	    else 
	    {	    
			if (expObjKeys.contains(objectName+"."+RefObjectType.TABLE.toString()))
			{
				objectName = objectName+"."+RefObjectType.TABLE.toString();
	    	}		
			else if (expObjKeys.contains(objectName+"."+RefObjectType.CR_TABLE.toString()))
			{
				objectName = objectName+"."+RefObjectType.CR_TABLE.toString();
	    	}			
			else if (expObjKeys.contains(objectName+"."+RefObjectType.NICKNAME.toString()))
			{
				objectName = objectName+"."+RefObjectType.NICKNAME.toString();
			}
			else if (expObjKeys.contains(objectName+"."+RefObjectType.CR_M.toString()))
			{
				objectName = objectName+"."+RefObjectType.CR_M.toString();
	    	} 			
			else if (expObjKeys.contains(objectName+"."+RefObjectType.CR_ALIAS.toString()))
			{
				objectName = objectName+"."+RefObjectType.CR_ALIAS.toString();
			} 			
			else if (expObjKeys.contains(objectName+"."+RefObjectType.DP_TABLE.toString()))
			{
				objectName = objectName+"."+RefObjectType.DP_TABLE.toString();
	    	}			
			else if (expObjKeys.contains(objectName+"."+RefObjectType.CR_VIEW.toString()))
			{
				objectName = objectName+"."+RefObjectType.CR_VIEW.toString();
			} 
			else if (expObjKeys.contains(objectName+"."+RefObjectType.TABLEFUNC.toString()))
			{
				objectName = objectName+"."+RefObjectType.TABLEFUNC.toString();
			} 			
			else
			{	 				
				objectName = objectName+"."+RefObjectType.OTHERS.toString();
			}
	    } 	    
	    
	    return objectName;
	}

	/** 
	 * This method get information for the referenced table 
	 *   
	 * @param tbSchema
	 * @param tbName
	 *  
	 * @return  a TableImpl instance with data; for a table in schema SESSION without catalog data,
	 *          a declared global temporary table is returned, otherwise CatalogInfoException is thrown.
	 */
	private TableImpl extractCatalogInfoFromDB(String tbSchema, String tbName) throws ConnectionFailException, OSCSQLException, CatalogInfoException, SQLException, ExtractExplainDataException 
	{	
		// Reads one table's catalog data in dependency order: the SYSCAT.TABLES row (query 7), its
		// columns, its tablespace or, for a range-partitioned table, its data partitions with
		// their tablespaces and partition keys, then indexes, constraints and column groups.
		// Columns come first because keys are later attached to columnsHash entries. Every row
		// goes into epData and into a fresh per-table epDataTable, which the table keeps so it can
		// be cached with its own report data. catKeyProp is rebuilt here and gains keys as the
		// steps run.
		String methodName = "extractCatalogInfoFromDB(ExplainInfoImpl epInfo, String tbCreator, String tbName)";

		if (EPLogTracer.isTraceEnabled())
		{	
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to extract the catalog information for the table: "+tbSchema + "."+tbName);
		}

		
		// Null schema or name throws IllegalArgumentException, which is not a DSOEException and so
		// passes through the callers' DSOE handlers.
		if (tbSchema == null)
		{
			String[] tokens = {"tbSchema"};					
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (EPLogTracer.isTraceEnabled())
			{	
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			}			
			throw new IllegalArgumentException (msg.toString());
		} 
	    if (tbName == null)
		{
			String[] tokens = {"tbName"};					
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (EPLogTracer.isTraceEnabled())
			{	
				EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
			}			
			throw new IllegalArgumentException (msg.toString());
		}  		
		
		
		
		TableImpl table = null;
		TablespaceImpl tablespace = null;;
		BufferPoolImpl bufferpool = null;
		
		DataPartitionImpl dataPartition = null;
		KeyImpl dataPartKey = null;
		
		ResultSet rsTablespace = null;
		ResultSet rsDataPartitions = null;
		ResultSet rsPartKeys = null; 

		String tablespaceName = null;
		
		String fullDataPartKeyName = null;
		int tableId = 0;
		int tableSpaceId = 0;
				
		
		
		List<ColumnImpl> columns = new ArrayList<ColumnImpl>();			
		List<DataPartitionImpl> dataPartitions = new ArrayList<DataPartitionImpl>();		
		List<KeyImpl> dataPartKeys = new ArrayList<KeyImpl>();		
		
		// A new per-table buffer, so each table's recorded rows are kept apart from other tables'.
		epDataTable = new EPResultSet();

		catKeyProp = new Properties();
		
		catKeyProp.put("TABSCHEMA", tbSchema);
		catKeyProp.put("TABNAME", tbName);		
		
		// Query 7 reads the table row itself; no row means the table is not in the catalog,
		// handled after this block.
		rsCommon = this.executeSQLCatalogTable(7, catKeyProp);
		
		if (rsCommon.next())
		{  	
			if(!this.isLoadFromFile)
			{
				epData.addCurrentRecord(rsCommon);
				epDataTable.addCurrentRecord(rsCommon);
			}
			
			table = (TableImpl)EPElementFactory.generate(TableImpl.class.getName());
			table.loadData(rsCommon, this.epInfo);
			
			table.setSchema(tbSchema);
			table.setTabName(tbName);			
			
			// TABLEID, TBSPACEID and TBSPACE decide below whether the table is range-partitioned.
			tableId = rsCommon.getInt("TABLEID");			
			tableSpaceId= rsCommon.getInt("TBSPACEID");		
			tablespaceName = rsCommon.getString("TBSPACE");		
			
			//get columns
			this.buildColumns(tbSchema, tbName, table);
			
			// A range-partitioned table row carries negative table and tablespace IDs and no
			// tablespace name, as each partition has its own tablespace; for example TABLEID -1,
			// TBSPACEID -1 and a null TBSPACE set the partition flag.
			if((tableId < 0) && (tableSpaceId < 0) && tablespaceName == null ){
				table.setPartitionByRange(true);
			}else{
				table.setPartitionByRange(false);				
			}

			//Get tablespace 
			if (!table.isPartionedByRange())
			{
				// TBSPACEID is stored in catKeyProp because query 12 binds it.
				catKeyProp.put("TBSPACEID", tableSpaceId);				

				
				// Tablespaces are shared across tables in a run, so one already in tableSpacesHash
				// is reused and its recorded rows are copied into this table's epDataTable instead
				// of being queried again.
				tablespace = (TablespaceImpl)this.tableSpacesHash.get(tableSpaceId);
				if (tablespace != null){
					table.setTableSpace(tablespace);
					this.copyTablespaceDataFromepDataToepDataTable(epData, epDataTable, tablespace);						
				}
				else{
					rsTablespace = this.executeSQLCatalogTable(12, catKeyProp);
						
					if (rsTablespace.next()){
						if(!this.isLoadFromFile)
						{
							epData.addCurrentRecord(rsTablespace);
							epDataTable.addCurrentRecord(rsTablespace);
						}
						tablespace = (TablespaceImpl)EPElementFactory.generate(TablespaceImpl.class.getName());
						tablespace.loadData(rsTablespace, this.epInfo);
							
						bufferpool = (BufferPoolImpl)EPElementFactory.generate(BufferPoolImpl.class.getName());
						bufferpool.loadData(rsTablespace, this.epInfo);
							
						tablespace.setBufferPool(bufferpool);
						table.setTableSpace(tablespace);						
					}				
					rsTablespace.close();
					// A tablespace with no row puts null under its ID, so a later lookup of that
					// ID finds null and queries again.
					tableSpacesHash.put(tableSpaceId, tablespace);	
				}				
			}
			else
			{ 
				// Data partitions and partition keys are read only for untyped tables.
				if (table.isPartionedByRange() && table.getType().equals(TableType.UNTYPED_TABLE))
				{	 
					rsDataPartitions = this.executeSQLCatalogTable(13, catKeyProp);



					while(rsDataPartitions.next())
					{	
						if(!this.isLoadFromFile)
						{
							epData.addCurrentRecord(rsDataPartitions);
							epDataTable.addCurrentRecord(rsDataPartitions);
						}
						
						dataPartition = (DataPartitionImpl)EPElementFactory.generate(DataPartitionImpl.class.getName());
						dataPartition.loadData(rsDataPartitions, this.epInfo);
						dataPartition.setTable(table);						
						dataPartitions.add(dataPartition);
					}
						
					rsDataPartitions.close();

					table.setDataPartitions((DataPartitionImpl[])dataPartitions.toArray(new DataPartitionImpl[dataPartitions.size()]));
						
						
					//set table space to partition
					DataPartitions dataParts = table.getDataPartitions();
					// Each partition's tablespace follows the same reuse rule as a table's
					// tablespace.
					DataPartitionIterator dataPartIt = dataParts.iterator();
					
					while (dataPartIt.hasNext())
					{
						dataPartition = (DataPartitionImpl)dataPartIt.next();
						tableSpaceId = dataPartition.getTbspId();

						catKeyProp.put("TBSPACEID", tableSpaceId);				
						
						tablespace = (TablespaceImpl)this.tableSpacesHash.get(tableSpaceId);
						if ( tablespace != null){
							dataPartition.setTableSpace(tablespace);
							this.copyTablespaceDataFromepDataToepDataTable(epData, epDataTable, tablespace);
						}
						else{
							rsTablespace = this.executeSQLCatalogTable(12, catKeyProp);
							
							if (rsTablespace.next()){
								if(!this.isLoadFromFile)
								{
									epData.addCurrentRecord(rsTablespace);
									epDataTable.addCurrentRecord(rsTablespace);
								}
								
								tablespace = (TablespaceImpl)EPElementFactory.generate(TablespaceImpl.class.getName());
								tablespace.loadData(rsTablespace, this.epInfo);
								
								bufferpool = (BufferPoolImpl)EPElementFactory.generate(BufferPoolImpl.class.getName());
								bufferpool.loadData(rsTablespace, this.epInfo);
								
								tablespace.setBufferPool(bufferpool);
								dataPartition.setTableSpace(tablespace);														
							}	
								
							rsTablespace.close();
								
							
							tableSpacesHash.put(tableSpaceId, tablespace);	
						}
					
						
					}
						
						
					//get partition key(s)	
					rsPartKeys = this.executeSQLCatalogTable(14, catKeyProp);
						
					// Partition key rows (query 14) follow the data partitions.
					ColumnImpl column = null;
					
					
					while(rsPartKeys.next()){
						if(!this.isLoadFromFile)
						{
							epData.addCurrentRecord(rsPartKeys);
							epDataTable.addCurrentRecord(rsPartKeys);
						}
						
						dataPartKey = (KeyImpl)EPElementFactory.generate(KeyImpl.class.getName());
						dataPartKey.loadData(rsPartKeys, this.epInfo);
							
						// Partition keys are matched to columns by schema.table plus
						// DATAPARTITIONEXPRESSION, so only an expression that is a plain column
						// name finds its column; for example expression C1 links to S.T.C1.
						fullDataPartKeyName = tbSchema + "." + tbName + "." +rsPartKeys.getString("DATAPARTITIONEXPRESSION") ;
							
						if(columnsHash.get(fullDataPartKeyName) != null)
						{
							column = (ColumnImpl)columnsHash.get(fullDataPartKeyName);
							dataPartKey.setColumn(column);
						}	
							
						dataPartKeysHash.put(fullDataPartKeyName, dataPartKey);
						dataPartKeys.add(dataPartKey);
					} 			
						
					rsPartKeys.close();
						
					table.setPartKeys((KeyImpl[])dataPartKeys.toArray(new KeyImpl[dataPartKeys.size()]));
						
						
				}							
			}  //end of "if"
			
			
			//set epData
			table.setEpData(epDataTable);
			
			// The table row's result set stays open until all dependent reads above are done.
			rsCommon.close();

			// A cancel returns the table with columns and storage only, before indexes,
			// constraints and column groups are read.
			if(isAsychronous&&epInfo.isCanceling())
			{
				if(EPLogTracer.isTraceEnabled())
					EPLogTracer.traceOnly(className, methodName, "Explain process canceld.");
				
				return table;
			}				
			
			String productVer = epInfo.getProductVersion();
			
			if ((this.isLoadFromFile) && (productVer != null))
			{									 														
   				 if  ((productVer.equalsIgnoreCase("2.2")) || (productVer.equalsIgnoreCase("2.2.0.1")))
   				 {
   					this.buildIndexesForLoadingExpInfoBeforeV2202(tbSchema, tbName, table);
   				 }
   				else
   				{
   					this.buildIndexes(tbSchema, tbName, table);
   				}
			}
			else
			{
				this.buildIndexes(tbSchema, tbName, table);
			}
			
			
			//get informational constraints for the table
			this.buildConstraints(tbSchema, tbName, table);

			
			// Column groups come last because they resolve their member columns through
			// columnsHash.
			this.buildColGroups(tbSchema, tbName, table);

			
			String  fullTableName = tbSchema + "." + tbName;

			return table;
		
		} 

		
		java.lang.String[] tokens =
		{"*","SYSCAT.TABLES"};

		OSCMessage msg = new OSCMessage("03010302", tokens);
		if (EPLogTracer.isTraceEnabled()){
			EPLogTracer.traceOnly(className, methodName, msg.getEnglishString());
		}	    
		// No catalog row: a table in schema SESSION is taken as a declared global temporary table
		// with only schema, name and type set; any other missing table throws
		// CatalogInfoException.
		if ("SESSION".equals(tbSchema)){
			
			if (EPLogTracer.isTraceEnabled()){
				EPLogTracer.traceOnly(className, methodName, "The table type is Declared Global Temporary Table, no catalog info in DB.");
			}
			table = (TableImpl)EPElementFactory.generate(TableImpl.class.getName());
			table.setSchema(tbSchema);
			table.setTabName(tbName);
			table.setType(TableType.GLOBAL_TEMP_TABLE);
						
			return table; 			
		}
		else{
			throw new CatalogInfoException (null, msg);
		}	
	} 

	/**
	 * This method get the column groups and their statistics
	 * 
	 * @param tbSchema
	 * @param tbName
	 * @param table
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void  buildColGroups(String tbSchema, String tbName, TableImpl table)
	throws ConnectionFailException, OSCSQLException, SQLException
	{
		// Reads column-group rows (query 19), one row per member column, creating a ColGroupImpl
		// at the first row of each COLGROUPID and collecting member names as schema.table.column.
		// Afterwards each group's names are resolved through columnsHash into its columns, and
		// names that are not found are traced and left out.
		String methodName = "buildColGroups(String tbSchema, String tbName, TableImpl table)";

		
		List colGroups = new ArrayList();
		List columns = null;
		List columnNames = null;
		
		 
		ColGroupImpl colGroup = null;
		String colName = null;
		String fullColumnName = null;
		int colGroupId = 0;
		HashMap colGroupIdColumnNamesHash = null;
		
		//Get columns for the column group
		rsCommon = executeSQLCatalogTable(19, catKeyProp);

		// colGroupsHash is shared across the tables of a run, while the names collected here
		// belong to this table only.
		while(rsCommon.next())
		{   
	    	if(!this.isLoadFromFile)
	    	{
	    		epData.addCurrentRecord(rsCommon);
	    		epDataTable.addCurrentRecord(rsCommon);
	    	}
			
	    	// A group ID already in colGroupsHash is not loaded again; its row only adds a member
	    	// name.
	    	colGroupId = rsCommon.getInt("COLGROUPID");
	    	
			if(!colGroupsHash.containsKey(colGroupId))
			{
				colGroup = (ColGroupImpl)EPElementFactory.generate(ColGroupImpl.class.getName());
				
				colGroupsHash.put(colGroupId, colGroup);
				
				columnNames = new ArrayList();
				
				if (colGroupIdColumnNamesHash == null)	
				{
					colGroupIdColumnNamesHash = new HashMap();
				}
				
				colGroupIdColumnNamesHash.put(colGroupId, columnNames);
				
				
				colGroup.loadData(rsCommon, this.epInfo);
				colGroups.add(colGroup);
	    	}
	    	else{
	    		columnNames = (ArrayList) colGroupIdColumnNamesHash.get(colGroupId);
	    	}
	    	
    	    colName = rsCommon.getString("COLNAME").trim();
	    	//schema.tableName.columnName
	    	fullColumnName = tbSchema + "." +tbName + "." + colName;

	    	// Member names are stored in row order, which becomes the column order of the group.
	    	columnNames.add(fullColumnName);
	    }
 		
		rsCommon.close();
		
		
		//set column groups to table
		if (colGroupIdColumnNamesHash != null)	//have column group
		{
				
			// Groups are set on the table before their columns are resolved, since the objects are
			// the same.
			table.setColGroups((ColGroupImpl[])colGroups.toArray(new ColGroupImpl[colGroups.size()]));
			
			columnNames = null;
			fullColumnName = null;
	 		Iterator colNamesIt = null;

			Iterator colGroupIdIt = colGroupIdColumnNamesHash.keySet().iterator();

			while (colGroupIdIt.hasNext())
			{		
				colGroupId = ((Integer)colGroupIdIt.next()).intValue();
				
				colGroup = (ColGroupImpl) colGroupsHash.get(colGroupId);
			
				if (colGroup != null)
				{
					columnNames = (ArrayList)colGroupIdColumnNamesHash.get(colGroupId);

					colNamesIt = columnNames.iterator();
					
					//get columns
					while (colNamesIt.hasNext())
					{
						fullColumnName = (String) colNamesIt.next();
						if ( colGroupIdColumnsHash.get(colGroupId)== null)
						{
							columns = new ArrayList();
							colGroupIdColumnsHash.put(colGroupId, columns);
						}
						else
						{
							columns =  (ArrayList) colGroupIdColumnsHash.get(colGroupId);
						}						
						 
						if (columnsHash.get(fullColumnName) != null)
							columns.add(columnsHash.get(fullColumnName));	
						else
						{
							if (EPLogTracer.isTraceEnabled())	
							{
								EPLogTracer.traceOnly(className, methodName, "WARNING: There is no column "+fullColumnName+" in the columnsHash.");
							}
						}
					} 
					colGroup.setColumns((ColumnImpl[])columns.toArray(new ColumnImpl[columns.size()]));
				}
				else
				{
					if (EPLogTracer.isTraceEnabled())	
					{
						EPLogTracer.traceOnly(className, methodName, "WARNING: There is no column group "+colGroupId+" in the colGroupsHash.");
					}
				}
			}
				
		} 
		else
		{ 
			// No rows: the table gets an empty array rather than null.
			table.setColGroups((ColGroupImpl[])colGroups.toArray(new ColGroupImpl[0]));
		}
		
	}  

	/**
	 * This method get the column information for a table
	 * @param tbCreator
	 * @param tbName
	 * @param table
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	private void buildColumns(String tbCreator, String tbName, TableImpl table)
	throws ConnectionFailException, OSCSQLException, SQLException
	{	 
		// Reads the table's columns (query 9), links each to the table and registers it in
		// columnsHash under schema.table.column; an existing entry with the same name is kept, so
		// the first column object loaded in the run wins.
		List columns = new ArrayList();
		
		ColumnImpl column = null;
		
		String fullColName = null;
		
		
  		ResultSet rsColumn = this.executeSQLCatalogTable(9, catKeyProp);
		
	    while (rsColumn.next())
	    {
	    	if(!this.isLoadFromFile)
	    	{
	    		epData.addCurrentRecord(rsColumn);
	    		epDataTable.addCurrentRecord(rsColumn);
	    	}
	    	
	    	column = (ColumnImpl)EPElementFactory.generate(ColumnImpl.class.getName());
	    	
	    	column.loadData(rsColumn, epInfo);
	    	column.setTable(table);	 
	    	
	    	columns.add(column);
	    	
	    	// The name uses the schema and table passed in, not values read from the row.
	    	fullColName = tbCreator + "." + tbName + "."+ column.getName();
	    	
    		if (!columnsHash.containsKey(fullColName))  
    		{	 
    			columnsHash.put(fullColName, column);
    		}	    	
	    } 
	    
	    	    
		table.setColumns((ColumnImpl[])columns.toArray(new ColumnImpl[columns.size()]));
		
		rsColumn.close();		
	} 

    private void buildIndexes(String tbSchema, String tbName, TableImpl table) throws ConnectionFailException, OSCSQLException,
            SQLException
    {
        // Reads query 20, whose rows pair each index with one of its columns, repeating the index
        // fields; for example a two-column index yields two rows. A new IndexImpl is made when a
        // full index name is first seen, the previous index's keys are set at that point and the
        // last index's after the loop, so one index's rows must be consecutive. Each row becomes a
        // KeyImpl linked to its column through columnsHash and collected per index in idxKeyshash.
        // A second pass gives each index its tablespace, or for a partitioned index its index
        // partitions and their tablespaces.
        String methodName = "buildIndexes(String tbCreator, String tbName, TableImpl table)";

        ArrayList indexes = new ArrayList();
        ArrayList indexKeys = null;
        ResultSet rsIdxTabspace = null;
        IndexImpl index = null;
        KeyImpl key = null;
        ColumnImpl column = null;
        TablespaceImpl tableSpace = null;
        IndexIterator idxIt = null;
        String fullColumnName = null;
        String fullIdxName = null;

        int idxTabspId = -1;

        String idxSchema = null;
        String idxName = null;
        HashMap indexToTabSpaceID = null;

        rsCommon = executeSQLCatalogTable(20, catKeyProp);

        while (rsCommon.next())
        {

            // add current part of result set to EPResultSet
            if (!isLoadFromFile)
            {
                epData.addCurrentRecord(rsCommon);
                epDataTable.addCurrentRecord(rsCommon);

            }

            // Index schema and name are trimmed before forming the full name used as map key.
            idxSchema = rsCommon.getString("INDSCHEMA").trim();
            idxName = rsCommon.getString("INDNAME").trim();
            fullIdxName = new StringBuilder(String.valueOf(idxSchema)).append(".").append(idxName).toString();
            // An index already in indexesHash from earlier in the run is not recreated.
            if (!indexesHash.containsKey(fullIdxName))
            {
                if (index != null)
                {
                    index.setKeys((KeyImpl[]) indexKeys.toArray(new KeyImpl[indexKeys.size()]));
                }
                index = (IndexImpl) EPElementFactory.generate(IndexImpl.class.getName());

                index.loadData(rsCommon, epInfo);
                index.setTable(table);
                indexes.add(index);

                // Tablespace start
                idxTabspId = rsCommon.getInt("TBSPACEID");
                // Each index's tablespace ID is kept for the second pass, since the tablespace is
                // attached after all rows are read.
                if (indexToTabSpaceID == null)
                {
                    indexToTabSpaceID = new HashMap();
                }
                indexToTabSpaceID.put(fullIdxName, idxTabspId);

                // A primary-key index becomes the table's primary index, which buildConstraints
                // later uses for primary-key constraints.
                if (index.getUniqueRule().equals(UniqueRuleType.PRIMARY_KEY))
                {
                    table.setPrimaryIndex(index);
                }
                indexesHash.put(fullIdxName, index);
            }

            // columns
            {
                // Every row, including the first row of a new index, yields one key.
                key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
                key.loadData(rsCommon, epInfo);

                fullColumnName = new StringBuilder(String.valueOf(tbSchema)).append(".").append(tbName).append(".")
                        .append(rsCommon.getString("COLNAME")).toString();

                if ((column = columnsHash.get(fullColumnName)) != null)
                {
                    key.setColumn(column);
                }
                if (idxKeyshash.get(fullIdxName) != null)
                {
                    indexKeys = (ArrayList) idxKeyshash.get(fullIdxName);
                }
                else
                {
                    // The index's column count is only the initial capacity of the key list.
                    indexKeys = new ArrayList(index.getColCount());
                    idxKeyshash.put(fullIdxName, indexKeys);
                }
                indexKeys.add(key);
            }
        }
        rsCommon.close();

        if (index != null)
        {
            index.setKeys((KeyImpl[]) indexKeys.toArray(new KeyImpl[indexKeys.size()]));
        }

        // The table holds its indexes in first-seen order.
        table.setIndexes((IndexImpl[]) indexes.toArray(new IndexImpl[indexes.size()]));

        // tablespaces
        {
            idxIt = table.getIndexes().iterator();
            while (idxIt.hasNext())
            {
                index = (IndexImpl) idxIt.next();

                idxSchema = index.getSchema();
                idxName = index.getName();
                fullIdxName = new StringBuilder(String.valueOf(idxSchema)).append(".").append(idxName).toString();
                if (indexToTabSpaceID != null)
                {
                    // The tablespace ID recorded in the first pass is looked up by full index
                    // name.
                    idxTabspId = Integer.valueOf(indexToTabSpaceID.get(fullIdxName).toString());
                }

                tableSpace = tableSpacesHash.get(idxTabspId);

                if (tableSpace == null)
                {

                    // An index whose catalog tablespace ID equals
                    // ExplainUtil.DEFAULT_TBSPACEID_OF_PARTITION_IDX_IN_CATALOG is treated as
                    // partitioned. On V9.7 or later its SYSCAT.INDEXPARTITIONS rows (query 22)
                    // become IndexPartImpl objects; on older levels only a warning is traced.
                    if (idxTabspId == ExplainUtil.DEFAULT_TBSPACEID_OF_PARTITION_IDX_IN_CATALOG)
                    {
                        // for the partition index
                        if (ExplainUtil.isDB2V97orHigher(epInfo.getDBMajorVersion(), epInfo.getDBMinorVersion(),
                                epInfo.getDBFixedPackID()))
                        {
                            catKeyProp.put("INDSCHEMA", idxSchema);
                            catKeyProp.put("INDNAME", idxName);

                            ResultSet rsIndexParts = executeSQLCatalogTable(22, catKeyProp);
                            ArrayList<IndexPartImpl> indexPartsList = new ArrayList<IndexPartImpl>();

                            while (rsIndexParts.next())
                            {
                                // add current part of result set to
                                // EPResultSet
                                if (!isLoadFromFile)
                                {
                                    epData.addCurrentRecord(rsIndexParts);
                                    epDataTable.addCurrentRecord(rsIndexParts);
                                }

                                IndexPartImpl indexPart = (IndexPartImpl) EPElementFactory.generate(IndexPartImpl.class.getName());

                                indexPart.loadData(rsIndexParts, epInfo);
                                indexPartsList.add(indexPart);
                            }
                            rsIndexParts.close();

                            index.setIsPartitionedIndex(true);
                            index.setIndexParts(indexPartsList.toArray(new IndexPartImpl[indexPartsList.size()]));

                        }
                        else
                        {
                            if (EPLogTracer.isTraceEnabled())
                                EPLogTracer
                                        .infoLogTrace(className, methodName, new StringBuilder()
                                                .append("WARNING:  ")
                                                .append(fullIdxName)
                                                .append("'s tablespaceID in SYSCAT.INDEXES is ")
                                                .append(ExplainUtil.DEFAULT_TBSPACEID_OF_PARTITION_IDX_IN_CATALOG)
                                                .append(", it should be a partitioned index, in the lower(than v9.7) version db2, ")
                                                .append("this shouldn't happen. check it. ").toString());
                        }
                    }
                    else
                    {
                        // An ordinary index's tablespace is read with query 12 and cached by ID
                        // for later tables and indexes.
                        catKeyProp.put("TBSPACEID", idxTabspId);
                        rsIdxTabspace = executeSQLCatalogTable(12, catKeyProp);

                        if (rsIdxTabspace.next())
                        {
                            // add current part of result set to EPResultSet
                            if (!isLoadFromFile)
                            {
                                epData.addCurrentRecord(rsIdxTabspace);
                                epDataTable.addCurrentRecord(rsIdxTabspace);
                            }

                            tableSpace = (TablespaceImpl) EPElementFactory.generate(TablespaceImpl.class.getName());
                            tableSpace.loadData(rsIdxTabspace, epInfo);
                            index.setTablespace(tableSpace);
                            tableSpacesHash.put(idxTabspId, tableSpace);
                        }
                        rsIdxTabspace.close();
                    }
                }
                else
                {
                    // A tablespace already loaded is reused, and its recorded rows are copied into
                    // this table's buffer.
                    index.setTablespace(tableSpace);

                    // add current part of result set to EPResultSet
                    copyTablespaceDataFromepDataToepDataTable(epData, epDataTable, tableSpace);

                }

                // set partitioned index's tablespace info
                if (index != null && index.isPartitionedIndex())
                {

                    // Each index partition gets its tablespace from tableSpacesHash or from query
                    // 12, the same reuse rule as for tables; a missing row leaves the part's
                    // tablespace null.
                    IndexPartIterator indexParts = index.getIndexParts().iterator();
                    while (indexParts.hasNext())
                    {
                        IndexPartImpl indexPart = (IndexPartImpl) indexParts.next();

                        int indexPartTabspaceID = indexPart.getTablespaceID();
                        tableSpace = tableSpacesHash.get(indexPartTabspaceID);

                        if (tableSpace != null)
                        {
                            // add current part of result set to
                            // EPResultSet
                            copyTablespaceDataFromepDataToepDataTable(epData, epDataTable, tableSpace);
                        }
                        else
                        {
                            catKeyProp.put("TBSPACEID", indexPartTabspaceID);
                            rsIdxTabspace = executeSQLCatalogTable(12, catKeyProp);

                            if (rsIdxTabspace.next())
                            {
                                // add current part of result set to
                                // EPResultSet
                                if (!isLoadFromFile)
                                {
                                    epData.addCurrentRecord(rsIdxTabspace);
                                    epDataTable.addCurrentRecord(rsIdxTabspace);
                                }

                                tableSpace = (TablespaceImpl) EPElementFactory.generate(TablespaceImpl.class.getName());
                                tableSpace.loadData(rsIdxTabspace, epInfo);
                                tableSpacesHash.put(indexPartTabspaceID, tableSpace);
                            }
                            rsIdxTabspace.close();
                        }
                        indexPart.setTablespace(tableSpace);
                    }
                }
            }
        }

    }

    private void buildIndexesForLoadingExpInfoBeforeV2202(String tbSchema, String tbName, TableImpl table)
            throws ConnectionFailException, OSCSQLException, SQLException
    {

        final String methodName = "buildIndexesForLoadingExpInfoBeforeV2202(String tbCreator, String tbName, TableImpl table)";

        ArrayList indexes = new ArrayList();
        ArrayList indexKeys = null;
        ResultSet rsIndexKeys = null;
        ResultSet rsIdxTabspace = null;
        IndexImpl index = null;
        KeyImpl key = null;
        ColumnImpl column = null;
        TablespaceImpl tableSpace = null;
        Indexes idxes = null;
        IndexIterator idxIt = null;
        String fullColumnName = null;
        String fullIdxName = null;

        String idxSchema = null;
        String idxName = null;
        HashMap indexToTabSpaceID = null;

        // Query 10 returns index rows only, so no column grouping is needed in this loop.
        rsCommon = executeSQLCatalogTable(10, catKeyProp);

        while (rsCommon.next())
        {

            // add current part of result set to EPResultSet
            if (!isLoadFromFile)
            {
                epData.addCurrentRecord(rsCommon);
                epDataTable.addCurrentRecord(rsCommon);
            }

            index = (IndexImpl) EPElementFactory.generate(IndexImpl.class.getName());
            index.loadData(rsCommon, epInfo);
            index.setTable(table);
            indexes.add(index);

            // Tablespace start
            int idxTabspId = rsCommon.getInt("TBSPACEID");
            if (indexToTabSpaceID == null)
            {
                indexToTabSpaceID = new HashMap();
            }
            // Tablespace IDs are kept by full index name for the second loop.
            indexToTabSpaceID.put(new StringBuilder(String.valueOf(index.getSchema())).append(".").append(index.getName()).toString(),
                    idxTabspId);

            if (index.getUniqueRule().equals(UniqueRuleType.PRIMARY_KEY))
            {
                table.setPrimaryIndex(index);
            }
        }

        table.setIndexes((IndexImpl[]) indexes.toArray(new IndexImpl[indexes.size()]));
        rsCommon.close();

        idxes = table.getIndexes();
        idxIt = idxes.iterator();
        while (idxIt.hasNext())
        {
            index = (IndexImpl) idxIt.next();
            idxSchema = index.getSchema().trim();
            idxName = index.getName();
            fullIdxName = new StringBuilder(String.valueOf(idxSchema)).append(".").append(idxName).toString();

            // Query 11 is keyed by IDXSCHEMA and IDXNAME, and the file-load path of
            // executeSQLCatalogTable builds the same schema.name id.
            catKeyProp.put("IDXSCHEMA", idxSchema);
            catKeyProp.put("IDXNAME", idxName);

            rsIndexKeys = executeSQLCatalogTable(11, catKeyProp);
            while (rsIndexKeys.next())
            {

                // add current part of result set to EPResultSet
                if (!isLoadFromFile)
                {
                    epData.addCurrentRecord(rsIndexKeys);
                    epDataTable.addCurrentRecord(rsIndexKeys);

                }

                key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
                key.loadData(rsIndexKeys, epInfo);

                fullColumnName = new StringBuilder(String.valueOf(tbSchema)).append(".").append(tbName).append(".").append(rsIndexKeys.getString("COLNAME"))
                        .toString();
                if ((column = columnsHash.get(fullColumnName)) != null)
                {
                    key.setColumn(column);
                }
                if (idxKeyshash.get(fullIdxName) != null)
                {
                    indexKeys = (ArrayList) idxKeyshash.get(fullIdxName);
                }
                else
                {
                    indexKeys = new ArrayList();
                    idxKeyshash.put(fullIdxName, indexKeys);
                }

                indexKeys.add(key);
            }
            rsIndexKeys.close();

            // The index receives the keys gathered for its full name in idxKeyshash.
            index.setKeys((KeyImpl[]) indexKeys.toArray(new KeyImpl[indexKeys.size()]));

            // tablespaces
            {
                // The tablespace ID is unboxed from the map entry saved in the first loop.
                int idxTabspId = Integer.valueOf(indexToTabSpaceID.get(fullIdxName).toString());

                tableSpace = tableSpacesHash.get(idxTabspId);
                if (tableSpace == null)
                {

                    if (idxTabspId == ExplainUtil.DEFAULT_TBSPACEID_OF_PARTITION_IDX_IN_CATALOG)
                    {
                        // for the partition index
                        if (ExplainUtil.isDB2V97orHigher(epInfo.getDBMajorVersion(), epInfo.getDBMinorVersion(),
                                epInfo.getDBFixedPackID()))
                        {
                            catKeyProp.put("INDSCHEMA", idxSchema);
                            catKeyProp.put("INDNAME", idxName);

                            ResultSet rsIndexParts = executeSQLCatalogTable(22, catKeyProp);
                            ArrayList<IndexPartImpl> indexPartsList = new ArrayList<IndexPartImpl>();

                            while (rsIndexParts.next())
                            {
                                // add current part of result set to
                                // EPResultSet
                                if (!isLoadFromFile)
                                {
                                    epData.addCurrentRecord(rsIndexParts);
                                    epDataTable.addCurrentRecord(rsIndexParts);
                                }

                                IndexPartImpl indexPart = (IndexPartImpl) EPElementFactory.generate(IndexPartImpl.class.getName());

                                indexPart.loadData(rsIndexParts, epInfo);
                                indexPartsList.add(indexPart);
                            }
                            rsIndexParts.close();

                            index.setIsPartitionedIndex(true);
                            index.setIndexParts(indexPartsList.toArray(new IndexPartImpl[indexPartsList.size()]));

                        }
                        else
                        {
                            if (EPLogTracer.isTraceEnabled())
                                EPLogTracer
                                        .infoLogTrace(className, methodName, new StringBuilder()
                                                .append("WARNING:  ")
                                                .append(fullIdxName)
                                                .append("'s tablespaceID in SYSCAT.INDEXES is ")
                                                .append(ExplainUtil.DEFAULT_TBSPACEID_OF_PARTITION_IDX_IN_CATALOG)
                                                .append(", it should be a partitioned index, in the lower(than v9.7) version db2, ")
                                                .append("this shouldn't happen. check it. ").toString());
                        }
                    }
                    else
                    {
                        catKeyProp.put("TBSPACEID", idxTabspId);
                        rsIdxTabspace = executeSQLCatalogTable(12, catKeyProp);

                        if (rsIdxTabspace.next())
                        {
                            // add current part of result set to EPResultSet
                            if (!isLoadFromFile)
                            {
                                epData.addCurrentRecord(rsIdxTabspace);
                                epDataTable.addCurrentRecord(rsIdxTabspace);

                            }

                            tableSpace = (TablespaceImpl) EPElementFactory.generate(TablespaceImpl.class.getName());
                            tableSpace.loadData(rsIdxTabspace, epInfo);
                            index.setTablespace(tableSpace);
                            tableSpacesHash.put(idxTabspId, tableSpace);

                        }

                        rsIdxTabspace.close();
                    }
                }
                else
                {
                    index.setTablespace(tableSpace);

                    // add current part of result set to EPResultSet
                    copyTablespaceDataFromepDataToepDataTable(epData, epDataTable, tableSpace);

                }

                // set partitioned index's tablespace info
                if (index.isPartitionedIndex())
                {

                    IndexPartIterator indexParts = index.getIndexParts().iterator();
                    while (indexParts.hasNext())
                    {
                        IndexPartImpl indexPart = (IndexPartImpl) indexParts.next();

                        int indexPartTabspaceID = indexPart.getTablespaceID();
                        tableSpace = tableSpacesHash.get(indexPartTabspaceID);

                        if (tableSpace != null)
                        {
                            // add current part of result set to
                            // EPResultSet
                            copyTablespaceDataFromepDataToepDataTable(epData, epDataTable, tableSpace);

                        }
                        else
                        {
                            catKeyProp.put("TBSPACEID", indexPartTabspaceID);
                            rsIdxTabspace = executeSQLCatalogTable(12, catKeyProp);

                            if (rsIdxTabspace.next())
                            {
                                // add current part of result set to
                                // EPResultSet
                                if (!isLoadFromFile)
                                {
                                    epData.addCurrentRecord(rsIdxTabspace);
                                    epDataTable.addCurrentRecord(rsIdxTabspace);

                                }

                                tableSpace = (TablespaceImpl) EPElementFactory.generate(TablespaceImpl.class.getName());
                                tableSpace.loadData(rsIdxTabspace, epInfo);
                                tableSpacesHash.put(indexPartTabspaceID, tableSpace);

                            }

                            rsIdxTabspace.close();
                        }
                        indexPart.setTablespace(tableSpace);
                    }
                }
            }
            indexesHash.put(fullIdxName, index);
        }

    }

    void copyTablespaceDataFromepDataToepDataTable(EPResultSet epData, EPResultSet epDataTable, TablespaceImpl tablespace)
    {

        // Copies one tablespace's recorded query-12 element from the run-wide epData XML into a
        // table's own epDataTable XML, so a table that reuses an already loaded tablespace still
        // carries that data when cached. Nothing is copied on a file load.
        String methodName = "copyTablespaceDataFromepDataToepDataTable(EPResultSet epData, EPResultSet epDataTable, TablespaceImpl tablespace)";
        if (EPLogTracer.isTraceEnabled())
        {
            EPLogTracer.entryTraceOnly(className, methodName, "Starts to copy Tablespace data from epData to epDataTable");
        }

        int start = 0;
        int end = 0;
        if (!isLoadFromFile)
        {
            StringBuffer cachedData = epData.xmlContent;

            // The element is found by its start text, the sql_12 tag with two spaces before its id
            // attribute followed by the tablespace ID.
            String tablespaceSign = new StringBuilder("<sql_12  id = \"").append(tablespace.getTablespaceID()).toString();

            // A table buffer that already holds this tablespace's element is left alone, so each
            // tablespace appears at most once per table.
            if (epDataTable.xmlContent.indexOf(tablespaceSign) == -1)
            {

                start = cachedData.indexOf(tablespaceSign);

                end = cachedData.indexOf("</sql_12>", start);

                // The closing tag '</sql_12>' has 9 characters, hence end + 9 to keep it in the
                // copy.
                String tablespaceData = cachedData.substring(start, end + 9);

                // The copy is inserted just before the closing '</epdata>' tag, followed by a line
                // break.
                epDataTable.xmlContent.insert(epDataTable.xmlContent.indexOf("</epdata>"), new StringBuilder(String.valueOf(tablespaceData)).append("\n")
                        .toString());

            }

        }

        if (EPLogTracer.isTraceEnabled())
        {
            EPLogTracer.exitTraceOnly(className, methodName, "end to copy Tablespace data from epData to epDataTable");
        }
    }

  /**
   * load constraints information
   * 
   * @param tbSchema the schema of the table
   * @param tbName the name of the table
   * @param table the table to set the constraints on
   * @throws ConnectionFailException
   * @throws SQLException
   * @throws OSCSQLException
   */
  private void buildConstraints(String tbSchema, String tbName, TableImpl table)
      throws ConnectionFailException, OSCSQLException, SQLException
  {

    // Reads the table's constraints (query 15). Primary-key constraints take the keys of the
    // table's primary index; foreign keys read their key columns (query 16) and register each in
    // keysHash under schema.table.column, and a second loop reads each foreign key's referenced
    // table and rules (query 17) and its column pairs (query 18), mapping each foreign-key column
    // to the full name of its referenced column. The primary-key step needs the primary index set
    // by buildIndexes, so indexes must be built first.
    ArrayList constraints = new ArrayList();
    ArrayList pkKeys = null;
    ArrayList fkKeys = null;

    ConstraintImpl constraint = null;
    KeyImpl key = null;
    ColumnImpl column = null;

    ResultSet rsConstKeys = null;
    ResultSet rsRefForeKey = null;
    ResultSet rsColumnPairs = null;

    String constName = null; // constraint name
    String fullColumnName = null; // full column name in MYSCHEMA.MYTABLE.MYCOLUMN format
    String fullFkKeyName = null;
    String fullPkKeyName = null;

    /*
     * get the constraints information
     */
    rsCommon = executeSQLCatalogTable(15, catKeyProp);

    // Each constraint row is loaded as it is; the keys are added in the loops below.
    while (rsCommon.next())
    {

      if (!isLoadFromFile)
      {
        epData.addCurrentRecord(rsCommon);
        epDataTable.addCurrentRecord(rsCommon);
      }

      constraint = (ConstraintImpl) EPElementFactory.generate(ConstraintImpl.class.getName());
      constraint.loadData(rsCommon, epInfo);
      constraint.setTable(table);

      constraints.add(constraint);
    }
    rsCommon.close();

    // set the constraints of table
    table.setConstraints((ConstraintImpl[]) (constraints.toArray(new ConstraintImpl[constraints
        .size()])));

    Constraints consts = null;
    ConstraintIterator constIt = null;

    // The constraints are read back through the table so both loops see the same objects in the
    // same order.
    consts = table.getConstraints();
    constIt = consts.iterator();

    while (constIt.hasNext())
    {

      constraint = (ConstraintImpl) constIt.next();

      if (constraint.getType().equals(ConstraintType.PRIMARY_KEY))
      {

        // A primary-key constraint shares the key objects of the primary index.
        Keys keys = table.getPrimaryIndex().getKeys();
        KeyIterator keysIt = keys.iterator();

        pkKeys = new ArrayList();

        while (keysIt.hasNext())
          pkKeys.add(keysIt.next());

        constraint.setKeys((KeyImpl[]) (pkKeys.toArray(new KeyImpl[pkKeys.size()])));

      }
      else if (constraint.getType().equals(ConstraintType.FOREIGN_KEY))
      {

        constName = constraint.getName();
        // CONSTNAME is overwritten in catKeyProp for each foreign key, so queries 16 to 18 read
        // the constraint currently processed.
        catKeyProp.put("CONSTNAME", constName);

        // All keys of one foreign key are collected under this schema.table.constraint name.
        fullFkKeyName = tbSchema + "." + tbName + "." + constName;

        HashMap fkKeysHash = new HashMap();

        rsConstKeys = executeSQLCatalogTable(16, catKeyProp);

        while (rsConstKeys.next())
        {

          if (!isLoadFromFile)
          {
            epData.addCurrentRecord(rsConstKeys);
            epDataTable.addCurrentRecord(rsConstKeys);
          }

          key = (KeyImpl) EPElementFactory.generate(KeyImpl.class.getName());
          key.loadData(rsConstKeys, epInfo);

          // set the column for this key

          fullColumnName = tbSchema + "." + tbName + "." + rsConstKeys.getString("COLNAME");

          // Only keys whose column is known are registered in keysHash, which the column-pair step
          // looks up.
          if (columnsHash.get(fullColumnName) != null)
          {

            column = (ColumnImpl) columnsHash.get(fullColumnName);

            key.setColumn(column);

            // add the key to the keysHash
            keysHash.put(fullColumnName, key);
          }

          // put the key into the fkKeysHash
          if (fkKeysHash.get(fullFkKeyName) != null)
          {

            fkKeys = (ArrayList) fkKeysHash.get(fullFkKeyName);

          }
          else
          {

            fkKeys = new ArrayList();
            fkKeysHash.put(fullFkKeyName, fkKeys);
          }
          fkKeys.add(key);
        }

        // A foreign key with no key rows leaves fkKeys as it was after the previous foreign key.
        constraint.setKeys((KeyImpl[]) (fkKeys.toArray(new KeyImpl[fkKeys.size()])));

        rsConstKeys.close();
      }
    }

    // Build the referred columns for each foreign key
    constIt = consts.iterator();
    // The second loop runs after every foreign key's keys are in keysHash.
    while (constIt.hasNext())
    {

      constraint = (ConstraintImpl) constIt.next();

      if (constraint.getType().equals(ConstraintType.FOREIGN_KEY))
      {

        constName = constraint.getName();
        catKeyProp.put("CONSTNAME", constName);

        rsRefForeKey = executeSQLCatalogTable(17, catKeyProp);
        // A new map per foreign key, so each constraint keeps only its own pairs; the field holds
        // the last one.
        colPairsHash = new HashMap<ColumnImpl, String>();

        if (rsRefForeKey.next())
        {

          if (!isLoadFromFile)
          {
            epData.addCurrentRecord(rsRefForeKey);
            epDataTable.addCurrentRecord(rsRefForeKey);
          }

          // Only the first reference row is used; it gives delete and update rules, referenced
          // column count, key name and table.
          constraint.setDeleteRule(RuleType.getType(rsRefForeKey.getString("DELETERULE")));
          constraint.setUpdateRule(RuleType.getType(rsRefForeKey.getString("UPDATERULE")));
          constraint.setRefColCount(rsRefForeKey.getInt("COLCOUNT"));
          constraint.setRefKeyName(rsRefForeKey.getString("REFKEYNAME"));
          constraint.setRefTabSchema(rsRefForeKey.getString("REFTABSCHEMA").trim());
          constraint.setRefTabName(rsRefForeKey.getString("REFTABNAME"));

          rsColumnPairs = executeSQLCatalogTable(18, catKeyProp);

          while (rsColumnPairs.next())
          {

            if (!isLoadFromFile)
            {
              epData.addCurrentRecord(rsColumnPairs);
              epDataTable.addCurrentRecord(rsColumnPairs);
            }

            fullFkKeyName =
                rsColumnPairs.getString("FK_TABSCHEMA").trim() + "." + rsColumnPairs.getString("FK_TABNAME")
                    + "." + rsColumnPairs.getString("FK_COLNAME");

            // For example FK columns S, ORDERS, CUSTID and PK columns S, CUST, ID map column
            // S.ORDERS.CUSTID to S.CUST.ID, provided the foreign-key column was registered in
            // keysHash by the first loop.
            fullPkKeyName =
                rsColumnPairs.getString("PK_TABSCHEMA").trim() + "." + rsColumnPairs.getString("PK_TABNAME")
                    + "." + rsColumnPairs.getString("PK_COLNAME");

            if (keysHash.get(fullFkKeyName) != null)
            {

              key = (KeyImpl) keysHash.get(fullFkKeyName);
              column = (ColumnImpl) key.getColumn();

              colPairsHash.put(column, fullPkKeyName);
            }
          }

          rsColumnPairs.close();

          // set the column pairs
          constraint.setColumnPairs(colPairsHash);
        }
        // Closed whether or not a reference row was found.
        rsRefForeKey.close();
      }
    }

  }

  private void buildRelationsExpCata() throws ConnectionFailException, OSCSQLException,
      SQLException, ExplainException
  {
    // Links each table-like explain object to its TableImpl in tablesHash and each index-type
    // object to its IndexImpl in indexesHash, marking those indexes as referred to by the access
    // plan, and gives the statement the lists of referenced tables and indexes. It then registers
    // every table with its tablespace, or with each data partition's tablespace when
    // range-partitioned, and finally calls updateTableWithTemp on every tablespace. Missing
    // catalog entries are only traced.
    String METHODNAME = "buildRelationsExpCata()";
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.entryTraceOnly(className, METHODNAME,
          "Starts to build the relationships between explain objects and catalog objects.");
    }

    Collection expObjects = expObjectsHash.values();
    ExplainObjectImpl expObject = null;
    String fullObjectName = null;
    IndexImpl index = null;
    TableImpl table = null;
    ArrayList expRefTables = new ArrayList();
    ArrayList expRefIndexes = new ArrayList();
    RefObjectType expObjectType = null;
    // loop on the explain object array to build relationships
    Iterator iter = expObjects.iterator();
    while (iter.hasNext())
    {

      expObject = (ExplainObjectImpl) iter.next();
      expObjectType = expObject.getType();

      if (expObjectType != null)
      {

        if (expObjectType.equals(RefObjectType.TABLE)
            || expObjectType.equals(RefObjectType.DP_TABLE)
            || expObjectType.equals(RefObjectType.CR_TABLE)
            || expObjectType.equals(RefObjectType.CR_VIEW)
            || expObjectType.equals(RefObjectType.NICKNAME)
            || expObjectType.equals(RefObjectType.CR_ALIAS)
            || expObjectType.equals(RefObjectType.CR_M))
        {

          // tablesHash is keyed by schema.name without a type, so both type variants of one table
          // reach the same TableImpl.
          fullObjectName = expObject.getSchema() + "." + expObject.getName();
          table = (TableImpl) tablesHash.get(fullObjectName);

          if (table != null)
          {
            expObject.setReferencedTable(table);
            expRefTables.add(table);
          }
          else
          {
            if (EPLogTracer.isTraceEnabled())
              EPLogTracer.traceOnly(className, METHODNAME, "WARNING: There is no table "
                  + fullObjectName + " in the tablesHash.");
          }
        }
        else if (expObjectType.equals(RefObjectType.INDEX) || expObjectType.equals(RefObjectType.XI)
            || expObjectType.equals(RefObjectType.PI)
            || expObjectType.equals(RefObjectType.RCT_INDEX)
            || expObjectType.equals(RefObjectType.LI))
        {

          // Index-type objects are matched by schema.name in indexesHash, filled by the index
          // builders.
          fullObjectName = expObject.getSchema() + "." + expObject.getName();
          index = (IndexImpl) indexesHash.get(fullObjectName);

          if (index != null)
          {
            // The flag marks catalog indexes that appear in the access plan, as opposed to other
            // indexes of the same tables.
            index.setIsReferredByAPG(true);
            expObject.setReferencedIndex(index);
            expRefIndexes.add(index);
          }
          else
          {
            if (EPLogTracer.isTraceEnabled())
              EPLogTracer.traceOnly(className, METHODNAME, "WARNING: There is no index "
                  + fullObjectName + " in the indexesHash.");
          }

        }
        else
        {
          if (EPLogTracer.isTraceEnabled())
            EPLogTracer.traceOnly(className, METHODNAME, "WARNING: The other explain object type is "
                + expObjectType + ".");
        }
      }
    }

    expStatement.setExpRefTables((TableImpl[]) expRefTables.toArray(new TableImpl[expRefTables
        .size()]));

    expStatement.setExpRefIndexes((IndexImpl[]) expRefIndexes.toArray(new IndexImpl[expRefIndexes
        .size()]));

    // set all the tables used in qualified tablespace.

    Iterator tableIT = tablesHash.values().iterator();
    // Every table loaded in the run is registered, including those that no explain object
    // references directly.
    while (tableIT.hasNext())
    {
      table = (TableImpl) tableIT.next();
      if (!table.isPartionedByRange())
      {
        TablespaceImpl tabspace = (TablespaceImpl) table.getTablespace();
        if (tabspace != null)
          tabspace.addTable(table);
      }
      else
      {
        DataPartitionIterator dataPartIt = table.getDataPartitions().iterator();
        while (dataPartIt.hasNext())
        {
          DataPartition dataPart = dataPartIt.next();
          TablespaceImpl tabspace = (TablespaceImpl) dataPart.getTablespace();
          if (tabspace != null)
            tabspace.addTable(table);
        }
      }
    }

    // Set the table information to temp table space
    Iterator tablespaceIT = tableSpacesHash.values().iterator();
    // Runs after all tables are registered, so each tablespace sees its complete table list.
    while (tablespaceIT.hasNext())
    {
      TablespaceImpl tablespace = (TablespaceImpl) tablespaceIT.next();
      tablespace.updateTableWithTemp();
    }

  }

  /**
   * release the Dynamic SQL executors
   */
  private void releaseSQLExecutors()
  {

    // Returns dSQLExecutor to SQLExecutorFactory and nulls the field, so the next step that needs
    // an executor creates a new one on conn. It is called when the connection changes, at the end
    // of each run, on cancel and after extractTableForCache; the connection itself is left open.
    String METHODNAME = "releaseSQLExecutors()";

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.entryTraceOnly(className, METHODNAME, "Start to release Dynamic SQL executors.");

    // release dSQLExecutor
    SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor);
    // Nulling the field is what makes the later null checks create a fresh executor.
    dSQLExecutor = null;

    try
    {
      if (conn != null && EPLogTracer.isTraceEnabled())
        EPLogTracer.traceOnly(className, METHODNAME, "conn.isClosed(): " + conn.isClosed());
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.exitTraceOnly(className, METHODNAME, "Succeeds to release Dynamic SQL executors.");
  }

  /**
   * set current schema when REXPLAIN = NO.
   * 
   * @throws ExplainException
   */
  private void setCurrentSchema() throws ExplainException
  {

    // Sets only CURRENT SCHEMA from the SCHEMA parameter, with the same save and compare rules as
    // setDBEnviroment, clears the register parameters listed below and starts the transaction.
    String METHODNAME = "setCurrentSchema()";

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.entryTraceOnly(className, METHODNAME,
          "Starts to set the current schema of the database when REXPLAIN=NO.");

    if (dSQLExecutor == null)
    {
      // create the dynamic SQL executor on the connection
      dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
    }

    String token = null;
    try
    {

      // get the current schema before explain.
      try
      {
        dSQLExecutor.setSQLStatement("select CURRENT SCHEMA from sysibm.sysdummy1");
        ResultSet rsRegister = dSQLExecutor.executeQuery();
        rsRegister.next();
        oldSchema = rsRegister.getString(1);
        if (oldSchema != null)
          oldSchema = oldSchema.trim(); // trim schema name
        rsRegister.close();
        if (EPLogTracer.isTraceEnabled())
          EPLogTracer.infoLogTrace(className, METHODNAME, "Schema before explain:" + oldSchema);
      }
      catch (SQLException e)
      {
        if (EPLogTracer.isTraceEnabled())
          EPLogTracer.exceptionTraceOnly(e, className, METHODNAME,
              "Failed to get special register: CURRENT SCHEMA");
      }

      // set current schema.

      if (epParas.getSCHEMA() != null)
      {
        // The comparison ignores case, so a requested schema equal to the current one issues no
        // SET and nothing is restored.
        if (!epParas.getSCHEMA().equalsIgnoreCase(oldSchema))
        {
          // only SCHEMA is specified in options
          token = "SCHEMA";
          // quotes in the schema name are doubled to keep the literal intact
          dSQLExecutor.setSQLStatement("SET CURRENT SCHEMA = '" + epParas.getSCHEMA().replace("'", "''") + "'");
          dSQLExecutor.executeUpdate();
          if (EPLogTracer.isTraceEnabled())
            EPLogTracer.infoLogTrace(className, METHODNAME, "Schema set from " + oldSchema + " to "
                + epParas.getSCHEMA());
        }
        else
        {
          oldSchema = null;
          if (EPLogTracer.isTraceEnabled())
            EPLogTracer.infoLogTrace(className, METHODNAME,
                "User specified schema equals to current schema, so schema was not set.");

        }
      }
      else
      {
        epParas.setSCHEMA(oldSchema);
        oldSchema = null;

        if (EPLogTracer.isTraceEnabled())
          EPLogTracer.infoLogTrace(className, METHODNAME,
              "User did not specify the schema so schema was not set.");

      }

      // Empty the other environment parameters.
      epParas.setDEGREE(null);
      // Clearing these makes the info report no value for registers that this path did not set.
      epParas.setEXPLAINMODE(null);
      epParas.setISOLATION(null);
      epParas.setOPTPROFILE(null);
      epParas.setPATH(null);
      epParas.setQUERYOPT(null);
    }
    catch (OSCSQLException e)
    {
      String[] tokens = new String[] {token, e.getSqlCode(), e.getSqlState()};
      OSCMessage msg = new OSCMessage("03010503", tokens);
      if (EPLogTracer.isTraceEnabled())
        EPLogTracer.exceptionTraceOnly(e, className, METHODNAME, msg.getEnglishString());
      throw new ExplainException(e, msg);
    }
    catch (ConnectionFailException e)
    {
      OSCMessage msg = new OSCMessage("03010504");
      if (EPLogTracer.isTraceEnabled())
        EPLogTracer.exceptionTraceOnly(e, className, METHODNAME, msg.getEnglishString());
      throw new ExplainException(e, msg);
    }

    // Starts the transaction.
    startTransaction();

    // Reached only after every SET succeeded and the transaction was started.
    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.exitTraceOnly(className, METHODNAME,
          "Succeeds to set environment parameters of the database.");

  }

  /**
   * start a transaction to set environment parameters of the database.
   * 
   * @return true if the transaction was started, false otherwise
   */
  private boolean startTransaction()
  {

    // Saves the current auto-commit mode in oldAutoCommit and turns auto-commit off, so the
    // explain's work can be committed or rolled back together by endTransaction. Returns false on
    // a null connection or an SQLException; the shown callers ignore the result.
    String METHODNAME = "startTransaction()";

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.entryTraceOnly(className, METHODNAME, "Starts the transaction.");

    if (conn == null)
    {
      if (EPLogTracer.isTraceEnabled())
        EPLogTracer.traceOnly(className, METHODNAME, "Connection is null.");
      return false;
    }

    try
    {
      // save the old commit to recover it for later use

      oldAutoCommit = conn.getAutoCommit();

      // turn off auto commit for the transaction
      conn.setAutoCommit(false);
    }
    catch (SQLException e1)
    {

      if (EPLogTracer.isTraceEnabled())
        EPLogTracer.exceptionTraceOnly(e1, className, METHODNAME,
            "Failed to start the transaction.");

      return false;
    }

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.exitTraceOnly(className, METHODNAME, "Succeeds to starts th transaction..");

    return true;
  }

  /**
   * end a transaction to set environment parameters of the database.
   * 
   * @param commit whether to commit or roll back the transaction
   * @return true if the transaction was ended, false otherwise
   */
  private boolean endTransaction(boolean commit)
  {

    // Commits or rolls back when auto-commit is off, then sets auto-commit back to the mode saved
    // in oldAutoCommit. Returns false on a null connection or an SQLException, which is only
    // traced.
    String METHODNAME = "endTransaction(boolean commit)";

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.entryTraceOnly(className, METHODNAME, "Starts to end the transaction.");

    if (conn == null)
    {

      if (EPLogTracer.isTraceEnabled())
        EPLogTracer.traceOnly(className, METHODNAME, "Connection is null.");
      return false;
    }

    try
    {
      // With auto-commit already on there is no open transaction to end, so only the mode is
      // reset.
      if (!conn.getAutoCommit())
      {

        if (commit)
          conn.commit();
        else
          conn.rollback();
      }

      // The saved mode is applied even when commit or rollback was skipped.
      conn.setAutoCommit(oldAutoCommit);
    }
    catch (SQLException e1)
    {

      if (EPLogTracer.isTraceEnabled())
        EPLogTracer.exceptionTraceOnly(e1, className, METHODNAME,
            "Failed to end the transaction with commit: " + commit);

      return false;
    }

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.exitTraceOnly(className, METHODNAME,
          "Succeeds to end the transaction with commit: " + commit);

    return true;
  }

  /**
   * Parse a sort key value of the form "seqNo: correlation.column", optionally ending with "(A)" or
   * "(D)" for the ordering. The value "NONE" leaves the sort column unchanged.
   * 
   * @param value the sort key value
   * @param sortColumn the sort column to fill in
   */
  private void parseSortKey(String value, SortColumnImpl sortColumn)
  {

    // Worked example: 2: Q1.PRICE(D) gives seqNo 2, correlation Q1, column PRICE and DESCENDING;
    // 1: Q3.$C5$ gives seqNo 1, correlation Q3, column $C5$, type EXPRESSION and BLANK ordering,
    // since it has no suffix. The two characters after the colon are skipped as ': ', and only the
    // first dot separates correlation from column. A value without ':' or '.' makes substring
    // throw StringIndexOutOfBoundsException.
    String METHODNAME = "parseSortKey(String value, SortColumnImpl sortColumn)";

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.entryTraceOnly(className, METHODNAME,
          "Processing sort key with value:" + value);

    // parse the sort column object according to its definition
    if (!value.equals("NONE"))
    {
      // The sequence number is the text before the first colon.
      int temp = value.indexOf(":");
      String tempValue = "";

      // set seqNo
      sortColumn.setSeqNo(Integer.valueOf(value.substring(0, temp)));

      // set correlationName
      tempValue = value.substring(temp + 2); // skip ": "
      // The correlation name ends at the first dot after the colon.
      temp = tempValue.indexOf(".");
      sortColumn.setCorrelationName(tempValue.substring(0, temp));

      // the column part after the correlation name
      String columnString = tempValue.substring(temp + 1);

      // set the column type
      sortColumn.setColumnType(value.contains("$") ? SortColumnType.EXPRESSION : SortColumnType.COLUMN);

      // set the column name
      tempValue = value.substring(value.length() - 3);
      // The suffix test looks at the last three characters of the whole value, and the column name
      // drops them only when they are (A) or (D).
      if (tempValue.equals("(A)"))
      {

        sortColumn.setCorColumnName(columnString.substring(0, columnString.length() - 3));
        sortColumn.setOrdering(OrderType.ASCENDING);
      }
      else if (tempValue.equals("(D)"))
      {

        sortColumn.setCorColumnName(columnString.substring(0, columnString.length() - 3));
        sortColumn.setOrdering(OrderType.DESCENDING);
      }
      else
      {
        sortColumn.setCorColumnName(columnString);
        sortColumn.setOrdering(OrderType.BLANK);
      }
    }

    if (EPLogTracer.isTraceEnabled())
      EPLogTracer.exitTraceOnly(className, METHODNAME,
          "Succeeds to parse sort key with value:" + value);
  }

	// This method will update the hashmap threads verhsions of table information
	@SuppressWarnings("unchecked")
	private void updateHashMap(Table newTable) {
		// Registers a table taken from the catalog cache in this run's maps so later steps treat
		// it like one freshly read. Its tablespaces, whether the table's own, each data
		// partition's, each index's or each index partition's, are merged by ID with
		// tableSpacesHash: when the stored object under that ID has a different hashCode, the
		// cached holder is pointed at the stored object, tables of the duplicate are moved over by
		// copyDataFromTo, and the duplicate is disposed and dropped from the factory. Columns,
		// indexes and partition keys replace any entries under their full names.
		String fullTableName = newTable.getSchema() + "." + newTable.getName();
		tablesHash.put(fullTableName, (TableImpl) newTable);
		TablespaceImpl newTabSpace = null;
		// A range-partitioned table has no single tablespace, so each partition's tablespace is
		// merged instead.
		if (newTable.isPartionedByRange()) {
			DataPartitionIterator dataPartIt = newTable.getDataPartitions()
					.iterator();
			while (dataPartIt.hasNext()) {
				DataPartition dataPart = dataPartIt.next();
				newTabSpace = (TablespaceImpl) dataPart.getTablespace();
				// A tablespace ID not yet in the run's map is added as it is, making the cached
				// object the shared one.
				if (tableSpacesHash.containsKey(newTabSpace.getTablespaceID())) {
					TablespaceImpl tablespaceInHashMap = tableSpacesHash
							.get(newTabSpace.getTablespaceID());
					// Equal hashCodes are treated as the same object and need no merge.
					if (newTabSpace.hashCode() != tablespaceInHashMap
							.hashCode()) {
						((DataPartitionImpl) dataPart)
								.setTableSpace(tablespaceInHashMap);
						this.copyDataFromTo(newTabSpace, tablespaceInHashMap);
						newTabSpace.dispose();
						EPElementFactory.drop(newTabSpace);
						newTabSpace = null;
					}
				} else
					tableSpacesHash.put(newTabSpace.getTablespaceID(),
							newTabSpace);
			}
		} else {
			// A table that is not range-partitioned merges its own tablespace the same way.
			newTabSpace = (TablespaceImpl) newTable.getTablespace();
			if (tableSpacesHash.containsKey(newTabSpace.getTablespaceID())) {
				TablespaceImpl tablespaceInHashMap = tableSpacesHash
						.get(newTabSpace.getTablespaceID());
				if (newTabSpace.hashCode() != tablespaceInHashMap.hashCode()) {
					((TableImpl) newTable).setTableSpace(tablespaceInHashMap);
					this.copyDataFromTo(newTabSpace, tablespaceInHashMap);
					newTabSpace.dispose();
					EPElementFactory.drop(newTabSpace);
					newTabSpace = null;
				}
			} else
				tableSpacesHash.put(newTabSpace.getTablespaceID(), newTabSpace);
		}
		// Unlike buildColumns, cached columns replace existing entries with the same full name.
		Columns newColumns = newTable.getColumns();
		ColumnIterator newcolIt = newColumns.iterator();
		while (newcolIt.hasNext()) {
			Column newCol = newcolIt.next();
			String fullColName = fullTableName + "." + newCol.getName();
			columnsHash.put(fullColName, (ColumnImpl) newCol);
		}
		// Indexes are registered under schema.name so buildRelationsExpCata can find them.
		Indexes newIndexes = newTable.getIndexes();
		IndexIterator newIdxIt = newIndexes.iterator();
		while (newIdxIt.hasNext()) {
			Index newIdx = newIdxIt.next();
			String fullIdxName = newIdx.getSchema() + "." + newIdx.getName();
			indexesHash.put(fullIdxName, (IndexImpl) newIdx);
			// Partitioned indexes merge the tablespace of each index partition; others merge the
			// index's own tablespace.
			if (newIdx.isPartitionedIndex()) {
				IndexPartIterator indexPartIt = newIdx.getIndexParts()
						.iterator();
				while (indexPartIt.hasNext()) {
					IndexPartImpl indexPart = (IndexPartImpl) indexPartIt
							.next();
					TablespaceImpl indexPartTabspace = (TablespaceImpl) indexPart
							.getTablespace();
					if (tableSpacesHash.containsKey(indexPart
							.getTablespaceID())) {
						TablespaceImpl tablespaceInHashMap = tableSpacesHash
								.get(indexPart.getTablespaceID());
						if (indexPartTabspace.hashCode() != tablespaceInHashMap
								.hashCode()) {
							indexPart.setTablespace(tablespaceInHashMap);
							this.copyDataFromTo(indexPartTabspace,
									tablespaceInHashMap);
							indexPartTabspace.dispose();
							EPElementFactory.drop(indexPartTabspace);
							indexPartTabspace = null;
						}
					} else
						tableSpacesHash.put(indexPart.getTablespaceID(),
								indexPartTabspace);
				}
			} else {
				TablespaceImpl indexTabspace = (TablespaceImpl) newIdx
						.getTablespace();
				if (tableSpacesHash.containsKey(indexTabspace.getTablespaceID())) {
					TablespaceImpl tablespaceInHashMap = tableSpacesHash
							.get(indexTabspace.getTablespaceID());
					if (indexTabspace.hashCode() != tablespaceInHashMap
							.hashCode()) {
						((IndexImpl) newIdx).setTablespace(tablespaceInHashMap);
						this.copyDataFromTo(indexTabspace, tablespaceInHashMap);
						indexTabspace.dispose();
						EPElementFactory.drop(indexTabspace);
						indexTabspace = null;
					}
				} else
					tableSpacesHash.put(indexTabspace.getTablespaceID(),
							indexTabspace);
			}

		}
		// Partition keys are registered under schema.table.column of their key column.
		Keys newdataPartKeys = newTable.getPartKeys();
		KeyIterator newPartKeyIt = newdataPartKeys.iterator();
		while (newPartKeyIt.hasNext()) {
			Key newPartKey = newPartKeyIt.next();
			String fullPartKeyName = fullTableName + "."
					+ newPartKey.getColumn().getName();
			dataPartKeysHash.put(fullPartKeyName, (KeyImpl) newPartKey);
		}

	}

	@SuppressWarnings("unchecked")
	void copyDataFromTo(TablespaceImpl fromTablespace,
			TablespaceImpl toTablespace) {
		// Re-points every table of fromTablespace to toTablespace, so tables that pointed at the
		// duplicate point at the kept object before the duplicate is disposed.
		TableIterator tables = fromTablespace.getTables().iterator();
		while (tables.hasNext()) {
			TableImpl table = (TableImpl) tables.next();
			table.setTableSpace(toTablespace);
		}
	}

	Table extractTableForCache(String tbSchema, String tbName, Connection conn)
			throws DSOEException, SQLException {
		// Fills the catalog cache outside an explain run: it binds the given connection, creates
		// default parameters, a fresh info and statement, and the map of query labels, reads one
		// table with extractCatalogInfoFromDB, and releases the executor in the finally block. The
		// returned table carries its own epDataTable rows.
		String methodName = "extractTableForCache(String tbCreator, String tbName, Connection conn)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to extract the catalog infomation for table: "
							+ tbSchema + "." + tbName);
		Table table = null;
		// The connection is stored in the field because executeSQLCatalogTable creates its
		// executor from this.conn.
		this.conn = conn;
		try {
			// Default parameters decide REEXPLAIN below, which selects the label stored for query
			// 0 or 8.
			this.epParas = ExplainParameters.initialize(null);
			this.epInfo = (ExplainInfoImpl) EPElementFactory
					.generate(ExplainInfoImpl.class.getName());
			this.epInfo.setEpParas(this.epParas);
			ExplainStatementImpl explainStatement = (ExplainStatementImpl) EPElementFactory
					.generate(ExplainStatementImpl.class.getName());
			this.epInfo.setExplainStatement(explainStatement);
			this.epData = this.epInfo.getEpData();
			// Same labels as in extractExplainStatement; executeSQLCatalogTable reads its label
			// from this map, so keeping both lists equal keeps recorded data consistent.
			this.sqlNoTabNameHash = new HashMap<Integer, String>();
			// update the generating information for the catalog sql list
			if (this.epParas.isREEXPLAIN()) {
				this.sqlNoTabNameHash.put(0, "EXPLAIN_STATEMENT");
			} else
				this.sqlNoTabNameHash.put(8, "EXPLAIN_STATEMENT(PKG)");

			this.sqlNoTabNameHash.put(1, "EXPLAIN_INSTANCE");
			this.sqlNoTabNameHash.put(2, "EXPLAIN_OBJECT");
			this.sqlNoTabNameHash.put(3, "EXPLAIN_OPERATOR");
			this.sqlNoTabNameHash.put(4, "EXPLAIN_PREDICATE");
			this.sqlNoTabNameHash
					.put(5,
							"EXPLAIN_STREAM LEFT OUTER JOIN SYSCAT.INDEXES");
			this.sqlNoTabNameHash.put(6, "EXPLAIN_ARGUMENT");
			this.sqlNoTabNameHash.put(7, "SYSCAT.TABLES");
			this.sqlNoTabNameHash.put(9, "SYSCAT.COLUMNS");
			this.sqlNoTabNameHash.put(10, "SYSCAT.INDEXES");
			this.sqlNoTabNameHash.put(11, "SYSCAT.INDEXCOLUSE");
			this.sqlNoTabNameHash
					.put(12, "SYSCAT.TABLESPACES JOIN SYSCAT.BUFFERPOOLS");
			this.sqlNoTabNameHash.put(13, "SYSCAT.DATAPARTITIONS");
			this.sqlNoTabNameHash.put(14, "SYSCAT.DATAPARTITIONEXPRESSION");
			this.sqlNoTabNameHash.put(15, "SYSCAT.TABCONST");
			this.sqlNoTabNameHash.put(16, "SYSCAT.KEYCOLUSE");
			this.sqlNoTabNameHash.put(17, "SYSCAT.REFERENCES");
			this.sqlNoTabNameHash.put(18,
					"SYSCAT.KEYCOLUSE JOIN CTE_VIEW("
							+ "SYSCAT.KEYCOLUSE JOIN SYSCAT.REFERENCES)");
			this.sqlNoTabNameHash.put(19,
					"SYSCAT.COLGROUPCOLS JOIN SYSCAT.COLGROUPS");

			this.sqlNoTabNameHash.put(20, "SYSCAT.INDEXES JOIN SYSCAT.INDEXCOLUSE");
			this.sqlNoTabNameHash.put(21, "SYSCAT.COLDIST");
			this.sqlNoTabNameHash.put(22, "SYSCAT.INDEXPARTITIONS");
			// DSOE and SQL failures are traced and rethrown unchanged.
			table = extractCatalogInfoFromDB(tbSchema, tbName);
		} catch (DSOEException e) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(
						e,
						className,
						methodName,
						"Fails to extract the catalog infomation for table: "
								+ tbSchema + "." + tbName);
			throw e;
		} catch (SQLException e) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(
						e,
						className,
						methodName,
						"Fails to extract the catalog infomation for table: "
								+ tbSchema + "." + tbName);
			throw e;
		} finally {
			// Runs on success and failure alike.
			releaseSQLExecutors();
		}

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to extract the catalog infomation for table: "
							+ tbSchema + "." + tbName);
		return table;

	}

	synchronized void loadEPInfo(ExplainInfo EPInfo)
			throws DSOEException {
		// Rebuilds the model from an info object saved earlier, with no database access:
		// isLoadFromFile routes every query to the rows recorded in that info's epData, REEXPLAIN
		// makes extractExplainStatement use query 0, and REFRESHCATALOG is set to true so
		// extractCatalogInfo skips its cache-check pass. Both build phases are called directly,
		// bypassing commonProcess, so no metadata, schema switch, transaction or map cleanup
		// happens here.
		this.isLoadFromFile = true;
		this.epData = ((ExplainInfoImpl) EPInfo).getEpData();
		this.epInfo = (ExplainInfoImpl) EPInfo;
		this.epParas = new ExplainParameters();
		// On a file load query 0 is replayed, so the key values in expKeyProp are not bound.
		this.epParas.setREEXPLAIN(true);
		this.epParas.setREFRESHCATALOG(true);
		this.epParas.setQUERYNO(EPInfo.getQueryNo());
		// Runs inside this object's monitor only; no connection is locked because no connection is
		// used.
		this.buildLUWExplainModel();
		this.buildLUWExplainModelNoNeedSync();
	}

	// load freq and hist for columns that is present in the predicate text
	private void extractColumnFreqHistogram() throws ConnectionFailException,
			OSCSQLException, SQLException {
		// Collects base-table column references from every parsed predicate's search condition,
		// groups them by schema.table, and loads their frequency and histogram statistics in
		// batches of at most 10 columns of one table, the number of column slots query 21 binds.
		// For example 23 columns of one table run three batches of 10, 10 and 3.
		String methodName = "extractColumnFreqHistogram()";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer
					.traceOnly(
							className,
							methodName,
							"Begins to load the frequency and histogram for the column which is exist in the predicate text");
		// Predicates whose parsed form or search condition is null contribute nothing.
		List<QualifiedNames> nameList = new ArrayList<QualifiedNames>();
		ExplainPredicateIterator expPredicates = this.expStatement
				.getExplainPredicates().iterator();
		while (expPredicates.hasNext()) {
			ParsedPredicate parsedPred = expPredicates.next().getParsedPredicate();
			if (parsedPred != null) {
				QuerySearchCondition qsc = parsedPred.getSearchCondition();
				if (qsc != null) {
					List<ValueExpressionColumn> columnRefList = PredicateHelper
							.getAllColumns(qsc);
					PredicateHelper.getBaseTableReference(columnRefList,
							nameList);
				}
			}
		}

		if (nameList.size() > 0) {
			// Grouping by schema.table keeps each batch to one table, since query 21 binds a
			// single schema and table name.
			HashMap<String, List> sortedNameListHash = new HashMap<String, List>();

			for (int i = 0; i < nameList.size(); i++) {
				QualifiedNames qualifiedColumn = nameList.get(i);
				String twoPartName = qualifiedColumn.getSchemaName() + "."
						+ qualifiedColumn.getTableName();
				List<QualifiedNames> sortedNameList;
				if (sortedNameListHash.containsKey(twoPartName))
					sortedNameList = sortedNameListHash.get(twoPartName);
				else {
					sortedNameList = new ArrayList<QualifiedNames>();
					sortedNameListHash.put(twoPartName, sortedNameList);
				}
				sortedNameList.add(qualifiedColumn);
			}

			Iterator it = sortedNameListHash.keySet().iterator();

			// One reusable batch list; it is cleared after every flush.
			List<QualifiedNames> processOnceList = new ArrayList<QualifiedNames>();
			while (it.hasNext()) {
				List<QualifiedNames> sortedNameList = sortedNameListHash
						.get(it.next().toString());
				Iterator<QualifiedNames> tempIt = sortedNameList.iterator();
				while (tempIt.hasNext()) {
					QualifiedNames qualifiedColumn = tempIt.next();
					processOnceList.add(qualifiedColumn);
					// per 10_record will load frequency and histogram once for
					// 10 columns
					if (processOnceList.size() == 10) {
						extractColumnFreqHistogramOnce(processOnceList);
						processOnceList.clear();
					}
				}
				// The remainder of each table is flushed before the next table starts, so a batch
				// never mixes tables.
				if (processOnceList.size() != 0) {
					extractColumnFreqHistogramOnce(processOnceList);
					processOnceList.clear();
				}
			}
		}

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer
					.exitTraceOnly(
							className,
							methodName,
							"Succeeds to load the frequency and histogram for the column which is exist in the predicate text");
	}

	// this method load frequency and histogram once for multiple columns, the
	// columns count max to 10
	private void extractColumnFreqHistogramOnce(
			List<QualifiedNames> processOnceList)
			throws ConnectionFailException, OSCSQLException, SQLException {
		// Runs query 21 for one batch and sorts its rows by COLNAME: TYPE F rows become
		// FrequencyImpl objects and Q rows HistogramImpl objects, collected per full column name
		// in the run-wide maps. When the column name changes, the lists gathered so far are set on
		// the previous column, and the last column gets its lists after the loop, so one column's
		// rows must be consecutive. Rows of other types are ignored, and statistics go only to
		// columns found in columnsHash.
		String methodName = "extractColumnFreqHistogramOnce(List<QualifiedNames> processOnceList)";
		Properties tableColumns = new Properties();
		QualifiedNames qualifiedColumn = processOnceList.get(0);
		String schemaName = qualifiedColumn.getSchemaName();
		String tableName = qualifiedColumn.getTableName();
		// The single entry is keyed by schema.table, and executeSQLCatalogTable reads its value as
		// the column list.
		tableColumns.put(schemaName + "." + tableName, processOnceList);

		// rsCommon is reassigned here, which is safe because the explain-table reads finished
		// earlier.
		this.rsCommon = this.executeSQLCatalogTable(21, tableColumns);

		String colStatsType = null;
		FrequencyImpl frequency = null;
		HistogramImpl histogram = null;
		ArrayList frequencies = null;
		ArrayList histograms = null;

		String fullColumnName = null;
		String newColumnName = null;
		String oldColumnName = null;
		// Each row is recorded in epData only; epDataTable is not involved in statistics.
		while (this.rsCommon.next()) {
			if (!this.isLoadFromFile)
				this.epData.addCurrentRecord(this.rsCommon);
			newColumnName = (this.rsCommon.getString("COLNAME")).trim();
			fullColumnName = schemaName + "." + tableName + "."
					+ newColumnName;
			// update frequencies and histograms on column level
			if (!newColumnName.equals(oldColumnName)
					&& oldColumnName != null) {
				// The previous column's lists are handed over and reset, so the next column starts
				// with fresh lists.
				String tempName = schemaName + "." + tableName + "."
						+ oldColumnName;
				ColumnImpl column = columnsHash.get(tempName);
				if (column != null) {
					if (frequencies != null)
						column.setFrequencies((FrequencyImpl[]) frequencies
								.toArray(new FrequencyImpl[frequencies.size()]));
					frequencies = null;
					if (histograms != null)
						column.setHistograms((HistogramImpl[]) histograms
								.toArray(new HistogramImpl[histograms.size()]));
					histograms = null;
				} else {
					if (EPLogTracer.isTraceEnabled())
						EPLogTracer
								.traceOnly(
										className,
										methodName,
										"WARNING: There is no column "
												+ tempName
												+ " in the columnsHash.");
				}
			}

			// TYPE is trimmed before comparison, so padded values still match F or Q.
			colStatsType = (this.rsCommon.getString("TYPE")).trim();
			// A column's existing list in the run-wide map is reused, so a second batch touching
			// the same column adds to it.
			if (colStatsType.equals("F")) {
				frequency = (FrequencyImpl) EPElementFactory
						.generate(FrequencyImpl.class.getName());
				frequency.loadData(this.rsCommon, this.epInfo);
				if (this.fullColNameFrequenciesHash.get(fullColumnName) != null)
					frequencies = (ArrayList) this.fullColNameFrequenciesHash
							.get(fullColumnName);
				else {
					frequencies = new ArrayList();
					this.fullColNameFrequenciesHash.put(fullColumnName,
							frequencies);
				}
				frequencies.add(frequency);
			} else if (colStatsType.equals("Q")) {
				histogram = (HistogramImpl) EPElementFactory
						.generate(HistogramImpl.class.getName());
				histogram.loadData(this.rsCommon, this.epInfo);
				if (this.fullColNameHistogramsHash.get(fullColumnName) != null)
					histograms = (ArrayList) this.fullColNameHistogramsHash
							.get(fullColumnName);
				else {
					histograms = new ArrayList();
					this.fullColNameHistogramsHash.put(fullColumnName,
							histograms);
				}
				histograms.add(histogram);
			}
			oldColumnName = newColumnName;
		}
		// With no rows, newColumnName stays null, the final lookup uses the name null and only a
		// warning is traced.
		this.rsCommon.close();

		// for the last one column
		fullColumnName = schemaName + "." + tableName + "."
				+ newColumnName;
		// The last column of the batch gets its lists here, because no name change follows it.
		ColumnImpl column = columnsHash.get(fullColumnName);
		if (column != null) {
			if (frequencies != null)
				column.setFrequencies((FrequencyImpl[]) frequencies
						.toArray(new FrequencyImpl[frequencies.size()]));
			if (histograms != null)
				column.setHistograms((HistogramImpl[]) histograms
						.toArray(new HistogramImpl[histograms.size()]));
		} else {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName,
						"WARNING: There is no column " + fullColumnName
								+ " in the columnsHash.");
		}
	}

	private void disposeUsedHashMaps() {
		// Empties the per-run maps and lists and drops the references to the recorded data
		// buffers, name maps and XML buffer, so a reused thread object starts the next run with
		// empty indexes. The model itself stays reachable through epInfo, whose epData keeps the
		// recorded rows.
		expObjectsHash.clear();
		oneRowTableFunctions.clear();
		moreRowsTableFunctionsList.clear();
		moreRowsTableFunctionsHash.clear();
		expOperatorsHash.clear();
		expPredicatesHash.clear();
		tabRefsHash.clear();
		tablesHash.clear();
		dataPartKeysHash.clear();

		// Recycle tablespace info
		tableSpacesHash.clear();

		indexesHash.clear();

		// release column references in memory
		columnsHash.clear();

		// release referenced key objects in memory
		keysHash.clear();

		idxKeyshash.clear();

		// release referenced colgroup references in memory
		colGroupsHash.clear();

		// release referenced column frequency and histogram in memory
		fullColNameFrequenciesHash.clear();
		fullColNameHistogramsHash.clear();

		colGroupIdColumnsHash.clear();

		// sqlNoTabNameHash is created by extractExplainStatement or extractTableForCache, so it
		// can still be null here.
		if (this.sqlNoTabNameHash != null)
			this.sqlNoTabNameHash.clear();

		// Clearing nameMaps ends the lifetime noted in buildQueryModel.
		this.nameMaps = null;
		this.epData = null;
		this.epDataTable = null;
		this.xmldata = null;

		if (this.derivColumnsMap != null) {
			this.derivColumnsMap.clear();
		}
	}
}
