package com.ibm.datatools.dsoe.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.bridge.IBridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.junit.jupiter.api.Test;

/**
 * The tuning bridge run at the bridge extension point: a request needs its statement and a connection alias or a
 * project, else it is refused before any connection; an alias that names no connection profile opens no editor.
 */
class DSOEDataBridgeTest {

	@Test
	void aRequestWithoutItsStatementOrConnectionIsRefusedAndAnUnknownAliasOpensNothing() throws Exception {
		IBridge bridge = new DSOEDataBridge();
		Exception empty = assertThrows(Exception.class, () -> bridge.tune(new ArrayList<Properties>()));

		Properties request = new Properties();
		request.setProperty("ALIAS", "SALES");
		List<Properties> input = List.of(request);
		Exception noSql = assertThrows(Exception.class, () -> bridge.tune(input));
		assertEquals(empty.getMessage(), noSql.getMessage());

		request.remove("ALIAS");
		request.setProperty("SQL", "SELECT NAME FROM SALES.CUSTOMER");
		Exception noConnection = assertThrows(Exception.class, () -> bridge.tune(input));
		assertEquals(empty.getMessage(), noConnection.getMessage());

		// the profile manager holds no connection of that name
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles");
		profiles.setAccessible(true);
		profiles.set(InternalProfileManager.getInstance(), new IConnectionProfile[0]);
		request.setProperty("ALIAS", "NO_SUCH_CONNECTION");
		Exception unknown = assertThrows(Exception.class, () -> bridge.tune(input));
		assertEquals("Connection info is not available.", unknown.getMessage());
	}
}
