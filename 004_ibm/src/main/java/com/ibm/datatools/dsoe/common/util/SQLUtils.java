package com.ibm.datatools.dsoe.common.util;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Static helpers that clean SQL and XQuery text and read monitoring data over JDBC.
 */
public class SQLUtils {

	static final String className = SQLUtils.class.getName();

	/**
	 * Cleanup a SQL text. Remove the comments, escape the double quotation marks or not, replace
	 * the host variables with parameter markers or not.
	 * 
	 * @param statement
	 *            the SQL text
	 * @param escapeDoubleQuotes
	 *            escape double quotation marks or not
	 * @param replaceHostVarWithParaMarker
	 *            replace host variable with parameter marker or not
	 * 
	 * @return SQL text, which double quotation marks are escaped or not, host variable
	 *         replace with parameter marker or not
	 */
	public static String cleanupSQL(String statement, boolean escapeDoubleQuotes,
			boolean replaceHostVarWithParaMarker) {
		if (Tracer.isEnabled())
			Tracer.entry(
					34,
					className,
					"cleanupSQL( String statement, boolean escapeDoubleQuotes, boolean replaceHostVarWithParaMarker )",
					"\nInput sql or XQuery = " + (statement != null ? statement : "NULL"));

		if (statement != null && !statement.equals("")) {
			StringBuffer ret = new StringBuffer();

			boolean SQL = true;
			StringBuffer s1 = new StringBuffer();
			// Space is not a delimiter, so the first token runs to the first tab or line break;
			// XQuery is detected only when "xquery" stands alone there, as in "xquery\nfor $x in
			// ...".
			StringTokenizer token = new StringTokenizer(statement, "\t\n\r\f", true);
			String currentToken = "";

			int idx = 0;

			if (token.hasMoreTokens()) {
				currentToken = token.nextToken();
				if (currentToken.equalsIgnoreCase("xquery")) {
					SQL = false;
					if (Tracer.isEnabled())
						Tracer.trace(
								34,
								className,
								"cleanupSQL( String statement, boolean escapeDoubleQuotes, boolean replaceHostVarWithParaMarker )",
								"input is XQuery");
				} else if (currentToken.startsWith("<!--")) {
					// For input opening with an XML comment, the first token after the first "-->"
					// decides whether the text is XQuery.
					idx = statement.indexOf("-->");
					if (idx != -1) {
						token = new StringTokenizer(
								statement.substring(idx + "-->".length()),
								"\t\n\r\f",
								true);
						if (token.hasMoreTokens()) {
							if (token.nextToken().equalsIgnoreCase("xquery")) {
								SQL = false;
							}
						}
					}
				}
			}

			if (SQL) {
				s1.append(removeCommentFromSQL(statement));
			} else {
				s1.append(removeCommentFromSQL(statement, "<!--", "-->"));
			}

			if (escapeDoubleQuotes || replaceHostVarWithParaMarker) {

				StringBuffer s2 = new StringBuffer();
				/* loop over to handle quotation marks and host variables */
				String tmpStr = s1.toString();
				StringCharacterIterator iterator = new StringCharacterIterator(tmpStr);

				String tokenStr = null, nextToken = null;
				char character = iterator.first();
				// Quote state is tracked only for SQL; host variables in XQuery are never
				// replaced.
				boolean firstSingle = false; // False: the first single quote hasn't found; True:
												// the first single quote is found
				boolean firstDouble = false; // False: the first double quote hasn't found; True:
												// the first double quote is found

				while (character != CharacterIterator.DONE) {
					switch (character) {
					case '"':
						if (SQL) {
							firstDouble = !firstDouble; // the first double quote is found
						}
						s2.append(escapeDoubleQuotes ? "\\\"" : character);
						break;
					case '\'':
						if (SQL) {
							firstSingle = !firstSingle; // the first single quote is found
						}
						s2.append(character);
						break;
					case ':':
						// replace the host variable outside of quotes with a parameter marker
						if (firstSingle || firstDouble || !SQL || !replaceHostVarWithParaMarker) {
							s2.append(character);
						} else {
							tmpStr = tmpStr.substring(iterator.getIndex());
							token = new StringTokenizer(tmpStr);
							if (token.hasMoreTokens()) {
								tokenStr = (String) token.nextToken();
								// A lone ":" means the name follows after blanks, as in ": hv";
								// both tokens are consumed and "? " is written.
								if (tokenStr.length() == 1 && token.hasMoreTokens()) {
									// get rid of the blank space between the host name and the
									// variable name
									nextToken = (String) token.nextToken();
									tmpStr =
											tmpStr.substring(tmpStr.indexOf(nextToken)
													+ nextToken.length());
								} else {
									tmpStr = tmpStr.substring(tokenStr.length());
								}
							}

							// The new iterator starts on the character after the host variable
							// token, which is whitespace or the end; the next() below skips it,
							// and the space in the marker takes its place.
							iterator = new StringCharacterIterator(tmpStr);

							// The marker keeps a trailing comma or parenthesis of the token:
							// ":hv1," becomes "?, " and ":hv1)" becomes "?) ".
							if (!tmpStr.startsWith(",") && tokenStr.endsWith(","))
								s2.append("?, ");
							else if (tokenStr.endsWith(")"))
								s2.append("?) ");
							else {
								s2.append("? ");
							}
						}
						break;
					default:
						s2.append(character);
						break;
					}
					character = iterator.next();
				}
				ret = s2;
			} else {
				ret = s1;
			}

			if (Tracer.isEnabled())
				Tracer.exit(
						34,
						className,
						"cleanupSQL( String statement, boolean escapeDoubleQuotes, boolean replaceHostVarWithParaMarker )",
						"cleansed SQL or XQuery = " + (ret != null ? ret.toString() : "NULL"));

			if (ret != null)
				return ret.toString();
			else
				return "";
		} else {
			return "";
		}
	}

