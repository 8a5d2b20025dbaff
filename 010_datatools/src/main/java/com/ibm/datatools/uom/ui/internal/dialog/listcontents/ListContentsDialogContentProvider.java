/*
 * Supplies the rows of a table viewer by treating the viewer's input as an array of
 * PropertyDisplayInfo entries and handing that array back as the elements.
 */
package com.ibm.datatools.uom.ui.internal.dialog.listcontents;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyDisplayInfo;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

// Content provider for the list contents dialog.
// The input is an array of PropertyDisplayInfo entries.
public class ListContentsDialogContentProvider implements IStructuredContentProvider
{	
	public static String copyright() 
	{
		return "Licensed Materials - Property of Acme Holdings 5724-X85 \ufffd Copyright Acme Holdings 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
	}

	public void dispose () {}
	/**
	 * Nothing is cached from the input, so a new input needs no handling here.
	 */
	public void inputChanged (Viewer viewer, Object oldInput, Object newInput) {}
	
	public Object[] getElements (Object inputElement) 
	{
		// A non-array input throws ClassCastException; the same array is returned, so rows follow
		// its current order.
		PropertyDisplayInfo dispinfo [] = (PropertyDisplayInfo[]) inputElement;
		return dispinfo;
	}
}
