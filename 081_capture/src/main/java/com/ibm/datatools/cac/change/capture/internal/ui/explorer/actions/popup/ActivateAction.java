/*
 * Context-menu action that activates the selected publications and native subscriptions by calling
 * the ASN.IBMQREP_ADMINQSP stored procedure with 'STARTSUBS'. run walks the selection and asks the
 * user to confirm each item. For each confirmed item it calls activateObject, which opens a
 * Results view entry, runs callActivateSP on the database connection and records there whether it
 * succeeded or failed. After a successful call the catalog object is refreshed and the Server
 * Explorer selection is updated to it.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.actions.popup;

import com.ibm.datatools.cac.change.capture.internal.ui.util.CCCommonFunctions;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.db2.cac.catalog.CACCatalogNativeSub;
import com.ibm.datatools.db2.cac.catalog.CACCatalogPublication;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.actions.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;

public class ActivateAction extends AbstractAction 
{
	
	/**
	 * Set for each processed item and used only to pick the subscription wording of the
	 * confirmation message: true for a CACCatalogNativeSub, false for a CACCatalogPublication.
	 */
	private boolean isSub = false;
	
	
	/**
	 * Null whenever the last selection passed to setSelection was not structured, which makes run
	 * return at once.
	 */
	private IStructuredSelection selection = null;
	
	/**
	 * Static, so every instance shares it; callActivateSP overwrites it with the SQL state, error
	 * code and message of a failed call, or with the text of a close failure.
	 */
	private static String errorMsg = "";

	protected void setSelection(ISelection sel) {
        if (sel instanceof IStructuredSelection) {
            selection = (IStructuredSelection) sel;
        } else {
        	selection = null;
        }
	}

	protected ISelection getSelection() {
        return selection;
	}
	
	public void run(IAction action) {
		
		if ((selection == null) || selection.isEmpty())
		{
			return;
		}
		
		CACCatalogDatabase database = null;
		Iterator iter = selection.iterator();
		Object captureObj = null;
		String pubName = null;
		// activatePub and activateAll carry over between loop iterations: once the user answers
		// ALL, activateAll skips every later prompt and activatePub stays true for the rest of the
		// selection.
		boolean activatePub = true;
		boolean activateAll = false; 
		boolean multipleSelections = false;
		String sTitle = null;
		String sMessage = null;
		String overwriteResponse = null;

		while (iter.hasNext())
		{
			captureObj = iter.next();
			// Elements of any other type are skipped before the multiple-selection check, so they
			// cause neither a prompt nor a stored procedure call.
			if (!(captureObj instanceof CACCatalogPublication) && !(captureObj instanceof CACCatalogNativeSub))
			{
				continue;
			}
			if (captureObj instanceof CACCatalogPublication)
			{
				isSub = false;
				database = (CACCatalogDatabase)((CACCatalogPublication)captureObj).getDatabase();
				pubName = ((CACCatalogPublication)captureObj).getName();
			}
			else
			{
				isSub = true;
				database = (CACCatalogDatabase)((CACCatalogNativeSub)captureObj).getDatabase();
				pubName = ((CACCatalogNativeSub)captureObj).getName();
			}
			if (!activateAll)
			{
				// The flag is fixed by the first processed element: for a selection of a
				// publication followed by a table, hasNext is true at the publication, so the
				// batch prompt is used even though the table is later skipped. Once set, it stays
				// true for the remaining items.
				if (!multipleSelections && iter.hasNext())
				{
					multipleSelections = true;
				}
		        sTitle = NLS.bind(com.ibm.datatools.cac.common.Messages.ACTIVATE_TITLE, new Object[] { pubName });
		        if (isSub)  // subscription
		        {
			        sMessage = NLS.bind(com.ibm.datatools.cac.common.Messages.ACTIVATE_SUB_MSG, new Object[] { pubName });
		        }
		        else
		        {
			        sMessage = NLS.bind(com.ibm.datatools.cac.common.Messages.ACTIVATE_MSG, new Object[] { pubName });
		        }
				// queryOverwrite is used for every item, including the last, once
				// multipleSelections is set; queryOne is used only when the first processed
				// element was also the last element of the selection.
				if (multipleSelections)
				{
			        overwriteResponse = CCCommonFunctions.queryOverwrite(sTitle, sMessage);
				}
				else
				{
			        overwriteResponse = CCCommonFunctions.queryOne(sTitle, sMessage);
				}
		        // YES and NO decide only this item, and ALL confirms this item and every later
		        // one. Any other answer ends run without touching the remaining items; items
		        // already activated stay activated.
		        if (overwriteResponse.equals("YES"))
				{
					activatePub = true;
				}
				else if (overwriteResponse.equals("ALL"))
				{
					activateAll = true;
					activatePub = true;
				}
				else if (overwriteResponse.equals("NO"))
				{
					activatePub = false;
				}
				else
				{
					return;
				}
			}
			// activateObject is reached only for a confirmed item with a known database. The
			// refresh and the explorer update happen only when the stored procedure call reported
			// success.
			if (database != null && activatePub && activateObject(database, pubName) )
			{
		        if (captureObj instanceof CACCatalogPublication)
		        {
		        	((CACCatalogPublication)captureObj).refresh();
					((CACCatalogPublication)captureObj).refresh();
		        }
		        else
		        {
		        	((CACCatalogNativeSub)captureObj).refresh();
					((CACCatalogNativeSub)captureObj).refresh();
		        }
		        IServicesManager.INSTANCE.getServerExplorerContentService().updateSelection(new StructuredSelection(captureObj));
			}
		}
	}


	/**
	 * Shows the run in a new Results view instance labelled with the connection profile and
	 * database names and appends a started message. It then calls callActivateSP and sets status
	 * code 3 with a completed message on true, or status code 6 with a failed message on false. An
	 * exception raised before opCmd exists, such as from the profile lookup, is only written to
	 * the trace log; a later one marks the Results view entry as failed.
	 */
	private static boolean activateObject(CACCatalogDatabase database, String name) {
		
		boolean result = false;
		OperationCommand opCmd = null;

		Connection connection = database.getConnection();
		
		try
		{ 
			String profileName = DatabaseConnectionRegistry.getConnectionForDatabase(database).getName();
			
			opCmd = new OperationCommand(1, " ",
				com.ibm.datatools.data.extensions.Messages.RETURN_ALL_EXE_STARTING, profileName, database.getName()); 
			
			ResultsViewAPI.getInstance().createNewInstance(opCmd, null);
			ResultsViewAPI.getInstance().appendStatusMessage(opCmd, NLS.bind(com.ibm.datatools.cac.common.Messages.ACTIVATE_STARTED, new Object[] { name }));
		
			result = callActivateSP(connection, name);
			
			if (result)
			{
				ResultsViewAPI.getInstance().updateStatus(opCmd, 3);
				ResultsViewAPI.getInstance().appendStatusMessage(opCmd, NLS.bind(com.ibm.datatools.cac.common.Messages.ACTIVATE_COMPLETED, new Object[] { name }));
			}
			else
			{
				ResultsViewAPI.getInstance().updateStatus(opCmd, 6);
				ResultsViewAPI.getInstance().appendStatusMessage(opCmd, NLS.bind(com.ibm.datatools.cac.common.Messages.ACTIVATE_FAILED, new Object[] { name }));
			}
		}
		catch (Exception e)
		{
			if (opCmd != null)
			{
				ResultsViewAPI.getInstance().updateStatus(opCmd, 6);
				ResultsViewAPI.getInstance().appendStatusMessage(opCmd, NLS.bind(com.ibm.datatools.cac.common.Messages.ACTIVATE_FAILED, new Object[] { name }));
			}
			else
			{
				LogUtils.getInstance().writeTrace(e.getMessage(), e);
			}
		}
		return result;
	}
	
	/**
	 * Runs the STARTSUBS request for one name through a callable statement, with the name trimmed
	 * so ' PUB1 ' is passed as 'PUB1'. An SQLException becomes errorMsg and false, while other
	 * exceptions propagate to the caller's catch. A failing close in finally also returns false
	 * and overrides any earlier return, so true means both the call and the close succeeded.
	 */
	private static boolean callActivateSP(Connection conn, String name)
	{
		CallableStatement callStatement = null;

		String statement = "CALL ASN.IBMQREP_ADMINQSP('STARTSUBS', ?);";

		try {

			callStatement = conn.prepareCall(statement);
			callStatement.setString(1, name.trim());
			callStatement.execute();
		} 
		catch (SQLException sqlExp) {
			String sqlState = sqlExp.getSQLState();
			String sqlCode = Integer.toString(sqlExp.getErrorCode());
			String sqlMsg = sqlExp.getLocalizedMessage();
			errorMsg = NLS.bind(com.ibm.datatools.cac.common.Messages.SQL_ERROR, new Object[] { sqlState, sqlCode, sqlMsg });
			return false;
		} finally {

			if (callStatement != null) {
				try {
					callStatement.close();
				} catch (Exception exception) {
					errorMsg = exception.toString();
					return false;
				}
			}
		}
		return true;
	}
}
