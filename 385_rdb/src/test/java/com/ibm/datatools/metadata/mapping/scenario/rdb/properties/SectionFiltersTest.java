package com.ibm.datatools.metadata.mapping.scenario.rdb.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.viewers.IFilter;
import org.junit.jupiter.api.Test;

/**
 * The Properties view makes the section filters on each selection, in any view: they come from a bundle that
 * starts, not from this one, which stays unstarted behind its licence check.
 */
class SectionFiltersTest {

	@Test
	void theSectionFiltersAreMadeByTheMappingPropertiesBundle() throws Exception {
		String xml = Files.readString(Path.of("src/main/resources/plugin.xml")); //$NON-NLS-1$
		Matcher filter = Pattern.compile("filter=\"(?:([^\"/]+)/)?([^\"]+)\"").matcher(xml); //$NON-NLS-1$
		int filters = 0;
		while (filter.find()) {
			Class<?> type = Class.forName(filter.group(2));
			URL source = type.getProtectionDomain().getCodeSource().getLocation();
			Manifest manifest;
			try (URLClassLoader bundle = new URLClassLoader(new URL[] { source }, null)) {
				manifest = new Manifest(bundle.getResource("META-INF/MANIFEST.MF").openStream()); //$NON-NLS-1$
			}
			String name = manifest.getMainAttributes().getValue("Bundle-SymbolicName").split(";")[0]; //$NON-NLS-1$ //$NON-NLS-2$
			assertEquals("com.ibm.datatools.metadata.mapping.ui.properties", name); //$NON-NLS-1$
			assertEquals(name, filter.group(1));
			assertFalse(((IFilter) type.getDeclaredConstructor().newInstance()).select(new Object()));
			filters++;
		}
		assertEquals(7, filters);
	}
}
