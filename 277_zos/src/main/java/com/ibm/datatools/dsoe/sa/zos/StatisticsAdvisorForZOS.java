/*
 * Runs the statistics advisor on a SQL statement whose explain step has already completed. It
 * checks the statement's ExplainInfo, builds a CSQuery from the explained Query with the
 * instance's CriticalStatisticsBuilder, then has StatisticsAnalysisInfoGenerator fill a
 * StatisticsAnalysisInfoImpl, which is attached to the SQL. Static parameters loaded by initialize
 * are cloned under a class-level lock on each call, so per-call properties change only the copy.
 * process does all of this on the calling thread, while asyncProcess validates first, attaches a
 * STARTED result at once and hands the work to an SAThread that reports through the caller's
 * Notifiable.
 */
package com.ibm.datatools.dsoe.sa.zos;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.sa.zos.exception.AddInfoFailureException;
import com.ibm.datatools.dsoe.sa.zos.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.sa.zos.impl.CSQuery;
import com.ibm.datatools.dsoe.sa.zos.impl.CriticalStatisticsBuilder;
import com.ibm.datatools.dsoe.sa.zos.impl.SAParameters;
import com.ibm.datatools.dsoe.sa.zos.impl.StatisticsAnalysisInfoGenerator;
import com.ibm.datatools.dsoe.sa.zos.impl.StatisticsAnalysisInfoImpl;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;
import com.ibm.datatools.dsoe.sa.zos.util.SARoutines;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Properties;

/**
 * This class implements the SA processor defined in interface Processor. It provides methods to
 * initialize SA, process, and asynchronous process the input SQL to generate Statistics Analysis
 * information (represented in {@code StatisticsAnalysisInfoImpl}).
 * 
 * @see Processor
 */
public class StatisticsAdvisorForZOS implements Processor
{
	/**
	 * Static, so parameters loaded by initialize are shared by every instance; every read and
	 * write in this class holds the lock on the class object.
	 */
	private static SAParameters saParameters = new SAParameters();

	/**
	 * Used by execute and by each SAThread started from this instance, because SAThread is an
	 * inner class.
	 */
	private CriticalStatisticsBuilder criticalStatisticsBuilder = new CriticalStatisticsBuilder();

	private static String className = StatisticsAdvisorForZOS.class.getName();

