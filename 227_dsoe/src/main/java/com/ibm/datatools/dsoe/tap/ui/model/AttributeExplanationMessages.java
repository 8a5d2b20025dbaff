package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.ui.util.Utility;

/**
 * The explanation shown as the tooltip of an access plan table cell: "%KEY" names a text of the
 * model messages, other text is the explanation itself. No tooltip (null) when the key has no text.
 */
public class AttributeExplanationMessages
{
	private AttributeExplanationMessages()
	{
	}

	public static String getMessage(String rawValue)
	{
		if (Utility.isEmptyString(rawValue))
			return null;
		if (!rawValue.startsWith("%")) //$NON-NLS-1$
			return rawValue;
		String key = rawValue.substring(1);
		String text = Messages.getString(key);
		return key.equals(text) ? null : text;
	}
}
