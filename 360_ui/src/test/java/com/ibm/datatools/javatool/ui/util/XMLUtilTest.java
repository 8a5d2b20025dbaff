/*
 * Builds two orm entity-mappings documents from strings and merges the regenerated one into the
 * existing one with XMLUtil.replaceInterfaceSubtree. It then reads back each named native query as
 * its name attribute and SQL text. Only the query of the exactly matching interface is replaced,
 * and one whose interface name merely starts with the same text stays.
 */
package com.ibm.datatools.javatool.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The queries of an interface merged into an orm file that holds the queries of other interfaces. */
class XMLUtilTest {

	private static final String QUERY = "orm:named-native-query"; //$NON-NLS-1$

	private static Document parse(String queries) throws Exception {
		String xml = "<orm:entity-mappings xmlns:orm=\"http://java.sun.com/xml/ns/persistence/orm\">" + queries //$NON-NLS-1$
				+ "</orm:entity-mappings>"; //$NON-NLS-1$
		// The factory is not namespace aware by default, so elements are found by their prefixed
		// tag name, QUERY.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))); //$NON-NLS-1$
	}

	private static String query(String name, String sql) {
		return "<" + QUERY + " name=\"" + name + "\"><orm:query>" + sql + "</orm:query></" + QUERY + ">"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}

	@Test
	void theQueriesOfAnInterfaceWhoseNameBeginsWithTheRegeneratedOneAreKept() throws Exception {
		// com.acme.EmpDept starts with com.acme.Emp, so a match by prefix alone would take getDept
		// for a query of the regenerated interface.
		Document orm = parse(query("com.acme.EmpDept#getDept(int)", "SELECT 1") //$NON-NLS-1$ //$NON-NLS-2$
				+ query("com.acme.Emp#getEmp(int)", "SELECT 2")); //$NON-NLS-1$ //$NON-NLS-2$
		Document regenerated = parse(query("com.acme.Emp#getEmp(int)", "SELECT 3")); //$NON-NLS-1$ //$NON-NLS-2$
		new XMLUtil().replaceInterfaceSubtree(orm, regenerated, QUERY);

		List<String> queries = new ArrayList<String>();
		NodeList list = orm.getElementsByTagName(QUERY);
		for (int i = 0; i < list.getLength(); i++) {
			Element element = (Element) list.item(i);
			queries.add(element.getAttribute("name") + " " + element.getTextContent()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// In document order, the kept getDept query comes first, and getEmp second with SELECT 3
		// in place of SELECT 2.
		assertEquals(List.of("com.acme.EmpDept#getDept(int) SELECT 1", "com.acme.Emp#getEmp(int) SELECT 3"), queries); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
