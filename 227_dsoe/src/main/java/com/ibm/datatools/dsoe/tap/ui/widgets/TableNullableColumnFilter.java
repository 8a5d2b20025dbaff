/*
 * Turns a boolean-like Property into an icon. A check image stands for "true" and a false image
 * for "false", matched after trimming and ignoring case against either the property's value or its
 * data. getValue always returns an empty string, so a table cell shows only the icon.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;
import com.ibm.datatools.dsoe.tap.ui.util.GraphicUtils;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import java.util.Map;

import org.eclipse.swt.graphics.Image;

public class TableNullableColumnFilter implements ColumnFilter {

	@Override
	public Image getImage(Property value, Map<String, IData> group) {
		if (value == null) return null;
		
		String v = value.getValue();
		// Concatenation turns null data into the text "null", so d is never null, and a missing
		// data object leaves the decision to v.
		String d = value.getData() + "";
		
		if (Utility.isEmptyString(v) || Utility.isEmptyString(d)) return null;
		
		// "true" is tested first: a value of "false" with data of "true" still gives the check
		// icon.
		if (v.trim().equalsIgnoreCase("true") || d.trim().equalsIgnoreCase("true")) {
			return GraphicUtils.getImage("icon-check.gif");
		} else if (v.trim().equalsIgnoreCase("false") || d.trim().equalsIgnoreCase("false")) {
			return GraphicUtils.getImage("icon-false.gif");
		} else {
			return null;
		}	
	}

	@Override
	public String getValue(Property value, Map<String, IData> group) {
		return "";
	}

	@Override
	public String getHTMLValue(Property value, Map<String, IData> group) {
		
		if (value == null) return "";
		
		String v = value.getValue();
		String d = value.getData() + "";
		
		if (Utility.isEmptyString(v) || Utility.isEmptyString(d)) return null;
		
		if (v.trim().equalsIgnoreCase("true") || d.trim().equalsIgnoreCase("true")) {
			return "<img src='icon-check.gif' />";
		} else if (v.trim().equalsIgnoreCase("false") || d.trim().equalsIgnoreCase("false")) {
			return "<img src='icon-false.gif' />";
		} else {
			return "";
		}	
	}

}
