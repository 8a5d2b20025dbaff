/*
 * Recognizes a word as a field name when it equals, ignoring case, the insert text of any proposal
 * the field proposal provider returns for an empty qualifier, and then returns the configured
 * token. Otherwise it returns Token.UNDEFINED and unreads every character it read after the word.
 */
package com.ibm.datatools.exprbuilder.ui.sourceviewer;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;

public class FieldNameRule extends CombinedWordRule.WordMatcher {

    private final IToken fToken;
    private final IFieldProposalProvider fFieldProposalProvider;

    public FieldNameRule(IFieldProposalProvider fieldProposalProvider, IToken token) {
        fToken = token;
        fFieldProposalProvider = fieldProposalProvider;
    }

    @Override
    public IToken evaluate(ICharacterScanner scanner, CombinedWordRule.CharacterBuffer word) {
        // count includes the first non-whitespace character or EOF, so the loop below can unread
        // all of them.
        int count = 1;
        IToken token = Token.UNDEFINED;
        int c = scanner.read();

        while (Character.isWhitespace((char)c)) {
            c = scanner.read();
            count++;
        }

        boolean isKeyword = false;
        // The provider is queried on every evaluation, so highlighting follows its current
        // proposals.
        IFieldProposalProvider.IProposalEntry[] proposalFields = fFieldProposalProvider.getProposals("");
        for (int i = 0; i < proposalFields.length; i++) {
            if (proposalFields[i].getInsertText().equalsIgnoreCase(word.toString())) {
                isKeyword = true;
                break;
            }
        }

        if (isKeyword) {
            // On a match only the last character read is pushed back, so whitespace after the
            // field name stays consumed.
            scanner.unread();
            return fToken;
        }

        for (int i = 0; i < count; i++) {
            scanner.unread();
        }

        return token;
    }
}
