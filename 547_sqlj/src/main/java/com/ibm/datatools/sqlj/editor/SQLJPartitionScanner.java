/*
 * Extends the Java partition scanner with one more predicate rule, an SQLJClauseRule that tags
 * matching text with the SQLJ partition token.
 */
package com.ibm.datatools.sqlj.editor;

import org.eclipse.jdt.internal.ui.text.JavaPartitionScanner;
import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;

public class SQLJPartitionScanner extends JavaPartitionScanner {

    public static final String copyright = "(c) Copyright IBM Corporation 2003.";

    /**
     * Content type name carried by that token.
     */
    public static final String SQLJ = "__sqlj"; //$NON-NLS-1$

    public SQLJPartitionScanner() {
        super();
        IToken sqlj = new Token(SQLJ);

        // Inherited rules are copied first and the SQLJ rule appended last, so Java rules are
        // tried before it; every inherited rule must be an IPredicateRule for the cast.
        int nLength = fRules.length + 1;
        IPredicateRule[] newresult = new IPredicateRule[nLength];

        // copy existing rules
        for (int i = 0; i < fRules.length; i++) {
            newresult[i] = (IPredicateRule) fRules[i];
        }

        // add new SQLJClauseRule
        newresult[fRules.length] = new SQLJClauseRule(sqlj);

        this.setPredicateRules(newresult);
    }
}
