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

/**
 * This class supplies the function to check if selected connection is valid for offline 
 * application management.
 *
 */
public class SupportCheck 
{	
	/**
	 * check if selected connection is valid for offline application management
	 * 
	 * @param connectionProfile
	 * 
	 * @return null if valid, message text when invalid
	 */
	public static String supportCheck( IConnectionProfile connectionProfile)
	{
		// get target database definition
		DatabaseDefinition db = ConnectionProfileUtility.getDatabaseDefinition(connectionProfile);

		// Checks run in order: Oracle, then DB2 for i, then LUW, z/OS and IDS. The first product
		// match decides the result, and anything unmatched gets the unsupported-server message.
		if (DB2Version.isOracle(db)) 
		{
			return checkOracleVersion(connectionProfile, db);
		}

		if (DB2Version.isDB2AS400(db))	// db2 on iSERIES
		{
		    	return ResourceLoader.BACKGROUND_EXPLAIN_DB2i_SERVER_NOT_SUPPORTED;
		}
		
		if (DB2Version.isDB2UDB(db))
		{
			DB2Version version = new DB2Version(db);

			// 9.5 is tested before 9.1 because isAtLeast(9,1) would also match 9.5 servers.
			if (version.isAtLeast(9,5))
			{
			    return checkDB295(connectionProfile, db);
			}
			if (version.isAtLeast(9,1))
			{
				return checkDB291(connectionProfile, db);
			}
			
			// other
			return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_UNSUPPORTED, new Object[] { db.getProductDisplayString(), db.getVersionDisplayString() });
		}
		else if (DB2Version.isDB2OS390(db))
		{
			DB2Version version = new DB2Version(db);

			// Any z/OS version from 8 up is accepted without connecting.
			if (version.isAtLeast(8)) 
			{
				return null;
			}
			else
			{
				return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_LOWER, new Object[] { db.getProductDisplayString(), "8" }); //$NON-NLS-1$
			}
		}
		else if (DB2Version.isIDS(db))
		{
			// Here the version is built from db.getVersion() rather than from the definition
			// itself.
			DB2Version version = new DB2Version(db.getVersion());

			if (version.isAtLeast(11,5)) 
			{
				return null;
			}
			else
			{
				return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_LOWER, new Object[] { db.getProductDisplayString(), "11.5" }); //$NON-NLS-1$
			}
		}

		// other
		return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_UNSUPPORTED, new Object[] { db.getProductDisplayString(), db.getVersionDisplayString() });
	}

	/**
	 * checkOracleVersion
	 * 
	 * @param connectionProfile
	 * @param db
	 * 
	 * @return null if valid, message text when invalid
	 */
	private static String checkOracleVersion(IConnectionProfile connectionProfile, DatabaseDefinition db) 
	{
		try
		{
			// The true argument is passed to get connection info for the profile; a null result or
			// a failed metadata call both give the unable-to-connect message.
			ConnectionInfo connectionInfo = ConnectionProfileUtility.getConnectionInfo(connectionProfile, true);
			if (connectionInfo == null) 
			{
				return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_UNABLE_TO_CONNECT, new String [] {connectionProfile.getName()});
			}
			
			Connection conn = connectionInfo.getSharedConnection();
			
			DatabaseMetaData dbmd = conn.getMetaData();
			int ver = dbmd.getDatabaseMajorVersion();
			int rel = dbmd.getDatabaseMinorVersion();			
			// Accepts 10.1 and above up to 11; for example 10.0 is rejected and 12 also fails this
			// test.
			if (ver == 11 || (ver == 10 && rel >= 1)) 
			{
				return null;
			}
			return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_LOWER, new Object[] { db.getProductDisplayString(), "10.1" }); //$NON-NLS-1$
		}
		catch (SQLException ex) 
		{
			return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_UNABLE_TO_CONNECT, new String [] {connectionProfile.getName()});
		}
	}

	/**
	 * check Db2 v9.5 version
	 * 
	 * @param connectionProfile
	 * @param db
	 * 
	 * @return null if valid, message text when invalid
	 */
	private static String checkDB295(IConnectionProfile connectionProfile, DatabaseDefinition db) 
	{
		//get product version
	    ConnectionInfo connectionInfo = ConnectionProfileUtility.getConnectionInfo(connectionProfile, true);

	    if (connectionInfo == null) 
		{
	      return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_UNABLE_TO_CONNECT, new String [] {connectionProfile.getName()});
		}
	    try	// LUW
	    {
	        // The product version string comes in the form "SQL09015". Dropping its first three
	        // characters gives 09015, which is 9015, so 9.5 fix pack 1 reads as 9051. A
	        // non-numeric string throws NumberFormatException, which this catch does not handle.
	        String version = connectionInfo.getSharedConnection().getMetaData().getDatabaseProductVersion();//DB2 SQL09015
	        
	        // version = 9015 line
	        int dbrel = new Integer(version.substring(3));
	        
	        if (dbrel >= 9051) 
	        {
	          return null;
	        }
	    } 
	    catch (SQLException sqlex) 
	    {
	    	// treated as a lower version
	    }
	    return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_LOWER, new Object[] { db.getProductDisplayString(), "9.5.1" }); //$NON-NLS-1$
	}

	/**
	 * check Db2 v9.1 version.
	 * 
	 * @param connectionProfile
	 * @param db
	 * 
	 * @return null if valid, message text when invalid
	 */
	private static String checkDB291(IConnectionProfile connectionProfile, DatabaseDefinition db) 
	{
	    ConnectionInfo connectionInfo = ConnectionProfileUtility.getConnectionInfo(connectionProfile, true);

	    if (connectionInfo == null) 
		{
	      return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_UNABLE_TO_CONNECT, new String [] {connectionProfile.getName()});
		}
	    try	// LUW
	    {
	        String version = connectionInfo.getSharedConnection().getMetaData().getDatabaseProductVersion();//DB2 SQL09015
	        
	        // version = 9015 line
	        int dbrel = new Integer(version.substring(3));
	        
	        // The threshold 9015 differs from the "9.2.0" in the message below, so the text
	        // reported to the user does not match the value actually tested.
	        if (dbrel >= 9015) 
	        {
	          return null;
	        }
	    } 
	    catch (SQLException sqlex) 
	    {
	    	// treated as a lower version
	    }
	    return NLS.bind(ResourceLoader.BACKGROUND_EXPLAIN_SERVER_VERSION_LOWER, new Object[] { db.getProductDisplayString(), "9.2.0" }); //$NON-NLS-1$
	}
}
