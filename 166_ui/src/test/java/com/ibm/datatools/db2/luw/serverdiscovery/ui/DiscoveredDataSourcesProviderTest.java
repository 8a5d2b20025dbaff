/*
 * Tests how the data source folders come from a folder of wrapper configuration files. The test
 * writes four files into a temporary folder and points WrapperConfigManager at it through its
 * system property. It then checks which folders the provider lists, what the Oracle folder's
 * configuration holds, and that a wrapper can be looked up by its library name. The property is
 * cleared in finally, so it does not leak into other tests.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.db2.luw.serverdiscovery.GUIOption;
import com.ibm.datatools.db2.luw.serverdiscovery.WrapperConfigFile;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.impl.LUWDatabaseImpl;

/**
 * The Discovered Remote Servers folder lists a folder for each kind of data source that a wrapper
 * configuration file of the client configures; each folder keeps its wrapper's configuration.
 */
class DiscoveredDataSourcesProviderTest {

	/**
	 * JUnit makes a new empty folder for each test, and that folder serves as the cfg folder.
	 */
	@TempDir
	Path cfg;

	@Test
	void listsADataSourceFolderForEachConfiguredWrapper() throws Exception {
		// A complete wrapper with one server type, two versions and one required option.
		Files.writeString(cfg.resolve("net8.xml"), "<wrapper id=\"net8\" library=\"libdb2net8.so\""
				+ " discoveryClass=\"com.ibm.datatools.db2.luw.serverdiscovery.RelationalDiscovery\">"
				+ "<serverType name=\"ORACLE\"><version>9i</version><version>10g</version></serverType>"
				+ "<serverOption name=\"NODE\" required=\"true\" description=\"The TNS name\" hint=\"\" default=\"\"/>"
				+ "</wrapper>");
		// A wrapper that has only an ID and a library.
		Files.writeString(cfg.resolve("drda.xml"), "<wrapper id=\"drda\" library=\"libdb2drda.so\"/>");
		// The root element is not wrapper, so this file should not lead to a folder.
		Files.writeString(cfg.resolve("other.xml"), "<configuration/>");
		// WrapperConfigManager lists only names ending in .xml, so this file is never read.
		Files.writeString(cfg.resolve("notes.txt"), "<wrapper id=\"ctlib\"/>");
		new UiPlugin();
		System.setProperty(WrapperConfigManager.CONFIG_FOLDER, cfg.toString());
		try {
			LUWDatabaseImpl db = (LUWDatabaseImpl) LUWFactory.eINSTANCE.createLUWDatabase();
			DiscoveredDataSourcesProvider provider = new DiscoveredDataSourcesProvider(db);

			// Only drda and net8 should give folders, and in this order, so a stray file that
			// added a folder or changed the order would fail here.
			assertEquals(Arrays.asList(ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_DB2_DATA_SOURCES,
					ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_ORACLE_DATA_SOURCES), provider.getNodes());
			WrapperConfigFile oracle = new DataSourceManager()
					.getWrapperConfigFile(ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_ORACLE_DATA_SOURCES);
			assertEquals("libdb2net8.so", oracle.getLibname());
			assertEquals(Collections.list(oracle.getServerTypes()), Arrays.asList("ORACLE"));
			assertEquals(new Vector(Arrays.asList("9i", "10g")), oracle.getServerVersionsByType("ORACLE"));
			GUIOption node = (GUIOption) oracle.getServerOptionsVector().get(0);
			assertEquals("NODE", node.getName());
			assertEquals(true, node.isRequired());
			// No file configures a Sybase wrapper, so the lookup must give null rather than throw.
			assertNull(new DataSourceManager().getWrapperConfigFile(
					ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SYBASE_DATA_SOURCES));
			// There is no wrapper ID equal to the library name, so getWrapperConfigFile falls back
			// to scanning the configs and finds net8 through its library.
			assertEquals("net8", WrapperConfigManager.getInstance(db).getWrapperConfigFile("libdb2net8.so").getWrapperID());
		} finally {
			System.clearProperty(WrapperConfigManager.CONFIG_FOLDER);
		}
	}
}
