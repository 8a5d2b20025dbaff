/*
 * Wraps an SWT tree listing each connected repository profile, its group hierarchy and,
 * optionally, the data sources each group references. populateTree fills the tree level by level:
 * repository nodes hold the profile, group nodes hold the Group and data source nodes hold a
 * DataSourceNode, so listeners tell node kinds apart by getData. Selection listeners are attached
 * to the tree and also kept in a list, so setSelection can notify them itself. getItems flattens
 * the finished tree for callers that search it.
 */
package com.ibm.datatools.connection.repository.internal.ui.dialogs;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSource;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceReader;
import com.ibm.datatools.appmgmt.connectionconfig.group.DataSourceReference;
import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.appmgmt.connectionconfig.group.RootGroup;
import com.ibm.datatools.connection.repository.internal.ui.util.RepositoryUIUtils;
import com.ibm.datatools.connection.repository.ui.nodes.DataSourceNode;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.osgi.framework.Bundle;

public class RepositoryTree {
	Tree repositoryConnectionTree;
	/**
	 * This and connectionImage remain null if loading fails in the constructor, and items then get
	 * a null image.
	 */
	private Image folderImage = null;
	private Image connectionImage = null;
	private boolean isShowDataSources = true;
	/**
	 * Holds only SWT.Selection listeners, mirroring those attached to the tree, for
	 * triggerSelectionEvent.
	 */
	private Vector selectionListeners = new Vector();
	
