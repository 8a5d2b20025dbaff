/*
 * Initializes the static DSOEConstants from a property set, then checks the folders and paths it
 * derives and how getFactoryCapacity reads the shared factoryCapacities map, which the test
 * changes in place.
 */
package com.ibm.datatools.dsoe.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DSOEConstantsTest {

	/** The tuning paths lie under the workspace path and are made; capacities fall back to 10. */
	@Test
	void initializeMakesTheTuningFolders(@TempDir Path workspace) {
		Properties props = new Properties();
		// The workspace path ends in a separator because derived paths are appended to these
		// values directly, as the "/ro/" plus "Input" expectation below shows.
		props.setProperty("WORKSPACE_PATH", workspace.toString() + File.separator);
		props.setProperty("CONFIG_PATH_READONLY", "/ro/");
		props.setProperty("DEMO_PATH", "/plugins/tutorial/");
		DSOEConstants.initialize(props);
		assertTrue(new File(DSOEConstants.INPUT_PATH).isDirectory());
		assertTrue(new File(DSOEConstants.CONFIG_PATH).isDirectory());
		assertTrue(new File(DSOEConstants.TEMP_PATH).isDirectory());
		assertEquals("/ro/Input" + File.separator, DSOEConstants.INPUT_PATH_READONLY);
		assertEquals("/plugins/tutorial/demo/tutorial_zos/workload/".replace('/', File.separatorChar),
				DSOEConstants.DEMO_WORKLOAD_PATH);

		assertEquals(10, DSOEConstants.getFactoryCapacity("explain"));
		// These entries stay in the static map after the test.
		DSOEConstants.factoryCapacities.put("explain", "25");
		DSOEConstants.factoryCapacities.put("advisor", " 25");
		assertEquals(25, DSOEConstants.getFactoryCapacity("explain"));
		// A value with a leading space does not read as 25; the capacity falls back to the default
		// 10.
		assertEquals(10, DSOEConstants.getFactoryCapacity("advisor"));
	}
}
