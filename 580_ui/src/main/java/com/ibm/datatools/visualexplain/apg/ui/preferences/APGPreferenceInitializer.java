/*
 * Registers the factory defaults for every Visual Explain preference that has a key in
 * APGConstants, other than the z/OS explain schema and query acceleration keys. It covers general
 * options, DB2 for z/OS and LUW special registers, and Informix and Oracle optimizer settings.
 * setDefault only fills the store's default layer, so values a user has saved still win and these
 * apply only when nothing is stored.
 */
package com.ibm.datatools.visualexplain.apg.ui.preferences;

import com.ibm.datatools.visualexplain.apg.ui.UIResource;
import com.ibm.datatools.visualexplain.apg.ui.VisualExplainAPGUIPlugin;
import com.ibm.datatools.visualexplain.apg.ui.util.APGConstants;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class APGPreferenceInitializer extends AbstractPreferenceInitializer {

	/**
	 * Constructor
	 */
	public APGPreferenceInitializer() 
	{
		super();
	}

	/**
	 * Overrides the abstract hook of AbstractPreferenceInitializer and does nothing but call
	 * setDefault once per key.
	 */
	public void initializeDefaultPreferences()
	{
		// Needs the plugin singleton to exist; if getDefault() returned null, the call below would
		// throw and no default would be set.
		IPreferenceStore store        = VisualExplainAPGUIPlugin.getDefault().getPreferenceStore();

		store.setDefault(APGConstants.P_LAUNCH_VE_WIZARD, true);
		store.setDefault(APGConstants.P_TRACE_SP, false);
		store.setDefault(APGConstants.P_TRACE_VIEWER, false);
		store.setDefault(APGConstants.P_RETAIN, false);
		store.setDefault(APGConstants.P_LEGACY_EXPLAIN, true);
		// The work path defaults to the JVM temp directory, so its value depends on the machine
		// and JVM options.
		store.setDefault(APGConstants.P_WORKPATH, System.getProperty("java.io.tmpdir"));
		store.setDefault(APGConstants.P_QUERY_DELIMITER, ";");
		// This text is the same as APGConstants.P_DB_DFT; the two must stay identical for any
		// comparison against that constant to match these defaults.
		store.setDefault(APGConstants.P_ZOS_CURRENT_DEGREE, "<database default>");
		store.setDefault(APGConstants.P_ZOS_CURRENT_MTTFO, "<database default>");
		store.setDefault(APGConstants.P_ZOS_CURRENT_REFRESH_AGE, "<database default>");
		store.setDefault(APGConstants.P_ZOS_CURRENT_SCHEMA, "<database default>");
		store.setDefault(APGConstants.P_ZOS_CURRENT_SQLID, "<database default>");
		store.setDefault(APGConstants.P_ZOS_CREATE_EXPLAIN_TABLES, false);
		store.setDefault(APGConstants.P_ZOS_USE_UPPER_CASE, true);
		store.setDefault(APGConstants.P_ZOS_VE_DBNAME, "DSNDSDB");
		store.setDefault(APGConstants.P_ZOS_VE_STOGROUP, "SYSDEFLT");
		store.setDefault(APGConstants.P_LUW_CURRENT_DEGREE, "<database default>");
		store.setDefault(APGConstants.P_LUW_CURRENT_MTTFO, "<database default>");
		store.setDefault(APGConstants.P_LUW_CURRENT_REFRESH_AGE, "<database default>");
		store.setDefault(APGConstants.P_LUW_CURRENT_SCHEMA, "<database default>");
		store.setDefault(APGConstants.P_LUW_CURRENT_FED_ASYNC, "<database default>");
		store.setDefault(APGConstants.P_LUW_CURRENT_ISOLATION, "<database default>");
		store.setDefault(APGConstants.P_LUW_CURRENT_OPT_PROF, "<database default>");
		store.setDefault(APGConstants.P_LUW_CURRENT_QUERY_OPT, "<database default>");
		store.setDefault(APGConstants.P_LUW_CURRENT_PATH, "<database default>");
		store.setDefault(APGConstants.P_LUW_COLUMN_GROUP_STAT, true);
		store.setDefault(APGConstants.P_LUW_USE_SP, false);
		// The Informix and Oracle defaults come from UIResource text, so the stored default
		// depends on the resource bundle loaded at initialization.
		store.setDefault(APGConstants.p_IDS_COLLATION, UIResource.getText("VE_PREF_NONE"));
		store.setDefault(APGConstants.p_IDS_EXTDIRECTIVES, UIResource.getText("VE_PREF_YES"));
		store.setDefault(APGConstants.p_IDS_OPT_GOAL, UIResource.getText("VE_PREF_ALL_ROWS"));
		store.setDefault(APGConstants.p_IDS_OPTCOMPIND, UIResource.getText("VE_PREF_TWO"));
		store.setDefault(APGConstants.p_IDS_OPTIMLEVEL, UIResource.getText("VE_PREF_HIGH"));
		// PDQ priority is kept as the string "0", not an int, like the other Informix settings.
		store.setDefault(APGConstants.p_IDS_PDQPRIORITY, "0");
		store.setDefault(APGConstants.p_ORACLE_OPTIMIZER_MODE, UIResource.getText("VE_PREF_OPT_MODE_CHOOSE"));
		store.setDefault(APGConstants.p_ORACLE_PLAN_TABLE, UIResource.getText("VE_PREF_PLAN_TABLE_NAME"));
	}

}
