package com.ibm.datatools.appmgmt.repository;

import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.repository.db2.DB2ConnectionFactory;
import com.ibm.datatools.appmgmt.repository.derby.DerbyConnectionFactory;

import java.sql.Connection;

/**
 * A single point of access for all connections to the repository.
 * <br> The factory is responsible for handling the specifics of making
 *      the actual connection for the requested repository.
 */
public class RepositoryConnectionFactory {
	
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static RepositoryConnectionFactory instance;

    /**
     * Factory method invocation to get the single instances of this class
     * @return RepositoryConnectionFactory
     */
	public static RepositoryConnectionFactory getInstance() {
		if(instance == null){
			instance = new RepositoryConnectionFactory();
		}
        
		return instance;
	}

    /* 
     * Use alias=null to connect to the default (Derby) repository,
     * otherwise a DB2 connection is made for the alias.
     */
	public synchronized Connection getConnection(String connectionAlias, String schema) 
	    throws ConnectionException, RepositorySetupException {
	    
		// Uses a new factory object on every call, chosen only by alias. The schema argument does
		// not affect the choice.
		ConnectionFactoryInterface cfi = getFactory(connectionAlias);
		Connection connection = cfi.getConnection(connectionAlias);
		return connection;
	}
	
    /**
     * Shut down a repository based on its connection alias
     * @param connectionAlias
     */
	public synchronized void shutdown(String connectionAlias) {
		ConnectionFactoryInterface cfi = getFactory(connectionAlias);		
		// The factory is chosen by alias, so a null alias shuts down the Derby repository.
		cfi.shutdown();
	}
	
    /**
     * Clean up the connection pool for a repository
     * @param connectionAlias
     * @return true if the cleanup was performed, false otherwise
     */
	public boolean cleanup(String connectionAlias) {
		// Unlike getConnection and shutdown, this method does not synchronize on the factory.
		ConnectionFactoryInterface cfi = getFactory(connectionAlias);
        return cfi.cleanup();
	}
	
	/* Derby for a null alias, DB2 otherwise */
	private ConnectionFactoryInterface getFactory(String connectionAlias) {
		// Nothing is cached. Every call returns a new factory instance.
		if (connectionAlias == null) {
			return new DerbyConnectionFactory();
		} else {
			return new DB2ConnectionFactory();
		}
	}
}
