/*
 * Tests ParserService's expression evaluator on plain Java objects placed in the data map. The
 * tests cover field reads, array indexing, method calls with a string argument, an escaped quote
 * and a boolean literal, and check that malformed expressions throw SyntaxErrorException.
 */
package com.ibm.datatools.dsoe.tap.core.internal.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.tap.core.internal.exception.ParserException;
import com.ibm.datatools.dsoe.tap.core.internal.exception.SyntaxErrorException;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ParserServiceTest {

	/**
	 * Public fields and a public method let the expressions reach them by reflection. A new
	 * instance defaults to type "IXSCAN" with no inputs.
	 */
	public static class Operator {
		public String type = "IXSCAN";
		public Operator[] inputs = new Operator[0];

		public String getTable(String schema) {
			return schema + ".T1";
		}
	}

	@Test
	void expressionsOfTheTableDefinitionsReadTheExplainData() throws ParserException {
		IParserService parser = ParserServiceMgr.getParser();
		Map<String, Object> data = new HashMap<String, Object>();
		Operator join = new Operator();
		join.type = "NLJOIN";
		join.inputs = new Operator[] {new Operator(), new Operator()};
		data.put("op", join);
		Map<String, String> vars = new HashMap<String, String>();

		// "%op" names the map entry "op", and ".type" reads its field, giving "NLJOIN".
		assertEquals("NLJOIN", parser.parseData(data, vars, null, "%op.type"));
		// inputs[1] is the second default Operator, so its type is "IXSCAN".
		assertEquals("IXSCAN", parser.parseData(data, vars, null, "%op.inputs[1].type"));
		// The quoted argument is passed as a string, giving "SYSIBM" + ".T1".
		assertEquals("SYSIBM.T1", parser.parseData(data, vars, null, "%op.getTable('SYSIBM')"));
		// A backslash before the quote keeps it inside the literal.
		assertEquals("it's", parser.parseData(data, vars, null, "'it\\'s'"));
		assertEquals(Boolean.TRUE, parser.parseData(data, vars, null, "true"));
	}

	@Test
	void unbalancedOrNamelessExpressionsAreSyntaxErrors() {
		IParserService parser = ParserServiceMgr.getParser();
		Map<String, Object> data = new HashMap<String, Object>();
		// The first expression lacks its closing parenthesis, and the second has no name after the
		// %.
		assertThrows(SyntaxErrorException.class, () -> parser.parseData(data, null, null, "%op.get(1"));
		assertThrows(SyntaxErrorException.class, () -> parser.parseData(data, null, null, "%.size()"));
	}
}
