package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException;
import com.ibm.datatools.dsoe.common.input.ProcessorConfiguration;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainerConfiguration;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;

import java.util.Properties;

/**
 * The configuration class of the parser.
 * <p>
 * Loading and saving are delegated to ExplainerConfiguration; the loaded parameters are kept in
 * memory and can be listed with {@link #listConfig()}.
 */
public final class ParserConfiguration extends ProcessorConfiguration {

	private static String CLASS_NAME = ParserConfiguration.class.getName();

	// Private Members *****************
	private static Properties parameters = new Properties();
	
	//********************** Methods: Interface ****************************************

	/**
	 * Load configuration parameters from a file into memory.
	 * 
	 * @param configFileName :
	 *            [type String]<br>
	 *            The configuration file path.
	 * @return boolean <br>
	 *         Returns true if load successful.
	 * @throws InvalidConfigurationException
	 * @throws InvalidConfigurationFileException
	 */
	public static synchronized boolean load(String configFileName)
			throws InvalidConfigurationException, InvalidConfigurationFileException {
		String METHOD_NAME = "load(String configFileName) throws InvalidConfigurationException, InvalidConfigurationFileException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to load configuration from File configFileName");

		}
		try {
			// The explainer's file handling is shared, so a parser load reads the same file and
			// the same settings the explainer uses.
			ExplainerConfiguration.load(configFileName);
		} catch (InvalidConfigurationFileException e) {
			// Message tokens are the file name followed by the component name "Parser".
			String[] tokens = new String[] {configFileName, "Parser"};
			if (FormatConst.isTraceEnabled()) {
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Parser configuration file error");
			}
			throw new InvalidConfigurationFileException(e, new OSCMessage(
					"16010802", tokens));

		} catch (InvalidConfigurationException e) {
			// Assumes the wrapped message carries at least one token; an empty token array would
			// throw here instead of the wrapped exception.
			String[] temptokens = (String[]) e.getOSCMessage().getToken();
			// Tokens are the component name first, then the first token of the explainer's
			// message.
			String[] tokens = new String[] {"Parser", temptokens[0]};
			if (FormatConst.isTraceEnabled()) {
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Parser configuration error");
			}
			throw new InvalidConfigurationException(e, new OSCMessage(
					"16010801", tokens));

		}
		// Parameters are replaced only after a successful load, so a failed load leaves the
		// previous values in place.
		parameters = ExplainerConfiguration.listConfig();
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finishes to load configuration from File configFileName");
			
		}
		// Never returns false; every failure surfaces as one of the two exceptions.
		return true;
	}

	/**
	 * Saves the given parameters to a file.
	 * 
	 * @param newParam
	 *            <br>
	 *            new parameters to be saved
	 * @param configFileName
	 *            :[type String]<br>
	 *            The configuration file path
	 * @return boolean <br>
	 *         returns true if save was successful
	 * @throws InvalidConfigurationException
	 * @throws InvalidConfigurationFileException
	 */
	public static synchronized boolean save(Properties newParam, String configFileName)
			throws InvalidConfigurationException, InvalidConfigurationFileException {
		String METHOD_NAME = "load(String configFileName) throws InvalidConfigurationException, InvalidConfigurationFileException";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to save configuration to File configFileName");
		}
		try {
			// The new values go to the file only; the in-memory parameters stay as they were until
			// the next load.
			ExplainerConfiguration.save(newParam, configFileName);
		} catch (InvalidConfigurationFileException e) {
			String[] tokens = new String[] {configFileName, "Parser"};
			if (FormatConst.isTraceEnabled()) {
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Parser configuration file error");
			}
			throw new InvalidConfigurationFileException(e, new OSCMessage(
					"16010802", tokens));
		} catch (InvalidConfigurationException e) {
			String[] temptokens = (String[]) e.getOSCMessage().getToken();
			String[] tokens = new String[] {"Parser", temptokens[0]};
			if (FormatConst.isTraceEnabled()) {
				FormatTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Parser configuration error");
			}
			throw new InvalidConfigurationException(e, new OSCMessage(
					"16010801", tokens));
		}
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finishes to save configuration to File configFileName");
		}
		return true;
	}

	/**
	 * Lists the name of all properties and their values.
	 * 
	 * @return listConfig returns all properties and their values
	 */
	public static synchronized Properties listConfig() {
		// Callers get a copy, so their edits cannot change the shared parameters held here.
		Properties clonedParm = (Properties) parameters.clone();
		return clonedParm;
	}
}
