package com.ibm.debug.spd.trigger.util;

import com.ibm.datatools.common.util.DB2Version;

/**
 * Which servers triggers can be debugged on: DB2 for z/OS from version 12 (triggers with SQL PL
 * bodies), DB2 for Linux, UNIX and Windows from 10.1.2 (where routines are debugged by the server's own
 * debugger support).
 */
public class TriggerDebugSupport {

	public static boolean isTriggerDebugSupport(DB2Version version) {
		if (version == null)
			return false;
		if (version.isDB390())
			return version.isAtLeast(12);
		if (version.isUNO())
			return version.isAtLeast(10, 1, 2);
		return false;
	}
}
