/*
 * Base for selection-driven server profile actions: sets the action label and keeps the selection
 * provider that subclasses read in run.
 */
package com.ibm.datatools.server.profile.framework.ui.actions;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * Abstract class for server profile action
 *
 */
public abstract class ServerProfileAction extends SelectionListenerAction {

	protected ISelectionProvider provider;
	public ServerProfileAction(String text, ISelectionProvider provider) {
		super(text);
		setText(text);
		this.provider = provider;
	}

	
}
