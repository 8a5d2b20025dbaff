/*
 * Turns data capture off for the CAC tables and views in the current selection, one confirmed
 * object at a time. run walks the selection and skips anything that is not a CACTable or CACView.
 * It asks the user about each object until ALL is answered, and hands each accepted one to a
 * changeObject overload. Each overload builds an ALTER script and runs it over the database
 * connection, recording the output in the results view. After the loop, a multi-object selection
 * refreshes every schema that changed. A single object is instead marked NONE in the model and
 * reselected.
 */
package com.ibm.datatools.db2.cac.ui.actions;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.db2.cac.catalog.CACCatalogSchema;
import com.ibm.datatools.db2.cac.ddl.ClassicDdlBuilder;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.CACView;

import java.sql.Connection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.actions.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.sqltools.internal.tabledataeditor.query.execute.QueryOutputHelper;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * <code>ChangeCaptureOffAction</code> handles the popup menu action that turns
 * data capture off for tables and views.
 * Determines the parent database for each selected object and invokes the method
 * to change the CAC Capture attribute of the corresponding table or view. 
 *
 */
public class ChangeCaptureOffAction extends AbstractAction{

	/**
	 * Null whenever the last selection was not structured, in which case run returns at once.
	 */
	private IStructuredSelection selection = null;
	
	protected void setSelection(ISelection sel){
		if ( sel instanceof  IStructuredSelection)
			selection = (IStructuredSelection)sel;
		else
			selection = null;
		
	}
	protected ISelection getSelection(){
		return selection;
	}
	public void run(IAction action) {
		if (selection == null || selection.isEmpty())
			return;

	 	// table, view and isTable keep the last object seen; after the loop they drive the
	 	// single-object update.
	 	CACCatalogDatabase database = null;
	 	CACCatalogSchema   schema = null;
	 	Iterator iter = selection.iterator();
		Object obj = null;
		String objName = null;
		boolean processObj = true;
		boolean processAll = false;
		boolean bRefresh = false;
		Set changedSchemas = new HashSet();
		boolean multipleSelections = false;
		String response = null;
		boolean isTable = true;
		
		CACTable table = null;
		CACView view = null;
		
        while (iter.hasNext()) 
		{
			obj = iter.next();
			// Items that are not CAC tables or views are skipped without a prompt.
			if (!(obj instanceof CACTable) && !(obj instanceof CACView))
				continue;
			
			if ( obj instanceof CACTable)
			{
	     		table = (CACTable)obj;
	     		// The qualified name is only used in the prompt, e.g. schema "SALES " and table
	     		// "ORDERS" give "SALES.ORDERS".
	     		objName = table.getSchema().getName().trim() + "." + table.getName();
	     		database = (CACCatalogDatabase)(table.getSchema().getDatabase());
	     		schema = (CACCatalogSchema)(table.getSchema());
	     		isTable= true;
			}
			else
			{
				view = (CACView)obj;
	     		objName = view.getSchema().getName().trim() + "." + view.getName();
	     		database = (CACCatalogDatabase)(view.getSchema().getDatabase());
	     		schema = (CACCatalogSchema)(view.getSchema());
	     		isTable= false;
			}
			
     		// Once ALL has been answered, the remaining objects are processed without prompting.
     		if ( !processAll)
     		{
	     		// The flag turns on when another element follows the first prompted one and never
	     		// turns off. For a selection of [A, B], it is set while handling A.
	     		if ( !multipleSelections && iter.hasNext())
	     			multipleSelections=true;
	     		if ( multipleSelections )
	     			response = ClassicConstants.queryOverwrite(Messages.CHANGE_OFF_TITLE, NLS.bind(Messages.CONFIRM_CHANGE_OFF_MSG, new Object[] {objName}));
	     		else
	     			response = ClassicConstants.queryOne(Messages.CHANGE_OFF_TITLE, NLS.bind(Messages.CONFIRM_CHANGE_OFF_MSG, new Object[] {objName}));
	     		// YES processes this object and ALL processes every remaining one. NO skips only
	     		// this object. Any other answer ends the loop, but objects already changed are
	     		// still refreshed.
	     		if ( response.equals("YES"))
	     		{
	     			processObj = true;
	     		}
	     		else if ( response.equals("ALL"))
	     		{
	     			processAll = true;
	     			processObj = true;
	     		}
	     		else if ( response.equals("NO"))
	     		{
	     			processObj = false;
	     			continue;
	     		}
	     		else
	     			break;
     		}
	     	
	     	if (database != null && processObj )
	     	{
		     	// When no connection is registered for the database, connInfo is null and
		     	// changeObject returns false without running anything.
		     	ConnectionInfo connInfo = DatabaseConnectionRegistry.getInstance()
												.getConnectionForDatabase(database);
				if(isTable)
				{
					// The Set keeps each changed schema once, so a schema with several changed
					// tables is refreshed a single time.
					if(changeObject(database.getConnection(), connInfo, table))
					{
						bRefresh = true;
						changedSchemas.add(schema);
					}
				}
				else if(changeObject(database.getConnection(), connInfo,view))
				{
					bRefresh = true;
					changedSchemas.add(schema);
				}
	     	}
		}	
		
        if ( bRefresh )
        {
			// With several selections the whole schema of every changed object is refreshed;
			// otherwise only the one object is marked NONE and reselected.
			if ( multipleSelections)
			{
				for (Iterator it = changedSchemas.iterator(); it.hasNext();)
					IServicesManager.INSTANCE.getServerExplorerRefreshService()
					.refresh((CACCatalogSchema)it.next());
			}
			else if(isTable)
			{
				// Only the in-memory table is set to NONE and reselected here; its schema is not
				// refreshed.
				table.setDataCapture(DataCaptureType.NONE_LITERAL);
				IServicesManager.INSTANCE.getServerExplorerContentService()
				.updateSelection(new StructuredSelection(table));
			}
			else
			{
				view.setDataCapture(DataCaptureType.NONE_LITERAL);
				IServicesManager.INSTANCE.getServerExplorerContentService()
				.updateSelection(new StructuredSelection(view));
			}
        }
		return;
	}
	
