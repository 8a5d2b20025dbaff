package com.ibm.datatools.routines.dbservices.iseries;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** Comparing a version with the builders' versions writes nothing to standard output. */
class ISeriesRoutineServicesProviderTest {

	@Test
	void aVersionIsComparedWithoutOutput() {
		PrintStream out = System.out;
		ByteArrayOutputStream written = new ByteArrayOutputStream();
		System.setOut(new PrintStream(written));
		try {
			assertEquals(54, ISeriesRoutineServicesProvider.INSTANCE.convertVersionToInteger("V5R4")); //$NON-NLS-1$
		} finally {
			System.setOut(out);
		}
		assertEquals("", written.toString()); //$NON-NLS-1$
	}
}
