/*
 * Marks a word as a function name when the next non-whitespace character after it is an opening
 * parenthesis, returning the configured token; otherwise it returns Token.UNDEFINED after
 * unreading everything it read.
 */
package com.ibm.datatools.exprbuilder.ui.sourceviewer;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;

public class FunctionNameRule extends CombinedWordRule.WordMatcher {

    private final IToken fToken;

    public FunctionNameRule(IToken token) {
        fToken = token;
    }

    @Override
    public IToken evaluate(ICharacterScanner scanner, CombinedWordRule.CharacterBuffer word) {
        int count = 1;
        IToken token = Token.UNDEFINED;
        int c = scanner.read();

        while (Character.isWhitespace((char)c)) {
            c = scanner.read();
            count++;
        }
        // For "SUM  (" three characters are read and only the '(' is pushed back; for "SUM + 1"
        // the space and '+' are both unread.
        if (c == '(') {
            scanner.unread();
            return fToken;
        }

        for (int i = 0; i < count; i++) {
            scanner.unread();
        }

        return token;
    }
}
