/*
 * Loads a foreign key's details from the Informix catalog only when they are first read.
 * getMembers runs one loader, and getUniqueConstraint, getReferencedTable and getOnDelete share a
 * second; each loader is guarded by its own flag. eIsSet calls the same loaders, so reflective
 * model access sees loaded values. refresh clears both flags and the member list, so the next read
 * queries again. The key must belong to a base table in a schema, because both queries are keyed
 * by owner, table name and constraint name.
 */
package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.db.models.informix.constraints.impl.InformixForeignKeyImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A foreign key read from the catalog: its columns (the parts of its index) and the primary key
 * or unique constraint it refers to (sysreferences), with its delete rule, are read when first
 * asked for.
 */
public class InformixCatalogForeignKey extends InformixForeignKeyImpl implements ICatalogObject {

	/**
	 * Whether the members have been read since creation or since the last refresh.
	 */
	private boolean memberLoaded = false;
	private boolean referenceLoaded = false;

	public void refresh() {
		// Only a loaded member list is cleared. The reference features stay as they are until the
		// next load sets them again, and it does so only when its query finds a row.
		if (memberLoaded) {
			super.getMembers().clear();
			memberLoaded = false;
		}
		referenceLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((InformixCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getBaseTable().getSchema().getDatabase();
	}

	public EList getMembers() {
		if (!memberLoaded)
			loadMembers();
		return super.getMembers();
	}

	public UniqueConstraint getUniqueConstraint() {
		if (!referenceLoaded)
			loadReference();
		return super.getUniqueConstraint();
	}

	public BaseTable getReferencedTable() {
		if (!referenceLoaded)
			loadReference();
		return super.getReferencedTable();
	}

	public ReferentialActionType getOnDelete() {
		if (!referenceLoaded)
			loadReference();
		return super.getOnDelete();
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		// Asking whether a feature is set loads it first, since before loading the inherited
		// feature would read as unset. Any of the three reference features loads all three
		// together.
		if (eFeature == SQLConstraintsPackage.eINSTANCE.getReferenceConstraint_Members())
			getMembers();
		else if (eFeature == SQLConstraintsPackage.eINSTANCE.getForeignKey_UniqueConstraint()
				|| eFeature == SQLConstraintsPackage.eINSTANCE.getForeignKey_ReferencedTable()
				|| eFeature == SQLConstraintsPackage.eINSTANCE.getForeignKey_OnDelete())
			getUniqueConstraint();
		return super.eIsSet(eFeature);
	}

	/**
	 * The key's columns in the order of its index parts.
	 */
	private synchronized void loadMembers() {
		if (memberLoaded)
			return;
		// The flag is set before querying, so later calls skip the query even if this load fails.
		// In that case the list stays empty or partly filled until refresh.
		memberLoaded = true;
		EList memberList = super.getMembers();
		// Notification is turned off while the inherited list is filled, so adding columns raises
		// no change events. The earlier setting is restored at the end.
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			Connection connection = getConnection();
			String query = "SELECT I.tabid, I.part1, I.part2, I.part3, I.part4, I.part5, I.part6, I.part7, I.part8," //$NON-NLS-1$
					+ " I.part9, I.part10, I.part11, I.part12, I.part13, I.part14, I.part15, I.part16" //$NON-NLS-1$
					+ " FROM informix.sysconstraints FK, informix.sysindexes I, informix.systables T" //$NON-NLS-1$
					+ " WHERE FK.constrtype = 'R' AND FK.tabid = T.tabid AND FK.idxname = I.idxname" //$NON-NLS-1$
					+ " AND T.owner = ? AND T.tabname = ? AND FK.constrname = ?"; //$NON-NLS-1$
			PreparedStatement s = connection.prepareStatement(query);
			try {
				s.setString(1, getBaseTable().getSchema().getName());
				s.setString(2, getBaseTable().getName());
				s.setString(3, getName());
				ResultSet r = s.executeQuery();
				// Only the first row is used.
				if (r.next()) {
					int tabid = r.getInt("tabid"); //$NON-NLS-1$
					PreparedStatement c = connection.prepareStatement("SELECT colname FROM informix.syscolumns WHERE tabid = ? AND colno = ?"); //$NON-NLS-1$
					try {
						// sysindexes holds at most 16 key parts, and a zero part ends the key. For
						// example, parts 3, -5, 0 give columns 3 and 5, in that order.
						for (int i = 1; i <= 16; i++) {
							// a negative part is a descending column of the index
							int colno = Math.abs(r.getInt("part" + i)); //$NON-NLS-1$
							if (colno == 0)
								break;
							c.setInt(1, tabid);
							c.setInt(2, colno);
							ResultSet rc = c.executeQuery();
							try {
								if (rc.next()) {
									// Catalog names are padded CHAR values, hence the trim. A name
									// with no matching column in the model is skipped, so the list
									// can be shorter than the key.
									Column column = getColumn(getBaseTable(), rc.getString("colname").trim()); //$NON-NLS-1$
									if (column != null)
										memberList.add(column);
								}
							} finally {
								rc.close();
							}
						}
					} finally {
						c.close();
					}
				}
				r.close();
			} finally {
				s.close();
			}
		} catch (SQLException e) {
		}
		eSetDeliver(deliver);
	}

	/**
	 * The referenced constraint and table, and the delete rule (C cascades, N sets null, the
	 * rest restricts).
	 */
	private synchronized void loadReference() {
		if (referenceLoaded)
			return;
		// As with the members, the flag is set before querying, and a failed query is not repeated
		// until refresh.
		referenceLoaded = true;
		boolean deliver = eDeliver();
		// Notification stays off while the referenced table, the unique constraint and the delete
		// rule are set, and the earlier setting is restored at the end.
		eSetDeliver(false);
		try {
			String query = "SELECT PC.constrname, PT.owner, PT.tabname, R.delrule" //$NON-NLS-1$
					+ " FROM informix.sysconstraints FK, informix.sysreferences R, informix.sysconstraints PC," //$NON-NLS-1$
					+ " informix.systables PT, informix.systables T" //$NON-NLS-1$
					+ " WHERE FK.constrtype = 'R' AND FK.constrid = R.constrid AND R.primary = PC.constrid" //$NON-NLS-1$
					+ " AND PC.tabid = PT.tabid AND FK.tabid = T.tabid" //$NON-NLS-1$
					+ " AND T.owner = ? AND T.tabname = ? AND FK.constrname = ?"; //$NON-NLS-1$
			PreparedStatement s = getConnection().prepareStatement(query);
			try {
			s.setString(1, getBaseTable().getSchema().getName());
			s.setString(2, getBaseTable().getName());
			s.setString(3, getName());
			ResultSet r = s.executeQuery();
			if (r.next()) {
				String constraintName = r.getString("constrname").trim(); //$NON-NLS-1$
				// The referenced table can have another owner, so its schema is looked up through
				// InformixCatalogSchema.getSchema by the trimmed owner name, starting from this
				// key's schema.
				Schema schema = InformixCatalogSchema.getSchema(getBaseTable().getSchema(), r.getString("owner").trim()); //$NON-NLS-1$
				String tableName = r.getString("tabname").trim(); //$NON-NLS-1$
				String rule = r.getString("delrule"); //$NON-NLS-1$
				// Only a BaseTable with exactly this name is taken. If none matches, the
				// referenced table and the unique constraint stay unset, but the delete rule below
				// is still set.
				for (Iterator it = schema.getTables().iterator(); it.hasNext();) {
					Table table = (Table) it.next();
					if (table.getName().equals(tableName) && table instanceof BaseTable) {
						super.setReferencedTable((BaseTable) table);
						for (Iterator ic = ((BaseTable) table).getConstraints().iterator(); ic.hasNext();) {
							TableConstraint constraint = (TableConstraint) ic.next();
							// The referenced constraint is matched by exact name among the table's
							// UniqueConstraint instances. The last match wins.
							if (constraint instanceof UniqueConstraint && constraint.getName().equals(constraintName))
								super.setUniqueConstraint((UniqueConstraint) constraint);
						}
						break;
					}
				}
				// A null delrule becomes empty and so maps to RESTRICT. For example, 'C ' trims to
				// C and gives CASCADE, and 'R' gives RESTRICT.
				rule = rule == null ? "" : rule.trim(); //$NON-NLS-1$
				super.setOnDelete("C".equals(rule) ? ReferentialActionType.CASCADE_LITERAL //$NON-NLS-1$
						: "N".equals(rule) ? ReferentialActionType.SET_NULL_LITERAL : ReferentialActionType.RESTRICT_LITERAL); //$NON-NLS-1$
			}
			r.close();
			} finally {
				s.close();
			}
		} catch (SQLException e) {
		}
		eSetDeliver(deliver);
	}

	/**
	 * Matches names exactly and case-sensitively, and returns null when the table has no such
	 * column.
	 */
	private static Column getColumn(BaseTable table, String columnName) {
		for (Iterator it = table.getColumns().iterator(); it.hasNext();) {
			Column c = (Column) it.next();
			if (c.getName().equals(columnName))
				return c;
		}
		return null;
	}
}
