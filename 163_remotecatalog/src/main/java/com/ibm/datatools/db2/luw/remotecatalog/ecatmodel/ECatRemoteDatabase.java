/*
 * Database in the remote catalog model that wraps a vendor Database, holds remote schemas, is tied
 * to an LUWServer, and offers deep schema loading, ODBC authorization settings and user-mapping
 * operations, two of which throw SQLException.
 */
package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel;

import com.ibm.db.models.db2.luw.LUWServer;

import java.sql.SQLException;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;

public interface ECatRemoteDatabase extends Database {
   Database getVendorDatabase();

   void setVendorDatabase(Database vendorDatabase);

   EList getRemoteSchemas();

   LUWServer getLUWServer();

   void setLUWServer(LUWServer luwServer);

   int createUserMapping(String remoteUser, String localUser, String remotePwd)
		throws SQLException;

   /**
    * Takes the same three arguments as createUserMapping but returns a String and declares no
    * SQLException.
    */
   String getUserMappingStr(String remoteUser, String localUser,
		String remotePwd);

   boolean findUserMapping(String localUser) throws SQLException;

   EList getSchemasDeepLoad();

   void setOdbcAuthorization(String uid, java.lang.String username,
		String password);

   boolean schemaSupported();
}
