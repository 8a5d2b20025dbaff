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
}
