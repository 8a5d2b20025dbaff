/*
 * Holds a database's connection properties and turns them into a JDBC URL, a decrypted password
 * and an open Connection. All values live in allProperties. getJDBCURL writes a derived URL back
 * into it, and getDecryptedPassword caches its result in a field. makeConnection calls both and
 * builds a separate property set for the driver.
 */
package com.ibm.datatools.dsweb.client;

import com.ibm.datatools.dsweb.client.crypt.CryptUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * A representation of a typical database resource that houses tables. 
 *  
 */
public class DBResource implements IDBResource {

	/**
	 * The constructor copies entries, but setAllProperties stores the caller's object and
	 * getAllProperties returns the live one. Changes made through either are therefore seen here.
	 */
	protected Properties allProperties = new Properties();
	/**
	 * Once set, this value is returned even if the password properties change later.
	 */
	protected String decryptedPassword = null;
	public DBResource() {
		
	}

	public DBResource(Properties connProperties) {
		this.allProperties.putAll(connProperties);
	}

	public Properties getAllProperties() {
		return allProperties;
	}
	
	public String getDbName() {
		return allProperties.getProperty("databaseName" );
	 }
	
	 public String getResourceId() {
		 return allProperties.getProperty("name" );
	  }

	public void setAllProperties(Properties allProperties) {
		this.allProperties = allProperties;
	}
	
	/**
	 * A "password.decrypted" property wins. Otherwise the value of "password" is decrypted. When
	 * neither exists, null is returned and not cached, so the lookup repeats on the next call.
	 */
	public String getDecryptedPassword()  throws IOException {
		if (decryptedPassword == null) {
			decryptedPassword = allProperties.getProperty("password.decrypted");
			if (decryptedPassword == null) {
				String encPassword = allProperties.getProperty("password");
				if (encPassword != null) {
					decryptedPassword = CryptUtils.decryptString(encPassword);
				}
			}			
		}
		return decryptedPassword;
	 }
	public String getUser() {
		return allProperties.getProperty("user" );
	 }

	/**
	 * Returns the stored value, not the decrypted one.
	 */
	public String getPassword() {
		return allProperties.getProperty("password" );
	 }
	

	/**
	 * A stored "URL" is used as is. Otherwise the URL is built as prefix +
	 * host:port/name[:xtraProps], and a missing port or name shows as "null". The result is saved
	 * under "URL", so later changes to host or port have no effect. Example: host "::1", port
	 * 50000, databaseName "SAMPLE" gives "[::1]:50000/SAMPLE" after the prefix.
	 */
	public String getJDBCURL() {
		
		String jdbcURL = allProperties.getProperty("URL");
		if (jdbcURL == null) {
			Properties props =  allProperties; 
			jdbcURL = new String("jdbc:db2://");
			
			String host = props.getProperty("host");
			if (host == null) {
				host = "";
			} else {
				host = wrapIPV6Address(host);
			}
			String dbNameLoc = props.getProperty("databaseName");
			if (dbNameLoc == null) {
					dbNameLoc =  props.getProperty("location");
			}
			jdbcURL  += host + ":" +  props.getProperty("port") + "/" 
				+ dbNameLoc;
			
			String xtraProps = props.getProperty("xtraProps");
			if (xtraProps != null) {
				jdbcURL  += ":" + xtraProps;
			} 
			allProperties.put("URL", jdbcURL);
		}
		return jdbcURL;
	}
	
	public String getDataServerType() {
		return  allProperties.getProperty("dataServerType");
	}
	
	public Connection makeConnection()   throws IOException, SQLException {
		// Works on a copy, so the removals below leave allProperties untouched.
		Properties connProperties = new Properties();
		connProperties.putAll(allProperties);
		String url = getJDBCURL();
		connProperties.remove("password.decrypted");
		String decPwd = getDecryptedPassword();
		if (decPwd!=null) {
			connProperties.put("password", decPwd);
		}
		
		// drop properties that are already given in the URL
		Properties allProps = new Properties();
		allProps.putAll(connProperties);
		Enumeration propKeys = allProps.keys();
		while (propKeys.hasMoreElements()) {
			String propKey = (String)propKeys.nextElement();
			String searchFor = propKey + "=";
			if (url.contains(searchFor)) {
				connProperties.remove(propKey);
			}
		}
		connProperties.remove("URL");

		// When absent, the program name is set to the fixed string.
		if (!connProperties.containsKey("clientProgramName")) {
			String auditedAppName = connProperties.getProperty("name");
			auditedAppName = "DSWebClient_ConnMgt";
			connProperties.put("clientProgramName", auditedAppName);	
		}
		
		Connection conn = DriverManager.getConnection(url, connProperties); 
        	return conn;
	}


	public String toString() {
		return new StringBuilder("name:").append(getResourceId())
		.append(", dbName:").append(getDbName())
		.append(",properties:").append(allProperties.toString()).toString();
	}
	
	/**
	 * Adds brackets only to a non-empty value that does not start with '[' and has at least two
	 * colons. "fe80::1" becomes "[fe80::1]", while "host:50000" and null are returned unchanged.
	 */
	public static String wrapIPV6Address(String ipaddress) {
		String wrapped = ipaddress;
		if (ipaddress != null && ipaddress.length() > 0 &&
			ipaddress.charAt(0) != '[') {
			int fPos = ipaddress.indexOf(":");
			if (fPos > -1) {
				int lPos = ipaddress.lastIndexOf(":");
				if (lPos > fPos) {
					wrapped = "[" + ipaddress + "]"; 
				}
			}
		}
		return wrapped;
	}
}
