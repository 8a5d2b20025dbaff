/*
 * Opens the wizard that creates a new package version from a package-versions folder in the server
 * explorer, then refreshes the explorer. run takes the first selected element and walks up its
 * parents past virtual nodes to the first catalog object or schema to find the database and its
 * connection. It shows the wizard under a wait cursor, and after the dialog closes it asks the
 * navigation service for the element's parent and has the refresh service refresh that parent. Any
 * exception along the way is logged rather than shown.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual.PackageVersionsFolder;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.server.routines.wizard.NewPackageVersionWizard;
import com.ibm.db.models.db2.DB2Procedure;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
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

public class NewPackageVersionServerAction extends Actions
{

	protected int            modes  = 6;
	protected IWorkbenchPage wbPage = null;
	protected OperationCommand outItem = null;

    public NewPackageVersionServerAction () 
   { 
	   super("New", 32);
   }

   public void run(IAction action) {
	try 
	{
		ConnectionInfo conInfo = null;
		DB2Procedure myProc = null;
	    // Get selection
		Iterator iterSel = selection.iterator();
	    Object obj = null;
	    // Only the first selected element is used; with an empty selection obj stays null and
	    // nothing opens.
	    if (iterSel.hasNext())
	    {
	    	obj = iterSel.next();
	    }
	    if (obj != null)
	    {
	    	// Find connection info to pass to new wizard
	    	Database database = null;
	    	// A selected element that is not a PackageVersionsFolder makes this cast throw
	    	// ClassCastException, which the catch at the end logs.
	    	Object parent = ((PackageVersionsFolder)obj).getParent();
			ICatalogObject catalogObject = null;
			// Climbs while parents are virtual nodes. The catalog-object test comes before the
			// schema test, so a schema that is also a catalog object takes the catalog branch. Any
			// other type ends the walk with conInfo still null. Example: folder, then virtual
			// node, then schema gives the schema's database and connection.
			while (parent != null && catalogObject == null)
			{
				if (parent instanceof IVirtualNode)
				{
					parent = ((IVirtualNode)parent).getParent();
				}
				else if (parent instanceof ICatalogObject)
			    {
			    	// Found a catalog object
			    	catalogObject = (ICatalogObject)parent;
			    	break;
			    }
			    else if (parent instanceof Schema)
			    {
			    	database = ((Schema)parent).getDatabase();
			    	conInfo = (ConnectionInfo)DatabaseConnectionRegistry.getConnectionForDatabase(database);
			    	break;
			    }
			    else
			    {
			    	// Found something else - give up
			    	break;
			    }
			}
			// Reached only through the catalog branch, since the schema branch sets database. The
			// catalog object doubles as the procedure handed to the wizard, and both stay null if
			// it has no database.
			if (database == null && catalogObject != null)
			{
				database = catalogObject.getCatalogDatabase();
				if (database != null)
				{
					conInfo = (ConnectionInfo)DatabaseConnectionRegistry.getConnectionForDatabase(database);
					myProc = (DB2Procedure) catalogObject;
				}
			}
		    Shell shell = ServerRoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
	    	shell.setCursor( shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT) );
	    	try
	    	{
	    	Wizard wizard = new NewPackageVersionWizard(conInfo, myProc, (PackageVersionsFolder)obj);
	    	// The dialog's parent shell comes from the active page's window, while the wait cursor
	    	// is set on the plugin's active window shell.
	    	WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getWorkbenchWindow().getShell(), wizard);
	        dialog.setMinimumPageSize(600, 380);
	        // create must come before getShell().setText, since the dialog's shell does not exist
	        // until then.
	        dialog.create(); 
	        dialog.getShell().setText(ServerRoutinesMessages.NewPackageFromServerWizard_title);
	        // open blocks until the dialog closes, so the refresh below runs after the wizard is
	        // finished or cancelled; its return code is ignored.
	        dialog.open();
	    	}
	    	finally
	    	{
	    	// The wait cursor is cleared even if open throws.
	    	shell.setCursor( null );
	    	}
	    	
	    	// Use service to find parent and refresh
			IServerExplorerNavigationService navService = IServicesManager.INSTANCE.getServerExplorerNavigationService();
			// The refresh is skipped when either service is absent.
			if (navService != null)
			{
				Object aParent = navService.getParent(obj);
			    IServerExplorerRefreshService refService = IServicesManager.INSTANCE.getServerExplorerRefreshService();
			    if (refService != null)
			    {
					refService.refresh(aParent);
					return;
			    }
			}
	    }
	}
	catch (Exception e) {
		// Logged with error severity and status code OK; the user sees no message.
		ServerRoutinesPlugin.getDefault().writeLog(Status.ERROR, IStatus.OK, e
				.getMessage(), e);
	}
  }
   
   /**
    * Returns the protected wbPage field, which starts null and is not set by any code shown here.
    */
   public IWorkbenchPage getWorkbenchPage () {
      return wbPage;
   }   
}
