/*
 * Extends the Common Navigator tree below a federated server with remote catalog content. The tree
 * runs server, Remote Schemas folder, schemas, Remote Tables folder, tables, Remote Columns
 * folder, columns. Folder levels are virtual nodes built by a shared factory, and the levels
 * between them are the ECat model objects read straight from their parents. Before schemas are
 * listed, the remote server's options are checked. If a PASSWORD=Y option is set, an existing user
 * mapping is required, or the user is prompted for remote credentials, which become an ODBC
 * authorization or a new user mapping. getElements returns nothing and the lifecycle methods are
 * empty, so all content comes through getChildren.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.content.impl;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedServer;
import com.ibm.datatools.db2.luw.federation.internal.ui.dialog.RemoteUserIdentificationDialog;
import com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.content.virtual.ECatRemoteSchemaNode;
import com.ibm.datatools.db2.luw.federation.internal.ui.explorer.providers.content.virtual.ECatRemoteTableNode;
import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.db2.luw.federation.ui.ServerExplorerUIPlugin;
import com.ibm.datatools.db2.luw.federation.ui.services.IServiceManager;
import com.ibm.datatools.db2.luw.federation.ui.virtual.IECatNode;
import com.ibm.datatools.db2.luw.federation.ui.virtual.IRemoteColumnsNode;
import com.ibm.datatools.db2.luw.federation.ui.virtual.IRemoteSchemasNode;
import com.ibm.datatools.db2.luw.federation.ui.virtual.IRemoteTablesNode;
import com.ibm.datatools.db2.luw.federation.ui.virtual.IVirtualNodeServiceFactory;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.datatools.metadata.ec.util.RemoteServerTypes;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * 
 * Contributes to the Common Navigator tree for the EC Catalog Nodes.
 * 
 */
public class ServerExplorerContentProviderNav implements ICommonContentProvider {

	/**
	 * Shared empty result returned whenever a node has no children to show.
	 */
	private static final Object[] EMPTY_ELEMENT_ARRAY = {};
	
	private static final String REMOTESCHEMAS_FOLDER = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_REMOTESCHEMAS;  //GEN_NLS
	private static final String  REMOTETABLES_FOLDER = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_REMOTETABLES;  //GEN_NLS
	private static final String  REMOTECOLUMNS_FOLDER = FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_REMOTECOLUMNS;  //GEN_NLS
	/**
	 * Option name and value that, together, mean the remote server requires a remote user identity
	 * before its schemas are read.
	 */
	private static final String SERVER_OPTION_PW = "PASSWORD"; //$NON-NLS-1$
	private static final String OPTION_YES = "Y"; //$NON-NLS-1$
	
	
	/**
	 * Looked up once when the class loads and shared by every instance.
	 */
	protected static final IVirtualNodeServiceFactory virtualNodeFactory = IServiceManager.INSTANCE.getVirtualNodeServiceFactory();
	protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

	public void dispose() {
		//Not necessary to implement.
	}

	public void init(ICommonContentExtensionSite aConfig) {
		//Not necessary to implement.
	}

	public void restoreState(IMemento aMemento) {
		//Not necessary to implement.
	}

	public void saveState(IMemento aMemento) {
		//Not necessary to implement.
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		//Not necessary to implement.
	}

