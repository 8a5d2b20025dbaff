package com.ibm.datatools.db2.cac.ui.providers;

import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.graphics.Image;

/**
 * Generic comparator used for sorting a table based on the columns.
 */
public class GenericLabelSorter extends ViewerSorter {

  public static final ResourceLoader resourceLoader = ResourceLoader
      .getResourceLoader();  
  /**
   * These icons must be the same instances the label providers return, since compare matches them
   * by reference.
   */
  public static final Image CHECKED_ICON = resourceLoader
      .queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");//$NON-NLS-1$
	public static final Image UNCHECKED_ICON= resourceLoader
	.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$


	int column = 0;
	boolean ascending = true;
	ITableLabelProvider labelProvider = null;

	/**
	 * Constructs a new GenericLabelSorter
	 * @param labelProvider The ITableLabelProvider for the table
	 */
	public GenericLabelSorter(ITableLabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}

	/**
	 * Compares two table elements for purposes of determine sort order.
	 * First compares the label provider text for the element.
     * If both label provider text elements are empty string,
     * it compares the images based on ASCII value of checked (2) and unchecked (1)
	 */
	public int compare(Viewer v, Object e1, Object e2)
	{
		String s1 = labelProvider.getColumnText(e1, column);
		String s2 = labelProvider.getColumnText(e2, column);

		// Reference comparison with "" relies on the providers returning the interned literal; an
		// empty string built at runtime would skip the image ordering.
		if (s1=="" && s2==""){

            Image img1 = labelProvider.getColumnImage(e1, column);
			Image img2= labelProvider.getColumnImage(e2, column);

			if (img1!= null && img2!= null){

				// Unchecked sorts as "1" before checked as "2" when ascending; other images keep
				// the empty text.
				if (img1== UNCHECKED_ICON){
					 s1 = "1"; //$NON-NLS-1$
			    }
				else if (img1==CHECKED_ICON){
					s1 = "2"; //$NON-NLS-1$
				}

				if (img2== UNCHECKED_ICON){
					s2 = "1"; //$NON-NLS-1$
				}
				else if (img2==CHECKED_ICON){
					s2 = "2"; //$NON-NLS-1$
				}
			}
		}

		if (ascending)
			return s1.compareTo(s2);

		else
			return s2.compareTo(s1);

	} 


	/**
	 * Sets the column index for comparison
	 * @param column The index number for the clicked column
	 */
	public void setColumnIndex(int column) 
	{
		if (this.column == column) 
		{
			ascending = !ascending;
		} 
		else 
		{		
			this.column = column;
			ascending = true;
		}
	}


}
