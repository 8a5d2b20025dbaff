/*
 * Builds and parses Oracle thin JDBC URLs of the form jdbc:oracle:thin:@host:port:sid. generateURL
 * joins the server, port and database properties into a URL, and parseURL goes the other way
 * through the inner OracleJDBCURL, which splits a URL string at its colons.
 */
package com.ibm.datatools.connection.ui.internal.extensions.repository.urlgenerators;

import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;

import java.util.Properties;

public class OracleThinURLGenerator implements IDatabaseConnectionURLGenerator {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.connection.IDatabaseConnectionURLGenerator#generateURL(java.util.Properties)
	 */
	public String generateURL(Properties properties) {
		// Null properties yield this empty string instead of a URL.
		String result = ""; //$NON-NLS-1$
		if(properties != null){
			String database = properties.getProperty("database", ""); //$NON-NLS-1$ //$NON-NLS-2$
			String port = properties.getProperty("port", ""); //$NON-NLS-1$ //$NON-NLS-2$
			String server = properties.getProperty("server", ""); //$NON-NLS-1$ //$NON-NLS-2$
			// Missing keys become empty pieces, so server "h", port "1521" and database "orcl"
			// give "jdbc:oracle:thin:@h:1521:orcl", while an empty Properties gives
			// "jdbc:oracle:thin:@::".
			result = "jdbc:oracle:thin:@" + server + ":" + port + ":" + database; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return result;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.connection.IDatabaseConnectionURLGenerator#generateOptionalProperties(java.util.Properties)
	 */
	public String generateOptionalProperties(Properties properties) {
		return ""; //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.connection.IDatabaseConnectionURLGenerator#parseURL(java.lang.String)
	 */
	public Properties parseURL(String url) {
		OracleJDBCURL oracleURL = new OracleJDBCURL(url);
		Properties result = new Properties();
		// Only port and server are copied out of the parsed URL.
		result.setProperty("port", oracleURL.getPort()); //$NON-NLS-1$
		result.setProperty("server", oracleURL.getNode()); //$NON-NLS-1$
		return result;	
	}
	
	private class OracleJDBCURL{
		/*
		 * jdbc:oracle:thin:@host:port:sid
		 */
		private String subprotocol = ""; //$NON-NLS-1$
		private String node = ""; //$NON-NLS-1$
		private String port = ""; //$NON-NLS-1$
		private String databaseName =""; //$NON-NLS-1$
		private String properties = ""; //$NON-NLS-1$
		
		public OracleJDBCURL(String url){
			//can make more robust by include validation etc
			parseURL(url);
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

		private void parseURL(String url){
			try{
				String workURL = url.substring(url.indexOf(':') + 1);
				subprotocol = workURL.substring(0, workURL.indexOf(':'));
				
				workURL = workURL.substring(workURL.indexOf(':') + 1);
				subprotocol = subprotocol + workURL.substring(0, workURL.indexOf(':'));
				
				// The +2 skips both the colon and the "@" before the host.
				workURL = workURL.substring(workURL.indexOf(':') + 2);
				node = workURL.substring(0, workURL.indexOf(':'));
				
				workURL = workURL.substring(workURL.indexOf(':') + 1);
				port = workURL.substring(0, workURL.indexOf(':'));
				
				workURL = workURL.substring(workURL.indexOf(':') + 1);
				databaseName = workURL;
			}
			catch(Exception e){				
				//JDBCURL format error, do nothing here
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
