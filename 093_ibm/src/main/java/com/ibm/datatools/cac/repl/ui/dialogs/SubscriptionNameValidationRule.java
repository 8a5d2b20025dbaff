/*
 * Checks a subscription name and returns null when it passes or is empty, otherwise a single error
 * message. A later check overwrites an earlier one, so invalid characters take precedence over the
 * other errors.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;

public final class  SubscriptionNameValidationRule implements IValidationRule
{
	private static int MAX_SUBSCRIPTION_NAME_LENGTH = 63;
	
	public ValidationMessage validateText(String text)
	{		
		ValidationMessage message = null;
		
		if(text.length()>0)
		{
			char firstchar = text.charAt(0);
		
			if ( ( '0' <= firstchar) && (firstchar <= '9') ) 
			{
				message = new ValidationMessage(Messages.ERROR_SUBSCRIPTION_NAME_START_WITH_NUMBER, 2);
			}
			else if(firstchar == '_')
			{
				message = new ValidationMessage(Messages.ERROR_SUBSCRIPTION_NAME_START_WITH_UNDERSCORE, 2);
			}
			
			else if(text.length() > MAX_SUBSCRIPTION_NAME_LENGTH )	{
				message = new ValidationMessage(Messages.ERROR_SUBSCRIPTION_NAME_TOO_LONG, 2);	
			}		

			// The pattern matches any character outside letters, digits and underscore, such as
			// the "-" in "ab-c". This check runs even after a first-character or length error and
			// replaces that message.
			String regExp = ".*[^\\w].*"; //$NON-NLS-1$
							
			if(text.matches(regExp))
			{					
				message = new ValidationMessage(Messages.ERROR_SUBSCRIPTION_NAME_INVALID_CHAR, 2);		
			}
		}
		
		return message;
	}

}
