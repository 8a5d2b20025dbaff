package com.ibm.datatools.teradata.util.rules;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public final class NonKanjiTeradataNameValidator extends TeradataNameValidator {
    private static final char CHARACTER_TABULATION = 0x09;
    private static final char LINE_FEED = 0x0A;
    private static final char LINE_TABULATION = 0x0B;
    private static final char FORM_FEED = 0x0C;
    private static final char CARRIAGE_RETURN = 0x0D;
    private static final char SPACE = 0x20;
    
    private static final String MINUS_BLANK_CHARACTERS = "";
    private static final String VALID_QUOTED_CHARACTERS = SPECIAL_CHARS + MINUS_BLANK_CHARACTERS + DIGITS + LETTERS;
    private static final String NONCAPTURING_GROUP_BEGIN = "";
    private static final String NONCAPTURING_GROUP_END = "";

    private static final String MINUS_QUOTE = "";
    private static final String OR_DOUBLED_QUOTE = "";
    
    private static final Pattern IDENTIFIER_PATTERN = Pattern.compile(BASIC_NAME_PATTERN);
    
    private static final Pattern CAPTURING_UNQUOTED_IDENTIFIER_PATTERN =
        Pattern.compile(BASIC_NAME_PATTERN, Pattern.MULTILINE | Pattern.DOTALL);
    
    private static final Pattern QUOTED_IDENTIFIER_PATTERN = Pattern.compile(
        NONCAPTURING_GROUP_BEGIN
            + BASIC_NAME_PATTERN
            + MINUS_QUOTE
            + NONCAPTURING_GROUP_END);

    private static final Pattern CAPTURING_QUOTED_IDENTIFIER_PATTERN = Pattern.compile(
        BASIC_NAME_PATTERN
            + MINUS_QUOTE
            + OR_DOUBLED_QUOTE,
        Pattern.MULTILINE | Pattern.DOTALL);

    NonKanjiTeradataNameValidator(DatabaseDefinition dbDef) {
        super(dbDef);
    }

    public boolean isValidQuotedName(String name) {
        boolean valid = false;
        if (nameLenghInRange(name)) {
            Matcher matcher = QUOTED_IDENTIFIER_PATTERN.matcher(name);
            valid = matcher.matches();
        }
        return valid;
    }

    public boolean isValidUnquotedName(String name) {
        boolean valid = false;
        if (nameLenghInRange(name)) {
            Matcher matcher = IDENTIFIER_PATTERN.matcher(name);
            valid = matcher.matches() ? !getReservedWordChecker().isReservedWord(name) : false;
        }
        return valid;
    }
    
    private boolean nameLenghInRange(String name) {
        boolean rangeOK = false;
        if (name == null) {
            rangeOK = false;
        }
        else if (name.length() == 0) {
            rangeOK = false;
        }
        else if (name.length() > getMaximumNameLength()) {
            rangeOK = false;
        }
        else {
            rangeOK = true;
        }
        return rangeOK;
    }

    public Pattern getCapturingQuotedNamePattern() {
        return CAPTURING_QUOTED_IDENTIFIER_PATTERN;
    }

    public Pattern getCapturingUnquotedNamePattern() {
        return CAPTURING_UNQUOTED_IDENTIFIER_PATTERN;
    }
}
