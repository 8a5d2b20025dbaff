package com.ibm.datatools.routines.editors;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.util.Assert;

/**
 * A Rule for detecting sequences that starts with an optional minus sign
 * followed by a series of digits.
 */
public class RoutineNumberRule implements IRule {

	protected static final int UNDEFINED= -1;
	protected IToken fToken;
	protected int fColumn= UNDEFINED;

	/**
	 * Creates a rule for the given token.
	 *
	 * @param token the token to be returned
	 */
	public RoutineNumberRule(IToken token) {
		Assert.isNotNull(token);
		fToken= token;
	}

	/*
	 * @see IRule#evaluate
	 */
	public IToken evaluate(ICharacterScanner scanner) {

		int c= scanner.read();

		// A match starts with a digit or '-'. A lone '-' also yields the token, because no digit
		// is required.
		if (Character.isDigit((char) c) || (c == '-')) {			

		// The column is checked after one read, so the column minus 1 is the start column.
		if (fColumn == UNDEFINED || (fColumn == scanner.getColumn() - 1)) {
			while (true) {
				c= scanner.read();
				// Accepts digits, e, E, '.' and '-', so "-1.5e-3" is one token. At end of input
				// the cast char is not a digit, which ends the loop.
				if (Character.isDigit((char) c) || (c == 'e') || (c == 'E') || (c == '.') || (c == '-'))
					continue;
				scanner.unread();
				return fToken;
			}
		}
		}
		// On no match, the single character read is unread, restoring the position.
		scanner.unread();
		return Token.UNDEFINED;
	}

	/*
	 * Restricts the rule to the given column; a negative value removes the constraint.
	 */
	public void setColumnConstraint(int column) {
		if (column < 0)
			column= UNDEFINED;
		fColumn= column;
	}
}
