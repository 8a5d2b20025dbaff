/*
 * Reads the plugin.xml next to this plug-in's classes and takes each propertySection whose class
 * lies in the automatic maintenance pages package. It finds each section's page class by replacing
 * the Section suffix with Page. The section's input type is then checked against the command type
 * that the page's widest constructor takes.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configureAutomaticMaintenance.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;

/**
 * The automatic maintenance tabs of this plug-in's plugin.xml: each section is registered for
 * commands that its page takes (the 9.5 pages take only the 9.5 command, not the 9.1 one the
 * 9.1 helper factory makes).
 */
public class LUWConfigureAutomaticMaintenanceSectionsTest {

	@Test
	public void eachSectionIsRegisteredForTheCommandsItsPageTakes() throws Exception {
		URL classes = Activator.class.getProtectionDomain().getCodeSource().getLocation();
		NodeList sections;
		try (InputStream in = new URL(classes, "plugin.xml").openStream()) {
			sections = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("propertySection");
		}
		int checked = 0;
		for (int i = 0; i < sections.getLength(); i++) {
			Element section = (Element) sections.item(i);
			String name = section.getAttribute("class");
			if (!name.startsWith(LUWConfigureAutomaticMaintenanceOptionsSection.class.getPackage().getName() + ".")) {
				continue;
			}
			// Only the first input element of a section is checked.
			Class<?> input = Class.forName(((Element) section.getElementsByTagName("input").item(0)).getAttribute("type"));
			Constructor<?> page = null;
			// The constructor with the most parameters wins, and the first one found wins a tie.
			// Its last parameter is taken as the command type, which must equal the input type or
			// be a supertype of it.
			for (Constructor<?> each : Class.forName(name.replaceAll("Section$", "Page")).getConstructors()) {
				page = page == null || each.getParameterCount() > page.getParameterCount() ? each : page;
			}
			Class<?> command = page.getParameterTypes()[page.getParameterCount() - 1];
			assertTrue(command.isAssignableFrom(input), name + " on " + input.getSimpleName() + " makes a page of " + command.getSimpleName());
			checked++;
		}
		// Exactly six sections must pass the package filter, so a renamed package or plug-in file
		// that matches none fails here instead of passing with nothing checked.
		assertEquals(6, checked);
	}
}
