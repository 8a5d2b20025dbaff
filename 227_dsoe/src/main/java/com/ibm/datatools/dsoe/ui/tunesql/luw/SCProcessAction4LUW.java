package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphGenerator;
import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.wia.luw.impl.IndexAnalysisInfoForLUWImpl;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.util.HashMap;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.PlatformUI;

/**
 * The single query tuning run of a DB2 for LUW statement, the sibling of the z/OS run: after the
 * explain (and parse) of ExplainAction4LUW, the access plan graph first, then each chosen tuner in
 * order (formatter or annotation, statistics, query rewrite, access path and index advisors) with
 * the processors of the LUW process adapter and the options of the project; each tuner's result
 * (FINISHED, FAILED, NOT RUN) is sent with the statement to the workflow's review.
 */
public class SCProcessAction4LUW extends ExplainAction4LUW {

	private static final String CLASSNAME = SCProcessAction4LUW.class.getName();

	private HashMap<COMPONENT, String> statusMap = new HashMap<COMPONENT, String>();

	/**
	 * Tune All: formatter, access plan graph, statistics, query rewrite, access path and index
	 * advisors.
	 */
	public SCProcessAction4LUW(IContext context) {
		this(context, new COMPONENT[] { COMPONENT.QUERY_FORMATTER, COMPONENT.APG, COMPONENT.SA, COMPONENT.QA,
				COMPONENT.APA, COMPONENT.IA }, OSCUIMessages.SCPROCESSACTION_TUNE_ALL);
	}

	public SCProcessAction4LUW(IContext context, COMPONENT[] tuned) {
		this(context, tuned, OSCUIMessages.SCPROCESSACTION_CUSTOMIZED_TUNED);
	}

	public SCProcessAction4LUW(IContext context, COMPONENT[] tuned, String name) {
		super(name, context);
		this.tuned = tuned;
		this.isCollectActualCost = isCollectActualCost(tuned);
	}

