/*
 * Adds a deploy action to a navigator context menu for routine, JAR and folder selections. init
 * decides from the viewer type which action settings, menu group and checks apply, and registers
 * this provider as a listener on the view's selection provider. Selection events and setContext
 * both go through setSelection, which stores the selection and forwards it to the action.
 * fillContextMenu adds the action only when the stored selection passes isEnabled and the database
 * containment check. init must run before the other methods because they use deployAction, and
 * dispose removes the listener.
 */
package com.ibm.datatools.db2.routines.deploy.ui.actions;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.inodes.IJar;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class DeployMenuAction extends CommonActionProvider implements
        ISelectionChangedListener {

    /**
     * Created in init and used both for the menu entry and for selection updates; dispose sets it
     * to null.
     */
    protected DeployAction deployAction;
    /**
     * Set once in init; it picks the menu group and the containment check, and it decides whether
     * isEnabled filters anything at all.
     */
    private boolean fromProjectExplorer;
    /**
     * Once setSelection has run this is never null, because a non-structured selection is replaced
     * by the empty selection.
     */
    private IStructuredSelection selection;
    private ISelectionProvider selectionProvider;

    public DeployMenuAction() {
    }

    @Override
    public void init(ICommonActionExtensionSite aConfig) {
        StructuredViewer strucViewer = aConfig.getStructuredViewer();
        // Both branches register this provider with the view site's selection provider; only the
        // action's constructor arguments and the flag differ.
        if (strucViewer instanceof ProjectExplorerViewer) {
            // From Project Explorer
            deployAction = new DeployAction("deployaction",
                    8, true);
            selectionProvider = aConfig.getViewSite().getSelectionProvider();
            selectionProvider.addSelectionChangedListener(this);
            fromProjectExplorer = true;
        } else {
            deployAction = new DeployAction("deployaction",
                    9, false);
            selectionProvider = aConfig.getViewSite().getSelectionProvider();
            selectionProvider.addSelectionChangedListener(this);
            fromProjectExplorer = false;
        }
    }

    @Override
    public void fillContextMenu(IMenuManager aMenu) {
        fillContextMenu(aMenu, selection);
    }

    public void fillContextMenu(IMenuManager menuManager,
            IStructuredSelection aSelection) {
        // In Project Explorer the selection must pass isEnabled and the DB2-or-Cloudscape
        // containment check. In other viewers only DB2 containment matters, because isEnabled
        // returns true there.
        if (aSelection != null && isEnabled(aSelection, fromProjectExplorer)
                && (fromProjectExplorer && DeployAction.isContainedByDB2OrCloudscape(aSelection) ||
                    fromProjectExplorer == false && DeployAction.isContainedByDB2(aSelection)) ) {
            // Project Explorer puts the action in the build group; other viewers insert it after
            // the additions marker.
            if (fromProjectExplorer)
                menuManager.appendToGroup(
                        "group.build", deployAction); //$NON-NLS-1$
            else
                menuManager.insertAfter("additions", //$NON-NLS-1$
                        deployAction);
            menuManager.update();
            // Sends the selection to the action again so its state matches the menu that is about
            // to be shown.
            deployAction.selectionChanged(aSelection);
        }
    }

    public void selectionChanged(SelectionChangedEvent event) {
        setSelection(event.getSelection());
    }

    @Override
    public void setContext(ActionContext context) {
        super.setContext(context);
        setSelection(context.getSelection());
    }

    private void setSelection(ISelection aSelection) {
        // A null or non-structured selection becomes StructuredSelection.EMPTY, so the later calls
        // need no null checks.
        selection = (aSelection instanceof IStructuredSelection) ? (IStructuredSelection) aSelection
                : (IStructuredSelection) StructuredSelection.EMPTY;
        // In Project Explorer the action is updated only for selections that isEnabled accepts; in
        // other viewers every selection is forwarded.
        if (fromProjectExplorer && isEnabled(selection, fromProjectExplorer)
                || fromProjectExplorer == false) {
            deployAction.selectionChanged(selection);
        }
    }

    /**
     * Outside Project Explorer this always returns true. Inside, only the first selected element
     * counts: a virtual folder whose parent is a database development project, a routine node
     * whose routine passes isSupportedType, or a JAR. The project found this way must also have
     * the database development nature. An empty selection, any other element type, a missing
     * project or a CoreException all give false.
     */
    private boolean isEnabled(IStructuredSelection aSelection,
            boolean isFromProjectExplorer) {
        boolean isEnabled = true;
        if (isFromProjectExplorer) {
            IProject project = null;

            if (aSelection.getFirstElement() instanceof IVirtual) {
                IVirtual virtualFolder = (IVirtual) aSelection
                        .getFirstElement();
                if (virtualFolder.getParent() instanceof IDatabaseDevelopmentProject) {
                    IDatabaseDevelopmentProject projNode = (IDatabaseDevelopmentProject) virtualFolder
                            .getParent();
                    project = (IProject) projNode.getResource();
                }

            } else if (aSelection.getFirstElement() instanceof IRoutineNode) {
                IRoutineNode selectedResource = (IRoutineNode) aSelection
                        .getFirstElement();
                if (!isSupportedType(selectedResource.getRoutine())) {
                    isEnabled = false;
                }
                project = selectedResource.getResource().getProject();
            } else if (aSelection.getFirstElement() instanceof IJar) {
                IJar selectedResource = (IJar) aSelection.getFirstElement();
                project = selectedResource.getResource().getProject();
            }

            try {
                if (project == null
                        || !project
                                .hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature")) //$NON-NLS-1$
                    isEnabled = false;
            } catch (CoreException e) {
                isEnabled = false;
            }
        }
        return isEnabled;
    }

    /**
     * Removes the listener and drops the references, so the menu and selection methods must not be
     * called after this.
     */
    public void dispose() {
        if (selectionProvider != null) {
            selectionProvider.removeSelectionChangedListener(this);
            selectionProvider = null;
        }
        selection = null;
        deployAction = null;
    }
    
    /**
     * Verifies the routine is a SQL, PL/SQL, Java or SPL stored procedure
     * or a user defined function
     */
    public boolean isSupportedType(Routine routine) 
    {
    	// A null routine or a null language is rejected. A procedure is accepted only for the four
    	// listed languages, compared ignoring case, so "sql" passes and "C" does not. Any user
    	// defined function with a language is accepted.
    	boolean bSupported = false;
    	if ((routine != null) && (routine.getLanguage() != null))
    	{
    		if(routine instanceof Procedure)
    		{
    			if (routine.getLanguage().equalsIgnoreCase("SQL") ||
    					routine.getLanguage().equalsIgnoreCase("PL/SQL") ||
    					routine.getLanguage().equalsIgnoreCase("Java") ||
    					routine.getLanguage().equalsIgnoreCase("SPL") )			
    			{
    				bSupported = true;
    			}
    		}
    		else if (routine instanceof UserDefinedFunction)
    		{
    			bSupported = true;
    		}
    	}	
		return 	bSupported;
    }

}
