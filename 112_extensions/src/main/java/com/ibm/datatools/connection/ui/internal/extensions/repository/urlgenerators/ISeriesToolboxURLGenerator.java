package com.ibm.datatools.connection.ui.internal.extensions.repository.urlgenerators;

import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;

import java.util.Properties;

/**
 * An implementation of IDatabaseConnectionURLGenerator for DB2 for iSeries connections.
 */
public class ISeriesToolboxURLGenerator implements IDatabaseConnectionURLGenerator {

	/**
	 * Returns the iSeries URL based on the Properties object passed as the parameter.
	 * 
	 * @param properties The properties list from which the URL is generated.
	 * 
	 * @return A generated iSeries URL.
	 */
	public String generateURL(Properties properties) {
		String connectionURL = ""; //$NON-NLS-1$
		
		if (properties != null) {
			String dbName = properties.getProperty("database", ""); //$NON-NLS-1$ //$NON-NLS-2$

			// ";prompt=false" is always appended, so database "MYSYS" gives
			// "jdbc:as400:MYSYS;prompt=false".
			connectionURL="jdbc:as400:" + dbName + ";prompt=false"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return connectionURL;
	}
	
	/**
	 * Returns an optional properties required by the Driver.
	 * This implementation  returns an empty String object
	 * 
	 * @param propertiesList The properties list from which the URL is generated.
	 * 
	 * @return An empty String
	 */
	public String generateOptionalProperties(Properties propertiesList) {
		return ""; //$NON-NLS-1$
	}

	/**
	 * @param connectionURL A iSeries URL
	 */
	public Properties parseURL(String connectionURL) {
		DB2iSeriesJDBCURL db2URL = new DB2iSeriesJDBCURL(connectionURL);
		Properties properties = new Properties();
		// The "server" key gets the text between "jdbc:as400:" and the first ';'.
		properties.setProperty("server",db2URL.getNode()); //$NON-NLS-1$
		return properties;
	}
	
	private class DB2iSeriesJDBCURL {
		private String subprotocol = ""; //$NON-NLS-1$
		private String node = ""; //$NON-NLS-1$
		private String properties = ""; //$NON-NLS-1$

		public DB2iSeriesJDBCURL(String jdbcURL) {
				// A null URL throws inside parseURL and is caught there, leaving every field "".
				parseURL(jdbcURL);
		}
				
		public String getNode() {
			return node;
		}

		public String getSubprotocol() {
			return subprotocol;
		}

		private void parseURL(String url) {
			try {
				String workingURL = url.substring(url.indexOf(':') + 1);
				subprotocol = workingURL.substring(0, workingURL.indexOf(':'));
				workingURL = workingURL.substring(workingURL.indexOf(':') + 1);
				// A ';' is required. "jdbc:as400:host" throws here and node stays "". URLs from
				// generateURL always contain ";prompt=false" and parse to node "MYSYS" with
				// properties "prompt=false".
				node = workingURL.substring(0, workingURL.indexOf(';'));
				workingURL = workingURL.substring(workingURL.indexOf(';') + 1);
				properties = workingURL;
			} 
			catch (Exception e) {
			}
		}
		
		public String getProperties(){
			return properties;
		}
	}
}
