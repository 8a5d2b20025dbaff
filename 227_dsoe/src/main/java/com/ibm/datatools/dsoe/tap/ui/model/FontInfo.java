/*
 * Font settings read from an XML element's name, style and size attributes. An empty or missing
 * attribute leaves its default in place.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import org.w3c.dom.Element;

public class FontInfo
{
	public String name = "";
	public String style = "";
	/**
	 * A size of -1 means that load read no size attribute.
	 */
	public int size = -1;
	public int style_ = 0;

	public void load(Element element)
	{
		if (element == null)
			return;
		String value = element.getAttribute("name");
		if (!Utility.isEmptyString(value))
		{
			this.name = value.trim();
		}
		String styleValue = element.getAttribute("style");
		if (!Utility.isEmptyString(styleValue))
		{
			this.style = styleValue.trim();
		}
		String sizeValue = element.getAttribute("size");
		if (!Utility.isEmptyString(sizeValue))
		{
			// Unlike name and style, size is not trimmed, and a non-numeric value makes
			// Integer.parseInt throw NumberFormatException out of load.
			this.size = Integer.parseInt(sizeValue);
		}
	}
}
