package com.ibm.datatools.dsoe.qa.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;
import com.ibm.datatools.dsoe.qa.common.QueryRewriteAnalysisInfo;
import com.ibm.datatools.dsoe.qa.common.exception.QueryRewriteException;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRule;
import com.ibm.datatools.dsoe.qa.common.util.QRTracer;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWAnalysisInfo;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWMessageID;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWProcessor;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWRuleRepository;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Properties;

/**
 * The analyzer that generates query rewrite diagnostic analysis result and can service both the
 * synchronous and asynchronous request. The analysis result contains information about problem the
 * SQL Processor detects and the rules of problems. The rule explains the problem, provides the
 * costing information for improvement and also lists the manual changes.
 */
public class QueryRewriteLUWAnalyzer implements Processor
{

	private static final String CLASS_NAME = QueryRewriteLUWAnalyzer.class.getName();

	/**
	 * Prepare the processor to generate query rewrite analysis. One important constraint is that
	 * this method should not be called more than once. If the processor is initialized more than
	 * once, the second configuration takes effect.
	 * 
	 * @param config
	 *            the user's configuration for the rules.
	 * @return true once the configuration is accepted and the processor is ready for service.
	 * @throws DSOEException
	 *             if the configuration is missing or contains an invalid value.
	 */
	public boolean initialize(Properties config) throws DSOEException
	{
		String METHOD_NAME = "initialize(Properties)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to initialize Query Advisor");

		// A null configuration is rejected before any rule state is touched, so the repository
		// keeps whatever configuration it already held.
		if (config == null)
		{
			QRTracer.traceError(CLASS_NAME, METHOD_NAME, "null configuration");
			OSCMessage msg = new OSCMessage(QueryRewriteLUWMessageID.CONFIG_NOT_FOUND.toString());
			throw new InvalidConfigurationException(null, msg);
		}

		// Validation runs over the whole configuration before saving, so one bad value leaves
		// every rule unchanged rather than applying part of the configuration.
		validateConfig(config);

