/*
 * Serves an Informix database model whose schemas, users and roles, database privileges and
 * dbspaces are filled from catalog queries on first access. Each getter checks its flag and calls
 * a synchronized loader, which sets the flag, turns EMF notification off, fills the superclass
 * list and restores notification; refresh() clears the loaded lists and resets their flags so the
 * next access queries again. Schemas and authorization identifiers are also kept in name maps for
 * lookups, and privilege rows resolve their grantees through those maps. On the first schema load
 * a listener is registered with the connection so that filter changes refresh the whole database
 * or one schema.
 */
package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.informix.schema.SchemaPackage;
import com.ibm.db.models.informix.schema.impl.InformixDatabaseImpl;
import com.ibm.db.models.informix.storage.InformixStorageSpace;
import com.ibm.db.models.informix.storage.StorageFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterListener;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The Informix database read from its catalog: schemas are the owners of its tables, the
 * authorization identifiers its users and roles, its database privileges the DBA, RESOURCE and
 * CONNECT grants of sysusers, its dbspaces those of the server. Each list is read when first asked
 * for and read again after refresh().
 */
public class InformixCatalogDatabase extends InformixDatabaseImpl implements ICatalogObject {

	/**
	 * Never null, since the constructor refuses null; every catalog query runs on it.
	 */
	private Connection connection;
	/**
	 * Each flag is set at the start of its loader, before the query, so a nested call returns at
	 * once and a failed query leaves the list empty but marked loaded until refresh().
	 */
	private boolean schemasLoaded = false;
	private boolean authLoaded = false;
	private boolean privilegeLoaded = false;
	private boolean dbspacesLoaded = false;
	/**
	 * Name to object maps, replaced with new maps on each load; cachedAuth also gains the users
	 * that getAuthorizationId creates for unknown names.
	 */
	private HashMap cachedSchema = new HashMap();
	private HashMap cachedAuth = new HashMap();
	/**
	 * Registered at most once, on the first schema load that finds connection info.
	 */
	private FilterListener filterListener = null;

	public InformixCatalogDatabase(Connection connection) {
		super();
		if (connection == null)
			throw new RuntimeException();
		this.connection = connection;
	}

