package com.ibm.datatools.dimensional.ui.actions.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The Dimensional Notation submenu (Dimension, Fact, Outrigger, Bridge of a table, Measure of a column) comes from
 * one of the two action providers that make it, so a menu shows it once.
 */
public class DimensionalNotationMenuTest {

	@Test
	public void oneProviderMakesTheSubmenuOfEachObject() throws Exception {
		Element notation = null, measure = null;
		Enumeration<URL> xmls = getClass().getClassLoader().getResources("plugin.xml"); //$NON-NLS-1$
		while (xmls.hasMoreElements()) {
			Document doc;
			try (InputStream in = xmls.nextElement().openStream()) {
				doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			}
			NodeList providers = doc.getElementsByTagName("actionProvider"); //$NON-NLS-1$
			for (int i = 0; i < providers.getLength(); i++) {
				Element provider = (Element) providers.item(i);
				Element enablement = (Element) provider.getElementsByTagName("enablement").item(0); //$NON-NLS-1$
				if (SetDimensionalNotationActionProvider.class.getName().equals(provider.getAttribute("class"))) //$NON-NLS-1$
					notation = enablement;
				else if (SetMeasureActionProvider.class.getName().equals(provider.getAttribute("class"))) //$NON-NLS-1$
					measure = enablement;
			}
		}
		assertNotNull(notation);
		assertNotNull(measure);
		Object table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		Object column = SQLTablesFactory.eINSTANCE.createColumn();
		Object schema = SQLSchemaFactory.eINSTANCE.createSchema();
		assertEquals(1, enabled(notation, table) + enabled(measure, table));
		assertEquals(1, enabled(notation, column) + enabled(measure, column));
		assertEquals(0, enabled(notation, schema) + enabled(measure, schema));
	}

	/** 1 where the object is an instance of one of the types the enablement names (its instanceof tests), else 0. */
	private static int enabled(Element enablement, Object selected) throws Exception {
		NodeList types = enablement.getElementsByTagName("instanceof"); //$NON-NLS-1$
		for (int i = 0; i < types.getLength(); i++) {
			if (Class.forName(((Element) types.item(i)).getAttribute("value")).isInstance(selected)) //$NON-NLS-1$
				return 1;
		}
		return 0;
	}
}
