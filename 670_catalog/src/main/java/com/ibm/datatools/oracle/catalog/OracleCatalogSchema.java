package com.ibm.datatools.oracle.catalog;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A schema (an Oracle user) whose tables and views, procedures and functions, sequences and
 * user-defined types are read from the data dictionary on first access, each kind once until
 * refresh(). Object types are read here, collection types by the type providers registered at
 * com.ibm.datatools.oracle.typeProvider.
 */
public class OracleCatalogSchema extends SchemaImpl implements ICatalogObject {

	private boolean tablesLoaded = false;
	private boolean routinesLoaded = false;
	private boolean sequencesLoaded = false;
	private boolean userDefinedTypesLoaded = false;
	private static List typeProviders = null;
	private HashMap cachedTable = new HashMap();

	public synchronized void refresh() {
		if (tablesLoaded) {
			tablesLoaded = false;
			super.getTables().clear();
		}
		if (routinesLoaded) {
			routinesLoaded = false;
			super.getRoutines().clear();
		}
		if (sequencesLoaded) {
			sequencesLoaded = false;
			super.getSequences().clear();
		}
		if (userDefinedTypesLoaded) {
			userDefinedTypesLoaded = false;
			super.getUserDefinedTypes().clear();
		}
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((OracleCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getDatabase();
	}

	public synchronized EList getTables() {
		if (!tablesLoaded)
			loadTables();
		return tables;
	}

	public EList getRoutines() {
		if (!routinesLoaded)
			loadRoutines();
		return routines;
	}

	public EList getSequences() {
		if (!sequencesLoaded)
			loadSequences();
		return sequences;
	}

	public EList getUserDefinedTypes() {
		if (!userDefinedTypesLoaded)
			loadUserDefinedTypes();
		return userDefinedTypes;
	}

	/**
	 * The schema of that name in the database of the given schema: the given schema itself when
	 * the name is its own or none; null when the database has no such schema.
	 */
	public static Schema getSchema(Schema currentSchema, String schemaName) {
		if (schemaName == null || schemaName.equals(currentSchema.getName()))
			return currentSchema;
		Database db = currentSchema.getDatabase();
		if (db instanceof OracleCatalogDatabase)
			return ((OracleCatalogDatabase) db).getSchema(schemaName);
		for (Iterator it = db.getSchemas().iterator(); it.hasNext();) {
			Schema schema = (Schema) it.next();
			if (schemaName.equals(schema.getName()))
				return schema;
		}
		return null;
	}

	/**
	 * The type providers registered with the typeProvider extension point, read once; none when
	 * the platform does not run.
	 */
	public static synchronized List getTypeProviders() {
		if (typeProviders == null) {
			typeProviders = new ArrayList();
			IExtensionPoint point = Platform.getExtensionRegistry() == null ? null
					: Platform.getExtensionRegistry().getExtensionPoint("com.ibm.datatools.oracle", "typeProvider"); //$NON-NLS-1$ //$NON-NLS-2$
			IConfigurationElement[] elements = point == null ? new IConfigurationElement[0] : point.getConfigurationElements();
			for (int i = 0; i < elements.length; i++) {
				try {
					typeProviders.add(elements[i].createExecutableExtension("class")); //$NON-NLS-1$
				} catch (Exception e) {
					// this provider is left out
				}
			}
		}
		return typeProviders;
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_Tables())
			getTables();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_Routines())
			getRoutines();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_Sequences())
			getSequences();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_UserDefinedTypes())
			getUserDefinedTypes();
		return super.eIsSet(eFeature);
	}

	/**
	 * The table or view of that name in this schema, or null.
	 */
	public synchronized Table getTable(String tableName) {
		if (!tablesLoaded)
			getTables();
		return (Table) cachedTable.get(tableName);
	}

	private synchronized void loadTables() {
		if (tablesLoaded)
			return;
		tablesLoaded = true;
		EList tableList = super.getTables();
		cachedTable = new HashMap();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			ResultSet r = query("SELECT TABLE_NAME FROM " + getDictionaryView("TABLES"), null, "OWNER"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			try {
				while (r.next())
					addTable(tableList, new OracleCatalogTable(), r.getString("TABLE_NAME")); //$NON-NLS-1$
			} finally {
				CatalogLoadUtil.safeClose(r.getStatement(), r);
			}
			r = query("SELECT VIEW_NAME, TEXT FROM " + getDictionaryView("VIEWS"), null, "OWNER"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			try {
				while (r.next()) {
					OracleCatalogView view = new OracleCatalogView();
					view.setViewText(r.getString("TEXT")); //$NON-NLS-1$
					addTable(tableList, view, r.getString("VIEW_NAME")); //$NON-NLS-1$
				}
			} finally {
				CatalogLoadUtil.safeClose(r.getStatement(), r);
			}
		} catch (SQLException e) {
			tableList.clear();
			cachedTable = new HashMap();
			tablesLoaded = false;
		}
		eSetDeliver(deliver);
	}

	private void addTable(EList tableList, Table table, String name) {
		table.setName(name);
		tableList.add(table);
		cachedTable.put(name, table);
	}

	/**
	 * Stand-alone procedures and functions; those of packages belong to their package.
	 */
	private synchronized void loadRoutines() {
		if (routinesLoaded)
			return;
		routinesLoaded = true;
		EList routineList = super.getRoutines();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			ResultSet r = query("SELECT OBJECT_NAME, OBJECT_TYPE, STATUS FROM " + getDictionaryView("OBJECTS"), //$NON-NLS-1$ //$NON-NLS-2$
					"OBJECT_TYPE IN ('PROCEDURE', 'FUNCTION')", "OWNER"); //$NON-NLS-1$ //$NON-NLS-2$
			try {
				while (r.next()) {
					Routine routine = "FUNCTION".equals(r.getString("OBJECT_TYPE")) ? (Routine) new OracleCatalogFunction() : new OracleCatalogProcedure(); //$NON-NLS-1$ //$NON-NLS-2$
					routine.setName(r.getString("OBJECT_NAME")); //$NON-NLS-1$
					routine.setLanguage("PL/SQL"); //$NON-NLS-1$
					routineList.add(routine);
				}
			} finally {
				CatalogLoadUtil.safeClose(r.getStatement(), r);
			}
		} catch (SQLException e) {
			routineList.clear();
			routinesLoaded = false;
		}
		eSetDeliver(deliver);
	}

	private synchronized void loadSequences() {
		if (sequencesLoaded)
			return;
		sequencesLoaded = true;
		EList sequenceList = super.getSequences();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			ResultSet r = query("SELECT SEQUENCE_NAME FROM " + getDictionaryView("SEQUENCES"), null, "SEQUENCE_OWNER"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			try {
				while (r.next()) {
					Sequence sequence = new OracleCatalogSequence();
					sequence.setName(r.getString("SEQUENCE_NAME")); //$NON-NLS-1$
					sequenceList.add(sequence);
				}
			} finally {
				CatalogLoadUtil.safeClose(r.getStatement(), r);
			}
		} catch (SQLException e) {
			sequenceList.clear();
			sequencesLoaded = false;
		}
		eSetDeliver(deliver);
	}

	/**
	 * Object types and, through the type providers, collection types. A type a provider already
	 * added (the element type of a collection) is not added twice.
	 */
	private synchronized void loadUserDefinedTypes() {
		if (userDefinedTypesLoaded)
			return;
		userDefinedTypesLoaded = true;
		EList typeList = super.getUserDefinedTypes();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			ResultSet r = query("SELECT TYPE_NAME, TYPECODE FROM " + getDictionaryView("TYPES"), null, "OWNER"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			try {
				while (r.next()) {
					String name = r.getString("TYPE_NAME"); //$NON-NLS-1$
					if (findUserDefinedType(typeList, name) != null)
						continue;
					if ("OBJECT".equals(r.getString("TYPECODE"))) { //$NON-NLS-1$ //$NON-NLS-2$
						UserDefinedType type = new OracleCatalogStructuredUserDefinedType();
						type.setName(name);
						typeList.add(type);
					} else if ("COLLECTION".equals(r.getString("TYPECODE"))) { //$NON-NLS-1$ //$NON-NLS-2$
						for (Iterator it = getTypeProviders().iterator(); it.hasNext();) {
							DataType type = ((OracleTypeProvider) it.next()).loadCollectionType(name, this, null, getConnection());
							if (type instanceof UserDefinedType) {
								type.setName(name);
								typeList.add(type);
								break;
							}
						}
					}
				}
			} finally {
				CatalogLoadUtil.safeClose(r.getStatement(), r);
			}
		} catch (SQLException e) {
			typeList.clear();
			userDefinedTypesLoaded = false;
		}
		eSetDeliver(deliver);
	}

	private static UserDefinedType findUserDefinedType(EList typeList, String name) {
		for (Iterator it = typeList.iterator(); it.hasNext();) {
			UserDefinedType type = (UserDefinedType) it.next();
			if (name.equals(type.getName()))
				return type;
		}
		return null;
	}

	private String getDictionaryView(String name) {
		return ((OracleCatalogDatabase) getCatalogDatabase()).getDictionaryView(name);
	}

	/**
	 * Runs the dictionary query with the condition and, unless the USER_ views are read (they hold
	 * only the connected user's objects), this schema bound as the owner.
	 */
	private ResultSet query(String select, String condition, String ownerColumn) throws SQLException {
		boolean byOwner = ((OracleCatalogDatabase) getCatalogDatabase()).getCatalogType() == 1
				|| ((OracleCatalogDatabase) getCatalogDatabase()).getCatalogType() == 2;
		String query = select;
		if (byOwner)
			query += " WHERE " + ownerColumn + " = ?"; //$NON-NLS-1$ //$NON-NLS-2$
		if (condition != null)
			query += (byOwner ? " AND " : " WHERE ") + condition; //$NON-NLS-1$ //$NON-NLS-2$
		PreparedStatement s = getConnection().prepareStatement(query);
		try {
			if (byOwner)
				s.setString(1, getName());
			return s.executeQuery();
		} catch (SQLException e) {
			s.close();
			throw e;
		}
	}
}
