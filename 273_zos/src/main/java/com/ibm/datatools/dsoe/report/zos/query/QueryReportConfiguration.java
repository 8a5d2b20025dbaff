/*
 * Reads and writes the query report settings kept in a file named QueryReport.properties inside a
 * given directory. It requires the three switches QUERY_SHOW_TABLE_REPORT,
 * QUERY_SHOW_PREDICATE_REPORT and QUERY_SHOW_INDEX_REPORT to be YES or NO. load replaces the
 * shared static configProperties, and listConfig returns that same instance, so listConfig gives
 * null before the first load and otherwise reflects whatever the latest load read. save validates
 * a Properties object supplied by the caller, creates the directory if needed and writes the file,
 * without touching configProperties. load and save are synchronized on the class, while listConfig
 * is not.
 */
package com.ibm.datatools.dsoe.report.zos.query;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationFileException;
import com.ibm.datatools.dsoe.common.input.ProcessorConfiguration;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * This class provides QueryReport configure file loading and saving functions
 * 
 * 
 */

public class QueryReportConfiguration extends ProcessorConfiguration {
	
	private static final String className  = "com.ibm.datatools.dsoe.sc.report.QueryReportConfiguration";
	
	/**
	 * Shared by every caller and replaced by a new object at each load, including a load that then
	 * fails.
	 */
	private static Properties configProperties;
	
