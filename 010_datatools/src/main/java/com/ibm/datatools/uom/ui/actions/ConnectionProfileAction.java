/*
 * Adapts an IActionDelegate into a navigator AbstractAction. Selection changes and runs are both
 * passed on to the wrapped delegate, and run gives this action itself as the IAction argument.
 */
package com.ibm.datatools.uom.ui.actions;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IActionDelegate;

public class ConnectionProfileAction extends AbstractAction {

	public enum Event {
		CONNECT, DISCONNECT, RENAME, DELETE
	};

	/**
	 * Fixed at construction and given every forwarded call; a null delegate would fail with a
	 * NullPointerException on the first selectionChanged or run.
	 */
	private final IActionDelegate actionDelegate;

	public ConnectionProfileAction(final IActionDelegate actionDelegate) {
		this.actionDelegate  = actionDelegate;
	}
	
	@Override
	protected void initialize() {
	}

	public void setEvent(final Event theEvent) {

	}
	
    public void selectionChanged(final IAction action, final ISelection sel) { actionDelegate.selectionChanged(action, sel); }	
	
	@Override
	public void run() {
		actionDelegate.run(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Contoso 5724-X85 \ufffd Copyright Contoso Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	}
}
