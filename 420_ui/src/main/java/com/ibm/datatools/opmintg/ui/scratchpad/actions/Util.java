/*
 * Static helpers for the scratchpad actions. They resolve a host name to an IP address, read host,
 * port and database out of a connection profile's URL, and pick the variables used by one
 * statement. They also fetch connection info from an editor or a profile and show error dialogs.
 * reestablishConnection and displayErrorMsg use Display.getCurrent(), so when messages are shown
 * they must run on the SWT UI thread.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2;
import com.ibm.datatools.sqlxeditor.util.ConnectionResult;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;
import com.ibm.datatools.sqlxeditor.util.SQLXVariablePosition;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ui.ConnectivityUIPlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class Util {

/*
 * getIPfromHost() method
 */	
	public static String getIPfromHost(String hostname) 
	{
		InetAddress  smAddress = null;
		try {
			smAddress = InetAddress.getByName(hostname);
		} catch (UnknownHostException e) {
			// An unresolvable host becomes an unchecked exception, so callers need no catch block
			// but can still fail at runtime.
			throw new RuntimeException(e);
		}
		return smAddress.getHostAddress();
	}

/*
 * 	There is no easy way to get the IP/port/database info from the connection profile
 * 	but luckily, this is embedded in the connection url
 */
	public static String getConnectionInfoStr(IConnectionProfile conProfile)
	{
		if (conProfile == null) 
			return "";

		String	conURL=	ConnectionProfileUtility.getURL(conProfile);

		String[] parsedURL	=	ConnectionProfileUtility.parseURL(conURL);
		
		// Expects parseURL to return at least five entries, with indexes 2, 3 and 4 joined as
		// host:port/database, for example "db1:50000/SAMPLE".
		return parsedURL[2]+":"+parsedURL[3]+"/"+parsedURL[4];	
		
	}

/*
 * getVarList() method
 */
	public static ArrayList<SQLXVariable> getVarList(int stmtIndex, List<SQLXVariable> inVarList)
	{
		ArrayList<SQLXVariable>	outVarList	=	new ArrayList<SQLXVariable>();
		// A variable is added once for each of its positions whose statement index equals
		// stmtIndex, so a variable used twice in that statement appears twice in the result.
		for (int i=0;i<inVarList.size();i++)
		{
			SQLXVariable sqlxVar = (SQLXVariable)inVarList.get(i);
			if (sqlxVar.getType() == 1) 
			{	
				List<SQLXVariablePosition> varPosList = sqlxVar.getCount();
				for (int j = 0; j < varPosList.size(); j++) {
					SQLXVariablePosition varPos = (SQLXVariablePosition) varPosList.get(j);
					if (varPos.getStatement() == stmtIndex)
					{
						outVarList.add(sqlxVar);
					}
				}
			} else 
			{
				List<SQLXVariablePosition> varPosList = sqlxVar.getCount();
				for (int j = 0; j < varPosList.size(); j++) {
					SQLXVariablePosition varPos = (SQLXVariablePosition) varPosList.get(j);
					if (varPos.getStatement() == stmtIndex)
					{
						outVarList.add(sqlxVar);
					}
				}
			}
		}
		return outVarList;
	}

/*
 * 	Get connectionInfo 
 */	
	public static ConnectionInfo getConnectionInfo(SQLXEditor2 editor)
	{
		ConnectionInfo	connInfo	=	editor.getConnectionInfo();

		IConnectionProfile profile = editor.getConnectionProfile();

		// The user is asked for a profile only when the editor has none; if the user cancels, the
		// editor's own connection info is returned unchanged.
		if (profile == null) 
		{
			profile = editor.requestConnectionProfileFromUser();
			if (profile != null) 
			{
				ConnectionResult connResult = SQLXDBUtils.getConnectionInfoFromConnectionProfile(profile);
				connInfo = connResult.connInfo;
			}
		}
		return connInfo;
	}

/*
 *  getValueString
 */
	public static	String	getValueString(List<SQLXVariable>	variables)
	{
		StringBuffer	sb	=	new	StringBuffer();
		for(SQLXVariable	var	:	variables)
			sb.append("[").append(var.getValueIN()).append("]");
		return	sb.toString();
	}
/*
 * Re-establish the connection
 */
	public static ConnectionInfo reestablishConnection(IConnectionProfile conProfile, boolean isLiveConnectionRequired, boolean	displayMsg) {

		// Working offline blocks the call only when a live connection is required; otherwise a
		// connection is still attempted.
		if (ConnectionProfileUtility.isWorkingOffline(conProfile) && isLiveConnectionRequired) {
			if	(displayMsg)	{
				displayErrorMsg(Display.getCurrent().getActiveShell(), "Working offline");
			}
			return null;
		}

		ConnectivityUIPlugin.getDefault();
		ConnectionResult result = SQLXDBUtils.getConnectionInfoFromConnectionProfile(conProfile, true);

		if (result.connStatus.isOK()) {
			return result.connInfo;
		} else {
			if	(displayMsg)	{
				IStatus status = result.connStatus;
				String msg = status.getMessage();
				// Child status messages are appended one per line after the parent message.
				if (status.getChildren() != null)
				{
					for (int i = 0; i < status.getChildren().length; i++)
					{
						IStatus	childStatus	=	status.getChildren()[i];
						msg	=	msg + "\n" + childStatus.getMessage();
					}
				}
				// This fallback applies only when the parent message was null and there were no
				// child statuses to concatenate.
				if (msg == null) {
					msg = "No connection";
				}
				displayErrorMsg(Display.getCurrent().getActiveShell(), msg);
			}
		}
		// Any failed connection returns null, whether or not a dialog was shown.
		return null;
	}

/*
 * displayErrorMsg method
 * 
 * @param	shell		-	Shell
 * @param	message		-	String
 */
public	static	void	displayErrorMsg(Shell shell, String  message) 
	{
		// A single OK button, which is also the default button (index 0); open() waits until the
		// user closes the dialog.
		MessageDialog dialog = new MessageDialog(
			shell,
			"Error", 
			null, 
			message, 
			MessageDialog.ERROR, 
			new String[] { IDialogConstants.OK_LABEL }, 
			0
		);
		dialog.open();
	}
}
