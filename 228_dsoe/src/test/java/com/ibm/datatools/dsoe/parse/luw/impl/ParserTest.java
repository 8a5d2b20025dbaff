/*
 * Tests that text which does not parse makes the parser record a failure on the statement. The
 * parse result is null, the status is FAILED and the health is BAD. The process call itself does
 * not throw.
 */
package com.ibm.datatools.dsoe.parse.luw.impl;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;

import java.util.HashMap;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/** A LUW statement parsed offline. */
class ParserTest {

	@Test
	void aStatementThatDoesNotParseIsReportedAsFailed() throws Exception {
		// The schema and POSTPARSE options match the other offline parses, so only the bad text
		// differs.
		SQL sql = SQLManager.create("SELECT FROM WHERE", new HashMap());
		Properties options = new Properties();
		options.setProperty("SCHEMA", "SESSION");
		options.setProperty("POSTPARSE", "NO");
		new Parser().process(null, sql, options);

		ParseInfo parse = (ParseInfo) sql.getInfo(ParseInfo.class.getName());
		assertNull(parse.getParseResult());
		assertSame(SQLInfoStatus.FAILED, parse.getStatus());
		assertSame(HealthStatus.BAD, parse.getHealthStatus());
	}
}
