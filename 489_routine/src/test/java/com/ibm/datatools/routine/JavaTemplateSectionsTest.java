package com.ibm.datatools.routine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * New Stored Procedure from Template offers Java on DB2 LUW: the Java procedure context's template (as the plug-in
 * registers it) gives the new procedure its CREATE PROCEDURE statement, naming the class of the procedure's jar, and
 * its Java source.
 */
class JavaTemplateSectionsTest {

	@Test
	void theJavaTemplateGivesTheProcedureAndItsJavaSource() throws Exception {
		NodeList contexts;
		try (InputStream in = RoutinePlugin.class.getResourceAsStream("/plugin.xml")) { //$NON-NLS-1$
			contexts = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("context"); //$NON-NLS-1$
		}
		String[] parts = null;
		for (int i = 0; i < contexts.getLength(); i++) {
			Element context = (Element) contexts.item(i);
			if (!(context.getAttribute("databaseContext") + context.getAttribute("routineTypeContext") + context.getAttribute("languageContext")).equals("db2luwspjava")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				continue;
			ArrayList<RegisteredSection> sections = new ArrayList<RegisteredSection>();
			NodeList declared = context.getElementsByTagName("section"); //$NON-NLS-1$
			for (int s = 0; s < declared.getLength(); s++)
				sections.add(new RegisteredSection(((Element) declared.item(s)).getAttribute("id"), ((Element) declared.item(s)).getAttribute("name"), null)); //$NON-NLS-1$ //$NON-NLS-2$
			String template = context.getElementsByTagName("template").item(0).getTextContent().replace("${name}", "P").replace("${routineName}", "P"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			parts = new RegisteredContext("db2luw", "sp", "java", null, sections).getSectionsText(template); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		assertArrayEquals(new String[] { "CREATE PROCEDURE P ()", "EXTERNAL NAME 'P:procedures.P.P'", "package procedures;" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				parts == null ? null : new String[] { parts[0].split("\n")[0], parts[0].substring(parts[0].lastIndexOf('\n') + 1).trim(), parts[1].split("\n")[0] }); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
