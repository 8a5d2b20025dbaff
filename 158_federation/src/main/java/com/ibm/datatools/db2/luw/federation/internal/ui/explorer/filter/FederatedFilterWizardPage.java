/*
 * Supplies the filter page for the remote schemas and remote tables folders, reusing the generic
 * ConnectionFilterWizardPage user interface. The base page calls getConnectionFilter to show the
 * currently stored predicate and populateSelectionTable to list the names the user can pick from.
 * Both methods branch on the first selected element in the same way as FederatedFilterWizard and
 * build the same filter keys. The keys must stay identical in both classes, or the page will not
 * show what the wizard saved.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.filter;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedServer;
import com.ibm.datatools.db2.luw.federation.ui.virtual.IRemoteSchemasNode;
import com.ibm.datatools.db2.luw.federation.ui.virtual.IRemoteTablesNode;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;

import java.util.ListIterator;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.filter.ConnectionFilterWizardPage;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class FederatedFilterWizardPage extends ConnectionFilterWizardPage {
	boolean hideSelectionOption = true;

	protected FederatedFilterWizardPage(String pageName, String title,
			ImageDescriptor titleImage, ISelection sel) {
		super(pageName, title, titleImage, sel);
		
	}
		
	/**
	 * Returns the filter currently stored for the selected folder. It returns null when the
	 * selection is not a virtual node, when the remote database is not an ECatRemoteDatabase, when
	 * no connection is found, or when no filter exists under the key.
	 */
	public ConnectionFilter getConnectionFilter(){
		ConnectionFilter connFilter=null;
		ConnectionInfo connInfo = null;
		
		Object sel = ((StructuredSelection)selection).getFirstElement();
		if ( sel instanceof IVirtualNode){
			if( sel instanceof IRemoteSchemasNode){
				LUWCatalogFederatedServer federatedServer = (LUWCatalogFederatedServer) ((IVirtualNode)sel).getParent();// root of (RemoteServer, RemoteUserMappings)
				RelationalRemoteServer rs = (RelationalRemoteServer) federatedServer.getRemoteServer();
				if ( rs != null && rs.getDatabase() != null && rs.getDatabase() instanceof ECatRemoteDatabase) {
					connInfo = getConnectionInfo( ((ECatRemoteDatabase) rs.getDatabase()).getLUWServer().getLUWDatabase());
					if( connInfo != null){
						// The key must match the one FederatedFilterWizard adds and removes,
						// database name then server name, for example
						// "DB1.SRV::DatatoolsRemoteSchemaFilterPredicate".
						connFilter = connInfo.getFilter(rs.getDatabase().getName()+"."+rs.getName()+"::"+"DatatoolsRemoteSchemaFilterPredicate");  //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			}
			else{ //IRemoteTableNode
				// Any virtual node that is not a schemas folder is treated as a tables folder, so
				// its parent is cast to ECatRemoteSchema.
				ECatRemoteSchema remoteSchema = (ECatRemoteSchema) ((IVirtualNode)sel).getParent();
				 ((IVirtualNode)sel).getParent();
				 connInfo = getConnectionInfo(remoteSchema.getRemoteDatabase().getLUWServer().getLUWDatabase());
				 if( connInfo != null){
						// The table filter key is the LUW server name, then the schema name, then
						// the fixed suffix, matching the wizard's table branch.
						connFilter = connInfo.getFilter(remoteSchema.getRemoteDatabase().getLUWServer().getName()+"."+remoteSchema.getName()+"::"+"DatatoolsRemoteTableFilterPredicate");  //$NON-NLS-1$ //$NON-NLS-2$
				 }
			}
		}	
		return connFilter;
	}	
	
	/**
	 * Fills the table with one row per remote schema or remote table name, in model list order.
	 */
	public void populateSelectionTable(Table selectionTable){
		Object sel = ((StructuredSelection)selection).getFirstElement();
		// Clears old rows first so repeated calls do not append duplicates.
		selectionTable.removeAll();
		
		if ( sel instanceof IVirtualNode){
			if( sel instanceof IRemoteSchemasNode){
				LUWCatalogFederatedServer federatedServer = (LUWCatalogFederatedServer) ((IVirtualNode)sel).getParent();// root of (RemoteServer, RemoteUserMappings)
				RelationalRemoteServer rs = (RelationalRemoteServer) federatedServer.getRemoteServer();
				if ( rs != null && rs.getDatabase() != null) {

					EList schemas = ((ECatRemoteDatabase) rs.getDatabase()).getRemoteSchemas();					
					TableItem tableItem;
					ListIterator iter = schemas.listIterator();
				
					while(iter.hasNext()){
						tableItem = new TableItem(selectionTable, SWT.NONE);
						Schema schema = (Schema)iter.next();
						tableItem.setText(schema.getName());
					}
					// Marks the list as filled only when names were actually loaded; a selection
					// matching neither branch leaves the flag untouched.
					setSelectionListPopulated(true);
				}
			}
			else if( sel instanceof IRemoteTablesNode){
				TableItem tableItem;
				ECatRemoteSchema remoteSchema = (ECatRemoteSchema) ((IVirtualNode)sel).getParent();
				EList tables = remoteSchema.getRemoteTables();
		
				ListIterator iter = tables.listIterator();
				while (iter.hasNext()){
					tableItem = new TableItem(selectionTable, SWT.NONE);
					org.eclipse.datatools.modelbase.sql.tables.Table table= (org.eclipse.datatools.modelbase.sql.tables.Table)iter.next();
					tableItem.setText(table.getName());
				}
				// Set even when the schema has no tables, in which case the table stays empty.
				setSelectionListPopulated(true);
			}
		}
	}
	
	/**
	 * creates the controls
	 * @param parent : parent widget
	 */

	public void createControl(Composite parent) {
		// Delegates widget creation to the base page with fixed flags.
		super.createControl(parent, true, false);
		
	} 
	/**
	 * Same lookup as the wizard's helper: it finds the root container and returns its connection
	 * only when the root is an SQLObject, otherwise null.
	 */
	private ConnectionInfo getConnectionInfo(EObject selected) {
		ConnectionInfo cInfo;
		// Container service will get top level object of our selected node, in this
		// case a database
		EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(selected);
		// Do not try and get a connection out of a MOF entry
		if (root instanceof SQLObject)
			// Obtain a Connection Info for the node we have selected.
			cInfo = (ConnectionInfo) ConnectionUtil.getConnectionForEObject(root);
		else
			cInfo = null;
		return cInfo;
	}
}
