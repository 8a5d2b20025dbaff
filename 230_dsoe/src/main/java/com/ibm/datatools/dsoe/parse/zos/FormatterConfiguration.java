/*
 * Keeps one process-wide MERGEOPERATOR setting in a static Properties shared by every caller. load
 * fills it from a properties file, save replaces it and writes it back, and listConfig hands out a
 * copy. Both load and save accept YES or NO in any case, store the value in upper case and treat a
 * missing key as YES. All three methods are static synchronized, so they run one at a time on the
 * class lock.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException;
import com.ibm.datatools.dsoe.common.input.ProcessorConfiguration;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * This class defines the load and save methods.
 */
public final class FormatterConfiguration extends ProcessorConfiguration {
	private static String CLASS_NAME = FormatterConfiguration.class.getName();
	/**
	 * Only MERGEOPERATOR is ever put here, so save writes a file that holds just that key.
	 */
	private static Properties parameters = new Properties();

	/**
	 * The stored value is normalised to upper case, and an absent key is stored as YES. An unknown
	 * value throws 16010801, and a missing or unreadable file throws 16010802. Keys in the file
	 * other than MERGEOPERATOR are ignored. The input stream is closed once the file has been read.
	 */
	public static synchronized boolean load(String configFileName)
			throws InvalidConfigurationException, InvalidConfigurationFileException {

		String METHOD_NAME = "load(String configFileName) throws InvalidConfigurationException, InvalidConfigurationFileException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to load configuration from File configFileName");
		try {
			FileInputStream propertiesStream = new FileInputStream(configFileName);
			Properties properties = new Properties();
			try {
				// The file is read and closed before validation. A bad value therefore throws
				// 16010801 after the stream is closed and leaves the stored setting as it was.
				properties.load(propertiesStream);
			} finally {
				propertiesStream.close();
			}

			// MERGEOPERATOR configuration
			String merge = properties.getProperty("MERGEOPERATOR");
			if (merge != null) {
				if (merge.equalsIgnoreCase("YES"))
					parameters.setProperty("MERGEOPERATOR", "YES");
				else if (merge.equalsIgnoreCase("NO"))
					parameters.setProperty("MERGEOPERATOR", "NO");
				else {
					String[] token = new String[2];
					token[0] = "Formatter";
					token[1] = "MERGEOPERATOR";
					if (FormatConst.isTraceEnabled())
						FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Formatter configuration error");
					throw new InvalidConfigurationException(null, new OSCMessage("16010801", token));
				}
			} else
				parameters.setProperty("MERGEOPERATOR", "YES");
		} catch (FileNotFoundException er) {
			// FileNotFoundException is caught before its parent IOException; both produce 16010802
			// with the file name as the first token.
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(er, CLASS_NAME, METHOD_NAME,
						"Failed to load configurations from the configuration file.");
			String[] tokens = new String[2];
			tokens[0] = configFileName;
			tokens[1] = "Formatter";
			throw new InvalidConfigurationFileException(er, new OSCMessage("16010802", tokens));
		} catch (IOException er) {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(er, CLASS_NAME, METHOD_NAME,
						"Failed to load configurations from the configuration file.");
			String[] tokens = new String[2];
			tokens[0] = configFileName;
			tokens[1] = "Formatter";
			throw new InvalidConfigurationFileException(er, new OSCMessage("16010802", tokens));
		}
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finishes to load configuration from File configFileName");
		return true;

	}

	/**
	 * Validates the MERGEOPERATOR in newParam, updates the shared setting, then overwrites
	 * configFileName with it. A bad value throws before the file is touched, and a missing key
	 * resets the setting to YES. Because the shared setting changes before writing, it stays
	 * changed when the write fails.
	 */
	public static synchronized boolean save(Properties newParam, String configFileName)
			throws InvalidConfigurationException, InvalidConfigurationFileException {

		String METHOD_NAME = "load(String configFileName) throws InvalidConfigurationException, InvalidConfigurationFileException";
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to save configuration to File configFileName");

		// MERGEOPERATOR setting
		String merge = newParam.getProperty("MERGEOPERATOR");
		if (merge != null) {
			if (merge.equalsIgnoreCase("YES"))
				parameters.setProperty("MERGEOPERATOR", "YES");
			else if (merge.equalsIgnoreCase("NO"))
				parameters.setProperty("MERGEOPERATOR", "NO");
			else {
				String[] token = new String[2];
				token[0] = "Formatter";
				token[1] = "MERGEOPERATOR";
				if (FormatConst.isTraceEnabled())
					FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Formatter configuration error");
				throw new InvalidConfigurationException(null, new OSCMessage("16010801", token));
			}
		} else
			parameters.setProperty("MERGEOPERATOR", "YES");

		try {
			FileOutputStream settingFS = new FileOutputStream(configFileName);
			// The stream is closed even if store throws.
			try {
				parameters.store(settingFS, "");
			} finally {
				settingFS.close();
			}
		} catch (FileNotFoundException er) {
			// A path that cannot be opened for writing raises FileNotFoundException from the
			// FileOutputStream constructor.
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(er, CLASS_NAME, METHOD_NAME,
						"Failed to save configurations from the configuration file.");
			String[] tokens = new String[2];
			tokens[0] = configFileName;
			tokens[1] = "Formatter";
			throw new InvalidConfigurationFileException(er, new OSCMessage("16010802", tokens));
		} catch (IOException er) {
			if (FormatConst.isLogEnabled() || FormatConst.isTraceEnabled())
				FormatTraceLogger.logException(er, CLASS_NAME, METHOD_NAME,
						"Failed to save configurations from the configuration file.");
			String[] tokens = new String[2];
			tokens[0] = configFileName;
			tokens[1] = "Formatter";
			throw new InvalidConfigurationFileException(er, new OSCMessage("16010802", tokens));
		}
		if (FormatConst.isTraceEnabled())
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finishes to save configuration to File configFileName");

		return true;

	}

	public static synchronized Properties listConfig() {

		// Returns a copy, so callers can change their Properties without altering the shared
		// setting.
		Properties clonedParm = (Properties) parameters.clone();
		return clonedParm;
	}

}
