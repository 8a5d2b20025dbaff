package com.ibm.datatools.naming.ui.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.services.IGlossaryService;
import com.ibm.datatools.naming.containment.GlossaryContainmentProvider;

/**
 * The naming standard check of the design suggestions and the naming service of the model transforms read the
 * glossary words from the service registered at com.ibm.datatools.naming.namingServiceExtension (element
 * namingService, attribute serviceProvider): 410 declares the point, this plug-in registers its glossary service.
 */
class ValidationUIGlossaryServiceTest {

	private static void contribute(IExtensionRegistry registry, Object token, Class<?> of, String id) throws Exception {
		String at = of.getProtectionDomain().getCodeSource().getLocation().toString();
		URL xml = new URL(at.endsWith(".jar") ? "jar:" + at + "!/plugin.xml" : at.replaceFirst("/?$", "/plugin.xml")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		try (InputStream in = xml.openStream()) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(id), false, null, null, token);
		}
	}

	@Test
	void theNamingServiceFindsTheGlossaryService() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		contribute(registry, token, GlossaryContainmentProvider.class, "com.ibm.datatools.naming"); //$NON-NLS-1$
		contribute(registry, token, ValidationUIGlossaryService.class, "com.ibm.datatools.naming.ui"); //$NON-NLS-1$

		IConfigurationElement[] elements = registry.getExtensionPoint("com.ibm.datatools.naming", "namingServiceExtension") //$NON-NLS-1$ //$NON-NLS-2$
				.getConfigurationElements();
		assertEquals(1, elements.length);
		assertEquals("namingService", elements[0].getName()); //$NON-NLS-1$
		assertTrue(elements[0].createExecutableExtension("serviceProvider") instanceof IGlossaryService); //$NON-NLS-1$
	}
}
