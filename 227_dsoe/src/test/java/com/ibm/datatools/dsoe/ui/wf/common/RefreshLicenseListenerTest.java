package com.ibm.datatools.dsoe.ui.wf.common;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import org.eclipse.datatools.connectivity.sqm.core.rte.jdbc.JDBCIndex;
import org.junit.jupiter.api.Test;

/** A refreshed index still loading (no table yet) leaves the refresh of its schema going on. */
class RefreshLicenseListenerTest {

	@Test
	void indexWithoutTableDoesNotStopTheRefresh() {
		assertDoesNotThrow(() -> new RefreshLicenseListener().notifyChanged(new JDBCIndex(), 0));
	}
}
