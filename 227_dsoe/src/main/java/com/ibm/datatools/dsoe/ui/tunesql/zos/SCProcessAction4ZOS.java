/*
 * Runs a chosen set of single-query tuning components for a z/OS statement and passes the results
 * to the workflow UI. process reads the tuned array twice: APG and TAP run first, whatever their
 * position, and then each other entry goes to a run* helper. Each outcome is written into
 * statusMap as "FINISHED" or "FAILED", over a baseline of "NOT RUN". The helpers check
 * package-group authority with checkAdvisorStatus, build Properties from context preferences and
 * report failure only as Status.CANCEL_STATUS. After the loop the editor is marked dirty and one
 * review event, chosen by the action name, is sent on the UI thread; runTuningReport separately
 * writes an HTML report into the statement's version folder.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.tap.core.TAPGenerator;
import com.ibm.datatools.dsoe.apg.AccessPlanGraphGenerator;
import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.apg.util.DataUtil;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.FileUtility;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.report.zos.GenerateReportAction4ZOS;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.wia.config.WIAConfiguration;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.querytuner.api.core.QTConst;
import com.ibm.datatools.querytuner.api.core.QTMsgs;
import com.ibm.datatools.querytuner.api.core.util.IQTApi;
import com.ibm.datatools.querytuner.api.core.util.QTApiExtensionManager;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * 
 * The customized tuning for the z/OS
 */
public class SCProcessAction4ZOS extends ExplainAction4ZOS
{

	/**
	 * Passed as the class identifier to every GUIUtil log and trace call in this class.
	 */
	private static final String CLASSNAME = SCProcessAction4ZOS.class.getName();

	/**
	 * Maps each component to "NOT RUN", "FINISHED" or "FAILED". It is reset at the start of each
	 * process call and put by reference into the recommendations event, so receivers see the
	 * values that process wrote.
	 */
	private HashMap<COMPONENT, String> statusMap = new HashMap<COMPONENT, String>();

	/**
	 * Constructor. The default tuned components are Query Formatter, Access
	 * Plan Graph, Statistics Advisor, Query Advisor, Access Plan Advisor, and
	 * Index Advisor
	 * 
	 * @param context
	 *            IContext
	 */
	public SCProcessAction4ZOS(IContext context)
	{
		super(OSCUIMessages.SCPROCESSACTION_TUNE_ALL, context);
		// Fills the first six slots of the inherited tuned array. process runs APG before the
		// loop, so the loop order here is formatter, SA, QA, APA, IA.
		this.tuned[0] = COMPONENT.QUERY_FORMATTER;
		this.tuned[1] = COMPONENT.APG;
		this.tuned[2] = COMPONENT.SA;
		this.tuned[3] = COMPONENT.QA;
		this.tuned[4] = COMPONENT.APA;
		this.tuned[5] = COMPONENT.IA;
	}

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            IContext
	 * @param tuned
	 *            COMPONENT[]
	 */
	public SCProcessAction4ZOS(IContext context, COMPONENT[] tuned)
	{
		this(context, tuned, OSCUIMessages.SCPROCESSACTION_CUSTOMIZED_TUNED, null);
	}

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            IContext
	 * @param tuned
	 *            COMPONENT[]
	 * @param name
	 *            String
	 * @param conn
	 *            Connection
	 */
	public SCProcessAction4ZOS(IContext context, COMPONENT[] tuned, String name, Connection conn)
	{
		super(name, context, conn);
		// The caller's array is kept as given and read by process later. A null or empty array
		// makes process return at once.
		this.tuned = tuned;
		// Derived from the same array, so it matches the components this action will run.
		this.isCollectActualCost = isCollectActualCost(tuned);
	}

