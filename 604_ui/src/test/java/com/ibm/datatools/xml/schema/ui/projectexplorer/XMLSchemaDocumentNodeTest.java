/*
 * Calls XMLSchemaDocumentNode.getXSDFromFile on .xsd files in a temporary folder: a schema that
 * includes another, the included file alone, and an XML file that is no schema. A UiPlugin with a
 * Proxy bundle is installed by reflection before the no-schema case, because the error for that
 * file goes to that plug-in's log. The last test parses the class path's plugin.xml, loads each
 * class it names from this UI package, and checks that every message field of XMLSchemaUIMessages
 * has its text.
 */
package com.ibm.datatools.xml.schema.ui.projectexplorer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.Plugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.datatools.xml.core.ui.UiPlugin;
import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

/** The XML Schema Documents folder of data development projects: its .xsd files as schema documents. */
class XMLSchemaDocumentNodeTest {

	private static final String XS = "xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"";

	@Test
	void anXsdFileOfTheFolderBecomesItsSchemaDocument(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("order.xsd"), "<xs:schema " + XS + " targetNamespace=\"urn:order\">"
				+ "<xs:include schemaLocation=\"item.xsd\"/><xs:element name=\"order\" type=\"xs:string\"/></xs:schema>");
		Files.writeString(dir.resolve("item.xsd"), "<xs:schema " + XS + " targetNamespace=\"urn:order\">"
				+ "<xs:element name=\"item\" type=\"xs:string\"/></xs:schema>");

		// The document's name is the file name without ".xsd", and the file given is its primary
		// document.
		DB2XMLSchemaDocument order = XMLSchemaDocumentNode.getXSDFromFile(dir.resolve("order.xsd").toString());
		assertNotNull(order);
		assertEquals("order", order.getName());
		assertEquals("urn:order", order.getTargetNamespace());
		assertTrue(order.isPrimary());
		// the included file gives its own document, not the one that includes it
		DB2XMLSchemaDocument item = XMLSchemaDocumentNode.getXSDFromFile(dir.resolve("item.xsd").toString());
		assertEquals("item", item.getName());
	}

	@Test
	void anXsdFileThatIsNoSchemaGivesNoDocument(@TempDir Path dir) throws Exception {
		// Well-formed XML whose root is not a schema element.
		Files.writeString(dir.resolve("notes.xsd"), "<notes><note>to be written</note></notes>");
		// the XML user interface's plug-in, started as the framework starts it: the file's error goes to its log
		if (UiPlugin.getDefault() == null) {
			UiPlugin plugin = new UiPlugin();
			Field bundle = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			bundle.setAccessible(true);
			// Boolean, int and long results get non-null values, because a proxy that returns null
			// for a primitive result throws NullPointerException.
			bundle.set(plugin, Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? UiPlugin.PLUGIN_ID //$NON-NLS-1$
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null));
			Field instance = UiPlugin.class.getDeclaredField("plugin"); //$NON-NLS-1$
			instance.setAccessible(true);
			// Setting the static field makes getDefault return this plug-in, even though start is
			// never called.
			instance.set(null, plugin);
		}

		assertNull(XMLSchemaDocumentNode.getXSDFromFile(dir.resolve("notes.xsd").toString()));
	}

	@Test
	void theClassesThePluginDeclaresExistAndEveryMessageHasItsText() throws Exception {
		try (InputStream in = getClass().getResourceAsStream("/plugin.xml")) {
			// getElementsByTagName("*") lists every element of the file, at every depth.
			NodeList all = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("*");
			int classes = 0;
			for (int i = 0; i < all.getLength(); i++) {
				Element e = (Element) all.item(i);
				for (String attribute : new String[] { "class", "folder-class", "node-class", "resourceListener",
						"dndHandler-class", "validator-class" }) {
					// getAttribute returns an empty string when the attribute is absent, so such
					// an attribute fails the prefix check and is not counted.
					String name = e.getAttribute(attribute);
					if (name.startsWith("com.ibm.datatools.xml.schema.ui.")) {
						// Throws ClassNotFoundException when a named class is missing, which fails
						// the test.
						Class.forName(name);
						classes++;
					}
				}
			}
			// The number of such class references in plugin.xml; adding or removing one means
			// changing this count.
			assertEquals(8, classes);
		}
		for (Field field : XMLSchemaUIMessages.class.getFields()) {
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
				String text = (String) field.get(null);
				// Eclipse NLS gives a field with no key in the properties file a placeholder that
				// begins with this text.
				assertFalse(text.startsWith("NLS missing message"), field.getName());
			}
		}
	}
}
