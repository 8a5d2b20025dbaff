/*
 * Menu action that opens the recover editor for a selected tablespace-level object. The provider
 * stores a SelectionChangedEvent through selectionChanged. run casts the first selected element to
 * EObject, wraps it in a RecoverTAInput and starts the task assistant on it, using the same editor
 * and task ids as RecoverDatabaseAction.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.recover.RecoverTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class RecoverTablespaceAction extends Action
{
    private static final String TEXT = IAManager.RecoverAction_Label;
    protected SelectionChangedEvent event;
    protected CommonViewer viewer;

    public RecoverTablespaceAction()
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
        // The first selected element must be an EObject, or the cast throws ClassCastException out
        // of run. A null event throws NullPointerException instead.
        RecoverTAInput input = new RecoverTAInput((EObject)((IStructuredSelection)this.event.getSelection()).getFirstElement(), 
                                                          "com.ibm.datatools.databaseortablespace.recover");//$NON-NLS-1$
        TaskAssistantHelper h = new TaskAssistantHelper();
        // The selection is cast again here and gives the same element as above, provided the event
        // does not change in between.
        h.startTaskAssistant((EObject) ((IStructuredSelection) this.event.getSelection()).getFirstElement(),                                        
                             "datatools.adm.db2.luw.ui.RecoverEditor",//$NON-NLS-1$
                             "com.ibm.datatools.databaseortablespace.recover", input);//$NON-NLS-1$
    }

    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$
    }
}
