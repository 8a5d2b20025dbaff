/*
 * Property sheet page whose contributor also serves as the workbench part. The workbench Undo and
 * Redo actions are routed to that part through the GMF global action manager. Label changes are
 * passed on only while the page's title widget is alive.
 */
package com.ibm.datatools.modeler.properties;

import org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyComposite;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyTitle;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;

public class PropertySheetPage extends DataToolsTabbedPropertySheetPage
{
    public static String CONTRIBUTOR_ID = "com.ibm.datatools.properties";

    private IWorkbenchPart workbenchPart;

    public PropertySheetPage(ITabbedPropertySheetPageContributor tabbedPropertySheetPageContributor)
    {
        super(tabbedPropertySheetPageContributor);
        // The contributor must also be an IWorkbenchPart, or this cast fails when the page is
        // built.
        workbenchPart = (IWorkbenchPart) tabbedPropertySheetPageContributor;

    }

    public void setActionBars(IActionBars actionBars)
    {
        // wire Undo and Redo
        super.setActionBars(actionBars);    
        // Handlers are created for workbenchPart, so Undo and Redo pressed in this page act for
        // the contributing part.
        actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), 
        		GlobalActionManager.getInstance().createActionHandler(workbenchPart, GlobalActionId.UNDO));
        actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), 
        		GlobalActionManager.getInstance().createActionHandler(workbenchPart, GlobalActionId.REDO));
    }

    public void labelProviderChanged(LabelProviderChangedEvent event)
    {
        // Skips the event if the control is not yet created, has no title, or its title is
        // disposed.
        TabbedPropertyComposite c = (TabbedPropertyComposite) getControl();
        if (c != null)
        {
            TabbedPropertyTitle title = c.getTitle();
            if (title != null)
            {
                if (!title.isDisposed())
                {
                    super.labelProviderChanged(event);
                }
            }
        }
    }

}
