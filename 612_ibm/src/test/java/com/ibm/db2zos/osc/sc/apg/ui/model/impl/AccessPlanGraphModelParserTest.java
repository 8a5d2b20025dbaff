/*
 * Checks AccessPlanGraphModelParser on a small explain document and on texts that are not one. XML
 * is shared with AccessPlanGraphMainUIPanelTest, so changing its nodes or labels changes what that
 * test sees too. The first test walks the parsed model from the database version and source query
 * to the diagram root and the children under each alignment. The second test checks that both
 * kinds of refused input raise FailedToParseXMLException.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.db2zos.osc.sc.apg.ui.exception.FailedToParseXMLException;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocument;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphModel;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagram;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Node;

import org.junit.jupiter.api.Test;

/** An access plan graph read back from its XML form: its documents, node tree and node labels. */
public class AccessPlanGraphModelParserTest {

	/** A return operator over a join of a table scan (left) and an index scan (right). */
	public static final String XML = "<explain appversion=\"1.0\" dbplatform=\"luw\" dbversion=\"V10.5\" timestamp=\"2026-12-15\">" //$NON-NLS-1$
			+ "<plans type=\"service\" mode=\"standard\" usage=\"ive\">" //$NON-NLS-1$
			+ "<source type=\"singlequery\"><query><![CDATA[SELECT * FROM EMPLOYEE E, DEPARTMENT D WHERE E.WORKDEPT = D.DEPTNO]]></query></source>" //$NON-NLS-1$
			+ "<dataview id=\"v1\" type=\"label\"><dataseq dataid=\"name\"/><dataseq dataid=\"object\"/></dataview>" //$NON-NLS-1$
			+ "<diagram id=\"g1\" name=\"Query\" structure=\"tree\">" //$NON-NLS-1$
			+ "<node id=\"n1\" type=\"RETURN\" labelviewid=\"l1\">" //$NON-NLS-1$
			+ "<node id=\"n2\" type=\"HSJOIN\" labelviewid=\"l2\" alignment=\"vbelow\">" //$NON-NLS-1$
			+ "<node id=\"n3\" type=\"TBSCAN\" labelviewid=\"l3\" alignment=\"hleft\"/>" //$NON-NLS-1$
			+ "<node id=\"n4\" type=\"IXSCAN\" alignment=\"hright\"><descriptorlink descriptorid=\"l4\"/></node>" //$NON-NLS-1$
			+ "</node></node></diagram>" //$NON-NLS-1$
			+ "<descriptor id=\"l1\" name=\"label\" type=\"label\"><data id=\"name\" name=\"name\" group=\"\">RETURN</data><dataviewid id=\"v1\"/></descriptor>" //$NON-NLS-1$
			+ "<descriptor id=\"l2\" name=\"label\" type=\"label\"><data id=\"name\" name=\"name\" group=\"\">HSJOIN</data><dataviewid id=\"v1\"/></descriptor>" //$NON-NLS-1$
			+ "<descriptor id=\"l3\" name=\"label\" type=\"label\"><data id=\"name\" name=\"name\" group=\"\">TBSCAN</data>" //$NON-NLS-1$
			+ "<data id=\"object\" name=\"object\" group=\"\">EMPLOYEE</data><dataviewid id=\"v1\"/></descriptor>" //$NON-NLS-1$
			+ "<descriptor id=\"l4\" name=\"details\" type=\"details\"><datatitle nametitle=\"Name\">Value</datatitle>" //$NON-NLS-1$
			+ "<data id=\"cost\" name=\"Total cost\" group=\"cost\"><datavalue>12.5</datavalue><datavalue>units</datavalue></data></descriptor>" //$NON-NLS-1$
			+ "</plans></explain>"; //$NON-NLS-1$

	@Test
	void theGraphComesBackWithItsTreeAndLabels() throws Exception {
		// The parse must succeed; a FailedToParseXMLException here fails the test through the
		// throws clause.
		AccessPlanGraphModel model = new AccessPlanGraphModelParser().parse(XML);
		assertEquals("V10.5", model.getDB2Version()); //$NON-NLS-1$
		// Only the first document and diagram are examined; XML holds one plans element with one
		// diagram.
		AccessPlanGraphDocument doc = model.getAccessPlanGraphDocuments().iterator().next();
		assertEquals("SELECT * FROM EMPLOYEE E, DEPARTMENT D WHERE E.WORKDEPT = D.DEPTNO", doc.getSource().getQueryList().get(0)); //$NON-NLS-1$
		Diagram diagram = doc.getDiagrams().iterator().next();
		Node root = diagram.getRootNode();
		// In XML the text RETURN is both the node type and the name data of descriptor l1, so this
		// check alone does not show which one the label comes from; label B below can only come
		// from the object data of descriptor l3.
		assertEquals("RETURN", root.getDisplayedLabel_A()); //$NON-NLS-1$
		// Children are grouped by their alignment attribute: vbelow under getVBChildNodes, hleft
		// under getHLChildNodes and hright under getHRChildNodes.
		Node join = root.getVBChildNodes().getNodeAt(0);
		assertSame(root, join.getParentNode());
		Node scan = join.getHLChildNodes().getNodeAt(0);
		assertEquals("TBSCAN", scan.getDisplayedLabel_A()); //$NON-NLS-1$
		assertEquals("EMPLOYEE", scan.getDisplayedLabel_B()); //$NON-NLS-1$
		Node index = join.getHRChildNodes().getNodeAt(0);
		// IXSCAN has no labelviewid, only a descriptorlink to l4, so it is checked by its type and
		// by the cost data of that descriptor, whose two datavalue elements give the size 2.
		assertEquals("IXSCAN", index.getNodeTypeEncoding()); //$NON-NLS-1$
		assertEquals(2, index.getDescriptor().getDataByName("Total cost").getDataValues().size()); //$NON-NLS-1$
		// All four nodes count, the nested ones included.
		assertEquals(4, diagram.getAllNodes().size());
	}

	@Test
	void aTextThatIsNoGraphIsRefused() {
		// A well-formed root that is not explain and a text that is not XML must both raise
		// FailedToParseXMLException or a subclass of it.
		assertThrows(FailedToParseXMLException.class, () -> new AccessPlanGraphModelParser().parse("<plan/>")); //$NON-NLS-1$
		assertThrows(FailedToParseXMLException.class, () -> new AccessPlanGraphModelParser().parse("not xml")); //$NON-NLS-1$
	}
}
