package com.ibm.db.parsers.sql.parser;

/** The parser a parse action handler is called back from. */
public interface ISQLParser {

	/** The index of the first token of the i-th symbol of the rule being reduced. */
	int getRhsTokenIndex(int i);
}
