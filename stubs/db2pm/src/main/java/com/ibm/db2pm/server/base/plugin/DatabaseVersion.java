// Stand-in for com.ibm.db2pm.server.base.plugin.DatabaseVersion of the product maker's performance monitor libraries:
// a database version read from "version.release.modification" (at least version and release; a leading "V" and the
// server's "SQLvvrrm" form are read too) and written in the monitor's legacy form "vv.rr.mmmm".
package com.ibm.db2pm.server.base.plugin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DatabaseVersion {

	private static final Pattern DOTTED = Pattern.compile("[vV]?\\s*(\\d+)\\.(\\d+)(?:\\.(\\d+))?(?:\\.\\d+)*"); //$NON-NLS-1$
	private static final Pattern SQL_LEVEL = Pattern.compile("SQL(\\d\\d)(\\d\\d)(\\d+)"); //$NON-NLS-1$

	private final int version;
	private final int release;
	private final int modification;

	public DatabaseVersion(int version, int release, int modification) {
		if (version < 0 || release < 0 || modification < 0) {
			throw new IllegalArgumentException("Negative database version part: " + version + "." + release + "." + modification); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		this.version = version;
		this.release = release;
		this.modification = modification;
	}

	/** @throws IllegalArgumentException where the text is no database version */
	public DatabaseVersion(String text) {
		if (text == null) {
			throw new IllegalArgumentException("No database version"); //$NON-NLS-1$
		}
		String trimmed = text.trim();
		Matcher dotted = DOTTED.matcher(trimmed);
		Matcher level = SQL_LEVEL.matcher(trimmed);
		if (dotted.matches()) {
			this.version = Integer.parseInt(dotted.group(1));
			this.release = Integer.parseInt(dotted.group(2));
			this.modification = dotted.group(3) == null ? 0 : Integer.parseInt(dotted.group(3));
		} else if (level.matches()) {
			this.version = Integer.parseInt(level.group(1));
			this.release = Integer.parseInt(level.group(2));
			this.modification = Integer.parseInt(level.group(3));
		} else {
			throw new IllegalArgumentException("Invalid database version: " + text); //$NON-NLS-1$
		}
	}

	public int getVersion() {
		return this.version;
	}

	public int getRelease() {
		return this.release;
	}

	/** "vv.rr.mmmm", for example "09.07.0004". */
	public String getLegacyPEVersionString() {
		return String.format("%02d.%02d.%04d", this.version, this.release, this.modification); //$NON-NLS-1$
	}

	@Override
	public String toString() {
		return this.version + "." + this.release + "." + this.modification; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
