package com.ibm.datatools.cac.console.ui.properties;

import com.ibm.datatools.cac.console.ui.explorer.providers.virtual.OperatorNode;

import org.eclipse.gmf.runtime.common.ui.action.actions.global.GlobalActionManager;
import org.eclipse.gmf.runtime.common.ui.action.global.GlobalActionId;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyComposite;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyTitle;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Tabbed page whose contributor must also be an IWorkbenchPart; the constructor casts it and fails
 * otherwise.
 */
public class PropertySheetPage extends TabbedPropertySheetPage
{

    /** The identifier for this page's contributor */
    public static String CONTRIBUTOR_ID     = "com.ibm.datatools.cac.properties"; //$NON-NLS-1$

    private IWorkbenchPart workbenchPart;

    /**
     * Creates a property sheet page using the provided tabbed contributor. The
     * contributor is a workbench part.
     * 
     * @param tabbedPropertySheetPageContributor
     *            A tabbed contributor that is a workbench part.
     */
    public PropertySheetPage (
            ITabbedPropertySheetPageContributor tabbedPropertySheetPageContributor)
    {
        super (tabbedPropertySheetPageContributor);
        workbenchPart = (IWorkbenchPart)tabbedPropertySheetPageContributor;
    }

    /**
     * Sets handlers for Undo and Redo actions
     * 
     * @param actionBars
     *            The action bars associated with this page's view
     */
    public void setActionBars (IActionBars actionBars)
    {
        super.setActionBars (actionBars);

        GlobalActionManager GAManager = GlobalActionManager.getInstance ();

        actionBars.setGlobalActionHandler (ActionFactory.UNDO.getId (),
                GAManager.createActionHandler (workbenchPart,
                        GlobalActionId.UNDO));

        actionBars.setGlobalActionHandler (ActionFactory.REDO.getId (),
                GAManager.createActionHandler (workbenchPart,
                        GlobalActionId.REDO));
    }

    /**
     * Passes the label change on only while a TabbedPropertyComposite is
     * attached as the control and its title exists and is not disposed, since
     * the title widget can be disposed outside of this page's control.
     */
    public void labelProviderChanged (LabelProviderChangedEvent event)
    {
        // getControl is cast to TabbedPropertyComposite; it is null before the page's controls are
        // created, in which case the event is dropped.
        TabbedPropertyComposite c = (TabbedPropertyComposite)getControl ();
        if (c != null)
        {
            TabbedPropertyTitle title = c.getTitle ();
            if (title != null && !title.isDisposed ())
            {
                super.labelProviderChanged (event);
            }
        }
    }

	/**
	 * Assumes the selection is structured; the cast fails for other selection types when a tab is
	 * current.
	 */
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		super.selectionChanged(part, selection);
		// Refresh the current tab when an operator node is selected so the
		// information panel shows the current state.
		if(getCurrentTab()!=null && (((IStructuredSelection) selection).getFirstElement() instanceof OperatorNode))
			this.refresh();
	}

}
