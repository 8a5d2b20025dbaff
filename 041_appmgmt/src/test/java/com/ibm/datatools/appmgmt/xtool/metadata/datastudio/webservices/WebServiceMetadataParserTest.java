/*
 * Checks that the web service parser reports each statement inside an operation of the
 * configuration, paired with that operation's name, in document order.
 */
package com.ibm.datatools.appmgmt.xtool.metadata.datastudio.webservices;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The SQL of a data web service's operations read from its configuration, each with its operation's name. */
class WebServiceMetadataParserTest {

	@Test
	void eachStatementOfAnOperationIsReportedWithItsName() throws Exception {
		// The first statement lies outside dsc:operations and is expected not to be reported; the
		// raise operation holds two statements.
		String config = "<dsc:config xmlns:dsc=\"urn:dsc\">"
				+ "<dsc:statement>SELECT 0 FROM OUTSIDE</dsc:statement>"
				+ "<dsc:operations>"
				+ "<dsc:query operationName=\"getEmployee\"><dsc:statement>SELECT * FROM EMP WHERE ID = ?</dsc:statement></dsc:query>"
				+ "<dsc:query operationName=\"raise\"><dsc:statement>UPDATE EMP SET SALARY = SALARY * 1.1</dsc:statement>"
				+ "<dsc:statement>COMMIT</dsc:statement></dsc:query>"
				+ "</dsc:operations></dsc:config>";
		List<String> found = new ArrayList<String>();
		new WebServiceMetadataParser().parse(new ByteArrayInputStream(config.getBytes(StandardCharsets.UTF_8)),
				(operation, statement) -> found.add(operation + ": " + statement));
		// An operation with two statements yields two entries, each carrying the operation's name.
		assertEquals(List.of("getEmployee: SELECT * FROM EMP WHERE ID = ?", "raise: UPDATE EMP SET SALARY = SALARY * 1.1",
				"raise: COMMIT"), found);
	}
}
