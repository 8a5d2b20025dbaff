/*
 * Checks that the shared configuration manager gives the z/OS platform a configuration with its
 * description, its pod layout handler and exactly one toolbar action. It also checks that the
 * action found by position in the action list is the one found by its ID.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.tap.ui.ShowSQLStatementsAction;
import com.ibm.datatools.dsoe.tap.ui.zos.ZOSDefaultPodLayoutHandler;

import org.junit.jupiter.api.Test;

/** The access plan table panel of a z/OS plan gets its platform's pod layout handler and toolbar actions from UIConfiguration.xml. */
class PlatformUIConfigurationManagerTest {

	@Test
	void theZOSPlatformGetsItsLayoutHandlerAndActions() {
		PlatformUIConfigurationManager manager = PlatformUIConfigurationManager.getInstance();
		PlatformUIConfiguration conf = manager.getPlatformConfiguration(DBPlatformConstant.DB2ZOS);
		assertEquals(DBPlatformConstant.DB2ZOS, conf.getPlatform());
		assertEquals("DB2 for z/OS", conf.getDescription());
		assertTrue(conf.getPodLayoutHandler() instanceof ZOSDefaultPodLayoutHandler);
		assertEquals(1, conf.getActions().size());
		AbstractTAPAction action = conf.getActions().get(0);
		assertTrue(action instanceof ShowSQLStatementsAction);
		assertEquals("View SQL statements", action.getTitle());
		// Both lookups are expected to give the same action, so the list and the ID lookup are
		// read from one set of loaded actions.
		assertEquals(action, conf.getActionByID("showSQLStatements"));
	}
}
