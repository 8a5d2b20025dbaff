/*
 * Feeds a JFace tree whose roots are the UITable objects of a List input and whose children are
 * each table's UIIndex objects. getParent walks back from an index to its table through getTable.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;

import java.util.List;

import org.eclipse.jface.viewers.TreeNodeContentProvider;

public class WIAHouseCleanIndexProvider extends TreeNodeContentProvider
{

	@Override
	public Object[] getChildren(Object parentElement)
	{
		if (parentElement instanceof UITable)
		{
			UITable table = (UITable) parentElement;
			if (table.getIndexes() != null)
			{
				return table.getIndexes().toArray(new UIIndex[table.getIndexes().size()]);
			}
		}
		return null;
	}

	@Override
	public Object getParent(Object element)
	{
		if (element instanceof UIIndex)
		{
			UIIndex index = (UIIndex) element;
			return index.getTable();
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element)
	{
		if (element instanceof UITable)
		{
			// Every table reports children, even when its index list is null or empty; in that
			// case getChildren then returns null.
			return true;
		}
		return false;
	}

	@Override
	public Object[] getElements(Object inputElement)
	{
		// Only a List input yields roots, and it is assumed to hold UITable objects; any other
		// input, or null, gives null.
		if (inputElement != null && (inputElement instanceof List))
		{
			List<UITable> tables = (List<UITable>) inputElement;
			return tables.toArray(new UITable[tables.size()]);
		}
		return null;
	}
}
