/*
 * Navigator action provider that installs global undo, redo and bookmark handlers for the viewer
 * part. init must run first: it creates the bookmark provider over the context and keeps the
 * viewer site, and fillActionBars, flush and dispose all use both. fillActionBars sets undo and
 * redo through the GMF global action manager and sets bookmark only for a valid selection. flush
 * removes the bookmark handler, and dispose clears all three handlers and releases the provider.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.bookmark.BookmarkProvider;
import com.ibm.datatools.project.ui.node.INode;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.ide.IDEActionFactory;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * This class overridden to support adding bookmark in navigator context menu. 
 */
public class UndoRedoBookmarkAction extends AbstractCommandAwareActionProvider {
	
	private BookmarkProvider bookmarkProvider = null;

	private ICommonViewerWorkbenchSite viewerSite = null;
	
	public UndoRedoBookmarkAction(){	
	}
	
	/**
	 * True when every element is an EObject or an INode; an empty selection also counts as valid
	 * because the loop never runs.
	 */
	private boolean isSelectionValid(IStructuredSelection ss) {
		Iterator iterator = ss.iterator();
		while (iterator.hasNext()) {
			Object obj = iterator.next();
			if (!(obj instanceof EObject || obj instanceof INode)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Contributes no context menu entries; this class sets its handlers through the action bars
	 * only.
	 */
	public void fillContextMenu(IMenuManager menuManager)
	{
	}

	public void selectionChanged(SelectionChangedEvent event)
	{
	}
	
	/**
	 * Clears the bookmark provider's context and removes its handler but leaves undo and redo in
	 * place.
	 */
	public void flush() {
		super.flush();
		bookmarkProvider.updateContext(null);
		 //clear the global action handler
		viewerSite.getActionBars().setGlobalActionHandler(IDEActionFactory.BOOKMARK.getId(), null);
	}

	public void dispose() {
		super.dispose();
		
		 //clear the global action handler
		viewerSite.getActionBars().setGlobalActionHandler(ActionFactory.UNDO.getId(), null);
		viewerSite.getActionBars().setGlobalActionHandler(ActionFactory.REDO.getId(), null);
		viewerSite.getActionBars().setGlobalActionHandler(IDEActionFactory.BOOKMARK.getId(),
				null);
		
		// remove the bookmark provider's listener
		if (bookmarkProvider != null)
			bookmarkProvider.removeListener();
		
		// Both fields are dropped here, so the methods that dereference them must not run after
		// dispose.
		viewerSite = null;
		bookmarkProvider = null;
	}
	
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		//create the global action providers
		bookmarkProvider = new BookmarkProvider(getContext());
		//get the viewer site.
		viewerSite = (ICommonViewerWorkbenchSite) aSite.getViewSite();
	}

	/**
	 * Undo and redo handlers are created anew for the viewer's part on every call.
	 */
	public void fillActionBars(IActionBars actionBars)
	{
		 //create undo/redo global action handlers
		actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), GlobalActionManager.getInstance()
				.createActionHandler(	viewerSite.getPart(), GlobalActionId.UNDO));
		actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), GlobalActionManager.getInstance()
				.createActionHandler(	viewerSite.getPart(), GlobalActionId.REDO));
		//bookmarking is only offered when every selected item is a model object or node
		if (getContext() == null
				|| !isSelectionValid((IStructuredSelection) getContext()
						.getSelection())) {
			// Without a valid context the provider is cleared and the bookmark handler removed, so
			// a previous selection cannot be bookmarked.
			bookmarkProvider.updateContext(null);
			actionBars.setGlobalActionHandler(
					IDEActionFactory.BOOKMARK.getId(), null);
		} else {
			bookmarkProvider.updateContext(getContext());
			actionBars.setGlobalActionHandler(
					IDEActionFactory.BOOKMARK.getId(), bookmarkProvider);
		}
	}

	/**
	 * Saving and restoring state do nothing.
	 */
	public void restoreState(IMemento aMemento) {}

	public void saveState(IMemento aMemento) {}
}
