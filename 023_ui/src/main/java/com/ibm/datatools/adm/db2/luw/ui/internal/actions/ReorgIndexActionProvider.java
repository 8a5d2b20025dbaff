/*
 * Adds the reorg index action to the navigator context menu and relabels it for single or multiple
 * selections. One static action instance is shared by every provider, so each menu fill resets its
 * text, viewer and selection before it is shown. The action first computes its enablement from the
 * new selection, and a helper check on the same context then narrows it.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ReorgIndexActionProvider extends CommonActionProvider {
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$	
	}
	
	/**
	 * Static, so all providers and menus share this instance and whatever state was set on it
	 * last.
	 */
	private final static ReorgIndexAction ACTION = new ReorgIndexAction();
	
	protected ISelectionProvider selectionProvider;
	protected Viewer viewer;
	protected ActionContributionItem ITEM;
	
	public ReorgIndexActionProvider() {
		super();
	}
	
	/**
	 * Captures the selection provider and viewer that fillContextMenu later hands to the action.
	 */
	public void init(ICommonActionExtensionSite aSite) {
		super.init(aSite);
		this.selectionProvider = aSite.getViewSite().getSelectionProvider();
		this.viewer = aSite.getStructuredViewer();
		initActionContributionItem();
	}
	
	public void fillContextMenu(IMenuManager menu)
	{
		// If the selection is multiple dbobjects show the MultiSelections label 
		ModelHelper mh = new ModelHelper();
		if (mh.isMultipleSelection(getContext())) {
		    ACTION.setText(IAManager.ReorgIndexActionProvider_MultiSelectIndexes);
		    ACTION.setToolTipText(IAManager.ReorgIndexActionProvider_MultiSelectIndexes);
		}
		else {
		    ACTION.setText(IAManager.ReorgIndexActionProvider_Index);
		    ACTION.setToolTipText(IAManager.ReorgIndexActionProvider_Index);
		}
		ACTION.setViewer(viewer);
		// Must come before the final setEnabled. selectionChanged overwrites the enabled state, so
		// the helper's narrowing would be lost if the order were reversed.
		ACTION.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
		menu.appendToGroup("additions", ACTION);  //$NON-NLS-1$

		// Enabled only when both the action's own test and the helper's context test pass.
		ACTION.setEnabled(ACTION.isEnabled() && ModelHelper.shouldEnable(getContext()));
	}
	
	protected void initActionContributionItem()
	{
		ITEM = new ActionContributionItem(ACTION);
	}
	
}
