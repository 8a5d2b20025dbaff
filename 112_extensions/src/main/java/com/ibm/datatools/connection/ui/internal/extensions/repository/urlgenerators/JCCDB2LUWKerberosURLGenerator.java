package com.ibm.datatools.connection.ui.internal.extensions.repository.urlgenerators;

import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;

import java.util.Properties;
import java.util.StringTokenizer;

/**
 * 
 * This is the implementation of the IDatabaseConnectionURLGenerator interface for the Kerberos specific JDBC URL
 * generation for DB2 LUW.
 */

public class JCCDB2LUWKerberosURLGenerator implements IDatabaseConnectionURLGenerator {

	/* the URL optional parameters*/
	private String urlOptionalParameters = "";
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.connection.IDatabaseConnectionURLGenerator#generateOptionalProperties(java.util.Properties)
	 */
	public String generateOptionalProperties(Properties properties) {
		// Returns the raw "connectionProperties" value, which is null, not "", when the key is
		// absent.
		String result = "";
		if (properties != null) {
			String connectionProperties = properties.getProperty("connectionProperties");
			result = connectionProperties;
		}
		return result;		
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.connection.IDatabaseConnectionURLGenerator#generateURL(java.util.Properties)
	 */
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

	/* (non-Javadoc)
	 * @see com.ibm.datatools.connection.IDatabaseConnectionURLGenerator#parseURL(java.lang.String)
	 */
	public Properties parseURL(String aURL) {
		DB2JDBCURL jdbcURL = this.new DB2JDBCURL(aURL);
		Properties result = new Properties();
		result.setProperty("port", jdbcURL.getPort());
		result.setProperty("server", jdbcURL.getNode());
		// The "properties" entry is filled only when the parameters follow the database name after
		// ':'. For the ';' form it stays "".
		result.setProperty("properties", jdbcURL.getProperties());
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
				// This writes to the enclosing generator, so each parse replaces the previous
				// result. Clearing it first means a URL with no parameters, or one that fails
				// before the filter runs, leaves "" rather than the last URL's value.
				setURLOptionalParameters("");
				/* Start after the jdbc: and get the next token */
				String temp = rawURL.substring(rawURL.indexOf(':')+1);

				/* Now get the subprotocol. Something like db2 in jdbc:db2: */
				subprotocol = temp.substring(0, temp.indexOf(':'));

				/* Now get the node name from //node[:port] */
				temp = temp.substring(temp.indexOf(':')+3);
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
					// Three forms are accepted after the '/': "db:params", "db;params" and a bare
					// "db". Only the ':' form records properties, but every form leaves the
					// parameter text in temp for the filter below.
					databaseName = temp.substring(0,temp.indexOf(':'));
					temp = temp.substring(temp.indexOf(':')+1);
					properties = temp;
				}
				else if 	(temp.indexOf(';') > -1) {
						databaseName = temp.substring(0,temp.indexOf(';'));
						temp = temp.substring(temp.indexOf(';')+1);
				}
				else{
					databaseName = temp;
					temp = "";
				}

				String userOptionalParameters = "";
				String userParameter = "";
				if (temp!=null && temp.length()>0 ){
					// Parameters are split on ';', and empty tokens are skipped. Example:
					// "retrieveMessagesFromServerOnGetMessage=true;currentSchema=S;" leaves
					// "currentSchema=S;".
					StringTokenizer st = new StringTokenizer(temp,";");
					int tokenLength = st.countTokens(); 
					for (int i = 0; i < tokenLength; i++){
						userParameter = st.nextToken();								
						if (userParameter != null && userParameter.length()>0){
							
							// Matching is by prefix, so any token starting with a listed name is
							// dropped, for example "traceLevelX=1". Each kept token gets its ';'
							// back.
							if (!userParameter.startsWith("retrieveMessagesFromServerOnGetMessage") &&
								!userParameter.startsWith("securityMechanism") &&
								!userParameter.startsWith("traceFile") &&
								!userParameter.startsWith("traceFileAppend") &&
								!userParameter.startsWith("traceLevel") &&
								!userParameter.startsWith("traceDirectory") ){															
								userOptionalParameters += userParameter + ";"; 
							}
						}
					}
					setURLOptionalParameters(userOptionalParameters);
				}							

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

	/**
	 * @param connProp set the URLOptionalParameters 
	 */
	public void setURLOptionalParameters(String connProp){
		urlOptionalParameters = connProp;
	}

	
	/**
	 * @return the URLOptionalParameters 
	 */
	public String getURLOptionalParameters(){
		return urlOptionalParameters;
	}
}
