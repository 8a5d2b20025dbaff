/*
 * Checks DB2StatisticsProvider.getColumnLength against an in-memory H2 database in DB2 mode
 * holding a one-row SYSIBM.SYSCOLUMNS. The profile is a chain of dynamic proxies: a connected
 * profile whose managed connection gives a connection, whose raw connection is a ConnectionInfo,
 * whose shared connection is the H2 one. Through that chain the provider reaches the catalog
 * without a workbench.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Collections;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IConnectionProfileProvider;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

/**
 * DB2 for z/OS stood in for by H2 holding the column catalog (SYSIBM.SYSCOLUMNS), reached through
 * a connected profile's shared connection.
 */
class DB2StatisticsProviderTest {

	@Test
	void readsTheLengthOfAColumnFromTheCatalog() throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:stats;MODE=DB2")) { //$NON-NLS-1$
			try (Statement stmt = con.createStatement()) {
				stmt.execute("CREATE SCHEMA SYSIBM"); //$NON-NLS-1$
				stmt.execute("CREATE TABLE SYSIBM.SYSCOLUMNS (TBCREATOR VARCHAR(128), TBNAME VARCHAR(128), NAME VARCHAR(128), COLCARDF DOUBLE, LENGTH INTEGER)"); //$NON-NLS-1$
				// LENGTH 40 is the value expected back; COLCARDF is set to -1.
				stmt.execute("INSERT INTO SYSIBM.SYSCOLUMNS VALUES ('SALES', 'ORDERS', 'CUSTOMER', -1, 40)"); //$NON-NLS-1$
			}
			// Each proxy answers exactly one method with the next link of the chain.
			Object info = proxy(ConnectionInfo.class, "getSharedConnection", con); //$NON-NLS-1$
			Object connection = proxy(IConnection.class, "getRawConnection", info); //$NON-NLS-1$
			Object managed = proxy(IManagedConnection.class, "getConnection", connection); //$NON-NLS-1$
			// The provider's factories map has one key, java.sql.Connection's class name, mapped
			// to null.
			Object provider = proxy(IConnectionProfileProvider.class, "getConnectionFactories", //$NON-NLS-1$
					Collections.singletonMap(Connection.class.getName(), null));
			IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> {
						switch (m.getName()) {
						case "getConnectionState": return IConnectionProfile.CONNECTED_STATE; //$NON-NLS-1$
						case "getProvider": return provider; //$NON-NLS-1$
						case "getManagedConnection": return managed; //$NON-NLS-1$
						// hashCode and equals work by identity, so the profile can serve as a map
						// key, as DatabaseCache.getInstance may use it.
						case "hashCode": return System.identityHashCode(p); //$NON-NLS-1$
						case "equals": return p == a[0]; //$NON-NLS-1$
						// Any other method answers false if it returns boolean, and null
						// otherwise.
						default: return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
						}
					});
			DB2StatisticsProvider statistics = new DB2StatisticsProvider(DatabaseCache.getInstance(profile));
			assertEquals(40, statistics.getColumnLength("SALES", "ORDERS", "CUSTOMER")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Builds a proxy of the given interface that returns value for the named method, false for
	 * other boolean methods and null for the rest.
	 */
	private static Object proxy(Class<?> type, String method, Object value) {
		return Proxy.newProxyInstance(DB2StatisticsProviderTest.class.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> m.getName().equals(method) ? value : m.getReturnType() == boolean.class ? Boolean.FALSE : null);
	}
}
