/*
 * Contributes an AddWord entry to the explorer popup by handing the inherited add-action machinery
 * one AddWord action and the inherited ITEM.
 */
package com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.project.ui.ndm.internal.extensions.explorer.popup.AddWord;

import org.eclipse.jface.action.ActionContributionItem;

public class AddWordProvider extends AbstractAddActionProvider {
	/**
	 * Static, so every provider instance shares this single action object.
	 */
	private static final AbstractAction action = new AddWord();

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

 }
