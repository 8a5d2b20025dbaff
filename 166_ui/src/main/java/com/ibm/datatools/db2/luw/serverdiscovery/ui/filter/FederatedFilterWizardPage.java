/*
 * Wizard page, built on the connectivity ConnectionFilterWizardPage, that lets the user filter the
 * discovered servers of one data source folder. Both methods take their context from the first
 * selected element. That element is a data source node whose third ancestor is a catalog wrapper
 * supplying the database. getConnectionFilter reads the folder's existing filter from the database
 * connection, using the database::folder::DatatoolsDiscoveredServerFilterPredicate key that
 * FederatedFilterWizard also uses. populateSelectionTable fills the table with the names of that
 * folder's discovered servers.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.filter;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogWrapper;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.DiscoveredServersProvider;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.UiPlugin;
import com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual.IDataSourceNode;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.impl.LUWDatabaseImpl;

import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.filter.ConnectionFilterWizardPage;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class FederatedFilterWizardPage extends ConnectionFilterWizardPage
{
  
   protected FederatedFilterWizardPage(String pageName, String title,
         ImageDescriptor titleImage, ISelection sel)
   {
      super(pageName, title, titleImage, sel);         
   }
   
  /**
   * Returns null when the selection is not a data source node or no connection is registered for
   * the database; otherwise returns what the connection holds under the folder's key.
   */
  public ConnectionFilter getConnectionFilter()
  {
     StructuredSelection structuredSelection = (StructuredSelection)selection;
     Object sel = structuredSelection.getFirstElement();
     ConnectionInfo connInfo = null;
     ConnectionFilter connFilter = null;
     
     if(sel instanceof IVirtualNode && sel instanceof IDataSourceNode)
     {      

        // Three getParent steps climb from the data source node to the catalog wrapper; a node
        // placed elsewhere in the tree fails the cast.
        LUWDatabase db = 
           ((LUWCatalogWrapper)
              ((IVirtualNode)
                 ((IVirtualNode)
                    ((IVirtualNode)sel).getParent()).getParent()).getParent()).getLUWDatabase();
        
        connInfo = 
           DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);
        String folderName = ((IDataSourceNode)sel).getName();
        
        if(connInfo != null)
        {
         connFilter =
            connInfo.getFilter(db.getName()+"::"+folderName+"::"+"DatatoolsDiscoveredServerFilterPredicate");                  
         }


     }
      
     return connFilter;
  }

  /**
   * Populates the selection list 
   */
  public void populateSelectionTable(Table selectionTable)
  {
     StructuredSelection structuredSelection = (StructuredSelection)selection;

     Object sel = structuredSelection.getFirstElement();
     
     // Clearing first keeps repeated calls from stacking duplicate rows.
     selectionTable.removeAll();
     
     if(sel instanceof IVirtualNode && sel instanceof IDataSourceNode)
     {
       LUWDatabaseImpl db = 
             (LUWDatabaseImpl)
                ((LUWCatalogWrapper)
                   ((IVirtualNode)
                      ((IVirtualNode)
                         ((IVirtualNode)sel).getParent()).getParent()).getParent()).getLUWDatabase();
      
             
       String dataSourceName = ((IDataSourceNode)sel).getName();
            
       try
       {
         DiscoveredServersProvider prov = new DiscoveredServersProvider(db, dataSourceName);
         // Each element is cast to LUWDiscoveredServer and its name goes into column 0, one row
         // per server in list order.
         Vector discoveredServers = prov.getDiscoveredServers(false);
         for(int i = 0; i < discoveredServers.size(); i++)
         {
            TableItem tableItem = new TableItem(selectionTable, SWT.NONE);
            tableItem.setText(0, ((LUWDiscoveredServer)discoveredServers.elementAt(i)).getName());
         }
       }
       catch(Exception e)
       {
          // A failure while loading is traced and printed, not rethrown, so rows added before it
          // stay in the table.
          UiPlugin.getDefault().trace("Exception=" + e.getMessage());
          e.printStackTrace();
       }
       
      // Reached even after a caught failure, so the list counts as populated though it may be
      // partial or empty; a selection that is not a data source node leaves the flag unset.
      setSelectionListPopulated(true);
     }
  }   
   
   /**
    * This creates the minimal initial page for the wizard.
    */
   public void createControl(Composite parent) {
      super.createControl(parent, true, false); 
   } 
   
}
