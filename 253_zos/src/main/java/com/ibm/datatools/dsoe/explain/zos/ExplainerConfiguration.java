/*
 * Holds the explain settings as one static Properties set shared by the whole process, and moves
 * that set to and from a properties file. load parses a file into a fresh Properties object and
 * installs it only when ExplainParameters.checkParameters accepts it. save can first install new
 * settings under the same check, then writes the current set out. All three static methods
 * synchronize on the class, so loads, saves and listConfig calls never interleave, and file
 * failures surface as InvalidConfigurationFileException with a message chosen by the kind of
 * failure.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException;
import com.ibm.datatools.dsoe.common.input.ProcessorConfiguration;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainParameters;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class ExplainerConfiguration extends ProcessorConfiguration {

	/**
	 * Used as the source label in every trace entry this class writes.
	 */
	private static final String className = ExplainerConfiguration.class.getName();

	//constants of parameters
	public static final String BYPROC = "BYPROC"; //$NON-NLS-1$

	public static final String DEGREE = "DEGREE"; //$NON-NLS-1$

	public static final String HINT = "HINT"; //$NON-NLS-1$

	public static final String MQT = "MQT"; //$NON-NLS-1$

	public static final String MQT_AGE = "MQT_AGE"; //$NON-NLS-1$

	public static final String PROCSCHEMA = "PROCSCHEMA"; //$NON-NLS-1$

	public static final String PROCNAME = "PROCNAME"; //$NON-NLS-1$

	public static final String QUERYNO = "QUERYNO"; //$NON-NLS-1$

	public static final String SQLID = "SQLID"; //$NON-NLS-1$

	public static final String GROUP_MEMBER = "GROUP_MEMBER"; //$NON-NLS-1$

	public static final String RETURN_ALL_COLUMN_STATS = "RETURN_ALL_COLUMN_STATS"; //$NON-NLS-1$

	public static final String QUERY_ACCELERATION = "QUERY_ACCELERATION"; //$NON-NLS-1$

	public static final String GET_ACCEL_ARCHIVE = "GET_ACCEL_ARCHIVE"; //$NON-NLS-1$

	public static final String TEMPORAL_SYSTIME_TIME = "TEMPORAL_SYSTIME_TIME"; //$NON-NLS-1$

	public static final String TEMPORAL_BUSINESS_TIME = "TEMPORAL_BUSINESS_TIME"; //$NON-NLS-1$

	public static final String GET_ARCHIVE = "GET_ARCHIVE"; //$NON-NLS-1$

	/**
	 * Starts empty, so listConfig returns an empty set until a load or save installs checked
	 * settings; an accepted set replaces the reference whole rather than merging keys into it.
	 */
	private static Properties parameters = new Properties();

	public static synchronized boolean load(String configFileName) throws InvalidConfigurationException, InvalidConfigurationFileException {

		String methodName = "load(String configFileName)";

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName, "Strarts to get the configuration for the ExplainThread from the configuration from a file.");
		}

		// Parsing into a separate object keeps the current settings intact when the file cannot be
		// read or its contents fail the check.
		Properties tempParas = new Properties();

		try {
			FileInputStream settingFS = new FileInputStream(configFileName);
			// The inner finally closes the stream even when parsing throws; a failing close is
			// reported through the IOException branch below.
			try {
				tempParas.load(settingFS);
			} finally {
				settingFS.close();
			}
		} catch (FileNotFoundException e) {

			// A FileNotFoundException is mapped to message 03019801, with the file name as its
			// only token.
			String[] tokens = { configFileName };

			OSCMessage msg = new OSCMessage("03019801", tokens);

			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
			}

			throw new InvalidConfigurationFileException(e, msg);
		} catch (java.io.IOException e) {

			// Any other read or close error uses message 03019802; the FileNotFoundException
			// handler must stay first, since that exception is a subclass of IOException.
			String[] tokens = { configFileName };

			OSCMessage msg = new OSCMessage("03019802", tokens);

			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
			}

			throw new InvalidConfigurationFileException(e, msg);
		}

		// When the check returns false, the previous settings stay in place and load still returns
		// true.
		if (ExplainParameters.checkParameters(tempParas)) {
			parameters = tempParas;
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					new StringBuilder(
							"Succeed to get the configuration for the ExplainThread from the configuration from a file. Configuration parameters: ")
							.append(parameters.toString()).toString());
		}

		return true;

	}

	/**
	 * With a null newParam the current settings are left as they are and simply written to the
	 * file.
	 */
	public static synchronized boolean save(Properties newParam, String configFileName) throws InvalidConfigurationException,
			InvalidConfigurationFileException {

		String methodName = "save(String configFilePath)";

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to save the configuration for the ExplainThread from the configuration from a file.");
		}

		if (newParam != null) {
			// New settings that fail the check are dropped, and the existing set is written in
			// their place.
			if (ExplainParameters.checkParameters(newParam))
				parameters = newParam;
		}

		try {
			// FileOutputStream creates or truncates the file, so whatever it held before is
			// replaced by the current set.
			FileOutputStream settingFS = new FileOutputStream(configFileName);
			try {
				parameters.store(settingFS, "");
			} finally {
				settingFS.close();
			}

		} catch (FileNotFoundException e) {

			String[] tokens = { configFileName };

			OSCMessage msg = new OSCMessage("03019801", tokens);

			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
			}

			throw new InvalidConfigurationFileException(e, msg);
		} catch (java.io.IOException e) {

			String[] tokens = { configFileName };

			OSCMessage msg = new OSCMessage("03019802", tokens);

			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.exceptionTraceOnly(e, className, methodName, msg.getEnglishString());
			}

			throw new InvalidConfigurationFileException(e, msg);
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName,
					new StringBuilder("Succeeds to save the configuration for the ExplainThread from the configuration from a file. Configuration parameters: ")
							.append(parameters.toString()).toString());
		}

		return true;

	}

	/**
	 * Hands back the shared object itself, not a copy, so changes made through it alter what later
	 * saves write.
	 */
	public static synchronized Properties listConfig() {
		return parameters;
	}

}
