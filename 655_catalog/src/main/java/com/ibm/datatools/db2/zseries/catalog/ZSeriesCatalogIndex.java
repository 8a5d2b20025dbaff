/*
 * Loads a catalog index's key columns and partitions lazily, each on first access, and keeps them
 * until refresh. getMembers reads key names and orderings from SYSIBM.SYSKEYS through
 * getMemberColumnNames, matches them against the owning table's columns and adds ascending or
 * descending members. getPartitions takes its list from the catalog storage provider. refresh
 * clears both lists and their flags, so the next access queries again. eIsSet loads the members
 * first, so a check of that feature sees catalog data rather than an empty list.
 */
package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesIndexImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A z/OS index read from the catalog: its key columns in order (SYSIBM.SYSKEYS) and, from the
 * storage provider, its partitions.
 */
public class ZSeriesCatalogIndex extends ZSeriesIndexImpl implements ICatalogObject {

	/**
	 * Each flag is set before its load runs. A failed or empty query still counts as loaded, and
	 * nothing is read again until refresh resets the flag.
	 */
	private boolean membersLoaded = false;
	private boolean partitionsLoaded = false;
	private String uniqueRule;

	public synchronized void refresh() {
		if (membersLoaded) {
			membersLoaded = false;
			// Lists are cleared through super getters because the overriding getters would start a
			// load.
			super.getMembers().clear();
		}
		if (partitionsLoaded) {
			partitionsLoaded = false;
			super.getPartitions().clear();
		}
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((ICatalogObject) getTable()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getTable().getSchema().getDatabase();
	}

	/** The unique rule of SYSINDEXES: D duplicates allowed, P primary key, U unique, C/R unique constraint ... */
	public String getUniqueRule() {
		return uniqueRule;
	}

	void setUniqueRule(String uniqueRule) {
		this.uniqueRule = uniqueRule;
	}

	public EList getMembers() {
		if (!membersLoaded) {
			membersLoaded = true;
			// Notifications are switched off while the list is filled and then restored to their
			// earlier state, not forced back on.
			boolean deliver = eDeliver();
			eSetDeliver(false);
			List orders = new ArrayList();
			List names = getMemberColumnNames(orders);
			// The outer loop follows COLSEQ order, so members keep the key order. A key name that
			// matches no table column adds no member. For example, rows (B, D) and (A, A) give
			// members B descending, then A ascending.
			for (int i = 0; i < names.size(); i++) {
				for (Iterator iter = getTable().getColumns().iterator(); iter.hasNext();) {
					Column column = (Column) iter.next();
					if (column.getName().equals(names.get(i))) {
						IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
						member.setColumn(column);
						// Index i of orders lines up with names, because both lists are filled in
						// the same loop. Only "D" means descending; any other value, including
						// null, gives ascending.
						member.setIncrementType("D".equals(orders.get(i)) ? IncrementType.DESC_LITERAL : IncrementType.ASC_LITERAL); //$NON-NLS-1$
						super.getMembers().add(member);
					}
				}
			}
			eSetDeliver(deliver);
		}
		return super.getMembers();
	}

	public EList getPartitions() {
		if (!partitionsLoaded) {
			partitionsLoaded = true;
			ZSeriesStorageProvider provider = ZSeriesCatalogDatabase.getCatalogStorageProvider();
			// With no storage provider the partition list stays empty, yet it counts as loaded.
			if (provider != null) {
				boolean deliver = eDeliver();
				eSetDeliver(false);
				super.getPartitions().addAll(provider.getPartitions(this));
				eSetDeliver(deliver);
			}
		}
		return super.getPartitions();
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLConstraintsPackage.eINSTANCE.getIndex_Members())
			getMembers();
		return super.eIsSet(eFeature);
	}

	/** The names of the key columns in their order. */
	List getMemberColumnNames() {
		return getMemberColumnNames(new ArrayList());
	}

	private List getMemberColumnNames(List orders) {
		List names = new ArrayList();
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = getConnection().prepareStatement(
					"SELECT COLNAME, ORDERING FROM SYSIBM.SYSKEYS WHERE IXCREATOR = ? AND IXNAME = ? ORDER BY COLSEQ"); //$NON-NLS-1$
			// The index's own schema is the creator when it has one; otherwise the table's schema
			// is used.
			s.setString(1, getSchema() != null ? getSchema().getName() : getTable().getSchema().getName());
			s.setString(2, getName());
			r = s.executeQuery();
			while (r.next()) {
				names.add(r.getString(1).trim());
				orders.add(ZSeriesCatalogDatabase.trim(r.getString(2)));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		return names;
	}
}
