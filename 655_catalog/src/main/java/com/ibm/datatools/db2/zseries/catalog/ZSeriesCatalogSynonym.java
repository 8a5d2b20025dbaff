package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.db.models.db2.zSeries.impl.ZSeriesSynonymImpl;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * A z/OS synonym read from SYSIBM.SYSSYNONYMS; the table it stands for is found when first asked
 * for.
 */
public class ZSeriesCatalogSynonym extends ZSeriesSynonymImpl implements ICatalogObject {

	private String tableCreator;
	private String tableName;

	public void refresh() {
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

	/** The creator and name of the table the synonym stands for (TBCREATOR, TBNAME). */
	void setTarget(String tableCreator, String tableName) {
		this.tableCreator = tableCreator;
		this.tableName = tableName;
	}

	public Table getSynonymedTable() {
		if (super.getSynonymedTable() == null && tableName != null) {
			Table table = ZSeriesCatalogSchema.findTable((ZSeriesCatalogSchema) getSchema(), tableCreator, tableName);
			boolean deliver = eDeliver();
			eSetDeliver(false);
			setSynonymedTable(table);
			eSetDeliver(deliver);
		}
		return super.getSynonymedTable();
	}
}
