package com.ibm.datatools.teradata.util.rules;

import java.util.HashMap;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public abstract class TeradataNameValidator implements ITeradataNameValidator {
    static final String LETTERS = "";
    static final String DIGITS = "";
    static final String SPECIAL_CHARS = "";
    static final String BASIC_NAME_PATTERN = "";
    private int maximumNameLength;

    public static ITeradataNameValidator getNameValidator(DatabaseDefinition dbDef) {
        ITeradataNameValidator checker = (ITeradataNameValidator) validators.get(dbDef);
        if (checker == null) {
            checker = new NonKanjiTeradataNameValidator(dbDef);
            validators.put(dbDef, checker);
        }
        return checker;
    }

    TeradataNameValidator(DatabaseDefinition dbDef) {
        this.dbDef = dbDef;
        this.reservedWordChecker = ReservedWordChecker.getReservedWordChecker(dbDef);
        this.maximumNameLength = dbDef.getMaximumIdentifierLength();
    }

    final ReservedWordChecker getReservedWordChecker() {
        return reservedWordChecker;
    }

    final int getMaximumNameLength() {
        return maximumNameLength;
    }

    private static HashMap validators = new HashMap();
    private DatabaseDefinition dbDef;
    private ReservedWordChecker reservedWordChecker;
}
