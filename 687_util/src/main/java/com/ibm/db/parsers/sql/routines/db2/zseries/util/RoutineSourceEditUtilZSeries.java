package com.ibm.db.parsers.sql.routines.db2.zseries.util;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;

/**
 * Edits the characteristics (option clauses) of a DB2 for z/OS CREATE PROCEDURE statement in the
 * procedure's source text.
 * <p>
 * The changes name each characteristic by a key (RC_ASU_TIME_LIMIT, RC_COLLECTION_ID, RC_DEBUG,
 * RC_ISOLATION_LEVEL, RC_LANGUAGE, RC_RUNTIME_OPTIONS, RC_SECURITY, RC_STAY_RESIDENT,
 * RC_WLM_ENVIRONMENT) with its new clause text, and say under key + "_MODE" what to do with it:
 * {@link #ADD_OR_REPLACE_CHARACTERISTIC}, {@link #UPDATE_EXISTING_CHARACTERISTIC} (only where
 * the clause is there already) or {@link #DELETE_CHARACTERISTIC}.
 * <p>
 * The characteristics are looked for between the parameter list and the body (the first BEGIN or
 * labelled statement; an external procedure has no body). A clause added goes on a line of its
 * own after the last characteristic.
 */
public class RoutineSourceEditUtilZSeries {

    public static final String ADD_OR_REPLACE_CHARACTERISTIC = "ADD_OR_REPLACE_CHARACTERISTIC"; //$NON-NLS-1$
    public static final String UPDATE_EXISTING_CHARACTERISTIC = "UPDATE_EXISTING_CHARACTERISTIC"; //$NON-NLS-1$
    public static final String DELETE_CHARACTERISTIC = "DELETE_CHARACTERISTIC"; //$NON-NLS-1$

    private static final String MODE_SUFFIX = "_MODE"; //$NON-NLS-1$

    /** The characteristics by key, each with the pattern of its clause in the source. */
    private static final String[][] CHARACTERISTICS = {
        { "RC_ASU_TIME_LIMIT", "ASUTIME\\s+(?:NO\\s+LIMIT|LIMIT\\s+\\d+)" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "RC_COLLECTION_ID", "(?:NO\\s+COLLID\\b|COLLID\\s+(?:\"[^\"]*\"|[^\\s;]+))" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "RC_DEBUG", "(?:ALLOW|DISALLOW|DISABLE)\\s+DEBUG\\s+MODE" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "RC_ISOLATION_LEVEL", "ISOLATION\\s+LEVEL\\s+\\w+" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "RC_LANGUAGE", "LANGUAGE\\s+\\w+" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "RC_RUNTIME_OPTIONS", "RUN\\s+OPTIONS\\s+'(?:[^']|'')*'" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "RC_SECURITY", "SECURITY\\s+(?:DB2|USER|DEFINER)" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "RC_STAY_RESIDENT", "STAY\\s+RESIDENT\\s+(?:YES|NO)" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "RC_WLM_ENVIRONMENT", "(?:NO\\s+WLM\\s+ENVIRONMENT\\b|WLM\\s+ENVIRONMENT\\s+(?:FOR\\s+DEBUG\\s+MODE\\s+)?(?:\\([^)]*\\)|\"[^\"]*\"|[^\\s;]+))" } //$NON-NLS-1$ //$NON-NLS-2$
    };

