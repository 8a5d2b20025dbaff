/*
 * Navigator action provider that adds the configuration check action to the build group of the
 * context menu. init creates one action per provider. fillContextMenu runs each time the menu
 * opens and adds the action only when the first selected element is a database development project
 * whose project is open, enabling it only for a single selection.
 */
package com.ibm.datatools.project.dev.routines.configuration.check;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class DataServerConfigurationCheckActionProvider extends
		CommonActionProvider {

	protected DataServerConfigurationCheckAction checkAction;

	protected static final String MENU_ID = "com.ibm.datatools.project.dev.routines.configurationCheck";
	
	@Override
	public void init(ICommonActionExtensionSite aSite) {
		checkAction = new DataServerConfigurationCheckAction(aSite.getViewSite().getShell(), 
				(TreeViewer)aSite.getStructuredViewer());
		
		aSite.getStructuredViewer();
	}
	

	  /* (non-Javadoc)
	   * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	   */
	  public void fillContextMenu(IMenuManager menu) {
	    IStructuredSelection selection = (IStructuredSelection) getContext().getSelection();
	    // An empty selection, or a first element that is not a development project, adds nothing
	    // and leaves the action's enabled state as it was.
	    if (!selection.isEmpty()) {
	        Object element = selection.getFirstElement();
	        if (element instanceof IDatabaseDevelopmentProject) {
	          IProject project = ((IDatabaseDevelopmentProject)element).getProject();
	          if (project.isOpen()) {
	            menu.appendToGroup("group.build", checkAction);
	        	  
	        	// selectionChanged hands the selection to the action, whose run reads
	        	// getStructuredSelection. With several items the action is shown but disabled.
	        	if (selection.size() == 1) {
	              checkAction.selectionChanged(selection);
	              checkAction.setEnabled(true);
	        	} else
	              checkAction.setEnabled(false);

	          } else
	        	  checkAction.setEnabled(false);
	        }      
	    }
	  }
}
