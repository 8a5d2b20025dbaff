package com.ibm.datatools.aqt.ui.widgets;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.Viewer;

/**
 * <p>
 * The <code>FilteredCheckedTreePatternFilter</code> is designed to work either with a simple DatabasePatternFilter and
 * the special FilteredCheckedTree Widget.
 * </p>
 * <p>
 * Its goal is to implement the filter without loosing the checked elements. Note that, depending on the filter, elements deep in the tree can remain visible because its ancestors are filtered,
 * then if filtering will continue and that deep element will be filtered too, usually it is discarded. With this filter, instead, will be kept in memory.
 * Then if one more time on the same tree there won't be any filter, all the elements kept in memory will appear automatically inside.
 * </p>
 * <p>Note that it works properly only with when there is associated the <code>FilteredCheckedTree</code>.</p>
 */
public class FilteredCheckedTreePatternFilter extends DatabasePatternFilter {

	//keep track of elements that are filtered on children of the current pattern. Once not filtered anymore, task is move them to checked elements of FilteredCheckedTree
	private Set<Object> mFilteredCheckedElementsSet = new HashSet<Object>();

	//hold a reference to the FilteredCheckedTree to which the PatternFilter is applied (used to move elements that have been filtered and are now not filtered anymore,
	//to checked elements of this tree)
	private FilteredCheckedTree mFilteredCheckedTree = null;
	
	private static final String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$ 
	"Licensed Materials - Property of Acme\n" + //$NON-NLS-1$ 
	"5697-DA6\n" + //$NON-NLS-1$ 
	"(C) Copyright Acme Corp. 2010, 2016.\n" + //$NON-NLS-1$ 
	"US Government Users Restricted Rights -\n" + //$NON-NLS-1$ 
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$ 
    "Contract with Acme Corporation\n" + //$NON-NLS-1$ 
	"*************************************************************"; //$NON-NLS-1$

	public void setFilteredCheckedTree( FilteredCheckedTree filteredCheckedTree ) {
		this.mFilteredCheckedTree = filteredCheckedTree;
	}

	/* (non-Javadoc)
	 * Overridden to prevent subclassing, while keeping isElementVisible2(Viewer, Object) available.
	 * @see DatabasePatternFilter#isElementVisible(org.eclipse.jface.viewers.Viewer, java.lang.Object)
	 */
	@Override
	public final boolean isElementVisible( Viewer viewer, Object element ) {
		//delegate to isElementVisible2(..)
		boolean visible = this.isElementVisible2(viewer, element);
		
		if (visible) {
			// A remembered checked element that becomes visible again is handed back to the tree
			// to be re-checked after the refresh.
			if (mFilteredCheckedElementsSet.contains(element)) {
				//element now visible, has been filtered before, had been checked => notify FilteredCheckedTree
				mFilteredCheckedTree.addElementToCheck(element);
				//remove from list of filtered elements that should be checked
				mFilteredCheckedElementsSet.remove(element);
			}
		}
		else {
			// Relies on the tree having filled mElementsToCheck before the refresh.
			// mFilteredCheckedTree must have been set by the tree's constructor, or this throws a
			// null pointer exception.
			if (mFilteredCheckedTree.isElementToCheck(element)) {
				//element is not visible anymore, but had been checked before.
				mFilteredCheckedElementsSet.add(element);
			}
		}
		
		return visible;
	}

	/**
	 * This method is programmed in order to let the Widget
	 * communicate whether there are some checked elements filtered out.
	 * It is fundamental to keep the check property on the leaf nodes and re-affect them
	 * check after the end of the pattern filter.
	 * <b>Warning!!</b> this method must be implemented such as to be consistent with every other filter
	 * without this class essentiality.
	 * @param viewer the Tree widhet.
	 * @param element the element to filter out or not.
	 * @return <code>true</code> the filter will show the element, <code>false</code> it is hidden.
	 */
	public boolean isElementVisible2(Viewer viewer, Object element) {
		return super.isElementVisible( viewer, element );
	}
	
	@Override
	public void setPattern( String newPattern ) {
		super.setPattern( newPattern );
		//if we have no filter, check if there are filtered elements that were checked => add them to the Widget to get re-checked
		if (newPattern == null || newPattern.length() == 0) {
			if (mFilteredCheckedElementsSet.size() > 0) {
				//filter is empty => no element is filtered
				//=> checked elements from filtered-list to be applied
				mFilteredCheckedTree.addAllElementsToCheck(mFilteredCheckedElementsSet);
				//we keep no list of filtered elements
				mFilteredCheckedElementsSet.clear();
			}
		}
		
	}

	/**
	 * Read-only view; a live view when non-empty, so the caller sees later changes.
	 */
	public Set<Object> getFilteredCheckedElements() {
		if (mFilteredCheckedElementsSet.isEmpty())
			return Collections.emptySet();
		
		return Collections.unmodifiableSet(mFilteredCheckedElementsSet);
	}

}
