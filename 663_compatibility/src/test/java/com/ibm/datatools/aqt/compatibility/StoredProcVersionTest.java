/*
 * Checks how StoredProcVersion maps a reported version number or an accelerator's server version
 * string to a level constant, and checks two properties of single levels.
 */
package com.ibm.datatools.aqt.compatibility;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StoredProcVersionTest {

	@Test
	void levelOfAReportedNumberIsTheNewestNotAboveIt() {
		assertSame(StoredProcVersion.V5, StoredProcVersion.getByVerNo(8));
		assertSame(StoredProcVersion.V2, StoredProcVersion.getByVerNo(1));
		// A number far above every known level, such as 99, is expected to give the newest level.
		assertSame(StoredProcVersion.getMaxVer(), StoredProcVersion.getByVerNo(99));
	}

	@Test
	void levelOfAnAcceleratorsServerVersion() {
		assertSame(StoredProcVersion.V4PTF3, StoredProcVersion.getByActiveServerVersion("4.1.5")); //$NON-NLS-1$
		assertSame(StoredProcVersion.V6, StoredProcVersion.getByActiveServerVersion("7.0")); //$NON-NLS-1$
		assertSame(StoredProcVersion.V710, StoredProcVersion.getByActiveServerVersion("7.1.2")); //$NON-NLS-1$
		// A server version string that is not a version number is expected to give the newest
		// level as well.
		assertSame(StoredProcVersion.getMaxVer(), StoredProcVersion.getByActiveServerVersion("unknown")); //$NON-NLS-1$
		assertTrue(StoredProcVersion.V6.isNetezza());
		assertFalse(StoredProcVersion.V710.isNetezza());
		// This level is expected to leave its table restore spec version unset.
		assertNull(StoredProcVersion.V2PTF3.TABLE_RESTORE_SPEC_VER);
	}
}
