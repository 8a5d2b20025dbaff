package com.ibm.datatools.cac.console.ui.util;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Display;

/**
 * TextInputVerifyListener can be used to limit input to wizard fields.
 */
public class TextInputVerifyListener implements VerifyListener {
	
	/**
	 * Allow only digits (numeric values)
	 */
	public static final int NUMERIC              = 0x00000008;
	
	/**
	 * Allow only numeric values and a negative sign
	 */
	public static final int NUMERIC_WITH_NEGATIVE = 0x0000010;
	
	/**
	 *  Allow no restrictions
	 */
	public static final int NONE                  = 0x00000000;
	
	/**
	 *  Convert input to uppercase
	 */
	public static final int UPPERCASE             = 0x00000001;
	
	/** 
	 * Allow no spaces
	 */
	public static final int NO_SPACES             = 0x00000002;
	
	/**
	 * Allow only alphanumeric characters with spaces
	 */
	public static final int ALPHA_NUMERIC_WITH_SPACES  = 0x00000004;
	
	
	/**
	 * Set only by setStyles; several may be true at once.
	 */
	private boolean uppercase = false;
    private boolean noSpaces = false;
    private boolean alphaNumericWithSpaces = false;
    private boolean numeric = false;
    private boolean numericWithNegative = false;

    /**
     * Constructor
     * @param style
     */
	public TextInputVerifyListener(int style) {
		setStyles(style);
	}
	
	/**
	 * Set the styles that restrict certain input based on flags in 'style'.
	 * 
	 * Styles can be masked together, such that 'NO_SPACES' + 'UPPERCASE' is valid. However,
	 * 'ALPHA_NUMERIC_WITH_SPACES' and 'NUMERIC' are mutually exclusive.
	 * 
	 * @param style
	 */
	public void setStyles(int style) {
		// NONE (0) clears every flag. NUMERIC wins over NUMERIC_WITH_NEGATIVE and
		// ALPHA_NUMERIC_WITH_SPACES when both are set, because verifyText checks it first.
		uppercase   = (style & UPPERCASE) != 0;
		noSpaces    = (style & NO_SPACES) != 0;
		alphaNumericWithSpaces = (style & ALPHA_NUMERIC_WITH_SPACES) != 0;
		numeric     = (style & NUMERIC) != 0;
		numericWithNegative = (style & NUMERIC_WITH_NEGATIVE) != 0; 
	}
	
	/**
	 * Reacts to an attempt to enter text
	 */
	public void verifyText(VerifyEvent e) {
		// e.text holds only the inserted or pasted fragment, not the whole field, so each check
		// sees just that fragment. A rejected fragment is dropped whole, with a beep.
		if (numeric) {
			String regExp = "[\\p{Nd}]*";
			if (! e.text.matches(regExp)) {
				provideInvalidFeedback();
				e.text = "";
			}
		} else if (numericWithNegative) {
			// The minus sign is accepted only at the start of a fragment, but nothing stops it
			// from being inserted mid-field, since only the fragment is checked.
			String regExp = "-?[\\p{Nd}]*";
			if (! e.text.matches(regExp)) {
				provideInvalidFeedback();
				e.text = "";
			}
		} else if (alphaNumericWithSpaces) {
			// Rejects any fragment holding a character that is not a letter, a digit, whitespace
			// or underscore.
			String regExp = ".*[^\\p{L}\\p{Nd}\\s_].*";
			if (e.text.matches(regExp)) {
				provideInvalidFeedback();
				e.text = "";
			}
		}
		// Applied on top of the exclusive checks above, so it combines with any of them.
		if (noSpaces) {
			String regExp = ".*[\\s].*";
			if (e.text.matches(regExp)) {
				provideInvalidFeedback();
				e.text = "";
			}
		}
		
		// Runs last so it also applies to text that passed the checks; a rejected fragment is
		// already empty.
		if (uppercase) {
			e.text = e.text.toUpperCase();
		}
	}

	/**
	 * Notifies the user when invalid keys are pressed
	 */
	private void provideInvalidFeedback() {
		Display.getDefault().beep();
    }
}
