/*
 * Runs the Formatter on parse trees given as XML strings and compares the text of the formatted
 * lines. Most tests patch a fixed one-block SELECT tree by string replacement, adding a WHERE
 * clause, a clause after the query block or a different select list item; two tests build their
 * own tree. lines loads the tree as both stages of a parse info, formats it and joins the line
 * texts.
 */
package com.ibm.datatools.dsoe.parse.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;
import com.ibm.datatools.dsoe.parse.zos.impl.ParseInfoImpl;

import java.util.HashMap;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * Formatting a parsed statement: a saved parse (the optimizer's parse tree of the statement, its
 * query blocks and their tables) is opened as its statement model and laid out line by line.
 */
class FormatterTest {

	/**
	 * The replacements below look for exact substrings of this string: the LIST-ITEM element,
	 * </FROM-CLAUSE> and </SUBQUERY></QUERY>. If TREE stops containing one of them, that
	 * replacement silently does nothing.
	 */
	private static final String TREE = "<XMLSELECT><QUERY><SUBQUERY QBNO='1'><SEL-CLAUSE>SELECT <SEL-LIST><LIST-ITEM><COLUMN>C1</COLUMN></LIST-ITEM></SEL-LIST></SEL-CLAUSE>"
			+ "<FROM-CLAUSE>FROM <TAB-REF TNO='1' TYPE='T'>U1.T1</TAB-REF></FROM-CLAUSE></SUBQUERY></QUERY><SUBQUERY1 QBNO='1' PARENT='0'/>"
			+ "<XMLSUMMARY><SUMMARY NUMQB='1'><QB QBNO='1'><TABLES><TABLE TNO='1' TYPE='T'><CREATOR VALUE='U1'/><NAME VALUE='T1'/><CORR VALUE=''/></TABLE></TABLES></QB></SUMMARY></XMLSUMMARY></XMLSELECT>";

	/** the formatted lines of the query with a WHERE clause and a clause after its query block */
	private static String format(String where, String queryClause) throws Exception {
		// The default item is the very text being replaced, so the select list stays C1.
		return format("<LIST-ITEM><COLUMN>C1</COLUMN></LIST-ITEM>", where, queryClause);
	}

	/** the formatted lines of the query with a select list item, a WHERE clause and a clause after its query block */
	private static String format(String listItem, String where, String queryClause) throws Exception {
		// The WHERE clause goes inside the SUBQUERY right after the FROM clause, and the query
		// clause goes after the SUBQUERY inside QUERY; for example, a READ-ONLY-CLAUSE gives
		// </SUBQUERY><READ-ONLY-CLAUSE>FOR READ ONLY</READ-ONLY-CLAUSE></QUERY>.
		String tree = TREE.replace("<LIST-ITEM><COLUMN>C1</COLUMN></LIST-ITEM>", listItem)
				.replace("</FROM-CLAUSE>", "</FROM-CLAUSE>" + where).replace("</SUBQUERY></QUERY>",
				"</SUBQUERY>" + queryClause + "</QUERY>");
		// The statement text stays SELECT C1 FROM U1.T1 whatever the tree holds, yet the rank test
		// expects RANK in its output, so the lines follow the tree.
		return lines(tree, "SELECT C1 FROM U1.T1");
	}

	@Test
	void formatsAParsedQuery() throws Exception {
		assertEquals("SELECT C1\nFROM U1.T1\n", format("", ""));
	}

	@Test
	void aWhereClauseFollowsTheFromClause() throws Exception {
		assertEquals("SELECT C1\nFROM U1.T1\nWHERE C1 = 5\n", format("<WHERE-CLAUSE>WHERE <PREDICATE><LHS><COLUMN>C1</COLUMN></LHS><OP>=</OP><RHS><LIT>5</LIT></RHS></PREDICATE></WHERE-CLAUSE>", ""));
	}

	@Test
	void aRankFunctionPartitionedByAnExpression() throws Exception {
		// Only the first line is checked; the blank before the parenthesis after OVER is dropped.
		assertTrue(format("<LIST-ITEM><FUNCTION>RANK() OVER ( <PARTITION-BY>PARTITION BY <LHS><COLUMN>C1</COLUMN></LHS><OP>+</OP><RHS><LIT>1</LIT></RHS></PARTITION-BY> )</FUNCTION></LIST-ITEM>", "", "")
				.startsWith("SELECT RANK() OVER( PARTITION BY C1 + 1\n"));
	}

