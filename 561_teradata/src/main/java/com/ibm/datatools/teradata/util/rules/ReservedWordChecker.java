package com.ibm.datatools.teradata.util.rules;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public final class ReservedWordChecker {

    public static ReservedWordChecker getReservedWordChecker(DatabaseDefinition dbDef) {

        ReservedWordChecker checker = (ReservedWordChecker) reservedWordCheckers.get(dbDef);
        if (checker == null) {
            checker = new ReservedWordChecker(dbDef);
            reservedWordCheckers.put(dbDef, checker);
        }
        return checker;
    }

    private ReservedWordChecker(DatabaseDefinition dbDef) {

        for (Iterator it = dbDef.getSQLKeywords().iterator(); it.hasNext();) {
            String word = (String) it.next();
            reservedWords.put(word.toUpperCase(), null);
        }
    }

    public boolean isReservedWord(String name) {
        return reservedWords.containsKey(name.toUpperCase());
    }

    private static HashMap reservedWordCheckers = new HashMap();
    private HashMap reservedWords = new HashMap();
}