	/**
	 * Selectively tuning the SQL
	 * 
	 */
	public IStatus process()
	{
		// With nothing to tune, process returns null before the status map is reset, before any
		// event is sent and before the editor is touched.
		if (null == this.tuned || this.tuned.length == 0)
		{
			return null;
		}

		// Restores the baseline, so components missing from tuned show "NOT RUN" rather than a
		// result from an earlier call on this action.
		this.initTuningStatusMap();

		// The first pass only sets flags, so duplicates of APG or TAP still run once each, and
		// both run before every other component.
		boolean toRunAPG = false;
		boolean toRunAPE = false;
		for (int i = 0; i < tuned.length; i++)
		{
			if (COMPONENT.APG == tuned[i])
			{
				toRunAPG = true;
				continue;
			} else if (COMPONENT.TAP == tuned[i])
			{
				toRunAPE = true;
				continue;
			}
		}

		if (toRunAPG)
		{
			// Only CANCEL_STATUS counts as failure; OK_STATUS and any other return are recorded as
			// FINISHED.
			IStatus status = runAPG();
			recordOQTPerf("Finish APG (luw): ");
			if (status == Status.CANCEL_STATUS)
			{
				this.statusMap.put(COMPONENT.APG, "FAILED");
			} else
			{
				this.statusMap.put(COMPONENT.APG, "FINISHED");
			}
		}

		if (toRunAPE)
		{
			// Tells runTAP whether APG ran in this call, which lets it skip its own generation
			// when APG has already produced the model.
			IStatus status = runTAP(toRunAPG);
			recordOQTPerf("Finish Access Path Explorer (luw): ");
			if (status == Status.CANCEL_STATUS)
			{
				this.statusMap.put(COMPONENT.TAP, "FAILED");
			} else
			{
				this.statusMap.put(COMPONENT.TAP, "FINISHED");
			}
		}

		// Shared across loop iterations. Each helper called below returns only null or
		// CANCEL_STATUS, and the status check at the end of the loop body acts on it before the
		// next entry.
		IStatus status = null;
		for (int i = 0; i < tuned.length; i++)
		{
			// APG and TAP were run and recorded before this loop.
			if (COMPONENT.APG == tuned[i] || COMPONENT.TAP == tuned[i])
			{
				continue;
			}
			// Both component kinds share this branch. Full annotation runs when
			// checkAuthorityOffline(ANNOTATION) is true, and the formatter-only path runs
			// otherwise.
			if (COMPONENT.QUERY_FORMATTER == tuned[i] || COMPONENT.ANNOTATION == tuned[i])
			{
				if (this.context.getConnectionWrapper().checkAuthorityOffline(COMPONENT.ANNOTATION))
				{
					status = this.runAnnotation();
				} else
				{
					status = this.runFormatter();
				}

				this.recordOQTPerf("Finish formatter/annotation for query (z/os): ");
			} else if (COMPONENT.SA == tuned[i])
			{
				status = this.runSA();
				this.recordOQTPerf("Finish Stats Advisor (z/os): ");
			}

			else if (COMPONENT.QA == tuned[i])
			{
				status = this.runQA();
				this.recordOQTPerf("Finish Query Advisor (z/os): ");

			}

			else if (COMPONENT.APA == tuned[i])
			{
				status = this.runAPA();
				this.recordOQTPerf("Finish Access Path Advisor (z/os): ");
			}

			else if (COMPONENT.IA == tuned[i])
			{
				status = this.runIA();
				this.recordOQTPerf("Finish Index Advisor (z/os): ");
			}

			else if (COMPONENT.VPH == tuned[i])
			{
			}

			else if (COMPONENT.EO == tuned[i])
			{
				// EO is recorded as FAILED when either the annotation or runEO fails.
				status = this.runAnnotation();
				// runEO is called whatever runAnnotation returned, so EO is still attempted after
				// the annotation fails.
				if (this.runEO() == Status.CANCEL_STATUS)
				{
					status = Status.CANCEL_STATUS;
				}
				this.recordOQTPerf("Finish annotation for query (z/os): ");
			} else if (COMPONENT.WHAT_IF == tuned[i])
			{
			} else if (COMPONENT.QUERY_REPORT == tuned[i])
			{
				// Report entries only set a session flag here; nothing is generated in this loop,
				// and the entry is then recorded as FINISHED.
				context.getSession().setAttribute("SINGLE_QUERY_APG_REPORT", true);
			} else if (COMPONENT.TUNING_REPORT == tuned[i])
			{
				context.getSession().setAttribute("SINGLE_QUERY_SUMMARY_REPORT", true);
			}

			// Every other entry gets a status here, including ones with no branch above. Since status is
			// null after any success and is reset after a cancel, entries with no branch are
			// always recorded as FINISHED.
			if (status == Status.CANCEL_STATUS)
			{
				this.statusMap.put(tuned[i], "FAILED");
				if (tuned[i] == COMPONENT.QUERY_FORMATTER)
				{
					this.statusMap.put(COMPONENT.ANNOTATION, "FAILED");
				}

				// Without this reset, a later entry with no branch, such as QUERY_REPORT, would
				// inherit the cancel and be recorded as FAILED.
				status = null;
			} else
			{
				this.statusMap.put(tuned[i], "FINISHED");
				if (tuned[i] == COMPONENT.QUERY_FORMATTER)
				{
					this.statusMap.put(COMPONENT.ANNOTATION, "FINISHED");
				}
			}
		}

		// Running the advisors marks the editor and the version as modified.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				context.getService().setEditorDirty(true);
				if (context.getVersion() != null)
				{
					context.getVersion().setSaved(false);
				}
			}

		});

		this.lockWorkflowEditor(false);

		// explainHelper takes priority. Otherwise the action name is compared against three tab
		// titles, and any other name gets the generic recommendations event.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				if (explainHelper != null)
				{
					explainHelper.showWhatIf(context);
				}
				else if(name.equals(OSCUIMessages.TABHANDLER4QUERY_WHAT_IF_ANALYSIS)) 
				{
					Event	event = new Event("REVIEW_TEST_CANDIDATE_INDEXES");
					// The APG info produced for sql is copied onto the context's VSQL when
					// present, so the VSQL sent with the what-if event carries the plan graph.
					AccessPlanGraphInfo apgInfo = (AccessPlanGraphInfo) sql.getInfo(AccessPlanGraphInfo.class.getName());
					if(apgInfo != null)  context.getVSQL().addInfo(apgInfo);
					event.getData().put("WHATIF_SQL_TO_REVIEW", context.getVSQL());
					context.getService().sendEvent(event);
				}
				else if(name.equals(OSCUIMessages.TABHANDLER4QUERY_VPH)) 
				{
					Event	event = new Event("REVIEW_VISUAL_PLAN_HINT");
					context.getService().sendEvent(event);
				}
				else if(name.equals(OSCUIMessages.TABHANDLER4QUERY_EO)) 
				{
					Event	event = new Event("REVIEW_EO");
					context.getService().sendEvent(event);
				}	
				else
				{
					Event event = new Event("REVIEW_SINGLE_QUERY_RECOMMENDATIONS");
					// The event holds the tuned array and statusMap themselves, not snapshots of
					// them.
					event.getData().put("SQL_TO_REVIEW", sql);					
					event.getData().put("SINGLE_QUERY_INVOKED_COMPONENTS", tuned);
					event.getData().put("SINGLE_QUERY_COMPONENTS_STATUS", statusMap);
					context.getService().sendEvent(event);
				}

			}

		});
		for (int i = 0; i < tuned.length; i++)
		{
			if (COMPONENT.TUNING_REPORT == tuned[i])
			{
			}
		}

		for (int i = 0; i < tuned.length; i++)
		{
			if (COMPONENT.QUERY_REPORT == tuned[i])
			{
			}
		}

		// In every path this is null: each helper called in the loop returns null or
		// CANCEL_STATUS, and a cancel is cleared at the end of its iteration. Per-component
		// outcomes are found only in statusMap.
		return status;
	}

	/**
	 * Show the query formatter.
	 * 
	 * @return IStatus
	 */
	private IStatus runFormatter()
	{
		// Without the BASIC package group the formatter does not run, and the entry is recorded as
		// FAILED.
		if (!checkAdvisorStatus(AccessConfigInfoFromDB.pkgGroup.BASIC.name()))
			return Status.CANCEL_STATUS;
		
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.infoLogTrace(CLASSNAME, "process", "Begin to get the annotation of the SQL.");
		}

		monitor.subTask(OSCUIMessages.PROGRESS_FORMATACTION_FORMATTER);

		// Keys from sa_options that begin with "DEFAULT." are copied into the QA properties, so
		// the annotator receives them along with the QA options.
		Properties qa = context.getPreferenceByKey("qa_options", 0);
		Properties sa = context.getPreferenceByKey("sa_options", 0);
		Iterator iter = sa.keySet().iterator();
		while (iter.hasNext())
		{
			String key = (String) iter.next();
			if (key.startsWith("DEFAULT."))
			{
				qa.put(key, sa.get(key));
			}
		}
		// remove all the suffix
		qa = PrefConfiguration.removeSuffix(qa, DatabaseType.DB2ZOS);
		// NO is what separates this call from runAnnotation, which uses the same annotator with
		// YES plus ALWAYS_OUTPUT_H2KEY_L2KEY.
		qa.setProperty("GENERATE_ANNOTATION", "NO");
		// The inherited process call is the single point of failure here. Only CANCEL_STATUS is
		// treated as failure, and every other result leads to null.
		if (this.process(this.adapter.getAnnotator(), qa, this.adapter.getAnnotationInfoClassName()) == Status.CANCEL_STATUS)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASSNAME, "process", "Failed to get the annotation of the SQL.");
			}

			return Status.CANCEL_STATUS;
		} else
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASSNAME, "process", "Succeeded to get the annotation of the SQL.");
			}
		}
		return null;
	}

	/**
	 * Run query advisor.
	 * 
	 * @return IStatus
	 */
	private IStatus runQA()
	{
		// Runs in two stages that both need the QA package group: the annotator with qa_options,
		// then the query advisor with qr_options.
		if (!checkAdvisorStatus(AccessConfigInfoFromDB.pkgGroup.QA.name()))
			return Status.CANCEL_STATUS;

		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.infoLogTrace(CLASSNAME, "runQueryAdvisor", "Begin to get the annotation of the SQL.");
		}

		Properties qaProps = context.getPreferenceByKey("qa_options", 0);
		qaProps = PrefConfiguration.removeSuffix(qaProps, DatabaseType.DB2ZOS);

		if (this.process(adapter.getAnnotator(), qaProps, adapter.getAnnotationInfoClassName()) == Status.CANCEL_STATUS)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASSNAME, "runQueryAdvisor", "Failed to get the annotation of the SQL.");
			}

			// If the annotation stage fails, the query advisor stage is never reached.
			return Status.CANCEL_STATUS;
		} else
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASSNAME, "runQueryAdvisor", "Succeeded to get the annotation of the SQL.");
			}
		}

		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.entryLogTrace(CLASSNAME, "runQueryAdvisor", "Begin to run Query Advisor.");
		}

		this.monitor.subTask(OSCUIMessages.PROGRESS_QUERY_ADVISOR);

		Properties qrProps = context.getPreferenceByKey("qr_options", 0);
		qrProps = PrefConfiguration.removeSuffix(qrProps, DatabaseType.DB2ZOS);

		if (this.process(adapter.getQueryAdvisor(), qrProps, adapter.getQueryAdvisorInfoClassName()) == Status.CANCEL_STATUS)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exitLogTrace(CLASSNAME, "runQueryAdvisor", "Failed to run Query Advisor.");
			}

			return Status.CANCEL_STATUS;
		} else
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASSNAME, "runQueryAdvisor", "Succeeded to run Query Advisor.");
			}
		}

		return null;
	}

	/**
	 * Run statistics advisor.
	 * 
	 * @return IStatus
	 */
	private IStatus runSA()
	{
		// SA needs only the BASIC package group.
		if (!checkAdvisorStatus(AccessConfigInfoFromDB.pkgGroup.BASIC.name()))
			return Status.CANCEL_STATUS;

		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.entryLogTrace(CLASSNAME, "runSA", "Begin to run the Statistics Advisor.");
		}

		this.monitor.subTask(OSCUIMessages.PROGRESS_SAACTION_DESC);

		Properties props = context.getPreferenceByKey("sa_options", 0);

		// A bare "DEFAULT." key holding a delimited list is expanded into numbered keys. For
		// example, "T1\nT2\n \nT3" becomes DEFAULT.1=T1, DEFAULT.2=T2 and DEFAULT.3=T3. Blank
		// tokens are skipped, so the numbering has no gaps.
		if (props.containsKey("DEFAULT."))
		{
			String value = props.getProperty("DEFAULT.");
			// SWT's Text.DELIMITER is the platform line delimiter. StringTokenizer treats each of
			// its characters as a separator, so "\r\n" splits the same way as "\n".
			StringTokenizer st = new StringTokenizer(value, Text.DELIMITER);
			int j = 1;
			while (st.hasMoreTokens())
			{
				value = st.nextToken().trim();
				if (!"".equals(value))
				{
					props.setProperty(new StringBuilder("DEFAULT.").append(j).toString(), value);
					j++;
				}
			}

			// The original list key is dropped, so the advisor sees only the numbered keys.
			props.remove("DEFAULT.");
		}

		if (this.process(adapter.getStatisticsAdvisor(), props, adapter.getStatisticsAdvisorInfoClassName()) == Status.CANCEL_STATUS)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exitLogTrace(CLASSNAME, "runSA", "Failed to run the Statistics Advisor.");
			}

			return Status.CANCEL_STATUS;
		}

		return null;
	}

	/**
	 * Run index advisor.
	 * 
	 * @return IStatus
	 */
	private IStatus runIA()
	{
		// The method name used for tracing comes from a message constant rather than a literal.
		String METHOD_NAME = OSCUIMessages.SCPROCESSACTION_17;
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.entryLogTrace(CLASSNAME, METHOD_NAME, "Begin to run the Index Advisor.");
		}

		this.monitor.subTask(OSCUIMessages.PROGRESS_IAACTION_DESC);
		Properties props = context.getPreferenceByKey("qia_options", 0);

		// Explain-by-procedure is switched on only when the context property is exactly "YES"; in
		// that case the procedure schema and name are copied from the context properties.
		if ("YES".equals(this.contextProps.getProperty("EXPLAINER_STORE_PROCEDUCE_ENABLE")))
		{
			props.setProperty("EXPLAIN_BYPROC", "Y");
			props.setProperty("PROCSCHEMA", this.contextProps.getProperty("PROCSCHEMA"));
			props.setProperty("PROCNAME", this.contextProps.getProperty("PROCNAME"));
		} else
		{
			props.setProperty("EXPLAIN_BYPROC", "N");
		}
		// SQLID is forwarded only when the context has one.
		if (this.contextProps.getProperty("SQLID") != null)
		{
			props.put("SQLID", this.contextProps.getProperty("SQLID"));
		}
		// Explain options from the context properties are merged into the same Properties before
		// the advisor runs.
		WIAConfiguration.addExplainOptions(props, this.contextProps);
		// Unlike the other advisors, this call goes through processWithDGTT rather than process; a
		// cancel from it is still reported as CANCEL_STATUS.
		if (this.processWithDGTT(this.adapter.getIndexAdvisor(), props, this.adapter.getIndexInfoAdvisorClassName()) == Status.CANCEL_STATUS)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exitLogTrace(CLASSNAME, METHOD_NAME, "Failed to run the Index Advisor.");
			}

			return Status.CANCEL_STATUS;
		}

		return null;
	}

	/**
	 * Run EO.
	 * 
	 * @return IStatus
	 */
	private IStatus runEO()
	{
		// EO needs both the BASIC and the QF package groups, and it runs with an empty Properties.
		if (!checkAdvisorStatus(AccessConfigInfoFromDB.pkgGroup.BASIC.name()))
			return Status.CANCEL_STATUS;
		if (!checkAdvisorStatus(AccessConfigInfoFromDB.pkgGroup.QF.name()))
			return Status.CANCEL_STATUS;
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.infoLogTrace(CLASSNAME, "process", "Begin to run EO.");
		}
		this.monitor.subTask(OSCUIMessages.PROGRESS_EO);

		if (this.process(adapter.getEOHandler(), new Properties(), adapter.getEOInfoClassName()) == Status.CANCEL_STATUS)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASSNAME, "process", "Failed to show EO of the SQL.");
			}

			return Status.CANCEL_STATUS;
		} else
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASSNAME, "process", "Succeeded to show EO of the SQL.");
			}
		}

		return null;
	}

	/**
	 * Run formatter / annotation
	 * 
	 * @return IStatus
	 */
	private IStatus runAnnotation()
	{
		// Annotation needs both the BASIC and the QF package groups, while runFormatter needs only
		// BASIC.
		if (!checkAdvisorStatus(AccessConfigInfoFromDB.pkgGroup.BASIC.name()))
			return Status.CANCEL_STATUS;
		if (!checkAdvisorStatus(AccessConfigInfoFromDB.pkgGroup.QF.name()))
			return Status.CANCEL_STATUS;
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.infoLogTrace(CLASSNAME, "process", "Begin to get the annotation of the SQL.");
		}

		monitor.subTask(OSCUIMessages.PROGRESS_FORMATACTION_ANNOTATESQL);

		Properties qa = context.getPreferenceByKey("qa_options", 0);
		Properties sa = context.getPreferenceByKey("sa_options", 0);
		Iterator iter = sa.keySet().iterator();
		while (iter.hasNext())
		{
			String key = (String) iter.next();
			if (key.startsWith("DEFAULT."))
			{
				qa.put(key, sa.get(key));
			}
		}
		// remove all the suffix
		qa = PrefConfiguration.removeSuffix(qa, DatabaseType.DB2ZOS);
		// These two properties, together with the BASIC and QF checks, are what separate
		// annotation from plain formatting.
		qa.setProperty("GENERATE_ANNOTATION", "YES");
		qa.setProperty("ALWAYS_OUTPUT_H2KEY_L2KEY", "YES");
		if (this.process(adapter.getAnnotator(), qa, adapter.getAnnotationInfoClassName()) == Status.CANCEL_STATUS)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASSNAME, "process", "Failed to get the annotation of the SQL.");
			}

			return Status.CANCEL_STATUS;
		} else
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASSNAME, "process", "Succeeded to get the annotation of the SQL.");
			}
		}
		return null;
	}

	/**
	 * Show Access Plan Explorer. The generated model is put into the sql
	 * 
	 * @return IStatus
	 */
	private IStatus runTAP(boolean apgExecuted)
	{

		final String METHOD_NAME = "private IStatus runTAP()";

		// Cancel immediately if BASIC authority not granted
		if (!checkAdvisorStatus(AccessConfigInfoFromDB.pkgGroup.BASIC.name()))
			return Status.CANCEL_STATUS;

		if (this.monitor != null && this.monitor.isCanceled())
		{
			if (GUIUtil.isTraceEnabled())
			{
				GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");
			}
			return Status.CANCEL_STATUS;
		}

		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.entryLogTrace(CLASSNAME, METHOD_NAME, "Begin to show the TAP of the SQL.");
		}

		this.monitor.subTask(OSCUIMessages.PROGRESS_TAP);

		try
		{
			
			// Skip the generation when APG already ran and the SQL holds the new APE model
			boolean toRun = true;

			// For example, when APG ran and already put the newer model on sql, TAPGenerator is
			// skipped and the method still returns OK_STATUS.
			if (apgExecuted && DataUtil.containNewVersionAPEModel(this.sql))
			{
				toRun = false;
			}
			
			if(toRun)
			{
				TAPGenerator generator = new TAPGenerator();
				generator.process(connection, this.sql, new Properties());
			}
			return Status.OK_STATUS;

		} catch (DSOEException e)
		{

			// The dialog runs on its own thread, so this job does not wait for the user and
			// returns CANCEL_STATUS at once.
			OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this.job, new DSOEException(e, new OSCMessage("05010199")));
			dialogThread.start();
			return Status.CANCEL_STATUS;

		} catch (Throwable e)
		{

			OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this.job, new DSOEException(e, new OSCMessage("05010199")));
			dialogThread.start();
			return Status.CANCEL_STATUS;

		}

	}

	/**
	 * Show access plan graph.
	 *
	 * @return IStatus
	 */
	private IStatus runAPG()
	{
		// As in runTAP, the authority check comes before the cancellation check.
		if (!checkAdvisorStatus(AccessConfigInfoFromDB.pkgGroup.BASIC.name()))
			return Status.CANCEL_STATUS;
		if (this.monitor != null && this.monitor.isCanceled())
		{
			if (GUIUtil.isTraceEnabled())
			{
				GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");
			}
			return Status.CANCEL_STATUS;
		}

		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.entryLogTrace(CLASSNAME, "runAPG", "Begin to show the APG of the SQL.");
		}
		this.monitor.subTask(OSCUIMessages.PROGRESS_APG);
		// Reduces to: the SQL text is empty, or there is no connection and the context is not a
		// demo. For example, a demo context with no connection and non-empty text skips this block
		// and generates normally.
		if ((this.connection == null && (!context.isDemo() || this.sql.getText().equals(""))) || this.sql.getText().equals(""))
		{
			// When such a statement carries imported ExplainInfo, control falls through and the
			// graph is still generated, even with no connection.
			if (this.sql.getInfo(ExplainInfo.class.getName()) == null)// not imported explain info from local
			{
				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.traceOnly(CLASSNAME, "runAPG", "connection is null or sql text is null, use local apg info");
				}
				return Status.OK_STATUS;
			}
		}
		try
		{

			AccessPlanGraphGenerator generator = new AccessPlanGraphGenerator();
			generator.process(this.connection, this.sql, new Properties());
			return Status.OK_STATUS;

		} catch (DSOEException e)
		{

			OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this.job, new DSOEException(e, new OSCMessage("05010199")));
			dialogThread.start();
			return Status.CANCEL_STATUS;

		} catch (Throwable e)
		{

			OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this.job, new DSOEException(e, new OSCMessage("05010199")));
			dialogThread.start();
			return Status.CANCEL_STATUS;

		}

	}

	/**
	 * Run access plan advisor.
	 * 
	 * @return IStatus
	 */
	private IStatus runAPA()
	{
		if (!checkAdvisorStatus(AccessConfigInfoFromDB.pkgGroup.BASIC.name()))
			return Status.CANCEL_STATUS;
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.entryLogTrace(CLASSNAME, "runAPA", "Begin to run the access plan Advisor.");
		}

		this.monitor.subTask(OSCUIMessages.PROGRESS_APAACTION_DESC);

		// APA options get the z/OS suffix stripping, as the QA options do.
		Properties props = context.getPreferenceByKey("apa_options", 0);
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
		if (this.process(adapter.getAccessPathAdvisor(), props, adapter.getAccessPathAdvisorInfoClassName()) == Status.CANCEL_STATUS)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exitLogTrace(CLASSNAME, "runAPA", "Failed to run the access plan Advisor.");
			}
			return Status.CANCEL_STATUS;
		}

		return null;
	}

	/**
	 * Generate the access plan report into the folder of the current version.
	 */
	private void runApReport()
	{
		this.context.getVersion();
		String versionName = this.context.getVersionName();
		String tempPath;
		// Internal projects build the path as project/folder/statement/version from model names;
		// external ones append the version to the statement resource's full path.
		if (this.context.getProjectModel().isInternal())
		{
			tempPath = File.separator + this.context.getProjectModel().getName();
			tempPath += File.separator + this.context.getStatement().getParent().getName();
			tempPath += File.separator + this.context.getStatement().getName();
			tempPath += File.separator + versionName;
		} else
		{
			tempPath = this.context.getStatement().getResource().getFullPath().toString();
			tempPath += File.separator + versionName;
		}
		final String path = tempPath;
		// The options dialog must open on the UI thread. The report is generated and the menu
		// updated only when the user confirms the dialog.
		Display.getDefault().syncExec(new Runnable()
		{
			public void run()
			{
				ConnectionWrapper connWrapper = new ConnectionWrapper(SCProcessAction4ZOS.this.context.getConnectionInfo());
				Properties props = SCProcessAction4ZOS.this.context.getPreferenceByKey("report_options", 0);
				if (QueryReportUtils.showQueryReportDialog(props, connWrapper.getType()))
				{
					props.put("QUERY_REPORT_PATH", path);
					GenerateReportAction4ZOS action = new GenerateReportAction4ZOS(SCProcessAction4ZOS.this.context, props, false);
					action.run();
					SCProcessAction4ZOS.this.context.getService().updateMenuItem(4);
				}
			}
		});
	}

	public void runTuningReport()
	{
		String reportContents = "";
		String workspaceRoot = null;

		String projectPath = null;
		String versionName = "";

		// run api to generate report
		try
		{
			// If the tuning report cannot be produced, the method returns before any file or UI
			// work. Failures in the later steps are shown; a failure while building the report
			// path also ends the method, while after other failures the remaining steps still run.
			IQTApi report = QTApiExtensionManager.getInstance().getDispatcher("GenerateTuningReport");
			// A missing dispatcher becomes an exception, so it takes the same error dialog and
			// early return as a failure inside runApi.
			if (report == null)
			{
				throw new Exception(NLS.bind(QTMsgs.CANNOT_INSTANTIATE_QTAPI, new String[] { "GenerateTuningReport", QTConst.IQTAPI_TUNE_AND_REPORT_NAME }));
			}

			reportContents = report.runApi(this.sql, null);
			Tracer.trace(0, this.getClass().getName(), "runTuningReport", "HTML Tuning Report generated successfully.");
		} catch (Exception e)
		{
			OSCMessageDialog.showErrorDialog(e);
			Tracer.exception(0, this.getClass().getName(), "runTuningReport", e);
			return;
		}

		// step 1: get necessary project informations for file path.
		try
		{
			// The workspace location prefixes external paths, which come from getFullPath.
			// Internal projects clear it and start from the project handler's current path.
			workspaceRoot = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
			if (this.context.getProjectModel().isInternal())
			{
				workspaceRoot = "";
				projectPath = this.context.getProjectModel().getProjectHandler().getCurrentPath();
				projectPath += File.separator + this.context.getStatement().getParent().getName();
				projectPath += File.separator + this.context.getStatement().getName();
			} else
			{
				projectPath = this.context.getStatement().getResource().getFullPath().toString();
			}
			versionName = this.context.getWorkflowContext().getVersionName();
			// With no version in the workflow context, the next name with the version prefix from
			// ProjectUtil is used, so the file goes into a version folder of the statement.
			if (versionName == null)
			{
				versionName = ProjectUtil.getNextName(this.context.getStatement(), ProjectMessages.VERSION_PREFIX);
			}
		} catch (Exception e)
		{
			OSCMessageDialog.showErrorDialog(e);
			Tracer.exception(0, this.getClass().getName(), "runTuningReport", e);
			return;
		}

		// An empty version name leaves the report directly in the statement folder.
		if (versionName != null && versionName.length() > 0)
		{
			projectPath += File.separator + versionName;
		}

		// step 3: write report out to disk
		String reportfilename = workspaceRoot + projectPath + File.separator + "TuningReport_" + FileUtility.formatTS(new Date(System.currentTimeMillis())) + "_"
				+ FileUtility.getRandomString(2) + ".html";
		try
		{
			// A write failure is shown, but the menu update and the explorer refresh below still
			// run.
			FileUtility.writeUTF8File(reportfilename, reportContents);
			Tracer.trace(0, this.getClass().getName(), "runTuningReport", "Tuning Report written successfully at " + reportfilename);
		} catch (Exception e)
		{
			OSCMessageDialog.showErrorDialog(e);
			Tracer.exception(0, this.getClass().getName(), "runTuningReport", e);
		}

		// step 4: update the menu of the workflow service
		Display.getDefault().syncExec(new Runnable()
		{
			public void run()
			{
				if (SCProcessAction4ZOS.this.context.getService() != null)
				{
					SCProcessAction4ZOS.this.context.getService().updateMenuItem(4);
				}
			}
		});

		// step 5: refresh project explorer
		try
		{
			// The refresh needs both the workflow editor and its version, because it refreshes the
			// version's parent element.
			if (this.context.getWorkflowEditor() != null && this.context.getWorkflowEditor().getContext().getVersion() != null)
			{
				Display.getDefault().syncExec(new Runnable()
				{
					public void run()
					{
						ProjectExplorerContentProvider.refreshElement(SCProcessAction4ZOS.this.context.getWorkflowEditor().getContext().getVersion().getParent());
						Tracer.trace(0, this.getClass().getName(), "runTuningReport", "Project Explorer refreshed successfully.");
					}
				});
			}
		} catch (Exception e)
		{
			OSCMessageDialog.showErrorDialog(e);
			Tracer.exception(0, this.getClass().getName(), "runTuningReport", e);
		}
	}

	private void initTuningStatusMap()
	{
		// Only these nine keys get the baseline. TAP, EO, VPH and WHAT_IF get an entry only when
		// process runs them.
		String notRunStatus = "NOT RUN";

		// Guards against a null map even though the field is initialised at declaration.
		if (null == this.statusMap)
		{
			this.statusMap = new HashMap<COMPONENT, String>();
		}

		this.statusMap.put(COMPONENT.QUERY_FORMATTER, notRunStatus);
		this.statusMap.put(COMPONENT.ANNOTATION, notRunStatus);
		this.statusMap.put(COMPONENT.APG, notRunStatus);
		this.statusMap.put(COMPONENT.SA, notRunStatus);
		this.statusMap.put(COMPONENT.QA, notRunStatus);
		this.statusMap.put(COMPONENT.APA, notRunStatus);
		this.statusMap.put(COMPONENT.IA, notRunStatus);
		this.statusMap.put(COMPONENT.TUNING_REPORT, notRunStatus);
		this.statusMap.put(COMPONENT.QUERY_REPORT, notRunStatus);
	}

	private void showAdvisorCancelStatusMessage(final ArrayList<COMPONENT> advisors)
	{
		// A null or empty list opens no dialog.
		if (null == advisors || advisors.size() == 0)
		{
			// nothing to show
			return;
		}
		// MessageBox needs the UI thread, and Display.getCurrent() returns that display only
		// inside this syncExec.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				MessageBox box = new MessageBox(Display.getCurrent().getActiveShell(), SWT.OK);
				final String text = "TODO";
				String message = "The following advisor(s) could not be run: ";

				// Each label is added with a trailing ", ". Components with no label, such as TAP,
				// add nothing.
				for (int i = 0; i < advisors.size(); i++)
				{
					if (COMPONENT.QUERY_FORMATTER == advisors.get(i))
					{
						message += "Query Formatter, ";
					} else if (COMPONENT.ANNOTATION == advisors.get(i))
					{
						message += "Query Annotater, ";
					} else if (COMPONENT.APG == advisors.get(i))
					{
						message += "Access Plan Graph Generator, ";
					} else if (COMPONENT.SA == advisors.get(i))
					{
						message += "Statistics Advisor, ";
					} else if (COMPONENT.QA == advisors.get(i))
					{
						message += "Query Advisor, ";
					} else if (COMPONENT.APA == advisors.get(i))
					{
						message += "Access Plan Analyzer, ";
					} else if (COMPONENT.IA == advisors.get(i))
					{
						message += "Index Advisor, ";
					} else if (COMPONENT.VPH == advisors.get(i))
					{
						message += "Visual Plan Hint, ";
					} else if (COMPONENT.EO == advisors.get(i))
					{
						message += "Extended Optimization, ";
					} else if (COMPONENT.WHAT_IF == advisors.get(i))
					{
						message += "What If Analysis, ";
					} 
				}

				box.setText(text);
				// The last two characters are replaced with ".". For [SA, IA] the message is "The
				// following advisor(s) could not be run: Statistics Advisor, Index Advisor.", and
				// a list with only unlabeled components ends "could not be run.".
				box.setMessage(message.substring(0, message.length() - 2) + ".");
				box.open();
			}

		});
	}

}
