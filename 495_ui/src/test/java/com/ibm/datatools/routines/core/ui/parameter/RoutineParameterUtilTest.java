package com.ibm.datatools.routines.core.ui.parameter;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * A parameter added to a routine is named from the variable stem plus a number: the name must be an
 * ordinary SQL identifier, else the parameter table refuses it.
 */
class RoutineParameterUtilTest {

	@Test
	void theProposedParameterNameIsAnSQLIdentifier() {
		assertTrue((RoutineParameterUtil.getVarStem() + 1).matches("[A-Za-z][A-Za-z0-9_]*"));
	}
}
