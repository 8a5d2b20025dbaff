/*
 * Context-menu action that reinitializes the selected publications by calling the
 * ASN.IBMQREP_ADMINQSP stored procedure with 'REINITSUBS'. run prompts for each publication in the
 * selection. For each confirmed one, reinitializeObject opens a Results view entry, calls
 * callReinitializeSP and records the outcome, including the error text left in the static
 * errorMsg. A successful call is followed by a refresh of the publication and an update of the
 * Server Explorer selection.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.actions.popup;

import com.ibm.datatools.cac.change.capture.internal.ui.util.CCCommonFunctions;
import com.ibm.datatools.cac.common.Messages;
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

public class ReinitializeAction extends AbstractAction 
{
	
	/**
	 * Null whenever the last selection passed to setSelection was not structured, which makes run
	 * return at once.
	 */
	private IStructuredSelection selection = null;
	
	/**
	 * Static and shared by every instance. callReinitializeSP or reinitializeObject write the
	 * latest failure text here, and reinitializeObject puts that text into the failed message.
	 */
	private static String errorMsg = "";

	@Override
	protected void setSelection(ISelection sel) {
        if (sel instanceof IStructuredSelection) {
            selection = (IStructuredSelection) sel;
        } else {
        	selection = null;
        }
	}

	@Override
	protected ISelection getSelection() {
        return selection;
	}
	
	@Override
	public void run(IAction action) {
		
		if ((selection == null) || selection.isEmpty())
		{
			return;
		}
		
		CACCatalogDatabase database = null;
		Iterator iter = selection.iterator();
		Object captureObj = null;
		String pubName = null;
		boolean reinitializePub = true;
		boolean reinitializeAll = false; 
		String sTitle = null;
		String sMessage = null;

		while (iter.hasNext())
		{
			captureObj = iter.next();
			// Only publications are processed; native subscriptions and every other element are
			// skipped.
			if (!(captureObj instanceof CACCatalogPublication))
			{
				continue;
			}
			database = (CACCatalogDatabase)((CACCatalogPublication)captureObj).getDatabase();
			pubName = ((CACCatalogPublication)captureObj).getName();
			if (!reinitializeAll)
			{
		        sTitle = NLS.bind(com.ibm.datatools.cac.common.Messages.REINITIALIZE_TITLE, new Object[] { pubName });
		        sMessage = NLS.bind(com.ibm.datatools.cac.common.Messages.REINITIALIZE_MSG, new Object[] { pubName });
		        // queryOverwrite is used for every prompt, even when only one publication is
		        // selected.
		        String overwriteResponse = CCCommonFunctions.queryOverwrite(sTitle, sMessage);
		        // YES and NO decide this item, ALL confirms this and every later publication
		        // without more prompts, and NOALL ends run. Any other answer leaves
		        // reinitializePub at its previous value, which is true before the first answer, so
		        // after a NO followed by such an answer the item is skipped.
		        if (overwriteResponse.equals("YES"))
				{
		        	reinitializePub = true;
				}
				else if (overwriteResponse.equals("ALL"))
				{
					reinitializeAll = true;
					reinitializePub = true;
				}
				else if (overwriteResponse.equals("NO"))
				{
					reinitializePub = false;
				}
				else if (overwriteResponse.equals("NOALL"))
				{
					return;
				}
			}
			// The refresh and the explorer update run only after the stored procedure call
			// succeeded.
			if (database != null && reinitializePub && reinitializeObject(database, pubName) )
			{
		        if (captureObj instanceof CACCatalogPublication)
		        {
		        	((CACCatalogPublication)captureObj).refresh();
		        }
		        else
		        {
		        	((CACCatalogNativeSub)captureObj).refresh();
		        }
		        IServicesManager.INSTANCE.getServerExplorerContentService().updateSelection(new StructuredSelection(captureObj));
			}
		}
	}

	/**
	 * Logs the run to a new Results view instance labelled with the profile and database names. On
	 * success it sets status code 3 with a completed message; on failure it sets status code 6
	 * with a failed message that carries errorMsg. An exception sets errorMsg to its text and
	 * returns false. If the exception happened before opCmd was built, nothing is shown or logged.
	 */
	private static boolean reinitializeObject(CACCatalogDatabase database, String name) {
		
		boolean result = false;
		OperationCommand opCmd = null;
		
		try
		{
			Connection connection = database.getConnection();
			String profileName = DatabaseConnectionRegistry.getConnectionForDatabase(database).getName();
			
			opCmd = new OperationCommand(1, " ",
					com.ibm.datatools.data.extensions.Messages.RETURN_ALL_EXE_STARTING, profileName, database.getName()); 
			
			ResultsViewAPI.getInstance().createNewInstance(opCmd, null);
			ResultsViewAPI.getInstance().appendStatusMessage(opCmd, NLS.bind(com.ibm.datatools.cac.common.Messages.REINITIALIZE_STARTED, new Object[] { name }));
		 
			result = callReinitializeSP(connection, name);
			
			if (result)
			{
				ResultsViewAPI.getInstance().updateStatus(opCmd, 3);
				ResultsViewAPI.getInstance().appendStatusMessage(opCmd, NLS.bind(com.ibm.datatools.cac.common.Messages.REINITIALIZE_COMPLETED, new Object[] { name }));
			}
			else
			{
				ResultsViewAPI.getInstance().updateStatus(opCmd, 6);
				ResultsViewAPI.getInstance().appendStatusMessage(opCmd, NLS.bind(com.ibm.datatools.cac.common.Messages.REINITIALIZE_FAILED, new Object[] { name, errorMsg }));
			}

		}
		catch (Exception e)
		{
			result = false;
			errorMsg = e.toString();
			if (opCmd != null)
			{
				ResultsViewAPI.getInstance().updateStatus(opCmd, 6);
				ResultsViewAPI.getInstance().appendStatusMessage(opCmd, NLS.bind(com.ibm.datatools.cac.common.Messages.REINITIALIZE_FAILED, new Object[] { name, errorMsg }));
			}
		}
		return result;
	}
	
	/**
	 * Issues REINITSUBS for the trimmed name. An SQLException is turned into errorMsg built from
	 * SQL state, error code and message. A failing close in finally returns false and overrides
	 * any earlier return, so true requires both the call and the close to succeed.
	 */
	private static boolean callReinitializeSP(Connection conn, String name)
	{
		CallableStatement callStatement = null;

		String statement = "CALL ASN.IBMQREP_ADMINQSP('REINITSUBS', ?);";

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
