// Stand-in for com.ibm.db2pm.common.pdb.PDBUtilities of the product maker's performance monitor libraries: the names
// of the event monitors the monitor creates on a monitored instance and of the watchdog tasks that clean their tables,
// each made unique by the monitor's instance ID (name pattern chosen here: PM, the kind, the instance ID).
package com.ibm.db2pm.common.pdb;

public final class PDBUtilities {

	private PDBUtilities() {
	}

	private static String name(String kind, int instanceId) {
		return "PM" + kind + instanceId; //$NON-NLS-1$
	}

	public static String getUowEvmonFirstName(int instanceId) {
		return name("UOW1_", instanceId);
	}

	public static String getUowEvmonSecondName(int instanceId) {
		return name("UOW2_", instanceId);
	}

	public static String getUowEvmonForHadrFirstName(int instanceId) {
		return name("UOWH1_", instanceId);
	}

	public static String getUowEvmonForHadrSecondName(int instanceId) {
		return name("UOWH2_", instanceId);
	}

	public static String getUowWatchdogName(int instanceId) {
		return name("UOWWD_", instanceId);
	}

	public static String getUowForHadrWatchdogName(int instanceId) {
		return name("UOWHWD_", instanceId);
	}

	public static String getNlckEvmonFirstName(int instanceId) {
		return name("NLCK1_", instanceId);
	}

	public static String getNlckEvmonSecondName(int instanceId) {
		return name("NLCK2_", instanceId);
	}

	public static String getNlckEvmonForHadrFirstName(int instanceId) {
		return name("NLCKH1_", instanceId);
	}

	public static String getNlckEvmonForHadrSecondName(int instanceId) {
		return name("NLCKH2_", instanceId);
	}

	public static String getNlckWatchdogName(int instanceId) {
		return name("NLCKWD_", instanceId);
	}

	public static String getNlckForHadrWatchdogName(int instanceId) {
		return name("NLCKHWD_", instanceId);
	}

	public static String getDlckEventMonitorName(int instanceId) {
		return name("DLCK_", instanceId);
	}

	public static String getDlckWatchdogName(int instanceId) {
		return name("DLCKWD_", instanceId);
	}

	public static String getPckgCacheEvmonName(int instanceId) {
		return name("PKGC_", instanceId);
	}

	public static String getPkgcWatchdogName(int instanceId) {
		return name("PKGCWD_", instanceId);
	}

	public static String getWlmsEventMonitorName(int instanceId) {
		return name("WLMS_", instanceId);
	}

	public static String getWlmsWatchdogName(int instanceId) {
		return name("WLMSWD_", instanceId);
	}

	/** The ID of the monitored instance a monitored database belongs to (DB2PM.CV5000_DATABASES). */
	public static int getInstanceIdForDatabaseId(int databaseId, java.sql.Connection connection) throws java.sql.SQLException {
		try (java.sql.PreparedStatement ps = connection.prepareStatement(
				"SELECT D_I_INSTANCE_ID FROM DB2PM.CV5000_DATABASES WHERE D_DB_ID = ?")) { //$NON-NLS-1$
			ps.setInt(1, databaseId);
			try (java.sql.ResultSet rs = ps.executeQuery()) {
				if (!rs.next()) {
					throw new java.sql.SQLException("No monitored database with ID " + databaseId); //$NON-NLS-1$
				}
				return rs.getInt(1);
			}
		}
	}
}
