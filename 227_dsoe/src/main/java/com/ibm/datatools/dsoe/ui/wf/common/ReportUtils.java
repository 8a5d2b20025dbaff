package com.ibm.datatools.dsoe.ui.wf.common;

import java.io.File;

/**
 * The report files kept in a version's or workload's analysis results folder: those whose names
 * start with a report's prefix, and the newest of them in HTML or text.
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
