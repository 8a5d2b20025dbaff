/*
 * Settings are held as a java.util.Properties under the string keys below. They are read from and
 * written to one file, whose path comes from the service's metadata directory. Boolean settings
 * are stored as "true"/"false" and read back through getBoolean, and nearly all of them default to
 * false when absent. readProperties adds what the file holds to what is already set.
 * writeProperties writes the whole set, so values put in memory are kept only once it runs.
 */
package com.ibm.datatools.dsws.tooling.shared;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The tooling's own settings of a data web service (its server, test client, web services explorer, SOAP engine
 * directory ...), kept beside the generator's configuration in the service's metadata directory.
 */
public class ToolingServiceProperties extends Properties {

	private static final long serialVersionUID = 1L;

	public static final String FILE_NAME = "toolingProperties.properties"; //$NON-NLS-1$

	public static final String KEY_INCLUDE_TEST_CLIENT = "includeTestClient"; //$NON-NLS-1$
	public static final String KEY_LAUNCH_TEST_CLIENT = "launchTestClient"; //$NON-NLS-1$
	public static final String KEY_LAUNCH_WEBSERVICES_EXPLORER = "launchWebServicesExplorer"; //$NON-NLS-1$
	public static final String KEY_FORCE_WEBSERVER_RESTART = "forceWebServerRestart"; //$NON-NLS-1$
	public static final String KEY_REFERENCE_GLOBAL_DATASOURCE = "referenceGlobalDataSource"; //$NON-NLS-1$
	public static final String KEY_REUSE_PROJECTS = "reuseProjects"; //$NON-NLS-1$
	/**
	 * Because this key starts with "artifact.", ToolingServiceMetadata.initParameters hands it to
	 * the artifact generator unless it is among the given tooling keys.
	 */
	public static final String KEY_SOAP_ENGINE_DIRECTORY = "artifact.soapEngineDirectory"; //$NON-NLS-1$

	/**
	 * Full path of the settings file, recomputed each time the metadata directory is set.
	 * ToolingServiceMetadata.setModulePath calls that setter, so the file follows the module's
	 * folder.
	 */
	private String pathToPropertiesFile;

	public ToolingServiceProperties(String pathToMetadataDir) {
		setPathToMetadataDir(pathToMetadataDir);
	}

	public void setPathToMetadataDir(String pathToMetadataDir) {
		pathToPropertiesFile = pathToMetadataDir + File.separator + FILE_NAME;
	}

	/** Reads the settings written for the service, if any. */
	public void readProperties() throws IOException {
		File file = new File(pathToPropertiesFile);
		// When there is no file yet, the settings stay as they are and no error is raised.
		// Properties.load replaces matching keys and keeps all the others.
		if (file.isFile()) {
			InputStream in = new FileInputStream(file);
			try {
				load(in);
			} finally {
				in.close();
			}
		}
	}

	public void writeProperties() throws IOException {
		File file = new File(pathToPropertiesFile);
		// Creates the metadata folder first, so the first save of a new service does not fail for
		// want of it.
		file.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(file);
		try {
			// A null comment writes no comment line, only the timestamp line that Properties.store
			// always writes.
			store(out, null);
		} finally {
			out.close();
		}
	}

	protected boolean getBoolean(String key, boolean defaultValue) {
		String value = getProperty(key);
		// Only an absent key yields the default. Any present value other than "true" in any case,
		// for example "yes", reads as false.
		return value == null ? defaultValue : Boolean.valueOf(value).booleanValue();
	}

	protected void setBoolean(String key, boolean value) {
		setProperty(key, String.valueOf(value));
	}

	public boolean isIncludeTestClient() {
		return getBoolean(KEY_INCLUDE_TEST_CLIENT, false);
	}

	public boolean isLaunchTestClient() {
		return getBoolean(KEY_LAUNCH_TEST_CLIENT, false);
	}

	public boolean isLaunchWebServicesExplorer() {
		return getBoolean(KEY_LAUNCH_WEBSERVICES_EXPLORER, false);
	}

	public void setLaunchWebServicesExplorer(boolean launch) {
		setBoolean(KEY_LAUNCH_WEBSERVICES_EXPLORER, launch);
	}

	public boolean isForceWebServerRestart() {
		return getBoolean(KEY_FORCE_WEBSERVER_RESTART, false);
	}

	public void setForceWebServerRestart(boolean restart) {
		setBoolean(KEY_FORCE_WEBSERVER_RESTART, restart);
	}

	public boolean isReuseProjects() {
		return getBoolean(KEY_REUSE_PROJECTS, false);
	}

	/** Whether the service uses the server's data source; the given default when the service does not say. */
	public boolean isReferneceGlobalDataSource(boolean defaultValue) {
		return getBoolean(KEY_REFERENCE_GLOBAL_DATASOURCE, defaultValue);
	}

	public void setReferenceGlobalDataSource(boolean reference) {
		setBoolean(KEY_REFERENCE_GLOBAL_DATASOURCE, reference);
	}

	/**
	 * Returns the given default when the service has no directory of its own.
	 */
	public String getSOAPEngineDirectory(String defaultDirectory) {
		return getProperty(KEY_SOAP_ENGINE_DIRECTORY, defaultDirectory);
	}
}
