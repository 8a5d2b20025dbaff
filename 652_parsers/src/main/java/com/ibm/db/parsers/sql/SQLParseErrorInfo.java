package com.ibm.db.parsers.sql;

/**
 * An error the served SQL parser or one of its post-parse processors reported, with its place in
 * the parsed text (lines and columns from 1).
 */
public class SQLParseErrorInfo extends org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo {

	public SQLParseErrorInfo(int lineStart, int columnStart, int lineEnd, int columnEnd, String errorSourceText,
			String expectedText, String parserErrorMessage, String errorCode) {
		super(lineStart, columnStart, lineEnd, columnEnd, errorSourceText, expectedText, parserErrorMessage, errorCode);
	}

	/** The same error as the served parser's. */
	public SQLParseErrorInfo(org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo info) {
		this(info.getLineNumberStart(), info.getColumnNumberStart(), info.getLineNumberEnd(), info.getColumnNumberEnd(),
				info.getErrorSourceText(), info.getExpectedText(), info.getParserErrorMessage(), info.getErrorCode());
	}

	/** The served parser's errors as errors of this type (others are kept as they are). */
	public static java.util.List<Object> convert(java.util.List<?> infos) {
		java.util.List<Object> list = new java.util.ArrayList<Object>();
		if (infos != null) {
			for (Object o : infos) {
				if (o instanceof org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo && !(o instanceof SQLParseErrorInfo)) {
					list.add(new SQLParseErrorInfo((org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo) o));
				}
				else {
					list.add(o);
				}
			}
		}
		return list;
	}
}
