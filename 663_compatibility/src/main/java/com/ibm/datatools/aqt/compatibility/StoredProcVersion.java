package com.ibm.datatools.aqt.compatibility;

import com.ibm.datatools.aqt.isaomodel2.CControlCommandVersion;
import com.ibm.datatools.aqt.isaomodel2.MMessageControlVersion;
import com.ibm.datatools.aqt.isaomodel2.SSoftwareMaintenanceCommandVersion;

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
