/*
 * Holds help context ids as compile-time string constants, one prefix ending in a dot plus short
 * names for wizard panels and dialogs, with nothing computed here.
 */
package com.ibm.datatools.cac.repl.i2i.ui.util;

public class ReplConstants {

	// help infopop
	public static final String INFOPOP_HELP_ID = "com.ibm.datatools.db2.cac.ui.infopop."; //$NON-NLS-1$
	/**
	 * As static final literals, these values are copied into the classes that use them at compile
	 * time, so changing one requires rebuilding those classes too.
	 */
	public static final String CREATE_SUB = "create_subscription_panel"; //$NON-NLS-1$
	public static final String ADD_MAPPING = "add_mappings_panel"; //$NON-NLS-1$
	public static final String VALIDATE_MAPPING = "validate_mappings_panel"; //$NON-NLS-1$
	public static final String CREATE_SUB_SUMMARY = "createsub_summary_panel"; //$NON-NLS-1$
	public static final String SET_LOG_POS_DLG = "set_logpos_dialog"; //$NON-NLS-1$
	public static final String MOD_SUB = "modify_subscription_wiz"; //$NON-NLS-1$

	public static final String ACTIVATE_RM_DIALOG = "activate_repmappings_dialog"; //$NON-NLS-1$
	public static final String MODIFY_RM_DIALOG = "modify_repmapping_dialog"; //$NON-NLS-1$
	public static final String MODIFY_RMS_DIALOG = "modify_repmappings_dialog"; //$NON-NLS-1$
	public static final String ADD_DBDS_DIALOG = "add_dbds_dialog"; //$NON-NLS-1$
	public static final String COMPARE_DBDS_DIALOG = "compare_dbds_dialog"; //$NON-NLS-1$
}
