/*
 * Creates and opens a Big SQL connection for a profile, then works out again which database
 * definition applies from the server version seen on the profile's shared ConnectionInfo
 * connection. The chosen definition's product and version are written into the profile's provider
 * properties, installed on the ConnectionInfo, and used with DatabaseProviderHelper to set its
 * database. resetDatabaseDefinition runs after open, reading whatever ConnectionInfo managed
 * connection the profile holds at that point. If the managed connection, its connection, the
 * ConnectionInfo or the shared JDBC connection is null, it returns without changing anything.
 */
package com.ibm.datatools.bigsql;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionAdapter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.DatabaseProviderHelper;

public class BigSQLJDBCConnectionFactory implements IConnectionFactory {
	
	private static final String VERSION10 = "1.0";
	private static final String VERSION30 = "3.0";	
	private static final String PRODUCT = "Big SQL";
	
	public IConnection createConnection(IConnectionProfile profile) {
		BigSQLJDBCConnection connection = new BigSQLJDBCConnection(profile, this.getClass());
		connection.open();
		resetDatabaseDefinition(profile);
		return connection;
	}

	private void resetDatabaseDefinition(IConnectionProfile profile) {
		// Definition 3.0 is the fallback: it stays when the version matches neither prefix, and is
		// chosen again when reading metadata throws SQLException.
		DatabaseDefinition definition = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(PRODUCT, VERSION30);
		IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
		
		if (managedConnection != null) {
			IConnection iConnection = managedConnection.getConnection();
			if (iConnection == null) {
				return;
			}
			
			// The raw connection is cast to ConnectionInfoImpl, so a raw object of any other type
			// throws ClassCastException out of createConnection.
			ConnectionInfoImpl connectionInfo = (ConnectionInfoImpl) iConnection.getRawConnection();
			if (connectionInfo == null) {
				return;
			}
			
			Connection jdbcConnection = connectionInfo.getSharedConnection();
			if (jdbcConnection == null) {
				return;
			}
			
			try {
				DatabaseMetaData dbmd = jdbcConnection.getMetaData();
				String version = dbmd.getDatabaseProductVersion();
				if (version.startsWith("2")) {
					definition = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(PRODUCT, VERSION10);
				} 
				else if (version.startsWith("SQL1006")){
					definition = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(PRODUCT, VERSION30);
				} 
			} catch (SQLException e) {
				definition = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(PRODUCT, VERSION30);
			}
			
			// The properties are written back with setProperties, so the profile holds the new
			// vendor and version, e.g. "Big SQL" and "1.0" for a server version starting with "2".
			Properties props = profile.getProperties(profile.getProviderId());		    	
			props.setProperty("org.eclipse.datatools.connectivity.db.vendor",	definition.getProduct());
			props.setProperty("org.eclipse.datatools.connectivity.db.version", definition.getVersion());
			profile.setProperties(profile.getProviderId(), props);				
			setDatabaseDefinition(connectionInfo, definition);
			DatabaseProviderHelper databaseProviderHelper = new DatabaseProviderHelper();
			databaseProviderHelper.setDatabase(new ConnectionAdapter(connectionInfo, jdbcConnection), connectionInfo, connectionInfo.getDatabaseName());
		}
	}
	
	/**
	 * Installs the definition on the connection info; the data tools platform keeps its setter
	 * to its own package, so it is reached by reflection.
	 */
	private static void setDatabaseDefinition(ConnectionInfoImpl connectionInfo, DatabaseDefinition definition) {
		try {
			java.lang.reflect.Method setter = ConnectionInfoImpl.class.getDeclaredMethod("setDatabaseDefinition", DatabaseDefinition.class); //$NON-NLS-1$
			setter.setAccessible(true);
			setter.invoke(connectionInfo, definition);
		} catch (ReflectiveOperationException e) {
			// Reflection failures are rethrown unchecked, so a missing or renamed setter surfaces
			// from createConnection instead of leaving the previous definition in place.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The given user id and password are ignored; the connection is built only from the profile.
	 */
	public IConnection createConnection(IConnectionProfile profile,
			String uid, String pwd) {
		return createConnection(profile);
	}
}
