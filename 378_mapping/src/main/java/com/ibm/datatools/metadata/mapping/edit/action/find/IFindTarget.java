package com.ibm.datatools.metadata.mapping.edit.action.find;

import java.util.List;

/**
 * A tree of the mapping editor (or its outline) that the Find dialog searches: a session is begun when the
 * dialog turns to it and ended when it leaves, each search selects the next element whose label holds the
 * text, and a running search can be cancelled.
 */
public interface IFindTarget {

	void beginSession();

	void endSession();

	/**
	 * Selects the next element after the current selection (or from it, when incremental) whose label holds
	 * findString; false when there is none.
	 */
	boolean findAndSelect(boolean incremental, String findString, boolean searchForward,
			boolean caseSensitive, boolean wrap, boolean findHidden);

	/** The label of the selected element, or null. */
	String getSelectionText();

	void setModel(Object model);

	void setSelection(List currentSelection);

	/** Whether elements hidden in the tree (collapsed or filtered) are searched too. */
	boolean supportsHiddenSearch();

	/** Stops a running search; true when none runs any more. */
	boolean cancel();

	/** Whether a search is running. */
	boolean isLocked();
}
