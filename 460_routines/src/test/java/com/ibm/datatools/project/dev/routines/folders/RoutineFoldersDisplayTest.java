/*
 * Builds a private extension registry outside OSGi that holds the folderDisplay extension point
 * and this plug-in's plugin.xml. It then reads back each contributed folder as its class, its
 * first object's file extensions and its first filter database. The expected list also fixes the
 * order in which the contributions come back.
 */
package com.ibm.datatools.project.dev.routines.folders;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.junit.jupiter.api.Test;

/**
 * A development project on DB2 shows the Stored Procedures, User-Defined Functions, Triggers and JARs folders: this
 * plug-in contributes them to the project's folderDisplay point with their files and the databases they are shown
 * for.
 */
class RoutineFoldersDisplayTest {

	@Test
	void theRoutineFoldersAreShownForDB2Projects() throws Exception {
		Object token = new Object();
		// One token serves as both master and user token, so the same object is needed for each
		// contribution and for stop.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The point is declared under the com.ibm.datatools.project.dev contributor, so its full
		// id becomes com.ibm.datatools.project.dev.folderDisplay.
		String project = "<plugin><extension-point id=\"folderDisplay\" name=\"folderDisplay\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(project.getBytes("UTF-8")),
				new RegistryContributor("com.ibm.datatools.project.dev", "com.ibm.datatools.project.dev", null, null),
				false, null, null, token);
		// plugin.xml is read from the class path root.
		try (InputStream in = SPFolder.class.getResourceAsStream("/plugin.xml")) {
			registry.addContribution(in, new RegistryContributor("com.ibm.datatools.project.dev.routines",
					"com.ibm.datatools.project.dev.routines", null, null), false, null, null, token);
		}
		List<String> shown = new ArrayList<String>();
		for (IConfigurationElement folder : registry.getConfigurationElementsFor("com.ibm.datatools.project.dev.folderDisplay")) {
			IConfigurationElement object = folder.getChildren("content")[0].getChildren("sql-object")[0];
			String firstDatabase = folder.getChildren("filter")[0].getChildren("database")[0].getAttribute("name");
			shown.add(folder.getAttribute("folder-class") + " " + object.getAttribute("file-extension") + " " + firstDatabase);
		}
		// Stops the registry so it does not outlive the test.
		registry.stop(token);
		assertEquals(List.of(SPFolder.class.getName() + " spsql,javaspsql,spxmi DB2 UDB",
				UDFFolder.class.getName() + " udfsql,udfxmi DB2 UDB", TriggerFolder.class.getName() + " triggersql DB2 UDB",
				JarFolder.class.getName() + " jarxmi DB2 UDB"), shown);
	}
}
