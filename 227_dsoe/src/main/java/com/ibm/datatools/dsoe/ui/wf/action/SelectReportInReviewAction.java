/*
 * Opens a report picked in the review tab. It resolves the report's file path, falling back to a
 * same-named report in the owner's first child folder when that path does not exist. It then reads
 * lines until one holds a known eye-catcher constant, which classifies the report. The
 * classification, together with whether the owner is an IVersion (single query) or an IWorkload,
 * decides which session keys are written and which TAB05 menu item
 * setSessionKeys4ReportTypeAndSelectMenuItem selects. Unrecognised reports raise a warning dialog.
 * Workload reports also resolve a Workload object into WORKLOAD_TO_REVIEW. Unless an early return
 * happens, the file path and editor part name are recorded last.
 */
package com.ibm.datatools.dsoe.ui.wf.action;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.impl.Report;
import com.ibm.datatools.dsoe.ui.project.model.impl.ReportFolder;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload;
import com.ibm.datatools.dsoe.ui.wf.review.ReviewSingleQueryAccessPathReportView.REPORT_TAB_ID;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.workflow.ui.api.EditorConstants.QT_REPORT_TYPE;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem;
import com.ibm.datatools.dsoe.workflow.ui.model.MenuItem4Project;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;

import org.eclipse.core.resources.IFile;

public class SelectReportInReviewAction implements IAction {
	/**
	 * Passed as the class name to every Tracer.exception call in this class.
	 */
	final static String className = SelectReportInReviewAction.class.getName();

