/*
 * Opens a statement builder for a chosen statement type against the database of the connection
 * profile last selected in a view. selectionChanged remembers the profile. run shows the inherited
 * name-and-type dialog, whose inherited listeners fill statementName and statementType. If the
 * profile is connected, run passes its shared database to callSESQLBuilder. Otherwise it asks for
 * credentials, writes them into the profile, reconnects and uses the database from the fresh
 * connection info. callSESQLBuilder turns the type index into a new statement model named after
 * the dialog input and hands it to SWViewUtility.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import com.ibm.datatools.sqlwizard.utils.SWViewUtility;
import com.ibm.datatools.sqlwizard.views.NewSQLStatementDialog;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import com.ibm.datatools.common.ui.dialogs.UserIdentification;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import java.util.Properties;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class NewSESQLStatementAction extends NewSQLStatementAction
{

	/**
	 * Connection info read at the start of each run, null when the profile has none; it is also
	 * printed in the log message when connecting fails.
	 */
	protected ConnectionInfo info;
	/**
	 * True only when the profile reports CONNECTED_STATE and info is non-null; it decides whether
	 * run prompts for credentials.
	 */
	protected boolean connected;
	/**
	 * Last connection profile seen in a selection; run reads its state directly, so a profile must
	 * have been selected before run is called.
	 */
	protected IConnectionProfile profile;

	
	@Override
	public void selectionChanged(IAction action, ISelection selection)
	{
		Object o = null;
		if (selection instanceof IStructuredSelection)
		{
			o = ((IStructuredSelection)selection).getFirstElement();
			// Only a connection node updates the remembered connection; any other selection keeps
			// the previous one.
			if (o instanceof IConnectionProfile)
			{
				profile = (IConnectionProfile) o;
			}
		}
	}
	
	@Override
	public void run(IAction action)
	{
		// Reset to 0, which callSESQLBuilder maps to a SELECT, because widgetSelected updates this
		// only when the user picks from the type combo.
		statementType = 0;
		// The connection as it is now: it may have been connected since it was selected.
		info = ConnectionProfileUtility.getConnectionInfo(profile, false);
		connected = profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE && info != null;
		
		// Display.getCurrent() is null off the UI thread, so run must be invoked on the UI thread.
		Shell shell = Display.getCurrent().getActiveShell();

		dialog = new NewSQLStatementDialog(shell);
		// create() builds the widgets so the OK button and both controls exist before open(); OK
		// starts disabled until modifyText sees a non-empty name.
		dialog.create();
		dialog.getButton(IDialogConstants.OK_ID).setEnabled(false);
		dialog.getStatementNameText().addModifyListener(this);
		dialog.getStatementTypeCombo().addSelectionListener(this);
		// Blocking makes open() return only after the dialog closes, so statementName and
		// statementType are settled when the result is checked.
		dialog.setBlockOnOpen(true);
		
		if (dialog.open() == IDialogConstants.OK_ID)
		{
			Database database = null;
			if (connected)
			{
				callSESQLBuilder(info.getSharedDatabase());
			}
			else
			{
				try
				{
					// The prompt is prefilled with the profile's stored user ID and its name.
					UserIdentification userIdentification = new UserIdentification(ConnectionProfileUtility.getUID(profile), null, profile.getName());
		        
					if (userIdentification.open() == Dialog.OK)
					{
						String username = userIdentification.getUserNameInformation();
						String password = userIdentification.getPasswordInformation();
						
						// The entered user name and password go into the profile's base properties
						// so the reconnect below uses them.
						Properties props = profile.getBaseProperties();
						props.setProperty(IJDBCDriverDefinitionConstants.USERNAME_PROP_ID, username);
						props.setProperty(IJDBCDriverDefinitionConstants.PASSWORD_PROP_ID, password);
						profile.setBaseProperties(props);
						
						// After reconnecting, the connection info is read again instead of reusing
						// info, which was read while the profile was disconnected.
						ConnectionProfileUIUtility.reestablishConnection(profile, true, false, shell);
						
						callSESQLBuilder(ConnectionProfileUtility.getConnectionInfo(profile, false).getSharedDatabase());
					}
				}
				catch(Exception e)
				{
					// Any failure while prompting, reconnecting or opening the builder is only
					// written to the plugin log; no builder opens and no message is shown.
					SQLBuilderPlugin.getPlugin().getLogger().writeLog(
							new StringBuffer("Exception encountered during attempt to connect. database info: \n\n")
							.append(info)
							.append("\n\n")
							.append(e)
							.toString());
				}
			}
		}
	}

	protected void callSESQLBuilder(Database database)
	{
		// The combo selection index picks the helper: 0 SELECT, 1 INSERT, 2 UPDATE, 3 DELETE, 4
		// combined query, 5 WITH statement; any other index opens nothing.
		switch (statementType)
		{
			case 0:
				QueryStatement selectStmt = StatementHelper.createQuerySelectStatement(statementName);
				openSESQLBuilder(selectStmt, database);
				break;

			case 1:  
				QueryStatement insertStmt = StatementHelper.createInsertStatement(statementName);
				openSESQLBuilder(insertStmt, database);
				break;
                
			case 2:  
				QueryStatement updateStmt = StatementHelper.createUpdateStatement(statementName);
				openSESQLBuilder(updateStmt, database);
				break;
                
			case 3:  
				QueryStatement deleteStmt = StatementHelper.createDeleteStatement(statementName);
				openSESQLBuilder(deleteStmt, database);
				break;
                
			case 4:  
				QueryStatement combinedStmt = StatementHelper.createQueryCombinedStatement(statementName);
				openSESQLBuilder(combinedStmt, database);
				break;
				
			case 5:  
				QueryStatement mergeStmt = StatementHelper.createWithStatement(statementName);
				openSESQLBuilder(mergeStmt, database);
				break;
		}
	}
	
	/**
	 * Every statement type passes through here, so overriding this method changes where all of
	 * them are opened.
	 */
	public void openSESQLBuilder(QueryStatement statement, Database database)
	{
		SWViewUtility.openSESQLBuilder(statement, database);
	}

}
