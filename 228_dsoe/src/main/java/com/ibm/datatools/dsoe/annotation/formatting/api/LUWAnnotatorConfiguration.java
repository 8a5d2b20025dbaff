/*
 * Holds annotator settings in one static Properties map shared by every caller. load reads a
 * properties file and save takes a caller's Properties; each checks three keys and copies every
 * valid one into the shared map. SORTFACTORS must pass LUWAnnotator.isSortKeyValid, and the other
 * two keys must be YES or NO. After checking, save writes the whole shared map to a file, while
 * listConfig returns a copy of it. All three methods are static synchronized, so they lock the
 * class and never interleave.
 */
package com.ibm.datatools.dsoe.annotation.formatting.api;

import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException;
import com.ibm.datatools.dsoe.common.input.ProcessorConfiguration;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.luw.util.ParseLUWUtilPlugin;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public final class LUWAnnotatorConfiguration extends ProcessorConfiguration {
	/**
	 * Class name passed to every AnnoTracer call as the tracing source.
	 */
	private static String CLASS_NAME = LUWAnnotatorConfiguration.class
			.getName();

	/**
	 * Shared settings that load and save update and listConfig copies; entries are only added or
	 * replaced, never removed.
	 */
	private static Properties parameters = new Properties();

	/**
	 * Returns true on success and throws on every failure, so callers never see false. A key
	 * missing from the file leaves its earlier value in place.
	 */
	public static synchronized boolean load(String configFileName)
			throws InvalidConfigurationException,
			InvalidConfigurationFileException {

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "load(String)");

		try {
			// A file that cannot be opened raises FileNotFoundException, which is handled apart
			// from other I/O errors; both paths throw message 17010802.
			FileInputStream propertiesStream = new FileInputStream(
					configFileName);
			Properties properties = new Properties();
			try {
				properties.load(propertiesStream);
			} finally {
				// close runs whether or not load succeeds.
				propertiesStream.close();
			}

			// Keys are checked in a fixed order: SORTFACTORS, MERGE_VIEW_MQT_DEFINITION,
			// GENERATE_ANNOTATION. If a later key fails, the keys checked before it are already
			// stored.
			String keys = properties.getProperty("SORTFACTORS");
			if (keys != null) {
				if (!LUWAnnotator.isSortKeyValid(keys)) {
					// Tokens for message 17010801 are the component label and then the key name.
					String[] token = { "Annotator ", "SORTFACTORS" };
					if (AnnoTracer.isTraceEnabled())
						AnnoTracer.traceError(CLASS_NAME,
								"load(String)",
								"Annotator configuration error: " + token[1]);
					ParseLUWUtilPlugin.writeLog(
							4, 0,
							"Annotator configuration error: " + token[1], null);
					// No cause is attached, because the error comes from a rejected value, not
					// from a caught exception.
					throw new InvalidConfigurationException(null, 
							new OSCMessage("17010801", token));
				} else {
					parameters.setProperty("SORTFACTORS", keys);
				}
			}

			// The match ignores case and the value is stored as written. For example, "yes" is
			// kept as "yes", while "Y" or "TRUE" throws.
			keys = properties.getProperty("MERGE_VIEW_MQT_DEFINITION");
			if (keys != null) {
				if (!keys.equalsIgnoreCase("YES")
						&& !keys.equalsIgnoreCase("NO")) {

					String[] token = { "Annotator",
							"MERGE_VIEW_MQT_DEFINITION" };
					if (AnnoTracer.isTraceEnabled())
						AnnoTracer.traceError(CLASS_NAME,
								"load(String)",
								"Annotator configuration error: " + token[1]);
					ParseLUWUtilPlugin.writeLog(
							4, 0,
							"Annotator configuration error: " + token[1], null);
					throw new InvalidConfigurationException(null,
							new OSCMessage("17010801", token));
				} else {
					parameters.setProperty("MERGE_VIEW_MQT_DEFINITION", keys);
				}
			}

			// Same YES/NO rule as MERGE_VIEW_MQT_DEFINITION.
			keys = properties.getProperty("GENERATE_ANNOTATION");
			if (keys != null) {
				if (!keys.equalsIgnoreCase("YES")
						&& !keys.equalsIgnoreCase("NO")) {

					String[] token = { "Annotator",
							"GENERATE_ANNOTATION" };
					if (AnnoTracer.isTraceEnabled())
						AnnoTracer.traceError(CLASS_NAME,
								"load(String)",
								"Annotator configuration error: " + token[1]);
					ParseLUWUtilPlugin.writeLog(
							4, 0,
							"Annotator configuration error: " + token[1], null);
					throw new InvalidConfigurationException(null,
							new OSCMessage("17010801", token));
				} else {
					parameters.setProperty("GENERATE_ANNOTATION", keys);
				}
			}

		} catch (FileNotFoundException er) {
			// Tokens for message 17010802 are the file name and then the component label, the
			// reverse of the order used for 17010801.
			String[] tokens = { configFileName, "Annotator" };
			if (AnnoTracer.isTraceEnabled())
				AnnoTracer.traceException(
						er,
						CLASS_NAME,
						"load(String)",
						"Failed to load configurations from the configuration file: "
								+ tokens[0]);
			ParseLUWUtilPlugin.writeLog(
					4,
					0,
					"Failed to load configurations from the configuration file: "
							+ tokens[0], er);
			throw new InvalidConfigurationFileException(er,
					new OSCMessage("17010802", tokens));

		} catch (IOException er) {
			AnnoTracer.traceException(er, CLASS_NAME, "load(String)",
					"Failed to load configurations from the configuration file.");
			String[] tokens = { configFileName, "Annotator" };
			if (AnnoTracer.isTraceEnabled())
				AnnoTracer.traceException(
						er,
						CLASS_NAME,
						"load(String)",
						"Failed to load configurations from the configuration file: "
								+ tokens[0]);
			ParseLUWUtilPlugin.writeLog(
					4,
					0,
					"Failed to load configurations from the configuration file: "
							+ tokens[0], er);

			throw new InvalidConfigurationFileException(er,
					new OSCMessage("17010802", tokens));
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "load(String)");
		return true;
	}

	/**
	 * All checks, and the updates to the shared map, run before the file is opened. A failure
	 * during checking writes nothing to disk, though keys checked before the failing one are
	 * already stored in memory.
	 */
	public static synchronized boolean save(Properties newParam, String configFileName)
			throws InvalidConfigurationException,
			InvalidConfigurationFileException {

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "save(Properties)");

		// Only the three known keys are read from newParam; any other entries in it are ignored.
		String factor = newParam.getProperty("SORTFACTORS");
		if (factor != null) {
			if (!LUWAnnotator.isSortKeyValid(factor)) {
				String[] token = { "LUW Annotator", "SORTFACTORS" };
				if (AnnoTracer.isTraceEnabled())
					AnnoTracer.traceError(CLASS_NAME,
							"save(Properties)",
							"Annotator configuration error: " + token[1]);
				ParseLUWUtilPlugin.writeLog(
						4, 0,
						"Annotator configuration error: " + token[1], null);
				throw new InvalidConfigurationException(null, 
						new OSCMessage("17010801", token));
			} else {
				// The shared map changes here, so if the file write later fails, the new values
				// stay in memory anyway.
				parameters.setProperty("SORTFACTORS", factor);
			}
		}

		String displayMergeViewMQTDefn = newParam.getProperty("MERGE_VIEW_MQT_DEFINITION");
		if (displayMergeViewMQTDefn != null) {
			if (!displayMergeViewMQTDefn.equalsIgnoreCase("YES")
					&& !displayMergeViewMQTDefn.equalsIgnoreCase("NO")) {

				String[] token = { "LUW Annotator","MERGE_VIEW_MQT_DEFINITION" };
				if (AnnoTracer.isTraceEnabled())
					AnnoTracer.traceError(CLASS_NAME,
							"save(Properties)",
							"Annotator configuration error: " + token[1]);
				ParseLUWUtilPlugin.writeLog(
						4, 0,
						"Annotator configuration error: " + token[1], null);
				throw new InvalidConfigurationException(null,
						new OSCMessage("17010801", token));
			} else {
				parameters.setProperty("MERGE_VIEW_MQT_DEFINITION", displayMergeViewMQTDefn);
			}
		}

		String generateAnnotation = newParam.getProperty("GENERATE_ANNOTATION");
		if (generateAnnotation != null) {
			if (!generateAnnotation.equalsIgnoreCase("YES")
					&& !generateAnnotation.equalsIgnoreCase("NO")) {

				String[] token = { "LUW Annotator","GENERATE_ANNOTATION" };
				if (AnnoTracer.isTraceEnabled())
					AnnoTracer.traceError(CLASS_NAME,
							"save(Properties)",
							"Annotator configuration error: " + token[1]);
				ParseLUWUtilPlugin.writeLog(
						4, 0,
						"Annotator configuration error: " + token[1], null);
				throw new InvalidConfigurationException(null,
						new OSCMessage("17010801", token));
			} else {
				parameters.setProperty("GENERATE_ANNOTATION", generateAnnotation);
			}
		}

		try {
			// FileOutputStream creates the file or overwrites it from the start, so the earlier
			// contents are replaced.
			FileOutputStream settingFS = new FileOutputStream(
					configFileName);
			try {
				// Stores the whole shared map, not just newParam, so values from an earlier load
				// or save are written out as well.
				parameters.store(settingFS, "");
			} finally {
				// The stream is closed even when store throws.
				settingFS.close();
			}

		} catch (FileNotFoundException er) {
			String[] tokens = { configFileName, "Annotator" };
			if (AnnoTracer.isTraceEnabled())
				AnnoTracer.traceException(
						er,
						CLASS_NAME,
						"save(Properties)",
						"Failed to load configurations from the configuration file: "
								+ tokens[0]);
			ParseLUWUtilPlugin.writeLog(
					4,
					0,
					"Failed to load configurations from the configuration file: "
							+ tokens[0], er);
			throw new InvalidConfigurationFileException(er,
					new OSCMessage("17010802", tokens));
		} catch (IOException er) {
			// Any other write error ends the same way as a file that cannot be opened: it throws
			// message 17010802 with the file name.
			String[] tokens = { configFileName, "Annotator" };
			if (AnnoTracer.isTraceEnabled())
				AnnoTracer.traceException(
						er,
						CLASS_NAME,
						"save(Properties)",
						"Failed to load configurations from the configuration file: "
								+ tokens[0]);
			ParseLUWUtilPlugin.writeLog(
					4,
					0,
					"Failed to load configurations from the configuration file: "
							+ tokens[0], er);
			throw new InvalidConfigurationFileException(er,
					new OSCMessage("17010802", tokens));
		}

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "save(Properties)");
		return true;
	}

	/**
	 * Callers get a snapshot. Because the keys and values are immutable strings, changing the
	 * returned copy leaves the shared settings untouched.
	 */
	public static synchronized Properties listConfig() {
		Properties clonedParm = (Properties) parameters.clone();
		return clonedParm;
	}
}
