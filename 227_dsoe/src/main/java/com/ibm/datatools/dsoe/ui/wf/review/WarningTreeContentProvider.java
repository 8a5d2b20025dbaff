/*
 * Shows recommendation items as a two-level tree. The roots are always the two fixed labels in
 * shTypes. A label's children are the items whose visibility matches it: hidden items under the
 * first label, visible items under the second. The item array is captured when the viewer asks for
 * the root elements.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

class WarningTreeContentProvider implements ITreeContentProvider
{
	/**
	 * Set by getElements; getChildren returns null until an array has been supplied.
	 */
	private RecommendItem[] items;

	/**
	 * Index 0 is the hidden group and index 1 the visible group; getChildren compares by identity,
	 * so the roots must be these exact instances.
	 */
	public static final String[] shTypes = { OSCUIMessages.VERSION_SUMMERY_HIDDEN_RECOMMENDATION, OSCUIMessages.VERSION_SUMMERY_RECOMMENDATION };

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getElements(java.lang.Object)
	 */
	@Override
	public Object[] getElements(Object inputElement)
	{
		// Input that is not a RecommendItem array keeps the previous items, but the two roots are
		// still returned.
		if (inputElement instanceof RecommendItem[])
		{
			items = (RecommendItem[]) inputElement;

		}
		return shTypes;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	@Override
	public Object[] getChildren(Object parentElement)
	{
		if (items == null)
			return null;
		List<RecommendItem> list = new ArrayList<RecommendItem>();
		List<RecommendItem> hideList = new ArrayList<RecommendItem>();
		// The split is recomputed on every call. For example, with three items of which two are
		// visible, the second label gets two children and the first gets one.
		for (int i = 0; i < items.length; i++)
		{
			if (items[i].isVisible())
			{
				list.add(items[i]);
			}
			else
			{
				hideList.add(items[i]);
			}
		}

		// Identity comparison: only the shared label strings match, so item nodes get null and
		// count as leaves.
		if (parentElement == shTypes[0])
		{
			return hideList.toArray();
		}
		else if (parentElement == shTypes[1])
		{
			return list.toArray();
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	@Override
	public Object getParent(Object element)
	{
		// The parent is derived from the item's current visibility, matching the grouping in
		// getChildren.
		if (element instanceof RecommendItem)
		{
			RecommendItem item = (RecommendItem) element;
			if (item.isVisible())
			{
				return shTypes[1];
			}
			else
			{
				return shTypes[0];
			}
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	@Override
	public boolean hasChildren(Object element)
	{
		// Builds the full child list just to test it; a root with an empty group reports no
		// children.
		Object child[] = getChildren(element);
		if (child != null && child.length > 0)
		{
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	@Override
	public void dispose()
	{
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}

}
