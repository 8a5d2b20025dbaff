package com.ibm.datatools.connection.internal.repository;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.jdbc.JDBCConnection;

/**
 * The connection of a configuration repository profile: a JDBC connection of the profile's driver
 * and URL. When it opens on a database where the repository is not set up (its CONNCFG tables),
 * the registered listeners hear of it.
 */
public class RepositoryConnection extends JDBCConnection {
	private static final List<IRepositoryConnectionListener> listeners = new CopyOnWriteArrayList<IRepositoryConnectionListener>();

	public RepositoryConnection(IConnectionProfile profile, Class factoryClass) {
		super(profile, factoryClass);
	}

	public static void addRepositoryConnectionListener(IRepositoryConnectionListener listener) {
		listeners.add(listener);
	}

	public static void removeRepositoryConnectionListener(IRepositoryConnectionListener listener) {
		listeners.remove(listener);
	}

	public void open() {
		super.open();
		Object raw = getRawConnection();
		if (raw instanceof Connection && !isSetUp((Connection) raw)) {
			for (IRepositoryConnectionListener l : listeners) {
				l.onRepositorySetupException();
			}
		}
	}

	/** @return true when the database holds the configuration repository's tables */
	public static boolean isSetUp(Connection connection) {
		try (Statement s = connection.createStatement()) {
			s.executeQuery("SELECT COUNT(*) FROM CONNCFG.GROUPS").close(); //$NON-NLS-1$
			return true;
		} catch (SQLException e) {
			return false;
		}
	}
}
