/*
 * Supplies the table rows from the viewer input. A DependencyImpactDescription array passed to
 * inputChanged is returned as the rows. Any other input, such as the workspace set when the view
 * is built, gives one placeholder row. The resource-change and dispose callbacks do nothing.
 */
package com.ibm.datatools.modeler.modelanalysis.views;

import com.ibm.datatools.core.dependency.DependencyImpactDescription;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ElementsContentProvider implements IStructuredContentProvider,
		IResourceChangeListener
{

	private DependencyImpactDescription[] input = null;

	public Object[] getElements(Object element)
	{
		Object[] elements;
		
		if (input != null)
		{ 
			elements = (DependencyImpactDescription[]) input;

		}
		else
		{
			// The placeholder row is the "" literal, which the label provider recognises by
			// identity.
			elements = new String[] {""}; //$NON-NLS-1$
		}
		return elements;
	}

	public void resourceChanged(IResourceChangeEvent event)
	{
	}

	public void dispose()
	{

	}

	public void inputChanged(Viewer v, Object oldInput, Object newInput)
	{
		if (newInput != null && newInput instanceof DependencyImpactDescription[])
		{
			this.input = (DependencyImpactDescription[]) newInput;
		}
		else
		{

			this.input = null;
		}

	}    
	
}
