package com.ibm.datatools.modeler.properties.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.services.INameContentAssistantProvider;
import com.ibm.datatools.modeler.properties.TestPlatform;

/**
 * The Name field of a table or column offers glossary words in the physical naming standard's pattern: the name
 * content assistant that common.Name reads from the NameContentAssistantExtension point is this plug-in's provider,
 * which takes tables and columns only.
 */
class NameContentProviderTest {

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
	}

	@Test
	void tablesAndColumnsGetTheNamingStandardsAssistant() throws Exception {
		IConfigurationElement[] providers = Platform.getExtensionRegistry().getConfigurationElementsFor(
				"com.ibm.datatools.modeler.properties", "NameContentAssistantExtension"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(1, providers.length);
		assertEquals("NameContentAssistantProvider", providers[0].getName()); //$NON-NLS-1$
		INameContentAssistantProvider provider = (INameContentAssistantProvider) providers[0].createExecutableExtension("ProviderClass"); //$NON-NLS-1$

		assertTrue(provider.isSupported(SQLTablesFactory.eINSTANCE.createPersistentTable()));
		assertTrue(provider.isSupported(SQLTablesFactory.eINSTANCE.createColumn()));
		assertFalse(provider.isSupported(SQLTablesFactory.eINSTANCE.createViewTable()));
	}
}
