/*
 * Refreshes a connection profile selected in a viewer. run calls the superclass refresh, then asks
 * isActionOK whether EMF objects related to the profile's shared database are open; if any are,
 * showErrorMessage warns and the method returns. Otherwise, when the selection is a connected
 * profile whose shared database is an ICatalogObject, that catalog is refreshed and the superclass
 * refresh runs again. The selection is the single object held in the superclass field m_selobj,
 * not a structured selection.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.ui.actions.RefreshViewAction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredViewer;

public class RefreshProfileAction extends RefreshViewAction {
    public RefreshProfileAction (StructuredViewer viewer)
    {
        super(viewer);
        this.setActionDefinitionId("org.eclipse.ui.file.refresh");
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.datatools.connectivity.ui.actions.RefreshViewAction#run()
     */
    public void run () {
        super.run();
        
    	// Filled by isActionOK as an output list and used only for the warning text.
    	ArrayList<EObject> relatedOpenObjects = new ArrayList<EObject>(); 
        if (!isActionOK(getSelection(), relatedOpenObjects)) {
      		showErrorMessage(getSelection(), relatedOpenObjects);        	
      		return;
    	}
            
      Object selObject = getSelection();
      if (selObject instanceof IConnectionProfile)
          refreshCatalog((IConnectionProfile)selObject );

      super.run();
    }    
    
    /**
     * Returns true only when a connected profile yields a non-null shared database that is an
     * ICatalogObject; a missing managed connection, a disconnected one, a null raw connection or a
     * null database all give false.
     */
    protected boolean refreshCatalog(IConnectionProfile cp){
        Database sharedDatabase = null;
        boolean refreshed = false;
        
        IManagedConnection managedConnection = cp.getManagedConnection(ConnectionInfo.class.getName());

        if( managedConnection != null && managedConnection.isConnected())
        {
            // get the service provider to retrieve the database definition shared instance
            Object connObject = managedConnection.getConnection().getRawConnection();
            if( connObject != null )
            {    
                ConnectionInfo ci = (ConnectionInfo) connObject;
                sharedDatabase = ci.getSharedDatabase();  
                if( null != sharedDatabase && sharedDatabase instanceof ICatalogObject )
                {      
                    refreshCatalogObject( new Object[]{(ICatalogObject)sharedDatabase} );
                    refreshed = true;
                }
            }
        }
        return refreshed;
    }
    
    /**
     * Elements that are not ICatalogObject are skipped, so a mixed array refreshes only its
     * catalog objects.
     */
    private void refreshCatalogObject( Object[] catalogObjects ){
        int n = catalogObjects.length;
        for( int i = 0; i < n; i++ )
        {
            if( catalogObjects[i] instanceof ICatalogObject )
            {
                ((ICatalogObject)catalogObjects[i]).refresh();
            }
        }        
    }    
    
    /**
     * For example, a disconnected profile stays a profile, is not an EObject, and returns true; a
     * connected one is replaced by its shared database, which fails the check if any related
     * object is open.
     */
    protected boolean isActionOK(Object selectedObj, List<EObject> relatedOpenObjects) {
    	boolean ok = true;
        
  		if(selectedObj instanceof IConnectionProfile) {
            IManagedConnection managedConnection = ((IConnectionProfile)selectedObj).getManagedConnection(ConnectionInfo.class
					.getName());
      		if (managedConnection != null && managedConnection.isConnected()) {
      			Object connObject = managedConnection.getConnection().getRawConnection();
				if (connObject != null) {
//					 replace the ConnectionProfile with the corresponding shared database
					ConnectionInfo ci = (ConnectionInfo) connObject;
					selectedObj = ci.getSharedDatabase();
				}
            }
  		}
      	
  		if(selectedObj instanceof EObject) {
      		ArrayList<EObject> related = EMFUtilities.getRelatedOpenObjects((EObject)selectedObj);
      		if (related.size() > 0) {
      			relatedOpenObjects.addAll(related);
      			ok = false;
      		}
  		}
   
    	return ok;    	
    }
    
    /**
     * Hands back the superclass field m_selobj, so every check works on one object.
     */
    protected Object getSelection() {
    	return m_selobj;
    }
    
    private String getMessage(List<EObject> relatedOpenObjects) {  
    	StringBuffer buf = new StringBuffer(40);
    	for (int index = 0; index < relatedOpenObjects.size(); index++)
    		buf.append('\t').append(SchemaUtilities.GetFullyQualifiedName((SQLObject)relatedOpenObjects.get(index))).append('\n');
    	String reasons = buf.toString();
    	String message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1, 
    		ResourceLoader.DATATOOLS_CORE_UI_REFRESH_ACTION, reasons); 
    	return message;
    }
    
    protected void showErrorMessage(Object msgObject, List<EObject> relatedOpenObjects) {
  		String message = "";
    	// A profile gets the listing of related open objects; any other object gets the generic
    	// cannot-perform text.
    	if (msgObject instanceof IConnectionProfile){
  			message = getMessage(relatedOpenObjects);
  		}
  		else
  			message = MessageFormat.format(ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM, 
  				ResourceLoader.DATATOOLS_CORE_UI_REFRESH_ACTION); 
  		MessageDialog.openWarning(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
  				ResourceLoader.DATATOOLS_CORE_UI_REFRESH_ACTION_TITLE, message);
    }  
}
