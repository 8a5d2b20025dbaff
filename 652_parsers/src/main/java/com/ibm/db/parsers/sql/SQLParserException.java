package com.ibm.db.parsers.sql;

import java.util.List;

/**
 * A statement the SQL parser could not parse, with the errors it found (SQLParseErrorInfo). It is
 * unchecked: callers catch it where they want the errors.
 */
public class SQLParserException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final List<Object> errorInfoList;

	public SQLParserException(String message, List<?> errorInfoList, Throwable cause) {
		super(message, cause);
		this.errorInfoList = SQLParseErrorInfo.convert(errorInfoList);
	}

	/** The served parser's exception, with its errors. */
	public SQLParserException(org.eclipse.datatools.sqltools.parsers.sql.SQLParserException cause) {
		this(cause.getMessage(), cause.getErrorInfoList(), cause);
	}

	public List getErrorInfoList() {
		return errorInfoList;
	}
}
