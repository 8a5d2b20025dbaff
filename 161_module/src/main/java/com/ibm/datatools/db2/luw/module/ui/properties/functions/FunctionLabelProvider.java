/*
 * Gives each module function's table row its text and images. Column 0 shows the name with a
 * shared function icon, column 1 shows the source body, and column 2 shows only a checked or
 * unchecked image for the published flag.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.functions;

import com.ibm.datatools.db2.luw.module.icons.ImageDescription;
import com.ibm.db.models.db2.luw.LUWModuleFunction;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class FunctionLabelProvider  extends LabelProvider implements ITableLabelProvider {
	
	/**
	 * The three images are created once when the class loads and are shared by every instance.
	 */
	public static final Image CHECKED_ICON = ImageDescription.getCheckedIcon().createImage();
	public static final Image UNCHECKED_ICON = ImageDescription.getUnCheckedIcon().createImage();
	private static final Image FUNCTION_ICON = ImageDescription.getFunctionDescriptor().createImage();

	public FunctionLabelProvider() {
	}
	
	public String getColumnText(Object element, int colIndex) {
		LUWModuleFunction func = (LUWModuleFunction) element;

		String columnText = ""; //$NON-NLS-1$
		if (colIndex == 0) {
			columnText = func.getName();
		}
		else if (colIndex == 1) {
			// A function with no source shows an empty body cell.
			if (func.getSource() != null)
				columnText = func.getSource().getBody();
		}
	
		return columnText;
	}
	
	public Image getColumnImage(Object element, int colIndex) {
		
		Image image = null;
	
		if (colIndex == 0) {
			// The shared function image is created once and reused.
			image = FUNCTION_ICON; 
		} else if (colIndex == 2) {
			// Column 2 returns its icon at once; any column other than 0 or 2 gets no image.
			LUWModuleFunction func = (LUWModuleFunction) element;
			if (func.isPublished())
				return CHECKED_ICON;
			else
				return UNCHECKED_ICON;
		}
		return image;
	}

}