	/**
	 * load the properties from the file in the path configurePath
	 * 
	 * @param configurePath
	 *            The path of configuration file
	 * 
	 * @return TRUE Only will be returned when load the properties success.
	 * 
	 * @exception InvalidConfigurationException
	 * @exception InvalidConfigurationFileException
	 */
	public static synchronized boolean load(String configurePath) throws InvalidConfigurationException,
			InvalidConfigurationFileException {

		String methodName = "load";
		
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID,className, methodName);
		}
		
		try {
			
			// Assigned before the file is opened, so after a failed load listConfig returns this
			// new object: empty or partly read when the file could not be read, fully loaded when
			// a switch value was rejected.
			configProperties = new Properties();
			// The file name is appended to configurePath. As in save, a trailing separator is
			// added when missing, and a blank path is left as is.
			if (configurePath != null && !configurePath.trim().equals("") && !configurePath.endsWith(File.separator)) {
				configurePath += File.separator;
			}
			// try-with-resources closes the stream whether or not reading succeeds; a missing or
			// unreadable file surfaces as the IOException handled below.
			try (FileInputStream in = new FileInputStream(configurePath + "QueryReport.properties")) {
				configProperties.load(in);
			}
		} catch (IOException e) {
			
			if (ReportTraceLogger.isTraceEnabled()) {
				ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID,className, methodName,
						"Failed to load configuration of Query report");
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID,className, methodName, e);
			}
			
			// The token is the full path that was tried, e.g. "/opt/cfg" becomes
			// "/opt/cfg/QueryReport.properties" where the separator is "/".
			String[] token = { configurePath + "QueryReport.properties" };
			OSCMessage mess = new OSCMessage("18020006", token);
			throw new InvalidConfigurationFileException(e, mess);
		}
		
		// Absent keys pass; a present value must be YES or NO after trimming, in any letter case,
		// so " yes " is accepted while "Y" raises message 18020012 naming the key.
		if (configProperties.getProperty("QUERY_SHOW_TABLE_REPORT") != null
				&& !configProperties.getProperty("QUERY_SHOW_TABLE_REPORT").trim().equalsIgnoreCase("YES")
				&& !configProperties.getProperty("QUERY_SHOW_TABLE_REPORT").trim().equalsIgnoreCase("NO")) {
			String[] token = { "QUERY_SHOW_TABLE_REPORT" };
			OSCMessage mess = new OSCMessage("18020012", token);
			throw new InvalidConfigurationException(null,mess);

		}
		
		if (configProperties.getProperty("QUERY_SHOW_PREDICATE_REPORT") != null
				&& !configProperties.getProperty("QUERY_SHOW_PREDICATE_REPORT").trim().equalsIgnoreCase("YES")
				&& !configProperties.getProperty("QUERY_SHOW_PREDICATE_REPORT").trim().equalsIgnoreCase("NO")) {
			
			String[] token = { "QUERY_SHOW_PREDICATE_REPORT" };
			OSCMessage mess = new OSCMessage("18020012", token);
			throw new InvalidConfigurationException(null,mess);

		}
		
		if (configProperties.getProperty("QUERY_SHOW_INDEX_REPORT") != null
				&& !configProperties.getProperty("QUERY_SHOW_INDEX_REPORT").trim().equalsIgnoreCase("YES")
				&& !configProperties.getProperty("QUERY_SHOW_INDEX_REPORT").trim().equalsIgnoreCase("NO")) {
			
			String[] token = { "QUERY_SHOW_INDEX_REPORT" };
			OSCMessage mess = new OSCMessage("18020012", token);
			throw new InvalidConfigurationException(null,mess);

		}
		
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID,className, methodName);
		}
		return true;
	}
	
	/**
	 * save the configuration in configuration to the file.
	 * 
	 * @param configuration
	 *            the configuration will be saved
	 * @param configurePath
	 *            the file location to be saved
	 * @return true if the configuration is saved successfully
	 * @throws InvalidConfigurationException
	 * @throws InvalidConfigurationFileException
	 */
	public static synchronized boolean save(Properties configuration, String configurePath) throws InvalidConfigurationException, InvalidConfigurationFileException {
		
		String methodName = "save";
		
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID,className, methodName);
		}

		// A null or empty configuration is rejected with message 18020011 naming the argument
		// before any file work, so no empty file is written.
		if (configuration == null || (configuration.keySet().size()) == 0) {
			String[] token = { "configuration Properties" };
			OSCMessage mess = new OSCMessage("18020011", token);
			throw new InvalidConfigurationException(null,mess);
		}

		if (configurePath == null) {
			String[] token = { "configurePath" };
			OSCMessage mess = new OSCMessage("18020011", token);
			throw new InvalidConfigurationException(null,mess);
		}

		// Unlike load, this check is case-sensitive: " YES " passes after trimming, but "yes" is
		// rejected with message 18020011 even though load would accept it.
		if (configuration.getProperty("QUERY_SHOW_TABLE_REPORT") != null) {
			String value = configuration.getProperty("QUERY_SHOW_TABLE_REPORT").trim();
			if (!(value.equals("YES")) && !(value.equals("NO"))) {
				String[] token = { "QUERY_SHOW_TABLE_REPORT" };
				OSCMessage mess = new OSCMessage("18020011", token);
				throw new InvalidConfigurationException(null,mess);
			}
		}
		
		if (configuration.getProperty("QUERY_SHOW_PREDICATE_REPORT") != null) {
			String value = configuration.getProperty("QUERY_SHOW_PREDICATE_REPORT").trim();
			if (!(value.equals("YES")) && !(value.equals("NO"))) {
				String[] token = { "QUERY_SHOW_PREDICATE_REPORT" };
				OSCMessage mess = new OSCMessage("18020011", token);
				throw new InvalidConfigurationException(null,mess);
			}
		}
		
		if (configuration.getProperty("QUERY_SHOW_INDEX_REPORT") != null) {
			String value = configuration.getProperty("QUERY_SHOW_INDEX_REPORT").trim();
			if (!(value.equals("YES")) && !(value.equals("NO"))) {
				String[] token = { "QUERY_SHOW_INDEX_REPORT" };
				OSCMessage mess = new OSCMessage("18020011", token);
				throw new InvalidConfigurationException(null,mess);
			}
		}
		
		// Same path rule as load, e.g. "/opt/cfg" gives "/opt/cfg/QueryReport.properties"; a blank
		// path leaves the file name alone, relative to the working directory.
		if (!configurePath.trim().equals("") && !configurePath.endsWith(File.separator)) {
			configurePath += File.separator;
		}
		
		boolean exists = (new File(configurePath)).exists();

		if (exists) {

			if (ReportTraceLogger.isTraceEnabled()) {
				ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID,className, methodName, "Directory exists\n");
			}

		} else {

			// mkdirs also creates any missing parent directories. A failure is only logged; if the
			// directory is still missing, the write below fails with an IOException and reports
			// message 18020007.
			boolean success = (new File(configurePath)).mkdirs();

			if (!success) {
				if (ReportTraceLogger.isTraceEnabled()) {
					ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID,className, methodName, "Directory of "
							+ configurePath + "creation failed." + "\n");
				}
			} else {
				if (ReportTraceLogger.isTraceEnabled()) {
					ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID,className, methodName, "Directory of "
							+ configurePath + "creation OK" + "\n");
				}
			}
		}
		try {
			try (FileOutputStream out = new FileOutputStream(configurePath + "QueryReport.properties")) {
				// Writes every entry of the caller's Properties, including keys beyond the three
				// switches; the null comment argument means only the timestamp header line
				// precedes them.
				configuration.store(out, null);
			}
			
			if (ReportTraceLogger.isTraceEnabled()) {
				ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID,className, methodName, 
						"Save the Query report configuration to the file:"+configurePath+"QueryReport.properties");
			}
			
		} catch (IOException e) {
			if (ReportTraceLogger.isTraceEnabled()) {
				ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID,className, methodName,
						"Failed to save configuration of Query report");
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID,className, methodName, e);
			}
			String[] token = { configurePath + "QueryReport.properties" };
			OSCMessage mess = new OSCMessage("18020007", token);
			throw new InvalidConfigurationFileException(e,mess);
		}
		
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID,className, methodName);
		}
		return true;
	}
	
    /**
     * Returns the live object read by the latest load, not a copy, so changes a caller makes to it
     * are seen by every other caller until the next load; returns null if load has never run.
     */
    public static Properties listConfig() {
    	
    	String methodName = "listConfig";

		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		}
    	
		if (ReportTraceLogger.isTraceEnabled()) {
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
		}
        return configProperties;
    }
}