	public IStatus process() {
		if (tuned == null || tuned.length == 0)
			return null;
		for (COMPONENT c : new COMPONENT[] { COMPONENT.QUERY_FORMATTER, COMPONENT.ANNOTATION, COMPONENT.APG,
				COMPONENT.SA, COMPONENT.QA, COMPONENT.APA, COMPONENT.IA, COMPONENT.TUNING_REPORT })
			statusMap.put(c, "NOT RUN");

		// the graph first, so the advisors' results can be marked on it
		for (COMPONENT c : tuned) {
			if (c == COMPONENT.APG) {
				statusMap.put(COMPONENT.APG, runAPG() == Status.CANCEL_STATUS ? "FAILED" : "FINISHED");
				recordOQTPerf("Finish APG (luw): ");
			}
		}

		for (COMPONENT c : tuned) {
			IStatus status = null;
			if (c == COMPONENT.APG)
				continue;
			if (c == COMPONENT.QUERY_FORMATTER || c == COMPONENT.ANNOTATION) {
				monitor.subTask(OSCUIMessages.PROGRESS_FORMATACTION_ANNOTATESQL);
				final Properties props = options("qa_options");
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						props.setProperty("GENERATE_ANNOTATION",
								context.getConnectionWrapper().checkAuthorityOffline(COMPONENT.ANNOTATION) ? "YES" : "NO");
					}
				});
				status = run(adapter.getAnnotator(), props, adapter.getAnnotationInfoClassName());
			} else if (c == COMPONENT.SA) {
				monitor.subTask(OSCUIMessages.PROGRESS_SAACTION_DESC);
				status = run(adapter.getStatisticsAdvisor(), options("sa_options"), adapter.getStatisticsAdvisorInfoClassName());
			} else if (c == COMPONENT.QA) {
				monitor.subTask(OSCUIMessages.PROGRESS_QUERY_ADVISOR);
				status = run(adapter.getQueryAdvisor(), options("qr_options"), adapter.getQueryAdvisorInfoClassName());
			} else if (c == COMPONENT.APA) {
				monitor.subTask(OSCUIMessages.PROGRESS_APAACTION_DESC);
				status = run(adapter.getAccessPathAdvisor(), options("apa_options"), adapter.getAccessPathAdvisorInfoClassName());
			} else if (c == COMPONENT.IA) {
				monitor.subTask(OSCUIMessages.PROGRESS_IAACTION_DESC);
				status = run(adapter.getIndexAdvisor(), options("qia_options"), adapter.getIndexInfoAdvisorClassName());
				// the advisor's result as the review reads it
				IndexAnalysisInfoForLUWImpl.attach(sql);
			} else if (c == COMPONENT.QUERY_REPORT) {
				context.getSession().setAttribute("SINGLE_QUERY_APG_REPORT", true);
			} else if (c == COMPONENT.TUNING_REPORT) {
				context.getSession().setAttribute("SINGLE_QUERY_SUMMARY_REPORT", true);
			}
			String result = status == Status.CANCEL_STATUS ? "FAILED" : "FINISHED";
			statusMap.put(c, result);
			if (c == COMPONENT.QUERY_FORMATTER)
				statusMap.put(COMPONENT.ANNOTATION, result);
			recordOQTPerf("Finish " + c + " (luw): ");
		}

		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				context.getService().setEditorDirty(true);
				if (context.getVersion() != null)
					context.getVersion().setSaved(false);
			}
		});
		lockWorkflowEditor(false);

		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				Event event;
				if (explainHelper != null) {
					explainHelper.showWhatIf(context);
					return;
				} else if (name.equals(OSCUIMessages.TABHANDLER4QUERY_WHAT_IF_ANALYSIS)) {
					event = new Event("REVIEW_TEST_CANDIDATE_INDEXES");
					AccessPlanGraphInfo apgInfo = (AccessPlanGraphInfo) sql.getInfo(AccessPlanGraphInfo.class.getName());
					if (apgInfo != null)
						context.getVSQL().addInfo(apgInfo);
					event.getData().put("WHATIF_SQL_TO_REVIEW", context.getVSQL());
				} else if (name.equals(OSCUIMessages.TABHANDLER4QUERY_VPH)) {
					event = new Event("REVIEW_VISUAL_PLAN_HINT");
				} else {
					event = new Event("REVIEW_SINGLE_QUERY_RECOMMENDATIONS");
					event.getData().put("SQL_TO_REVIEW", sql);
					event.getData().put("SINGLE_QUERY_INVOKED_COMPONENTS", tuned);
					event.getData().put("SINGLE_QUERY_COMPONENTS_STATUS", statusMap);
				}
				context.getService().sendEvent(event);
			}
		});
		return null;
	}

	/** The project's options of a tuner with the LUW suffix of their keys taken off. */
	private Properties options(String key) {
		return PrefConfiguration.removeSuffix(context.getPreferenceByKey(key, 0), DatabaseType.DB2LUW);
	}

	private IStatus run(Processor processor, Properties props, String infoName) {
		if (GUIUtil.isTraceEnabled())
			GUIUtil.traceOnly(CLASSNAME, "process", "Run " + infoName);
		return process(processor, props, infoName);
	}

	/** The access plan graph of the explained statement. */
	private IStatus runAPG() {
		if (monitor != null && monitor.isCanceled())
			return Status.CANCEL_STATUS;
		monitor.subTask(OSCUIMessages.PROGRESS_APG);
		if (connection == null || sql.getText().equals("")) {
			// nothing to generate from without a connection, unless an explain was imported
			if (sql.getInfo(adapter.getExplainInfoClassName()) == null)
				return Status.OK_STATUS;
		}
		try {
			new AccessPlanGraphGenerator().process(connection, sql, new Properties());
			return Status.OK_STATUS;
		} catch (DSOEException e) {
			new OSCThreadMessageDialog(job, new DSOEException(e, new OSCMessage("05010199"))).start();
			return Status.CANCEL_STATUS;
		} catch (Throwable e) {
			new OSCThreadMessageDialog(job, new DSOEException(e, new OSCMessage("05010199"))).start();
			return Status.CANCEL_STATUS;
		}
	}
}
