package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogNickname;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogSchema;
import com.ibm.datatools.db2.luw.remotecatalog.DB2IIAdapterPlugin;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.db2.luw.remotecatalog.loading.EcatColumnsLoader;
import com.ibm.datatools.db2.luw.remotecatalog.loading.EcatConstraintsLoader;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogImpl;
import com.ibm.datatools.metadata.ec.EnterpriseCatalogPlugin;
import com.ibm.datatools.metadata.ec.util.DBUtil;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.RemoteDataSet;
import com.ibm.db.models.db2.luw.util.TableToRemoteDataSetHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.impl.BaseTableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * EMF table for a remote catalog object. Columns, constraints, dependencies and nicknames are read
 * lazily over the catalog database connection, and refresh() drops them so the next getter reads
 * them again.
 */
public class ECatRemoteTableImpl extends BaseTableImpl implements
		ECatRemoteTable, ICatalogObject {

	/**
	 * Load flags. dependencyLoaded and nicknamesLoaded are set here; columnsLoaded and
	 * constraintsLoaded are only changed through their public setters and cleared by refresh().
	 */
	private boolean columnsLoaded = false;
	private boolean constraintsLoaded = false;
	private boolean dependencyLoaded = false;
	private boolean nicknamesLoaded = false;

	private static final long serialVersionUID = 1L;

	protected ECatRemoteTableImpl() {
		super();
	}

	protected BaseTable vendorTable;
	protected String tableType; // The table type

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#getConnection
	 * ()
	 */
	public Connection getConnection() {
		// Precondition: the catalog database must be an LUWCatalogDatabase, or the cast fails. Use
		// checkIfConnectionExisits() first when that is not certain.
		Database database = getCatalogDatabase();
		return ((LUWCatalogDatabase) database).getConnection();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#getCatalogDatabase
	 * ()
	 */
	public Database getCatalogDatabase() {
		// Walks table -> remote schema -> remote database -> server -> database. Any missing link
		// throws NullPointerException; checkIfConnectionExisits() is the null-tolerant form of
		// this walk.
		return getRemoteSchema().getRemoteDatabase().getLUWServer()
				.getLUWDatabase();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#
	 * checkIfConnectionExisits()
	 */
	public boolean checkIfConnectionExisits() {
		// Returns false at the first missing link and for a database that is not an
		// LUWCatalogDatabase. It returns true only when a non-null connection is present; the
		// connection is not tested for being open.
		ECatRemoteSchema rschema = getRemoteSchema();
		if (rschema == null)
			return false;

		ECatRemoteDatabase rdb = rschema.getRemoteDatabase();
		if (rdb == null) {
			return false;
		}
		LUWServer serv = rdb.getLUWServer();
		if (serv == null) {
			return false;
		}
		LUWDatabase db = serv.getLUWDatabase();
		if (db == null) {
			return false;
		}
		if (db instanceof LUWCatalogDatabase) {
			Connection conn = ((LUWCatalogDatabase) db).getConnection();
			if (conn == null) {
				return false;
			}
			return true;
		}
		return false;
	}

	protected EClass eStaticClass() {
		return ECatModelPackage.Literals.ECAT_REMOTE_TABLE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#
	 * getRemoteSchema()
	 */
	public ECatRemoteSchema getRemoteSchema() {
		// The remote schema is stored in the inherited schema field, so a proxy there is resolved
		// on read.
		ECatRemoteSchema remoteSchema = basicGetRemoteSchema();
		return remoteSchema != null && remoteSchema.eIsProxy() ? (ECatRemoteSchema) eResolveProxy((InternalEObject) remoteSchema)
				: remoteSchema;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#
	 * basicGetRemoteSchema()
	 */
	public ECatRemoteSchema basicGetRemoteSchema() {
		// The cast assumes the schema field only ever holds an ECatRemoteSchema.
		return (ECatRemoteSchema) schema;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#
	 * setRemoteSchema
	 * (com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema)
	 */
	public void setRemoteSchema(ECatRemoteSchema newRemoteSchema) {
		// Stored through the inherited schema feature, so schema and remote schema are one value
		// and share its notifications.
		super.setSchema(newRemoteSchema);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#getRemoteColumns
	 * ()
	 */
	public EList getRemoteColumns() {
		// Runs a load on every call. loadColumns() itself does not check columnsLoaded.
		loadColumns();
		return columns;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#getVendorTable
	 * ()
	 */
	public BaseTable getVendorTable() {
		// Resolving a proxy replaces the field, and a RESOLVE notification is sent only when
		// resolution yields a different object.
		if (vendorTable != null && vendorTable.eIsProxy()) {
			InternalEObject oldVendorTable = (InternalEObject) vendorTable;
			vendorTable = (BaseTable) eResolveProxy(oldVendorTable);
			if (vendorTable != oldVendorTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							ECatModelPackage.ECAT_REMOTE_TABLE__VENDOR_TABLE,
							oldVendorTable, vendorTable));
			}
		}
		return vendorTable;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#
	 * basicGetVendorTable()
	 */
	public BaseTable basicGetVendorTable() {
		return vendorTable;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#
	 * setVendorTable(org.eclipse.datatools.modelbase.sql.tables.BaseTable)
	 */
	public void setVendorTable(BaseTable newVendorTable) {
		BaseTable oldVendorTable = vendorTable;
		vendorTable = newVendorTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ECatModelPackage.ECAT_REMOTE_TABLE__VENDOR_TABLE,
					oldVendorTable, vendorTable));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.datatools.modelbase.sql.tables.impl.TableImpl#getColumns()
	 */
	public EList getColumns() {
		// Plain getColumns() also triggers the remote load, so any generic EMF traversal of
		// columns hits the database.
		return getRemoteColumns();
	}

	/**
	 * Get list of constraints - shallow load to get the basic info
	 * 
	 * @return EList
	 */
	public synchronized EList getConstraints() {
		// Shallow load, enough for basic constraint info. Use getConstraintsDeepLoad() for full
		// detail.
		loadConstraints(false);
		return constraints;
	}

	/**
	 * Get list of constraints - deep load
	 * 
	 * @return EList
	 */
	public EList getConstraintsDeepLoad() {
		loadConstraints(true);
		return constraints;
	}

	/**
	 * Lazy loading of constraints. Load only when user requests for it.
	 */
	private synchronized void loadConstraints(boolean deepLoad) {
		// Delivery is switched off so that filling the lists during a load sends no notifications.
		// The finally block restores the previous state even when loading throws.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			///// First check if a connection to the database exist, if not then
			///// abort loading.
			if (!checkIfConnectionExisits()) {
				// With no connection, the inherited getter only ensures the list exists, so
				// callers get an empty list instead of null.
				super.getConstraints();
			} else {
				loadConstraints(getConnection(), this, deepLoad);
			}
		} catch (Exception e) {
			EnterpriseCatalogPlugin.getDefault().trace(
					"Could not load remote constraints. Exception message: "
							+ e.getMessage());
			DB2IIAdapterPlugin.getDefault().handleException(e);
		} finally {
			eSetDeliver(deliver);
		}
	}

	/**
	 * Lazy loading of columns. Load only when user requests for it.
	 */
	private synchronized void loadColumns() {
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			//// First check if a connection to the database exist, if not then
			//// abort loading.
			if (!checkIfConnectionExisits()) {
				// With no connection, the inherited getter only creates the empty columns list;
				// nothing is loaded.
				super.getColumns();
			} else {
				loadColumns(getConnection(), this);
			}
		} catch (Exception e) {
			EnterpriseCatalogPlugin.getDefault().trace(
					"Could not load remote columns. Exception message: "
							+ e.getMessage());
			DB2IIAdapterPlugin.getDefault().handleException(e);
		} finally {
			eSetDeliver(deliver);
		}
	}

	/**
	 * Create a new columns loader to load columns for the remote table using
	 * the ec interface.
	 * 
	 * @param connection
	 * @param table
	 * @throws SQLException
	 */
	public static void loadColumns(Connection connection,
			ECatRemoteTable table) throws SQLException {
		EcatColumnsLoader loader = new EcatColumnsLoader();
		// The third argument is false, so columns always take the shallow path here.
		loader.load(connection, table, false);
	}

	/**
	 * Create a new constraints loader to load the constraints for the remote
	 * table using the ec interface.
	 * 
	 * @param connection
	 * @param table
	 * @param deepLoad
	 * @throws SQLException
	 */
	private static void loadConstraints(Connection connection,
			ECatRemoteTable table, boolean deepLoad) throws SQLException {
		EcatConstraintsLoader loader = new EcatConstraintsLoader();
		loader.load(connection, table, deepLoad);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.datatools.modelbase.sql.tables.impl.TableImpl#eIsSet(org.eclipse
	 * .emf.ecore.EStructuralFeature)
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		// Unlike eIsSetGen, the column and constraint cases call the getters first, so asking
		// whether a feature is set can query the database.
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case ECatModelPackage.ECAT_REMOTE_TABLE__COLUMNS:
			// Unloaded columns list will still be NULL, and empty if there are
			// no columns.
			// So if there is a length then the elements have been loaded
			// already, return true.
			getColumns();
			// A table with no columns reports "not set" even after a successful load.
			return (columns != null && !columns.isEmpty());

		case ECatModelPackage.ECAT_REMOTE_TABLE__CONSTRAINTS:
			getConstraints();
			return (constraints != null && !constraints.isEmpty());

		case ECatModelPackage.ECAT_REMOTE_TABLE__REMOTE_COLUMNS:
			return !getRemoteColumns().isEmpty();
		}
		return eIsSetGen(eFeature);
	}

	/**
	 * Checks the features that eIsSet does not handle itself, reading the
	 * fields directly instead of triggering a load.
	 * 
	 * Called as "eIsSetGen(eFeature)" from "eIsSet" method.
	 */
	public boolean eIsSetGen(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0: // annotations
			return eAnnotations != null && !eAnnotations.isEmpty();
		case 1: // name
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT
					.equals(name);
		case 2: // dependencies
			return dependencies != null && !dependencies.isEmpty();
		case 3: // description
			return DESCRIPTION_EDEFAULT == null ? description != null
					: !DESCRIPTION_EDEFAULT.equals(description);
		case 4: // label
			return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT
					.equals(label);
		case 5: // comments
			return comments != null && !comments.isEmpty();
		case 6: // extensions
			return extensions != null && !extensions.isEmpty();
		case 7: // privileges
			return privileges != null && !privileges.isEmpty();
		case 8: // columns
			return columns != null && !columns.isEmpty();
		case 9: // supertable
			return supertable != null;
		case 10: // subtables
			return subtables != null && !subtables.isEmpty();
		case 11: // schema
			return schema != null;
		case 12: // udt
			return udt != null;
		case 13: // triggers
			return triggers != null && !triggers.isEmpty();
		case 14: // index
			return index != null && !index.isEmpty();
		case 15: // selfRefColumnGeneration
			return selfRefColumnGeneration != SELF_REF_COLUMN_GENERATION_EDEFAULT;
		case 16: // insertable
			// Insertable and updatable are computed by their getters, not read from a field.
			return isInsertable();
		case 17: // updatable
			return isUpdatable();
		case 18: // constraints
			return constraints != null && !constraints.isEmpty();
		case 19: // referencingForeignKeys
			return referencingForeignKeys != null
					&& !referencingForeignKeys.isEmpty();
		case ECatModelPackage.ECAT_REMOTE_TABLE__REMOTE_SCHEMA:
			return basicGetRemoteSchema() != null;
		case ECatModelPackage.ECAT_REMOTE_TABLE__REMOTE_COLUMNS:
			return !getRemoteColumns().isEmpty();
		case ECatModelPackage.ECAT_REMOTE_TABLE__VENDOR_TABLE:
			return vendorTable != null;
		}
		return eDynamicIsSet(eFeature);
	
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#setTableType
	 * (java.lang.String)
	 */
	public void setTableType(String type) {
		tableType = type;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#getTableType
	 * ()
	 */
	public String getTableType() {
		return tableType;
	}

	/**
	 * Get Nickname. Returns null if nickname does not exist.
	 * 
	 * @param t
	 * @param nicknameSchema
	 *            schema under which the nickname is defined
	 * @param nickname
	 *            the nickname
	 * @return
	 */
	public static LUWNickname getNickName(Table t, String nicknameSchema,
			String nickname) {
		// Precondition: t must be an ECatRemoteTable with a complete schema, database and server
		// chain.
		LUWServer server = ((ECatRemoteTable) t).getRemoteSchema()
				.getRemoteDatabase().getLUWServer();
		Schema schema = getSchema(nicknameSchema, server);
		// A schema name that is not found gives null, the same result as a missing nickname.
		if(null == schema) return null;
		Iterator it = schema.getTables().iterator();
		while (it.hasNext()) {
			Table tab = (Table) it.next();
			// Name match is exact and case-sensitive. The first table with that name in the schema
			// is returned as the nickname.
			if (tab.getName().equals(nickname)) {
				return (LUWNickname) tab;
			}
		}
		return null;
	}

	/**
	 * Given a name of a schema and a server, searches for the schema in the
	 * server's database and returns it.
	 * 
	 * Returns null if schema is not found.
	 * 
	 * @param schemaName
	 * @param server
	 * @return
	 */
	public static Schema getSchema(String schemaName, LUWServer server) {
		Database d = server.getLUWDatabase();

		Iterator it = d.getSchemas().iterator();
		while (it.hasNext()) {
			Schema s = (Schema) it.next();
			// Only the argument is trimmed. For example " ADMIN " finds "ADMIN", but a stored name
			// with padding never matches.
			if (s.getName().equals(schemaName.trim())) {
				return s;
			}
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#createNickname
	 * (java.lang.String, java.lang.String)
	 */
	public int createNickname(String nicknameSchema, String nickname) {
		String serverName = getRemoteSchema().getRemoteDatabase()
				.getLUWServer().getName();
		String serverType = getRemoteSchema().getRemoteDatabase()
				.getLUWServer().getServerType();
		String serverVersion = getRemoteSchema().getRemoteDatabase()
				.getLUWServer().getServerVersion();
		String tableName = getName();
		// -1 is returned when the creation call throws before result is set.
		int result = -1;

		try {
			EnterpriseCatalogImpl ecat = new EnterpriseCatalogImpl();
			String schemaName = null;
			// The remote schema name stays null for servers without schema support, and
			// createNickname receives null for it.
			if (ecat.schemaSupported(getConnection(), serverType, serverName,
					serverVersion)) {
				// Pass null for servers that do not support schemas.
				schemaName = this.schema.getName();
			}
			// result is assigned before the reload below. A failure while reloading is only
			// traced, and the creation result is still returned.
			result = ecat.createNickname(getConnection(), "", serverName,
					schemaName, tableName, nicknameSchema, nickname);
			
			// Reload the tables of the nickname's schema so the new nickname
			// shows up.
			LUWCatalogSchema nnSchema = getNickNameSchema(nicknameSchema);
			LUWCatalogSchema.loadTables(getConnection(), nnSchema
					.getTables(), nnSchema, 0);
		} catch (Exception e) {
			EnterpriseCatalogPlugin.getDefault().trace(
					"Could not create nickname. Exception message: "
							+ e.getMessage());
			DB2IIAdapterPlugin.getDefault().handleException(e);
		}

		return result;
	}
	
	/*
	 * Returns the catalog schema with the given name, or null if not found.
	 */
	public LUWCatalogSchema getNickNameSchema(String nicknameSchema){
		// Same exact, untrimmed name match as in getNickName, but it searches the catalog database
		// of this table.
		LUWCatalogDatabase db=(LUWCatalogDatabase)this.getCatalogDatabase();
		Iterator it=db.getSchemas().iterator();
		while(it.hasNext()){
			Schema schema=(Schema)it.next();
			if (schema.getName().equals(nicknameSchema)){
				return (LUWCatalogSchema)schema;
			}	
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable#getCreateNNStr
	 * (java.lang.String, java.lang.String)
	 */
	public String getCreateNNStr(String nicknameSchema, String nickname) {
		String remoteServerName = getRemoteSchema().getRemoteDatabase()
				.getLUWServer().getName();
		String serverType = getRemoteSchema().getRemoteDatabase()
				.getLUWServer().getServerType();
		String serverVersion = getRemoteSchema().getRemoteDatabase()
				.getLUWServer().getServerVersion();
		String remoteTable = getName();
		// Example: schema NS, nickname NN, server SRV, remote schema RS and table T give "CREATE
		// NICKNAME NS.NN FOR SRV.RS.T"; without schema support it gives "...FOR SRV.T". Names are
		// appended as given, without quoting.
		StringBuffer query = new StringBuffer();

		try {
			EnterpriseCatalogImpl ecat = new EnterpriseCatalogImpl();
			String remoteSchema = null;
			// If this check throws, nothing has been appended yet and an empty string is returned.
			if (ecat.schemaSupported(getConnection(), serverType,
					remoteServerName, serverVersion)) {
				// Pass null for servers that do not support schemas.
				remoteSchema = this.schema.getName();
			}
			query.append("CREATE NICKNAME ");
			query.append(nicknameSchema);
			query.append(".");
			query.append(nickname);
			query.append(" FOR ");
			query.append(remoteServerName);
			query.append(".");
			if (remoteSchema != null) {
				query.append(remoteSchema);
				query.append(".");
			}
			query.append(remoteTable);
		} catch (Exception e) {
			EnterpriseCatalogPlugin
					.getDefault()
					.trace(
							"Could not create 'Create nickname' statement. Exception message: "
									+ e.getMessage());
			DB2IIAdapterPlugin.getDefault().handleException(e);
		}
		return query.toString();
	}

	public synchronized void refresh() {
		// Each cached list is cleared and set to null, so the next getter builds a new list and
		// loads it again.
		if (dependencies != null) {
			dependencies.clear();
			dependencies = null;
		}
		dependencyLoaded = false;

		if (columns != null) {
			columns.clear();
			columns = null;
		}

		columnsLoaded = false;
		
		// Nicknames are refreshed only if already loaded. Calling getNickname() while unloaded
		// would first query the database just to refresh.
		if (nicknamesLoaded == true) {
			List nicknames = getNickname();
			if (nicknames != null) {
				Iterator iter = nicknames.iterator();
				while (iter.hasNext()) {
					LUWCatalogNickname nickname = (LUWCatalogNickname) iter
							.next();
					nickname.refresh();
				}
			}
		}

		nicknamesLoaded = false;

		if (constraints != null) {
			constraints.clear();
			constraints = null;
		}

		constraintsLoaded = false;

		// Only the vendor table's lists are emptied; the vendor table reference itself is kept.
		if (vendorTable != null) {
			vendorTable.getConstraints().clear();
			vendorTable.getColumns().clear();
		}

		// Runs last so that listeners see the state after all caches are cleared.
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public EList getNickname() {
		// Loads at most once until refresh(), even when loading failed or no connection existed.
		if (nicknamesLoaded == false) {
			loadNickames();
		}
		RemoteDataSet rds = TableToRemoteDataSetHelper.getRemoteDataSet(this);
		// Returns null when the helper finds no remote data set for this table.
		if (rds != null)
			return rds.getNickname();
		return null;
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ECatModelPackage.ECAT_REMOTE_TABLE__REMOTE_SCHEMA:
			// With resolve false the raw stored value is returned and a proxy stays unresolved.
			if (resolve)
				return getRemoteSchema();
			return basicGetRemoteSchema();
		case ECatModelPackage.ECAT_REMOTE_TABLE__REMOTE_COLUMNS:
			return getRemoteColumns();
		case ECatModelPackage.ECAT_REMOTE_TABLE__VENDOR_TABLE:
			if (resolve)
				return getVendorTable();
			return basicGetVendorTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ECatModelPackage.ECAT_REMOTE_TABLE__REMOTE_SCHEMA:
			setRemoteSchema((ECatRemoteSchema) newValue);
			return;
		case ECatModelPackage.ECAT_REMOTE_TABLE__REMOTE_COLUMNS:
			// Clear and addAll both go through getRemoteColumns(), so a load runs before the list
			// is replaced.
			getRemoteColumns().clear();
			getRemoteColumns().addAll((Collection) newValue);
			return;
		case ECatModelPackage.ECAT_REMOTE_TABLE__VENDOR_TABLE:
			setVendorTable((BaseTable) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case ECatModelPackage.ECAT_REMOTE_TABLE__REMOTE_SCHEMA:
			setRemoteSchema((ECatRemoteSchema) null);
			return;
		case ECatModelPackage.ECAT_REMOTE_TABLE__REMOTE_COLUMNS:
			getRemoteColumns().clear();
			return;
		case ECatModelPackage.ECAT_REMOTE_TABLE__VENDOR_TABLE:
			setVendorTable((BaseTable) null);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ECatModelPackage.ECAT_REMOTE_TABLE__REMOTE_SCHEMA:
			return basicGetRemoteSchema() != null;
		case ECatModelPackage.ECAT_REMOTE_TABLE__REMOTE_COLUMNS:
			// Uses the loading getter, so this check can query the database, as
			// eIsSet(EStructuralFeature) does.
			return !getRemoteColumns().isEmpty();
		case ECatModelPackage.ECAT_REMOTE_TABLE__VENDOR_TABLE:
			return vendorTable != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * This will load the nicknames for the given table.
	 */
	private synchronized void loadNickames() {
		// Checked again under the lock, because getNickname() tests the flag without
		// synchronization.
		if (nicknamesLoaded == true)
			return;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			///// First check if a connection to the database exist, if not then
			///// abort loading.
			if (checkIfConnectionExisits()) {
				loadNicknames(getConnection(), this);
			}
		} catch (Exception e) {
			EnterpriseCatalogPlugin.getDefault().trace(
					"Could not load nicknames. Exception message: "
							+ e.getMessage());
			DB2IIAdapterPlugin.getDefault().handleException(e);
		} finally {
			eSetDeliver(deliver);
			// Set in finally, so a failed load or a missing connection still counts as loaded.
			// Only refresh() allows a retry.
			nicknamesLoaded = true;
		}
	}

	/**
	 * This will load the list of nicknames that are available for a given
	 * table. This searches all schemas for nicknames for the specified table.
	 * 
	 * @param connection
	 *            the connection to use.
	 * @param table
	 *            the table for which nicknames are being loaded.
	 * @return
	 * @throws SQLException
	 */
	public static List loadNicknames(Connection connection, Table table)
			throws SQLException {
		// Get members required to create Model objects
		Database database = ((ECatRemoteTable) table).getRemoteSchema()
				.getRemoteDatabase().getLUWServer().getLUWDatabase();
		DatabaseDefinition databaseDefinition = DataToolsPlugin
				.getDefault().getDatabaseDefinitionRegistry().getDefinition(
						database);
		DataModelElementFactory factory = databaseDefinition
				.getDataModelElementFactory();

		String serverName = ((ECatRemoteTable) table).getRemoteSchema()
				.getRemoteDatabase().getLUWServer().getName();
		String serverType = ((ECatRemoteTable) table).getRemoteSchema()
				.getRemoteDatabase().getLUWServer().getServerType();
		String serverVersion = ((ECatRemoteTable) table).getRemoteSchema()
				.getRemoteDatabase().getLUWServer().getServerVersion();
		String tableName = ((ECatRemoteTable) table).getName();
		EnterpriseCatalogImpl ecat = new EnterpriseCatalogImpl();
		String schemaName = null;
		if (ecat.schemaSupported(connection, serverType, serverName,
				serverVersion)) {
			schemaName = ((ECatRemoteTable) table).getSchema().getName();
		}
		List nicknames = new ArrayList();
		ResultSet rs = null;
		try {
			rs = ecat.getNicknameByTable(connection, "", serverName, schemaName,
					tableName);
			while (rs.next()) {
				// Catalog values are trimmed before lookup, because the name match in getNickName
				// is exact.
				String nickSchema = rs.getString("TABSCHEMA").trim();
				String nickName = rs.getString("TABNAME").trim();
				System.out
						.println("ECatRemoteTableImpl:loadNicknames: nickSchema: "
								+ nickSchema + " nickname: " + nickName);
				LUWNickname nickName1 = getNickName(table, nickSchema, nickName);
				// Nicknames named in the catalog but absent from the loaded model are skipped.
				if (null == nickName1)
					continue;

				((LUWCatalogNickname) nickName1).getRemoteDataSet();
				nicknames.add(nickName1);
			}
		} finally {
			// Runs in finally so the result set is closed even when iteration throws.
			DBUtil.closeResultSet(rs, true);
		}

		EnterpriseCatalogPlugin.getDefault().trace(
				"Total nicknames loaded: " + nicknames.size());
		return nicknames;
	}

	public EList getDependencies() {
		if (dependencyLoaded == false) {
			loadDependencies();
		}
		return dependencies;
	}

	private synchronized void loadDependencies() {
		// Checked again under the lock, because getDependencies() tests the flag without
		// synchronization.
		if (dependencyLoaded == true)
			return;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			///// First check if a connection to the database exist, if not then
			///// abort loading.
			if (!checkIfConnectionExisits()) {
				super.getDependencies();
			} else {
				// super.getDependencies() creates the list, and the dependencies are appended to
				// it in place.
				loadDependencies(getConnection(), super.getDependencies(), this);
			}
		} catch (Exception e) {
			EnterpriseCatalogPlugin.getDefault().trace(
					"Could not load dependencies. Exception message: "
							+ e.getMessage());
			DB2IIAdapterPlugin.getDefault().handleException(e);
		} finally {
			eSetDeliver(deliver);
			// Set even on failure or no connection; refresh() is the only way to load again.
			dependencyLoaded = true;
		}

	}

	/**
	 * Adds a dependency on each nickname defined for the remote table, using
	 * the ec interface to find the nicknames.
	 * 
	 * @param connection
	 * @param list
	 *            the list the dependencies are added to
	 * @param table
	 * @throws SQLException
	 */
	public static void loadDependencies(Connection connection, EList list,
			Table table) throws SQLException {
		// Get members required to create Model objects
		Database database = ((ECatRemoteTable) table).getRemoteSchema()
				.getRemoteDatabase().getLUWServer().getLUWDatabase();
		DatabaseDefinition databaseDefinition = DataToolsPlugin
				.getDefault().getDatabaseDefinitionRegistry().getDefinition(
						database);
		DataModelElementFactory factory = databaseDefinition
				.getDataModelElementFactory();

		String serverName = ((ECatRemoteTable) table).getRemoteSchema()
				.getRemoteDatabase().getLUWServer().getName();
		String serverType = ((ECatRemoteTable) table).getRemoteSchema()
				.getRemoteDatabase().getLUWServer().getServerType();
		String serverVersion = ((ECatRemoteTable) table).getRemoteSchema()
				.getRemoteDatabase().getLUWServer().getServerVersion();
		String tableName = table.getName();
		EnterpriseCatalogImpl ecat = new EnterpriseCatalogImpl();
		String schemaName = null;
		if (ecat.schemaSupported(connection, serverType, serverName,
				serverVersion)) {
			schemaName = table.getSchema().getName();
		}
		ResultSet rs = null;
		try {
			rs = ecat.getNicknameByTable(connection, "", serverName, schemaName,
					tableName);
			while (rs.next()) {
				// Unlike loadNicknames, these values are not trimmed. getSchema trims the schema
				// name, but the nickname name must match exactly.
				String nickSchema = rs.getString("TABSCHEMA");
				String nickName = rs.getString("TABNAME");
				LUWNickname nickName1 = getNickName(table, nickSchema, nickName);
				if (nickName1 == null)
					continue;
				// Each dependency points to one nickname of this table. Skipped rows add nothing.
				Dependency dep = (Dependency) factory.create(SQLSchemaPackage.eINSTANCE.getDependency());
				dep.setTargetEnd(nickName1);
				list.add(dep);
			}
		} finally {
			DBUtil.closeResultSet(rs, true);
		}
		int dependencyCount = list == null ? 0 : list.size();
		EnterpriseCatalogPlugin.getDefault().trace(
				"Total dependencies loaded: " + dependencyCount);
	}

	/**
	 * @return the basic columns list
	 */
	public EList basicGetColumns() {
		// Bypasses the lazy load and returns the inherited list as it stands.
		return super.getColumns();
	}

	/**
	 * @return the basic constraints list
	 */
	public EList basicGetConstraints() {
		// Bypasses the lazy load and returns the inherited list as it stands.
		return super.getConstraints();
	}

	/**
	 * @return the constraintsLoaded
	 */
	public boolean isConstraintsLoaded() {
		return constraintsLoaded;
	}

	/**
	 * @return the columnsLoaded
	 */
	public boolean isColumnsLoaded() {
		return columnsLoaded;
	}

	/**
	 * @param value
	 *            the constraintsLoaded to set
	 */
	public void setConstraintsLoaded(boolean value) {
		this.constraintsLoaded = value;
	}

	/**
	 * @param value
	 *            the columnsLoaded to set
	 */
	public void setColumnsLoaded(boolean value) {
		this.columnsLoaded = value;
	}
}
