/*
 * Represents one Informix index in a catalog model. On first access it fills the index's key
 * columns and statistics from the system catalog, and it caches both until a refresh. Members come
 * from the index's sysindexes row: each nonzero part column number becomes one SELECT against
 * syscolumns, the SELECTs are joined with UNION and ordered by key position, and each returned
 * column name becomes an ascending or descending IndexMember. Statistics come from one joined
 * query over sysindexes, sysdistrib and systables and become CatalogStatistics entries. Both
 * loaders use the connection held by the owning InformixCatalogDatabase, and refresh clears the
 * caches so the next getMembers or getStatistics call queries again.
 */
package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.informix.load.l10n.Messages;
import com.ibm.datatools.core.re.CatalogStatistics;
import com.ibm.db.models.informix.constraints.impl.InformixIndexImpl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Implements the catalog index.
 * 
 */
public class InformixCatalogIndex extends InformixIndexImpl implements ICatalogObject, IDatabaseObject {

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject#refresh()
	 */
	@Override
	public void refresh() {
		// Dropping the loaded members and resetting the flag makes the next getMembers call run
		// the catalog query again instead of returning the old list.
		if (memberLoaded) {
			members.clear();
			memberLoaded = false;
		}

		// Statistics are cleared the same way, so a full refresh also forces getStatistics to
		// reload.
		if (statisticsLoaded) {
			statistics.clear();
			statisticsLoaded = false;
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
		// Members load at most once per refresh, and after a successful load this returns the
		// cached list. After a missing connection or a failed query the flag stays false, so the
		// next call tries again.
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

		// Any lazy load has already run by the time the superclass checks the feature, so a
		// members list filled from the catalog counts as set.
		return super.eIsSet(eFeature);
	}

	/**
	 * @see com.ibm.datatools.core.dependency.IDatabaseObject#getConnection()
	 */
	@Override
	public Connection getConnection() {
		Database database = getCatalogDatabase();

		// The cast requires the index to sit under an InformixCatalogDatabase. The connection it
		// returns may be null, which loadMembers treats as nothing to load.
		return ((InformixCatalogDatabase) database).getConnection();
	}

	/**
	 * @see com.ibm.datatools.core.dependency.IDatabaseObject#getCatalogDatabase()
	 */
	public Database getCatalogDatabase() {
		// The database is reached through the index's schema, so an index without a schema fails
		// here with a NullPointerException.
		return getSchema().getDatabase();
	}

	//---< private >---

	private void loadMembers() {
		// If already loaded, then we're done
		//
		if (memberLoaded) {
			return;
		}
		// Members are added to the superclass list directly, which bypasses this class's
		// getMembers and so avoids starting another lazy load.
		EList<IndexMember> memberList = super.getMembers();
		boolean deliver = eDeliver();
		// Notifications are switched off while the list is filled so listeners do not get one
		// event per added member. The previous setting is restored at the end.
		eSetDeliver(false);

		PreparedStatement s = null;
		ResultSet r = null;
		Statement s1 = null;
		ResultSet r1 = null;
		try {
			Connection connection = getConnection();
			if (connection == null) {
				// Delivery must be restored before this early return because the return skips the
				// restore at the end. memberLoaded stays false, so a later call can retry.
				eSetDeliver(deliver);
				return;
			}

			DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
					.getDefinition(getCatalogDatabase());
			DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();

			// get the index row from sysindexes
			String query = "SELECT tabid," //$NON-NLS-1$
					+ "part1,part2, part3, part4, part5," //$NON-NLS-1$
					+ "part6, part7, part8,part9,part10, " //$NON-NLS-1$
					+ "part11, part12, part13,part14, part15, part16 " //$NON-NLS-1$
					+ " FROM sysindexes WHERE idxname =?"; //$NON-NLS-1$
			// The index is matched by its name and by owner, with the schema name used as the
			// owner.
			query += " AND owner = ?"; //$NON-NLS-1$
			s = connection.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT);
			s.setString(1, getName());
			s.setString(2, getSchema().getName());
			r = s.executeQuery();

			while (r.next()) {
				// tabid ties the index row to its table and is inlined into each column query
				// below.
				int tabid = r.getInt(TABID);
				// Get columns of index
				String queryCol = ""; //$NON-NLS-1$
				// The loop reads part1 through part16.
				for (int i = 1; i <= 16; i++) {
					int colno = r.getInt("part" + i); //$NON-NLS-1$
					// A zero part ends the key list. A negative value marks a descending key
					// column, and ABS in the query turns it back into the column number.
					if (colno == 0) {
						break;
					}
					String incrementType = "A"; //$NON-NLS-1$
					if (colno < 0) {
						incrementType = "D"; //$NON-NLS-1$
					}
					if (i > 1) {
						queryCol = queryCol + " UNION "; //$NON-NLS-1$
					}
					// Example: with tabid 100, part1 = 3, part2 = -5 and part3 = 0, the loop
					// builds "SELECT C.colname,1 as key,'A' as incrementtype FROM syscolumns C
					// WHERE C.tabid = 100 AND C.colno =ABS(3) UNION SELECT C.colname,2 as key,'D'
					// as incrementtype ... C.colno =ABS(-5)" and then stops at part3.
					queryCol = queryCol + "SELECT C.colname," + i + " as key" + ",'" + incrementType + "' as incrementtype" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							+ " FROM syscolumns C" //$NON-NLS-1$
							+ " WHERE C.tabid = " + tabid //$NON-NLS-1$
							+ " AND C.colno =ABS(" + colno + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				// No key columns: stop reading index rows.
				if (queryCol.equals("")) { //$NON-NLS-1$
					break;
				}
				// Sorting by key position keeps the member list in the index's column order, which
				// UNION alone does not guarantee.
				queryCol += " Order By key"; //$NON-NLS-1$

				s1 = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
						ResultSet.CONCUR_UPDATABLE, ResultSet.HOLD_CURSORS_OVER_COMMIT);
				r1 = s1.executeQuery(queryCol);

				while (r1.next()) {
					String colName = r1.getString("colname"); //$NON-NLS-1$
					// Each column name resolves to a model column of the indexed table, or to a
					// placeholder if the table has no column by that name.
					Column column = getColumn(colName);

					IndexMember member = (IndexMember) factory
							.create(SQLConstraintsPackage.eINSTANCE.getIndexMember());
					member.setColumn(column);

					String incrementType = r1.getString("incrementtype"); //$NON-NLS-1$

					// Only the literal "A" written by the query above means ascending; any other
					// value becomes descending.
					if (incrementType.equals("A")) { //$NON-NLS-1$
						member.setIncrementType(IncrementType.ASC_LITERAL);
					} else {
						member.setIncrementType(IncrementType.DESC_LITERAL);
					}

					memberList.add(member);
				}

				// Each index row opens its own statement, so it is closed here before the next row
				// reuses s1 and r1.
				r1.close();
				s1.close();
			}

			// The flag is set only after every row has been read, so a load that throws never
			// marks the members as loaded.
			memberLoaded = true;

			r.close();
			s.close();
		} catch (Exception e) {
			// A failed load discards any members already added, leaving an empty list rather than
			// an incomplete key.
			memberList.clear();
		} finally {
			// Closing in finally also covers the exception path. Closing again after the explicit
			// closes above has no effect under JDBC, and closeQuietly skips nulls.
			closeQuietly(r1, s1);
			closeQuietly(r, s);
		}

		// Delivery is restored on every path.
		eSetDeliver(deliver);
	}

