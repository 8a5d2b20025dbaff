/*
 * Wraps an IActionDelegate so it can be used as a popup AbstractAction. Selection changes and run
 * are forwarded to the delegate, which receives this action as its IAction argument.
 */
package com.ibm.datatools.adm.explorer.ui.action;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IActionDelegate;

@SuppressWarnings("restriction")
public class AbstractConnectionProfileAction extends AbstractAction {

	private IActionDelegate m_action;
	
	public AbstractConnectionProfileAction(IActionDelegate actionDelegate) {
		m_action = actionDelegate;
	}
	
	/**
	 * Sets no text or image; all behaviour comes from the wrapped delegate.
	 */
	protected void initialize() {
		
	}
	
	public void selectionChanged(IAction action, ISelection selection) {
		m_action.selectionChanged(action, selection);
	}
	
    public void run() {
    	// delegate the run to the wrapped action delegate
    	m_action.run(this);
    }
}