	/**
	 * Removes block comments, embedded XML comments and single line comments from the statement.
	 * Comments holding optimization guidelines are kept.
	 * 
	 * @param statement
	 *            the entire statement
	 * 
	 * @return a SQL without comments
	 */
	public static String removeCommentFromSQL(String statement) {
		String stmtWithoutComment = statement;

		/*
		 * block comment
		 */
		if (stmtWithoutComment.indexOf("/*") != -1) {
			stmtWithoutComment = removeCommentFromSQL(stmtWithoutComment, "/*", "*/");
		}

		/*
		 * embedded XML comment
		 */
		if (stmtWithoutComment.indexOf("<!--") != -1) {
			stmtWithoutComment = removeCommentFromSQL(stmtWithoutComment, "<!--", "-->");
		}

		/*
		 * single line comment
		 */
		if (stmtWithoutComment.indexOf("--") != -1) {
			stmtWithoutComment = removeCommentFromSQL(stmtWithoutComment, "--", "\n");
		}

		// fall back to the original statement if nothing is left
		String ret = stmtWithoutComment.equals("") ? statement : stmtWithoutComment;

		return removeBlankLinesFromString(ret);
	}

	/**
	 * parameters: beginComment, endComment can have one of the following 3 values: "/*", "*\/";
	 * "<!--", "-->"; "--", "\n"
	 * 
	 * @return the SQL without the given kind of comments
	 */
	public static String removeCommentFromSQL(String orgSQL, String beginComment, String endComment) {
		// Comment markers inside '...' literals and "..." identifiers are kept, and a comment
		// holding optimization guidelines is copied through whole. Text without beginComment is
		// returned as given.
		String tempStr = orgSQL;
		StringBuffer s = new StringBuffer();

		int start, end = 0;
		boolean firstSingleQuote = false; // True: inside a single-quoted literal
		boolean firstDoubleQuote = false; // True: inside a double-quoted identifier
		// True while a comment opened in an earlier token is still open; its text gathers in
		// lastComment until its end marker is seen.
		boolean commentStarts = false;
		// For line comments the closing line break is kept, so "a -- x\nb" gives "a \nb" and the
		// next line is not joined onto "a".
		boolean preserveEndComment = endComment.equals("\n") || endComment.equals("\r\n");
		StringBuffer lastComment = new StringBuffer(); // hold last comment
		
		if (tempStr.indexOf((beginComment)) != -1) {
			// Quote characters come back as tokens of their own, so each token is either one quote
			// or the text between quotes, and quote state changes only between tokens.
			StringTokenizer stk = new StringTokenizer(tempStr, "'\"", true);
			String currentLine = "";
			while (stk.hasMoreTokens()) {
				currentLine = stk.nextToken();
				if (!firstSingleQuote && !firstDoubleQuote) {
					if ((start = currentLine.indexOf(beginComment)) != -1) {
						int pos = firstCommentPos(currentLine,beginComment,endComment);
						int tempStartPos = 0;
						// An end marker ahead of this token's first begin marker closes the
						// comment carried over from earlier tokens; the rest of the token is
						// scanned from just after that marker.
						if (pos != -1 && pos < start && commentStarts) { // check for comment group
							lastComment.append(currentLine.substring(0, pos + endComment.length()));
							if (isSpecialComment(lastComment)) {
								s.append(lastComment);
							}
							lastComment.delete(0, lastComment.length());
							tempStartPos = pos + endComment.length();
						}
						commentStarts = true;
						StringBuffer temp = new StringBuffer();
						temp.append(currentLine.substring(tempStartPos, start));
						if ((end = currentLine.substring(start).indexOf(endComment)) != -1) {
							lastComment.append(currentLine.substring(start).substring(0, end + endComment.length()));
							if (isSpecialComment(lastComment)) {
								s.append(lastComment);
							}
							lastComment.delete(0, lastComment.length());
							commentStarts = false;
							temp.append(currentLine.substring(start).substring(end
									+ (!preserveEndComment ? endComment.length() : 0)));

							if (!temp.toString().equals("")) {
								String tempstr = temp.toString();

								while ((start = tempstr.indexOf(beginComment)) != -1) {
									commentStarts = true;
									s.append(tempstr.substring(0, start));
									end = tempstr.substring(start).indexOf(endComment);
									if (end != -1) {
										lastComment.append(tempstr.substring(start).substring(0, end + endComment.length()));
										if (isSpecialComment(lastComment)) {
											s.append(lastComment);
										}
										lastComment.delete(0, lastComment.length());
										commentStarts = false;
										tempstr = tempstr.substring(start).substring(end
												+ (!preserveEndComment ? endComment.length() : 0));
									} else {
										try {
											lastComment.append(tempstr.substring(start));	
										} catch(StringIndexOutOfBoundsException exception) {
											if (Tracer.isEnabled())
												Tracer.exception(
														0,
														"SQLUtils.java",
														"removeCommentFromSQL( String orgSQL, String beginComment, String endComment )",
														exception);
										}
										tempstr = "";
									}
								}
								s.append(tempstr.toString());
							}

						} else {
							s.append(currentLine.substring(tempStartPos, start));
							lastComment.append(currentLine.substring(start));
						}

					} else if ((end = currentLine.indexOf(endComment)) != -1 && commentStarts) {
						lastComment.append(currentLine.subSequence(0, end + endComment.length()));
						if (isSpecialComment(lastComment)) {
							s.append(lastComment);
						}
						lastComment.delete(0, lastComment.length());
						commentStarts = false;
						s.append(currentLine.substring(end
								+ (!preserveEndComment ? endComment.length() : 0)));
					} else {
						if (!commentStarts) {
							s.append(currentLine);
						} else {
							lastComment.append(currentLine);
						}
					}
				} else {
					s.append(currentLine);
				}

				// Quotes inside a comment do not toggle literal state, so an apostrophe in a
				// comment leaves the SQL after it unaffected.
				if (!commentStarts) {
					if (currentLine.endsWith("'")) {
						firstSingleQuote = !firstSingleQuote; // entering or leaving a single-quoted
																// literal
					}
					if (currentLine.endsWith("\"")) {
						firstDoubleQuote = !firstDoubleQuote; // entering or leaving a double-quoted
																// identifier
					}
				}
			}

			// A comment still open at the end is never written out, which removes a final "--"
			// comment that has no line break.
			tempStr = s.toString();
		}

		return tempStr;
	}
	
