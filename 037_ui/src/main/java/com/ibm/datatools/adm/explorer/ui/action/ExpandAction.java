/*
 * Open action for the explorer tree. initialize supplies the viewer and selectionChanged stores
 * the latest selection event; both must be called before run, which reads both fields. run either
 * connects a qualifying profile or toggles the expansion of the first selected element.
 */
package com.ibm.datatools.adm.explorer.ui.action;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ui.actions.ConnectAction;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Handles expand/collapse of nodes in master view. Double click on a
 * disconnected connection profile that has no system name property performs
 * the connect action. Otherwise, expands or collapses the specified tree node.
 * 
 */

public class ExpandAction extends Action {

    private SelectionChangedEvent myEvent;

    private CommonViewer myViewer;

    public ExpandAction() {
        super();
    }

    public void initialize(CommonViewer viewer) {
        myViewer = viewer;
    }

    private Object getSelection() {
        return ((IStructuredSelection) myEvent.getSelection())
                .getFirstElement();
    }

    /**
     * Toggles by one level only. An expanded node collapses its immediate children; a collapsed
     * node shows its immediate children without expanding deeper.
     */
    private void expand(Object selection) {
        if (myViewer.getExpandedState(selection)) {
            myViewer.collapseToLevel(selection, 1);
        } else {
            myViewer.expandToLevel(selection, 1);
        }

    }

    public void selectionChanged(SelectionChangedEvent event) {
        myEvent = event;
    }

    /**
     * A profile connects only if it lacks the systemName base property and is disconnected. For
     * example, a connected profile, or one with systemName set, is expanded or collapsed instead.
     */
    public void run() {
        Object selection = getSelection();
        if (selection instanceof IConnectionProfile
                && ((IConnectionProfile) selection).getBaseProperties()
                        .getProperty("com.ibm.datatools.adm.explorer.ui.systemName") == null
                && ((IConnectionProfile) selection).getConnectionState() == IConnectionProfile.DISCONNECTED_STATE) {
            ConnectAction action = new ConnectAction();
            action.setSelection(new StructuredSelection(selection));
            action.run(this);
        } else {
            expand(selection);
        }
    }
}
