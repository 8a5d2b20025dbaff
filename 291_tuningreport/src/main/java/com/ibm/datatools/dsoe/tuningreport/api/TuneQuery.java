/*
 * Runs one SQL statement through a chain of DB2 tuning processors over a live JDBC connection and
 * reports the outcome of each advisor in a four-slot status array. The constructor wraps the
 * statement text in an SQLImpl, and that single object is handed to every processor in turn.
 * tune() reads the connection's product version and hands off to tuneluw() or tunezos(). Each of
 * those runs explain, parse, annotate and statistics in a fixed order, where any failure aborts
 * the whole run. It then runs the licensed query-rewrite, access-path and index advisors, each
 * guarded on its own so that one failure marks only its slot. Every processor gets its own
 * Properties from the prefs map, keyed by parmtype.
 */
package com.ibm.datatools.dsoe.tuningreport.api;

import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotator;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotatorImpl;
import com.ibm.datatools.dsoe.apa.luw.AccessPathLUWAnalyzer;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalyzer;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQLImpl;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.Explainer;
import com.ibm.datatools.dsoe.ia.luw.IndexAdvisor;
import com.ibm.datatools.dsoe.parse.luw.impl.Parser;
import com.ibm.datatools.dsoe.qa.luw.QueryRewriteLUWAnalyzer;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalyzer;
import com.ibm.datatools.dsoe.sa.luw.StatisticsAdvisorForLUW;
import com.ibm.datatools.dsoe.sa.zos.StatisticsAdvisorForZOS;
import com.ibm.datatools.dsoe.tuningreport.ReportResource;
import com.ibm.datatools.dsoe.tuningreport.TuningReportPlugin;
import com.ibm.datatools.dsoe.tuningreport.constants.ReportConstants;
import com.ibm.datatools.dsoe.tuningreport.constants.ReportConstants.parmtype;
import com.ibm.datatools.dsoe.tuningreport.constants.ReportConstants.runStatusType;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class TuneQuery {
	/**
	 * Built once in the constructor and passed to every process call on either path, so anything
	 * one processor leaves on it is visible to the processors after it.
	 */
	private SQLImpl sqlrs = null;
	private String sql = null;
	private Connection con = null;
	/**
	 * Keyed by parmtype, one Properties per processor; tune() rejects a null map. The annot entry
	 * is changed in place when GENERATE_ANNOTATION is set, so the caller's Properties object is
	 * modified.
	 */
	private Map<parmtype, Properties> prefs = null;
	/**
	 * The seven processor fields are assigned fresh on each tuneluw or tunezos run and overwritten
	 * on the next. They are only read inside the run that set them.
	 */
	private Processor explainer = null;
	private Processor parser = null;
	private Processor annotation = null;
	private Processor sa = null;
	private Processor qa = null;
	private Processor apa = null;
	private Processor ia = null;
	/**
	 * Read with get(...) == true, which unboxes the Boolean. A missing key yields null, and the
	 * unboxing then throws NullPointerException, which the surrounding catch handles as a failure.
	 */
	private Map<COMPONENT, Boolean> licensedFeatures = null;

	private static final String className = TuneQuery.class.getName();

	/**
	 * Only stores the references and builds the statement object; the connection is not touched
	 * until tune() runs.
	 */
	public TuneQuery(Connection con, String sql,
			Map<parmtype, Properties> prefs,
			Map<COMPONENT, Boolean> licensedFeatures) {

		if (Tracer.isEnabled()) {
			Tracer.entry(29, className, "TuneQuery", "");
		}

		this.con = con;
		this.sql = sql;
		this.prefs = prefs;
		this.licensedFeatures = licensedFeatures;
		// The statement is created with an empty attribute map; nothing is added to it here.
		HashMap sqlAttributes = new HashMap();
		sqlrs = (SQLImpl) SQLManager.create(sql, sqlAttributes);

		if (Tracer.isEnabled()) {
			Tracer.exit(29, className, "TuneQuery", "");
		}
	}

	/**
	 * Returns the status array with slots 0 = explain/annotate/statistics, 1 = index, 2 = query
	 * rewrite and 3 = access path. If the connection is null or closed, the metadata is null, or
	 * the product version starts with neither prefix, no processor runs and all four slots end as
	 * Failed.
	 */
	public runStatusType[] tune() throws DSOEException, Exception {
		if (Tracer.isEnabled()) {
			Tracer.entry(29, className, "tune", "");
		}

		// Status slots: 0 = explain/annotate/statistics, 1 = index,
		// 2 = query rewrite, 3 = access path
		runStatusType[] status = { runStatusType.Started, runStatusType.Started,
				runStatusType.Started, runStatusType.Started };

		try {
			// This exception is thrown inside the try, so the catch below rewraps it under the
			// INVOKE_TUNE_QUERY_FAILURE message rather than letting PREF_FILE_IS_NULL reach the
			// caller directly.
			if (prefs == null) {
				Tracer.trace(29, className, "tune",
						ReportResource.getText("PREF_FILE_IS_NULL"));
				throw new DSOEException(new Throwable(), new OSCMessage(
						ReportResource.getText("PREF_FILE_IS_NULL")));
			}

			if (con != null && !con.isClosed()) {
				DatabaseMetaData md = con.getMetaData();
				if (md != null) {
					// Dispatch rests only on the product version prefix: "SQL" selects the LUW
					// processors and "DSN" the z/OS ones. The check is case-sensitive, and any
					// other value falls through with no tuning done.
					if (md.getDatabaseProductVersion().startsWith("SQL")) {
						if (Tracer.isEnabled()) {
							Tracer.trace(29, className, "tune",
									"Calling DB2 LUW advisors...");
						}
						// The whole array is replaced by the one the sub-call returns. If the
						// sub-call throws instead, status still holds the all-Started array, so
						// the catch below marks all four slots Failed.
						status = tuneluw();
						if (Tracer.isEnabled()) {
							Tracer.trace(29, className, "tune",
									"Completed DB2 LUW advisors...");
						}
					} else if (md.getDatabaseProductVersion().startsWith("DSN")) {
						if (Tracer.isEnabled()) {
							Tracer.trace(29, className, "tune",
									"Calling DB2 ZOS advisors...");
						}
						status = tunezos();
						if (Tracer.isEnabled()) {
							Tracer.trace(29, className, "tune",
									"Completed DB2 ZOS advisors...");
						}
					}
				}
			}

		} catch (Throwable e) {
			// Logs the cause, then rethrows it wrapped in a DSOEException; the caller gets the
			// exception, not a status array.
			TuningReportPlugin
					.writeLog(4, 0, e.getMessage(), e);
			// For any failed, report information into the status
			// in case of not set, make them Failure;
			for (int i = 0; i < status.length; i++) {
				if (status[i] == runStatusType.Started) {
					status[i] = runStatusType.Failed;
				}
			}

			if (Tracer.isEnabled()) {
				Tracer.exception(29, className, "tunezos", e);
			}
			throw new DSOEException(e, new OSCMessage(
					ReportResource.getText("INVOKE_TUNE_QUERY_FAILURE")));
		}

		// tuneluw and tunezos never return a Started slot, so this loop only changes anything when
		// no dispatch took place. In that case all four Started slots become Failed.
		for (int i = 0; i < status.length; i++) {
			if (status[i] == runStatusType.Started) {
				status[i] = runStatusType.Failed;
			}
		}
		if (Tracer.isEnabled()) {
			Tracer.exit(29, className, "tune", "");
		}
		return status;
	}

	/**
	 * The base chain runs explain, parse, annotate and statistics in that order on the same
	 * statement. Any throw there aborts the run, leaves every slot Running and converts them to
	 * Failed before rethrowing. Only after statistics succeeds is slot 0 set. The advisors then
	 * run as query rewrite (slot 2), access path (slot 3) and index (slot 1).
	 */
	public runStatusType[] tuneluw() throws DSOEException, Exception {
		if (Tracer.isEnabled()) {
			Tracer.entry(29, className, "tuneluw", "");
		}

		// Status slots: 0 = explain/annotate/statistics, 1 = index,
		// 2 = query rewrite, 3 = access path
		runStatusType[] status = { runStatusType.Running, runStatusType.Running,
				runStatusType.Running, runStatusType.Running };

		try {
			explainer = new Explainer();
			if (Tracer.isEnabled()) {
				// The current schema is looked up only while tracing is on. "n/a" is printed
				// instead when DataUtils.isDB2ZOSV8CM reports true for the connection.
				Tracer.trace(
						29,
						className,
						"tuneluw",
						"Calling DB2 LUW Explainer with current schema "
								+ (!DataUtils.isDB2ZOSV8CM(con) ? DataUtils
										.getCurrentSchema(con) : "n/a"));
			}

			// The explainer uses the ctx properties, and it must run first because later steps
			// work on the same statement object.
			explainer.process(con, sqlrs,
					prefs.get(ReportConstants.parmtype.ctx));

			parser = new Parser();
			if (Tracer.isEnabled()) {
				Tracer.trace(
						29,
						className,
						"tuneluw",
						"Calling DB2 LUW Parser with current schema "
								+ (!DataUtils.isDB2ZOSV8CM(con) ? DataUtils
										.getCurrentSchema(con) : "n/a"));
			}
			parser.process(con, sqlrs,
					prefs.get(ReportConstants.parmtype.parser));

			annotation = new LUWAnnotator();
			if (Tracer.isEnabled()) {
				Tracer.trace(
						29,
						className,
						"tuneluw",
						"Calling DB2 LUW Annotator with current schema "
								+ (!DataUtils.isDB2ZOSV8CM(con) ? DataUtils
										.getCurrentSchema(con) : "n/a"));
			}
			// The flag is written into the annot Properties before annotation.process reads them.
			// If the ANNOTATION key or the annot entry is missing, the resulting
			// NullPointerException reaches the outer catch and the whole run fails.
			if (licensedFeatures.get(COMPONENT.ANNOTATION) == true) {
				prefs.get(ReportConstants.parmtype.annot).setProperty(
						"GENERATE_ANNOTATION", "YES");
			} else {
				prefs.get(ReportConstants.parmtype.annot).setProperty(
						"GENERATE_ANNOTATION", "NO");
			}

			annotation.process(con, sqlrs,
					prefs.get(ReportConstants.parmtype.annot));

			sa = new StatisticsAdvisorForLUW();
			if (Tracer.isEnabled()) {
				Tracer.trace(
						29,
						className,
						"tuneluw",
						"Calling DB2 LUW Statistics advisor with current schema "
								+ (!DataUtils.isDB2ZOSV8CM(con) ? DataUtils
										.getCurrentSchema(con) : "n/a"));
			}
			sa.process(con, sqlrs, prefs.get(ReportConstants.parmtype.sa));
			// Slot 0 reports the four base steps together, so it turns Success only when all of
			// them returned.
			status[0] = runStatusType.Success;

			try {
				// This inner try keeps a query-rewrite failure local. For example, if qa.process
				// throws, slot 2 becomes Failed while access path and index still run, and tuneluw
				// returns normally.
				if (licensedFeatures.get(COMPONENT.QA) == true) {
					qa = new QueryRewriteLUWAnalyzer();
					if (Tracer.isEnabled()) {
						Tracer.trace(
								29,
								className,
								"tuneluw",
								"Calling DB2 LUW Query advisor with current schema "
										+ (!DataUtils.isDB2ZOSV8CM(con) ? DataUtils
												.getCurrentSchema(con) : "n/a"));
					}
					qa.process(con, sqlrs,
							prefs.get(ReportConstants.parmtype.qa));
					status[2] = runStatusType.Success;
				} else {
					status[2] = runStatusType.Not_Licensed;
				}
			} catch (Throwable e) {
				status[2] = runStatusType.Failed;
				// write log but don't throw exception if only qa failed
				TuningReportPlugin
						.writeLog(4, 0, ReportResource
								.getText("QA_EXEC_FAILURE"), e);
				Tracer.exception(
						29,
						className,
						"tuneluw - " + ReportResource.getText("QA_EXEC_FAILURE"),
						e);
			}

			try {
				if (licensedFeatures.get(COMPONENT.APA) == true) {
					apa = new AccessPathLUWAnalyzer();
					if (Tracer.isEnabled()) {
						Tracer.trace(
								29,
								className,
								"tuneluw",
								"Calling DB2 LUW Access Path advisor with current schema "
										+ (!DataUtils.isDB2ZOSV8CM(con) ? DataUtils
												.getCurrentSchema(con) : "n/a"));
					}
					apa.process(con, sqlrs,
							prefs.get(ReportConstants.parmtype.apa));
					status[3] = runStatusType.Success;
				} else {
					status[3] = runStatusType.Not_Licensed;
				}
			} catch (Throwable e) {
				status[3] = runStatusType.Failed;
				// write log but don't throw exception if only apa failed
				TuningReportPlugin
						.writeLog(4, 0, ReportResource
								.getText("APA_EXEC_FAILURE"), e);
				Tracer.exception(
						29,
						className,
						"tuneluw - " + ReportResource.getText("APA_EXEC_FAILURE"),
						e);
			}

			try {
				// The index advisor runs last but fills slot 1, so slot order does not follow run
				// order.
				if (licensedFeatures.get(COMPONENT.IA) == true) {
					ia = new IndexAdvisor();
					if (Tracer.isEnabled()) {
						Tracer.trace(
								29,
								className,
								"tuneluw",
								"Calling DB2 LUW Index advisor with current schema "
										+ (!DataUtils.isDB2ZOSV8CM(con) ? DataUtils
												.getCurrentSchema(con) : "n/a"));
					}
					ia.process(con, sqlrs,
							prefs.get(ReportConstants.parmtype.ia));
					status[1] = runStatusType.Success;
				} else {
					status[1] = runStatusType.Not_Licensed;
				}
			} catch (Throwable e) {
				status[1] = runStatusType.Failed;
				// write log but don't throw exception if only ia failed
				TuningReportPlugin
						.writeLog(4, 0, ReportResource
								.getText("IA_EXEC_FAILURE"), e);
				Tracer.exception(
						29,
						className,
						"tuneluw - " + ReportResource.getText("IA_EXEC_FAILURE"),
						e);
			}

		} catch (Throwable e) {
			// Reached only from the base chain, because each advisor block catches its own errors.
			// Slots 1 to 3 are still Running here, and slot 0 is too, so all four become Failed
			// before the rethrow.
			TuningReportPlugin
					.writeLog(4, 0, e.getMessage(), e);
			// For any failed, report information into the status
			// in case of not set, make them Failure;
			for (int i = 0; i < status.length; i++) {
				if (status[i] == runStatusType.Running) {
					status[i] = runStatusType.Failed;
				}
			}
			if (Tracer.isEnabled()) {
				Tracer.exception(29, className, "tuneluw", e);
			}
			throw new DSOEException(e, new OSCMessage(
					ReportResource.getText("TUNE_QUERY_FAILURE")));
		}
		// On normal completion every slot has already been set by its block, so this leaves the
		// array unchanged. It still ensures that Running never reaches the caller.
		for (int i = 0; i < status.length; i++) {
			if (status[i] == runStatusType.Running) {
				status[i] = runStatusType.Failed;
			}
		}

		if (Tracer.isEnabled()) {
			Tracer.exit(29, className, "tuneluw", "");
		}
		return status;
	}

	/**
	 * Follows the same order, slot mapping and failure rules as tuneluw, but uses the z/OS
	 * processors. Here the annotator instance runs twice: once with the annot properties, and
	 * again with annotqa just before query rewrite.
	 */
	public runStatusType[] tunezos() throws DSOEException, Exception {
		if (Tracer.isEnabled()) {
			Tracer.entry(29, className, "tunezos", "");
		}

		// Status slots: 0 = explain/annotate/statistics, 1 = index,
		// 2 = query rewrite, 3 = access path
		runStatusType[] status = { runStatusType.Running, runStatusType.Running,
				runStatusType.Running, runStatusType.Running };

		try {
			// Fully qualified names are needed because the LUW classes with the same simple names
			// are the ones imported.
			explainer = new com.ibm.datatools.dsoe.explain.zos.Explainer();
			if (Tracer.isEnabled()) {
				Tracer.trace(
						29,
						className,
						"tunezos",
						"Calling DB2 zOS Explainer with current schema "
								+ (!DataUtils.isDB2ZOSV8CM(con) ? DataUtils
										.getCurrentSchema(con) : "n/a"));
			}
			explainer.process(con, sqlrs,
					prefs.get(ReportConstants.parmtype.ctx));

			if (Tracer.isEnabled()) {
				Tracer.trace(
						29,
						className,
						"tunezos",
						"Calling DB2 ZOS Parser with current schema "
								+ (!DataUtils.isDB2ZOSV8CM(con) ? DataUtils
										.getCurrentSchema(con) : "n/a"));
			}
			parser = new com.ibm.datatools.dsoe.parse.zos.Parser();
			parser.process(con, sqlrs,
					prefs.get(ReportConstants.parmtype.parser));

			if (Tracer.isEnabled()) {
				Tracer.trace(
						29,
						className,
						"tunezos",
						"Calling DB2 ZOS Annotator with current schema "
								+ (!DataUtils.isDB2ZOSV8CM(con) ? DataUtils
										.getCurrentSchema(con) : "n/a"));
			}
			// The flag is set before the annotator is created, and it applies to the first
			// annotation pass only; the query-rewrite pass reads the separate annotqa Properties.
			if (licensedFeatures.get(COMPONENT.ANNOTATION) == true) {
				prefs.get(ReportConstants.parmtype.annot).setProperty(
						"GENERATE_ANNOTATION", "YES");
			} else {
				prefs.get(ReportConstants.parmtype.annot).setProperty(
						"GENERATE_ANNOTATION", "NO");
			}
			annotation = new AnnotatorImpl();
			annotation.process(con, sqlrs,
					prefs.get(ReportConstants.parmtype.annot));

			sa = new StatisticsAdvisorForZOS();
			if (Tracer.isEnabled()) {
				Tracer.trace(
						29,
						className,
						"tunezos",
						"Calling DB2 ZOS Statistics advisor with current schema "
								+ (!DataUtils.isDB2ZOSV8CM(con) ? DataUtils
										.getCurrentSchema(con) : "n/a"));
			}
			sa.process(con, sqlrs, prefs.get(ReportConstants.parmtype.sa));
			status[0] = runStatusType.Success;

			try {
				if (licensedFeatures.get(COMPONENT.QA) == true) {
					if (Tracer.isEnabled()) {
						Tracer.trace(
								29,
								className,
								"tunezos",
								"Calling DB2 ZOS Annotator for QA with current schema "
										+ (!DataUtils.isDB2ZOSV8CM(con) ? DataUtils
												.getCurrentSchema(con) : "n/a"));
					}
					// The second annotation pass sits inside the query-rewrite try. If it fails,
					// only slot 2 becomes Failed, and it runs only when QA is licensed.
					annotation.process(con, sqlrs,
							prefs.get(ReportConstants.parmtype.annotqa));

					qa = new QueryRewriteZOSAnalyzer();
					if (Tracer.isEnabled()) {
						Tracer.trace(
								29,
								className,
								"tunezos",
								"Calling DB2 ZOS Query advisor with current schema "
										+ (!DataUtils.isDB2ZOSV8CM(con) ? DataUtils
												.getCurrentSchema(con) : "n/a"));
					}
					qa.process(con, sqlrs,
							prefs.get(ReportConstants.parmtype.qa));
					status[2] = runStatusType.Success;
				} else {
					status[2] = runStatusType.Not_Licensed;
				}
			} catch (Throwable e) {
				status[2] = runStatusType.Failed;
				// write log but don't throw exception if only qa failed
				TuningReportPlugin
						.writeLog(4, 0, ReportResource
								.getText("QA_EXEC_FAILURE"), e);
				Tracer.exception(
						29,
						className,
						"tunezos - "
								+ ReportResource.getText("QA_EXEC_FAILURE"), e);
			}

			try {
				if (licensedFeatures.get(COMPONENT.APA) == true) {
					apa = new AccessPathZOSAnalyzer();
					if (Tracer.isEnabled()) {
						Tracer.trace(
								29,
								className,
								"tunezos",
								"Calling DB2 ZOS Access Path advisor with current schema "
										+ (!DataUtils.isDB2ZOSV8CM(con) ? DataUtils
												.getCurrentSchema(con) : "n/a"));
					}
					apa.process(con, sqlrs,
							prefs.get(ReportConstants.parmtype.apa));
					status[3] = runStatusType.Success;
				} else {
					status[3] = runStatusType.Not_Licensed;
				}
			} catch (Throwable e) {
				status[3] = runStatusType.Failed;
				// write log but don't throw exception if only apa failed
				TuningReportPlugin
						.writeLog(4, 0, ReportResource
								.getText("APA_EXEC_FAILURE"), e);
				Tracer.exception(
						29,
						className,
						"tunezos - "
								+ ReportResource.getText("APA_EXEC_FAILURE"), e);
			}

			try {
				if (licensedFeatures.get(COMPONENT.IA) == true) {
					ia = new com.ibm.datatools.dsoe.ia.zos.IndexAdvisor();
					if (Tracer.isEnabled()) {
						Tracer.trace(
								29,
								className,
								"tunezos",
								"Calling DB2 ZOS Index advisor with current schema "
										+ (!DataUtils.isDB2ZOSV8CM(con) ? DataUtils
												.getCurrentSchema(con) : "n/a"));
					}
					ia.process(con, sqlrs,
							prefs.get(ReportConstants.parmtype.ia));
					status[1] = runStatusType.Success;
				} else {
					status[1] = runStatusType.Not_Licensed;
				}
			} catch (Throwable e) {
				status[1] = runStatusType.Failed;
				// write log but don't throw exception if only ia failed
				TuningReportPlugin
						.writeLog(4, 0, ReportResource
								.getText("IA_EXEC_FAILURE"), e);
				Tracer.exception(
						29,
						className,
						"tunezos - "
								+ ReportResource.getText("IA_EXEC_FAILURE"), e);
			}

		} catch (Throwable e) {
			// The same handling as in tuneluw: every still-Running slot becomes Failed, and the
			// cause is rethrown under the TUNE_QUERY_FAILURE message.
			TuningReportPlugin
					.writeLog(4, 0, e.getMessage(), e);
			// For any failed, report information into the status
			// in case of not set, make them Failure;
			for (int i = 0; i < status.length; i++) {
				if (status[i] == runStatusType.Running) {
					status[i] = runStatusType.Failed;
				}
			}
			if (Tracer.isEnabled()) {
				Tracer.exception(29, className, "tunezos - "
						+ ReportResource.getText("TUNE_QUERY_FAILURE"), e);
			}
			throw new DSOEException(e, new OSCMessage(
					ReportResource.getText("TUNE_QUERY_FAILURE")));
		}
		for (int i = 0; i < status.length; i++) {
			if (status[i] == runStatusType.Running) {
				status[i] = runStatusType.Failed;
			}
		}

		if (Tracer.isEnabled()) {
			Tracer.exit(29, className, "tunezos", "");
		}
		return status;
	}

	/**
	 * Returns the one statement instance that the processors handled, so after tune() callers see
	 * it in the state the processors left.
	 */
	public SQLImpl getSqlrs() {
		return sqlrs;
	}

	public String getSql() {
		return sql;
	}
}
