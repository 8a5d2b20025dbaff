/*
 * Runs a query report job for one statement and reports its outcome back to the workflow editor.
 * process reads three YES/NO flags from a private copy of the caller's properties. It then runs a
 * query reporter, an index assessor, or both, through the inherited three-argument process
 * overload, and writes the report files. After that it refreshes menu and explorer state on the UI
 * thread. initTuningStatusMap must run before sendResultsToReview, because the review event
 * carries the shared statusMap, and only its QUERY_REPORT entry moves away from NOT RUN.
 */
package com.ibm.datatools.dsoe.ui.report.zos;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessInfo;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessor;
import com.ibm.datatools.dsoe.report.zos.query.QueryReportInfo;
import com.ibm.datatools.dsoe.report.zos.query.QueryReporter;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.tunesql.zos.ExplainAction4ZOS;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class GenerateReportAction4ZOS extends ExplainAction4ZOS {

  private static final String CLASSNAME = GenerateReportAction4ZOS.class.getName();

  private Properties props;

  /**
   * When false, as the first constructor leaves it, sendResultsToReview does nothing, so no status
   * is recorded and no review event is sent.
   */
  private boolean openReviewWhenFinished = false;
  
  //keep the statuses for each component. It will be passed back to editor. It contains all tuning components (inclduing tuning report and query report).
  HashMap<COMPONENT, String> statusMap = new HashMap<COMPONENT, String>();
  
  public GenerateReportAction4ZOS(IContext context, Properties props) {
    super(OSCUIMessages.PROGRESS_QUERYREPORT, context);
    // Works on a shallow copy, so later key changes in the caller's Properties do not reach this
    // job.
    this.props = (Properties) props.clone();
    COMPONENT[] report = { COMPONENT.QUERY_REPORT };
    // Limits the inherited tuned array to the query report component alone.
    this.tuned = report;
  }

  public GenerateReportAction4ZOS(IContext context, Properties props,
      boolean openReviewWhenFinished) {
    super(OSCUIMessages.PROGRESS_QUERYREPORT, context);
    // Shallow copy, as in the other constructor.
    this.props = (Properties) props.clone();
    this.openReviewWhenFinished = openReviewWhenFinished;
    COMPONENT[] report = { COMPONENT.QUERY_REPORT };
    this.tuned = report;
  }

  @Override
  public void run() {
    super.run();
  }

  @Override
  public IStatus process()
  {
    if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
      GUIUtil
          .entryLogTrace(CLASSNAME, "process", "Begin to generate query report.");
    }

    // Resets every component to NOT RUN first, so a rerun of the same action does not carry over
    // the last FINISHED or FAILED value.
    initTuningStatusMap();

    String showIAReport = props.getProperty("QUERY_SHOW_INDEX_REPORT");
    // Only the exact string YES enables a report; a missing key, "yes" or "Y" all give false.
    boolean showIndex = showIAReport != null && showIAReport.equals("YES");
    
    String showPredReport = props.getProperty("QUERY_SHOW_PREDICATE_REPORT");
    boolean showPredicate = showPredReport != null && showPredReport.equals("YES");
    
    String showTableReport = props.getProperty("QUERY_SHOW_TABLE_REPORT");
    boolean showTable = showTableReport != null && showTableReport.equals("YES");
    // The query reporter runs when the table or predicate flag is set; the index flag alone skips
    // it.
    if (showTable || showPredicate)
    {
      IStatus state = process(new QueryReporter(), props,
        QueryReportInfo.class.getName());

      // Compares by identity against the Status.CANCEL_STATUS singleton. On a match it marks the
      // report FAILED and returns before the index step and file writing.
      if (state == Status.CANCEL_STATUS) {
        if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
          GUIUtil.exitLogTrace(CLASSNAME, "process",
            "Failed to generate query report.");
        }
        sendResultsToReview(false);
        return Status.CANCEL_STATUS;
      }
    }

    if (showIndex) {
      // The index assessor gets an empty property set, not the user's report options.
      Properties indexProps = new Properties();
      IStatus state = process(new IndexAssessor(), indexProps,
          IndexAssessInfo.class.getName());

      if (state == Status.CANCEL_STATUS) {
        if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
          GUIUtil.exitLogTrace(CLASSNAME, "process",
              "Failed to generate index report.");
        }
        sendResultsToReview(false);
        return Status.CANCEL_STATUS;
      }
    }

    boolean isInternal = this.context.getProjectModel().isInternal();
    // sql is an inherited field. A null list from writeReports takes the failure branch below.
    ArrayList files = QueryReportUtils.writeReports(sql, props, 0,
        isInternal);

    //update menu item
    if (this.context.getStatement() != null) {
  	  // The version is looked up on the job thread and made final so the UI runnable can capture
  	  // it.
  	  final IVersion version = this.context.getStatement()
	        .getVersion(this.context.getVersionName());
      // syncExec blocks this job thread until the UI thread has run the menu update; the service
      // is null-checked inside the runnable.
      Display.getDefault().syncExec(new Runnable() {
  	    public void run()
          {
  	      if (context.getService() != null) {
  	        context.getService().updateMenuItem(version, 4);
  	      }
  	    }
      });
    }

    // The explorer parent of the version is refreshed only for non-internal projects that have a
    // current version.
    if (!isInternal && this.context.getVersion() != null) {
      final IVersion version = this.context.getVersion();
      Display.getDefault().syncExec(new Runnable() {
        public void run() {
          ProjectExplorerContentProvider.refreshElement(context
              .getVersion().getParent());
        }
      });
    }

    if (files != null) {
      String OUTPUT_DIRECTORY = props
          .getProperty("QUERY_REPORT_PATH");
      if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
        GUIUtil.infoLogTrace(CLASSNAME, "process",
            "Succeeded to generate query report.");
      }
      sendResultsToReview(true);
    } else {
      if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
        GUIUtil.infoLogTrace(CLASSNAME, "process",
            "Failed to generate query report.");
      }
      sendResultsToReview(false);
    }
    return Status.CANCEL_STATUS;
  }

  /**
   * Records FINISHED or FAILED for QUERY_REPORT, unlocks the workflow editor, then sends
   * REVIEW_SINGLE_QUERY_RECOMMENDATIONS on the UI thread. The event carries the statement, a
   * one-element array of invoked components and the full status map.
   */
  private void sendResultsToReview(boolean succeeded) {
	if (openReviewWhenFinished) {
	  if (succeeded) {
	    statusMap.put(COMPONENT.QUERY_REPORT, "FINISHED");
	  }
	  else {
		statusMap.put(COMPONENT.QUERY_REPORT, "FAILED");
	  }
	  
	  lockWorkflowEditor(false);
	  
	  PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
        public void run()
        {
          COMPONENT[] report = new COMPONENT[1];
          report[0] = COMPONENT.QUERY_REPORT;
          Event event = new Event("REVIEW_SINGLE_QUERY_RECOMMENDATIONS");
          event.getData().put("SQL_TO_REVIEW", context.getVSQL());
          event.getData().put("SINGLE_QUERY_INVOKED_COMPONENTS", report);
          event.getData().put("SINGLE_QUERY_COMPONENTS_STATUS", statusMap);
		  context.getService().sendEvent(event);
		}
	  });
	}
  }

  /**
   * Sets all nine tuning components to NOT RUN; the null check recreates the map if it has been
   * cleared to null.
   */
  private void initTuningStatusMap() {
	  
    String notRunStatus = "NOT RUN";
    // passed back to editor the keys need to be COMPONENT
    if (this.statusMap == null) {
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
}
