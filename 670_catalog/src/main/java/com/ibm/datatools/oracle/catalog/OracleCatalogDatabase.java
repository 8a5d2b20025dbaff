package com.ibm.datatools.oracle.catalog;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.oracle.impl.OracleDatabaseImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The Oracle database read from its data dictionary. The catalog type, the connection profile's
 * catalogType property, picks the dictionary views: 1 (ALL, the default) the ALL_ views, 2 (DBA)
 * the DBA_ views, any other (USER) the USER_ views, where the connected user is the only schema.
 * The schemas are read when first asked for and read again after refresh().
 */
public class OracleCatalogDatabase extends OracleDatabaseImpl implements ICatalogObject {

	private static final String CATALOG_TYPE_PROPERTY = "catalogType"; //$NON-NLS-1$

	private Connection connection;
	private volatile boolean schemasLoaded = false;
	private HashMap cachedSchema = new HashMap();
	private int catalogType = -1;
	private boolean tablespacesLoaded = false;
	private static OracleStorageProvider storageProvider = null;
	private static boolean storageProviderRead = false;

	public OracleCatalogDatabase(Connection connection) {
		super();
		if (connection == null)
			throw new RuntimeException();
		this.connection = connection;
	}

	public synchronized void refresh() {
		if (schemasLoaded) {
			schemasLoaded = false;
			super.getSchemas().clear();
		}
		catalogType = -1;
		tablespacesLoaded = false;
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

	/**
	 * 1 when the ALL_ dictionary views are read, 2 for the DBA_ views, 0 for the USER_ views.
	 */
	public int getCatalogType() {
		if (catalogType < 0)
			catalogType = readCatalogType();
		return catalogType;
	}

	public EList getSchemas() {
		if (!schemasLoaded)
			loadSchemas();
		return super.getSchemas();
	}

	/**
	 * The tablespaces, read by the registered storage provider when first asked for; the provider
	 * fills this list itself.
	 */
	public EList getTablespaces() {
		EList list = super.getTablespaces();
		if (!tablespacesLoaded) {
			tablespacesLoaded = true;
			OracleStorageProvider provider = getStorageProvider();
			if (provider != null) {
				Collection loaded = provider.getTablespace(this);
				if (loaded != null && loaded != list) {
					list.clear();
					list.addAll(loaded);
				}
			}
		}
		return list;
	}

	/**
	 * The storage provider registered with the storageProvider extension point, read once; null
	 * when none is registered or the platform does not run.
	 */
	public static synchronized OracleStorageProvider getStorageProvider() {
		if (!storageProviderRead) {
			storageProviderRead = true;
			try {
				IExtensionPoint point = Platform.getExtensionRegistry() == null ? null
						: Platform.getExtensionRegistry().getExtensionPoint("com.ibm.datatools.oracle", "storageProvider"); //$NON-NLS-1$ //$NON-NLS-2$
				IConfigurationElement[] elements = point == null ? new IConfigurationElement[0] : point.getConfigurationElements();
				if (elements.length > 0)
					storageProvider = (OracleStorageProvider) elements[0].createExecutableExtension("class"); //$NON-NLS-1$
			} catch (Exception e) {
				// no provider
			}
		}
		return storageProvider;
	}

	/**
	 * The load option bits of the LOAD_PROPERTY annotation (0x80 leaves tablespaces out); 0 when
	 * there is none.
	 */
	public int getLoadOptions() {
		for (Iterator iter = getEAnnotations().iterator(); iter.hasNext();) {
			EAnnotation eAnnotation = (EAnnotation) iter.next();
			if ("LOAD_PROPERTY".equals(eAnnotation.getSource())) { //$NON-NLS-1$
				String value = (String) eAnnotation.getDetails().get("LOAD_OPTIONS"); //$NON-NLS-1$
				try {
					return value == null ? 0 : Integer.parseInt(value.trim());
				} catch (NumberFormatException e) {
					return 0;
				}
			}
		}
		return 0;
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLSchemaPackage.eINSTANCE.getDatabase_Schemas())
			getSchemas();
		return super.eIsSet(eFeature);
	}

	public Schema getSchema(String schemaName) {
		if (!schemasLoaded)
			getSchemas();
		return (Schema) cachedSchema.get(schemaName);
	}

	/**
	 * The dictionary view of the catalog type for a view name without prefix (TABLES gives
	 * ALL_TABLES, DBA_TABLES or USER_TABLES).
	 */
	String getDictionaryView(String name) {
		switch (getCatalogType()) {
		case 1:
			return "ALL_" + name; //$NON-NLS-1$
		case 2:
			return "DBA_" + name; //$NON-NLS-1$
		default:
			return "USER_" + name; //$NON-NLS-1$
		}
	}

	private synchronized void loadSchemas() {
		if (schemasLoaded)
			return;
		EList schemaList = super.getSchemas();
		cachedSchema = new HashMap();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		Statement s = null;
		ResultSet r = null;
		try {
			if (getCatalogType() == 1 || getCatalogType() == 2) {
				String query = "SELECT USERNAME FROM " + getDictionaryView("USERS"); //$NON-NLS-1$ //$NON-NLS-2$
				ConnectionFilter filter = getSchemaFilter();
				if (filter != null)
					query += " WHERE " + CatalogLoadUtil.getFilterString(filter.getPredicate(), "USERNAME"); //$NON-NLS-1$ //$NON-NLS-2$
				s = getConnection().createStatement();
				r = s.executeQuery(query);
				while (r.next())
					addSchema(schemaList, r.getString("USERNAME").trim()); //$NON-NLS-1$
			} else {
				addSchema(schemaList, getConnection().getMetaData().getUserName());
			}
			schemasLoaded = true;
		} catch (SQLException e) {
			schemaList.clear();
			cachedSchema.clear();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		eSetDeliver(deliver);
	}

	private void addSchema(EList schemaList, String name) {
		Schema schema = new OracleCatalogSchema();
		schema.setName(name);
		schemaList.add(schema);
		cachedSchema.put(name, schema);
	}

	private int readCatalogType() {
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(this);
		IConnectionProfile profile = connectionInfo == null ? null : connectionInfo.getConnectionProfile();
		String value = profile == null ? null : profile.getBaseProperties().getProperty(CATALOG_TYPE_PROPERTY);
		if (value == null || value.trim().length() == 0 || "ALL".equalsIgnoreCase(value.trim())) //$NON-NLS-1$
			return 1;
		if ("DBA".equalsIgnoreCase(value.trim())) //$NON-NLS-1$
			return 2;
		if ("USER".equalsIgnoreCase(value.trim())) //$NON-NLS-1$
			return 0;
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	/**
	 * The profile's filter for this database's schemas, else the data tools wide one.
	 */
	private ConnectionFilter getSchemaFilter() {
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(this);
		if (connectionInfo == null)
			return null;
		ConnectionFilter filter = connectionInfo.getFilter(getName() + "::" + ConnectionFilter.SCHEMA_FILTER); //$NON-NLS-1$
		if (filter == null)
			filter = connectionInfo.getFilter(ConnectionFilter.SCHEMA_FILTER);
		return filter;
	}
}
