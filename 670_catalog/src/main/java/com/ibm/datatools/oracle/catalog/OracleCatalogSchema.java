package com.ibm.datatools.oracle.catalog;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.schema.impl.SchemaImpl;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A schema (an Oracle user) whose tables and views, procedures and functions, and sequences are
 * read from the data dictionary on first access, each kind once until refresh().
 */
public class OracleCatalogSchema extends SchemaImpl implements ICatalogObject {

	private boolean tablesLoaded = false;
	private boolean routinesLoaded = false;
	private boolean sequencesLoaded = false;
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

	public EList getTables() {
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

	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_Tables())
			getTables();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_Routines())
			getRoutines();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSchema_Sequences())
			getSequences();
		return super.eIsSet(eFeature);
	}

	/**
	 * The table or view of that name in this schema, or null.
	 */
	public Table getTable(String tableName) {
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
		}
		eSetDeliver(deliver);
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