	/**
	 * Both tags are matched case-insensitively and must be in the same comment.
	 */
	private static boolean isSpecialComment(StringBuffer lastComment){
		if (lastComment!=null && lastComment.length()>0 &&
				lastComment.toString().toUpperCase().
				contains("<OPTGUIDELINES>") && 
				lastComment.toString().toUpperCase().
				contains("</OPTGUIDELINES>")
				){
			return true;
		}
		return false;
	}
	
	/**
	 * Index of whichever marker comes first in inputText, or -1 if neither occurs.
	 */
	private static int firstCommentPos(String inputText, String beginComment, String endComment){
		int beginCommentIdx=inputText.indexOf(beginComment);
		int endCommentIdx = inputText.indexOf(endComment);
		
		if(beginCommentIdx == -1 && endCommentIdx == -1) {
			return -1;
		}else if(beginCommentIdx != -1 && endCommentIdx != -1) {
			return Math.min(beginCommentIdx,endCommentIdx);
		}else if(beginCommentIdx != -1 && endCommentIdx == -1) {
			return beginCommentIdx;
		}else{	
			return endCommentIdx;
		}
	}

	/**
	 * Drops lines holding only whitespace, with their line break, and turns each other whitespace
	 * character, "\r" included, into one space: "a\t\n \n b" gives "a \n b". Text after the last
	 * line break is kept even if blank; null and "" are returned as given.
	 */
	public static String removeBlankLinesFromString(String str) {

		if (str == null || str.length() == 0)
			return str;

		char[] strArray = str.toCharArray();

		char ch = ' ';
		StringBuffer buf = new StringBuffer();
		boolean hasNonWhiteSpace = false;

		StringBuffer newLine = new StringBuffer();

		for (int i = 0; i < strArray.length; i++) {
			ch = strArray[i];
			if (ch == '\n') {
				if (hasNonWhiteSpace)
					buf.append(newLine.toString() + ch);
				else
					System.out.println((newLine.toString()).getBytes());

				newLine.delete(0, newLine.length());
				hasNonWhiteSpace = false;
				continue;
			} else if (Character.isWhitespace(ch)) {
				newLine.append(" ");
				continue;
			} else {
				newLine.append(ch);
				hasNonWhiteSpace = true;
				continue;
			}
		}

		if (newLine.length() > 0)
			buf.append(newLine.toString());

		return buf.toString();
	}

