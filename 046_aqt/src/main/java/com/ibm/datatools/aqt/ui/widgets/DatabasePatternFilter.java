package com.ibm.datatools.aqt.ui.widgets;

import java.text.Normalizer;

import org.eclipse.ui.dialogs.PatternFilter;

/**
 * PatternFilter implementation that accepts database patterns
 *
 */
public class DatabasePatternFilter extends PatternFilter
{
    
    /**
     * Constructor
     */
    public DatabasePatternFilter()
    {
        super();
        // also match leading wildcards
        this.setIncludeLeadingWildcard(true);
    }
    
    @Override
    public void setPattern(String patternString)
    {
        super.setPattern(mapDatabasePatternToEclipsePattern(patternString));
    }

    /**
     * Analyzes the passed database pattern and returns a pattern which can be processed
     * by the pattern matcher.
     * Note:
     * <br>
     * The pattern algorithm reduces multiple '*' to one when processing patterns.
     * <br>
     * The database and thus DataWeb filters handles '_' and '%' as wildcards but Eclipse knows only the '*'.
     * To assure that '_' and '%' wildcards are handled as database wildcards and the are handled as such no matter
     * what comes before or after, '%' gets replaced simply by '*',
     * but '_' gets replaced by the less ambiguous '?'.
     * An escaped '_' or '%' becomes the plain character, all other escape sequences are kept.
     *
     * @param databasePattern
     *      The pattern as received from the database
     * @return
     *      The pattern that Eclipse can use
     */
    public static String mapDatabasePatternToEclipsePattern(String databasePattern)
    {
        if (null == databasePattern)
        {
            return databasePattern;
        }

        StringBuffer eclipsePattern = new StringBuffer();
        int len = databasePattern.length();
        int i = 0;
        while (i < len)
        {
            // '_' becomes '?', '%' becomes '*', and "\_" becomes a plain '_'. For example, "A\_B%"
            // becomes "A_B*", and "a_c" becomes "a?c".
            char current = databasePattern.charAt(i++);
            switch (current)
            {
            case '_':
                eclipsePattern.append('?');
                break;
            case '%':
                eclipsePattern.append('*');
                break;
            case '\\':
                // A backslash at the very end of the pattern is copied unchanged.
                if (i < len)
                {
                    char escaped = databasePattern.charAt(i++);
                    switch (escaped)
                    {
                    case '_':
                    case '%':
                        // escaped database wildcard becomes a plain char
                        eclipsePattern.append(escaped);
                        break;
                    case '*':
                    case '?':
                    case '\\':
                    default:
                        // keep the escape sequence
                        eclipsePattern.append(current);
                        eclipsePattern.append(escaped);
                        break;
                    }
                }
                else
                {
                    // trailing single '\\'
                    eclipsePattern.append(current);
                }
                break;
            default:
                eclipsePattern.append(current);
            }
        }
        // The pattern is normalized to NFC so that it matches words which wordMatches normalizes
        // the same way.
        return Normalizer.normalize(eclipsePattern, Normalizer.Form.NFC);
    }
    
    
    @Override
    public boolean wordMatches(String aWord)
    {
      // normalize to NFC before matching
      return super.wordMatches(Normalizer.normalize(aWord, Normalizer.Form.NFC));
    }
}
