/*
 * Checks that a model listener proxy whose extension class cannot be created tries to create it
 * only once, however many events and calls it passes on afterwards.
 */
package com.ibm.datatools.project.ui.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.Test;

class ModelListenerProxyTest {

	@Test
	void aListenerThatCannotBeCreatedIsTriedOnce() {
		// Counts each createExecutableExtension call. Each call throws, as a listener class that
		// fails to load would.
		int[] creations = new int[1];
		IConfigurationElement element = (IConfigurationElement) Proxy.newProxyInstance(
				IConfigurationElement.class.getClassLoader(), new Class[] { IConfigurationElement.class }, (p, m, a) -> {
					if (m.getName().equals("createExecutableExtension")) {
						creations[0]++;
						throw new CoreException(Status.error("listener class not loaded"));
					}
					return null;
				});
		ModelListenerProxy proxy = new ModelListenerProxy(element);
		proxy.modelOpenedEvent(null);
		proxy.modelClosedEvent(null, null);
		proxy.openEditor(new Object());
		// Three calls lead to one creation attempt, so the failure is not retried.
		assertEquals(1, creations[0]);
	}
}
