package com.ibm.datatools.dsoe.wapc.common.workload;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A session's list of package owners, saved as text and read back as a package comparison session
 * does.
 */
class AbstractSessionTest {

	@Test
	void aSavedListOfOneOwnerIsReadBack() {
		AbstractSession session = new AbstractSession() {
			public double getDoneRatio() {
				return 0;
			}
		};
		assertEquals(List.of("PAYROLL"), session.transStringToList(session.transListToString(List.of("PAYROLL"))));
	}
}
