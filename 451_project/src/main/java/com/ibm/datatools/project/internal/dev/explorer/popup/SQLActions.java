/*
 * Tracks the selection of the project explorer view and, when a context menu is built, checks
 * whether the first selected element is a query. init registers this object as a selection
 * listener only when the hosting view has the project explorer id. selectionChanged keeps the
 * latest selection in a field that fillContextMenu reads, and dispose unregisters the listener.
 * Until a selection event arrives the field is null and fillContextMenu returns at once.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class SQLActions extends CommonActionProvider implements ISelectionChangedListener  {

	
	private IStructuredSelection selection;
	private ISelectionProvider selectionProvider;
	

	/**
	 * Make the actions
	 * @param aStructuredViewer
	 */
	private void makeActions(StructuredViewer aStructuredViewer) {

		PlatformUI.getWorkbench().getSharedImages();

	}
	
	
	/**
	 * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(IMenuManager)
	 */
	public void fillContextMenu(IMenuManager aMenu) {
		
		// Null until the first selection event, since only selectionChanged sets this field.
		if (selection == null)
			return;
		
		Object obj = selection.getFirstElement();
		if (obj == null)
			return;
		// Folders, projects and any other node types stop here.
		if(!(obj instanceof IQuery)) return;
		
		

		IProject prj = ProjectHelper.getProject((IFile)((IQuery)obj).getResource());

		ConnectionInfo connInfo = ProjectHelper.getConnectionInfo(prj);
		// The version is built from the connection info of the project that owns the query's file.
		DB2Version ver = new DB2Version(connInfo);

		if( File.separatorChar == '/' || (((ver.isDB390() && ver.isAtMost(8)) || (ver.isUNO() && ((ClientUtil.getDB2ClientVersion() == 9 && ver.isAtLeast(8)) || (ClientUtil.getDB2ClientVersion() == 8 && ver.isExactly(8)))))) ){
			

		}

	}

	
	public void selectionChanged(SelectionChangedEvent event) {
		IStructuredSelection selection = event.getSelection() instanceof IStructuredSelection ?
				(IStructuredSelection) event.getSelection() : StructuredSelection.EMPTY;
				
		// Selections that are not structured are stored as the empty selection, so after any event
		// the field is non-null and getFirstElement gives null for them.
		this.selection = selection;
		
		
	}
	
	public void dispose() {
	  // Clearing the provider turns a second dispose call into a no-op.
	  if (selectionProvider != null){
	    selectionProvider.removeSelectionChangedListener(this);
	    selectionProvider = null;
	  }
	}

	
	
	@Override
	public void init(ICommonActionExtensionSite aConfig) {
		
		if (aConfig.getViewSite().getId()
			.equals("com.ibm.datatools.project.ui.projectExplorer")) { //$NON-NLS-1$

			StructuredViewer sv = aConfig.getStructuredViewer();
				      
			makeActions(sv);
			// Views with another id get no listener, so their selection field stays null and
			// fillContextMenu returns early.
			selectionProvider = aConfig.getViewSite().getSelectionProvider();
		    selectionProvider.addSelectionChangedListener(this);
		}
	}
}
