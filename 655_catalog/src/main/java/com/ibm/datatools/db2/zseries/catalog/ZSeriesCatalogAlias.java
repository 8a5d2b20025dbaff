/*
 * Reads the table an alias stands for, lazily. The first getAliasedTable call looks up the alias's
 * own SYSIBM.SYSTABLES row (TYPE 'A') by schema and name, resolves TBCREATOR and TBNAME through
 * ZSeriesCatalogSchema.findTable, and stores the result without notifications. refresh() clears
 * the flag, so the next call reads the catalog again.
 */
package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.impl.DB2AliasImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * A z/OS alias read from the catalog: the table it names is TBCREATOR.TBNAME of its SYSTABLES row.
 */
public class ZSeriesCatalogAlias extends DB2AliasImpl implements ICatalogObject {

	private boolean aliasedTableLoaded = false;

	public synchronized void refresh() {
		aliasedTableLoaded = false;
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

	public Table getAliasedTable() {
		if (!aliasedTableLoaded) {
			// Set before the query, so a failed or empty lookup is not retried until refresh().
			aliasedTableLoaded = true;
			PreparedStatement s = null;
			ResultSet r = null;
			try {
				s = getConnection().prepareStatement(
						"SELECT TBCREATOR, TBNAME FROM SYSIBM.SYSTABLES WHERE CREATOR = ? AND NAME = ? AND TYPE = 'A'"); //$NON-NLS-1$
				s.setString(1, getSchema().getName());
				s.setString(2, getName());
				r = s.executeQuery();
				if (r.next()) {
					// Trimmed because the CHAR catalog columns come back padded.
					Table table = ZSeriesCatalogSchema.findTable((ZSeriesCatalogSchema) getSchema(), r.getString(1).trim(), r.getString(2).trim());
					boolean deliver = eDeliver();
					// With delivery off, storing the loaded table sends no change notification.
					// Delivery is then restored to its previous state.
					eSetDeliver(false);
					setAliasedTable(table);
					eSetDeliver(deliver);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				CatalogLoadUtil.safeClose(s, r);
			}
		}
		return super.getAliasedTable();
	}
}