	/**
	 * This method cleans up SQL for explainer. The leading DECLARE ... FOR of a cursor declaration
	 * is dropped. All comment lines are dropped. All host variables will be replaced with ?, while
	 * a host variable followed by a , will be converted to ?, and a host variable followed by a )
	 * will be converted to ?) All the host variables in an INTO clause, between INTO and FROM will
	 * be dropped.
	 * 
	 * @param sql
	 *            the SQL to be cleaned
	 * @return the cleaned SQL
	 */
	public static String cleanup4Explainer(String sql) {
		// A null input, or any input that makes the scan throw, ends in the catch below and
		// returns what was built so far ("" for null).
		if (Tracer.isEnabled())
			Tracer.entry(34, className, "cleanup4Explainer( String sql )",
					"\nInput sql or XQuery = " + (sql != null ? sql : "NULL"));

		boolean comment = false;
		boolean stringLiteral = false;
		boolean quotations = false;
		boolean hostvar = false, hostvar2 = false;

		StringBuffer buffer = new StringBuffer();

		try {
			char ch, ch2, charBeforeFor, charAfterFor;
			int oldi, i, j = 0;

			// Only for text beginning with DECLARE: everything through the first
			// whitespace-delimited FOR among its first two occurrences is dropped, so "DECLARE C1
			// CURSOR FOR SELECT ..." continues with " SELECT ...".
			if (sql.toUpperCase().startsWith("DECLARE")) {
				// get rid of the for clause(s)
				i = sql.toUpperCase().indexOf("FOR");
				if (i != -1) {
					charBeforeFor = sql.toUpperCase().charAt(i - 1);
					charAfterFor = sql.toUpperCase().charAt(i + 3);

					if (Character.isWhitespace(charBeforeFor)
							&& Character.isWhitespace(charAfterFor)) {
						sql = sql.substring(i + 3);
					} else {
						j = sql.toUpperCase().indexOf("FOR", i + 3);

						if (j != -1) {
							charBeforeFor = sql.toUpperCase().charAt(j - 1);
							charAfterFor = sql.toUpperCase().charAt(j + 3);

							if (Character.isWhitespace(charBeforeFor)
									&& Character.isWhitespace(charAfterFor)) {
								sql = sql.substring(j + 3);
							}
						}
					}

				}
			}

			int length = sql.length();

			// The loop stops one short so ch2 can be read ahead; the last character is written
			// together with the one before it at i == length - 2, so a one-character input gives
			// "".
			for (i = 0; i < length - 1; i++) {
				ch = sql.charAt(i);
				ch2 = sql.charAt(i + 1);

				/*
				 * track occurence of quote and comment
				 */
				if (ch == '\'' && !comment)
					stringLiteral = !stringLiteral;

				if (ch == '\"' && !comment)
					quotations = !quotations;

				// The "--" and the text after it are dropped; the line break that ends the comment
				// is still written.
				if (ch == '-' && ch2 == '-' && !stringLiteral && !quotations)
					comment = true;

				if (ch == '\n')
					comment = false;

				/*
				 * get rid of host variables after the INTO in an update/select statement
				 */
				if (sql.substring(i).toUpperCase().startsWith("INTO") && !stringLiteral && !comment) {
					// INTO followed by ':' or '?' is removed with its targets up to the first FROM
					// with whitespace on both sides: "SELECT C1 INTO :H1 FROM T" gives "SELECT C1
					// FROM T". Any other INTO, including a longer word starting with INTO, is left
					// as is.
					oldi = i;
					// skip INTO and any WS
					i += 4;
					while (Character.isWhitespace(sql.charAt(i)))
						i++;

					// decide whether to remove INTO hostvar(s)...FROM or leave it untouched
					if (sql.charAt(i) == ':' || sql.charAt(i) == '?') {// INTO is followed by hostvar
						// traverse the INTO...FROM portion
						int fromPos = sql.toUpperCase().indexOf("FROM", i + 1);// find the first FROM
																				// after INTO
						if (fromPos != -1) {

							i = fromPos;

							while (true) {
								// until the FROM is surrounded by WS as
								// delimiter( NOTE that the above "fromPos" is not exact)
								if (Character.isWhitespace(sql.charAt(i - 1))
										&& Character.isWhitespace(sql.charAt(i + 4))) {
									break;
								} else {
									fromPos = sql.toUpperCase().indexOf("FROM", i + 1);
									i = fromPos;
								}
							}

							// With the loop's i++ the scan resumes on the F of FROM; the blank
							// before it is skipped because the one before INTO was already
							// written.
							i--;// skip the WS
							continue;

						} else {// no FROM after INTO: skip the rest of the statement
							if (sql.charAt(i) == ':') {// if hostvar

								// count the length of hostvar and skip it all
								int tmpLength = sql.substring(i).length();
								i += tmpLength - 1;
								ch = 0; // delete the last char of the hostvar
							}
						}

					} else {// INTO is not followed by hostvar, that is, it is like "intofield"
						i = oldi;
					}
				}

				/*
				 * replace host variables with ?
				 */
				if (ch == ':' && !comment && !stringLiteral && !quotations && !hostvar && !hostvar2) {
					// skip WS after the first :
					while (Character.isWhitespace(sql.charAt(i + 1)))
						i++;

					// A ':' outside literals, identifiers and comments starts a host variable: one
					// '?' is written and the name is skipped except for '(' and ')'; a blank, ','
					// or ':' ends it.
					hostvar = true;
					buffer.append('?');
					continue;
				} else if ((Character.isWhitespace(ch) || ch == ':') && !comment && !stringLiteral
						&& !quotations && hostvar && !hostvar2) {

					hostvar = false;

					// skip all WS after this char
					while (Character.isWhitespace(sql.charAt(i)))
						i++;

					// the ":" after the host variable should be deleted, otherwise a "::" is
					// contained in the ?: tmpVal:: ABC
					if (sql.charAt(i) == ':') {
						// deal with the format of "? ? :zz", the second ":" must be deleted

						while (Character.isWhitespace(sql.charAt(i + 1)))
							i++;

						// An indicator variable follows, as in ":HV :IND" or ":HV:IND"; it is
						// skipped without a second '?', so both give "?".
						hostvar2 = true;
						continue;
					}

					// Step back so the loop's i++ lands on the last blank before the next token; a
					// run of blanks becomes one, so ":HV   = 1" gives "? = 1".
					i -= 2; // deal with the format "? :zz"
					continue;
				} else if (Character.isWhitespace(ch) && hostvar2) {
					hostvar2 = false;
				}

				if (!comment && !hostvar && !hostvar2) {
					buffer.append(ch);
					if (i == length - 2) {
						buffer.append(ch2);
					}
				} else if ((hostvar || hostvar2) && (ch == '(' || ch == ')')) {
					buffer.append(ch);
				}

				if ((hostvar || hostvar2) && !comment && !stringLiteral && !quotations) {
					if (ch == ',') {
						hostvar = hostvar2 = false;
						buffer.append(ch);
					}

					// A closing ')' right after a host variable at the very end would miss the i
					// == length - 2 rule above, so it is written here.
					if (ch2 == ')' && i == length - 2) {
						buffer.append(ch2);
						// get ready for the last char of the string
						i++;
					}

				}

			}
		} catch (Exception e) {
			if (Tracer.isEnabled())
				Tracer.exception(34, "cleanup4Explainer( String sql )",
						"clean4Explainer", e);
		}

		if (Tracer.isEnabled())
			Tracer.exit(34, className, "cleanup4Explainer( String sql )",
					"Cleansed statement = " + (buffer != null ? buffer.toString() : "NULL"));

		return buffer.toString();
	}

