package com.ibm.datatools.connection.ui.internal.extensions.repository.urlgenerators;

import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;

import java.util.Properties;

/**
 * 
 * This is the implementation of the IDatabaseConnectionURLGenerator interface for the JDBC URL
 * generation for DB2 zSeries.
 */

public class JCCDB2ZSeriesURLGenerator implements IDatabaseConnectionURLGenerator {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.connection.IDatabaseConnectionURLGenerator#generateURL(java.util.Properties)
	 */
	public String generateURL(Properties aProperties) {
		String result = "";
		String databaseName = "";
		String portNumber = "";
		String server = "";

		if (aProperties != null) {
			databaseName = aProperties.getProperty("database","");
			portNumber = aProperties.getProperty("port", "");
			server = aProperties.getProperty("server", "");
			// Adds emulateParameterMetaDataForZCalls=1 after the message flag; that is the only
			// difference from the DB2 LUW URL. Absent keys become empty strings, and a null map
			// gives "".
			result = "jdbc:db2://"+ server + ":"+ portNumber + "/"+ databaseName + ":retrieveMessagesFromServerOnGetMessage=true;emulateParameterMetaDataForZCalls=1;";
		}

		return result;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.connection.IDatabaseConnectionURLGenerator#generateOptionalProperties(java.util.Properties)
	 */
	public String generateOptionalProperties(Properties aProperties) {
		String optionalProperties = "";
		return optionalProperties;
	}

	/**
	 * This provides JDBC URL parsing specific to DB2.
	 */
	private class DB2JDBCURL {
		private String subprotocol = "";
		private String node  = "";
		private String port  = "";
		private String databaseName = "";
		private String properties = "";

		/**
		 * @param rawURL
		 */
		public DB2JDBCURL(String rawURL) {
			// A null URL skips parsing, so every field stays "".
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
				// Without a '/' after the host this throws, and node stays "".
				node = temp.substring(0,temp.indexOf('/'));

				/* Check for port specification */
				if (node.indexOf(':') > -1) {
					// A node without ':' keeps its full text, and the port stays "".
					port = node.substring(node.indexOf(':')+1);
					node = node.substring(0, node.indexOf(':'));
				}

				/* Get the database name */
				temp = temp.substring(temp.indexOf('/')+1);

				/* Check for properties */
				if (temp.indexOf(':') > -1) {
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

	/* (non-Javadoc)
	 * @see com.ibm.datatools.connection.IDatabaseConnectionURLGenerator#parseURL(java.lang.String)
	 */
	public Properties parseURL(String aURL) {
		DB2JDBCURL jdbcURL = this.new DB2JDBCURL(aURL);
		Properties result = new Properties();
		// Only port and server are returned. The database name and properties are dropped.
		result.setProperty("port", jdbcURL.getPort());
		result.setProperty("server", jdbcURL.getNode());
		return result;
	}
	
	
}
