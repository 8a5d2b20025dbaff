package com.ibm.datatools.dsoe.sa.zos;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException;
import com.ibm.datatools.dsoe.common.input.ProcessorConfiguration;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.impl.SAParameters;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 
 * This class provides StatisticsAdvisor specified functions to load, save,
 * list and verify the configuration parameters used by a
 * StatisticsAdvisor instance.
 * 
 * <p>
 * Configuration is external to the StatisticsAdvisor itself. These
 * external properties settings should be kept in a persistent store, such as a
 * file or database. The properties are loaded from the persistent store and
 * saved in an instance of the java.util.Properties class. Use of a properties
 * class object insulates the StatisticsAdvisor from changes to the external
 * persistence mechanism. Note that functions that return a properties class
 * object are made static in order to ensure that all instances of the
 * StatisticsAdvisor have the same actual external properties.
 * </p>
 *
 */
public final class StatisticsAdvisorConfiguration extends ProcessorConfiguration {
	/**
	 * A single shared set of properties for every caller, first filled with the defaults produced
	 * by SAParameters. load() merges file values into it and never resets it, so keys left out of
	 * a later file keep their earlier values.
	 */
	private static Properties configuration = new SAParameters().toProperties();

	/**
	 * Class name passed to the tracer on entry, exit and exception events.
	 */
	private static String className = StatisticsAdvisorConfiguration.class.getName();

	/**
	 * The constructor is private, so the class is used only through its static methods.
	 */
	private StatisticsAdvisorConfiguration() {
	};

	/**
	 * This method loads properties for StatisticsAdvisor.
	 * 
	 * @param configFilePath
	 *            the path to the properties file
	 * @return whether the load succeeds or not
	 * @throws InvalidConfigurationException
	 *             if it fails to load the invalid configuration parameters
	 * @throws InvalidConfigurationFileException
	 *             if the configuration file is not found
	 */
	public static synchronized boolean load(String configFilePath)
			throws com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException,
			com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException {
		// Every trace call is guarded by this check, so building the message string costs nothing
		// when tracing is off.
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, "load",
					"file : " + configFilePath);
		}
		// A null path is not treated as an error: it returns false without touching the shared
		// properties. save() throws in the same case.
		if (configFilePath == null) {
			if (SAConst.isTraceEnabled()) {
				Tracer.trace(7, className, "load", null);
			}
			return false;
		} else {
			// Try-with-resources closes the stream even when Properties.load fails partway.
			try (FileInputStream in = new FileInputStream(configFilePath)) {
				// The file is read straight into the shared properties before it is verified. If
				// verify throws, the values already loaded stay in place, so a rejected file still
				// changes what listConfig returns.
				configuration.load(in);
			} catch (FileNotFoundException e) {
				if (SAConst.isTraceEnabled()) {
					Tracer.exception(7, className, "load", e);
				}
				// A missing file and a read error both end up as the same exception with the same
				// message key.
				throw new InvalidConfigurationFileException(e, new OSCMessage(
						"07010102", configFilePath));
			} catch (IOException e) {
				if (SAConst.isTraceEnabled()) {
					Tracer.exception(7, className, "load", e);
				}
				throw new InvalidConfigurationFileException(e, new OSCMessage(
						"07010102", configFilePath));
			}
			try {
				// Verification runs on the merged result, so defaults fill in any keys the file
				// leaves out.
				verify(configuration);
			} catch (InvalidConfigurationException e) {
				if (SAConst.isTraceEnabled()) {
					Tracer.exception(7, className, "load", e);
				}
				// The exception is rethrown unchanged after tracing, so callers see the original
				// validation error.
				throw e;
			}
		}
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "load",
					"file : " + configFilePath);
		}
		return true;
	}

	/**
	 * This method saves properties for StatisticsAdvisor.
	 * 
	 * @param configuration
	 *            The properties object that contains the configuration
	 * @param configFilePath
	 *            the path where the properties will be saved
	 * @return whether the save succeeds or not
	 * @throws InvalidConfigurationException
	 *             if it fails to load the invalid configuration parameters
	 * @throws InvalidConfigurationFileException
	 *             if the configuration file is not found
	 */
	public static synchronized boolean save(
			Properties configuration,
			String configFilePath)
			throws com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException,
			com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException {
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, "save",
					"file : " + configFilePath);
		}

		// Loading into a new SAParameters and converting back fills in defaults for every key the
		// caller left out, so the file written always holds the full set of keys. The second
		// argument is false here, while verify passes true.
		SAParameters parms = new SAParameters();
		parms.load(configuration, false);
		Properties configWithDefaults = parms.toProperties();

		// Defaults are built before this null check, so a null path still pays for that work
		// before the exception is thrown.
		if (configFilePath == null) {
			InvalidConfigurationFileException e = new InvalidConfigurationFileException(
					null, new OSCMessage("07010102", configFilePath));
			if (SAConst.isTraceEnabled()) {
				Tracer.exception(7, className, "save", e);
			}
			throw e;
		} else {
			try {
				// Verification happens before the file is opened, so an invalid configuration
				// never truncates an existing file.
				verify(configWithDefaults);
			} catch (InvalidConfigurationException e) {
				if (SAConst.isTraceEnabled()) {
					Tracer.exception(7, className, "save", e);
				}
				throw e;
			}
			// FileOutputStream truncates the target as soon as it opens it, so a failure in
			// store() can leave the file partly written.
			try (FileOutputStream out = new FileOutputStream(configFilePath)) {
				// The header text is written as a comment line at the top of the file;
				// Properties.store also adds a timestamp comment.
				configWithDefaults.store(out,
						"Service Center Statistics Advisor configurations");
			} catch (IOException e) {
				if (SAConst.isTraceEnabled()) {
					Tracer.exception(7, className, "save", e);
				}
				throw new InvalidConfigurationFileException(e, new OSCMessage(
						"07010102", configFilePath));
			}
		}
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "save",
					"file : " + configFilePath);
		}
		return true;
	}

	/**
	 * This method lists all properties.
	 * 
	 * @return all properties
	 */
	public static synchronized Properties listConfig() {
		// Saving does not update the shared properties, so this returns only what load() put
		// there, on top of the defaults.
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, "listConfig", null);
		}
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "listConfig", null);
		}

		// clone the internal copy, and then return to avoid mutating the
		// internal copy somewhere else.
		return (Properties) configuration.clone();
	}

	/**
	 * This method verifies the property value.
	 * 
	 * @param configuration
	 *            the properties
	 * @throws InvalidConfigurationException
	 *             if it fails to verify
	 */
	private static void verify(java.util.Properties configuration)
			throws com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException {
		if (SAConst.isTraceEnabled()) {
			Tracer.entry(7, className, "verify", null);
		}
		// Validation runs by loading the properties into a new SAParameters with the second
		// argument set to true. That object is then dropped, so verify has no effect beyond any
		// exception it throws.
		SAParameters para = new SAParameters();
		para.load(configuration, true);
		if (SAConst.isTraceEnabled()) {
			Tracer.exit(7, className, "verify", null);
		}
		return;
	}
}
