/*
 * Opens the launcher wizard for creating a new user-defined function from a UDF node in the server
 * explorer. The first selected element's parents are walked past virtual nodes to a catalog object
 * or schema, and the database's connection is looked up. The wizard then opens with that
 * connection under a wait cursor, its start page getting a fixed mode value. initialize sets the
 * action's image and label, and failures in run are logged.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.newlauncher.wizards.NewLauncherWizard;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ImageDescription;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.server.routines.wizard.NewUDFFromServerLauncherWizard;
import com.ibm.datatools.server.routines.wizard.pages.UdfCreateFromServerPageStart;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.UDFNode;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;

public class NewUDFServerAction extends AbstractAction
{  
	protected IWorkbenchPage wbPage = null;
	protected OperationCommand outItem = null;
	/**
	 * The same message is used for both text arguments in initialize.
	 */
	private static final String TEXT = ServerRoutinesMessages.datatools_server_routines_NewUsingEditorServerAction;

    public NewUDFServerAction() 
    {
        super();
    }

    public void initialize() 
    {
        // The one descriptor is passed for both image arguments.
        ImageDescriptor descriptor = ImageDescription.getUDFDescriptor();
        initializeAction(descriptor, descriptor, TEXT, TEXT);
    }
    
	public void run() 
	{
		try 
		{
		    ConnectionInfo conInfo = null;
		    // Get selection
			Iterator iterSel = ((IStructuredSelection)event.getSelection()).iterator();
		    Object obj = null;
		    if (iterSel.hasNext())
		    {
		    	obj = iterSel.next();
		    }
		    if (obj != null)
		    {
		    	// Find connection info to pass to new wizard
		    	Database database = null;
		    	// A selected element that is not a UDFNode throws ClassCastException here, which
		    	// the outer catch logs.
		    	Object parent = ((UDFNode)obj).getParent();
				ICatalogObject catalogObject = null;
				// Virtual nodes are skipped upward. A catalog object is tested before a schema,
				// and any other parent type stops the walk with conInfo still null. Example: node,
				// then virtual folder, then schema yields that schema's database connection.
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
				// Testing only catalogObject matches a check that also requires a null database,
				// since the walk sets database only on the schema path, where catalogObject stays
				// null.
				if (catalogObject != null)
				{
					database = catalogObject.getCatalogDatabase();
					if (database != null)
					{
						conInfo = (ConnectionInfo)DatabaseConnectionRegistry.getConnectionForDatabase(database);
					}
				}
			    Shell shell = ServerRoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
		    	shell.setCursor( shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT) );
		    	try
		    	{
		    	// The wizard opens even when conInfo is null; the second argument is passed as
		    	// null.
		    	NewLauncherWizard wizard = new NewUDFFromServerLauncherWizard("new-user-defined-function", null, conInfo);
		    	wizard.setWindowTitle(ServerRoutinesMessages.NewUDFFromServerCreationWizard_title);
		    	// The start page's mode is the literal 2, not a field as in the stored-procedure
		    	// action.
		    	wizard.setPage(new UdfCreateFromServerPageStart("NameForPager", 2));
		    	WizardDialog dialog = new WizardDialog(shell, wizard);
		        dialog.create(); 
		        // open blocks until the dialog closes; its return code is not used.
		        dialog.open();
		    	}
		    	finally
		    	{
		    	// The wait cursor is cleared even if open throws.
		    	shell.setCursor( null );
		    	}
		    }
		}
		catch (Exception e) {
			// Logged at error severity with code OK; the user sees no message.
			ServerRoutinesPlugin.getDefault().writeLog(Status.ERROR, IStatus.OK, e
					.getMessage(), e);
		}
  }
   
   /**
    * Returns the protected wbPage field, which starts null and is not set by any code shown here.
    */
   public IWorkbenchPage getWorkbenchPage() 
   {
      return wbPage;
   }   
}
