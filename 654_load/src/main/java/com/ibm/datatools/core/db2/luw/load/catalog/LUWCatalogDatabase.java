package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterListener;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.datatools.core.db2.luw.load.provider.StorageProvider;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.db.models.db2.luw.impl.LUWDatabaseImpl;

/**
 * A DB2 LUW database read from its SYSCAT views through the connection: its schemas
 * (SYSCAT.SCHEMATA), the users, groups and roles that hold its privileges (SYSCAT.DBAUTH) and its roles (SYSCAT.ROLES), its
 * federated wrappers and servers (SYSCAT.WRAPPERS, SYSCAT.SERVERS) and, through the registered
 * storage provider, its storage. Each list is read when first asked for and read again after
 * refresh().
 */
public class LUWCatalogDatabase extends LUWDatabaseImpl implements ICatalogObject {

	/** The plug-in whose extension points give the storage, module and remote catalog providers. */
	public static final String PLUGIN_ID = "com.ibm.datatools.core.db2.luw.load"; //$NON-NLS-1$

	protected Connection connection;
	protected boolean schemasLoaded = false;
	protected boolean schemasLoading = false;
	protected Map cachedSchema = new HashMap();
	private boolean authLoaded = false;
	private boolean privilegesLoaded = false;
	private boolean wrappersLoaded = false;
	private boolean serversLoaded = false;
	private boolean tablespacesLoaded = false;
	private boolean bufferpoolsLoaded = false;
	private boolean groupsLoaded = false;
	private Map cachedAuth = new HashMap();
	private FilterListener filterListener = null;

	private static StorageProvider storageProvider = null;
	private static boolean storageProviderRead = false;

	/** The database privileges of SYSCAT.DBAUTH: the column of each and the action it grants. */
	private static final String[][] DATABASE_AUTHORITIES = {
			{"DBADMAUTH", "DBADM"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"CREATETABAUTH", "CREATETAB"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"BINDADDAUTH", "BINDADD"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"CONNECTAUTH", "CONNECT"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"NOFENCEAUTH", "CREATE_NOT_FENCED_ROUTINE"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"IMPLSCHEMAAUTH", "IMPLICIT_SCHEMA"}, //$NON-NLS-1$ //$NON-NLS-2$
			{"LOADAUTH", "LOAD"}}; //$NON-NLS-1$ //$NON-NLS-2$

	public LUWCatalogDatabase(Connection connection) {
		super();
		if (connection == null)
			throw new RuntimeException();
		this.connection = connection;
	}

	public synchronized void refresh() {
		if (schemasLoaded) {
			schemasLoaded = false;
			// the schemas stay in the cache, so that a reload keeps the objects of the same name
		}
		if (authLoaded) {
			authLoaded = false;
			super.getAuthorizationIds().clear();
			cachedAuth.clear();
		}
		if (privilegesLoaded) {
			privilegesLoaded = false;
			super.getPrivileges().clear();
		}
		if (wrappersLoaded) {
			wrappersLoaded = false;
			super.getWrappers().clear();
		}
		if (serversLoaded) {
			serversLoaded = false;
			super.getServers().clear();
		}
		tablespacesLoaded = false;
		bufferpoolsLoaded = false;
		groupsLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return connection;
	}

	public Database getCatalogDatabase() {
		return this;
	}

	public EList getSchemas() {
		if (!schemasLoaded)
			loadSchemas();
		return super.getSchemas();
	}

	public EList getAuthorizationIds() {
		if (!authLoaded)
			loadAuthorizationIds();
		return super.getAuthorizationIds();
	}

	public EList getPrivileges() {
		if (!privilegesLoaded)
			loadPrivileges();
		return super.getPrivileges();
	}

	public EList getWrappers() {
		if (!wrappersLoaded)
			loadWrappers();
		return super.getWrappers();
	}

	public EList getServers() {
		if (!serversLoaded)
			loadServers();
		return super.getServers();
	}

	public EList getTablespaces() {
		EList list = super.getTablespaces();
		if (!tablespacesLoaded) {
			tablespacesLoaded = true;
			StorageProvider provider = getStorageProvider();
			if (provider != null)
				fill(list, provider.getTableSpaces(this));
		}
		return list;
	}

	public EList getBufferpools() {
		EList list = super.getBufferpools();
		if (!bufferpoolsLoaded) {
			bufferpoolsLoaded = true;
			StorageProvider provider = getStorageProvider();
			if (provider != null)
				fill(list, provider.getBufferPools(this));
		}
		return list;
	}

