package com.ibm.db.parsers.sql.db2.common.lexer;

import lpg.runtime.IMessageHandler;
import lpg.runtime.LexStream;
import lpg.runtime.PrsStream;

/**
 * Reads DB2 SQL text into the tokens of an LPG token stream: names (ordinary and delimited), string
 * and number literals, operators and the statement terminator; comments are kept as adjuncts of the
 * token before them. Token 0 is the stream's leading bad token and the last one its end of file, so
 * the tokens of the text are 1 to getSize() - 2.
 */
public class DB2Lexer {

	public static final int TK_BAD = 0;
	public static final int TK_IDENTIFIER = 1;
	public static final int TK_DELIMITED_IDENTIFIER = 2;
	public static final int TK_STRING = 3;
	public static final int TK_NUMBER = 4;
	public static final int TK_OPERATOR = 5;
	public static final int TK_TERMINATOR = 6;
	public static final int TK_COMMENT = 7;
	public static final int TK_EOF = 8;
	/** A string, name or comment that runs to the end of the text without being closed. */
	public static final int TK_UNCLOSED = 9;

	private static final String[] OPERATORS = { "<>", "<=", ">=", "!=", "||", "::", "->", "=>", "^=", "\u00AC=" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$

	private final char[] input;
	private String terminator = ";"; //$NON-NLS-1$
	private IMessageHandler messageHandler;
	private PrsStream prsStream;

	public DB2Lexer(char[] input) {
		this.input = input;
	}

	public DB2Lexer(char[] input, String terminator) {
		this.input = input;
		if (terminator != null && terminator.length() > 0) {
			this.terminator = terminator;
		}
	}

	public void setMessageHandler(IMessageHandler handler) {
		this.messageHandler = handler;
	}

	public PrsStream getPrsStream() {
		return prsStream;
	}

	public char[] getInputChars() {
		return input;
	}

	/** Reads the whole text into a new token stream and gives it. */
	public PrsStream lexer() {
		PrsStream stream = new PrsStream();
		lexer(stream);
		return stream;
	}

	/** Reads the whole text into the token stream given (a parser's own stream), its tokens replacing any it held. */
	public void lexer(PrsStream stream) {
		LexStream lexStream = new LexStream(input, null);
		lexStream.setPrsStream(stream);
		stream.resetLexStream(lexStream);
		if (messageHandler != null) {
			stream.setMessageHandler(messageHandler);
		}
		stream.resetTokenStream();
		stream.makeToken(0, -1, TK_BAD);
		int n = input.length;
		int i = 0;
		while (i < n) {
			char c = input[i];
			if (Character.isWhitespace(c)) {
				i++;
			}
			else if (startsWith(i, terminator) && !(terminator.equals("-") && startsWith(i, "--"))) { //$NON-NLS-1$ //$NON-NLS-2$
				stream.makeToken(i, i + terminator.length() - 1, TK_TERMINATOR);
				i += terminator.length();
			}
			else if (c == '-' && i + 1 < n && input[i + 1] == '-') {
				int e = i;
				while (e < n && input[e] != '\n' && input[e] != '\r') {
					e++;
				}
				stream.makeAdjunct(i, e - 1, TK_COMMENT);
				i = e;
			}
			else if (c == '/' && i + 1 < n && input[i + 1] == '*') {
				int e = indexOf("*/", i + 2); //$NON-NLS-1$
				if (e < 0) {
					stream.makeToken(i, n - 1, TK_UNCLOSED);
					i = n;
				}
				else {
					stream.makeAdjunct(i, e + 1, TK_COMMENT);
					i = e + 2;
				}
			}
			else if (c == '\'') {
				i = quoted(stream, i, i, '\'', TK_STRING);
			}
			else if (c == '"') {
				i = quoted(stream, i, i, '"', TK_DELIMITED_IDENTIFIER);
			}
			else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(input[i + 1]))) {
				int e = i;
				while (e < n && Character.isDigit(input[e])) {
					e++;
				}
				if (e < n && input[e] == '.') {
					e++;
					while (e < n && Character.isDigit(input[e])) {
						e++;
					}
				}
				if (e < n && (input[e] == 'E' || input[e] == 'e')) {
					int x = e + 1;
					if (x < n && (input[x] == '+' || input[x] == '-')) {
						x++;
					}
					if (x < n && Character.isDigit(input[x])) {
						e = x;
						while (e < n && Character.isDigit(input[e])) {
							e++;
						}
					}
				}
				stream.makeToken(i, e - 1, TK_NUMBER);
				i = e;
			}
			else if (isNameStart(c)) {
				int e = i;
				while (e < n && isNamePart(input[e])) {
					e++;
				}
				// X'..', G'..', N'..', UX'..', BX'..': a string with its prefix
				if (e < n && input[e] == '\'' && e - i <= 2) {
					i = quoted(stream, i, e, '\'', TK_STRING);
				}
				else {
					stream.makeToken(i, e - 1, TK_IDENTIFIER);
					i = e;
				}
			}
			else {
				int len = 1;
				for (String op : OPERATORS) {
					if (startsWith(i, op)) {
						len = op.length();
						break;
					}
				}
				stream.makeToken(i, i + len - 1, TK_OPERATOR);
				i += len;
			}
		}
		stream.makeToken(n, n - 1, TK_EOF);
		stream.setStreamLength(stream.getSize());
		prsStream = stream;
	}

	/** A quoted string or name from start (its prefix) with its quote at q; doubled quotes stand for one. */
	private int quoted(PrsStream stream, int start, int q, char quote, int kind) {
		int n = input.length;
		int e = q + 1;
		while (e < n) {
			if (input[e] == quote) {
				if (e + 1 < n && input[e + 1] == quote) {
					e += 2;
					continue;
				}
				stream.makeToken(start, e, kind);
				return e + 1;
			}
			e++;
		}
		stream.makeToken(start, n - 1, TK_UNCLOSED);
		return n;
	}

	private boolean startsWith(int i, String s) {
		if (i + s.length() > input.length) {
			return false;
		}
		for (int k = 0; k < s.length(); k++) {
			if (input[i + k] != s.charAt(k)) {
				return false;
			}
		}
		return true;
	}

	private int indexOf(String s, int from) {
		for (int i = from; i + s.length() <= input.length; i++) {
			if (startsWith(i, s)) {
				return i;
			}
		}
		return -1;
	}

	public static boolean isNameStart(char c) {
		return Character.isLetter(c) || c == '_' || c == '$' || c == '#' || c == '@';
	}

	public static boolean isNamePart(char c) {
		return isNameStart(c) || Character.isDigit(c);
	}
}
