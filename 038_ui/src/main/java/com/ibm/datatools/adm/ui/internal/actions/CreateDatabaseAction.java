/*
 * Acts as a view action delegate that ignores selection changes and, when run, shows an
 * information dialog over the shell of the view it was initialised with.
 */
package com.ibm.datatools.adm.ui.internal.actions;

import com.ibm.datatools.adm.ui.internal.i18n.IAManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;

public class CreateDatabaseAction implements IViewActionDelegate {

    /**
     * The currently targeted workbench part
     */
    private IWorkbenchPart m_targetPart;

    /**
     * @see IViewActionDelegate#init(IViewPart)
     */
    public void init(IViewPart p_view) {
        // run depends on this reference, so init must be called before run; otherwise m_targetPart
        // is null and run fails.
        m_targetPart = p_view;
    }

    /**
     * @see IActionDelegate#run(IAction)
     */
    public void run(IAction p_action) {
        // Title and message are both externalised strings read from IAManager fields.
        MessageDialog.openInformation(m_targetPart.getSite().getShell(),
                IAManager.CreateDatabaseAction_Error,
                IAManager.CreateDatabaseAction_ToBeCompleted);
    }

    /**
     * @see IActionDelegate#selectionChanged(IAction, ISelection)
     */
    public void selectionChanged(IAction p_action, ISelection p_selection) {
    }
    
    public static String copyright(){
    	return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
    }
}
