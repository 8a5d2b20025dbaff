package com.ibm.datatools.metadata.mapping.edit.action.find;

import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * Find target for mapping searches
 * 
 */
public class FindTarget implements IFindTarget {

	/** Mappable treeviewer */
	protected MappableTreeViewer mappableTreeViewer;

	/** Last find String used */
	private String lastFindString;

	/** Iterator over current data and cursor */
	private TreeIterator iterator;

	/** Cancel the current search */
	private volatile boolean wasCancelled = false;

	/** Model used in the viewer */
	private Object model;

	/** Text of the selection */
	private String selectionText;

	/** Locked over several threads */
	private volatile boolean findLocked = false;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.metadata.mapping.edit.action.find.IFindTarget#beginSession
	 * ()
	 */
	public void beginSession() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.metadata.mapping.edit.action.find.IFindTarget#endSession()
	 */
	public void endSession() {
		this.model = null;
		this.iterator = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.metadata.mapping.edit.action.find.IFindTarget#getSelectionText
	 * ()
	 */
	public String getSelectionText() {
		return this.selectionText;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.metadata.mapping.edit.action.find.IFindTarget#findAndSelect
	 * (boolean, java.lang.String, boolean, boolean, boolean, boolean)
	 */
	public synchronized boolean findAndSelect(boolean incremental,
			String findString, boolean forward, boolean caseSensitive,
			boolean wrap, boolean hidden) {
		// Flag read through isLocked; it is volatile so isLocked can read it without the lock.
		findLocked = true;
		wasCancelled = false;
		boolean result = false;
		// Remembered so that the cursor can go back here when nothing is found.
		Object originalSelection = iterator.getCurrentObject();
		iterator.resetRecursionControl();
		// Case-insensitive matching lowercases both the search string and the node names.
		if (!caseSensitive)
			findString = findString.toLowerCase();

		result = findAndSelect0(incremental, findString, forward,
				caseSensitive, hidden);

		// The wrap search restarts from the end the search direction begins at.
		if (!result && wrap) {
			if (forward)
				iterator.moveCursorToBeginning();
			else
				iterator.moveCursorToEnd();

			result = findAndSelect0(incremental, findString, forward,
					caseSensitive, hidden);
		}

		if (!result && iterator != null)
			iterator.setCursor(originalSelection);

		findLocked = false;
		return result;
	}

	/**
	 * Find out if an object is visible in the tree
	 * 
	 * @param initialMatch
	 *            IWrapperNode candidate
	 * @param searchHidden
	 *            boolean true if search hidden nodes too
	 * @return boolean if node is there and visible
	 */
	private boolean checkVisbility(IWrapperNode initialMatch,
			boolean searchHidden) {

		// Nodes hidden in the viewer are never matched; filtered nodes match only when hidden
		// search is on.
		boolean isHidden = mappableTreeViewer.isHidden(initialMatch);
		if (isHidden)
			return false;
		if (searchHidden)
			return true;
		boolean isHiddenWithFilter = mappableTreeViewer
				.isFiltered(initialMatch);
		return !isHiddenWithFilter;
	}

	/**
	 * @see FindTarget.findAndSelect
	 */
	private boolean findAndSelect0(boolean incremental, String findString,
			boolean forward, boolean caseSensitive, boolean searchHidden) {
		// An incremental search with a new string first checks the current element, so typing more
		// characters keeps a match that still fits.
		if (incremental
				&& (lastFindString == null || !lastFindString
						.equals(findString))) {

			// Hack for incremental search - re-search the active element
			// - if the element is containing the search string - go on
			Object activeElement = iterator.getCurrentObject();

			IWrapperNode initialMatch = null;
			if (activeElement != null)
				initialMatch = (IWrapperNode) activeElement;

			String name = null;
			if (initialMatch != null)
				name = initialMatch.getName();
			if (name != null) {
				if (!caseSensitive)
					name = name.toLowerCase();

				if (name.indexOf(findString) != -1) {
					boolean isHiddenOrFiltered = checkVisbility(initialMatch,
							searchHidden);
					if (isHiddenOrFiltered) {
						lastFindString = findString;
						return true;
					}
				}
			}
		}

		lastFindString = findString;
		while (forward ? (iterator.hasNext()) : (iterator.hasPrevious())) {
			final IWrapperNode node = forward ? (IWrapperNode) iterator.next()
					: (IWrapperNode) iterator.previous();
			String name = node.getName();

			if (name != null) {
				if (!caseSensitive)
					name = name.toLowerCase();

				if (name.indexOf(findString) != -1) {
					if (checkVisbility(node, searchHidden)) {
						if (mappableTreeViewer != null) {
							// Selection runs asynchronously on the UI thread because the search
							// may run in a background job.
							Display.getDefault().asyncExec(new Runnable() {
								public void run() {
									mappableTreeViewer.setSelection(
											new StructuredSelection(node), true);
								}
							});

						}
						return true;
					}
				}
			}
			// Checked after each node so that cancel() stops a long search.
			if (wasCancelled)
				return false;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.metadata.mapping.edit.action.find.IFindTarget#setModel(java
	 * .lang.Object)
	 */
	public void setModel(Object model) {
		TreeIterator.IRCExclude exclude = new TreeIterator.IRCExclude() {
			List visibleObjects;

			public boolean exclude(Object data, List visitedData) {
				if (mappableTreeViewer != null) {
					// The visible list is filled asynchronously, so this call usually sees the
					// value from an earlier call or null.
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							visibleObjects = mappableTreeViewer
									.getAllVisibleObjects();
						}
					});
					if (visibleObjects != null
							&& visibleObjects.contains(data)) {
						return false;
					}
				}
				IWrapperNode node2Compare = (IWrapperNode) data;
				Object comparisonData = node2Compare.getData();
				for (Iterator itor = visitedData.iterator(); itor.hasNext();) {
					IWrapperNode visitedNode = (IWrapperNode) itor.next();
					// Exclude nodes already visited, either with the same data
					// or equal by the rc equals
					if ((visitedNode.getData() == comparisonData)
							|| (new ComposedViewProvider().rcEqual(visitedNode,
									node2Compare)))
						return true;
				}
				return false;
			}
		};

		// The iterator is rebuilt only for a new model, so the cursor survives repeated calls with
		// the same one.
		if (this.model != model) {
			this.model = model;
			this.iterator = new FindTargetTreeIterator(this, model, exclude);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.metadata.mapping.edit.action.find.IFindTarget#setSelection
	 * (java.util.List)
	 */
	public void setSelection(List selection) {
		// An empty selection leaves the selection text and cursor unchanged.
		if (!selection.isEmpty()) {
			selectionText = ((IWrapperNode) selection.get(0)).getName();
			iterator.setCursor(selection.get(0));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.metadata.mapping.edit.action.find.IFindTarget#setViewer(org
	 * .eclipse.emf.mapping.presentation.viewer.MappableTreeViewer)
	 */
	public void setViewer(MappableTreeViewer mappableTreeViewer) {
		this.mappableTreeViewer = mappableTreeViewer;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.metadata.mapping.edit.action.find.IFindTarget#supportsHiddenSearch
	 * ()
	 */
	public boolean supportsHiddenSearch() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.metadata.mapping.edit.action.find.IFindTarget#cancel()
	 */
	public boolean cancel() {
		wasCancelled = true;
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.mapping.edit.action.find.IFindTarget#isLocked()
	 */
	public boolean isLocked() {
		return findLocked;
	}
}
