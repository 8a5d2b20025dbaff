/*
 * Checks that the registry returns a provider whose info is null in two cases. The first is a
 * definition built as a dynamic proxy that answers only product "DB2 UDB" and version "V9.7", with
 * null for every other call. The second is a null definition.
 */
package com.ibm.datatools.db2.catalog;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Proxy;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;

/**
 * The Java procedure provider of a database definition.
 */
class JavaProcedureProviderRegistryTest {

	@Test
	void aDefinitionNoProviderIsRegisteredForGivesOneThatKnowsNothingOfTheRoutine() {
		DatabaseDefinition definition = (DatabaseDefinition) Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(),
				new Class<?>[] {DatabaseDefinition.class},
				(proxy, method, args) -> method.getName().equals("getProduct") ? "DB2 UDB" : method.getName().equals("getVersion") ? "V9.7" : null);
		// Whether the extension registry is absent or has no matching provider element,
		// loadProvider falls back to NONE, whose info is null.
		assertNull(JavaProcedureProviderRegistry.INSTANCE.getProvider(definition)
				.getProviderInstance(DB2ModelFactory.eINSTANCE.createDB2Procedure(), null));
		assertNull(JavaProcedureProviderRegistry.INSTANCE.getProvider(null).getProviderInstance(null, null));
	}
}
