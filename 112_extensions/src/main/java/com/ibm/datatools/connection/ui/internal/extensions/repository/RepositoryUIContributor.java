package com.ibm.datatools.connection.ui.internal.extensions.repository;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSource;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.Profile;
import com.ibm.datatools.appmgmt.connectionconfig.group.DataSourceReference;
import com.ibm.datatools.connection.internal.ui.IConnectionSharingRepositoryUIContributor;
import com.ibm.datatools.connection.internal.ui.RepositoryConnectionSelectionListener;
import com.ibm.datatools.connection.repository.internal.ui.dialogs.RepositoryTree;
import com.ibm.datatools.connection.repository.ui.nodes.DataSourceNode;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * An implementation of IConnectionSharingRepositoryUIContributor for the Repository extensions contribution. 
 */
public class RepositoryUIContributor implements
		IConnectionSharingRepositoryUIContributor {
	/**
	 * These fields hold the state of the last handled tree selection. Selecting a node that is not
	 * a DataSourceNode clears them, and the getters below read them.
	 */
	private RepositoryTree repositoryConnectionTree = null;
	private RepositoryConnectionSelectionListener repositoryConnectionSelectionListener = null;
	private DataSource datasource = null;
	private DataSourceReference dataSourceReference = null;
	private IConnectionProfile currentConnectionProfile = null;
	/**
	 * Constructs the UI which allows the user to select a connection configuration
	 * @param parent
	 * @return
	 */
	public org.eclipse.swt.widgets.Composite getContributedRepositoryUI(
			Composite parent) {
		
		Composite parentComposite = new Composite(parent, SWT.NONE);
		parentComposite.setLayout(new GridLayout());
		parentComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		Label connectionProfileTypeLabel = new Label(parentComposite, SWT.NONE);
		connectionProfileTypeLabel.setLayoutData(new GridData());
		connectionProfileTypeLabel.setText(Messages.getString("RepositoryUIContributor.ConnectionConfigurationTreeLabelText")); //$NON-NLS-1$
		// SWT.SINGLE allows at most one selected item, which is why the handler only looks at
		// items[0].
		repositoryConnectionTree = new RepositoryTree(parentComposite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER ,true);
		// The listener is attached before populateTree, so it is already in place once the tree
		// has content.
		repositoryConnectionTree.addListener(SWT.Selection, new Listener() {
		    public void handleEvent(Event e) {
		    	handleRepositoryConnectionSelection(e);
		    }
		});
		repositoryConnectionTree.populateTree();
		return parentComposite;
	} 

	/**
	 * Selects the top level tree item whose data source path matches the selected data source node.
	 * @param selection
	 */
	public void setSelection(ISelection selection) {
		// Only the first selected element is used, and it is compared only against top-level
		// items. Paths must match exactly and the first match wins. Other selection types are
		// ignored.
		if(selection != null && selection instanceof TreeSelection){
			TreeSelection treeSelection = (TreeSelection) selection;
			Object selectedElement = treeSelection.getFirstElement();
			if(selectedElement instanceof DataSourceNode){
				DataSourceNode selectedNode = (DataSourceNode) selectedElement;
				String selectedNodePath = selectedNode.getDataSourceReference().getPath();
				TreeItem[] treeItems = repositoryConnectionTree.getItems();
				for(int index = 0; index < treeItems.length; index++){
					Object treeItemData = treeItems[index].getData();
					if(treeItemData instanceof DataSourceNode){
						DataSourceNode treeItemNode = (DataSourceNode) treeItemData;
						String treeItemPath = treeItemNode.getDataSourceReference().getPath();
						if(treeItemPath.equals(selectedNodePath)){
							repositoryConnectionTree.setSelection(treeItems[index]);
						    break;
						}
					}
				}
			}
		}
	}

	/**
	 * Adds a RepositoryConnectionSelectionListener which is notified when the selection
	 * of a connection in this UI changes
	 * @param listener The RepositoryConnectionSelectionListener to add
	 */
	public void addRepositoryConnectionSelectionListener(
			RepositoryConnectionSelectionListener listener) {
		// Only one listener is kept; adding another replaces the previous one.
		repositoryConnectionSelectionListener = listener;
	}

	/**
	 * Removes a RepositoryConnectionSelectionListener which is no longer notified when the selection
	 * of a connection in this UI changes
	 * @param listener The RepositoryConnectionSelectionListener to remove
	 */
	public void removeRepositoryConnectionSelectionListener(
			RepositoryConnectionSelectionListener listener) {
		// The stored listener is cleared whichever listener is passed in.
		repositoryConnectionSelectionListener = null;
	}

	/**
	 * Handles selection events for the connection tree.  If the selected
	 * node is a fully formed connection, it is passed to the 
	 * repositoryConnectionSelectionListener. 
	 * @param e The selection event to process
	 */
	private void handleRepositoryConnectionSelection(Event e) {
		if (e.widget instanceof Tree) {
			Tree tree = (Tree) e.widget;
			TreeItem[] items = tree.getSelection();
			// An empty selection leaves both the stored state and the listener untouched.
			if (items.length > 0) {
				if (items[0].getData() instanceof DataSourceNode) {
					DataSourceNode ds = (DataSourceNode) items[0].getData();
					datasource = ds.getDataSource();
					dataSourceReference = ds.getDataSourceReference();
					// The profile is the nearest ancestor holding an IConnectionProfile, not the
					// item itself. It is null when no ancestor has one.
					currentConnectionProfile = findParentConnectionProfile(items[0]);
					// Vendor and driver template id are reported only when a "JDBC" profile
					// exists. Any other data source is reported as (null, null).
					if( repositoryConnectionSelectionListener != null && datasource.getProfiles() != null &&
							datasource.getProfiles().get("JDBC") != null ){   //$NON-NLS-1$
						Profile selectedProfile = (Profile) datasource.getProfiles().get("JDBC"); //$NON-NLS-1$
						Properties dataSourceProperties = selectedProfile.getOverrideProperties();
						// Without a "drivertemplateid" override, null is passed as the template
						// id.
						String driverTemplateID = dataSourceProperties.getProperty("drivertemplateid",null); //$NON-NLS-1$
						repositoryConnectionSelectionListener.repositoryConnectionSelected(datasource.getVendor(), driverTemplateID);
					} else if( repositoryConnectionSelectionListener != null){
						repositoryConnectionSelectionListener.repositoryConnectionSelected(null,null);	
					}
				} else {
					// A non-data-source node clears all state. The property getters then return
					// empty results until a data source is chosen again.
					datasource = null;
					dataSourceReference = null;
					this.currentConnectionProfile = null;
					if( repositoryConnectionSelectionListener != null){
						repositoryConnectionSelectionListener.repositoryConnectionSelected(null,null);	
					}
				}
			}
		}
	}
	
	/**
	 * Walks up from the given tree item and returns the first ancestor's connection profile.
	 * @param treeItem
	 */
	private IConnectionProfile findParentConnectionProfile(TreeItem treeItem) {
		// The search starts at the parent, so the item's own data is never checked. It returns
		// null when the item is top-level or no ancestor holds a profile.
		TreeItem parent = null;
		IConnectionProfile connectionProfile = null;
		//Get first parent
		parent = treeItem.getParentItem();
		while( parent != null ){
			if(parent.getData() != null && parent.getData() instanceof IConnectionProfile){
				connectionProfile = (IConnectionProfile) parent.getData();
				break;
			}
			parent = parent.getParentItem();
		}
		return connectionProfile;
	}

	/**
	 * Returns a Properties object containing the information of the currently selected connection.
	 * The properties contain the override properties of the JDBC profile plus the name, database,
	 * vendor, version, dbversion and os of the data source. 
	 * @return The properties representing the currently selected connection
	 */
	public Properties getDataSourceProperties() {
		// With nothing selected, an empty Properties is returned.
		Properties dataSourceProperties = new Properties();
		if (this.datasource != null) {
			Profile selectedProfile = (Profile) this.datasource.getProfiles().get("JDBC"); //$NON-NLS-1$
			if (selectedProfile != null) {
				dataSourceProperties = selectedProfile.getOverrideProperties();
			}
			// A null attribute is written as "" so that each key below is always present.
			String databaseName = ""; //$NON-NLS-1$
			if (this.datasource.getName() != null) {
				databaseName = this.datasource.getName();
			}
			dataSourceProperties.setProperty("name", databaseName); //$NON-NLS-1$
			String databaseAlias = ""; //$NON-NLS-1$
			if (this.datasource.getDatabase() != null) {
				databaseAlias = this.datasource.getDatabase();
			}
			dataSourceProperties.setProperty("database", databaseAlias); //$NON-NLS-1$
			String databaseVendor = ""; //$NON-NLS-1$
			if (this.datasource.getVendor() != null) {
				databaseVendor = this.datasource.getVendor();
			}
			dataSourceProperties.setProperty("vendor", databaseVendor); //$NON-NLS-1$
			// The int version is written as decimal text, so 3 becomes "3".
			String databaseVersion = Integer.toString(this.datasource
					.getVersion());
			dataSourceProperties.setProperty("version", databaseVersion); //$NON-NLS-1$
			String databaseDBVersion = ""; //$NON-NLS-1$
			if (this.datasource.getDBVersion() != null) {
				databaseDBVersion = this.datasource.getDBVersion();
			}
			dataSourceProperties.setProperty("dbversion", databaseDBVersion); //$NON-NLS-1$
			String databaseOs = ""; //$NON-NLS-1$
			if (this.datasource.getOs() != null) {
				databaseOs = this.datasource.getOs();
			}
			dataSourceProperties.setProperty("os", databaseOs); //$NON-NLS-1$
		}
		return dataSourceProperties;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.connection.internal.ui.IConnectionSharingRepositoryUIContributor#getRepositoryConnectionProfileProperties()
	 */
	@Override
	public Properties getRepositoryConnectionProfileProperties() {
		Properties properties = new Properties();
		
		//Only return properties if a valid datasource Reference
		//and IConnectionProfile are selected
		if (this.currentConnectionProfile != null && dataSourceReference != null) {
			
			properties.put(
					"com.ibm.datatools.connection.repository.IsAssociatedWithConnectionConfiguration", //$NON-NLS-1$
					"true" //$NON-NLS-1$
					);
		
			properties.put(
					"com.ibm.datatools.connection.repository.ConfigurationPath", //$NON-NLS-1$
					dataSourceReference.getPath()
					);
		
			// A profile without a URL or database name property contributes "" rather than
			// omitting the key.
			properties.put(
					"com.ibm.datatools.connection.repository.RepositoryURL", //$NON-NLS-1$
					this.currentConnectionProfile.getBaseProperties()
							.getProperty("org.eclipse.datatools.connectivity.db.URL", "") //$NON-NLS-1$ //$NON-NLS-2$
					);
		
			properties.put(
					"com.ibm.datatools.connection.repository.RepositoryConnectionName", //$NON-NLS-1$
					this.currentConnectionProfile.getName()
					);
		
			properties.put(
					"com.ibm.datatools.connection.repository.RepositoryDatabaseName", //$NON-NLS-1$
					this.currentConnectionProfile.getBaseProperties().getProperty(
							"org.eclipse.datatools.connectivity.db.databaseName", "") //$NON-NLS-1$ //$NON-NLS-2$
					);
		} 
		return properties;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.connection.internal.ui.IConnectionSharingRepositoryUIContributor#getDataSourceName(org.eclipse.jface.viewers.ISelection)
	 */
	public String getDataSourceName(ISelection selection) {
		// Returns null unless the first selected element is a DataSourceNode.
		String dsName = null;
		if(selection != null && selection instanceof TreeSelection){
			TreeSelection treeSelection = (TreeSelection) selection;
			Object selectedElement = treeSelection.getFirstElement();
			if(selectedElement instanceof DataSourceNode){
				DataSourceNode selectedNode = (DataSourceNode) selectedElement;
				dsName = selectedNode.getDataSourceReference().getName();
			}
		}
		return dsName;
	}
}
