/*
 * Turns a Property, read against a root map of named IData, into an SWT image, a plain text value
 * and an HTML value for one column.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

import java.util.Map;

import org.eclipse.swt.graphics.Image;

public interface ColumnFilter {
	public Image getImage(Property p, Map<String, IData> root);

	public String getValue(Property p, Map<String, IData> root);

	public String getHTMLValue(Property p, Map<String, IData> root);
}
