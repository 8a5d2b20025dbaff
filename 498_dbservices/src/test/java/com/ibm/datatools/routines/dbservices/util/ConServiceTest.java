/*
 * Checks that ConService stops handing out a shared connection once an SQL error reports it lost.
 * The service's connecter is swapped for one that returns a new proxy Connection on each call. The
 * test then holds the shared connection for a proxy ConnectionInfo, reports SQLState 08003 through
 * checkForBadConnection, and expects the next hold to return a different object. The old connecter
 * is put back in finally, whatever the outcome.
 */
package com.ibm.datatools.routines.dbservices.util;

import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.junit.jupiter.api.Test;

class ConServiceTest {

	/**
	 * Each proxy answers hashCode with its identity hash and equals by reference, so two proxies
	 * never compare equal. Every other method returns null.
	 */
	private static <T> T standIn(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(ConServiceTest.class.getClassLoader(), new Class<?>[] { type },
				(p, m, args) -> m.getName().equals("hashCode") ? Integer.valueOf(System.identityHashCode(p)) //$NON-NLS-1$
						: m.getName().equals("equals") ? Boolean.valueOf(p == args[0]) : null)); //$NON-NLS-1$
	}

	/** After a lost connection error on the shared connection, the next shared request connects again. */
	@Test
	void aLostSharedConnectionIsNotHandedOutAgain() throws Exception {
		ConnectionInfo info = standIn(ConnectionInfo.class);
		ConService service = ConService.getInstance();
		Connectable connecter = service.getConnecter();
		// A new proxy per connect makes a reconnect visible to assertNotSame.
		service.setConnecter(c -> standIn(Connection.class));
		try {
			Connection lost = ConService.holdSharedConnection(info);
			// SQLState 08003 is the standard connection-does-not-exist code.
			ConService.checkForBadConnection(new SQLException("lost", "08003"), info, lost); //$NON-NLS-1$ //$NON-NLS-2$
			assertNotSame(lost, ConService.holdSharedConnection(info));
		} finally {
			service.setConnecter(connecter);
		}
	}
}
