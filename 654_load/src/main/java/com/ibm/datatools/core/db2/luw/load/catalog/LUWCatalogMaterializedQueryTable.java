package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.db.models.db2.luw.impl.LUWMaterializedQueryTableImpl;

/**
 * A materialized query table (TYPE S of SYSCAT.TABLES): its columns are read when first asked for.
 */
public class LUWCatalogMaterializedQueryTable extends LUWMaterializedQueryTableImpl implements ICatalogObject {

	private boolean columnsLoaded = false;
	private String[] statistics;

	public synchronized void refresh() {
		statistics = null;
		columnsLoaded = false;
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
		return getSchema() == null ? null : getSchema().getDatabase();
	}

	/** The row count of the last statistics (CARD, -1 where they were never gathered). */
	public synchronized String getRowCountString() {
		if (statistics == null)
			statistics = LUWCatalogTable.loadStatistics(getConnection(), this);
		return statistics[0];
	}

	/** When the statistics were last gathered (STATS_TIME); empty where never. */
	public synchronized String getStatisticsTime() {
		if (statistics == null)
			statistics = LUWCatalogTable.loadStatistics(getConnection(), this);
		return statistics[1];
	}

	public synchronized EList getColumns() {
		if (!columnsLoaded) {
			columnsLoaded = true;
			Connection connection = getConnection();
			if (connection != null) {
				boolean deliver = eDeliver();
				eSetDeliver(false);
				try {
					LUWCatalogTable.loadColumns(connection, super.getColumns(), this);
				} catch (SQLException e) {
					// the columns read so far stay
				}
				eSetDeliver(deliver);
			}
		}
		return super.getColumns();
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLTablesPackage.eINSTANCE.getTable_Columns())
			getColumns();
		return super.eIsSet(eFeature);
	}
}