	public EList getGroups() {
		EList list = super.getGroups();
		if (!groupsLoaded) {
			groupsLoaded = true;
			StorageProvider provider = getStorageProvider();
			if (provider != null)
				fill(list, provider.getPartitionGroups(this));
		}
		return list;
	}

	private void fill(EList list, Collection loaded) {
		if (loaded == null || loaded == list)
			return;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		list.clear();
		list.addAll(loaded);
		eSetDeliver(deliver);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLSchemaPackage.eINSTANCE.getDatabase_Schemas())
			getSchemas();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getDatabase_AuthorizationIds())
			getAuthorizationIds();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges())
			getPrivileges();
		else if (eFeature == LUWPackage.eINSTANCE.getLUWDatabase_Wrappers())
			getWrappers();
		else if (eFeature == LUWPackage.eINSTANCE.getLUWDatabase_Servers())
			getServers();
		return super.eIsSet(eFeature);
	}

	/**
	 * The storage provider registered with the storageProvider extension point, read once; null
	 * when none is registered or the platform does not run.
	 */
	public static synchronized StorageProvider getStorageProvider() {
		if (!storageProviderRead) {
			storageProviderRead = true;
			Object provider = createExtension("storageProvider"); //$NON-NLS-1$
			if (provider instanceof StorageProvider)
				storageProvider = (StorageProvider) provider;
		}
		return storageProvider;
	}

	/** The class of the first extension of one of this plug-in's extension points, or null. */
	static Object createExtension(String extensionPoint) {
		try {
			if (Platform.getExtensionRegistry() == null)
				return null;
			IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint(PLUGIN_ID, extensionPoint);
			if (point == null)
				return null;
			IConfigurationElement[] elements = point.getConfigurationElements();
			if (elements.length > 0)
				return elements[0].createExecutableExtension("class"); //$NON-NLS-1$
		} catch (Exception e) {
			// no provider
		}
		return null;
	}

	/**
	 * The version of the database as a number: "V9.7" gives 9.7; 0 when it has none.
	 */
	public static float getVersion(Database database) {
		String version = database == null ? null : database.getVersion();
		if (version == null)
			return 0f;
		StringBuffer number = new StringBuffer();
		boolean dot = false;
		for (int i = 0; i < version.length(); i++) {
			char c = version.charAt(i);
			if (Character.isDigit(c))
				number.append(c);
			else if (c == '.' && !dot && number.length() > 0) {
				number.append(c);
				dot = true;
			} else if (number.length() > 0)
				break;
		}
		try {
			return number.length() == 0 ? 0f : Float.parseFloat(number.toString());
		} catch (NumberFormatException e) {
			return 0f;
		}
	}

	/**
	 * The batch load switch that the loader puts in the database's LOAD_PROPERTY annotation.
	 */
	public boolean isBatchLoad() {
		String value = getLoadProperty("BATCH_LOAD"); //$NON-NLS-1$
		return value != null && Boolean.valueOf(value).booleanValue();
	}

	/**
	 * The load option bits of the LOAD_PROPERTY annotation; 0 when there is none.
	 */
	public int getLoadOptions() {
		String value = getLoadProperty("LOAD_OPTIONS"); //$NON-NLS-1$
		try {
			return value == null ? 0 : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private String getLoadProperty(String key) {
		for (Iterator iter = getEAnnotations().iterator(); iter.hasNext();) {
			EAnnotation eAnnotation = (EAnnotation) iter.next();
			if ("LOAD_PROPERTY".equals(eAnnotation.getSource())) //$NON-NLS-1$
				return (String) eAnnotation.getDetails().get(key);
		}
		return null;
	}

	public Schema getSchema(String schemaName) {
		if (!schemasLoaded)
			getSchemas();
		return (Schema) cachedSchema.get(schemaName);
	}

	protected void iniCachedSchema() {
		cachedSchema = new HashMap();
	}

	protected void cacheSchema(Schema schema) {
		cachedSchema.put(schema.getName(), schema);
	}

	/**
	 * The schema of that name and kind loaded before, from the cache or else from the old list, for
	 * a reload to keep; null when there is none or the loader is not to reuse objects.
	 */
	protected static Object findSchema(Map cached, Object[] oldList, String name, EClass metaclass) {
		if (!LUWOverwriteStatus.IS_OVERWRITE)
			return null;
		Object element = cached == null ? null : cached.get(name);
		if (element != null && (metaclass == null || metaclass.isSuperTypeOf(((Schema) element).eClass())))
			return element;
		return findElement(oldList, name, metaclass);
	}

	/** The catalog object of that name and kind in the list, or null. */
	static Object findElement(Object[] list, String name, EClass metaclass) {
		if (list == null)
			return null;
		for (int i = 0; i < list.length; i++) {
			if (!(list[i] instanceof SQLObject) || !(list[i] instanceof ICatalogObject))
				continue;
			SQLObject object = (SQLObject) list[i];
			if (name.equals(object.getName()) && (metaclass == null || metaclass.isSuperTypeOf(object.eClass())))
				return object;
		}
		return null;
	}

	/**
	 * The predicate of the profile's schema filter on SCHEMANAME, or null when there is none.
	 */
	protected static String getSchemaFilter(Database database) {
		ConnectionFilter filter = getConnectionFilter(database, ConnectionFilter.SCHEMA_FILTER);
		if (filter == null)
			return null;
		return CatalogLoadUtil.getFilterString(filter.getPredicate(), "SCHEMANAME"); //$NON-NLS-1$
	}

	/**
	 * A condition that keeps the rows whose schema column names a schema the profile's schema
	 * filter lets through, or null when there is no filter.
	 */
	public static String getFilteredSchemaList(Database database, String schemaColumn) {
		String filter = getSchemaFilter(database);
		if (filter == null)
			return null;
		return schemaColumn + " IN (SELECT SCHEMANAME FROM SYSCAT.SCHEMATA WHERE " + filter + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** The profile's filter of that kind for the database, else the data tools wide one. */
	static ConnectionFilter getConnectionFilter(Database database, String filterName) {
		return getConnectionFilter(database, database.getName(), filterName);
	}

	/** The filter of that kind set for one object (a schema) of the database, else the connection's. */
	static ConnectionFilter getConnectionFilter(Database database, String owner, String filterName) {
		ConnectionInfo connectionInfo;
		try {
			connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);
		} catch (RuntimeException e) {
			return null;
		}
		if (connectionInfo == null)
			return null;
		ConnectionFilter filter = owner == null ? null : connectionInfo.getFilter(owner + "::" + filterName); //$NON-NLS-1$
		if (filter == null)
			filter = connectionInfo.getFilter(filterName);
		return filter;
	}

	/**
	 * The user (type U or none), group (G) or role (R) of that name among the database's
	 * authorization identifiers; one the catalog does not list joins them.
	 */
	public static AuthorizationIdentifier getAuthorizationId(Database database, String name, String type) {
		if (database instanceof LUWCatalogDatabase)
			return ((LUWCatalogDatabase) database).getAuthorizationId(name, type);
		for (Iterator it = database.getAuthorizationIds().iterator(); it.hasNext();) {
			AuthorizationIdentifier id = (AuthorizationIdentifier) it.next();
			if (id.getName().equals(name) && isOfType(id, type))
				return id;
		}
		AuthorizationIdentifier id = createAuthorizationId(name, type);
		database.getAuthorizationIds().add(id);
		return id;
	}

	private synchronized AuthorizationIdentifier getAuthorizationId(String name, String type) {
		if (!authLoaded)
			getAuthorizationIds();
		AuthorizationIdentifier id = (AuthorizationIdentifier) cachedAuth.get(name);
		if (id != null && isOfType(id, type))
			return id;
		for (Iterator it = super.getAuthorizationIds().iterator(); it.hasNext();) {
			AuthorizationIdentifier other = (AuthorizationIdentifier) it.next();
			if (other.getName().equals(name) && isOfType(other, type))
				return other;
		}
		id = createAuthorizationId(name, type);
		boolean deliver = eDeliver();
		eSetDeliver(false);
		super.getAuthorizationIds().add(id);
		eSetDeliver(deliver);
		cachedAuth.put(name, id);
		return id;
	}

	private static boolean isOfType(AuthorizationIdentifier id, String type) {
		if (type == null)
			return true;
		if ("G".equals(type)) //$NON-NLS-1$
			return id instanceof Group;
		if ("R".equals(type)) //$NON-NLS-1$
			return id instanceof Role;
		return id instanceof User;
	}

	private static AuthorizationIdentifier createAuthorizationId(String name, String type) {
		AuthorizationIdentifier id;
		if ("G".equals(type)) //$NON-NLS-1$
			id = new LUWCatalogGroup();
		else if ("R".equals(type)) //$NON-NLS-1$
			id = new LUWCatalogRole();
		else
			id = new LUWCatalogUser();
		id.setName(name);
		return id;
	}

	private synchronized void loadSchemas() {
		if (schemasLoaded || schemasLoading)
			return;
		schemasLoading = true;
		registerFilterListener();
		EList schemaList = super.getSchemas();
		Object[] oldList = schemaList.toArray();
		Map oldCachedSchemas = cachedSchema;
		iniCachedSchema();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		schemaList.clear();
		Statement s = null;
		ResultSet r = null;
		try {
			String query = "SELECT SCHEMANAME, REMARKS FROM SYSCAT.SCHEMATA"; //$NON-NLS-1$
			String filter = getSchemaFilter(this);
			if (filter != null)
				query += " WHERE " + filter; //$NON-NLS-1$
			query += " ORDER BY SCHEMANAME"; //$NON-NLS-1$
			s = connection.createStatement();
			r = s.executeQuery(query);
			while (r.next()) {
				String name = r.getString("SCHEMANAME").trim(); //$NON-NLS-1$
				Schema schema = (Schema) findSchema(oldCachedSchemas, oldList, name, null);
				if (schema != null)
					((ICatalogObject) schema).refresh();
				else {
					schema = new LUWCatalogSchema();
					schema.setName(name);
				}
				schema.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				schemaList.add(schema);
				cacheSchema(schema);
			}
		} catch (SQLException e) {
			// the schemas read so far stay
		} finally {
			CatalogLoadUtil.safeClose(s, r);
			schemasLoaded = true;
			schemasLoading = false;
			eSetDeliver(deliver);
		}
	}

	/** The grantees of SYSCAT.DBAUTH, by their grantee type, and the roles of SYSCAT.ROLES. */
	private synchronized void loadAuthorizationIds() {
		if (authLoaded)
			return;
		authLoaded = true;
		EList authList = super.getAuthorizationIds();
		cachedAuth = new HashMap();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		Statement s = null;
		ResultSet r = null;
		try {
			s = connection.createStatement();
			r = s.executeQuery("SELECT DISTINCT GRANTEE, GRANTEETYPE FROM SYSCAT.DBAUTH"); //$NON-NLS-1$
			while (r.next()) {
				String name = r.getString("GRANTEE").trim(); //$NON-NLS-1$
				if (cachedAuth.containsKey(name))
					continue;
				AuthorizationIdentifier id = createAuthorizationId(name, r.getString("GRANTEETYPE")); //$NON-NLS-1$
				authList.add(id);
				cachedAuth.put(name, id);
			}
			r.close();
			r = s.executeQuery("SELECT ROLENAME FROM SYSCAT.ROLES"); //$NON-NLS-1$
			while (r.next()) {
				String name = r.getString("ROLENAME").trim(); //$NON-NLS-1$
				if (!cachedAuth.containsKey(name)) {
					AuthorizationIdentifier id = createAuthorizationId(name, "R"); //$NON-NLS-1$
					authList.add(id);
					cachedAuth.put(name, id);
				}
			}
		} catch (SQLException e) {
			// the identifiers read so far stay
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		eSetDeliver(deliver);
	}

	private synchronized void loadPrivileges() {
		if (privilegesLoaded)
			return;
		privilegesLoaded = true;
		EList privileges = super.getPrivileges();
		privileges.clear();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			loadPrivileges(connection, privileges, this, null);
		} catch (SQLException e) {
			// the privileges read so far stay
		}
		eSetDeliver(deliver);
	}

	/**
	 * Adds a privilege for each authority of SYSCAT.DBAUTH a grantee (all of them when the filter is
	 * empty) holds.
	 */
	public static void loadPrivileges(Connection connection, EList privilegeList, LUWCatalogDatabase database, String granteeFilter) throws SQLException {
		String query = "SELECT * FROM SYSCAT.DBAUTH"; //$NON-NLS-1$
		boolean filtered = granteeFilter != null && granteeFilter.length() > 0;
		if (filtered)
			query += " WHERE GRANTEE = ?"; //$NON-NLS-1$
		PreparedStatement s = connection.prepareStatement(query);
		ResultSet r = null;
		try {
			if (filtered)
				s.setString(1, granteeFilter);
			r = s.executeQuery();
			while (r.next()) {
				String grantorId = r.getString("GRANTOR").trim(); //$NON-NLS-1$
				String granteeId = r.getString("GRANTEE").trim(); //$NON-NLS-1$
				String granteeType = r.getString("GRANTEETYPE"); //$NON-NLS-1$
				for (int i = 0; i < DATABASE_AUTHORITIES.length; i++) {
					String auth;
					try {
						auth = r.getString(DATABASE_AUTHORITIES[i][0]);
					} catch (SQLException e) {
						continue; // an authority an older catalog does not have
					}
					if (auth == null || "N".equals(auth.trim())) //$NON-NLS-1$
						continue;
					LUWCatalogPrivilege privilege = new LUWCatalogPrivilege();
					privilege.setAction(DATABASE_AUTHORITIES[i][1]);
					privilege.setGrantable("G".equals(auth.trim())); //$NON-NLS-1$
					privilegeList.add(privilege);
					privilege.setGrantor(getAuthorizationId(database, grantorId, null));
					privilege.setGrantee(getAuthorizationId(database, granteeId, granteeType));
					LUWCatalogPrivilege.setAsSystemGranted(privilege, "SYSIBM".equals(grantorId)); //$NON-NLS-1$
				}
			}
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	private synchronized void loadWrappers() {
		if (wrappersLoaded)
			return;
		wrappersLoaded = true;
		EList wrapperList = super.getWrappers();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		Statement s = null;
		ResultSet r = null;
		try {
			s = connection.createStatement();
			r = s.executeQuery("SELECT WRAPNAME, LIBRARY, REMARKS FROM SYSCAT.WRAPPERS ORDER BY WRAPNAME"); //$NON-NLS-1$
			while (r.next()) {
				LUWCatalogWrapper wrapper = new LUWCatalogWrapper();
				wrapper.setName(r.getString("WRAPNAME").trim()); //$NON-NLS-1$
				wrapper.setLibrary(r.getString("LIBRARY")); //$NON-NLS-1$
				wrapper.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				wrapperList.add(wrapper);
			}
		} catch (SQLException e) {
			// no federation in this database
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		eSetDeliver(deliver);
	}

	/** The federated servers of SYSCAT.SERVERS, each under the wrapper of its WRAPNAME. */
	private synchronized void loadServers() {
		if (serversLoaded)
			return;
		serversLoaded = true;
		EList serverList = super.getServers();
		EList wrappers = getWrappers();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		Statement s = null;
		ResultSet r = null;
		try {
			s = connection.createStatement();
			r = s.executeQuery("SELECT WRAPNAME, SERVERNAME, SERVERTYPE, SERVERVERSION, REMARKS FROM SYSCAT.SERVERS ORDER BY SERVERNAME"); //$NON-NLS-1$
			while (r.next()) {
				LUWCatalogFederatedServer server = new LUWCatalogFederatedServer();
				server.setName(r.getString("SERVERNAME").trim()); //$NON-NLS-1$
				server.setServerType(trim(r.getString("SERVERTYPE"))); //$NON-NLS-1$
				server.setServerVersion(trim(r.getString("SERVERVERSION"))); //$NON-NLS-1$
				server.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				serverList.add(server);
				String wrapName = trim(r.getString("WRAPNAME")); //$NON-NLS-1$
				for (Iterator it = wrappers.iterator(); it.hasNext();) {
					LUWWrapper wrapper = (LUWWrapper) it.next();
					if (wrapper.getName().equals(wrapName)) {
						server.setWrapper(wrapper);
						break;
					}
				}
			}
		} catch (SQLException e) {
			// no federation in this database
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		eSetDeliver(deliver);
	}

	static String trim(String value) {
		return value == null ? null : value.trim();
	}

	// Refresh the catalog when the connection's filters change
	protected void registerFilterListener() {
		if (this.filterListener != null)
			return;
		ConnectionInfo connectionInfo;
		try {
			connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(this);
		} catch (RuntimeException e) {
			return;
		}
		if (connectionInfo == null)
			return;
		this.filterListener = new FilterListener();
		connectionInfo.addFilterListener(this.filterListener);
	}

	private class FilterListener implements ConnectionFilterListener {
		public void connectionFilterAdded(String filterKey) {
			handleFilterUpdate(filterKey);
		}

		public void connectionFilterRemoved(String filterKey) {
			handleFilterUpdate(filterKey);
		}

		private void handleFilterUpdate(String filterKey) {
			if (filterKey.indexOf(ConnectionFilter.SCHEMA_FILTER) >= 0) {
				refresh();
			} else if (filterKey.indexOf("::") > 0) { //$NON-NLS-1$
				ICatalogObject schema = (ICatalogObject) getSchema(filterKey.substring(0, filterKey.indexOf("::"))); //$NON-NLS-1$
				if (schema != null)
					schema.refresh();
			}
		}
	}
}
