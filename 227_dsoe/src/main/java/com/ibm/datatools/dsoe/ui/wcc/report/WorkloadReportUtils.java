/*
 * Drives workload table report output through three calls. showWorkloadReportDialog collects
 * format choices into a caller's Properties. writeReports turns table contents into timestamped
 * HTML and/or text files according to those properties. viewReports opens the resulting files in
 * the workbench. The Properties object is the state shared by the first two calls. writeReports
 * also needs WORKLOAD_REPORT_PATH and WORKLOAD_SHOW_LEGEND, which the dialog does not supply.
 */
package com.ibm.datatools.dsoe.ui.wcc.report;

import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.report.common.exception.QueryReportException;
import com.ibm.datatools.dsoe.report.zos.common.TableContent;
import com.ibm.datatools.dsoe.report.zos.query.TableReportWriter;
import com.ibm.datatools.dsoe.ui.DSOEPlugin;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import java.net.MalformedURLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.ui.internal.browser.WebBrowserPreference;
import org.eclipse.ui.part.FileEditorInput;

public class WorkloadReportUtils {

	/**
	 * Key under which callers must store the folder that writeReports saves files into.
	 */
	public final static String WORKLOAD_REPORT_PATH = "WORKLOAD_REPORT_PATH";

	/**
	 * Shows the dialog for setting properties for report output.
	 * 
	 * @param props
	 *            receives the properties chosen in the dialog
	 * @return true if the dialog was closed with OK
	 */
	public static boolean showWorkloadReportDialog(Properties props) {
		// Display.getCurrent is used here, so this must run on the UI thread.
		WorkloadReportDialog reportDialog = new WorkloadReportDialog(Display
				.getCurrent().getActiveShell(), props);
		int rc = reportDialog.open();
		// The dialog's values are copied into props whether the dialog ended with OK or was
		// cancelled; only the return value tells the two apart. Existing keys with the same names
		// are overwritten.
		Properties properties = reportDialog.getProperties();
		Iterator<Object> iter = properties.keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			props.setProperty(key, properties.getProperty(key));
		}
		return rc == Dialog.OK;
	}

	/**
	 * Writes table report files for the given table contents.
	 * 
	 * @param props
	 *            Property values
	 * @return Report files generated, or null on error
	 */

	public static ArrayList<IFile> writeReports(List<TableContent> result,
			Properties props, ConnectionInfo conInfo) {
		// A null connection counts as neither z/OS nor UNO, so no report is written for it.
		boolean isZOS = (conInfo != null && DBConUtil.isDBZOS(conInfo)) ? true
				: false;

		boolean isUNO = (conInfo != null && DBConUtil.isUNO(conInfo)) ? true
				: false;

		ArrayList<IFile> reportFiles = new ArrayList<IFile>();
		IPath path = new Path(props.getProperty(WORKLOAD_REPORT_PATH));
		// Each of these keys must be present. A missing one makes getProperty return null, and the
		// equals call then throws before any file is written.
		boolean showTable = (props.getProperty("WORKLOAD_SHOW_TABLE_REPORT")
				.equals("YES") ? true : false);
		boolean genHtml = props.getProperty("WORKLOAD_GEN_HTML").equals(
				"YES") ? true : false;
		boolean genText = props.getProperty("WORKLOAD_GEN_TEXT").equals(
				"YES") ? true : false;

		boolean showLegend = props.getProperty("WORKLOAD_SHOW_LEGEND").equals(
				"YES") ? true : false;
		IFile file;
		// Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff. Replacing the colons
		// and the space yields yyyy-mm-dd-hh-mm-ss.fffffffff, so a file name looks like
		// TableReportyyyy-mm-dd-hh-mm-ss.fffffffff.html.
		String timeStamp = new Timestamp(new Date().getTime()).toString();
		// window platform does not recognize ":"
		timeStamp = timeStamp.replaceAll(":", "-");
		timeStamp = timeStamp.replaceAll(" ", "-");

		// Reports are produced only for a z/OS connection with the table report selected. In every
		// other case the empty list is returned.
		if (isZOS && showTable) {
			StringBuffer[] tableReports = null;
			TableReportWriter trWriter = new TableReportWriter(genHtml,
					genText, showLegend);
			try {
				// Slot 0 holds the HTML text and slot 1 the plain text. A null slot means that
				// format produced nothing, and no file is saved for it.
				tableReports = trWriter.writeTableReportFiles(result);
				if (tableReports[0] != null) {
					String filename = new StringBuilder("TableReport").append(timeStamp)
							.append(".html").toString();
					file = QueryReportUtils.saveFile(filename,
							tableReports[0], path);
					reportFiles.add(file);
				}
				if (tableReports[1] != null) {
					String filename = new StringBuilder("TableReport").append(timeStamp)
							.append(".txt").toString();
					file = QueryReportUtils.saveFile(filename,
							tableReports[1], path);
					reportFiles.add(file);
				}
			} catch (QueryReportException e) {
				OSCMessageDialog.showErrorDialog(e);
				return null;
			} catch (Exception e) {
				OSCMessageDialog.showErrorDialog(e);
				return null;
			}
		}

		return reportFiles;
	}

	/**
	 * View report files once generated.
	 * 
	 * @param path
	 *            : path of the report files
	 * @param files
	 *            : report files needed to be opened.
	 */

	public static void viewReports(String path, ArrayList<IFile> files) {
		String fileName;
		// Returns at once for an empty list. Files that no longer exist are skipped without
		// notice.
		if (files.size() == 0) // no report file generated
			return;

		for (IFile file : files) {
			fileName = file.getName();
			if (!file.exists())
				continue;
			// The suffix test has no dot, so any name ending in html or txt matches.
			if (file.getName().endsWith("html")) {
				IWorkbenchBrowserSupport support = PlatformUI.getWorkbench()
						.getBrowserSupport();
				try {
					// With the internal browser, the file's OS path serves as the browser id,
					// giving each file its own browser. Otherwise every HTML file shares the fixed
					// id org.eclipse.ui.browser.
					if (WebBrowserPreference.getBrowserChoice() == WebBrowserPreference.INTERNAL)
						support.createBrowser(IWorkbenchBrowserSupport.LOCATION_BAR | IWorkbenchBrowserSupport.NAVIGATION_BAR,
							file.getRawLocation().toOSString(), null, null).openURL(
							file.getLocationURI().toURL());
					else {
						support
							.createBrowser(IWorkbenchBrowserSupport.LOCATION_BAR | IWorkbenchBrowserSupport.NAVIGATION_BAR,
									"org.eclipse.ui.browser", null, null)
							.openURL(file.getLocationURI().toURL());
					}
				} catch (MalformedURLException e) {
					// A failure to open a report is only traced, and only when logging or tracing
					// is enabled; the loop then moves on to the next file.
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, "QueryReportsUtils",
								"viewReport",
								new StringBuilder("Malformed URL exception when opening report file ").append(fileName).toString());
				} catch (PartInitException e) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, "QueryReportsUtils",
								"viewReport",
								new StringBuilder("Exception when opening report file ").append(fileName).toString());
				}
			} else if (file.getName().endsWith("txt")) {
				// Text files open in whichever editor the workbench registers as the default for
				// the file name.
				String id = DSOEPlugin.getDefault().getWorkbench()
						.getEditorRegistry().getDefaultEditor(file.getName())
						.getId();

				FileEditorInput input = new FileEditorInput(file);
				IWorkbenchPage activePage = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getActivePage();
				try {
					activePage.openEditor(input, id);
				} catch (PartInitException e) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, "QueryReportsUtils",
								"viewReport",
								new StringBuilder("Exception when opening report file:").append(fileName).toString());
				}
			}
		}

	}

}