	/**
	 * Parse sql for create procedure, create function and declare cursor statements and extract
	 * the embedded statement. If replaceHostVarWithParaMarker is true, the host variable will be
	 * replaced with parameter marker.
	 * 
	 * @param sql
	 *            The routine sql
	 * @param replaceHostVarWithParaMarker
	 *            flag to indicate whether to replace host variable with parameter marker.
	 * @return a sql with parsed statement.
	 */
	public static String cleanupRtnAndDeclareSql(String sql, boolean replaceHostVarWithParaMarker) {
		// Comments are removed by cleanupSQL first; the rest is re-tokenized on blanks, so the
		// result has single spaces and a trailing one. null and "" are returned as given.
		if (Tracer.isEnabled())
			Tracer.entry(34, className,
					"cleanupRtnAndDeclareSql( String sql, boolean replaceHostVarWithParaMarker )",
					"\nClean up static sql - replace host variable with parameter marker.");

		if (sql != null && sql.length() > 0) {

			String sql1 = cleanupSQL(sql, false, replaceHostVarWithParaMarker);

			StringBuffer parsedSql = new StringBuffer();

			String firstKeyword = null;

			String nextKeyword = null;

			StringTokenizer tokens;

			tokens = new StringTokenizer(sql1, " \t\n\r\f", false);

			if (tokens.hasMoreTokens()) {
				firstKeyword = tokens.nextToken();
				/*
				 * Parsed create procedure or create function statement.
				 */
				if (firstKeyword.equalsIgnoreCase("CREATE") && tokens.hasMoreTokens()) {
					nextKeyword = tokens.nextToken();
					if (nextKeyword.equalsIgnoreCase("PROCEDURE")) {

						if (Tracer.isEnabled())
							Tracer.trace(
									34,
									className,
									"cleanupRtnAndDeclareSql( String sql, boolean replaceHostVarWithParaMarker )",
									"Found CREATE PROCEDURE");

						boolean foundsql = false;
						while (tokens.hasMoreTokens()) {
							nextKeyword = tokens.nextToken();
							// The embedded statement starts at the first of these keywords; BEGIN
							// is consumed and the token after it becomes the keyword.
							if (nextKeyword.equalsIgnoreCase("BEGIN") ||
									nextKeyword.equalsIgnoreCase("SELECT")
									|| nextKeyword.equalsIgnoreCase("INSERT")
									|| nextKeyword.equalsIgnoreCase("UPDATE")
									|| nextKeyword.equalsIgnoreCase("MERGE")
									|| nextKeyword.equalsIgnoreCase("CALL")
									|| nextKeyword.equalsIgnoreCase("TRUNCATE")
									|| nextKeyword.equalsIgnoreCase("VALUES")
									|| nextKeyword.equalsIgnoreCase("WITH")
									|| nextKeyword.equalsIgnoreCase("DELETE")
									|| nextKeyword.equalsIgnoreCase("REFRESH")
									|| nextKeyword.equalsIgnoreCase("SET")) {
								foundsql = true;
								if (nextKeyword.equalsIgnoreCase("BEGIN")
										&& tokens.hasMoreTokens()) {
									nextKeyword = tokens.nextToken();
								}
								break;
							}
						}

						// No body keyword found: the whole cleaned text is used and, if it holds
						// upper-case CREATE and PROCEDURE, returned without further cleansing.
						if (!foundsql) {
							parsedSql.append(sql1);
							nextKeyword = "";
						}

					} else if (nextKeyword.equalsIgnoreCase("FUNCTION")) {

						if (Tracer.isEnabled())
							Tracer.trace(
									34,
									className,
									"cleanupRtnAndDeclareSql( String sql, boolean replaceHostVarWithParaMarker )",
									"Found CREATE FUNCTION");

						// skip to the RETURN or BEGIN of the function body
						while (tokens.hasMoreTokens()) {
							nextKeyword = tokens.nextToken();
							if (nextKeyword.equalsIgnoreCase("RETURN")
									|| nextKeyword.equalsIgnoreCase("BEGIN")) {
								break;
							}
						}

						// The body starts after RETURN, or after BEGIN and an optional ATOMIC;
						// "RETURNS" in the signature does not match RETURN.
						if (nextKeyword != null && nextKeyword.equalsIgnoreCase("BEGIN")
								&& tokens.hasMoreTokens()) {
							nextKeyword = tokens.nextToken();
							if (nextKeyword.equalsIgnoreCase("ATOMIC")) {
								if (tokens.hasMoreTokens()) {
									nextKeyword = tokens.nextToken();
								}
							}
						}
					}
				} else {
					// Not a CREATE: the first token is itself the statement keyword and is kept by
					// the firstKeyword.equals branch below.
					nextKeyword = firstKeyword;
				}

				StringBuffer declareClause = new StringBuffer();

				/*
				 * Parsed declare clause.
				 */
				if (nextKeyword.equalsIgnoreCase("DECLARE") && tokens.hasMoreTokens()) {
					nextKeyword = tokens.nextToken();
					declareClause.append("DECLARE " + nextKeyword + " ");
					if (tokens.hasMoreTokens()) {
						nextKeyword = tokens.nextToken();
						declareClause.append(nextKeyword + " ");
						// if have declare cursor
						if (nextKeyword.equalsIgnoreCase("CURSOR")) {
							if (Tracer.isEnabled())
								Tracer.trace(
										34,
										className,
										"cleanupRtnAndDeclareSql( String sql, boolean replaceHostVarWithParaMarker )",
										"found DELCARE CURSOR.");

							while (tokens.hasMoreTokens()) {
								nextKeyword = tokens.nextToken();
								if (nextKeyword.equalsIgnoreCase("FOR")) {
									break;
								}
								declareClause.append(nextKeyword + " ");
							}

							// escape for statement
							if (tokens.hasMoreTokens()) {
								nextKeyword = tokens.nextToken();
								declareClause.append(nextKeyword);
								// Only a cursor over a SELECT is reduced to that SELECT; any other
								// form keeps the rebuilt DECLARE text, which leaves out FOR.
								if (nextKeyword.equalsIgnoreCase("SELECT"))
									parsedSql.append(nextKeyword + " ");
								else
									parsedSql.append(declareClause.toString());
							} else {
								parsedSql.append(declareClause.toString());
							}
						} else {
							parsedSql.append(declareClause.toString());
						}
					}
				} else if (firstKeyword.equals(nextKeyword)) {
					parsedSql.append(firstKeyword + " ");
				} else if (firstKeyword.equalsIgnoreCase("CREATE") && !nextKeyword
						.equalsIgnoreCase("RETURN")) {
					parsedSql.append(nextKeyword + " ");
				}

				/* Parsing the rest of the sql. */
				String tokenValue = null;

				while (tokens.hasMoreTokens()) {
					tokenValue = tokens.nextToken();
					if (parsedSql != null) {
						/*
						 * escape "with return" clause
						 */
						if (parsedSql.toString().equalsIgnoreCase("WITH ")
								&& tokenValue.equalsIgnoreCase("RETURN")) {
							parsedSql.delete(0, parsedSql.length());

							if (tokens.hasMoreTokens()) {
								tokenValue = tokens.nextToken();
								if (tokenValue.equalsIgnoreCase("FOR")) {
									if (tokens.hasMoreTokens()) {
										tokenValue = tokens.nextToken();
									}

								}
							}

							/*
							 * escape set statement
							 */
						} else if (parsedSql.toString().startsWith("SET ")) {// set statement
							// Every token after SET is dropped except one spelled exactly
							// "INTEGRITY" (case-sensitive), so "SET INTEGRITY FOR T1" becomes "SET
							// INTEGRITY ".
							if (!tokenValue.equals("INTEGRITY")) {// only SET INTEGRITY keeps the rest
								continue;
							}
						}
					}
					parsedSql.append(tokenValue + " ");
				}
			}

			if (Tracer.isEnabled())
				Tracer.exit(34, className,
						"cleanupRtnAndDeclareSql( String sql, boolean replaceHostVarWithParaMarker )",
						"cleanup static SQL - replace host variables with parameter marker.");

			// Empty when nothing survived, as for "DECLARE X" alone; the whole cleaned text is
			// used then.
			if (parsedSql.length() > 0) {
				String parsedSqlText = parsedSql.toString();

				if (Tracer.isEnabled())
					Tracer.exit(34, className,
							"cleanupRtnAndDeclareSql( String sql, boolean replaceHostVarWithParaMarker )",
							"Parsed SQL statement = " + parsedSqlText);

				// The match is case-sensitive, so only upper-case CREATE with PROCEDURE or ROUTINE
				// skips cleanup4Explainer.
				if (parsedSqlText.contains("CREATE")
						&& (parsedSqlText.contains("PROCEDURE") || parsedSqlText.contains("ROUTINE")))
					/*
					 * do not cleanse create procedure & create routine
					 */
					return parsedSqlText;
				else {
					/* do a regular cleansing */
					return cleanup4Explainer(parsedSqlText);
				}
			} else {
				if (sql1.contains("CREATE")
						&& (sql1.contains("PROCEDURE") || sql1.contains("ROUTINE"))) {

					if (Tracer.isEnabled())
						Tracer.exit(
								34,
								className,
								"cleanupRtnAndDeclareSql( String sql, boolean replaceHostVarWithParaMarker )",
								"SQL is create procedure or create routine = " + sql1);
					return sql1;
				}

				else {
					String cleansedSQL = cleanup4Explainer(sql1);
					if (Tracer.isEnabled())
						Tracer.exit(
								34,
								className,
								"cleanupRtnAndDeclareSql( String sql, boolean replaceHostVarWithParaMarker )",
								"Parsed SQL statement = " + cleansedSQL);
					return cleansedSQL;
				}

			}
		} else {
			return sql;
		}
	}

