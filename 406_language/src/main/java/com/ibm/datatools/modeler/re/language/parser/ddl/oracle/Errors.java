/*
 * Collects the Oracle DDL parser's error reporting in static state shared by every caller: the
 * quoted source name, the name of the object being parsed, the callback that receives messages,
 * and a running count of error messages. Each reporting method fills a resource template through
 * NLS.bind, with the source name as the first argument. Most of them also append " (object name)"
 * when one is set. All of them pass the text to parseError, which counts it and hands it to
 * parseMessage. That method routes the text by execution mode. After a run, reportRunningResults
 * and queryRunningStatusAtException read the count together with the parser's own lexer and syntax
 * error counts. The count is cleared through clearNumOfParseErrorMessage.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import com.ibm.datatools.modeler.re.language.parser.ddl.IDdlParserInteraction;
import com.ibm.datatools.modeler.re.language.util.resources.ResourceLoader;

import org.eclipse.osgi.util.NLS;

class Errors {
	/**
	 * Quoted last path segment built by setIdentifyingString; it becomes the {0} argument of every
	 * message, so it should be set before any report.
	 */
	private static String identifyingString;
	/**
	 * Name of the object currently being parsed; when non-null, most reports append it in
	 * parentheses.
	 */
	private static String parsingObjectNameString;

	/**
	 * Receives messages in real mode; while it is null, real-mode messages are dropped silently.
	 */
	private static IDdlParserInteraction ddlParserInteraction;

	/**
	 * Incremented only by parseError, so a summary sent straight to parseMessage is not counted; a
	 * non-zero value alone makes a run count as failed.
	 */
	private static int numOfParseErrorMessage = 0;
	
	static void setDdlParserInteraction(IDdlParserInteraction input) {
		ddlParserInteraction = input;
	}

	static IDdlParserInteraction getDdlParserInteraction() {
		return ddlParserInteraction;
	}

	static void setIdentifyingString(String input) {
		// lastIndexOf returns -1 when there is no backslash, so substring(0) keeps the whole
		// input. For example, "C:\ddl\a.sql" becomes "\"a.sql\"". Only backslashes split the path,
		// and a null input throws.
		int i = input.lastIndexOf('\\');
		StringBuffer sb = new StringBuffer();
		sb.append("\"").append(input.substring(i + 1)).append("\"");
		identifyingString = sb.toString();
	}

	static void clearNumOfParseErrorMessage() {
		numOfParseErrorMessage = 0;
	}

	static String getIdentifyingString() {
		return identifyingString;
	}

	private static String reFromDBParsingObjectNameString;

	/**
	 * Shifts the current name into reFromDBParsingObjectNameString before replacing it, so that
	 * getter returns the name set before the latest call (null after the first call).
	 */
	static void setparsingObjectNameString(String parsingObjName) {
		reFromDBParsingObjectNameString = parsingObjectNameString;
		parsingObjectNameString = parsingObjName;
	}

	static String getparsingObjectNameString() {
		return parsingObjectNameString;
	}

	static String getReFromDbParsingObjectNameString() {
		return reFromDBParsingObjectNameString;
	}

	// Counts the error and hands the message on to parseMessage().
	private static void parseError(String message) {

		numOfParseErrorMessage++;

		// The newline is added only in test mode, because System.out.print adds none.
		if (ParserInfo.isExecInTestMode())
			message += "\n"; //$NON-NLS-1$;
		parseMessage(message);
	}

	/**
	 * This method is the only one printing messages from parser. You can
	 * redirect the printing anywhere else in any format
	 */
	static void parseMessage(String message) {
		// When the mode is neither real nor test, the message is discarded.
		if (ParserInfo.isExecInRealMode()) {
			if (getDdlParserInteraction() != null) {
				getDdlParserInteraction().parseError(message);
			}
		} else if (ParserInfo.isExecInTestMode())
			System.out.print(message);
	}

	static void outputMessage0(String message) {
		parseError(message);
	}

	static void outputMessageNLine0(String message) {
		parseError(message);
	}

	static void outputMessageNLine(String message)
	{
		// Bound arguments are {0}=source name and {1}=caller text; there is no line number, unlike
		// the two-argument overload.
		String errMessage = constructMessage(
				ResourceLoader.LTS_PARSER_ERR_MESSAGE, new String[] {
						getIdentifyingString(), message });
		if (getparsingObjectNameString() != null) {
			errMessage += " (" + getparsingObjectNameString() + ")";
		}
		parseError(errMessage);
	}

	static void outputMessageNLine(int lineNumber, String message) {

		// The line number goes in as {1} and the text as {2}, the same layout mismatchedSymbolType
		// uses with the same template.
		String errMessage = constructMessage(
				ResourceLoader.LTS_PARSER_ERR_MESSAGE_WITH_LINE,
				new String[] { getIdentifyingString(),
						new Integer(lineNumber).toString(), message });

		if (getparsingObjectNameString() != null) {
			errMessage += " (" + getparsingObjectNameString() + ")";

		}
		parseError(errMessage);
	}

	static void mismatchedSymbolType(int lineNumber, String message) {

		String errMessage = constructMessage(
				ResourceLoader.LTS_PARSER_ERR_MESSAGE_WITH_LINE,
				new String[] { getIdentifyingString(),
						new Integer(lineNumber).toString(), message });

		if (getparsingObjectNameString() != null) {
			errMessage += " (" + getparsingObjectNameString() + ")";
		}
		parseError(errMessage);
	}

	static void primaryKeyMissingForIndexOrganizedTable(Identifier indexName) {

		// The line reported is the line of the index name token, and the name is shown upper-cased
		// unless it was quoted.
		String errMessage = constructMessage(
				ResourceLoader.LTS_PARSER_ERR_MISSING_PK,
				new String[] { getIdentifyingString(),
						new Integer(indexName.getLineNumber()).toString(),
						indexName.toString() });

		if (getparsingObjectNameString() != null) {
			errMessage += " (" + getparsingObjectNameString() + ")";
		}
		parseError(errMessage);
	}

	static void symbolHasBeenDefinedNLine(QualifiedIdentifier qId) {
		// Unlike the neighbouring reports, this one never appends the object name.
		String errMessage = constructMessage(
				ResourceLoader.LTS_PARSER_ERR_ID_DEFINED, new String[] {
						getIdentifyingString(),
						new Integer(qId.getLineNumber()).toString(),
						qId.toString() });

		parseError(errMessage);
	}

	static void symbolCanNotBeFoundNLine(Identifier id) {

		String errMessage = constructMessage(
				ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_FOUND, new String[] {
						getIdentifyingString(),
						new Integer(id.getLineNumber()).toString(),
						id.toString() });

		if (getparsingObjectNameString() != null) {
			errMessage += " (" + getparsingObjectNameString() + ")";
		}
		parseError(errMessage);
	}

	static void symbolCanNotBeFoundNLine(QualifiedIdentifier qId) {
		String errMessage = constructMessage(
				ResourceLoader.LTS_PARSER_ERR_SYMBOL_NOT_FOUND, new String[] {
						getIdentifyingString(),
						new Integer(qId.getLineNumber()).toString(),
						qId.toString() });

		if (getparsingObjectNameString() != null) {
			errMessage += " (" + getparsingObjectNameString() + ")";
		}
		parseError(errMessage);
	}

	static void misSpellingKeyWords(Token realKeyWord, String expectedKeyWord)
	{
		// The expected keyword is bound before the token actually read; {1} is the token's begin
		// line.
		String errMessage = constructMessage(
				ResourceLoader.LTS_PARSER_ERR_WRONG_SPELLING_KEYWORD,
				new String[] { getIdentifyingString(),
						new Integer(realKeyWord.beginLine).toString(),
						expectedKeyWord, realKeyWord.image });

		if (getparsingObjectNameString() != null) {
			errMessage += " (" + getparsingObjectNameString() + ")";
		}
		parseError(errMessage);
	}

	static void reportLexerErrorUnrecognizedToken(Token tokenMistakeOccurs) {
		// The column is bound last, as {3}. No object name is appended.
		String message = constructMessage(
				ResourceLoader.LTS_PARSER_ERR_WRONG_TOKEN_ENCOUNTERED,
				new String[] { getIdentifyingString(),
						new Integer(tokenMistakeOccurs.beginLine).toString(),
						tokenMistakeOccurs.image,
						new Integer(tokenMistakeOccurs.beginColumn).toString() });

		parseError(message);
	}

	static int reportRunningResults(int loadJavaccError) {
		// Any lexer, syntax or counted message error, or a missing parser, means failure. On
		// failure the caller's value is returned, plus one if the parser is null (for example 2
		// becomes 3). A clean run returns 0. The null test comes first, so the count calls never
		// run on a null parser.
		if (ParserInfo.getParser() == null
				|| (ParserInfo.getParser().getNumOfLexerErrors() != 0 || ParserInfo
						.getParser().getNumOfParserErrors() != 0)
				|| numOfParseErrorMessage != 0) {
			if (ParserInfo.getParser() == null)
				loadJavaccError++;
			return loadJavaccError;
		} else
			return 0;
	}

	// Send the running result
	static int queryRunningStatusAtException() {
		String resultMessage = "";

		// On failure, one summary template is chosen by which counts are non-zero. Each count is
		// followed by "" or "s" for the plural. For example, 1 syntax error and 0 lexer errors
		// pick FAIL_SYNTAX_ERROR with "1" and "". The summary goes through parseMessage, so it is
		// not counted, and the method returns 1; a clean run sends nothing and returns 0.
		if (ParserInfo.getParser() == null
				|| (ParserInfo.getParser().getNumOfLexerErrors() != 0 || ParserInfo
						.getParser().getNumOfParserErrors() != 0)
				|| numOfParseErrorMessage != 0) {
			if (ParserInfo.getParser() == null) {
				resultMessage += constructMessage(
						ResourceLoader.LTS_PARSER_INFO_FAIL,
						new String[] { getIdentifyingString() });
			} else {
				// Both parser counts are zero here, so the failure came only from counted
				// messages, and that count is reported instead.
				if (ParserInfo.getParser().getNumOfParserErrors() == 0
						&& ParserInfo.getParser().getNumOfLexerErrors() == 0) {
					resultMessage += constructMessage(
							ResourceLoader.LTS_PARSER_INFO_FAIL_ACCU_ERROR,
							new String[] {
									getIdentifyingString(),
									new Integer(numOfParseErrorMessage)
											.toString(),
									numOfParseErrorMessage == 1 ? "" : "s" });
				} else if (ParserInfo.getParser().getNumOfParserErrors() != 0
						&& ParserInfo.getParser().getNumOfLexerErrors() == 0) {
					resultMessage += constructMessage(
							ResourceLoader.LTS_PARSER_INFO_FAIL_SYNTAX_ERROR,
							new String[] {
									getIdentifyingString(),
									new Integer(ParserInfo.getParser()
											.getNumOfParserErrors()).toString(),
									ParserInfo.getParser()
											.getNumOfParserErrors() == 1 ? ""
											: "s" });
				} else if (ParserInfo.getParser().getNumOfParserErrors() == 0
						&& ParserInfo.getParser().getNumOfLexerErrors() != 0) {
					resultMessage += constructMessage(
							ResourceLoader.LTS_PARSER_INFO_FAIL_LEXER_ERROR,
							new String[] {
									getIdentifyingString(),
									new Integer(ParserInfo.getParser()
											.getNumOfLexerErrors()).toString(),
									ParserInfo.getParser()
											.getNumOfLexerErrors() == 1 ? ""
											: "s" });
				} else {
					resultMessage += constructMessage(
							ResourceLoader.LTS_PARSER_INFO_FAIL_SYNTAX_LEXER_ERROR,
							new String[] {
									getIdentifyingString(),
									new Integer(ParserInfo.getParser()
											.getNumOfParserErrors()).toString(),
									ParserInfo.getParser()
											.getNumOfParserErrors() == 1 ? ""
											: "s",
									new Integer(ParserInfo.getParser()
											.getNumOfLexerErrors()).toString(),
									ParserInfo.getParser()
											.getNumOfLexerErrors() == 1 ? ""
											: "s" });

				}

			}

			parseMessage(resultMessage);
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Returns the template as is; no placeholders are filled.
	 */
	static String constructMessage(String resourceMsg) {
		return resourceMsg;
	}

	static String constructMessage(String resourceMsg, String[] bindArgument) {
		// NLS.bind replaces {0}, {1} and so on with the array entries in order.
		return NLS.bind(resourceMsg, bindArgument);
	}

}
