/*
 * Describes one database product or family together with an optional version test, and decides in
 * meetsRequirements whether a connection's database definition and DB2Version satisfy it. The
 * constructors turn a comparator word into one of the GT to NOT codes. They keep either a single
 * major or packed version, or a three-part version array. meetsRequirements first matches the
 * product, either through the DB2Version family checks or by exact product name, and only then
 * compares versions. It uses a plain integer comparison when no array is held, and the isExactly,
 * isAtLeast and isAtMost queries of DB2Version when one is.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.genericnode;

import com.ibm.datatools.common.util.DB2Version;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * The set of database vendors and versions which qualify to show the object Class attached to this object.
 */
public class DBRequirement {

	/** no version specified */
	public static final int NO_VERSION_SPECIFIED = -1;

	public static final int GT = 1;

	public static final int GE = 2;

	public static final int LT = 3;

	public static final int LE = 4;

	public static final int EQ = 5;

	public static final int NOT = 6;

	protected String dbName = null;

	protected int dbMajorVersion;
	
	protected int[] fullVersion;

	protected int versionComparator;
	
	protected boolean isDBFamily;

	/**
	 * dbname is required because equals and meetsRequirements call methods on it; the comparator
	 * word is mapped at once, so later checks only ever see integer codes.
	 */
	public DBRequirement(String dbname, int dbMajorVer, String comparitor, boolean isDBFamily) {
		if (dbname == null) throw new NullPointerException("dbname must not be null");
		this.dbName = dbname;
		this.dbMajorVersion = dbMajorVer;
		this.fullVersion = null;
		this.isDBFamily = isDBFamily;
		setVersionComparator(comparitor);
	}

	public DBRequirement(String dbname, int[] fullVersion, String comparator, boolean isDBFamily) {
		// The major version is taken from the first array element, or 0 when the array is null or
		// empty; in that case fullVersion stays null, so meetsRequirements falls back to the
		// single-number comparison against 0.
		this(dbname, fullVersion != null && fullVersion.length > 0 ? fullVersion[0] : 0, comparator, isDBFamily);
		if (fullVersion != null && fullVersion.length > 0) {
			this.fullVersion = fullVersion;
		}
	}

