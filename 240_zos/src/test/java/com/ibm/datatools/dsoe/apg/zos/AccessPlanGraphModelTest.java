/*
 * Tests the graph model built from the sample explained statement resource. The first test checks
 * the diagram's root node, an index node's link to its table, and a lookup of nodes by type. The
 * second rewrites the XML text before parsing and checks what the root node shows as its label B.
 * The third checks that a document with a different root element is refused with a readable
 * message.
 */
package com.ibm.datatools.dsoe.apg.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.apg.zos.model.api.APGDocument;
import com.ibm.datatools.dsoe.apg.zos.model.api.Diagram;
import com.ibm.datatools.dsoe.apg.zos.model.api.Node;
import com.ibm.datatools.dsoe.apg.zos.model.impl.AccessPlanGraphModelImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;

import org.junit.jupiter.api.Test;

class AccessPlanGraphModelTest {

	static {
		// the settings the graph saves go under the build's folder
		com.ibm.datatools.dsoe.common.DSOEConstants.INSTALL_PATH = "target/install";
	}

	/**
	 * Each call parses the resource again and builds a fresh model, so no test shares state with
	 * another.
	 */
	static AccessPlanGraphModelImpl model() throws Exception {
		return new AccessPlanGraphModelImpl(APGXMLParser.parse(AccessPlanGraphModelTest.class.getResourceAsStream("/apg/statement.xml")),
				new APGProperties());
	}

	@Test
	void theGraphOfAnExplainedStatement() throws Exception {
		APGDocument doc = model().getAPGDocument();
		assertEquals(1, doc.getAllDiagrams().size());
		Diagram diagram = doc.getAllDiagrams().iterator().next();
		Node root = diagram.getRootNode();
		assertEquals("n1", root.getNodeId());
		Node index = diagram.getNodeById("n4");
		assertNotNull(index);
		// The path goes from the index node's descriptor to its link set of type table, then to
		// the first link's descriptor name.
		assertEquals("U1.T1", index.getDescriptor().getDescriptorLinkSetByType("table").getLinks()[0].getDescriptor().getDescriptorName());
		// the node types are the generator's name codes read through the node settings
		assertEquals("index", index.getNodeType());
		assertEquals(1, doc.getNodesByType("table").length);
	}

	@Test
	void aVirtualNodeShowsAShortAddressWhole() throws Exception {
		// The resource is read whole as UTF-8 text so it can be edited before parsing.
		// String.replace changes every match: the usage attribute becomes vdb2, and an ADDRESS
		// label with text A1 is added after the NAME label QUERY.
		String xml = new String(AccessPlanGraphModelTest.class.getResourceAsStream("/apg/statement.xml").readAllBytes(), "UTF-8")
				.replace("usage=\"ive\"", "usage=\"vdb2\"")
				.replace("<label type=\"NAME\" text=\"QUERY\"/>", "<label type=\"NAME\" text=\"QUERY\"/><label type=\"ADDRESS\" text=\"A1\"/>");
		// parseFromString parses the edited text, where the other tests parse the stream directly.
		APGDocument doc = new AccessPlanGraphModelImpl(new APGXMLParser().parseFromString(xml), new APGProperties()).getAPGDocument();
		NodeImpl root = (NodeImpl) doc.getAllDiagrams().iterator().next().getRootNode();
		assertEquals("A1", root.getDisplayedLabel_B());
	}

	@Test
	void aDocumentOfAnotherKindIsRefused() throws Exception {
		// The root element is oscapg, not osc, so building the model throws.
		String other = "<oscapg appversion=\"1.00\"/>";
		RuntimeException e = assertThrows(RuntimeException.class, () -> new AccessPlanGraphModelImpl(new APGXMLParser().parseFromString(other),
				new APGProperties()));
		// the refusal says in words what the file is not
		assertEquals("The file is not an access plan graph: its root element is not osc.", e.getMessage());
	}
}
