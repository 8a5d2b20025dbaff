/*
 * Validates and keeps three annotator settings (SORTFACTORS, ALWAYS_OUTPUT_H2KEY_L2KEY and
 * DECLENGTH) in one static Properties store that every caller shares. load reads a properties file
 * and copies each of these keys that is present and valid into the store. save checks the same
 * keys from a caller's Properties, merges them into the store, then writes the whole store to a
 * file. listConfig hands out a copy. All three public methods are static synchronized, so they
 * never interleave on the shared store.
 */
package com.ibm.datatools.dsoe.annotation.zos;

import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException;
import com.ibm.datatools.dsoe.common.input.ProcessorConfiguration;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;

public final class AnnotatorConfiguration extends ProcessorConfiguration {
	private static String CLASS_NAME = AnnotatorConfiguration.class.getName();

	/**
	 * Starts empty and only ever receives the three validated keys; a key missing from the input
	 * keeps its earlier value. When a later key fails validation, keys accepted before it in the
	 * same call stay applied.
	 */
	private static java.util.Properties parameters = new java.util.Properties();

	/**
	 * This method load configurations from the file.
	 * But the file won't be changed.
	 * 
	 * @param configFileName the name of the file
	 * @return true when succeed to load
	 * @throws InvalidConfigurationFileException
	 */
	public static synchronized boolean load(String configFileName)
			throws InvalidConfigurationException, InvalidConfigurationFileException {
		final String METHOD_NAME = "load(String configFileName) throws InvalidConfigurationException, InvalidConfigurationFileException";
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to load configuration from File configFileName");
		}
		try {
			// A missing file raises FileNotFoundException, which the first catch below turns into
			// InvalidConfigurationFileException with message 17010802.
			FileInputStream propertiesStream = new FileInputStream(configFileName);
			Properties properties = new Properties();
			try {
				properties.load(propertiesStream);
			} finally {
				// The stream is closed whether or not load succeeds.
				propertiesStream.close();
			}
			String keys = null;
			// sort factor
			keys = properties.getProperty("SORTFACTORS");
			if (keys != null) {
				// Example: "1,-3,5" passes; "2,7" fails because 7 is outside -5..5; "a" fails
				// because it is not an integer.
				if (checkValid(keys) == false) {
					String[] token = new String[2];
					token[0] = "Annotator";
					token[1] = "SORTFACTORS";
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"Annotator configuration error");
					}
					throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
				}
				parameters.setProperty("SORTFACTORS", keys);
			}
			keys = properties.getProperty("ALWAYS_OUTPUT_H2KEY_L2KEY");
			if (keys != null) {
				// Accepts YES or NO in any case and stores the text as given, so "yes" is kept in
				// lower case.
				if (!(keys.equalsIgnoreCase("YES") || keys.equalsIgnoreCase("NO"))) {
					String[] token = new String[2];
					token[0] = "Annotator";
					token[1] = "ALWAYS_OUTPUT_H2KEY_L2KEY";
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"Annotator configuration error");
					}
					throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
				}
				parameters.setProperty("ALWAYS_OUTPUT_H2KEY_L2KEY", keys);
			}
			keys = properties.getProperty("DECLENGTH");
			if (keys != null) {
				try {
					int parInt = Integer.parseInt(keys);
					// -1 is the smallest accepted value: "-1" and "0" are stored, while "-2" is
					// rejected.
					if (parInt < -1) {
						// Throwing here sends the range failure into the same catch as a
						// NumberFormatException from "abc", so both report the DECLENGTH key.
						throw new Exception();
					}
					parameters.setProperty("DECLENGTH", keys);
				} catch (Exception e) {
					String[] token = new String[2];
					token[0] = "Annotator";
					token[1] = "DECLENGTH";
					if (AnnotateConst.isTraceEnabled()) {
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"Annotator configuration error");
					}
					throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
				}
			}
		} catch (FileNotFoundException er) {
			// The exception is written when either logging or tracing is on, not only under
			// tracing.
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()) {
				QATraceLogger.logException(er, CLASS_NAME, METHOD_NAME,
						"Failed to load configurations from the configuration file.");
			}
			String[] tokens = new String[2];
			tokens[0] = configFileName;
			tokens[1] = "Annotator";
			throw new InvalidConfigurationFileException(er, new OSCMessage("17010802", tokens));
		} catch (IOException er) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()) {
				QATraceLogger.logException(er, CLASS_NAME, METHOD_NAME,
						"Failed to load configurations from the configuration file.");
			}
			String[] tokens = new String[2];
			tokens[0] = configFileName;
			tokens[1] = "Annotator";
			throw new InvalidConfigurationFileException(er, new OSCMessage("17010802", tokens));
		}
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finishes to load configuration from File configFileName");
		}
		// Every failure path throws, so a caller only ever sees true.
		return true;

	}

	/**
	 * To check if the sort factors are out of the range(-5..5) or not
	 * 
	 * @param keys the comma separated sort factors
	 * @return true when every sort factor is an integer within the range
	 */
	private static boolean checkValid(String keys) {
		// The tokenizer skips empty pieces, so "1,,2" gives two tokens and an empty string gives
		// none and returns true. Tokens are not trimmed, so "1, 2" fails because Integer.parseInt
		// rejects " 2".
		StringTokenizer sToken = new StringTokenizer(keys, ",", false);
		while (sToken.hasMoreTokens()) {
			String token = sToken.nextToken();
			try {
				int i = Integer.parseInt(token);
				if (Math.abs(i) > 5)
					return false;
			} catch (Exception e) {
				return false;
			}
		}
		return true;

	}

	/**
	 * This method update the parameters in the configuration file.
	 * 
	 * @param newParam the parameters to be changed
	 * @param configFileName the file to be changed
	 * @return true when succeed to save the parameters in the file.
	 */
	public static synchronized boolean save(Properties newParam, String configFileName)
			throws InvalidConfigurationException, InvalidConfigurationFileException {
		final String METHOD_NAME = "save(Properties newParam,String configFileName) throws InvalidConfigurationException, InvalidConfigurationFileException";
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to save configuration to File configFileName");
		}
		// Uses the same rules as load, but applied to the caller's Properties rather than to a
		// file.
		String factor = newParam.getProperty("SORTFACTORS");
		if (factor != null) {
			if (checkValid(factor) == false) {
				String[] token = new String[2];
				token[0] = "Annotator";
				token[1] = "SORTFACTORS";
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Annotator configuration error");
				}
				throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
			}
			// The shared store changes here, before the file is written, so a failed write below
			// still leaves the new values in memory.
			parameters.setProperty("SORTFACTORS", factor);
		}

		String outputH2L2Key = newParam.getProperty("ALWAYS_OUTPUT_H2KEY_L2KEY");
		if (outputH2L2Key != null) {
			if (!(outputH2L2Key.equalsIgnoreCase("YES") || outputH2L2Key.equalsIgnoreCase("NO"))) {
				String[] token = new String[2];
				token[0] = "Annotator";
				token[1] = "ALWAYS_OUTPUT_H2KEY_L2KEY";
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Annotator configuration error");
				}
				throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
			}
			parameters.setProperty("ALWAYS_OUTPUT_H2KEY_L2KEY", outputH2L2Key);
		}
		String declength = newParam.getProperty("DECLENGTH");
		if (declength != null) {
			try {
				int length = Integer.parseInt(declength);
				if (length < -1) {
					throw new Exception();
				}
				parameters.setProperty("DECLENGTH", declength);
			} catch (Exception e) {
				String[] token = new String[2];
				token[0] = "Annotator";
				token[1] = "DECLENGTH";
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"Annotator configuration error");
				}
				throw new InvalidConfigurationException(null, new OSCMessage("17010801", token));
			}
		}
		try {
			// Opening the stream truncates any existing file. The file then holds only the keys in
			// the shared store, so any other keys the original file had are not written back.
			FileOutputStream settingFS = new FileOutputStream(configFileName);
			try {
				// Properties.store writes a comment line and a date line before the entries.
				parameters.store(settingFS, "");
			} finally {
				settingFS.close();
			}
		} catch (FileNotFoundException er) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()) {
				QATraceLogger.logException(er, CLASS_NAME, METHOD_NAME,
						"Failed to save configurations from the configuration file.");
			}
			String[] tokens = new String[2];
			tokens[0] = configFileName;
			tokens[1] = "Annotator";
			throw new InvalidConfigurationFileException(er, new OSCMessage("16010802", tokens));
		} catch (IOException er) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()) {
				QATraceLogger.logException(er, CLASS_NAME, METHOD_NAME,
						"Failed to save configurations to the configuration file.");
			}
			String[] tokens = new String[2];
			tokens[0] = configFileName;
			tokens[1] = "Annotator";
			throw new InvalidConfigurationFileException(er, new OSCMessage("16010802", tokens));
		}
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finishes to save configuration to File configFileName");
		}
		return true;

	}

	/**
	 * List all configurations of the configuration file.
	 * Make the clone and return
	 * 
	 * @return the configurations
	 */
	public static synchronized Properties listConfig() {
		// A shallow clone is enough because the stored values are Strings. Changes to the returned
		// copy do not reach the shared store.
		Properties clonedParm = (Properties) parameters.clone();
		return clonedParm;
	}

}
