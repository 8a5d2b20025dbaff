/*
 * Wraps a JDBC connection for a Big SQL profile, and its initVersions derives a display name for
 * the provider and a JDBC technology version from the server metadata. The getters only return
 * fields, so they give a null name and the null version until initVersions sets them, or
 * afterwards if its lookups fail.
 */
package com.ibm.datatools.bigsql;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.Version;
import org.eclipse.datatools.connectivity.drivers.jdbc.JDBCConnection;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;

public class BigSQLJDBCConnection extends JDBCConnection {
	
	private static final String VERSION10 = "1.0";
	private static final String VERSION30 = "3.0";
	private static final String PRODUCT = "Big SQL";

	private Version techVersion = Version.NULL_VERSION;
	private Version serverVersion = Version.NULL_VERSION;
	private String serverName;
	
	
	public BigSQLJDBCConnection(IConnectionProfile profile, Class factoryClass)
	{		
	    super(profile, factoryClass);   			 	
	}
	
	public String getProviderName() {
		return serverName;
	}
	
	public Version getProviderVersion() {
		return serverVersion;
	}

	public Version getTechnologyVersion() {
		return techVersion;
	}
	
	protected void initVersions() {
		try {
			DatabaseMetaData dbmd = ((Connection)getRawConnection()).getMetaData();
			try {
                String vendor = PRODUCT;	
				String version = dbmd.getDatabaseProductVersion();
				// Starts at definition 3.0, so a version matching neither prefix is still treated
				// as 3.0 here, where the recognizer would return null.
				DatabaseDefinition dbDef = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(PRODUCT, "3.0");
				
				if (version.startsWith("2")) {
					dbDef = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(PRODUCT, VERSION10);
				}
				else if (version.startsWith("SQL1006")){
					dbDef = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(PRODUCT, VERSION30);
				}
				
				String productDisplayString = dbDef.getProductDisplayString();
				String dbdefVersion = dbDef.getVersion();

				if ((productDisplayString != null) && (productDisplayString.length() > 0)) {					
					// The display string is split at its last hyphen, which stays in the suffix;
					// for "Big SQL - X" the prefix is "Big SQL " and the suffix "- X", giving "Big
					// SQL V3.0 - X" for a 3.0 definition. With no hyphen, lastIndexOf gives -1,
					// substring throws, and the catch below leaves serverName unset.
					int indx = dbDef.getProductDisplayString().lastIndexOf("-");
					String prefix = productDisplayString.substring(0, indx);
					String suffix = productDisplayString.substring(indx, productDisplayString.length());
					if (dbdefVersion.equals(VERSION10)){
						serverName = prefix+"V3.0 " + suffix + " " + dbDef.getVersionDisplayString(); 
					} else {
						serverName = prefix+"V3.0 " + suffix;
					}		
				} else {
					// The vendor and version are joined with no separator, e.g. "Big SQL3.0".
					serverName = vendor + dbdefVersion;
				}
	      }catch(Exception e){}
			// Each lookup has its own catch, so a failure while building the name still lets the
			// JDBC version be read.
			try{
				// Driver metadata reporting JDBC 4.1, for example, gives version 4.1.0 with an
				// empty qualifier.
				techVersion = new Version(dbmd.getJDBCMajorVersion(), dbmd.getJDBCMinorVersion(), 0, new String());
			}catch(Exception e){}
		}catch(SQLException e){}
		
	}
}
