/*
 * Forwards each parse message, with its code, text, token, offsets, columns and lines, unchanged
 * to the default SQL parse-message handler it extends.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.util;

import com.ibm.db.parsers.sql.parser.SQLParseMessageHandlerDefault;

public class PLSQLExParseMessageHandler extends SQLParseMessageHandlerDefault {

	@Override
	public void handleParseMessage(int msgCode, String msgText, String msgToken, int startOffset, int endOffset,
			int startCol, int endCol, int startLine, int endLine) {
		super.handleParseMessage(msgCode, msgText, msgToken, startOffset, endOffset, startCol, endCol, startLine,
				endLine);

	}
}