	/**
	 * Matching ignores case, so "Greater" and "GREATER" both give GT; any unrecognised word,
	 * including null, gives EQ.
	 */
	private void setVersionComparator(String comparitor) {
		if ("less-equal".equalsIgnoreCase(comparitor)) versionComparator = LE;
		else if ("less".equalsIgnoreCase(comparitor)) versionComparator = LT;
		else if ("greater-equal".equalsIgnoreCase(comparitor)) versionComparator = GE;
		else if ("greater".equalsIgnoreCase(comparitor)) versionComparator = GT;
		else if ("not".equalsIgnoreCase(comparitor)) versionComparator = NOT;
		else
			/* defaults to = */
			versionComparator = EQ;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof DBRequirement)) return false;
		DBRequirement dbreq = (DBRequirement) obj;
		if (!dbName.equals(dbreq.getDbName())) return false;
		if (dbMajorVersion != dbreq.getDbMajorVersion()) return false;
		
		int [] fullVer = dbreq.getFullVersion();
		// Parts beyond the major are compared only when a major version is set and both sides hold
		// an array; index 1 is skipped if either side leaves it at NO_VERSION_SPECIFIED, while
		// index 2 must always match.
		if(dbMajorVersion != NO_VERSION_SPECIFIED && fullVersion != null && fullVer != null ) {
			if(fullVersion[1] != NO_VERSION_SPECIFIED && fullVer[1] != NO_VERSION_SPECIFIED ) {
				if(fullVersion[1] != fullVer[1]) return false;
			}
			if(fullVersion[2] != fullVer[2]) return false;
		}
		
		if (versionComparator != dbreq.getVersionComparator()) return false;
		return true;
	}

	public String getDbName() {
		return this.dbName;
	}

	public int getDbMajorVersion() {
		return this.dbMajorVersion;
	}

	public int[] getFullVersion() {
		return this.fullVersion;
	}

	public int getVersionComparator() {
		return this.versionComparator;
	}

	public boolean meetsRequirements(DatabaseDefinition dbDefn, DB2Version db2version) {
		boolean ret = false;
		// A null definition never meets the requirement.
		if (dbDefn == null) return ret;
		// Family requirements ask DB2Version which family the definition belongs to, and the
		// Cloudscape and Derby names share one check; any other name leaves the result false.
		// Non-family requirements need the exact product string.
		if (isDBFamily) {
			if ("DB2 UDB zSeries".equals(dbName)) {
				ret = DB2Version.isDB2OS390(dbDefn);
			} else if ("DB2 UDB".equals(dbName)) {
				ret = DB2Version.isDB2UDB(dbDefn);
			} else if ("Informix".equals(dbName)) {
				ret = DB2Version.isIDS(dbDefn);
			} else if ("IBM Cloudscape".equals(dbName)) {
				ret = DB2Version.isDBCloudscape(dbDefn);
			} else if ("Derby".equals(dbName)) {
				ret = DB2Version.isDBCloudscape(dbDefn);
			} else if ("DB2 UDB iSeries".equals(dbName)) {
				ret = DB2Version.isDB2AS400(dbDefn);
			} else if ("Sybase".equals(dbName)) {
				ret = DB2Version.isSybase(dbDefn);
			}

		} else {
			ret = dbName.equals(dbDefn.getProduct());
		}

		// Without a version the product match alone decides; with one, a failed product match
		// returns false before any version is read.
		if (dbMajorVersion == NO_VERSION_SPECIFIED) return ret;

		if (!ret) return ret;

		int currentVersion = db2version.getVersion();
		
		// With no full version on z/OS, version, release and mod are packed into one number, so
		// dbMajorVersion must be given in that form. Example: version 9, release 1, mod 5 gives
		// 915. NOT excludes exactly the given version.
		if ( fullVersion == null ) {
			// Example: version 10, release 1, mod 0 packs to 1010, so a requirement of 1010 with
			// GE passes and 915 with LT fails; when isZSeriesV10CM8 is true the version drops to 9
			// first, giving 910.
			if (db2version.isDB390()) {
				if (db2version.isZSeriesV10CM8()) {
					currentVersion = currentVersion - 1;
				}
				int release = db2version.getRelease();
				int mod = db2version.getMod();
				// calculate the combined version/release/mod number in order to compare accurately
				currentVersion = (currentVersion * 100) + (release * 10) + (mod);
			}
			// On other databases the raw version from getVersion is compared with dbMajorVersion
			// unchanged.
			if (versionComparator == EQ) {
				ret = dbMajorVersion == currentVersion;
			} else if (versionComparator == GT) {
				ret = currentVersion > dbMajorVersion;
			} else if (versionComparator == GE) {
				ret = currentVersion >= dbMajorVersion;
			} else if (versionComparator == LT) {
				ret = currentVersion < dbMajorVersion;
			} else if (versionComparator == LE) {
				ret = currentVersion <= dbMajorVersion;
			} else if (versionComparator == NOT) {
				ret = currentVersion != dbMajorVersion;
			}
		} else {
			// GT and LT are the negations of isAtMost and isAtLeast, so all six comparators rely
			// on just three DB2Version queries.
			if (versionComparator == EQ) {
				ret = db2version.isExactly(fullVersion[0], fullVersion[1], fullVersion[2]);
			} else if (versionComparator == GT) {
				ret = !db2version.isAtMost(fullVersion[0], fullVersion[1], fullVersion[2]);
			} else if (versionComparator == GE) {
				ret = db2version.isAtLeast(fullVersion[0], fullVersion[1], fullVersion[2]);
			} else if (versionComparator == LT) {
				ret = !db2version.isAtLeast(fullVersion[0], fullVersion[1], fullVersion[2]);
			} else if (versionComparator == LE) {
				ret = db2version.isAtMost(fullVersion[0], fullVersion[1], fullVersion[2]);
			} else if (versionComparator == NOT) {
				ret = !db2version.isExactly(fullVersion[0], fullVersion[1], fullVersion[2]);
			}
		}

		return ret;
	}
}