	/**
	 * Builds the capture-off ALTER script for the table and runs it as DDL on the given
	 * connection, tagged with the profile and database names. Returns the result of executeDDL, or
	 * false when connInfo is null.
	 */
	private static boolean changeObject(Connection connection, ConnectionInfo connInfo, CACTable table)
	{
		boolean result = false;
		ClassicDdlBuilder builder = new ClassicDdlBuilder(null);
		
        String ddlScript = builder.alterTableDataCaptureOFF(table, true, true);
		
	    if(connInfo != null && connInfo != null)
	    {
	    	QueryOutputHelper outputHelper = new QueryOutputHelper(
	    			ddlScript, 
	    			connection,
	    			connInfo.getConnectionProfile().getName(),
	    			connInfo.getSharedDatabase().getName());
	    	// The output entry is registered with the results view and attached to the helper
	    	// before executeDDL, so the run is recorded under it.
	    	OperationCommand stmtOutput = new OperationCommand(1, ddlScript, "", connInfo.getConnectionProfile().getName(), connInfo.getSharedDatabase().getName()); //$NON-NLS-1$

	    	ResultsViewAPI.getInstance().createNewInstance(stmtOutput, null);
	    	outputHelper.setOutputItem(stmtOutput);

	    	result = outputHelper.executeDDL("");
	    	if (result)
				ResultsViewAPI.getInstance().updateStatus(stmtOutput, 3);

			// This will force result view opened
			try {
				// A failure to open the results view is ignored and does not change the returned
				// result.
				PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().showView("org.eclipse.datatools.sqltools.result.resultView"); //$NON-NLS-1$
			} catch (PartInitException e) {
			}
	    }
	    return result;
	}
	
	/**
	 * Same steps as the table overload, except the script comes from alterViewDataCaptureOFF.
	 */
	private static boolean changeObject(Connection connection, ConnectionInfo connInfo, CACView view)
	{
		boolean result = false;
		ClassicDdlBuilder builder = new ClassicDdlBuilder(null);
		
        String ddlScript = builder.alterViewDataCaptureOFF(view, true, true);
		
	    if(connInfo != null && connInfo != null)
	    {
	    	QueryOutputHelper outputHelper = new QueryOutputHelper(
	    			ddlScript, 
	    			connection,
	    			connInfo.getConnectionProfile().getName(),
	    			connInfo.getSharedDatabase().getName());
	    	OperationCommand stmtOutput = new OperationCommand(1, ddlScript, "", connInfo.getConnectionProfile().getName(), connInfo.getSharedDatabase().getName()); //$NON-NLS-1$

	    	ResultsViewAPI.getInstance().createNewInstance(stmtOutput, null);
	    	outputHelper.setOutputItem(stmtOutput);

	    	result = outputHelper.executeDDL("");
	    	if (result)
				ResultsViewAPI.getInstance().updateStatus(stmtOutput, 3);

			// This will force result view opened
			try {
				PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage().showView("org.eclipse.datatools.sqltools.result.resultView"); //$NON-NLS-1$
			} catch (PartInitException e) {
			}
	    }
	    return result;
	}
}
