/*
 * Holds string ID constants; INFOPOP_NEW_SUBS_WIZARD_ID and INFOPOP_SUBS_WIZARD_ID hold the same
 * value, so both resolve to one entry.
 */
package com.ibm.datatools.cac.repl.vsam.internal.ui.util;

public class ReplConstants
{
	public static final String	INFOPOP_HELP_ID = ""; //$NON-NLS-1$

	public static final String	INFOPOP_NEW_SUBS_WIZARD_ID	= "new_subs"; //$NON-NLS-1$
	public static final String	INFOPOP_SUBS_WIZARD_ID			= "new_subs"; //$NON-NLS-1$
	public static final String	INFOPOP_V2V_TABLES_AND_SUBS_WIZARD_ID			= "v2v_wiz"; //$NON-NLS-1$
	public static final String	INFOPOP_V2C_TABLES_AND_SUBS_WIZARD_ID			= "v2cv_wiz"; //$NON-NLS-1$
}
