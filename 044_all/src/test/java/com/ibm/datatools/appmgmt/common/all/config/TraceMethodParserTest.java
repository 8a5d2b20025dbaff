/*
 * Feeds source pattern XML to TraceMethodParser and checks the map it builds, from class name to
 * method name to the entries declared for that method in document order. The second test shows
 * which malformed elements the parser drops and which it keeps with a default.
 */
package com.ibm.datatools.appmgmt.common.all.config;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

public class TraceMethodParserTest {

	static HashMap<String, HashMap<String, List<SourcePatternEntry>>> parse(String xml) throws Exception {
		return TraceMethodParser.loadFrom(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	void sourcePatternsAreReadByClassAndMethod() throws Exception {
		HashMap<String, HashMap<String, List<SourcePatternEntry>>> map = parse("<sourcePatterns>"
				+ "<class name=\"java.sql.Connection\">"
				+ "<method name=\"prepareStatement\" operation=\"P\" captureParameterPosition=\"1\" signature=\"(Ljava.lang.String;)\"/>"
				+ "<method name=\"prepareStatement\" operation=\"P\" captureParameterPosition=\"1\" captureParameterType=\"E\"/>"
				+ "</class><class name=\"java.sql.Statement\"><method name=\"execute\"/></class></sourcePatterns>");

		// Both prepareStatement elements share one list: the first keeps its signature and gets
		// capture type 'S' as none is given, the second has type 'E' and a null signature.
		List<SourcePatternEntry> prepare = map.get("java.sql.Connection").get("prepareStatement");
		assertEquals(2, prepare.size());
		assertEquals("P", prepare.get(0).getOperationType());
		assertEquals(1, prepare.get(0).getCaptureParam());
		assertEquals("(Ljava.lang.String;)", prepare.get(0).getSignature());
		assertEquals('S', prepare.get(0).getCaptureParamType());
		assertEquals('E', prepare.get(1).getCaptureParamType());
		assertNull(prepare.get(1).getSignature());

		SourcePatternEntry execute = map.get("java.sql.Statement").get("execute").get(0);
		assertEquals("java.sql.Statement", execute.getClassName());
		// A method element with only a name gets operation U and capture position 0.
		assertEquals("U", execute.getOperationType());
		assertEquals(0, execute.getCaptureParam());
	}

	@Test
	void methodsWithoutAClassNameOrAPositionNumberAreTakenAsTheCodeSays() throws Exception {
		HashMap<String, HashMap<String, List<SourcePatternEntry>>> map = parse("<sourcePatterns>"
				+ "<method name=\"orphan\"/><class><method name=\"nameless\"/></class>"
				+ "<class name=\"A\"><method name=\"m\" captureParameterPosition=\"abc\"/><method/></class></sourcePatterns>");
		// The method outside a class, the class without a name and the method without a name are
		// all dropped, leaving only class A with m, whose non-numeric position becomes 0 instead
		// of an error.
		assertEquals(1, map.size());
		assertEquals(List.of("m"), List.copyOf(map.get("A").keySet()));
		assertEquals(0, map.get("A").get("m").get(0).getCaptureParam());
	}
}
