/*
 * Supplies the text and image for each cell of the wrapper options table. Text is chosen by
 * comparing the column's name with the table's names for columns 1 to 3, giving the option name,
 * the value and the description. Column 0 gets no text but a checked or unchecked image, using the
 * same in-wrapper-and-has-value test as the editing support.
 */
package com.ibm.datatools.db2.luw.ui.properties.wrapper;

import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWOption;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class WrapperOptionsTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	/**
	 * Loaded once when the class loads and shared by every instance.
	 */
	public final static Image CHECKED_ICON = ResourceLoader.getResourceLoader().queryImage(
			"com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");
	public final static Image UNCHECKED_ICON = ResourceLoader.getResourceLoader().queryImage(
	    "com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");

	private WrapperOptionsTable m_wrapperTable = null;

	public WrapperOptionsTableLabelProvider(WrapperOptionsTable optionTable) {
		m_wrapperTable = optionTable;
	}


	public String getColumnText(Object element, int columnIndex) {
		String label = "";

		final String property = (String) m_wrapperTable.getColumnNames().get(columnIndex);

		try {
			LUWOption op = (LUWOption) element;

			// Column 0's name matches no branch, so its label stays the empty string.
			if (property.equals(m_wrapperTable.getColumnNames().get(1)))
				label = op.getName();

			else if (property.equals(m_wrapperTable.getColumnNames().get(2))) {
				String text = op.getValue();
				// Only a non-empty password value is masked; a null value leaves the label null.
				if (WrapperOptions.isOptionPassword(op.getName()) && text != null && text.length() > 0) {
					label = "*******";
				} else {
					  label = text;
				}
			} else if(property.equals(m_wrapperTable.getColumnNames().get(3))) 
			  label = WrapperOptions.getOptionDescription(op.getName());
		} catch (Exception e) {
			// Errors such as a failed cast are printed, and the label is returned as it stood.
			e.printStackTrace();
		}
		return label;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		LUWOption op = (LUWOption) element;
		switch (columnIndex) {
		case 0:// include flag
			if (m_wrapperTable.isOptionInWrapper(op.getName()) && op.getValue() != null)
				return CHECKED_ICON;
			else
				return UNCHECKED_ICON;
		default:
			return null;
		}
	}


}
