/*
 * Builds the syntax-coloring rules for an expression viewer from its configuration: operators,
 * quoted strings, numbers, and words that may be function names, field names or keywords. The
 * constructor and updateConfig both rebuild the whole rule set, so calling updateConfig after the
 * configuration changes keeps the coloring in step with it.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.properties.exprcond;

import com.ibm.datatools.exprbuilder.ui.sourceviewer.CombinedWordRule;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionScanner;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionSourceViewerConfiguration;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.FunctionNameRule;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.KeywordRule;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.SpecialCharacterRule;

import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.IWordDetector;
import org.eclipse.jface.text.rules.NumberRule;
import org.eclipse.jface.text.rules.SingleLineRule;

/**
 * This is an Expression Scanner class.
 * 
 */
class ExprCondScanner extends ExpressionScanner {

    /**
     * Initializes this ExpressionScanner instance.
     */
    public ExprCondScanner(ExpressionSourceViewerConfiguration config) {
        super(config);
        // The rule set is built from the same config handed to the superclass.
        setRules(createRules(config));
    }

    /**
     * Updates this ExpressionScanner with a new config
     * 
     * @signals none
     */
    public void updateConfig(ExpressionSourceViewerConfiguration config) {
        // Replaces every rule, and fresh tokens are created on each call.
        setRules(createRules(config));
    }

    /**
     * Gets Rules to use by this ExpressionScanner
     * 
     * @param config
     *            the ExpressionSourceViewerConfiguration for this scanner
     * @signals none
     * @return The array of IRule objects as the rule set
     */
    private IRule[] createRules(ExpressionSourceViewerConfiguration config) {

        IToken operatorToken = createSpecialCharacterToken();
        IToken singleStringToken = createSingleStringToken();
        IToken doubleStringToken = createDoubleStringToken();
        IToken numberToken = createNumberToken();
        IToken functionToken = createFunctionToken();
        IToken fieldToken = createFieldToken();
        IToken keywordToken = createKeywordToken();

        // One word detector is shared by the function, field and keyword rules, so all three see
        // the same word boundaries.
        IWordDetector detector = new IWordDetector() {
            public boolean isWordPart(char character) {
                // A dot counts as part of a word, so a qualified name such as T1.COL is scanned as
                // one word.
                if (Character.isJavaIdentifierPart(character) || (character == '.')) {
                    return true;
                } else {
                    return false;
                }
            }

            // Digits cannot start a word, so input such as 42 is left to the number rule.
            public boolean isWordStart(char character) {
                return Character.isJavaIdentifierStart(character);
            }
        };

        FunctionNameRule functionRule = new FunctionNameRule(functionToken);
        ExprCondFieldNameRule fieldRule = new ExprCondFieldNameRule(fieldToken);
        KeywordRule keywordRule;
        
        // Our own configuration also colors the single words of the special registers as keywords
        if (config instanceof ExpressionViewerConfiguration) {
        	// Register names are split on whitespace and merged with the keywords, so CURRENT DATE
        	// colors CURRENT and DATE separately.
        	keywordRule = new KeywordRule(((ExpressionViewerConfiguration) config).getKeywordsRegisters(), keywordToken);
        } else {
        	// Other configurations supply only their plain keyword list.
        	keywordRule = new KeywordRule(config.getKeywords(), keywordToken);
		}

        // Quoted strings must close on the same line, with double and single quotes getting
        // separate tokens.
        return new IRule[] { new SpecialCharacterRule(config.getSpecialCharacters(), operatorToken),
                new SingleLineRule("\"", "\"", doubleStringToken),
                new SingleLineRule("'", "'", singleStringToken), new NumberRule(numberToken),
                new CombinedWordRule(detector, functionRule), new CombinedWordRule(detector, fieldRule),
                new CombinedWordRule(detector, keywordRule) };
    }
}
