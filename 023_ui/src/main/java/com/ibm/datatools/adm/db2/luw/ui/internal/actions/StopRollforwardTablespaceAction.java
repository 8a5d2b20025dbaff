/*
 * Opens the stop-rollforward task assistant for a selected table space. The provider supplies the
 * viewer and a selection event. run() takes the first element of that stored event, casts it to an
 * EObject, and passes it both to a StopRollforwardTAInput and to TaskAssistantHelper. It uses the
 * same editor id and task id as StopRollforwardDatabaseAction, so both actions open the same
 * editor and differ only in the object they hand over.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.stoprollforward.StopRollforwardTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The Stop Rollforward Action for the selected table space
 * 
 */
public class StopRollforwardTablespaceAction extends Action {

    /**
     * The popup menu action menu text
     */
    private static final String TEXT = IAManager.StopRollforwardAction_Label;

    /**
     * Null until selectionChanged is called, so run() relies on the provider having filled the
     * menu first.
     */
    protected SelectionChangedEvent event;
    protected CommonViewer viewer;

    /**
     * Constructor
     * 
     */
    public StopRollforwardTablespaceAction() {
        setText(TEXT);
        setToolTipText(TEXT);
        setImageDescriptor(IconManager
                .getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/stop_RollFwdDatabase.gif"));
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
     * 
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        // The cast throws ClassCastException for a first element that is not an EObject, before
        // any assistant opens; a null element passes the cast unchanged.
        StopRollforwardTAInput input = new StopRollforwardTAInput(
        		(EObject)((IStructuredSelection) event.getSelection())
                        .getFirstElement(),
                "com.ibm.datatools.databaseortablespace.stoprollforward");

        // The element is read and cast a second time from the same stored event, so it is the same
        // object the input received; the task id literal must match the input's.
        new TaskAssistantHelper()
                .startTaskAssistant(
                		(EObject)((IStructuredSelection) event.getSelection())
                                .getFirstElement(),
                        "datatools.adm.db2.luw.ui.StopRollforwardEditor",
                        "com.ibm.datatools.databaseortablespace.stoprollforward",
                        input);
    }

    /**
     * Returns a constant notice string and reads no state.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Acme " //$NON-NLS-1$
                + "5724-X85 " //$NON-NLS-1$ 
                + "\u00A9 Copyright Acme Corp. 2005, 2010. All Rights Reserved. US Government " //$NON-NLS-1$
                + // no line break
                "Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$ 
                + "by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }

}
