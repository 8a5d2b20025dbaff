package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.datatools.core.db2.luw.load.provider.ModuleCatalogProvider;
import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.impl.DB2SchemaImpl;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWPackage;

/**
 * A schema of SYSCAT.SCHEMATA: its tables, views, materialized query tables and nicknames
 * (SYSCAT.TABLES), its procedures and functions (SYSCAT.ROUTINES), distinct types
 * (SYSCAT.DATATYPES), packages (SYSCAT.PACKAGES), registered XML schemas (SYSCAT.XSROBJECTS),
 * privileges (SYSCAT.SCHEMAAUTH) and, through the registered module catalog provider, its modules.
 * Each list is read when first asked for and read again after refresh().
 */
public class LUWCatalogSchema extends DB2SchemaImpl implements ICatalogObject {

	/** Load option bits: leave out tables, views, materialized query tables. */
	public static final int NO_TABLES = 8;
	public static final int NO_VIEWS = 0x100;
	public static final int NO_MQTS = 0x200;

	protected boolean tablesLoaded = false;
	protected boolean tablesLoading = false;
	private boolean routinesLoaded = false;
	private boolean udtsLoaded = false;
	private boolean packagesLoaded = false;
	private boolean modulesLoaded = false;
	private boolean privilegesLoaded = false;
	private boolean xsrObjectsLoaded = false;
	private Map cachedTable = new HashMap();

	private static ModuleCatalogProvider moduleCatalogProvider = null;
	private static boolean moduleCatalogProviderRead = false;

	public synchronized void refresh() {
		tablesLoaded = false;
		if (routinesLoaded) {
			routinesLoaded = false;
			super.getRoutines().clear();
		}
		if (udtsLoaded) {
			udtsLoaded = false;
			super.getUserDefinedTypes().clear();
		}
		if (packagesLoaded) {
			packagesLoaded = false;
			super.getPackages().clear();
		}
		if (modulesLoaded) {
			modulesLoaded = false;
			super.getModules().clear();
		}
		if (privilegesLoaded) {
			privilegesLoaded = false;
			super.getPrivileges().clear();
		}
		if (xsrObjectsLoaded) {
			xsrObjectsLoaded = false;
			super.getXsrObjects().clear();
		}
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getDatabase();
	}

	public EList getTables() {
		if (!tablesLoaded)
			loadTables();
		return super.getTables();
	}

	public EList getRoutines() {
		if (!routinesLoaded)
			loadRoutines();
		return super.getRoutines();
	}

	public EList getUserDefinedTypes() {
		if (!udtsLoaded)
			loadUserDefinedTypes();
		return super.getUserDefinedTypes();
	}

	public EList getPackages() {
		if (!packagesLoaded)
			loadPackages();
		return super.getPackages();
	}

	public EList getModules() {
		if (!modulesLoaded)
			loadModules();
		return super.getModules();
	}

	public EList getPrivileges() {
		if (!privilegesLoaded)
			loadPrivileges();
		return super.getPrivileges();
	}

