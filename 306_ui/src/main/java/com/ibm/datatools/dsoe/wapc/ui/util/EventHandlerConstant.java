package com.ibm.datatools.dsoe.wapc.ui.util;

/**
 * The ids of the workflow editor's menu entries that the comparison event handlers create and look
 * up: a submenu per compared workload (workload and package comparisons apart), under it a submenu
 * per result (its menu label, the time of the comparison) and in that the items of the result's
 * views. The ids are built from the workload name and the label, so that a handler finds the entries
 * another handler made for the same workload and result.
 */
public class EventHandlerConstant {

	private static final String PREFIX = "com.ibm.datatools.dsoe.wapc.ui."; //$NON-NLS-1$

	private static final String SEPARATOR = "#"; //$NON-NLS-1$

	private EventHandlerConstant() {
	}

	private static String id(String kind, String workloadName, String label) {
		StringBuilder sb = new StringBuilder(PREFIX).append(kind).append(SEPARATOR).append(workloadName);
		if (label != null) {
			sb.append(SEPARATOR).append(label);
		}
		return sb.toString();
	}

	/** the submenu holding the package comparison results of a workload */
	public static String getPackageSubMenuId(String workloadName) {
		return id("package", workloadName, null); //$NON-NLS-1$
	}

	/** the submenu of one package comparison result (by its label) of a workload */
	public static String getPackageTimeNodeSubMenuId(String workloadName, String time) {
		return id("package.time", workloadName, time); //$NON-NLS-1$
	}

	/** the summary item of a package comparison result */
	public static String getPackageSummaryMenuItemId(String workloadName, String time) {
		return id("package.summary", workloadName, time); //$NON-NLS-1$
	}

	/** the statements item of a package comparison result */
	public static String getPackageSQLMenuItemId(String workloadName, String time) {
		return id("package.sql", workloadName, time); //$NON-NLS-1$
	}

	/** the access path item of a package comparison result */
	public static String getPackageAccessPathMenuItemId(String workloadName, String time) {
		return id("package.accesspath", workloadName, time); //$NON-NLS-1$
	}

	/** the submenu holding the workload comparison results of a workload */
	public static String getWorkloadSubMenuId(String workloadName) {
		return id("workload", workloadName, null); //$NON-NLS-1$
	}

	/** the submenu of one workload comparison result (by its label) of a workload */
	public static String getWorkloadTimeNodeSubMenuId(String workloadName, String time) {
		return id("workload.time", workloadName, time); //$NON-NLS-1$
	}

	/** the comparison history item of a workload */
	public static String getWorkloadHistoryMenuItemId(String workloadName) {
		return id("workload.history", workloadName, null); //$NON-NLS-1$
	}

	/** the detail item of a workload comparison result */
	public static String getWorkloadDetailMenuItemId(String workloadName, String time) {
		return id("workload.detail", workloadName, time); //$NON-NLS-1$
	}
}
