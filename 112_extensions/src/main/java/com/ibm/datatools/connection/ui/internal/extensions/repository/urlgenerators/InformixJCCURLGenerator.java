package com.ibm.datatools.connection.ui.internal.extensions.repository.urlgenerators;

import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;

import java.util.Properties;

/*
   This class provide functionality for connection property <-> url generation and parsing for
   Informix
 */
public class InformixJCCURLGenerator implements IDatabaseConnectionURLGenerator {

	public InformixJCCURLGenerator() {
		super();
	}
	
	public String generateURL(final Properties aProperties) {
		String result = "";
		String databaseName = "";
		String portNumber = "";
		String server = "";
		
		if (aProperties != null) {	
			databaseName = aProperties.getProperty("database","");
			portNumber = aProperties.getProperty("port", "");
			server = aProperties.getProperty("server", "");
			result = "jdbc:ids://" + server + ":" + portNumber + "/" + databaseName + ":retrieveMessagesFromServerOnGetMessage=true;DELIMIDENT=true;";
		}
		return result;
	}
	
	public String generateOptionalProperties(Properties aProperties) {
		String optionalProperties = "";
		return optionalProperties;
	}
	

	/**
	 * Scans an Informix jdbc url passed to the constructor and parses out the 
	 * individual elements of the URL for easy reference.
	 */
	private class DB2JDBCURL {
		/**
		 * Every field starts as "" and keeps that value for any part the parser does not reach, so
		 * the getters never return null.
		 */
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
				// The host part ends at the first '/'. A URL without one throws here, which leaves
				// node, port and database "" while subprotocol is already set.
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
					// The split is at the first ':' after the '/', so everything after it,
					// including further colons, stays in properties.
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
		// Only port and server are copied into the result. The database name and properties are
		// parsed but not returned.
		InformixJCCURLGenerator.DB2JDBCURL jdbcURL = this.new DB2JDBCURL(aURL);
		Properties result = new Properties();
		result.setProperty("port", jdbcURL.getPort());
		result.setProperty("server", jdbcURL.getNode());
		return result;
	}

}
