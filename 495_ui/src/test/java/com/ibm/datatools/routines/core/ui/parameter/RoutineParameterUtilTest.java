package com.ibm.datatools.routines.core.ui.parameter;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

/**
 * A parameter added to a routine is named from the variable stem plus a number: the name must be an
 * ordinary SQL identifier, else the parameter table refuses it.
 */
class RoutineParameterUtilTest {

	/** Outside the workbench: the database definitions, whose reserved words the name check reads. */
	@BeforeAll
	static void definitions() throws Exception {
		DefinitionRegistryStandIn.install();
	}

	@Test
	void theProposedParameterNameIsAnSQLIdentifier() {
		assertTrue((RoutineParameterUtil.getVarStem() + 1).matches("[A-Za-z][A-Za-z0-9_]*"));
	}

	@Test
	void aNameTakenByAnotherParameterIsMadeUnique() {
		RoutineParameterUtil params = new RoutineParameterUtil();
		RoutineParameter first = new RoutineParameter((DatabaseDefinition) null);
		first.setSqlName("AMOUNT"); //$NON-NLS-1$
		RoutineParameter second = new RoutineParameter((DatabaseDefinition) null);
		second.setSqlName("AMOUNT"); //$NON-NLS-1$
		params.add(first);
		params.add(second);

		assertNotEquals("AMOUNT", params.uniqueSqlVar(second)); //$NON-NLS-1$
	}
}
