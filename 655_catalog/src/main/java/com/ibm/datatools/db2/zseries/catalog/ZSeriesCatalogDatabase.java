package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesDatabaseImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;

/**
 * A DB2 for z/OS database read from its catalog through the connection. Schemas are the creators
 * of tables, indexes and routines (SYSIBM.SYSTABLES, SYSINDEXES, SYSROUTINES); authorization ids
 * the grantees of SYSIBM.SYSTABAUTH; storage groups and database instances come from the storage
 * provider that the storage plug-in registers. Each list is read when first asked for and again
 * after refresh().
 */
public class ZSeriesCatalogDatabase extends ZSeriesDatabaseImpl implements ICatalogObject {

	private Connection connection;
	private boolean schemasLoaded = false;
	private boolean authLoaded = false;
	private boolean storageGroupLoaded = false;
	private boolean dbInstanceLoaded = false;
	private HashMap cachedSchema = new HashMap();
	private HashMap cachedAuth = new HashMap();

	private static final String FILTER_BY_OWNER_PROPERTY_ID = "com.ibm.datatools.db2.zseries.filterOnOwner"; //$NON-NLS-1$
	private static final String FILTER_ON_CREATED_BY_PROPERTY_ID = "com.ibm.datatools.db2.zseries.filterOnCreatedBy"; //$NON-NLS-1$
	private static ZSeriesStorageProvider storageCatalogProvider = null;

	public ZSeriesCatalogDatabase(Connection connection) {
		super();
		if (connection == null)
			throw new RuntimeException();
		this.connection = connection;
	}

