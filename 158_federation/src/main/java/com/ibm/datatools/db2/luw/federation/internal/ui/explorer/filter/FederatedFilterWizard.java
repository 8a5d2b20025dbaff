/*
 * Lets the user set or clear a connection filter on a remote schemas folder or remote tables
 * folder in the federated catalog tree. The constructor keeps the selection, and addPages passes
 * it to a single FederatedFilterWizardPage. On finish, the wizard reads the page's choice and
 * either stores a predicate or removes it in the ConnectionInfo of the local LUW database that
 * owns the remote catalog. It then refreshes a catalog object so the tree reloads its children.
 * addPages must run before performFinish, because performFinish reads the page field.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.filter;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedServer;
import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.db2.luw.federation.ui.virtual.IRemoteSchemasNode;
import com.ibm.datatools.db2.luw.federation.ui.virtual.IRemoteTablesNode;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class FederatedFilterWizard extends Wizard implements INewWizard {
	
	/**
	 * The first element of this selection is cast as a StructuredSelection and expected to be a
	 * remote schemas or remote tables folder node.
	 */
	private ISelection selection;
	/**
	 * Null until addPages runs; performFinish asks it whether a filter was specified and for its
	 * predicate.
	 */
	private FederatedFilterWizardPage page;
	/**
 	 * @param sel : ISelection
 	 */
	public FederatedFilterWizard(ISelection sel){
		super();
		this.selection = sel;
	}
	
	
	public void addPages() {
		super.addPages();
		// The page gets the same selection, so it reads the existing filter and lists names for
		// the same folder node that performFinish will update.
		page = new FederatedFilterWizardPage(
				"com.ibm.datatools.db2.luw.federation.internal.ui.explorer.filter.FederatedFilterWizardPage", //$NON-NLS-1$
				FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_FILTER_PAGE, ImageDescription.getFilterWizardDescriptor(),
				selection);
		addPage(page);
	}
	
	/**
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		ConnectionFilter connFilter;
		// Only the first selected element is used; a selection of any other node type matches
		// neither branch and nothing is stored.
		Object sel = ((StructuredSelection)selection).getFirstElement();
		ConnectionInfo connInfo = null;

		// Schema filters are keyed by remote database name and server name, for example database
		// DB1 and server SRV give "DB1.SRV::DatatoolsRemoteSchemaFilterPredicate".
		if( sel instanceof IRemoteSchemasNode){
			LUWCatalogFederatedServer federatedServer = (LUWCatalogFederatedServer) ((IVirtualNode)sel).getParent();// root of (RemoteServer, RemoteUserMappings)
			RelationalRemoteServer rs = (RelationalRemoteServer) federatedServer.getRemoteServer();
			// The filter is stored only when the remote database is an ECatRemoteDatabase, since
			// that type links back to the local LUW database whose connection holds the filters.
			if ( rs != null && rs.getDatabase() != null && rs.getDatabase() instanceof ECatRemoteDatabase) {
				connInfo = getConnectionInfo( ((ECatRemoteDatabase) rs.getDatabase()).getLUWServer().getLUWDatabase());
				// With no filter specified the key is removed so every schema shows again; either
				// way the LUW server is refreshed afterwards so the new filter takes effect.
				if (!page.isFilterSpecified()) {
					connInfo.removeFilter(((ECatRemoteDatabase) rs.getDatabase()).getName()+"."+rs.getName()+"::"+"DatatoolsRemoteSchemaFilterPredicate");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				else {
					// A fresh filter wraps the page's predicate and is added under the same key,
					// replacing what the page showed as the current filter.
					connFilter = new ConnectionFilterImpl();
					connFilter.setPredicate(page.getPredicate());
					connInfo.addFilter(rs.getDatabase().getName()+"."+rs.getName()+"::"+"DatatoolsRemoteSchemaFilterPredicate", connFilter);//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				((ICatalogObject) ((ECatRemoteDatabase) rs.getDatabase()).getLUWServer()).refresh();
			}
		}
		else if( sel instanceof IRemoteTablesNode){
			// A tables folder's parent is its remote schema; the key uses the LUW server name plus
			// the schema name, and only that schema is refreshed afterwards.
			ECatRemoteSchema schema = (ECatRemoteSchema) ((IVirtualNode)sel).getParent();
			connInfo = getConnectionInfo( schema.getRemoteDatabase().getLUWServer().getLUWDatabase());
			if (!page.isFilterSpecified()) {
				connInfo.removeFilter(schema.getRemoteDatabase().getLUWServer().getName()+"."+schema.getName()+"::"+"DatatoolsRemoteTableFilterPredicate");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			else {
				connFilter = new ConnectionFilterImpl();
				connFilter.setPredicate(page.getPredicate());
				connInfo.addFilter(schema.getRemoteDatabase().getLUWServer().getName()+"."+schema.getName()+"::"+"DatatoolsRemoteTableFilterPredicate", connFilter);//$NON-NLS-1$ //$NON-NLS-2$
			}
			((ICatalogObject) schema).refresh();
		}
		// Returns true on every path, so the wizard closes whichever branch ran.
		return true;
	}
	
	/**
	 * Left empty; the selection comes from the constructor instead.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		
	}
	
	/**
	 * Walks up to the root container of the given object and returns its ConnectionInfo, or null
	 * when the root is not an SQLObject.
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
