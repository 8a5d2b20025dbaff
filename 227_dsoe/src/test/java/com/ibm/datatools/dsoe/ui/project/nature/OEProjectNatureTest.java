/*
 * Parses /plugin.xml from the classpath with the JDK DOM parser and finds the natures extension
 * whose id is ProjectIdentifier.OE_PROJECT_NATURE. It then checks that the extension's run element
 * names OEProjectNature, and that this class loads and implements IProjectNature.
 */
package com.ibm.datatools.dsoe.ui.project.nature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IProjectNature;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.datatools.dsoe.ui.project.ProjectIdentifier;

/** The nature that new tuning projects get is declared by the plug-in, so the workspace can add it. */
class OEProjectNatureTest {

	@Test
	void tuningProjectNatureIsDeclared() throws Exception {
		Element nature = null;
		// If plugin.xml is not on the classpath the stream is null, and DocumentBuilder.parse then
		// throws IllegalArgumentException.
		try (InputStream in = getClass().getResourceAsStream("/plugin.xml")) {
			NodeList extensions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("extension");
			for (int i = 0; i < extensions.getLength(); i++) {
				Element e = (Element) extensions.item(i);
				// Both the extension point and the id must match. If several extensions match, the
				// last one wins.
				if (e.getAttribute("point").equals("org.eclipse.core.resources.natures")
						&& ProjectIdentifier.OE_PROJECT_NATURE.equals(e.getAttribute("id")))
					nature = e;
			}
		}
		assertTrue(nature != null);
		// Only the first run element's class attribute is read.
		String runClass = ((Element) nature.getElementsByTagName("run").item(0)).getAttribute("class");
		assertEquals(OEProjectNature.class.getName(), runClass);
		// Class.forName loads the named class by name, so a stale name in plugin.xml fails here.
		assertTrue(IProjectNature.class.isAssignableFrom(Class.forName(runClass)));
	}
}
