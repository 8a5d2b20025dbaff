/*
 * Menu action that opens the automatic-maintenance task assistant editor for the selected catalog
 * object. A provider calls setCommonViewer and then selectionChanged, which stores the event and
 * sets the enabled state from shouldBeEnabled. run later reads the first element of that stored
 * event, so selectionChanged must have been called before run. The editor input and the task
 * assistant launch both use the same element and the same assistant id string.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.configAutoMaint.ConfigAutoMaintTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Overview: To provide an entry point in the Explorer navigator to launch the
 * "Configure Automatic Maintenance" Database Activity User Assistant wizard.
 */
public class ConfigAutoMaintAction extends Action {

    /**
     * LI18N: Text to be displayed in the Configure Automatic Maintenance menu
     * option.
     */
    private static final String TEXT = IAManager.CONFIG_AUTO_MAINT_ACTION_NAME;

    /**
     * Last event given to selectionChanged; run takes its selection from here, so it must be set
     * before run is invoked.
     */
    protected SelectionChangedEvent event;
    protected CommonViewer viewer;

    public ConfigAutoMaintAction() {

        setText(TEXT);
        setToolTipText(TEXT);
        setImageDescriptor(IconManager
                .getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/" + 
                		"config-automaint.gif")); //$NON-NLS-1$
    }

    /**
     * Returns true only when the element maps to a connection profile, isDB2UDB holds, and either
     * versionGreaterThan("V9.1") is true or hasMultiplePartitions is false. For example, a profile
     * whose version check returns false but which has a single partition is enabled, while the
     * same profile with multiple partitions is disabled.
     */
    public boolean shouldBeEnabled(Object o) {
        IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
        if (cp == null) {
            return false;
        }
        ModelHelper mh = new ModelHelper(cp);
        if (!mh.isDB2UDB()) {
            return false;
        } else {
            if (mh.isDB2UDB() && ((mh.versionGreaterThan("V9.1")) || (mh 
                    .hasMultiplePartitions() == false)))
                return true;
            else
                return false;
        }
    }

    public void setCommonViewer(CommonViewer viewer) {
        this.viewer = viewer;
    }

    public void selectionChanged(SelectionChangedEvent event) {
        this.event = event;
        // Enablement is recomputed from the first selected element on every call, so the action's
        // state follows the latest event.
        super.setEnabled(shouldBeEnabled(((IStructuredSelection) event
                .getSelection()).getFirstElement()));
    }

    public void run() {
        try {
            // The input wraps the selected element with the assistant id, and startTaskAssistant
            // below receives that same id string and element.
            ConfigAutoMaintTAInput input = new ConfigAutoMaintTAInput(
                    ((IStructuredSelection) event.getSelection())
                            .getFirstElement(),
                    "com.ibm.datatools.database.configautomaint");

            TaskAssistantHelper tHelper = new TaskAssistantHelper();

            tHelper.startTaskAssistant(((IStructuredSelection) event
                    .getSelection()).getFirstElement(),
                    "datatools.adm.ui.ConfigAutoMaintEditor",
                    "com.ibm.datatools.database.configautomaint", input);
        } catch (Exception e) {
            // Any exception while building the input or starting the assistant is only printed to
            // standard error; the user sees no dialog.
            e.printStackTrace();
        }
    }

    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 © Copyright Examplesoft 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
    }
}
