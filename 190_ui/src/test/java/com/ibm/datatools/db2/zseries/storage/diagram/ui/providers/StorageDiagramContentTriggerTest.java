package com.ibm.datatools.db2.zseries.storage.diagram.ui.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The storage diagrams of DB2 for z/OS databases are shown in the explorers only while the data diagram core is not
 * refused at its licence check, as the Data Project Explorer's diagram contents are: without it their content
 * provider's open listener failed on each double-click in the Data Source Explorer.
 */
class StorageDiagramContentTriggerTest {

	@Test
	void theStorageDiagramContentAsksWhetherTheDiagramCoreIsUsable() throws Exception {
		try (InputStream in = ZSeriesDatabaseDiagramContentProvider.class.getResourceAsStream("/plugin.xml")) { //$NON-NLS-1$
			NodeList contents = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("navigatorContent"); //$NON-NLS-1$
			NodeList tests = ((Element) ((Element) contents.item(0)).getElementsByTagName("triggerPoints").item(0)).getElementsByTagName("test"); //$NON-NLS-1$ //$NON-NLS-2$
			assertEquals(1, contents.getLength());
			assertEquals("com.ibm.datatools.project.ui.extensions.isDiagramCoreUsable", ((Element) tests.item(0)).getAttribute("property")); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