	/**
	 * This called by the common navigator when the user expands the tree.
	 * @see org.eclipse.ui.navigator.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		
				
		if (parentElement instanceof LUWCatalogFederatedServer){
			// A federated server always gets exactly one child, the schemas folder, using the
			// localized folder text as both its name and label.
			return new Object[]{ virtualNodeFactory.makeRemoteSchemasNode(REMOTESCHEMAS_FOLDER, REMOTESCHEMAS_FOLDER, parentElement)};		
		}
		else if( parentElement instanceof IRemoteSchemasNode){
			LUWCatalogFederatedServer federatedServer = (LUWCatalogFederatedServer) ((IVirtualNode)parentElement).getParent();// root of (RemoteServer, RemoteUserMappings)
			RelationalRemoteServer rs = (RelationalRemoteServer) federatedServer.getRemoteServer();
			// Only an ECatRemoteDatabase can be queried for user mappings and schemas; other cases
			// fall through to the empty array.
			if ( rs != null && rs.getDatabase() != null && rs.getDatabase() instanceof ECatRemoteDatabase) {

				// Security checking
				boolean validUserMapping = false;

				// retrieve local userID from Connection Info
				String userID = null;
				
				// retrieve remote userID and password from Dialog
				String remoteID = null;
				String remotePW = null;
				
				ConnectionInfo connInfo = null;
				
				// Connection of the local LUW database hosting the remote server; its profile
				// supplies the local user ID.
				connInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(((ECatRemoteDatabase) rs.getDatabase()).getLUWServer().getLUWDatabase());

				// if there exists a database connection - retrieve the username
				if (connInfo != null) {
					IConnectionProfile connProf = connInfo.getConnectionProfile();
					if (connProf != null) {
						Properties props = connProf.getBaseProperties();
						if (props != null) {
							// A null, empty or whitespace-only profile username is ignored; a real
							// one is uppercased, so "dbuser" becomes "DBUSER".
							String userName = props.getProperty("org.eclipse.datatools.connectivity.db.username"); //$NON-NLS-1$
							// username not "" null
							if ((userName != null) && (userName.trim().length() > 0)) {
								userID = userName.toUpperCase();
							}
						}
					}
				}

				// default to system username
				if (userID == null) {
					// Falls back to the operating system login name, which is not uppercased.
					userID = System.getProperty("user.name"); //$NON-NLS-1$
				}
				
				// check if user identity is needed
				boolean PWoption_Y = false;
				// The first option named PASSWORD with value Y ends the scan; the comparison is
				// case-sensitive, so a value of "y" does not count.
				List options = ((ECatRemoteDatabase) rs.getDatabase()).getLUWServer().getOptions();
				Iterator it = options.iterator();
		
				while(it.hasNext()){
					LUWOption option = (LUWOption) it.next();
					
					if( option.getName().equals(SERVER_OPTION_PW) && option.getValue().equals(OPTION_YES))
					{
						PWoption_Y = true;
						break;
					}
				}

			
				// if user identity required
				if (PWoption_Y) {
					// If the mapping lookup throws, the error is logged and shown,
					// validUserMapping stays false and the schemas folder shows no children.
					try {
		
						///////////////////////
						// USERNAME/PASSWORD //
						///////////////////////
		
						// check if there exists a valid remote authorization
						if (!((ECatRemoteDatabase) rs.getDatabase()).findUserMapping(userID)) {
							// create a user/password dialog
							RemoteUserIdentificationDialog remoteUserDialog = new RemoteUserIdentificationDialog(federatedServer.getName(), userID);  
							// The dialog is created before its OK button is disabled, so the
							// button exists when disabled.
							remoteUserDialog.create();
							remoteUserDialog.disableOKButton();
							// open the dialog
							int dialogStatus = remoteUserDialog.open();
							// if OK
							if (dialogStatus == Window.OK) {
								// retrieve the remote user id and remote password from the
								// dialog
								remoteID = remoteUserDialog.getUserNameInformation().trim();
								remotePW = remoteUserDialog.getPasswordInformation().trim();
							}
						}
						else {
							validUserMapping = true;
						}
					}catch (SQLException e) {
						ServerExplorerUIPlugin.getDefault().log(e.getLocalizedMessage(), e);
						MessageDialog.openError(Display.getDefault().getActiveShell(), 
								FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_ERROR_TITLE, e.getLocalizedMessage());					
					}	
					
					// if username and password - create user mapping
					if (remoteID != null && remotePW != null) {
						// Runs only when the dialog returned both values; any SQLException here is
						// logged and shown, and the folder stays empty.
						try {
							// get the current database
							ECatRemoteDatabase ecatDb =  (ECatRemoteDatabase)rs.getDatabase();	

							//============		
							//ODBC server: set the authorization directly
							//============
							if( isServerOdbc( federatedServer )){	
								// ODBC servers are authorized directly with the server name and
								// credentials instead of through a user mapping.
								ecatDb.setOdbcAuthorization(federatedServer.getName(), remoteID, remotePW);
								validUserMapping = true;
							}
							//============		
							//Other servers: create a user mapping
							//============
							else{	
								// try to create user mapping
								int returnCode = ((ECatRemoteDatabase) rs.getDatabase()).createUserMapping(userID, remoteID, remotePW);
								// if successful create user mapping
								if (returnCode == 0) {
									// Only a return code of 0 counts as success; any other code
									// leaves the folder empty.
									validUserMapping = true;
								}
							}							
						}catch (SQLException e) {
							ServerExplorerUIPlugin.getDefault().log(e.getLocalizedMessage(), e);
							MessageDialog.openError(Display.getDefault().getActiveShell(), 
									FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_ERROR_TITLE, e.getLocalizedMessage());
						}		
					}
				} else {
					// Without the PASSWORD=Y option the schemas are listed with no identity check.
					validUserMapping = true;
				}

				// if there exists a valid user mapping
				if (validUserMapping) {
					// The schema model objects themselves become the children, not wrapper nodes.
					return getViewerArrays(parentElement, ((ECatRemoteDatabase) rs.getDatabase()).getRemoteSchemas() );

				} 
			}
		}
		
		else if (parentElement instanceof ECatRemoteSchema && containmentService.getGroupId((EObject)parentElement)== "remote.db2.ecat.ECatRemoteSchema" ) { //$NON-NLS-1$
			// Only remote schemas with this containment group ID get the tables folder.
			return new Object[] {virtualNodeFactory.makeRemoteTablesNode(REMOTETABLES_FOLDER, REMOTETABLES_FOLDER, parentElement)};
		}	
		else if( parentElement instanceof IRemoteTablesNode){
			ECatRemoteSchema remoteSchema = (ECatRemoteSchema) ((IVirtualNode)parentElement).getParent();
			// A tables folder without a parent schema yields the empty array.
			if( remoteSchema != null ){
				return getViewerArrays(parentElement, remoteSchema.getRemoteTables());
			}
		}
		
		else if (parentElement instanceof ECatRemoteTable && containmentService.getGroupId((EObject)parentElement) == "remote.db2.ecat.ECatRemoteTable") { //$NON-NLS-1$
			return new Object[] {virtualNodeFactory.makeRemoteColumnsNode(REMOTECOLUMNS_FOLDER, REMOTECOLUMNS_FOLDER, parentElement)};
		}

			
		else if( parentElement instanceof IRemoteColumnsNode ){
			ECatRemoteTable remoteTable = (ECatRemoteTable) ((IRemoteColumnsNode)parentElement).getParent();
			// The columns folder's parent is taken to be the remote table whose columns it lists.
			return getViewerArrays(parentElement, remoteTable.getColumns());
			
		}		
 
		// Reached for unrelated elements and for every failed security or null case above.
		return EMPTY_ELEMENT_ARRAY;
	}

	
	
	
	//====================
	// isServerOdbc
	//====================
	private boolean isServerOdbc(LUWCatalogFederatedServer federatedServer){
		// A null server type counts as not ODBC; otherwise the type must be in the ODBC type set.
		String serverType = federatedServer.getServerType();
		if (( serverType!=null) && RemoteServerTypes.ODBC.contains(serverType)) {	 	
			return true;
		} else {
			return false;			
		}
	}
	
	
	
	/**
	 * Returns the parent for the given element, or <code>null</code> indicating
	 * that the parent can't be computed.
	 * 
	 * @see org.eclipse.ui.navigator.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		// Only virtual nodes know their parent; for model objects null is returned.
		return (element instanceof IVirtualNode) ? ((IVirtualNode) element).getParent() : null;
	}


	/**
	 * Returns whether the given element has children.
	 * 
	 * @see org.eclipse.ui.navigator.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		// Virtual and ECat nodes are always shown as expandable, even when getChildren later
		// returns an empty array.
		if (element instanceof IVirtualNode || element instanceof IECatNode) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the elements to include in content.
	 * 
	 * @see org.eclipse.ui.navigator.ITreeContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// Contributes no root elements; content appears only beneath existing nodes.
		return EMPTY_ELEMENT_ARRAY;
	}

	/**
	 * The parent argument is not used; a null or empty list gives the empty array, otherwise the
	 * list is copied into a new array in list order.
	 */
	protected Object[] getViewerArrays(Object parent, List collection){
		if(collection != null){
			if(!collection.isEmpty()){
				return collection.toArray(new Object[collection.size()]);
			}
		} else {
			return EMPTY_ELEMENT_ARRAY;
		}

		return EMPTY_ELEMENT_ARRAY;
	}

	/**
	 * Wraps each ECatRemoteSchema in a node named after it, keeping list order; elements of any
	 * other type cause a ClassCastException.
	 */
	protected List getSchemaGUINodes(EList eList){
		List list = new LinkedList();
		
		for(Iterator iterator = eList.iterator(); iterator.hasNext(); ){
			Object element = iterator.next();
			String name = ((ECatRemoteSchema) element).getName();
			ECatRemoteSchemaNode aSchema = new ECatRemoteSchemaNode(name, element);
			list.add(aSchema);
		}
				
		return list;
	}

	/**
	 * Same wrapping for tables; any ENamedElement is accepted and its name becomes the node name.
	 */
	protected List getTableGUINodes(EList eList){
		
		List list = new LinkedList();
		
		for(Iterator iterator = eList.iterator(); iterator.hasNext();){
			ENamedElement element = (ENamedElement)iterator.next();
			String name	= element.getName();
			ECatRemoteTableNode aTable = new ECatRemoteTableNode(name, element);
			list.add(aTable);
		}
		
		return list;
	}
	
}