		// The repository is a shared singleton, so this configuration affects every analyzer
		// instance in the process, and a later call replaces the enable flags set by an earlier
		// one.
		QueryRewriteLUWRuleRepository.getInstance().saveConfig(config);

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME, "Query Advisor is initialized successfully");
		return true;
	}

	/**
	 * Validate the configuration value. The configuration key is rule ID and its value controls
	 * whether this rule is enabled or disabled and severity of warnings which the rule generates.
	 * The valid values include "YES", "YES_LOW", "YES_MEDIUM", "YES_HIGH", "NO". Any other value
	 * cannot pass the validation.
	 * 
	 * @param config
	 *            the configuration that controls whether a rule is enabled or disabled and its
	 *            severity.
	 * @throws InvalidConfigurationException
	 *             if a configuration value doesn't conform to the valid set.
	 */
	@SuppressWarnings("rawtypes")
	private static void validateConfig(Properties config) throws InvalidConfigurationException
	{
		String METHOD_NAME = "validateConfig(Properties)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to validate the configuration");
		QueryRewriteLUWRuleRepository repository = QueryRewriteLUWRuleRepository.getInstance();
		// Keys that name no known rule are traced and skipped, so a configuration for other
		// platforms or removed rules does not fail validation.
		Enumeration ruleIDs = config.propertyNames();
		while (ruleIDs.hasMoreElements())
		{
			String ruleID = (String) ruleIDs.nextElement();

			QueryRewriteRule rule = repository.getRule(ruleID);
			if (rule == null)
			{
				QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "Warning: Rule " + ruleID + " is not found");
				continue;
			}

			// The value comes from the same key just enumerated, so it is not null here; the
			// comparison ignores case, so "yes_high" is accepted as well as "YES_HIGH".
			String enable = config.getProperty(ruleID);
			// The empty branch means the value is one of the five accepted words; anything else
			// falls through to the error.
			if (enable.equalsIgnoreCase("YES") || enable.equalsIgnoreCase("YES_LOW")
					|| enable.equalsIgnoreCase("YES_MEDIUM")
					|| enable.equalsIgnoreCase("YES_HIGH") || enable.equalsIgnoreCase("NO"))
			{
			} else
			{
				QRTracer.traceError(CLASS_NAME, METHOD_NAME, "Invalid configuration value " + enable + " for rule " + ruleID);
				// The message tokens are ordered value first, then rule ID, matching the order the
				// message text expects.
				String[] tokens = { enable, ruleID };
				OSCMessage msg = new OSCMessage(QueryRewriteLUWMessageID.INVALID_CONFIG.toString(), tokens);
				throw new InvalidConfigurationException(null, msg);
			}
		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME, "Valid configuration");
	}

	/**
	 * Synchronously process the SQL to generate query rewrite diagnostic analysis result. The
	 * result is appended to the SQL object if it is successfully executed.
	 * 
	 * @param connection
	 *            the database connection where the query rewrite is performed on.
	 * @param sql
	 *            the SQL object on which the processing is performed.
	 * @param parameters
	 *            the optional parameters that can be specified by end user.
	 * @throws QueryRewriteException
	 *             if the process fails due to system errors.
	 */
	public synchronized void process(Connection connection, SQL sql, Properties parameters) throws QueryRewriteException
	{
		String METHOD_NAME = "process(Connection,SQL,Properties)";
		// The SQL text is read here before validateInput, so a null SQL fails with a
		// NullPointerException from this call rather than the traced one below.
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to synchronously analyze SQL: " + sql.getText());
		// With a null connection this passes only when a ParseInfo is already attached to the SQL,
		// in which case the analysis works from that stored information.
		validateInput(connection, sql, false, null);

		QueryRewriteLUWProcessor generator = new QueryRewriteLUWProcessor();
		QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "The parameters are set in Query Advisor asyncProcess.");
		// A new processor is made per call, so no analysis state is shared between calls; the
		// per-call parameters are never passed to it.
		QueryRewriteAnalysisInfo info = generator.syncProcess(sql);
		// The result is attached to the SQL object whatever its status; callers read the outcome
		// from the info's status.
		sql.addInfo((SQLInfo) info);

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME, "Query rewrite analysis information is generated with status " + info.getStatus().toString());
	}

	/**
	 * Asynchronously process the SQL to generate query rewrite analysis result. The result is
	 * appended to the SQL object. When the process ends, the
	 * <code>Notifiable.inform(SQLInfo info, Object tag)</code> method of caller is invoked to inform
	 * the end of the process. The processing is performed on another thread and the control is
	 * quickly returned to the user until the generation ends.
	 * <P>
	 * <code>
	 * <pre>
	 * ...
	 * QueryRewriteProcessor processor = new QueryRewriteProcessor();
	 * processor.initialize(config);
	 * ...
	 * SQL sql = new SQL(statement);
	 * Connection conn = DriverManager.getConnection(url, user, password);
	 * MyInformer informer = new MyInformer();
	 * processor.asyncProcess(conn, sql, null, informer);
	 * ...
	 * </pre>
	 * </code>
	 * </P>
	 * <P>
	 * <code>
	 * <pre>
	 * class MyInformer implements Notifiable{
	 *   public void inform(SQLInfo info, Object tag){
	 *     //retrieve the analysis information in SQL object,
	 *     ...
	 *     //may uses tag to associate which SQL ends.
	 *     ...
	 *     //may remove analysis information from SQL object
	 *     ...
	 *   }
	 * }
	 * </pre>
	 * </code>
	 * </P>
	 * 
	 * @param connection
	 *            the database connection to retrieve database information.
	 * @param sql
	 *            the SQL object for which diagnostic analysis is performed.
	 * @param parameters
	 *            the optional parameter that can be specified by end user.
	 * @param caller
	 *            the observer object that implements the
	 *            <code>Notifiable.inform(SQLInfo info, Object tag)</code> method and gets invoked
	 *            when the generation completes.
	 * @throws QueryRewriteException
	 *             if the process fails due to system errors.
	 */
	public synchronized void asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller) throws QueryRewriteException
	{
		String METHOD_NAME = "asyncProcess(Connection,SQL,Properties,Notifiable)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to asynchronously analyze the SQL: " + sql.getText());
		// Validation happens on the calling thread, so null input is reported to the caller before
		// any worker thread is started.
		validateInput(connection, sql, true, caller);

		QueryRewriteLUWProcessor generator = new QueryRewriteLUWProcessor();
		QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "The parameters are set in Query Advisor asyncProcess.");

		// Before the processor starts to generate the QueryRewriteAnalysisInfo, an empty
		// QueryRewriteAnalysisInfo is created and added to the SQL object so that the progress
		// status can be obtained. The worker thread fills all information into this empty
		// QueryRewriteAnalysisInfo when the computation completes.
		QueryRewriteLUWAnalysisInfo info = createEmptyQueryRewriteLUWInfo();
		// The placeholder info is attached before the thread starts, so a caller polling the SQL
		// object always finds an info in STARTED state rather than none.
		sql.addInfo((SQLInfo) info);
		QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "An empty QueryRewriteAnalysisInfo is added to the SQL");

		QueryRewriteLUWAnalyzerThread thread = new QueryRewriteLUWAnalyzerThread(generator, info, sql, caller);
		// The method returns right after starting the thread; completion is reported only through
		// the Notifiable passed in.
		thread.start();
		QRTracer.traceExit(CLASS_NAME, METHOD_NAME, "A thread is started to analyze the SQL");
	}

	/**
	 * Validate the user's input for QueryProcessor. The SQL object cannot be null, and the database
	 * connection cannot be null unless the SQL object already carries a ParseInfo. For the
	 * asynchronous processor, the Notifiable object cannot be null either.
	 * 
	 * @param conn
	 *            the database connection.
	 * @param sql
	 *            the SQL object.
	 * @param isAsync
	 *            the flag that indicates whether the asynchronous processor is invoked or the
	 *            synchronous processor is invoked.
	 * @param caller
	 *            the Notifiable object.
	 * @throws NullPointerException
	 *             if any object cannot be null based on the strategy discuss above.
	 */
	private void validateInput(Connection conn, SQL sql, boolean isAsync, Notifiable caller)
	{
		String METHOD_NAME = "validateInput(Connection, SQL, boolean, Notifiable)";

		// The connection is checked before the SQL object, and this branch reads the SQL object,
		// so a null connection together with a null SQL throws from getInfo instead of the "SQL
		// object is null" message.
		if (conn == null)
		{
			// If there is no existing ParseInfo from which the information can be
			// retrieved, then exception should be thrown
			if (sql.getInfo(ParseInfo.class.getName()) == null)
			{
				QRTracer.traceError(CLASS_NAME, METHOD_NAME, "Database connection is not found");
				throw new NullPointerException("Connection is null");
			}

			QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "No connection. Using exist ExplainInfo and ParseInfo");
		}

		if (sql == null)
		{
			QRTracer.traceError(CLASS_NAME, METHOD_NAME, "SQL object is not found");
			throw new NullPointerException("SQL object is null");
		}

		if (isAsync)
		{
			if (caller == null)
			{
				QRTracer.traceError(CLASS_NAME, METHOD_NAME, "Notifiable object is not found");
				throw new NullPointerException("Notifiable object is null");
			}
		}
	}

	/**
	 * Create an empty QueryRewriteLUWAnalysisInfo object whose begin time is initialized.
	 * 
	 * @return the empty QueryRewriteLUWAnalysisInfo object whose begin time is initialized
	 */
	private QueryRewriteLUWAnalysisInfo createEmptyQueryRewriteLUWInfo()
	{
		String METHOD_NAME = "generate()";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to generate an empty QueryRewriteAnalysisInfo");

		QueryRewriteLUWAnalysisInfo qrInfoImpl = new QueryRewriteLUWAnalysisInfo();
		// The begin time is taken when the placeholder is made on the calling thread, so it
		// includes any delay before the worker thread runs.
		qrInfoImpl.setBeginTime(new Timestamp(System.currentTimeMillis()));
		qrInfoImpl.setStatus(SQLInfoStatus.STARTED);

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME, "An empty QueryRewriteAnalysisInfo without warning is created");
		return qrInfoImpl;
	}

	/**
	 * The worker thread which performs the work of generating query rewrite diagnostic analysis and
	 * then informing the Notifiable object when the work is done. The work is delegated to the
	 * processor that implements the asynchronous interface.
	 */
	class QueryRewriteLUWAnalyzerThread extends Thread
	{
		private QueryRewriteLUWProcessor generator;
		private QueryRewriteLUWAnalysisInfo qrInfo;
		private SQL sql;
		private Notifiable caller;

		QueryRewriteLUWAnalyzerThread(QueryRewriteLUWProcessor generator, QueryRewriteLUWAnalysisInfo emptyQRInfo, SQL sql, Notifiable caller)
		{
			this.generator = generator;
			this.qrInfo = emptyQRInfo;
			this.sql = sql;
			this.caller = caller;
		}

		/**
		 * The worker thread which performs the work of generating query rewrite diagnostic analysis
		 * of an sql.
		 */
		public void run()
		{
			// The processor fills the shared placeholder info and notifies the caller; any
			// exception not handled there ends only this thread and is not seen by asyncProcess.
			generator.asyncProcess(sql, qrInfo, caller);
		}
	}
}
