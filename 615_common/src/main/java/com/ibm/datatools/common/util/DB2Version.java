package com.ibm.datatools.common.util;

import java.sql.Connection;
import java.util.IdentityHashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.enablement.ibm.util.DBVersion;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * The product and the version (version, release, modification) of a database server, from its
 * database definition, its connection or what it reports. The data tools platform's IBM
 * enablement serves it as {@link DBVersion}; the shared instances here are of this class.
 * For DB2 on z/OS the modification is the mode: {@link #NEW_FUNCTION_MODE} in new-function mode.
 */
public class DB2Version extends DBVersion {

	/** The modification that marks new-function mode of DB2 on z/OS. */
	public static final int NEW_FUNCTION_MODE = 5;

	private static final Map<DBVersion, DB2Version> shared = new IdentityHashMap<DBVersion, DB2Version>();

	public DB2Version(Connection con) {
		super(con);
	}

	public DB2Version(String product, String version) {
		super(product, version);
	}

	public DB2Version(String version) {
		super(version);
	}

	public DB2Version(int version, int release, int mod) {
		super(version, release, mod);
	}

	public DB2Version(String product, int version, int release, int mod) {
		super(product, version, release, mod);
	}

	public DB2Version(DBVersion version) {
		super(version);
	}

	public DB2Version(IConnectionProfile profile) {
		super(profile);
	}

	public DB2Version(ConnectionInfo info) {
		super(info);
	}

	public DB2Version(org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		this(info instanceof ConnectionInfo ? new DBVersion((ConnectionInfo) info) : new DBVersion(info.getDatabaseDefinition()));
	}

	public DB2Version(DatabaseDefinition def) {
		super(def);
	}

	public DB2Version(Database database) {
		super(database.getVendor(), database.getVersion());
	}

	/**
	 * Whether the version is the given one or later; DB2 10 for z/OS in conversion mode 8 counts as 8. (The served
	 * DBVersion compares the given version with itself, so it answered true for any version.)
	 */
	@Override
	public boolean isAtLeast(int version) {
		return (isZSeriesV10CM8() ? 8 : getVersion()) >= version;
	}

	/** The shared instance of this class for a shared version of the data tools platform. */
	private static DB2Version of(DBVersion v) {
		if (v == null) {
			return null;
		}
		if (v instanceof DB2Version) {
			return (DB2Version) v;
		}
		synchronized (shared) {
			DB2Version d = shared.get(v);
			if (d == null) {
				d = new DB2Version(v);
				shared.put(v, d);
			}
			return d;
		}
	}

	public static DB2Version getDefault() {
		return of(DBVersion.getDefault());
	}

	public static DB2Version getSharedInstance(String product, int version, int release, int mod) {
		return of(DBVersion.getSharedInstance(product, version, release, mod));
	}

	public static DB2Version getSharedInstance(String product, String version) {
		return of(DBVersion.getSharedInstance(product, version));
	}

	public static DB2Version getSharedInstance(ConnectionInfo info) {
		return of(DBVersion.getSharedInstance(info));
	}

	public static DB2Version getSharedInstance(org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo info) {
		if (info instanceof ConnectionInfo) {
			return getSharedInstance((ConnectionInfo) info);
		}
		return getSharedInstance(info == null ? null : info.getDatabaseDefinition());
	}

	public static DB2Version getSharedInstance(IConnectionProfile profile) {
		return of(DBVersion.getSharedInstance(profile));
	}

	public static DB2Version getSharedInstance(DatabaseDefinition def) {
		return of(DBVersion.getSharedInstance(def));
	}

	public static DB2Version getSharedInstance(Connection con) {
		return of(DBVersion.getSharedInstance(con));
	}

	public static DB2Version getSharedInstance(Database database) {
		return getSharedInstance(database.getVendor(), database.getVersion());
	}
}
