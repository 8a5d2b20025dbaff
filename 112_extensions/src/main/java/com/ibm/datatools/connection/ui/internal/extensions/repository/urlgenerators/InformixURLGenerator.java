package com.ibm.datatools.connection.ui.internal.extensions.repository.urlgenerators;

import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;

import java.util.Properties;

/**
 * This class provide functionality for connection property <-> url generation and parsing for
 * Informix
 */
public class InformixURLGenerator implements IDatabaseConnectionURLGenerator {

	/**
	 * constructor
	 */
	public InformixURLGenerator() {
		super();
	}
	
	/**
	 * @see com.ibm.datatools.connection.IDatabaseConnectionURLGenerator#generateURL(java.util.Properties)
	 */
	public String generateURL(final Properties aProperties) {
		String result = "";
		if (aProperties != null) {
			String databaseName = aProperties.getProperty("database","");
			String portNumber = aProperties.getProperty("port", "");
			String server = aProperties.getProperty("server", "");
			String informixserver = aProperties.getProperty("informixserver", "");
			
			result = "jdbc:informix-sqli://" + server + ":" + portNumber + "/" + databaseName + ":INFORMIXSERVER=" + informixserver + ";DELIMIDENT=y;";
		}

		return result;
	}
	
	
	/**
	 * @see com.ibm.datatools.connection.IDatabaseConnectionURLGenerator#generateOptionalProperties(java.util.Properties)
	 */
    public String generateOptionalProperties(Properties aProperties) {
    	return "";
    }

	/**
	 * This provides JDBC URL parsing specific to Informix.
	 */
	private class InformixJDBCURL {
		private String subprotocol = "";
		private String node  = "";
		private String port  = "";
		private String server = "";
		private String databaseName = "";
		private String properties = "";
		
		/**
		 * @param rawURL
		 */
		public InformixJDBCURL(String rawURL) {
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
				
				/* Now get the subprotocol. Something like informix-sqli in jdbc:informix-sqli: */
				subprotocol = temp.substring(0, temp.indexOf(':'));
				
				/* Now get the node name from //node[:port] */
				temp = temp.substring(temp.indexOf(':')+3);
				// The host part ends at the first '/'. Without one this throws, and node, port and
				// database stay "".
				node = temp.substring(0,temp.indexOf('/'));
				
				/* Check for port specification */
				if (node.indexOf(':') > -1) {
					port = node.substring(node.indexOf(':')+1);
					node = node.substring(0, node.indexOf(':'));
				}
				
				/* Get the database name */
				temp = temp.substring(temp.indexOf('/')+1);
								
				/* Check for properties. The database name and the server is separated by : */
				if (temp.indexOf(':') > -1) {
					/* get the database name */
					databaseName = temp.substring(0,temp.indexOf(':'));
					// The server name is read by position. The text after the colon must start
					// with "INFORMIXSERVER=" (15 characters) and end at the next ';', so
					// "INFORMIXSERVER=ol;DELIMIDENT=y;" yields "ol". With no ';' the exception
					// leaves server "" and properties unset.
					temp = temp.substring(temp.indexOf(':')+1);
					/* get the server name. The server name is always assumed to be preceded by INFORMIXSERVER. */
					server = temp.substring(new String("INFORMIXSERVER=").length(), temp.indexOf(';'));
					properties = temp;
				} else {
					databaseName = temp;
				}				
			} catch(Exception e) {
			}
		}
		
		/**
		 * @return port
		 */
		public String getPort() {
			return port;
		}
		
		/**
		 * @return server
		 */
		public String getServer() {
			return server;
		}
		
		
		/**
		 * @return Returns the properties.
		 */
		public String getProperties() {
			return properties;
		}
	}

	/**
	 * @see com.ibm.datatools.connection.IDatabaseConnectionURLGenerator#parseURL(java.lang.String)
	 */
	public Properties parseURL(String aURL) {
		InformixJDBCURL jdbcURL = this.new InformixJDBCURL(aURL);
		Properties result = new Properties();
		result.setProperty("port", jdbcURL.getPort());
		result.setProperty("server", jdbcURL.getNode());
		// This generator also returns informixserver, so the parsed values can be fed back into
		// generateURL. The database name is not returned.
		result.setProperty("informixserver", jdbcURL.getServer());
		return result;
	}
	
}
