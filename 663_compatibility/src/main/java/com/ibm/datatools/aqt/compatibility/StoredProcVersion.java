package com.ibm.datatools.aqt.compatibility;

import com.ibm.datatools.aqt.isaomodel2.CControlCommandVersion;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticInputVersion;
import com.ibm.datatools.aqt.isaomodel2.MMessageControlVersion;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceCommandVersion;
import com.ibm.datatools.aqt.isaomodel2.QQuerySelectionVersion;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateVersion;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableSetInputVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecificationsVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSynchronizeSchemaVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableRemoveSpecificationsVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableRestoreSpecificationsVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableSetForSetTablesReplicationVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableSetVersion;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecificationsVersion;

/**
 * The levels of the accelerator's stored procedure interface, oldest first, each with its version
 * number (what the procedures report; level 1 is too old to be served) and the versions of the XML
 * messages that the tools send to procedures of that level.
 */
public enum StoredProcVersion {

	V2(2, MMessageControlVersion._10, CControlCommandVersion._10, SSoftwareMaintenanceCommandVersion._10),
	V2PTF3(3, MMessageControlVersion._10, CControlCommandVersion._11, SSoftwareMaintenanceCommandVersion._10),
	V3(4, MMessageControlVersion._10, CControlCommandVersion._12, SSoftwareMaintenanceCommandVersion._10),
	V4PTF3(5, MMessageControlVersion._11, CControlCommandVersion._13, SSoftwareMaintenanceCommandVersion._10),
	V4PTF5(6, MMessageControlVersion._11, CControlCommandVersion._14, SSoftwareMaintenanceCommandVersion._10),
	V4_ESP(7, MMessageControlVersion._11, CControlCommandVersion._15, SSoftwareMaintenanceCommandVersion._11),
	V5(8, MMessageControlVersion._12, CControlCommandVersion._16, SSoftwareMaintenanceCommandVersion._11),
	V6(9, MMessageControlVersion._12, CControlCommandVersion._17, SSoftwareMaintenanceCommandVersion._11),
	V710(10, MMessageControlVersion._12, CControlCommandVersion._17, SSoftwareMaintenanceCommandVersion._11);

	/** The version number that the stored procedures report. */
	public final int VER_NO;
	/** The version of the message control (the input every procedure takes). */
	public final MMessageControlVersion MSG_CTRL_VER;
	/** The version of the control command (ACCEL_CONTROL_ACCELERATOR). */
	public final CControlCommandVersion CTRL_CMD_VER;
	/** The version of the software maintenance command (ACCEL_UPDATE_SOFTWARE). */
	public final SSoftwareMaintenanceCommandVersion SOFTWARE_MAINT_CMD_VER;

	private StoredProcVersion(int verNo, MMessageControlVersion msgCtrlVer, CControlCommandVersion ctrlCmdVer,
			SSoftwareMaintenanceCommandVersion softwareMaintCmdVer) {
		VER_NO = verNo;
		MSG_CTRL_VER = msgCtrlVer;
		CTRL_CMD_VER = ctrlCmdVer;
		SOFTWARE_MAINT_CMD_VER = softwareMaintCmdVer;
		TABLE_SPEC_VER = verNo >= 8 ? TTableSpecificationsVersion._11 : TTableSpecificationsVersion._10;
		TABLE_RESTORE_SPEC_VER = verNo >= 4 ? TTableRestoreSpecificationsVersion._10 : null;
		TABLE_LOAD_SPEC_VER = verNo >= 9 ? TTableLoadSpecificationsVersion._12 : verNo >= 8 ? TTableLoadSpecificationsVersion._11 : TTableLoadSpecificationsVersion._10;
	}

	/** The version of the diagnostic input (ACCEL_TEST_CONNECTION's test connect request). */
	public final DDiagnosticInputVersion DIAG_INPUT_VER = DDiagnosticInputVersion._10;
	/** The version of table specifications (adding tables). */
	public final TTableSpecificationsVersion TABLE_SPEC_VER;
	/** The version of table sets (loading, removing, enabling tables). */
	public final TTableSetVersion TABLE_SET_VER = TTableSetVersion._10;
	/** The version of restore specifications; null for levels that restore no archived tables. */
	public final TTableRestoreSpecificationsVersion TABLE_RESTORE_SPEC_VER;

	/** The version of remove specifications (removing tables). */
	public final TTableRemoveSpecificationsVersion TABLE_REMOVE_SPEC_VER = TTableRemoveSpecificationsVersion._10;
	/** The version of table sets for setting the replication of tables. */
	public final TTableSetForSetTablesReplicationVersion TABLE_SET_FOR_REPL_VER = TTableSetForSetTablesReplicationVersion._10;
	/** The version of software updates (the second software update interface). */
	public final SSoftwareUpdateVersion SOFTWARE_UPDATE_VER = SSoftwareUpdateVersion._10;

	/** The version of load specifications (loading tables): 1.2 from level 6, 1.1 from level 5. */
	public final TTableLoadSpecificationsVersion TABLE_LOAD_SPEC_VER;
	/** The version of table sets for synchronizing schemas. */
	public final TTableSetForSynchronizeSchemaVersion TABLESET_FOR_SYNC_SCHEMA = TTableSetForSynchronizeSchemaVersion._10;
	/** The version of query selections (monitoring). */
	public final QQuerySelectionVersion QUERY_SELECTION_VER = QQuerySelectionVersion._10;
	/** The version of federated table set inputs (reference tables). */
	public final TFederatedTableSetInputVersion FED_TABLE_SET_INPUT_VER = TFederatedTableSetInputVersion._10;

