/*
 * Lazily created singleton that holds repository settings. It provides a default schema and
 * database name, which have no setters, a settable setup script URL, and a data directory.
 * getSetupScript opens the URL and turns its contents into a list of strings through StreamUtils,
 * closing the stream afterwards.
 */
package com.ibm.datatools.appmgmt.repository;

import com.ibm.datatools.appmgmt.common.all.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Static properties used to set up a repository
 */
public class RepositoryConfiguration {

	private static final String DefaultDBSchema = "XTOOL";
	private static final String DefaultDBName = "TOOLSDB"; 
	/**
	 * No setter is shown, so getDBSchema returns XTOOL and getDBName returns TOOLSDB.
	 */
	private String dbSchema = DefaultDBSchema;
	private String dbName = DefaultDBName;
	private URL setupScript;
	private String dataDirectory;
	private static RepositoryConfiguration instance;
	
	
	public static RepositoryConfiguration getInstance(){
		if(instance == null){
			instance = new RepositoryConfiguration();
		}
		return instance;
	}
	
	private RepositoryConfiguration(){
	}

	public String getDBSchema() {
		return dbSchema;
	}

	public String getDBName() {
		return dbName;
	}
	
	public void setSetupScriptURL(URL url){
		setupScript = url;
	}
	
	public void setDataDirectory(String path){
		dataDirectory = path;
	}
	
	public String getDataDirectory(){
		return dataDirectory;
	}

	/**
	 * Get the setup script, used to initialize the
	 * repository
	 * @return The script
	 * @throws IOException
	 */
	public List<String> getSetupScript() throws IOException {
		InputStream inputStream = null;
		try {
			// setSetupScriptURL must have been called first; with no URL set, this line throws
			// NullPointerException.
			inputStream = setupScript.openStream();
			return StreamUtils.getScript(inputStream);
		} finally {
			// The null check covers the case where openStream itself failed, and the finally block
			// still closes the stream when reading throws.
			if (inputStream != null)
				inputStream.close();

		}
	}

}