	/**
	 * Returns {kind, value}: "SCHEMA" or "SQLID" with the value text, or the two default strings.
	 * Only the first SET and first CURRENT count, only blanks may lie between the keywords, and
	 * SCHEMA wins over SQLID. A CURRENT before SET throws from substring.
	 */
	public static String[] getValueOfSetSchemaOrSQLID(String sql) {
		String[] ret = new String[2];
		ret[0] = "not set schema or sqlid";
		ret[1] = "initial";
		String sqlWithoutComments = removeCommentFromSQL(sql);
		
		String sqlUpperCase = "";
		if (sqlWithoutComments != null) {
			sqlUpperCase = sqlWithoutComments.toUpperCase();
		}

		// These positions index sqlWithoutComments, which holds while upper-casing keeps the
		// length.
		int setPos = sqlUpperCase.indexOf("SET");
		int currentPos = sqlUpperCase.indexOf("CURRENT");
		int schemaPos = sqlUpperCase.indexOf("SCHEMA");
		int sqlidPos = sqlUpperCase.indexOf("SQLID");

		if (setPos == -1 || currentPos == -1 || (schemaPos == -1 && sqlidPos == -1)) {
			return ret;
		}

		String temp = sqlUpperCase.substring(setPos + 3, currentPos).trim();

		if (temp.length() != 0) {
			return ret;
		}

		if (schemaPos != -1) {

			// 7, 6 and 5 are the lengths of CURRENT, SCHEMA and SQLID.
			temp = sqlUpperCase.substring(currentPos + 7, schemaPos).trim();

			if (temp.length() != 0) {
				return ret;
			}

			ret[0] = "SCHEMA";
			ret[1] = getValueForSetSchemaOrSQLID(sqlWithoutComments, schemaPos + 6);

			return ret;

		} else if (sqlidPos != -1) {
			temp = sqlUpperCase.substring(currentPos + 7, sqlidPos).trim();

			if (temp.length() != 0) {
				return ret;
			}

			ret[0] = "SQLID";
			ret[1] = getValueForSetSchemaOrSQLID(sqlWithoutComments, sqlidPos + 5);

			return ret;
		}

		return ret;
	}