	/**
	 * Finds the column of the indexed table by name, or creates a placeholder column.
	 */
	private Column getColumn(String columnName) {
		// The lookup runs in three steps: the InformixCatalogTable's own lookup by name, then an
		// exact, case-sensitive scan of the table's columns, then a new placeholder column.
		Table table = getTable();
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

		// The placeholder is a Char column of length 5 attached to the table, so a member always
		// gets a non-null column even when the table model has no matching entry.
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

	public ICatalogObject[] getImpacted() {
		// Not implemented
		return new ICatalogObject[0];
	}

	/**
	 * @see com.ibm.datatools.core.dependency.IDatabaseObject#getStatistics()
	 */
	@SuppressWarnings("unchecked")
	public Collection getStatistics() {
		// The first call queries the catalog, and later calls return the cached collection until
		// refresh(), or refresh(int) with the lowest bit set, clears it. A failed query still
		// marks statistics as loaded, so whatever was collected stays cached.
		if (!statisticsLoaded) {
			statistics = getStatistics(getConnection(), this);
			statisticsLoaded = true;
		}

		return statistics;
	}

	/**
	 * Gets statistics
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Collection getStatistics(Connection connection, InformixCatalogIndex index) {
		// Always returns a list, which is empty when no row matches or the query fails before
		// reading. Entries are added in a fixed order as each value passes its check.
		Collection statistics = new ArrayList();
		CatalogStatistics stats = null;
		PreparedStatement s = null;
		ResultSet r = null;

		try {
			String query = ""; //$NON-NLS-1$
			query = "SELECT " //$NON-NLS-1$
					+ "si." + IDXTYPE + ", " //$NON-NLS-1$ //$NON-NLS-2$ 
					+ "si." + CLUSTERED + ", " //$NON-NLS-1$ //$NON-NLS-2$
					+ "si." + LEVELS + ", " //$NON-NLS-1$ //$NON-NLS-2$
					+ "si." + LEAVES + ", " //$NON-NLS-1$ //$NON-NLS-2$
					+ "si." + NUNIQUE + ", " //$NON-NLS-1$ //$NON-NLS-2$
					+ "si." + CLUST + ", " //$NON-NLS-1$ //$NON-NLS-2$
					+ "sd." + CONSTR_TIME + ", " //$NON-NLS-1$ //$NON-NLS-2$
					+ "sd." + SMPLSIZE + ", " //$NON-NLS-1$ //$NON-NLS-2$
					+ "sd." + ROWSSMPLD + ", " //$NON-NLS-1$ //$NON-NLS-2$
					+ "sd." + USTNROWS + " " //$NON-NLS-1$ //$NON-NLS-2$
					+ "FROM informix.sysindexes si, informix.sysdistrib sd, informix.systables st " //$NON-NLS-1$
					+ "WHERE " //$NON-NLS-1$
					+ "si.tabid=st.tabid AND si.tabid=sd.tabid " //$NON-NLS-1$
					+ "AND st.tabname=?" //$NON-NLS-1$
					+ " AND st.owner=?" //$NON-NLS-1$
					+ " AND si.idxname=?"; //$NON-NLS-1$

			// The query is limited to this index; only the first row returned is used.
			s = connection.prepareStatement(query);
			// Table name, owner (the schema name) and index name fill the three placeholders, in
			// that order.
			s.setString(1, index.getTable().getName());
			s.setString(2, index.getTable().getSchema().getName());
			s.setString(3, index.getName());
			r = s.executeQuery();

			// Only the first matching row becomes statistics; any further rows are ignored.
			if (r.next()) {
				String idxtype = r.getString(IDXTYPE);
				if (idxtype != null && !idxtype.equals("")) { //$NON-NLS-1$
					stats = new CatalogStatistics(IDXTYPE, Messages.IDS_INDEX_IDXTYPE_NAME,
							Messages.IDS_INDEX_IDXTYPE_DESCRIPTION,
							idxtype, INFORMIX_SYSINDEXES);
					statistics.add(stats);
				}
				String clustered = r.getString(CLUSTERED);
				if (clustered != null && !clustered.equals("")) { //$NON-NLS-1$
					// Any non-empty value other than C or c is shown as not clustered.
					if (clustered.equalsIgnoreCase("C")) //$NON-NLS-1$
					{
						clustered = Messages.IDS_INDEX_CLUSTERED_YES;
					} else {
						clustered = Messages.IDS_INDEX_CLUSTERED_NO;
					}
					stats = new CatalogStatistics(CLUSTERED, Messages.IDS_INDEX_CLUSTERED_NAME,
							Messages.IDS_INDEX_CLUSTERED_DESCRIPTION,
							clustered, INFORMIX_SYSINDEXES);
					statistics.add(stats);
				}
				// getBigDecimal returns null for SQL NULL, which is kept as a null value here.
				BigInteger levels = toBigInteger(r.getBigDecimal(LEVELS));
				// A null or -1 value is left out, so a count the catalog has not filled produces
				// no entry at all.
				if (levels != null && levels.intValue() != -1) {
					stats = new CatalogStatistics(LEVELS, Messages.IDS_INDEX_LEVELS_NAME,
							Messages.IDS_INDEX_LEVELS_DESCRIPTION,
							levels, INFORMIX_SYSINDEXES);
					statistics.add(stats);
				}
				BigInteger leaves = toBigInteger(r.getBigDecimal(LEAVES));
				if (leaves != null && leaves.intValue() != -1) {
					stats = new CatalogStatistics(LEAVES, Messages.IDS_INDEX_LEAVES_NAME,
							Messages.IDS_INDEX_LEAVES_DESCRIPTION,
							leaves, INFORMIX_SYSINDEXES);
					statistics.add(stats);
				}
				BigInteger nunique = toBigInteger(r.getBigDecimal(NUNIQUE));
				if (nunique != null && nunique.intValue() != -1) {
					stats = new CatalogStatistics(NUNIQUE, Messages.IDS_INDEX_NUNIQUE_NAME,
							Messages.IDS_INDEX_NUNIQUE_DESCRIPTION,
							nunique, INFORMIX_SYSINDEXES);
					statistics.add(stats);
				}
				BigInteger clust = toBigInteger(r.getBigDecimal(CLUST));
				if (clust != null && clust.intValue() != -1) {
					stats = new CatalogStatistics(CLUST, Messages.IDS_INDEX_CLUST_NAME,
							Messages.IDS_INDEX_CLUST_DESCRIPTION,
							clust, INFORMIX_SYSINDEXES);
					statistics.add(stats);
				}

				try {
					// A SQL NULL here makes the conversion throw, and the catch below still adds
					// the statistic with an empty value. So each of these three sampling entries
					// appears whenever a row is found, unless its value is -1.
					BigInteger smplsize = r.getBigDecimal(SMPLSIZE).toBigInteger();
					if (smplsize != null && smplsize.intValue() != -1) {
						stats = new CatalogStatistics(SMPLSIZE, Messages.IDS_MISC_SMPLSIZE_NAME,
								Messages.IDS_MISC_SMPLSIZE_DESCRIPTION,
								smplsize, INFORMIX_SYSDISTRIB);
						statistics.add(stats);
					}
				} catch (Exception e) {
					stats = new CatalogStatistics(SMPLSIZE, Messages.IDS_MISC_SMPLSIZE_NAME,
							Messages.IDS_MISC_SMPLSIZE_DESCRIPTION,
							"", INFORMIX_SYSDISTRIB); //$NON-NLS-1$
					statistics.add(stats);
				}

				try {
					BigInteger rowssmpld = r.getBigDecimal(ROWSSMPLD).toBigInteger();
					if (rowssmpld != null && rowssmpld.intValue() != -1) {
						stats = new CatalogStatistics(ROWSSMPLD, Messages.IDS_MISC_ROWSSMPLD_NAME,
								Messages.IDS_MISC_ROWSSMPLD_DESCRIPTION,
								rowssmpld, INFORMIX_SYSDISTRIB);
						statistics.add(stats);
					}
				} catch (Exception e) {
					stats = new CatalogStatistics(ROWSSMPLD, Messages.IDS_MISC_ROWSSMPLD_NAME,
							Messages.IDS_MISC_ROWSSMPLD_DESCRIPTION,
							"", INFORMIX_SYSDISTRIB); //$NON-NLS-1$
					statistics.add(stats);
				}

				try {
					BigInteger ustnrows = r.getBigDecimal(USTNROWS).toBigInteger();
					if (ustnrows != null && ustnrows.intValue() != -1) {
						stats = new CatalogStatistics(USTNROWS, Messages.IDS_MISC_USTNROWS_NAME,
								Messages.IDS_MISC_USTNROWS_DESCRIPTION,
								ustnrows, INFORMIX_SYSDISTRIB);
						statistics.add(stats);
					}
				} catch (Exception e) {
					stats = new CatalogStatistics(USTNROWS, Messages.IDS_MISC_USTNROWS_NAME,
							Messages.IDS_MISC_USTNROWS_DESCRIPTION,
							"", INFORMIX_SYSDISTRIB); //$NON-NLS-1$
					statistics.add(stats);
				}

				// Construction time is read as text and added only when it is non-empty.
				String constr_time = r.getString(CONSTR_TIME);
				if (constr_time != null && !constr_time.equals("")) { //$NON-NLS-1$
					stats = new CatalogStatistics(CONSTR_TIME, Messages.IDS_MISC_CONSTR_TIME_NAME,
							Messages.IDS_MISC_CONSTR_TIME_DESCRIPTION,
							constr_time, INFORMIX_SYSDISTRIB);
					statistics.add(stats);
				}

			}
			r.close();
			s.close();
		} catch (Exception e) {
			// A failure in the outer query is only printed, and the method still returns the
			// entries collected before the failure.
			System.out.println(e.getMessage());
		} finally {
			closeQuietly(r, s);
		}

		return statistics;
	}

	/**
	 * @see com.ibm.datatools.core.dependency.IDatabaseObject#refresh(int)
	 */
	public void refresh(int refreshType) {
		// The lowest bit of refreshType selects the statistics cache. For example, 1 or 3 clears
		// it and 2 leaves it. Members are never cleared on this path.
		if (((1 & refreshType) == 1)) {
			statistics.clear();
			statisticsLoaded = false;
		}

		RefreshManager.getInstance().referesh(this);
	}

	/* Convert <colno, colno, colno, ...> to Integer array */
	private Integer[] getColno(String keys) {
		// Splits on commas, then strips angle-bracket groups, square-bracket groups and
		// parentheses from each token. For example, "(3),(-5)" yields 3 and -5. A token that still
		// does not parse as an integer is skipped rather than failing the whole list.
		ArrayList<Integer> cols = new ArrayList<Integer>();

		StringTokenizer token = new StringTokenizer(keys, ","); //$NON-NLS-1$
		while (token.hasMoreElements()) {
			String col = token.nextToken();

			col = col.replaceAll("<.*>", ""); //$NON-NLS-1$ //$NON-NLS-2$
			col = col.replaceAll("\\[.*\\]", ""); //$NON-NLS-1$ //$NON-NLS-2$
			col = col.replace("(", ""); //$NON-NLS-1$ //$NON-NLS-2$
			col = col.replace(")", ""); //$NON-NLS-1$ //$NON-NLS-2$

			try {
				cols.add(new Integer(col.trim()));
			} catch (Exception e) {
				// do nothing
			}
		}

		return cols.toArray(new Integer[cols.size()]);
	}

	private static BigInteger toBigInteger(BigDecimal value) {
		// Keeps SQL NULL as null so callers can skip the value instead of failing.
		return value == null ? null : value.toBigInteger();
	}

	/**
	 * Closes the result set before its statement and ignores errors from either, so one failing
	 * close never stops the other. Null arguments are skipped.
	 */
	private static void closeQuietly(ResultSet r, Statement s) {
		try {
			if (r != null) {
				r.close();
			}
		} catch (Exception e) {
			// ignore
		}
		try {
			if (s != null) {
				s.close();
			}
		} catch (Exception e) {
			// ignore
		}
	}

	// ---< private fields >---
	private boolean memberLoaded = false;
	/**
	 * Set once getStatistics has run, even if that run found nothing or failed.
	 */
	private boolean statisticsLoaded = false;
	private boolean impactsLoaded;
	private Collection impacts = new ArrayList();
	/**
	 * getStatistics replaces this with a new list on each load, and both refresh methods clear it
	 * in place.
	 */
	private Collection statistics = new ArrayList();

	//statistics
	private static final String TABID = "tabid"; //$NON-NLS-1$
	/**
	 * Each name serves both as the selected column in the statistics query and as the key of its
	 * CatalogStatistics entry.
	 */
	private static final String IDXTYPE = "idxtype"; //$NON-NLS-1$
	private static final String CLUSTERED = "clustered"; //$NON-NLS-1$
	private static final String LEVELS = "levels"; //$NON-NLS-1$
	private static final String LEAVES = "leaves"; //$NON-NLS-1$
	private static final String NUNIQUE = "nunique"; //$NON-NLS-1$
	private static final String CLUST = "clust"; //$NON-NLS-1$
	private static final String CONSTR_TIME = "constr_time"; //$NON-NLS-1$
	private static final String SMPLSIZE = "smplsize"; //$NON-NLS-1$
	private static final String ROWSSMPLD = "rowssmpld"; //$NON-NLS-1$
	private static final String USTNROWS = "ustnrows"; //$NON-NLS-1$
	/**
	 * Passed with each statistic to name the catalog table its value was read from.
	 */
	private static final String INFORMIX_SYSINDEXES = "informix.sysindexes"; //$NON-NLS-1$
	private static final String INFORMIX_SYSDISTRIB = "informix.sysdistrib";  //$NON-NLS-1$
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$
}
