/*
 * Shows a boolean-like property as a checkbox image with no text: "false", in any case and
 * ignoring surrounding spaces, gives the off image, any other non-empty value the on image, and a
 * null or empty value no image. Both text methods return an empty string, so the image alone
 * carries the value.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.util.GraphicUtils;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import java.util.Map;

import org.eclipse.swt.graphics.Image;

public class TableGeneratedColumnFilter implements ColumnFilter
{

	public TableGeneratedColumnFilter()
	{
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tap.ui.widgets.ColumnFilter#getImage(com.ibm.datatools.dsoe.tap.core.model.Property, java.util.Map)
	 */
	public Image getImage(Property value, Map<String, IData> row)
	{
		if (value == null)
			return null;
		String v = value.getValue();
		if (Utility.isEmptyString(v))
			return null;
		// So "FALSE" shows off, while "true", "yes" or "0" all show on.
		if (v.trim().equalsIgnoreCase("false"))
		{
			return GraphicUtils.getImage("checkbox-off.png");
		}
		else
		{
			return GraphicUtils.getImage("checkbox-on.png");
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tap.ui.widgets.ColumnFilter#getValue(com.ibm.datatools.dsoe.tap.core.model.Property, java.util.Map)
	 */
	public String getValue(Property value, Map<String, IData> row)
	{
		return "";
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.tap.ui.widgets.ColumnFilter#getHTMLValue(com.ibm.datatools.dsoe.tap.core.model.Property, java.util.Map)
	 */
	public String getHTMLValue(Property value, Map<String, IData> row)
	{
		return "";
	}

}
