/*
 * Menu action that opens the quiesce-instance task assistant for the selected object.
 * selectionChanged stores the last SelectionChangedEvent. On run, a QuiesceInstanceTAInput is
 * built from the first selected element, and that element and the input go to TaskAssistantHelper
 * together with an editor id and a task id. selectionChanged must be called before run, because
 * run reads the selection only from the stored event.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.quiesceinstance.QuiesceInstanceTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class QuiesceInstanceAction extends Action
{
    private static final String TEXT = IAManager.QuiesceInstanceAction_QuiesceInstance;
    protected SelectionChangedEvent event;
    protected CommonViewer viewer;

    public QuiesceInstanceAction()
    {
        // The same localized label is the menu text, the tooltip and the title of the error dialog
        // in run.
        setText(TEXT);
        setToolTipText(TEXT);
        setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/quiesce.gif")); //$NON-NLS-1$
    }

    public void setCommonViewer(CommonViewer viewer)
    {
        this.viewer = viewer;
    }

    public void selectionChanged(SelectionChangedEvent event)
    {
        this.event = event;
    }

    /**
     * Any failure, including a missing event, a non-structured selection or a first element that
     * is not an EObject, is caught, printed and shown to the user.
     */
    public void run()
    {
        try
        {
            // The selection is read and cast twice, once for the input and once for the helper.
            // Both calls give the same first element as long as the stored event is not replaced
            // in between.
            QuiesceInstanceTAInput input = new QuiesceInstanceTAInput(
                (EObject) ((IStructuredSelection) this.event.getSelection()).getFirstElement(), "com.ibm.datatools.instance.quiesceinstance"); //$NON-NLS-1$
            TaskAssistantHelper h = new TaskAssistantHelper();
            // The task id given here matches the one passed to the input object above.
            h.startTaskAssistant((EObject) ((IStructuredSelection) this.event.getSelection()).getFirstElement(),
                "datatools.adm.db2.luw.ui.QuiesceInstanceEditor", //$NON-NLS-1$
                "com.ibm.datatools.instance.quiesceinstance", input);//$NON-NLS-1$
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The dialog gets a null parent shell, and e.toString() shows the exception class with
            // its message.
            MessageDialog.openError(null, TEXT, e.toString());
        }
    }

    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$
    }
}