	/**
	 * Only the first non-blank character after startPos starts a read, and an optional '=' is
	 * skipped. A quoted value keeps its quotes and ends at the first ' or ": " = 'ABC'" gives
	 * "'ABC'". Only ' ' counts as blank; text ending before a value or closing quote throws.
	 */
	private static String getValueForSetSchemaOrSQLID(String sql, int startPos) {
		String ret = "";
		boolean isFirstNotBlankChar = false;

		int start = 0;
		int end = 0;
		char ch = ' ';

		for (int i = startPos; i < sql.length(); i++) {
			ch = sql.charAt(i);
			if (ch == ' ') {
				continue;
			} else if (isFirstNotBlankChar) {
				continue;
			}

			isFirstNotBlankChar = true;

			if (ch == '=') {
				i++;
			}

			ch = sql.charAt(i);

			while (ch == ' ')// skip the " " spaces
			{
				i++;
				ch = sql.charAt(i);
			}

			start = i;

			if (ch == '\'' || ch == '\"') {
				i++;
				ch = sql.charAt(i);

				while (ch != '\'' && ch != '\"') {
					i++;
					ch = sql.charAt(i);
				}
			} else {
				while (i + 1 < sql.length() && sql.charAt(i + 1) != ' ') {
					i++;
				}
			}

			end = i;

			ret = sql.substring(start, end + 1);
		}

		return ret;
	}

