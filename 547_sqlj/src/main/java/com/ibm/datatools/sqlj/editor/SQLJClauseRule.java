package com.ibm.datatools.sqlj.editor;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;

/**
 * Finds an SQLJ clause in Java source: from "#sql" up to the semicolon that ends it, outside its
 * braces, parentheses, string literals and comments (e.g. #sql [ctx] { SELECT A INTO :a FROM T };
 * or #sql iterator Iter (String name);). An unterminated clause runs to the end of the document.
 */
public class SQLJClauseRule implements IPredicateRule {

	private static final char[] START = "#sql".toCharArray(); //$NON-NLS-1$

	private final IToken token;

	public SQLJClauseRule(IToken token) {
		this.token = token;
	}

	public IToken getSuccessToken() {
		return token;
	}

	public IToken evaluate(ICharacterScanner scanner) {
		return evaluate(scanner, false);
	}

	public IToken evaluate(ICharacterScanner scanner, boolean resume) {
		if (!resume) {
			for (int i = 0; i < START.length; i++) {
				int c = scanner.read();
				if (c != START[i]) {
					for (int j = 0; j <= i; j++) {
						scanner.unread();
					}
					return Token.UNDEFINED;
				}
			}
			int next = scanner.read();
			scanner.unread();
			if (next != ICharacterScanner.EOF && Character.isJavaIdentifierPart((char) next)) {
				for (int j = 0; j < START.length; j++) {
					scanner.unread();
				}
				return Token.UNDEFINED;
			}
		}
		int depth = 0;
		int c;
		while ((c = scanner.read()) != ICharacterScanner.EOF) {
			if (c == '\'' || c == '"') {
				skipLiteral(scanner, c);
			} else if (c == '-' ) {
				int n = scanner.read();
				if (n == '-') {
					skipToLineEnd(scanner);
				} else {
					scanner.unread();
				}
			} else if (c == '{' || c == '(' || c == '[') {
				depth++;
			} else if (c == '}' || c == ')' || c == ']') {
				depth--;
			} else if (c == ';' && depth <= 0) {
				return token;
			}
		}
		return token;
	}

	private static void skipLiteral(ICharacterScanner scanner, int quote) {
		int c;
		while ((c = scanner.read()) != ICharacterScanner.EOF) {
			if (c == '\\' && quote == '"') {
				scanner.read();
			} else if (c == quote) {
				return;
			}
		}
	}

	private static void skipToLineEnd(ICharacterScanner scanner) {
		int c;
		while ((c = scanner.read()) != ICharacterScanner.EOF) {
			if (c == '\n' || c == '\r') {
				return;
			}
		}
	}
}
