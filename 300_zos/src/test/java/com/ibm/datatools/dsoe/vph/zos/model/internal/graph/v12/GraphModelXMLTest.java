package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import static org.junit.jupiter.api.Assertions.assertNull;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

/** The join graph and join sequence graph of a statement explained without a time, kept as XML and read back. */
class GraphModelXMLTest {

	@Test
	void aJoinGraphWithoutTimeReadsBack() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		assertNull(JoinGraphModel.loadJoinGraphModelFromDOMElement(new JoinGraphModel().toXML(doc)).getTimestamp());
	}

	@Test
	void aJoinSequenceGraphWithoutTimeReadsBack() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		assertNull(JoinSequenceGraphModel.loadJoinGraphModelFromDOMElement(new JoinSequenceGraphModel().toXML(doc)).getTimestamp());
	}
}
