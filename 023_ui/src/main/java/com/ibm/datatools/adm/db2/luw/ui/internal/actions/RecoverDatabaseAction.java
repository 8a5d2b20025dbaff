/*
 * Menu action that opens the recover editor for the selected database-level object, plus a check
 * of whether recovery applies to a given object. run takes the first element of the stored
 * selection event and wraps it in a RecoverTAInput. It then starts the task assistant on that
 * element. shouldBeEnabled applies the connection-profile and version test that
 * RecoverDatabaseActionProvider also makes before adding this action.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.recover.RecoverTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class RecoverDatabaseAction extends Action
{
    private static final String TEXT = IAManager.RecoverAction_Label;
    protected SelectionChangedEvent event;
    protected CommonViewer viewer;

    public RecoverDatabaseAction()
    {
        setText(TEXT);
        setToolTipText(TEXT);
        setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/recover.png")); //$NON-NLS-1$
    }

    public void setCommonViewer(CommonViewer viewer)
    {
        this.viewer = viewer;
    }

    public void selectionChanged(SelectionChangedEvent event)
    {
        this.event = event;
    }

    public void run()
    {
        // Read once and used for both the input and the helper. No EObject cast is made, so the
        // element reaches RecoverTAInput as a plain Object.
        Object sel = ((IStructuredSelection) this.event.getSelection()).getFirstElement();
        RecoverTAInput input = new RecoverTAInput(sel,
                  "com.ibm.datatools.databaseortablespace.recover");//$NON-NLS-1$
        TaskAssistantHelper h = new TaskAssistantHelper();
        // These editor and task ids are the same as in RecoverTablespaceAction, so both actions
        // open the same editor and task.
        h.startTaskAssistant(sel,                                        
                             "datatools.adm.db2.luw.ui.RecoverEditor",//$NON-NLS-1$
                             "com.ibm.datatools.databaseortablespace.recover", input);//$NON-NLS-1$
    }

    /**
     * Returns true only when a connection profile is found for o and its ModelHelper reports both
     * isDB2UDB and versionGreaterThan("V8.2"). A null profile, or either check failing, ends at
     * the final return false. For example, a profile for which isDB2UDB is true but
     * versionGreaterThan("V8.2") is false gives false.
     */
    public boolean shouldBeEnabled(Object o)
    {
        IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
        if (cp == null)
        {
            return false;
        }
        else
        {
            ModelHelper mh = new ModelHelper(cp);
            if (mh.isDB2UDB() && mh.versionGreaterThan("V8.2"))
                return true;
        }
        return false;
    }

    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$
    }
}