	public EList getXsrObjects() {
		if (!xsrObjectsLoaded)
			loadXsrObjects();
		return super.getXsrObjects();
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_Tables())
			getTables();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_Routines())
			getRoutines();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_UserDefinedTypes())
			getUserDefinedTypes();
		else if (eFeature == DB2ModelPackage.eINSTANCE.getDB2Schema_Packages())
			getPackages();
		else if (eFeature == DB2ModelPackage.eINSTANCE.getDB2Schema_Modules())
			getModules();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges())
			getPrivileges();
		else if (eFeature == DB2ModelPackage.eINSTANCE.getDB2Schema_XsrObjects())
			getXsrObjects();
		return super.eIsSet(eFeature);
	}

	protected void iniCachedTable() {
		cachedTable = new HashMap();
	}

	protected Map getCachedTable() {
		return cachedTable;
	}

	protected void cacheTable(String name, Table table) {
		cachedTable.put(name, table);
	}

	/**
	 * The table of that name in this schema, or, for another schema name, in that schema of the
	 * database; null when there is none.
	 */
	public Table getTable(String schemaName, String tableName) {
		if (schemaName != null && !schemaName.equals(getName())) {
			Database database = getCatalogDatabase();
			Schema schema = database instanceof LUWCatalogDatabase ? ((LUWCatalogDatabase) database).getSchema(schemaName) : null;
			return schema instanceof LUWCatalogSchema ? ((LUWCatalogSchema) schema).getTable(schemaName, tableName) : null;
		}
		if (!tablesLoaded)
			getTables();
		Table table = (Table) cachedTable.get(tableName);
		if (table != null)
			return table;
		for (Iterator it = super.getTables().iterator(); it.hasNext();) {
			Table t = (Table) it.next();
			if (t.getName().equals(tableName))
				return t;
		}
		return null;
	}

	/**
	 * The table of that name and kind loaded before, from the cache or else from the old list, for a
	 * reload to keep; null when there is none or the loader is not to reuse objects.
	 */
	protected static Object findTable(Map cached, Object[] oldList, String name, EClass metaclass) {
		if (!LUWOverwriteStatus.IS_OVERWRITE)
			return null;
		Object element = cached == null ? null : cached.get(name);
		if (element != null && (metaclass == null || metaclass.isSuperTypeOf(((Table) element).eClass())))
			return element;
		return LUWCatalogDatabase.findElement(oldList, name, metaclass);
	}

	/**
	 * The condition on SYSCAT.TABLES's TYPE and TABNAME that keeps the kinds the load options leave
	 * in and the names the profile's table and view filters let through; null when it keeps all.
	 */
	protected static String constructTablesFilter(Database database, int options) {
		StringBuffer filter = new StringBuffer();
		StringBuffer types = new StringBuffer();
		if ((options & NO_TABLES) == 0)
			types.append("'T','N','G'"); //$NON-NLS-1$
		if ((options & NO_MQTS) == 0)
			types.append(types.length() > 0 ? "," : "").append("'S'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (types.length() > 0) {
			filter.append("(TYPE IN (").append(types).append(')'); //$NON-NLS-1$
			appendNameFilter(filter, database, ConnectionFilter.TABLE_FILTER);
			filter.append(')');
		}
		if ((options & NO_VIEWS) == 0) {
			if (filter.length() > 0)
				filter.append(" OR "); //$NON-NLS-1$
			filter.append("(TYPE = 'V'"); //$NON-NLS-1$
			appendNameFilter(filter, database, ConnectionFilter.VIEW_FILTER);
			filter.append(')');
		}
		if (filter.length() == 0)
			return "1 = 0"; //$NON-NLS-1$
		return "(" + filter + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static void appendNameFilter(StringBuffer filter, Database database, String filterName) {
		ConnectionFilter connectionFilter = LUWCatalogDatabase.getConnectionFilter(database, filterName);
		if (connectionFilter != null)
			filter.append(" AND ").append(CatalogLoadUtil.getFilterString(connectionFilter.getPredicate(), "TABNAME")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * With a table filter set, the condition that also keeps the tables the views depend on, so
	 * that a view's base tables are there; null without a table filter.
	 */
	protected static String constructTableDependencyFilter(Database database, String schemaName) {
		if (LUWCatalogDatabase.getConnectionFilter(database, schemaName, ConnectionFilter.TABLE_FILTER) == null)
			return null;
		return "EXISTS (SELECT 1 FROM SYSCAT.TABDEP D WHERE D.DTYPE = 'V' AND D.BSCHEMA = SYSCAT.TABLES.TABSCHEMA AND D.BNAME = SYSCAT.TABLES.TABNAME)"; //$NON-NLS-1$
	}

	private synchronized void loadTables() {
		if (tablesLoaded || tablesLoading)
			return;
		tablesLoading = true;
		EList tableList = super.getTables();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			Database database = getCatalogDatabase();
			int options = database instanceof LUWCatalogDatabase ? ((LUWCatalogDatabase) database).getLoadOptions() : 0;
			if (getConnection() != null)
				loadTables(getConnection(), tableList, this, options);
		} finally {
			tablesLoaded = true;
			tablesLoading = false;
			eSetDeliver(deliver);
		}
	}

	/**
	 * Fills the list with the tables (T, and G for created temporary tables), views (V),
	 * materialized query tables (S) and nicknames (N) of SYSCAT.TABLES in the schema, keeping the
	 * objects of the same name and kind loaded before.
	 */
	public static void loadTables(Connection connection, EList tableList, LUWCatalogSchema schema, int options) {
		Database database = schema.getCatalogDatabase();
		Object[] oldList = tableList.toArray();
		Map oldCached = schema.getCachedTable();
		schema.iniCachedTable();
		tableList.clear();
		if ((options & NO_TABLES) != 0 && (options & NO_VIEWS) != 0 && (options & NO_MQTS) != 0)
			return;
		// SYSCAT.TABLES has TABLEORG (R row, C column) from V10.5; the tables of older versions are row-organized
		boolean tableOrg = LUWCatalogDatabase.getVersion(database) >= 10.5f;
		String query = "SELECT TABNAME, TYPE, REMARKS, PARENTS, CHILDREN" + (tableOrg ? ", TABLEORG" : "") + " FROM SYSCAT.TABLES WHERE TABSCHEMA = ?"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		String filter = constructTablesFilter(database, options);
		String dependencies = constructTableDependencyFilter(database, schema.getName());
		if (dependencies != null)
			filter = "(" + filter + " OR " + dependencies + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		query += " AND " + filter + " ORDER BY TABNAME"; //$NON-NLS-1$ //$NON-NLS-2$
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = connection.prepareStatement(query);
			s.setString(1, LUWUtil.getIdentifier(schema.getName()));
			r = s.executeQuery();
			while (r.next()) {
				String name = r.getString("TABNAME").trim(); //$NON-NLS-1$
				String type = r.getString("TYPE").trim(); //$NON-NLS-1$
				EClass metaclass;
				if ("V".equals(type)) //$NON-NLS-1$
					metaclass = LUWPackage.eINSTANCE.getLUWView();
				else if ("S".equals(type)) //$NON-NLS-1$
					metaclass = LUWPackage.eINSTANCE.getLUWMaterializedQueryTable();
				else if ("N".equals(type)) //$NON-NLS-1$
					metaclass = LUWPackage.eINSTANCE.getLUWNickname();
				else if ("T".equals(type) || "G".equals(type)) //$NON-NLS-1$ //$NON-NLS-2$
					metaclass = LUWPackage.eINSTANCE.getLUWTable();
				else
					continue;
				Table table = (Table) findTable(oldCached, oldList, name, metaclass);
				if (table != null)
					((ICatalogObject) table).refresh();
				else if ("V".equals(type)) //$NON-NLS-1$
					table = new LUWCatalogView();
				else if ("S".equals(type)) //$NON-NLS-1$
					table = new LUWCatalogMaterializedQueryTable();
				else if ("N".equals(type)) //$NON-NLS-1$
					table = new LUWCatalogNickname();
				else
					table = new LUWCatalogTable();
				table.setName(name);
				table.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				if (table instanceof LUWCatalogTable) {
					((LUWCatalogTable) table).setPartOfRI(r.getInt("PARENTS") > 0 || r.getInt("CHILDREN") > 0); //$NON-NLS-1$ //$NON-NLS-2$
					((LUWCatalogTable) table).setOrganizeBy(tableOrg && "C".equals(LUWCatalogDatabase.trim(r.getString("TABLEORG"))) //$NON-NLS-1$ //$NON-NLS-2$
							? DB2TableOrganization.COLUMN_LITERAL : DB2TableOrganization.ROW_LITERAL);
				}
				tableList.add(table);
				schema.cacheTable(name, table);
			}
		} catch (SQLException e) {
			// the tables read so far stay
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}

	/**
	 * The procedures and the user-defined functions (the built-in ones, ORIGIN S, left out) of
	 * SYSCAT.ROUTINES; federated procedures (ORIGIN F) as such.
	 */
	private synchronized void loadRoutines() {
		if (routinesLoaded)
			return;
		routinesLoaded = true;
		Connection connection = getConnection();
		if (connection == null)
			return;
		EList routines = super.getRoutines();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		String query = "SELECT ROUTINENAME, ROUTINETYPE, FUNCTIONTYPE, SPECIFICNAME, ORIGIN, LANGUAGE, REMARKS FROM SYSCAT.ROUTINES WHERE ROUTINESCHEMA = ?"; //$NON-NLS-1$
		ConnectionFilter procedures = LUWCatalogDatabase.getConnectionFilter(getDatabase(), getName(), ConnectionFilter.STORED_PROCEDURE_FILTER);
		ConnectionFilter functions = LUWCatalogDatabase.getConnectionFilter(getDatabase(), getName(), ConnectionFilter.USER_DEFINED_FUNCTION_FILTER);
		query += " AND ((ROUTINETYPE = 'P'" //$NON-NLS-1$
				+ (procedures == null ? "" : " AND " + CatalogLoadUtil.getFilterString(procedures.getPredicate(), "ROUTINENAME")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ ") OR (ROUTINETYPE = 'F' AND ORIGIN <> 'S'" //$NON-NLS-1$
				+ (functions == null ? "" : " AND " + CatalogLoadUtil.getFilterString(functions.getPredicate(), "ROUTINENAME")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ ")) ORDER BY ROUTINENAME"; //$NON-NLS-1$
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = connection.prepareStatement(query);
			s.setString(1, LUWUtil.getIdentifier(getName()));
			r = s.executeQuery();
			while (r.next()) {
				Routine routine;
				if ("F".equals(LUWCatalogDatabase.trim(r.getString("ROUTINETYPE")))) { //$NON-NLS-1$ //$NON-NLS-2$
					routine = new LUWCatalogUserDefinedFunction();
					((LUWCatalogUserDefinedFunction) routine).setFunctionType(LUWCatalogDatabase.trim(r.getString("FUNCTIONTYPE"))); //$NON-NLS-1$
				} else if ("F".equals(LUWCatalogDatabase.trim(r.getString("ORIGIN")))) //$NON-NLS-1$ //$NON-NLS-2$
					routine = new LUWCatalogFederatedProcedure();
				else
					routine = new LUWCatalogProcedure();
				routine.setName(r.getString("ROUTINENAME").trim()); //$NON-NLS-1$
				routine.setSpecificName(LUWCatalogDatabase.trim(r.getString("SPECIFICNAME"))); //$NON-NLS-1$
				routine.setLanguage(LUWCatalogDatabase.trim(r.getString("LANGUAGE"))); //$NON-NLS-1$
				routine.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				routines.add(routine);
			}
		} catch (SQLException e) {
			// the routines read so far stay
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		eSetDeliver(deliver);
	}

	/** The distinct types (METATYPE T) of SYSCAT.DATATYPES. */
	private synchronized void loadUserDefinedTypes() {
		if (udtsLoaded)
			return;
		udtsLoaded = true;
		Connection connection = getConnection();
		if (connection == null)
			return;
		EList types = super.getUserDefinedTypes();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = connection.prepareStatement("SELECT TYPENAME, REMARKS FROM SYSCAT.DATATYPES WHERE TYPESCHEMA = ? AND METATYPE = 'T' ORDER BY TYPENAME"); //$NON-NLS-1$
			s.setString(1, LUWUtil.getIdentifier(getName()));
			r = s.executeQuery();
			while (r.next()) {
				UserDefinedType type = new LUWCatalogDistinctUserDefinedType();
				type.setName(r.getString("TYPENAME").trim()); //$NON-NLS-1$
				type.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				types.add(type);
			}
		} catch (SQLException e) {
			// the types read so far stay
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		eSetDeliver(deliver);
	}

	/** The packages of SYSCAT.PACKAGES, with their version, validity and whether they are operative. */
	private synchronized void loadPackages() {
		if (packagesLoaded)
			return;
		packagesLoaded = true;
		Connection connection = getConnection();
		if (connection == null)
			return;
		EList packages = super.getPackages();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = connection.prepareStatement("SELECT PKGNAME, PKGVERSION, VALID, OPERATIVE, REMARKS FROM SYSCAT.PACKAGES WHERE PKGSCHEMA = ? ORDER BY PKGNAME"); //$NON-NLS-1$
			s.setString(1, LUWUtil.getIdentifier(getName()));
			r = s.executeQuery();
			while (r.next()) {
				LUWCatalogDatabasePackage aPackage = new LUWCatalogDatabasePackage();
				aPackage.setName(r.getString("PKGNAME").trim()); //$NON-NLS-1$
				String version = r.getString("PKGVERSION"); //$NON-NLS-1$
				aPackage.setVersion(version == null ? "" : version.trim()); //$NON-NLS-1$
				aPackage.setValid(LUWCatalogDatabase.trim(r.getString("VALID"))); //$NON-NLS-1$
				aPackage.setOperative("Y".equals(r.getString("OPERATIVE"))); //$NON-NLS-1$ //$NON-NLS-2$
				aPackage.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				packages.add(aPackage);
			}
		} catch (SQLException e) {
			// the packages read so far stay
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		eSetDeliver(deliver);
	}

	/**
	 * The package of that name whose consistency token (UNIQUE_ID of SYSCAT.PACKAGES) is the one
	 * given; null when the schema has none.
	 */
	public DB2Package getDB2Package(String packageName, String conToken) {
		Connection connection = getConnection();
		if (connection == null)
			return null;
		String version = null;
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = connection.prepareStatement("SELECT PKGVERSION FROM SYSCAT.PACKAGES WHERE PKGSCHEMA = ? AND PKGNAME = ? AND UPPER(HEX(UNIQUE_ID)) = ?"); //$NON-NLS-1$
			s.setString(1, LUWUtil.getIdentifier(getName()));
			s.setString(2, packageName);
			s.setString(3, conToken == null ? null : conToken.toUpperCase());
			r = s.executeQuery();
			if (r.next()) {
				version = r.getString("PKGVERSION"); //$NON-NLS-1$
				version = version == null ? "" : version.trim(); //$NON-NLS-1$
			}
		} catch (SQLException e) {
			return null;
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		if (version == null)
			return null;
		for (Iterator it = getPackages().iterator(); it.hasNext();) {
			DB2Package aPackage = (DB2Package) it.next();
			if (aPackage.getName().equals(packageName) && version.equals(aPackage.getVersion()))
				return aPackage;
		}
		return null;
	}

	/** The modules that the module catalog provider registered with this plug-in gives. */
	private synchronized void loadModules() {
		if (modulesLoaded)
			return;
		modulesLoaded = true;
		ModuleCatalogProvider provider = getModuleCatalogProvider();
		Connection connection = getConnection();
		if (provider == null || connection == null)
			return;
		Collection<LUWModule> modules = provider.getModules(connection, this);
		if (modules == null)
			return;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		super.getModules().addAll(modules);
		eSetDeliver(deliver);
	}

	/** The provider registered with the moduleCatalogProvider extension point, read once. */
	public static synchronized ModuleCatalogProvider getModuleCatalogProvider() {
		if (!moduleCatalogProviderRead) {
			moduleCatalogProviderRead = true;
			Object provider = LUWCatalogDatabase.createExtension("moduleCatalogProvider"); //$NON-NLS-1$
			if (provider instanceof ModuleCatalogProvider)
				moduleCatalogProvider = (ModuleCatalogProvider) provider;
		}
		return moduleCatalogProvider;
	}

	/**
	 * Records the string units of a character type (OCTETS, CODEUNITS16, CODEUNITS32) as the
	 * LENGTH_SEMANTIC_TYPE of its LENGTH_SEMANTIC annotation.
	 */
	public static void setLengthSemantic(PredefinedDataType type, String stringUnits) {
		EAnnotation annotation = type.getEAnnotation("LENGTH_SEMANTIC"); //$NON-NLS-1$
		if (annotation == null) {
			annotation = EcoreFactory.eINSTANCE.createEAnnotation();
			annotation.setSource("LENGTH_SEMANTIC"); //$NON-NLS-1$
			type.getEAnnotations().add(annotation);
		}
		annotation.getDetails().put("LENGTH_SEMANTIC_TYPE", stringUnits == null ? null : stringUnits.trim()); //$NON-NLS-1$
	}

	/** The registered XML schemas (OBJECTTYPE S) of SYSCAT.XSROBJECTS. */
	private synchronized void loadXsrObjects() {
		if (xsrObjectsLoaded)
			return;
		xsrObjectsLoaded = true;
		Connection connection = getConnection();
		if (connection == null)
			return;
		EList objects = super.getXsrObjects();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = connection.prepareStatement("SELECT OBJECTNAME, STATUS, REMARKS FROM SYSCAT.XSROBJECTS WHERE OBJECTSCHEMA = ? AND OBJECTTYPE = 'S' ORDER BY OBJECTNAME"); //$NON-NLS-1$
			s.setString(1, LUWUtil.getIdentifier(getName()));
			r = s.executeQuery();
			while (r.next()) {
				LUWCatalogXmlSchema xmlSchema = new LUWCatalogXmlSchema();
				xmlSchema.setName(r.getString("OBJECTNAME").trim()); //$NON-NLS-1$
				xmlSchema.setStatus(LUWCatalogDatabase.trim(r.getString("STATUS"))); //$NON-NLS-1$
				xmlSchema.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
				objects.add(xmlSchema);
			}
		} catch (SQLException e) {
			// the objects read so far stay
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		eSetDeliver(deliver);
	}

	/** The schema privileges of SYSCAT.SCHEMAAUTH. */
	private synchronized void loadPrivileges() {
		if (privilegesLoaded)
			return;
		privilegesLoaded = true;
		Connection connection = getConnection();
		if (connection == null)
			return;
		EList privileges = super.getPrivileges();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = connection.prepareStatement("SELECT GRANTOR, GRANTEE, GRANTEETYPE, ALTERINAUTH, CREATEINAUTH, DROPINAUTH FROM SYSCAT.SCHEMAAUTH WHERE SCHEMANAME = ?"); //$NON-NLS-1$
			s.setString(1, LUWUtil.getIdentifier(getName()));
			r = s.executeQuery();
			String[][] authorities = {{"ALTERINAUTH", "ALTERIN"}, {"CREATEINAUTH", "CREATEIN"}, {"DROPINAUTH", "DROPIN"}}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			while (r.next())
				LUWCatalogTable.addPrivileges(r, authorities, privileges, getDatabase());
		} catch (SQLException e) {
			// the privileges read so far stay
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		eSetDeliver(deliver);
	}
}
