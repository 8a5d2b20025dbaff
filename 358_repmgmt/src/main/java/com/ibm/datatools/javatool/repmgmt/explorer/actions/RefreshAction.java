/*
 * Refreshes the explorer tree nodes in the current selection, clearing or updating cached runtime
 * group data first. selectionChanged rebuilds nodeList from the selection, and run later walks
 * that list, so run acts on whatever the last selectionChanged stored. When a runtime group node's
 * version cache refresh returns false, its parent SQL management node is reloaded and redrawn
 * instead of the group itself.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.INode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.repmgmt.explorer.RepositoryExplorerView;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Action to refresh the node.
 */
public class RefreshAction extends AbstractNavigatorViewAction {
	
	/**
	 * Rebuilt on every selectionChanged call. Selected objects that are not INode are dropped, so
	 * an empty selection gives an empty list and run does nothing.
	 */
	protected ArrayList<INode> nodeList;
	
	/**
	 * @see com.ibm.datatools.javatool.repmgmt.explorer.actions.AbstractNavigatorViewAction#initialize()
	 */
	protected void initialize() {
		ImageDescriptor image = RepMgmtPlugin.getImageDescriptor("icons/refresh.gif"); //$NON-NLS-1$
		String text = ResourceLoader.RefreshAction_Refresh;
		String toolTip = ResourceLoader.RefreshAction_RefreshToolTip;
		initializeAction(image, null, text, toolTip);
	}
	
	/**
	 * @see com.ibm.datatools.javatool.repmgmt.explorer.actions.AbstractNavigatorViewAction#selectionChanged(ISelection)
	 */
	public void selectionChanged(ISelection selection) {
		nodeList = new ArrayList<INode>();
		for (Iterator<?> iter = ((IStructuredSelection)selection).iterator(); iter.hasNext();) {
			Object selectedObject = iter.next();
			if (selectedObject instanceof INode) {
				nodeList.add((INode)selectedObject);
			}
		}
	}
	
	/**
	 * @see Action#run()
	 */
	public void run() {
		for (INode node : nodeList) {
			if (node instanceof SQLManagementNode) {
				SQLManagementNode sqlMgmt = (SQLManagementNode)node;
				// A management node without a database connection keeps its cache and is only
				// redrawn.
				if (sqlMgmt.getDatabaseConnection() != null) {
					((SQLManagementNode)node).clearRuntimeGroupCache();
				}
			}
			else if (node instanceof RuntimeGroupNode) {
				// check if the runtimegroup version has changed
				if (!((RuntimeGroupNode)node).refreshRuntimeGroupVersionCache()) {
					SQLManagementNode sqlMgmt = ((RuntimeGroupNode)node).getSQLManagement();
					sqlMgmt.refreshRuntimeGroupCache(((RuntimeGroupNode)node).getName());
					// Reassigning the loop variable affects only this iteration. The viewer
					// refresh below then redraws the parent management node, whose group cache was
					// just reloaded under this group's name.
					node = sqlMgmt;
				}
			}
			
			RepositoryExplorerView.getRepositoryExplorerView().getCommonViewer().refresh(node);
		}
	}
	
}
