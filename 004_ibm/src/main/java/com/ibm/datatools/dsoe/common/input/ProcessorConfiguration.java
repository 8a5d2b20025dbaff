package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException;

import java.util.Properties;

/**
 * Configuration of a Processor. The default implementations here do nothing.
 */
public abstract class ProcessorConfiguration
{

	/**
	 * Load a configuration file. This default implementation always returns false.
	 * 
	 * @param path
	 *            the configuration file path.
	 * @return false.
	 * @throws InvalidConfigurationFileException
	 *             if a configuration file is invalid.
	 * @throws InvalidConfigurationException
	 */
	public static boolean load(String path) throws InvalidConfigurationException, InvalidConfigurationFileException {
		// These are static, so a subclass can only hide them. Calls made through
		// ProcessorConfiguration always run this body.
		return false;

	}

	/**
	 * List the loaded configuration values. This default implementation always returns null.
	 * 
	 * @return null.
	 */
	public static Properties listConfig() {

		// Callers must handle null here rather than an empty Properties.
		return null;
	}

	/**
	 * Write the configurations into files. This default implementation always returns false.
	 * 
	 * @param prop
	 *            the properties object contains all configuration parameters.
	 * @param path
	 *            the configuration file path.
	 * @return false.
	 * @throws InvalidConfigurationException
	 *             if the configuration in properties object is invalid.
	 * @throws InvalidConfigurationFileException
	 *             if a configuration file is invalid.
	 */
	public static boolean save(Properties prop, String path) throws InvalidConfigurationException, InvalidConfigurationFileException {
		// Nothing is written, whatever the arguments.
		return false;
	}

}
