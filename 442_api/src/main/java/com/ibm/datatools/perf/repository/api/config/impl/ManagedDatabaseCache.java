/*
 * Caches managed-database descriptions under both their unique ID and their connection name, and
 * returns checked clones of them. Each lookup opens a repository connection and compares the
 * cached real modification timestamp with the stored one. It drops the entry when the stored
 * timestamp is newer or cannot be read. Adding a database first evicts any entry sharing its ID or
 * connection name from both maps, which keeps the maps in step. A repository connection change
 * clears this cache and the feature configuration cache together.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeEvent;
import com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeListener;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ManagedDatabaseCache implements IRSConnectionServiceChangeListener {

	private static final RsApiTracer tracer = RsApiTracer.getTracer(ManagedDatabaseCache.class);
	
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n"
        + "5724-Y94\n"
        + " Copyright IBM Corp. 2009 All Rights Reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with\n"
        + "IBM Corp.";
	
	private static ManagedDatabaseCache instance = null;
	
	/**
	 * Both maps reference the same objects; every single-entry removal goes through
	 * invalidManagedDatabaseImpl, which clears both keys.
	 */
	private final Map<Integer,IManagedDatabase> managedDatabasesToIDMap = new Hashtable<Integer,IManagedDatabase>();
	private final Map<String,IManagedDatabase> managedDatabaseToConnectionNameMap = new Hashtable<String,IManagedDatabase>();
	
	private ManagedDatabaseCache() {
		
	}
	
	public static final synchronized ManagedDatabaseCache getInstance() {
		if (instance == null) {
			instance = new ManagedDatabaseCache();
		}
		return instance;
		
	}
	
	/**
	 * Returns null for an absent or non-RSManagedDatabase entry, for a stale entry, which is also
	 * evicted, and when any exception occurs. Otherwise it returns a clone, so callers never hold
	 * the cached object. The connection opened for the check is closed in every case.
	 */
	private IManagedDatabase getClonedDB(IManagedDatabase mdb) {
		Connection conn = null;
		try {
			
			if (mdb == null || !(mdb instanceof RSManagedDatabase)) {
				return null;
			}
			
			conn = SqlCommons.createNonexclusiveConnectionToPerfdb();
			if (!isValidCachedDatabase_withUR(conn,mdb)) {
				invalidateManagedDatabase(mdb);
				return null;
			}
			
			return ((RSManagedDatabase)mdb).clone();
		} catch (Exception e) {
			return null;
		} finally {
			JDBCUtilities.closeSQLObjectSafely(conn);
		}
	}
	
	public final IManagedDatabase getDatabase(int databaseId) {
		return getClonedDB(managedDatabasesToIDMap.get(databaseId));
	}
	
	public final IManagedDatabase getDatabase(String connectionName) {
		return getClonedDB(managedDatabaseToConnectionNameMap.get(connectionName));
	}
	
	/**
	 * Example: cached A has ID 5 and name "x". Adding B with ID 5 and name "y" removes A under
	 * both 5 and "x", then stores B under 5 and "y".
	 */
	public final void addManagedDatabase(IManagedDatabase database) {
		if (database != null) {
			IManagedDatabase previous = managedDatabasesToIDMap.get(database.getUniqueID());
			if (previous != null) {
				invalidManagedDatabaseImpl(previous);
			}
			previous = managedDatabaseToConnectionNameMap.get(database.getConnectionName());
			if (previous != null) {
				invalidManagedDatabaseImpl(previous);
			}
			managedDatabasesToIDMap.put(database.getUniqueID(), database);
			managedDatabaseToConnectionNameMap.put(database.getConnectionName(), database);
		}
	}
	
	public final void invalidateManagedDatabase(IManagedDatabase database) {
		if (database != null) {
			invalidManagedDatabaseImpl(database);
		}			
	}
	
	/**
	 * The entry is read directly from the map, so it is removed even when it cannot be
	 * validated or cloned.
	 */
	public final void invalidateManagedDatabase(int databaseId) {
		IManagedDatabase mdb = managedDatabasesToIDMap.get(databaseId);
		if (mdb != null) {
			invalidateManagedDatabase(mdb);
		}
	}
	
	private final void invalidManagedDatabaseImpl(IManagedDatabase database) {
		managedDatabasesToIDMap.remove(database.getUniqueID());
		managedDatabaseToConnectionNameMap.remove(database.getConnectionName());
	}
	
	@SuppressWarnings("unused")
	private final void invalidateManagedDatabase(String hostname, int port) {
		Iterator<IManagedDatabase> dbIter = managedDatabaseToConnectionNameMap.values().iterator();
		List<IManagedDatabase> invalidDatabases = new ArrayList<IManagedDatabase>();
		while (dbIter.hasNext()) {
			IManagedDatabase db = dbIter.next();
			if (hostname.equals(db.getHostName()) && port == db.getPort()) {
				invalidDatabases.add(db);
			}
		}
		
		for(int i=0; i<invalidDatabases.size();i++) {
			invalidManagedDatabaseImpl(invalidDatabases.get(i));
		}
	}
	
	/**
	 * Also empties FeatureConfigurationCache.
	 */
	public final void invalidate() {
		managedDatabasesToIDMap.clear();
		managedDatabaseToConnectionNameMap.clear();
		FeatureConfigurationCache.getInstance().clearCache();
	}
	
	/**
	 * A null db is invalid. Otherwise the repository's real modification timestamp is read and
	 * compared with the cached one, using the real timestamp when db is an RSManagedDatabase. Any
	 * exception is traced and counts as invalid.
	 */
	public boolean isValidCachedDatabase_withUR(Connection conn, IManagedDatabase db) {
		boolean result = true;
		result = db!= null;
		
		if (result) {
			if (db!= null) {
					try {
						//check UNLY true modification timestamp
						Timestamp ts = RSUtilities.readRealModificationTimestamp_withUR(conn, db);
						Timestamp dbts = db.getModificationTimestamp();
						if (db instanceof  RSManagedDatabase) {
							dbts = ((RSManagedDatabase)db).getRealModificationTimestamp();
						}
						// A stored timestamp that cannot be found makes the entry invalid.
						if (ts == null) {
							result = false;
						} else {
							// Example: a cached value of 1000 ms with a stored 900 or 1000 is
							// valid; a stored 1100 is invalid.
							result = dbts.getTime() >= ts.getTime();	//valid unless the stored timestamp is newer than the cached one
						}
					} catch (Exception e) {
						tracer.trace(IRsApiTracer.TraceLevel.ERROR, e.getMessage(), e);
						result = false;
					}
			}
		}
				
		return result;
	}

	/**
	 * Runs on any repository connection change event and discards everything through invalidate,
	 * whatever the event contains.
	 */
	public void connectionChanged(
			IRSConnectionServiceChangeEvent changeEvent) {
		tracer.trace(IRsApiTracer.TraceLevel.DEBUG, 
				new StringBuilder().append("Cleaning managed database cache due to change of OPM repository connection: ").append(String.valueOf(changeEvent)).toString());
		invalidate();
	}
}
