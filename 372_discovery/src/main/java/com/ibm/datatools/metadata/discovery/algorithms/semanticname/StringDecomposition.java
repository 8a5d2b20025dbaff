/*
 * Splits an identifier into word tokens at delimiter characters, at digits and at changes of
 * letter case, keeping runs of capitals together as acronyms. decomposeString does the work in one
 * left-to-right pass with a small state machine. The one-argument overload and tokensFromWord are
 * shortcuts that use the default delimiters, and main prints the tokens for each command-line
 * argument.
 */
package com.ibm.datatools.metadata.discovery.algorithms.semanticname;

import java.util.ArrayList;

public class StringDecomposition {
	
	/**
	 * Vertical bar, semicolon, apostrophe, comma, space and underscore; decomposeString always
	 * adds these to any delimiters the caller supplies.
	 */
	private static String defaultDelimiters = "|;', _"; //$NON-NLS-1$
	
	static boolean isANumber(char character)
	{
		return(Character.isDigit(character));
	}


	static boolean isADelimiter(char character) 
	{
		if (defaultDelimiters.indexOf(character)!=-1)
			return true;
		else return false;
	}
	
	static boolean caseIsSame(char current, char prevchar)
	{
		if ((Character.isUpperCase(current) &&	
			Character.isUpperCase(prevchar)) ||
	    (Character.isLowerCase(current) &&
		Character.isLowerCase(prevchar)))return true;
		else
		return false;
	}

	public static ArrayList decomposeString(String allTokens) {
		return decomposeString(allTokens, defaultDelimiters);
	}

	public static ArrayList decomposeString(String allTokens, String delimiters) {
		StringBuffer strBuffer;
		int wordType;
		ArrayList tokens = new ArrayList();
		char lastCh;
		char currentLetter;
		// Digits count as delimiters, so they end a token and are dropped, e.g. "addr2line" gives
		// "addr" and "line".
		String delims = delimiters + defaultDelimiters + "0123456789"; //$NON-NLS-1$

		final int OTHER       = 0;
		final int ALLCAPS     = 1;
		final int NOTALLCAPS  = 2;
		final int AFTERCAPS   = 3;
		// Inputs shorter than three characters come back as a single token unchanged, even if they
		// contain delimiters.
		if (allTokens.length()<3){
			tokens.add(allTokens.toString());
			return tokens;
		}
		wordType = OTHER;
		strBuffer = new StringBuffer();
		for (int pos=0;pos<allTokens.length();pos++){
		currentLetter=allTokens.charAt(pos);
		if (delims.indexOf(currentLetter) != -1)
		{
			if (strBuffer.length()>0){
				tokens.add(strBuffer.toString());
				strBuffer = new StringBuffer();
				wordType = OTHER;
			}
		}else {
			// Characters that are neither letters nor delimiters, such as '-', are appended to the
			// current token without changing the state.
			if (Character.isLowerCase(currentLetter))
				switch (wordType){
					case OTHER:{wordType=NOTALLCAPS;break;}
					case NOTALLCAPS :{break;}
					// Example "GLAccount": G, L and A build "GLA" in ALLCAPS; at 'c' the buffer is
					// longer than one, so "GL" is emitted and "A" starts the next token, which
					// ends as "Account".
					case ALLCAPS :{
						if (strBuffer.length()>1){
						//the last capital starts the next word, e.g. GLAccount
						//is split as GL Account
						    lastCh = strBuffer.charAt(strBuffer.length()-1);
						    tokens.add(strBuffer.substring(0,strBuffer.length()-1));
						    strBuffer = new StringBuffer();
						    strBuffer.append(lastCh);					
						}
						
						// AFTERCAPS has no case of its own, so later lower-case letters just
						// append; a single capital followed by lower case, as in "Ab", stays one
						// token.
						wordType = AFTERCAPS;
						break;
					}
				}
			else
				if (Character.isUpperCase(currentLetter)){
					// Example "customerID": at 'I' the state is NOTALLCAPS, so "customer" is
					// emitted and "ID" is then collected as capitals.
					if ((wordType==OTHER) || (wordType==ALLCAPS))
						wordType=ALLCAPS;
					else{
							if (strBuffer.length()>0){
						//lower case to upper case
							    tokens.add(strBuffer.toString());
								strBuffer = new StringBuffer();
							}
							wordType = ALLCAPS;
						}
				}
				strBuffer.append(currentLetter);
		}
	}
		// Flushes the last token, which has no trailing delimiter to end it.
		if (strBuffer.length()>0){
			tokens.add(strBuffer.toString());
			strBuffer = new StringBuffer();
			wordType=OTHER;
		}
		return tokens;
	}
	
	public static ArrayList tokensFromWord(String word) {
		return (StringDecomposition.decomposeString(word));		
	}


	/**
	 * Prints each argument, a separator line and its tokens, then the total elapsed milliseconds.
	 */
	public static void main(String[] args) {
		ArrayList tokens = new ArrayList();
		int i;
	    long start=System.currentTimeMillis();
	    
	    for(i = 0; i < args.length; i++)
			{
			System.out.println(args[i]+"\n"+"---");
			tokens=StringDecomposition.tokensFromWord(args[i]);
		    for (int j=0;j<tokens.size();j++)
		      {
			         System.out.println(tokens.get(j));
		         }
	        }		
	    System.out.println(System.currentTimeMillis()-start+"ms");
		}//main
}
