/*
 * Checks that the Teradata 12 database definition, looked up in the definition registry after
 * DefinitionRegistryStandIn.install has run, has a predefined data type for each type name that
 * TeradataCatalogTable.getDatatypeName gives for a set of catalog type codes.
 */
package com.ibm.datatools.teradata.catalog;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

/** The Teradata 12 definition this part registers holds the types its catalog reads the DBC column types as. */
class TeradataDefinitionTest {

	@BeforeAll
	static void definitions() throws Exception {
		// This runs once before the test, and the registry lookup below relies on it.
		DefinitionRegistryStandIn.install();
	}

	@Test
	void theCatalogsColumnTypesAreThoseOfTheDefinition() {
		DatabaseDefinition teradata = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition("Teradata", "12");
		// Each code is also the assertion message, so a failure names the code whose type is
		// missing.
		for (String code : new String[] {"I1", "I", "I8", "D", "F", "DA", "TS", "SZ", "CF", "CV", "CO", "BF", "BV", "BO", "GV"})
			assertNotNull(teradata.getPredefinedDataTypeDefinition(TeradataCatalogTable.getDatatypeName(code)), code);
		// The type name given for "DS" must also allow a trailing field qualifier.
		assertTrue(teradata.getPredefinedDataTypeDefinition(TeradataCatalogTable.getDatatypeName("DS")).isTrailingFieldQualifierSupported());
	}
}
