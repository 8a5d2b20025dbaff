/*
 * Lazily loads a materialized query table's columns, indexes and statistics from the catalog, each
 * once until refresh. Columns and indexes are filled by ZSeriesCatalogTable helpers into the super
 * lists. Statistics come from its SYSIBM.SYSTABLES row. refresh clears loaded lists, takes indexes
 * out of their schemas, and marks statistics for reloading.
 */
package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesMaterializedQueryTableImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A z/OS materialized query table read from the catalog: its columns, indexes and statistics.
 */
public class ZSeriesCatalogMaterializedQueryTable extends ZSeriesMaterializedQueryTableImpl implements ICatalogObject {

	private boolean columnsLoaded = false;
	private boolean indexLoaded = false;
	private boolean statisticsLoaded = false;
	private String statisticsTime;
	/**
	 * A value of -1 means no statistics row was read, and getRowCountString then returns an empty
	 * string.
	 */
	private double cardinality = -1;

	public synchronized void refresh() {
		if (columnsLoaded) {
			columnsLoaded = false;
			super.getColumns().clear();
		}
		if (indexLoaded) {
			indexLoaded = false;
			// Indexes leave their schemas before the list is cleared, so the next load does not
			// find them still held elsewhere.
			ZSeriesCatalogTable.removeFromSchemas(super.getIndex());
			super.getIndex().clear();
		}
		// Only the flag is reset; statisticsTime and cardinality keep their values until the next
		// load overwrites them.
		statisticsLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((ZSeriesCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	public EList getColumns() {
		if (!columnsLoaded) {
			columnsLoaded = true;
			ZSeriesCatalogTable.loadColumns(this, super.getColumns());
		}
		return super.getColumns();
	}

	public EList getIndex() {
		if (!indexLoaded) {
			indexLoaded = true;
			ZSeriesCatalogTable.loadIndexes(this, super.getIndex());
		}
		return super.getIndex();
	}

	/** When statistics were last gathered (STATSTIME). */
	public String getStatisticsTime() {
		loadStatistics();
		return statisticsTime;
	}

	/** The number of rows of the statistics (CARDF); empty when they were never gathered. */
	public String getRowCountString() {
		loadStatistics();
		// CARDF is a double, and the cast drops any fraction: 1234.0 gives "1234", while -1 gives
		// "".
		return cardinality < 0 ? "" : String.valueOf((long) cardinality); //$NON-NLS-1$
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		// Columns or indexes are loaded before the check, so it answers for catalog data.
		if (eFeature == SQLTablesPackage.eINSTANCE.getTable_Columns())
			getColumns();
		else if (eFeature == SQLTablesPackage.eINSTANCE.getTable_Index())
			getIndex();
		return super.eIsSet(eFeature);
	}

	private synchronized void loadStatistics() {
		// Synchronized, with the flag checked first, so concurrent callers run the query at most
		// once per refresh.
		if (statisticsLoaded)
			return;
		statisticsLoaded = true;
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = getConnection().prepareStatement(
					"SELECT STATSTIME, CARDF FROM SYSIBM.SYSTABLES WHERE CREATOR = ? AND NAME = ?"); //$NON-NLS-1$
			s.setString(1, getSchema().getName());
			s.setString(2, getName());
			r = s.executeQuery();
			// Only the first row is read. With no row, both fields keep their earlier values.
			if (r.next()) {
				statisticsTime = ZSeriesCatalogDatabase.trim(r.getString(1));
				cardinality = r.getDouble(2);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}
}
