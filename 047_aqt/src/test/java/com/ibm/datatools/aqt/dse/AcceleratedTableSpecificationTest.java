package com.ibm.datatools.aqt.dse;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * A table of a virtual accelerator has no specifications: the table specifications export shows it with a random
 * distribution and no organizing key.
 */
class AcceleratedTableSpecificationTest {

	@Test
	void aTableWithoutSpecificationsHasNoKeys() {
		assertTrue(AcceleratedTable.hasRandomDistribution(null));
		assertFalse(AcceleratedTable.hasOrganizingKey(null));
	}
}
