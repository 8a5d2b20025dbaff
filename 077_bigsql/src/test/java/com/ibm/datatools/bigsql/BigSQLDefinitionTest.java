/*
 * For each registered Big SQL version, looks up the definition and checks that every column type
 * the catalog can report has a predefined type definition.
 */
package com.ibm.datatools.bigsql;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

/** The Big SQL definitions this part registers hold the types its catalog reads Hadoop columns as. */
class BigSQLDefinitionTest {

	@BeforeAll
	static void definitions() throws Exception {
		DefinitionRegistryStandIn.install();
	}

	@Test
	void theHadoopColumnTypesAreThoseOfTheDefinitions() {
		for (String version : new String[] {"1.0", "3.0"}) {
			DatabaseDefinition bigSql = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition("Big SQL", version);
			// The bit-data types are spelled with empty parentheses, and the lookup uses them
			// exactly as written.
			for (String type : new String[] {"INTEGER", "DOUBLE", "DECIMAL", "VARCHAR", "STRING", "TIMESTAMP", "CHAR () FOR BIT DATA", "VARCHAR () FOR BIT DATA"})
				assertNotNull(bigSql.getPredefinedDataTypeDefinition(type), version + " " + type);
		}
	}
}
