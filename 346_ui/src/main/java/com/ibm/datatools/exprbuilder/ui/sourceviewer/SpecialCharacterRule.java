/*
 * Reads one character and returns the operator token if it is among the configured characters.
 * Otherwise it puts the character back and returns undefined, so the next rule sees it. A match
 * always covers exactly one character, so "||" yields two tokens.
 */
package com.ibm.datatools.exprbuilder.ui.sourceviewer;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;

/**
 * Matches one operator character of the configuration's special characters.
 */
public class SpecialCharacterRule implements IRule {

	private final char[] fCharacters;
	private final IToken fToken;

	public SpecialCharacterRule(char[] characters, IToken token) {
		fCharacters = characters;
		fToken = token;
	}

	public IToken evaluate(ICharacterScanner scanner) {
		int c = scanner.read();
		for (int i = 0; i < fCharacters.length; i++) {
			if (c == fCharacters[i])
				return fToken;
		}
		scanner.unread();
		return Token.UNDEFINED;
	}
}
