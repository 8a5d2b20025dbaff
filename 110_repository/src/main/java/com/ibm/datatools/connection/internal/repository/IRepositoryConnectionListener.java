package com.ibm.datatools.connection.internal.repository;

/**
 * Receives notice when repository database connection setup fails; the callback carries no
 * exception or details.
 */
public interface IRepositoryConnectionListener {
	
	/**
	 * Called when an exception occurs setting up repository database connections
	 */
	public void onRepositorySetupException();

}
