package com.ibm.datatools.routines.editors;

import org.eclipse.jface.text.rules.WordRule;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.EndOfLineRule;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WhitespaceRule;

/**
 * Routine code scanner. 
 * <p>
 * Currently, the rules implemented are : <br>
 * <ol>
 * <li>rule for comments starts at --. using rule (single line comment)EndOfLineRule.<li>
 * 
 * <li>rule for string starts at ' and ends at '. using rule (string)SingleLineRule.</li>
 * 
 * <li>rules for database keywords, which are obtained from the database definition.
 * The keywords not in this list are treated as default text. </li>
 * 
 * <li>rule for numeric values. using rule RoutineNumberRule</li>
 * </ol>
 */
public class RoutineCodeScanner extends RuleBasedScanner {
	/**
	 * stores the list of keywords. These keywords are case insensitive. Keywords
	 * are obtained from database definition 
	 */
	private static String[] fgKeywords;
	
	/**
	 * Creates the scanner with the given color provider and keywords.
	 * The keywords are case insensitive.
	 * 
	 * 1. rule for comments starting with --.
	 * 2. creates a rule for string starting with ' and ending with '.
	 * 3. word rules - finds a whole word and excute the rule (or default token)
	 * associated with the word.
	 * 4. rule for numeric value.
	 *
	 * @param provider the color provider
	 * @param keywords the keywords to highlight, may be null
	 */
	public RoutineCodeScanner(RoutineColorProvider provider, String[] keywords) {   
	   
    	IToken string= new Token(new TextAttribute(provider.getColor(RoutineColorProvider.STRING)));
		IToken comment= new Token(new TextAttribute(provider.getColor(RoutineColorProvider.SINGLE_LINE_COMMENT)));
        IToken other= new Token(new TextAttribute(provider.getColor(RoutineColorProvider.DEFAULT)));
		// Order matters: the scanner tries rules in list order and takes the first match. The
		// comment rule must come before the number rule, because the number rule also accepts a
		// leading '-' and would otherwise take "--".
		List rules= new ArrayList();
		//single line comment starts with (--).
        rules.add(new EndOfLineRule("--", comment)); //$NON-NLS-1$
		//text constants starts with 'and ends with '
		SingleLineRule stringConstRule = new SingleLineRule("'", "'", string, '\\'); //$NON-NLS-1$ //$NON-NLS-2$
		rules.add(stringConstRule);
		// Add generic whitespace rule.
		rules.add(new WhitespaceRule(new RoutineWhitespaceDetector()));	
		
		//keyword rule
		IToken keyword= new Token(new TextAttribute(provider.getColor(RoutineColorProvider.KEYWORD)));
        // Words that are not in the keyword list get the default color.
        WordRule wordRule = new WordRule(new RoutineWordDetector(), other, true);
        // For a null or empty list, no keywords are added and every word gets the default color.
        if (keywords != null && keywords.length > 0 ) {
        	setKeywords(keywords);
        	for (int i = 0; i< fgKeywords.length; i++) {
        		wordRule.addWord(fgKeywords[i], keyword);
        	}
        }
		
		// Word rule before number rule: words start only with a letter, so a leading digit or '-'
		// falls through to the number rule.
		rules.add(wordRule);
	    //numeric rule
		IRule numRule = new RoutineNumberRule(string);	
		rules.add(numRule);
		IRule[] result= new IRule[rules.size()];
		rules.toArray(result);
		setRules(result);		
   }
	/**
	 * @param keywords The keywords to set.
	 */
	public static void setKeywords(String[] keywords) {
		// A null or empty argument leaves the stored keywords as they were. The list is static, so
		// it is shared by all scanners.
		if (keywords != null && keywords.length > 0) {
        	fgKeywords= new String[keywords.length];
			fgKeywords = keywords;
		}
	}
}
