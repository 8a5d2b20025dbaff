package com.ibm.datatools.connection.ui.internal.extensions.repository.urlgenerators;

import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;

import java.util.Properties;

/**
 * This class provides functionality for connection properties <-> url generation and parsing for
 * MS SQLServer 2005.
 */
public class SQLServer2005URLGenerator implements IDatabaseConnectionURLGenerator {

	/**
	 * Constructor.
	 */
	public SQLServer2005URLGenerator() {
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
			result = "jdbc:sqlserver://" + server ;
			if (portNumber != null && portNumber.length() > 0)
				result += ":" + portNumber;
			result += ";databaseName="+ databaseName;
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
	 * Provides JDBC URL parsing specific to SQLServer.
	 */
	private class SqlServerJDBCURL {
		private String subprotocol = "";
		private String node  = "";
		private String port  = "";
		private String databaseName = "";
		private String properties = "";

		/**
		 * Constructor parseURL.
		 * @param rawURL
		 */
		public SqlServerJDBCURL(String rawURL) {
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

				/* Now get the subprotocol. Something like sqlserver in jdbc:sqlserver : */
				subprotocol = temp.substring(0,temp.indexOf(':'));
				
				/* Now get the node name from //node[:port] */
				temp = temp.substring(temp.indexOf(':')+3);
				// The host part ends at the first ';'. A URL with no parameters throws here,
				// leaving node "" while subprotocol is already set.
				node = temp.substring(0, temp.indexOf(';'));

				/* Check for port specification */
				if (node.indexOf(':') > -1) {
					port = node.substring(node.indexOf(':') + 1);
					node = node.substring(0, node.indexOf(':'));
				}

				/* Get the database name */
				temp = temp.substring(temp.indexOf(';') + 1);
				
				/* Check for properties */
				if (temp.indexOf(';') > -1) {
					databaseName = temp.substring(0,temp.indexOf(';'));
					// Drops the first 13 characters, the length of "databaseName=".
					// "databaseName=db;x=1" gives "db" and properties "x=1". A bare
					// "databaseName=db" goes to the else branch.
					databaseName = databaseName.substring(new String("databaseName=").length());
					temp = temp.substring(temp.indexOf(';') + 1);
					properties = temp;
				} else
					databaseName = temp.substring(new String("databaseName=").length());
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
		SqlServerJDBCURL jdbcURL = this.new SqlServerJDBCURL(aURL);
		Properties result = new Properties();
		// Only port and server are returned. The database name and properties are dropped.
		result.setProperty("port", jdbcURL.getPort());
		result.setProperty("server", jdbcURL.getNode());
		return result;
	}	
}
