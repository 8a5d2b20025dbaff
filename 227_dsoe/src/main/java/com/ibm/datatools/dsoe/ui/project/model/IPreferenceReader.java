/*
 * Names the option files that store analysis settings and gives read access to them. Keys are
 * grouped by scope: context options for each database family, statement-level query options,
 * workload-level options and project options. Two arrays group the statement-level and
 * workload-level keys for iteration, and Level names three configuration scopes. Three of the four
 * read methods are deprecated; getDBType is not.
 */
package com.ibm.datatools.dsoe.ui.project.model;

import com.ibm.datatools.dsoe.common.da.DatabaseType;

import java.util.Map;
import java.util.Properties;

public interface IPreferenceReader {

	public final static String CONTEXT_OPTIONS_ZOS = "context_options_zos";

	public final static String CONTEXT_OPTIONS_LUW = "context_options_luw";

	// statement level configuration files
	public final static String APG_OPTIONS = "apg_options";

	public final static String REPORT_OPTIONS = "report_options";

	public final static String SA_OPTIONS = "sa_options";

	public final static String QIA_OPTIONS = "qia_options";

	public final static String APA_OPTIONS = "apa_options";

	public final static String QA_OPTIONS = "qa_options";

	public final static String QA_TRANS_OPTIONS = "qa_trans_options";

	public final static String QR_OPTIONS = "qr_options";

	//workload level configuration files
	public final static String WIA_OPTIONS = "wia_options";

	public final static String WQA_OPTIONS = "wqa_options";

	public final static String WSA_OPTIONS = "wsa_options";

	public final static String WAQT_OPTIONS = "waqt_options";

	public final static String PROJ_OPTIONS = "proj_options";

	/**
	 * Holds the eight statement-level keys; the context and project keys are not included.
	 */
	public final static String[] query_options = new String[] { APG_OPTIONS, REPORT_OPTIONS,
			SA_OPTIONS, QIA_OPTIONS, APA_OPTIONS, QA_OPTIONS, QA_TRANS_OPTIONS, QR_OPTIONS };

	/**
	 * Holds the four workload-level keys.
	 */
	public final static String[] wccoptions = new String[] { WIA_OPTIONS, WQA_OPTIONS, WSA_OPTIONS,
			WAQT_OPTIONS };

	public static enum Level {
		STATEMENT_GROUP_LEVEL, PROJECT_GROUP_LEVEL, GLOBAL_LEVEL
	};

	@Deprecated
	public Properties getProperties(String optionFileName);

	@Deprecated
	public Properties getDefaultProperties(String optionFileName);

	@Deprecated
	public Map<String, Properties> getPropertiesMap();

	/**
	 * The database type the read preferences belong to.
	 */
	public DatabaseType getDBType();
}
