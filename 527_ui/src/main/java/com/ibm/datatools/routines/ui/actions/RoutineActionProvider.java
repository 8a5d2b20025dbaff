/*
 * Adds routine actions to the Data Project Explorer context menu and keeps them in step with the
 * view's selection. init creates the actions and registers as a selection listener only when the
 * viewer is a ProjectExplorerViewer; otherwise every action stays null and the menu hook adds
 * nothing. The current selection arrives from the listener or from setContext and is pushed to the
 * run and new-version actions. When the menu opens, the run action is always added to the build
 * group. New-version and activate actions are added only for SQL DB2 procedures or functions whose
 * project connection supports new versions.
 */
package com.ibm.datatools.routines.ui.actions;

import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;
import com.ibm.datatools.routines.actions.ActivateAction;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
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

/**
 * Provides popup menu actions for use on the Data Development Project Explorer
 * view
 * 
 */
public class RoutineActionProvider extends CommonActionProvider implements ISelectionChangedListener {

	// run action - uses the RoutineRunAction
	private RoutineRunAction runAction;

	/**
	 * Offered only for SQL procedures and functions whose connection supports new versions.
	 */
	private ZOSNativeSPandUDFSupportAction newVersionAction;

	// activate action - uses the ActivateAction
	private ActivateAction activateAction;

	/**
	 * Never null after setSelection: a non-structured selection becomes the empty structured
	 * selection.
	 */
	private IStructuredSelection selection;
	
	/**
	 * Kept so dispose can remove this listener from the same provider.
	 */
	private ISelectionProvider selectionProvider;
	
	/**
	 * Creates actions.
	 */
	private void makeActions() {

		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();

		runAction = new RoutineRunAction(RoutinesMessages.RUN_MENU);
		runAction.setDisabledImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
		runAction.setImageDescriptor(RoutinesUIPlugin.getDefault().getImageDescriptor("run"));

		// new version action - uses ZOSNativeSPandUDFSupportAction
		newVersionAction = new ZOSNativeSPandUDFSupportAction(RoutinesMessages.NewVersionWizard_project_action);

		activateAction = new ActivateAction(RoutinesMessages.ACTIVATE_VERSION_LABEL_TEXT);

	}

	public void init(ICommonActionExtensionSite aConfig) {
		// Other viewers get no actions and no listener, and fillContextMenu then returns at once
		// because runAction is null.
		if (aConfig.getStructuredViewer() instanceof ProjectExplorerViewer) {
			makeActions();
			selectionProvider = aConfig.getViewSite().getSelectionProvider();
			selectionProvider.addSelectionChangedListener(this);
		}
	}
	
	/**
	 * Handles right click in Data Project Explorer view
	 * 
	 * @param aMenuMgr
	 */
	public void fillContextMenu(IMenuManager aMenuMgr) {
		// Returns early before init has created actions, or after dispose has cleared them.
		if (selection == null || runAction == null)
			return;
		// update actions
		runAction.selectionChanged(selection);
		aMenuMgr.appendToGroup("group.build", runAction); //$NON-NLS-1$
	
		// Only the first selected element decides whether the version actions appear.
		Object obj = selection.getFirstElement();
		if (obj != null && obj instanceof IRoutineNode) {
			Routine r = ((IRoutineNode)obj).getRoutine();
			if ((r instanceof DB2Procedure || r instanceof DB2UserDefinedFunction) && "SQL".equals(r.getLanguage())) { //$NON-NLS-1$
				IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(r));
				// The cast is safe because the check above allows only DB2 procedures and
				// functions; a project without a profile gets no version actions.
				if (profile != null && Utility.isNewVersionSupported((DB2Routine)r, profile)) {
					newVersionAction.selectionChanged(selection);
					aMenuMgr.insertAfter("group.new", newVersionAction); //$NON-NLS-1$
					
					activateAction.selectionChanged(selection);
					// Both actions go directly after group.new, so the activate action, added
					// second, appears above the new-version action.
					aMenuMgr.insertAfter("group.new", activateAction); //$NON-NLS-1$
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		setSelection(event.getSelection());
	}

	/**
	 * Retargets actions with the selection of the given context.
	 * 
	 * @param context
	 *            current action context
	 */
	public void setContext(ActionContext context) {
		super.setContext(context);
		setSelection(context.getSelection());
	}


	/**
	 * Retargets actions with the current selection.
	 * 
	 * @param aSelection
	 *            current selection
	 */
	private void setSelection(ISelection aSelection) {
		
		// Any non-structured selection, including null, is stored as the empty selection so later
		// calls can use it directly.
		selection = (aSelection instanceof IStructuredSelection) ? (IStructuredSelection) aSelection : (IStructuredSelection) StructuredSelection.EMPTY;
		
		if (selection != null) {
			
			if (runAction != null)
				runAction.selectionChanged(selection);
	
			// The activate action is not refreshed here; fillContextMenu updates it just before
			// adding it.
			if (newVersionAction != null)
				newVersionAction.selectionChanged(selection);
		}
	}
	
	public void dispose() {
		runAction = null;
		newVersionAction = null;
		selection = null;
		if (selectionProvider != null) {
			// Unregistering stops selection events from reaching this provider after it is
			// disposed.
			selectionProvider.removeSelectionChangedListener(this);
			selectionProvider = null;
		}
	}

}
