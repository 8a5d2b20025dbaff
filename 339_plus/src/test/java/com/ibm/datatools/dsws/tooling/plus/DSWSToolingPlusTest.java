/*
 * Checks that DSWSToolingPlus refuses to start. Two dynamic proxies are built for the OSGi bundle
 * and its context, and start must throw a CoreException whose message names the plus feature.
 */
package com.ibm.datatools.dsws.tooling.plus;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.CoreException;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

class DSWSToolingPlusTest {

	/** The plug-in starts only behind the licence check, and no licence can be had: its start fails. */
	@Test
	void startStopsAtTheLicenceCheck() {
		// The proxies answer only getSymbolicName and getBundle; every other call on them returns
		// null.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> m.getName().equals("getSymbolicName") ? "com.ibm.datatools.dsws.tooling.plus" : null);
		BundleContext context = (BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { BundleContext.class }, (p, m, a) -> m.getName().equals("getBundle") ? bundle : null);
		CoreException refused = assertThrows(CoreException.class, () -> new DSWSToolingPlus().start(context));
		// The refusal must carry the feature's id in its message.
		assertTrue(refused.getMessage().contains("com.ibm.datatools.dsws.plus.feature"));
	}
}
