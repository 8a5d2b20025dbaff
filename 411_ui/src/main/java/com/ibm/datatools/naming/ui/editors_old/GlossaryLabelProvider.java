/*
 * Supplies text and icons for each column of the glossary table: column 0 shows the name with a
 * fixed icon, 1 and 2 the abbreviations, 3 the classification as a type label, 4 a checkbox icon
 * for the modifier flag and 5 the description.
 */
package com.ibm.datatools.naming.ui.editors_old;

import com.ibm.datatools.naming.ui.util.resources.ResourceLoader;
import com.ibm.db.models.naming.Word;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Provides rendering strings and images for glossary elements.
 */
public class GlossaryLabelProvider implements ITableLabelProvider {
	
	/**
	 * The checkbox icons are loaded once, when the class is initialized, and shared by all
	 * instances.
	 */
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	public static final Image CHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/naming/ui/util/icons/checkboxselected.gif");
	public static final Image UNCHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/naming/ui/util/icons/checkboxcleared.gif");

	/**
	 * @see ITableLabelProvider#getColumnImage(Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		Word word = (Word)element;
		if (columnIndex == 0)
		{		
			// The column 0 icon is queried from the loader on each call rather than held in a
			// constant.
			return resourceLoader.queryImage("com/ibm/datatools/naming/ui/util/icons/trans.gif");
		}
		if (columnIndex == 4)
		{
			if (word.isModifier())
				return CHECKED_ICON;
			else
				return UNCHECKED_ICON;
		}

		return null;		
	}

	/**
	 * @see ITableLabelProvider#getColumnText(Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof Word) {
			Word word = (Word)element;
			switch (columnIndex) {
			case 0:
				return word.getName();
			case 1:
				return word.getAbbreviation();
			case 2:
				return word.getAlternateAbbreviation();
			case 3:
				{
					// Classification value 1 maps to the prime label and 2 to the class label; any
					// other value gives an empty cell.
					if (word.getClassification().getValue() == 1)
					{
						return GlossaryEditor0.PRIME_TYPE;
					}
					else if (word.getClassification().getValue() == 2)
					{
						return GlossaryEditor0.CLASS_TYPE;
					}
					else 
						return "";
				}
			case 5:
				return word.getDescription();
			}
		}
		// Column 4, unknown columns and non-Word elements get empty text; column 4 is shown only
		// through its icon.
		return "";	
	}
	

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
	}

	/**
	 * Returning true makes the viewer treat every property change as affecting labels.
	 */
	public boolean isLabelProperty(Object element, String property) {
		return true;
	}

	public void removeListener(ILabelProviderListener listener) {
	}
}
