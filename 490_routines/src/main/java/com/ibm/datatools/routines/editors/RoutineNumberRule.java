package com.ibm.datatools.routines.editors;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.core.runtime.Assert;

/**
 * Matches a run that starts with a digit or '-' and continues through digits, 'e', 'E', '.' and
 * '-'. For example, "1.5e-3" is one token, and a lone '-' followed by a letter is a one-character
 * token.
 */
public class RoutineNumberRule implements IRule {
	
	/**
	 * Internal setting for the unvalid column constraint
	 */
	protected final static int UNDEFINED= -1;
	/** The token to be returned on success */
	protected IToken fToken;
	/** The column constraint */
	protected int fColumn= UNDEFINED;

	/**
	 * Creates a rule which returns the given token for a numeric value starting
	 * with a digit or '-'. Otherwise the scanner will be rolled back and an
	 * undefined token will be returned in order to allow any subsequent rules
	 * to analyze the characters.
	 */
	public RoutineNumberRule(IToken token) {
		Assert.isNotNull(token);
		fToken= token;
	}
	
	/*
	 * @see IRule#evaluate(ICharacterScanner)
	 */
	public IToken evaluate(ICharacterScanner scanner) {  
		// At end of input read() returns EOF (-1). Cast to char that is not a digit, so the rule
		// fails and unreads.
		int c= scanner.read();
		if (Character.isDigit((char)c) || c == '-') {
			// After the read, getColumn() is one past the start, hence the -1.
			if (fColumn == UNDEFINED || (fColumn == scanner.getColumn() - 1)) {
				do
				{
					c = scanner.read();
				}
			    while (Character.isDigit((char)c) || c == 'e' || c == 'E'||  c == '.' || c == '-');
				// The loop always reads one character past the number; give it back.
				scanner.unread();
			    return fToken;
			}
		}
		// Undo the read so later rules see the same character.
		scanner.unread();
		return Token.UNDEFINED;	
	}
	
	
	/**
	 * Defines within which column the number has to start.
	 * 
	 * @param 	column the constraint for the number detection
	 * 				or if UNDEFINED no constraint
	 */
	public void setColumnConstraint(int column) {
		if (column < 0)
			column= UNDEFINED;
		fColumn= column;
	}
}
