/*
 * Represents a remote database in the enterprise catalog whose schemas load lazily from a live DB2
 * connection. The connection comes from the catalog database of the LUW federated server that is
 * linked to this database. Schema access goes through loadRemoteSchemas, which runs
 * EcatSchemasLoader with notifications suppressed and falls back to the stored list when no
 * connection exists. refresh discards the loaded schemas so the next access loads them again. The
 * class also builds and runs user-mapping SQL for the server and passes ODBC credentials to the
 * plugin's password manager.
 */
package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedServer;
import com.ibm.datatools.db2.luw.remotecatalog.DB2IIAdapterPlugin;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.loading.EcatSchemasLoader;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogImpl;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogPlugin;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;
import com.ibm.db.models.db2.luw.util.DatabaseToRemoteServerHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.impl.DatabaseImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ECatRemoteDatabaseImpl extends DatabaseImpl implements ECatRemoteDatabase, ICatalogObject {

	private static final long serialVersionUID = 1L;
	/**
	 * The cached value of the '{@link #getVendorDatabase() <em>Vendor Database</em>}' reference.
	 * 
	 * @see #getVendorDatabase()
	 */
	protected Database vendorDatabase;
	
 /**
  * refresh clears this flag; setSchemasLoaded is the only other writer.
  */
 private boolean   schemasLoaded = false;
    
 	/**
 	 * Synchronized with loadRemoteSchemas so a reload cannot overlap the teardown.
 	 */
 	public synchronized void refresh()
    {
      if (schemas != null)
      {
        for (Iterator iter = schemas.iterator(); iter.hasNext();)
        {
          // The cast throws ClassCastException if any loaded schema is not an
          // ECatRemoteSchemaImpl.
          ECatRemoteSchemaImpl schema = (ECatRemoteSchemaImpl)iter.next();
          // Each schema is refreshed before the list is dropped so its own cached content is
          // cleared too.
          schema.refresh();
        }          
        schemas.clear();
        // Setting the list to null means the next schema access starts from an empty state and
        // reloads.
        schemas = null;
       
      }
    
      schemasLoaded = false;
      if(vendorDatabase != null) {
    	  vendorDatabase.getSchemas().clear();
      }
      
      // The refresh manager is told last, after all local state has been reset.
      RefreshManager.getInstance().referesh(this);
      
    }
	
	/** The federated server this database was set on, through setLUWServer. */
	private LUWServer luwServer;

	protected ECatRemoteDatabaseImpl()
	{
	}

	public Connection getConnection()
    {
		// Throws ClassCastException if the server is not an LUWCatalogFederatedServer or its
		// database is not an LUWCatalogDatabase, and NullPointerException if there is no server.
		Database database = getCatalogDatabase();
        
        return ((LUWCatalogDatabase)database).getConnection();
    }
		
    public Database getCatalogDatabase()
    {
    	return ((LUWCatalogFederatedServer)getLUWServer()).getCatalogDatabase();
    }	
		
	/**
	 * Returns true only when the server, its LUW database, a catalog database type and a non-null
	 * connection are all present; otherwise it returns false.
	 */
	public boolean checkIfConnectionExisits()
    {
       LUWServer serv = getLUWServer();
       
       if (serv == null)
       {
         return false;
       }
       
       LUWDatabase db = serv.getLUWDatabase();
       
       Connection conn;
       
       if (db == null)
       {
         return false;
       }
       
       if (db instanceof LUWCatalogDatabase)
       {
         conn = ((LUWCatalogDatabase)db).getConnection();
         if (conn == null)
         {
           return false;
         }
       }
       else
       {
         return false;
       }
       
       return true;
    }

	@Override
	protected EClass eStaticClass()
	{
		return ECatModelPackage.Literals.ECAT_REMOTE_DATABASE;
	}

	public Database getVendorDatabase() {
		if (vendorDatabase != null && vendorDatabase.eIsProxy()) {
			InternalEObject oldVendorDatabase = (InternalEObject)vendorDatabase;
			vendorDatabase = (Database)eResolveProxy(oldVendorDatabase);
			// The resolved object replaces the proxy, and a RESOLVE event goes out only if the
			// object changed.
			if (vendorDatabase != oldVendorDatabase) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 14, oldVendorDatabase, vendorDatabase));
			}
		}
		return vendorDatabase;
	}

	public Database basicGetVendorDatabase() {
		return vendorDatabase;
	}

	public void setVendorDatabase(Database newVendorDatabase) {
		Database oldVendorDatabase = vendorDatabase;
		vendorDatabase = newVendorDatabase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldVendorDatabase, vendorDatabase));
	}

	/**
	 * Each call starts a shallow load, so repeated calls query the connection each time.
	 */
	public EList getRemoteSchemas() {
		loadRemoteSchemas(false);
		
		return schemas;
	}

	public LUWServer getLUWServer() {
		// the server set here is kept: looking it up from the remote server's side searches this
		// database's references, whose schemas load through this very getter
		if (luwServer != null)
			return luwServer;
		// Without a stored server, the server is found by walking from the remote server that
		// references this database.
		RelationalRemoteServer rs = DatabaseToRemoteServerHelper.getRemoteServer(this);
		if (rs != null) {
			return rs.getLUWServer();
		}
		return null;
	}

	public void setLUWServer(LUWServer newServer) {
		// newServer must not be null; a RelationalRemoteServer is created and attached when the
		// server has none.
		RelationalRemoteServer remoteServer = (RelationalRemoteServer) newServer.getRemoteServer();
		if (remoteServer == null) {
			remoteServer = LUWFactory.eINSTANCE.createRelationalRemoteServer();
			newServer.setRemoteServer(remoteServer);
		}
		// Links this database to the remote server before storing the server, so both lookups in
		// getLUWServer find the same server.
		remoteServer.setDatabase(this);
		luwServer = newServer;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 14:
				if (resolve)
					return getVendorDatabase();
				return basicGetVendorDatabase();
			case 15:
				return getRemoteSchemas();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 14:
				setVendorDatabase((Database)newValue);
				return;
			case 15:
				// Each getRemoteSchemas call starts a load, so the new values replace whatever
				// that load produced.
				getRemoteSchemas().clear();
				getRemoteSchemas().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 14:
				setVendorDatabase((Database)null);
				return;
			case 15:
				getRemoteSchemas().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 14:
				return vendorDatabase != null;
			case 15:
				// Checking this feature starts a shallow load of the schemas.
				return !getRemoteSchemas().isEmpty();
		}
		return super.eIsSet(featureID);
	}
	
	/**
	 * Overridden so inherited code that reads schemas also starts the remote load.
	 */
	public EList getSchemas() {
		return getRemoteSchemas();
	}

	public EList getSchemasDeepLoad() {
		loadRemoteSchemas(true);
		
		return schemas;
	}
	
	private synchronized void loadRemoteSchemas(boolean deepLoad) {
		// The current delivery state is saved because the loader's additions must not fire
		// notifications during the load.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			if (checkIfConnectionExisits()) {
				loadRemoteSchemas(getConnection(), this, deepLoad);
			} else {
				// With no connection, the schemas already stored in the model are used as they
				// are.
				super.getSchemas();
			}
		} catch (Exception e) {
			EnterpriseCatalogPlugin.getDefault().trace("Could not load remote schemas. " +
					"Exception message: " + e.getMessage());
			// Exceptions are logged and passed to the plugin handler and are not rethrown, so
			// callers get whatever schemas exist.
			DB2IIAdapterPlugin.getDefault().handleException(e);
		}
		finally {
			// Delivery is restored in finally, so an exception cannot leave notifications turned
			// off.
			eSetDeliver(deliver);
		}
	}
	
	private static void loadRemoteSchemas(Connection connection, ECatRemoteDatabase db, boolean deepLoad) throws SQLException {
		EcatSchemasLoader loader = new EcatSchemasLoader();
		loader.load(connection, db, deepLoad);
	}

	/**
	 * Returns false when no connection exists or when the check throws.
	 */
	public boolean schemaSupported() {
		EnterpriseCatalogImpl ecat = new EnterpriseCatalogImpl();
		try {
			if (!checkIfConnectionExisits()) {
				return false;
			}
			return ecat.schemaSupported(getConnection(), getLUWServer()
					.getServerType(), getLUWServer().getName(), getLUWServer()
					.getServerVersion());
		} catch (Exception e) {
			EnterpriseCatalogPlugin.getDefault().trace("Could not find schema support information. " +
					"Exception message: " + e.getMessage());
			DB2IIAdapterPlugin.getDefault().handleException(e);
			return false;
		}
	}
	
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0 :
				return eAnnotations != null && !eAnnotations.isEmpty();
			case 1 :
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 2 :
				return dependencies != null && !dependencies.isEmpty();
			case 3 :
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 4 :
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case 5 :
				return comments != null && !comments.isEmpty();
			case 6 :
				return extensions != null && !extensions.isEmpty();
			case 7 :
				return privileges != null && !privileges.isEmpty();
			case 8 :
				return VENDOR_EDEFAULT == null ? vendor != null : !VENDOR_EDEFAULT.equals(vendor);
			case 9 :
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case 10 :
				return schemas != null && !schemas.isEmpty();
			case 11 :
				return events != null && !events.isEmpty();
			case 12 :
				return catalogs != null && !catalogs.isEmpty();
			case 13 :
				return authorizationIds != null && !authorizationIds.isEmpty();
			case 14 :
				return vendorDatabase != null;
			case 15 :
				// Unlike the int-based eIsSet, this starts a deep load before testing whether the
				// list is empty.
				getSchemasDeepLoad();
				return schemas!= null && !schemas.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}
	
	/**
	 *	Creates a user mapping by executing the native SQL statement:
	 *	CREATE USER MAPPING FOR [local UID] SERVER [local Server Name] OPTIONS...
	 *	@param currentID the local userid for which this user mapping will be created
	 *	@param remoteUID the name of a user on the remote node
	 * 	@param remotePW the password associated with the remote user
	 *	@throws SQLException
	*/
	public int createUserMapping(String currentID, String remoteUID, String remotePW) throws SQLException {
		// Throws NullPointerException when no server can be found.
		String serverName = getLUWServer().getName();
		EnterpriseCatalogImpl ecat = new EnterpriseCatalogImpl();
		return ecat.createUserMapping(getConnection(), currentID, remoteUID, remotePW, serverName);
	}
	
	/**
	 * Checks for a user mapping which uses the given local id to connect to the current server.
	 * @param currentID the local user ID
	 * @return True if a mapping to the remote server was found, false otherwise
	 * @throws SQLException
	 */
	public boolean findUserMapping(String currentID) throws SQLException{
		String serverName = getLUWServer().getName();
		String serverType = getLUWServer().getServerType();
		EnterpriseCatalogImpl ecat = new EnterpriseCatalogImpl();
		
		return ecat.findUserMapping(getConnection(), currentID, serverName, serverType);
	}

	/**
	 * Returns a string containing the native SQL statement that will create this user mapping.
	 * @param currentID the local userid for which this user mapping will be created 
	 * @param remoteUID the name of a user on the remote node
	 * @param remotePW the password associated with the remote user
	 * @return the string containing the user mapping creation command
	 */
	public String getUserMappingStr(String currentID, String remoteUID, String remotePW){
		String remoteServerName = getLUWServer().getName();
		// Only the remote ID and password sit inside quoted literals, so only they go through
		// quoteLiteral; for example, a'b becomes a''b.
		return "CREATE USER MAPPING FOR " + currentID + " SERVER " +
			remoteServerName + " OPTIONS ( ADD REMOTE_AUTHID '" +
			quoteLiteral(remoteUID) + "', ADD REMOTE_PASSWORD '" + quoteLiteral(remotePW) + "')";
	}

	private static String quoteLiteral(String value) {
		// A null value passes through and is joined into the statement as the text null.
		return value == null ? null : value.replace("'", "''");
	}
	
    public EList basicGetSchemas()
    {
      // Returns the stored list directly without starting a remote load.
      return super.getSchemas();
    }

    public boolean isSchemasLoaded()
    {
      return schemasLoaded;
    }
    
    public void setSchemasLoaded(boolean value)
    {
      schemasLoaded = value;
    }
    
    public void setOdbcAuthorization (String odbcServerName, String id, String password )
    {
    	
		// Credentials are stored under the given ODBC server name in the plugin's password
		// manager.
		EnterpriseCatalogPlugin.getDefault().getODBCPasswordManager().setAuthorizationFor(odbcServerName, id, password);
    }

}
