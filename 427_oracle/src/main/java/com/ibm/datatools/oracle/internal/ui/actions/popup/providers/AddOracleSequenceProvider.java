/*
 * Supplies the Oracle sequence action and the inherited ITEM to the AbstractAddActionProvider
 * base, with no vendor check of its own.
 */
package com.ibm.datatools.oracle.internal.ui.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;

import org.eclipse.jface.action.ActionContributionItem;

/**
 * Handles the contribution for Add Oracle Sequence.
 * 
 */
public class AddOracleSequenceProvider extends AbstractAddActionProvider {
	/**
	 * Built from AddOracleSequenceAction in this package, so its run uses the Oracle command
	 * factory; static, so it is shared by all instances.
	 */
	private static final AbstractAction action = new AddOracleSequenceAction();

	public AddOracleSequenceProvider() {
		super();
	}

	protected AbstractAction getAction() {
		return action;
	}

	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}
}
