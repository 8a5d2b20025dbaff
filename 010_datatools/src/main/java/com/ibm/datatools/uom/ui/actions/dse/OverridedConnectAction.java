package com.ibm.datatools.uom.ui.actions.dse;

import org.eclipse.datatools.connectivity.ui.actions.ConnectAction;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;

/**
 * Connect action used by the double-click handler for supported database types; connecting is left
 * to the superclass.
 */
public class OverridedConnectAction extends ConnectAction {
    /**
     * Default constructor. The selection is expected to be set later.
     */
    public OverridedConnectAction() {
        super();
    }

    /**
     * Constructs a connect action with the given shell.
     * 
     * @param shell
     */
    public OverridedConnectAction(Shell shell) {
        super(shell);
    }

    /**
     * Connects to the selected connection profile.
     * 
     * @param action
     *            the invoking action, passed on to the superclass
     */
    public void run(IAction action) {
        // Reading the first element has no effect on the connection; the superclass run does all
        // the work with the same selection.
        if (getSelection() instanceof IStructuredSelection) {
            IStructuredSelection ssel = (IStructuredSelection) getSelection();
            if (!ssel.isEmpty()) {
                ssel.getFirstElement();
            }
        }
        super.run(action);
    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

}
