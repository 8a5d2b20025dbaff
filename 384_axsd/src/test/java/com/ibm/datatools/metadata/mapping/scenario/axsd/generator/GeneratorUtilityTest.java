/*
 * Checks how the value of a single child element is read from a decomposition annotation. The
 * parse is namespace-aware, so children are matched by namespace and local name. The rowSet child
 * holding the text ORDERS gives that text, while the empty column child gives null and not an
 * empty string.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/** Reading the values of decomposition annotation elements. */
class GeneratorUtilityTest {

	private static final String XDB = "http://www.ibm.com/xmlns/prod/db2/xdb1"; //$NON-NLS-1$

	@Test
	void anEmptyElementHasNoValue() throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		// The prefix db2-xdb is bound to the XDB namespace, the one the lookups below use.
		String xml = "<db2-xdb:rowSetMapping xmlns:db2-xdb=\"" + XDB //$NON-NLS-1$
				+ "\"><db2-xdb:rowSet>ORDERS</db2-xdb:rowSet><db2-xdb:column/></db2-xdb:rowSetMapping>"; //$NON-NLS-1$
		Element rowSetMapping = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement(); //$NON-NLS-1$

		assertEquals("ORDERS", GeneratorUtility.getSingleChildElementValue(rowSetMapping, XDB, "rowSet")); //$NON-NLS-1$ //$NON-NLS-2$
		assertNull(GeneratorUtility.getSingleChildElementValue(rowSetMapping, XDB, "column")); //$NON-NLS-1$
	}
}
