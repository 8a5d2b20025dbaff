package com.ibm.datatools.sqlserver.ui.properties.extendedproperties;

import com.ibm.datatools.sqlserver.internal.ui.util.ResourceLoader;

import org.eclipse.jface.dialogs.IInputValidator;

/**
 * Multi Line text dialog needs a validator to ensure value size is within the limits for the type..
 */
public class ExtendedPropertyValueValidator implements IInputValidator {

	/**
	 * Checks the string size against any maximum value size for the type (7500).
	 * 
	 * @param newText
	 * @return null if validation succeeded, else the string resource for the error
	 */
	public String isValid(String newText) {
		// The limit counts bytes in the platform default encoding, not characters, so non-ASCII
		// text reaches 7500 sooner; for example 4000 two-byte characters give 8000 bytes and fail.
		int len = newText.getBytes().length;
		if (len > 7500)
		{
			return ResourceLoader.EXTENDED_PROPERTY_VALUE_SIZE_ERROR_MESSAGE;
		}
		else
		{
			return null;
		}
	}
}