	/**
	 * Initialize the SAengine with properties. If properties is null, nothing is loaded and false
	 * is returned.
	 * 
	 * @param config
	 *            the configuration of SA engine
	 * @return initialization success returns true
	 * @throws DSOEException
	 *             thrown when initialization fails
	 */
	public synchronized boolean initialize(Properties config) throws DSOEException
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "initialize", null);
		}
		// A null config leaves the shared parameters unchanged and returns false instead of
		// throwing.
		if (config == null)
		{
			if (SAConst.isTraceEnabled())
			{
				Tracer.exit(7, className, "initialize", "invalid parameter");
			}
			return false;
		}

		// The method-level lock only guards this instance, while saParameters is static; the class
		// lock matches the one held when process and asyncProcess clone it.
		synchronized (StatisticsAdvisorForZOS.class)
		{
			saParameters.load(config, false);

			// Set after load, so the shared parameters always end up with the constant's value for
			// this flag.
			boolean SA_Aggresive = DSOEConstants.SA_AGGRESSIVE_FREQ_AND_HIS_COLLECTING;
			saParameters.setAggressiveFreqAndHisCollecting(SA_Aggresive);
		}

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "initialize", null);
		}

		return true;
	}

	/**
	 * This method is used to do the analysis for the input SQL. The result is stored in the SQL.
	 * 
	 * @param sql
	 *            The input SQL
	 * @param parameters
	 *            Parameters used for this process. If it is null, then default values are used
	 * @throws DSOEException
	 *             thrown when SA processing fails
	 */
	public synchronized void process(Connection c, SQL sql, Properties parameters)
			throws DSOEException
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "process", (sql == null) ? null : sql.getText());
		}
		StatisticsAnalysisInfoImpl saInfo = new StatisticsAnalysisInfoImpl();
		SAParameters paras;
		synchronized (StatisticsAdvisorForZOS.class)
		{
			// Cloning keeps per-call properties loaded below out of the shared defaults, so one
			// call's settings never reach later calls.
			paras = (SAParameters) StatisticsAdvisorForZOS.saParameters.clone();
		}
		List<OSCMessage> warnings = null;
		if (parameters != null)
		{
			// Warnings come only from the per-call properties; with none given, null is stored.
			warnings = paras.load(parameters, false);
		}
		saInfo.setWarnings(warnings);

		try
		{
			// If reading the server time fails, the local clock is used so the result still has a
			// begin time.
			saInfo.setBeginTime(SAConst.getServerTimeStamp(c));
		}
		catch (SQLException sqlException)
		{
			// Local JVM time, which may differ from the database server's clock.
			saInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
		}
		try
		{
			// On failure the exception is traced and rethrown, and saInfo is never attached to the
			// SQL.
			execute(saInfo, sql, paras, c);
		}
		catch (DSOEException e)
		{
			if (SAConst.isTraceEnabled())
			{
				Tracer.exception(7, className, "process", e);
			}
			throw e;
		}
		saInfo.setStatus(SQLInfoStatus.COMPLETED);

		// sql is non-null here because execute throws for a null sql; a false return from addInfo
		// becomes an AddInfoFailureException.
		if (!sql.addInfo(saInfo))
		{
			DSOEException e = new AddInfoFailureException(null, new OSCMessage(
					"07010201"));
			if (SAConst.isTraceEnabled())
			{
				Tracer.exception(7, className, "process", e);
			}
			throw e;
		}		
		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "process",
					(sql == null) ? null : sql.getText());
		}
	}

	/**
	 * This method is used to the statistics advisor analysis asynchronously for the input SQL.
	 * After the processing completes, the result is stored in the input sql and caller can get the
	 * SA information from the instance of class {@link SQL}
	 * 
	 * @param sql
	 *            The input SQL
	 * @param parameters
	 *            parameters used for this process. If it is null, then default values are used
	 * @param caller
	 *            caller of the process method, for callback
	 * @throws DSOEException
	 *             thrown when SA processing cannot be started
	 */
	public synchronized void asyncProcess(Connection c, SQL sql, Properties parameters,
			Notifiable caller) throws DSOEException
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "asyncProcess", (sql == null) ? null : sql
					.getText());
		}

		StatisticsAnalysisInfoImpl saInfo = new StatisticsAnalysisInfoImpl();
		SAParameters paras;
		synchronized (StatisticsAdvisorForZOS.class)
		{
			paras = (SAParameters) StatisticsAdvisorForZOS.saParameters.clone();
		}
		List<OSCMessage> warnings = null;
		if (parameters != null)
		{
			warnings = paras.load(parameters, false);
		}
		saInfo.setWarnings(warnings);
		try
		{
			saInfo.setBeginTime(SAConst.getServerTimeStamp(c));
		}
		catch (SQLException sqlException)
		{
			saInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
		}
		// Same four checks as execute, run before any thread starts, so a bad input is reported to
		// the caller rather than through a notification; all four use the same message code.
		if (sql == null)
		{
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage(
					"07010301"));
			if (SAConst.isTraceEnabled())
			{
				Tracer.exception(7, className, "asyncProcess", e);
			}
			throw e;
		}
		ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		if (explainInfo == null)
		{
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage(
					"07010301"));
			if (SAConst.isTraceEnabled())
			{
				Tracer.exception(7, className, "asyncProcess", e);
			}
			throw e;
		}
		if (explainInfo.getStatus() != SQLInfoStatus.COMPLETED)
		{
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage(
					"07010301"));
			if (SAConst.isTraceEnabled())
			{
				Tracer.exception(7, className, "asyncProcess", e);
			}
			throw e;
		}
		Query query = (Query) explainInfo.getQuery();
		if (query == null)
		{
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage(
					"07010301"));
			if (SAConst.isTraceEnabled())
			{
				Tracer.exception(7, className, "asyncProcess", e);
			}
			throw e;
		}
		// The result is attached with STARTED before the thread runs, so the caller can already
		// find it on the SQL and mark it for cancellation.
		saInfo.setStatus(SQLInfoStatus.STARTED);
		if (!sql.addInfo(saInfo))
		{
			DSOEException e = new AddInfoFailureException(null, new OSCMessage(
					"07010201"));
			if (SAConst.isTraceEnabled())
			{
				Tracer.exception(7, className, "asyncProcess", e);
			}
			throw e;
		}

		// The thread gets the cloned parameters, the caller's connection and the DB version read
		// from the explain info; it is not joined, so this method returns while analysis runs.
		SAThread saThread = new SAThread(saInfo, query, paras, caller, c, explainInfo
				.getDBVersion());
		saThread.start();

		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "asyncProcess", (sql == null) ? null : sql
					.getText());
		}
	}

	// Perform SA analysis on the sql
	private void execute(StatisticsAnalysisInfoImpl saInfo, SQL sql, SAParameters saPara,
			Connection conn) throws DSOEException
	{
		if (SAConst.isTraceEnabled())
		{
			Tracer.entry(7, className, "execute", null);
		}
		// Any null or incomplete link in the chain sql, ExplainInfo, COMPLETED status, Query is
		// rejected with InvalidExplainInfoException.
		if (sql == null)
		{
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage(
					"07010301"));
			if (SAConst.isTraceEnabled())
			{
				Tracer.exception(7, className, "execute", e);
			}
			throw e;
		}
		ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		if (explainInfo == null)
		{			
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage(
					"07010301"));
			if (SAConst.isTraceEnabled())
			{
				Tracer.exception(7, className, "execute", e);
			}
			throw e;
		}
		if (explainInfo.getStatus() != SQLInfoStatus.COMPLETED)
		{			
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage(
			"07010301"));
			if (SAConst.isTraceEnabled())
			{
				Tracer.exception(7, className, "execute", e);
			}
			throw e;
		}
		Query query = (Query) explainInfo.getQuery();
		if (query == null)
		{
			DSOEException e = new InvalidExplainInfoException(null, new OSCMessage(
					"07010301"));
			if (SAConst.isTraceEnabled())
			{
				Tracer.exception(7, className, "execute", e);
			}
			throw e;
		}
		// Two stages: build derives the CSQuery from the explained query, then generate writes its
		// findings into saInfo in place; process sets the status afterwards.
		CSQuery csQuery = this.criticalStatisticsBuilder.build(query, saPara, conn, explainInfo
				.getDBVersion());
		StatisticsAnalysisInfoGenerator.generate(saInfo, csQuery, saPara, conn);
		if (SAConst.isTraceEnabled())
		{
			Tracer.exit(7, className, "execute", null);
		}
	}

	/**
	 * Runs the two analysis stages for asyncProcess and sends exactly one notification per run,
	 * with message CANCELLED, FAILED or COMPLETED, when caller is non-null.
	 */
	public class SAThread extends Thread {
		private StatisticsAnalysisInfoImpl saInfo;

		private Query query;

		private SAParameters parameters;

		private Notifiable caller;

		private Connection conn;

		/**
		 * DB version taken from the explain info and passed to the builder.
		 */
		private String strVersion;

		public SAThread(StatisticsAnalysisInfoImpl saInfo, Query query, SAParameters parameters,
				Notifiable caller, Connection con, String strVer) {
			this.saInfo = saInfo;
			this.query = query;
			this.parameters = parameters;
			this.caller = caller;
			this.conn = con;
			this.strVersion = strVer;
		}

		public void run() {
			if (SAConst.isTraceEnabled()) {
				Tracer.entry(7, SAThread.class.getName(), "run", null);
			}
			Notification notification = new Notification();
			try 
			{
				// Cancellation is checked only before build and before generate, so a request that
				// arrives during generate does not stop it.
				if (saInfo.isCanceling()) 
				{
					// Status passes through CANCELING to CANCELLED before the notification is
					// sent, with null data.
					saInfo.setStatus(SQLInfoStatus.CANCELING);
					notification.sender = this;
					notification.message = SQLInfoStatus.CANCELLED;
					notification.data = null;
					saInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (caller != null) {
						caller.notify(notification);
					}
					if (SAConst.isTraceEnabled()) {
						Tracer.trace(7, SAThread.class.getName(), "run",
								"The processing thread is cancelled.");
					}
					return;
				}
	
				// Uses the outer instance's builder with this thread's own parameter copy.
				CSQuery csQuery = criticalStatisticsBuilder.build(query, parameters, conn, strVersion);
	
				if (saInfo.isCanceling()) 
				{
					saInfo.setStatus(SQLInfoStatus.CANCELING);
					notification.sender = this;
					notification.message = SQLInfoStatus.CANCELLED;
					notification.data = null;
					saInfo.setStatus(SQLInfoStatus.CANCELLED);
					if (caller != null) {
						caller.notify(notification);
					}
					if (SAConst.isTraceEnabled()) {
						Tracer.trace(7, SAThread.class.getName(), "run",
								"The processing thread is cancelled.");
					}
					return;
				}
	
				StatisticsAnalysisInfoGenerator.generate(saInfo, csQuery, parameters, conn);
				// COMPLETED is set inside the try, but the notification for it is sent only after
				// the try, on the one path that does not return early.
				saInfo.setStatus(SQLInfoStatus.COMPLETED);
			} 
			catch (DSOEException ex) 
			{
				// A DSOEException marks the result FAILED and goes to the caller as the
				// notification data.
				saInfo.setStatus(SQLInfoStatus.FAILED);
				notification.sender = this;
				notification.message = SQLInfoStatus.FAILED;
				notification.data = ex;
				if (caller != null) {
					caller.notify(notification);
				}
				
				
				if (SAConst.isTraceEnabled()) {
					Tracer.exception(7, SAThread.class.getName(), "run", ex);
				}
				return;
			}

			catch (RuntimeException ex)
			{
				// Unchecked exceptions are caught too, so the thread never ends without a status,
				// and are wrapped in a DSOEException so the data has the same type as in the
				// checked case.
				saInfo.setStatus(SQLInfoStatus.FAILED);
				notification.sender = this;
				notification.message = SQLInfoStatus.FAILED;
				notification.data = new DSOEException(ex, null);
				if (caller != null) {
					caller.notify(notification);
				}
				if (SAConst.isTraceEnabled()) {
					Tracer.exception(7, SAThread.class.getName(), "run", ex);
				}
				return;
			}

			// Reached only after generate succeeds, because every cancel and failure path returns.
			notification.sender = this;
			notification.message = SQLInfoStatus.COMPLETED;
			notification.data = null;
			if (caller != null) 
			{
				caller.notify(notification);
			}
			if (SAConst.isTraceEnabled()) 
			{
				Tracer.exit(7, SAThread.class.getName(), "run", null);
			}			
		}

		/**
		 * Asks the database through the connection each time, instead of using strVersion.
		 */
		public int getDB2Version() 
		{
			return SARoutines.getDB2Version(conn);
		}

		/**
		 * Returns this run's cloned parameters, including any per-call properties, not the shared
		 * defaults.
		 */
		public SAParameters getSAParameters() 
		{
			return parameters;
		}
	}
}