	/**
	 * Swaps quote styles: "A""B" becomes 'A"B', "it's" becomes 'it''s', and 'x' outside double
	 * quotes becomes "x". Text with no double quote is returned unchanged, single quotes included;
	 * null gives null.
	 */
	public static String switchDoubleQuotesWithSingle(String sqlText) {
		if (sqlText == null) {
			return null;
		} else if (sqlText.indexOf("\"") == -1) {
			return sqlText;
		}

		int length = sqlText.length();

		boolean isBetweenDoubleQutoes = false;

		StringBuffer ret = new StringBuffer();
		for (int i = 0; i < length; i++) {
			char ch = sqlText.charAt(i);

			if (ch != '\"' && ch != '\'') {
				ret.append(ch);
				continue;
			} else if (ch == '\'') {
				if (isBetweenDoubleQutoes) {
					ret.append('\'');
					ret.append('\'');
				} else {
					ret.append('\"');
				}

				continue;
			} else if (!isBetweenDoubleQutoes) {
				isBetweenDoubleQutoes = true;
				ret.append('\'');
			} else {
				if (i + 1 < length) {
					char ch2 = sqlText.charAt(i + 1);
					if (ch2 == '\"' && isBetweenDoubleQutoes) {
						i++;
						ret.append('\"');
						continue;
					}
				}

				ret.append('\'');

				isBetweenDoubleQutoes = false;
			}
		}

		return ret.toString();
	}

	/**
	 * Reads the VARCHAR output of OPM.DB2MON_LOC; any failure is traced and gives null. The
	 * connection is rolled back and its warnings cleared, not closed, here.
	 */
	public static String fetchMonitoredDBURL(IConnectionProfile monitoredDB) {
		CallableStatement stmt = null;
		Connection con = null;
		String url = null;
		try {
			ConnectionInfo coninfo = ConnectionFactory.getConnInfo(monitoredDB);
			con = ConnectionFactory.buildConnection(coninfo);

			stmt = con.prepareCall("call OPM.DB2MON_LOC(?)");
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			url = stmt.getString(1);

		} catch (Throwable t) {
			if (Tracer.isEnabled())
				Tracer.exception(35, className, "fetchMonitoredDBURL", t);
		} finally {
			try {
				if (!stmt.isClosed())
					stmt.close();
				if (!con.isClosed()) {
					con.rollback();
					con.clearWarnings();
				}
			} catch (Throwable e) {
			}
		}
		return url;
	}

	/**
	 * Splits the '?'-separated segment starting "M:monitorServer=" on commas:
	 * "x?M:monitorServer=a,b" gives [a, b]. Null when there is no URL or no such value; empty
	 * items are left out.
	 */
	public static ArrayList fetchMonitoredDBInteralIPAddr(IConnectionProfile monitoredDB) {

		ArrayList addrArray = null;

		String ipAddr = fetchMonitoredDBURL(monitoredDB);
		String monDB = "";

		if (ipAddr != null) {

			String addrs = "";
			StringTokenizer tokens = new StringTokenizer(ipAddr, "?");

			while (tokens.hasMoreTokens()) {
				monDB = tokens.nextToken();

				if (monDB != null && monDB.length() > 0
						&& monDB.startsWith("M:monitorServer=")) {
					addrs = monDB.substring(monDB.indexOf('=') + 1, monDB.length());
					break;
				}
			}

			if (addrs != null && addrs.length() > 0) {
				StringTokenizer addrlist = new StringTokenizer(addrs, ",");
				String anAddr = "";
				addrArray = new ArrayList();
				while (addrlist.hasMoreTokens()) {
					anAddr = addrlist.nextToken();
					if (anAddr != null && anAddr.length() > 0)
						addrArray.add(anAddr);
				}
			}
		}
		return addrArray;
	}
	
	/**
	 * Profile ID from the first row whose I_SCHEMA_DB2PM equals the "schema=" segment of the
	 * monitored URL; a bare "schema=" binds "". Returns -1 when no row matches or on any traced
	 * failure.
	 */
	public static int getOPMProfileID(IConnectionProfile monitoredDB, IConnectionProfile opmRepDB) {
		Connection con = null;
		ConnectionInfo coninfo = null;
		
		PreparedStatement stmt = null;
		int profileID = -1;

		try {
			String url = fetchMonitoredDBURL(monitoredDB);
			if (url != null) {
				StringTokenizer st = new StringTokenizer(url, "?");
				String schemaID = null;

				while (st.hasMoreElements()) {
					String tmp = (String) st.nextElement();
					if (tmp != null && tmp.startsWith("schema=")) {
						// 7 is the length of "schema=".
						if (tmp.length() > 7) {
							schemaID = tmp.substring(7);
						} else {
							schemaID = "";
						}
						break;
					}
				}

				IManagedConnection managedConnection =
						opmRepDB
								.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
				if (managedConnection != null) {
					if (managedConnection.getConnection() != null) {
						coninfo =
								(ConnectionInfo) managedConnection.getConnection().getRawConnection();
					}
				}
				con = ConnectionFactory.buildConnection(coninfo);

				stmt =
						con.prepareStatement("select d.D_PROFILE_ID from db2pm.databases d, db2pm.instances i where i.I_INSTANCE_ID=d.D_I_INSTANCE_ID and I_SCHEMA_DB2PM=?");

				stmt.setString(1, schemaID);

				ResultSet rs = stmt.executeQuery();
				if (rs.next()) {
					profileID = rs.getInt(1);
				}
				rs.close();
				stmt.close();
			}

		} catch (Throwable t) {
			if (Tracer.isEnabled())
				Tracer.exception(35, className, "getOPMProfileID", t);
		} finally {
			try {
				if (!stmt.isClosed())
					stmt.close();
				if (!con.isClosed()) {
					con.rollback();
					con.clearWarnings();
				}
			} catch (Throwable e) {
			}
		}
		return profileID;
	}
}
