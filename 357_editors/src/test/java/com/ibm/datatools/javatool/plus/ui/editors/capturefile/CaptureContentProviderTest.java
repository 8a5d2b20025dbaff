/*
 * Parses a small capture file into a DOM and checks how the tree provider walks it. The program
 * set yields its packages, and a package yields its statements. A statement positioned on
 * another's cursor is left out at the package level. Under the query that opens the cursor, the
 * provider shows the SQL, followed by a child whose children are the positioned statements.
 */
package com.ibm.datatools.javatool.plus.ui.editors.capturefile;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The tree of the capture file editor: the packages of the capture file, their statements, and under a query with a
 * cursor its SQL and the statements positioned on that cursor (not listed again at the package).
 */
class CaptureContentProviderTest {

	/**
	 * There is one package, PAYROLL, with three statements. Statement 1 is a query opening cursor
	 * C1. Statement 2 is an UPDATE positioned on C1 through positionedUpdateCursor. Statement 3 is
	 * a DELETE with no cursor attributes.
	 */
	private static final String CAPTURE = "<captureFile><programSet><statementSet>"
			+ "<package name=\"PAYROLL\"/><statements>"
			+ "<statement id=\"1\"><statementDescriptor><processedSql>SELECT ID, SALARY FROM STAFF FOR UPDATE</processedSql>"
			+ "<statementType>QUERY</statementType><statementAttributes cursorName=\"C1\"/></statementDescriptor></statement>"
			+ "<statement id=\"2\"><statementDescriptor><processedSql>UPDATE STAFF SET SALARY = ? WHERE CURRENT OF C1</processedSql>"
			+ "<statementType>UPDATE</statementType><statementAttributes positionedUpdateCursor=\"C1\"/></statementDescriptor></statement>"
			+ "<statement id=\"3\"><statementDescriptor><processedSql>DELETE FROM STAFF WHERE ID = ?</processedSql>"
			+ "<statementType>DELETE</statementType><statementAttributes/></statementDescriptor></statement>"
			+ "</statements></statementSet></programSet></captureFile>";

	@Test
	void packagesStatementsAndTheirCursorsUpdates() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(CAPTURE.getBytes(StandardCharsets.UTF_8)));
		Element programSet = (Element) doc.getElementsByTagName("programSet").item(0);
		// The provider is built with a null argument, so nothing it is given there is needed for
		// these calls.
		CaptureContentProvider provider = new CaptureContentProvider(null);

		Object[] packages = provider.getElements(programSet);
		assertEquals(1, packages.length);
		assertEquals("PAYROLL", ((Element) packages[0]).getAttribute("name"));

		Object[] statements = provider.getChildren(packages[0]);
		Element query = (Element) statements[0];
		Element delete = (Element) statements[1];
		// Only statements 1 and 3 are listed: statement 2 belongs under C1's query rather than
		// directly under the package.
		assertEquals(2, statements.length);
		assertEquals("1", query.getAttribute("id"));
		assertEquals("3", delete.getAttribute("id"));

		Object[] underQuery = provider.getChildren(query);
		assertEquals("processedSql", ((Element) underQuery[0]).getNodeName());
		// The second child of the query holds the positioned statements.
		Object[] positioned = provider.getChildren(underQuery[1]);
		// The expected element is statement 2's node, taken from the same parsed document.
		assertArrayEquals(new Object[] { doc.getElementsByTagName("statement").item(1) }, positioned);
		// The DELETE, which has no cursor, has a single child.
		assertEquals(1, provider.getChildren(delete).length);
	}
}
