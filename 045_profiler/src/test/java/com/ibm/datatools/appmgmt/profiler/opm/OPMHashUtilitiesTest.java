package com.ibm.datatools.appmgmt.profiler.opm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The statement hash that the profiler's statements are matched by with the performance monitor's end-to-end data.
 */
class OPMHashUtilitiesTest {

	private static long fnv(String s, int maxBytes) {
		long hc = 0;
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < bytes.length && i < maxBytes; i++) {
			hc = hc * OPMHashUtilities.FOW_PRIME;
			hc = hc ^ (long) bytes[i];
		}
		return hc;
	}

	@Test
	void aLongStatementIsHashedOverAllItsBytesUpToTheLimit() {
		StringBuilder statement = new StringBuilder("SELECT ");
		while (statement.length() < 20000) {
			statement.append("C\u00e4").append(statement.length()).append(", ");
		}
		String text = statement.append("X FROM T").toString();
		OPMHashUtilities hash = new OPMHashUtilities();

		assertEquals(fnv(text, Integer.MAX_VALUE), hash.hashCodeFowler(text, Integer.MAX_VALUE));
		assertEquals(fnv(text, 5000), hash.hashCodeFowler(text, 5000));
		// the same instance gives the same value again
		assertEquals(fnv(text, Integer.MAX_VALUE), hash.hashCodeFowler(text, Integer.MAX_VALUE));
		assertEquals(hash.hashCodeFowler("SELECT 1 FROM A", 9), hash.hashCodeFowler("SELECT 1 FROM B", 9));
		assertNotEquals(hash.hashCodeFowler("SELECT 1 FROM A", 100), hash.hashCodeFowler("SELECT 1 FROM B", 100));
		assertEquals(0, hash.hashCodeFowler(null, 100));
	}

	@Test
	void aCharacterOutsideTheBasicPlaneAtTheEndOfAChunkIsHashedWhole() {
		StringBuilder statement = new StringBuilder("SELECT '");
		while (statement.length() < 8191) {
			statement.append('x');
		}
		String text = statement.append("\uD842\uDFB7' FROM T").toString();

		assertEquals(fnv(text, Integer.MAX_VALUE), new OPMHashUtilities().hashCodeFowler(text, Integer.MAX_VALUE));
	}
}
