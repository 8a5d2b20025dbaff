package com.ibm.datatools.dsoe.ui.report;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.report.WorkloadReportDialog;

import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.ui.ide.IDE;

/**
 * Opens the query and workload reports once they are written.
 */
public class QueryReportUtils {

	private static final String CLASS_NAME = QueryReportUtils.class.getName();

	/**
	 * View report files once generated: HTML reports in a browser (the workbench's browser
	 * preference chooses which), text reports in their default editor; other files and files
	 * removed since are skipped. Must be called on the UI thread.
	 * 
	 * @param path
	 *            the folder the reports were written to (null when they are opened from a project)
	 * @param files
	 *            the report files, workspace files (IFile) or files of the file system (File)
	 */
	public static void viewReports(String path, List<?> files) {
		if (files == null)
			return;
		for (Object element : files) {
			URI uri = null;
			String name = null;
			if (element instanceof IFile) {
				IFile file = (IFile) element;
				if (!file.exists())
					continue;
				uri = file.getLocationURI();
				name = file.getName();
			} else if (element instanceof File) {
				File file = (File) element;
				if (!file.exists())
					continue;
				uri = file.toURI();
				name = file.getName();
			}
			if (uri == null)
				continue;
			try {
				if (name.endsWith("html")) {
					IWorkbenchBrowserSupport support = PlatformUI.getWorkbench().getBrowserSupport();
					support.createBrowser(IWorkbenchBrowserSupport.LOCATION_BAR | IWorkbenchBrowserSupport.NAVIGATION_BAR,
							null, null, null).openURL(uri.toURL());
				} else if (name.endsWith("txt")) {
					IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					IDE.openEditorOnFileStore(page, EFS.getStore(uri));
				}
			} catch (Exception e) {
				// an opening failure is traced; the next report is still opened
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "viewReports",
							new StringBuilder("Exception when opening report file ").append(name).toString());
			}
		}
	}

	/**
	 * Asks for the options of a workload report (formats, table report) and puts the chosen ones
	 * into props; false when the user cancels.
	 */
	public static boolean showWorkloadReportDialog(Properties props) {
		WorkloadReportDialog dialog = new WorkloadReportDialog(GUIUtil.getShell(), props);
		if (dialog.open() != Window.OK)
			return false;
		props.putAll(dialog.getProperties());
		return true;
	}

	/**
	 * Asks for the options of a query (access plan) report (the table, predicate and index
	 * reports, the formats; the same for either database type) and puts the chosen ones into props;
	 * false when the user cancels.
	 */
	public static boolean showQueryReportDialog(final Properties props, DatabaseType type) {
		final ReportOptionsComposite[] options = new ReportOptionsComposite[1];
		Dialog dialog = new Dialog(GUIUtil.getShell()) {
			protected void configureShell(Shell shell) {
				super.configureShell(shell);
				shell.setText(OSCUIMessages.INVOKE_TAB_APREPORT_DIALOG_TITLE);
			}

			protected Control createDialogArea(Composite parent) {
				Composite area = (Composite) super.createDialogArea(parent);
				options[0] = new ReportOptionsComposite(area, SWT.NONE);
				return area;
			}
		};
		if (dialog.open() != Window.OK)
			return false;
		ReportOptionsComposite chosen = options[0];
		props.setProperty("QUERY_SHOW_TABLE_REPORT", chosen.isShowTable() ? "YES" : "NO");
		props.setProperty("QUERY_SHOW_PREDICATE_REPORT", chosen.isShowPredicate() ? "YES" : "NO");
		props.setProperty("QUERY_SHOW_INDEX_REPORT", chosen.isShowIndex() ? "YES" : "NO");
		props.setProperty("QUERY_GEN_HTML", chosen.isHtmlFormat() ? "YES" : "NO");
		props.setProperty("QUERY_GEN_TEXT", chosen.isTextFormat() ? "YES" : "NO");
		props.setProperty("QUERY_SHOW_LEGEND", chosen.isShowLegend() ? "YES" : "NO");
		return true;
	}

	/**
	 * Writes the query report of the statement's explained version (its QueryReportInfo and, on
	 * z/OS, its IndexAssessInfo, as the report action left them on the statement) into the
	 * version's folder named by QUERY_REPORT_PATH (a workspace path; an internal project's path is
	 * taken under the internal projects' folder): the table, predicate and (z/OS) index reports
	 * the options chose, in HTML and/or text, each file named by its report's prefix and the time.
	 * 
	 * @param type
	 *            0 for DB2 for z/OS, 1 for DB2 for LUW
	 * @return the workspace files written (none for an internal project), null when writing failed
	 */
	public static java.util.ArrayList<IFile> writeReports(com.ibm.datatools.dsoe.common.input.SQL sql, Properties props,
			int type, boolean isInternal) {
		java.util.ArrayList<IFile> result = new java.util.ArrayList<IFile>();
		String path = props.getProperty("QUERY_REPORT_PATH");
		if (sql == null || path == null)
			return null;
		boolean html = !"NO".equals(props.getProperty("QUERY_GEN_HTML"));
		boolean text = "YES".equals(props.getProperty("QUERY_GEN_TEXT"));
		boolean legend = !"NO".equals(props.getProperty("QUERY_SHOW_LEGEND"));
		if (!html && !text)
			return result;
		org.eclipse.core.resources.IContainer container = null;
		File folder;
		if (isInternal) {
			folder = new File(com.ibm.datatools.dsoe.ui.project.ProjectManager.internalPrjRoot, path);
		} else {
			org.eclipse.core.runtime.IPath wsPath = new org.eclipse.core.runtime.Path(path);
			org.eclipse.core.resources.IWorkspaceRoot root = org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRoot();
			container = wsPath.segmentCount() == 1 ? root.getProject(wsPath.segment(0)) : root.getFolder(wsPath);
			if (container.getLocation() == null)
				return null;
			folder = container.getLocation().toFile();
		}
		folder.mkdirs();
		String time = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss").format(new java.util.Date());
		try {
			java.util.List<String[]> reports = new java.util.ArrayList<String[]>(); // prefix, html, text
			if (type == 0) {
				com.ibm.datatools.dsoe.report.zos.query.QueryReportInfo info = (com.ibm.datatools.dsoe.report.zos.query.QueryReportInfo) sql
						.getInfo(com.ibm.datatools.dsoe.report.zos.query.QueryReportInfo.class.getName());
				if (info != null && "YES".equals(props.getProperty("QUERY_SHOW_TABLE_REPORT")))
					reports.add(strings(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX,
							new com.ibm.datatools.dsoe.report.zos.query.TableReportWriter(html, text, legend)
									.writeTableReportFiles(info.getTableReport())));
				if (info != null && "YES".equals(props.getProperty("QUERY_SHOW_PREDICATE_REPORT")))
					reports.add(strings(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_PRED_REPORT_PREFIX,
							new com.ibm.datatools.dsoe.report.zos.query.PredicateReportWriter(html, text, legend)
									.writePredicateReportFiles(info.getPredicateReport())));
				com.ibm.datatools.dsoe.eia.zos.IndexAssessInfo indexInfo = (com.ibm.datatools.dsoe.eia.zos.IndexAssessInfo) sql
						.getInfo(com.ibm.datatools.dsoe.eia.zos.IndexAssessInfo.class.getName());
				if (indexInfo != null && "YES".equals(props.getProperty("QUERY_SHOW_INDEX_REPORT")))
					reports.add(strings(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_INDEX_REPORT_PREFIX,
							new com.ibm.datatools.dsoe.report.zos.eia.EIAReporter(html, text, legend).writeEIAReport(indexInfo,
									null, html, text)));
			} else {
				com.ibm.datatools.dsoe.report.luw.QueryReportInfo info = (com.ibm.datatools.dsoe.report.luw.QueryReportInfo) sql
						.getInfo(com.ibm.datatools.dsoe.report.luw.QueryReportInfo.class.getName());
				if (info != null && "YES".equals(props.getProperty("QUERY_SHOW_TABLE_REPORT")))
					reports.add(luwTableReport(info.getTableReport()));
				if (info != null && "YES".equals(props.getProperty("QUERY_SHOW_PREDICATE_REPORT")))
					reports.add(luwPredicateReport(info.getPredicateReport()));
			}
			for (String[] report : reports) {
				for (int i = 1; i <= 2; i++) {
					if (report[i] == null || (i == 1 ? !html : !text))
						continue;
					String name = report[0] + "_" + time + (i == 1 ? ".html" : ".txt");
					java.io.Writer out = new java.io.OutputStreamWriter(new java.io.FileOutputStream(new File(folder, name)), "UTF-8");
					try {
						out.write(report[i]);
					} finally {
						out.close();
					}
					if (container != null)
						result.add(container.getFile(new org.eclipse.core.runtime.Path(name)));
				}
			}
			if (container != null)
				container.refreshLocal(org.eclipse.core.resources.IResource.DEPTH_ONE, null);
		} catch (Exception e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "writeReports", "Failed to write the query report to " + path);
			return null;
		}
		return result;
	}

	/**
	 * Writes a report into a workspace folder (a project, or a folder of one, made when missing)
	 * and returns its file; an existing file of the name is replaced.
	 */
	public static IFile saveFile(String fileName, StringBuffer content, org.eclipse.core.runtime.IPath folder)
			throws Exception {
		org.eclipse.core.resources.IWorkspaceRoot root = org.eclipse.core.resources.ResourcesPlugin.getWorkspace().getRoot();
		org.eclipse.core.resources.IContainer container = folder.segmentCount() == 1 ? root.getProject(folder.segment(0))
				: root.getFolder(folder);
		if (container.getLocation() == null)
			throw new java.io.FileNotFoundException(folder.toString());
		File file = saveFile(fileName, content, container.getLocation().toFile());
		container.refreshLocal(org.eclipse.core.resources.IResource.DEPTH_ONE, null);
		return container.getFile(new org.eclipse.core.runtime.Path(file.getName()));
	}

	/**
	 * Writes a report into a folder of the file system (an internal project's, made when missing)
	 * in UTF-8 and returns it.
	 */
	public static File saveFile(String fileName, StringBuffer content, File folder) throws java.io.IOException {
		folder.mkdirs();
		File file = new File(folder, fileName);
		com.ibm.datatools.dsoe.common.util.FileUtil.writeFile(file.getPath(), content.toString());
		return file;
	}

	private static String[] strings(String prefix, StringBuffer[] buffers) {
		return new String[] { prefix, buffers == null || buffers[0] == null ? null : buffers[0].toString(),
				buffers == null || buffers.length < 2 || buffers[1] == null ? null : buffers[1].toString() };
	}

	/** The LUW table report: one row a table of the plan. */
	private static String[] luwTableReport(List<?> tables) {
		List<String[]> rows = new java.util.ArrayList<String[]>();
		for (Object o : tables) {
			com.ibm.datatools.dsoe.report.luw.TableContent t = (com.ibm.datatools.dsoe.report.luw.TableContent) o;
			rows.add(new String[] { t.getSchema(), t.getName(), t.getTablespace(), String.valueOf(t.getCardinality()),
					String.valueOf(t.getPages()), String.valueOf(t.getColCount()),
					t.getStatsTime() == null ? "" : t.getStatsTime().toString() });
		}
		return table(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX, "Table Report", new String[] { "SCHEMA", "NAME",
				"TABLESPACE", "CARDINALITY", "PAGES", "COLUMNS", "STATS_TIME" }, rows);
	}

	/** The LUW predicate report: one row a predicate of the plan. */
	private static String[] luwPredicateReport(List<?> predicates) {
		List<String[]> rows = new java.util.ArrayList<String[]>();
		for (Object o : predicates) {
			com.ibm.datatools.dsoe.report.luw.PredicateContent p = (com.ibm.datatools.dsoe.report.luw.PredicateContent) o;
			rows.add(new String[] { String.valueOf(p.getId()), p.getText(), p.getOperator(), p.getWhenEvaluated(),
					String.valueOf(p.getFilterFactor()) });
		}
		return table(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_PRED_REPORT_PREFIX, "Predicate Report", new String[] { "ID", "TEXT",
				"OPERATOR", "WHEN_EVALUATED", "FILTER_FACTOR" }, rows);
	}

	private static String[] table(String prefix, String title, String[] heads, List<String[]> rows) {
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>").append(title)
				.append("</title></head><body><h2>").append(title).append("</h2><table border=1 cellspacing=0 cellpadding=2><tr>");
		StringBuilder txt = new StringBuilder(title).append("\n\n");
		for (String head : heads) {
			html.append("<th align=left>").append(head).append("</th>");
			txt.append(head).append('\t');
		}
		html.append("</tr>");
		txt.append('\n');
		for (String[] row : rows) {
			html.append("<tr>");
			for (String cell : row) {
				String value = cell == null ? "" : cell;
				html.append("<td>").append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</td>");
				txt.append(value).append('\t');
			}
			html.append("</tr>");
			txt.append('\n');
		}
		html.append("</table></body></html>");
		return new String[] { prefix, html.toString(), txt.toString() };
	}
}
