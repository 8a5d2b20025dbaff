/*
 * Runs a workload explain task against a DB2 for LUW database, either by calling the
 * WCC_EXPLAIN_SP stored procedure or by running the same procedure code in-process on the client,
 * and returns the statement counts it reports. process is the entry point: it merges per-call
 * properties into a clone of the parameters stored by initialize, checks the task inputs, finds
 * and caches the explain table schema and simulation catalog schema, then picks the server or
 * client path. Both paths build a plist-style XML request with getXMLInput, store explain details
 * for the task unless resuming, run the explain, and hand the XML reply to parseOutput, which uses
 * load to turn each key and its typed value into Properties. The cached schemas and the mode flag
 * are instance fields that persist across calls on the same instance, while runs from all
 * instances are serialized on one static lock.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl.sp;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.luw.impl.CatalogSimulation;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainParameters;
import com.ibm.datatools.dsoe.explain.luw.util.ExplainUtil;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ServerSideExplainException;
import com.ibm.datatools.dsoe.wcc.luw.impl.Info4CollectingExplainEVM;
import com.ibm.datatools.dsoe.wcc.luw.impl.Info4CollectingExplainEXP;
import com.ibm.datatools.dsoe.wcc.luw.impl.Info4CollectingExplainPackage;
import com.ibm.datatools.dsoe.wcc.luw.sp.WCC_EXPLAIN_SP;
import com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCExplainerLUW;
import com.ibm.datatools.dsoe.wcc.util.WCCUtility;
import com.ibm.db2.jcc.t2zos.DB2LobFactory;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Properties;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;


/**
 * This class manages the connection(DB2 for LUW) for explain processing, call the explain SP and parses output from SP,
 * so it is either a JDBC client.
 */
public class CallExplainOnServerSide

{
	/**
	 * Class name passed as the source of every trace call in this class.
	 */
	final private static String className = CallExplainOnServerSide.class.getName();

	// the property key for client side explain
	public static final String PKEY_WCC_EXPLAIN_CLIENT_SIDE = "WCC_EXPLAIN_CLIENT_SIDE";

	/**
	 * Schema that qualifies the CALL statement built in runWCCExplainSP.
	 */
	private static final String WCC_EXPLAIN_SP_SCHEMA = DSOEConstants.OQT_LUW_EX_SP_SCHEMA;

	/**
	 * Keys read from the reply plist by parseOutput: TOTAL_COUNT becomes the processed statement
	 * count and EXPLAINED_COUNT the explained statement count.
	 */
	private static final String TOTAL_COUNT = "TOTAL_COUNT";

	private static final String EXPLAINED_COUNT = "EXPLAINED_COUNT";

	/**
	 * Static lock held around each explain run, so runs from all instances in the JVM execute one
	 * at a time, whether they go through the SP or run on the client.
	 */
	private static Object mutex = new Object();

	/**
	 * Platform line separator placed after each XML element built in getXMLInput and before each
	 * XML reply written to the trace.
	 */
	private static String lineSeparator = System.lineSeparator();

	/**
	 * process the parameters for explain
	 */
	private static ExplainParameters parameters;

	// the connection for explain
	private Connection conn;

	// the parameters for explain
	private ExplainParameters epParas;

	// the properties for explain
	private Properties epProps;

	boolean isLoadFromFile = false;

	private DynamicSQLExecutor dSQLExecutor;

	private boolean isAllExpTableAuth = false;

	private boolean isAllExpTableSys = false;

	boolean isAllExpTablesExist = false;
	
	/**
	 * Explain table schema; once it is non-null it is kept for later process calls on this
	 * instance, so the lookup in process runs only while it is null, unless processExplainInput
	 * replaces it first.
	 */
	private String explainSchema = null;

	/**
	 * Simulation catalog schema, read from the database whenever process finds it null; it is sent
	 * in the request and stored with the task details only when non-null.
	 */
	private String simulationCatalogSchema = null;

	/**
	 * Set by getXMLInput from the database level and read afterwards by
	 * updateExplainDetails4ServerSide and process, so the XML must be built before either of them
	 * uses it.
	 */
	private boolean useExplainDetailMode = false;
	
	/**
	 * Request version sent both as the first two SP arguments and as MAJOR_VERSION and
	 * MINOR_VERSION in the XML input, here 2.0.
	 */
	private int majorVer = 2;

	private int minorVer = 0;

	/**
	 * Default locale captured when the instance is created, for example en_US, and sent as
	 * REQUESTED_LOCALE.
	 */
	private String requestedLocale = Locale.getDefault().toString();

	/**
	 * Task, workload and explain type copied from the last process call; process accepts only a
	 * positive task ID and an explain type from 1 to 6.
	 */
	private int taskID = 0;

	private int wlid = 0;

	private int explainType = 0;

	private String explainMode = "SHOW DETAIL";
	
	/**
	 * When true the request carries RESUME=Y and the task details are not rewritten before the
	 * run.
	 */
	private boolean resume = false;

	/**
	 * False selects the client path; process changes it only when WCC_EXPLAIN_CLIENT_SIDE is
	 * supplied, so a choice made once carries over to later calls.
	 */
	private boolean wccExplainWithSP = false;

