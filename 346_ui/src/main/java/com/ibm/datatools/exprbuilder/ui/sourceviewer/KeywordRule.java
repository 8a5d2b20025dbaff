/*
 * Marks a word as a keyword when it equals any entry of the given list, ignoring case, and returns
 * the configured token. Otherwise it returns Token.UNDEFINED and unreads all the whitespace and
 * the one further character it read after the word.
 */
package com.ibm.datatools.exprbuilder.ui.sourceviewer;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;

public class KeywordRule extends CombinedWordRule.WordMatcher {

    private final IToken fToken;
    private final String[] fKeywords;

    public KeywordRule(String[] keywords, IToken token) {
        fToken = token;
        fKeywords = keywords;
    }

    @Override
    public IToken evaluate(ICharacterScanner scanner, CombinedWordRule.CharacterBuffer word) {
        int count = 1;
        IToken token = Token.UNDEFINED;
        // Reads past whitespace after the word until the first other character or EOF, counting
        // each read.
        int c = scanner.read();

        while (Character.isWhitespace((char)c)) {
            c = scanner.read();
            count++;
        }

        boolean isKeyword = false;
        for (int i = 0; i < fKeywords.length; i++) {
            if (fKeywords[i].equalsIgnoreCase(word.toString())) {
                isKeyword = true;
                break;
            }
        }

        // For "and x" with "AND" in the list, the space and 'x' are read (count 2) and only 'x' is
        // pushed back, so the space stays consumed.
        if (isKeyword) {
            scanner.unread();
            return fToken;
        }

        for (int i = 0; i < count; i++) {
            scanner.unread();
        }
        return token;
    }
}
