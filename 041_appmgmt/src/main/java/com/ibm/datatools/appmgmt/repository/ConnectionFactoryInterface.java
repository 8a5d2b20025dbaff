package com.ibm.datatools.appmgmt.repository;

import java.sql.Connection;

import com.ibm.datatools.appmgmt.common.all.ConnectionException;

/**
 * Connects to a repository database of one kind (embedded Derby, DB2).
 */
public interface ConnectionFactoryInterface {

	Connection getConnection(String connectionAlias) throws ConnectionException;

	/** Ends the database's use (an embedded database is shut down). */
	void shutdown();

	/** Removes the database's files; true when none are left. */
	boolean cleanup();
}
