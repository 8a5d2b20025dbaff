/*
 * Models a remote schema as an EMF object whose table list is filled on demand from the catalog
 * database connection, which is reached through the remote database, its LUW server and that
 * server's LUW database. getTables, getRemoteTables and getTablesDeepLoad all go through the
 * synchronized loadTables, which turns off notification delivery while an EcatTablesLoader fills
 * the inherited tables list. refresh discards the loaded tables, resets the loaded flag and passes
 * the schema to the RefreshManager. The reflective eGet, eSet, eUnset and eIsSet methods route the
 * remote-tables, remote-database and vendor-schema feature IDs to the matching accessors.
 */
package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.DB2IIAdapterPlugin;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.loading.EcatTablesLoader;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogPlugin;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWServer;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * This models a remote schema object in the ECat database.
 * The tables inside this schema are instances of {@link ECatRemoteTableImpl}.
 * The only outward reference is to the vendor schema in the vendor database.
 */

public class ECatRemoteSchemaImpl extends SchemaImpl implements ECatRemoteSchema, ICatalogObject {

/**
 * Nothing in this class sets this flag to true; it is only exposed through isTablesLoaded and
 * setTablesLoaded, and refresh resets it to false.
 */
private boolean tablesLoaded = false;
private static final long serialVersionUID = 1L;
	
	/**
	 * The cached value of the '{@link #getVendorSchema() <em>Vendor Schema</em>}' reference.
	 * 
	 * @see #getVendorSchema()
	 */
	protected Schema vendorSchema;

	protected ECatRemoteSchemaImpl() {
		super();
	}

	   /**
	    * Gets the connection of the catalog database for this remote schema.
	    */
		public Connection getConnection() {			
			// Callers should check checkIfConnectionExisits first, because the cast throws if the
			// catalog database is not an LUWCatalogDatabase.
			Database database = getCatalogDatabase();
			return ((LUWCatalogDatabase)database).getConnection();
		}
		
		/**
		 * Walks remote database, then server, then database, and returns false at the first null
		 * link or when the database is not an LUWCatalogDatabase; it returns true only when that
		 * database has a non-null connection.
		 */
		public boolean checkIfConnectionExisits() {	
			
			ECatRemoteDatabase rdb = getRemoteDatabase();
			if(rdb == null){
				return false;
			}
	
			LUWServer serv = rdb.getLUWServer();
			if(serv == null){
				return false;
			}
			
			LUWDatabase db = serv.getLUWDatabase();
			if(db == null){
				return false;
			}

			if(db instanceof LUWCatalogDatabase) {
		       Connection conn = ((LUWCatalogDatabase)db).getConnection();
		       if(conn == null){
		    	   return false;
		       }
		       return true;		       
			}
			
			return false;
		}
		
		public Database getCatalogDatabase(){
			// No link in the chain is null-checked here, so this throws NullPointerException when
			// the remote database or its server is missing.
			return (LUWDatabase)((ECatRemoteDatabase)getRemoteDatabase()).getLUWServer().getLUWDatabase();
		}

	@Override
	protected EClass eStaticClass() {
		return ECatModelPackage.Literals.ECAT_REMOTE_SCHEMA;
	}

	public ECatRemoteDatabase getRemoteDatabase() {
		ECatRemoteDatabase remoteDatabase = basicGetRemoteDatabase();
		// The resolved proxy is returned but not stored, so unlike getVendorSchema no RESOLVE
		// notification is sent.
		return remoteDatabase != null && remoteDatabase.eIsProxy() ? (ECatRemoteDatabase)eResolveProxy((InternalEObject)remoteDatabase) : remoteDatabase;
	}

	public ECatRemoteDatabase basicGetRemoteDatabase() {
		// The remote database lives in the inherited database field, which is why
		// setRemoteDatabase delegates to super.setDatabase.
		return (ECatRemoteDatabase)database;
	}

	public void setRemoteDatabase(ECatRemoteDatabase newRemoteDatabase) {
		super.setDatabase(newRemoteDatabase);
	}

