/*
 * Supplies tree content for the repository explorer. A repository connection profile expands to
 * its single SQL management node, and each INode's children are fetched through Loading, which
 * receives this provider as its ILoadingService so that load and getLoadingDescription supply the
 * children and placeholder text. The viewer handed to Loading is captured in inputChanged, so
 * getChildren depends on inputChanged having run with a CommonViewer first.
 */
package com.ibm.datatools.javatool.repmgmt.explorer;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.INode;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.ILoadingService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.ILoadingService.Loading;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading.LoadingNode;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.navigator.CommonViewer;

public class RepositoryExplorerContentProvider implements ITreeContentProvider, ILoadingService {
	 /**
	  * Set only by inputChanged and passed to Loading; it stays null until a CommonViewer arrives.
	  */
	 CommonViewer viewer;

	@Override
	public Object[] getChildren(Object parentElement) {
		if(parentElement instanceof RepositoryConnectionProfile){
			// Each profile maps to exactly one child, looked up from the plugin rather than built
			// here.
			return new Object[]{RepMgmtPlugin.getDefault().getSQLManagementNodeForRepository((RepositoryConnectionProfile)parentElement)};
		}
		
		if(parentElement instanceof SQLManagementNode){
			// no children are shown when the repository cannot be connected to
			SQLManagementNode sqlMgmt = (SQLManagementNode)parentElement;		
			// If no connection can be made, the node gets an empty child list instead of a loading
			// placeholder.
			Connection con = Helper.getConnectionToRepository(sqlMgmt, false);
			if(con == null){
				return new Object[]{};//this will set the expander arrow to none
			}
			// When the returned connection is not the node's stored database connection,
			// rollbackChanges is called on it before the children are loaded.
			if(con != sqlMgmt.getDatabaseConnection()){
				Helper.rollbackChanges(con, sqlMgmt);
			}
		}
		
		if(parentElement instanceof INode){
			// Both SQL management nodes that passed the connection check and other INode elements
			// reach this call.
			return new Loading().getChildren(viewer,parentElement,this);
		}
		
		// Parents that are neither a profile nor an INode get null.
		return null;
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Loading placeholders never show an expander.
		if (element instanceof LoadingNode){
			return false;
		}
		
		if(element instanceof INode){			
			return ((INode)element).hasChildren();
		}
		// Elements of any other type, including connection profiles, report true so they can be
		// expanded.
		return true;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return new Object[0];
	}

	@Override
	public void dispose() {

	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	    // Only the first CommonViewer is kept; later input changes never replace it.
	    if (viewer instanceof CommonViewer && this.viewer==null) {
	        this.viewer = (CommonViewer) viewer;
	    }
	}

	@Override
	public String getLoadingDescription() {
		return ResourceLoader.RepositoryExplorerContentProvider_LoadingDesc;
	}

	@Override
	public Object[] load(Object parentElement) {
		// The cast holds because getChildren hands only INode parents to Loading.
		return ((INode)parentElement).getChildren();
	}

}
