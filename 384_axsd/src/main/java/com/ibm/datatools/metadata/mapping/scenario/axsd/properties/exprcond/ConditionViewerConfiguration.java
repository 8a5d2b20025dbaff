/*
 * Extends the expression viewer configuration with comparison operators and condition keywords
 * such as AND, LIKE and EXISTS, appending them to the inherited keyword, operator-string and
 * special-character lists.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.properties.exprcond;

import java.util.HashSet;
import java.util.Iterator;

public class ConditionViewerConfiguration extends ExpressionViewerConfiguration
{

	/**
	 * Used both as whole strings for operator proposals and split into single characters by
	 * getSpecialCharacters.
	 */
	private static final String[] ADD_VALID_OPERATORS = {"<", ">", "<=", ">=", "=", "<>"};
	
	private static final String[] ADD_VALID_KEYWORDS  =
	{"AND", "OR", "NOT", "BETWEEN", "LIKE", "IN", "NULL", "EXISTS", "SOME", "ANY", "ALL"};
    
	/**
	 * Concatenates the inherited VALID_KEYWORDS with the condition keywords, inherited ones first,
	 * and returns that array passed through sortStringArray.
	 */
	public String[] getKeywords()
	{
		String[] keywords = VALID_KEYWORDS;
		String[] addKeywords = ADD_VALID_KEYWORDS;	
		String[] allKeywords = new String[keywords.length + addKeywords.length];
		System.arraycopy(keywords, 0, allKeywords, 0, keywords.length);
		System.arraycopy(addKeywords, 0, allKeywords, keywords.length, addKeywords.length);
		return sortStringArray(allKeywords);
	}

	/**
	 * Unlike getKeywords, the combined operator strings are not sorted: the superclass entries
	 * come first, then the six comparison operators in their declared order.
	 */
	public String[] getSpecialCharactersAsStrings()
	{
		String[] specialCharacters = super.getSpecialCharactersAsStrings();
		String[] addSpecialCharacters = ADD_VALID_OPERATORS;
		String[] allSpecialCharacters = new String[specialCharacters.length + addSpecialCharacters.length];
		System.arraycopy(specialCharacters, 0, allSpecialCharacters, 0, specialCharacters.length);
		System.arraycopy(addSpecialCharacters, 0, allSpecialCharacters, specialCharacters.length, addSpecialCharacters.length);
		return allSpecialCharacters;
	}

	/**
	 * The six operators contain only three distinct characters ('<', '>', '='), so three
	 * characters are appended after VALID_SPECIALCHARACTERS; their order follows HashSet
	 * iteration, not the operator list.
	 */
	public char[] getSpecialCharacters()
	{
		String[] operators = ADD_VALID_OPERATORS;
		// collect the distinct characters used by the added operators
		HashSet operatorCharacters = new HashSet();
		for (int i = 0; i < operators.length; i++)
		{
			char[] chars = operators[i].toCharArray();
			for (int j = 0; j < chars.length; j++)
			{
				operatorCharacters.add(new Character(chars[j]));
			}
		}
		
		char[] addSpecialCharacters = new char[operatorCharacters.size()];
		Iterator it = operatorCharacters.iterator();
		for (int i = 0; it.hasNext(); i++)
		{
			addSpecialCharacters[i] = ((Character)it.next()).charValue();
		}
		
		char[] specialCharacters = VALID_SPECIALCHARACTERS;
		char[] allSpecialCharacters = new char[specialCharacters.length + addSpecialCharacters.length];
		System.arraycopy(specialCharacters, 0, allSpecialCharacters, 0, specialCharacters.length);
		System.arraycopy(addSpecialCharacters, 0, allSpecialCharacters, specialCharacters.length, addSpecialCharacters.length);
		return allSpecialCharacters;
	}
}
