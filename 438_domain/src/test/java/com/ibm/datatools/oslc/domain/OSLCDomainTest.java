/*
 * Pins the domain vocabulary constants to full URIs and checks that substituting a server into a
 * path built from IServerParameter.PREFIX gives the tool path.
 */
package com.ibm.datatools.oslc.domain;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class OSLCDomainTest {

	@Test
	void termsAreFullUris() {
		assertEquals("http://purl.org/dc/terms/title", IOSLCDomain.DC_TITLE);
		assertEquals("http://xmlns.com/foaf/0.1/Person", IOSLCDomain.PERSON);
		assertEquals("http://www.w3.org/1999/02/22-rdf-syntax-ns#type", IOSLCDomain.TYPE);
		assertEquals("http://www.w3.org/2000/01/rdf-schema#member", IOSLCDomain.MEMBER);
		// replaceAll takes a regular expression, in which braces are special, so SERVER_ESCAPED
		// must match the literal {SERVER_NAME}.
		assertEquals("http://example.net/rep/tool/x",
				("{SERVER_NAME}" + IServerParameter.PREFIX + "/x").replaceAll(IServerParameter.SERVER_ESCAPED, "http://example.net"));
	}
}
