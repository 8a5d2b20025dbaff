package com.ibm.datatools.connection.ui.internal.extensions.repository.urlgenerators;

import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;

import java.util.Properties;

/**
 * An implementation of IDatabaseConnectionURLGenerator for HSQLDB connections.
 */

public class HSQLDBURLGenerator implements IDatabaseConnectionURLGenerator {
	
	/**
	 * Returns an HSQLDB URL based on the Properties object passed as the parameter.
	 * 
	 * @param properties The properties list from which the URL is generated.
	 * 
	 * @return A generated HSQLDB URL.
	 */
	public String generateURL(Properties properties) {
		String connectionURL = "";
		
		if (properties != null) {
			String dbName = properties.getProperty("database", "");

			// The database value is used untrimmed: "mem:test" gives "jdbc:hsqldb:mem:test".
			connectionURL="jdbc:hsqldb:" + dbName;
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
				return "";
	}

	        public Properties parseURL(String connectionURL) {
		HSQLDBJDBCURL derbyURL = new HSQLDBJDBCURL(connectionURL);
		Properties properties = new Properties();
		// The "server" key gets everything after "jdbc:hsqldb:" up to the first ';', which is the
		// value generateURL took from "database".
		properties.setProperty("server",derbyURL.getNode());
		return properties;

	}
	
	protected class HSQLDBJDBCURL {
		protected String subprotocol = "";
		protected String node = "";
		protected String properties = "";

		/*
		 * 
		 * Constructs a HSQLDBJDBCURL object for the JDBC url specified
		 * by <code>jdbcURL</code>.
		 * 
		 * @param jdbcURL  The JDBC URL to parse and store.
		 */
		
		public HSQLDBJDBCURL(String jdbcURL) {
				// There is no null check. A null URL throws inside parseURL, the catch absorbs it,
				// and every field stays "".
				parseURL(jdbcURL);
		}
				
		public String getNode() {
			return node;
		}

		public String getSubprotocol() {
			return subprotocol;
		}

		protected void parseURL(String url) {
			try {
				// "jdbc:hsqldb:mem:test;ifexists=true" gives subprotocol "hsqldb", node "mem:test"
				// and properties "ifexists=true". Without ';' the whole remainder is the node.
				String workingURL = url.substring(url.indexOf(':') + 1);
				subprotocol = workingURL.substring(0, workingURL.indexOf(':'));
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
		
		public String getProperties()
		{
		return properties;
		}
	}
}
