package com.ibm.datatools.dbjars;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.jar.JarInputStream;
import java.util.jar.JarEntry;

import org.junit.jupiter.api.Test;

class DBjarsPluginTest {

	/** The archive Generate JavaBean imports is in the plug-in's lib folder, with the beans the generated code uses. */
	@Test
	void pluginShipsTheDatabaseBeansArchive() throws Exception {
		boolean select = false;
		try (JarInputStream jar = new JarInputStream(DBjarsPlugin.class.getResourceAsStream("/lib/" + DBjarsPlugin.DBBEANS_JAR))) {
			for (JarEntry e; (e = jar.getNextJarEntry()) != null;) {
				select |= e.getName().equals("com/ibm/db/beans/DBSelect.class");
			}
		}
		assertTrue(select);
	}
}
