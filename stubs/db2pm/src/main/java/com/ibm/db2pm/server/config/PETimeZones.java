// Stand-in for com.ibm.db2pm.server.config.PETimeZones of the product maker's performance monitor libraries: which
// time zone IDs the monitor accepts (the JDK's region IDs), the deprecated three-letter IDs among them, and the region
// ID that replaces a deprecated one (the JDK's short ID table).
package com.ibm.db2pm.server.config;

import java.time.ZoneId;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

public final class PETimeZones {

	private static final Set<String> IDS = new HashSet<String>(Arrays.asList(TimeZone.getAvailableIDs()));

	private PETimeZones() {
	}

	/** A three-letter ID of the JDK's short ID table (EST, PST ...), which the monitor does not keep. */
	public static boolean isDeprecatedTimezone(String timeZoneID) {
		return timeZoneID != null && ZoneId.SHORT_IDS.containsKey(timeZoneID);
	}

	/** The region ID standing for a deprecated ID; the ID itself where it is not deprecated. */
	public static String getReplacement(String timeZoneID) {
		String replacement = timeZoneID == null ? null : ZoneId.SHORT_IDS.get(timeZoneID);
		return replacement == null ? timeZoneID : replacement;
	}

	public static boolean isCorrectTimezoneID(String timeZoneID) {
		return timeZoneID != null && IDS.contains(timeZoneID) && !isDeprecatedTimezone(timeZoneID);
	}
}
