package com.ibm.datatools.appmgmt.common.all.repository;

import com.ibm.datatools.appmgmt.common.all.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Defines the database schema to use.
 * 
 */
public class RepositoryConfiguration {
	
	/**
	 * Default database schema
	 */
	private static final String DefaultDBSchema = "XTOOL"; //$NON-NLS-1$
	/**
	 * Default database name
	 */
	private static final String DefaultDBName = "TOOLSDB";
	
	/**
	 * Database schema currently in use
	 */
	private String dbSchema = DefaultDBSchema;
	/**
	 * Database Name currently in use
	 */
	private String dbName = DefaultDBName;
	
	/**
	 * The URL from which the setup scripts are obtained
	 */
	private URL setupScript;
	
	/**
	 * The URL from which the drop scripts are obtained
	 */
	private URL dropScript;
	
	
	/**
	 * Null until setDataDirectory is called.
	 */
	private String dataDirectory;
	
	/*
	 * Singleton instance
	 */
	private static RepositoryConfiguration instance = null;
	
	/**
	 * Lazily created and shared by every caller, so URLs set on it affect all later script reads.
	 * The method is not synchronized.
	 */
	public static RepositoryConfiguration getInstance() {
		if (instance == null)
			instance = new RepositoryConfiguration();
		return instance;
	}
	
	private  RepositoryConfiguration() {
	}
	
	
	/**
	 * Returns the current database schema name
	 */
	public String getDBSchema() {
		// No setter exists and the constructor is private, so this always returns XTOOL.
		return dbSchema;
	}
	
	
	/**
	 * Returns the current database name
	 */
	public String getDBName() {
		// For the same reason, this always returns TOOLSDB.
		return dbName;
	}
	
	/**
	 * Sets the URL for the database setup scripts
	 * 
	 * @param url the location for the setup scripts
	 */
	public void setSetupScriptURL(URL url) {
		setupScript = url;
	}
	
	
	/**
	 * Sets the URL for the drop scripts
	 * @param url
	 */
	public void setDropScriptURL(URL url) {
		dropScript = url;
	}
	
	/**
	 * Sets the directory which contains the resources written to disk when
	 * Application Management ran standalone
	 * @param path
	 */
	public void setDataDirectory(String path) {
		dataDirectory = path;
	}
	
	/**
	 * Returns the directory containing the resource written to disk (only when
	 * Application Management ran standalone)
	 * @return the data directory
	 */
	public String getDataDirectory() {
		return dataDirectory;
	}
	
	/**
	 * Reads the setup script from the setup script URL
	 *        
	 * @return the list of script lines needed to create the schema 
	 * 
	 * @throws IOException
	 */
	protected List<String> getSetupScript() throws IOException {
		InputStream inputStream = null;
		try {
			// setSetupScriptURL must have been called first, otherwise this throws
			// NullPointerException. The stream is closed in finally even when parsing fails.
			inputStream = setupScript.openStream();
			return StreamUtils.getScript(inputStream);
		} finally {
			if( inputStream != null ) {
				inputStream.close();
			}
		}
	}
	
	/**
	 * Reads the drop script from the drop script URL
	 *        
	 * @return the list of script lines needed to remove the schema
	 * 
	 * @throws IOException
	 */
	protected List<String> getDropScript() throws IOException {
		InputStream inputStream = null;
		try {
			// setDropScriptURL must have been called first, otherwise this throws
			// NullPointerException. The stream is closed even when parsing fails.
			inputStream = dropScript.openStream();
			return StreamUtils.getScript(inputStream);
		} finally {
			if( inputStream != null ) {
				inputStream.close();
			}
		}
	}
	
	/**
	 * @return the setupScript
	 */
	public URL getSetupScriptURL() {
		return setupScript;
	}
}
