/*
 * Registers a recording listener for a profile through the static addServerProfileListener. It
 * then calls finalize on one new ServerProfileListener and fires serverProfileChanged on another.
 * The listener must have heard exactly one serverProfileChanged, which shows that registrations
 * are not held by, or cleared with, a single instance.
 */
package com.ibm.datatools.deployment.manager.ui.view.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.server.profile.framework.core.listeners.IServerProfileListener;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The listeners registered for a server profile keep hearing of it after another profile listener
 * of the deployment manager is collected.
 */
class ServerProfileListenerTest {

	/**
	 * Builds a dynamic proxy that appends the name of every method called on it to calls.
	 */
	private static <T> T proxy(Class<T> type, List<String> calls) {
		return type.cast(Proxy.newProxyInstance(ServerProfileListenerTest.class.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> {
					switch (m.getName()) {
					// hashCode and equals are answered by identity so the proxies behave as
					// distinct keys or list members. Left unhandled, they would return null.
					case "hashCode": return System.identityHashCode(p); //$NON-NLS-1$
					case "equals": return p == a[0]; //$NON-NLS-1$
					}
					calls.add(m.getName());
					return null;
				}));
	}

	@Test
	void registrationsOutliveACollectedListener() throws Throwable {
		List<String> heard = new ArrayList<String>();
		IServerProfile profile = proxy(IServerProfile.class, new ArrayList<String>());
		ServerProfileListener.addServerProfileListener(proxy(IServerProfileListener.class, heard), profile);

		// finalize is called directly to act out the collection of a listener without waiting for
		// garbage collection.
		new ServerProfileListener().finalize();
		new ServerProfileListener().serverProfileChanged(profile);

		assertEquals(List.of("serverProfileChanged"), heard); //$NON-NLS-1$
	}
}
