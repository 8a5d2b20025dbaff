package com.ibm.datatools.cac.common;

/**
 * The Required field rule checks that the field is not empty when a component is validated. 
 */
public final class RequiredValidationRule implements IValidationRule
{
    /**
     * Shown as the message of every failure, whether the text was null or empty.
     */
    private String invalidMessage;
	private boolean trim;
    
    /**
     * Constructor for being able to call the rule validation.
     * @param invalidMessage	Message text displayed by the control if the rule fails
     * @param trim				Whether to trim spaces from the text.
     */
    public RequiredValidationRule(String invalidMessage, boolean trim)
    {
        this.invalidMessage = invalidMessage;
		// When true, text of only whitespace counts as empty, so "  " fails the rule.
		this.trim = trim;
    } 

    /*
     *  (non-Javadoc)
     * @see com.ibm.datatools.cac.common.IValidationRule#validateText(java.lang.String) Rule needs the text for the field that the rule will apply to. The
     * rule will determine if the fields content has violated its rule and will create a ValidationMessage if it has and return null if no rules were violated.
     */
    public ValidationMessage validateText(String text)
    {
        ValidationMessage message = null;
        // Null text always fails, whatever the trim setting.
        if (text == null)
        {
            message = new ValidationMessage(invalidMessage);
        }
        else
        {
        	// Trim spaces if required.
			if (trim)
				text = text.trim();
			
			// Check if the text is empty.
			if (text.length() == 0)
			{
				message = new ValidationMessage(invalidMessage);
			}
        }
        // Null means the rule passed; callers must treat a non-null message as failure.
        return message;
    }
}
