/*
 * Wizard that edits the discovered-server filter of one data source folder in a database
 * connection. It keeps the selection from construction and hands it to a single
 * FederatedFilterWizardPage created in addPages. On finish it asks that page whether a filter is
 * specified and which predicate it holds. The filter is stored in the connection's ConnectionInfo
 * under a key built from the database name and the folder name. The page uses the same key to read
 * the current filter back, and the database is refreshed afterward.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.filter;

import com.ibm.datatools.db2.luw.serverdiscovery.ui.ServerDiscoveryUIResources;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual.IDataSourceNode;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWWrapper;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class FederatedFilterWizard extends Wizard implements INewWizard {
	private ISelection selection;
	private FederatedFilterWizardPage page;
    /**
     * Title text passed to the filter page.
     */
    private static final String FILTER_DESC =  ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_FILTER_DESC;
    
    
	/**
	 * Constructor for FederatedFilterWizard.
	 */
	public FederatedFilterWizard(ISelection sel) {
		// Kept for addPages; performFinish and the page both expect it to be a
		// StructuredSelection.
		this.selection = sel;
	}
	
	/**
	 * Adding the page to the wizard.
	 */
	public void addPages() {
		 
	      super.addPages();
          // The page gets the selection so it can list the folder's discovered servers and read
          // back the existing filter.
          page = new FederatedFilterWizardPage("com.ibm.datatools.db2.luw.serverdiscovery.ui.filter", FILTER_DESC, 
	    		  ImageDescription.getFilterWizardDescriptor(), selection);
          addPage(page);
	 	}

	/**
	 * This method is called when 'Finish' button is pressed in
	 * the wizard. It adds or removes the discovered server filter
	 * of the selected data source folder and refreshes the database.
	 */
	public boolean performFinish() {
		
		  StructuredSelection structuredSelection = (StructuredSelection)selection;
          Object sel = structuredSelection.getFirstElement();
          ConnectionInfo connInfo = null;
          
          // Any other selection leaves the connection untouched, and finish still returns true.
          if(sel instanceof IDataSourceNode)
          {      
            // The wrapper sits three parents above the data source node; the database is taken
            // from it.
            LUWDatabase db = 
               ((LUWWrapper) ((IVirtualNode)
               ((IVirtualNode)((IVirtualNode)sel).getParent()).getParent()).getParent()).getLUWDatabase();
             connInfo = 
               DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);
             String folderName = ((IDataSourceNode)sel).getName();
             
             if(!page.isFilterSpecified())
             {          
                // With no filter specified, the folder's stored filter is removed. For database
                // SAMPLE and folder ORACLE the key is
                // SAMPLE::ORACLE::DatatoolsDiscoveredServerFilterPredicate.
                connInfo.removeFilter(db.getName()+"::"+folderName+"::"+"DatatoolsDiscoveredServerFilterPredicate");
             }
             else
             {
                // A new filter object carrying the page's predicate is stored under the same key
                // that the removal branch uses.
                ConnectionFilter connFilter = new ConnectionFilterImpl();
          
                connFilter.setPredicate(page.getPredicate());
          
                connInfo.addFilter(db.getName()+"::"+folderName+"::"+"DatatoolsDiscoveredServerFilterPredicate", connFilter);
             }
             
             ((ICatalogObject)db).refresh();
          }             	
        
		return true;
	}

	/**
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
	}
}
