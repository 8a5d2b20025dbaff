package com.ibm.db.parsers.sql.parser;

import lpg.runtime.IPrsStream;

/** The parser a parse action handler is called back from. */
public interface ISQLParser {

	/** The index of the first token of the i-th symbol of the rule being reduced. */
	int getRhsTokenIndex(int i);

	/** The tokens of the script being parsed (text, offsets, lines and columns by token index). */
	IPrsStream getIPrsStream();
}
