/*
 * Holds grid layout settings for one cell, starting from the defaults below and overwritten by
 * load, which reads same-named attributes from a DOM element. Alignment text is matched
 * case-insensitively after trimming, numbers go through Integer.parseInt and flags through
 * Boolean.parseBoolean. Attributes that Utility.isEmptyString flags leave the current value
 * untouched, so load only changes what the element supplies.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import org.w3c.dom.Element;

/**
 * Grid layout data loaded from a template element
 *
 */
public final class LayoutDataInfo
{
	/**
	 * Codes held by the two alignment fields; load maps the attribute text onto them.
	 */
	public final static int BEGINNING = 1;
	public final static int CENTER = 2;
	public final static int END = 3;
	public final static int FILL = 4;
	
	/**
	 * Defaults kept until load finds a recognised alignment word.
	 */
	public int verticalAlignment = CENTER;
	public int horizontalAlignment = BEGINNING;

	/**
	 * Stays -1 unless load reads a widthHint or heightHint attribute.
	 */
	public int widthHint = -1;
	public int heightHint = -1;
	
	public int horizontalIndent = 0;
	public int verticalIndent = 0;
	
	public int horizontalSpan = 1;
	public int verticalSpan = 1;
	
	public boolean grabExcessHorizontalSpace = false;
	public boolean grabExcessVerticalSpace = false;
	
	/**
	 * Load grid layout info
	 * 
	 * @param root the element holding the layout attributes
	 */
	public void load(Element root)
	{
		// A null element leaves every field at its current value.
		if(root == null)
			return;
		
		String alignment = root.getAttribute("verticalAlignment");
		if(!Utility.isEmptyString(alignment))
		{
			// Unrecognised text, such as "middle", matches no branch, so the field keeps its prior
			// value.
			if(alignment.trim().equalsIgnoreCase("BEGINNING"))
				verticalAlignment = BEGINNING;
			else if(alignment.trim().equalsIgnoreCase("CENTER"))
				verticalAlignment = CENTER;
			else if(alignment.trim().equalsIgnoreCase("END"))
				verticalAlignment = END;
			else if(alignment.trim().equalsIgnoreCase("FILL"))
				verticalAlignment = FILL;
		}
		
		alignment = root.getAttribute("horizontalAlignment");
		if(!Utility.isEmptyString(alignment))
		{
			if(alignment.trim().equalsIgnoreCase("BEGINNING"))
				horizontalAlignment = BEGINNING;
			else if(alignment.trim().equalsIgnoreCase("CENTER"))
				horizontalAlignment = CENTER;
			else if(alignment.trim().equalsIgnoreCase("END"))
				horizontalAlignment = END;
			else if(alignment.trim().equalsIgnoreCase("FILL"))
				horizontalAlignment = FILL;
		}
		
		{
			String value = root.getAttribute("heightHint");
			if(!Utility.isEmptyString(value))
			{
				// parseInt does not trim, so " 20" throws NumberFormatException out of load, and
				// fields assigned before this point stay changed.
				heightHint = Integer.parseInt(value);
			}
		}
		
		{
			String value = root.getAttribute("widthHint");
			if(!Utility.isEmptyString(value))
			{
				widthHint = Integer.parseInt(value);
			}
		}
		
		{
			String value = root.getAttribute("horizontalIndent");
			if(!Utility.isEmptyString(value))
			{
				horizontalIndent = Integer.parseInt(value);
			}
		}

		{
			String value = root.getAttribute("verticalIndent");
			if(!Utility.isEmptyString(value))
			{
				verticalIndent = Integer.parseInt(value);
			}
		}

		{
			String value = root.getAttribute("horizontalSpan");
			if(!Utility.isEmptyString(value))
			{
				horizontalSpan = Integer.parseInt(value);
			}
		}

		{
			String value = root.getAttribute("verticalSpan");
			if(!Utility.isEmptyString(value))
			{
				verticalSpan = Integer.parseInt(value);
			}
		}
		
		{
			String value = root.getAttribute("grabExcessHorizontalSpace");
			if(!Utility.isEmptyString(value))
			{
				// Only "true", in any case, gives true; "yes" sets the flag to false.
				grabExcessHorizontalSpace = Boolean.parseBoolean(value);
			}
		}
		
		{
			String value = root.getAttribute("grabExcessVerticalSpace");
			if(!Utility.isEmptyString(value))
			{
				grabExcessVerticalSpace = Boolean.parseBoolean(value);
			}
		}
	}
}
