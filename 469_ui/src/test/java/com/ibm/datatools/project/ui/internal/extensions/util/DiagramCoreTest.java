package com.ibm.datatools.project.ui.internal.extensions.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.expressions.PropertyTester;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The Data Diagrams content of the Data Project Explorer is made only where its trigger points hold, and they ask
 * whether the diagram core is usable: its content provider needs the core's classes, which a core refused at its
 * licence check never gives.
 */
class DiagramCoreTest {

	@Test
	void theDiagramContentIsTriggeredOnlyWhereTheDiagramCoreIsUsable() throws Exception {
		Element plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("src/main/resources/plugin.xml")).getDocumentElement(); //$NON-NLS-1$
		Element tester = (Element) plugin.getElementsByTagName("propertyTester").item(0); //$NON-NLS-1$
		String property = tester.getAttribute("namespace") + "." + tester.getAttribute("properties"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Element triggerPoints = (Element) plugin.getElementsByTagName("triggerPoints").item(0); //$NON-NLS-1$
		NodeList tests = triggerPoints.getElementsByTagName("test"); //$NON-NLS-1$
		assertEquals(1, tests.getLength());
		assertEquals(property, ((Element) tests.item(0)).getAttribute("property")); //$NON-NLS-1$
		assertEquals("true", ((Element) tests.item(0)).getAttribute("forcePluginActivation")); //$NON-NLS-1$ //$NON-NLS-2$
		PropertyTester core = (PropertyTester) Class.forName(tester.getAttribute("class")).getDeclaredConstructor().newInstance(); //$NON-NLS-1$
		assertTrue(core.test(new Object(), tester.getAttribute("properties"), null, null)); //$NON-NLS-1$
	}
}