	public Schema getVendorSchema() {
		if (vendorSchema != null && vendorSchema.eIsProxy()) {
			InternalEObject oldVendorSchema = (InternalEObject)vendorSchema;
			// The resolved object replaces the cached proxy, and listeners get a RESOLVE
			// notification only if resolution produced a different object.
			vendorSchema = (Schema)eResolveProxy(oldVendorSchema);
			if (vendorSchema != oldVendorSchema) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ECatModelPackage.ECAT_REMOTE_SCHEMA__VENDOR_SCHEMA, oldVendorSchema, vendorSchema));
				}
			}
		}
		return vendorSchema;
	}

	public Schema basicGetVendorSchema() {
		return vendorSchema;
	}

	public void setVendorSchema(Schema newVendorSchema) {
		Schema oldVendorSchema = vendorSchema;
		vendorSchema = newVendorSchema;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ECatModelPackage.ECAT_REMOTE_SCHEMA__VENDOR_SCHEMA, oldVendorSchema, vendorSchema));
		}
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__REMOTE_TABLES:
				// Reading this feature reflectively goes through getRemoteTables and so starts a
				// table load.
				return getRemoteTables();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__REMOTE_DATABASE:
				if (resolve) return getRemoteDatabase();
				return basicGetRemoteDatabase();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__VENDOR_SCHEMA:
				if (resolve) return getVendorSchema();
				return basicGetVendorSchema();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__REMOTE_TABLES:
				// Each getRemoteTables call reloads before returning the list, so clear and addAll
				// each run a load first; newValue must be a Collection.
				getRemoteTables().clear();
				getRemoteTables().addAll((Collection)newValue);
				return;
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__REMOTE_DATABASE:
				setRemoteDatabase((ECatRemoteDatabase)newValue);
				return;
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__VENDOR_SCHEMA:
				setVendorSchema((Schema)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__REMOTE_TABLES:
				getRemoteTables().clear();
				return;
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__REMOTE_DATABASE:
				setRemoteDatabase((ECatRemoteDatabase)null);
				return;
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__VENDOR_SCHEMA:
				setVendorSchema((Schema)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__REMOTE_TABLES:
				// Asking whether remote tables are set also starts a load.
				return !getRemoteTables().isEmpty();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__REMOTE_DATABASE:
				return basicGetRemoteDatabase() != null;
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__VENDOR_SCHEMA:
				return vendorSchema != null;
		}
		return super.eIsSet(featureID);
	}

	/** 
	 * Gets the remote tables
	 */
	public EList getRemoteTables() {
		// A shallow load runs on every call, not just the first, and the inherited tables field is
		// returned as it stands afterwards.
		loadTables(false);
		return tables;
	}
	
	@Override
	public EList getTables() {
		// Overriding getTables means any code using the standard Schema API also gets the
		// on-demand load.
		return getRemoteTables();
	}
	
    /*
	 * Loads the tables with a deep load on demand
	 */
	public EList getTablesDeepLoad() {		
		// Same as getRemoteTables but asks the loader for a deep load.
		loadTables(true);
		return tables; 
	}


	/*
	 * Loads the data on demand
	 */
	private synchronized void loadTables(boolean deepLoad) {
		// Delivery is saved and turned off so tables added during the load do not notify adapters;
		// the finally block restores it even when loading fails.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			// The tablesLoaded flag is not consulted, so a reachable connection causes a reload on
			// each call.
			if(checkIfConnectionExisits()){
				loadTables(getConnection(), this, deepLoad);
			}else{
				// No live connection: fall back to the tables held in the model
				super.getTables();
			}
		} catch (Exception e) {
			// Failures are traced and passed to the plugin's handler rather than rethrown, so
			// callers get whatever the list holds at that point.
			EnterpriseCatalogPlugin.getDefault().trace("Could not load remote tables. Exception message: " + e.getMessage()); //$NON-NLS-1$
			DB2IIAdapterPlugin.getDefault().handleException(e);
		} finally {
			eSetDeliver(deliver);
		}
	}

	private static void loadTables(Connection connection, ECatRemoteSchema schema, boolean deepLoad) throws SQLException {
		// A new loader is created for each load.
		EcatTablesLoader loader = new EcatTablesLoader();
		loader.load(connection, schema, deepLoad);	
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		// Inherited features are tested against their fields directly; features not listed go to
		// eDynamicIsSet instead of super.eIsSet.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__EANNOTATIONS:
				return eAnnotations != null && !eAnnotations.isEmpty();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__NAME:
				// A string feature counts as set when it differs from its default; with a null
				// default, any non-null value counts.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__DEPENDENCIES:
				return dependencies != null && !dependencies.isEmpty();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__LABEL:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__COMMENTS:
				return comments != null && !comments.isEmpty();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__EXTENSIONS:
				return extensions != null && !extensions.isEmpty();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__PRIVILEGES:
				return privileges != null && !privileges.isEmpty();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__TRIGGERS:
				return triggers != null && !triggers.isEmpty();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__INDICES:
				return indices != null && !indices.isEmpty();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__TABLES:
				// Unlike the remote-tables case, this reads the field without triggering a load.
				return tables != null && !tables.isEmpty();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__SEQUENCES:
				return sequences != null && !sequences.isEmpty();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__DATABASE:
				return database != null;
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__CATALOG:
				return catalog != null;
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__ASSERTIONS:
				return assertions != null && !assertions.isEmpty();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__USER_DEFINED_TYPES:
				return userDefinedTypes != null && !userDefinedTypes.isEmpty();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__CHAR_SETS:
				return charSets != null && !charSets.isEmpty();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__ROUTINES:
				return routines != null && !routines.isEmpty();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__OWNER:
				return owner != null;
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__REMOTE_TABLES:
				// getRemoteTables is called twice here, and each call runs a load.
				return getRemoteTables() != null && !getRemoteTables().isEmpty();
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__REMOTE_DATABASE:
				return basicGetRemoteDatabase() != null;
			case ECatModelPackage.ECAT_REMOTE_SCHEMA__VENDOR_SCHEMA:
				return vendorSchema != null;
		}
		return eDynamicIsSet(eFeature);
	}
	
	/**
	 * Synchronized on the same monitor as loadTables, so a refresh cannot run in the middle of a
	 * load.
	 */
	public synchronized void refresh() {
		if (tables != null) {
			for (Iterator iter = tables.iterator(); iter.hasNext();) {
				// Every element is assumed to be an ECatRemoteTableImpl; any other element type
				// throws ClassCastException.
				ECatRemoteTableImpl table = (ECatRemoteTableImpl) iter.next();
				table.refresh();
			}
			tables.clear();
			// Each table is refreshed before the list is cleared and the field set to null.
			tables = null;
		}
		tablesLoaded = false;

		if (vendorSchema != null) {
			// The vendor schema's table list is also emptied.
			vendorSchema.getTables().clear();
		}
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		// Remote schemas are never reported as system objects.
		return false;
	}

	public EList basicGetTables() {
		// Returns the inherited list without going through loadTables.
		return super.getTables();
	}

	public boolean isTablesLoaded() {
		return tablesLoaded;
	}

	public void setTablesLoaded(boolean value) {
		// Changes the flag without sending any notification.
		tablesLoaded = value;
	}
}
