/*
 * Sorts the rows of a viewer by the text the label provider gives for one column, in ascending or
 * descending order. When both cells have no text, checkbox images stand in for it. The column and
 * direction are state kept between calls and changed only by setColumnIndex.
 */
package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.graphics.Image;

public class GenericLabelSorter extends ViewerSorter {
	

	public static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	/**
	 * Compared by reference in compare, so the checkbox ordering applies only when providers
	 * return these same Image objects.
	 */
	public static final Image CHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$
	public static final Image UNCHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$

	int column=0;
	boolean ascending=true;
	ITableLabelProvider labelProvider=null;
	
	public GenericLabelSorter(ITableLabelProvider prov)
	{
		super();
		labelProvider=prov;
	}
	
	public int compare(Viewer viewer, Object e1, Object e2)
	{
		String name1= labelProvider.getColumnText(e1,column);
		String name2=labelProvider.getColumnText(e2,column);
		
		if(name1=="" && name2=="") //$NON-NLS-1$ //$NON-NLS-2$
		{
			Image img1=labelProvider.getColumnImage(e1,column);
			Image img2=labelProvider.getColumnImage(e2,column);
			if(img1!=null && img2!=null)
			{
				// Unchecked maps to "1" and checked to "2", so in ascending order unchecked rows
				// come first; any other image leaves the text unchanged.
				if(img1==UNCHECKED_ICON)
				{
					name1="1";
				}
				else if(img1==CHECKED_ICON)
				{
					name1="2";
				}
				if(img2==UNCHECKED_ICON)
				{
					name2="1";
				}
				else if(img2==CHECKED_ICON)
				{
					name2="2";
				}
			}
		}
		
		if(ascending)
		{
			return name1.compareTo(name2);
		}
		else
		{
			return name2.compareTo(name1);
		}
       
	}
	
	public void setColumnIndex(int columnIndex)
	{
		// Calling with 2 twice gives ascending and then descending order; a later call with 0
		// resets to ascending.
		if(column==columnIndex)
		 {
		 	//if the same column is clicked switch the order
		 	ascending=!ascending;
		 }
		 else
		 {
		 	column=columnIndex;
		 	ascending=true;
		 }
	}

}
