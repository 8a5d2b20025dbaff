/*
 * Opens the new package version wizard for a package versions folder chosen in the server
 * explorer. The first selected element is cast to PackageVersionsFolder. The code climbs from that
 * folder's parent past virtual nodes until it finds a catalog object or a schema, and resolves a
 * ConnectionInfo for that object's database through DatabaseConnectionRegistry.
 * NewPackageVersionWizard then opens modally with that connection, the procedure and the folder.
 * Afterwards the folder's parent is refreshed in the explorer so it shows what the wizard changed.
 * Any exception is written to the plug-in log instead of being thrown.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.PackageVersionsFolder;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.server.routines.wizard.NewPackageVersionWizard;
import com.ibm.db.models.db2.DB2Procedure;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServerExplorerNavigationService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServerExplorerRefreshService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/*
 * This pops up the NewPackageVersionWizard 
 * 
 */
public class ZOSNativeSPandUDFSupportServerAction extends Actions
{
	protected int modes = 6;
	protected IWorkbenchPage wbPage = null; 
	protected OperationCommand outItem = null;
	
    public ZOSNativeSPandUDFSupportServerAction()
    {
        super("New", 32);
    }

    public void run(IAction action)
    {  	   			
		try 
		{
			ConnectionInfo conInfo = null;
			DB2Procedure myProc = null;
	        // Only the first selected element is used and the rest are ignored; an empty selection
	        // leaves obj null, so no wizard opens and nothing is refreshed.
	        Iterator iterSel = selection.iterator();
	        Object obj = null;
			if (iterSel.hasNext()) 
			{
	            obj = iterSel.next();
	        }
			
			if (obj != null) 
			{
				Database database = null;
				// The walk starts at the folder's parent, not at the folder itself.
				Object parent = ((PackageVersionsFolder)obj).getParent();
				ICatalogObject catalogObject = null;
				
				// Get connection from stored procedure or routine node parent
				while (parent != null && catalogObject == null) 
				{
					// Check if parent is the virtual node and fetch next parent
	                if(parent instanceof IVirtualNode ){
	                    // Virtual nodes are grouping folders in the tree, so they are skipped to
	                    // reach the real model object above them.
	                    parent = ((IVirtualNode)parent).getParent();
	                    continue;
	                }
	                
	                // Check if object under virtual node is an instance of catalog object
	                if (parent instanceof ICatalogObject) {
	                    catalogObject = (ICatalogObject)parent;
	                    // With catalogObject set, continue re-tests the loop condition, which now
	                    // fails, so the loop ends here.
	                    continue;
	                }
	                
	                // Check for object of type schema
	                if (parent instanceof Schema) {
	                    database = ((Schema) parent).getDatabase();
	                    conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
	                }
	                // Any parent that is neither a virtual node nor a catalog object ends the
	                // walk. A schema resolves the connection directly and leaves myProc null;
	                // anything else leaves both conInfo and myProc null.
	                break;
	            }
				
				// Extract connection info form the object and its referenced database
	            if (database == null && catalogObject != null) 
	            {
	                // Only reached when the walk stopped at a catalog object. For example, folder,
	                // then a virtual node, then a DB2Procedure: the first pass skips the node, the
	                // second sets catalogObject, and the connection comes from that procedure's
	                // database.
	                database = catalogObject.getCatalogDatabase();
	                if (database != null)
	                {
	                	conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
	                	// The catalog object is passed to the wizard as the procedure only when
	                	// its database resolved; otherwise myProc stays null.
	                	myProc = ((DB2Procedure) catalogObject); 
	                }
	            }	           
	            
	            // Launch the NewPackageVersionWizard
				Shell shell = ServerRoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
				// A wait cursor is shown on the workbench window while the wizard is built and
				// open; the finally block below restores it.
				shell.setCursor( shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT) );
				try
				{
				// Open the wizard
				Wizard wizard = new NewPackageVersionWizard(conInfo, myProc, (PackageVersionsFolder)obj);
				// The dialog's parent shell is the shell of the active page's workbench window.
				WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getWorkbenchWindow().getShell(), wizard);
				dialog.setMinimumPageSize(600, 380);
				dialog.create();
				// The title is set after create(), because the dialog shell exists only once
				// create() has run.
				dialog.getShell().setText( ServerRoutinesMessages.NewPackageFromServerWizard_title ); 
				dialog.open();
				}
				finally
				{
				// The cursor is reset only after open() returns, because the dialog is modal, or
				// when an exception is thrown first.
				shell.setCursor(null);
				}
				
				// Update the tree i.e. refresh the parent node providing the content
	            IServerExplorerNavigationService navService = IServicesManager.INSTANCE.getServerExplorerNavigationService();
				if( navService != null )
				{
					// The parent is taken from the navigation service, and refreshing that parent
					// reloads the folder's contents; each service is null-checked and the refresh
					// is skipped if either one is absent.
					Object aParent = navService.getParent(obj);
	                IServerExplorerRefreshService refService = IServicesManager.INSTANCE.getServerExplorerRefreshService();
					if( refService != null )
					{
					    refService.refresh(aParent);
					}
				}
			}
		}
		catch ( Exception e )
		{
			// Errors are only logged at ERROR severity and the user sees no dialog; the cursor has
			// already been reset by the finally block.
			ServerRoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);						
		}
    }
       
    public IWorkbenchPage getWorkbenchPage()
	{
		return wbPage;
	}
}
