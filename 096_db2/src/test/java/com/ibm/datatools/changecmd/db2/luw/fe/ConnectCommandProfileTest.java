/*
 * Puts one profile named ShopLUW into the internal profile manager. It then checks that the
 * connection name taken from CONNECT TO "ShopLUW" finds that same instance.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.dbtools.common.ConnectionService;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.junit.jupiter.api.Test;

/** A task assistant's commands connect to their profile by its delimited name; the run finds that profile by it. */
class ConnectCommandProfileTest {

	@Test
	void theDelimitedNameOfAConnectFindsItsProfile() throws Exception {
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(ConnectCommandProfileTest.class.getClassLoader(),
			new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> "getName".equals(m.getName()) ? "ShopLUW" : null); //$NON-NLS-1$ //$NON-NLS-2$
		// The manager's private profile array is replaced by reflection, so the lookup can only
		// return this profile.
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles"); //$NON-NLS-1$
		profiles.setAccessible(true);
		profiles.set(InternalProfileManager.getInstance(), new IConnectionProfile[] { profile });

		DB2LuwConnectChangeCommand connect = new DB2LuwConnectChangeCommand("CONNECT TO \"ShopLUW\""); //$NON-NLS-1$
		// assertSame checks that the very same object comes back, not just one with an equal name.
		assertSame(profile, ConnectionService.getConnectionProfile(connect.getConnectionName()));
	}
}
