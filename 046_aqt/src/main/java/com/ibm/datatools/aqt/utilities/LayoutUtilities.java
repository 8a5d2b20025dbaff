package com.ibm.datatools.aqt.utilities;

import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * Utility class for widget layout and calculation methods.
 * 
 */
public class LayoutUtilities
{
	public static final int H_SPACE_WITHIN_GROUP = 5;
	public static final int H_SPACE_BETWEEN_GROUPS = 15;
	public static final int V_SPACE_WITHIN_GROUP = 5;
	public static final int V_SPACE_BETWEEN_GROUPS = 25;

	private static final String COPYRIGHT =
		"*************************************************************\n" +
		"Licensed Materials - Property of Acme\n" +
		"5697-DA6\n" +
		"(C) Copyright Acme Ltd. 2010, 2016.\n" +
		"US Government Users Restricted Rights -\n" +
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
		"Contract with Acme Ltd.\n" +
		"*************************************************************";
	
	/**
	 * Retrieves the pixel length it would need to display a certain string in the SWT control
	 * given. Note that margins are not included, and in fact the function increases the width
	 * of the longest given String by the width of XXX.
	 * 
	 * @param control The control where the string will be 
	 * displayed.
	 * @param strings The strings which will be displayed.
	 * @return The width of the longest string in the array.
	 * @see {@link #calculateControlWidth(Control, boolean, String...)}
	 */
	public static int calculateControlWidth(Control control, String... strings)
	{
		return calculateControlWidth(control, true, strings);
	}
	
	/**
	 * Retrieves the pixel length it would need to display a certain string in the SWT control
	 * given.
	 * @param control The control where the string will be 
	 * displayed.
	 * @param increaseForFont Indicates whether or not the width
	 * of XXX will be added to the length of the longest string.
	 * @param strings The strings which will be displayed.
	 * @return The width of the longest string in the array.
	 */
	public static int calculateControlWidth(Control control, boolean increaseForFont, String... strings)
	{
		// The GC holds a native graphics resource; it must be disposed on every path, so no early
		// return may be added before line 73.
		GC gc = new GC(control);
		int length = 0;
		
		if(increaseForFont)
		{
			// The width of "XXX" in the control's font is measured once and added to every
			// string's width as padding.
			length = gc.textExtent("XXX").x;
		}
		int increase = length;
		
		// With no strings, the result is just the padding width, or 0 when increaseForFont is
		// false.
		for(String s : strings)
		{
			length = Math.max(length, gc.textExtent(s).x + increase);
		}
		
		gc.dispose();
		return length;
	}
	
	
	/**
	 * Encloses the given String within a pair of double quotes and returns the result.
	 * @param text A String to be enclosed within double quotes. This String may be {@code null} or empty.
	 * @return The given String enclosed within a pair of double quotes.
	 */
	public static String quoteTxt(String text)
	{
		// A null text yields "\"null\"" through string concatenation, not an exception.
		return "\"" + text + "\"";
	}

	
	/**
	 * Convert a string to make it have initial upper case and rest is lower case.
	 * @param inString a String to be converted to lower case except for the first character,
	 * 	which will be converted to upper case.
	 * @return The String in the appropriate format.
	 */
	public static String capitalizeFirstLetterOnlyTxt(final String inString)
	{
		String tmpString;
		// Null and empty input are returned unchanged.
		if (null == inString || inString.length() == 0) {
			tmpString = inString;
		}
		else {
			if (inString.length() == 1) {
				tmpString = inString.toUpperCase();
			}
			else {
				// Only the first char is upper-cased; for example "hELLO wORLD" becomes "Hello
				// world".
				tmpString = inString.substring(0,1).toUpperCase() + inString.substring(1).toLowerCase();
			}
		}
		return tmpString;
	}	

	/**
	 * Method returns Font Height of the Font being used by a given shell
	 * @param shell - shell being used
	 * @return Font Height
	 */
	public static int getFontHeight(Shell shell) {
		
		GC gc = new GC(shell); 

	    FontMetrics fm = gc. getFontMetrics(); 
	    int charHeight = fm. getHeight(); 
	    // Dispose before returning, since the GC is only needed to read the metrics.
	    gc. dispose(); 
	    
		return charHeight;
		
	}

}
