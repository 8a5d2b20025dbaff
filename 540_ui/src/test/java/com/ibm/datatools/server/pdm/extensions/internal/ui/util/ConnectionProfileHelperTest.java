/*
 * Checks the UI helper against a profile built as a dynamic proxy that keeps its property sets in
 * a map, so no connectivity framework runs. The first test traces how an association is set,
 * replaced and removed by a blank path. It also checks that the pdm extensions' helper reads the
 * path where the UI helper stored it. The second test checks that the open-on-connection flag sits
 * in the same property set as the path.
 */
package com.ibm.datatools.server.pdm.extensions.internal.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

/** A physical data model associated with a connection profile through the wizard's helper. */
class ConnectionProfileHelperTest {

	/** A profile keeping its property sets, as the connectivity profiles do. */
	private static IConnectionProfile profile() {
		// Each call to profile() gets its own map, so the tests share no stored properties.
		Map<String, Properties> sets = new HashMap<String, Properties>();
		return (IConnectionProfile) Proxy.newProxyInstance(IConnectionProfile.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> switch (m.getName()) {
					case "getProperties" -> sets.get(a[0]);
					// The put runs for its effect; the handler yields null whatever put returned.
					case "setProperties" -> sets.put((String) a[0], (Properties) a[1]) == null ? null : null;
					case "getName" -> "SAMPLE";
					default -> null;
				});
	}

	@Test
	void associatingAModelReplacesThePreviousOneAndBlankRemovesIt() throws Exception {
		ConnectionProfileHelper helper = ConnectionProfileHelper.getInstance();
		IConnectionProfile profile = profile();

		// No model was associated before, so null comes back, and the trailing space is trimmed
		// before the path is stored.
		assertNull(helper.setOrReplaceAssociatedModel("/Design/sales.dbm ", profile));
		// the pdm extensions read the association where the helper stored it
		assertEquals("/Design/sales.dbm", com.ibm.datatools.server.pdm.internal.extensions.util.ConnectionProfileHelper
				.getInstance().getAssociatedModelPath(profile));
		assertEquals("/Design/sales.dbm", helper.setOrReplaceAssociatedModel("/Design/hr.dbm", profile));
		// A blank path removes the stored path and returns hr.dbm, the one that was replaced.
		assertEquals("/Design/hr.dbm", helper.setOrReplaceAssociatedModel("  ", profile));
		assertNull(helper.getAssociatedModelPath(profile));
	}

	@Test
	void openingOnConnectionIsKeptBesideTheModel() throws Exception {
		ConnectionProfileHelper helper = ConnectionProfileHelper.getInstance();
		IConnectionProfile profile = profile();
		helper.setOrReplaceAssociatedModel("/Design/sales.dbm", profile);
		// The helper copies the existing set before adding the flag, so the stored path survives
		// this call.
		helper.setPropertyOpenAssociatedModelOnConnect(true, profile);

		Properties references = profile.getProperties(ConnectionProfileHelper.WORKSPACE_REFERENCES);
		assertEquals("true", references.getProperty(ConnectionProfileHelper.OPEN_PDM_ON_CONNECTION));
		assertEquals("/Design/sales.dbm", references.getProperty(ConnectionProfileHelper.PDM_URI));
	}
}
