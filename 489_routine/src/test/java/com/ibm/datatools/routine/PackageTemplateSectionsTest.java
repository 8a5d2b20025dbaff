package com.ibm.datatools.routine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * New PL/SQL Package from Template: the package context's template (as the plug-in registers it) gives the new
 * package its specification and its body, the two parts the package is made of.
 */
class PackageTemplateSectionsTest {

	@Test
	void thePackageTemplateGivesASpecificationAndABody() throws Exception {
		Document xml;
		try (InputStream in = RoutinePlugin.class.getResourceAsStream("/plugin.xml")) { //$NON-NLS-1$
			xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		}
		NodeList contexts = xml.getElementsByTagName("context"); //$NON-NLS-1$
		int packages = 0;
		for (int i = 0; i < contexts.getLength(); i++) {
			Element context = (Element) contexts.item(i);
			if (!"package".equals(context.getAttribute("routineTypeContext"))) //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			packages++;
			ArrayList<RegisteredSection> sections = new ArrayList<RegisteredSection>();
			NodeList declared = context.getElementsByTagName("section"); //$NON-NLS-1$
			for (int s = 0; s < declared.getLength(); s++)
				sections.add(new RegisteredSection(((Element) declared.item(s)).getAttribute("id"), //$NON-NLS-1$
						((Element) declared.item(s)).getAttribute("name"), null)); //$NON-NLS-1$
			RegisteredContext registered = new RegisteredContext(context.getAttribute("databaseContext"), "package", "plsql", null, sections); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String template = context.getElementsByTagName("template").item(0).getTextContent().replace("${name}", "P"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String[] parts = registered.getSectionsText(template);
			assertArrayEquals(new String[] { "CREATE OR REPLACE PACKAGE P AS", "CREATE OR REPLACE PACKAGE BODY P AS" }, //$NON-NLS-1$ //$NON-NLS-2$
					new String[] { parts[0].split("\n")[0], parts[1].split("\n")[0] }, context.getAttribute("databaseContext")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		assertEquals(2, packages); // DB2 LUW's and Oracle's
	}
}