	public synchronized void refresh() {
		if (schemasLoaded) {
			schemasLoaded = false;
			super.getSchemas().clear();
			cachedSchema.clear();
		}
		if (authLoaded) {
			authLoaded = false;
			super.getAuthorizationIds().clear();
			cachedAuth.clear();
		}
		if (storageGroupLoaded) {
			storageGroupLoaded = false;
			super.getStorageGroups().clear();
		}
		if (dbInstanceLoaded) {
			dbInstanceLoaded = false;
			super.getDatabaseInstances().clear();
		}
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

	public EList getStorageGroups() {
		if (!storageGroupLoaded) {
			storageGroupLoaded = true;
			ZSeriesStorageProvider provider = getCatalogStorageProvider();
			if (provider != null) {
				boolean deliver = eDeliver();
				eSetDeliver(false);
				provider.getStorageGroups(this);
				eSetDeliver(deliver);
			}
		}
		return super.getStorageGroups();
	}

	public EList getDatabaseInstances() {
		if (!dbInstanceLoaded) {
			dbInstanceLoaded = true;
			ZSeriesStorageProvider provider = getCatalogStorageProvider();
			if (provider != null) {
				boolean deliver = eDeliver();
				eSetDeliver(false);
				provider.getDBInstances(this);
				eSetDeliver(deliver);
			}
		}
		return super.getDatabaseInstances();
	}

	/**
	 * The XML schemas (XSR objects) of all the schemas of the database.
	 */
	public EList getXsrObjects() {
		EList xsrObjects = new BasicEList();
		for (Iterator iter = getSchemas().iterator(); iter.hasNext();)
			xsrObjects.addAll(((ZSeriesCatalogSchema) iter.next()).getXsrObjects());
		return xsrObjects;
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLSchemaPackage.eINSTANCE.getDatabase_Schemas())
			getSchemas();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getDatabase_AuthorizationIds())
			getAuthorizationIds();
		return super.eIsSet(eFeature);
	}

	public Schema getSchema(String schemaName) {
		if (!schemasLoaded)
			getSchemas();
		return (Schema) cachedSchema.get(schemaName);
	}

	/**
	 * Keeps a schema made outside the load (e.g. the schema of an auxiliary table's base table)
	 * so that it is found by name.
	 */
	public void cacheSchema(Schema schema) {
		cachedSchema.put(schema.getName(), schema);
	}

	public ZSeriesStorageGroup getStorageGroup(String name) {
		for (Iterator iter = getStorageGroups().iterator(); iter.hasNext();) {
			ZSeriesStorageGroup group = (ZSeriesStorageGroup) iter.next();
			if (group.getName().equals(name))
				return group;
		}
		return null;
	}

	/**
	 * The schema that holds the package of that collection, name and version: the collection of a
	 * z/OS package is its schema. Null when SYSIBM.SYSPACKAGE has no such package.
	 */
	public Schema getPackageOwnerSchema(String collectionName, String packageName, String version) {
		String query = "SELECT COLLID FROM SYSIBM.SYSPACKAGE WHERE COLLID = ? AND NAME = ? AND VERSION = ?"; //$NON-NLS-1$
		try {
			PreparedStatement s = connection.prepareStatement(query);
			ResultSet r = null;
			String collection;
			try {
				s.setString(1, collectionName);
				s.setString(2, packageName);
				s.setString(3, version == null ? "" : version); //$NON-NLS-1$
				r = s.executeQuery();
				collection = r.next() ? r.getString(1).trim() : null;
			} finally {
				CatalogLoadUtil.safeClose(s, r);
			}
			return collection == null ? null : getSchema(collection);
		} catch (SQLException e) {
			return null;
		}
	}

	/**
	 * The user of that name, read as a user when the catalog does not list it.
	 */
	public AuthorizationIdentifier getAuthorizationId(String name) {
		return getAuthorizationId(name, "U"); //$NON-NLS-1$
	}

	/**
	 * The authorization id of that name of a catalog database, a role for type "R", a user
	 * otherwise; null for any other database.
	 */
	public static AuthorizationIdentifier getAuthorizationId(Database database, String name, String type) {
		if (database instanceof ZSeriesCatalogDatabase)
			return ((ZSeriesCatalogDatabase) database).getAuthorizationId(name, type);
		return null;
	}

	private AuthorizationIdentifier getAuthorizationId(String name, String type) {
		if (!authLoaded)
			getAuthorizationIds();
		AuthorizationIdentifier authId = (AuthorizationIdentifier) cachedAuth.get(name);
		if (authId == null) {
			authId = "R".equals(type) ? (AuthorizationIdentifier) new ZSeriesCatalogRole() : new ZSeriesCatalogUser(); //$NON-NLS-1$
			authId.setName(name);
			boolean deliver = eDeliver();
			eSetDeliver(false);
			super.getAuthorizationIds().add(authId);
			eSetDeliver(deliver);
			cachedAuth.put(name, authId);
		}
		return authId;
	}

	/**
	 * The load option bits of the LOAD_PROPERTY annotation (0x8, 0x100 and 0x200 together leave
	 * tables out); 0 when there is none.
	 */
	public int getLoadOptions() {
		String value = getLoadProperty("LOAD_OPTIONS"); //$NON-NLS-1$
		try {
			return value == null ? 0 : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Whether objects are filtered by owner: the connection profile names owners (its property
	 * com.ibm.datatools.db2.zseries.filterOnOwner, which reverse engineering by owner sets).
	 */
	public boolean isFilterByOwner() {
		String owners = getProfileProperty(FILTER_BY_OWNER_PROPERTY_ID);
		return owners != null && owners.trim().length() > 0;
	}

	/**
	 * The owners of the connection profile, a list of SQL string literals, e.g. 'A','B'.
	 */
	public String getOwnersForFilter() {
		String owners = getProfileProperty(FILTER_BY_OWNER_PROPERTY_ID);
		return owners == null ? "" : owners; //$NON-NLS-1$
	}

	/**
	 * The owners of the connection profile's owner filter, a list of SQL string literals: A and
	 * B'C of 'A','B''C'.
	 */
	public List<String> getOwners() {
		List<String> owners = new ArrayList<String>();
		Matcher matcher = Pattern.compile("'((?:[^']|'')*)'").matcher(getOwnersForFilter()); //$NON-NLS-1$
		while (matcher.find())
			owners.add(matcher.group(1).replace("''", "'")); //$NON-NLS-1$ //$NON-NLS-2$
		return owners;
	}

	/**
	 * Whether only the objects created by the connection's user are read (the connection
	 * profile's property com.ibm.datatools.db2.zseries.filterOnCreatedBy).
	 */
	public boolean isFilterOnCreatedBy() {
		return Boolean.valueOf(getProfileProperty(FILTER_ON_CREATED_BY_PROPERTY_ID)).booleanValue();
	}

	private String getProfileProperty(String id) {
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(this);
		if (connectionInfo == null || connectionInfo.getConnectionProfile() == null)
			return null;
		return connectionInfo.getConnectionProfile().getBaseProperties().getProperty(id);
	}

	private String getLoadProperty(String key) {
		for (Iterator iter = getEAnnotations().iterator(); iter.hasNext();) {
			EAnnotation eAnnotation = (EAnnotation) iter.next();
			if ("LOAD_PROPERTY".equals(eAnnotation.getSource())) //$NON-NLS-1$
				return (String) eAnnotation.getDetails().get(key);
		}
		return null;
	}

	/**
	 * The storage provider registered at the extension point zSeriesStorageProvider; null when
	 * none is (or outside the workbench).
	 */
	public static ZSeriesStorageProvider getCatalogStorageProvider() {
		if (storageCatalogProvider == null && Platform.getExtensionRegistry() != null) {
			IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(
					"com.ibm.datatools.db2.zseries", "zSeriesStorageProvider"); //$NON-NLS-1$ //$NON-NLS-2$
			if (extensionPoint != null) {
				IConfigurationElement[] elements = extensionPoint.getConfigurationElements();
				if (elements.length > 0) {
					try {
						storageCatalogProvider = (ZSeriesStorageProvider) elements[0].createExecutableExtension("class"); //$NON-NLS-1$
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return storageCatalogProvider;
	}

	/**
	 * The filter of the connection for that key: the one of the named object (e.g. a schema,
	 * "<name>::<key>") first, else the general one; null when there is none.
	 */
	public static ConnectionFilter getConnectionFilter(Database database, String name, String key) {
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);
		if (connectionInfo == null)
			return null;
		ConnectionFilter filter = name == null ? null : connectionInfo.getFilter(name + "::" + key); //$NON-NLS-1$
		if (filter == null)
			filter = connectionInfo.getFilter(key);
		return filter;
	}

	static String trim(String value) {
		return value == null ? null : value.trim();
	}

	private synchronized void loadSchemas() {
		if (schemasLoaded)
			return;
		EList schemaList = super.getSchemas();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			ConnectionFilter schemaFilter = getConnectionFilter(this, getName(), ConnectionFilter.SCHEMA_FILTER);
			String query = "SELECT DISTINCT CREATOR FROM SYSIBM.SYSTABLES" //$NON-NLS-1$
					+ " UNION SELECT DISTINCT CREATOR FROM SYSIBM.SYSINDEXES" //$NON-NLS-1$
					+ " UNION SELECT DISTINCT SCHEMA FROM SYSIBM.SYSROUTINES"; //$NON-NLS-1$
			if (schemaFilter != null)
				query = "SELECT CREATOR FROM (" + query + ") S WHERE " //$NON-NLS-1$ //$NON-NLS-2$
						+ CatalogLoadUtil.getFilterString(schemaFilter.getPredicate(), "CREATOR"); //$NON-NLS-1$
			PreparedStatement s = connection.prepareStatement(query);
			ResultSet r = null;
			try {
				r = s.executeQuery();
				while (r.next()) {
					String name = r.getString(1).trim();
					if (cachedSchema.containsKey(name))
						continue;
					Schema schema = new ZSeriesCatalogSchema();
					schema.setName(name);
					schemaList.add(schema);
					cachedSchema.put(name, schema);
				}
			} finally {
				CatalogLoadUtil.safeClose(s, r);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		schemasLoaded = true;
		eSetDeliver(deliver);
	}

	private synchronized void loadAuthorizationIds() {
		if (authLoaded)
			return;
		authLoaded = true;
		EList authList = super.getAuthorizationIds();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			PreparedStatement s = connection.prepareStatement(
					"SELECT DISTINCT GRANTEE, GRANTEETYPE FROM SYSIBM.SYSTABAUTH WHERE GRANTEETYPE IN (' ', 'L')"); //$NON-NLS-1$
			ResultSet r = null;
			try {
				r = s.executeQuery();
				while (r.next()) {
					String name = r.getString(1).trim();
					if (cachedAuth.containsKey(name))
						continue;
					AuthorizationIdentifier authId = "L".equals(r.getString(2)) ? (AuthorizationIdentifier) new ZSeriesCatalogRole() : new ZSeriesCatalogUser(); //$NON-NLS-1$
					authId.setName(name);
					authList.add(authId);
					cachedAuth.put(name, authId);
				}
			} finally {
				CatalogLoadUtil.safeClose(s, r);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		eSetDeliver(deliver);
	}
}
