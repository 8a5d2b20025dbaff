/*
 * Token rule that recognizes a word as one of the field names in
 * ExprCondFieldConstants.VALID_FIELDS, compared ignoring case.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.properties.exprcond;

import com.ibm.datatools.exprbuilder.ui.sourceviewer.CombinedWordRule;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.FieldNameRule;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;

public class ExprCondFieldNameRule extends FieldNameRule
{

	private final IToken fToken;
	  
	public ExprCondFieldNameRule(IToken token)
	{
		super(null, token);
		fToken = token;
	}
	
	public IToken evaluate(ICharacterScanner scanner, CombinedWordRule.CharacterBuffer word)
	{
		int count = 1;
		IToken token = Token.UNDEFINED;
		int character = scanner.read();
		while (Character.isWhitespace((char)character))
		{
			character = scanner.read();
			count++;
		}
	  	
		boolean isKeyword = false;
		String proposalFields[] = ExprCondFieldConstants.VALID_FIELDS;
		for (int i = 0; i < proposalFields.length; i++)
		{
			  if( proposalFields[i].equalsIgnoreCase(word.toString())) 
			  {
			  	isKeyword = true;
			  	break;
			  }
		  }
		  
		  // On a match only one character is unread before the field token is returned. Otherwise
		  // all count characters are unread, leaving the scanner where it started, and
		  // Token.UNDEFINED is returned.
		  if( isKeyword )
		  {
		  	// unread the extra character added during read ahead
			scanner.unread();
			return fToken;
		  }
		  else
		  {
		  	// unread the extra characters added during read ahead
			for (int index = 0; index < count; index++)
			{
			  scanner.unread();
			}
		  }
		  return token;
	  }

}
