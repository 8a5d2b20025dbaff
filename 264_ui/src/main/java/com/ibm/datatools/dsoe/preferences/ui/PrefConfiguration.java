/*
 * Gathers and saves tuning-tool settings kept in Eclipse JFace preference stores, mostly the
 * PrefUIPlugin store, with the SQL context settings also read from the VisualExplainAPGUIPlugin
 * store. Each static get method builds a fresh java.util.Properties from stored values. Many
 * rename keys by stripping prefixes and platform suffixes through removeSuffix, removePerfix and
 * the small get...Configuration(String) helpers. They turn booleans into YES/NO, Y/N,
 * enabled/disabled or true/false text, depending on the consumer. Most set methods write a
 * Properties back into the store, call savePluginPreferences, then pass a freshly read
 * configuration to a new analyzer, advisor or reporter through initialize, logging any
 * DSOEException without rethrowing it. A lazily created singleton holds a GraphInfo that supplies
 * fallback values for the two graph selection colors.
 */
package com.ibm.datatools.dsoe.preferences.ui;

import com.ibm.datatools.dsoe.annotation.zos.Annotator;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalyzer;
import com.ibm.datatools.dsoe.apg.zos.AccessPlanGraphGenerator;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalyzer;
import com.ibm.datatools.dsoe.report.workload.zos.WorkloadReporter;
import com.ibm.datatools.dsoe.report.zos.query.QueryReporter;
import com.ibm.datatools.dsoe.sa.luw.StatisticsAdvisorForLUW;
import com.ibm.datatools.dsoe.sa.zos.StatisticsAdvisorForZOS;
import com.ibm.datatools.dsoe.wia.IndexAdvisorForZOS;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAdvisor;
import com.ibm.datatools.dsoe.wsa.WorkloadStatisticsAdvisor;
import com.ibm.datatools.visualexplain.apg.ui.VisualExplainAPGUIPlugin;

import java.util.Iterator;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Text;

/**
 * Every configuration accessor is static, and they share only the two plugins' preference stores;
 * the instance side exists just to serve the left and right graph selection colors through
 * getInstance.
 */
public class PrefConfiguration {

	/**
	 * Created on the first getInstance call and never replaced afterwards; the constructor is
	 * private, so getInstance, or initialize which calls it, is the only way to reach the object
	 * that owns defaultGraphInfo.
	 */
	private static PrefConfiguration instance = null;

	/**
	 * default GraphInfo
	 */
	private GraphInfo defaultGraphInfo = null;

	/**
	 * Caches the VisualExplainAPGUIPlugin preference store in veStore. Until this runs,
	 * getvePrefStore returns null, so it must be called before any caller relies on that accessor.
	 * The two getContextparams methods do not use this cache; they fetch the same plugin's store
	 * themselves on each call.
	 */
	public static void setvePrefStore() {
		veStore = VisualExplainAPGUIPlugin.getDefault().getPreferenceStore();
	}

	/**
	 * Returns whatever setvePrefStore last cached, with no lookup of its own, so the result is
	 * null before the first setvePrefStore call.
	 */
	public static IPreferenceStore getvePrefStore() {
		return veStore;
	}

	/**
	 * Static cache of the other plugin's preference store, shared by the class and written only by
	 * setvePrefStore.
	 */
	private static IPreferenceStore veStore = null;

