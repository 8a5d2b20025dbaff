/*
 * Decides whether the server behind a connection profile can run background explain, returning
 * null when it can or a localized message saying why it cannot. supportCheck picks a branch from
 * the profile's database definition. It judges z/OS, IDS and pre-9.1 UDB servers by the
 * definition's version alone, and rejects AS400 and unknown products outright. Oracle and UDB 9.1
 * or later are checked against the live server through the profile's shared connection.
 */
package com.ibm.datatools.appmgmt.explain;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.osgi.util.NLS;

public class SupportCheck {
  public static String supportCheck(IConnectionProfile profile) {
    DatabaseDefinition definition = ConnectionProfileUtility.getDatabaseDefinition(profile);
    
    if (DB2Version.isOracle(definition)) {
    	return checkOracleVersion(profile, definition);
    } else if (DB2Version.isDB2AS400(definition)) {
      return ResourceLoader.BACKGROUND_EXPLAIN_DB2i_SERVER_NOT_SUPPORTED;
    } else if (DB2Version.isDB2UDB(definition)) {
      DB2Version version = new DB2Version(definition);
      // 9.5 is tested before 9.1 because a 9.5 server also passes isAtLeast(9, 1) and would
      // otherwise get the 9.1 fix-pack check.
      if (version.isAtLeast(9, 5)) {
    	return checkDB295(profile, definition);
      } else if (version.isAtLeast(9, 1)) {
    	return checkDB291(profile, definition);
      } else {
      	return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_UNSUPPORTED, definition.getProductDisplayString(), definition.getVersionDisplayString());
      }
    } else if (DB2Version.isDB2OS390(definition)) {
      DB2Version version = new DB2Version(definition);
      if (version.isAtLeast(8)) {
        return null;
      } else {
        return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_LOWER, definition.getProductDisplayString(), "8");
      }    
    } else if (DB2Version.isIDS(definition)) {
	  // Unlike the other branches, the version is built from the definition's version string, not
	  // from the definition itself.
	  DB2Version version = new DB2Version(definition.getVersion());
      if (version.isAtLeast(11, 5)) {
        return null;
      } else {
        return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_LOWER, definition.getProductDisplayString(), "11.5");
      }
    } else {
      return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_UNSUPPORTED, definition.getProductDisplayString(), definition.getVersionDisplayString());
    }
  }
  
  private static String checkOracleVersion(IConnectionProfile profile, DatabaseDefinition definition) {
	  try {
		ConnectionInfo connectionInfo = ConnectionProfileUtility.getConnectionInfo(profile, true);
		if (connectionInfo == null) {
			return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_UNABLE_TO_CONNECT, profile.getName());
		}
		Connection conn = connectionInfo.getSharedConnection();
		DatabaseMetaData dbmd = conn.getMetaData();
		int ver = dbmd.getDatabaseMajorVersion();
		int rel = dbmd.getDatabaseMinorVersion();
		// && binds tighter than ||, so this accepts major version 11 with any minor, or 10 with
		// minor 1 or more: 10.2 passes, while 10.0 gets the lower-version message naming 10.1.
		if (ver == 11 || ver == 10 && rel >= 1) {
			return null;
		} else {
			return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_LOWER, definition.getProductDisplayString(), "10.1");
		}
	} catch (SQLException e) {
		// A failure while reading metadata is reported as being unable to connect, not as a
		// version that is too low.
		return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_UNABLE_TO_CONNECT, profile.getName());
	}
  }
  
  private static String checkDB295(IConnectionProfile profile, DatabaseDefinition definition) {
	  // check if at least 9.5.1
	  ConnectionInfo connectionInfo = ConnectionProfileUtility.getConnectionInfo(profile, true);
	  if (connectionInfo == null) {
		  return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_UNABLE_TO_CONNECT, profile.getName());
	  }
	  try {
		  String version = connectionInfo.getSharedConnection().getMetaData().getDatabaseProductVersion();
		  // The product version string is parsed as an integer from its fourth character on: a
		  // tail of "09051" gives 9051 and passes, while "09050" gives 9050 and is rejected.
		  int dbrel = new Integer(version.substring(3));
		  if (dbrel >= 9051) {
			  return null;
		  } else {
			  return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_LOWER, definition.getProductDisplayString(), "9.5.1");
		  } 
	  }	catch (SQLException e) {
		  // Here a metadata failure yields the lower-version message, unlike the Oracle check,
		  // which reports it as a connection failure.
		  return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_LOWER, definition.getProductDisplayString(), "9.5.1");
	  }
  }
  
  private static String checkDB291(IConnectionProfile profile, DatabaseDefinition definition) {
	  // check if at least Fix Pack 5
	  ConnectionInfo connectionInfo = ConnectionProfileUtility.getConnectionInfo(profile, true);
	  if (connectionInfo == null) {
		  return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_UNABLE_TO_CONNECT, profile.getName());
	  }
	  try {
		  String version = connectionInfo.getSharedConnection().getMetaData().getDatabaseProductVersion();
		  int dbrel = new Integer(version.substring(3));
		  // Same parsing as checkDB295, with 9015 as the threshold for the 9.1.5 level named in
		  // the message.
		  if (dbrel >= 9015) {
			  return null;
		  } else {
			  return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_LOWER, definition.getProductDisplayString(), "9.1.5");
		  } 
	  }	catch (SQLException e) {
		  return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_LOWER, definition.getProductDisplayString(), "9.1.5");
	  }
  }
}
