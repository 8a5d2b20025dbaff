package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.stopdatabase.StopDatabaseTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The Stop Database Action for the specific connection profile.
 * 
 */
public class StopDatabaseAction extends Action {

    /**
     * The popup menu action menu text
     */
    private static final String TEXT = IAManager.StopDatabaseAction_Stop;

    /**
     * Set from the most recent selection event; run() reads it and fails if no event has been
     * delivered yet.
     */
    protected SelectionChangedEvent event;
    protected CommonViewer viewer;

    /**
     * Constructor
     * 
     */
    public StopDatabaseAction() {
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

    /**
     * Determine if the menu item should be enabled or disabled.
     * 
     * @param o
     *            The selected object
     * @return true if it is a DB2 UDB connection profile. Otherwise false.
     */
    public boolean shouldBeEnabled(Object o) {

        IConnectionProfile cp = ModelHelper.getConnectionProfile(o);

        // Object is not a ConnnectionProfile
        if (cp == null)
            return false;

        ModelHelper mh = new ModelHelper(cp);

        return mh.isDB2UDB();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        // Only the first selected element is used; a multi-selection stops just that one.
        Object o = ((IStructuredSelection) event.getSelection())
                .getFirstElement();

        // This may be null for an object that is not a profile. Unlike shouldBeEnabled, run() does
        // not check, so the null profile would go into the task assistant input.
        IConnectionProfile cp = ModelHelper.getConnectionProfile(o);

        // The string is the task identifier and must match the one passed to startTaskAssistant
        // below.
        StopDatabaseTAInput input = new StopDatabaseTAInput(cp,
                "com.ibm.datatools.database.stopdatabase");
        // The selection is read again rather than reusing o. Both reads see the same stored event,
        // so they give the same element.
        new TaskAssistantHelper()
                .startTaskAssistant(
                        ((IStructuredSelection) event.getSelection())
                                .getFirstElement(),
                        "datatools.adm.db2.luw.ui.StopDatabaseEditor",
                        "com.ibm.datatools.database.stopdatabase", input);
    }

    /**
     * Returns a fixed legal notice string. It depends on nothing in the action.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Acme " //$NON-NLS-1$
                + "5724-X85 " + "\u00A9 Copyright Acme Corp. 2005, 2010. All Rights Reserved. " //$NON-NLS-1$ 
                + "US Government Users Restricted Rights - Use, duplication or disclosure restricted " //$NON-NLS-1$
                + "by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }

}
