package com.ibm.datatools.db2.zseries.internal.ui.explorer.filter;

import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IMQTFolderNode;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.filter.ConnectionFilterWizardPage;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.widgets.TableItem;

import com.ibm.db.models.db2.DB2MaterializedQueryTable;

public class FilterWizardPage extends ConnectionFilterWizardPage {
	
    /**
     * @param pageName
     * @param title
     * @param titleImage
     * @param selection
     */
    protected FilterWizardPage(String pageName,
                                String title,
                                ImageDescriptor titleImage, 
                                ISelection selection) {
        super(pageName, title, titleImage, selection);
    }
    
	  // Obtain the current connection filter for the selected node
     public ConnectionFilter getConnectionFilter() {  	 
     	// what node is selected in tree view?
         Object selectedObject = ((StructuredSelection)selection).getFirstElement();
         Object connectionObject = null;
         ConnectionFilter filter = null;

         // If an IVirtualNode is selected, use its schema as key
         if (selectedObject instanceof IVirtualNode){
         	// The parent of a virtual node is assumed to be a Schema; any other parent throws a
         	// ClassCastException.
         	connectionObject = ((IVirtualNode) selectedObject).getParent();
         	
         	// The key is the parent schema's name, then "::", then the filter type;
         	// setConnectionFilter must build the same key or stored filters won't be found.
         	filter = DatabaseConnectionRegistry.getInstance()
         	                .getConnectionForDatabase(((Schema)connectionObject).getDatabase()).getFilter(
         	                ((Schema)connectionObject).getName()+"::" + getConnectionFilterType(selectedObject));
         }

  	    // For any selection other than a virtual node this returns null.
  	    return filter;
     }
    /**
	   * Update a Connection Filter.
	   * <p>
	   * If the filter is specified, create a filter with the current predicate and
	   * add it to the ConnectionInfo of the selected node's database, using the
	   * schema name and the filter type as the key.
	   * <p>
	   * If the filter is not specified, remove the filter stored under that key.
	   * In both cases the schema is refreshed afterwards.
	   * <p>
	   */
     // Convenience method
     public void setConnectionFilter(Object selectedObject)		{
         ConnectionFilter filter = null;		
         // A filter is stored only when one was specified; otherwise null is passed on, which
         // removes the stored filter.
         if(isFilterSpecified())	{
		     filter = new ConnectionFilterImpl();
		     filter.setPredicate(getPredicate());
         }
         setConnectionFilter(selectedObject,filter);
	 }
     
     public void setConnectionFilter(Object selectedObject, ConnectionFilter filter) {  	 
         // what node is selected in tree view?
         Object connectionObject = null; 
         // If an IVirtualNode is selected, use its schema as key
         if (selectedObject instanceof IVirtualNode){
         	connectionObject = ((IVirtualNode) selectedObject).getParent();
         	
         	ConnectionInfo info = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(((Schema)connectionObject).getDatabase());
         	
         	// Both branches refresh the schema so the tree reflects the changed filter at once.
         	if (filter == null){
 	            info.removeFilter(((Schema)connectionObject).getName()+"::" + getConnectionFilterType (selectedObject));
 	        	((ICatalogObject)connectionObject).refresh();
   	       } else {
 	        	info.addFilter(((Schema)connectionObject).getName()+"::"+getConnectionFilterType (selectedObject), filter);
 	        	((ICatalogObject)connectionObject).refresh();
 	       }
         }
     } 
	 
 	private String getConnectionFilterType (Object selectedObject){
		// Every node type, MQT folder or not, currently maps to the same key suffix.
		String type = "DatatoolsMQTFilterPredicate";		
		if (selectedObject instanceof IMQTFolderNode){
			type="DatatoolsMQTFilterPredicate";
		}
		return(type);
	}
 	 
     // Populate the Selection Table
     protected void populateSelectionTable() {
     	// The filter is taken out while the table is filled so that every node appears, then put
     	// back; the removal and restore each refresh the schema.
     	ConnectionFilter connectionFilter = getConnectionFilter();		// Get the current filter
     	Object connectionObject = ((StructuredSelection)selection).getFirstElement();
     	setConnectionFilter(connectionObject,null);						// Remove the old filter
     	super.populateSelectionTable();									// Display nodes without filter
     	setConnectionFilter(connectionObject,connectionFilter);			// Restore the filter
     }

     // The names to choose from: the materialized query tables of the selected folder's schema
     public void populateSelectionTable(org.eclipse.swt.widgets.Table selectionTable) {
     	Object selectedObject = ((StructuredSelection)selection).getFirstElement();
     	if (selectedObject instanceof IVirtualNode && ((IVirtualNode) selectedObject).getParent() instanceof Schema) {
     		for (Object table : ((Schema) ((IVirtualNode) selectedObject).getParent()).getTables()) {
     			if (table instanceof DB2MaterializedQueryTable) {
     				new TableItem(selectionTable, org.eclipse.swt.SWT.NONE).setText(((Table) table).getName());
     			}
     		}
     	}
     }
}
