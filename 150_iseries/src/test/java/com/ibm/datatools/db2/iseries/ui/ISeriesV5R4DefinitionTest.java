package com.ibm.datatools.db2.iseries.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

/** A DB2 for i V5R4 model has its definition: the version the routine services compare, routines, their types. */
class ISeriesV5R4DefinitionTest {

	@BeforeAll
	static void definitions() throws Exception {
		DefinitionRegistryStandIn.install();
	}

	@Test
	void theV5R4DefinitionHoldsRoutinesAndTheirTypes() {
		DatabaseDefinition v5r4 = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition("DB2 UDB iSeries", "V5R4"); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("V5R4", v5r4.getVersion()); //$NON-NLS-1$
		assertTrue(v5r4.supportsStoredProcedures());
		assertNotNull(v5r4.getPredefinedDataTypeDefinition("VARCHAR")); //$NON-NLS-1$
	}
}
