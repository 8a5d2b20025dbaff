package com.ibm.datatools.dsoe.qa.zos;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException;
import com.ibm.datatools.dsoe.common.input.ProcessorConfiguration;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSMessageID;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRule;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRuleRepository;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.util.Enumeration;
import java.util.Properties;

/**
 * The QueryRewriteZOSConfiguration class defines properties and methods to configure the behavior of the query rewrite analyzer.
 * <p>
 * 
 * This class also provides some properties to configure behavior of the query rewrite analyzer:
 * <li> ENABLE_RULE_WITH_SYSDEFAULT_SEVERITY: enable the rule with default warning severity from the rule property file.
 * <li> ENABLE_RULE_WITH_LOW_SEVERITY : enable the rule with LOW warning severity
 * <li> ENABLE_RULE_WITH_MEDIUM_SEVERITY : enable the rule with MEDIUM warning severity
 * <li> ENABLE_RULE_WITH_HIGH_SEVERITY : enable the rule with HIGH warning severity
 * <li> DISABLE_RULE : disable the rule
 * 
 * 
 *
 */
public class QueryRewriteZOSConfiguration extends ProcessorConfiguration {
	/**
	 * Values are matched case-insensitively by validateConfig, so "yes_low" is accepted the same
	 * as "YES_LOW".
	 */
	public static final String ENABLE_RULE_WITH_SYSDEFAULT_SEVERITY = "YES";
	public static final String ENABLE_RULE_WITH_LOW_SEVERITY = "YES_LOW";
	public static final String ENABLE_RULE_WITH_MEDIUM_SEVERITY = "YES_MEDIUM";
	public static final String ENABLE_RULE_WITH_HIGH_SEVERITY = "YES_HIGH";
	public static final String DISABLE_RULE = "NO";
	/**
	 * Shared by all callers and keyed by rule ID string; it is empty until listConfig first fills
	 * it with defaults.
	 */
	private static Properties qrConfig = new Properties();
	private static final String CLASS_NAME = QueryRewriteZOSConfiguration.class.getName();

	/**
	 * Nothing is loaded here; always reports success.
	 * 
	 * Params: installation - directory that consists of resource
	 * 
	 * Returns: always true
	 */
	public synchronized static boolean load(String installation) throws InvalidConfigurationException, InvalidConfigurationFileException {
		return true;
	}

	/**
	 * Nothing is saved here; always reports success.
	 * 
	 * Params: p - Properties that contains configurations dir - directory the file should save to
	 * 
	 * Returns: always true
	 * 
	 */
	public synchronized static boolean save(Properties p, String dir) throws InvalidConfigurationException, InvalidConfigurationFileException {
		return true;
	}

	/**
	 * Return a copy of the Properties for configuration. If nothing been set before, every rule is enabled with the system default severity.
	 * 
	 * Returns: Properties for configuration
	 */
	public synchronized static Properties listConfig() {
		// An empty table means nothing has been set, so it is filled with every repository rule
		// set to the default "YES" before copying.
		if (qrConfig.size() == 0) {
			saveConfig(null);
		}
		// Callers get a clone, so editing the returned Properties never changes the shared table.
		return (Properties) qrConfig.clone();
	}

	/**
	 * Validate the configuration. Entries for unknown rules are only traced; an invalid value for a known rule is rejected.
	 * 
	 * Params: config - configuration
	 * 
	 * Throws: InvalidConfigurationException - If the configuration is not valid
	 */
	static void validateConfig(Properties config) throws InvalidConfigurationException {
		final String METHOD_NAME = "validateConfig(Properties)";
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to validate the configuration");
		}

		QueryRewriteZOSRuleRepository repository = QueryRewriteZOSRuleRepository.getInstance();
		// Only keys are walked; a key whose rule the repository does not know is traced and
		// skipped, never rejected.
		Enumeration e = config.propertyNames();
		while (e.hasMoreElements()) {
			String ruleID = (String) e.nextElement();
			QueryRewriteZOSRule rule = repository.getRule(ruleID);
			if (null != rule) {
				String enable = config.getProperty(ruleID);
				// Any of the five constants passes, in any letter case; validation stops at the
				// first bad value, so later entries are left unchecked.
				if (enable.equalsIgnoreCase(ENABLE_RULE_WITH_SYSDEFAULT_SEVERITY) || enable.equalsIgnoreCase(ENABLE_RULE_WITH_LOW_SEVERITY)
						|| enable.equalsIgnoreCase(ENABLE_RULE_WITH_MEDIUM_SEVERITY) || enable.equalsIgnoreCase(ENABLE_RULE_WITH_HIGH_SEVERITY)
						|| enable.equalsIgnoreCase(DISABLE_RULE)) {
					// valid value, nothing to report
				} else {
					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME, "Invalid configuration value " + enable + " for rule " + ruleID);
					}
					// The tokens are the bad value first and then the rule ID, in the order the
					// INVALID_CONFIG message expects.
					String[] tokens = { enable, ruleID };
					OSCMessage msg = new OSCMessage(QueryRewriteZOSMessageID.INVALID_CONFIG.toString(), tokens);
					InvalidConfigurationException ice = new InvalidConfigurationException(null, msg);
					throw ice;
				}
			} else {
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Warning: Rule " + ruleID + " is not found");
				}
			}
		}
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Valid configuration");
		}
	}

	/**
	 * Save the new configuration from user in the format {rule_id} = status; rules without a value get ENABLE_RULE_WITH_SYSDEFAULT_SEVERITY. Params: config - new configuration
	 */
	private static void saveConfig(Properties config) {
		final String METHOD_NAME = "saveConfig(Properties)";
		QueryRewriteZOSRule[] rules = QueryRewriteZOSRuleRepository.getInstance().getRules();
		// The table is rebuilt from the repository's rule list, so keys in config that name no
		// known rule are dropped.
		qrConfig.clear();
		for (int i = 0, len = rules.length; i < len; i++) {
			String status = config == null ? null : config.getProperty(rules[i].getID().toString());
			// A null config or a missing entry yields "YES", so every known rule always ends up
			// with a value.
			status = status == null ? ENABLE_RULE_WITH_SYSDEFAULT_SEVERITY : status;
			qrConfig.setProperty(rules[i].getID().toString(), status);
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Config for rule " + rules[i].getID().toString() + " is set to " + status);
			}
		}
	}

}
