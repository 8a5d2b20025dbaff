package com.ibm.datatools.dsoe.parse.zos.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Reading the query of a materialized query table or a view out of its CREATE statement.
 */
class DDLParserTest {

	@Test
	void theQueryOfATableWithAColumnListIsRead() throws Exception {
		DDLParser parser = new DDLParser("CREATE TABLE U1.MQT1 (C1, C2) AS (SELECT C1, C2 FROM U1.T1) DATA INITIALLY DEFERRED REFRESH DEFERRED", "MQT1");
		assertEquals("( SELECT C1, C2 FROM U1.T1 ) ", parser.extractDefinition(false));
	}
}