    /** Where the body of a SQL procedure starts: BEGIN, or a label before its statement. */
    private static final Pattern BODY_START = Pattern.compile(
            "\\bBEGIN\\b|(?<![\\w:])[A-Za-z_][\\w]*\\s*:(?![:=])", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

    /**
     * Gives the procedure's source text with the changes made to its characteristics; the
     * procedure itself is not changed. A procedure without source gives an empty text.
     */
    public static String updateProcedureCharacteristics(Routine procedure, Map<String, String> changes) {
        Source source = procedure.getSource();
        String text = (source == null || source.getBody() == null) ? "" : source.getBody(); //$NON-NLS-1$
        return updateCharacteristics(text, changes);
    }

    static String updateCharacteristics(String text, Map<String, String> changes) {
        for (int i = 0; i < CHARACTERISTICS.length; i++) {
            String key = CHARACTERISTICS[i][0];
            String mode = changes.get(key + MODE_SUFFIX);
            if (mode == null) {
                continue;
            }
            text = apply(text, Pattern.compile(CHARACTERISTICS[i][1], Pattern.CASE_INSENSITIVE), mode, changes.get(key));
        }
        return text;
    }

    private static String apply(String text, Pattern clause, String mode, String value) {
        int start = optionsStart(text);
        if (start < 0) {
            return text;
        }
        int end = optionsEnd(text, start);
        String masked = mask(text);
        Matcher m = clause.matcher(masked);
        m.region(start, end);
        boolean found = m.find();

        if (DELETE_CHARACTERISTIC.equals(mode)) {
            if (!found) {
                return text;
            }
            int from = m.start();
            int to = m.end();
            // take the clause's own line when nothing else stands on it
            int lineStart = from;
            while (lineStart > 0 && (text.charAt(lineStart - 1) == ' ' || text.charAt(lineStart - 1) == '\t')) {
                lineStart--;
            }
            int lineEnd = to;
            while (lineEnd < text.length() && (text.charAt(lineEnd) == ' ' || text.charAt(lineEnd) == '\t')) {
                lineEnd++;
            }
            boolean lineOfItsOwn = (lineStart == 0 || text.charAt(lineStart - 1) == '\n')
                    && (lineEnd == text.length() || text.charAt(lineEnd) == '\n' || text.charAt(lineEnd) == '\r');
            if (lineOfItsOwn) {
                if (lineEnd < text.length() && text.charAt(lineEnd) == '\r') {
                    lineEnd++;
                }
                if (lineEnd < text.length() && text.charAt(lineEnd) == '\n') {
                    lineEnd++;
                }
                return text.substring(0, lineStart) + text.substring(lineEnd);
            }
            return text.substring(0, lineStart) + (lineStart > 0 && lineEnd < text.length() ? " " : "") //$NON-NLS-1$ //$NON-NLS-2$
                    + text.substring(lineEnd);
        }
        if (value == null) {
            return text;
        }
        value = value.trim();
        if (found) {
            return text.substring(0, m.start()) + value + text.substring(m.end());
        }
        if (!ADD_OR_REPLACE_CHARACTERISTIC.equals(mode)) {
            return text;
        }
        // a new clause goes on its own line after the last characteristic, indented as the
        // line it follows
        int insertAt = end;
        while (insertAt > start && Character.isWhitespace(text.charAt(insertAt - 1))) {
            insertAt--;
        }
        int lineStart = insertAt;
        while (lineStart > 0 && text.charAt(lineStart - 1) != '\n') {
            lineStart--;
        }
        int indentEnd = lineStart;
        while (indentEnd < insertAt && (text.charAt(indentEnd) == ' ' || text.charAt(indentEnd) == '\t')) {
            indentEnd++;
        }
        String indent = text.substring(lineStart, indentEnd);
        return text.substring(0, insertAt) + "\n" + indent + value + text.substring(insertAt); //$NON-NLS-1$
    }

    /** The offset just after the closing parenthesis of the parameter list, or -1. */
    private static int optionsStart(String text) {
        String masked = mask(text);
        Matcher m = Pattern.compile("\\bPROCEDURE\\b", Pattern.CASE_INSENSITIVE).matcher(masked); //$NON-NLS-1$
        if (!m.find()) {
            return -1;
        }
        int i = m.end();
        // the name, then the parameter list (which a procedure without parameters may leave out)
        while (i < masked.length() && Character.isWhitespace(masked.charAt(i))) {
            i++;
        }
        while (i < masked.length() && !Character.isWhitespace(masked.charAt(i)) && masked.charAt(i) != '(') {
            i++;
        }
        int j = i;
        while (j < masked.length() && Character.isWhitespace(masked.charAt(j))) {
            j++;
        }
        if (j < masked.length() && masked.charAt(j) == '(') {
            int depth = 0;
            for (; j < masked.length(); j++) {
                char c = masked.charAt(j);
                if (c == '(') {
                    depth++;
                } else if (c == ')' && --depth == 0) {
                    return j + 1;
                }
            }
            return -1;
        }
        return i;
    }

    /** The offset where the procedure's body starts, or the end of the statement. */
    private static int optionsEnd(String text, int start) {
        String masked = mask(text);
        Matcher m = BODY_START.matcher(masked);
        m.region(start, masked.length());
        int end = masked.length();
        if (m.find()) {
            end = m.start();
        }
        int semicolon = masked.indexOf(';', start);
        if (semicolon >= 0 && semicolon < end) {
            end = semicolon;
        }
        return end;
    }

    /**
     * The text with its comments blanked out, so that no pattern finds a clause in a comment;
     * string literals are kept, as RUN OPTIONS and WLM names hold them.
     */
    private static String mask(String text) {
        StringBuilder sb = new StringBuilder(text);
        int i = 0;
        char quote = 0;
        while (i < sb.length()) {
            char c = sb.charAt(i);
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                }
                i++;
            } else if (c == '\'' || c == '"') {
                quote = c;
                i++;
            } else if (c == '-' && i + 1 < sb.length() && sb.charAt(i + 1) == '-') {
                while (i < sb.length() && sb.charAt(i) != '\n') {
                    sb.setCharAt(i++, ' ');
                }
            } else if (c == '/' && i + 1 < sb.length() && sb.charAt(i + 1) == '*') {
                while (i < sb.length() && !(sb.charAt(i) == '*' && i + 1 < sb.length() && sb.charAt(i + 1) == '/')) {
                    if (sb.charAt(i) != '\n') {
                        sb.setCharAt(i, ' ');
                    }
                    i++;
                }
                if (i < sb.length()) {
                    sb.setCharAt(i++, ' ');
                    sb.setCharAt(i++, ' ');
                }
            } else {
                i++;
            }
        }
        return sb.toString();
    }
}
