package com.ibm.datatools.connection.ui.internal.extensions.repository.urlgenerators;

import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;

import java.util.Properties;

/**
 * 
 * This is the implementation of the IDatabaseConnectionURLGenerator interface for the the JCC specific JDBC URL
 * generation for DB2 LUW.
 */

public class JCCDB2URLGenerator implements IDatabaseConnectionURLGenerator {

	public String generateURL(Properties properties) {
		String result = "";
		String databaseName = "";
		String portNumber = "";
		String server = "";

		if (properties != null) {
			databaseName = properties.getProperty("database","");
			portNumber = properties.getProperty("port", "");
			server = properties.getProperty("server", "");
			result = "jdbc:db2://" + server + ":" + portNumber + "/" + databaseName + ":retrieveMessagesFromServerOnGetMessage=true;";
		}
		return result;

	}

	public String generateOptionalProperties(Properties properties) {
		String result = "";
		if (properties != null) {
			// Null when the key is absent.
			String connectionProperties = properties.getProperty("connectionProperties");
			result = connectionProperties;
		}
		return result;		
	}

	public Properties parseURL(String aURL) {
		DB2JDBCURL jdbcURL = this.new DB2JDBCURL(aURL);
		Properties result = new Properties();
		// Only port and server are returned. The database name and properties are parsed but
		// dropped.
		result.setProperty("port", jdbcURL.getPort());
		result.setProperty("server", jdbcURL.getNode());
		return result;
	}

	/**
	 * Scans an DB2 jdbc url passed to the constructor and parses out the 
	 * individual elements of the URL for easy reference.
	 */
	private class DB2JDBCURL {
		private String subprotocol = "";
		private String node  = "";
		private String port  = "";
		private String databaseName = "";
		private String properties = "";

		/**
		 * Constructs a url object and scans the jdbc url sent in and parses 
		 * out any interesting elements that are found.
		 * @param rawURL
		 */
		public DB2JDBCURL(String rawURL) {
			if (rawURL != null) {
				parseURL(rawURL);
			}
		}

		/**
		 * @return The databaseName.
		 */
		public String getDatabaseName() {
			return databaseName;
		}

		/**
		 * @return The node.
		 */
		public String getNode() {
			return node;
		}

		/**
		 * @return The subprotocol.
		 */
		public String getSubprotocol() {
			return subprotocol;
		}

		/**
		 * Scans the URL string.
		 * @param rawURL
		 */
		private void parseURL(String rawURL) {
			try {
				/* Start after the jdbc: and get the next token */
				String temp = rawURL.substring(rawURL.indexOf(':')+1);

				/* Now get the subprotocol. Something like db2 in jdbc:db2: */
				subprotocol = temp.substring(0, temp.indexOf(':'));

				/* Now get the node name from //node[:port] */
				temp = temp.substring(temp.indexOf(':')+3);
				// Without a '/' after the host this throws, leaving node "" while subprotocol is
				// already set.
				node = temp.substring(0,temp.indexOf('/'));

				/* Check for port specification */
				if (node.indexOf(':') > -1) {
					port = node.substring(node.indexOf(':')+1);
					node = node.substring(0, node.indexOf(':'));
				}

				/* Get the database name */
				temp = temp.substring(temp.indexOf('/')+1);

				/* Check for properties */
				if (temp.indexOf(':') > -1) {
					// Only ':' separates the database from the properties here, so "db;a=1;"
					// becomes the whole database name.
					databaseName = temp.substring(0,temp.indexOf(':'));
					temp = temp.substring(temp.indexOf(':')+1);
					properties = temp;
				} else
					databaseName = temp;
			} catch(Exception e) {
				/* TO DO - Report the parsing error */
			}
		}

		/**
		 * @return Returns the port.
		 */
		public String getPort() {
			return port;
		}
		/**
		 * @return Returns the properties.
		 */
		public String getProperties() {
			return properties;
		}
	}
	
}
