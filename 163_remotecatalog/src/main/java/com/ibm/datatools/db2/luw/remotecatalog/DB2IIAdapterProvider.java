/*
 * Builds an Enterprise Catalog remote-database model for a federated server and links it to the
 * server model. One public method returns the federated server's remote server; the other attaches
 * the new database to a relational remote server. Both create an ECatRemoteDatabase and pass it
 * through setRemoteDBAttributes. That step queries the catalog over the server's JDBC connection
 * for the database name and type, then maps the server type and version string to a vendor, a
 * version label and a vendor-specific Database model, and stores them on the remote database. Any
 * exception there goes to the plugin's handler, and the partly filled object is still returned.
 */
package com.ibm.datatools.db2.luw.remotecatalog;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedServer;
import com.ibm.datatools.core.db2.luw.load.catalog.RemoteCatalogProvider;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelFactory;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.metadata.ec.EnterpriseCatalog;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogImpl;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogPlugin;
import com.ibm.datatools.metadata.ec.util.DBUtil;
import com.ibm.datatools.metadata.ec.util.RemoteServerTypes;
import com.ibm.db.models.db2.impl.DB2ModelFactoryImpl;
import com.ibm.db.models.db2.luw.LUWGenericServer;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;
import com.ibm.db.models.db2.luw.RemoteServer;
import com.ibm.db.models.db2.luw.impl.LUWFactoryImpl;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesFactoryImpl;
import com.ibm.db.models.oracle.impl.OracleModelFactoryImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLSchemaFactoryImpl;

public class DB2IIAdapterProvider implements RemoteCatalogProvider
{
  public DB2IIAdapterProvider()
  {
  }

  /**
   * Creates an Enterprise Catalog remote database for a federated server,
   * attaches the federated server to it and returns the server's remote server.
   * @param 	federatedServer	the LUWServer that represents the federated server
   * @return the remote server of the federated server, 
   * 			or null if federatedServer is not a catalog object
   */
  public RemoteServer getRemoteServer(LUWGenericServer federatedServer) 
  {
    // Only catalog objects carry the JDBC connection that the catalog query needs, so any other
    // server yields null.
    if (!(federatedServer instanceof ICatalogObject))
      return null;

    ECatRemoteDatabase rdb = ECatModelFactory.eINSTANCE.createECatRemoteDatabase();
    // The LUW server must be set before the attributes step, because the result at the end is
    // reached through it.
    rdb.setLUWServer(federatedServer);
    EnterpriseCatalogPlugin.getDefault().trace("ECAT DB created. Setting attributes...");
    rdb = setRemoteDBAttributes(rdb, 
								((ICatalogObject)federatedServer).getConnection(), 
								federatedServer.getName(),
								federatedServer.getServerType(),
								federatedServer.getServerVersion());
    // The remote server is read through the LUW server set above, so the result is whatever that
    // server reports.
    return ((ECatRemoteDatabase)rdb).getLUWServer().getRemoteServer();
  }

