package com.ibm.datatools.ddl.service.changeplan;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * The database configuration parameters the change plans depend on (automatic runstats,
 * deferred revalidation), read once from SYSIBMADM.DBCFG on the plan's connection. Without a
 * connection the database defaults apply.
 */
public class LUWDBCFGHelper {
	private static final String QUERY = "SELECT NAME, VALUE FROM SYSIBMADM.DBCFG WHERE NAME IN ('auto_runstats', 'auto_revalidation', 'dft_table_org')"; //$NON-NLS-1$

	private final Map<String, String> values = new HashMap<String, String>();

	public LUWDBCFGHelper() {
	}

	public LUWDBCFGHelper(Connection connection) {
		if (connection == null) {
			return;
		}
		Statement st = null;
		try {
			st = connection.createStatement();
			ResultSet rs = st.executeQuery(QUERY);
			while (rs.next()) {
				String name = rs.getString(1);
				String value = rs.getString(2);
				if (name != null && value != null) {
					values.put(name.trim().toLowerCase(), value.trim().toUpperCase());
				}
			}
			rs.close();
		} catch (SQLException e) {
			// a database without the administrative view keeps the defaults
		} finally {
			if (st != null) {
				try { st.close(); } catch (SQLException e) { /* closed already */ }
			}
		}
	}

	/** Automatic runstats is on unless the database says OFF. */
	public boolean isAutoRunstats() {
		String v = values.get("auto_runstats"); //$NON-NLS-1$
		return v == null || !v.equals("OFF"); //$NON-NLS-1$
	}

	/** Revalidation is deferred unless the database says otherwise (DEFERRED is the default). */
	public boolean isAutoRevalidateDefered() {
		String v = values.get("auto_revalidation"); //$NON-NLS-1$
		return v == null || v.startsWith("DEFERRED"); //$NON-NLS-1$
	}

	/** The default table organization (ROW unless the database says COLUMN). */
	public boolean isDefaultColumnOrganized() {
		return "COLUMN".equals(values.get("dft_table_org")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
