/*
 * Contributes Run, Run Settings, Run Profiling and New Version entries to a navigator's context
 * menu for routine nodes. init builds the actions and subscribes to the view's selection, but only
 * when the viewer is a ProjectExplorerViewer. Selections arriving by listener event or by
 * setContext are stored and pushed into each action so it recomputes its enablement.
 * fillContextMenu inserts the three run actions after "group.build" and adds New Version after
 * "group.new" only for native SQL procedures with resolvable connection info. dispose drops the
 * actions and unsubscribes from the selection provider.
 */
package com.ibm.datatools.routines.actions;

import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * RoutineActions is an Eclipse action extension to provide routine actions.
 * ex. Run, Run Settings, Run Profiling, New Version
 * 
 */
public class RoutineActions extends CommonActionProvider implements ISelectionChangedListener {


	private RoutineRunAction runAction;
	private RoutineRunSettingsAction runSettingsAction;
	private RoutineRunProfilingAction runProfilingAction;
	private NewVersionAction newVersionAction;	
	/**
	 * Latest selection; setSelection substitutes StructuredSelection.EMPTY for non-structured
	 * input. It stays null before the first selection and after dispose, and fillContextMenu then
	 * adds nothing.
	 */
	private IStructuredSelection selection;
	
	private ISelectionProvider selectionProvider;

	/**
	 * Creates the routine actions.
	 */
	private void makeActions() 
	{		
	    // Shared workbench images supply the disabled-state icon for the three run actions.
	    @SuppressWarnings("deprecation")		
		ISharedImages images= PlatformUI.getWorkbench().getSharedImages();

	    runAction =new RoutineRunAction(RoutinesMessages.RUN_MENU);
	    runAction.setDisabledImageDescriptor(images.getImageDescriptor(org.eclipse.ui.ISharedImages.IMG_TOOL_PASTE_DISABLED));
	    runAction.setImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("run"));

	    runSettingsAction =new RoutineRunSettingsAction(RoutinesMessages.RUN_SETTINGS_MENU);
	    runSettingsAction.setDisabledImageDescriptor(images.getImageDescriptor(org.eclipse.ui.ISharedImages.IMG_TOOL_PASTE_DISABLED));
	    runSettingsAction.setImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("run_settings"));

	    // Run Profiling reuses the "run" icon of the Run action, with a different label.
	    runProfilingAction = new RoutineRunProfilingAction(RoutinesMessages.RUN_PROFILING_MENU);
	    runProfilingAction.setDisabledImageDescriptor(images.getImageDescriptor(org.eclipse.ui.ISharedImages.IMG_TOOL_PASTE_DISABLED));
	    runProfilingAction.setImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("run"));
	    
	    // New Version gets no images.
	    newVersionAction = new NewVersionAction(RoutinesMessages.NewVersionWizard_project_action);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
	 */
	public void init(ICommonActionExtensionSite aConfig) {
		
		// In any other viewer the action fields stay null and no selection listener is registered.
		if ( aConfig.getStructuredViewer() instanceof ProjectExplorerViewer) {
			makeActions();
			// register selection listener
			selectionProvider = aConfig.getViewSite().getSelectionProvider();
			selectionProvider.addSelectionChangedListener(this);
		}
	}

	// build the popup menu for routine
	public void fillContextMenu(IMenuManager aMenuMgr) {

		if ( selection==null )
			return;

		// run profiling
		runProfilingAction.selectionChanged(selection);
		// Each insertAfter places its item directly after the group marker. The item inserted last
		// therefore appears first, giving the menu order Run, Run Settings, Run Profiling.
		aMenuMgr.insertAfter("group.build", runProfilingAction); 
		
		// run Settings
		runSettingsAction.selectionChanged(selection);
		aMenuMgr.insertAfter("group.build", runSettingsAction);

		// Run 
		runAction.selectionChanged(selection);
		aMenuMgr.insertAfter("group.build", runAction);

		// new version 
		Object obj = selection.getFirstElement();
		// Only the first selected element decides whether New Version is offered.
		if( obj!=null && obj instanceof IRoutineNode )
		{
			Routine r = ((IRoutineNode)obj).getRoutine();
			if ( r instanceof DB2Procedure ) {
				if ( "SQL".equals(r.getLanguage()) ) {
					ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(r);
					// Offered only when connection info resolves for the procedure and
					// Utility.isNativeSQLSP accepts it on that connection.
					if (conInfo != null && Utility.isNativeSQLSP((DB2Routine)r, conInfo)) {
						newVersionAction.selectionChanged(selection);
						aMenuMgr.insertAfter("group.new", newVersionAction); //$NON-NLS-1$
					}
				}
			}
			
		}
		
		
	}

	// listen to tree selection change
	public void selectionChanged(SelectionChangedEvent event) {
		// Listener path: every tree selection change refreshes the stored selection and each
		// action's state.
		setSelection(event.getSelection());
	}
	
	// initial action context
	public void setContext(ActionContext context) 
	{
		// Context path: the selection carried by the action context is applied the same way as a
		// listener event.
		super.setContext(context);
		
		// retrieve selection and update actions state
		setSelection(context.getSelection());
	}

    /**
     * Internal: Sets the selection for this action group.
     * Publicly, use setContext.

     * @param sel
	 */
	private void setSelection(ISelection sel) 
	{	   
	    // when there is no valid selection, create an empty structured one
	    selection= (sel instanceof IStructuredSelection) ? (IStructuredSelection)sel : StructuredSelection.EMPTY;
	    // Each action's selectionChanged re-evaluates its enabled state against the new selection.
	    runAction.selectionChanged(selection);
	    runSettingsAction.selectionChanged(selection);
	    if(runProfilingAction!=null)
	    {
	    	runProfilingAction.selectionChanged(selection);
	    }
	    if(newVersionAction != null){
	    	newVersionAction.selectionChanged(selection);
	    }
	}


	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.CommonActionProvider#dispose()
	 */
	public void dispose() {

		// Releasing the actions and selection lets fillContextMenu return early if it is called
		// after dispose.
		runAction = null;
		runSettingsAction = null;
		runProfilingAction = null;
		newVersionAction = null;
		selection = null;
		
		// unregister selection changed
		if (selectionProvider != null) {
			// Removes the listener added in init; the provider is null when init skipped
			// registration.
			selectionProvider.removeSelectionChangedListener(this);
			selectionProvider = null;
		}
	}

}
