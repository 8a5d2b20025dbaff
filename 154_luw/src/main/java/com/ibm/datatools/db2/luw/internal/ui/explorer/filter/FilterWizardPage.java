/*
 * Wizard page that shows and lists candidates for the connection filter of one federation folder
 * node. getConnectionFilter resolves the selected node to its LUWDatabase and returns the filter
 * currently stored for the node's filter name. populateSelectionTable fills the first column of
 * the table with names that depend on the folder type: the wrapper's servers, the server's
 * nicknames, or the federated procedures that point at the server. createControl builds the base
 * page with both boolean options turned off.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.filter;

import com.ibm.datatools.db2.luw.ui.explorer.virtual.IFederatedStoredProceduresFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.INicknameFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IRemoteExistingServerFolderNode;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWGenericNickname;
import com.ibm.db.models.db2.luw.LUWGenericServer;
import com.ibm.db.models.db2.luw.LUWGenericWrapper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.filter.ConnectionFilterWizardPage;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class FilterWizardPage extends ConnectionFilterWizardPage {

	protected FilterWizardPage(String pageName, String title,
			ImageDescriptor titleImage, ISelection sel) {
		super(pageName, title, titleImage, sel);
	}

	@Override
	public ConnectionFilter getConnectionFilter() {
		// The selection is inherited from ConnectionFilterWizardPage and must be a
		// StructuredSelection.
		Object sel = ((StructuredSelection)selection).getFirstElement();
		ConnectionInfo connInfo = null;
		ConnectionFilter connFilter = null;
		if(sel instanceof IVirtualNode) {
			if(sel instanceof IRemoteExistingServerFolderNode) {
				// Same two-level climb as in FilterWizard: the folder's parent is a virtual node
				// whose parent is the wrapper.
				LUWDatabase db = ((LUWGenericWrapper)((IVirtualNode)((IVirtualNode) sel).getParent()).getParent()).getLUWDatabase();
				connInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);
				if(connInfo != null) {
					// Looks the filter up by the node's filter name, the same key FilterWizard
					// uses when it stores or removes it.
					connFilter = connInfo.getFilter(((IFilterNode)sel).getFilterName());				
				}
			}
			else if (sel instanceof IFederatedStoredProceduresFolderNode || sel instanceof INicknameFolderNode) {
				// Nickname and federated-procedure folders sit directly under their server.
				LUWDatabase db = ((LUWGenericServer)((IVirtualNode)sel).getParent()).getLUWDatabase();
				connInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);
				if(connInfo != null) {
					connFilter = connInfo.getFilter(((IFilterNode)sel).getFilterName());				
				}		
				
			}
		}		
		// Null when the element is not one of the three folder types, when no connection is
		// registered for the database, or when no filter is stored under that name.
		return connFilter;
	}

	@Override
	public void populateSelectionTable(Table selectionTable) {
		Object sel = ((StructuredSelection)selection).getFirstElement();
		if(sel instanceof IVirtualNode) {
			if(sel instanceof IRemoteExistingServerFolderNode) {
				// The remote-server folder sits two levels below its wrapper.
				LUWGenericWrapper dwr = (LUWGenericWrapper) ((IVirtualNode)((IVirtualNode) sel).getParent()).getParent();
				LUWDatabase lDB = dwr.getLUWDatabase(); 
				// Walks every server of the database, so table rows follow the database's server
				// order rather than the wrapper's.
				EList serv = lDB.getServers();
				Iterator it = serv.iterator();
				while(it.hasNext()) {
					Object server = it.next();
					// only list the database's servers that belong to this wrapper
					if(dwr.getServers().contains(server)) { 
						TableItem tableItem = new TableItem(selectionTable, SWT.NONE);
						tableItem.setText(0, ((LUWGenericServer)server).getName());						
					}
				}
				// Marks the list populated only after every matching row has been added.
				setSelectionListPopulated(true);
			}
			else if(sel instanceof INicknameFolderNode) {
				// Every nickname of the parent server becomes a row, with no filtering.
				LUWGenericServer server = (LUWGenericServer)((IVirtualNode)sel).getParent();			
				EList nicknames = server.getNicknames();
				Iterator it = nicknames.iterator();
				while(it.hasNext()) {
					Object nickname = it.next();
					TableItem tableItem = new TableItem(selectionTable, SWT.NONE);
					tableItem.setText(0, ((LUWGenericNickname)nickname).getName());
				}
				setSelectionListPopulated(true);
			}
			else if(sel instanceof IFederatedStoredProceduresFolderNode) {
				LUWGenericServer server = (LUWGenericServer)((IVirtualNode)sel).getParent();
				// Procedures are searched across all schemas of the server's database, since
				// federated procedures are not held by the server itself.
				List list = Arrays.asList( server.getLUWDatabase().getSchemas().toArray());
				Iterator it = list.iterator();
				while(it.hasNext()) {
					Object schema = it.next();
					EList proc = ((DB2Schema)schema).getProcedures();
					Iterator it1 = proc.iterator();
					while(it1.hasNext()) {
						Object procedure = it1.next();
						// Keeps only federated procedures whose remote server name equals this
						// server's name; for server S1, a procedure whose remote server is S1 is
						// listed and one whose remote server is S2 is skipped.
						if (procedure instanceof FederatedProcedure && ((FederatedProcedure)procedure).getRemoteServer().equals(server.getName()) ) {
							TableItem tableItem = new TableItem(selectionTable, SWT.NONE);
							tableItem.setText(0, ((FederatedProcedure)procedure).getName());
						}
					}
				}
				setSelectionListPopulated(true);				
				
				
			}			
			
		}
	}
	/**
	 * Delegates to the base page with both boolean options set to false.
	 */
	public void createControl(Composite parent){
		super.createControl(parent,false, false);
	}



}
