/*
 * Feeds a tree viewer with an array of tables as roots and each table's existing indexes as their
 * children; an index reports its table as its parent.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIATable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.TreeNodeContentProvider;

public class WIAExistIndexProvider extends TreeNodeContentProvider {
		
	public Object[] getChildren(Object parentElement)
	{
		if(parentElement instanceof WIATable)
		{
			WIATable table = (WIATable)parentElement;
			Collection<WIAExistingIndex> wsi = table.getExistingIndexes();
			Iterator<WIAExistingIndex> iter = wsi.iterator();
			List list = new ArrayList();
			while(iter!= null && iter.hasNext())
			{
				list.add(iter.next());
			}
			// A table with no existing indexes gives null rather than an empty array, although
			// hasChildren reports true for every table.
			if(list.size()>0)
			{
				int size = list.size();
				WIAExistingIndex[] wias = new WIAExistingIndex[list.size()];
				// Fills the array from the end down; with three items it fills positions 2, 1 and
				// 0, so the array keeps the collection's iteration order.
				while (size-- > 0)
				{
					wias[size] = (WIAExistingIndex) list.get(size);
				}
				return wias;
			}
		}
		return null;
	}



	public Object getParent(Object element)
	{
		if(element instanceof WIAExistingIndex)
		{
			WIAExistingIndex wiar = (WIAExistingIndex)element;
			return wiar.getTable();
		}
		return null;
	}



	public boolean hasChildren(Object element)
	{
		if(element instanceof WIATable)
			return true;
		else
			return false;
	}

	/*
	 * @see IContentProvider#getElements(Object)
	 */
	public Object[] getElements(Object inputElement)
	{
		if (inputElement != null)
		{
			// Any input that is not a WIATable array, including null, gives null.
			if (inputElement instanceof WIATable[])
			{
				WIATable[] tables = (WIATable[]) inputElement;
				return tables;
			}
			else
				return null;

		}
		return null;
	}
}