	/**
	 * Constructor
	 */
	public RepositoryTree(Composite parent, int style, boolean isShowDataSources) {
		
		//Get the icons for the folder and configuration nodes
		try {
			// Any failure while loading icons is ignored, leaving the images null rather than
			// stopping construction.
			Bundle bundle = RDBCoreUIPlugin.getDefault().getBundle();
			folderImage = ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(bundle,"/icons/closedFolder.gif");  //$NON-NLS-1$
			connectionImage = com.ibm.datatools.connection.repository.internal.ui.util.resources.ResourceLoader.getResourceLoader().queryImageFromRegistry("/icons/configuration.gif");  //$NON-NLS-1$
		} catch (Exception e) {
			
		}
		
		this.isShowDataSources = isShowDataSources;
		
		// The tree always uses single selection, a border and both scroll bars; the hints request
		// about 300 by 400 pixels before the layout stretches it.
		repositoryConnectionTree = new Tree(parent,SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gd = new GridData(GridData.FILL_BOTH);	
		gd.widthHint = 300;
		gd.heightHint = 400;
		repositoryConnectionTree.setLayoutData(gd);
	}

	/**
	 * Appends nodes without clearing existing items, so each call adds a full new set of
	 * repositories.
	 */
	public void populateTree() {
		
		//Load the connections and populate the tree
		IConnectionProfile[] connections = getConnectedRepositoryConnections();
		
		for (int i = 0; i < connections.length; i++) {
			TreeItem connectionNode = new TreeItem(repositoryConnectionTree, SWT.NONE);
			connectionNode.setText(connections[i].getName());
			connectionNode.setData(connections[i]);
			
				connectionNode.setImage(folderImage);
				
				//Get the root group and place all sub groups within it.
				IManagedConnection managedConnection = connections[i].getManagedConnection("com.ibm.datatools.connection.repository.Connection"); //$NON-NLS-1$
				
				Vector children = new Vector();
				
				// One exception anywhere below stops loading for this repository, keeping the
				// nodes added so far, and the loop moves on to the next repository.
				try {
					RootGroup directory = RootGroup.getRootGroup((Connection)managedConnection.getConnection().getRawConnection());
					Iterator groups = directory.getChildren().iterator();
					
					// Data sources referenced directly by the root group are added before its
					// child groups, so they appear first under the repository node.
					if (isShowDataSources) {
						Iterator dataSourceReferences = directory.getDataSourceReferences().iterator();
						while (dataSourceReferences.hasNext()) {
							DataSourceReference reference = (DataSourceReference)dataSourceReferences.next();
							
							DataSourceReader dataSourceReader = new DataSourceReader((Connection)managedConnection.getConnection().getRawConnection());
							DataSource dataSource = null;
							// A read that throws is logged and leaves dataSource null; the node is
							// added only if isDataSourceSupported accepts the result.
							try {
									dataSource = dataSourceReader.read(reference.getName());
							} catch (Exception e) {
								e.printStackTrace();
							}
							// check for supported data source types
							if (RepositoryUIUtils.isDataSourceSupported(dataSource)) {
								TreeItem dataSourceNode = new TreeItem(connectionNode, SWT.NONE);
								dataSourceNode.setText(dataSource.getName());
								dataSourceNode.setData(new DataSourceNode(reference, dataSource));
								dataSourceNode.setImage(connectionImage);
							}
						}
					}
					
					while (groups.hasNext()) {
						Group group = (Group)groups.next();
						TreeItem groupNode = new TreeItem(connectionNode, SWT.NONE);
						groupNode.setText(group.getName());
						groupNode.setData(group);
						groupNode.setImage(folderImage);
						// Collected so populateChildren can build the next level of groups from
						// these nodes.
						children.add(groupNode);
						
						if (isShowDataSources) {
							Iterator dataSourceReferences = group.getDataSourceReferences().iterator();
							while (dataSourceReferences.hasNext()) {
								DataSourceReference reference = (DataSourceReference)dataSourceReferences.next();
								
								DataSourceReader dataSourceReader = new DataSourceReader((Connection)managedConnection.getConnection().getRawConnection());
								DataSource dataSource = null;
								try {
										dataSource = dataSourceReader.read(reference.getName());
								} catch (Exception e) {
									e.printStackTrace();
								}
								if (RepositoryUIUtils.isDataSourceSupported(dataSource)) {
								TreeItem dataSourceNode = new TreeItem(groupNode, SWT.NONE);
								dataSourceNode.setText(dataSource.getName());
								dataSourceNode.setData(new DataSourceNode(reference, dataSource));
								dataSourceNode.setImage(connectionImage);
								}
							}
						}
					}
					
					
					
					// Only first-level group nodes are passed down, because only groups have
					// children; data source nodes are left out.
					TreeItem[] childNodes = new TreeItem[children.size()];
					children.copyInto(childNodes);
				
					populateChildren(childNodes,managedConnection);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
					
				
					
				
				
		}
	}
	
	/**
	 * Builds one level of groups per call. For every parent group node, it adds the child group
	 * nodes, plus their data sources when enabled, gathers them all, and recurses on that new
	 * level until a level has no groups. For example, for nesting A/B/C, the call on A's level
	 * adds B, the next adds C, and the third finds none and stops. Reads here use each group's own
	 * connection.
	 */
	private void populateChildren(TreeItem[] parents,IManagedConnection managedConnection) {

		Vector children = new Vector();
		
		for (int i = 0; i < parents.length; i++) {
			Iterator groups = ((Group)parents[i].getData()).getChildren().iterator();

			while (groups.hasNext()) {
				Group group = (Group)groups.next();
				TreeItem groupNode = new TreeItem(parents[i], SWT.NONE);
				groupNode.setText(group.getName());
				groupNode.setData(group);
				groupNode.setImage(folderImage);
				children.add(groupNode);
				
				if (isShowDataSources) {
					try {
						Iterator dataSourceReferences = group.getDataSourceReferences().iterator();
						while (dataSourceReferences.hasNext()) {
							DataSourceReference reference = (DataSourceReference)dataSourceReferences.next();
							
							DataSourceReader dataSourceReader = new DataSourceReader(group.getConnection());
							DataSource dataSource = null;
							try {
									dataSource = dataSourceReader.read(reference.getName());
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							// Any data source that was read is added, with no support check; a
							// failed read, left null, is skipped.
							if (dataSource != null) {
							TreeItem dataSourceNode = new TreeItem(groupNode, SWT.NONE);
							dataSourceNode.setText(dataSource.getName());
							dataSourceNode.setData(new DataSourceNode(reference, dataSource));
							dataSourceNode.setImage(connectionImage);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				
			}
			
		}
		
		
		TreeItem[] childNodes = new TreeItem[children.size()];
		children.copyInto(childNodes);
		
		if (childNodes.length>0) {
			populateChildren(childNodes,managedConnection);
		}
	}
	
	
	/**
	 * Returns only profiles in the repository category whose state is connected; if none is
	 * connected, the array is empty.
	 */
	private IConnectionProfile[] getConnectedRepositoryConnections() {
		IConnectionProfile[] connections = new IConnectionProfile[0];
		
		Vector connectionsCollection = new Vector();
		
		IConnectionProfile[] allRepositoryConnections = ProfileManager.getInstance().getProfilesByCategory("com.ibm.datatools.connection.repository.category"); //$NON-NLS-1$
		for (int i = 0; i < allRepositoryConnections.length; i++) {
			if (allRepositoryConnections[i].getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				connectionsCollection.add(allRepositoryConnections[i]);
			}
		}
		
		connections = new IConnectionProfile[connectionsCollection.size()];
		connectionsCollection.copyInto(connections);
		
		return connections;
	}
	
	/**
	 * Selection listeners are also recorded so that setSelection can call them directly.
	 */
	public void addListener(int eventType, Listener listener) {
		
		repositoryConnectionTree.addListener(eventType, listener);
		
		if (eventType == SWT.Selection) {
			selectionListeners.add(listener);
		}
	}
	public void removeListener(int eventType, Listener listener){
		repositoryConnectionTree.removeListener(eventType, listener);
		if (eventType == SWT.Selection) {
			selectionListeners.remove(listener);
		}
	}
	
		
	
	
	
	
	
	/**
	 * Returns every item in the tree: top-level repository nodes first, then the remaining levels,
	 * deepest first. For example, repository R with group G holding subgroup S gives [R, S, G].
	 */
	public TreeItem[] getItems() {
		
		TreeItem[] collectedItems = new TreeItem[0];
		Vector collectedItemsCollection = new Vector();
		
		TreeItem[] rootTreeItems = repositoryConnectionTree.getItems();
		for (int i = 0; i < rootTreeItems.length; i++) {
			collectedItemsCollection.add(rootTreeItems[i]);
		}
		
		collectedItemsCollection.addAll(collectTreeItemChildren(collectedItemsCollection));
		
		collectedItems = new TreeItem[collectedItemsCollection.size()];
		collectedItemsCollection.copyInto(collectedItems);
		
		return collectedItems;
	}
	/**
	 * Recursion adds deeper levels before this level's children, which puts deeper items earlier
	 * in the result; a level with no children ends it.
	 */
	private Vector collectTreeItemChildren(Vector parentTreeItems) {

		Vector collectedItems = new Vector();

		Vector childItems = new Vector();
		for (int i = 0; i < parentTreeItems.size(); i++) {
			TreeItem[] children = ((TreeItem)parentTreeItems.get(i)).getItems();
			for (int j = 0; j < children.length; j++) {
				childItems.add(children[j]);
			}
		}
		
		if (childItems.size()>0) {
			collectedItems.addAll(collectTreeItemChildren(childItems));
			collectedItems.addAll(childItems);
		}
		
		return collectedItems;
	}
	
	
	/**
	 * Selects the item, calls every recorded selection listener with a synthetic event, then gives
	 * the tree focus.
	 */
	public void setSelection(TreeItem selection) {
		repositoryConnectionTree.setSelection(selection);
		triggerSelectionEvent();
		
		repositoryConnectionTree.setFocus();
	}
	private void triggerSelectionEvent() {
		Iterator listeners = selectionListeners.iterator();
		while (listeners.hasNext()) {
			Listener listener = (Listener)listeners.next();
			
			// Only widget is set, which is what CreateDefinitionDialog's handler reads to find the
			// tree selection; no item or detail is filled in.
			Event event = new Event();
			event.widget = repositoryConnectionTree;
			
			listener.handleEvent(event);
		}
	}
	
	
}