	private ECatRemoteDatabase setRemoteDBAttributes(	ECatRemoteDatabase rdb,
														Connection con,
														String serverName, 
														String serverType,
														String serverVersion)
	{
	// set the name, vendor and version	
	try
	{
		// Each call builds a new catalog object and queries the given connection for the row that
		// describes the named server.
		EnterpriseCatalog ecat = new EnterpriseCatalogImpl();
		ResultSet rs = ecat.getDatabase(con, serverName, serverType, serverVersion);

		String dbName = ""; // the database name
		String dbType = "";	// the type of the database

		try
		{
			// Only the first row is read; with no row, dbName and dbType stay empty, the remote
			// database keeps no name, and an ODBC server takes the normal ODBC branch.
			if (rs.next())
			{
				dbName = rs.getString("DBNAME");
				rdb.setName(dbName);
				dbType = rs.getString("DBTYPE");
			}
			// The result set is closed after a successful read and also after an SQLException,
			// which is otherwise swallowed so the mapping below still runs.
			DBUtil.closeResultSet(rs, true);
		}
		catch (SQLException se)
		{
			DBUtil.closeResultSet(rs, true);
		}
		
		String version = null;
		String vendor = null;
		Object vendorDatabase = null;

		// The type groups are tested in order and the first group containing serverType wins; a
		// null serverVersion throws inside a branch and ends in the outer catch.
		if (RemoteServerTypes.DB2UDB.contains(serverType))
		{
			vendor = "DB2 UDB";
			vendorDatabase = LUWFactoryImpl.eINSTANCE.createLUWDatabase();

			// Matching is by prefix, so "9.5.2" gives "V9.5" and "7.2" gives "V8.1"; a version
			// such as "10.1" matches nothing and leaves version null.
			if (serverVersion.startsWith("9.1"))
				version = "V9.1";
			else if (serverVersion.startsWith("9.5"))
				version = "V9.5";
			else if (serverVersion.startsWith("8.2"))
				version = "V8.2";
			else if (serverVersion.startsWith("8.1"))
				version = "V8.1";
			else if (serverVersion.startsWith("7"))
				version = "V8.1";
		}
		else if (RemoteServerTypes.DB2_390.contains(serverType))
		{
			vendor = "DB2 UDB zSeries";
			vendorDatabase = ZSeriesFactoryImpl.eINSTANCE.createZSeriesDatabase();
		
			// For example, "8.1.5" maps to "V8 (New-Function Mode)", while every version starting
			// with 5, 6 or 7 maps to "V7".
			if (serverVersion.startsWith("5"))
				version = "V7";
			else if (serverVersion.startsWith("6"))
				version = "V7";
			else if (serverVersion.startsWith("7"))
				version = "V7";
			else if (serverVersion.startsWith("8"))
				version = "V8 (New-Function Mode)";
			else if (serverVersion.startsWith("9"))
				version = "V9 (New-Function Mode)";
		}
		else if (RemoteServerTypes.DB2_400.contains(serverType))
		{
			vendor = "DB2 UDB iSeries";
			vendorDatabase = DB2ModelFactoryImpl.eINSTANCE.createDB2Database();

			// Versions starting with "5.3" or "5.4" give "V5R3", and those starting with "4",
			// "5.1" or "5.2" give "V5R2".
			if (serverVersion.startsWith("4"))
				version = "V5R2";
			else if (serverVersion.startsWith("5.1"))
				version = "V5R2";
			else if (serverVersion.startsWith("5.2"))
				version = "V5R2";
			else if (serverVersion.startsWith("5.3"))
				version = "V5R3";
			else if (serverVersion.startsWith("5.4"))
				version = "V5R3";
		}
		else if (RemoteServerTypes.ORACLE.contains(serverType))
		{
			vendor = "Oracle";
			vendorDatabase = OracleModelFactoryImpl.eINSTANCE.createOracleDatabase();
			// "7.3" falls through the first three tests and maps to "8".
			if (serverVersion.startsWith("10"))
				version = "10";
			else if (serverVersion.startsWith("9"))
				version = "9";
			else if (serverVersion.startsWith("8"))
				version = "8";
			else if (serverVersion.startsWith("7.3"))
				version = "8";
		}
		else if (RemoteServerTypes.SYBASE.contains(serverType))
		{
			vendor = "Sybase";
			// The Sybase label is fixed, whatever serverVersion holds, and no vendor model is
			// chosen, so the generic Database below is used.
			version = "12.x";
		}
		else if (RemoteServerTypes.INFORMIX.contains(serverType))
		{
			vendor = "Informix";
			// A bare "9" is matched exactly, so "9.1" satisfies none of these tests and leaves
			// version null.
			if (serverVersion.startsWith("7"))
				version = "9.2";
			else if (serverVersion.startsWith("8"))
				version = "9.2";
			else if (serverVersion.equals("9"))
				version = "9.2";
			else if (serverVersion.startsWith("9.2"))
				version = "9.2";
			else if (serverVersion.startsWith("9.3"))
				version = "9.3";
			else if (serverVersion.startsWith("9.4"))
				version = "9.4";
			else if (serverVersion.startsWith("10"))
				version = "10";
		}
		else if (RemoteServerTypes.ODBC.contains(serverType))
		{
			// Special logic for Classic Federation
			if ("DB2 II Classic Federation".equals(dbType))
			{
				// dbType comes from the DBTYPE column read above, so this branch depends on the
				// catalog query having returned a row.
				vendorDatabase = ZSeriesFactoryImpl.eINSTANCE.createZSeriesDatabase();
				vendor = "DB2 UDB zSeries";
				version = "V8 (New-Function Mode)";
			}
			else	// normal ODBC
			{
				vendor = "ODBC";
				version = "3.0";
			}
		}
		else if (RemoteServerTypes.SQLSERVER.contains(serverType))
		{
			vendor = "SQL Server";
			// Versions starting with "7.0", "2000" or "6.5" all map to "2000".
			if (serverVersion.startsWith("7.0"))
				version = "2000";
			else if (serverVersion.startsWith("2000"))
				version = "2000";
			else if (serverVersion.startsWith("6.5"))
				version = "2000";
		}
		else if (RemoteServerTypes.TERADATA.contains(serverType))
		{
			vendor = "Teradata";
			version = "2.x";
		}
		else
			EnterpriseCatalogPlugin.getDefault().log(
					"Server type doesn't match any known value: " + serverType,
					4,
					null);
						
		// A missing vendor or version is only logged; the nulls are still stored on both models
		// below.
		if (vendor == null || version == null)
		{
			EnterpriseCatalogPlugin.getDefault().log(
					"Could not set vendor & version. Input parameters are (serverType/serverVersion): " + serverType + "/" + serverVersion,
					4,
					null);
		}
		else
			EnterpriseCatalogPlugin.getDefault().trace("Vendor/version: " + vendor + "/" + version);

		// Branches that choose no vendor-specific model fall back to a plain Database, so the
		// casts below always have an object.
		if (vendorDatabase == null)
			vendorDatabase = SQLSchemaFactoryImpl.eINSTANCE.createDatabase();

		((Database) vendorDatabase).setVendor(vendor);
		((Database) vendorDatabase).setVersion(version);
		((Database) vendorDatabase).setName(rdb.getName());
		
		// The remote database carries the same vendor and version as its vendor database, whose
		// name was copied from it above.
		rdb.setVendor(vendor);
		rdb.setVersion(version);
		rdb.setVendorDatabase((Database) vendorDatabase);
	}
	catch(Exception e)
	{
		// This catches SQLException from the catalog query and runtime failures such as a null
		// serverVersion; rdb is returned with whatever was set before the failure.
		DB2IIAdapterPlugin.getDefault().handleException(e);
	}
	
		return rdb;
	}

	/**
	* Creates an Enterprise Catalog Database model object for a remote database.
	* Connects the object held by rrServer to the new Database.
	* @param rrServer the RelationalRemoteServer using the created database
	* @return the new Database object, set as the database of rrServer
	*/
	public Database getDatabase(RelationalRemoteServer rrServer) 
	{
		ECatRemoteDatabase rdb = ECatModelFactory.eINSTANCE.createECatRemoteDatabase();
		// The cast requires the relational remote server's LUW server to be a
		// LUWCatalogFederatedServer; otherwise a ClassCastException propagates, since nothing here
		// catches it.
		LUWCatalogFederatedServer federatedServer = (LUWCatalogFederatedServer)rrServer.getLUWServer();
		rdb = setRemoteDBAttributes(rdb, 
									federatedServer.getConnection(), 
									federatedServer.getName(), 
									federatedServer.getServerType(), 
									federatedServer.getServerVersion());
		// The database is linked to rrServer before it is returned, so the caller gets the object
		// already attached.
		rrServer.setDatabase(rdb);
		return rdb;
	}
}
