package com.ibm.datatools.routines.plsql.plsqlpackage.util;

import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;
import com.ibm.db.parsers.sql.parser.ISQLParseMessageHandler;

import lpg.runtime.IMessageHandler;

import org.eclipse.osgi.util.NLS;

/**
 * Hands the package validation messages of ParserManagerForPLSQLEx, given in the LPG runtime's
 * form (a code, the location {offset, length, start line, start column, end line, end column}, the
 * element's signature in place of the file name, the error token), to a parse message handler:
 * the text of the code with the signature, the token, and the range from the offset to its last
 * character. Written from ParserManagerForPLSQLEx, its only caller.
 */
public class PLSQLPKG_LPGMessageHandlerAdapter implements IMessageHandler {

	private final ISQLParseMessageHandler handler;

	public PLSQLPKG_LPGMessageHandlerAdapter(ISQLParseMessageHandler handler) {
		this.handler = handler;
	}

	public void handleMessage(int errorCode, int[] msgLocation, int[] errorLocation, String filename, String[] errorInfo) {
		int offset = msgLocation[OFFSET_INDEX];
		String token = errorInfo != null && errorInfo.length > 0 ? errorInfo[0] : null;
		handler.handleParseMessage(errorCode, NLS.bind(getMessage(errorCode), filename), token, offset,
				offset + msgLocation[LENGTH_INDEX] - 1, msgLocation[START_COLUMN_INDEX], msgLocation[END_COLUMN_INDEX],
				msgLocation[START_LINE_INDEX], msgLocation[END_LINE_INDEX]);
	}

	/** The message of a validation code of ParserManagerForPLSQLEx. */
	protected String getMessage(int errorCode) {
		switch (errorCode) {
		case ParserManagerForPLSQLEx.DUPLICATE_FUNC_DEFINITION: return PLSQLMessages.PKG_VALIDATION_DUPLICATE_FUNCTION;
		case ParserManagerForPLSQLEx.DUPLICATE_PROC_DEFINITION: return PLSQLMessages.PKG_VALIDATION_DUPLICATE_PROCEDURE;
		case ParserManagerForPLSQLEx.NO_FUNC_BODY_IMPLEMENTION: return PLSQLMessages.PKG_VALIDATION_NO_FUNCTION_BODY;
		case ParserManagerForPLSQLEx.NO_PROC_BODY_IMPLEMENTION: return PLSQLMessages.PKG_VALIDATION_NO_PROCEDURE_BODY;
		default: return PLSQLMessages.PKG_VALIDATION_NAME_MISMATCH;
		}
	}
}