	/**
	 * Builds the z/OS SQL context from two stores. Most zosCurrent values come from the
	 * VisualExplainAPGUIPlugin store, while EXPLAINER_QUERY_NUMBER, EXPLAINER_GROUP_MEMBER,
	 * EXPLAINER_OPTIMIZATION_HINT and zosCurrentPathPreference come from the PrefUIPlugin store.
	 * Every result key equals its store key, and every value is the stored text read with
	 * getString, with no boolean conversion.
	 */
	public static Properties getContextparamsConfiguration4ZOS() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(PrefConstants.className,
					"getContextConfiguration4ZOS",
					"Begin to load z/OS context params configuration from preference");
		}
		Properties props = new Properties();

		// Looked up on every call instead of reading veStore, so this method works even if
		// setvePrefStore was never called.
		IPreferenceStore storeAPGUI = VisualExplainAPGUIPlugin.getDefault()
				.getPreferenceStore();
		IPreferenceStore storePrefUI = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.setProperty("EXPLAINER_QUERY_NUMBER",
				storePrefUI
						.getString("EXPLAINER_QUERY_NUMBER"));

		props.setProperty("zosCurrentSQLIDPreference",
				storeAPGUI.getString("zosCurrentSQLIDPreference"));
		props.setProperty("zosCurrentSchemaPreference",
				storeAPGUI.getString("zosCurrentSchemaPreference"));

		props.setProperty("EXPLAINER_GROUP_MEMBER", storePrefUI
				.getString("EXPLAINER_GROUP_MEMBER"));
		props.setProperty("zosCurrentDegreePreference",
				storeAPGUI.getString("zosCurrentDegreePreference"));
		props.setProperty("zosCurrentRefreshAgePreference",
				storeAPGUI.getString("zosCurrentRefreshAgePreference"));
		props.setProperty(
				"zosCurrentQueryAccelerationPreference", storeAPGUI
						.getString("zosCurrentQueryAccelerationPreference"));
		props.setProperty("zosCurrentMTTFOPreference",
				storeAPGUI.getString("zosCurrentMTTFOPreference"));
		props.setProperty(
				"EXPLAINER_OPTIMIZATION_HINT", storePrefUI
						.getString("EXPLAINER_OPTIMIZATION_HINT"));

		props.setProperty("zosCurrentPathPreference", storePrefUI
				.getString("zosCurrentPathPreference"));

		props.setProperty("zosCurrentSystemTimePreference", storeAPGUI
				.getString("zosCurrentSystemTimePreference"));
		props.setProperty("zosCurrentBusinessTimePreference", storeAPGUI
				.getString("zosCurrentBusinessTimePreference"));

		props.setProperty("zosCurrentGetArchivePreference", storeAPGUI
				.getString("zosCurrentGetArchivePreference"));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(PrefConstants.className,
					"getContextConfiguration4ZOS",
					"Succeeded to load z/OS context params configuration from preference");
		}

		return props;
	}

	/**
	 * Returns a single entry, WCC_EXPLAIN_CLIENT_SIDE, copied as text from the PrefUIPlugin store
	 * under the same key, without any conversion.
	 */
	public static Properties getWCCConfiguration4LUW() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(PrefConstants.className,
					"getWCCConfiguration4LUW",
					"Begin to load LUW WCC params configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore storePrefUI = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.setProperty("WCC_EXPLAIN_CLIENT_SIDE", storePrefUI
				.getString("WCC_EXPLAIN_CLIENT_SIDE"));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(PrefConstants.className,
					"getWCCConfiguration4LUW",
					"Succeeded to load LUW WCC params configuration from preference");
		}

		return props;
	}

	/**
	 * Builds the LUW SQL context entirely from the VisualExplainAPGUIPlugin store. Each of the
	 * eight luwCurrent values is copied as text under its own store key, with no renaming or
	 * conversion.
	 */
	public static Properties getContextparamsConfiguration4LUW() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(PrefConstants.className,
					"getContextConfiguration4LUW",
					"Begin to load LUW context params configuration from preference");
		}
		Properties props = new Properties();
		IPreferenceStore storeAPGUI = VisualExplainAPGUIPlugin.getDefault()
				.getPreferenceStore();
		props.setProperty("luwCurrentSchemaPreference",
				storeAPGUI.getString("luwCurrentSchemaPreference"));
		props.setProperty("luwCurrentIsolationPreference",
				storeAPGUI.getString("luwCurrentIsolationPreference"));
		props.setProperty("luwCurrentMTTFOPreference",
				storeAPGUI.getString(
						"luwCurrentMTTFOPreference"));
		props.setProperty("luwCurrentQueryOptPreference",
				storeAPGUI.getString("luwCurrentQueryOptPreference"));
		props.setProperty("luwCurrentDegreePreference",
				storeAPGUI.getString("luwCurrentDegreePreference"));
		props.setProperty("luwCurrentOptProfPreference",
				storeAPGUI.getString("luwCurrentOptProfPreference"));
		props.setProperty("luwCurrentPathPreference",
				storeAPGUI.getString("luwCurrentPathPreference"));
		props.setProperty("luwCurrentRefreshAgePreference",
				storeAPGUI.getString("luwCurrentRefreshAgePreference"));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(PrefConstants.className,
					"getContextConfiguration4LUW",
					"Succeeded to load LUW context params configuration from preference");
		}

		return props;
	}

	/**
	 * Returns the connection-check toggle and its value under their PrefConstants keys. The toggle
	 * is read with getBoolean and written with String.valueOf, so it appears as true or false text
	 * rather than the YES/NO form that boolToString gives elsewhere in this class.
	 */
	public static Properties getConnectionChkConfiguration() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(PrefConstants.className,
					"getConnectionChkConfiguration",
					"Begin to load log and trace configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.setProperty(
				PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_BTN, 
				String.valueOf(store.getBoolean(PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_BTN)));

		props.setProperty(
				PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_VALUE,
				store.getString(PrefConstants.PKEY_LOGTRACE_PAGE_CHCK_CONNECTION_VALUE));
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(PrefConstants.className,
					"getConnectionChkConfiguration",
					"Succeeded to load log and trace configuration from preference");
		}

		return props;
	}

	/**
	 * Collects trace settings. TRACE_ENABLED and ESTIMATE_COST_INFORMATION become true or false
	 * text through String.valueOf, while TRACE_FILE_LIMIT, TRACE_PATH and TRACE_CURRENT_FILE are
	 * copied as stored text; result keys equal store keys.
	 */
	public static Properties getLogTraceConfiguration() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(PrefConstants.className,
					"getLogTraceConfiguration",
					"Begin to load log and trace configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.setProperty("TRACE_ENABLED", String.valueOf(store
				.getBoolean("TRACE_ENABLED")));
		props.setProperty("TRACE_FILE_LIMIT", store
				.getString("TRACE_FILE_LIMIT"));
		props.setProperty("TRACE_PATH",
				store.getString("TRACE_PATH"));

		props.setProperty("TRACE_CURRENT_FILE",
				store.getString("TRACE_CURRENT_FILE"));

		props.setProperty(
				"ESTIMATE_COST_INFORMATION", String
						.valueOf(store
								.getBoolean("ESTIMATE_COST_INFORMATION")));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(PrefConstants.className,
					"getLogTraceConfiguration",
					"Succeeded to load log and trace configuration from preference");
		}

		return props;
	}

	/**
	 * get all the migration configuration in one Property
	 */
	public static Properties getMigrationConfiguration() {
		// Two flags read with getBoolean and rendered as true or false text. Unlike most getters
		// here, it writes no entry or exit trace.
		Properties props = new Properties();
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();


		props.setProperty(
				"LOGTRACE_EXPLAIN_CONTENT",
				String.valueOf(store
						.getBoolean("LOGTRACE_EXPLAIN_CONTENT")));
		props.setProperty(
				"LOGTRACE_EXPLAIN_PRIVILEGE",
				String.valueOf(store
						.getBoolean("LOGTRACE_EXPLAIN_PRIVILEGE")));
		return props;
	}

	/**
	 * get the jdbc trace status from preference
	 */
	public static boolean getJDBCTraceConfiguration() {
		// Reads JDBC_TRACE_ENABLED straight from the PrefUIPlugin store as a boolean; no
		// Properties object is built.
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		return store.getBoolean("JDBC_TRACE_ENABLED");

	}

	/**
	 * save report configuration properties into preference
	 * 
	 * @param props
	 */
	public static void setQueryReportConfiguration(Properties props) {
		// Saves each entry of props as a boolean under its own key. stringToBoolean accepts only
		// YES, in any case, so values such as true, Y or enabled are stored as false; callers must
		// pass the YES/NO form that getQueryReportConfiguration produces.
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryLogTrace(PrefConstants.className,
					"setQueryReportConfiguration",
					"Begin to save query report configurations into preference");
		}
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		// Properties is a Hashtable, so keys come in no defined order, but each key is written on
		// its own and the order does not matter. A key that is not a String makes the cast throw
		// ClassCastException.
		Iterator iter = props.keySet().iterator();
		String key;
		while (iter.hasNext()) {
			key = (String) iter.next();
			store.setValue(key, stringToBoolean(props.getProperty(key)));
		}
		// force update
		PrefUIPlugin.getDefault().savePluginPreferences();
		// The preferences are already saved at this point, so a failure while re-initializing the
		// reporter below leaves the stored values in place.
		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setQueryReportConfiguration",
								"Begin to re-initialize QueryReporter with updated preference");
			}
			// Class.forName either returns the class or throws ClassNotFoundException, which the
			// catch below swallows. When the reporter class cannot be loaded, the preferences stay
			// saved and only the re-initialization is skipped.
			if (Class.forName("com.ibm.datatools.dsoe.report.zos.query.QueryReporter") != null) {
				// The reporter is re-initialized from getQueryReportConfiguration, which re-reads
				// the store just written, so it sees exactly the saved flags converted back to
				// YES/NO.
				new QueryReporter()
						.initialize(getQueryReportConfiguration());
				if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {

					PrefUIUtil
							.infoLogTrace(
									PrefConstants.className,
									"setQueryReportConfiguration",
									"Succeeded to re-initialize QueryReporter with updated preference");
				}
			}
		} catch (ClassNotFoundException e) {
			// do nothing if z/OS plug-in is not involved
		} catch (DSOEException e2) {
			// A DSOEException from initialize is only logged; the method still completes, and the
			// exit message still reports success.
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.exceptionLogTrace(
								e2,
								PrefConstants.className,
								"setQueryReportConfiguration",
								"Failed to re-initialize zos QueryReporter with updated preference");
			}
		}
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitLogTrace(PrefConstants.className,
							"setQueryReportConfiguration",
							"Succeeded to save query report configurations into preference");
		}
	}

	/**
	 * get report configuration properties from preference
	 */
	public static Properties getQueryReportConfiguration() {
		// Reads six report flags with getBoolean and stores each through boolToString as YES or
		// NO, the shape setQueryReportConfiguration expects to receive back.
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getQueryReportConfiguration",
							"Begin to load query report configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put("QUERY_SHOW_TABLE_REPORT", 
				boolToString(store.getBoolean("QUERY_SHOW_TABLE_REPORT")));
		props.put("QUERY_SHOW_PREDICATE_REPORT", 
				boolToString(store.getBoolean("QUERY_SHOW_PREDICATE_REPORT")));
		props.put("QUERY_SHOW_INDEX_REPORT", 
				boolToString(store.getBoolean("QUERY_SHOW_INDEX_REPORT")));
		props.put("QUERY_GEN_HTML", 
				boolToString(store.getBoolean("QUERY_GEN_HTML")));
		props.put("QUERY_GEN_TEXT", 
				boolToString(store.getBoolean("QUERY_GEN_TEXT")));
		props.put("QUERY_SHOW_LEGEND", 
				boolToString(store.getBoolean("QUERY_SHOW_LEGEND")));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(PrefConstants.className,
					"getQueryReportConfiguration",
					"Succeeded to load query report configuration from preference");
		}
		return props;
	}

	/**
	 * Starts from getQueryReportConfiguration, then puts the same six flags again from the same
	 * store, so they keep the same YES/NO values. It adds one more entry under key 6, whose value
	 * is an Integer object from getInt, not a String. Readers must fetch it with get, because
	 * Properties.getProperty returns null for values that are not Strings.
	 */
	public static Properties getQueryReportConfiguration4GUI() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getAPGConfiguration",
							"Begin to load query report configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.putAll(getQueryReportConfiguration());

		props.put("QUERY_SHOW_TABLE_REPORT", 
				boolToString(store.getBoolean("QUERY_SHOW_TABLE_REPORT")));
		props.put("QUERY_SHOW_PREDICATE_REPORT", 
				boolToString(store.getBoolean("QUERY_SHOW_PREDICATE_REPORT")));
		props.put("QUERY_SHOW_INDEX_REPORT", 
				boolToString(store.getBoolean("QUERY_SHOW_INDEX_REPORT")));
		props.put("QUERY_GEN_HTML", 
				boolToString(store.getBoolean("QUERY_GEN_HTML")));
		props.put("QUERY_GEN_TEXT", 
				boolToString(store.getBoolean("QUERY_GEN_TEXT")));
		props.put("QUERY_SHOW_LEGEND", 
				boolToString(store.getBoolean("QUERY_SHOW_LEGEND")));

		props.put("6",
				store.getInt("6"));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(PrefConstants.className,
					"getAPGConfiguration",
					"Succeeded to load query report configuration from preference");
		}

		return props;
	}

	/**
	 * save report configuration properties into preference
	 * 
	 * @param props
	 */
	public static void setWorkloadReportConfiguration(Properties props) {
		// Follows the same steps as setQueryReportConfiguration. Every value passes through
		// stringToBoolean, so only YES in any case becomes true. The preferences are then saved,
		// and WorkloadReporter is re-initialized from getWorkloadReportConfiguration.
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryLogTrace(PrefConstants.className,
							"setWorkloadReportConfiguration",
							"Begin to save workload report configurations into preference");
		}
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		Iterator iter = props.keySet().iterator();
		String key;
		while (iter.hasNext()) {
			key = (String) iter.next();
			store.setValue(key, stringToBoolean(props.getProperty(key)));
		}
		// force update
		PrefUIPlugin.getDefault().savePluginPreferences();
		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setWorkloadReportConfiguration",
								"Begin to re-initialize WorkloadReporter with updated preference");
			}
			// If the workload reporter class cannot be loaded, the ClassNotFoundException is
			// swallowed below; the saved values stay and only the re-initialization is skipped.
			if (Class.forName("com.ibm.datatools.dsoe.report.workload.zos.WorkloadReporter") != null) {
				new WorkloadReporter()
						.initialize(getWorkloadReportConfiguration());
				if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
					PrefUIUtil
							.infoLogTrace(
									PrefConstants.className,
									"setWorkloadReportConfiguration",
									"Succeeded to re-initialize WorkloadReporter with updated preference");
				}
			}
		} catch (ClassNotFoundException e) {
			// do nothing if z/OS plug-in is not involved
		} catch (DSOEException e2) {
			// DSOEException is only logged; control falls through to the normal exit trace.
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.exceptionLogTrace(
								e2,
								PrefConstants.className,
								"setWorkloadReportConfiguration",
								"Failed to re-initialize WorkloadReporter with updated preference");
			}
		}
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitLogTrace(PrefConstants.className,
							"setWorkloadReportConfiguration",
							"Succeeded to save workload report configurations into preference");
		}
	}

	/**
	 * get report configuration properties from preference
	 */
	public static Properties getWorkloadReportConfiguration() {
		// Four WORKLOAD_ flags, each read with getBoolean and written as YES or NO through
		// boolToString under its own store key.
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getWorkloadReportConfiguration",
							"Begin to load workload report configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put("WORKLOAD_SHOW_TABLE_REPORT",
				boolToString(store.getBoolean("WORKLOAD_SHOW_TABLE_REPORT")));
		props.put("WORKLOAD_GEN_HTML",
				boolToString(store.getBoolean("WORKLOAD_GEN_HTML")));
		props.put("WORKLOAD_GEN_TEXT",
				boolToString(store.getBoolean("WORKLOAD_GEN_TEXT")));
		props.put("WORKLOAD_SHOW_LEGEND",
				boolToString(store.getBoolean("WORKLOAD_SHOW_LEGEND")));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(PrefConstants.className,
					"getWorkloadReportConfiguration",
					"Succeeded to load workload report configuration from preference");
		}
		return props;
	}

	/**
	 * Begins with the six QUERY_ entries from getQueryReportConfiguration, then adds the four
	 * WORKLOAD_ entries, so the result holds ten YES/NO values. The store fetched here is used
	 * only for the WORKLOAD_ reads.
	 */
	public static Properties getWorkloadReportConfiguration4GUI() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getWorkloadReportConfiguration4GUI",
							"Begin to load workload report configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.putAll(getQueryReportConfiguration());

		props.put("WORKLOAD_SHOW_TABLE_REPORT",
				boolToString(store.getBoolean("WORKLOAD_SHOW_TABLE_REPORT")));
		props.put("WORKLOAD_GEN_HTML",
				boolToString(store.getBoolean("WORKLOAD_GEN_HTML")));
		props.put("WORKLOAD_GEN_TEXT",
				boolToString(store.getBoolean("WORKLOAD_GEN_TEXT")));
		props.put("WORKLOAD_SHOW_LEGEND",
				boolToString(store.getBoolean("WORKLOAD_SHOW_LEGEND")));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(PrefConstants.className,
					"getWorkloadReportConfiguration4GUI",
					"Succeeded to load workload report configuration from preference");
		}

		return props;
	}

	/**
	 * get WAPC configuration properties from preference
	 */
	public static Properties getWAPCConfiguration() {
		// Two comparison flags, each rendered as YES or NO under its own store key.
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getWAPCConfiguration",
							"Begin to load workload access plan comparison configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put("WAPC_PARTIAL_RESULT", boolToString(store
				.getBoolean("WAPC_PARTIAL_RESULT")));
		props.put("WAPC_SHOW_RUNTIME_METRICS", boolToString(store
				.getBoolean("WAPC_SHOW_RUNTIME_METRICS")));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getWAPCConfiguration",
							"Succeeded to load workload access plan comparison configuration from preference");
		}

		return props;
	}

	/**
	 * get formatter configuration properties from preference
	 */
	public static Properties getFormatterConfiguration() {
		// A single entry, MERGEOPERATOR, rendered as YES or NO.
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getFormatterConfiguration",
							"Begin to load formatter configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put("MERGEOPERATOR", 
				boolToString(store.getBoolean("MERGEOPERATOR")));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(PrefConstants.className,
					"getFormatterConfiguration",
					"Succeeded to load formatter configuration from preference");
		}

		return props;
	}

	/**
	 * Merges both platforms' annotator settings. The LUW result is the base and the z/OS entries
	 * are added over it with putAll, so a key present in both would take the z/OS value.
	 * setQueryAnnotationConfiguration passes this merged set to Annotator.initialize.
	 */
	public static Properties getAnnotatorConfiguration() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getAnnotatorConfiguration",
							"Begin to load annotator configuration from preference");
		}
		Properties props = getAnnotatorConfiguration4LUW();
		props.putAll(getAnnotatorConfiguration4ZOS());

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getAnnotatorConfiguration",
							"Succeeded to load annotator configuration from preference");
		}

		return props;
	}

	/**
	 * Four z/OS annotator entries under their PrefConstants keys. The sort keys and decimal length
	 * are copied as stored text, and the two flags become YES or NO.
	 */
	public static Properties getAnnotatorConfiguration4ZOS() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getAnnotatorConfiguration4ZOS",
							"Begin to load ZOS annotator configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put(PrefConstants.QUERY_ANNOTATION_SORTKEYS,
				store.getString(PrefConstants.QUERY_ANNOTATION_SORTKEYS));

		props.put(PrefConstants.QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY,
				boolToString(store
						.getBoolean(PrefConstants.QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY)));

		props.put(PrefConstants.QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS,
				boolToString(store
						.getBoolean(PrefConstants.QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS)));

		props.put(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH,
				store.getString(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH));
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getAnnotatorConfiguration4ZOS",
							"Succeeded to load ZOS annotator configuration from preference");
		}

		return props;
	}

	/**
	 * Package-private helper for getAnnotatorConfiguration. Keys keep their literal _LUW names;
	 * the two flags become YES or NO, and the other three values are copied as text.
	 */
	static Properties getAnnotatorConfiguration4LUW() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getAnnotatorConfiguration",
							"Begin to load LUW annotator configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put("SORTFACTORS_LUW",
				store.getString("SORTFACTORS_LUW"));
		props.put("ALWAYS_OUTPUT_H2KEY_L2KEY_LUW",
				boolToString(store.getBoolean(
						"ALWAYS_OUTPUT_H2KEY_L2KEY_LUW")));
		props.put("MERGE_VIEW_MQT_DEFINITION_LUW",
				boolToString(store.getBoolean(
						"MERGE_VIEW_MQT_DEFINITION_LUW")));
		props.put("QA_TABLE_ANNOTATIONS_LUW", store
				.getString("QA_TABLE_ANNOTATIONS_LUW"));
		props.put("QA_PREDICATE_ANNOTATIONS_LUW",
				store.getString("QA_PREDICATE_ANNOTATIONS_LUW"));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getAnnotatorConfiguration",
							"Succeeded to LUW load annotator configuration from preference");
		}

		return props;
	}

	/**
	 * Picks the settings that apply to both platforms. These are the z/OS H2KEY/L2KEY and view/MQT
	 * flags and the LUW view/MQT merge flag, all as YES or NO, plus the decimal length as text.
	 */
	public static Properties getGlobalAnnotatorConfiguration() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getGlobalAnnotatorConfiguration",
							"Begin to load global annotator configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put(PrefConstants.QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY, 
				boolToString(store.getBoolean(PrefConstants.QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY)));
		props.put(PrefConstants.QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS, 
				boolToString(store.getBoolean(PrefConstants.QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS)));
		props.put("MERGE_VIEW_MQT_DEFINITION_LUW",
				boolToString(store.getBoolean(
						"MERGE_VIEW_MQT_DEFINITION_LUW")));

		props.put(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH, 
				store.getString(PrefConstants.QUERY_ANNOTATION_DECIMAL_LENGTH));
		
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getGlobalAnnotatorConfiguration",
							"Succeeded to load global annotator configuration from preference");
		}

		return props;
	}

	/**
	 * Extends getAnnotatorConfiguration with the table and predicate annotation selections, read
	 * as text. These two are put after the merge, so they replace any entry with the same key that
	 * came from it.
	 */
	public static Properties getAnnotatorConfiguration4GUI() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getAnnotatorConfiguration",
							"Begin to load annotator configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.putAll(getAnnotatorConfiguration());

		props.put(PrefConstants.QUERY_ANNOTATION_TABLE_ANNOTATIONS, 
				store.getString(PrefConstants.QUERY_ANNOTATION_TABLE_ANNOTATIONS));
		props.put(PrefConstants.QUERY_ANNOTATION_PREDICATE_ANNOTATIONS, 
				store.getString(PrefConstants.QUERY_ANNOTATION_PREDICATE_ANNOTATIONS));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getAnnotatorConfiguration",
							"Succeeded to load annotator configuration from preference");
		}

		return props;
	}

	/**
	 * get APG configuration properties from preference
	 */
	public static Properties getAPGConfiguration() {
		// Reads the graph-generator flags, each as YES or NO, plus REPORTFILEPATH as plain text.
		// setAPGConfiguration writes these back under the same keys, keeping REPORTFILEPATH as
		// text and turning YES back into true, so the two methods round-trip.
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(PrefConstants.className,
					"getAPGConfiguration",
					"Begin to load APG configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put("GetAPGXMLFile", 
				boolToString(store.getBoolean("GetAPGXMLFile")));
		props.put("GETACCESSPATHHTMLREPORT", boolToString(store
				.getBoolean("GETACCESSPATHHTMLREPORT")));
		props.put("GETACCESSPATHTEXTREPORT", boolToString(store
				.getBoolean("GETACCESSPATHTEXTREPORT")));

		props.put("Afterjoin_Predicates", boolToString(store
				.getBoolean("Afterjoin_Predicates")));
		props.put("Coldist", 	boolToString(store
				.getBoolean("Coldist")));
		props.put("Columns", 	boolToString(store
				.getBoolean("Columns")));
		props.put("Indexkeys", boolToString(store
				.getBoolean("Indexkeys")));
		props.put("Indexes", 	boolToString(store
				.getBoolean("Indexes")));
		props.put("Join_Predicates", boolToString(store
				.getBoolean("Join_Predicates")));
		props.put("Matching_Predicates", boolToString(store
				.getBoolean("Matching_Predicates")));
		props.put("ColGroup", 	boolToString(store.getBoolean
				("ColGroup")));
		props.put("Parallel_Tasks", boolToString(store
				.getBoolean("Parallel_Tasks")));
		props.put("Parallel_Task_Multikeys", boolToString(store
				.getBoolean("Parallel_Task_Multikeys")));
		props.put("Screening_Predicates", boolToString(store
				.getBoolean("Screening_Predicates")));
		props.put("SHOWATTREXPLAIN", 	boolToString(store
				.getBoolean("SHOWATTREXPLAIN")));
		
		props.put("Sortkeys", boolToString(store
				.getBoolean("Sortkeys")));
		props.put("Stage1_Predicates", boolToString(store
				.getBoolean("Stage1_Predicates")));
		props.put("Stage2_Predicates", boolToString(store
				.getBoolean("Stage2_Predicates")));
		props.put("Table", boolToString(store
				.getBoolean("Table")));
		props.put("Table_Partitions", boolToString(store
				.getBoolean("Table_Partitions")));
		props.put("Tablespace", boolToString(store
				.getBoolean("Tablespace")));
		
		// The only APG entry that is not a boolean; it stays as text in both directions.
		props.put("REPORTFILEPATH",
				store.getString("REPORTFILEPATH"));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(PrefConstants.className,
					"getAPGConfiguration",
					"Succeeded to load APG configuration from preference");
		}

		return props;
	}


	/**
	 * get APG Compare configuration properties from preference
	 */
	public static Properties getAPGCompareConfiguration() {
		// Four compare flags as YES or NO, plus the left and right node selections as stored text.
		// getLeftSelectionColor and getRightSelectionColor read the same APG_LEFT_NODE and
		// APG_RIGHT_NODE keys through the plugin preferences API.
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(PrefConstants.className,
					"getAPGCompareConfiguration",
					"Begin to load APG Compare configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put("APG_OBJECT_NODE", boolToString(store
				.getBoolean("APG_OBJECT_NODE")));
		props.put("APG_JOIN_NODE", boolToString(store
				.getBoolean("APG_JOIN_NODE")));
		props.put("APG_ATTRIBUTE_CHANGE", boolToString(store
				.getBoolean("APG_ATTRIBUTE_CHANGE")));
		props.put("APG_SORT_NODE", boolToString(store
				.getBoolean("APG_SORT_NODE")));
		props.put("APG_LEFT_NODE",
				store.getString("APG_LEFT_NODE"));
		props.put("APG_RIGHT_NODE",
				store.getString("APG_RIGHT_NODE"));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getAPGCompareConfiguration",
							"Succeeded to load APG Compare configuration from preference");
		}

		return props;
	}

	/**
	 * get common StatisticsAdvisor configuration properties of LUW from
	 * preference
	 */
	private static Properties getSACommonConfiguration4LUW() {
		// Builds the LUW statistics settings that getSAConfiguration4LUW and
		// getWSAConfiguration4LUW share. Flags become true or false through String.valueOf, while
		// counts, rates and options stay as stored text. Keys start as PrefConstants names and are
		// renamed by the two calls at the end.
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getSAConfiguration4ZOS",
							"Begin to load ZOS StatisticsAdvisor configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put(PrefConstants.SA_COMMON_ENABLE_VOLATILE_LUW, String
				.valueOf(store.getBoolean(PrefConstants.SA_COMMON_ENABLE_VOLATILE_LUW)));
		props.put(PrefConstants.SA_COMMON_ENABLE_XML_LUW, String.valueOf(store
				.getBoolean(PrefConstants.SA_COMMON_ENABLE_XML_LUW)));

		props.put(PrefConstants.SA_COMMON_CHECK_COLUMN_GROUPS_LUW, String.valueOf(store
				.getBoolean(PrefConstants.SA_COMMON_CHECK_COLUMN_GROUPS_LUW)));
		props.put(PrefConstants.SA_COMMON_CHECK_DETAILED_INDEX_STATS_LUW, String
				.valueOf(store
						.getBoolean(PrefConstants.SA_COMMON_CHECK_DETAILED_INDEX_STATS_LUW)));
		props.put(PrefConstants.SA_COMMON_CHECK_STATS_VIEW_LUW, String.valueOf(store
				.getBoolean(PrefConstants.SA_COMMON_CHECK_STATS_VIEW_LUW)));

		props.put(PrefConstants.SA_COMMON_STATISTICS_OBSOLETE_LUW, String.valueOf(store
				.getBoolean(PrefConstants.SA_COMMON_STATISTICS_OBSOLETE_LUW)));
		props.put(PrefConstants.SA_COMMON_OBSOLETE_DAYS_LUW, store
				.getString(PrefConstants.SA_COMMON_OBSOLETE_DAYS_LUW));

		props.put(PrefConstants.SA_COMMON_UTIL_IMPACT_PRIORITY_ENABLE_LUW, String
				.valueOf(store
						.getBoolean(PrefConstants.SA_COMMON_UTIL_IMPACT_PRIORITY_ENABLE_LUW)));
		props.put(PrefConstants.SA_COMMON_UTIL_IMPACT_PRIORITY_LUW, store
				.getString(PrefConstants.SA_COMMON_UTIL_IMPACT_PRIORITY_LUW));

		props.put(PrefConstants.SA_COMMON_FREQUENCY_VALUE_COUNT_LUW, store
				.getString(PrefConstants.SA_COMMON_FREQUENCY_VALUE_COUNT_LUW));
		props.put(PrefConstants.SA_COMMON_QUANTILE_COUNT_LUW, store
				.getString(PrefConstants.SA_COMMON_QUANTILE_COUNT_LUW));

		props.put(PrefConstants.SA_COMMON_TABLE_ACCESS_OPTION_LUW, store
				.getString(PrefConstants.SA_COMMON_TABLE_ACCESS_OPTION_LUW));
		props.put(PrefConstants.SA_COMMON_TABLE_SAMPLE_METHOD_LUW, store
				.getString(PrefConstants.SA_COMMON_TABLE_SAMPLE_METHOD_LUW));
		props.put(PrefConstants.SA_COMMON_SAMPLING_THRESHOLD_LUW, store
				.getString(PrefConstants.SA_COMMON_SAMPLING_THRESHOLD_LUW));
		props.put(PrefConstants.SA_COMMON_SAMPLING_PERCENTAGE_RATE_LUW, store
				.getString(PrefConstants.SA_COMMON_SAMPLING_PERCENTAGE_RATE_LUW));

		props.put(PrefConstants.SA_COMMON_REPEATABLE_ENABLE_LUW, String.valueOf(store
				.getBoolean(PrefConstants.SA_COMMON_REPEATABLE_ENABLE_LUW)));
		props.put(PrefConstants.SA_COMMON_REPEATABLE_LUW, store
				.getString(PrefConstants.SA_COMMON_REPEATABLE_LUW));

		// removeSuffix keeps only keys that contain the LUW suffix after their first character and
		// cuts each at its last occurrence. removePerfix then keeps only keys that still contain
		// QSA. and drops everything through its first occurrence. A key made of QSA.NAME followed
		// by the suffix therefore becomes NAME, and a PrefConstants key lacking either part is
		// dropped from the result.
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2LUW);
		props = PrefConfiguration.removePerfix(props, "QSA.");

		return props;
	}

	/**
	 * get common StatisticsAdvisor configuration properties of z/OS from
	 * preference
	 */
	private static Properties getSACommonConfiguration4Z() {
		// z/OS counterpart of getSACommonConfiguration4LUW, shared by getSAConfiguration4ZOS and
		// getWSAConfiguration. Flags become true or false text, numeric and option values stay as
		// stored text, and keys are reduced by the same suffix and QSA. filtering.
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getSACommonConfiguration4Z",
							"Begin to load ZOS StatisticsAdvisor configuration from preference");

		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put(PrefConstants.SA_COMMON_ENABLE_VOLATILE_ZOS, String
				.valueOf(store.getBoolean(PrefConstants.SA_COMMON_ENABLE_VOLATILE_ZOS)));
		props.put(PrefConstants.SA_COMMON_ENABLE_XML_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.SA_COMMON_ENABLE_XML_ZOS)));
		props.put(PrefConstants.SA_COMMON_ENABLE_DRF_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.SA_COMMON_ENABLE_DRF_ZOS)));

		props.put(PrefConstants.SA_COMMON_OBSOLETE_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.SA_COMMON_OBSOLETE_ZOS)));
		props.put(PrefConstants.SA_COMMON_OBSOLETE_DAYS_ZOS, store
				.getString(PrefConstants.SA_COMMON_OBSOLETE_DAYS_ZOS));

		props.put(PrefConstants.SA_COMMON_TOLERANCE_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.SA_COMMON_TOLERANCE_ZOS)));
		props.put(PrefConstants.SA_COMMON_TOLERANCE_DAYS_ZOS, store
				.getString(PrefConstants.SA_COMMON_TOLERANCE_DAYS_ZOS));

		props.put(PrefConstants.SA_COMMON_LITERAL_BLANK_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.SA_COMMON_LITERAL_BLANK_ZOS)));

		props.put(PrefConstants.SA_COMMON_PREDEFINED_DEFAULTS_ZOS, String
				.valueOf(store
						.getBoolean(PrefConstants.SA_COMMON_PREDEFINED_DEFAULTS_ZOS)));

		props.put(PrefConstants.SA_COMMON_SORT_DEVT_ENABLE_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.SA_COMMON_SORT_DEVT_ENABLE_ZOS)));
		props.put(PrefConstants.SA_COMMON_SORT_DEVT_ZOS, store
				.getString(PrefConstants.SA_COMMON_SORT_DEVT_ZOS));

		props.put(PrefConstants.SA_COMMON_SORT_NUMBER_ENABLE_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.SA_COMMON_SORT_NUMBER_ENABLE_ZOS)));
		props.put(PrefConstants.SA_COMMON_SORT_NUMBER_ZOS, store
				.getString(PrefConstants.SA_COMMON_SORT_NUMBER_ZOS));

		props.put(PrefConstants.SA_COMMON_FREQVAL_COUNT_ZOS, store
				.getString(PrefConstants.SA_COMMON_FREQVAL_COUNT_ZOS));
		props.put(PrefConstants.SA_COMMON_QUANTILE_COUNT_ZOS, store
				.getString(PrefConstants.SA_COMMON_QUANTILE_COUNT_ZOS));

		props.put(PrefConstants.SA_COMMON_RUNSTATS_REPORT_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.SA_COMMON_RUNSTATS_REPORT_ZOS)));

		props.put(PrefConstants.SA_COMMON_SAMPLING_ENABLE_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.SA_COMMON_SAMPLING_ENABLE_ZOS)));
		props.put(PrefConstants.SA_COMMON_SAMPLING_RATE_ZOS, store
				.getString(PrefConstants.SA_COMMON_SAMPLING_RATE_ZOS));
		props.put(PrefConstants.SA_COMMON_SAMPLING_THRESHOLD_ZOS, store
				.getString(PrefConstants.SA_COMMON_SAMPLING_THRESHOLD_ZOS));

		// Any key that does not carry both the z/OS suffix and QSA. is left out of the result at
		// this step.
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
		props = PrefConfiguration.removePerfix(props, "QSA.");

		// Added after the filtering because DEFAULT. contains no QSA., so removePerfix would have
		// dropped it. Its value is the delimiter-joined list of predefined defaults that
		// setSAConfiguration4ZOS and setSAConfiguration store under this key.
		props.put("DEFAULT.", store
				.getString("DEFAULT."));

		return props;
	}

	/**
	 * get StatisticsAdvisor configuration properties of LUW from preference
	 */
	public static Properties getSAConfiguration4LUW() {
		// Puts the single LUW-only flag and reduces it by the same suffix and QSA. renaming. Then
		// it adds the common LUW settings. putAll runs last, so a common entry replaces the
		// LUW-only one if both reduce to the same name.
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getSAConfiguration4ZOS",
							"Begin to load ZOS StatisticsAdvisor configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put(PrefConstants.SA_CHECK_INCONSISTENT_STATS_LUW, 
				String.valueOf(
						store.getBoolean(PrefConstants.SA_CHECK_INCONSISTENT_STATS_LUW)));

		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2LUW);
		props = PrefConfiguration.removePerfix(props, "QSA.");

		props.putAll(getSACommonConfiguration4LUW());
		return props;
	}

	/**
	 * get WorkloadStatisticsAdvisor configuration properties of LUW from
	 * preference
	 */
	public static Properties getWSAConfiguration4LUW() {

		// Builds the LUW workload statistics settings: the reference-integrity flag, the limits
		// and their enable flags, with flags as true or false text. Keys are reduced by the LUW
		// suffix and the WSA. prefix. The common LUW settings, which use QSA. instead, are merged
		// in afterwards and win on any clash. No trace messages are written.
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put(PrefConstants.WSA_STATS_REF_INT_LUW,
				String.valueOf(store.getBoolean(PrefConstants.WSA_STATS_REF_INT_LUW)));

		props.put(PrefConstants.WSA_STATS_VIEW_CREATOR_SCHEMA_ENABLE_LUW, String.valueOf(store
				.getBoolean(PrefConstants.WSA_STATS_VIEW_CREATOR_SCHEMA_ENABLE_LUW)));
		props.put(PrefConstants.WSA_STATS_VIEW_CREATOR_LUW, store
				.getString(PrefConstants.WSA_STATS_VIEW_CREATOR_LUW));

		props.put(PrefConstants.WSA_RUN_STATS_TIME_LIMIT_ENABLE_LUW, String.valueOf(store
				.getBoolean(PrefConstants.WSA_RUN_STATS_TIME_LIMIT_ENABLE_LUW)));
		props.put(PrefConstants.WSA_RUN_STATS_TIME_LIMIT_LUW, store
				.getString(PrefConstants.WSA_RUN_STATS_TIME_LIMIT_LUW));

		props.put(PrefConstants.WSA_STATS_VIEWS_LIMIT_ENABLE_LUW, String.valueOf(store
				.getBoolean(PrefConstants.WSA_STATS_VIEWS_LIMIT_ENABLE_LUW)));
		props.put(PrefConstants.WSA_STATS_VIEWS_LIMIT_LUW, store
				.getString(PrefConstants.WSA_STATS_VIEWS_LIMIT_LUW));

		props.put(PrefConstants.WSA_STATS_VIEWS_PER_TABLE_LIMIT_ENABLE_LUW, String
				.valueOf(store
						.getBoolean(PrefConstants.WSA_STATS_VIEWS_PER_TABLE_LIMIT_ENABLE_LUW)));
		props.put(PrefConstants.WSA_STATS_VIEWS_PER_TABLE_LIMIT_LUW, store
				.getString(PrefConstants.WSA_STATS_VIEWS_PER_TABLE_LIMIT_LUW));

		// Keys that lack WSA. once the suffix is gone are dropped here, before the QSA.-based
		// common entries are merged in.
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2LUW);
		props = PrefConfiguration.removePerfix(props, "WSA.");

		props.putAll(getSACommonConfiguration4LUW());

		return props;
	}

	/**
	 * get StatisticsAdvisor configuration properties of ZOS applicable for z/OS
	 * queries from preference
	 */
	public static Properties getSAConfiguration4ZOS() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getSAConfiguration4ZOS",
							"Begin to load ZOS StatisticsAdvisor configuration from preference");
		}
		// Collects the z/OS-only flags and option strings and reduces their keys by the z/OS
		// suffix and QSA. It then adds the common z/OS settings and the conflict thresholds.
		// setSAConfiguration4ZOS and setSAConfiguration pass this result to
		// StatisticsAdvisorForZOS.initialize.
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put(PrefConstants.SA_DISTRIBUTION_STATS_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.SA_DISTRIBUTION_STATS_ZOS)));
		props.put(PrefConstants.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOS)));
		props.put(PrefConstants.SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_ZOS)));
		props.put(PrefConstants.SA_CHECK_CONFILCT_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.SA_CHECK_CONFILCT_ZOS)));
		props.put(PrefConstants.SA_CHECK_CORRELATION_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.SA_CHECK_CORRELATION_ZOS)));
		props.put(PrefConstants.SA_ENABLE_REOPT_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.SA_ENABLE_REOPT_ZOS)));


		props.put(PrefConstants.SA_TS_ACCESS_OPTIONS_ZOS, store
				.getString(PrefConstants.SA_TS_ACCESS_OPTIONS_ZOS));
		props.put(PrefConstants.SA_UPDATE_ZOS, store
				.getString(PrefConstants.SA_UPDATE_ZOS));
		props.put(PrefConstants.SA_HISTORY_ZOS, store
				.getString(PrefConstants.SA_HISTORY_ZOS));
		props.put(PrefConstants.SA_FORCEROLLUP_ZOS, store
				.getString(PrefConstants.SA_FORCEROLLUP_ZOS));
		
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
		props = PrefConfiguration.removePerfix(props, "QSA.");

		// Common entries are merged after the z/OS-only ones, and conflict entries after both;
		// each putAll replaces any value already present under the same name.
		props.putAll(getSACommonConfiguration4Z());
		props.putAll(getWSAConflictConfiguration());
		return props;
	}

	/**
	 * get WorkloadIndexAdvisor configuration properties of LUW from preference
	 */
	public static Properties getWIAConfiguration4LUW() {
		// Each key is shortened by getWIAConfigurationKey4LUW. That helper removes everything
		// through the first occurrence of WIA. joined to the LUW suffix, or keeps the name if that
		// sequence is absent. Values are the stored text.
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getWIAConfiguration4LUW",
							"Begin to load workload index advisor configuration for LUW from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put(getWIAConfigurationKey4LUW(PrefConstants.WIA_IXSPACE_LUW),
				store.getString(PrefConstants.WIA_IXSPACE_LUW));
		props.put(getWIAConfigurationKey4LUW(PrefConstants.WIA_TIME_LIMIT_LUW),
				store.getString(PrefConstants.WIA_TIME_LIMIT_LUW));
		props.put(
				getWIAConfigurationKey4LUW(PrefConstants.WIA_INDEX_PERFORMANCE_THRESHOLD_LUW),
				store.getString(PrefConstants.WIA_INDEX_PERFORMANCE_THRESHOLD_LUW));
		props.put(getWIAConfigurationKey4LUW(PrefConstants.WIA_MAX_KEY_PER_IX_LUW), store
				.getString(PrefConstants.WIA_MAX_KEY_PER_IX_LUW));
		props.put(getWIAConfigurationKey4LUW(PrefConstants.WIA_INDEX_CREATOR_LUW), store
				.getString(PrefConstants.WIA_INDEX_CREATOR_LUW));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getWIAConfiguration4LUW",
							"Succeeded to load workload index advisor configuration from preference");
		}

		return props;
	}

	/**
	 * get WorkloadStatisticsAdvisor configuration properties from preference
	 */
	public static Properties getWSAConfiguration() {
		// Builds the z/OS workload statistics configuration. The WSA histogram and
		// aggressive-collect flags (as true or false text) and the threshold strings are reduced
		// by the z/OS suffix and WSA. After them come the common z/OS settings, the conflict
		// entries and QW_POLICY. This is the set setWSAConfiguration passes to
		// WorkloadStatisticsAdvisor.initialize.
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put(PrefConstants.WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.WSA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOS)));
		props.put(PrefConstants.WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.WSA_COLLECT_HISTOGRAM_FOR_LIKE_OP_ZOS)));

		props.put(PrefConstants.WSA_AGGRESSIVE_COLLECT_ZOS, String.valueOf(store
				.getBoolean(PrefConstants.WSA_AGGRESSIVE_COLLECT_ZOS)));
		props.put(PrefConstants.WSA_UNIFORM_THRESHOLD_ZOS, store
				.getString(PrefConstants.WSA_UNIFORM_THRESHOLD_ZOS));
		props.put(PrefConstants.WSA_FREQ_THRESHOLD_FOR_SINGLE_COLUMN_ZOS,
				store.getString(PrefConstants.WSA_FREQ_THRESHOLD_FOR_SINGLE_COLUMN_ZOS));
		props.put(PrefConstants.WSA_FREQ_THRESHOLD_FOR_MULTI_COLUMN_ZOS,
				store.getString(PrefConstants.WSA_FREQ_THRESHOLD_FOR_MULTI_COLUMN_ZOS));
		props.put(PrefConstants.WSA_HIST_THRESHOLD_FOR_SINGLE_COLUMN_ZOS,
				store.getString(PrefConstants.WSA_HIST_THRESHOLD_FOR_SINGLE_COLUMN_ZOS));
		props.put(PrefConstants.WSA_HIST_THRESHOLD_FOR_MULTI_COLUMN_ZOS,
				store.getString(PrefConstants.WSA_HIST_THRESHOLD_FOR_MULTI_COLUMN_ZOS));

		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
		props = PrefConfiguration.removePerfix(props, "WSA.");

		// Added after the WSA.-reduced entries, so a common or conflict entry replaces any WSA
		// entry that reduced to the same name.
		props.putAll(getSACommonConfiguration4Z());
		props.putAll(getWSAConflictConfiguration());
		props.put("QW_POLICY", 
				store.getString("WCC_QW_POLICY"));
		return props;
	}

	/**
	 * get the conflict configuration for SAZ &WSAZ
	 */
	public static Properties getWSAConflictConfiguration() {

		// Maps each WSA.CONFLICT store key to the same name without the leading WSA., copying the
		// stored text unchanged. getDefaultWSAConfiguration emits the same CONFLICT. names from
		// default values instead.
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		// The store key is the result key with WSA. in front; for example,
		// WSA.CONFLICT.FREQUENCY_OUT_OF_RANGE is emitted as CONFLICT.FREQUENCY_OUT_OF_RANGE.
		props.put(
				"CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD",
				store
						.getString("WSA.CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD"));
		props.put("CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX",
				store
						.getString("WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX"));
		props.put("CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES",
				store
						.getString("WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES"));
		props
				.put("CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX",
						store
								.getString("WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX"));
		props.put("CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES",
				store
						.getString("WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES"));
		props.put("CONFLICT.FREQUENCY_OUT_OF_RANGE", store
				.getString("WSA.CONFLICT.FREQUENCY_OUT_OF_RANGE"));

		props
				.put("CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD",
						store
								.getString("WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD"));
		props.put("CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD", store
				.getString("WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD"));

		props
				.put("CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD",
						store
								.getString("WSA.CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD"));
		props.put("CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD", store
				.getString("WSA.CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD"));
		props
				.put("CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD",
						store
								.getString("WSA.CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD"));
		props.put("CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE",
				store
						.getString("WSA.CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE"));

		props.put("CONFLICT.TABCARD_LESS_THAN_COLCARD", store
				.getString("WSA.CONFLICT.TABCARD_LESS_THAN_COLCARD"));
		props.put("CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD", store
				.getString("WSA.CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD"));
		props.put("CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD", store
				.getString("WSA.CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD"));
		props.put("CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD", 
				store.getString(
						"WSA.CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD"));
		props.put("CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD", store
				.getString("WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD"));

		props.put("CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD", store
				.getString("WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD"));

		props.put("CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE", store
				.getString("WSA.CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE"));
		props.put("CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE",
				store
						.getString("WSA.CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE"));
		props.put("CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD",
				store
						.getString("WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD"));
		props.put("CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD",
				store
						.getString("WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD"));

		props.put("CONFLICT.DRF_GREATER_THAN_TABCARD", store
				.getString("WSA.CONFLICT.DRF_GREATER_THAN_TABCARD"));
		props.put("CONFLICT.DRF_LESS_THAN_NPAGES", store
				.getString("WSA.CONFLICT.DRF_LESS_THAN_NPAGES"));
		props.put("CONFLICT.INCONSISTENT_DRF", store
				.getString("WSA.CONFLICT.INCONSISTENT_DRF"));
		props.put("CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX",	
				store.getString(
						"WSA.CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX"));
		props.put("CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD",
				store
						.getString("WSA.CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD"));
		props.put("CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER",
				store
						.getString("WSA.CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER"));
		props.put("CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE",
				store
						.getString("WSA.CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE"));
		props.put("CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE",
				store
						.getString("WSA.CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE"));

		return props;
	}

	/**
	 * get default WorkloadStatisticsAdvisor configuration properties from
	 * preference
	 */
	public static Properties getDefaultWSAConfiguration() {
		// Builds the workload statistics configuration mostly from store defaults. The CONFLICT.,
		// sort, tolerance, sampling, count and threshold entries, QW_POLICY and the page settings
		// use getDefaultString, so they ignore user changes. The DISABLE_, AGGRESSIVE_COLLECT,
		// LITERAL.BLANK, histogram, period tolerance and RUNSTATS.REPORT flags use getBoolean, so
		// they reflect current values.
		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil.entryTraceOnly(
					PrefConstants.className,
					"getDefaultWSAConfiguration",
					"Begin to load default WorkloadStatisticsAdvisor configuration from preference");

		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props
				.put("CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD",
						store
								.getDefaultString("WSA.CONFLICT.COLGROUP_CARD_GREATER_THAN_SUPERSET_COLGROUP_CARD"));
		props.put("CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX",
				store
						.getDefaultString("WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_COLDIST_AND_INDEX"));
		props.put("CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES",
				store
						.getDefaultString("WSA.CONFLICT.DIFFERENT_COLGROUP_CARD_FROM_INDEXES"));
		props
				.put("CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX",
						store
								.getDefaultString("WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_COLDIST_AND_INDEX"));
		props.put("CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES",
				store
						.getDefaultString("WSA.CONFLICT.DIFFERENT_SINGLE_COL_COLGROUP_CARD_FROM_INDEXES"));
		props.put("CONFLICT.FREQUENCY_OUT_OF_RANGE", store
				.getDefaultString("WSA.CONFLICT.FREQUENCY_OUT_OF_RANGE"));

		props
				.put("CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD",
						store
								.getDefaultString("WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_FIRSTKEYCARD"));
		props.put("CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD", store
				.getDefaultString("WSA.CONFLICT.INDEX_FULLKEYCARD_LESS_THAN_ANY_KEY_CARD"));

		props
				.put("CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD",
						store
								.getDefaultString("WSA.CONFLICT.NUMBER_OF_FREQUENCY_RECORDS_GREATER_THAN_COLGROUP_CARD"));
		props.put("CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD", store
				.getDefaultString("WSA.CONFLICT.PRODUCT_OF_COLCARD_LESS_THAN_COLGROUP_CARD"));
		props
				.put("CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD",
						store
								.getDefaultString("WSA.CONFLICT.SINGLE_COL_INDEX_FULLKEYCARD_NOT_EQUAL_FIRSTKEYCARD"));
		props.put("CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE",
				store
						.getDefaultString("WSA.CONFLICT.SUM_OF_FREQUENCY_GREAT_THAN_ONE"));

		props.put("CONFLICT.TABCARD_LESS_THAN_COLCARD", store
				.getDefaultString("WSA.CONFLICT.TABCARD_LESS_THAN_COLCARD"));
		props.put("CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD", store
				.getDefaultString("WSA.CONFLICT.TABCARD_LESS_THAN_COLGROUP_CARD"));
		props.put("CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD", store
				.getDefaultString("WSA.CONFLICT.TABCARD_LESS_THAN_INDEX_KEYCARD"));
		props.put("CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD",
				store
						.getDefaultString("WSA.CONFLICT.TABCARD_NOT_EQUAL_UNIQUE_INDEX_FULLKEYCARD"));
		props.put("CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD", store
				.getDefaultString("WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLCARD"));

		props.put("CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD", store
				.getDefaultString("WSA.CONFLICT.QUANTILE_CARD_GREATER_THAN_COLGROUP_CARD"));

		props.put("CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE", store
				.getDefaultString("WSA.CONFLICT.QUANTILE_FREQUENCY_OUT_OF_RANGE"));
		props.put("CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE",
				store
						.getDefaultString("WSA.CONFLICT.SUM_OF_HISTOGRAM_FREQUENCY_GREATER_THAN_ONE"));
		props.put("CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD",
				store
						.getDefaultString("WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLCARD"));
		props.put("CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD",
				store
						.getDefaultString("WSA.CONFLICT.SUM_OF_HISTOGRAM_GREATER_THAN_COLGROUP_CARD"));

		props.put("CONFLICT.DRF_GREATER_THAN_TABCARD", store
				.getDefaultString("WSA.CONFLICT.DRF_GREATER_THAN_TABCARD"));
		props.put("CONFLICT.DRF_LESS_THAN_NPAGES", store
				.getDefaultString("WSA.CONFLICT.DRF_LESS_THAN_NPAGES"));

		// The two page settings appear twice: here under their WSA.-prefixed keys, and again
		// further down without the prefix.
		props.put("WSA.SA_PAGE_PROMPT_DIALOG", store
				.getDefaultString("WSA.SA_PAGE_PROMPT_DIALOG"));
		props.put("WSA.SA_PAGE_ALWAYS_VALIDDATION", store
				.getDefaultString("WSA.SA_PAGE_ALWAYS_VALIDDATION"));

		props.put("CONFLICT.INCONSISTENT_DRF", 
				store.getDefaultString("WSA.CONFLICT.INCONSISTENT_DRF"));
		props.put("CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX",
				store
						.getDefaultString("WSA.CONFLICT.INCONSISTENT_DRF_IN_PARTITIONED_INDEX"));
		props.put("CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD",
				store
						.getDefaultString("WSA.CONFLICT.MAXIMUM_FREQUENCY_LESS_THAN_RECIPROCAL_OF_COLGROUP_CARD"));
		props.put("CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER",
				store
						.getDefaultString("WSA.CONFLICT.NONCONTINUOUS_QUANTILE_NUMBER"));
		props.put("CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE",
				store
						.getDefaultString("WSA.CONFLICT.QUANTILE_HIGHVALUE_GREATER_THAN_NEXT_LOWVALUE"));
		props.put("CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE",
				store
						.getDefaultString("WSA.CONFLICT.QUANTILE_HIGHVALUE_LESS_THAN_LOWVALUE"));



		// These flags use YES/NO text, while those below use enabled/disabled or YES/NO.
		// setWSAConfiguration accepts all these forms, in any case, and turns them back into
		// booleans under WSA.-prefixed keys.
		props.put("DISABLE_VOLATILE", 
				boolToString(store.getBoolean("WSA.DISABLE_VOLATILE")));
		props.put("DISABLE_XML", 
				boolToString(store.getBoolean("WSA.DISABLE_XML")));
		props.put("DISABLE_DRF", 
				boolToString(store.getBoolean("WSA.DISABLE_DRF")));
		

		props.put("AGGRESSIVE_COLLECT", 
				boolToString(store.getBoolean("WSA.AGGRESSIVE_COLLECT")));


		// LITERAL.BLANK and the two histogram flags use enabled or disabled text, the extra words
		// setWSAConfiguration also recognizes as true and false.
		boolean b = store.getBoolean("WSA.LITERAL.BLANK");
		if (b) {
			props.put("LITERAL.BLANK", "enabled");
		} else {
			props.put("LITERAL.BLANK", "disabled");

		}

		b = store.getBoolean("WSA.COLLECT_HISTOGRAM_FOR_LIKE_OP");
		if (b) {
			props.put("COLLECT_HISTOGRAM_FOR_LIKE_OP",
					"enabled");
		} else {
			props.put("COLLECT_HISTOGRAM_FOR_LIKE_OP",
					"disabled");

		}

		b = store.getBoolean("WSA.COLLECT_HISTOGRAM_FOR_RANGE_OP");
		if (b) {
			props.put("COLLECT_HISTOGRAM_FOR_RANGE_OP",
					"enabled");
		} else {
			props.put("COLLECT_HISTOGRAM_FOR_RANGE_OP",
					"disabled");

		}

		// The stored boolean is the inverse of this answer: true yields NO and false yields YES.
		// setWSAConfiguration applies the same inversion when saving, so a YES read here writes
		// false back to WSA.DISABLE_PERIOD_TOLERANCE.
		b = store.getBoolean("WSA.DISABLE_PERIOD_TOLERANCE");
		if (b) {
			props.put("DISABLE_PERIOD_TOLERANCE", "NO");
		} else {
			props.put("DISABLE_PERIOD_TOLERANCE", "YES");

		}

		// Not inverted, unlike the tolerance flag above: a stored true yields YES.
		b = store.getBoolean("WSA.RUNSTATS.REPORT");
		if (b) {
			props.put("RUNSTATS.REPORT", "YES");
		} else {
			props.put("RUNSTATS.REPORT", "NO");

		}

		// From here on, values are defaults read with getDefaultString from WSA.-prefixed keys and
		// emitted without the prefix.
		props.put("SORT.DEVT", 
				store.getDefaultString("WSA.SORT.DEVT"));
		props
				.put("TOLERANCE_DAYS", 
						store.getDefaultString("WSA.TOLERANCE_DAYS")); 
		props
				.put("SAMPLING.RATE", 
						store.getDefaultString("WSA.SAMPLING.RATE"));
		props.put("SAMPLING.THRESHOLD",
				store.getDefaultString("WSA.SAMPLING.THRESHOLD"));
		props.put("FREQUENCY.VALUE.COUNT", 
				store.getDefaultString("WSA.FREQUENCY.VALUE.COUNT"));
		props.put("QUANTILE.COUNT",
				store.getDefaultString("WSA.QUANTILE.COUNT"));

		props.put("SORT.NUMBER", 
				store.getDefaultString("WSA.SORT.NUMBER"));
		props.put("UNIFORM_THRESHOLD", 
				store.getDefaultString("WSA.UNIFORM_THRESHOLD"));
		props.put("FREQ_THRESHOLD_FOR_SINGLE_COLUMN", 
				store.getDefaultString("WSA.FREQ_THRESHOLD_FOR_SINGLE_COLUMN"));
		props.put("FREQ_THRESHOLD_FOR_MULTI_COLUMN",
				store.getDefaultString("WSA.FREQ_THRESHOLD_FOR_MULTI_COLUMN"));
		props.put("HIST_THRESHOLD_FOR_SINGLE_COLUMN", 
				store.getDefaultString("WSA.HIST_THRESHOLD_FOR_SINGLE_COLUMN"));
		props.put("HIST_THRESHOLD_FOR_MULTI_COLUMN", 
				store.getDefaultString("WSA.HIST_THRESHOLD_FOR_MULTI_COLUMN"));
		props.put("QW_POLICY", 
				store.getDefaultString("WCC_QW_POLICY"));

		props
				.put("SA_PAGE_PROMPT_DIALOG", store
						.getDefaultString("WSA.SA_PAGE_PROMPT_DIALOG"));
		props.put("SA_PAGE_ALWAYS_VALIDDATION", store
				.getDefaultString("WSA.SA_PAGE_ALWAYS_VALIDDATION"));

		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getDefaultWSAConfiguration",
							"Succeeded to load default WorkloadStatisticsAdvisor configuration from preference");
		}

		return props;

	}

	/**
	 * get WorkloadIndexAdvisor configuration properties from preference
	 */
	public static Properties getWIAConfiguration() {
		// Builds the z/OS index-advisor configuration. getWIAConfiguration(String) strips the WIA.
		// prefix from each key, so WIA.PCTFREE becomes PCTFREE. Booleans are written as Y or N and
		// other values as stored text. setWIAConfiguration undoes this by prefixing WIA. again and
		// turning Y and N back into booleans.
		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil.entryTraceOnly(PrefConstants.className,
					"getWIAConfiguration",
					"Begin to load workload index advisor configuration from preference");

		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		// Emitted under the stripped name USER_SCENARIO. setWIAConfiguration still stores it under
		// WIA.USER_SCENARIO: the exact key WIA.USER_SCENARIO has its own branch, and the stripped
		// name reaches the same key through the generic WIA. prefixing unless its value is Y or N.
		props.put(getWIAConfiguration("WIA.USER_SCENARIO"),
				store.getString("WIA.USER_SCENARIO"));

		// Y or N is the form setWIAConfiguration turns back into a boolean; YES or true would be
		// kept there as text.
		boolean b = store.getBoolean("WIA.ENABLE_LARGE_PAGE");
		if (b) {
			props.put(getWIAConfiguration("WIA.ENABLE_LARGE_PAGE"),
					"Y");
		} else {
			props.put(getWIAConfiguration("WIA.ENABLE_LARGE_PAGE"),
					"N");
		}

		b = store.getBoolean("WIA.INCREMENTAL");
		if (b) {
			props.put(getWIAConfiguration("WIA.INCREMENTAL"),
					"Y");
		} else {
			props.put(getWIAConfiguration("WIA.INCREMENTAL"),
					"N");
		}

		b = store.getBoolean("WIA.RUNSTATS");
		if (b) {
			props.put(getWIAConfiguration("WIA.RUNSTATS"),
					"Y");
		} else {
			props.put(getWIAConfiguration("WIA.RUNSTATS"),
					"N");
		}
		b = store.getBoolean("WIA.SKIP_RCA");
		if (b) {
			props.put(getWIAConfiguration("WIA.SKIP_RCA"),
					"Y");
		} else {
			props.put(getWIAConfiguration("WIA.SKIP_RCA"),
					"N");
		}
		// The ternary applies the same Y/N conversion used for the flags above.
		props.put(getWIAConfiguration("WIA.NOT_REMIND_BEFORE_RUN"), 
				store.getBoolean("WIA.NOT_REMIND_BEFORE_RUN")?
						"Y" : "N");

		props.put(getWIAConfiguration("WIA.FREEPAGE"),
				store.getString("WIA.FREEPAGE"));
		props.put(getWIAConfiguration("WIA.IXSPACE"),
				store.getString("WIA.IXSPACE"));

		props.put(getWIAConfiguration("WIA.MAX_IX_LIST"), store
				.getString("WIA.MAX_IX_LIST"));
		props.put(getWIAConfiguration("WIA.TABLE_PRIORITY"), store
				.getString("WIA.TABLE_PRIORITY"));
		props.put(getWIAConfiguration("WIA.MAX_IX_PER_TABLE"), store
				.getString("WIA.MAX_IX_PER_TABLE"));
		props.put(getWIAConfiguration("WIA.MAX_KEY_PER_IX"), store
				.getString("WIA.MAX_KEY_PER_IX"));
		props.put(getWIAConfiguration("WIA.PCTFREE"), store
				.getString("WIA.PCTFREE"));

		// QW_POLICY carries no WIA. prefix; it is read from WCC_QW_POLICY, the store key shared
		// with the WSA configuration.
		props.put("QW_POLICY", 
				store.getString("WCC_QW_POLICY"));

		props.put(getWIAConfiguration("WIA.RECOMMEND_POLICY"),
				store.getString("WIA.RECOMMEND_POLICY"));
		props.put(getWIAConfiguration("WIA.INDEX_CREATOR"),
				store.getString("WIA.INDEX_CREATOR"));
		props.put(getWIAConfiguration("WIA.INDEX_GENERATION_POLICY"),
				store.getString("WIA.INDEX_GENERATION_POLICY"));
		props.put(getWIAConfiguration("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD"),
				store.getString("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD"));
		props.put(getWIAConfiguration("WIA.HIGH_SIGNIFICANCE_THRESHOLD"),
				store.getString("WIA.HIGH_SIGNIFICANCE_THRESHOLD"));
		props.put(getWIAConfiguration("WIA.CLUSTERRATIO"),
				store.getString("WIA.CLUSTERRATIO"));

		props.put(getWIAConfiguration("WIA.DATAREPEATFACTOR"),
				store.getString("WIA.DATAREPEATFACTOR"));
		props.put(getWIAConfiguration("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"),
				store.getString("WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"));
		props.put(getWIAConfiguration("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"),
				store.getString("WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"));
		props.put(getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES"),
				store.getString("WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES"));
		props.put(getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES"),
				store.getString("WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES"));
		props.put(getWIAConfiguration("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES"),
				store.getString("WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES"));

		props.put(getWIAConfiguration("WIA.CLEAN_SPACE"),
				store.getString("WIA.CLEAN_SPACE"));
		props.put(getWIAConfiguration("WIA.REGRESS_TOLERANCE"),
				store.getString("WIA.REGRESS_TOLERANCE"));
		props.put(getWIAConfiguration("WIA.PREFER_SPACE"),
				store.getString("WIA.PREFER_SPACE"));
		props.put(getWIAConfiguration("WIA.HC_POLICY"),
				store.getString("WIA.HC_POLICY"));
		props.put(getWIAConfiguration("WIA.PERFORMANCE_GAIN_THRESHOLD"),
				store.getString(
						"WIA.PERFORMANCE_GAIN_THRESHOLD"));
		props.put(getWIAConfiguration("WIA.CANDIDATE_IUD"),
				store.getString("WIA.CANDIDATE_IUD"));
		props.put(getWIAConfiguration("WIA.INTELLIGENT_COST_BENEFIT_THRESHOLD"),
				store.getString("WIA.INTELLIGENT_COST_BENEFIT_THRESHOLD"));

		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil.exitTraceOnly(PrefConstants.className,
					"getWIAConfiguration",
					"Succeeded to load workload index advisor configuration from preference");
		}

		return props;
	}

	/**
	 * get workload statistical view advisor configuration properties of LUW
	 * from preference
	 */
	public static Properties getWSVAConfiguration4LUW() {

		// Copies six LUW statistical view settings as stored text, each under its own key, with no
		// renaming.
		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil.entryTraceOnly(
					PrefConstants.className,
					"getWSVAConfiguration",
					"Begin to load workload statistical view advisor configuration from preference");

		}

		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put("STATS_REF_INT", store.getString("STATS_REF_INT"));
		props.put("STATS_VIEW_CREATOR", 
				store.getString("STATS_VIEW_CREATOR"));
		
		props.put("RUN_STATS_TIME_LIMIT", 
				store.getString("RUN_STATS_TIME_LIMIT"));		
		props.put("STATS_VIEWS_LIMIT", 
				store.getString("STATS_VIEWS_LIMIT"));
		props.put("STATS_VIEWS_PER_TABLE_LIMIT", 
				store.getString("STATS_VIEWS_PER_TABLE_LIMIT"));
		props.put("COLUMNS_PER_STATS_VIEW_LIMIT", 
				store.getString("COLUMNS_PER_STATS_VIEW_LIMIT"));		

		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil.exitTraceOnly(PrefConstants.className,
					"getWSVAConfiguration",
					"Succeeded to load workload statistical view advisor configuration from preference");
		}

		return props;

	}

	/**
	 * get default WorkloadIndexAdvisor configuration properties from
	 * preference
	 */
	public static Properties getDefaultWIAConfiguration() {
		// Uses the same key shapes as getWIAConfiguration, but every value comes from
		// getDefaultString or getDefaultBoolean, so user changes are ignored. DATAREPEATFACTOR,
		// PERFORMANCE_GAIN_THRESHOLD and INTELLIGENT_COST_BENEFIT_THRESHOLD are not included in
		// this set.
		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getWIAConfiguration",
							"Begin to load default workload index advisor configuration from preference");

		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put(getWIAConfiguration("WIA.USER_SCENARIO"), store
				.getDefaultString("WIA.USER_SCENARIO"));

		boolean b = store.getDefaultBoolean("WIA.ENABLE_LARGE_PAGE");
		if (b) {
			props.put(getWIAConfiguration("WIA.ENABLE_LARGE_PAGE"),
					"Y");
		} else {
			props.put(getWIAConfiguration("WIA.ENABLE_LARGE_PAGE"),
					"N");

		}

		b = store.getDefaultBoolean("WIA.INCREMENTAL");
		if (b) {
			props.put(getWIAConfiguration("WIA.INCREMENTAL"), 
					"Y");
		} else {
			props.put(getWIAConfiguration("WIA.INCREMENTAL"), 
					"N");
		}

		b = store.getDefaultBoolean("WIA.RUNSTATS");
		if (b) {
			props.put(getWIAConfiguration("WIA.RUNSTATS"),
					"Y");
		} else {
			props.put(getWIAConfiguration("WIA.RUNSTATS"),
					"N");
		}
		b = store.getDefaultBoolean("WIA.SKIP_RCA");
		if (b) {
			props.put(getWIAConfiguration("WIA.SKIP_RCA"),
					"Y");
		} else {
			props.put(getWIAConfiguration("WIA.SKIP_RCA"),
					"N");
		}
		props.put(getWIAConfiguration("WIA.NOT_REMIND_BEFORE_RUN"), 
				store.getDefaultBoolean("WIA.NOT_REMIND_BEFORE_RUN")?
						"Y" : "N");

		props.put(getWIAConfiguration("WIA.FREEPAGE"), store
				.getDefaultString("WIA.FREEPAGE"));
		props.put(getWIAConfiguration("WIA.IXSPACE"),
				store.getDefaultString("WIA.IXSPACE"));

		props.put(getWIAConfiguration("WIA.MAX_IX_LIST"), store
				.getDefaultString("WIA.MAX_IX_LIST"));
		props.put(getWIAConfiguration("WIA.TABLE_PRIORITY"), store
				.getDefaultString("WIA.TABLE_PRIORITY"));
		props.put(getWIAConfiguration("WIA.MAX_IX_PER_TABLE"), store
				.getDefaultString("WIA.MAX_IX_PER_TABLE"));
		props.put(getWIAConfiguration("WIA.MAX_KEY_PER_IX"), store
				.getDefaultString("WIA.MAX_KEY_PER_IX"));
		props.put(getWIAConfiguration("WIA.PCTFREE"),store
				.getDefaultString("WIA.PCTFREE"));

		// The default for QW_POLICY is read from WCC_QW_POLICY, the key shared with the WSA
		// settings.
		props.put("QW_POLICY", 
				store.getDefaultString("WCC_QW_POLICY"));

		props.put(getWIAConfiguration("WIA.RECOMMEND_POLICY"), 
				store.getDefaultString("WIA.RECOMMEND_POLICY"));
		props.put(getWIAConfiguration("WIA.INDEX_CREATOR"), 
				store.getDefaultString("WIA.INDEX_CREATOR"));
		props.put(getWIAConfiguration("WIA.INDEX_GENERATION_POLICY"), 
				store.getDefaultString(
						"WIA.INDEX_GENERATION_POLICY"));
		props.put(getWIAConfiguration("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD"), 
				store.getDefaultString(
						"WIA.MEDIUM_SIGNIFICANCE_THRESHOLD"));
		props.put(getWIAConfiguration("WIA.HIGH_SIGNIFICANCE_THRESHOLD"),
				store.getDefaultString(
						"WIA.HIGH_SIGNIFICANCE_THRESHOLD"));
		props.put(getWIAConfiguration("WIA.CLUSTERRATIO"), 
				store.getDefaultString("WIA.CLUSTERRATIO"));
		props.put(getWIAConfiguration(
				"WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"),
				store.getDefaultString(
						"WIA.LOW_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"));
		props.put(getWIAConfiguration(
				"WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"),
				store.getDefaultString(
						"WIA.HIGH_SIGNIFICANCE_THRESHOLD_FOR_QUERY_WEIGHT_GROUP"));
		props.put(getWIAConfiguration(
				"WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES"),
				store.getDefaultString(
						"WIA.COST_BENEFIT_THRESHOLD_FOR_LOW_SIGNIFICANT_QUERIES"));
		props.put(getWIAConfiguration(
				"WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES"),
				store.getDefaultString(
						"WIA.COST_BENEFIT_THRESHOLD_FOR_MEDIUM_SIGNIFICANT_QUERIES"));
		props.put(getWIAConfiguration(
				"WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES"),
				store.getDefaultString(
						"WIA.COST_BENEFIT_THRESHOLD_FOR_HIGH_SIGNIFICANT_QUERIES"));

		props.put(getWIAConfiguration("WIA.CLEAN_SPACE"), 
				store.getDefaultString("WIA.CLEAN_SPACE"));
		props.put(getWIAConfiguration("WIA.REGRESS_TOLERANCE"), 
				store.getDefaultString("WIA.REGRESS_TOLERANCE"));
		props.put(getWIAConfiguration("WIA.PREFER_SPACE"), 
				store.getDefaultString("WIA.PREFER_SPACE"));
		props.put(getWIAConfiguration("WIA.HC_POLICY"), 
				store.getDefaultString("WIA.HC_POLICY"));
		props.put(getWIAConfiguration("WIA.CANDIDATE_IUD"), 
				store.getDefaultString("WIA.CANDIDATE_IUD"));

		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil.exitTraceOnly(PrefConstants.className,
					"getWIAConfiguration",
					"Succeeded to load default workload index advisor configuration from preference");
		}

		return props;

	}
	
	/**
	 * get WorkloadAccessQueryTuner configuration properties for ZOS; uses
	 * fixed default values
	 */
	public static Properties getWAQTConfiguration4ZOS() {
		// Returns fixed values without consulting any preference store. IS_WAQT_CONTEXT_UPDATED
		// starts as the text false.
		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil.entryTraceOnly(PrefConstants.className, "getWAQTConfiguration4ZOS",
					"Begin to load WAQT configuration for ZOS");

		}

		Properties props = new Properties();

		props.put("WAQT_ACCELERATOR_TYPE", "VIRTUAL");
		props.put("WAQT_ACC_SIZE", "S (14 blades)");
		// The memory limit is held as a Double object, so readers must use get;
		// Properties.getProperty returns null for it.
		props.put("WAQT_MEM_LIMIT", new Double(352.0));

		// flag whether the context information is updated from GUI
		props.put("IS_WAQT_CONTEXT_UPDATED", "false");

		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil.exitTraceOnly(PrefConstants.className, "getWAQTConfiguration4ZOS",
					"Succeeded to WAQT configuration for ZOS");

		}

		return props;
	}

	/**
	 * Two entries: the suppressed rules as text, and the show-all flag as a Boolean object, which
	 * getProperty would not return. setAccessPathAdvisorConfiguration detects Boolean values with
	 * instanceof and stores them as booleans, so this result can be written back unchanged.
	 */
	public static Properties getAPAConfiguration() {
		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getAPAConfiguration",
							"Begin to load access path advisor index advisor configuration from preference");

		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put("APA_SUPPRESS_RULES",
				store.getString("APA_SUPPRESS_RULES"));


		// get new check box value ( IS_SHOW_ALL_RECOMMENDATIONS )
		props.put("APA_IS_SHOW_ALL_RECOMMENDATIONS",
				store.getBoolean("APA_IS_SHOW_ALL_RECOMMENDATIONS"));

		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getAPAConfiguration",
							"Succeeded to load access path advisor configuration from preference");
		}

		return props;
	}

	/**
	 * get QueryIndexAdvisor configuration for ZOS from preference
	 */
	public static Properties getQIAConfiguration4ZOS() {
		// Returns a subset of getWIAConfiguration, read from the same WIA.-prefixed store keys and
		// emitted under stripped names with Y/N booleans. USER_SCENARIO, SKIP_RCA, IXSPACE and the
		// query-weight and cost-benefit thresholds are not included. setQIAConfiguration
		// re-initializes IndexAdvisorForZOS with this result.
		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getQIAConfiguration4ZOS",
							"Begin to load query index advisor configuration for ZOS from preference");

		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		boolean b = store.getBoolean("WIA.ENABLE_LARGE_PAGE");
		if (b) {
			props.put(getWIAConfiguration("WIA.ENABLE_LARGE_PAGE"),
					"Y");
		} else {
			props.put(getWIAConfiguration("WIA.ENABLE_LARGE_PAGE"),
					"N");
		}

		b = store.getBoolean("WIA.INCREMENTAL");
		if (b) {
			props.put(getWIAConfiguration("WIA.INCREMENTAL"),
					"Y");
		} else {
			props.put(getWIAConfiguration("WIA.INCREMENTAL"),
					"N");
		}

		b = store.getBoolean("WIA.RUNSTATS");
		if (b) {
			props.put(getWIAConfiguration("WIA.RUNSTATS"),
					"Y");
		} else {
			props.put(getWIAConfiguration("WIA.RUNSTATS"),
					"N");
		}


		props.put(getWIAConfiguration("WIA.NOT_REMIND_BEFORE_RUN"), 
				store.getBoolean("WIA.NOT_REMIND_BEFORE_RUN")?
						"Y" : "N");

		props.put(getWIAConfiguration("WIA.FREEPAGE"),
				store.getString("WIA.FREEPAGE"));

		props.put(getWIAConfiguration("WIA.MAX_IX_LIST"), 
				store.getString("WIA.MAX_IX_LIST"));
		props.put(getWIAConfiguration("WIA.TABLE_PRIORITY"), 
				store.getString("WIA.TABLE_PRIORITY"));
		props.put(getWIAConfiguration("WIA.MAX_IX_PER_TABLE"),
				store.getString("WIA.MAX_IX_PER_TABLE"));
		props.put(getWIAConfiguration("WIA.MAX_KEY_PER_IX"),
				store.getString("WIA.MAX_KEY_PER_IX"));
		props.put(getWIAConfiguration("WIA.PCTFREE"),
				store.getString("WIA.PCTFREE"));

		props.put("QW_POLICY",
				store.getString("WCC_QW_POLICY"));

		props.put(getWIAConfiguration("WIA.RECOMMEND_POLICY"), 
				store.getString("WIA.RECOMMEND_POLICY"));
		props.put(getWIAConfiguration("WIA.INDEX_CREATOR"), 
				store.getString("WIA.INDEX_CREATOR"));
		props.put(getWIAConfiguration("WIA.INDEX_GENERATION_POLICY"),
				store.getString("WIA.INDEX_GENERATION_POLICY"));
		props.put(getWIAConfiguration("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD"), 
				store.getString("WIA.MEDIUM_SIGNIFICANCE_THRESHOLD"));
		props.put(getWIAConfiguration("WIA.HIGH_SIGNIFICANCE_THRESHOLD"),
				store.getString("WIA.HIGH_SIGNIFICANCE_THRESHOLD"));
		props.put(getWIAConfiguration("WIA.CLUSTERRATIO"),
				store.getString("WIA.CLUSTERRATIO"));
		props.put(getWIAConfiguration("WIA.DATAREPEATFACTOR"),
				store.getString("WIA.DATAREPEATFACTOR"));

		props.put(getWIAConfiguration("WIA.CLEAN_SPACE"),
				store.getString("WIA.CLEAN_SPACE"));
		props.put(getWIAConfiguration("WIA.REGRESS_TOLERANCE"), 
				store.getString("WIA.REGRESS_TOLERANCE"));
		props.put(getWIAConfiguration("WIA.PREFER_SPACE"),
				store.getString("WIA.PREFER_SPACE"));
		props.put(getWIAConfiguration("WIA.HC_POLICY"),
				store.getString("WIA.HC_POLICY"));
		props.put(getWIAConfiguration("WIA.PERFORMANCE_GAIN_THRESHOLD"), 
				store.getString("WIA.PERFORMANCE_GAIN_THRESHOLD"));

		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getQIAConfiguration4ZOS",
							"Succeeded to load index advisor configuration from preference");

		}

		return props;
	}

	/**
	 * get QueryIndexAdvisor configuration for LUW from preference
	 */
	public static Properties getQIAConfiguration4LUW() {
		// The index space key is shortened by getQIAConfigurationKey4LUW, which removes both QIA.
		// and the LUW suffix. The other three entries use the WIA LUW constants and are shortened
		// by getWIAConfigurationKey4LUW.
		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getQIAConfiguration4LUW",
							"Begin to load query index advisor configuration for LUW from preference");

		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put(getQIAConfigurationKey4LUW(PrefConstants.QIA_INDEX_SPACE_LUW),
				store.getString(PrefConstants.QIA_INDEX_SPACE_LUW));

		props.put(getWIAConfigurationKey4LUW(PrefConstants.WIA_INDEX_CREATOR_LUW), 
				store.getString(PrefConstants.WIA_INDEX_CREATOR_LUW));
		props.put(getWIAConfigurationKey4LUW(PrefConstants.WIA_INDEX_PERFORMANCE_THRESHOLD_LUW), 
				store.getString(PrefConstants.WIA_INDEX_PERFORMANCE_THRESHOLD_LUW));
		props.put(getWIAConfigurationKey4LUW(PrefConstants.WIA_MAX_KEY_PER_IX_LUW), 
				store.getString(PrefConstants.WIA_MAX_KEY_PER_IX_LUW));

		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil.exitTraceOnly(PrefConstants.className, "getQIAConfiguration4LUW",
					"Succeeded to load query index advisor configuration for LUW from preference");

		}

		return props;
	}

	/**
	 * Removes everything through the first occurrence of WDA. joined directly to the LUW suffix; a
	 * name without that sequence is returned unchanged. A null name makes indexOf throw
	 * NullPointerException.
	 */
	public static String getWDAConfigurationKey4LUW(String name) {
		String preFix = new StringBuilder("WDA.")
				.append(PrefConstants.SUFFIX_LUW).toString();
		int pos = name.indexOf(preFix);
		if (pos >= 0) {
			return name.substring(pos + preFix.length());
		}

		return name;
	}

	/**
	 * Strips everything up to and including the first WIA., so WIA.PCTFREE gives PCTFREE and
	 * X.WIA.Y gives Y. Names without WIA. pass through unchanged.
	 */
	public static String getWIAConfiguration(String name) {
		int pos = name.indexOf("WIA.");
		if (pos >= 0) {
			return name.substring(pos + "WIA.".length());
		}

		return name;
	}

	/**
	 * Same pattern as getWDAConfigurationKey4LUW, using WIA. joined to the LUW suffix as the
	 * marker.
	 */
	public static String getWIAConfigurationKey4LUW(String name) {
		String preFix = new StringBuilder("WIA.")
				.append(PrefConstants.SUFFIX_LUW).toString();
		int pos = name.indexOf(preFix);
		if (pos >= 0) {
			return name.substring(pos + preFix.length());
		}

		return name;
	}

	/**
	 * Strips everything through the first QIA., returning the name unchanged when QIA. is absent.
	 */
	private static String getQIAConfiguration(String name) {
		int pos = name.indexOf("QIA.");
		if (pos >= 0) {
			return name
					.substring(pos + "QIA.".length());
		}

		return name;
	}

	/**
	 * Works in two independent steps: it drops everything through the first QIA., then cuts the
	 * rest at the first occurrence of the LUW suffix. QIA.NAME followed by the suffix yields NAME.
	 * Each step is skipped when its marker is absent, so a plain name comes back unchanged.
	 */
	private static String getQIAConfigurationKey4LUW(String name) {
		String prefix = "QIA.";
		String suffix = PrefConstants.SUFFIX_LUW;
		int pos_prefix = name.indexOf(prefix);
		if (pos_prefix >= 0) {
			name = name.substring(pos_prefix + "QIA.".length());
		}
		int pos_suffix = name.indexOf(suffix);
		if (pos_suffix >= 0) {
			name = name.substring(0, pos_suffix);
		}
		return name;
	}

	/**
	 * get WDA configuration for LUW from preference
	 */
	public static Properties getWDAConfiguration4LUW() {
		// Copies six LUW WDA settings as text, with each key shortened by
		// getWDAConfigurationKey4LUW.
		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getWIAConfiguration4LUW",
							"Begin to load workload index advisor configuration for LUW from preference");

		}

		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put(getWDAConfigurationKey4LUW(PrefConstants.WDA_CATALOG_TABLESPACE), 
				store.getString(PrefConstants.WDA_CATALOG_TABLESPACE));
		props.put(getWDAConfigurationKey4LUW(PrefConstants.WDA_SPACE_LIMIT), 
				store.getString(PrefConstants.WDA_SPACE_LIMIT));
		props.put(getWDAConfigurationKey4LUW(PrefConstants.WDA_MQT_REFERSH), store
				.getString(PrefConstants.WDA_MQT_REFERSH));
		props.put(getWDAConfigurationKey4LUW(PrefConstants.WDA_SCHEMA_LUW), store
				.getString(PrefConstants.WDA_SCHEMA_LUW));
		props.put(getWDAConfigurationKey4LUW(PrefConstants.WDA_TABLESPACE), store
				.getString(PrefConstants.WDA_TABLESPACE));
		props.put(getWDAConfigurationKey4LUW(PrefConstants.WDA_TIME_LIMIT_LUW), store
				.getString(PrefConstants.WDA_TIME_LIMIT_LUW));

		if (PrefUIUtil.isTraceEnabled()) {

			PrefUIUtil.exitTraceOnly(PrefConstants.className, "getWDAConfiguration4LUW",
					"Succeeded to load workload index advisor configuration from preference");

		}

		return props;
	}


	/**
	 * save APG report configuration properties into preference
	 * 
	 * @param props
	 */
	public static void setAPGConfiguration(Properties props) {
		// Writes APG settings back under the keys as given. REPORTFILEPATH, matched in any case,
		// is stored as text and QUERYBLOCKS is ignored. Every other key becomes a boolean through
		// stringToBoolean, so only YES gives true.
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryLogTrace(PrefConstants.className,
							"setAPGConfiguration",
							"Begin to save APG report configurations into preference");
		}
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		Iterator iter = props.keySet().iterator();
		String key;
		while (iter.hasNext()) {
			key = (String) iter.next();
			// Because the match ignores case, a key spelled reportfilepath is also stored as text,
			// but under that spelling, since setValue receives the key unchanged.
			if ("REPORTFILEPATH".equalsIgnoreCase(key)) {
				store.setValue(key, props.getProperty(key));
			}
			// QUERYBLOCKS is not stored
			else if (!"QUERYBLOCKS".equalsIgnoreCase(key)) {
				store.setValue(key, stringToBoolean(props.getProperty(key)));
			}
		}
		// force update
		PrefUIPlugin.getDefault().savePluginPreferences();
		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setAPGConfiguration",
								"Begin to re-initialize AccessPlanGraphGenerator with updated preference");
			}
			// AccessPlanGraphGenerator is initialized directly, without the Class.forName check
			// the report setters use; only DSOEException is caught and logged.
			new AccessPlanGraphGenerator().initialize(getAPGConfiguration());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.infoLogTrace(PrefConstants.className,
						"setAPGConfiguration",
						"Succeeded to re-initialize AccessPlanGraphGenerator with updated preference");
			}
		} catch (DSOEException e2) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.exceptionLogTrace(e2,
						PrefConstants.className,
						"setAPGConfiguration",
						"Failed to initialize AccessPlanGraphGenerator with updated preference");
			}

		}
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitLogTrace(PrefConstants.className,
							"setAPGConfiguration",
							"Succeeded to save APG report configurations into preference");
		}
	}

	/**
	 * save StatisticsAdvisor configuration properties into preference
	 * 
	 * @param saProperties
	 */
	public static void setSAConfiguration4ZOS(Properties saProperties) {
		// Converts each incoming value and stores it under the key as given. DEFAULT.-prefixed
		// keys are skipped here and joined afterwards. Otherwise YES or enabled becomes true and
		// NO or disabled becomes false, in any case, and anything else is stored as text.
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryLogTrace(PrefConstants.className,
							"setSAConfiguration4ZOS",
							"Begin to save StatisticsAdvisor configurations into preference");
		}
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		String key;
		String value;
		Iterator iter = saProperties.keySet().iterator();
		while (iter.hasNext()) {
			key = (String) iter.next();
			value = saProperties.getProperty(key);

			// For this key the stored boolean follows the text directly: YES in any case stores
			// true, and any other value stores false.
			if (PrefConstants.PKEY_SA_DISABLE_PERIOD_TOLERANCE_ZOSONLY_ZOS
					.equalsIgnoreCase(key)) {
				if ("YES".equalsIgnoreCase(value)) {

					store.setValue(key, true);
				} else {

					store.setValue(key, false);
				}
			} else
			// set some common parameters for both ZOS and LUW
			{
				// DEFAULT.1, DEFAULT.2 and so on are not stored one by one; the loop below folds
				// them into the single DEFAULT. value.
				if (key.startsWith("DEFAULT.")) {

					continue;
				}

				else if ("YES".equalsIgnoreCase(value) ||
						"enabled".equalsIgnoreCase(value)) {
					store.setValue(key, true);
				} else if ("NO".equalsIgnoreCase(value) ||
						"disabled".equalsIgnoreCase(value)) {
					store.setValue(key, false);
				} else {
					// Values that are neither yes nor no words, such as counts or option names,
					// are stored as strings, and the getters read them back with getString.
					store.setValue(key, value);
				}
			}
		}

		// predefined defaults are numbered DEFAULT.1, DEFAULT.2, ...
		StringBuffer predefined = new StringBuffer();
		// Reads DEFAULT.1, DEFAULT.2 and so on until the first missing number, appending each
		// value followed by Text.DELIMITER. With DEFAULT.1=a, DEFAULT.2=b and no DEFAULT.3, the
		// result is a, delimiter, b, delimiter. A gap stops the scan, so with DEFAULT.1 and
		// DEFAULT.3 only a is kept.
		int i = 1;
		while ((value = saProperties.getProperty("DEFAULT."
				+ i)) != null) {
			predefined.append(value + Text.DELIMITER);
			i++;
		}
		// Always written, replacing any earlier list even when no DEFAULT.1 was supplied.
		// getSACommonConfiguration4Z reads it back under the same key.
		store.setValue("DEFAULT.", predefined
				.toString());

		// force update
		PrefUIPlugin.getDefault().savePluginPreferences();
		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setSAConfiguration4ZOS",
								"Begin to re-initialize StatisticsAdvisor with updated preference");
			}
			// The advisor is initialized from getSAConfiguration4ZOS, which re-reads the store
			// through the PrefConstants keys and applies the suffix and QSA. filtering.
			new StatisticsAdvisorForZOS().initialize(getSAConfiguration4ZOS());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.infoLogTrace(PrefConstants.className,
						"setSAConfiguration4ZOS",
						"Succeeded to re-initialize StatisticsAdvisor with updated preference");
			}
		} catch (DSOEException e2) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.exceptionLogTrace(e2,
						PrefConstants.className,
						"setSAConfiguration4ZOS",
						"Fail to re-initialize StatisticsAdvisor with updated preference");
			}

		}
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitLogTrace(PrefConstants.className,
							"setSAConfiguration4ZOS",
							"Succeeded to save StatisticsAdvisor configurations into preference");
		}
	}

	/**
	 * save StatisticsAdvisor configuration properties into preference
	 * 
	 * @param saProperties
	 */
	public static void setSAConfiguration4LUW(Properties saProperties) {
		// Stores every entry as text under its key, with no boolean conversion or DEFAULT.
		// handling. Then it saves and re-initializes StatisticsAdvisorForLUW from
		// getSAConfiguration4LUW.
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryLogTrace(PrefConstants.className,
							"setSAConfiguration4LUW",
							"Begin to save StatisticsAdvisor configurations into preference");
		}
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		String key;
		String value;
		Iterator iter = saProperties.keySet().iterator();
		while (iter.hasNext()) {
			key = (String) iter.next();
			value = saProperties.getProperty(key);
			store.setValue(key, value);
		}

		// force update
		PrefUIPlugin.getDefault().savePluginPreferences();
		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setSAConfiguration4LUW",
								"Begin to re-initialize StatisticsAdvisor with updated preference");
			}
			new StatisticsAdvisorForLUW().initialize(getSAConfiguration4LUW());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.infoLogTrace(PrefConstants.className,
						"setSAConfiguration4LUW",
						"Succeeded to re-initialize StatisticsAdvisor with updated preference");
			}
		} catch (DSOEException e2) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.exceptionLogTrace(e2,
						PrefConstants.className,
						"setSAConfiguration4LUW",
						"Fail to re-initialize StatisticsAdvisor with updated preference");
			}

		}
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitLogTrace(PrefConstants.className,
							"setSAConfiguration4LUW",
							"Succeeded to save StatisticsAdvisor configurations into preference");
		}
	}

	/**
	 * save StatisticsAdvisor configuration properties into preference
	 * 
	 * @param saProperties
	 */
	public static void setSAConfiguration(Properties saProperties) {
		// Works like setSAConfiguration4ZOS except for the tolerance key, here
		// SA_DISABLE_PERIOD_TOLERANCE, which is inverted: YES stores false and any other value
		// stores true. Predefined defaults are joined the same way, and StatisticsAdvisorForZOS is
		// re-initialized afterwards.
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryLogTrace(PrefConstants.className,
							"setSAConfiguration",
							"Begin to save StatisticsAdvisor configurations into preference");
		}
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		String key;
		String value;
		Iterator iter = saProperties.keySet().iterator();
		while (iter.hasNext()) {
			key = (String) iter.next();
			value = saProperties.getProperty(key);

			if (PrefConstants.SA_DISABLE_PERIOD_TOLERANCE
					.equalsIgnoreCase(key)) {
				if ("YES".equalsIgnoreCase(value)) {

					store.setValue(key, false);
				} else {

					store.setValue(key, true);
				}
			} else
			// set some common parameters for both ZOS and LUW
			{
				// Skipped here because the numbered defaults are joined below into one DEFAULT.
				// entry.
				if (key.startsWith("DEFAULT.")) {
					continue;
				} else if ("YES".equalsIgnoreCase(value) ||
						"enabled".equalsIgnoreCase(value)) {
					store.setValue(key, true);
				} else if ("NO".equalsIgnoreCase(value) ||
						"disabled".equalsIgnoreCase(value)) {
					store.setValue(key, false);
				} else {
					store.setValue(key, value);
				}
			}
		}

		// predefined defaults are numbered DEFAULT.1, DEFAULT.2, ...
		StringBuffer predefined = new StringBuffer();
		int i = 1;
		// The same scan as in setSAConfiguration4ZOS: it stops at the first missing DEFAULT.n, so
		// the numbering must run without gaps from 1.
		while ((value = saProperties.getProperty("DEFAULT."
				+ i)) != null) {
			predefined.append(value + Text.DELIMITER);
			i++;
		}
		store.setValue("DEFAULT.", predefined
				.toString());

		// force update
		PrefUIPlugin.getDefault().savePluginPreferences();
		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setSAConfiguration",
								"Begin to re-initialize StatisticsAdvisor with updated preference");
			}
			new StatisticsAdvisorForZOS().initialize(getSAConfiguration4ZOS());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.infoLogTrace(PrefConstants.className,
						"setSAConfiguration",
						"Succeeded to re-initialize StatisticsAdvisor with updated preference");
			}
		} catch (DSOEException e2) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.exceptionLogTrace(e2,
						PrefConstants.className,
						"setSAConfiguration",
						"Fail to re-initialize StatisticsAdvisor with updated preference");
			}

		}
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitLogTrace(PrefConstants.className,
							"setSAConfiguration",
							"Succeeded to save StatisticsAdvisor configurations into preference");
		}
	}

	/**
	 * save WorkloadStatisticsAdvisor configuration properties into preference
	 * 
	 * @param wsaProperties
	 */
	public static void setWSAConfiguration(Properties wsaProperties) {
		// Writes every key with a WSA. prefix except QW_POLICY, which goes to the shared
		// WCC_QW_POLICY key. This undoes the renaming in getDefaultWSAConfiguration:
		// AGGRESSIVE_COLLECT=YES is stored as WSA.AGGRESSIVE_COLLECT=true. Other YES/enabled and
		// NO/disabled values, in any case, become booleans, and the rest stay as text.
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryLogTrace(PrefConstants.className,
							"setWSAConfiguration",
							"Begin to save WorkloadStatisticsAdvisor configurations into preference");
		}
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		String key;
		String value;
		Iterator iter = wsaProperties.keySet().iterator();
		while (iter.hasNext()) {
			key = (String) iter.next();
			value = wsaProperties.getProperty(key);
			// Checked before the generic YES/NO branch; otherwise DISABLE_PERIOD_TOLERANCE=YES
			// would be stored as true instead of the inverted false.
			if ("DISABLE_PERIOD_TOLERANCE".equalsIgnoreCase(key)) {
				if ("YES".equalsIgnoreCase(value)) {

					store.setValue("WSA." + key, false);
				} else {

					store.setValue("WSA." + key, true);
				}
			}
			else if ("QW_POLICY".equalsIgnoreCase(key)) {
				store.setValue("WCC_QW_POLICY", value);
			}
			else if ("YES".equalsIgnoreCase(value) ||
					"enabled".equalsIgnoreCase(value)) {
				store.setValue("WSA." + key, true);
			} else if ("NO".equalsIgnoreCase(value) ||
					"disabled".equalsIgnoreCase(value)) {
				store.setValue("WSA." + key, false);
			} else {
				store.setValue("WSA." + key, value);
			}
		}

		// force update
		PrefUIPlugin.getDefault().savePluginPreferences();
		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setWSAConfiguration",
								"Begin to re-initialize WorkloadStatisticsAdvisor with updated preference");
			}
			// Re-initialized from getWSAConfiguration, which reads current values rather than
			// defaults.
			new WorkloadStatisticsAdvisor()
					.initialize(getWSAConfiguration());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setWSAConfiguration",
								"Succeeded to re-initialize WorkloadStatisticsAdvisor with updated preference");
			}
		} catch (DSOEException e2) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.exceptionLogTrace(
								e2,
								PrefConstants.className,
								"setWSAConfiguration",
								"Fail to re-initialize WorkloadStatisticsAdvisor with updated preference");
			}

		}
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitLogTrace(PrefConstants.className,
							"setWSAConfiguration",
							"Succeeded to save WorkloadStatisticsAdvisor configurations into preference");
		}
	}

	/**
	 * save WorkloadIndexAdvisor configuration properties into preference
	 * 
	 * @param wiaProperties
	 */
	public static void setWIAConfiguration(Properties wiaProperties) {
		// Undoes getWIAConfiguration. QW_POLICY goes to WCC_QW_POLICY, and WIA.USER_SCENARIO is
		// stored as text under that exact key. Y and N, in any case, become booleans under WIA.
		// plus the key, and any other value is stored as text under WIA. plus the key. Callers
		// must pass stripped names, since WIA.PCTFREE would be stored as WIA.WIA.PCTFREE.
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryLogTrace(PrefConstants.className,
							"setWIAConfiguration",
							"Begin to save workload index advisor configurations into preference");
		}
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		String key;
		String value;
		Iterator iter = wiaProperties.keySet().iterator();
		while (iter.hasNext()) {
			key = (String) iter.next();
			value = wiaProperties.getProperty(key);
			// Checked first so QW_POLICY gets no WIA. prefix; its value is stored as text even
			// when it is Y or N.
			if ("QW_POLICY".equalsIgnoreCase(key))
			{
				store.setValue("WCC_QW_POLICY", value);
			}
			else if (key.equalsIgnoreCase("WIA.USER_SCENARIO")) {
				store.setValue("WIA.USER_SCENARIO", value);
			} else if ("Y".equalsIgnoreCase(value)) {

				store.setValue("WIA." + key, true);
			} else if ("N".equalsIgnoreCase(value)) {

				store.setValue("WIA." + key, false);
			} else {
				store.setValue("WIA." + key, value);
			}
		}

		// force update
		PrefUIPlugin.getDefault().savePluginPreferences();
		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setWIAConfiguration",
								"Begin to re-initialize workload index advisor with updated preference");
			}
			// WorkloadIndexAdvisor is rebuilt from the just-saved store through
			// getWIAConfiguration, so it again sees the stripped names and Y/N values.
			new WorkloadIndexAdvisor().initialize(getWIAConfiguration());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setWIAConfiguration",
								"Succeeded to re-initialize workload index advisor with updated preference");
			}
		} catch (DSOEException e2) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.exceptionLogTrace(
								e2,
								PrefConstants.className,
								"setWIAConfiguration",
								"Fail to re-initialize workload index advisor with updated preference");
			}

		}
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitLogTrace(PrefConstants.className,
							"setWIAConfiguration",
							"Succeeded to save workload index advisor configurations into preference");
		}
	}
	
	/**
	 * save QueryIndexAdvisor configuration properties into preference
	 * 
	 * @param qiaProperties
	 */
	public static void setQIAConfiguration(Properties qiaProperties) {
		// Stores each entry under QIA. plus the key. ENABLE_LARGE_PAGE becomes a boolean for Y or
		// N, and any other value for it is not stored at all. Every other value is stored as text,
		// so Y and N for other keys stay as letters.
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryLogTrace(PrefConstants.className,
							"setQIAConfiguration",
							"Begin to save query index advisor configurations into preference");
		}
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		String key;
		String value;
		Iterator iter = qiaProperties.keySet().iterator();
		while (iter.hasNext()) {
			key = (String) iter.next();
			value = qiaProperties.getProperty(key);
			if ("ENABLE_LARGE_PAGE".equalsIgnoreCase(key)) {
				if ("Y".equalsIgnoreCase(value)) {
					store.setValue("QIA." + key, true);
				} else if ("N".equalsIgnoreCase(value)) {
					store.setValue("QIA." + key, false);
				}
			} else {
				store.setValue("QIA." + key, value);
			}

		}

		// force update
		PrefUIPlugin.getDefault().savePluginPreferences();
		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setQIAConfiguration",
								"Begin to re-initialize query index advisor with updated preference");
			}
			// IndexAdvisorForZOS is re-initialized from getQIAConfiguration4ZOS, which reads
			// WIA.-prefixed store keys.
			new IndexAdvisorForZOS().initialize(getQIAConfiguration4ZOS());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setQIAConfiguration",
								"Succeeded to re-initialize query index advisor with updated preference");
			}
		} catch (DSOEException e2) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.exceptionLogTrace(
								e2,
								PrefConstants.className,
								"setQIAConfiguration",
								"Fail to re-initialize query index advisor with updated preference");
			}

		}
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitLogTrace(PrefConstants.className,
							"setQIAConfiguration",
							"Succeeded to save query index advisor configurations into preference");
		}
	}
	
	
	/**
	 * save QA configuration properties into preference
	 * 
	 * @param qaProperties
	 */
	public static void setQueryAnnotationConfiguration(Properties qaProperties) {
		// Saves annotator settings under the keys as given, then re-initializes Annotator with the
		// merged LUW and z/OS set from getAnnotatorConfiguration.
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryLogTrace(PrefConstants.className, "setQAConfiguration",
							"Begin to save Query Annotator configurations into preference");
		}
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		String key;
		String value;
		Iterator iter = qaProperties.keySet().iterator();
		while (iter.hasNext()) {
			key = (String) iter.next();
			value = qaProperties.getProperty(key);
			// The H2KEY/L2KEY and view/MQT flags go through stringToBoolean. Every other value
			// is stored as the text given.
			if (PrefConstants.QUERY_ANNOTATION_ALWAYS_OUTPUT_H2KEY_L2KEY
					.equalsIgnoreCase(key)
					|| PrefConstants.QUERY_ANNOTATION_SHOW_VIEW_MQT_ZOS.equalsIgnoreCase(key)
					|| "ALWAYS_OUTPUT_H2KEY_L2KEY_LUW".equalsIgnoreCase(key)
					|| "MERGE_VIEW_MQT_DEFINITION_LUW".equalsIgnoreCase(key)) {
				store.setValue(key, stringToBoolean(value));
			} else {
				store.setValue(key, value);
			}
		}
		
		// force update
		PrefUIPlugin.getDefault().savePluginPreferences();
		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.infoLogTrace(PrefConstants.className,
						"setQAConfiguration",
						"Begin to re-initialize Annotator with updated preference");
			}
			new Annotator().initialize(getAnnotatorConfiguration());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.infoLogTrace(PrefConstants.className,
						"setQAConfiguration",
						"Succeeded to re-initialize Annotator with updated preference");
			}
		} catch (DSOEException e2) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil.exceptionLogTrace(e2,
						PrefConstants.className,
						"setQAConfiguration",
						"Fail to re-initialize Annotator with updated preference");
			}
			
		}
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitLogTrace(PrefConstants.className,
					"setQAConfiguration",
					"Succeeded to save Annotator configurations into preference");
		}
	}

	/*
	 * convert boolean to a string YES or NO
	 */
	private static String boolToString(boolean b) {
		// Produces the YES/NO text that stringToBoolean and the set methods recognize:
		// boolToString(true) gives YES, and stringToBoolean(YES) gives true, so the pair
		// round-trips.
		if (b)
			return "YES";
		else
			return "NO";

	}

	/*
	 * convert a string YES or NO to a boolean
	 */
	private static boolean stringToBoolean(String str) {
		// Only YES, in any case, yields true. null, NO, Y, true and every other string yield
		// false, since equalsIgnoreCase returns false for a null argument.
		if ("YES".equalsIgnoreCase(str)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Explainer settings. The three flags become YES or NO, CHECKINTERVAL is read as an int and
	 * turned into decimal text, and the cache time and the procedure name and schema are copied as
	 * text.
	 */
	public static Properties getExplainerConfiguration() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getExplainerConfiguration",
							"Begin to load explainer configuration from preference");

		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		if (store.getBoolean("REFRESHDB"))
			props.put("REFRESHDB", "YES");
		else
			props.put("REFRESHDB", "NO");

		props.put("CHECKINTERVAL", 
				String.valueOf(store.getInt("CHECKINTERVAL")));

		props.put("CACHE_TIME", 
				store.getString("CACHE_TIME"));
		props.put("PROCNAME", 
				store.getString("PROCNAME"));
		props.put("PROCSCHEMA",
				store.getString("PROCSCHEMA"));


		if (store.getBoolean("EXPLAINER_STORE_PROCEDUCE_ENABLE"))
			props.put("EXPLAINER_STORE_PROCEDUCE_ENABLE", "YES");
		else
			props.put("EXPLAINER_STORE_PROCEDUCE_ENABLE", "NO");

		if (store.getBoolean("REFRESHSTATS"))
			props.put("REFRESHSTATS", "YES");
		else
			props.put("REFRESHSTATS", "NO");

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getExplainerConfiguration",
							"Succeeded to load explainer configuration from preference");
		}

		return props;
	}

	/**
	 * Re-explain prompts: the two REEXPLAIN_ choices are copied as text, while their confirm flags
	 * and REFRESHSTATS become YES or NO.
	 */
	public static Properties getReExplainerConfiguration() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getReExplainerConfiguration",
							"Begin to load re-explain configuration from preference");

		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put("REEXPLAIN_SQLCHANGED", 
				store.getString("REEXPLAIN_SQLCHANGED"));
		props.put("REEXPLAIN_SQLCHANGED_CONFIRM",
				boolToString(store.getBoolean("REEXPLAIN_SQLCHANGED_CONFIRM")));
		
		props.put("REEXPLAIN_HASRUNADVISOR",
				store.getString("REEXPLAIN_HASRUNADVISOR"));
		props.put("REEXPLAIN_HASRUNADVISOR_CONFIRM",
				boolToString(store.getBoolean("REEXPLAIN_HASRUNADVISOR_CONFIRM")));

		props.put("REFRESHSTATS",
				boolToString(store.getBoolean("REFRESHSTATS")));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getReExplainerConfiguration",
							"Succeeded to load re-explain configuration from preference");
		}

		return props;
	}

	/**
	 * Copies seven font settings as text under their own keys, including workbench and JFace font
	 * keys held in this plugin's store.
	 */
	public static Properties getFontConfiguration() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(PrefConstants.className,
					"getFontConfiguration",
					"Begin to load font configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put("org.eclipse.ui.workbench.TAB_TEXT_FONT", 
				store.getString("org.eclipse.ui.workbench.TAB_TEXT_FONT"));
		props.put("org.eclipse.ui.workbench.VIEW_MESSAGE_TEXT_FONT",
				store.getString("org.eclipse.ui.workbench.VIEW_MESSAGE_TEXT_FONT"));
		props.put("org.eclipse.jface.dialogfont",
				store.getString("org.eclipse.jface.dialogfont"));
		props.put("org.eclipse.jface.defaultfont",
				store.getString("org.eclipse.jface.defaultfont"));
		props.put("com.ibm.datatools.dsoe.ui.sqltext",
				store.getString("com.ibm.datatools.dsoe.ui.sqltext"));
		props.put("com.ibm.datatools.dsoe.ui.generallabel",
				store.getString("com.ibm.datatools.dsoe.ui.generallabel"));
		props.put("com.ibm.datatools.dsoe.ui.queryannotation",
				store.getString("com.ibm.datatools.dsoe.ui.queryannotation"));
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(PrefConstants.className, "getFontConfiguration",
					"Succeeded to load font configuration from preference");
		}
		return props;
	}

	/**
	 * Two entries: QA_IS_SHOW_ALL_RECOMMENDATIONS as a Boolean object and QA_SUPPRESS_RULES as
	 * text. The Boolean must be read with get, because getProperty returns null for it.
	 */
	public static Properties getQueryAdvisorConfiguration4ZOS() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(PrefConstants.className,
					"getQueryAdvisorConfigurationZOS",
					"Begin to load z/OS query advisor configuration from preference");

		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put("QA_IS_SHOW_ALL_RECOMMENDATIONS",
				store.getBoolean("QA_IS_SHOW_ALL_RECOMMENDATIONS"));
		props.put("QA_SUPPRESS_RULES",
				store.getString("QA_SUPPRESS_RULES"));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getQueryAdvisorConfigurationZOS",
							"Succeeded to load z/OS query advisor configuration from preference");
		}

		return props;
	}

	/**
	 * Reads the same two store keys as getQueryAdvisorConfiguration4ZOS, so both methods return
	 * equal contents.
	 */
	public static Properties getQueryAdvisorConfiguration4LUW() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(PrefConstants.className,
					"getQueryAdvisorConfiguration4LUW",
					"Begin to load LUW query advisor configuration from preference");

		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put("QA_IS_SHOW_ALL_RECOMMENDATIONS", 
				store.getBoolean("QA_IS_SHOW_ALL_RECOMMENDATIONS"));
		props.put("QA_SUPPRESS_RULES",
				store.getString("QA_SUPPRESS_RULES"));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getQueryAdvisorConfiguration4LUW",
							"Succeeded to load LUW query advisor configuration from preference");
		}

		return props;
	}

	/**
	 * Merges the z/OS and LUW results; because both read the same keys, the merge yields the same
	 * two entries. setQueryAdvisorConfiguration passes this result to
	 * QueryRewriteZOSAnalyzer.initialize.
	 */
	public static Properties getQueryAdvisorConfiguration() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(PrefConstants.className,
					"getQueryAdvisorConfiguration",
					"Begin to load query advisor configuration from preference");

		}
		Properties props = getQueryAdvisorConfiguration4ZOS();
		Properties luwProps = getQueryAdvisorConfiguration4LUW();

		props.putAll(luwProps);

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getQueryAdvisorConfiguration",
							"Succeeded to load query advisor configuration from preference");
		}

		return props;
	}

	public static Properties getWQAConfiguration() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryTraceOnly(PrefConstants.className,
							"getWQAConfiguration",
							"Begin to load workload query advisor configuration from preference");

		}
		// The first loop reads all three PrefConstants arrays with the same index.
		// WORKLOAD_QUERY_REWRITE_RULE_CLICKS and WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS must
		// therefore be at least as long as WORKLOAD_QUERY_REWRITE_RULES, or an
		// ArrayIndexOutOfBoundsException results.
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();


		for (int i = 0; i < PrefConstants.WORKLOAD_QUERY_REWRITE_RULES.length; i++) {
			// A rule whose click flag is set gets its selection text under the rule name with WQA.
			// stripped; a rule whose flag is unset gets NO, whatever its selection.
			if (store.getBoolean(PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS[i]))
			{
				props.put(getWQAConfiguration(PrefConstants.WORKLOAD_QUERY_REWRITE_RULES[i]),
						store
								.getString(
										PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS[i]));
			}
			else
			{
				props.put(getWQAConfiguration(PrefConstants.WORKLOAD_QUERY_REWRITE_RULES[i]),
						"NO");
			}
		}
		//put the states of rules
		for (int i = 0; i < PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS.length; i++) {
			// The raw click flags and selections are also copied as stored text under their own
			// keys, so the caller gets both each rule's value and the settings behind it.
			props.put(PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS[i],
					store
							.getString(
									PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS[i]));
		}
		//put the states of options
		for (int i = 0; i < PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS.length; i++) {
			props.put(PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS[i],
					store
							.getString(
									PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS[i]));
		}

		// SESSION_ID is a fixed text value, not read from the store.
		props.put("SESSION_ID", "-1");

		// Put as a Boolean object; getWQAFullConfiguration writes the same key as true or false
		// text instead.
		props.put("QA_IS_SHOW_ALL_RECOMMENDATIONS",
				store.getBoolean("QA_IS_SHOW_ALL_RECOMMENDATIONS"));
		props.put("QA_SUPPRESS_RULES",
				store.getString("QA_SUPPRESS_RULES"));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitTraceOnly(PrefConstants.className,
							"getWQAConfiguration",
							"Succeeded to load workload query advisor configuration from preference");
		}

		return props;
	}

	/**
	 * Has the same structure as getWQAConfiguration, but the rule, click and selection values come
	 * from store defaults. The QA_ entries at the end use getBoolean and getString, so they
	 * reflect current values, not defaults.
	 */
	public static Properties getDefaultWQAConfiguration() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
			.entryTraceOnly(PrefConstants.className,
					"getWQAConfiguration",
			"Begin to load workload query advisor configuration from preference");

		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
		.getPreferenceStore();

		for (int i = 0; i < PrefConstants.WORKLOAD_QUERY_REWRITE_RULES.length; i++) {
			if (store.getDefaultBoolean(PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS[i]))
			{
				props.put(getWQAConfiguration(PrefConstants.WORKLOAD_QUERY_REWRITE_RULES[i]),
						store
						.getDefaultString(
								PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS[i]));
			}
			else
			{
				props.put(getWQAConfiguration(PrefConstants.WORKLOAD_QUERY_REWRITE_RULES[i]),
						"NO");
			}
		}

		//put the states of rules
		for (int i = 0; i < PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS.length; i++) {
			props.put(PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS[i],
					store
					.getDefaultString(
							PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS[i]));
		}
		//put the states of options
		for (int i = 0; i < PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS.length; i++) {
			props.put(PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS[i],
					store
					.getDefaultString(
							PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS[i]));
		}

		props.put("SESSION_ID", "-1");

		props.put("QA_IS_SHOW_ALL_RECOMMENDATIONS",
				store.getBoolean("QA_IS_SHOW_ALL_RECOMMENDATIONS"));
		props.put("QA_SUPPRESS_RULES",
				store.getString("QA_SUPPRESS_RULES"));

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
			.exitTraceOnly(PrefConstants.className,
					"getWQAConfiguration",
			"Succeeded to load workload query advisor configuration from preference");
		}

		return props;
	}

	//This function is to get all Workload Query rewrite configuration include Query Rewirte rule configuration and Query rewrite degree configuration.
	public static Properties getWQAFullConfiguration() {
		// Returns everything getWQAConfiguration does, except that QA_IS_SHOW_ALL_RECOMMENDATIONS
		// is text here. It also adds the four degree flags as YES or NO under their WQA.-prefixed
		// names.
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
			.entryTraceOnly(PrefConstants.className,
					"getWQAFullConfiguration",
			"Begin to load workload query advisor configuration from preference");

		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
		.getPreferenceStore();

		//put the states of rules
		for (int i = 0; i < PrefConstants.WORKLOAD_QUERY_REWRITE_RULES.length; i++) {
			if (store.getBoolean(PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS[i]))
			{
				props.put(getWQAConfiguration(PrefConstants.WORKLOAD_QUERY_REWRITE_RULES[i]),
						store
						.getString(
								PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS[i]));
			}
			else
			{
				props.put(getWQAConfiguration(PrefConstants.WORKLOAD_QUERY_REWRITE_RULES[i]),
						"NO");
			}
		}

		//put the states of rules
		for (int i = 0; i < PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS.length; i++) {
			props.put(PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS[i],
					store
					.getString(
							PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS[i]));
		}
		//put the states of options
		for (int i = 0; i < PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS.length; i++) {
			props.put(PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS[i],
					store
					.getString(
							PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS[i]));
		}

		props.put("SESSION_ID", "-1");


		//put Query Rewirte degree configuration.
		props.put("WQA.HIGHDEGREE", 
				boolToString(store.getBoolean("WQA.HIGHDEGREE")));
		props.put("WQA.MEDIUMDEGREE", 
				boolToString(store.getBoolean("WQA.MEDIUMDEGREE")));
		props.put("WQA.LOWDEGREE", 
				boolToString(store.getBoolean("WQA.LOWDEGREE")));
		props.put("WQA.NOWARNINGS", 
				boolToString(store.getBoolean("WQA.NOWARNINGS")));

		//Query Advisor configuration
		props.put("QA_IS_SHOW_ALL_RECOMMENDATIONS", 
				String.valueOf(store.getBoolean("QA_IS_SHOW_ALL_RECOMMENDATIONS")));
		props.put("QA_SUPPRESS_RULES",
				store.getString("QA_SUPPRESS_RULES"));


		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
			.exitTraceOnly(PrefConstants.className,
					"getWQAFullConfiguration",
			"Succeeded to load workload query advisor configuration from preference");
		}

		return props;
	}

	/**
	 * Strips everything through the first WQA., returning a name without it unchanged. This
	 * private helper shares its name with the public no-argument getWQAConfiguration, which
	 * returns Properties.
	 */
	private static String getWQAConfiguration(String name) {
		int pos = name.indexOf("WQA.");
		if (pos >= 0) {
			return name.substring(pos + "WQA.".length());
		}

		return name;
	}

	/**
	 * Stores String values with setValue(String) and Boolean values with setValue(boolean); values
	 * of any other type are skipped without notice. It then saves and re-initializes
	 * QueryRewriteZOSAnalyzer from getQueryAdvisorConfiguration.
	 */
	public static void setQueryAdvisorConfiguration(Properties qaProperties) {
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryLogTrace(PrefConstants.className,
							"setQueryAdvisorConfiguration",
							"Begin to save Query Advisor configurations into preference");
		}
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		String key;
		Object value;
		Iterator iter = qaProperties.keySet().iterator();

		while (iter.hasNext()) {
			key = (String) iter.next();
			value = qaProperties.get(key);
			if (value instanceof String) {
				store.setValue(key, (String) value);
			}
			if (value instanceof Boolean) {
				store.setValue(key, ((Boolean) value).booleanValue());
			}
		}

		// force update
		PrefUIPlugin.getDefault().savePluginPreferences();
		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setQueryAdvisorConfiguration",
								"Begin to re-initialize Query Advisor with updated preference");
			}
			new QueryRewriteZOSAnalyzer().initialize(getQueryAdvisorConfiguration());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setQueryAdvisorConfiguration",
								"Succeeded to re-initialize Query Advisor with updated preference");
			}
		} catch (DSOEException e2) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.exceptionLogTrace(
								e2,
								PrefConstants.className,
								"setQueryAdvisorConfiguration",
								"Fail to re-initialize Query Advisor with updated preference");
			}

		}
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitLogTrace(PrefConstants.className,
							"setQueryAdvisorConfiguration",
							"Succeeded to save Query Advisor configurations into preference");
		}
	}

	public static void setAccessPathAdvisorConfiguration(Properties apaProperties) {
		// Boolean values are stored as booleans and other values as text under the keys given.
		// The analyzer is then rebuilt from getAPAConfiguration.
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.entryLogTrace(PrefConstants.className,
							"setAccessPathAdvisorConfiguration",
							"Begin to save Access Path Advisor configurations into preference");
		}
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();
		String key;
		String value;
		Iterator iter = apaProperties.keySet().iterator();

		while (iter.hasNext()) {
			key = (String) iter.next();
			value = apaProperties.getProperty(key);
			// getProperty returns null for a Boolean value, so the type test uses get; this lets
			// the Boolean from getAPAConfiguration be stored as a boolean.
			if (apaProperties.get(key) instanceof Boolean) {
				store.setValue(key, ((Boolean) apaProperties.get(key)).booleanValue());
			} else {
				// Any value that is not a Boolean is stored with setValue(String), using the
				// getProperty result.
				store.setValue(key, value);
			}
		}

		// force update
		PrefUIPlugin.getDefault().savePluginPreferences();
		try {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setAccessPathAdvisorConfiguration",
								"Begin to re-initialize Query Advisor with updated preference");
			}
			// AccessPathZOSAnalyzer is rebuilt from getAPAConfiguration, which re-reads both saved
			// values.
			new AccessPathZOSAnalyzer().initialize(getAPAConfiguration());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.infoLogTrace(
								PrefConstants.className,
								"setAccessPathAdvisorConfiguration",
								"Succeeded to re-initialize Query Advisor with updated preference");
			}
		} catch (DSOEException e2) {
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
				PrefUIUtil
						.exceptionLogTrace(
								e2,
								PrefConstants.className,
								"setAccessPathAdvisorConfiguration",
								"Fail to re-initialize Query Advisor with updated preference");
			}

		}
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil
					.exitLogTrace(PrefConstants.className,
							"setAccessPathAdvisorConfiguration",
							"Succeeded to save Query Advisor configurations into preference");
		}
	}


	//This function is to update the Workload Query Advisor degree related configuration
	public static void setWQADegreeConfiguration(Properties wqaProperties) {
		// Expects the degree values under the stripped names HIGHDEGREE, MEDIUMDEGREE, LOWDEGREE
		// and NOWARNINGS, and stores each as a boolean under its WQA.-prefixed key. A missing
		// entry makes getProperty return null, which stringToBoolean turns into false, so any
		// omitted degree is switched off.
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryLogTrace(PrefConstants.className, "setWQAConfiguration",
			"Begin to save Workload Query Advisor's degree related configurations into preference");
		}
		IPreferenceStore store = PrefUIPlugin.getDefault()
		.getPreferenceStore();

		//Update Query Advisor degree configuration.
		store.setValue("WQA.HIGHDEGREE",
				stringToBoolean(wqaProperties.getProperty(
						getWQAConfiguration("WQA.HIGHDEGREE"))));
		store.setValue("WQA.MEDIUMDEGREE",
				stringToBoolean(wqaProperties.getProperty(
						getWQAConfiguration("WQA.MEDIUMDEGREE"))));
		store.setValue("WQA.LOWDEGREE",
				stringToBoolean(wqaProperties.getProperty(
						getWQAConfiguration("WQA.LOWDEGREE"))));
		store.setValue("WQA.NOWARNINGS",
				stringToBoolean(wqaProperties.getProperty(
						getWQAConfiguration("WQA.NOWARNINGS"))));

		// force update
		PrefUIPlugin.getDefault().savePluginPreferences();

		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitLogTrace(PrefConstants.className, "setWQAConfiguration",
			"Succeeded to save Workload Query Advisor'd degree configurations into preference");
		}
	}

	//This function is to update All Workload Query configurations
	public static void setWQAConfiguration(Properties wqaProperties) {
		// Stores String and Boolean values under the keys as given and saves; values of other
		// types are skipped. After the save only log messages run, and no analyzer is initialized
		// in this method.
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryLogTrace(PrefConstants.className, "setWQAConfiguration",
			"Begin to save Workload Query Advisor configurations into preference");
		}
		IPreferenceStore store = PrefUIPlugin.getDefault()
		.getPreferenceStore();
		String key;
		Object value;
		Iterator iter = wqaProperties.keySet().iterator();

		while (iter.hasNext()) {
			key = (String) iter.next();
			value = wqaProperties.get(key);
			if (value instanceof String) {
				store.setValue(key, (String) value);
			}
			if (value instanceof Boolean) {
				store.setValue(key, ((Boolean) value).booleanValue());
			}
		}

		// force update
		PrefUIPlugin.getDefault().savePluginPreferences();
		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.infoLogTrace(PrefConstants.className, "setWQAConfiguration",
			"Begin to re-initialize Workload Query Advisor with updated preference");
		}

		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.infoLogTrace(PrefConstants.className, "setWQAConfiguration",
			"Succeeded to re-initialize Workload Query Advisor with updated preference");
		}

		if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitLogTrace(PrefConstants.className, "setWQAConfiguration",
			"Succeeded to save Workload Query Advisor configurations into preference");
		}
	}


	/**
	 * Four LUW settings as text and the shadow-table flag as true or false text, reduced by the
	 * LUW suffix and WTSA.; keys lacking either marker are left out.
	 */
	public static Properties getWTSAConfiguration4LUW() {
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(PrefConstants.className,
					"getBLUConfiguration4LUW",
					"Begin to load LUW BLU Advisor configuration from preference");
		}
		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put(PrefConstants.WTSA_MIN_PERF_IMPROVE_LUW, 
				store.getString(PrefConstants.WTSA_MIN_PERF_IMPROVE_LUW));
		props.put(PrefConstants.WTSA_SIMULATION_CATALOG_TS_LUW,
				store.getString(PrefConstants.WTSA_SIMULATION_CATALOG_TS_LUW));
		props.put(PrefConstants.WTSA_COLUMN_TABLE_TS_LUW, 
				store.getString(PrefConstants.WTSA_COLUMN_TABLE_TS_LUW));
		props.put(PrefConstants.WTSA_IUD_LUW,
				store.getString(PrefConstants.WTSA_IUD_LUW));
		props.put(PrefConstants.WTSA_ADD_SHADOW_TABLE, 
				String.valueOf(store.getBoolean(PrefConstants.WTSA_ADD_SHADOW_TABLE)));

		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2LUW);
		props = PrefConfiguration.removePerfix(props, "WTSA.");

		return props;
	}

	/**
	 * Three z/OS accelerator values as text and the name-prompt flag as true or false text,
	 * reduced by the z/OS suffix and IDAA.; keys lacking either marker are left out.
	 */
	public static Properties getIDAAConfiguration4Z() {

		Properties props = new Properties();

		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		props.put(PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS,
				store.getString(PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS));
		props.put(PrefConstants.IDAA_USE_VIRTUAL_ACCELERATOR, 
				store.getString(PrefConstants.IDAA_USE_VIRTUAL_ACCELERATOR));
		props.put(PrefConstants.IDAA_VIRTUAL_NAME,
				store.getString(PrefConstants.IDAA_VIRTUAL_NAME));
		props.put(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT,
				String.valueOf(store
						.getBoolean(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT)));

		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
		props = PrefConfiguration.removePerfix(props, "IDAA.");

		return props;
	}


	/**
	 * Reads TUNE_WORKLOAD_NOTIFICATION from the PrefUIPlugin store as a boolean.
	 */
	public static boolean notifyTask() {
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		return store.getBoolean("TUNE_WORKLOAD_NOTIFICATION");
	}

	/**
	 * Stores the flag and saves at once, so the change persists without a separate save call.
	 */
	public static void setNotifyTask(boolean b) {
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		store.setValue("TUNE_WORKLOAD_NOTIFICATION", b);

		// to trigger to save
		PrefUIPlugin.getDefault().savePluginPreferences();

	}

	/**
	 * Falls back to 15 only when the plugin instance is null. Otherwise it parses the stored
	 * TUNE_WORKLOAD_POLLING text, and text that is not a decimal int makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public static int getTaskNotificationInterval() {
		int interval = 15;
		if (PrefUIPlugin.getDefault() != null) {
			IPreferenceStore store = PrefUIPlugin.getDefault()
					.getPreferenceStore();
			interval = Integer.parseInt(store
					.getString("TUNE_WORKLOAD_POLLING"));
		}
		return interval;
	}

	/**
	 * Synchronized so that two threads calling at once cannot both see null and each build an
	 * instance.
	 */
	synchronized public static PrefConfiguration getInstance() {
		if (instance == null) {
			instance = new PrefConfiguration();
		}
		return instance;

	}

	/**
	 * Reads TUNE_WORKLOAD_CHECK_AUTHORIZED from the PrefUIPlugin store as a boolean.
	 */
	public static boolean checkAuthorized() {
		IPreferenceStore store = PrefUIPlugin.getDefault()
				.getPreferenceStore();

		return store.getBoolean("TUNE_WORKLOAD_CHECK_AUTHORIZED");
	}

	/**
	 * The properties argument is not read; the call only makes sure the singleton exists.
	 */
	public static void initialize(Properties properties) {
		getInstance();
	}

	/**
	 * Private so that the singleton is reached only through getInstance; creating it also builds
	 * the fallback GraphInfo.
	 */
	private PrefConfiguration() {
		loadPrefConfiguration();
	}

	private void loadPrefConfiguration() {
		defaultGraphInfo = new GraphInfo();
	}

	/**
	 * Returns the stored APG_LEFT_NODE value when the plugin preferences contain that key;
	 * otherwise it returns the initial color of the GraphInfo built at construction. The lookup
	 * goes through getPluginPreferences, not through the IPreferenceStore used by the static
	 * getters.
	 */
	public String getLeftSelectionColor() {

		if (PrefUIPlugin.getDefault().getPluginPreferences().contains(
				"APG_LEFT_NODE")) {
			String selection = PrefUIPlugin.getDefault()
					.getPluginPreferences().getString(
							"APG_LEFT_NODE");
			return selection;
		}

		return defaultGraphInfo.getLeftSelectionColor();
	}

	/** set LeftSelectionColor */
	public void setLeftSelectionColor(String color) {
		// A null color is ignored and the previous value kept. The new value is not saved here, so
		// persistence depends on a later savePluginPreferences call.
		if (color == null) {
			return;
		}
		PrefUIPlugin.getDefault().getPluginPreferences().setValue(
				"APG_LEFT_NODE", color);
	}

	/** 
	 * get DefaultLeftSelectionColor
	 */
	public String getDefaultValueOfLeftSelectionColor() {
		// Always the initial GraphInfo value, regardless of what is stored under APG_LEFT_NODE.
		return defaultGraphInfo.getLeftSelectionColor();
	}

	/**
	 * Right-side counterpart of getLeftSelectionColor: it returns the stored APG_RIGHT_NODE value
	 * if present, otherwise the GraphInfo initial value.
	 */
	public String getRightSelectionColor() {
		if (PrefUIPlugin.getDefault().getPluginPreferences().contains(
				"APG_RIGHT_NODE")) {
			String selection = PrefUIPlugin.getDefault()
					.getPluginPreferences().getString(
							"APG_RIGHT_NODE");
			return selection;
		}
		return defaultGraphInfo.getRightSelectionColor();
	}

	/** set RightSelectionColor */
	public void setRightSelectionColor(String color) {
		// A null color is ignored; like the left setter, it does not save the preferences itself.
		if (color == null) {
			return;
		}
		PrefUIPlugin.getDefault().getPluginPreferences().setValue(
				"APG_RIGHT_NODE", color);
	}

	/** 
	 * get DefaultRightSelectionColor
	 */
	public String getDefaultValueOfRightSelectionColor() {
		return defaultGraphInfo.getRightSelectionColor();
	}

	/**
	 * Holds a pair of selection colors as text. PrefConfiguration never calls its setters, so the
	 * instance it owns serves only as the source of fallback colors.
	 */
	public static class GraphInfo {
		private String LeftSelectionColor = "0000FF";
		// blue

		private String RightSelectionColor = "00FF00";
		// green

		private GraphInfo defaultGraphInfo = null;



		/**
		 * Lazily creates a second GraphInfo and returns that object's initial left color, so the
		 * result ignores any setLeftSelectionColor call made on this object.
		 */
		public String getDefaultValueOfLeftSelectionColor() {
			if (defaultGraphInfo == null) {
				defaultGraphInfo = new GraphInfo();
			}
			return defaultGraphInfo.getLeftSelectionColor();
		}



		/**
		 * Gets the LeftSelectionColor.
		 * 
		 * @return Returns a String
		 */
		public String getLeftSelectionColor() {
			return LeftSelectionColor;
		}

		/**
		 * Sets the LeftSelectionColor.
		 * 
		 * @param LeftSelectionColor
		 *            The LeftSelectionColor to set
		 */
		public void setLeftSelectionColor(String LeftSelectionColor) {
			this.LeftSelectionColor = LeftSelectionColor;
		}


		/**
		 * Like the left variant, it lazily builds a separate GraphInfo and returns that object's
		 * initial right color, ignoring this object's setter.
		 */
		public String getDefaultValueOfRightSelectionColor() {
			if (defaultGraphInfo == null) {
				defaultGraphInfo = new GraphInfo();
			}
			return defaultGraphInfo.getRightSelectionColor();
		}

		/**
		 * Gets the RightSelectionColor.
		 * 
		 * @return Returns a String
		 */
		public String getRightSelectionColor() {
			return RightSelectionColor;
		}

		/**
		 * Sets the RightSelectionColor.
		 * 
		 * @param RightSelectionColor
		 *            The RightSelectionColor to set
		 */
		public void setRightSelectionColor(String RightSelectionColor) {
			this.RightSelectionColor = RightSelectionColor;
		}

	}
	
	/**
	 * Returns a new Properties with only the String keys that contain the platform suffix after
	 * their first character. Each key is cut at the last occurrence of the suffix, so NAME plus
	 * the suffix becomes NAME and any text after the suffix is lost; values carry over. A null
	 * props returns null, and a type other than DB2LUW or DB2ZOS gives an empty result. When two
	 * keys reduce to the same name, the one visited last in Hashtable order wins.
	 */
	public static Properties removeSuffix(Properties props, DatabaseType dbType) {
		if (props == null )
			return null;
		String suffix = null;
		if ( DatabaseType.DB2LUW.equals(dbType))
			suffix = PrefConstants.SUFFIX_LUW;
		if ( DatabaseType.DB2ZOS.equals(dbType))
			suffix = PrefConstants.SUFFIX_ZOS;
		Properties newProps = new Properties();
		if ( suffix != null ) {
			for (Object key : props.keySet()) {
				if ( key instanceof String ) {
					String keyStr = (String) key;
					// The key must be longer than the suffix, and index > 0 rejects a key whose
					// only occurrence of the suffix is at its start.
					if (keyStr.length() > suffix.length() ) {
						int index = keyStr.lastIndexOf(suffix);
						if ( index > 0 ) {
							String newKeyStr = keyStr.substring(0, index);
							newProps.put(newKeyStr, props.get(key));
						}
					}
				}
			}		
			return newProps;
		}
		return newProps;
	}
	

	
	/**
	 * Returns a new Properties keeping each String key that contains perfix, with everything
	 * through its first occurrence removed: with perfix QSA., both QSA.NAME and X.QSA.NAME become
	 * NAME. Keys without perfix, or not longer than it, are dropped, and values are unchanged. A
	 * null props returns null and a null perfix gives an empty result. On name collisions, the key
	 * visited last wins.
	 */
	public static Properties removePerfix(Properties props, String perfix) {
		if (props == null )
			return null;
		Properties newProps = new Properties();
		if ( perfix != null ) {
			for (Object key : props.keySet()) {
				if ( key instanceof String ) {
					String keyStr = (String) key;
					if (keyStr.length() > perfix.length() ) {
						int index = keyStr.indexOf(perfix);
						if ( index >= 0 ) {
							String newKeyStr = keyStr.substring(index + perfix.length());
							newProps.put(newKeyStr, props.get(key));
						}
					}
				}
			}		
			return newProps;
		}
		return newProps;
	}

}
