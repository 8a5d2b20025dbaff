/*
 * Checks how a transform's traceability is stored. The service records a dependency on the source
 * whose target end is the target, with the type TRANSFORM TRACEABILITY. The dependency is named
 * DependencyN, using the lowest number not already taken on the source.
 */
package com.ibm.datatools.transform.traceability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

class TraceabilityTest {

	/** A transform records its target as a dependency of the source. */
	@Test
	void theSourceDependsOnTheTarget() {
		Column source = SQLTablesFactory.eINSTANCE.createColumn();
		Column target = SQLTablesFactory.eINSTANCE.createColumn();
		ITraceabilityProviderService.eINSTANCE.createTraceability(source, target);
		// A fresh column has no dependencies, so the new one comes first and takes number 1.
		Dependency dependency = (Dependency) source.getDependencies().get(0);
		assertSame(target, dependency.getTargetEnd());
		assertEquals("TRANSFORM TRACEABILITY", dependency.getDependencyType());
		assertEquals("Dependency1", dependency.getName());
	}

	@Test
	void aNewDependencyTakesTheLowestFreeNumber() {
		Column source = SQLTablesFactory.eINSTANCE.createColumn();
		for (String name : new String[] { "Dependency1", "Dependency3", "Other" }) {
			Dependency d = SQLSchemaFactory.eINSTANCE.createDependency();
			d.setName(name);
			source.getDependencies().add(d);
		}
		new DependencyTraceabilityProvider().createTraceability(source, SQLTablesFactory.eINSTANCE.createColumn());
		// Numbers 1 and 3 are taken and Other is skipped, so 2 is the lowest free number. The new
		// dependency is appended after the three existing ones.
		assertEquals("Dependency2", ((Dependency) source.getDependencies().get(3)).getName());
	}
}
