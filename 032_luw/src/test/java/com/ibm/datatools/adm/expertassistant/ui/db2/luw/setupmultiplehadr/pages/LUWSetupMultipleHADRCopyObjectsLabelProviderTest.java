/*
 * Builds one copy object and one load object from the HADR command factory and asks three label
 * providers, one per tree column index, for their text and tool tips. Every provider is given the
 * same primary database, whose name shows up in the source's role text. The copy object is the
 * primary side and the load object, tied to a standby, a target. The validity flags on each object
 * decide whether the directory column carries a tool tip.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.setupmultiplehadr.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRLoadObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;

/**
 * The copy objects tree of setting up several HADR databases: a file of the primary (its
 * function, file, source) and the standby directories it is copied to (standby, directory,
 * target), a directory found not valid marked.
 */
public class LUWSetupMultipleHADRCopyObjectsLabelProviderTest {

	@BeforeAll
	public static void platform() throws Exception {
		TestPlatform.install();
	}

	@Test
	public void sourcesAndTargets() {
		LUWSetupMultipleHADRCommandFactory factory = LUWSetupMultipleHADRCommandFactory.eINSTANCE;
		LUWSetupMultipleHADRPrimaryDatabase primary = factory.createLUWSetupMultipleHADRPrimaryDatabase();
		primary.setDatabaseName("SAMPLE");
		LUWSetupMultipleHADRCopyObject copy = factory.createLUWSetupMultipleHADRCopyObject();
		copy.setFunctionName("Load copy");
		copy.setPrimaryFileName("/db2/loadcopy/SAMPLE.0.db2inst1.DBPART000.20240101");
		// A valid primary file leaves the directory column without a tool tip, which the
		// assertNull below checks.
		copy.setValidPrimaryFile(true);
		LUWSetupMultipleHADRStandbyDatabase standby = factory.createLUWSetupMultipleHADRStandbyDatabase();
		standby.setHostName("standby1");
		standby.setInstanceName("db2inst1");
		LUWSetupMultipleHADRLoadObject load = factory.createLUWSetupMultipleHADRLoadObject();
		load.setStandbyDatabase(standby);
		load.setStandbyDirectoryLocation("/db2/loadcopy");
		load.setSelected(true);
		// The invalid standby directory is what gives the load's directory column a tool tip,
		// while its name column stays without one.
		load.setValidStandbyDirectoryLocation(false);

		// Each provider serves one column, chosen by the page's index constant as the second
		// argument. The primary is passed in so that the role text can name its database.
		LUWSetupMultipleHADRCopyObjectsLabelProvider name = new LUWSetupMultipleHADRCopyObjectsLabelProvider(primary, LUWSetupMultipleHADRCopyObjectsPage.INDEX_NAME);
		LUWSetupMultipleHADRCopyObjectsLabelProvider directory = new LUWSetupMultipleHADRCopyObjectsLabelProvider(primary, LUWSetupMultipleHADRCopyObjectsPage.INDEX_DIRECTORY);
		LUWSetupMultipleHADRCopyObjectsLabelProvider role = new LUWSetupMultipleHADRCopyObjectsLabelProvider(primary, LUWSetupMultipleHADRCopyObjectsPage.INDEX_COPY_ROLE);
		assertEquals("Load copy", name.getText(copy));
		assertEquals("/db2/loadcopy/SAMPLE.0.db2inst1.DBPART000.20240101", directory.getText(copy));
		// The source role joins a fixed word with the primary's database name: SAMPLE gives
		// "Source (SAMPLE)".
		assertEquals("Source (SAMPLE)", role.getText(copy));
		assertNull(directory.getToolTipText(copy));

		// A target is named by host, then instance in brackets: standby1 and db2inst1 give
		// "standby1 (db2inst1)".
		assertEquals("standby1 (db2inst1)", name.getText(load));
		assertEquals("/db2/loadcopy", directory.getText(load));
		assertEquals("Target", role.getText(load));
		assertNotNull(directory.getToolTipText(load));
		assertNull(name.getToolTipText(load));
	}
}
