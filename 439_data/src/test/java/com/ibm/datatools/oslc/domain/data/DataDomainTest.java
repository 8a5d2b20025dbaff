/*
 * Checks that IDataDomain.Normalize expands the data, dcterms and rdf prefixes into full URIs but
 * returns a foaf name unchanged.
 */
package com.ibm.datatools.oslc.domain.data;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DataDomainTest {

	@Test
	void normalizeExpandsKnownPrefixesOnly() {
		IDataDomain.Normalize n = new IDataDomain.Normalize();
		assertEquals(IDataDomain.DATA_NAMESPACE + "table", n.getName("data:table"));
		assertEquals("http://purl.org/dc/terms/title", n.getName("dcterms:title"));
		assertEquals("http://www.w3.org/1999/02/22-rdf-syntax-ns#type", n.getName("rdf:type"));
		assertEquals("foaf:Person", n.getName("foaf:Person"));
		// logTitle is expected to equal the expanded dcterms title.
		assertEquals(IDataDomain.logTitle, n.getName("dcterms:title"));
	}
}
