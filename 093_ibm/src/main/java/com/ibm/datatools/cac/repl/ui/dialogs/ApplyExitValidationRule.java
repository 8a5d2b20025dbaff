/*
 * Checks an apply exit name: an empty name passes; otherwise it must start with an uppercase
 * letter and continue with uppercase letters, digits, @, $ or #.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;

public class ApplyExitValidationRule implements IValidationRule {
    public static final int MAX_LEN = 8;
    
	/**
	 * Returns null when valid, or the matching ERROR_ message at the first bad character; for
	 * example "X1$" passes, "1X" fails on its first character and "Xa" on its second.
	 */
	public ValidationMessage validateText(String text) {
		
	    ValidationMessage message = null;
	    
	  	int len = text.length();
	    
	    // required to start with a letter
	    if (len > 0) {	        
    	    char c = text.charAt(0);
    	    
    	    if (!('A' <= c && c <= 'Z'))
    	        return new ValidationMessage(Messages.ERROR_APPLY_EXIT_MUST_START_LETTER, 2);
    	    
    	    // rest of the name has only:
    	    //   letters, digits, $, @, #
    	    for (int ii = 1; ii < len; ++ii) {
    	        c = text.charAt(ii);
    	        if ( ! (    ('A' <= c && c <= 'Z') ||
    	        	        ('0' <= c && c <= '9') ||
    	        	        c == '@' ||
    	        	        c == '$' ||
    	        	        c == '#'       )        ) {
    	            
    	            return new ValidationMessage(Messages.ERROR_APPLY_EXIT_INVALID_CHAR, 2);
    	        }
    	    }
	    }
	    return message;
	}

}
