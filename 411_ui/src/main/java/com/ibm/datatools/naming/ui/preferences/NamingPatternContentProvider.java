package com.ibm.datatools.naming.ui.preferences;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Rows of the naming pattern table: the elements of its NamingPattern input, in pattern order.
 */
public class NamingPatternContentProvider implements IStructuredContentProvider
{
	public Object[] getElements(Object inputElement)
	{
		if (inputElement instanceof NamingPattern)
			return ((NamingPattern) inputElement).getNamingPatternElements().toArray();
		return new Object[0];
	}

	public void dispose()
	{
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
}