	/**
	 * Constructor of CallExplainOnServerSide
	 */
	public CallExplainOnServerSide()
	{
	}

	/**
	 * initialize the parameters for the explain process
	 * 
	 * @param properties
	 * @return true
	 * @throws InvalidConfigurationException
	 */
	public synchronized boolean initialize(Properties properties)
			throws InvalidConfigurationException
	{
		// Stores its result in the static field, so every instance that clones it in process
		// starts from the properties given to the latest call here.
		String methodName = "initialize(Properties properties)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"Starts to Inialize the parameters for CallWCCExplainSP.");

		// initialize the parameters for explain
		parameters = ExplainParameters.initialize(properties);

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"Finishes to Inialize the parameters for CallWCCExplainSP.");

		return true;
	}

	/**
	 * the external API to process call to explain SP with the input parameter
	 * 
	 * @param connection
	 * @param inputPara4SP
	 * @param parameters
	 * @return
	 * @throws ServerSideExplainException
	 * @throws DSOEException
	 */
	public ExplainSPOutput process(Connection connection, Properties inputPara4SP,
			Properties parameters) throws ServerSideExplainException, DSOEException
	{
		String methodName = "process(Connection connection, int taskId, int sourceType, Properties parameters)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"Begins to process call to WCC_EXPLAIN_SP.");

		// The static defaults are cloned before merging so the per-call properties never alter the
		// shared copy; if initialize was never called, a fresh ExplainParameters is merged
		// instead.
		ExplainParameters newParas;
		// initialize the parameters for explain
		if (CallExplainOnServerSide.parameters != null)
		{
			try
			{
				// clone the static parameters
				newParas = (ExplainParameters) CallExplainOnServerSide.parameters.clone();

				// merge with the given parameters
				newParas.merge(parameters);
			}
			catch (CloneNotSupportedException e)
			{
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(e, className, methodName,
							"Failed to clone WCC_EXPLAIN_SP ExplainParameters.");
				throw new ExplainException(e);
			}
		}
		else
		{
			newParas = new ExplainParameters();
			newParas.merge(parameters);
		}

		isLoadFromFile = false;

		// release sql executor only when the connection changes
		if (conn != connection)
			releaseSQLExecutors();

		// The new connection is stored only after the release above, so releaseSQLExecutors still
		// traces the state of the previous connection.
		conn = connection;
		epParas = newParas;

		// EXPLAIN_TASK_ID, WORKLOAD_ID and EXPLAIN_TYPE must be present as Integers and RESUME_SP
		// as a Boolean, otherwise these casts fail before any checks run.
		taskID = ((Integer) inputPara4SP.get("EXPLAIN_TASK_ID")).intValue();
		wlid = ((Integer) inputPara4SP.get("WORKLOAD_ID")).intValue();
		explainType = ((Integer) inputPara4SP.get("EXPLAIN_TYPE")).intValue();
		resume = (Boolean) inputPara4SP.get("RESUME_SP");

		Object explainInput = inputPara4SP.get("EXPLAIN_INPUT");

		// An explain input object may supply the explain table schema directly; if it sets a
		// non-null schema, the lookup further down is skipped.
		if (explainInput != null)
		{
			processExplainInput(explainType, explainInput);
		}

		// validate the input
		if (epParas == null)
		{
			String[] tokens = { "parameters" };
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (WCCConst.isTraceEnabled())
				WCCConst.traceOnly(className, methodName, msg.getEnglishString());
			throw new DSOEException(null, msg);
		}

		if (conn == null)
		{
			String[] tokens = { "connection" };
			OSCMessage msg = new OSCMessage("03019701", tokens);
			if (WCCConst.isTraceEnabled())
				WCCConst.traceOnly(className, methodName, msg.getEnglishString());
			throw new DSOEException(null, msg);
		}

		// check that the DB2 version is supported
		boolean isSupported = ConnectionFactory.isSupportedVersion(conn);

		if (!isSupported)
		{
			String[] tokens = { ConnectionFactory.getDBVersionString(conn) };
			OSCMessage msg = new OSCMessage("17020114", tokens);
			throw new DSOEException(null, msg);
		}

		// Task ID must be positive; for example 0 or -1 is rejected with the TASK_ID token.
		if (taskID <= 0)
		{
			String[] tokens = { "TASK_ID" };
			OSCMessage msg = new OSCMessage("03019901", tokens);
			if (WCCConst.isTraceEnabled())
				WCCConst.traceOnly(className, methodName, msg.getEnglishString()
						+ ". Invalid TASK_ID=" + taskID);
			throw new DSOEException(null, msg);
		}

		// Explain type must be 1 through 6; for example 7 is rejected with the SOURCE_TYPE token.
		if (explainType <= 0 || explainType > 6)
		{
			String[] tokens = { "SOURCE_TYPE" };
			OSCMessage msg = new OSCMessage("03019901", tokens);
			if (WCCConst.isTraceEnabled())
				WCCConst.traceOnly(className, methodName, msg.getEnglishString()
						+ ". Invalid SOURCE_TYPE=" + explainType);
			throw new DSOEException(null, msg);
		}

		// Parameter checks and schema lookup run only while no schema is cached; locking the
		// connection object keeps them from interleaving with other code that locks the same
		// connection.
		if (explainSchema == null)
		{
			synchronized (conn)
			{
				ExplainUtil.checkParameters(conn, epParas);
				explainSchema = WCCExplainerLUW.findExplainTableSchema(conn);
			}
		}

		// Without an explain table schema the call ends here with a null result and no exception.
		if (explainSchema == null || explainSchema.trim().equals(""))
		{
			return null;
		}

		// The catalog simulation schema is read while it is null; a null read leaves it null, so
		// the read happens again on the next call.
		if (simulationCatalogSchema == null)
		{
			CatalogSimulation catFileRead = new CatalogSimulation();
			String localCatSchema = catFileRead.read_catalog_simulation_schema(conn,
					simulationCatalogSchema);
			if (localCatSchema != null)
				if (simulationCatalogSchema == null
						|| !simulationCatalogSchema.equals(localCatSchema))
					simulationCatalogSchema = localCatSchema;
		}

		ExplainSPOutput output = null;

		// if the WCC_EXPLAIN_CLIENT_SIDE parameter is "false", WCC explain runs with the SP;
		// any other value runs it on client side. If it is not set, the previous mode is kept.

		String useClientSide = (String) parameters.get(PKEY_WCC_EXPLAIN_CLIENT_SIDE);
		if (useClientSide != null)
		{
			if (useClientSide.trim().equalsIgnoreCase("true"))
			{
				wccExplainWithSP = false;
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName,
							"Will run WCC explain from client side.");
			}
			else if (useClientSide.trim().equalsIgnoreCase("false"))
			{
				wccExplainWithSP = true;
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName, "Will run WCC explain with SP.");
			}
			else
			{
				wccExplainWithSP = false;
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly(className, methodName,
							"Will run WCC explain from client side.");
			}
		}

		try
		{
			if (wccExplainWithSP)
			{
				// The SP path runs only if the explain SP is enabled; a missing SP raises a
				// DSOEException, and any other status leaves output null, so process returns null.
				int spStatus = LUWTableManager.lightCheckEnabled(conn, null,
						"EXPLAINSP", null);
				if (spStatus == LUWTableManager.ENABLED)
				{
					output = runWCCExplainSP();
				}
				else
				{
					if (spStatus == LUWTableManager.MISSING_WCCEXPLAINSP)
					{
						if (WCCConst.isTraceEnabled())
							WCCConst.traceOnly(className, methodName,
									"Hit error trying to run WCC explain with SP.");
						OSCMessage message = new OSCMessage("27000006");
						throw new DSOEException(null, message);
					}
				}
			}
			else
				output = runWCCExplainOnClient();

			// The schemas and detail mode used for this run are copied onto the result so callers
			// see what was applied.
			if (output != null)
			{
				output.setExpTableSchema(explainSchema);
				output.setUseExplainDetailMode(useExplainDetailMode);
				output.setSimulationCatalogSchema(simulationCatalogSchema);
			}
		}
		catch (UnsupportedEncodingException e2)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e2, className, methodName,
						"Hit runtime error while processing output.");
			throw new ServerSideExplainException(e2,
					new OSCMessage("27000005"));

		}
		catch (SQLException e2)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e2, className, methodName,
						"Hit SQLException while doing server side explain.");
			throw new ServerSideExplainException(e2,
					new OSCMessage("27000005"));

		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"Succeeds to process call to WCC_EXPLAIN_SP.");

		return output;
	}

	/**
	 * releases the dynamic SQL executor
	 */
	private void releaseSQLExecutors()
	{
		String methodName = "releaseSQLExecutors()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "Start to release Dynamic SQL executors.");

		// The executor is released and the field cleared, so nothing here keeps a reference to the
		// released executor.
		SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor);
		dSQLExecutor = null;

		try
		{
			// The connection state is checked only when tracing is on, and an SQLException from
			// isClosed is printed rather than thrown.
			if (conn != null && WCCConst.isTraceEnabled())
			{
				WCCConst.traceOnly(className, methodName,
						new StringBuilder("conn.isClosed(): ").append(conn.isClosed()).toString());
			}
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"Succeeds to release Dynamic SQL executors.");
	}

	/**
	 * @return
	 * @throws SQLException
	 * @throws ServerSideExplainException
	 * @throws DSOEException
	 * @throws DataAccessException
	 * @throws UnsupportedEncodingException
	 */
	private ExplainSPOutput runWCCExplainSP() throws SQLException,
			UnsupportedEncodingException, ServerSideExplainException, DSOEException
	{
		String methodName = "runWCCExplainSP()"; //$NON-NLS-1$
		ExplainSPOutput output = null;

		synchronized (mutex)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.entryTraceOnly(className, methodName, "Start to call WCC_EXPLAIN_SP"); //$NON-NLS-1$

			CallableStatement callStmt = null;

			// Six parameters: major version, minor version and locale in, the UTF-8 XML request as
			// a BLOB in, then the XML output and XML message as BLOBs out.
			String sql = new StringBuilder("CALL ").append(WCC_EXPLAIN_SP_SCHEMA).append(
					".WCC_EXPLAIN_SP(?, ?, ?, ?, ?, ?)").toString();

			ResultSet rs = null;

			try
			{
				callStmt = conn.prepareCall(sql);
				callStmt.setInt(1, majorVer);
				callStmt.setInt(2, minorVer);
				callStmt.setString(3, requestedLocale);
				// The XML is built before updateExplainDetails4ServerSide because building it sets
				// useExplainDetailMode, which that update stores.
				String input = getXMLInput();

				if (!resume)
				{
					// A failed detail update ends the run with null; the finally block still
					// closes the statement.
					if (!updateExplainDetails4ServerSide())
						return null;
				}

				callStmt.setBlob(4, DB2LobFactory.createBlob(input.getBytes("UTF-8"))); //$NON-NLS-1$
				callStmt.registerOutParameter(5, java.sql.Types.BLOB);
				callStmt.registerOutParameter(6, java.sql.Types.BLOB);

				try
				{
					// A failure of the call itself is reported with message 27000001, apart from
					// later SQLExceptions, which process wraps with 27000005.
					callStmt.execute();
				}
				catch (Exception e)
				{
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(e, className, methodName,
									"Hit exception while calling explain SP. "); //$NON-NLS-1$
					throw new ServerSideExplainException(e, new OSCMessage("27000001"));
				}

				// A null output BLOB becomes the text "null"; otherwise every byte is read
				// starting at position 1, since BLOB positions are 1-based, and decoded as UTF-8.
				String xml_output = (callStmt.getBlob(5) == null) ? "null" : new String(callStmt //$NON-NLS-1$
						.getBlob(5).getBytes(1, (int) callStmt.getBlob(5).length()), "UTF-8"); //$NON-NLS-1$
				if (WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace(className, methodName, new StringBuilder( //$NON-NLS-1$
									"The XML Output: ").append(lineSeparator).append(xml_output) //$NON-NLS-1$
									.toString());
				String xml_message = (callStmt.getBlob(6) == null) ? "null" : new String(callStmt //$NON-NLS-1$
						.getBlob(6).getBytes(1, (int) callStmt.getBlob(6).length()), "UTF-8"); //$NON-NLS-1$
				if (WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace(className, methodName, new StringBuilder( //$NON-NLS-1$
									"The XML Message: ").append(lineSeparator).append(xml_message) //$NON-NLS-1$
									.toString());

				// The parsed counts form the result; a reply that load cannot parse raises a
				// DSOEException.
				output = parseOutput(xml_output);

				// Trace text from the procedure arrives as a result set whose first column holds
				// UTF-8 bytes; the rows are joined and logged as one block.
				rs = callStmt.getResultSet();
				if (rs != null)
				{
					StringBuffer trace = new StringBuffer();
					while (rs.next())
					{
						String tmp = new String(rs.getBytes(1), "UTF-8");//$NON-NLS-1$ 
						trace.append(tmp);
					}
					if (WCCConst.isTraceEnabled())
						WCCConst.infoLogTrace(className, methodName, trace.toString());
					rs.close();
				}
				else
				{
					if (WCCConst.isTraceEnabled())
						WCCConst
								.errorLogTrace(
										className,
										methodName, //$NON-NLS-1$
										"ResultSet1 of SP output is null. There is no trace information."); //$NON-NLS-1$
				}
				callStmt.close();
			}
			catch (ConnectionFailException cfe)
			{
				// A lost connection is reported as a DataAccessException with message 14010101.
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");

				DSOEException dsoEx = new DataAccessException(cfe, new OSCMessage(
						"14010101"));

				throw dsoEx;
			}
			finally
			{
				// This closes the result set and the statement even when an exception skips the
				// close above.
				WCCUtility.closeResultSet(rs);
				if (callStmt != null)
				{
					try
					{
						callStmt.close();
					}
					catch (SQLException e)
					{
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(e, className, methodName,
									"Hit exception while closing the statement.");
					}
				}
			}
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "");
		return output;
	}

	/**
	 * @return
	 * @throws SQLException
	 * @throws UnsupportedEncodingException
	 * @throws DSOEException
	 */
	private ExplainSPOutput runWCCExplainOnClient() throws SQLException,
			UnsupportedEncodingException, DSOEException
	{
		String methodName = "runWCCExplainOnClient()"; //$NON-NLS-1$
		ExplainSPOutput output = null;

		synchronized (mutex)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.entryTraceOnly(className, methodName, //$NON-NLS-1$
						"Start to run WCC explain SP code on client side"); //$NON-NLS-1$

			// One-element arrays carry the versions into the in-process procedure code, and the
			// output BLOBs and trace result set are read back from slot 0 after the call.
			int[] majorVersion = new int[1];
			majorVersion[0] = majorVer;

			int[] minorVersion = new int[1];
			minorVersion[0] = minorVer;

			Blob[] xml_output_blob = new Blob[1];
			Blob[] xml_message_blob = new Blob[1];
			ResultSet[] rs1 = new ResultSet[1];

			ResultSet rs = null;

			try
			{
				// Same order as the SP path: the XML is built first, so the detail mode is known
				// before the task details are stored.
				String input = getXMLInput();

				if (!resume)
				{
					if (!updateExplainDetails4ServerSide())
					{
						if (WCCConst.isTraceEnabled())
							WCCConst.errorLogTrace(className, methodName,
									"Hit error setting EXPLAIN_SCHEMA, EXPLAIN_DETAIL_MODE.");
						return null;
					}
				}

				// Runs the procedure logic over the same connection inside this process, with the
				// same UTF-8 request the SP path would send.
				WCC_EXPLAIN_SP.wCC_EXPLAIN_SP_on_Client(conn, majorVersion, minorVersion,
						requestedLocale, DB2LobFactory.createBlob(input.getBytes("UTF-8")), //$NON-NLS-1$
						xml_output_blob, xml_message_blob, rs1);

				String xml_output = (xml_output_blob[0] == null) ? "null" : new String(xml_output_blob[0] //$NON-NLS-1$
						.getBytes(1, (int) xml_output_blob[0].length()), "UTF-8"); //$NON-NLS-1$

				if (WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace(className, methodName, new StringBuilder( //$NON-NLS-1$
									"The XML Output: ").append(lineSeparator).append(xml_output) //$NON-NLS-1$
									.toString());

				String xml_message = (xml_message_blob[0] == null) ? "null" : new String(xml_message_blob[0] //$NON-NLS-1$
						.getBytes(1, (int) xml_message_blob[0].length()), "UTF-8"); //$NON-NLS-1$
				if (WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace(className, methodName, new StringBuilder( //$NON-NLS-1$
									"The XML Message: ").append(lineSeparator).append(xml_message) //$NON-NLS-1$
									.toString());

				// On this path an absent output ends the run with null before parsing; the "null"
				// text comes from the conversion above.
				if (xml_output == null || xml_output.equals("null"))
				{

					if (WCCConst.isTraceEnabled())
						WCCConst.errorLogTrace(className, methodName, "xml_output is null."); //$NON-NLS-1$

					return null;
				}

				{
					output = parseOutput(xml_output);

					// Trace rows are drained and the result set closed before the message is
					// checked.
					rs = rs1[0];
					if (rs != null)
					{
						StringBuffer trace = new StringBuffer();
						while (rs.next())
						{
							String tmp = new String(rs.getBytes(1), "UTF-8");//$NON-NLS-1$ 
							trace.append(tmp);
						}
						rs.close();
					}
					else
					{
						if (WCCConst.isTraceEnabled())
							WCCConst
									.infoLogTrace(
											className,
											methodName, //$NON-NLS-1$
											"ResultSet1 of SP output is null. There is no trace information."); //$NON-NLS-1$
					}

					// Any non-empty message, including the "null" placeholder for an absent
					// message BLOB, is logged as an error but does not fail the run.
					if (!xml_message.equals(""))
					{
						if (WCCConst.isTraceEnabled())
							WCCConst.errorLogTrace(className, methodName,
									"xml_message is not null: " + xml_message);
					}
				}
			}
			catch (Exception e)
			{

				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName, //$NON-NLS-1$
								"Hit exception while calling explain SP. "); //$NON-NLS-1$

				throw new ServerSideExplainException(e, new OSCMessage("27000001"));
			}
			finally
			{
				WCCUtility.closeResultSet(rs);
			}
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "");
		return output;
	}

	/**
	 * @return
	 * @throws ServerSideExplainException
	 */
	private String getXMLInput() throws ServerSideExplainException
	{
		String methodName = "getXMLInput";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "Start to generate the XML_INPUT parameter. ");

		boolean succeed = true;

		// Builds the request as a plist: one dict of key elements, each followed by an integer or
		// string value element, one element per line, for example <key>TASK_ID</key> then
		// <integer>12</integer>.
		StringBuffer sb = new StringBuffer();

		sb.append(new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append( //$NON-NLS-1$
				lineSeparator).toString());
		sb.append(new StringBuilder("<plist version=\"1.0\">").append(lineSeparator).toString()); //$NON-NLS-1$
		sb.append(new StringBuilder("<dict>").append(lineSeparator).toString()); //$NON-NLS-1$

		// 1. major version
		// <key>MAJOR_VERSION</key>
		// <integer>2</integer>
		sb.append("<key>"); //$NON-NLS-1$
		sb.append("MAJOR_VERSION"); //$NON-NLS-1$
		sb.append(new StringBuilder("</key>").append(lineSeparator).toString()); //$NON-NLS-1$
		sb.append("<integer>"); //$NON-NLS-1$
		sb.append(majorVer);
		sb.append(new StringBuilder("</integer>").append(lineSeparator).toString()); //$NON-NLS-1$

		// 2. minor version
		// <key>MINOR_VERSION</key>
		// <integer>0</integer>
		sb.append("<key>"); //$NON-NLS-1$
		sb.append("MINOR_VERSION"); //$NON-NLS-1$
		sb.append(new StringBuilder("</key>").append(lineSeparator).toString()); //$NON-NLS-1$
		sb.append("<integer>"); //$NON-NLS-1$
		sb.append(minorVer);
		sb.append(new StringBuilder("</integer>").append(lineSeparator).toString()); //$NON-NLS-1$

		// 3. user selected language
		// <key>REQUESTED_LOCALE</key>
		// <string>en_US</string>
		sb.append("<key>"); //$NON-NLS-1$
		sb.append("REQUESTED_LOCALE"); //$NON-NLS-1$
		sb.append(new StringBuilder("</key>").append(lineSeparator).toString()); //$NON-NLS-1$
		sb.append("<string>"); //$NON-NLS-1$
		sb.append(requestedLocale);
		sb.append(new StringBuilder("</string>").append(lineSeparator).toString()); //$NON-NLS-1$

		// Trace keys are sent only when tracing is enabled on this side, so the request asks for
		// tracing only then.
		if (WCCConst.isTraceEnabled())
		{

			// 4. trace flag
			// <key>TRACE</key>
			// <string>Y</string>
			sb.append("<key>"); //$NON-NLS-1$
			sb.append("TRACE"); //$NON-NLS-1$
			sb.append(new StringBuilder("</key>").append(lineSeparator).toString()); //$NON-NLS-1$
			sb.append("<string>"); //$NON-NLS-1$
			sb.append("Y");
			sb.append(new StringBuilder("</string>").append(lineSeparator).toString()); //$NON-NLS-1$

			// The local tracer's file limit and main file name are sent only on the client path.
			if (!wccExplainWithSP)
			{
				// 5. set trace file limit
				// <key>TRACE_FILE_LIMIT</key>
				// <string></string>
				sb.append("<key>"); //$NON-NLS-1$
				sb.append("TRACE_FILE_LIMIT"); //$NON-NLS-1$
				sb.append(new StringBuilder("</key>").append(lineSeparator).toString()); //$NON-NLS-1$
				sb.append("<string>"); //$NON-NLS-1$
				sb.append(Tracer.getProps().get("TRACE_FILE_LIMIT"));
				sb.append(new StringBuilder("</string>").append(lineSeparator).toString()); //$NON-NLS-1$

				// 6. set trace file name
				// <key>TRACE_FILE_NAME</key>
				// <string></string>
				sb.append("<key>"); //$NON-NLS-1$
				sb.append("TRACE_FILE_NAME"); //$NON-NLS-1$
				sb.append(new StringBuilder("</key>").append(lineSeparator).toString()); //$NON-NLS-1$
				sb.append("<string>"); //$NON-NLS-1$
				sb.append(Tracer.getMainTraceFilename());
				sb.append(new StringBuilder("</string>").append(lineSeparator).toString()); //$NON-NLS-1$
			}

			// 7. current trace retained
			// <key>RETAIN_TRACE</key>
			// <string>Y</string>
			sb.append("<key>"); //$NON-NLS-1$
			sb.append("RETAIN_TRACE"); //$NON-NLS-1$
			sb.append(new StringBuilder("</key>").append(lineSeparator).toString()); //$NON-NLS-1$
			sb.append("<string>"); //$NON-NLS-1$
			sb.append("Y");
			sb.append(new StringBuilder("</string>").append(lineSeparator).toString()); //$NON-NLS-1$
		}

		//**********************************
		// WCC parameters

		// 1. Task ID
		// <key>TASK_ID</key>
		// <integer></integer>
		sb.append("<key>"); //$NON-NLS-1$
		sb.append("TASK_ID"); //$NON-NLS-1$
		sb.append(new StringBuilder("</key>").append(lineSeparator).toString()); //$NON-NLS-1$
		sb.append("<integer>"); //$NON-NLS-1$
		sb.append(taskID);
		sb.append(new StringBuilder("</integer>").append(lineSeparator).toString()); //$NON-NLS-1$

		// 2. WLID
		// <key>WLID</key>
		// <integer></integer>
		sb.append("<key>"); //$NON-NLS-1$
		sb.append("WLID"); //$NON-NLS-1$
		sb.append(new StringBuilder("</key>").append(lineSeparator).toString()); //$NON-NLS-1$
		sb.append("<integer>"); //$NON-NLS-1$
		sb.append(wlid);
		sb.append(new StringBuilder("</integer>").append(lineSeparator).toString()); //$NON-NLS-1$

		// 3. Explain type
		// <key>EXPLAIN_TYPE</key>
		// <integer></integer>
		sb.append("<key>"); //$NON-NLS-1$
		sb.append("EXPLAIN_TYPE"); //$NON-NLS-1$
		sb.append(new StringBuilder("</key>").append(lineSeparator).toString()); //$NON-NLS-1$
		sb.append("<integer>"); //$NON-NLS-1$
		sb.append(explainType);
		sb.append(new StringBuilder("</integer>").append(lineSeparator).toString()); //$NON-NLS-1$

		// 4. show detail mode, used when DB2 version >= V9.7 FP1
		// <key>SHOW_DETAIL</key>
		// <string>Y</string>
		try
		{
			int dbMajorVersion = conn.getMetaData().getDatabaseMajorVersion();
			int dbMinorVersion = conn.getMetaData().getDatabaseMinorVersion();
			// The getDbMode value is used as the fix pack level, both in the trace and in the
			// check below.
			int dbFixedPackID = ConnectionFactory.getDbMode(conn);
			if (WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace(className, methodName, new StringBuilder(
						"DB version: ").append(dbMajorVersion).append(".").append(dbMinorVersion)
						.append(".").append(dbFixedPackID).toString());
			// Detail mode is reset on every call and set only when SHOW_DETAIL is sent.
			useExplainDetailMode = false;
			if (ExplainUtil.isDB2V97FP1orHigher(dbMajorVersion, dbMinorVersion, dbFixedPackID))
			{
				sb.append("<key>"); //$NON-NLS-1$
				sb.append("SHOW_DETAIL"); //$NON-NLS-1$
				sb.append(new StringBuilder("</key>").append(lineSeparator).toString()); //$NON-NLS-1$
				sb.append("<string>"); //$NON-NLS-1$
				sb.append("Y");
				sb.append(new StringBuilder("</string>").append(lineSeparator).toString()); //$NON-NLS-1$
				useExplainDetailMode = true;
			}
		}
		catch (SQLException e)
		{
			succeed = false;
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"Hit exception while getting DB version.");
			throw new ServerSideExplainException(e, new OSCMessage("27000001"));
		}
		catch (OSCSQLException e)
		{
			succeed = false;
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"Hit exception while getting DB version.");
			throw new ServerSideExplainException(e, new OSCMessage("27000001"));
		}

		//**********************************
		// OPTION
		// <key>RESUME</key>
		// <string>Y</string>

		if (resume)
		{
			sb.append("<key>"); //$NON-NLS-1$
			sb.append("RESUME"); //$NON-NLS-1$
			sb.append(new StringBuilder("</key>").append(lineSeparator).toString()); //$NON-NLS-1$
			sb.append("<string>"); //$NON-NLS-1$
			sb.append("Y");
			sb.append(new StringBuilder("</string>").append(lineSeparator).toString()); //$NON-NLS-1$
		}

		//**********************************
		// explain table schema
		// <key>EXPLAIN_TAB_SCHEMA</key>
		// <string></string>

		sb.append("<key>"); //$NON-NLS-1$
		sb.append("EXPLAIN_TAB_SCHEMA"); //$NON-NLS-1$
		sb.append(new StringBuilder("</key>").append(lineSeparator).toString()); //$NON-NLS-1$
		sb.append("<string>"); //$NON-NLS-1$
		// The schema is written without a check; process returns early when it is empty, so
		// neither run path gets here without one.
		sb.append(explainSchema);
		sb.append(new StringBuilder("</string>").append(lineSeparator).toString()); //$NON-NLS-1$

		//**********************************
		// simulation catalog schema
		//	<key>SIMULATION_CATALOG_SCHEMA</key>
		//	<string></string>
		if (simulationCatalogSchema != null)
		{
			sb.append("<key>"); //$NON-NLS-1$
			sb.append("SIMULATION_CATALOG_SCHEMA"); //$NON-NLS-1$
			sb.append(new StringBuilder("</key>").append(lineSeparator).toString()); //$NON-NLS-1$
			sb.append("<string>"); //$NON-NLS-1$
			sb.append(simulationCatalogSchema);
			sb.append(new StringBuilder("</string>").append(lineSeparator).toString()); //$NON-NLS-1$
		}

		sb.append(new StringBuilder("</dict>").append(lineSeparator).toString()); //$NON-NLS-1$
		sb.append(new StringBuilder("</plist>").append(lineSeparator).toString()); //$NON-NLS-1$
		if (!succeed)
		{
			sb.setLength(0);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					new StringBuilder("Sucessfully to generate the XML_INPUT parameter: \n").append(
							sb.toString()).toString());

		return sb.toString();
	}

	/**
	 * stores the explain table schema, detail mode and simulation catalog schema for the task
	 */
	private boolean updateExplainDetails4ServerSide() throws DataAccessException
	{
		String methodName = "updateExplainDetails4ServerSide";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to ");

		boolean result = false;
		String detailModeUsed = null;

		// A missing or blank schema stores nothing, and both run paths then return null.
		if (explainSchema == null || explainSchema.trim().equals(""))
		{
			return false;
		}

		// Detail mode is stored as Y or N, following the SHOW_DETAIL choice made in getXMLInput.
		if (useExplainDetailMode)
		{
			detailModeUsed = "Y";
		}
		else
		{
			detailModeUsed = "N";
		}

		{
			if (explainSchema != null && detailModeUsed != null)
			{
				// This update's result decides whether the run goes on; false makes both run paths
				// return null.
				result = WCCExplainerLUW.updateExplainDetails(conn, explainSchema, detailModeUsed,
						taskID, simulationCatalogSchema);
			}
			if (WCCConst.isTraceEnabled())
				WCCConst.exitTraceOnly(className, methodName,
						new StringBuilder("Sucessfully to updateExplainDetails4ServerSide: ")
								.append(result).toString());
			return result;
		}
	}

	/**
	 * @param output
	 * @throws DSOEException
	 */
	private ExplainSPOutput parseOutput(String output) throws DSOEException
	{
		Properties outputData = load(new StringReader(output));
		ExplainSPOutput outputInfo = new ExplainSPOutput();
		// A count is copied only when present and positive; for example TOTAL_COUNT 25 is set,
		// while 0 or an absent key leaves the result's default.
		Integer totalCount = (Integer) outputData.get(TOTAL_COUNT);
		if (totalCount != null && totalCount.intValue() > 0)
			outputInfo.setPrcessedStatementCount(totalCount);

		Integer explainedCount = (Integer) outputData.get(EXPLAINED_COUNT);
		if (explainedCount != null && explainedCount.intValue() > 0)
			outputInfo.setExplainedStatementCount(explainedCount);
		return outputInfo;
	}

	//****************************
	// code for loading the output
	private Properties load(StringReader reader) throws DSOEException
	{
		String methodName = "load";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "Start to load the plisty XML. ");

		Properties outputData = new Properties();
		DOMParser parser = new DOMParser();

		try
		{
			// do not resolve external entities or load external DTDs
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			parser.parse(new InputSource(reader));
			Element rootElement = parser.getDocument().getDocumentElement();
			// If the reply has no dict element, item(0) is null and the resulting failure becomes
			// a DSOEException below.
			Element dict = (Element) rootElement.getElementsByTagName("dict").item(0); // there is only one dict element
			NodeList keys = dict.getElementsByTagName("key"); // get keys
			Node key, value;
			for (int i = 0, length = keys.getLength(); i < length; i++)
			{
				key = keys.item(i);

				// find the next ELEMENT_NODE as value
				for (value = key.getNextSibling(); value.getNodeType() != Node.ELEMENT_NODE; value = value
						.getNextSibling());

				// A key followed directly by another key has no value, so the whole reply is
				// rejected.
				if (value.getNodeName().equalsIgnoreCase("key"))
					throw new DSOEException(null);

				// The value element's name picks the Java type, for example <integer> 25</integer>
				// becomes Integer 25 after trimming; text that is not a number throws, and
				// Properties rejects the null made for other element types, so either case fails
				// the load.
				Object prop = generateObject(value.getNodeName(), getNodeValue(value));

				outputData.put(getNodeValue(key), prop);
			}
		}
		catch (Exception e)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName, e.getMessage());
			throw new DSOEException(null);
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "Finished to load the plisty XML. ");
		return outputData;
	}

	/**
	 * Returns the first text or CDATA child, or an empty string for an element with none, so
	 * <string></string> yields "".
	 */
	private String getNodeValue(Node node)
	{
		NodeList children = node.getChildNodes();
		for (int i = 0, length = children.getLength(); i < length; i++)
		{
			Node child = children.item(i);
			if (child.getNodeType() == Node.TEXT_NODE
					|| child.getNodeType() == Node.CDATA_SECTION_NODE)
				return child.getNodeValue();
		}
		return "";
	}

	/**
	 * Maps plist element names, ignoring case: string gives the text unchanged, integer gives a
	 * trimmed Integer (empty text throws NumberFormatException), and any other name gives null.
	 */
	private Object generateObject(String type, String value)
	{
		if (type.equalsIgnoreCase("string"))
			return value;
		else if (type.equalsIgnoreCase("integer"))
			return Integer.valueOf(value.trim());
		else
			return null;
	}

	/**
	 * Takes the explain table schema from the input object only when its class matches the explain
	 * type, for example an Info4CollectingExplainEVM with the activity event monitor type; any
	 * other pairing leaves explainSchema unchanged.
	 */
	private void processExplainInput(int explainType, Object explainInput)
	{
		String methodName = "processExplainInput";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "");
		if (explainInput == null)
			return;

		if (WCCConst.isTraceEnabled())
			WCCConst.traceOnly(className, methodName, "explainType: " + explainType);

		if (explainType == ExplainTask.GATHER_EXPLAIN_INFO_FROM_EXPLAIN_TABLE)
		{
			if (explainInput instanceof Info4CollectingExplainEXP)
			{
				explainSchema = ((Info4CollectingExplainEXP) explainInput).getExplainTableSchema();
			}
		}
		else if (explainType == ExplainTask.GATHER_EXPLAIN_INFO_FROM_ACTIVITY_EVENT_MONITOR)
		{
			if (explainInput instanceof Info4CollectingExplainEVM)
			{
				explainSchema = ((Info4CollectingExplainEVM) explainInput).getExplainTableSchema();
			}
		}
		else if (explainType == ExplainTask.GATHER_EXPLAIN_INFO_FROM_PACKAGE)
		{
			if (explainInput instanceof Info4CollectingExplainPackage)
			{
				explainSchema = ((Info4CollectingExplainPackage) explainInput)
						.getExplainTableSchema();
			}
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "explain schema: " + explainSchema);
	}

}