	/** The product version and build label that the accelerator's procedures last reported. */
	public String productVersion;
	public String buildLabel;

	/** @return the newest level */
	public static StoredProcVersion getMaxVer() {
		return V710;
	}

	/**
	 * @return the newest level whose version number is at most verNo (the oldest for smaller
	 *         numbers)
	 */
	public static StoredProcVersion getByVerNo(int verNo) {
		StoredProcVersion result = V2;
		for (StoredProcVersion version : values()) {
			if (version.VER_NO <= verNo) {
				result = version;
			}
		}
		return result;
	}

	/**
	 * @return the level that an accelerator of the given server version ("MAJOR.MINOR..." as its
	 *         information reports it) speaks; the newest one for a version that does not read
	 */
	public static StoredProcVersion getByActiveServerVersion(String serverVersion) {
		if (serverVersion != null) {
			String[] parts = serverVersion.replaceFirst("^[^0-9]+", "").split("[^0-9]+"); //$NON-NLS-1$ //$NON-NLS-2$
			try {
				int major = Integer.parseInt(parts[0]);
				int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
				if (major < 3) {
					return V2;
				} else if (major == 3) {
					return V3;
				} else if (major == 4) {
					return V4PTF3;
				} else if (major == 5) {
					return V5;
				} else if (major == 6 || (major == 7 && minor < 1)) {
					return V6;
				}
			} catch (NumberFormatException e) {
				// a version that does not read
			}
		}
		return getMaxVer();
	}

	/** Accelerators before level 7.1 run on the Netezza engine. */
	public boolean isNetezza() {
		return compareTo(V710) < 0;
	}

	public boolean isSPVer61orLater() {
		return compareTo(V6) >= 0;
	}

	public boolean isSPVer71orLater() {
		return compareTo(V710) >= 0;
	}

	/** From level 5 the procedures tell the accelerator's and their own compatibility levels. */
	public boolean canDetermineAcceleratorVersion() {
		return compareTo(V5) >= 0;
	}

	/** Tables may be archived (and restored) from level 3. */
	public boolean hasArchiving() {
		return compareTo(V3) >= 0;
	}

	/** Queries' details (statement text) and plans are read from level 3. */
	public boolean hasQueryDetails() {
		return compareTo(V3) >= 0;
	}

	public boolean hasQueryPlan() {
		return compareTo(V3) >= 0;
	}

	/** The changes of accelerated tables are read from level 4 (PTF 3). */
	public boolean hasTableChanges() {
		return compareTo(V4PTF3) >= 0;
	}

	/** Organizing keys of accelerated tables are altered from level 4 (PTF 3). */
	public boolean hasOrgKeys() {
		return compareTo(V4PTF3) >= 0;
	}

	/** The migration procedure (ACCEL_MIGRATE) is there from level 4 (PTF 5). */
	public boolean hasMigrateStoredProcedure() {
		return compareTo(V4PTF5) >= 0;
	}

	/** Federation (reference tables of other accelerators' tables) from level 6. */
	public boolean hasFederation() {
		return compareTo(V6) >= 0;
	}

	/** Replicated tables' schemas are synchronized, and their keys defined automatically, from level 5. */
	public boolean canSynchronizeReplicatedTables() {
		return compareTo(V5) >= 0;
	}

	public boolean canAutomaticallyDefineKeysForReplication() {
		return compareTo(V5) >= 0;
	}

	/** The support level that tables added to a virtual accelerator are given: the level's number. */
	public int getSupportLevelForVirtualTables() {
		return VER_NO;
	}

	/** From level 5 accelerators are added with their options (ACCEL_ADD_ACCELERATOR2). */
	public boolean hasAddAccelerator2() {
		return compareTo(V5) >= 0;
	}

	/** From level 5 queries and their details are read through the second query interface. */
	public boolean hasGetQueries2() {
		return compareTo(V5) >= 0;
	}

	public boolean hasGetQueryDetails2() {
		return compareTo(V5) >= 0;
	}

	/** From level 5 FOR BIT DATA columns of EBCDIC tables may be accelerated. */
	public boolean supportsForBitDataColumnsInEBCDICTables() {
		return compareTo(V5) >= 0;
	}

	/** The Unicode sort order of UTF-16 binary values (CESU-8) may be chosen from level 5. */
	public boolean supportsCESU8() {
		return compareTo(V5) >= 0;
	}

	/** Whether the monitor shows the current tasks of the accelerator from its stored procedures (V7 and later). */
	public boolean canMonitorCurrentTasks() {
		return isSPVer71orLater();
	}

	/** Whether the monitor shows the data slices of the accelerator from its stored procedures (V7 and later). */
	public boolean canMonitorDataslices() {
		return isSPVer71orLater();
	}

	/** The procedures report the accelerator's running queries and usage from level 3. */
	public boolean hasMonitoring() {
		return compareTo(V3) >= 0;
	}

	/** Software packages of the version 6 kind are transferred, listed, removed and applied from level 5. */
	public boolean canTransferV6Updates() {
		return compareTo(V5) >= 0;
	}

	public boolean canListAndRemoveV6Updates() {
		return compareTo(V5) >= 0;
	}

	public boolean canApplyV6Updates() {
		return compareTo(V5) >= 0;
	}

	/**
	 * The compatibility level that a message control of this level states: the version number, as the
	 * procedures report their highest supported compatibility level; null before V5, whose message
	 * control has no compatibility level.
	 */
	public String getCompatibilityLevel() {
		return compareTo(V5) >= 0 ? String.valueOf(VER_NO) : null;
	}
}
