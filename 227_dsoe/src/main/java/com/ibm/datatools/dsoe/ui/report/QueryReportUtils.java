package com.ibm.datatools.dsoe.ui.report;

import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.report.WorkloadReportDialog;

import java.io.File;
import java.net.URI;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.window.Window;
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
}
