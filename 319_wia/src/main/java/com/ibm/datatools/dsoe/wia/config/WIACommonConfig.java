package com.ibm.datatools.dsoe.wia.config;

import java.util.Properties;

/**
 * The settings of an index advisor run, as the properties the caller gives; the what-if analysis
 * reads its flags, numbers, names and explain options from here.
 */
public class WIACommonConfig {
	protected Properties props;

	public WIACommonConfig(Properties props) {
		this.props = props == null ? new Properties() : props;
	}

	/** Whether the setting is on ("Y" or "TRUE", any case). */
	public boolean is(String key) {
		String value = props.getProperty(key);
		return value != null && ("Y".equalsIgnoreCase(value.trim()) || "TRUE".equalsIgnoreCase(value.trim()));
	}

	/** The setting as a number, -1 when it is not set or not a number. */
	public int getInt(String key) {
		String value = props.getProperty(key);
		try {
			return value == null ? -1 : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/** The setting as a number, -1 when it is not set or not a number. */
	public long getLong(String key) {
		String value = props.getProperty(key);
		try {
			return value == null ? -1 : Long.parseLong(value.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * The setting as an SQL identifier: as given when it is quoted already or an ordinary
	 * identifier, else in double quotes (inner quotes doubled); null when not set.
	 */
	public String getQuotedString(String key) {
		String value = props.getProperty(key);
		if (value == null || value.trim().length() == 0) {
			return null;
		}
		value = value.trim();
		if (value.startsWith("\"") || value.matches("[A-Z@#$][A-Z0-9_@#$]*")) {
			return value;
		}
		return "\"" + value.replace("\"", "\"\"") + "\"";
	}

	/** The explain option (special register) of that name the run was given (see WIAConfiguration.addExplainOptions). */
	public String getExplainOption(String name) {
		return props.getProperty("EP." + name);
	}
}
