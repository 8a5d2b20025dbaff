package com.ibm.datatools.ddl.service.command.maintenance.db2.luw.internal.provider;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeFactory;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWTableChange;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.pkey.PKey;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * The data capture state of the changed tables as the database holds it (SYSCAT.TABLES
 * DATACAPTURE: 'N', 'Y' or 'L'), read before the change commands are made, so that columns are
 * altered with data capture turned off and on again.
 */
public class LuwDataCaptureProvider {
	private static final String QUERY = "SELECT DATACAPTURE FROM SYSCAT.TABLES WHERE TABSCHEMA = ? AND TABNAME = ?"; //$NON-NLS-1$

	private static final Map<PKey, String> tableDataCaptureMap = new HashMap<PKey, String>();

	public static Map<PKey, String> getTableDataCaptureMap() {
		return tableDataCaptureMap;
	}

	public static void clearTableDataCaptureMap() {
		tableDataCaptureMap.clear();
	}

	/**
	 * Reads the data capture state of every table of the factory's table changes whose table
	 * comes from a connected catalog.
	 */
	public static void loadTableDataCaptureStatus(ChangeFactory factory) {
		if (factory == null) {
			return;
		}
		for (Change change : factory.getChanges()) {
			if (!(change instanceof LUWTableChange)) {
				continue;
			}
			Object before = change.getBeforeObject();
			if (!(before instanceof Table) || !(before instanceof ICatalogObject)) {
				continue;
			}
			Table table = (Table) before;
			ConnectionInfo info = ConnectionUtil.getConnectionForEObject(table);
			if (info == null || info.getSharedConnection() == null || table.getSchema() == null) {
				continue;
			}
			String state = readDataCapture(info.getSharedConnection(), table.getSchema().getName(), table.getName());
			if (state != null) {
				tableDataCaptureMap.put(SQLTablePKey.factory(table), state.trim());
			}
		}
	}

	private static String readDataCapture(Connection connection, String schema, String table) {
		try {
			PreparedStatement ps = connection.prepareStatement(QUERY);
			try {
				ps.setString(1, schema);
				ps.setString(2, table);
				ResultSet rs = ps.executeQuery();
				return rs.next() ? rs.getString(1) : null;
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			return null;
		}
	}
}
