/*
 * Editor action delegate that records the editor it is attached to and, on each run, builds a new
 * DiscoveryFindBestAction, hands it that editor and runs it.
 */
package com.ibm.datatools.metadata.discovery.ui.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * Invokes the find best wizard.
 * 
 */
public class DiscoveryWizardFindBestAction implements IEditorActionDelegate {

    private IEditorPart fEditorPart;

    public DiscoveryWizardFindBestAction() {
    }

    public void setActiveEditor(IAction action, IEditorPart targetEditor) {
        fEditorPart = targetEditor;
    }

    public void run(IAction action) {

        DiscoveryFindBestAction findBest = new DiscoveryFindBestAction();
        // If run comes before setActiveEditor, null is handed on as the editor.
        findBest.setActiveEditor(fEditorPart);
        findBest.run();
    }

    public void selectionChanged(IAction action, ISelection selection) {
    }
}
