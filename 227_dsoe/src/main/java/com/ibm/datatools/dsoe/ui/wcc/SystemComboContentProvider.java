package com.ibm.datatools.dsoe.ui.wcc;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The subsystems of the subsystem combo of the workload and monitor views: the viewer's input is
 * the array or collection of subsystems.
 */
public class SystemComboContentProvider implements IStructuredContentProvider
{
	public Object[] getElements(Object inputElement)
	{
		if (inputElement instanceof Object[])
			return (Object[]) inputElement;
		if (inputElement instanceof Collection)
			return ((Collection<?>) inputElement).toArray();
		return new Object[0];
	}

	public void dispose()
	{
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
}
