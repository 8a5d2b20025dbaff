/*
 * Edits the connection filter attached to a federation folder node in the explorer. The wizard
 * shows one FilterWizardPage built from the selection given to the constructor. performFinish
 * reads the first selected element and climbs the virtual node tree to the owning LUWDatabase. It
 * looks up that database's ConnectionInfo in DatabaseConnectionRegistry, then either drops or
 * stores a filter under the node's filter name, and refreshes the database. The selection field is
 * shared by the wizard and its page, and performFinish relies on addPages having created the page
 * first.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.filter;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IFederatedStoredProceduresFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.INicknameFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IRemoteExistingServerFolderNode;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWGenericServer;
import com.ibm.db.models.db2.luw.LUWGenericWrapper;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class FilterWizard extends Wizard implements INewWizard {
	
	/**
	 * Both performFinish and the page cast this to StructuredSelection, so the wizard must be
	 * built with a structured selection.
	 */
	private ISelection selection;
	private FilterWizardPage page;
	
	public FilterWizard(ISelection sel) {
		selection = sel;
	}

	@Override
	public void addPages() {
		super.addPages();
		page = new FilterWizardPage("com.ibm.datatools.db2.luw.internal.ui.explorer.FilterWizardPage", ResourceLoader.getResourceLoader().queryString("_UI_TITLE_FILTER"), ImageDescription.getFilterWizardDescriptor(), selection);
		addPage(page);
	}
	
	@Override
	public boolean performFinish() {	
		// Only the first selected element is used; selections of other node types fall through
		// both branches and change nothing.
		Object sel = ((StructuredSelection)selection).getFirstElement();	
		ConnectionInfo connInfo = null;
		if(sel instanceof IVirtualNode) {
			if(sel instanceof IRemoteExistingServerFolderNode) {
				// For a remote-server folder the node's parent is another virtual node, and the
				// wrapper sits one level above that, so two getParent calls reach the
				// LUWGenericWrapper.
				LUWDatabase db = ((LUWGenericWrapper)((IVirtualNode)((IVirtualNode) sel).getParent()).getParent()).getLUWDatabase();
				connInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);
				if(connInfo != null) {
					// When the page reports no filter, the stored filter for this node's name is
					// removed instead of saving an empty predicate.
					if(!page.isFilterSpecified()) {
						connInfo.removeFilter(((IFilterNode)sel).getFilterName());
					}
					else {
						// A fresh filter object holds the predicate taken from the page and is
						// stored under the same filter name that
						// FilterWizardPage.getConnectionFilter reads back.
						ConnectionFilter connFilter = new ConnectionFilterImpl();
						connFilter.setPredicate(page.getPredicate());
						connInfo.addFilter(((IFilterNode)sel).getFilterName(), connFilter);					
					}
				}
				((ICatalogObject)db).refresh();
			}
			else if (sel instanceof IFederatedStoredProceduresFolderNode || sel instanceof INicknameFolderNode) {
				// Nickname and federated-procedure folders hang directly under their
				// LUWGenericServer, so a single getParent call reaches it.
				LUWDatabase db = ((LUWGenericServer)((IVirtualNode)sel).getParent()).getLUWDatabase();
				connInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);
				if(connInfo != null) {
					if(!page.isFilterSpecified()) {
						connInfo.removeFilter(((IFilterNode)sel).getFilterName());
					}
					else {
						ConnectionFilter connFilter = new ConnectionFilterImpl();
						connFilter.setPredicate(page.getPredicate());
						connInfo.addFilter(((IFilterNode) sel).getFilterName(), connFilter);						
					}
				}
				((ICatalogObject)db).refresh();				
			}
		}
		// Returns true on every path, including when no connection was found, so the wizard always
		// closes on Finish.
		return true;
	}

	@Override
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		
	}
	
	/**
	 * Finds the containment root of the object and asks ConnectionUtil for its connection only
	 * when that root is an SQLObject; any other root gives null.
	 */
	private ConnectionInfo getConnectionInfo( EObject selected ) {
		EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(selected);
		if (root instanceof SQLObject)
			return (ConnectionInfo) ConnectionUtil.getConnectionForEObject(root);
		else
			return null;
	}	

}
