package com.ibm.datatools.dsoe.ui.wf.common;

import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;

import java.io.File;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.swt.widgets.Display;

/**
 * The report files kept in a version's or workload's analysis results folder: those whose names
 * start with a report's prefix, and the newest of them in HTML or text; a version's report marked in
 * the workflow editor's review menu, which with the Project Explorer follows a new report.
 */
public class ReportUtils {

	private ReportUtils() {
	}

	/**
	 * The report files of the folder whose names start with the prefix, one row each: its name
	 * and its last modification time (milliseconds); null when there is none.
	 */
	public static String[][] getReportFilesInAnalysisResults(String folder, String prefix) {
		if (folder == null || prefix == null)
			return null;
		File[] files = new File(folder).listFiles();
		if (files == null)
			return null;
		java.util.List<String[]> rows = new java.util.ArrayList<String[]>();
		for (File file : files) {
			if (file.isFile() && file.getName().startsWith(prefix))
				rows.add(new String[] { file.getName(), String.valueOf(file.lastModified()) });
		}
		return rows.isEmpty() ? null : rows.toArray(new String[rows.size()][]);
	}

	/**
	 * The newest HTML report of the rows with the prefix; null when there is none.
	 */
	public static String findLatestHTMLAPGReport(String[][] reports, String prefix) {
		return findLatest(reports, prefix, new String[] { ".html", ".htm" }); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The newest text report of the rows with the prefix; null when there is none.
	 */
	public static String findLatestTextAPGReport(String[][] reports, String prefix) {
		return findLatest(reports, prefix, new String[] { ".txt" }); //$NON-NLS-1$
	}

	/**
	 * The newest summary report (HTML) of the rows with the prefix; null when there is none.
	 */
	public static String findLatestSummaryReport(String[][] reports, String prefix) {
		return findLatest(reports, prefix, new String[] { ".html", ".htm" }); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The folder on disk of the context's version, where its reports are written: under the project's folder for an
	 * internal project (group, statement, version), else under the workspace location at the statement's resource.
	 */
	public static String buildReportPath(IContext context) {
		String path;
		if (context.getProjectModel().isInternal()) {
			path = context.getProjectModel().getProjectHandler().getCurrentPath();
			path += File.separator + context.getStatement().getParent().getName();
			path += File.separator + context.getStatement().getName();
		} else {
			path = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString()
					+ context.getStatement().getResource().getFullPath().toString();
		}
		return path + File.separator + context.getVersionName();
	}

	/**
	 * Marks the report of the context's version in the review tab's project menu (its item is the group, statement
	 * and version names, the report's file name and "_review", as the editor names it) without running the item.
	 */
	public static void highlightMenuInMiniProjectTree(IContext context, String reportName) {
		IVersion version = context.getVersion();
		if (version == null || reportName == null || reportName.length() == 0)
			return;
		String name = reportName.substring(reportName.lastIndexOf(File.separatorChar) + 1);
		context.getService().selectMenuItem(version.getParent().getParent().getName() + version.getParent().getName()
				+ version.getName() + name + "_review", true); //$NON-NLS-1$
	}

	/**
	 * After a report of the context's version is written: the review tab's project menu rebuilt (its folder tab 4)
	 * and the version's statement refreshed in the Project Explorer, so both show the new file.
	 */
	public static void synchronizeMiniProjectTreeAndExplorer(IContext context, boolean reviewMenu, boolean explorer) {
		IVersion version = context.getVersion();
		synchronize(context, reviewMenu, explorer && version != null ? version.getParent() : null);
	}

	/**
	 * After a workload report is written: the review tab's project menu rebuilt (its folder tab 4) and the
	 * context's project refreshed in the Project Explorer, where the workload's reports are kept.
	 */
	public static void synchronizeMiniProjectTreeAndExplorerForWorkload(IContext context, boolean reviewMenu, boolean explorer) {
		synchronize(context, reviewMenu, explorer ? context.getProjectModel() : null);
	}

	private static void synchronize(IContext context, boolean reviewMenu, final Object element) {
		if (reviewMenu)
			context.getService().updateMenuItem(4);
		if (element != null)
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					ProjectExplorerContentProvider.refreshElement(element);
				}
			});
	}

	private static String findLatest(String[][] reports, String prefix, String[] extensions) {
		if (reports == null)
			return null;
		String latest = null;
		long latestTime = Long.MIN_VALUE;
		for (String[] row : reports) {
			String name = row[0];
			if (prefix != null && !name.startsWith(prefix))
				continue;
			boolean matches = false;
			for (String extension : extensions)
				matches |= name.toLowerCase().endsWith(extension);
			long time = Long.parseLong(row[1]);
			if (matches && time >= latestTime) {
				latest = name;
				latestTime = time;
			}
		}
		return latest;
	}
}
