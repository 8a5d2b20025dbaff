package com.ibm.datatools.routines.editors;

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
 * Simple Routine code scanner
 */
public class RoutineCodeScanner extends RuleBasedScanner {

	/**
	 * Static, so it is shared by every scanner. The last non-empty list given to setKeywords stays
	 * in effect.
	 */
	private static String[] fgKeywords ;
	
	/**
	 * Creates a Routine code scanner
	 */
	public RoutineCodeScanner(RoutineColorProvider provider, String[] keywords) {

		IToken string= 
			new Token(
			new TextAttribute( provider.getColor(RoutineColorProvider.STRING)));			
		IToken comment= 
			new Token(
					new TextAttribute( provider.getColor(RoutineColorProvider.SINGLE_LINE_COMMENT))) ;

		IToken other=
			new Token(
					new TextAttribute( provider.getColor(RoutineColorProvider.DEFAULT))) ;


		// The scanner tries rules in list order and the first match wins. Comments and strings are
		// therefore claimed before words and numbers, so a keyword inside quotes keeps the string
		// color.
		List rules= new ArrayList();

		// Add rule for single line comments.
		rules.add(new EndOfLineRule("--", comment)); //$NON-NLS-1$

		// Add rules for strings
		SingleLineRule stringConstRule = new SingleLineRule("'", "'", string, '\\'); //$NON-NLS-1$ //$NON-NLS-2$

		rules.add(stringConstRule);			

		// Add generic whitespace rule.
		rules.add(new WhitespaceRule(new RoutineWhitespaceDetector()));		

		IToken keyword= 
			new Token(
					new TextAttribute( provider.getColor(RoutineColorProvider.KEYWORD))) ;
		// Add word rule for keywords.			
		CaseInsensitiveWordRule wordRule= new CaseInsensitiveWordRule(new RoutineWordDetector(), other);

		// With a null or empty list no word gets the keyword color; every word gets the default
		// color.
		if (keywords != null && keywords.length>0)
		{
			setKeywords(keywords);
			for(int i=0; i< fgKeywords.length; i++){
				wordRule.addWord(fgKeywords[i], keyword);			
			}			
		}	
		
			
		rules.add(wordRule);
		
		//Add rule for numbers
		IRule numRule = new RoutineNumberRule(string);
		// Numbers reuse the string token, so they are colored like string literals.
		rules.add(numRule);
		
		IRule[] result = new IRule[rules.size()];
		rules.toArray(result);
		setRules(result);
		
	}
	
	
	/**
	 * Null or empty input keeps the previous keywords. The caller's array itself is kept, not
	 * copied.
	 */
	public static void setKeywords(String[] keywords)
	{
		// store the keywords that are read from the database definition
		if (keywords != null && keywords.length>0)
		{
			int len = keywords.length;
			fgKeywords = new String[len];
		
			fgKeywords = keywords;
		}
	}
	
}
