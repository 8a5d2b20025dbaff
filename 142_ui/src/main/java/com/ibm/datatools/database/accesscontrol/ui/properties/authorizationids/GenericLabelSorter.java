package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.graphics.Image;

/**
 * GenericLabelSorter is a ViewerSorter that sorts by the labels provided
 * by the given label provider.
 */
public class GenericLabelSorter extends ViewerSorter {

	/** The resource loader for this project.  The resource loader address all resource
	  * bundle (.properties) access for this plug-in.
	  *     
	  */
	public static final ResourceLoader resourceLoader 
		= ResourceLoader.getResourceLoader();
		
	public static final Image CHECKED_ICON = 
		resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");//$NON-NLS-1$
		
	public static final Image UNCHECKED_ICON = 
		resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");//$NON-NLS-1$

	/** The current sort column. */
	int column = 0;
	
	/** The current sort direction. */
	boolean ascending = true;
	
	/** The <code>ILabelProvider</code> that provides the labels to sort on. */
	ILabelProvider labelProvider = null;

	/**
	 * Constructs a new <code>GenericLabelSorter</code> with the given
	 * <code>ILabelProvider</code>.
	 * 
	 * @param labelProvider the <code>ILabelProvider</code> that will provide the labels to sort on
	 */
	public GenericLabelSorter(ILabelProvider labelProvider) {
		super();
		this.labelProvider = labelProvider;
	}

	/** Compare the objects based on their labels, provided by the given label provider. */
	public int compare(Viewer v, Object e1, Object e2) {
		String s1 = labelProvider.getText(e1);
		String s2 = labelProvider.getText(e2);
		// Rows without text are ordered by their checkbox image.
		if ("".equals(s1) && "".equals(s2)) {
			Image img1 = labelProvider.getImage(e1);
			Image img2 = labelProvider.getImage(e2);
			if (img1 != null && img2 != null) {
				// The images are compared by identity, which works only because the label provider
				// returns these same shared instances.
				if (img1 == UNCHECKED_ICON)
					s1 = "1";
				else if (img1 == CHECKED_ICON)
					s1 = "2";
				
				if (img2 == UNCHECKED_ICON)
					s2 = "1";
				else if (img2 == CHECKED_ICON)
					s2 = "2";
			}
		}
		if (ascending) {
			return s1.compareTo(s2);
		}
		else {
			return s2.compareTo(s1);
		}
	}

	/**
	 * Sets the column that we should sort on.  If you select the same column you're
	 * already sorting on, the sort switches order from ascending to descending and
	 * vice versa.
	 * 
	 * @param column the column to sort on
	 */
	public void setColumnIndex(int column) {
		// Choosing the same column again flips the direction; a new column always starts
		// ascending.
		if (this.column == column) {
			ascending = !ascending;
		}
		else {
			this.column = column;
			ascending = true;
		}
	}
}
