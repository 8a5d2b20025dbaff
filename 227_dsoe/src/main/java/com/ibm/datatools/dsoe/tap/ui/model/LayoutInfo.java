package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import org.w3c.dom.Element;

/**
 * Grid layout loaded from a template element: the columns of a pod's composite, its margins and
 * spacings. The defaults are those of a grid layout.
 */
public final class LayoutInfo
{
	public int numColumns = 1;

	public boolean makeColumnsEqualWidth = false;

	public int marginWidth = 5;
	public int marginHeight = 5;

	public int marginLeft = 0;
	public int marginTop = 0;
	public int marginRight = 0;
	public int marginBottom = 0;

	public int horizontalSpacing = 5;
	public int verticalSpacing = 5;

	/**
	 * Load grid layout info; an attribute the element does not give keeps its default.
	 * 
	 * @param root the element holding the layout attributes
	 */
	public void load(Element root)
	{
		if (root == null)
			return;

		numColumns = intAttribute(root, "numColumns", numColumns);
		marginWidth = intAttribute(root, "marginWidth", marginWidth);
		marginHeight = intAttribute(root, "marginHeight", marginHeight);
		marginLeft = intAttribute(root, "marginLeft", marginLeft);
		marginTop = intAttribute(root, "marginTop", marginTop);
		marginRight = intAttribute(root, "marginRight", marginRight);
		marginBottom = intAttribute(root, "marginBottom", marginBottom);
		horizontalSpacing = intAttribute(root, "horizontalSpacing", horizontalSpacing);
		verticalSpacing = intAttribute(root, "verticalSpacing", verticalSpacing);

		String value = root.getAttribute("makeColumnsEqualWidth");
		if (!Utility.isEmptyString(value))
			makeColumnsEqualWidth = Boolean.parseBoolean(value.trim());
	}

	private static int intAttribute(Element root, String name, int defaultValue)
	{
		String value = root.getAttribute(name);
		return Utility.isEmptyString(value) ? defaultValue : Integer.parseInt(value.trim());
	}
}
