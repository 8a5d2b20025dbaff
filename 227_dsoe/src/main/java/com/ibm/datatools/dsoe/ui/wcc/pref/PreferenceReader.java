package com.ibm.datatools.dsoe.ui.wcc.pref;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.util.HashMap;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * <p>
 * All preference is saved in eclipse preference store, This class sever as a agent, which read
 * preference from eclipse preference store via keyword
 * </p>
 * 
 * 
 */
public class PreferenceReader {

	private PreferenceReader() {
	}

	private static IPreferenceStore store; // The eclipse preference store

	private static HashMap NAME2PRENAME; // The mapping between preference name and preference keyword

	// Set mapping and get preference store.
	static {
		// Runs when the class is first loaded, so the plug-in must already be available or class
		// loading fails.
		store = PrefUIPlugin.getDefault().getPreferenceStore();
		NAME2PRENAME = new HashMap();

		// Keys are localized UI labels, so a lookup must pass the exact display text. Two labels
		// with the same text would overwrite each other.
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_OPERATOR_AFTERJOIN, "Afterjoin_Predicates");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_COLUMN_COLUMNDISTRIBUTION, "Coldist");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_TALBE_COLUMNS, "Columns");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_INDEX_KEY, "Indexkeys");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_TALBE_INDICES, "Indexes");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_OPERATOR_JOIN, "Join_Predicates");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_OPERATOR_MATCH, "Matching_Predicates");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_PARALLELPART_TASK, "Parallel_Tasks");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_PARALLELTASK_MULTI, "Parallel_Task_Multikeys");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_OPERATOR_SCREENING, "Screening_Predicates");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_INCLUDEEXPLAINOFATTR, "SHOWATTREXPLAIN");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_SORT_KEY, "Sortkeys");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_OPERATOR_STAG1, "Stage1_Predicates");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_OPERATOR_STAG2, "Stage2_Predicates");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_INDEX_TABLE, "Table");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_TALBE_TABLEPARTITIONS, "Table_Partitions");
		NAME2PRENAME.put(OSCUIMessages.REPORTTAB_APGOPTION_TALBE_TALBESPACE, "Tablespace");
	}

	/**
	 * Get the preference keyword according to the it's name in the UI
	 * 
	 * @param UIname
	 *            , the name in the UI
	 * @return String, The preference keyword
	 */
	public static String getPreferenceKey(String UIname) {
		// Returns null for any name not in the map, including null itself.
		return (String) NAME2PRENAME.get(UIname);
	}

	/**
	 * Get boolean value from eclipse metadata through preference keyword
	 * 
	 * @param key
	 *            , preference keyword
	 * @return boolean value
	 */
	public static boolean getBooleanValue(String key) {
		// The preference store returns its default, false if none is set, when the key is missing.
		return store.getBoolean(key);
	}

	/**
	 * Get String value from eclipse metadata through preference keyword
	 * 
	 * @param key
	 *            , preference keyword
	 * @return String value
	 */
	public static String getStringValue(String key) {
		// Returns the default string, or an empty string, when the key is missing.
		return store.getString(key);
	}

	/**
	 * Get int value through preference keyword
	 * 
	 * @param key
	 *            , preference keyword
	 * @return int value
	 */
	public static int getIntValue(String key) {
		// Returns the stored default, or zero, when the key is missing or holds no valid int.
		return store.getInt(key);
	}

	/**
	 * Set default boolean value of preference, they key is preference keyword and boolean value is
	 * default value
	 * 
	 * @param key
	 *            , preference key word
	 * @param value
	 *            , default boolean value
	 */
	public static void setDefaultBooleanValue(String key, boolean value) {
		// Sets only the default, which the store falls back to when the user has set nothing; the
		// user's own value is untouched.
		store.setDefault(key, value);
	}

	/**
	 * Set default String value, they key is preference keyword and String value is default value
	 * 
	 * @param key
	 *            , preference key word
	 * @param value
	 *            , default String value
	 */
	public static void setDefaultStringValue(String key, String value) {
		store.setDefault(key, value);
	}

	/**
	 * Set default int value, they key is preference keyword and int value is default value
	 * 
	 * @param key
	 *            , preference key word
	 * @param value
	 *            , default int value
	 */
	public static void setDefaultIntValue(String key, int value) {
		store.setDefault(key, value);
	}

}
