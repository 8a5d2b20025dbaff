package com.ibm.datatools.visualexplain.apg.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Puts Visual Explain (the access plan graph of a view, procedure or function, explained on its
 * database) on the context menu of the Data Source Explorer.
 */
public class APGViewerActionProvider extends AbstractActionProvider
{
	private static final APGViewerAction action = new APGViewerAction();

	protected AbstractAction getAction()
	{
		return action;
	}

	protected ActionContributionItem getActionContributionItem()
	{
		return ITEM;
	}

	protected void initActionContributionItem()
	{
		ITEM = new ActionContributionItem(action);
	}
}
