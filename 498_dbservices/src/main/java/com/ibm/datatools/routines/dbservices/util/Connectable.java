/*
 * A one-method contract for turning Eclipse data tools ConnectionInfo into an open JDBC
 * Connection.
 */
package com.ibm.datatools.routines.dbservices.util;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * API to make a connection
 */

public interface Connectable{
		
	/**
	 * Because the throws clause ends with Exception, callers must catch or declare any checked
	 * exception, not only the listed ones.
	 */
	public Connection connect(ConnectionInfo conInfo)
    	throws ClassNotFoundException, InstantiationException, 
			IllegalAccessException, SQLException, Exception;  
}