	/**
	 * Only lists that were loaded are cleared; resetting their flags makes the next getter query
	 * the catalog again, and RefreshManager is then told about this database.
	 */
	public synchronized void refresh() {
		if (schemasLoaded) {
			schemasLoaded = false;
			super.getSchemas().clear();
		}
		if (authLoaded) {
			authLoaded = false;
			super.getAuthorizationIds().clear();
		}
		if (privilegeLoaded) {
			privilegeLoaded = false;
			super.getPrivileges().clear();
		}
		if (dbspacesLoaded) {
			dbspacesLoaded = false;
			super.getDbspaces().clear();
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

	/**
	 * Each of these getters loads its list on first use and then returns the superclass list
	 * itself.
	 */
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
		if (!privilegeLoaded)
			loadPrivileges();
		return super.getPrivileges();
	}

	public EList getDbspaces() {
		if (!dbspacesLoaded)
			loadDbspaces();
		return super.getDbspaces();
	}

	/**
	 * Forces the lazy load of the four catalog features first, so the superclass answers from
	 * loaded content rather than from an empty list that was never read.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLSchemaPackage.eINSTANCE.getDatabase_Schemas())
			getSchemas();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getDatabase_AuthorizationIds())
			getAuthorizationIds();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges())
			getPrivileges();
		else if (eFeature == SchemaPackage.eINSTANCE.getInformixDatabase_Dbspaces())
			getDbspaces();
		return super.eIsSet(eFeature);
	}

	/**
	 * The batch load switch that the loader puts in the database's LOAD_PROPERTY annotation.
	 */
	public boolean isBatchLoad() {
		// Boolean.valueOf gives true only for "true" in any case; a missing annotation or key
		// gives false.
		String value = getLoadProperty("BATCH_LOAD"); //$NON-NLS-1$
		return value != null && Boolean.valueOf(value).booleanValue();
	}

	/**
	 * The load option bits (bit 2 leaves triggers out) of the LOAD_PROPERTY annotation; 0 when there
	 * is none.
	 */
	public int getLoadOptions() {
		String value = getLoadProperty("LOAD_OPTIONS"); //$NON-NLS-1$
		try {
			// For example " 4 " gives 4, while a missing or non-numeric value such as "x" gives 0.
			return value == null ? 0 : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public Schema getSchema(String schemaName) {
		if (!schemasLoaded)
			getSchemas();
		// Null for a name the catalog did not return.
		return (Schema) cachedSchema.get(schemaName);
	}

	protected void cacheSchema(Schema schema) {
		cachedSchema.put(schema.getName(), schema);
	}

	/**
	 * The user or role of that name; a name the catalog does not list (a grantee such as public)
	 * becomes a user of the database.
	 */
	public AuthorizationIdentifier getAuthorizationId(String name) {
		if (!authLoaded)
			getAuthorizationIds();
		AuthorizationIdentifier authId = (AuthorizationIdentifier) cachedAuth.get(name);
		// For example a grantee public that sysusers does not list becomes an InformixCatalogUser
		// added to the list and cached, so later calls return the same object.
		if (authId == null) {
			authId = new InformixCatalogUser();
			authId.setName(name);
			// Notification is turned off while adding and then restored to its earlier value, not
			// simply turned on, so a caller that had it off keeps it off.
			boolean deliver = eDeliver();
			eSetDeliver(false);
			super.getAuthorizationIds().add(authId);
			eSetDeliver(deliver);
			cachedAuth.put(name, authId);
		}
		return authId;
	}

	/**
	 * Reads the database privileges granted to one grantee, unless all of them are read already.
	 */
	protected void getPrivilegesWithFilter(String grantee) throws SQLException {
		if (privilegeLoaded)
			return;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			// Rows are appended to the superclass list without clearing it.
			loadPrivileges(getConnection(), super.getPrivileges(), this, grantee);
		} finally {
			eSetDeliver(deliver);
		}
	}

	/**
	 * Adds the DBA, RESOURCE or CONNECT privilege of each sysusers row (of one grantee when the
	 * filter is not empty).
	 */
	public static void loadPrivileges(Connection connection, EList privilegeList, InformixCatalogDatabase database, String granteeFilter) throws SQLException {
		String query = "SELECT username, usertype FROM informix.sysusers WHERE usertype IN ('D', 'R', 'C')"; //$NON-NLS-1$
		// A null or empty filter reads every D, R and C row; otherwise the name is bound as a
		// parameter.
		if (granteeFilter != null && granteeFilter.length() > 0)
			query += " AND username = ?"; //$NON-NLS-1$
		PreparedStatement s = connection.prepareStatement(query);
		ResultSet r = null;
		try {
			if (granteeFilter != null && granteeFilter.length() > 0)
				s.setString(1, granteeFilter);
			r = s.executeQuery();
			// A row whose grantee equals the connected user, ignoring case, is marked as system
			// granted.
			String userName = connection.getMetaData().getUserName();
			while (r.next()) {
				String granteeId = r.getString("username").trim(); //$NON-NLS-1$
				String type = r.getString("usertype").trim(); //$NON-NLS-1$
				InformixCatalogPrivilege privilege = new InformixCatalogPrivilege();
				// D maps to DBA, R to RESOURCE and any other type, which the query limits to C, to
				// CONNECT.
				privilege.setAction("D".equals(type) ? "DBA" : "R".equals(type) ? "RESOURCE" : "CONNECT"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				privilegeList.add(privilege);
				// May trigger the load of all authorization identifiers and creates a user for a
				// name not found there.
				privilege.setGrantee(database.getAuthorizationId(granteeId));
				InformixCatalogPrivilege.setAsSystemGranted(privilege, granteeId.equalsIgnoreCase(userName));
			}
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	private synchronized void loadSchemas() {
		if (schemasLoaded)
			return;
		schemasLoaded = true;
		registerFilterListener();
		EList schemaList = super.getSchemas();
		// A new map after refresh() means schemas no longer in the catalog are not found by
		// getSchema.
		cachedSchema = new HashMap();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		Statement s = null;
		ResultSet r = null;
		try {
			String query = "SELECT DISTINCT owner FROM informix.systables"; //$NON-NLS-1$
			ConnectionFilter filter = getSchemaFilter();
			if (filter != null)
				query += " WHERE " + CatalogLoadUtil.getFilterString(filter.getPredicate(), "owner"); //$NON-NLS-1$ //$NON-NLS-2$
			s = getConnection().createStatement();
			r = s.executeQuery(query);
			while (r.next()) {
				Schema schema = new InformixCatalogSchema();
				// The trimmed name is both the schema name and the key in cachedSchema, so
				// getSchema must be given it without surrounding blanks.
				schema.setName(r.getString("owner").trim()); //$NON-NLS-1$
				schemaList.add(schema);
				cacheSchema(schema);
			}
		} catch (SQLException e) {
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		eSetDeliver(deliver);
	}

	/**
	 * Users and roles of sysusers: type G rows are roles, the others users.
	 */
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
			s = getConnection().createStatement();
			r = s.executeQuery("SELECT username, usertype FROM informix.sysusers"); //$NON-NLS-1$
			while (r.next()) {
				String name = r.getString("username").trim(); //$NON-NLS-1$
				// When a name appears in several rows, the first row decides whether it is a role
				// or a user.
				if (cachedAuth.containsKey(name))
					continue;
				AuthorizationIdentifier authId = "G".equals(r.getString("usertype").trim()) ? (AuthorizationIdentifier) new InformixCatalogRole() : new InformixCatalogUser(); //$NON-NLS-1$ //$NON-NLS-2$
				authId.setName(name);
				authList.add(authId);
				cachedAuth.put(name, authId);
			}
		} catch (SQLException e) {
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		eSetDeliver(deliver);
	}

	private synchronized void loadPrivileges() {
		if (privilegeLoaded)
			return;
		privilegeLoaded = true;
		EList privileges = super.getPrivileges();
		// Cleared first because getPrivilegesWithFilter may already have added the rows of single
		// grantees, which the full load would otherwise duplicate.
		privileges.clear();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			// The empty filter reads the privileges of every grantee.
			loadPrivileges(getConnection(), privileges, this, ""); //$NON-NLS-1$
		} catch (SQLException e) {
		}
		eSetDeliver(deliver);
	}

	private synchronized void loadDbspaces() {
		if (dbspacesLoaded)
			return;
		dbspacesLoaded = true;
		EList dbspaces = super.getDbspaces();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		Statement s = null;
		ResultSet r = null;
		try {
			s = getConnection().createStatement();
			// Read from the sysmaster database, so the list holds the server's dbspaces, not only
			// those this database uses.
			r = s.executeQuery("SELECT name FROM sysmaster:informix.sysdbspaces"); //$NON-NLS-1$
			while (r.next()) {
				InformixStorageSpace dbspace = StorageFactory.eINSTANCE.createInformixStorageSpace();
				dbspace.setName(r.getString("name").trim()); //$NON-NLS-1$
				dbspaces.add(dbspace);
			}
		} catch (SQLException e) {
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		eSetDeliver(deliver);
	}

	private String getLoadProperty(String key) {
		// Only the first LOAD_PROPERTY annotation is read; its value is returned even when the key
		// is absent, without looking at later annotations.
		for (Iterator iter = getEAnnotations().iterator(); iter.hasNext();) {
			EAnnotation eAnnotation = (EAnnotation) iter.next();
			if ("LOAD_PROPERTY".equals(eAnnotation.getSource())) //$NON-NLS-1$
				return (String) eAnnotation.getDetails().get(key);
		}
		return null;
	}

	/**
	 * The profile's filter for this database's schemas, else the data tools wide one.
	 */
	private ConnectionFilter getSchemaFilter() {
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(this);
		// A database with no connection info gets no filter, so loadSchemas reads every owner.
		if (connectionInfo == null)
			return null;
		// For a database named stores, the key "stores::" followed by SCHEMA_FILTER is tried
		// first, then the plain SCHEMA_FILTER key.
		ConnectionFilter filter = connectionInfo.getFilter(getName() + "::" + ConnectionFilter.SCHEMA_FILTER); //$NON-NLS-1$
		if (filter == null)
			filter = connectionInfo.getFilter(ConnectionFilter.SCHEMA_FILTER);
		return filter;
	}

	// Refresh the catalog when the connection's filters change
	private void registerFilterListener() {
		if (this.filterListener != null)
			return;
		ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(this);
		// Without connection info no listener is registered; the next schema load after refresh()
		// tries again.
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
			// A key naming the schema filter refreshes the whole database; a key like ann::x, with
			// :: after its first character, refreshes only the schema named before the ::, if it
			// is loaded.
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
