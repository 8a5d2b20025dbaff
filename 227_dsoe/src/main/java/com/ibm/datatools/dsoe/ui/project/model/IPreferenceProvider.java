package com.ibm.datatools.dsoe.ui.project.model;

import com.ibm.datatools.dsoe.common.da.DatabaseType;

import java.util.Map;
import java.util.Properties;

/**
 * The project node is the last node in file system. It is used to read and write properties from
 * the property cache or properties file on the disk.
 * 
 * 
 */
public interface IPreferenceProvider {

	/**
	 * type option
	 */
	public static enum Level {
		STATEMENT_GROUP_LEVEL, PROJECT_GROUP_LEVEL, GLOBAL_LEVEL
	};

	/**
	 * Keys of the options map. Each key maps to one Properties set of tool options.
	 */
	public static final String APG_OPTIONS = "apg_options";
	public static final String REPORT_OPTIONS = "report_options";
	public static final String SA_OPTIONS = "sa_options";
	public static final String QIA_OPTIONS = "qia_options";
	public static final String APA_OPTIONS = "apa_options";
	public static final String QA_OPTIONS = "qa_options";
	public static final String QA_TRANS_OPTIONS = "qa_trans_options";
	public static final String QR_OPTIONS = "qr_options";
	public static final String WIA_OPTIONS = "wia_options";
	public static final String WQA_OPTIONS = "wqa_options";
	public static final String WSA_OPTIONS = "wsa_options";
	public static final String PROJ_OPTIONS = "proj_options";//$NON-NLS-1$

	/**
	 * Keys that getPropertiesMap(int) copies for query projects (type 0). PROJ_OPTIONS is in
	 * neither array, so it is never part of that result.
	 */
	public static final String[] query_options = { APG_OPTIONS, REPORT_OPTIONS, SA_OPTIONS,
			QIA_OPTIONS, APA_OPTIONS, QA_OPTIONS, QA_TRANS_OPTIONS, QR_OPTIONS };

	/**
	 * Keys that getPropertiesMap(int) copies for any type other than 0.
	 */
	public static final String[] wccoptions = { WIA_OPTIONS, WQA_OPTIONS, WSA_OPTIONS };

	/**
	 * Returns the preference defaults for key and ignores anything saved in the project.
	 */
	public Properties getDefaultProperties(String key);

	/**
	 * Get properties with respect to key.
	 * 
	 * @param key
	 * @return properties valued by key.
	 */
	public Properties getProperties(String key);

	/**
	 * Save the properites to disk.
	 * 
	 * @param key
	 * @param prop
	 */
	public void saveProperties(String key, Properties prop);

	/**
	 * Save the properites map to disk.
	 * 
	 * @param map
	 */
	public void saveProperties(Map<String, Properties> map);

	/**
	 * Get the database type of the model.
	 * 
	 * @return
	 */
	public DatabaseType getDBType();

	/**
	 * Returns all option sets, keyed by the constants above.
	 */
	public Map<String, Properties> getPropertiesMap();
}
