/*
 * Checks that CONNECT RESET on a connected profile first asks for the connection state, then
 * disconnects, and returns code 0.
 */
package com.ibm.dbtools.changecmd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

/**
 * The CONNECT statements of a script run on a connection profile.
 */
class ConnectChangeCommandTest {

	@Test
	void connectResetDisconnectsAConnectedProfile() {
		List<String> calls = new ArrayList<String>();
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] {IConnectionProfile.class}, (proxy, method, args) -> {
					calls.add(method.getName());
					return method.getName().equals("getConnectionState") ? IConnectionProfile.CONNECTED_STATE : Status.OK_STATUS;
				});
		assertEquals(0, new ConnectChangeCommand("CONNECT RESET").execute(profile).getReturnCode());
		assertEquals(List.of("getConnectionState", "disconnect"), calls);
	}
}
