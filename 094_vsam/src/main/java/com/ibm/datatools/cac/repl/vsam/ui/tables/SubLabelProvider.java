package com.ibm.datatools.cac.repl.vsam.ui.tables;

import com.ibm.datatools.cac.repl.vsam.internal.ui.util.ResourceLoader;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides the text and images for the subscription table.
 */
public class SubLabelProvider extends LabelProvider implements ITableLabelProvider {
	public static final ResourceLoader rl = ResourceLoader.INSTANCE;
	/**
	 * Images are loaded once per class and shared by all instances.
	 */
	public static final Image OK_ICON = rl.queryImage("success.gif");
	public static final Image ERROR_ICON = rl.queryImage("error.gif");
	public static final Image TRANSPARENT_ICON = rl.queryImage("trans.gif");

	
	/**
	 * Gets the text to describe the item.
	 * 
	 * @param element
	 *            The object to get the text from.
	 * @param columnIndex
	 *            The column to get the element from.
	 * @return string The text of the item.
	 */
	public String getColumnText(Object element, int columnIndex) {
		String result = "";
		try {
			// A non-row element or a failing getter leaves the cell empty instead of throwing.
			VsamDataSetObject row = (VsamDataSetObject)element;
			
			if (columnIndex == 1)
				result = row.getTableName();
			else
			if (columnIndex == 2)
				result = row.getSubName();
		} catch (Exception ex){}

		return result;
	}
	

	/**
	 * Gets the image to display for the item. When a selected 
	 * table entry has not yet been validated, not even attempted 
	 * a transparent icon is displayed. After a validation attempt, 
	 * if the table validation has errors, an error icon is displayed. 
	 * If the table has been validated with no errors, a success icon is displayed.
	 * 
	 * @param element
	 *            The object to get the image from.
	 * @param columnIndex
	 *            The column of the item.
	 * @return The image to paint for the item.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		VsamDataSetObject row = (VsamDataSetObject)element;
		
		// Only column 0 shows a status icon: validated wins over attempted, and not attempted
		// shows the transparent icon.
		if (columnIndex == 0) {
			if (row.isValidated())
				return OK_ICON;
			else if (row.isValidationAttempted())
				return ERROR_ICON;
			else
				return TRANSPARENT_ICON;
		}
		return null;
	}
	
}