	public void execute(IContextExt context) {

		MenuItem rightClickedMenuItem = context.getService().getSelectedMenuItem();
		INode selectedNode = null;
		if (rightClickedMenuItem instanceof MenuItem4Project) {
			selectedNode = ((MenuItem4Project) rightClickedMenuItem).getNode();
		}

		// Precondition: the selected menu item is a MenuItem4Project whose node is a Report.
		Report report = (Report) selectedNode;

		String reportFile = null;
		// A workspace IFile takes precedence over a plain File, and its raw location is converted
		// to an OS path string.
		if (report.getIFile() != null) {
			IFile reportIFile = (IFile) report.getIFile();
			reportFile = reportIFile.getRawLocation().toOSString();
		} else if (report.getFile() != null) {
			reportFile = report.getFile().getAbsolutePath();
		}

		// The scan below stops at the first match, so at most one of these type flags becomes
		// true. If none is set, a warning dialog is shown later.
		boolean isSummaryReport = false;
		boolean isTableReport = false;
		boolean isPredicateReport = false;
		boolean isTableIndexReport = false;

		boolean isWorkloadTableReport = false;
		boolean isWorkloadSummaryReport = false;

		boolean isText = false;

		// check data type to see whether they are workload level report

		File reportF = new File(reportFile);

		// When the stored path is missing, the owner's first child is treated as a ReportFolder
		// and searched for a report with the same file name. If nothing matches, reportFile keeps
		// its old path, the exists check below fails, and every flag stays false.
		if (reportF != null && !reportF.exists()) {
			if (report.getVersion() instanceof IVersion) {
				Object versionChl = ((IVersion) report.getVersion()).getChildren()[0];
				Report[] reports = (Report[]) ((ReportFolder) versionChl).getChildren();
				Report newReport = null;
				for (Report r : reports) {
					if (r.getName().equals(reportF.getName())) {
						newReport = r;
						break;
					}
				}
				if (newReport != null && ((Report) newReport).getIFile() != null) {
					IFile reportIFile = (IFile) ((Report) newReport).getIFile();
					reportFile = reportIFile.getRawLocation().toOSString();
				} else if (newReport != null && ((Report) newReport).getFile() != null) {
					reportFile = ((Report) newReport).getFile().getAbsolutePath();
				}
				reportF = new File(reportFile);
			} else if (report.getVersion() instanceof IWorkload) {
				Object workloadChl = ((IWorkload) report.getVersion()).getChildren()[0];
				Report[] reports = (Report[]) ((ReportFolder) workloadChl).getChildren();
				Report newReport = null;
				for (Report r : reports) {
					if (r.getName().equals(reportF.getName())) {
						newReport = r;
						break;
					}
				}
				if (newReport != null && ((Report) newReport).getIFile() != null) {
					IFile reportIFile = (IFile) ((Report) newReport).getIFile();
					reportFile = reportIFile.getRawLocation().toOSString();
				} else if (newReport != null && ((Report) newReport).getFile() != null) {
					reportFile = ((Report) newReport).getFile().getAbsolutePath();
				}
				reportF = new File(reportFile);
			}
		}

		// Only a file that exists is scanned; otherwise classification is skipped entirely.
		if (reportFile != null && reportF.exists()) {
			BufferedReader in = null;

			String fileName = reportF.getName();
			// The extension includes the dot, so "plan.txt" gives ".txt". Any extension other than
			// .txt leaves isText false, and the HTML page IDs are then used.
			String extension = fileName.substring(fileName.lastIndexOf("."), fileName.length());

			String summaryReportMark = DSOEConstants.QUERY_SUMMARY_REPORT_EYECATCHER;
			String tableReportMark = DSOEConstants.APG_TABLE_REPORT_EYECATCHER;
			String predicateReportMark = DSOEConstants.APG_PREDICATE_REPORT_EYECATCHER;
			String tableIndexReportMark = DSOEConstants.APG_INDEX_REPORT_EYECATCHER;
			String workloadTableReportMark = DSOEConstants.WORKLOAD_TABLE_REPORT_EYECATCHER;
			String workloadSummaryReportMark = DSOEConstants.WORKLOAD_SUMMARY_REPORT_EYECATCHER;

			if (".txt".equals(extension)) {
				isText = true;
			} else if (".html".equals(extension)) {
				isText = false;
			}

			try {
				in = new BufferedReader(new FileReader(reportFile));
				String line;
				// The owner's type limits which eye-catchers are tested: single-query marks for an
				// IVersion and workload marks for an IWorkload.
				boolean isSingleQueryReport = report.getVersion() instanceof IVersion;
				boolean isWorkloadReport = report.getVersion() instanceof IWorkload;
				// Within a line, the marks are tested in this order and the first hit wins. For
				// example, a single-query line holding both the summary mark and the table mark
				// sets only isSummaryReport.
				while ((line = in.readLine()) != null) {
					if (isSingleQueryReport && line.indexOf(summaryReportMark) != -1) {
						isSummaryReport = true;
						break;
					} else if (isSingleQueryReport && line.indexOf(tableReportMark) != -1) {
						isTableReport = true;
						break;
					} else if (isWorkloadReport && line.indexOf(workloadTableReportMark) != -1) {
						isWorkloadTableReport = true;
						break;
					} else if (isSingleQueryReport && line.indexOf(predicateReportMark) != -1) {
						isPredicateReport = true;
						break;
					} else if (isSingleQueryReport && line.indexOf(tableIndexReportMark) != -1) {
						isTableIndexReport = true;
						break;
					} else if (isWorkloadReport && line.indexOf(workloadSummaryReportMark) != -1) {
						isWorkloadSummaryReport = true;
						break;
					}
				}
				// The reader is closed here and again in finally; closing a BufferedReader that is
				// already closed has no effect.
				in.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				if (Tracer.isEnabled())
					Tracer.exception(0, className, "execute( IContextExt )", e);
			} catch (IOException e) {
				e.printStackTrace();
				if (Tracer.isEnabled())
					Tracer.exception(0, className, "execute( IContextExt )", e);
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						if (Tracer.isEnabled())
							Tracer.exception(0, className, "execute( IContextExt )", e);
					}
				}
			}
		}

		if (report.getVersion() instanceof IVersion) {
			if (isSummaryReport) {
				// A summary report makes its owning version current and stores the report name for
				// display before switching to MENUITEM04.
				context.setVersion((IVersion) report.getVersion());
				context.getSession().setAttribute("SUMMARY_REPORT_SELECTED_TO_DISPLAY", report.getName());
				setSessionKeys4ReportTypeAndSelectMenuItem(context, QT_REPORT_TYPE.singleQuerySummary,
						"TAB05.CATEGORY01.MENUITEM04");
			} else if (isTableReport || isPredicateReport || isTableIndexReport) {
				context.setVersion((IVersion) report.getVersion());
				context.getSession().setAttribute("APG_REPORT_SELECTED_TO_DISPLAY", report.getName());

				// The page ID pairs the report kind with the format; for example, a table report
				// in a .txt file gives REPORT_TAB_ID.tableTextReport.
				if (isTableReport) {
					context.getSession().setAttribute("APG_REPORT_PAGE_ID",
							isText ? REPORT_TAB_ID.tableTextReport : REPORT_TAB_ID.tableHtmlReport);
				} else if (isPredicateReport) {
					context.getSession().setAttribute("APG_REPORT_PAGE_ID",
							isText ? REPORT_TAB_ID.predicateTextReport : REPORT_TAB_ID.predicateHtmlReport);
				} else if (isTableIndexReport) {
					context.getSession().setAttribute("APG_REPORT_PAGE_ID",
							isText ? REPORT_TAB_ID.indexTextReport : REPORT_TAB_ID.indexHtmlReport);
				}

				setSessionKeys4ReportTypeAndSelectMenuItem(context, QT_REPORT_TYPE.singleQueryAPG,
						"TAB05.CATEGORY01.MENUITEM05");
			} else {
				// The report name is formatted into the bad-data message as argument {0}.
				OSCMessageDialog.showWarningDialog(OSCUIMessages.REVIEW_TAB_SELECT_REPORT_TITLE,
						new MessageFormat(OSCUIMessages.REVIEW_TAB_SELECT_REPORT_BAD_DATA)
								.format(new String[] { report.getName() }));
			}
		} else if (report.getVersion() instanceof IWorkload) {
			if (isWorkloadSummaryReport) {
				Workload wl = null;
				try {
					// In demo mode a workload summary returns at once, so the display keys,
					// REPORTFILEPATH and the part name are not updated.
					if (context.isDemo() ) {
						return;
					} else {
						// The workload is first looked up by exact name in the session's
						// WORKLOAD_LIST, and the first match is taken.
						String workloadName = ((IWorkload) report.getVersion()).getWorkloadName();
						List<Workload> workloads = (List<Workload>) context.getSession()
								.getAttribute("WORKLOAD_LIST");
						if (workloads != null) {
							for (int i = 0; i < workloads.size(); i++) {
								if (((Workload) workloads.get(i)).getName().equals(workloadName)) {
									wl = workloads.get(i);
									break;
								}
							}
						}

						try {
							// The database is queried only when the list gave no match and the
							// connection is open. A SQLException is only logged, so wl can remain
							// null and is still stored in the session.
							if (wl == null && !context.getConnection().isClosed()) {
								wl = WorkloadControlCenterFacade.getWorkload(context.getConnection(), workloadName);
							}
						} catch (SQLException e) {
							if (Tracer.isEnabled())
								Tracer.exception(0, className, "execute( IContextExt )", e);
							e.printStackTrace();
						}

						context.getSession().setAttribute("WORKLOAD_TO_REVIEW", wl);

					}
				} catch (ResourceNotFoundException e) {
					OSCMessageDialog.showErrorDialog(e);
					if (Tracer.isEnabled())
						Tracer.exception(0, className, "execute( IContextExt )", e);
					return;
				} catch (DataAccessException e) {
					OSCMessageDialog.showErrorDialog(e);
					if (Tracer.isEnabled())
						Tracer.exception(0, className, "execute( IContextExt )", e);
					return;
				}

				context.getSession().setAttribute("WORKLOAD_REPORT_SELECTED_TO_DISPLAY", report.getName());
				setSessionKeys4ReportTypeAndSelectMenuItem(context, QT_REPORT_TYPE.workloadSummary,
						"TAB05.CATEGORY02.MENUITEM06");
			} else if (isWorkloadTableReport) {
				try {
					if (context.isDemo()) {
						// In demo mode the tutorial list is searched only when WORKLOAD_TO_TUNE is
						// absent. The loop has no break, so the last tutorial workload whose name
						// matches the context workload becomes WORKLOAD_TO_REVIEW. If nothing
						// matches, the key is left unchanged.
						Workload wl = (Workload) context.getSession().getAttribute("WORKLOAD_TO_TUNE");
						if (wl == null) {
							WorkloadSubsystem subsystem = new WorkloadSubsystem();
							List getList = GUIUtil.getTutorialWorkloadList(subsystem);
							for (int i = 0; i < getList.size(); i++) {
								TutorialWorkload tw = (TutorialWorkload) getList.get(i);
								if (context.getWorkload().getName().toString().equals(tw.getName().toString())) {
									wl = tw;
									context.getSession().setAttribute("WORKLOAD_TO_REVIEW", wl);
								}
							}
						}
					} else {
						// Outside demo mode the workload is resolved the same way as for a
						// workload summary: session list first, then the database.
						Workload wl = null;
						String workloadName = ((IWorkload) report.getVersion()).getWorkloadName();
						List<Workload> workloads = (List<Workload>) context.getSession()
								.getAttribute("WORKLOAD_LIST");
						if (workloads != null) {
							for (int i = 0; i < workloads.size(); i++) {
								if (((Workload) workloads.get(i)).getName().equals(workloadName)) {
									wl = workloads.get(i);
									break;
								}
							}
						}

						try {
							if (wl == null && !context.getConnection().isClosed()) {
								wl = WorkloadControlCenterFacade.getWorkload(context.getConnection(), workloadName);
							}
						} catch (SQLException e) {
							if (Tracer.isEnabled())
								Tracer.exception(0, className, "execute( IContextExt )", e);
							e.printStackTrace();
						}

						context.getSession().setAttribute("WORKLOAD_TO_REVIEW", wl);
					}
				} catch (ResourceNotFoundException e) {
					OSCMessageDialog.showErrorDialog(e);
					if (Tracer.isEnabled())
						Tracer.exception(0, className, "execute( IContextExt )", e);
					return;
				} catch (DataAccessException e) {
					OSCMessageDialog.showErrorDialog(e);
					if (Tracer.isEnabled())
						Tracer.exception(0, className, "execute( IContextExt )", e);
					return;
				}
				context.getSession().setAttribute("WORKLOAD_REPORT_SELECTED_TO_DISPLAY", report.getName());
				setSessionKeys4ReportTypeAndSelectMenuItem(context, QT_REPORT_TYPE.workloadTable,
						"TAB05.CATEGORY02.MENUITEM03");
			} else {
				OSCMessageDialog.showWarningDialog(OSCUIMessages.REVIEW_TAB_SELECT_REPORT_TITLE,
						new MessageFormat(OSCUIMessages.REVIEW_TAB_SELECT_REPORT_BAD_DATA)
								.format(new String[] { report.getName() }));
			}
		}

		// The path is stored even when the report was unrecognised and only the warning was shown.
		context.getSession().setAttribute("REPORTFILEPATH", reportFile);

		// The editor title comes from the report's owner (a version or workload), not from the
		// report itself.
		context.getWorkflowEditor().setPartName(Utility.getDisplayName(report.getVersion()));
	}

	/**
	 * Writes nothing when the target item is already selected. Otherwise it records the current
	 * item's report type only for the four known report items, leaving SWITCHING_FROM_REPORT_TYPE
	 * untouched for any other item. It then sets the target type and selects the target item. It
	 * expects a currently selected normal menu item to exist.
	 */
	private void setSessionKeys4ReportTypeAndSelectMenuItem(IContextExt context, QT_REPORT_TYPE toType,
			String toMenuAction) {
		String currentMenuID = context.getService().getCurrentSelectedNormaMenuItem().getId();
		if (!currentMenuID.equals(toMenuAction)) {
			if (currentMenuID.equals("TAB05.CATEGORY01.MENUITEM05")) {
				context.getSession().setAttribute("SWITCHING_FROM_REPORT_TYPE", QT_REPORT_TYPE.singleQueryAPG);
			} else if (currentMenuID.equals("TAB05.CATEGORY02.MENUITEM03")) {
				context.getSession().setAttribute("SWITCHING_FROM_REPORT_TYPE", QT_REPORT_TYPE.workloadTable);
			} else if (currentMenuID.equals("TAB05.CATEGORY01.MENUITEM04")) {
				context.getSession().setAttribute("SWITCHING_FROM_REPORT_TYPE", QT_REPORT_TYPE.singleQuerySummary);
			} else if (currentMenuID.equals("TAB05.CATEGORY02.MENUITEM06")) {
				context.getSession().setAttribute("SWITCHING_FROM_REPORT_TYPE", QT_REPORT_TYPE.workloadSummary);
			}
			context.getSession().setAttribute("SWITCHING_TO_REPORT_TYPE", toType);
			context.getService().selectMenuItem(toMenuAction, false);
		}
	}
}
