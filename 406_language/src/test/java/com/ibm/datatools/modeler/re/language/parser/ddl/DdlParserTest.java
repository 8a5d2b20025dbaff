package com.ibm.datatools.modeler.re.language.parser.ddl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.Reader;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.modeler.re.language.parser.ParseException;
import com.ibm.datatools.modeler.re.language.parser.Token;

/**
 * The checks a DDL parser offers on a statement entered by a user: the position and text of the first token in error,
 * the end of the input named EOF; nothing for a valid statement. The dialect grammar is in no part: a parser here
 * fails at the token a grammar would stop at.
 */
class DdlParserTest {

	/** Reads everything but fails on the token of the given text, if any. */
	private static final class StoppingParser extends DdlParser {
		private final Token first;

		StoppingParser(String... images) {
			Token previous = new Token();
			first = previous;
			int column = 1;
			for (String image : images) {
				Token t = new Token();
				t.kind = image == null ? 0 : 1;
				t.image = image == null ? "" : image;
				t.beginLine = 1;
				t.beginColumn = column;
				column += t.image.length() + 1;
				previous.next = t;
				previous = t;
			}
		}

		private void stopAt(String image) throws ParseException {
			for (Token t = first; t.next != null; t = t.next) {
				if (t.next.kind == 0 || t.next.image.equals(image)) {
					throw new ParseException(t, new int[0][], new String[] { "<EOF>" });
				}
			}
		}

		public void ReInit(Reader stream) {
		}

		public void script() {
		}

		public Token getToken(int index) {
			return first.next;
		}

		protected Token jj_consume_token(int kind) {
			return null;
		}

		public String identifier() {
			return null;
		}

		public boolean augQualifiedIdentifier() throws ParseException {
			stopAt("+");
			return true;
		}

		public boolean isValidCreateViewDdlSyntax() throws ParseException {
			stopAt("FORM");
			return true;
		}

		public boolean isValidNativeDataTypeSyntax() {
			return true;
		}
	}

	@Test
	void firstTokenInErrorIsReported() {
		assertEquals("line 1, column 27: Encountered \"FORM\"",
				new StoppingParser("CREATE", "VIEW", "V", "AS", "SELECT", "*", "FORM", "T").isValidCreateViewDdlSyntaxEntry("ignored"));
		assertEquals("line 1, column 27: Encountered \"EOF\"",
				new StoppingParser("CREATE", "VIEW", "V", "AS", "SELECT", "*", null).isValidCreateViewDdlSyntaxEntry("ignored"));
		assertNull(new StoppingParser("CREATE", "VIEW", "V", "AS", "SELECT", "*", "FROM", "T").isValidCreateViewDdlSyntaxEntry("ignored"));
		assertFalse(new StoppingParser("A", "+", "B").isValidIdentifierSyntaxEntry("ignored"));
	}

	@Test
	void tokensConsumedBeforeAnyScriptFileReportNoProgress() {
		StoppingParser parser = new StoppingParser();
		parser.setDdlParserInteraction((IDdlParserInteraction) Proxy.newProxyInstance(IDdlParserInteraction.class.getClassLoader(),
				new Class<?>[] { IDdlParserInteraction.class }, (proxy, method, args) -> null));
		Token t = new Token();
		t.image = "A";
		for (int i = 0; i < 50; i++) {
			parser.consumeToken(t);
		}
	}

	@Test
	void doubledQuotesCollapseToOne() {
		StoppingParser parser = new StoppingParser();
		assertEquals("'a''", parser.getContentFromSingleQuotedString("'''a'''''"));
		assertEquals("a\"b", parser.getContentFromDoubleQuotedString("\"a\"\"b\""));
	}
}
