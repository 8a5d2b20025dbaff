package com.ibm.datatools.dsoe.ui.wf.review;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Provides the rows of a plan table, given as a list of maps,
 * in reverse list order.
 */

class PlanTableContentProvider implements IStructuredContentProvider
{
	/**
	 * Fills the array from its end, so for a list [a, b, c] the result is [c, b, a]. Any input
	 * that is not a List gives null, and each element must be a HashMap.
	 */
	public Object[] getElements(Object inputElement)
	{
		if (inputElement instanceof List)
		{
			List list = (List) inputElement;

			int size = list.size();
			Iterator it = list.iterator();
			
			HashMap[] hm = new HashMap[size];
			
			while(it.hasNext())
			{
				hm[--size] = (HashMap) it.next();
			}
			
			return hm;
		}

		return null;
	}
	
	public void dispose()
	{
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}
	
}
