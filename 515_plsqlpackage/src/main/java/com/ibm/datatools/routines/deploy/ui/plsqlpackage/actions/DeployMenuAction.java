package com.ibm.datatools.routines.deploy.ui.plsqlpackage.actions;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.inodes.IPLSQLPackageNode;
import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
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

/** 
 * DeployMenuAction is the wrapper for DeployAction. It is meant to be linked in the 
 * navigatorContent extension point and add this action to the context menu of the project explorer view.
 */
public class DeployMenuAction extends CommonActionProvider implements ISelectionChangedListener  {

	/**
	 * Created in init and cleared in dispose, so it is null before init and after dispose.
	 */
	protected DeployAction deployAction;
	private ISelectionProvider selectionProvider;
	private IStructuredSelection selection;
	private boolean fromProjectExplorer;

	/**
	 * The constructor.
	 */
	public DeployMenuAction() {
		super();
	}
	
	/**
	 * init(ICommonActionExtensionSite)
	 * <br> Perform any required initialization of a common action provider.
	 * <br> This method is called directly after creating a common action provider.
	 * @param aConfig {@link ICommonActionExtensionSite}
	 */
	public void init(ICommonActionExtensionSite aConfig) {
		// The Project Explorer gets an action built with the flag true and shown in "group.build".
		// Every other viewer gets the flag false and the item goes after "additions".
		StructuredViewer strucViewer = aConfig.getStructuredViewer();
		if (strucViewer instanceof ProjectExplorerViewer) {
			deployAction = new DeployAction("deployaction", 8, true);
			selectionProvider = aConfig.getViewSite().getSelectionProvider();
			selectionProvider.addSelectionChangedListener(this);
			fromProjectExplorer = true;
		} else {
			deployAction = new DeployAction("deployaction", 9, false);
			selectionProvider = aConfig.getViewSite().getSelectionProvider();
			selectionProvider.addSelectionChangedListener(this);
			fromProjectExplorer = false;
		}
	}

	/**
	 * fillContextMenu
	 * <br> 
	 * <br> Fill the context menu.
	 * @param aMenu {@link IMenuManager}
	 */
	public void fillContextMenu(IMenuManager aMenu) { 
		fillContextMenu(aMenu, selection);
	}

	/**
	 * fillContextMenu
	 * <br> Fill the context menu.
	 * @param menuManager {@link IMenuManager}
	 * @param aSelection {@link IStructuredSelection}
	 */
	public void fillContextMenu(IMenuManager menuManager, IStructuredSelection aSelection) {

		// The item is added only for a non-null selection that passes the nature check. The target
		// must also pass the DB2 or Cloudscape check in the Project Explorer, or the DB2-only
		// check elsewhere.
		if( aSelection!=null
			&& isEnabled(aSelection, fromProjectExplorer  ) 
			&&
			((fromProjectExplorer && DeployAction.isContainedByDB2OrCloudscape(aSelection) ) 
			 || (!fromProjectExplorer && DeployAction.isContainedByDB2(aSelection))))
		{
				if (fromProjectExplorer) {
					menuManager.appendToGroup("group.build",deployAction);
				} else {
					menuManager.insertAfter("additions",deployAction);
				}
				
				menuManager.update();
				// The selection is pushed after the item is added so its enablement matches the
				// selection the menu was opened on.
				deployAction.selectionChanged(aSelection);
		}

	}

	/**
	 * selectionChanged(SelectionChangedEvent)
	 * <br> Changes the selection for this action.
	 * @param event {@link SelectionChangedEvent}
	 */
	public void selectionChanged(SelectionChangedEvent event) { 
		setSelection(event.getSelection());
	}
	
	@Override
	public void setContext(ActionContext context) {
		super.setContext(context);
		setSelection(context.getSelection());
	}
	
	/**
	 * Null or non-structured selections become the empty selection, so getFirstElement later
	 * returns null instead of failing a cast.
	 */
	private void setSelection(ISelection aSelection) {
		selection = aSelection instanceof IStructuredSelection ? 
				(IStructuredSelection)aSelection : 
				(IStructuredSelection)StructuredSelection.EMPTY;
				// In the Project Explorer the action only receives selections that pass isEnabled;
				// otherwise it keeps its previous selection.
				if (!fromProjectExplorer || (fromProjectExplorer && isEnabled(selection, fromProjectExplorer))) { 
					deployAction.selectionChanged(selection);
				} 
	}

	/**
	 * Always true outside the Project Explorer. Inside it, only the first element counts: a
	 * virtual folder under a database development project, or a PL/SQL package node. Anything
	 * else, including an empty selection, leaves project null and returns false.
	 */
	private boolean isEnabled(IStructuredSelection aSelection, boolean isFromProjectExplorer) {
		boolean isEnabled = true;
		if (isFromProjectExplorer) {
			// project explorer view requires the database development nature
			IProject project = null;
			if (aSelection.getFirstElement() instanceof IVirtual) {
				// menu on a virtual folder
				IVirtual virtualFolder = (IVirtual) aSelection.getFirstElement();
				if (virtualFolder.getParent() instanceof IDatabaseDevelopmentProject) {
					IDatabaseDevelopmentProject projNode = (IDatabaseDevelopmentProject) virtualFolder.getParent();
					project = (IProject)projNode.getResource();
				}
			} else if (aSelection.getFirstElement() instanceof IPLSQLPackageNode) {
				// menu on a PL/SQL package node
				IPLSQLPackageNode selectedResource = (IPLSQLPackageNode)aSelection.getFirstElement();
				project = selectedResource.getResource().getProject();
			}
			try {
				if (project == null || !project.hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature")) {
					isEnabled = false;
				}
			} catch (CoreException e) {
				isEnabled = false; 
			}
		}
		
		return isEnabled;
	}
	
	/**
	 * dispose()
	 * <br> Dispose this action and deregister itself from the selection
	 * provider.
	 */
	public void dispose() {
		// The guard makes a second dispose skip the listener removal.
		if( selectionProvider!=null ) { 
			selectionProvider.removeSelectionChangedListener(this);
			selectionProvider = null;
		}
		selection = null;
		deployAction = null;
	}

	/**
	 * Determines if the routine is of supported type for this wizard.
	 * @param routine {@link org.eclipse.datatools.modelbase.sql.routines.Routine}
	 * @return True if routine is supported, False otherwise.
	 */
	public boolean isSupportedType(org.eclipse.datatools.modelbase.sql.routines.Routine routine)
	{
		// Null routine or null language gives false. Procedures qualify only for SQL, PL/SQL or
		// Java, compared case-insensitively; any user-defined function qualifies.
		boolean bSupported = false;

		// general test if we have a valid routine instance						
		if (routine != null && routine.getLanguage() != null)
		{
			// Support for PROCEDURE 
			if (routine instanceof org.eclipse.datatools.modelbase.sql.routines.Procedure)
			{
				// Support SQL, PL/SQL and Java Procedures
				if (routine.getLanguage().equalsIgnoreCase("SQL")||
					(routine.getLanguage().equalsIgnoreCase("PL/SQL"))||
					(routine.getLanguage().equalsIgnoreCase("Java")))
				{
					bSupported = true;
				}
			}
			else if (routine instanceof org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction)
			{
				// UDF specific support
				bSupported = true;
			}						
		}					

		return bSupported;
	}
	
}
