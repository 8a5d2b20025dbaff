/*
 * Shows a data model search result as a flat list in either a tree or a table viewer. Both get the
 * same kind of content provider, which lists the result's elements and gives none of them
 * children, and a ResultLabelProvider. A change to the matches, or clearing them, refreshes the
 * whole viewer instead of single elements. getViewer is redeclared public, and getInput and
 * getCurrentMatch are cast to this package's types for their callers.
 */
package com.ibm.datatools.project.ui.search;

import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.search.ui.IContextMenuConstants;
import org.eclipse.search.ui.text.AbstractTextSearchResult;
import org.eclipse.search.ui.text.AbstractTextSearchViewPage;

import com.ibm.datatools.project.ui.search.actions.ExpandAllAction;
import com.ibm.datatools.project.ui.search.actions.RemoveAllMatchesAction;
import com.ibm.datatools.project.ui.search.actions.RemoveSelectedMatchesAction;
import com.ibm.datatools.project.ui.search.actions.ReplaceAgainAction;
import com.ibm.datatools.project.ui.search.actions.ShowNextResultAction;
import com.ibm.datatools.project.ui.search.actions.ShowPreviousResultAction;

/**
 * The Search view's page of a data model search: one entry per match, labelled by
 * ResultLabelProvider, with the actions to step through, remove and replace the matches.
 */
public class DatatoolsSearchResultPage extends AbstractTextSearchViewPage {

	/**
	 * The matches, flat: a match's element has no children.
	 */
	private static class ResultContentProvider extends ArrayContentProvider implements ITreeContentProvider {
		public Object[] getElements(Object input) {
			// Any other input, such as null when no result is shown, gives an empty list.
			return input instanceof AbstractTextSearchResult ? ((AbstractTextSearchResult) input).getElements()
					: new Object[0];
		}

		public Object[] getChildren(Object parentElement) {
			return new Object[0];
		}

		public Object getParent(Object element) {
			return null;
		}

		public boolean hasChildren(Object element) {
			return false;
		}
	}

	/**
	 * The whole list is rebuilt; the changed objects themselves are not used.
	 */
	protected void elementsChanged(Object[] objects) {
		if (getViewer() != null) {
			getViewer().refresh();
		}
	}

	protected void clear() {
		if (getViewer() != null) {
			getViewer().refresh();
		}
	}

	protected void configureTreeViewer(TreeViewer viewer) {
		viewer.setContentProvider(new ResultContentProvider());
		viewer.setLabelProvider(new ResultLabelProvider());
	}

	protected void configureTableViewer(TableViewer viewer) {
		viewer.setContentProvider(new ResultContentProvider());
		viewer.setLabelProvider(new ResultLabelProvider());
	}

	protected void fillToolbar(IToolBarManager tbm) {
		tbm.appendToGroup(IContextMenuConstants.GROUP_SHOW, new ShowNextResultAction(this));
		tbm.appendToGroup(IContextMenuConstants.GROUP_SHOW, new ShowPreviousResultAction(this));
		tbm.appendToGroup(IContextMenuConstants.GROUP_REMOVE_MATCHES, new RemoveSelectedMatchesAction(this));
		tbm.appendToGroup(IContextMenuConstants.GROUP_REMOVE_MATCHES, new RemoveAllMatchesAction(this));
		// Expand all is added only when the viewer is a tree, since a table has nothing to expand.
		if (getViewer() instanceof TreeViewer) {
			tbm.appendToGroup(IContextMenuConstants.GROUP_VIEWER_SETUP, new ExpandAllAction((TreeViewer) getViewer()));
		}
		// Replace again is added only when a result is shown at the time the toolbar is filled.
		if (getInput() != null) {
			tbm.appendToGroup(IContextMenuConstants.GROUP_SEARCH, new ReplaceAgainAction(this));
		}
	}

	public StructuredViewer getViewer() {
		return super.getViewer();
	}

	public DatatoolsSearchResult getInput() {
		return (DatatoolsSearchResult) super.getInput();
	}

	public Match getCurrentMatch() {
		// Assumes every match shown by this page is a Match.
		return (Match) super.getCurrentMatch();
	}
}
