/*
 * Represents a table's primary key in an Informix catalog model and fills its member columns
 * lazily from the system catalog. loadMembers finds the key's index through sysconstraints and
 * sysindexes, builds one UNION query over syscolumns from the index's part column numbers, and
 * resolves each returned name to a column of the base table. getMembers, eIsSet and refresh share
 * the loaded flag: the first access loads, later accesses reuse the list, and refresh empties it
 * so the next access reloads.
 */
package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.informix.constraints.impl.InformixPrimaryKeyImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Implements the catalog primary key.
 * 
 */
public class InformixCatalogPrimaryKey extends InformixPrimaryKeyImpl implements ICatalogObject {

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#refresh()
	 */
	@Override
	public void refresh() {
		// Clearing the members and the flag here is the only way a loaded key gets read again from
		// the catalog.
		if (memberLoaded) {
			members.clear();
			memberLoaded = false;
		}

		RefreshManager.getInstance().referesh(this);
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#isSystemObject()
	 */
	public boolean isSystemObject() {
		return false;
	}

	@Override
	public EList getMembers() {
		if (!memberLoaded) {
			loadMembers();
		}

		return members;
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);

		// members feature: load them lazily before the check
		if (id == 13) {
			getMembers();
		}

		return super.eIsSet(eFeature);
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#getConnection()
	 */
	@Override
	public Connection getConnection() {
		Database database = getCatalogDatabase();

		return ((InformixCatalogDatabase) database).getConnection();
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#getCatalogDatabase()
	 */
	public Database getCatalogDatabase() {
		// The database is reached through the base table's schema, so the key must already belong
		// to a table.
		return getBaseTable().getSchema().getDatabase();
	}

	// ---< private >---

	synchronized private void loadMembers() {
		// If already loaded, then we're done
		//
		if (memberLoaded) {
			return;
		}
		// The flag is set before any query runs, so a missing connection or any error still counts
		// as loaded, and later calls return the list as it stands. Only refresh() allows another
		// attempt. The method is synchronized, so two threads cannot both load the same key.
		memberLoaded = true;
		EList<Column> memberList = super.getMembers();
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			Connection connection = getConnection();
			if (connection == null) {
				// Delivery must be restored here because this return skips the restore at the end.
				eSetDeliver(deliver);
				return;
			}

			// get the primary key row from sysconstraint
			String query = "SELECT T.tabid," //$NON-NLS-1$
					+ "I.part1,I.part2, I.part3, I.part4, I.part5," //$NON-NLS-1$
					+ "I.part6, I.part7, I.part8,I.part9,I.part10, " //$NON-NLS-1$
					+ "I.part11, I.part12, I.part13,I.part14, I.part15, I.part16 " //$NON-NLS-1$
					+ "FROM informix.sysconstraints PK, informix.sysindexes I, informix.systables T " //$NON-NLS-1$
					+ "WHERE PK.constrtype = 'P' " //$NON-NLS-1$
					+ " AND PK.tabid = T.tabid AND PK.idxname = I.idxname" //$NON-NLS-1$
					+ " AND T.owner =?"; //$NON-NLS-1$
			query += " AND T.tabname=?";  //$NON-NLS-1$
			// The key is matched by table owner (the schema name), table name and constraint name,
			// and its index is found by index name.
			query += " AND PK.constrname=?"; //$NON-NLS-1$
			PreparedStatement s = connection.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT);
			s.setString(1, getBaseTable().getSchema().getName());
			s.setString(2, getBaseTable().getName());
			s.setString(3, getName());
			ResultSet r = s.executeQuery();

			while (r.next()) {
				int tabid = r.getInt("tabid"); //$NON-NLS-1$
				// Get columns of index
				String queryCol = ""; //$NON-NLS-1$
				for (int i = 1; i < 16; i++) {
					int colno = r.getInt("part" + i); //$NON-NLS-1$
					// The column list ends at the first part that is not positive. Only the column
					// is recorded, with no ascending or descending order.
					if (colno <= 0) {
						break;
					}
					if (i > 1) {
						queryCol = queryCol + " UNION "; //$NON-NLS-1$
					}
					// Example: with tabid 100, part1 = 2 and part2 = 4, the text becomes "SELECT
					// C.colname,1 as key FROM informix.syscolumns C WHERE C.tabid = 100 AND
					// C.colno =2 UNION SELECT C.colname,2 as key ... C.colno =4", and " Order By
					// key" follows.
					queryCol = queryCol + "SELECT C.colname," + i + " as key" //$NON-NLS-1$ //$NON-NLS-2$
							+ " FROM informix.syscolumns C" //$NON-NLS-1$
							+ " WHERE C.tabid = " + tabid //$NON-NLS-1$
							+ " AND C.colno =" + colno; //$NON-NLS-1$
				}
				queryCol += " Order By key"; //$NON-NLS-1$

				Statement s1 = connection.createStatement();
				ResultSet r1 = s1.executeQuery(queryCol);

				while (r1.next()) {
					String colName = r1.getString("colname"); //$NON-NLS-1$
					Column column = getColumn(colName);
					// Columns are added to the superclass list, so getMembers is not re-entered
					// during the load.
					memberList.add(column);
				}

				r1.close();
				s1.close();
			}

			r.close();
			s.close();
		} catch (Exception e) {
		}

		// Runs after both success and a swallowed exception. After an exception, any columns
		// already added stay in the list.
		eSetDeliver(deliver);
	}

	/**
	 * Finds the column of the base table by name, or creates a placeholder column.
	 */
	private Column getColumn(String columnName) {
		// Tries the InformixCatalogTable's own lookup first, then scans the table's columns by
		// exact name. If neither finds the column, it creates a Char(5) placeholder attached to
		// the base table, so every member is non-null.
		BaseTable table = getBaseTable();

		// Try to lookup out of the containing table first
		//
		if (table instanceof InformixCatalogTable) {
			Column c = ((InformixCatalogTable) table).getColumn(columnName);

			if (c != null) {
				return c;
			}
		}

		for (Iterator it = table.getColumns().iterator(); it.hasNext();) {
			Column c = (Column) it.next();

			if (c.getName().equals(columnName)) {
				return c;
			}
		}

		Column column = new InformixCatalogColumn();
		column.setName(columnName);
		column.setTable(table);

		Database database = table.getSchema().getDatabase();
		DatabaseDefinition def = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database);
		CharacterStringDataType dataType = (CharacterStringDataType) def.getPredefinedDataType("Char"); //$NON-NLS-1$
		dataType.setLength(5);

		column.setContainedType(dataType);

		return column;
	}

	private boolean memberLoaded = false;
}
