/*
 * Parses plugin.xml from the classpath root, requires exactly one perspective element, loads the
 * class named in its class attribute and checks that it implements IPerspectiveFactory.
 */
package com.ibm.datatools.runsql.perspective.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.ui.IPerspectiveFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The Run SQL perspective: registered with its factory. */
class RunSQLPerspectiveFactoryTest {

	@Test
	void perspectiveIsRegisteredWithItsFactory() throws Exception {
		try (InputStream in = getClass().getResourceAsStream("/plugin.xml")) {
			NodeList perspectives = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("perspective");
			assertEquals(1, perspectives.getLength());
			// Class.forName throws ClassNotFoundException when the attribute names a class absent
			// from the test classpath, so the test fails with that error.
			Class<?> factory = Class.forName(((Element) perspectives.item(0)).getAttribute("class"));
			assertTrue(IPerspectiveFactory.class.isAssignableFrom(factory));
		}
	}
}
