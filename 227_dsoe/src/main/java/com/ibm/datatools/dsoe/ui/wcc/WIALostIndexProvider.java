/*
 * Feeds a JFace tree from a UIWIATable array: the tables are roots and each table's lost indexes
 * are its children. getParent returns an index's parent from getParent, so the tree can be walked
 * upward.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.model.UIWIAIndex;
import com.ibm.datatools.dsoe.ui.model.UIWIATable;

import org.eclipse.jface.viewers.TreeNodeContentProvider;

public class WIALostIndexProvider extends TreeNodeContentProvider
{

	@Override
	public Object[] getChildren(Object parentElement)
	{
		if (parentElement instanceof UIWIATable)
		{
			UIWIATable table = (UIWIATable) parentElement;
			// The lost-index list is used without a null check, so it must be non-null for every
			// table.
			return table.getLostIndexes().toArray(new UIWIAIndex[table.getLostIndexes().size()]);
		}
		return null;
	}

	@Override
	public Object getParent(Object element)
	{
		if (element instanceof UIWIAIndex)
		{
			UIWIAIndex index = (UIWIAIndex) element;
			return index.getParent();
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element)
	{
		if (element instanceof UIWIATable)
		{
			return true;
		}
		return false;
	}

	@Override
	public Object[] getElements(Object inputElement)
	{
		// The input array itself is returned as the roots, not a copy; other input types give
		// null.
		if (inputElement != null && inputElement instanceof UIWIATable[])
		{
			UIWIATable[] tables = (UIWIATable[]) inputElement;
			return tables;
		}
		return null;
	}
}
