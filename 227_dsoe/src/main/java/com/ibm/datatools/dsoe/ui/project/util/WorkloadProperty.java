/*
 * String keys for a workload: three options keys, a tab list, the subsystem and workload names,
 * and four timestamp keys. The timestamp prefixes match the four timestamps that
 * ProjectUtil.cloneWorkload copies.
 */
package com.ibm.datatools.dsoe.ui.project.util;

/**
 * The workload property information for QueryTuner.
 * 
 */
public interface WorkloadProperty
{
	public static final String WSAOPTIONS = "wsa_options";

	public static final String WQAOPTIONS = "wqa_options";

	public static final String WIAOPTIONS = "wia_options";

	/**
	 * Same value as StatementProperty.CONTEXT_OPTIONS.
	 */
	public static final String CONTEXT_OPTIONS = "context_options";

	public static final String WORKLOAD_OPTIONS = "workload_options";

	public static final String TAB_LIST = "tabs";

	public static final String SUBSYSTEM_NAME = "subsystem";

	public static final String WORKLOAD_NAME = "workload_name";

	public static final String WSATIMESTAMP = "wsa_timestamp";

	public static final String WQATIMESTAMP = "wqa_timestamp";

	public static final String WIATIMESTAMP = "wia_timestamp";

	public static final String WAQTTIMESTAMP = "waqt_timestamp";
}
