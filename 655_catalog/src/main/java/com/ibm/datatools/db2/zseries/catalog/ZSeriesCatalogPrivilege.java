package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.datatools.internal.core.util.CatalogLoadUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.impl.PrivilegeImpl;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

/**
 * A privilege of the z/OS catalog's authorization tables (SYSTABAUTH, SYSDBAUTH, SYSRESAUTH ...):
 * an action granted by a grantor to a grantee, with or without the grant option, granted by the
 * system or by a user.
 */
public class ZSeriesCatalogPrivilege extends PrivilegeImpl implements ICatalogObject {

	/** The table privileges of SYSTABAUTH by their column. */
	private static final String[][] TABLE_ACTIONS = { { "SELECTAUTH", "SELECT" }, { "INSERTAUTH", "INSERT" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "UPDATEAUTH", "UPDATE" }, { "DELETEAUTH", "DELETE" }, { "ALTERAUTH", "ALTER" }, { "INDEXAUTH", "INDEX" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
			{ "REFERENCESAUTH", "REFERENCES" }, { "TRIGGERAUTH", "TRIGGER" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private boolean systemGranted = false;

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return systemGranted;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getGrantee() == null ? null : getGrantee().getDatabase();
	}

	/** Whether the system granted the privilege (e.g. to the owner of the object). */
	public boolean isSystemGranted() {
		return systemGranted;
	}

	public static void setAsSystemGranted(ZSeriesCatalogPrivilege privilege, boolean systemGranted) {
		privilege.systemGranted = systemGranted;
	}

	/**
	 * Adds the privileges of SYSIBM.SYSTABAUTH on the table: one for each authority column that is
	 * 'Y' (granted) or 'G' (granted with the grant option).
	 */
	static void loadTablePrivileges(Table table, EList privilegeList) {
		ZSeriesCatalogDatabase database = (ZSeriesCatalogDatabase) table.getSchema().getDatabase();
		boolean deliver = table.eDeliver();
		table.eSetDeliver(false);
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = database.getConnection().prepareStatement(
					"SELECT GRANTOR, GRANTEE, GRANTEETYPE, GRANTORTYPE, SELECTAUTH, INSERTAUTH, UPDATEAUTH, DELETEAUTH, ALTERAUTH, INDEXAUTH, REFERENCESAUTH, TRIGGERAUTH" //$NON-NLS-1$
							+ " FROM SYSIBM.SYSTABAUTH WHERE TCREATOR = ? AND TTNAME = ?"); //$NON-NLS-1$
			s.setString(1, table.getSchema().getName());
			s.setString(2, table.getName());
			r = s.executeQuery();
			while (r.next()) {
				String grantor = r.getString("GRANTOR").trim(); //$NON-NLS-1$
				String grantee = r.getString("GRANTEE").trim(); //$NON-NLS-1$
				String granteeType = "L".equals(ZSeriesCatalogDatabase.trim(r.getString("GRANTEETYPE"))) ? "R" : "U"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				for (int i = 0; i < TABLE_ACTIONS.length; i++) {
					String auth = ZSeriesCatalogDatabase.trim(r.getString(TABLE_ACTIONS[i][0]));
					if (!"Y".equals(auth) && !"G".equals(auth)) //$NON-NLS-1$ //$NON-NLS-2$
						continue;
					ZSeriesCatalogPrivilege privilege = new ZSeriesCatalogPrivilege();
					privilege.setAction(TABLE_ACTIONS[i][1]);
					privilege.setGrantable("G".equals(auth)); //$NON-NLS-1$
					privilege.setGrantor(database.getAuthorizationId(grantor));
					privilege.setGrantee(ZSeriesCatalogDatabase.getAuthorizationId(database, grantee, granteeType));
					setAsSystemGranted(privilege, "SYSIBM".equals(grantor)); //$NON-NLS-1$
					privilege.setObject(table);
					privilegeList.add(privilege);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
		table.eSetDeliver(deliver);
	}
}
