package com.ibm.datatools.connection.ui.internal.extensions.repository.urlgenerators;

import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;

import java.util.Properties;

/**
 * An implementation of IDatabaseConnectionURLGenerator for Derby Embedded connections.
 */

public class DerbyEmbeddedURLGenerator implements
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
	 * Generates a Derby Embedded URL based on the Properties object passed 
	 * as the parameter.
	 * 
	 * @param properties The properties list from which the URL is generated.
	 * 
	 * @return A generated Derby Embedded URL.
	 */
	public String generateURL(Properties properties) {
		String connectionURL = "";
		if (properties != null) {
			String server = properties.getProperty("server", "");
			// The server value is used untrimmed as the database path: "sampledb" gives
			// "jdbc:derby:sampledb".
			connectionURL = "jdbc:derby:"+server;
		}
		return connectionURL;
	}

	/**
	 * @param connectionURL A Derby Embedded URL
	 */
	public Properties parseURL(String connectionURL) {
		// Only "server" is returned, filled from the parsed node, which is the database path.
		DerbyEmbeddedJDBCURL derbyURL = new DerbyEmbeddedJDBCURL(connectionURL);
		Properties properties = new Properties();
		properties.setProperty("server", derbyURL.getNode());
		return properties;
	}
	
	private class DerbyEmbeddedJDBCURL {
		private String subprotocol = "";
		private String node = "";
		private String properties = "";
		
		/*
		 * 
		 * Constructs a DerbyEmbeddedJDBCURL object for the JDBC url specified
		 * by <code>jdbcURL</code>.
		 * 
		 * @param jdbcURL  The JDBC URL to parse and store; null leaves all fields empty.
		 */
		
		public DerbyEmbeddedJDBCURL(String jdbcURL) {
			if (jdbcURL != null) {
				parseURL(jdbcURL);
			}
		}
		
		public String getNode() {
			return node;
		}

		public String getSubprotocol() {
			return subprotocol;
		}

		private void parseURL(String url) {
			try {
				// "jdbc:derby:sampledb;create=true" gives subprotocol "derby", node "sampledb" and
				// properties "create=true". Without ';' the whole remainder becomes the node.
				String workingURL = url.substring(url.indexOf(':') + 1);
				subprotocol = workingURL.substring(0, workingURL.indexOf(':'));
				// Only the first two colons are consumed, so a path like "C:/db" stays whole. A
				// URL with fewer colons throws here and leaves every field "".
				workingURL = workingURL.substring(workingURL.indexOf(':') + 1);
				if (workingURL.indexOf(';') > -1) {
					node = workingURL.substring(0,workingURL.indexOf(';'));
					workingURL = workingURL.substring(workingURL.indexOf(';') + 1);
					properties = workingURL;
				} 
				else {
					node = workingURL;
				}
			} 
			catch (Exception e) {
			}
		}

		public String getProperties() {
			return properties;
		}
	}
}
