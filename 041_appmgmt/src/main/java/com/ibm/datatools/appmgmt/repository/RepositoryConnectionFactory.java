/*
 * Hands out repository connections and shutdown or cleanup calls by choosing a connection factory
 * from the alias: Derby when none is given, DB2 otherwise. Callers reach it through a lazily
 * created shared instance. getFactory makes a new factory object on each call, so no factory state
 * is kept here between calls.
 */
package com.ibm.datatools.appmgmt.repository;

import com.ibm.datatools.appmgmt.repository.db2.DB2ConnectionFactory;
import com.ibm.datatools.appmgmt.repository.derby.DerbyConnectionFactory;
import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;

import java.sql.Connection;

public class RepositoryConnectionFactory
{
	private static RepositoryConnectionFactory 	instance;
	
	public static RepositoryConnectionFactory  getInstance()
	{
		// The shared instance is created on the first call and reused afterwards.
		if ( instance==null)
		{
			instance = new RepositoryConnectionFactory();
		}
		return instance;
	}
	
	/**
	 * Only the alias is passed on to the chosen factory.
	 */
	public synchronized Connection getConnection ( String connectionAlias, String schema ) 
	throws ConnectionException, RepositorySetupException
	{
		ConnectionFactoryInterface cfi = getFactory(connectionAlias);
		Connection connection = cfi.getConnection(connectionAlias);
		
		return connection;
	}
	
	/**
	 * Shuts down through a freshly created factory of the kind the alias selects.
	 */
	public synchronized void shutdown( String connectionAlias )
	{
		ConnectionFactoryInterface cfi = getFactory(connectionAlias);
		cfi.shutdown();
	}
	

	
	/**
	 * Unlike getConnection and shutdown, this method is not synchronized and returns the factory's
	 * cleanup result.
	 */
	public boolean cleanup( String connectionAlias )
	{
		ConnectionFactoryInterface cfi = getFactory(connectionAlias);
		return cfi.cleanup();
		
	}
	
	// Derby when no alias is given, DB2 otherwise
	private ConnectionFactoryInterface getFactory(String connectionAlias)
	{
		ConnectionFactoryInterface cfi=null;
		if (connectionAlias==null)
		{
			cfi= new DerbyConnectionFactory();
		}
		else
			cfi= new DB2ConnectionFactory();
		return cfi;
	}
}
