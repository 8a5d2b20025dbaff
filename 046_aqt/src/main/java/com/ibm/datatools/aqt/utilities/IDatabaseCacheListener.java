package com.ibm.datatools.aqt.utilities;

/**
 * Told of a database cache's changes: it was loaded again, or it is being closed (its connection
 * profile disconnects), after which what was read from it is stale.
 */
public interface IDatabaseCacheListener {

	void databaseCacheUpdated(DatabaseCache cache);

	void aboutToClose();
}
