/*
 * Menu action that starts the rebind task assistant over the current navigator selection. The
 * provider stores a SelectionChangedEvent through selectionChanged before the menu shows. run
 * passes every selected element to RebindTAInput, and the first element to TaskAssistantHelper as
 * the object the assistant opens on.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.rebind.RebindTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class RebindAction extends Action
{
    private static final String TEXT = IAManager.RebindAction_Rebind;
    protected SelectionChangedEvent event;
    protected CommonViewer viewer;

    public RebindAction()
    {
        setText(TEXT);
        setToolTipText(TEXT);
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
        // toArray keeps all selected objects, so a selection of three objects gives an input of
        // three while the assistant below is anchored on the first. A null event or a
        // non-structured selection throws here, and the exception goes to run's caller.
        RebindTAInput input = new RebindTAInput(((IStructuredSelection)event.getSelection()).toArray(), "com.ibm.datatools.adm.db2.luw.ui.internal.rebind"); //$NON-NLS-1$
        TaskAssistantHelper h = new TaskAssistantHelper();
        h.startTaskAssistant(((IStructuredSelection) this.event.getSelection()).getFirstElement(),
            "com.ibm.datatools.adm.db2.luw.ui.internal.rebind.RebindTA", //$NON-NLS-1$
            "com.ibm.datatools.adm.db2.luw.ui.internal.rebind", input); //$NON-NLS-1$
    }

    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$
    }
}
