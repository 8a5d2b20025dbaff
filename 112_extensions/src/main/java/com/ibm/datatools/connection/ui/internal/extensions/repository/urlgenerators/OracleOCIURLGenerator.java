package com.ibm.datatools.connection.ui.internal.extensions.repository.urlgenerators;

import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;

import java.util.Properties;

/**
 * This is the implementation of IDatabaseConnectionURLGenerator interface which includes the generateURL,
 * generateOptionalProperties and parseURL methods.
 *
 */
public class OracleOCIURLGenerator implements IDatabaseConnectionURLGenerator {

	/**
	 * @see com.ibm.datatools.connection.IDatabaseConnectionURLGenerator#generateURL(java.util.Properties)
	 */
	public String generateURL(final Properties aProperties) {
		String result = "";
		String databaseName = "";
		String portNumber = "";
		String server = "";
		
		if (aProperties != null) {	
			databaseName = aProperties.getProperty("database","");
			portNumber = aProperties.getProperty("port", "");
			server = aProperties.getProperty("server", "");
			// Uses ':' between all three parts, with no '/', as in "jdbc:oracle:oci:@h:1234:orcl".
			// Empty keys still leave the colons in place, so the parser keeps finding its
			// separators.
			result = "jdbc:oracle:oci:@" + server + ":" + portNumber + ":" + databaseName;
		}

		return result;
	}

	/**
	 * @see com.ibm.datatools.connection.IDatabaseConnectionURLGenerator#generateOptionalProperties(java.util.Properties)
	 */
	public String generateOptionalProperties(final Properties aProperties) {
		String optionalProperties = "";
		return optionalProperties;
	}

	/**
	 * This provides JDBC URL parsing specific to ORACLE.
	 */
	private class OracleJDBCURL {
		private String subprotocol = "";
		private String node  = "";
		private String port  = "";
		private String databaseName = "";
		private String properties = "";

		/**
		 * @param rawURL
		 */
		public OracleJDBCURL(String rawURL) {
			// There is no null check. A null URL throws inside parseURL, the exception is caught,
			// and every field stays "".
			parseURL(rawURL);
		}

		/**
		 * @return databaseName
		 */
		public String getDatabaseName() {
			return databaseName;
		}

		/**
		 * @return node
		 */
		public String getNode() {
			return node;
		}

		/**
		 * @return subprotocol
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

				/* Now get the subprotocol. Something like oracle:oci in jdbc:oracle:oci:@ */
				subprotocol = temp.substring(0, temp.indexOf(':'));
				temp = temp.substring(temp.indexOf(':')+1);
				// The two parts are joined without a separator, so "jdbc:oracle:oci:@..." gives
				// subprotocol "oracleoci".
				subprotocol = subprotocol + temp.substring(0, temp.indexOf(':'));

				/* Now get the node name from :@node:port:instance */
				temp = temp.substring(temp.indexOf(':')+2);
				// The step above skips both ':' and '@', so node is the text up to the next ':'. A
				// URL without that colon throws here, leaving node "".
				node = temp.substring(0,temp.indexOf(':'));

				/* Now get the port number from :@node:1521:orcl */
				temp = temp.substring(temp.indexOf(':')+1);
				port = temp.substring(0, temp.indexOf(':'));

				/* Now get the database name which is the 4th item */
				temp = temp.substring(temp.indexOf(':')+1);
				// Everything after the port's closing colon becomes the database name, further
				// colons included.
				databaseName = temp;

			} catch(Exception e) {
				/* TO DO - Report the parsing error */
			}
		}

		/**
		 * @return port
		 */
		public String getPort() {
			return port;
		}
		

		/**
		 * @return properties
		 */
		public String getProperties() {
			return properties;
		}
	}

	/**
	 * @see com.ibm.datatools.connection.IDatabaseConnectionURLGenerator#parseURL(java.lang.String)
	 */
	public Properties parseURL(String aURL) {
		OracleJDBCURL jdbcURL = this.new OracleJDBCURL(aURL);
		Properties result = new Properties();
		result.setProperty("port", jdbcURL.getPort());
		result.setProperty("server", jdbcURL.getNode());
		return result;
	}

}
