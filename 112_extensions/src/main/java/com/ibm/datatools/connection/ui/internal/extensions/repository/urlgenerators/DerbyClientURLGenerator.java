package com.ibm.datatools.connection.ui.internal.extensions.repository.urlgenerators;

import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;

import java.util.Properties;

/**
 * An implementation of IDatabaseConnectionURLGenerator for Derby Client connections.
 */

public class DerbyClientURLGenerator implements
		IDatabaseConnectionURLGenerator {
	/**
	 * Returns an optional properties required by the Driver.
	 * This implementation  returns an empty String object
	 * 
	 * @param propertiesList The properties list from which the URL is generated.
	 * 
	 * @return An empty String
	 */
	public String generateOptionalProperties(Properties propertiesList) {
			return "";
	}
	
	/**
	 * Generates a Derby Client URL based on the Properties object passed 
	 * as the parameter.
	 * 
	 * @param properties The properties list from which the URL is generated.
	 * 
	 * @return A generated Derby Client URL.
	 */	
	public String generateURL(Properties properties) {
		// Null properties give "".
		String connectionURL = "";
		if (properties != null) {
			String portNumber = properties.getProperty("port", "");
			String server = properties.getProperty("server", "");
			String database = properties.getProperty("database", "");
			connectionURL = "jdbc:derby://"+server.trim();
			if (portNumber.trim().length() > 0){
				connectionURL += ":" +portNumber.trim();
			}
			connectionURL += "/" + database.trim();
		}
		return connectionURL;
	}

	/**
	 * @param connectionURL A Derby Client URL
	 */
	public Properties parseURL(String connectionURL) {
		// Only port and server are returned. Parts that fail to parse stay "".
		DerbyClientJDBCURL derbyURL = new DerbyClientJDBCURL(connectionURL);
		Properties properties = new Properties();
		properties.setProperty("port", derbyURL.getPort());
		properties.setProperty("server", derbyURL.getNode());
		return properties;
	}
	
	private class DerbyClientJDBCURL {
		private String subprotocol = "";
		private String node = "";
		private String port = "";
		private String databaseName = "";
		private String properties = "";

		/*
		 * 
		 * Constructs a DerbyClientJDBCURL object for the JDBC url specified
		 * by <code>jdbcURL</code>.
		 * 
		 * @param jdbcURL  The JDBC URL to parse and store; null leaves all fields empty.
		 */
		
		public DerbyClientJDBCURL(String jdbcURL) {
			if (jdbcURL != null) {
				parseURL(jdbcURL);
			}
		}
		
		public String getDatabaseName() {
			return databaseName;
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
				// set the node and port fields... in that order
				workingURL = workingURL.substring(workingURL.indexOf(':') + 3);
				// Without a '/' after the host, this substring throws and node and port stay "". A
				// URL made by generateURL always has this '/'.
				node = workingURL.substring(0, workingURL.indexOf('/'));
				if (node.indexOf(':') > -1) {
					port = node.substring(node.indexOf(':') + 1);
					node = node.substring(0, node.indexOf(':'));
				}
				workingURL = workingURL.substring(workingURL.indexOf('/') + 1);
				// A quoted name keeps both quotes. "/\"my db\";x=1" gives databaseName "\"my db\""
				// and, since only the quote is skipped, properties ";x=1".
				if( workingURL.indexOf('"') > -1 ){
					workingURL = workingURL.substring(workingURL.indexOf('"') + 1);
					databaseName = "\"" + workingURL.substring(0, workingURL.indexOf('"') + 1);
					workingURL = workingURL.substring(workingURL.indexOf('"') + 1);	
					properties = workingURL; 
				} else if (workingURL.indexOf(';') > -1) {
						databaseName = workingURL.substring(0,
							workingURL.indexOf(';'));
						workingURL = workingURL
							.substring(workingURL.indexOf(';') + 1);
						properties = workingURL;
				} else {
					databaseName = workingURL;
				}
			} catch (Exception e) {
			}
		}

		public String getPort() {
			return port;
		}

		public String getProperties() {
			return properties;
		}
	}
}
