/*
 * Starts the stop-instance task assistant for the element selected in the navigator. The provider
 * stores the viewer and a selection event through setCommonViewer and selectionChanged, and run()
 * later reads the first element of that stored selection. An Instance first goes through a
 * connection profile selection dialog, and cancelling that dialog ends the action. Any other
 * element goes straight to the assistant. The same element and task id go both into the
 * StopInstanceTAInput and to TaskAssistantHelper.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.stopinstance.StopInstanceTAInput;
import com.ibm.datatools.adm.expertassistant.ui.util.ConnectionProfileSelectionDialog;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The Stop Instance Action.
 * 
 */
public class StopInstanceAction extends Action {

    /**
     * The popup menu action menu text
     */
    private static final String TEXT = IAManager.StopInstanceAction_StopInstance;

    /**
     * Null until selectionChanged is called, so run() depends on the provider having filled the
     * menu first.
     */
    protected SelectionChangedEvent event;
    protected CommonViewer viewer;

    /**
     * Constructor
     * 
     */
    public StopInstanceAction() {
        setText(TEXT);
        setToolTipText(TEXT);
        setImageDescriptor(IconManager
                .getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/stop.gif"));
    }

    /**
     * Sets the CommonViewer on which to perform actions
     * 
     * @param viewer
     *            the CommonViewer
     */
    public void setCommonViewer(CommonViewer viewer) {
        this.viewer = viewer;
    }

    /**
     * Set the current selection
     * 
     * @param event
     *            the selection change event
     */
    public void selectionChanged(SelectionChangedEvent event) {
        this.event = event;
    }
   

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        Object o = ((IStructuredSelection) event.getSelection())
                .getFirstElement();
        if (o instanceof Instance) {
            ConnectionProfileSelectionDialog profileSelectionDialog = new ConnectionProfileSelectionDialog(
                    Display.getDefault() .getActiveShell(), (Instance) o);
            // open() blocks until the dialog closes and returns its code; any code other than
            // Dialog.OK, such as a cancel, ends the action before the assistant starts.
            int returnCode = profileSelectionDialog.open();
            if (returnCode != Dialog.OK) {
                return;
            }
        }

        

        // Reached for an Instance only after the dialog was confirmed, and for every other element
        // with no dialog at all; o is passed on unchanged in both cases.
        StopInstanceTAInput input = new StopInstanceTAInput(o,
                "com.ibm.datatools.instance.stopinstance");
        // The task id here is the same literal given to StopInstanceTAInput, and the two must stay
        // equal when either is changed.
        new TaskAssistantHelper()
                .startTaskAssistant(
                    o,
                        "datatools.adm.db2.luw.ui.StopInstanceEditor",
                        "com.ibm.datatools.instance.stopinstance", input);
    }
    
    /**
     * Returns a constant notice string and reads no state.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Acme " //$NON-NLS-1$
                + "5724-X85 " + "\u00A9 Copyright Acme Corp. 2005, 2010. All Rights Reserved. " //$NON-NLS-1$ 
                + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
                + "by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }

}