	@Test
	void aReadOnlyClauseEndsTheQuery() throws Exception {
		assertEquals("SELECT C1\nFROM U1.T1\nFOR READ ONLY\n", format("", "<READ-ONLY-CLAUSE>FOR READ ONLY</READ-ONLY-CLAUSE>"));
	}

	@Test
	void onlyTheNegatedArgumentOfAFunctionIsNegative() throws Exception {
		// Only the COLUMN inside the list item is replaced, so the FUNCTION ends up inside the
		// LIST-ITEM, with MINUS just before C2.
		String tree = TREE.replace("<COLUMN>C1</COLUMN></LIST-ITEM>",
				"<FUNCTION>COALESCE(<COLUMN>C1</COLUMN>,<MINUS/><COLUMN>C2</COLUMN>)</FUNCTION></LIST-ITEM>");
		// Each argument after the first starts a new line with a comma, the closing parenthesis
		// gets its own line, and the minus stays on C2 alone.
		assertEquals("SELECT COALESCE( C1\n                 , -C2\n               )\nFROM U1.T1\n",
				lines(tree, "SELECT COALESCE(C1, -C2) FROM U1.T1"));
	}

	@Test
	void aFetchFirstClauseFollowsTheWhereClauseOfADelete() throws Exception {
		// A DELETE has its own root element and a DELETE node holding the table, WHERE and FETCH
		// FIRST clauses; its summary is the same as TREE's.
		String tree = "<XMLDELETE><DELETE QBNO='1'>DELETE FROM <TAB-REF TNO='1' TYPE='T'>U1.T1</TAB-REF>"
				+ "<WHERE-CLAUSE>WHERE <PREDICATE><LHS><COLUMN>C1</COLUMN></LHS><OP>=</OP><RHS><LIT>5</LIT></RHS></PREDICATE></WHERE-CLAUSE>"
				+ "<FETCH-FIRST-CLAUSE>FETCH FIRST <LIT>1</LIT> ROWS ONLY</FETCH-FIRST-CLAUSE></DELETE><SUBQUERY1 QBNO='1' PARENT='0'/>"
				+ "<XMLSUMMARY><SUMMARY NUMQB='1'><QB QBNO='1'><TABLES><TABLE TNO='1' TYPE='T'><CREATOR VALUE='U1'/><NAME VALUE='T1'/><CORR VALUE=''/></TABLE></TABLES></QB></SUMMARY></XMLSUMMARY></XMLDELETE>";
		assertEquals("DELETE FROM U1.T1\nWHERE C1 = 5\nFETCH FIRST 1 ROWS ONLY\n",
				lines(tree, "DELETE FROM U1.T1 WHERE C1 = 5 FETCH FIRST 1 ROWS ONLY"));
	}

	/** the formatted lines of a saved parse tree of the statement */
	private static String lines(String tree, String statement) throws Exception {
		ParseInfoImpl parseInfo = (ParseInfoImpl) FormatObjectFactory.generate(ParseInfoImpl.class.getName());
		// The same tree is saved for both stages.
		parseInfo.load(new StringBuffer("<PARSEINFO STATUS='COMPLETED' QUERYNO='1'><STAGE_BEFORE>" + tree
				+ "</STAGE_BEFORE><STAGE_AFTER>" + tree + "</STAGE_AFTER></PARSEINFO>"));
		SQL sql = SQLManager.create(statement, new HashMap());
		sql.addInfo(parseInfo);
		Formatter formatter = new Formatter();
		formatter.initialize(new Properties());
		formatter.process(null, sql, new Properties());
		FormatInfo info = (FormatInfo) sql.getInfo(FormatInfo.class.getName());
		StringBuilder text = new StringBuilder();
		// Each line's text is followed by a newline, so the expected strings end with one, and an
		// empty format list gives an empty string.
		for (Object line : info.getFormatList())
			text.append(((FormatLineValue) line).getText()).append('\n');
		return text.toString();
	}
}
