/*
 * Editor action delegate that keeps the editor it is attached to and, on each run, creates a new
 * DiscoveryFindSameNameAction, binds it to that editor and runs it.
 */
package com.ibm.datatools.metadata.discovery.ui.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * Invokes the find same name wizard
 * 
 */
public class DiscoveryWizardFindSameNameAction implements
        IEditorActionDelegate {

	private IEditorPart fEditorPart;

    public DiscoveryWizardFindSameNameAction() {
    }

    public void setActiveEditor(IAction action, IEditorPart targetEditor) {
        fEditorPart = targetEditor;
    }

    public void run(IAction action) {

        // A fresh action per run means no action state carries over from one run to the next.
        DiscoveryFindSameNameAction findSame = new DiscoveryFindSameNameAction();
        findSame.setActiveEditor(fEditorPart);
        findSame.run();
        	
    }

    public void selectionChanged(IAction action, ISelection selection) {
    }
}
