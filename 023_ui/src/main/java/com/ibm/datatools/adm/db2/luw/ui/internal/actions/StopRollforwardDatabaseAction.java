package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.stoprollforward.StopRollforwardTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The Stop Rollforward Action for the specific connection profile
 * 
 */
public class StopRollforwardDatabaseAction extends Action {

    /**
     * The popup menu action menu text
     */
    private static final String TEXT = IAManager.StopRollforwardAction_Label;

    /**
     * Set by selectionChanged; run() dereferences it without a null check.
     */
    protected SelectionChangedEvent event;
    protected CommonViewer viewer;

    /**
     * Constructor
     * 
     */
    public StopRollforwardDatabaseAction() {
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
     * 
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {

        // The first selected element is passed as is, whatever its type. The task id string must
        // match the one given to startTaskAssistant.
        StopRollforwardTAInput input = new StopRollforwardTAInput(
                ((IStructuredSelection) event.getSelection())
                        .getFirstElement(),
                "com.ibm.datatools.databaseortablespace.stoprollforward");

        // The selection is read a second time; both reads come from the same stored event, so they
        // see the same element.
        new TaskAssistantHelper()
                .startTaskAssistant(
                        ((IStructuredSelection) event.getSelection())
                                .getFirstElement(),
                        "datatools.adm.db2.luw.ui.StopRollforwardEditor",
                        "com.ibm.datatools.databaseortablespace.stoprollforward",
                        input);
    }

    /**
     * Returns a fixed legal notice string. The concatenated pieces form a single line.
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
