/*
 * Runs as an explain action that builds query reports for a statement. It runs the query reporter
 * when the table or predicate section is requested, and the index assessor when the index section
 * is requested. It then writes the report files and refreshes the project tree on the UI thread.
 * Last, it starts a separate thread that waits for the job to end and then asks the user whether
 * to open the reports.
 */
package com.ibm.datatools.dsoe.ui.report.luw;

import com.ibm.datatools.dsoe.eia.luw.IndexAssessInfo;
import com.ibm.datatools.dsoe.eia.luw.IndexAssessor;
import com.ibm.datatools.dsoe.report.luw.QueryReportInfo;
import com.ibm.datatools.dsoe.report.luw.QueryReporter;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.tunesql.luw.ExplainAction4LUW;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;

public class GenerateReportAction4LUW extends ExplainAction4LUW {
	private static final String CLASSNAME = GenerateReportAction4LUW.class.getName();
	/**
	 * Must hold QUERY_SHOW_INDEX_REPORT, QUERY_SHOW_PREDICATE_REPORT and QUERY_SHOW_TABLE_REPORT,
	 * since a missing key makes getProperty return null and the equals call throw.
	 */
	private Properties props;

	public GenerateReportAction4LUW(IContext input, Properties props) {
		super(OSCUIMessages.PROGRESS_QUERYREPORT, input);
		this.props = props;
	}

	public void run() {
		super.run();
	}

	public IStatus process() {
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
			GUIUtil.entryLogTrace(CLASSNAME, "process", "Begin to generate query report.");
		boolean showIndex = props.getProperty("QUERY_SHOW_INDEX_REPORT").equals("YES");
		boolean showPredicate = props.getProperty("QUERY_SHOW_PREDICATE_REPORT").equals("YES");
		boolean showTable = props.getProperty("QUERY_SHOW_TABLE_REPORT").equals("YES");
		if (showTable || showPredicate) {
			// A cancelled analysis stops the method before any report file is written.
			if (process(new QueryReporter(), props, QueryReportInfo.class.getName()) == Status.CANCEL_STATUS) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
					GUIUtil.exitLogTrace(CLASSNAME, "process", "Failed to generate query report.");
				return Status.CANCEL_STATUS;
			}
		}

		if (showIndex) {
			// The index assessor gets an empty Properties object, not the report options.
			if (process(new IndexAssessor(), new Properties(), IndexAssessInfo.class.getName()) == Status.CANCEL_STATUS) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
					GUIUtil.exitLogTrace(CLASSNAME, "process", "Failed to generate index report.");
				return Status.CANCEL_STATUS;
			}
		}

		// A null version is treated as not internal.
		boolean isInternal = context.getVersion() != null
				&& context.getVersion().getParent().getParent().getParent().isInternal();
		ArrayList<IFile> files = QueryReportUtils.writeReports(sql, props, 1, isInternal);
		if (!isInternal && context.getVersion() != null) {
			context.getVersion();
			// syncExec runs the tree refresh on the UI thread and blocks until it is done.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					ProjectExplorerContentProvider.refreshElement(context.getVersion().getParent());
				}
			});
		}
		if (files != null) {
			String path = props.getProperty("QUERY_REPORT_PATH");
			// A separate thread is needed because it joins the job before prompting, and this
			// method runs inside that job.
			ThreadConfirmDialog dialogThread = new ThreadConfirmDialog(job, files, path);
			dialogThread.start();
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
				GUIUtil.infoLogTrace(CLASSNAME, "process", "Succeeded to generate query report.");
		} else
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
				GUIUtil.infoLogTrace(CLASSNAME, "process", "Failed to generate query report.");
		
		return Status.CANCEL_STATUS;
		
	}

}
