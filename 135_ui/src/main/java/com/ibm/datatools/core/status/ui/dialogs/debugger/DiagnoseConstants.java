/*
 * Defines the string keys that name diagnosis outcomes; DiagnoseMessageHandler maps each pass,
 * failed and suggestion key to a localized message and some suggestion keys to a link target. The
 * network group has one pass key and two failed keys, each with a matching suggestion. Five
 * numbered built-in checks and three numbered standalone checks each have a pass, a failed and a
 * suggestion key with the same number, and there are four total suggestions for the built-in
 * group. All values are distinct, which matters because every key shares one message map.
 */
package com.ibm.datatools.core.status.ui.dialogs.debugger;

/**
 * The places to store the string constants of diagnoser
 */
public class DiagnoseConstants {
	/**
	 * These two keys are not entries in the message handler's maps, unlike all the keys that
	 * follow.
	 */
	public static final String DETECTION_RESULTS = "DETECTION_RESULTS"; //$NON-NLS-1$

	public static final String DETECTION_SUGGESTIONS = "DETECTION_SUGGESTIONS"; //$NON-NLS-1$

	/**
	 * A single network pass key serves both network failure cases.
	 */
	public static final String DETECTION_RESULTS_NETWORK_PASS = "N_P"; //$NON-NLS-1$

	public static final String DETECTION_RESULTS_NETWORK_FAILED_1 = "N_F_1"; //$NON-NLS-1$

	public static final String DETECTION_SUGGESTIONS_NETWORK_1 = "N_S_1"; //$NON-NLS-1$

	public static final String DETECTION_RESULTS_NETWORK_FAILED_2 = "N_F_2";  //$NON-NLS-1$

	public static final String DETECTION_SUGGESTIONS_NETWORK_2 = "N_S_2";  //$NON-NLS-1$


	/**
	 * Built-in checks 1 to 5 each have a pass, a failed and a suggestion key that share the same
	 * number.
	 */
	public static final String DETECTION_RESULTS_BUILDINSMGR_PASS_1 = "BUILDIN_SMGR_P_1";  //$NON-NLS-1$

	public static final String DETECTION_RESULTS_BUILDINSMGR_FAILED_1 = "BUILDIN_SMGR_F_1";  //$NON-NLS-1$

	public static final String DETECTION_SUGGESTIONS_BUILDINSMGR_1 = "BUILDIN_SMGR_S_1";  //$NON-NLS-1$

	public static final String DETECTION_RESULTS_BUILDINSMGR_PASS_2 = "BUILDIN_SMGR_P_2";  //$NON-NLS-1$

	public static final String DETECTION_RESULTS_BUILDINSMGR_FAILED_2 = "BUILDIN_SMGR_F_2";  //$NON-NLS-1$

	public static final String DETECTION_SUGGESTIONS_BUILDINSMGR_2 = "BUILDIN_SMGR_S_2";  //$NON-NLS-1$

	public static final String DETECTION_RESULTS_BUILDINSMGR_PASS_3 = "BUILDIN_SMGR_P_3";  //$NON-NLS-1$

	public static final String DETECTION_RESULTS_BUILDINSMGR_FAILED_3 = "BUILDIN_SMGR_F_3";  //$NON-NLS-1$

	public static final String DETECTION_SUGGESTIONS_BUILDINSMGR_3 = "BUILDIN_SMGR_S_3";  //$NON-NLS-1$

	public static final String DETECTION_RESULTS_BUILDINSMGR_PASS_4 = "BUILDIN_SMGR_P_4";  //$NON-NLS-1$

	public static final String DETECTION_RESULTS_BUILDINSMGR_FAILED_4 = "BUILDIN_SMGR_F_4";  //$NON-NLS-1$

	public static final String DETECTION_SUGGESTIONS_BUILDINSMGR_4 = "BUILDIN_SMGR_S_4";  //$NON-NLS-1$

	public static final String DETECTION_RESULTS_BUILDINSMGR_PASS_5 = "BUILDIN_SMGR_P_5";  //$NON-NLS-1$

	public static final String DETECTION_RESULTS_BUILDINSMGR_FAILED_5 = "BUILDIN_SMGR_F_5";  //$NON-NLS-1$

	public static final String DETECTION_SUGGESTIONS_BUILDINSMGR_5 = "BUILDIN_SMGR_S_5";  //$NON-NLS-1$

	/**
	 * Total suggestions 1 and 2 are defined here; 3 and 4 follow the standalone keys but are named
	 * as part of the built-in group.
	 */
	public static final String DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_1 = "BUILDIN_SMGR_S_TOTAL_1";  //$NON-NLS-1$

	public static final String DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_2 = "BUILDIN_SMGR_S_TOTAL_2"; //$NON-NLS-1$

	/**
	 * Standalone checks 1 to 3 follow the same pass, failed and suggestion pattern.
	 */
	public static final String DETECTION_RESULTS_STANDALONE_SMGR_PASS_1 = "STANDALONE_SMGR_P_1"; //$NON-NLS-1$

	public static final String DETECTION_RESULTS_STANDALONE_SMGR_FAILED_1 = "STANDALONE_SMGR_F_1"; //$NON-NLS-1$

	public static final String DETECTION_SUGGESTIONS_STANDALONE_SMGR_1 = "STANDALONE_SMGR_S_1"; //$NON-NLS-1$

	public static final String DETECTION_RESULTS_STANDALONE_SMGR_PASS_2 = "STANDALONE_SMGR_P_2"; //$NON-NLS-1$

	public static final String DETECTION_RESULTS_STANDALONE_SMGR_FAILED_2 = "STANDALONE_SMGR_F_2"; //$NON-NLS-1$

	public static final String DETECTION_SUGGESTIONS_STANDALONE_SMGR_2 = "STANDALONE_SMGR_S_2"; //$NON-NLS-1$

	public static final String DETECTION_RESULTS_STANDALONE_SMGR_PASS_3 = "STANDALONE_SMGR_P_3"; //$NON-NLS-1$

	public static final String DETECTION_RESULTS_STANDALONE_SMGR_FAILED_3 = "STANDALONE_SMGR_F_3"; //$NON-NLS-1$

	public static final String DETECTION_SUGGESTIONS_STANDALONE_SMGR_3 = "STANDALONE_SMGR_S_3"; //$NON-NLS-1$

	/**
	 * The message handler gives total suggestions 3 and 4 a link, while total 2 has none.
	 */
	public static final String DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_3 = "BUILDIN_SMGR_S_TOTAL_3"; //$NON-NLS-1$

	public static final String DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_4 = "BUILDIN_SMGR_S_TOTAL_4"; //$NON-NLS-1$
}
